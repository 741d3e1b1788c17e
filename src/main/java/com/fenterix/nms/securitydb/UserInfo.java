package com.fenterix.nms.securitydb;

import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.util.MathUtil;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Used for create, modify and read method of UsersMgr interface.
 */

public class UserInfo implements Serializable, SMConstant {

	/**
	 * Matches the default of theExpireDate, so a new UserInfo reports this value from
	 * getSetPwdExpireDays until setUserPwdExpireDate is called.
	 */
	public static final int PASSWORD_NEVER_EXPIRE_DAYS = -1;

	/**
	 * Only the first-login, view-alarm-count and three display flags start set. The one-session,
	 * superior, forced password change and need-ack bits stay clear because m_iProperty starts at
	 * 0. The order of these calls does not matter, since each changes one bit.
	 */
	public UserInfo() {
		//Initialize with default values
		setFirstLogin(true);
		setCanViewAlarmCount(true);
		setShowAlarmCountPanel(true);
		setShowNodeAlarmLamp(true);
		setShowGroupAlarmLamp(true);
	}

	public Users getUser() {
		return user;
	}

	public void setUser(Users user) {
		this.user = user;
	}

	public List getRoles() {
		return roles;
	}

	/**
	 * The list is kept by reference, not copied, so later changes by the caller show up here. Its
	 * elements must be Serializable for this object to cross RMI.
	 */
	public void setRoles(List roles) {
		this.roles = roles;
	}

	public List getIpAddresses() {
		return ipAddresses;
	}

	/**
	 * Kept by reference, as in setRoles.
	 */
	public void setIpAddresses(List ipAddresses) {
		this.ipAddresses = ipAddresses;
	}

	public List getAccessTimes() {
		return accessTimes;
	}

	/**
	 * Kept by reference, as in setRoles.
	 */
	public void setAccessTimes(List accessTimes) {
		this.accessTimes = accessTimes;
	}

	public void setUserPwdExpireDate(long aDate) {
		this.theExpireDate = aDate;
	}
	public long getUserPwdExpireDate(){
		return this.theExpireDate;
	}

	public int getUserSessionTime() {
		return sessionTime;
	}

	public void setUserSessionTime(int aTime) {
		this.sessionTime = aTime;
	}

	public int getUserTopoView() {
		return topoView;
	}

	public void setUserTopoView(int aTopoView) {
		this.topoView = aTopoView;
	}

	public String getUserEmail() {
		return email;
	}

	public void setUserEmail(String aEmail) {
		this.email = aEmail;
	}

	public String getUserAddress() {
		return address;
	}

	public void setUserAddress(String address) {
		this.address = address;
	}

	public String getUserPhone() {
		return phone;
	}

	public void setUserPhone(String phone) {
		this.phone = phone;
	}

	public String getUserCity(){
		return userCity;
	}

	public void setUserCity(String city) {
		this.userCity = city;
	}

	public String getUserState(){
		return this.userState;
	}

	public void setUserState(String state){
		this.userState = state;
	}

	public String getUserPostal(){
		return this.userPostal;
	}

	public void setUserPostal(String postal){
		this.userPostal = postal;
	}

	public void setUserProperty(int property) {
		this.m_iProperty = property;
	}

	public int getUserProperty() {
		return m_iProperty;
	}

	/**
	 * Set whether the current user must ack the alarms after this user logins.
	 */
	public void setNeedAckWhenLogin(boolean isNeedAck) {
		// This flag is kept in bit INDEX_BIT_IS_TELNET_AUTH (index 5). Like every flag setter
		// here, it reads the whole m_iProperty, changes one bit and writes the int back, so the
		// other flags keep their values.
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		if (isNeedAck) {
			pp.set(INDEX_BIT_IS_TELNET_AUTH);
		}
		else {
			pp.clear(INDEX_BIT_IS_TELNET_AUTH);
		}
		this.setUserProperty(MathUtil.convertBitsToInt(pp));
	}

	/**
	 * @see #setNeedAckWhenLogin
	 */
	public boolean isNeedAckWhenLogin() {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		return pp.get(INDEX_BIT_IS_TELNET_AUTH);
	}

	/**
	 * Set whether the alarm count can always be displayed in the lower left
	 * corner of Main Control Frame
	 */
	public void setShowAlarmCountPanel(boolean isShowAlarmCountPanel) {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		if (isShowAlarmCountPanel)
			pp.set(INDEX_BIT_SHOW_ALARMCOUNT_PANEL);
		else
			pp.clear(INDEX_BIT_SHOW_ALARMCOUNT_PANEL);
		this.setUserProperty(MathUtil.convertBitsToInt(pp));
	}

