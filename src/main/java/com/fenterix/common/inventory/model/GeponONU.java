/*
 * Holds a GEPON ONU's attributes as strings on top of the AbstractMO base, and announces each
 * change through firePropertiesChange. Values move in and out in three ways: per-field getters and
 * setters; a positional pair, getValueList and setValueList, over a 19-slot array whose order
 * matches getPropKeyList; and a name-based setValueList(key, value) that routes one property name
 * to its setter. The key* fields supply the property names for every change event, so the setters
 * and the positional loader report the same names.
 */
package com.fenterix.common.inventory.model;

/**
 * this class is for inventory operation
 */
public class GeponONU extends AbstractMO{

    /**
     * The four index fields and every attribute below are plain strings that start as null;
     * nothing here parses them or checks their format or range.
     */
    String fIndex;

    String fChassisIndex;

    String fBoardIndex;

    String fPortIndex;

    String onuVersion;

    String onuMgmtIP;

    String voipSgnlIP;

    String voipMediaIP;

    String hardwareType;

    String hardwareVersion;

    String gemPortNumber;

    String tcountNumber;

    String ethernetUNINumber;

    String potsUNINumber;

    /**
     * Leaves every own field null until a setter or one of the setValueList methods fills it.
     */
    public GeponONU(){
        super();
    }

    /**
     * Property names passed to firePropertiesChange and compared, ignoring case, in
     * setValueList(key, value). Each one equals its field's name and its entry in getPropKeyList,
     * and the positional arrays and the name-based loader stay aligned only while these three
     * agree.
     */
    String keyFChassisIndex = "fChassisIndex";

    String keyFBoardIndex = "fBoardIndex";

    String keyFPortIndex = "fPortIndex";

    String keyFIndex = "fIndex";

    String keyOnuVersion = "onuVersion";

    String keyOnuMgmtIP = "onuMgmtIP";

    String keyVoipSgnlIP = "voipSgnlIP";

    String keyVoipMediaIP = "voipMediaIP";

    String keyHardwareType = "hardwareType";

    String keyHardwareVersion = "hardwareVersion";

    String keyGemPortNumber = "gemPortNumber";

    String keyTcountNumber = "tcountNumber";

    String keyEthernetUNINumber = "ethernetUNINumber";

    String keyPotsUNINumber = "potsUNINumber";

    public String getFIndex() {
        return fIndex;
    }

    /**
     * Each setter stores the value before firing, so a listener that calls the getter during the
     * event sees the new value; a null argument is stored and announced like any other.
     */
    public void setFIndex(String index) {
        fIndex = index;
        firePropertiesChange(keyFIndex, fIndex);
    }

    public String getFChassisIndex() {
        return fChassisIndex;
    }

    public void setFChassisIndex(String chassisIndex) {
        fChassisIndex = chassisIndex;
        firePropertiesChange(keyFChassisIndex, fChassisIndex);
    }

    public String getFBoardIndex() {
        return fBoardIndex;
    }

    public void setFBoardIndex(String boardIndex) {
        fBoardIndex = boardIndex;
        firePropertiesChange(keyFBoardIndex, fBoardIndex);
    }

    public String getFPortIndex() {
        return fPortIndex;
    }

    public void setFPortIndex(String portIndex) {
        fPortIndex = portIndex;
        firePropertiesChange(keyFPortIndex, fPortIndex);
    }

    public String getOnuVersion() {
        return onuVersion;
    }

    public void setOnuVersion(String onuVersion) {
        this.onuVersion = onuVersion;
        firePropertiesChange(keyOnuVersion, onuVersion);
    }

    public String getOnuMgmtIP() {
        return onuMgmtIP;
    }

    public void setOnuMgmtIP(String onuMgmtIP) {
        this.onuMgmtIP = onuMgmtIP;
        firePropertiesChange(keyOnuMgmtIP, onuMgmtIP);
    }

    public String getVoipSgnlIP() {
        return voipSgnlIP;
    }

    public void setVoipSgnlIP(String voipSgnlIP) {
        this.voipSgnlIP = voipSgnlIP;
        firePropertiesChange(keyVoipSgnlIP, voipSgnlIP);
    }

    public String getVoipMediaIP() {
        return voipMediaIP;
    }

    public void setVoipMediaIP(String voipMediaIP) {
        this.voipMediaIP = voipMediaIP;
        firePropertiesChange(keyVoipMediaIP, voipMediaIP);
    }

    public String getHardwareType() {
        return hardwareType;
    }

