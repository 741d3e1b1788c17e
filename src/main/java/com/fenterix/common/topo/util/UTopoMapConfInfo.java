/*
 * Holds the topology map's configuration, mostly as per-type settings in tables keyed by NE or MO
 * type name, plus a few scalar options with defaults. Boolean per-type flags are stored as
 * "true"/"false" strings, and each getter picks its own default when a type has no entry. The
 * constructor's init creates the collections and loads supported versions from
 * LiteReleaseInfoReader, while getNETypes asks the server over RMI on every call. The nested
 * NEMetadata describes one NE type's properties, and UnManagedNEMetadata backs the label lookups
 * for unmanaged types. Most collection getters return the live collection, so callers fill it by
 * changing the returned object.
 */
package com.fenterix.common.topo.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class UTopoMapConfInfo implements java.io.Serializable {

	/**
	 * Maps an NE type name to an action hook class name; a second set for the same type replaces
	 * the first, and the getter returns null for an unknown type.
	 */
	private Map theNEActionHookData = new HashMap();

	public String getMEActionHook(String typename) {
		return (String) theNEActionHookData.get(typename);
	}

	public void setMEActionHook(String type, String classname) {
		theNEActionHookData.put(type, classname);
	}

	/**
	 * Custom status entries are appended in call order with no duplicate check;
	 * getCustomListStatusData hands out this same Vector, so changes made through it show up here.
	 */
	private java.util.Vector theCustomStatusData = new java.util.Vector();
	private String importNeActionClass;

	public java.util.List getCustomListStatusData() {
		return theCustomStatusData;
	}

	/**
	 * save one custom status data entry
	 */
	public void saveCustomStatusData(
	        com.fenterix.common.topo.model.custstatus.CustStatusData theData) {
		theCustomStatusData.addElement(theData);
	}

	/**
	 * Per-type transfer node action class names, read by getTransNodeActionByType, which falls
	 * back to importNeActionClass.
	 */
	private Hashtable htType2TransNodeAction = new Hashtable();

	/**
	 * Custom menu class names, kept free of duplicates by setCustMenuList.
	 */
	private List custMenuList = new ArrayList();

	private java.util.Vector theConstraintData = new java.util.Vector();

	public java.util.List getGroupContainConstraintData() {
		return theConstraintData;
	}

	// Save as an template on the class of group
	public void saveGroupContainConstraintData(String className,
	        com.fenterix.common.topo.model.custgroup.GroupType theData) {
		// A null or empty class name stores nothing, so no constraint entry is ever keyed by "".
		if (className == null || className.equals("")) {
			return;
		}
		com.fenterix.common.topo.model.custgroup.ContainConstraintData theOne = null;
		// Linear search for the entry whose constraint equals className, skipping null elements;
		// with entries for "A" and "B" and className "B", the second entry is reused and the group
		// type is appended to its list.
		for (int i = 0; theConstraintData != null
		        && i < theConstraintData.size(); i++) {
			com.fenterix.common.topo.model.custgroup.ContainConstraintData eachOne = (com.fenterix.common.topo.model.custgroup.ContainConstraintData) theConstraintData
			        .elementAt(i);
			if (eachOne == null) {
				continue;
			}
			if (className.equals(eachOne.getConstraint())) {
				theOne = eachOne;
				break;
			}
		}

		// The first call for a class name appends a new entry with an empty ArrayList, so later
		// calls with that name find and extend it.
		if (theOne == null) {
			theOne = new com.fenterix.common.topo.model.custgroup.ContainConstraintData();
			theOne.setConstraint(className);
			theOne.setGroupTypes(new java.util.ArrayList());
			theConstraintData.addElement(theOne);
		}
		java.util.List gTypeList = theOne.getGroupTypes();
		if (gTypeList == null) {
			gTypeList = new java.util.Vector();
		}
		gTypeList.add(theData);
		return;
	}

	private Map theOpenDVMConstraintData = new HashMap();

	public com.fenterix.common.topo.model.custdvm.OpenDvmConstraintData getOpenDVMConstraintData(
	        String typename) {
		return (com.fenterix.common.topo.model.custdvm.OpenDvmConstraintData) theOpenDVMConstraintData
		        .get(typename);
	}

	public void saveOpenDVMConstraintData(
	        com.fenterix.common.topo.model.custdvm.OpenDvmConstraintData theData) {
		// Keyed by the data's own NE type, so saving again for the same type replaces the earlier
		// entry; theData must be non-null because getNetype is called on it.
		theOpenDVMConstraintData.put(theData.getNetype(), theData);
	}

	/**
	 * Values are UnManagedNEMetadata, as the label lookups cast them; no method here adds to the
	 * table except through the live table returned by getUnmanagedNETypes.
	 */
	private Hashtable theUnmanagedNETypes = new Hashtable();

	/**
	 * name is matched by getUnmanagedNETypeLabel and displayName by getUnmanagedNETypeByLabel.
	 */
	public static class UnManagedNEMetadata implements Serializable {
		public String name;
		public String displayName;
		public String iconName;
	}

	public Hashtable getUnmanagedNETypes() {
		return theUnmanagedNETypes;
	}
     
	
	Vector theNETypes;
	/**
	 * theNEGroupTypes and theNEGroupTypeDisplayNames are parallel lists: the display name at index
	 * i belongs to the group type at index i, and both lookup methods depend on that pairing.
	 */
	Vector theNEGroupTypes;
	Vector theNEGroupTypeDisplayNames;
	Vector theSNMPVersions;
	Hashtable theNEIconConfig;
	Hashtable theNEGroupConstraintRule;
	
	Vector theNEMetadataList = null;
	Hashtable theVersionOfType;
	Vector theNETypes4DisplayLink;

	public Hashtable getNEVersions() {
		return theVersionOfType;
	}

	public void setTheVersionOfType(Hashtable theVersionOfType) {
	}

	public java.util.Vector getTheNETypes4DisplayLink() {
		return theNETypes4DisplayLink;
	}

	public UTopoMapConfInfo() {
		init();
	}

	/**
	 * Runs only from the constructor and creates every collection, so the getters return empty
	 * collections rather than null; deserialization restores the fields from the stream without
	 * calling it.
	 */
	private void init() {

		theNETypes = new Vector();
		theNEGroupTypes = new Vector();
		theNEGroupTypeDisplayNames = new Vector();
		theSNMPVersions = new Vector();
		theNEIconConfig = new Hashtable();
		theNEGroupConstraintRule = new Hashtable();
		theNEMetadataList = new java.util.Vector();
		theNETypes4DisplayLink = new Vector();

		systemproperties = new Properties();

		theVersionOfType = com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader
		        .getNeSupportedVersions();
	}

	/**
	 * Builds a fresh Vector from the server's installed ME types on each call instead of returning
	 * a stored list; if the remote call throws, the trace is printed and an empty Vector is
	 * returned.
	 */
	public Vector getNETypes() {
		Vector myRet = new Vector();
		try {
			java.util.List installedTypes = com.fenterix.nms.lite.client.rmi.ScoaAPI
			        .getApiFactory().getServerInfoAPI()
			        .getALLInstalledMETypes();
			for (int i = 0; i < installedTypes.size(); i++) {
				myRet.add(installedTypes.get(i));
			}
		} catch (java.rmi.RemoteException e) {
			e.printStackTrace();
		}

		return myRet;
	}

	public Vector getNEGroupTypes() {
		return theNEGroupTypes;
	}

	/**
	 * Null yields false; otherwise the result is membership in theNEGroupTypes by equals.
	 */
	public boolean isGroupType(String moType) {
		if (moType == null) {
			return false;
		} else if (theNEGroupTypes.contains(moType)) {
			return true;
		}
		return false;
	}
	/**
	 * Stored as the string "true" or "false"; isAllowModifyIPAddress treats a missing type as
	 * false.
	 */
	public void setAllowModifiyIPAddress(String moType, boolean isAllowModify) {
		allowModifyIpAddress.put(moType,String.valueOf(isAllowModify));
	}
	Hashtable allowModifyIpAddress = new Hashtable();
	
	public boolean isAllowModifyIPAddress(String moType) {		
		String val = (String) allowModifyIpAddress.get(moType);
		if(val != null && val.equalsIgnoreCase("true")) return true;
		return false;
	}
	public void setIPAddressInputOption(String moType, boolean isNeedInput) {
		inputIpAddressConf.put(moType,String.valueOf(isNeedInput));
	}
	Hashtable inputIpAddressConf = new Hashtable();
	/**
	 * Unlike most flags here, the default is true: a missing entry or any value other than "false"
	 * (ignoring case) means input is needed.
	 */
	public boolean isNeedInputIPAddress(String moType) {
		String val = (String) inputIpAddressConf .get(moType);
		if(val == null ) return true;//default is need input when create a NE.
		if(val.equalsIgnoreCase("false")) {
			return false;			
		}
		return true;
	}
	
	public void setShowNEName(String neType, boolean isShowNEName) {
		showNENameConf.put(neType,String.valueOf(isShowNEName));
	}
			
	Hashtable showNENameConf = new Hashtable();

	/**
	 * Only a stored "true" (ignoring case) gives true; a missing entry or any other value gives
	 * false.
	 */
	public boolean isShowNEName(String neType) {
		String val = (String) showNENameConf.get(neType);
		
		//for now, default value is false
		if(val == null) {
			return false;
		} else if (val.equalsIgnoreCase("true")) {
			return true;
		}

		return false;
	}
	
	public void setNeedEMSCheck(String moType, boolean isNeed) {
		needEMSCheck.put(moType,String.valueOf(isNeed));
	}
	Hashtable needEMSCheck = new Hashtable();
	/**
	 * Same rule as isAllowModifyIPAddress: only a stored "true" enables the check.
	 */
	public boolean isNeedEMSCheck(String moType) {		
		String val = (String) needEMSCheck.get(moType);
		if(val != null && val.equalsIgnoreCase("true")) return true;
		return false;
	}
	
	public void setEMSHook(String moType, String className) {
		// String.valueOf turns a null class name into the string "null", so the Hashtable put does
		// not throw, and getEMSHook then returns "null".
		EMSHook.put(moType,String.valueOf(className));
	}
	Hashtable EMSHook = new Hashtable();
	public String getEMSHook(String moType) {	
		return (String) EMSHook.get(moType);
	}
	
	public java.util.Hashtable getNEGroupConstraintRules() {
		return theNEGroupConstraintRule;
	}

	public Hashtable getNEIconConfList() {
		return theNEIconConfig;
	}

	public Vector getSNMPVersions() {
		return theSNMPVersions;
	}

	public Vector getAllNEPropertiesConfig() {
		return theNEMetadataList;
	}

	boolean bSupportLogicalView = true;
	boolean bSupportPhysicalView = true;

	public static final String isIPAddressTag = "isProtocolAddress";

	public boolean isSupportLogicalView() {
		return bSupportLogicalView;
	}

	public boolean isSupportPhysicalView() {
		return bSupportPhysicalView;
	}

	/**
	 * Returns the first metadata whose type equals neType, or null when the list is missing,
	 * neType is null, or nothing matches.
	 */
	public NEMetadata getNEMetadataByType(String neType) {
		if (theNEMetadataList == null || neType == null) {
			return null;
		}
		for (int i = 0; i < theNEMetadataList.size(); i++) {
			NEMetadata data = (NEMetadata) theNEMetadataList.elementAt(i);
			if (data.getNEType().equals(neType)) {
				return data;
			}
		}
		return null;
	}

	public Vector getNEGroupTypeDisplayNames() {
		return theNEGroupTypeDisplayNames;
	}

	/**
	 * Finds the display name's index, then returns the group type at that index; with group types
	 * [G1, G2] and display names [D1, D2], "D2" gives index 1 and returns "G2". Unknown names give
	 * null.
	 */
	public String getNEGroupTypeByDisplayName(String aDisplayName) {
		Vector aNEGroupTypes = getNEGroupTypes();
		Vector aNEGroupTypeDisplayNames = getNEGroupTypeDisplayNames();
		if (aNEGroupTypeDisplayNames == null) {
			return null;
		}
		int index = aNEGroupTypeDisplayNames.indexOf(aDisplayName);
		if (index == -1) {
			return null;
		}
		return (String) aNEGroupTypes.elementAt(index);
	}

	/**
	 * The reverse of getNEGroupTypeByDisplayName, but an unknown type gives "" rather than null.
	 */
	public String getNEGroupDisplayNameByType(String type) {
		Vector aNEGroupTypes = getNEGroupTypes();
		Vector aNEGroupTypeDisplayNames = getNEGroupTypeDisplayNames();
		if (aNEGroupTypes == null) {
			return "";
		}
		int index = aNEGroupTypes.indexOf(type);
		if (index == -1) {
			return "";
		}
		return (String) aNEGroupTypeDisplayNames.elementAt(index);
	}

	/**
	 * One NE type's property schema: keys in insertion order, a need-input flag packed with an
	 * optional data type, enum values, defaults, labels, protocol address keys and per-key
	 * options.
	 */
	public static class NEMetadata implements java.io.Serializable {

		public static String STR_SHOW_ON_CREATENE_DIALOG = "show_on_createne_dialog";

		private String neType;
		private Hashtable theKeys = null;

		public NEMetadata(String _neType) {
			neType = _neType;
			theKeys = new Hashtable();
		}

		private java.util.Vector theOrderingKeySet = new java.util.Vector();

		/**
		 * Stores bStr_NeedInput, or bStr_NeedInput + ":" + dataType, so addKey("ip", "true",
		 * "IPAddress") stores "true:IPAddress". The key is appended to the ordering list on every
		 * call, so adding it twice lists it twice while the table keeps only the last value. With
		 * a null dataType, bStr_NeedInput must be non-null, since Hashtable rejects null values.
		 */
		public void addKey(String key, String bStr_NeedInput, String dataType) {
			if (dataType == null) {
				theKeys.put(key, bStr_NeedInput);
			} else {
				theKeys.put(key, bStr_NeedInput + ":" + dataType);
			}
			theOrderingKeySet.addElement(key);
		}

		public java.util.Vector getKeys() {
			return theOrderingKeySet;
		}

		public java.util.Vector getEnumValues(String key) {
			Object theRet = key_enumValues.get(key);
			if (theRet == null) {
				return null;
			}
			return (java.util.Vector) theRet;
		}

		private java.util.Hashtable key_enumValues = new java.util.Hashtable();

		public void setKeyEnumValues(String propKey, java.util.Vector theVec) {
			key_enumValues.put(propKey, theVec);
		}

		private java.util.Hashtable defaultValue = new java.util.Hashtable();

		public void setDefaultValue(String propKey, String strval) {
			defaultValue.put(propKey, strval);
		}

		public String getDefaultValue(String propKey) {
			return (String) defaultValue.get(propKey);
		}

		private java.util.Vector protocolAddr = new java.util.Vector();

		/**
		 * Keeps protocol address keys unique, in the order they were first added.
		 */
		public void addProtocolAddrKey(String key) {
			if (!protocolAddr.contains(key)) {
				protocolAddr.addElement(key);
			}
			return;
		}

		public java.util.Vector getProtocolAddressKeys() {
			return protocolAddr;
		}

		private java.util.Properties propLabelInfo = new java.util.Properties();

		public void setLabel(String propKey, String labelOfKey) {
			propLabelInfo.setProperty(propKey, labelOfKey);
			return;
		}

		public String getLabel(String propKey) {
			return propLabelInfo.getProperty(propKey);
		}

		public String getNEType() {
			return neType;
		}

		private Hashtable theKeysAllowModifyInfo = new Hashtable();

		/**
		 * 
		 * @param keyName
		 * @return true,allowed;false,not allowed
		 */
		public boolean isKeyModifyAllow(String keyName) {
			// A missing entry means modification is allowed; only a stored value other than "true"
			// forbids it.
			String obj = (String) theKeysAllowModifyInfo.get(keyName);
			if (obj == null) {
				return true;
			}
			if (obj.equalsIgnoreCase("true")) {
				return true;
			}
			return false;
		}

		void addKeyAllowModificationInfo(String keyName, boolean isAllow) {
			theKeysAllowModifyInfo.put(keyName, String.valueOf(isAllow));
			return;
		}

		public boolean isKeyNeedInputForCreateNode(String keyName) {
			// stored values look like "needInput" or "needInput:dataType"
			String theVal = (String) theKeys.get(keyName);
			if (theVal == null) {
				return false;
			} else {
				theVal = theVal.toLowerCase();
				// The lower-cased value must start with "true", so "TRUE:int" gives true, while
				// "false:int" or "yes" gives false.
				if (theVal.indexOf("true") == 0) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Shares theKeysAllowModifyInfo with the per-key modify flags, using the key column + "_"
		 * + option; ("ip", "show_on_createne_dialog", "false") is stored under
		 * "ip_show_on_createne_dialog".
		 */
		void setGeneralConfigForOneColumn(String neColumnName, String keyName,
		        String val) {
			theKeysAllowModifyInfo.put(neColumnName + "_" + keyName, val);
		}
		
		/**
		 * Reads the composite key written by setGeneralConfigForOneColumn; only a stored "false"
		 * hides the column.
		 */
		public boolean isNeedShowOnCreateNEDialog(String neColumnName) {
			String val = (String) theKeysAllowModifyInfo.get(neColumnName + "_"
			        + STR_SHOW_ON_CREATENE_DIALOG);
			if (val == null) {
				return true; // default as true.
			}
			if (val.equalsIgnoreCase("false")) {
				return false;
			}
			return true;
		}
		
		/**
		 * Returns the text after the first colon: "true:IPAddress" gives "IPAddress", while "true"
		 * gives null. pos <= 0 also rejects a value that starts with a colon.
		 */
		public String getDataType(String keyName){
			String theVal = (String) theKeys.get(keyName);
			if (theVal == null) return null;
			int pos = theVal.indexOf(":");
			if(pos <=0) return null;
			return theVal.substring(pos+1);
		}
		/**
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			// Shows the ordered keys and the options table only, not enum values, defaults or
			// labels.
			String strRtn = "";
			strRtn = "[NEType]:" + neType + "[Properties]:" + getKeys()
			        + ",ExtraOptions:" + theKeysAllowModifyInfo;
			return strRtn;
		}
	}

	/**
	 * systemproperties is created in init; a missing key gives null.
	 */
	public String getSystemProperty(String key) {
		return systemproperties.getProperty(key);
	}

	public void setSystemProperty(String key, String value) {
		systemproperties.setProperty(key, value);
	}

	private Properties systemproperties = null;

	/**
	 * Returns the display name of the first entry whose name equals typeId. It falls back to
	 * typeId itself when the table is empty, nothing matches, or the matching entry has a null or
	 * empty display name.
	 */
	public String getUnmanagedNETypeLabel(String typeId) {
		if (theUnmanagedNETypes == null || theUnmanagedNETypes.size() == 0) {
			return typeId;
		}
		Enumeration en = theUnmanagedNETypes.elements();
		while (en != null) {
			if (!en.hasMoreElements()) {
				break;
			}
			UnManagedNEMetadata um = (UnManagedNEMetadata) en.nextElement();
			if (typeId.equals(um.name)) {
				if (um.displayName == null || um.displayName.equals("")) {
					break;
				} else {
					return um.displayName;
				}
			}
		}
		return typeId;
	}

	/**
	 * Inverse of getUnmanagedNETypeLabel: matches displayName and returns name, falling back to
	 * the label itself on the same conditions.
	 */
	public String getUnmanagedNETypeByLabel(String typeLabel) {
		if (theUnmanagedNETypes == null || theUnmanagedNETypes.size() == 0) {
			return typeLabel;
		}
		Enumeration en = theUnmanagedNETypes.elements();
		while (en != null) {
			if (!en.hasMoreElements()) {
				break;
			}
			UnManagedNEMetadata um = (UnManagedNEMetadata) en.nextElement();
			if (typeLabel.equals(um.displayName)) {
				if (um.name == null || um.name.equals("")) {
					break;
				} else {
					return um.name;
				}
			}
		}
		return typeLabel;
	}

	public void setCustMenuList(String custMenuClass) {
		if (!custMenuList.contains(custMenuClass)) {
			custMenuList.add(custMenuClass);
		}
	}

	public List getCustMenuList() {
		return custMenuList;
	}

	public String getImportNeActionClass() {
		return importNeActionClass;
	}

	public void setImportNeActionClass(String importActionClass) {
		this.importNeActionClass = importActionClass;
	}

	/**
	 * A type without its own entry gets importNeActionClass; with that set to "X" and no entry for
	 * "OLT", "OLT" yields "X". The result is null when neither is set.
	 */
	public String getTransNodeActionByType(String neType) {

		String action = (String) htType2TransNodeAction.get(neType);
		if (action == null) {
			action = importNeActionClass;
		}
		return action;
	}

	public void addTransNodeActionOfType(String neType, String transNodeAction) {
		htType2TransNodeAction.put(neType, transNodeAction);
	}
	
	/**
	 * Scalar options with defaults: info monitoring off, 200 monitor entries, lock interval 600,
	 * and alarm refresh of 5 per cycle with a cycle interval of 1000; the setters store values
	 * without range checks.
	 */
	private boolean isSupportInfoMonitor = false;
	public boolean isSupportInfoMonitor() {
		return isSupportInfoMonitor;
	}
	public void setSupportInfoMonitor(boolean supportInfoMonitor) {
		isSupportInfoMonitor = supportInfoMonitor;
	}
	private int maxMonitorInfoCount = 200; 
	public int getMaxMonitorInfoCount() {
		return maxMonitorInfoCount;
	}
	public void setMaxMonitorInfoCount(int maxMonitorInfoCount) {
		this.maxMonitorInfoCount = maxMonitorInfoCount;
	}
	
	private int lockInterval = 600;
	public int getLockInterval() {
		return lockInterval;
	}
	public void setLockInterval(int lockInterval) {
		this.lockInterval = lockInterval;
	}
	
	private int alarmRefreshCountEachCycle = 5;
	private int alarmRefreshCycleInterval = 1000;
	public int getAlarmRefreshCountEachCycle() {
		return alarmRefreshCountEachCycle;
	}
	public void setAlarmRefreshCountEachCycle(int alarmRefreshCountEachCycle) {
		this.alarmRefreshCountEachCycle = alarmRefreshCountEachCycle;
	}
	public int getAlarmRefreshCycleInterval() {
		return alarmRefreshCycleInterval;
	}
	public void setAlarmRefreshCycleInterval(int alarmRefreshCycleInterval) {
		this.alarmRefreshCycleInterval = alarmRefreshCycleInterval;
	}
	
	//for support delete multiple NEs
	private boolean isSupportDeleteMultipleNEs = false;
	public boolean isSupportDeleteMultipleNEs() {
		return isSupportDeleteMultipleNEs;
	}
	public void setSupportDeleteMultipleNEs(boolean supportDeleteMultipleNEs) {
		isSupportDeleteMultipleNEs = supportDeleteMultipleNEs;
	}
	
	private boolean isLinkLabelVisible = false;
	public boolean isLinkLabelVisible() {
		return isLinkLabelVisible;
	}
	public void setLinkLabelVisible(boolean isLinkLabelVisible) {
		this.isLinkLabelVisible = isLinkLabelVisible;
	}
	
	/**
	 * These class-name settings default to "" rather than null.
	 */
	private String ponTreeCompatorClass = "";
	public String getPonTreeCompatorClass() {
		return ponTreeCompatorClass;
	}
	public void setPonTreeCompatorClass(String ponTreeCompatorClass) {
		this.ponTreeCompatorClass = ponTreeCompatorClass;
	}
	public String onuLabelChangeResortClass = "";
	public String getOnuLabelChangeResortClass() {
		return onuLabelChangeResortClass;
	}
	public void setOnuLabelChangeResortClass(String onuLabelChangeResortClass) {
		this.onuLabelChangeResortClass = onuLabelChangeResortClass;
	}
	private List NEFindCustomAttributes = new ArrayList();
	public List getNEFindCustomAttributes() {
		return NEFindCustomAttributes;
	}
	/**
	 * Null attributes are ignored; duplicates are kept in insertion order.
	 */
	public void addNEFindCustomAttribute(NEFindCustomAttribute attribute) {
		if(attribute != null) {
			this.NEFindCustomAttributes.add(attribute);
		}
		
	}
	
	public static class NEFindCustomAttribute implements Serializable {
		public String name;
		public String label;
		
		/**
		 * Yields the label, which is null if it was never set.
		 */
		public String toString() {
			return this.label;
		}
	}
	
	public boolean isSupportOnuDiagram() {
		return supportOnuDiagram;
	}
	public void setSupportOnuDiagram(boolean support) {
		this.supportOnuDiagram = support;
	}
	private boolean supportOnuDiagram = false;
	public String getOnuViewProvider() {
		return sOnuViewProvider;
	}
	public void setOnuViewProvider(String provider) {
		this.sOnuViewProvider = provider;
	}
	private String sOnuViewProvider = "";
}
