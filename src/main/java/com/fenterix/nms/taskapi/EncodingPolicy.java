/*
 * Loads an XML encoding-policy file into static tables and uses those tables to re-encode strings
 * before they are displayed or stored. init or refresh creates or reloads the single parser
 * instance. Its element callbacks fill a list of policies keyed by OS name, language and database
 * name, along with character-range rules and smart-encoding targets that are handed to
 * SmartCharEncoder. The convert methods delegate to SmartCharEncoder once a SmartEncoding element
 * has been seen. Otherwise they look up a from/to charset pair for the current system properties
 * and re-decode the string's bytes with it. All state is static and shared, and the chosen policy
 * stays cached until the next parse begins.
 */
package com.fenterix.nms.taskapi;

import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

// <root>
// <EncodingPolicy id="" os="" lan_setting="" db="">
// <ConvertingBeforeDisplay from="" to=""/>
// <ConvertingBeforeStore from="" to=""/>
// </EncodingPolicy>
// </root>

public class EncodingPolicy extends XMLBasicParser {
	/**
	 * Tag names are compared with the element name ignoring case in handleData.
	 */
	static final String TAG_EncodingPolicy = "EncodingPolicy";
	static final String TAG_ConvertingBeforeDisplay = "ConvertingBeforeDisplay";
	static final String TAG_ConvertingBeforeStore = "ConvertingBeforeStore";
	static final String TAG_SmartEncoding = "SmartEncoding";

	/**
	 * These are the only selector values getEncoding accepts; any other value makes it return
	 * null.
	 */
	public static final short BEFORE_DISPLAY = 1;
	public static final short BEFORE_STORE = 5;
	/**
	 * Used by getEncoding when the db.name system property is unset; it must equal a policy's db
	 * attribute, ignoring case, for that policy to match.
	 */
	public static String DEFAULT_DB_NAME = "Oracle(zh)";
	/**
	 * Set to true when a SmartEncoding element is parsed; onParsingBegin does not reset it, so it
	 * stays true across reloads.
	 */
	public static boolean USE_SMART_ENCODING = false;
	/**
	 * Parsed policies in file order; null until the first parse begins, then cleared rather than
	 * replaced on each later parse.
	 */
	private static Vector policyDataList = null;

	/**
	 * Holds one EncodingPolicy element: the match keys plus the from/to charset pair for each
	 * conversion; any field whose attribute is absent stays null.
	 */
	class PolicyData {
		public String id;
		public String osName;
		/**
		 * Optional; read from the os_lanversion attribute and compared with the os_lanversion
		 * system property in searchPolicy.
		 */
		public String osVersion = null;
		public String lanSetting;
		public String dbName;
		public String display_From;
		public String display_To;
		public String store_From;
		public String store_To;

		public String toString() {
			String s = "policy-id:" + this.id + ",os:" + this.osName
					+ ",os-version:" + this.osVersion + ",lan_setting:"
					+ this.lanSetting + ",db:" + this.dbName
					+ ",display_From:" + this.display_From + ",display_To:"
					+ this.display_To + ",store_From:" + this.store_From
					+ ",store_To:" + this.store_To;
			return s;
		}
	}

	/**
	 * Set by searchPolicy; once set, it is returned for any later arguments until onParsingBegin
	 * clears it.
	 */
	private static PolicyData activePolicy = null;

	// ///////////////////////////////////////////////////////////////////////
	// static invocation
	private static EncodingPolicy _instance = null;

	/**
	 * Reuses the instance if it reports itself loaded, otherwise builds a new one on the default
	 * path and returns doLoad's result.
	 */
	public static boolean init() {
		if (_instance != null) {
			if (_instance.isLoaded())
				return true;
		}
		// With working directory /opt/app this yields /opt/app/conf/ngnms/EncodingPolicy.xml; the
		// fixed part always uses forward slashes.
		String xmlDoc = getRootDir()
				+ "conf/ngnms/EncodingPolicy.xml";
		_instance = new EncodingPolicy();
		_instance.setXMLFile(xmlDoc);
		return _instance.doLoad();
	}

