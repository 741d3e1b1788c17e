/*
 * Inventory record for equipment that adds an object indicator, FPGA, hardware, software and
 * firmware versions, a serial number, two port counts and an install status to the base
 * attributes. The port counts are ints: the setters and loaders convert them to and from decimal
 * text, and text that fails to parse leaves 0 or the old value. The value and key lists append
 * nine entries after the base eight, giving seventeen positions that setValueList consumes in that
 * order.
 */
package com.fenterix.common.inventory.model;

public class Equipment extends AbstractMO {

	public static final String MODULE_OBJECT = "MODULE";
	public static final String BOARD_OBJECT = "BOARD";
    private String objectIndicator;
    private String FPGAVersion;
    private String HWVersion;
    private String SWVersion;
    private String FWVersion;
    private String SN;
    /**
     * Both counts default to 0 and are stored in totalProp as decimal text.
     */
    private int portsNum;
    private int sparePortsNum;
    private String installStatus;
    
    private String keyOjectIndicator="objectind";
    private String keyFPG="fpgaversion";
    private String keyHWVersion="hwversion";
    private String keySWVersion="swversion";
    private String keyFWVersion="fwversion";
    private String keySN="sn";
    private String keyPortsNum="portsnum";
    private String keySparePortsNum="spareportsnum";
    private String keyInstallStatus="installstatus";

    public String getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(String installStatus) {
        this.installStatus = installStatus;
        // String.valueOf turns a null status into the text "null". Unlike most setters, this one
        // therefore records an entry even for null.
        firePropertiesChange(keyInstallStatus,String.valueOf(installStatus));
    }

    public String getObjectIndicator() {
        return objectIndicator;
    }

    public void setObjectIndicator(String objectIndicator) {
        this.objectIndicator = objectIndicator;
        firePropertiesChange(keyOjectIndicator, objectIndicator);
    }

    public String getFPGAVersion() {
        return FPGAVersion;
    }

    public void setFPGAVersion(String FPGAVersion) {
        this.FPGAVersion = FPGAVersion;
        firePropertiesChange(keyFPG, FPGAVersion);

    }

    public String getHWVersion() {
        return HWVersion;
    }

    public void setHWVersion(String HWVersion) {
        this.HWVersion = HWVersion;
        firePropertiesChange(keyHWVersion, HWVersion);

    }

    public String getSWVersion() {
        return SWVersion;
    }

    public void setSWVersion(String SWVersion) {
        this.SWVersion = SWVersion;
        firePropertiesChange(keySWVersion, SWVersion);
    }

    public String getFWVersion() {
        return FWVersion;
    }

    public void setFWVersion(String FWVersion) {
        this.FWVersion = FWVersion;
        firePropertiesChange(keyFWVersion, FWVersion);

    }

    public int getPortsNum() {
        return portsNum;
    }

    public void setPortsNum(int portsNum) {
        this.portsNum = portsNum;
        firePropertiesChange(keyPortsNum,String.valueOf(portsNum));
    }
    public int getSparePortsNum() {
        return sparePortsNum;
    }

    public void setSparePortsNum(int sparePortsNum) {
        this.sparePortsNum = sparePortsNum;
        firePropertiesChange(keySparePortsNum,String.valueOf(sparePortsNum));
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
        firePropertiesChange(keySN, SN);
    }

    /**
     * The last three slots are never null: the counts appear as text such as "0", and an unset
     * status appears as "null". Feeding this array back to setValueList sets installStatus to the
     * text "null".
     */
    public String[] getValueList() {
        return new String[] {
                getDN(), getIndex(), getUserLabel(), getType(), getAdmState(), getAdditional(), getParentKey(), getMEID(),
                objectIndicator, FPGAVersion,
                HWVersion, SWVersion,FWVersion,SN, String.valueOf(portsNum), String.valueOf(sparePortsNum), String.valueOf(installStatus)};
    }
    public String[] getPropKeyList() {
        return new String[] {
                "dn", "idx", "userlabel", "type", "admstate", "additional", "parentkey", "medn",
                keyOjectIndicator, keyFPG,
                keyHWVersion, keySWVersion,keyFWVersion,keySN, keyPortsNum, keySparePortsNum, keyInstallStatus};
    }
    
    public int setValueList(String[] valueList) {
        // Starts at the count the base returns, which is 8.
        int i = super.setValueList(valueList);
        if(valueList[i] !=null) firePropertiesChange(keyOjectIndicator,objectIndicator = valueList[i++]); else i++;
        if(valueList[i] !=null) firePropertiesChange(keyFPG,FPGAVersion = valueList[i++]); else i++;
        if(valueList[i] !=null) firePropertiesChange(keyHWVersion,HWVersion = valueList[i++]); else i++;
        if(valueList[i] !=null) firePropertiesChange(keySWVersion,SWVersion = valueList[i++]); else i++;
        if(valueList[i] !=null) firePropertiesChange(keyFWVersion,FWVersion = valueList[i++]); else i++;
        if(valueList[i] !=null) firePropertiesChange(keySN,SN = valueList[i++]); else i++;
        // i is incremented while the argument is evaluated, before parseInt can throw, so a bad
        // number still moves the walk on. For example, "12" sets portsNum to 12 and records "12",
        // while "x" sets it to 0 and records nothing.
        if(valueList[i] !=null) try {
            firePropertiesChange(keyPortsNum,String.valueOf(portsNum = Integer.parseInt(valueList[i++])));
        } catch (Exception e) {
            portsNum = 0;
        } else i++;
        if(valueList[i] !=null) try {
            firePropertiesChange(keySparePortsNum,String.valueOf(sparePortsNum = Integer.parseInt(valueList[i++])));
        } catch (Exception e) {
            sparePortsNum = 0;
        } else i++;
        if(valueList[i] !=null) try {
            firePropertiesChange(keyInstallStatus,String.valueOf(installStatus = valueList[i++]));
        } catch (Exception e) {
            installStatus = "0";
        } else i++;
        // Returns 17 for a seventeen-element array.
        return i;
    }
    public static final String viewName = "INV_EQUIPMENT";
	/**
	 * A null key throws from the base call, outside the try. A non-numeric or null port count
	 * makes parseInt throw before the setter runs; the exception is printed and the field keeps
	 * its value. Keys not matched here, base keys included, are also stored as given.
	 */
	public void setValueList(String key, String value) {
		super.setValueList(key, value);
		try {
			if (key.equalsIgnoreCase(keyFPG))
				setFPGAVersion(value);
			else if (key.equalsIgnoreCase(keyFWVersion)) {
				setFWVersion(value);
			} else if (key.equalsIgnoreCase(keyHWVersion)) {
				setHWVersion(value);
			} else if (key.equalsIgnoreCase(keyInstallStatus)) {
				setInstallStatus(value);
			} else if (key.equalsIgnoreCase(keyOjectIndicator)) {
				setObjectIndicator(value);
			} else if (key.equalsIgnoreCase(keyPortsNum)) {
				setPortsNum(Integer.parseInt(value));
			} else if (key.equalsIgnoreCase(keySN)) {
				setSN(value);
			} else if (key.equalsIgnoreCase(keySparePortsNum)) {
				setSparePortsNum(Integer.parseInt(value));
			} else if (key.equalsIgnoreCase(keySWVersion)) {
				setSWVersion(value);
			}
			else  firePropertiesChange(key,value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
