/*
 * Decides which entries the file list shows, reading the explorer's extensions through the
 * export-start listener.
 */
package com.Valrolio.androidcodes;

import java.io.File;
import java.io.FileFilter;

class ExportStartFileFilter implements FileFilter {
	final ExportStartClickListener outerInstance;

	ExportStartFileFilter(ExportStartClickListener inst) {
		this.outerInstance = inst;
	}

	/*
	 * filters what files are shown in the custom-filemanager
	 */
	public boolean accept(File file) {
		// Directories always pass; a dotless file fails, and "list.v2.ancd" passes only when
		// extensions holds ".ancd" with its dot.
		return file.isDirectory()
				|| (file.getName().contains(".") && outerInstance.outerInstance.extensions
						.contains(file.getName().substring(
								file.getName().lastIndexOf("."))));
	}
}