	/**
	 * @see #setShowAlarmCountPanel
	 */
	public boolean isShowAlarmCountPanel() {
		BitSet pp = MathUtil.convertIntToBits(getUserProperty());
		return pp.get(INDEX_BIT_SHOW_ALARMCOUNT_PANEL);
	}

	/**
	 * Set whether the lights of alarm status can always be displayed in
	 * the header of Main Control Frame
	 */
	public void setShowNodeAlarmLamp(boolean isShowNodeAlarmLamp) {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		if (isShowNodeAlarmLamp)
			pp.set(INDEX_BIT_SHOW_NODEALARM_LAMP);
		else
			pp.clear(INDEX_BIT_SHOW_NODEALARM_LAMP);
		this.setUserProperty(MathUtil.convertBitsToInt(pp));
	}

	/**
	 * @see #setShowNodeAlarmLamp
	 */
	public boolean isShowNodeAlarmLamp() {
		BitSet pp = MathUtil.convertIntToBits(getUserProperty());
		return pp.get(INDEX_BIT_SHOW_NODEALARM_LAMP);
	}

	/**
	 * Set whether the lights of group alarm status can always be displayed
	 * in the header of Main Control Frame
	 */
	public void setShowGroupAlarmLamp(boolean isShowGroupAlarmLamp) {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		if (isShowGroupAlarmLamp)
			pp.set(INDEX_BIT_SHOW_GROUPALARM_LAMP);
		else
			pp.clear(INDEX_BIT_SHOW_GROUPALARM_LAMP);
		this.setUserProperty(MathUtil.convertBitsToInt(pp));
	}

	/**
	 * @see #setShowGroupAlarmLamp
	 */
	public boolean isShowGroupAlarmLamp() {
		BitSet pp = MathUtil.convertIntToBits(getUserProperty());
		return pp.get(INDEX_BIT_SHOW_GROUPALARM_LAMP);
	}

	/**
	 * method setOnlyOneSessionForUser.
	 * @param isOnlyOne - boolean
	 */
	public void setOnlyOneSessionForUser(boolean isOnlyOne) {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		if (isOnlyOne)
			pp.set(INDEX_BIT_IS_ONLY_ONE_SESSION_PER_USER);
		else
			pp.clear(INDEX_BIT_IS_ONLY_ONE_SESSION_PER_USER);
		this.setUserProperty(MathUtil.convertBitsToInt(pp));
	}

	/**
	 * method isOnlyOneSessionForUser.
	 * @return boolean indicate
	 */
	public boolean isOnlyOneSessionForUser() {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		return pp.get(INDEX_BIT_IS_ONLY_ONE_SESSION_PER_USER);
	}

	/**
	 * method setCanViewAlarmCount.
	 * @param isCanViewAlarmCount - boolean
	 */
	public void setCanViewAlarmCount(boolean isCanViewAlarmCount) {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		if (isCanViewAlarmCount)
			pp.set(INDEX_BIT_IS_VIEW_ALARM_COUNT);
		else
			pp.clear(INDEX_BIT_IS_VIEW_ALARM_COUNT);
		this.setUserProperty(MathUtil.convertBitsToInt(pp));
	}

	/**
	 * method isCanViewAlarmCount.
	 * @return boolean
	 */
	public boolean isCanViewAlarmCount() {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		return pp.get(INDEX_BIT_IS_VIEW_ALARM_COUNT);
	}

	/**
	 * method setSuperior.
	 * @param isSuperior - boolean
	 */
	public void setSuperior(boolean isSuperior) {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		if (isSuperior)
			pp.set(INDEX_BIT_IS_SUPERIOR_USER);
		else
			pp.clear(INDEX_BIT_IS_SUPERIOR_USER);
		this.setUserProperty(MathUtil.convertBitsToInt(pp));
	}

	/**
	 * method isSuperior.
	 * @return boolean
	 */
	public boolean isSuperior() {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		return pp.get(INDEX_BIT_IS_SUPERIOR_USER);
	}

	/* Specify the password must be change when first login or not */
	public boolean isFirstLoginChangePassword() {
		// This is distinct from isFirstLogin: this method reads bit 3 and that one reads bit 4.
		// The constructor sets only bit 4.
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		return pp.get(INDEX_BIT_FORCE_CHECK_PWD_WHEN_FIRST_LOGIN);
	}

