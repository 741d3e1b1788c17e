/*
 * Converts between a delimited string and a list: string2List splits at each occurrence of a
 * literal separator, and list2String joins the elements' toString values with one; a null input
 * gives null in both.
 */
package com.fenterix.common.topo.discovery.util;

import java.util.List;
import java.util.Vector;

public class CommonStringUtil {
	public static List string2List(String str, String separator) {
		if (str == null) {
			return null;
		}
		List elems = new Vector();
		int pos = -1, i = 0;
		while ((pos = str.indexOf(separator, i)) != -1) {
			String elem = str.substring(i, pos);
			elems.add(elem);
			i = pos + separator.length();
		}
		// The text after the last separator is always added, so "a,,b" gives [a, "", b] and a
		// string with no separator gives a one-element list.
		elems.add(str.substring(i));
		return elems;
	}
	
	public static String list2String(List list, String separator) {
		if (list == null) {
			return null;
		}
		String ret = "";
		for (int i = 0; i < list.size(); i++) {
			String one = list.get(i).toString();
			if (i != list.size() - 1) {
				ret += one + separator;
			} else {
				ret += one;
			}
		}
		return ret;
	}

}
