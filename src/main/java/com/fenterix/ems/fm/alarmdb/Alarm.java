/*
 * Holds one alarm's fields as plain values, with -1 or null meaning unset, plus a separate map of
 * user properties. getProperties flattens the fixed fields into a Properties map, and
 * setProperties copies such a map back, so the two form a round trip for moving an alarm as string
 * pairs. setProperties applies only when the map's entity matches this alarm's, never assigns
 * entity itself, and parses numbers with helpers that turn bad text into -1. Every field is a
 * String, a primitive or a Properties, all of which serialize.
 */
package com.fenterix.ems.fm.alarmdb;

import java.io.Serializable;
import java.util.Properties;

/**
 * Alarm represents event information of an EMS entity
 */

public class Alarm implements Serializable {

	public static final String TABLE_NAME = "alarm";

	// primary key, uniquely identifies the event
	long id = -1;

	// identifier of the event
	String alarmId = null;

	// an instance of entity class, represents where the alarm is raised
	String entity = null;

	// entity's type
	String entityType = null;

	// instance of entityType
	String entityInstance = null;

	// represents probable cause of the alarm
	String probableCause = null;

	// represents sp reason of the alarm
	String specialReason = null;

	// extended alarm reason
	String addInfo = null;

	// ID of the NE where the alarm is raised
	String neId = null;

	// Name of the NE where the alarm is raised
	String neName = null;

	// NE type of the NE
	String neType = null;

	// label of the NE type
	String neTypeLable = null;

	// Network where the NE belongs to
	String network = null;

	// Domain the NE belongs to
	String domain = null;

	// MapName that contains the NE
	String mapName = null;

	// raised alarm source
	String source = null;

	// alarm category
	String category = null;

	// severity of this alarm
	int severity = -1;

	// previous severity of this alarm
	int previousSeverity = -1;

	// when this alarm is generated (beginning)
	long createTime = -1;

	// alarm description
	String message = null;

	// sequence number of the alarm
	int seqNo = -1;

	// the moment that the alarm is acknowledged
	long ackTime = -1;

	// who acknowledged this alarm, e.g. admin
	String ackUser = null;

	// help remark for the alarm
	String help = null;

	// additional text attached to the alarm
	String addText = null;

	// store user properties
	Properties userProp = null;
	
	// the root cause of this alarm
	String rootCause = null;

	/**
	 * Starts with an empty user map so that the key-based user property methods work without
	 * setup.
	 */
	public Alarm() {
		userProp = new Properties();
	}

	public void setId(long i) {
		id = i;
	}

	public long getId() {
		return id;
	}

	public void setAlarmId(String id) {
		alarmId = id;
	}

	public String getAlarmId() {
		return alarmId;
	}

