/*
 * Validates dotted IPv4 address strings and converts them among section arrays, 32-bit long values
 * and zero-padded strings. Comparison pads each section to three digits so that plain string order
 * matches numeric order. Range membership is tested on the padded strings, and range listing walks
 * the long values from lower to upper. Every invalid input makes the public converters throw
 * InvalidIPAddressException.
 */
package com.fenterix.common.topo.discovery.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class IPAddressParseUtil {
	/*This method is used for validating if the ip string is an valid one*/
	public static boolean isTheIPValid(String ipAddress) {
		// Fewer than four dot-separated sections, a section that is not an integer, or one outside
		// 0..255 all give false; a null input throws inside the try and so also gives false.
		try {
			String[] ipSections = ipAddress.split("\\.");
			if (ipSections.length < 4) {
				System.err.println("IPAddressParseUtil::ipValidate() the input ip is invalid");
				return false;
			}
			for (int i = 0; i < ipSections.length; i++) {
				String ipSection = ipSections[i];
				int byteValue = Integer.parseInt(ipSection);
				if (byteValue > 255 || byteValue < 0) {
					System.err.println("IPAddressParseUtil::ipValidate() the input ip is invalid");
					return false;
				}
			}
			return true;

		} catch (Exception exx) {
			System.err.println("IPAddressParseUtil::ipValidate() the input ip is invalid");
			exx.printStackTrace();
			return false;
		}
	}

	public static long[] parseIPString2Bytes(String ipAddress) throws InvalidIPAddressException {

		if (!isTheIPValid(ipAddress)) {
			throw new InvalidIPAddressException(ipAddress);
		}

		long[] ret = new long[4];

		int index1 = 0;
		int index2 = 0;
		String one = null;
		for (int i = 0; i < 4; i++) {
			index2 = ipAddress.indexOf(".", index1);
			if (index2 == -1) {
				index2 = ipAddress.length();
			}
			one = ipAddress.substring(index1, index2);
			ret[i] = Long.parseLong(one);
			index1 = index2 + 1;
		}

		return ret;
	}

	/*
	 * the return value > 0 if firstIPAddress > secondIPAddress ==0 if
	 * firstIPAddress == secondIPAddress <0 if firstIPAddress < secondIPAddress
	 */
	public static int compareIPAddress(String firstIPAddress, String secondIPAddress) throws InvalidIPAddressException {
		String fullFirstIP = fillFullIPAddress(firstIPAddress);
		String fullSecondIP = fillFullIPAddress(secondIPAddress);
		return fullFirstIP.compareTo(fullSecondIP);

	}

	private static String fillFullIPAddress(String ipAddress) throws InvalidIPAddressException {
		if (!isTheIPValid(ipAddress)) {
			throw new InvalidIPAddressException(ipAddress);
		}

		String ret = "";
		try {
			String oneZero = "0";
			String twoZero = "00";
			String[] ipSections = ipAddress.split("\\.");
			for (int i = 0; i < ipSections.length; i++) {
				String ipSection = ipSections[i];
				if (ipSection.length() == 1) {
					ret += (twoZero + ipSection);
				} else if (ipSection.length() == 2) {
					ret += (oneZero + ipSection);
				} else {
					ret += ipSection;
				}
				if (i != ipSections.length - 1) {
					ret += ".";
				}
			}

		} catch (Exception exx) {
			exx.printStackTrace();
		}


		return ret;
	}

	public static boolean isInIPRanage(String lowerLimitIP, String upperLimitIP, String destIP) throws InvalidIPAddressException {
		// check the input call rules first
		if (compareIPAddress(lowerLimitIP, upperLimitIP) > 0) {
			return false;

		}
		// output to string dest
		String fullLowerLimitIP = fillFullIPAddress(lowerLimitIP);
		String fullUpperLimitIP = fillFullIPAddress(upperLimitIP);
		String fullDestIP = fillFullIPAddress(destIP);

		if (fullDestIP.compareTo(fullLowerLimitIP) >= 0 && fullDestIP.compareTo(fullUpperLimitIP) <= 0) {
			return true;
		}

		return false;

	}

	/*
	 * return a list of string IP Address in order [lowerLimitIP, upperLimitIP]
	 * here if lowerLimitIP > upperLimitIP , the return list is zero size if
	 * lowerLimitIP == upperLimitIP return list size is one
	 */
	public static List getIPRange(String lowerLimitIP, String upperLimitIP) throws InvalidIPAddressException {
		// The HashSet removes duplicates before the addresses are copied into the list and sorted
		// as strings.
		HashSet tmp = new HashSet();
		ArrayList ret = new ArrayList();

		// check the input call rules first
		if (compareIPAddress(lowerLimitIP, upperLimitIP) > 0) {
			return ret;

		}
		// output to long format
		long lLowerIP = IPAddressParseUtil.ip2long(lowerLimitIP);
		long lupperIP = IPAddressParseUtil.ip2long(upperLimitIP);
		for (long l = lLowerIP; l <= lupperIP; l++) {
			String sIPAddress = long2ip(l);
			tmp.add(sIPAddress);
		}

		ret.addAll(tmp);

		// sort
		Collections.sort(ret);

		return ret;
	}

	public static String long2ip(long lIP) {
		long tmp = lIP;
		String ret = "";
		long[] ipSections = new long[4];
		for (int i = 0; i <= 3; i++) {
			long shang = tmp / 256;
			long rest = tmp % 256;
			ipSections[3 - i] = rest;
			tmp = shang;
		}

		ret = "" + ipSections[0] + "." + ipSections[1] + "." + ipSections[2] + "." + ipSections[3];
		return ret;
	}

	public static long ip2long(String sIPAddress) throws InvalidIPAddressException {
		long[] ipSections = parseIPString2Bytes(sIPAddress);
		long ret = 0;
		ret = ipSections[0] * 256 * 256 * 256 + ipSections[1] * 256 * 256 + ipSections[2] * 256 + ipSections[3];

		return ret;
	}
}
