/*
 * Serializable record of one backup: its time, manual or automatic type, user, description,
 * directory, platform and product versions, client IP, and list of BackupItems. Fields start with
 * defaults, so a new instance is stamped with its creation time as a MANUAL backup by user "NMS",
 * with an empty description and an empty item list. getProperties turns the time, type and
 * description into display strings under the keys held in TIME, TYPE and DESCRIPTION.
 */
package com.fenterix.nms.databackup.common.model;

import com.fenterix.nms.databackup.common.MgProperties;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class BackupInfo
implements Serializable
{
	public BackupInfo()
	{
	}

	public void setTime(long lTime)
	{
		this.lTime = lTime;
	}

	public long getTime()
	{
		return this.lTime;
	}

	public void setType(String sType)
	{
		this.sType = sType;
	}

	public String getType()
	{
		return this.sType;
	}

	public void setUserName(String sUserName)
	{
		this.sUserName = sUserName;
	}

	public String getUserName()
	{
		return this.sUserName;
	}

	public void setBackupItems(List<BackupItem> lstBackupItem)
	{
		this.lstBackupItem = lstBackupItem;
	}

	public List<BackupItem> getBackupItems()
	{
		return this.lstBackupItem;
	}

	public void setDescription(String sDescription)
	{
		this.sDescription = sDescription;
	}

	public String getDescription()
	{
		return this.sDescription;
	}

	public void setDirectory(String sDirectory)
	{
		this.sDirectory = sDirectory;
	}

	public String getDirectory()
	{
		return this.sDirectory;
	}

	public void setPlatformVersion(String sPlatformVersion)
	{
		this.sPlatformVersion = sPlatformVersion;
	}

	public String getPlatformVersion()
	{
		return this.sPlatformVersion;
	}

	/**
	 * Stores the value that getProductVersion returns.
	 */
	public void setProducetVersion(String sProductVersion)
	{
		this.sProductVersion = sProductVersion;
	}

	public String getProductVersion()
	{
		return this.sProductVersion;
	}

	public void setClientIP(String sClientIP)
	{
		this.sClientIP = sClientIP;
	}

	public String getClientIP()
	{
		return this.sClientIP;
	}

	public Properties getProperties()
	{
		Properties props = new Properties();
		// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff in the JVM's time zone.
		props.put(TIME, new Timestamp(this.getTime()).toString());
		// The type goes through MgProperties, so "MANUAL" shows as its loaded label, or as
		// "MANUAL" itself when no label is loaded.
		props.put(TYPE, MgProperties.getResourceString(this.getType()));
		// Properties rejects null values, so a description set to null makes this line throw
		// NullPointerException. The field's default is an empty string.
		props.put(DESCRIPTION, this.getDescription());

		return props;
	}

	private long				lTime				= System.currentTimeMillis();

	private String				sType				= MANUAL_BACKUP;

	private String				sUserName			= DEFAULT_USER;

	private String				sDescription		= "";

	private List<BackupItem>	lstBackupItem		= new ArrayList<BackupItem>();

	private String				sClientIP;

	private String				sPlatformVersion;

	private String				sProductVersion;

	private String				sDirectory;

	private static final long	serialVersionUID	= -6942053624283069693L;

	public static final String AUTOMATIC_BACKUP	= "AUTOMATIC";
	
	public static final String MANUAL_BACKUP = "MANUAL";
	
	public static final String DEFAULT_USER = "NMS";
	
	/**
	 * These key names are non-final statics, so reassigning one changes the keys getProperties
	 * uses for every instance.
	 */
	public static String				TYPE				= "type";

	public static String				DESCRIPTION				= "discription";

	public static String				TIME				= "time";
}
