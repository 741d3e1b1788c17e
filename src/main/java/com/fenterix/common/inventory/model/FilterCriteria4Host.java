/*
 * Collects host search values on top of FilterCriteria, including a from/to IP pair that is
 * normalized as it is stored. setFromIP and setToIP route their input through convertIPAddress, so
 * the getters return padded addresses such as 010.000.001.025. IPAddr and the other strings are
 * stored unchanged. copyTo casts the target, runs the parent copy, then replays each field through
 * the setters, which sends the range ends through the padding again.
 */
package com.fenterix.common.inventory.model;

import com.fenterix.common.topo.utmapapi.util.GenericTools;

import java.util.List;

public class FilterCriteria4Host extends FilterCriteria {
  	public FilterCriteria4Host(String userName) {
		super(userName);
	}

	public String getFromIP() {
		return fromIP;
	}

	public void setFromIP(String ip) {
		fromIP = convertIPAddress(ip);
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getOSName() {
		return OSName;
	}

	public void setOSName(String osName) {
		OSName = osName;
	}

	public String getOSRelease() {
		return OSRelease;
	}

	public void setOSRelease(String release) {
		OSRelease = release;
	}

	public String getOSVersion() {
		return OSVersion;
	}

	public void setOSVersion(String version) {
		OSVersion = version;
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public String getToIP() {
		return toIP;
	}

	/**
	 * Uses the same conversion as setFromIP, so both ends of the range share three characters per
	 * part.
	 */
	public void setToIP(String ip) {
		toIP = convertIPAddress(ip);
	}
	
	public String getIPAddr() {
		return IPAddr;
	}

	/**
	 * Unlike the range ends, this address is stored as given, with no padding.
	 */
	public void setIPAddr(String addr) {
		IPAddr = addr;
	}


	public String getLabel(){
		return label;
	}

	public void setLabel(String label){
		this.label = label;
	}


// pads each dotted part to three digits so addresses compare as strings
private static String convertIPAddress(String IPAddress){
 	// Splits on '.', prefixes each part with "000" and keeps its last three characters. So "7"
 	// gives "007" and "25" gives "025", while a longer part such as "1234" becomes "0001234" and
 	// is cut to "234".
 	List list = GenericTools.SplitString(IPAddress,'.');
 	String theRet = "";
 	for(int i = 0; i < list.size(); i++){
 		String str = "000" + list.get(i);
 		// Each part is appended after a dot, which leaves one extra dot at the front of the
 		// result.
 		theRet = theRet + "." + str.substring(str.length() - 3);
 	}
 	// Strips that leading dot. When the split yields no parts, theRet stays empty, and skipping
 	// this step avoids substring(1) throwing on an empty string.
 	if(theRet.length() > 0){
 		theRet = theRet.substring(1);
 	}
 	return theRet;
}

	
	public void copyTo(FilterCriteria filter) {
		FilterCriteria4Host subFilter = (FilterCriteria4Host)filter;
		super.copyTo(filter);

		// Passing an already padded value back through setFromIP leaves it unchanged: "010"
		// becomes "000010", which is cut back to "010".
		subFilter.setFromIP(this.getFromIP());
		subFilter.setHostName(this.getHostName());
		subFilter.setIPAddr(this.getIPAddr());
		subFilter.setLabel(this.getLabel());
		subFilter.setOSName(this.getOSName());
		subFilter.setOSRelease(this.getOSRelease());
		subFilter.setOSVersion(this.getOSVersion());
		subFilter.setPlatformType(this.getPlatformType());
		subFilter.setToIP(this.getToIP());
	}	

	
	private String platformType = null;
	private String OSName = null;
	private String OSRelease = null;
	private String OSVersion = null;
	private String hostName =null;
	private String fromIP = null;
	private String toIP = null;
	private String label = null;
	private String IPAddr = null;

	/**
	 * Region and site match the keys in the other filter classes, and the rest carry a host_ part.
	 */
	public final static String ORDER_BY_REGION = "inv_tableheader_ne_region";
	public final static String ORDER_BY_SITE = "inv_tableheader_ne_site";
	public final static String ORDER_BY_HOSTNAME = "inv_tableheader_host_name";
	public final static String ORDER_BY_LOCATION = "inv_tableheader_host_location";
	public final static String ORDER_BY_IPLIST = "inv_tableheader_host_iplist";
	public final static String ORDER_BY_OSNAME = "inv_tableheader_host_osname";
	public final static String ORDER_BY_OSRELEASE = "inv_tableheader_host_release";
	public final static String ORDER_BY_OSVERSION = "inv_tableheader_host_version";
	public final static String ORDER_BY_PLATFORM = "inv_tableheader_host_platform";
	public final static String ORDER_BY_CPUCAPACITY = "inv_tableheader_host_cpucapacity";
	public final static String ORDER_BY_MEMORYCAPACITY = "inv_tableheader_host_memorycapacity";
	public final static String ORDER_BY_DISKCAPACIITY = "inv_tableheader_host_diskcapacity";
}