	private static String getRootDir() {
		String rootDir = null;
		rootDir = System.getProperty("user.dir");
		rootDir += File.separator;
		return rootDir;
	}

	/**
	 * Re-parses the same file; returns false without loading if neither init has run yet.
	 */
	public static boolean refresh() {
		if (_instance == null) {
			return false;
		}
		return _instance.doLoad();
	}

	private EncodingPolicy() {
	}

	/**
	 * If an instance is already loaded, sXmlFile is ignored and the current data is kept.
	 */
	public static boolean init(String sXmlFile) {
		if (_instance != null) {
			if (_instance.isLoaded()) {
				return true;
			}
		}
		String xmlDoc = sXmlFile;
		_instance = new EncodingPolicy();
		_instance.setXMLFile(xmlDoc);
		return _instance.doLoad();
	}

	// ////////////////////////////////////////////////////////////////////////
	// For Public Using
	public static String doDisplayConvert(String src) {
		// Null becomes the HTML non-breaking-space entity; any exception, such as an unsupported
		// charset name, falls back to the unchanged input.
		if (src == null) {
			return "&nbsp;";
		}
		try {
			if (USE_SMART_ENCODING) {
				return SmartCharEncoder.doPageDisplayConvert(src);
			} else {
				// Example: with from iso-8859-1 and to gb2312, the text is encoded to ISO-8859-1
				// bytes and those bytes are decoded as GB2312, so the bytes are reinterpreted
				// rather than the characters translated.
				String[] encodings = getEncoding(EncodingPolicy.BEFORE_DISPLAY);
				if (encodings == null)
					return src;
				String rtn = new String(src.getBytes(encodings[0]),
						encodings[1]);
				return rtn;
			}
		} catch (Exception e) {

		}
		return src;

	}

	/**
	 * Null input comes back as null: the smart path returns it directly, and otherwise the null is
	 * returned or the resulting exception is caught.
	 */
	public static String doStoreConvert(String src) {
		try {
			if (USE_SMART_ENCODING) {
				return SmartCharEncoder.doDBStoreConvert(src);
			} else {
				String[] encodings = getEncoding(EncodingPolicy.BEFORE_STORE);
				if (encodings == null)
					return src;
				String rtn = new String(src.getBytes(encodings[0]),
						encodings[1]);
				return rtn;
			}
		} catch (Exception e) {

		}
		return src;
	}

	/**
	 * Always uses the smart encoder, whatever USE_SMART_ENCODING holds.
	 */
	public static String doFileStoreConvert(String src) {
		return SmartCharEncoder.doFileStoreConvert(src);
	}

	/**
	 * Rewrites values in place and returns the same object; an unknown convertType leaves it
	 * untouched, and an exception stops the loop, so earlier values stay converted.
	 */
	public static Properties convertProperties(Properties prop,
			short convertType) {
		try {
			 if (convertType == BEFORE_STORE) {
			 Enumeration enu = prop.propertyNames();
			 while (enu.hasMoreElements()) {
			 String propName = (String)enu.nextElement();
			 String propValue = prop.getProperty(propName);
			 propValue = doStoreConvert(propValue);
			 prop.setProperty(propName, propValue);
			 }
			 }
			 else
			 if (convertType == BEFORE_DISPLAY) {
			 Enumeration enu = prop.propertyNames();
			 while (enu.hasMoreElements()) {
			 String propName = (String)enu.nextElement();
			 String propValue = prop.getProperty(propName);
			 propValue = doDisplayConvert(propValue);
			 prop.setProperty(propName, propValue);
			 }
			 }
		} catch (Exception exc) {
		}
		return prop;
	}

	public static Properties doDisplayConvertProperties(Properties prop) {
		return convertProperties(prop, BEFORE_DISPLAY);
	}

	public static Properties doStoreConvertProperties(Properties prop) {
		return convertProperties(prop, BEFORE_STORE);
	}