	public void setEntity(String s) {
		entity = s;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntityType(String s) {
		entityType = s;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityInstance(String s) {
		entityInstance = s;
	}

	public String getEntityInstance() {
		return entityInstance;
	}

	public void setProbableCause(String s) {
		probableCause = s;
	}

	public String getProbableCause() {
		return probableCause;
	}

	public void setSpecialReason(String s) {
		specialReason = s;
	}

	public String getSpecialReason() {
		return specialReason;
	}

	public void setAddInfo(String s) {
		addInfo = s;
	}

	public String getAddInfo() {
		return addInfo;
	}

	public void setNeId(String s) {
		neId = s;
	}

	public String getNeId() {
		return neId;
	}

	public void setNeName(String s) {
		neName = s;
	}

	public String getNeName() {
		return neName;
	}

	public void setNeType(String s) {
		neType = s;
	}

	public String getNeType() {
		return neType;
	}

	public void setNeTypeLable(String s) {
		neTypeLable = s;
	}

	public String getNeTypeLable() {
		return neTypeLable;
	}

	public void setNetwork(String s) {
		network = s;
	}

	public String getNetwork() {
		return network;
	}

	public void setDomain(String s) {
		domain = s;
	}

	public String getDomain() {
		return domain;
	}

	public void setMapName(String s) {
		mapName = s;
	}

	public String getMapName() {
		return mapName;
	}

	public void setSource(String s) {
		source = s;
	}

	public String getSource() {
		return source;
	}

	public void setCategory(String s) {
		category = s;
	}

	public String getCategory() {
		return category;
	}

	public void setSeverity(int i) {
		severity = i;
	}

	public int getSeverity() {
		return severity;
	}

	public void setPreviousSeverity(int i) {
		previousSeverity = i;
	}

	public int getPreviousSeverity() {
		return previousSeverity;
	}

	public void setCreateTime(long l) {
		createTime = l;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setMessage(String mes) {
		message = mes;
	}

	public String getMessage() {
		return message;
	}

	public void setSeqNo(int i) {
		seqNo = i;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setAckTime(long t) {
		ackTime = t;
	}

	public long getAckTime() {
		return ackTime;
	}

	public void setAckUser(String user) {
		ackUser = user;
	}

	public String getAckUser() {
		return ackUser;
	}

	public void setHelp(String s) {
		help = s;
	}

	public String getHelp() {
		return help;
	}

	public void setAddText(String s) {
		addText = s;
	}

	public String getAddText() {
		return addText;
	}

	/**
	 * Copies every known key present in the map onto this alarm and leaves absent keys untouched;
	 * entity is never assigned, and user properties are not involved. Because it pairs with
	 * getProperties, the map from one alarm can be applied to another alarm with the same entity.
	 */
	public void setProperties(Properties prop) {
		String val = null;

		// Entities compare ignoring case: "NE1" accepts "ne1" and rejects "NE2", and a map without
		// entity always proceeds. If this alarm's entity is null while the map has one,
		// equalsIgnoreCase(null) is false and nothing is updated.
		if ((val = prop.getProperty("entity")) != null && !val.equalsIgnoreCase(entity))
			return; // can only update same instance

		// Unparsable text such as "abc" sets id to -1 rather than keeping the old value.
		if ((val = prop.getProperty("id")) != null)
			id = getLongValue(val);
		if ((val = prop.getProperty("alarmId")) != null)
			alarmId = val;
		if ((val = prop.getProperty("entityType")) != null)
			entityType = val;
		if ((val = prop.getProperty("entityInstance")) != null)
			entityInstance = val;
		if ((val = prop.getProperty("probableCause")) != null)
			probableCause = val;
		if ((val = prop.getProperty("specialReason")) != null)
			specialReason = val;
		if ((val = prop.getProperty("addInfo")) != null)
			addInfo = val;
		if ((val = prop.getProperty("neId")) != null)
			neId = val;
		if ((val = prop.getProperty("neName")) != null)
			neName = val;
		if ((val = prop.getProperty("neType")) != null)
			neType = val;
		if ((val = prop.getProperty("neTypeLable")) != null)
			neTypeLable = val;
		if ((val = prop.getProperty("network")) != null)
			network = val;
		if ((val = prop.getProperty("domain")) != null)
			domain = val;
		if ((val = prop.getProperty("mapName")) != null)
			mapName = val;
		if ((val = prop.getProperty("mapName")) != null)
			mapName = val;
		if ((val = prop.getProperty("source")) != null)
			source = val;
		if ((val = prop.getProperty("category")) != null)
			category = val;
		// "3" gives 3, while "major" gives -1 and overwrites any earlier severity.
		if ((val = prop.getProperty("severity")) != null)
			severity = getIntValue(val);
		if ((val = prop.getProperty("previousSeverity")) != null)
			previousSeverity = getIntValue(val);
		if ((val = prop.getProperty("createTime")) != null)
			createTime = getLongValue(val);
		if ((val = prop.getProperty("message")) != null)
			message = val;
		if ((val = prop.getProperty("seqNo")) != null)
			seqNo = getIntValue(val);
		if ((val = prop.getProperty("ackTime")) != null)
			ackTime = getLongValue(val);
		if ((val = prop.getProperty("ackUser")) != null)
			ackUser = val;
		if ((val = prop.getProperty("help")) != null)
			help = val;
		if ((val = prop.getProperty("addText")) != null)
			addText = val;
		if ((val = prop.getProperty("rootCause")) != null)
			rootCause = val;
	}

	/**
	 * Any parse failure, including overflow such as "99999999999", yields -1, which cannot be told
	 * apart from the unset default.
	 */
	private int getIntValue(String str) {
		int i = -1;
		try {
			i = Integer.parseInt(str);
		} catch (Exception e) {
		}
		return i;
	}

	/**
	 * Same rule as getIntValue but for long fields; "12x" gives -1.
	 */
	private long getLongValue(String str) {
		long l = -1;
		try {
			l = Long.parseLong(str);
		} catch (Exception e) {
		}
		return l;
	}

	/**
	 * String fields are added only when non-null, since Properties rejects null values, while
	 * numeric fields are always added, unset ones as "-1". Feeding the result to setProperties
	 * restores the same values; user properties are left out.
	 */
	public Properties getProperties() {
		Properties prop = new Properties();

		if (entity != null)
			prop.setProperty("entity", entity);
		// Written even at its default -1, so a receiving setProperties always overwrites its id.
		prop.setProperty("id", id + "");
		if (alarmId != null)
			prop.setProperty("alarmId", alarmId);
		if (entityType != null)
			prop.setProperty("entityType", entityType);
		if (entityInstance != null)
			prop.setProperty("entityInstance", entityInstance);
		if (probableCause != null)
			prop.setProperty("probableCause", probableCause);
		if (specialReason != null)
			prop.setProperty("specialReason", specialReason);
		if (addInfo != null)
			prop.setProperty("addInfo", addInfo);
		if (neId != null)
			prop.setProperty("neId", neId);
		if (neName != null)
			prop.setProperty("neName", neName);
		if (neType != null)
			prop.setProperty("neType", neType);
		if (neTypeLable != null)
			prop.setProperty("neTypeLable", neTypeLable);
		if (network != null)
			prop.setProperty("network", network);
		if (domain != null)
			prop.setProperty("domain", domain);
		if (mapName != null)
			prop.setProperty("mapName", mapName);
		if (source != null)
			prop.setProperty("source", source);
		if (category != null)
			prop.setProperty("category", category);
		prop.setProperty("severity", severity + "");
		prop.setProperty("previousSeverity", previousSeverity + "");
		prop.setProperty("createTime", createTime + "");
		if (message != null)
			prop.setProperty("message", message);
		prop.setProperty("seqNo", seqNo + "");
		prop.setProperty("ackTime", ackTime + "");
		if (ackUser != null)
			prop.setProperty("ackUser", ackUser);
		if (help != null)
			prop.setProperty("help", help);
		if (addText != null)
			prop.setProperty("addText", addText);
		if (rootCause != null)
			prop.setProperty("rootCause", rootCause);
		return prop;
	}

	/**
	 * Both key and value must be non-null, as Properties throws NullPointerException otherwise.
	 */
	public void setUserProperty(String key, String value) {
		userProp.setProperty(key, value);
	}

	public String getUserProperty(String key) {
		return userProp.getProperty(key);
	}

	/**
	 * Keeps the given map itself, so later changes by either side are shared; a null map makes the
	 * key-based methods throw NullPointerException.
	 */
	public void setUserProperty(Properties prop) {
		userProp = prop;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Properties getUserProperty() {
		return userProp;
	}

	/**
	 * A missing key leaves the map unchanged.
	 */
	public void removeUserProperty(String key) {
		if (userProp.containsKey(key))
			userProp.remove(key);
	}

	public String getRootCause() {
		return rootCause;
	}

	/**
	 * Also set by setProperties from the rootCause key, and exported by getProperties when
	 * non-null.
	 */
	public void setRootCause(String rootCause) {
		this.rootCause = rootCause;
	}
}
