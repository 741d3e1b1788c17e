/*
 * Equipment managed object whose attributes live in AbstractMO's per-class attribute array.
 * Setters pass values to AbstractMO.setAttribute, which converts or checks them against the type
 * configured for each name. Getters fall back to the unknown attribute when a name is unset or not
 * configured.
 */
package com.fenterix.nms.lite.momodel;

/**
 * The model of equipment class. All the subclass of equipment will inherit from
 * it so the class does not need to be abstract.
 * 
 */

public class Equipment extends AbstractMO
{

	public Equipment() {
		super();
	}

	/**
	 * State codes are stored as int attributes; an unset attribute reads back as -1, which matches
	 * none of these codes.
	 */
	public static final int POWER_ON = 1;
	public static final int POWER_OFF = 0;

	public static final int ADMINISTRATE_LOCK = 1;
	public static final int ADMINISTRATE_UNLOCK = 2;
	public static final int ADMINISTRATE_SHUTDOWN = 3;

	public static final int OPERATIONAL_ENABLE = 1;
	public static final int OPERATIONAL_DISABLE = 0;

	public static final int ALARMED = 1;
	public static final int NO_ALARM = 0;

	/**
	 * Keys looked up in the class's name type map; the n_ names are read as int and the s_ names
	 * as String below.
	 */
	public static final String n_EquipmentType = "equipmentType";
	public static final String s_UserLabel = "userLabel";
	public static final String s_HWVersion = "hWVersion";
	public static final String s_FWVersion = "fWVersion";
	public static final String s_SerialNumber = "serialNumber";
	public static final String n_PowerState = "powerState";
	public static final String n_AdministrateState = "administrateState";
	public static final String n_OperationalState = "operationalState";
	public static final String n_AlarmState = "alarmState";

	public int getEquipmentType() {
		return getAttribute(n_EquipmentType).toInt();
	}

	/**
	 * Wraps the int in an IntegerMOAttribute; if the name is configured with another type,
	 * AbstractMO throws IllegalArgumentException.
	 */
	public void setEqiupmentType(int aType) {
		setAttribute(n_EquipmentType, aType);
	}

	/**
	 * Returns an empty string when the label was never set, because the unknown attribute prints
	 * as empty.
	 */
	public String getUserLabel() {
		return getAttribute(s_UserLabel).toString();
	}

	/**
	 * A String goes through the Object overload, so it is parsed into the configured type, and a
	 * null label is ignored.
	 */
	public void setUserLabel(String aUserLabel) {
		setAttribute(s_UserLabel, aUserLabel);
	}

	public String geHWVersion() {
		return getAttribute(s_HWVersion).toString();

	}

	public void setHWVersion(String aHWVersion) {
		setAttribute(s_HWVersion, aHWVersion);
	}

	public String geFWVersion() {
		return getAttribute(s_FWVersion).toString();
	}

	public void setFWVersion(String aFWVersion) {
		setAttribute(s_FWVersion, aFWVersion);
	}

	public String getSerialNumber() {
		return getAttribute(s_SerialNumber).toString();
	}

	public void setSerialNumber(String aSerialNumber) {
		setAttribute(s_SerialNumber, aSerialNumber);
	}

	public int getPowerState() {
		return getAttribute(n_PowerState).toInt();
	}

	public void setPowerState(int aPowerState) {
		setAttribute(n_PowerState, aPowerState);
	}

	public int getAdministateState() {
		return getAttribute(n_AdministrateState).toInt();
	}

	public void setAdministateState(int aAdministateState) {
		setAttribute(n_AdministrateState, aAdministateState);
	}

	public int getOperationalState() {
		return getAttribute(n_OperationalState).toInt();
	}

	public void setOperationalState(int aOperationalState) {
		setAttribute(n_OperationalState, aOperationalState);
	}

	public int getAlarmState() {
		return getAttribute(n_AlarmState).toInt();
	}

	public void setAlarmState(int aAlarmState) {
		setAttribute(n_AlarmState, aAlarmState);
	}

	// Following is the action of equipment, doing nothing right now

	public void reset() {

	}

	public void powOn() {

	}

	public void powOff() {

	}

	public void lock() {

	}

	public void unLock() {

	}

	public void switchOver() {

	}

} // end of class