	/**
	 * Builds a new Vector of converted strings; a non-String element or a null vect triggers the
	 * catch, and the original argument is returned unconverted.
	 */
	public static Vector doDisplayConvertVector(Vector vect) {
		try {
			Vector newVect = new Vector(vect.size());
			for (int index = 0; index < vect.size(); index++) {
				newVect.addElement(doDisplayConvert((String) vect
						.elementAt(index)));
			}
			return newVect;
		} catch (Exception exc) {
		}
		return vect;
	}

	/**
	 * Null until searchPolicy has found a matching policy.
	 */
	public static String getEncodingInfo() {
		if (activePolicy == null)
			return null;
		return activePolicy.toString();
	}

	/**
	 * Reads os.name, user.language and db.name on every call, so system-property changes apply
	 * until a policy is cached.
	 */
	static String[] getEncoding(short displayOrStore) {
		String osName = System.getProperty("os.name");
		String lanSetting = System.getProperty("user.language");
		String dbName = System.getProperty("db.name");
		if (dbName == null)
			dbName = DEFAULT_DB_NAME;

		return getEncoding(displayOrStore, osName, lanSetting, dbName);
	}

	static String[] getEncoding(short displayOrStore, String dbName) {
		String osName = System.getProperty("os.name");
		String lanSetting = System.getProperty("user.language");
		return getEncoding(displayOrStore, osName, lanSetting, dbName);
	}

	/**
	 * Returns {from, to}, or null when the selector is unknown, no policy matches, or either name
	 * is null or empty; callers treat null as no conversion.
	 */
	static String[] getEncoding(short displayOrStore, String osName,
			String lanSetting, String dbName) {
		if (displayOrStore != EncodingPolicy.BEFORE_DISPLAY
				&& displayOrStore != EncodingPolicy.BEFORE_STORE) {
			return null;
		}
		// Once a policy is cached, osName, lanSetting and dbName no longer affect the result.
		PolicyData aPolicy = searchPolicy(osName, lanSetting, dbName);
		if (aPolicy == null)
			// when the ecoding-policy file is failed to load
			return null;
		String[] sRtn = new String[2];
		if (displayOrStore == EncodingPolicy.BEFORE_DISPLAY) {
			sRtn[0] = aPolicy.display_From;
			sRtn[1] = aPolicy.display_To;
		} else {
			sRtn[0] = aPolicy.store_From;
			sRtn[1] = aPolicy.store_To;
		}
		if ((sRtn[0] == null) || (sRtn[0].length() < 1)) {
			return null;
		}
		if ((sRtn[1] == null) || (sRtn[1].length() < 1)) {
			return null;
		}
		return sRtn;
	}

	/**
	 * Matches OS, language and database ignoring case. With no os_lanversion property the first
	 * match wins; with one, a match with an equal osVersion wins at once, otherwise the last match
	 * stays cached. Every policy needs os, lan_setting and db attributes, since a null field
	 * throws here.
	 */
	private static PolicyData searchPolicy(String osName, String lanSetting,
			String dbName) {
		if (activePolicy != null) {
			return activePolicy;
		}

		PolicyData tmp = null;
		String osVersion;
		for (int i = 0; i < policyDataList.size(); i++) {
			tmp = (PolicyData) policyDataList.elementAt(i);
			if (tmp.osName.equalsIgnoreCase(osName) && tmp.lanSetting

			.equalsIgnoreCase(lanSetting) && tmp.dbName.equalsIgnoreCase(dbName)) {
				// Cached before the version check so that a match without a matching version is
				// still remembered.
				activePolicy = tmp;
				osVersion = System.getProperty("os_lanversion");
				if (osVersion == null) {
					return tmp;
				}
				if (tmp.osVersion != null) {
					if (tmp.osVersion.equalsIgnoreCase(osVersion)) {
						return activePolicy;
					}
				}
			}
		}
		return activePolicy;
	}

	// ////////////////////////////////////////////////////////////////////////
	class StringComposition_Encoding {
		// [A<B] or [B<A]
		int minVal;
		/**
		 * handleData swaps the bounds when needed, so minVal <= maxVal holds for every stored
		 * rule.
		 */
		int maxVal;
		String encodingName;
	}