	/* Set whether the password must be changed when first login */
	public void setFirstLoginChangePassword(boolean isCheck) {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		if (isCheck)
			pp.set(INDEX_BIT_FORCE_CHECK_PWD_WHEN_FIRST_LOGIN);
		else
			pp.clear(INDEX_BIT_FORCE_CHECK_PWD_WHEN_FIRST_LOGIN);
		this.setUserProperty(MathUtil.convertBitsToInt(pp));
	}

	/* Whether this is the first login of the user */
	public boolean isFirstLogin() {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		return pp.get(INDEX_BIT_IS_FIRST_LOGIN);
	}

	/* Set whether this is the first login of the user */
	public void setFirstLogin(boolean isFirstLogin) {
		BitSet pp = MathUtil.convertIntToBits(this.getUserProperty());
		if (isFirstLogin)
			pp.set(INDEX_BIT_IS_FIRST_LOGIN);
		else
			pp.clear(INDEX_BIT_IS_FIRST_LOGIN);
		this.setUserProperty(MathUtil.convertBitsToInt(pp));
	}

	/**
	 * Return the password expiration days
	 */
	public int getSetPwdExpireDays() {
		// Reads the same field as getUserPwdExpireDate. The long is cast to int, so a value
		// outside the int range wraps. The default of -1 equals PASSWORD_NEVER_EXPIRE_DAYS.
		return (int) this.theExpireDate;
	}

	/**
	 * This converts the DB format of PWDSET column value in the format of "yyyy-MM-dd" into java.util.Date
	 * @param aStringDate this is the DB format of PWDSET column
	 * @return the java.util.Date converted from the String aStringDate
	 */
	private Date getPasswordSetDate(String aStringDate)
	{
		// Expects at least three numeric parts separated by '-'. Fewer parts throw
		// ArrayIndexOutOfBoundsException, non-digits throw NumberFormatException, and a null
		// argument throws NullPointerException.
		String [] datefmt = aStringDate.split("-");

		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, Integer.parseInt(datefmt[0]));
		// Calendar months are zero-based, so a stored month of 05 becomes 4, which is
		// Calendar.MAY. The default lenient Calendar rolls an out-of-range day forward, so day 31
		// in a 30-day month lands on the 1st of the next month.
		cal.set(Calendar.MONTH, Integer.parseInt(datefmt[1])-1);
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(datefmt[2]));

		cal.set(Calendar.HOUR, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);

		return cal.getTime();
	}

	/**
	 * User information.
	 */
	private Users user = null;
	/**
	 * Role.
	 */
	private List roles = null;
	/**
	 * IP address.
	 */
	private List ipAddresses = null;
	/**
	 * Access time.
	 */
	private List accessTimes = null;
	/**
	 * Session time.
	 */
	private int sessionTime = 120;
	/**
	 * Topology view.
	 */
	private int topoView = 1;
	/**
	 * E-Mail code.
	 */
	private String email = "";
	/** The address of user*/
	private String address = "";
	/** The phone of user */
	private String phone= "";
	/** Password expiration days */
	private long theExpireDate = -1;
	private String p2 = "";
	private String p3 = "";
	private String userCity = "";
	private String userState = "";
	private String userPostal = "";

	private int theLockInterval = -1;// Lock interval

	/**
	 * Packed boolean flags, one bit per INDEX_BIT_* constant. A value of 0 means every flag is
	 * false. setUserProperty replaces all flags at once.
	 */
	private int m_iProperty;
	
	/**
	 * All flag indexes share the one int m_iProperty, so each must be distinct and below 32.
	 * Indexes 6 to 8 are not used in this class. If an index changes after values have been stored
	 * or sent elsewhere, those values read back as a different flag.
	 */
	final int INDEX_BIT_IS_ONLY_ONE_SESSION_PER_USER = 0;
	final int INDEX_BIT_IS_VIEW_ALARM_COUNT = 1;
	final int INDEX_BIT_IS_SUPERIOR_USER = 2;
	final int INDEX_BIT_FORCE_CHECK_PWD_WHEN_FIRST_LOGIN = 3;
	final int INDEX_BIT_IS_FIRST_LOGIN = 4;
	final int INDEX_BIT_IS_TELNET_AUTH = 5;
	final int INDEX_BIT_SHOW_ALARMCOUNT_PANEL = 9;
	final int INDEX_BIT_SHOW_NODEALARM_LAMP = 10;
	final int INDEX_BIT_SHOW_GROUPALARM_LAMP = 11;
	public int getLockInterval(){
		return this.theLockInterval;
	}

	public void setLockInterval(final int aInterval){	
		this.theLockInterval = aInterval;
	}
}
