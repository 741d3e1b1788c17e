package com.fenterix.nms.lite.momodel;

/**
 * DNs are joined with "_". The parent is everything before the last "_", the RDN everything after
 * it. For "rack_rack1_shelf_shelf1": parent "rack_rack1_shelf", RDN "shelf1".
 */
public class DNParser {
	/**
	 * Get a dn's parent dn
	 * 
	 * @param aDN
	 * @return
	 */
	public static String getParentDN(String aDN) {
		if (aDN == null) {
			return null;
		}

		if (aDN.indexOf("_") < 0) {
			return null;
		}
		return aDN.substring(0, aDN.lastIndexOf("_"));
	}

	/**
	 * Get a dn's relative dn
	 * 
	 * @param aDN
	 * @return
	 */
	public static String getRDN(String aDN) {
		if (aDN == null) {
			return null;
		}
		if (aDN.indexOf("_") < 0) {
			return new String(aDN);
		}
		return aDN.substring(aDN.lastIndexOf("_") + 1);
	}

	/**
	 * Get a dn's alias (name + type). There is no alias for it's parents. only
	 * for instance, no alias for the dn of class.
	 * 
	 * @param aDN
	 * @return
	 */
	public static String getAlias(String aDN) {
		// Expects a "#" after the last "_". "slot_slot1#2" gives "slot1". Without a "#", substring
		// throws StringIndexOutOfBoundsException.
		if (aDN.indexOf("_") < 0)
			return aDN.substring(0, aDN.indexOf("#"));
		else
			return aDN.substring(aDN.lastIndexOf("_") + 1, aDN
					.lastIndexOf("#"));
	}
}