	/**
	 * Rules from StringEncodingRule elements, searched in order by getEncodingName; replaced by an
	 * empty Vector at each parse start.
	 */
	private static Vector theEncodingLibary = new Vector();
	/**
	 * The policy currently being filled; later Converting elements write into it.
	 */
	private PolicyData policyBuffer;

	/**
	 * Returns true for every node; unrecognised element names are ignored.
	 */
	protected boolean handleData(String sNodeName, String nodeValue,
			Hashtable htAttr, boolean isLeaf) {
		if (sNodeName.equalsIgnoreCase(TAG_EncodingPolicy)) {
			// Added to the list before its fields are filled, so an element with missing
			// attributes still becomes a policy with null keys.
			policyBuffer = new PolicyData();
			policyDataList.addElement(policyBuffer);
			policyBuffer.id = (String) htAttr.get("id");
			policyBuffer.osName = (String) htAttr.get("os");
			policyBuffer.lanSetting = (String) htAttr.get("lan_setting");
			policyBuffer.dbName = (String) htAttr.get("db");
			Object osVersion = htAttr.get("os_lanversion");
			if (osVersion != null) {
				policyBuffer.osVersion = (String) osVersion;
			}
		} else if (sNodeName.equalsIgnoreCase(TAG_ConvertingBeforeDisplay)) {
			// Requires an earlier EncodingPolicy element; before one, policyBuffer is null and
			// this throws.
			policyBuffer.display_From = (String) htAttr.get("from");
			policyBuffer.display_To = (String) htAttr.get("to");
		} else if (sNodeName.equalsIgnoreCase(TAG_ConvertingBeforeStore)) {
			policyBuffer.store_From = (String) htAttr.get("from");
			policyBuffer.store_To = (String) htAttr.get("to");
		} else if (sNodeName.equalsIgnoreCase(TAG_SmartEncoding)) {
			// Overwrites SmartCharEncoder's default targets; a missing attribute sets that target
			// to null.
			SmartCharEncoder.page_acceptable_encoding = (String) htAttr
					.get("page_acceptable_encoding");
			SmartCharEncoder.db_acceptable_encoding = (String) htAttr
					.get("db_acceptable_encoding");
			SmartCharEncoder.file_acceptable_encoding = (String) htAttr
					.get("file_acceptable_encoding");
			USE_SMART_ENCODING = true;

			System.out
					.println("#NGNMS-Log: Smart Char Encoder is applied");
		} else if (sNodeName

		.equalsIgnoreCase("StringEncodingRule")) {
			// Example: "10000-20000" gives min 10000 and max 20000, and "200-100" is swapped to
			// 100..200. A missing attribute, a value without a dash or a non-number throws, and
			// the rule is skipped.
			String range = (String) htAttr.get("char_value");
			String encodingName = (String) htAttr.get("encoding");
			StringComposition_Encoding aStringComp = new StringComposition_Encoding();
			aStringComp.encodingName = encodingName;
			try {
				Vector twoParts = stringlist2Vector(range, "-");
				String part1 = (String) twoParts.elementAt(0);
				String part2 = (String) twoParts.elementAt(1);
				aStringComp.minVal = Integer.parseInt(part1);
				aStringComp.maxVal = Integer.parseInt(part2);
				if (aStringComp.maxVal < aStringComp.minVal) {
					int swapNum = aStringComp.maxVal;
					aStringComp.maxVal = aStringComp.minVal;
					aStringComp.minVal = swapNum;
				}
				theEncodingLibary.addElement(aStringComp);
			} catch (Exception exx) {
			}
		}
		return true;
	}

	/**
	 * Splits on every occurrence of the anchor and keeps empty pieces; "10-20" gives ["10","20"]
	 * and "10-" gives ["10",""]. Null or empty input gives null.
	 */
	private Vector stringlist2Vector(String sSelect, String sAnchor) {
		if ((sSelect == null) || (sSelect.length() < 1)) {
			return null;
		}
		Vector vRtn = new Vector();
		String tmp = "";
		int i = 0;
		int prevI = -1;
		while (i < sSelect.length() && i >= 0) {
			i = sSelect.indexOf(sAnchor, prevI + 1);
			if (i < 0) {
				i = sSelect.length();
			}
			tmp = sSelect.substring(prevI + 1, i);
			vRtn.addElement(tmp);
			prevI = i;
		}
		return vRtn;
	}

