/*
 * Accepts file names ending in .png, .gif or .jpg in any letter case, and exposes that extension
 * list to callers.
 */
package com.fenterix.common.topo.util;

import java.io.File;
import java.io.FilenameFilter;

public class UImageFilenameFilter implements FilenameFilter {
	private static String[] fileTypeList = { ".png", ".gif", ".jpg" };

	public boolean accept(File file, String filter) {
		String temp = filter.toLowerCase();
		for (int i = 0; fileTypeList != null && i < fileTypeList.length; i++) {
			if (temp.endsWith(fileTypeList[i])) {
				return true;
			}
		}

		return false;
	}

	public static String[] getAllExtFileName() {
		return fileTypeList;
	}

}
