package com.fenterix.nms.securitydb;

import com.fenterix.nms.securitydb.util.SMConstant;

import java.io.Serializable;

/**
 * Class contains additional user information
 */
public class UserExtInfo implements Serializable, SMConstant {

	String userID = null;

	// No number format restriction
	int sessionTime;

	int topoView;

	// No validation
	String email;

	// No validation
	String address;

	// No validation
	String phone;

	int reserved;

	String reserved2;

	String reserved3;

	/**
	 * Only userID is left null; every other field gets a non-null default, so the string getters
	 * return "" until a setter stores something else.
	 */
	public UserExtInfo() {
		userID = null;
		// Both constructors start sessionTime at 120 and topoView at 0; change them together so
		// both ways of building an instance agree.
		sessionTime = 120;
		topoView = 0;
		email = "";
		address = "";
		phone = "";

		reserved = 0;
		reserved2 = "";
		reserved3 = "";
	}

	/**
	 * Same defaults as the no-argument constructor; userid is stored as given, null included.
	 */
	public UserExtInfo(String userid) {
		userID = userid;
		sessionTime = 120;
		topoView = 0;
		email = "";
		address = "";
		phone = "";

		reserved = 0;
		reserved2 = "";
		reserved3 = "";
	}

	/**
	 * Get user id
	 * 
	 * @return user id
	 */
	public String getUserId() {
		return userID;
	}

	/**
	 * Set user id
	 * 
	 * @param aUserId
	 *            user id
	 */
	public void setUserId(String aUserId) {
		userID = aUserId;
	}

	/**
	 * Get user session time
	 * 
	 * @return user session time
	 */
	public int getUserSessionTime() {
		return sessionTime;
	}

	/**
	 * Set user session time
	 * 
	 * @param time
	 *            user session time
	 */
	public void setUserSessionTime(int time) {
		sessionTime = time;
	}

	/**
	 * Get user topology view
	 * 
	 * @return user topology view
	 */
	public int getUserTopoView() {
		return topoView;
	}

	/**
	 * Set user topology view
	 * 
	 * @param view
	 *            user topology view
	 */
	public void setUserTopoView(int view) {
		topoView = view;
	}

	/**
	 * Get user email
	 * 
	 * @return user email
	 */
	public String getUserEmail() {
		return email;
	}

	/**
	 * Set user email
	 * 
	 * @param mail
	 *            user email
	 */
	public void setUserEmail(String mail) {
		email = mail;
	}

	/**
	 * Get user address
	 * 
	 * @return user address
	 */
	public String getUserAddress() {
		return address;
	}

	// No validation if too long

	/**
	 * Set user address
	 * 
	 * @param address
	 *            user address
	 */
	public void setUserAddress(String address) {
		this.address = address;
	}

	/**
	 * Get user phone
	 * 
	 * @return user phone
	 */
	public String getUserPhone() {
		return phone;
	}

	/**
	 * Set user phone
	 * 
	 * @param phone
	 *            user phone
	 */
	public void setUserPhone(String phone) {
		this.phone = phone;
	}
}
