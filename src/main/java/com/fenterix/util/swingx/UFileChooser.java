package com.fenterix.util.swingx;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * File chooser built from a filter list of pairs: a description, then the file name ending it
 * accepts, such as {"Export File(.csv)", ".csv"}. The first filter is selected. Folders are always
 * shown so the user can move through them.
 */
public class UFileChooser extends JFileChooser {

	public UFileChooser(String[] filter) {
		this(filter, null);
	}

	/**
	 * @param fileInitial a folder to start in, or a file to start selected; null for the default
	 */
	public UFileChooser(String[] filter, File fileInitial) {
		if (fileInitial != null) {
			if (fileInitial.isDirectory())
				setCurrentDirectory(fileInitial);
			else
				setSelectedFile(fileInitial);
		}
		// A null filter list keeps the default all-files filter, though the initial file still
		// applies.
		if (filter == null)
			return;
		FileFilter first = null;
		// Pairs are read two at a time; a trailing description without a suffix is ignored.
		for (int i = 0; i + 1 < filter.length; i += 2) {
			FileFilter f = new SuffixFilter(filter[i], filter[i + 1]);
			addChoosableFileFilter(f);
			if (first == null)
				first = f;
		}
		if (first != null)
			setFileFilter(first);
	}

	private static class SuffixFilter extends FileFilter {
		private final String description;
		private final String suffix;

		SuffixFilter(String description, String suffix) {
			this.description = description;
			// Suffix and file name are both lower-cased, so ".csv" also accepts REPORT.CSV.
			this.suffix = suffix.toLowerCase();
		}

		public boolean accept(File f) {
			return f.isDirectory() || f.getName().toLowerCase().endsWith(suffix);
		}

		public String getDescription() {
			return description;
		}
	}
}
