/*
 * Returns true when a type string starts with "ONU" or "ONT" (case-sensitive) or equals "CLT2168"
 * in any case; null returns false.
 */
package com.fenterix.nms.util;

public class OnuUtil {
	public static boolean isONU(String type){
		if (type!=null&&(type.startsWith("ONU")||type.startsWith("ONT")||type.equalsIgnoreCase("CLT2168")))
		{
			return true;
		}
		return false;
	}
}
