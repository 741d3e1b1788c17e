/*
 * Holds the line prefixes that TR_051ToXML matches to turn a tag-based text file into XML
 * elements, the ':' separator that splits a tag from its value, and a lookup table of name keys
 * built on first request. Opening tags start with '#', and each closing tag is the same name with
 * "#end" in front.
 */
package com.fenterix.em.broadband.got6000.tr_051format;

import java.util.Hashtable;

public class TR_051Constants {
	/**
	 * Lines are matched with startsWith, so no opening tag may be a prefix of another tag;
	 * "#endfile" does not start with "#file", which lets both sit in one if/else chain.
	 */
	public static final String TAG_FILE = "#file";
	public static final String TAG_NODE = "#node";
	public static final String TAG_TABLE = "#table";
	public static final String TAG_HEADER = "#header";
	public static final String TAG_PERIOD = "#period";
	public static final String TAG_DATASET = "#dataset";
	public static final String TAG_IDALIAS = "#idalias";
	/**
	 * Has no '#' because the converter tests it only against the line right after a #dataset line.
	 */
	public static final String TAG_SUSPECT = "suspect";
	/**
	 * Only the first occurrence splits a line, so "#node:a:b" gives the value "a:b".
	 */
	public static final String SEPERATOR = ":";
	
	public static final String TAG_END_FILE = "#endfile";
	public static final String TAG_END_NODE = "#endnode";
	public static final String TAG_END_TABLE = "#endtable";
	public static final String TAG_END_HEADER = "#endheader";
	public static final String TAG_END_PERIOD = "#endperiod";
	public static final String TAG_END_DATASET = "#enddataset";
	
	public static final String WH_TAG_FILE = "file";
	public static final String WH_TAG_NODE = "node";
	public static final String WH_TAG_TABLE = "table";
	public static final String WH_TAG_HEADER = "header";
	public static final String WH_TAG_PERIOD = "period";
	public static final String WH_TAG_DATASET = "dataset";
	
	/**
	 * Stays null until the first getMappings call fills it; later calls return that same table.
	 */
	private static Hashtable newMappings = null;
	
	public static Hashtable getMappings()
	{
		if(newMappings==null)
			prepareNewMappings();
		return newMappings;
	}



	private static void prepareNewMappings() {
		newMappings = new Hashtable();
		// Keys come in pairs: a bare name mapped to an empty string, and that name joined by ':'
		// to a data name, mapped to a digit string.
		newMappings.put("System", "");
		newMappings.put("System:GenResourceData", "1");		
		newMappings.put("CSMEthernetPort", "");
		newMappings.put("CSMEthernetPort:CSMEthernetPortData", "4");
		newMappings.put("GponNNIPort", "");
		newMappings.put("GponNNIPort:GponNNIPortData", "1");
		newMappings.put("GponAllocID", "");
		newMappings.put("GponAllocID:GponAllocIDData", "2");
		newMappings.put("ONTUNIEthernetPort", "");
		newMappings.put("ONTUNIEthernetPort:ONTUNIEthernetPortData", "1");
		newMappings.put("ONTGEMPort", "");
		newMappings.put("ONTGEMPort:ONTGEMPortData", "2");
		newMappings.put("OltTransceiver", "");
		newMappings.put("OltTransceiver:OltTransceiverData", "1");
		newMappings.put("OntTransceiver", "");
		newMappings.put("OntTransceiver:OntTransceiverData", "2");
	}
	
}
