package com.fenterix.em.broadband.common.infomodel;

import java.util.StringTokenizer;

/**
 * Builds and parses MO names of the form [Product_]NEAddress_shelfN_slotN_portN. A null or empty
 * product name drops the product prefix and its '_'.
 */
public class MoNaming {

	  public static final char productSeparator = '_';
	  public static final char subSeparator     = '_';

	  public static final String shelfStr  = "shelf";
	  public static final String slotStr   = "slot";
	  public static final String portStr   = "port";

	  /**
	   * Get the NE address from MO full name
	   * The MO name format is NEAddress_shelfYY or
	   * Product(the same length as NEAddress)_NEAddress_shelfYY
	   *@param    moName the MO full name
	   *@return   NE address
	   */
	  public static String getNeAddressFromName(String moName) {
	    String neAddr;
	    int positionStart, positionEnd;
	    positionEnd = moName.indexOf(shelfStr) - 1;
	    if (positionEnd < 0 ) {
	      positionEnd = moName.length();
	    }
	    positionStart = moName.indexOf(productSeparator);
	    // Without a product, the first '_' is the one before "shelf", so start >= end and the
	    // address is read from 0.
	    if (positionStart < 0 || positionStart >= positionEnd) {
	      positionStart = 0;
	    }
	    else {
	      positionStart++;
	    }
	    neAddr = moName.substring(positionStart ,positionEnd);
	    return neAddr;
	  }
	  /**
	   * Get the NE address from MO full name
	   * The MO name format is ProductName_NEAddress_shelfYY or
	   * NEAddress_shelfYY
	   */
	  public static String getNeAddressFromName(String productName, String moName) {
	    String neAddr;
	    int positionStart, positionEnd;
	    positionStart = productName.length();
	    if (positionStart > 0) {
	      positionStart++; // +1 for "_", begin of NE address
	    }
	    positionEnd = moName.indexOf(productSeparator, positionStart);
	    if (positionEnd < 0) {
	      positionEnd = moName.length();
	    }
	    neAddr = moName.substring(positionStart ,positionEnd);
	    return neAddr;
	  }

	  /**
	   * Get the Shelf ID from MO full name
	   * The MO name format is NEAddress_shelfYY and return value is YY
	   */
	  public static int getShelfIDFromName(String name) {
	    int positionstart;
	    int positionEnd;
	    positionstart = name.indexOf(shelfStr) + 5;
	    positionEnd   = name.indexOf(subSeparator, positionstart);
	    if (positionEnd > 0) {
	      return Integer.parseInt(name.substring(positionstart, positionEnd));
	    }
	    else {
	      return Integer.parseInt(name.substring(positionstart));
	    }
	  }

	  /**
	   * Get the Slot ID from MO full name
	   * The MO name format is NEAddress_shelfYY_slotZZ and return value is ZZ
	   */
	  public static int getSlotIDFromName(String name) {
	    int positionstart;
	    int positionEnd;

	    // 4 is the length of "slot". The same parsing rules as the shelf ID apply, and the name
	    // must contain "slot".
	    positionstart = name.indexOf(slotStr) + 4;
	    positionEnd   = name.indexOf(subSeparator, positionstart);
	    if (positionEnd > 0) {
	      return Integer.parseInt(name.substring(positionstart, positionEnd));
	    }
	    else {
	      return Integer.parseInt(name.substring(positionstart));
	    }
	  }

	  /**
	   * Get the Port ID from MO full name
	   * The MO name format is NEAddress_shelfYY_slotZZ_portNN
	   * and return value is NN
	   */
	  public static int getPortIDFromName(String name) {
	    int positionstart;
	    int positionEnd;
	    // 4 is the length of "port". The same parsing rules apply, and the name must contain
	    // "port".
	    positionstart = name.indexOf(portStr) + 4;
	    positionEnd   = name.indexOf(subSeparator, positionstart);
	    if (positionEnd > 0) {
	      return Integer.parseInt(name.substring(positionstart, positionEnd));
	    }
	    else {
	      return Integer.parseInt(name.substring(positionstart));
	    }
	  }