    public void setHardwareType(String hardwareType) {
        this.hardwareType = hardwareType;
        firePropertiesChange(keyHardwareType, hardwareType);
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
        firePropertiesChange(keyHardwareVersion, hardwareVersion);
    }

    public String getGemPortNumber() {
        return gemPortNumber;
    }

    public void setGemPortNumber(String gemPortNumber) {
        this.gemPortNumber = gemPortNumber;
        firePropertiesChange(keyGemPortNumber, gemPortNumber);
    }

    public String getTcountNumber() {
        return tcountNumber;
    }

    public void setTcountNumber(String tcountNumber) {
        this.tcountNumber = tcountNumber;
        firePropertiesChange(keyTcountNumber, tcountNumber);
    }

    public String getEthernetUNINumber() {
        return ethernetUNINumber;
    }

    public void setEthernetUNINumber(String ethernetUNINumber) {
        this.ethernetUNINumber = ethernetUNINumber;
        firePropertiesChange(keyEthernetUNINumber, ethernetUNINumber);
    }

    public String getPotsUNINumber() {
        return potsUNINumber;
    }

    public void setPotsUNINumber(String potsUNINumber) {
        this.potsUNINumber = potsUNINumber;
        firePropertiesChange(keyPotsUNINumber, potsUNINumber);
    }

    /**
     * Returns a fresh 19-slot snapshot. Slots 0 to 4 come from inherited getters (DN, MEID, group
     * label, parent key, user label), and slots 5 to 18 hold this class's fields. The order is the
     * one getPropKeyList names and setValueList(String[]) reads; for example, values[10] is
     * onuMgmtIP under key "onuMgmtIP".
     */
    public String[] getValueList(){
        String values[] = new String[19];
        values[0] = getDN();
        values[1] = getMEID();
        values[2] = getGroupLabel();
        values[3] = getParentKey();
        values[4] = getUserLabel();
        values[5] = fChassisIndex;
        values[6] = fBoardIndex;
        values[7] = fPortIndex;
        values[8] = fIndex;
        values[9] = onuVersion;
        values[10] = onuMgmtIP;       
        values[11] = voipSgnlIP;
        values[12] = voipMediaIP;
        values[13] = hardwareType;
        values[14] = hardwareVersion;
        values[15] = gemPortNumber;
        values[16] = tcountNumber;
        values[17] = ethernetUNINumber;
        values[18] = potsUNINumber;
        return values;
    }

    /**
     * Column names for getValueList, index for index: keys[i] names values[i]. A new array is
     * built on each call.
     */
    public String[] getPropKeyList(){
        String keys[] = new String[19];
        keys[0] = "dn";
        keys[1] = "medn";
        keys[2] = "grouplabel";
        keys[3] = "parentKey";
        keys[4] = "userlabel";
        keys[5] = "fChassisIndex";
        keys[6] = "fBoardIndex";
        keys[7] = "fPortIndex";
        keys[8] = "fIndex";
        keys[9] = "onuVersion";
        keys[10] = "onuMgmtIP";
        keys[11] = "voipSgnlIP";
        keys[12] = "voipMediaIP";
        keys[13] = "hardwareType";
        keys[14] = "hardwareVersion";
        keys[15] = "gemPortNumber";
        keys[16] = "tcountNumber";
        keys[17] = "ethernetUNINumber";
        keys[18] = "potsUNINumber";
        return keys;
    }

