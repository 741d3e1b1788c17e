package com.fenterix.nms.securitydb;

/**
 * A License information provider class should implement the interface of the
 * class.
 * 
 */

public interface LicenseInf {

	/*
	 * The Min size of session
	 */
	public static final int MIN_SESSION_NUM = 0;

	/*
	 * the Max size of session.
	 */
	public static final int MAX_SESSION_NUM = 20;

	/**
	 *  license property name. expired time.
	 */
	public static final String EXPIRE_TIME = "expire";

	/**
	 * license property name. max session.
	 */
	public static final String SESSEION_NUM = "uncounted";
	
	/**
	 * EXPIRE_TIME, SESSEION_NUM and DEMO are license property names for hasLicense. The session
	 * constants bound the session count to 0..20.
	 */
	public static final String DEMO = "demo";

	/**
	 * get Max session number.
	 * 
	 * @return int
	 */
	public int getMaxSessionNum();

	/**
	 * get Expired time.
	 * 
	 * @return long
	 */
	public long getExpireTime();

	/**
	 * the license has this property or not.
	 * 
	 * @param sPropertyName
	 *            String
	 * @return boolean
	 */
	public boolean hasLicense(String sPropertyName);

}
