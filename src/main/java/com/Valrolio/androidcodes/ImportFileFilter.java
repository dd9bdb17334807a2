/*
 * Decides which entries the import file list shows, using the explorer's extensions list.
 */
package com.Valrolio.androidcodes;

import java.io.File;
import java.io.FileFilter;

class ImportFileFilter implements FileFilter {
	final ExplorerImport outerInstance;

	ImportFileFilter(ExplorerImport inst) {
		this.outerInstance = inst;
	}

	/*
	 * filters what files are shown in the custom-filemanager
	 */
	public boolean accept(File file) {
		// Dotless files are dropped; otherwise the suffix from the last dot, like ".ancd", must
		// appear in extensions.
		return file.isDirectory()
				|| (file.getName().contains(".") && outerInstance.extensions
						.contains(file.getName().substring(
								file.getName().lastIndexOf("."))));
	}
}
