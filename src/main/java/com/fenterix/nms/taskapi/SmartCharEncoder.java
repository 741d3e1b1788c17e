/*
 * Re-encodes strings toward a target charset chosen for page, database or file output. The source
 * charset is guessed through EncodingPolicy.getEncodingName's range rules or given explicitly, and
 * the string's bytes in the source charset are decoded as the target. EncodingPolicy overwrites
 * the three target fields when it parses a SmartEncoding element.
 */
package com.fenterix.nms.taskapi;

/* It is mainly used by EncodingPolicy */
public class SmartCharEncoder {
	static final int MIN_GB2312_CODE_VALUE = 10000;
	public static final String GB2312 = "gb2312";
	public static final String ISO_8859_1 = "iso-8859-1";

	public static String db_acceptable_encoding = GB2312;
	public static String file_acceptable_encoding = GB2312;
	public static String page_acceptable_encoding = ISO_8859_1;

	private SmartCharEncoder() {
	}

	public static boolean is_iso_string(String src) {
		return !is_gb2312_string(src);
	}

	/**
	 * True as soon as any character's code exceeds 10000; null or empty gives false, so
	 * is_iso_string reports them as ISO.
	 */
	public static boolean is_gb2312_string(String src) {
		if (src == null)
			return false;
		if (src.length() < 1)
			return false;
		int len = src.length();
		for (int i = 0; i < len; i++) {
			if ( src.charAt(i) > 10000)
					return true;
		}
		return false;
	}

	static void printOutCharValue(String src) {
		for(int i=0;i<src.length();i++)
			System.out.print((int)src.charAt(i) + ",");
	}
	
	/**
	 * Returns src unchanged when no rule names its charset.
	 */
	public static final String transformString(String src, String targetEncoding) {
		String orginalEncodingName = EncodingPolicy.getEncodingName(src);
		if (!orginalEncodingName.equals(EncodingPolicy.UNKNOWN_ENCODING)) {
			return transformString(src, orginalEncodingName, targetEncoding);
		}
		return src;
	}

	/**
	 * Identical names skip the work; an unsupported charset or a null src falls back to src.
	 */
	public static final String transformString(String src, String from, String to) {
		if (from.equals(to))
			return src;

		try {
			return new String(src.getBytes(from), to);
		} catch (Exception ex) {
			return src;
		}
	}

	/**
	 * Null or empty becomes "&nbsp;" for page output, while the store variants return such input
	 * as is.
	 */
	public static String doPageDisplayConvert(String src) {
		if (src == null)
			return "&nbsp;";
		if (src.length() < 1) {
			return "&nbsp;";
		}
		return transformString(src, page_acceptable_encoding);
	}

	public static String doDBStoreConvert(String src) {
		if (src == null)
			return src;
		if (src.length() < 1) {
			return src;
		}
		return transformString(src, db_acceptable_encoding);
	}

	public static String doFileStoreConvert(String src) {
		if (src == null)
			return src;
		if (src.length() < 1) {
			return src;
		}
		return transformString(src, file_acceptable_encoding);
	}
}