	  /**
	   * Get certain value from MO full name such as when search for "shelf" ID
	   * from MO(ME name "NEAddress_shelfYY") , the return value will be YY
	   */
	  public static int getValueFromName(String name, String key) {
	    try {
	      StringTokenizer token;
	      token = new StringTokenizer(name, "_");
	      String temp, strValue;
	      while (token.hasMoreElements()) {
	        temp = token.nextToken();
	        if (temp.startsWith(key)) {
	          strValue = temp.substring(key.length());
	          try {
	            return Integer.parseInt(strValue);
	          }
	          catch (Exception ex) {}
	        }
	      }
	    }
	    catch (Exception e) {}
	    return -1;
	  }

	  public static String composeName(String productName, String nodeName) {
	    if (productName == null || productName.length() == 0) {
	      return (nodeName);
	    }

	   return (productName + productSeparator + nodeName);
	  }

	  public static String composeName(String productName,
	                                   String nodeName, int shelfID) {

	    return (composeName(productName, nodeName, String.valueOf(shelfID)));
	  }

	  public static String composeName(String productName,
	                                   String nodeName, String shelfID) {
	    if (productName != null && productName.length() != 0) {
	      return (productName + productSeparator + nodeName +
	              subSeparator + shelfStr + shelfID);
	    }
	    else {
	      return (nodeName + subSeparator + shelfStr + shelfID);
	    }
	  }

	  public static String composeName(String productName,
	                                   String nodeName,
	                                   int    shelfID,
	                                   int    slotID) {
	    return(composeName(productName, nodeName,
	                       String.valueOf(shelfID),
	                       String.valueOf(slotID)));
	  }

	  public static String composeName(String productName,
	                                   String nodeName,
	                                   String shelfID,
	                                   String slotID) {
	    if (productName != null && productName.length() != 0) {
	      return (productName + productSeparator
	        + nodeName + subSeparator + shelfStr + shelfID
	        + subSeparator + slotStr + slotID);
	    }
	    else {
	      return (nodeName + subSeparator + shelfStr + shelfID
	              + subSeparator + slotStr + slotID);
	    }
	  }

	  public static String composeName(String productName,
	                                   String nodeName,
	                                   int    shelfID,
	                                   int    slotID,
	                                   int    portID) {
	    return(composeName(productName, nodeName,
	                       String.valueOf(shelfID),
	                       String.valueOf(slotID),
	                       String.valueOf(portID)));
	  }

	  public static String composeName(String productName,
	                                   String nodeName,
	                                   String shelfID,
	                                   String slotID,
	                                   String portID) {
	    if (productName != null && productName.length() != 0) {
	      return (productName + productSeparator
	        + nodeName + subSeparator + shelfStr + shelfID
	        + subSeparator + slotStr + slotID
	        + subSeparator + portStr + portID);
	    }
	    else {
	      return (nodeName + subSeparator + shelfStr + shelfID
	              + subSeparator + slotStr + slotID
	              + subSeparator + portStr + portID);
	    }
	  }

	  public static String composePortName(String productName,
	                                       String nodeName, int portID) {
	    return(composePortName(productName, nodeName, String.valueOf(portID)));
	  }

	  public static String composePortName(String productName,
	                                       String nodeName, String portID) {
	    if (productName != null && productName.length() != 0) {
	      return (productName + productSeparator
	              + nodeName + subSeparator + portStr + portID);
	    }
	    else {
	      return(nodeName + subSeparator + portStr + portID);
	    }
	  }

	  /**
	   * Check whether the part of the MO full name before the first "_"
	   * equals the given product name
	   */
	  public static boolean isProduct(String productName, String moName) {
	    // A name with no '_', or one that begins with '_', never matches. The comparison is exact
	    // and case-sensitive.
	    int positionEnd =  moName.indexOf(productSeparator);
	    if (positionEnd <= 0)
	      return false;
	    String pName = moName.substring(0 , positionEnd);
	    if (pName.compareTo(productName) == 0)
	    	return true;
	    else
	    	return false;
	  }

	}
