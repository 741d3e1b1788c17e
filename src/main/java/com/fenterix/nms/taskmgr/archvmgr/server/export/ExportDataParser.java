/*
 * Builds one process-wide export configuration by combining general settings with per-EMS type and
 * column tables. The constructor reads the supported EMS list from ExportConfigParser and copies
 * the scalar settings into static fields through setConfInfo. It then splits the list, maps each
 * name to a fixed XML path, lets an ExportEMSConfParser load that path, and merges the loaded
 * tables into the static tables through setEMSConfInfo. Merging uses put, so when a key appears in
 * several EMS files, the EMS listed last supplies its value. The getters return those static
 * fields directly.
 */
package com.fenterix.nms.taskmgr.archvmgr.server.export;

import com.fenterix.nms.taskapi.XMLBasicParser;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ExportDataParser extends XMLBasicParser {	
	private static ExportDataParser _instance = null;	
	public static String PMIndex = "PM_";
	public static String CMIndex = "CM_";
	
	/**
	 * Initialised for each instance before the constructor body runs, so both constructors can
	 * already read the general settings from it.
	 */
	public		ExportConfigParser theExportConfigParse = ExportConfigParser.getInstance();
	/**
	 * Replaced for each recognised EMS in the constructor loop. After construction it holds the
	 * parser of the last recognised name, or null if no name matched.
	 */
	public		ExportEMSConfParser theExportEMSConfParser = null;
	
	
	/**
	 * The first call runs the whole loading sequence of the private constructor. Later calls
	 * return that same object.
	 */
	public static ExportDataParser getInstance() {
		if (_instance != null) {
			return _instance;
		}
		_instance = new ExportDataParser();
		return _instance;
	}
		
	private static String getConfigFile(){
		return  "conf/ngnms/ExportConfig.xml";
	}
	private static String getiPasConfigFile(){
		return  "conf/ngnms/NBIFExportData_iPAS.xml";
	}	
	private static String getmSwitchConfigFile(){
		return  "conf/ngnms/NBIFExportData_mSwitch.xml";
	}	
	private static String getPasConfigFile(){
		return  "conf/ngnms/NBIFExportData_PAS.xml";
	}	
	private static String getVasConfigFile(){
		return  "conf/ngnms/NBIFExportData_VAS.xml";
	}	
	
	private static String getBBConfigFile(){
		return  "conf/ngnms/NBIFExportData_BB.xml";
	}
	
	/** be compatible with Delimiter **/
	public String[] split(String str, String delim) {
		// Cuts at the first occurrence of delim and then at every comma in the rest, trimming each
		// piece and keeping empty pieces. Example: "iPAS, PAS ,VAS" gives idx 4 and the piece
		// "iPAS", leaving the remainder "PAS ,VAS", which then yields "PAS" and "VAS", so three
		// elements are returned. Without delim, the whole trimmed string is the only element.
		int idx = str.indexOf(delim);
		if (idx != -1) {
			String[] sResult = new String[str.length()];
			sResult[0] = str.substring(0, idx).trim();
			str = str.substring(idx + 1).trim();
			int i = 1;
			int findIndex=0;
			boolean flag=true;
			while(flag){
			  findIndex=str.indexOf(",");
			  if(findIndex != -1){
			    sResult[i] = str.substring(0, findIndex).trim();
			    i++;
			    str = str.substring(findIndex + 1).trim();
			  }else{
			    sResult[i] = str.trim();
	                    i++;
	                    flag=false;
			  }
			}
			// Copies only the i filled pieces into an array of exact size.
			String[] temp = new String[i];
			System.arraycopy(sResult,0,temp,0,i);
			return temp;
		}else{
			String[] sResult = new String[1];
			sResult[0] = str.trim();
			return sResult;
		}
	}
	
	/**
	 * Order matters here: setConfInfo runs first, and each recognised name replaces
	 * theExportEMSConfParser before setEMSConfInfo copies from it. Names are trimmed and compared
	 * ignoring case. An unrecognised name prints a message and is skipped without stopping the
	 * loop.
	 */
	private ExportDataParser() {
		String strsupportEms=theExportConfigParse.getSupportEms();
		setConfInfo();
		String[] strArr = this.split(strsupportEms,",");
		for(int i = 0 ; i<strArr.length ; i++){
		  String strConfFile = null;
		  if (strArr[i].trim().equalsIgnoreCase("iPAS")){
		    strConfFile = getiPasConfigFile();
		  }else if(strArr[i].trim().equalsIgnoreCase("mSwitch")){
		    strConfFile = getmSwitchConfigFile();
                  }else if(strArr[i].trim().equalsIgnoreCase("PAS")){
                    strConfFile = getPasConfigFile();
                  }else if(strArr[i].trim().equalsIgnoreCase("VAS")){
                    strConfFile = getVasConfigFile();
                  }else if(strArr[i].trim().equalsIgnoreCase("BB")){
                    strConfFile = getBBConfigFile();
                  }else{
                    strConfFile = null;
                    System.out.println("There exits some error in config file. pls check it");
                  }
		  if(strConfFile != null){
    		      theExportEMSConfParser = new ExportEMSConfParser(strConfFile);
    		      setEMSConfInfo();
    		      System.out.println("ExportDataParse: Success to load UT ExportConfig document.");
    		  }
		}
	}

	/**
	 * Hands sXmlFile to the base parser, then loads in the same way as the no-argument
	 * constructor. The difference is that only iPAS, mSwitch, PAS and VAS are mapped to files
	 * here; any other name takes the message branch.
	 */
	private ExportDataParser(String sXmlFile) {
		super(sXmlFile);
		String strsupportEms=theExportConfigParse.getSupportEms();
		setConfInfo();
		String[] strArr = this.split(strsupportEms,",");
		for(int i = 0 ; i<strArr.length ; i++){
            String strConfFile = null;
            if (strArr[i].trim().equalsIgnoreCase("iPAS")){
                strConfFile = getiPasConfigFile();
              }else if(strArr[i].trim().equalsIgnoreCase("mSwitch")){
                strConfFile = getmSwitchConfigFile();
            }else if(strArr[i].trim().equalsIgnoreCase("PAS")){
            	strConfFile = getPasConfigFile();
            }else if(strArr[i].trim().equalsIgnoreCase("VAS")){
            	strConfFile = getVasConfigFile();
            }else{
              strConfFile = null;
              System.out.println("There exits some error in config file. pls check it");
            }
            if(strConfFile != null){
		    theExportEMSConfParser = new ExportEMSConfParser(strConfFile);
		    setEMSConfInfo();
		    System.out.println("Success to load UT ExportConfig document.");
            }
		}
	}
	/**
	 * Returns true for every node callback and records nothing.
	 */
	protected boolean handleData(String sNodeName, String nodeValue,
			Hashtable htAttr, boolean isLeaf) {
		return true;
	}

	/**
	 * Copies the incident, column, state and traffic tables of the current EMS parser into the
	 * shared static tables, one key at a time. An existing key is overwritten.
	 * theExportEMSConfParser must already be set.
	 */
	private void setEMSConfInfo(){
		Hashtable htExColumns = theExportEMSConfParser.getExportColumns();
		Hashtable htItTypes = null;
		Hashtable htStTypes = null;
		Hashtable htTcTypes = null;		
		Object key = null;
		htItTypes = theExportEMSConfParser.getIncidentType();
		Enumeration keys = htItTypes.keys();
        	while (keys.hasMoreElements()) {
        		key = keys.nextElement();
        		this.incidentType.put(key, htItTypes.get(key));
        	}
		keys = htExColumns.keys();
        	while (keys.hasMoreElements()) {
        		key = keys.nextElement();
        		this.exportColumns.put(key, htExColumns.get(key));
        	}
		htStTypes = theExportEMSConfParser.getStateType();
		keys = htStTypes.keys();
        	while (keys.hasMoreElements()) {
        		key = keys.nextElement();
        		this.stateType.put(key, htStTypes.get(key));
        	}
		htTcTypes = theExportEMSConfParser.getTrafficType();
		keys = htTcTypes.keys();
        	while (keys.hasMoreElements()) {
        		key = keys.nextElement();
        		this.trafficType.put(key, htTcTypes.get(key));
        	}		
	}

	/**
	 * Replaces the declared defaults below with the values from ExportConfigParser. It runs again
	 * on each construction.
	 */
	private void setConfInfo(){
		this.absolutExportPath = theExportConfigParse.getAbsolutExportPath();
		this.relativeExportPath = theExportConfigParse.getRelativeExportPath();
		this.pathName = theExportConfigParse.getPathName();
		this.fileType = theExportConfigParse.getFileType();
		this.csvSeparator = theExportConfigParse.getCsvSeparator();
		this.trafficExportHour = theExportConfigParse.getTrafficExportHour();
		this.trafficExportMinute = theExportConfigParse.getTrafficExportMinute();
		this.alertExportPeriod = theExportConfigParse.getAlertExportPeriod();
		this.stateExportPeriod = theExportConfigParse.getStateExportPeriod();
    this.supportEMS = theExportConfigParse.getSupportEms();
		this.clearBeforeDays = theExportConfigParse.getClearBeforeDays();
	}	
	
	/**
	 * These tables are static, so every instance shares them. Traffic and state entries map a
	 * type, possibly with a PM_ or CM_ prefix, to a String[2]. incidentType maps a type to a
	 * String[3]. exportColumns maps a group name to a Vector of column names.
	 */
	private static  Hashtable trafficType = new Hashtable();
	private static  Hashtable stateType = new Hashtable();
	private static  Hashtable exportColumns = new Hashtable();
	private static  Hashtable incidentType = new Hashtable();
	public  static  String absolutExportPath = null;
	public  static  String relativeExportPath = null;
	public  static  String pathName = null;
	public  static  String fileType="";
	public  static  String csvSeparator="";
	/**
	 * These defaults last only until setConfInfo overwrites them.
	 */
	public  static int trafficExportHour = 2;
	public  static int trafficExportMinute = 1;
	public  static long alertExportPeriod = 60000;
	public  static long stateExportPeriod = 3600000;
	public  static String supportEMS =null;
        public  static int clearBeforeDays = 30;
									


	/**
	 * Returns null when no group with exactly this key was loaded. Hashtable keys are
	 * case-sensitive, so the key must match the group name as it is written in the EMS file.
	 */
	public Vector getExportColumns(String typeKey) {
		return (Vector) exportColumns.get(typeKey);
	}
	
	/**
	 * Returns the live static table rather than a copy, so a change made by a caller is seen by
	 * every user. The other table getters behave the same way.
	 */
	public Hashtable getExportColumns() {
		return exportColumns;
	}	

	public Hashtable getTrafficType() {
		return trafficType;
	}	

	public Hashtable getStateType() {
		return stateType;
	}	

	public Hashtable getIncidentType() {
		return incidentType;
	}	
	
	public String getPathName() {
		return pathName;
	}
	
	public String getAbsolutExportPath() {
		return absolutExportPath;
	}
	
	public String getRelativeExportPath() {
		return relativeExportPath;
	}
	
	public String getFileType() {
		return fileType;
	}
	
	public String getCsvSeparator() {
		return csvSeparator;
	}
	
	public String getSupportEms() {
		return supportEMS;
	}
	
	public int getTrafficExportHour() {
		return trafficExportHour;
	}
	
	public int getTrafficExportMinute() {
		return trafficExportMinute;
	}
	
	public long getAlertExportPeriod() {
		return alertExportPeriod;
	}
	
	public long getStateExportPeriod() {
		return stateExportPeriod;
	}
	
	public int getClearBeforeDays() {
		return clearBeforeDays;
	}

}
