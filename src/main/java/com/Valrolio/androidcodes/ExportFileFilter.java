/*
 * Decides which entries the export file list shows, using the explorer's extensions list.
 */
package com.Valrolio.androidcodes;

import java.io.File;
import java.io.FileFilter;

class ExportFileFilter implements FileFilter {
	final ExplorerExport outerInstance;

	ExportFileFilter(ExplorerExport inst) {
		this.outerInstance = inst;
	}

	/*
	 * filters what files are shown in the custom-filemanager
	 */
	public boolean accept(File file) {
		// Directories always pass; a file passes if its suffix from the last dot, such as ".ancd"
		// for "x.ancd", is in extensions.
		return file.isDirectory()
				|| (file.getName().contains(".") && outerInstance.extensions
						.contains(file.getName().substring(
								file.getName().lastIndexOf("."))));
	}
}
