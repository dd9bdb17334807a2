/*
 * Decides which entries the file list shows, reading the explorer's extensions through the delete
 * listener.
 */
package com.Valrolio.androidcodes;

import java.io.File;
import java.io.FileFilter;

class ExportDeleteFileFilter implements FileFilter {
	final ExportDeleteClickListener outerInstance;

	ExportDeleteFileFilter(ExportDeleteClickListener inst) {
		this.outerInstance = inst;
	}

	/*
	 * filters what files are shown in the custom-filemanager
	 */
	public boolean accept(File file) {
		// Directories always pass; "a.b.ancd" passes only if extensions holds ".ancd", dot
		// included; dotless names fail.
		return file.isDirectory()
				|| (file.getName().contains(".") && outerInstance.outerInstance.extensions
						.contains(file.getName().substring(
								file.getName().lastIndexOf("."))));
	}
}