    /**
     * Reads exactly slots 0 to 18, so the array needs at least 19 entries or an
     * ArrayIndexOutOfBoundsException is thrown partway through. A non-null slot is assigned and
     * fired; a null slot keeps the current value and fires nothing. Both branches advance i once,
     * so for {dn, null, ...} DN is set, MEID is left untouched, and reading continues at slot 2.
     */
    public int setValueList(String valueList[]){
        int i = 0;
        if(valueList[i] != null){
            setDN(valueList[i++]);
        } else i++;
        if(valueList[i] != null){
            setMEID(valueList[i++]);
        } else i++;
        if(valueList[i] != null){
            setGroupLabel(valueList[i++]);
        } else i++;
        if(valueList[i] != null){
            setParentKey(valueList[i++]);
        } else i++;
        if(valueList[i] != null){
            setUserLabel(valueList[i++]);
        } else i++;
        // From here fields are assigned directly rather than through their setters, but each
        // assignment is followed by the same firePropertiesChange call, so listeners see what a
        // setter call would produce.
        if(valueList[i] != null){
            fChassisIndex = valueList[i++];
            firePropertiesChange(keyFChassisIndex, fChassisIndex);
        } else i++;
        if(valueList[i] != null){
            fBoardIndex = valueList[i++];
            firePropertiesChange(keyFBoardIndex, fBoardIndex);
        } else i++;
        if(valueList[i] != null){
            fPortIndex = valueList[i++];
            firePropertiesChange(keyFPortIndex, fPortIndex);
        } else i++;
        if(valueList[i] != null){
            fIndex = valueList[i++];
            firePropertiesChange(keyFIndex, fIndex);
        } else i++;
        if(valueList[i] != null){
            onuVersion = valueList[i++];
            firePropertiesChange(keyOnuVersion, onuVersion);
        } else i++;
        if(valueList[i] != null){
            onuMgmtIP = valueList[i++];
            firePropertiesChange(keyOnuMgmtIP, onuMgmtIP);
        } else i++;
        if(valueList[i] != null){
            voipSgnlIP = valueList[i++];
            firePropertiesChange(keyVoipSgnlIP, voipSgnlIP);
        } else i++;
        if(valueList[i] != null){
            voipMediaIP = valueList[i++];
            firePropertiesChange(keyVoipMediaIP, voipMediaIP);
        } else i++;
        if(valueList[i] != null){
            hardwareType = valueList[i++];
            firePropertiesChange(keyHardwareType, hardwareType);
        } else i++;
        if(valueList[i] != null){
            hardwareVersion = valueList[i++];
            firePropertiesChange(keyHardwareVersion, hardwareVersion);
        } else i++;
        if(valueList[i] != null){
            gemPortNumber = valueList[i++];
            firePropertiesChange(keyGemPortNumber, gemPortNumber);
        } else i++;
        if(valueList[i] != null){
            tcountNumber = valueList[i++];
            firePropertiesChange(keyTcountNumber, tcountNumber);
        } else i++;
        if(valueList[i] != null){
            ethernetUNINumber = valueList[i++];
            firePropertiesChange(keyEthernetUNINumber, ethernetUNINumber);
        } else i++;
        if(valueList[i] != null){
            potsUNINumber = valueList[i++];
            firePropertiesChange(keyPotsUNINumber, potsUNINumber);
        } else i++;



        // i is always 19 here, the first index past this class's data, whichever slots were null.
        return i;
    }

    /**
     * The base class handles the key first. The key is then compared case-insensitively with each
     * key* field, and a match calls that setter, so "ONUMGMTIP" reaches setOnuMgmtIP. A key
     * matching none of them, such as "dn", is left to the base class alone. key must be non-null
     * for the comparisons here.
     */
    public void setValueList(String key,String value)
    {
        super.setValueList(key, value);
        if(key.equalsIgnoreCase(keyFIndex))
        {
            setFIndex(value);
        }
        else if(key.equalsIgnoreCase(keyFChassisIndex))
        {
            setFChassisIndex(value);
        }
        else if(key.equalsIgnoreCase(keyFBoardIndex))
        {
            setFBoardIndex(value);
        }
        else if(key.equalsIgnoreCase(keyFPortIndex))
        {
            setFPortIndex(value);
        }
        else if(key.equalsIgnoreCase(keyOnuVersion))
        {
            setOnuVersion(value);
        }
        else if(key.equalsIgnoreCase(keyOnuMgmtIP))
        {
            setOnuMgmtIP(value);
        }
        else if(key.equalsIgnoreCase(keyVoipSgnlIP))
        {
            setVoipSgnlIP(value);
        }
        else if(key.equalsIgnoreCase(keyVoipMediaIP))
        {
            setVoipMediaIP(value);
        }
        else if(key.equalsIgnoreCase(keyHardwareType))
        {
            setHardwareType(value);
        }
        else if(key.equalsIgnoreCase(keyHardwareVersion))
        {
            setHardwareVersion(value);
        }
        else if(key.equalsIgnoreCase(keyGemPortNumber))
        {
            setGemPortNumber(value);
        }
        else if(key.equalsIgnoreCase(keyTcountNumber))
        {
            setTcountNumber(value);
        }
        else if(key.equalsIgnoreCase(keyEthernetUNINumber))
        {
            setEthernetUNINumber(value);
        }
        else if(key.equalsIgnoreCase(keyPotsUNINumber))
        {
            setPotsUNINumber(value);
        }
        
    }

    public static final String viewName = "INV_GEPONONU";
}
