/*
 * Inventory record for an application module that adds name, version, HA mode and standby mode to
 * the base attributes. Each setter mirrors its value into totalProp. The value and key lists
 * append these four after the eight base entries, giving twelve positions that setValueList
 * consumes in that order.
 */
package com.fenterix.common.inventory.model;

public class AppModule extends AbstractMO  {
    private String name;
    private String version;
    private String HAMode;
    private String standbyMode;
    
    private String keyName = "name";
    private String keyVersion = "version";
    private String keyHAMode = "hamode";
    private String keyStandbyMode = "standbymode";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        firePropertiesChange(keyName,name);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
        firePropertiesChange(keyVersion,version);
    }

    public String getHAMode() {
        return HAMode;
    }

    public void setHAMode(String HAMode) {
        this.HAMode = HAMode;
        firePropertiesChange(keyHAMode,HAMode);
    }

    public String getStandbyMode() {
        return standbyMode;
    }

    public void setStandbyMode(String standbyMode) {
        this.standbyMode = standbyMode;
        firePropertiesChange(keyStandbyMode,standbyMode);
    }

    public String[] getValueList() {
        return new String[] {
                getDN(), getIndex(), getUserLabel(), getType(), getAdmState(), getAdditional(), getParentKey(), getMEID(),
                name, version,
                HAMode, standbyMode};
    }
    public String[] getPropKeyList() {
        return new String[] {
                "dn", "idx", "userlabel", "type", "admstate", "additional", "parentkey", "medn",
                keyName, keyVersion,
                keyHAMode, keyStandbyMode};
    }

    /**
     * Starts at position 8, after the eight base values. A null slot is skipped and the walk
     * moves on to the next field.
     */
    public int setValueList(String[] valueList) {
        // The base count is discarded; the fixed start of 8 below equals what the base always
        // returns.
        super.setValueList(valueList);
        int i = 8;
        if(valueList[i] !=null) firePropertiesChange(keyName,name = valueList[i]); i++;
        if(valueList[i] !=null) firePropertiesChange(keyVersion,version = valueList[i]); i++;
        if(valueList[i] !=null) firePropertiesChange(keyHAMode,HAMode = valueList[i]); i++;
        if(valueList[i] !=null) firePropertiesChange(keyStandbyMode,standbyMode = valueList[i]); i++;
        // For a twelve-element array this returns 12.
        return i;
    }
    
    
    public static final String viewName = "INV_APPMODULE";

	/**
	 * The base setter runs first. Any key other than the four module keys, base keys included, is
	 * then stored as given. For example, DN lands in totalProp under both dn (via setDN) and DN,
	 * while dn just overwrites its own entry.
	 */
	public void setValueList(String key, String value) {
		super.setValueList(key, value);
		if (key.equalsIgnoreCase(keyHAMode))
			setHAMode(value);
		else if (key.equalsIgnoreCase(keyName)) {
			setName(value);
		} else if (key.equalsIgnoreCase(keyStandbyMode)) {
			setStandbyMode(value);
		} else if (key.equalsIgnoreCase(keyVersion)) {
			setVersion(value);
		}
		else  firePropertiesChange(key,value);
	}
}