	/**
	 * Sorts a copy of the characters so the first and last are the smallest and largest codes. It
	 * returns the first rule whose range holds both, so only these extremes are tested; "ab" (97,
	 * 98) fits a rule 0-255. Null, empty or unmatched input gives UNKNOWN_ENCODING.
	 */
	public static String getEncodingName(String src) {
		if (src == null)
			return UNKNOWN_ENCODING;
		if (src.equals(""))
			return UNKNOWN_ENCODING;
		char[] srcChars = src.toCharArray();
		Arrays.sort(srcChars);

		String rtnEncodingName = UNKNOWN_ENCODING;
		StringComposition_Encoding oneEncoding = null;
		for (int i = 0; i < theEncodingLibary.size(); i++) {
			oneEncoding = (StringComposition_Encoding) theEncodingLibary
					.elementAt(i);
			boolean allMatch = true;
			if ((srcChars[0] >= oneEncoding.minVal)
					&& (srcChars[srcChars.length - 1] <= oneEncoding.maxVal)) {
			} else {
				allMatch = false;
			}
			if (allMatch) {
				rtnEncodingName = oneEncoding.encodingName;
				break;
			}
		}
		// With no rules loaded, the loop never runs and the unknown marker is returned.
		if (oneEncoding == null)
			return UNKNOWN_ENCODING;
		return rtnEncodingName;
	}

	/**
	 * Clears the cached policy and the rules so that a reload starts empty; the smart-encoding
	 * flag and targets are left as they are.
	 */
	protected void onParsingBegin() {
		activePolicy = null;
		if (policyDataList == null) {
			policyDataList = new Vector(10);
		} else {
			policyDataList.clear();
		}
		theEncodingLibary = new Vector();
	}

	protected void onParsingEnd() {
	}

	protected void onParsingError() {
	}

	/**
	 * Sentinel from getEncodingName; SmartCharEncoder.transformString skips conversion when it
	 * sees it.
	 */
	public final static String UNKNOWN_ENCODING = "XXX_Encoding";
	public final static String GB2312 = "gb2312";
	public final static String ISO_8859_1 = "iso-8859-1";

	/**
	 * The system properties set here stay in place for the rest of the JVM.
	 */
	static void doTest() {
		System.setProperty("db.name", "mysql");
		System.setProperty("os_lanversion", "zh");

		EncodingPolicy.init();
		EncodingPolicy.doDisplayConvert("aa");
		System.out.println(EncodingPolicy.getEncodingInfo());
	}

	public static String JAVASWING_NEED_ENCODING = GB2312;

	/**
	 * When loaded, the source charset is guessed from the range rules. Otherwise a string with no
	 * character above 10000 is treated as ISO-8859-1 and any other as GB2312, which needs no
	 * change when the target is also GB2312.
	 */
	public static String ConvertString4SwingDisplay(String label) {
		if (_instance != null && _instance.isLoaded()) {
			return _ConvertString(label, JAVASWING_NEED_ENCODING);
		} else {
			if (is_iso_string(label)) {
				return convert_string(label, ISO_8859_1, JAVASWING_NEED_ENCODING);
			}
			else if (JAVASWING_NEED_ENCODING.equals(GB2312))
				return label;
			// Take all non-ISO string as gb2312
			else
				return convert_string(label, GB2312,
						JAVASWING_NEED_ENCODING);	
		}
	}

	public static boolean is_iso_string(String src) {
		return SmartCharEncoder.is_iso_string(src);
	}

	public static boolean is_gb2312_string(String src) {
		return SmartCharEncoder.is_gb2312_string(src);
	}

	/**
	 * _ConvertString guesses the source charset, while convert_string takes it explicitly.
	 */
	public static final String _ConvertString(String label,
			String _targetEncoding) {
		return SmartCharEncoder.transformString(label, _targetEncoding);
	}

	public static final String convert_string(String src, String from,
			String to) {
		return SmartCharEncoder.transformString(src, from, to);
	}
}
