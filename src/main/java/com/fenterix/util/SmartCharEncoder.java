package com.fenterix.util;

/**
 * The string encoding conversions that EncodingTransformer applies when smart encoding is on.
 * The same rules as com.fenterix.nms.taskapi.SmartCharEncoder, but the source encoding of a
 * string is judged by EncodingTransformer's encoding library (the taskapi class judges by
 * EncodingPolicy's, and keeps its transformString package-private).
 */
public class SmartCharEncoder {
	/**
	 * Public and mutable: changing one of these targets affects every later conversion of that
	 * kind in the process.
	 */
	public static String db_acceptable_encoding = "gb2312";
	public static String file_acceptable_encoding = "gb2312";
	public static String page_acceptable_encoding = "iso-8859-1";

	private SmartCharEncoder() {
	}

	/**
	 * Null counts as iso, since is_gb2312_string gives false for it.
	 */
	public static boolean is_iso_string(String src) {
		return !is_gb2312_string(src);
	}

	/**
	 * Any char above 10000 classifies the whole string as gb2312. Null or empty gives false.
	 */
	public static boolean is_gb2312_string(String src) {
		if (src == null)
			return false;
		int len = src.length();
		// Stops at the first char above the limit; a string of only lower chars is scanned in
		// full.
		for (int i = 0; i < len; i++) {
			if (src.charAt(i) > 10000)
				return true;
		}
		return false;
	}

	/**
	 * When no rule range of the encoding library covers the string, it is returned unconverted.
	 */
	static final String transformString(String src, String targetEncoding) {
		String orginalEncodingName = EncodingTransformer.getEncodingName(src);
		if (!orginalEncodingName.equals(EncodingTransformer.UNKNOWN_ENCODING)) {
			return transformString(src, orginalEncodingName, targetEncoding);
		}
		return src;
	}

	/**
	 * Equal encoding names skip the conversion. A failed conversion returns src.
	 */
	static final String transformString(String src, String from, String to) {
		if (from.equals(to))
			return src;
		try {
			// The bytes of src in encoding from are decoded as encoding to, so the result holds
			// different chars wherever the two encodings map bytes differently.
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
		if (src == null || src.length() < 1)
			return "&nbsp;";
		return transformString(src, page_acceptable_encoding);
	}

	public static String doDBStoreConvert(String src) {
		if (src == null || src.length() < 1)
			return src;
		return transformString(src, db_acceptable_encoding);
	}

	public static String doFileStoreConvert(String src) {
		if (src == null || src.length() < 1)
			return src;
		return transformString(src, file_acceptable_encoding);
	}
}
