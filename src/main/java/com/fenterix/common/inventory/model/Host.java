/*
 * Models a host as string attributes layered on AbstractMO, firing a property-change event for
 * each field it sets. getValueList and getPropKeyList give 18 parallel slots: the first eight come
 * from inherited getters and the last ten from this class. setValueList(String[]) lets the base
 * class consume the leading slots, then reads the host's ten starting at the index it returns.
 * setValueList(key, value) routes a single named value to a setter, and the key* fields are the
 * event names used by both loaders.
 */
package com.fenterix.common.inventory.model;

public class Host extends AbstractMO{

    /**
     * All host attributes are plain strings; none is parsed, converted or range-checked in this
     * class.
     */
    private String name;

    private String ipList;

    private String OSName;

    private String OSRelease;

    private String OSVersion;

    private String platform;

    private String CPUNum;

    private String memoryCapacity;

    private String diskCapacity;

    private String location;

    public Host(){
        super();
    }

    /**
     * These strings, not the getPropKeyList names, are what setValueList(key, value) compares
     * against and what the events carry; for instance keyOSName is "os" and keyPlatform is
     * "pftype".
     */
    private String keyName = "name";

    private String keyIpList = "iplist";

    private String keyOSName = "os";

    private String keyOSRelease = "osrelease";

    private String keyOSVersion = "osversion";

    private String keyPlatform = "pftype";

    private String keyCPUNum = "cpunum";

    private String keyMemoryCapacity = "memorycapacity";

    private String keyDiskCapacity = "diskcapacity";

    private String keyLocation = "location";

    public String getName() {
        return name;
    }

    /**
     * Setters assign before firing, so listeners read the new value; null is stored and announced
     * too.
     */
    public void setName(String name) {
        this.name = name;
        firePropertiesChange(keyName, this.name);
    }

    public String getIpList() {
        return ipList;
    }

    public void setIpList(String ipList) {
        this.ipList = ipList;
        firePropertiesChange(keyIpList, this.ipList);
    }

    public String getOSName() {
        return OSName;
    }

    public void setOSName(String OSName) {
        this.OSName = OSName;
        firePropertiesChange(keyOSName, OSName);
    }

    public String getOSRelease() {
        return OSRelease;
    }

    public void setOSRelease(String OSRelease) {
        this.OSRelease = OSRelease;
        firePropertiesChange(keyOSRelease, OSRelease);
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
        firePropertiesChange(keyOSVersion, OSVersion);
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
        firePropertiesChange(keyPlatform, this.platform);
    }

    public String getCPUNum() {
        return CPUNum;
    }

    public void setCPUNum(String CPUNum) {
        this.CPUNum = CPUNum;
        firePropertiesChange(keyCPUNum, CPUNum);
    }

    public String getMemoryCapacity() {
        return memoryCapacity;
    }

    public void setMemoryCapacity(String memoryCapacity) {
        this.memoryCapacity = memoryCapacity;
        firePropertiesChange(keyMemoryCapacity, this.memoryCapacity);
    }

    public String getDiskCapacity() {
        return diskCapacity;
    }

    public void setDiskCapacity(String diskCapacity) {
        this.diskCapacity = diskCapacity;
        firePropertiesChange(keyDiskCapacity, this.diskCapacity);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        firePropertiesChange(keyLocation, this.location);
    }

    /**
     * Returns 18 slots. Indices 0 to 7 come from inherited getters (DN, index, user label, type,
     * admin state, additional, parent key, MEID), followed by the ten host fields from name at 8
     * to location at 17, paired index for index with getPropKeyList.
     */
    public String[] getValueList(){
        String values[] = new String[18];
        values[0] = getDN();
        values[1] = getIndex();
        values[2] = getUserLabel();
        values[3] = getType();
        values[4] = getAdmState();
        values[5] = getAdditional();
        values[6] = getParentKey();
        values[7] = getMEID();
        values[8] = name;
        values[9] = ipList;
        values[10] = OSName;
        values[11] = OSRelease;
        values[12] = OSVersion;
        values[13] = platform;
        values[14] = CPUNum;
        values[15] = memoryCapacity;
        values[16] = diskCapacity;
        values[17] = location;
        return values;
    }

    /**
     * A new array is built on each call, and keys[i] names values[i].
     */
    public String[] getPropKeyList(){
        String keys[] = new String[18];
        keys[0] = "dn";
        keys[1] = "idx";
        keys[2] = "userlabel";
        keys[3] = "type";
        keys[4] = "admstate";
        keys[5] = "additional";
        keys[6] = "parentkey";
        keys[7] = "medn";
        keys[8] = "name";
        keys[9] = "iplist";
        keys[10] = "osname";
        keys[11] = "osrelease";
        keys[12] = "osversion";
        keys[13] = "platform";
        keys[14] = "cpunum";
        keys[15] = "memorycapacity";
        keys[16] = "diskcapacity";
        keys[17] = "location";
        return keys;
    }

    /**
     * The base class reads its own leading slots and returns the next index, and the host fields
     * occupy the ten slots after it. If the base returns 8, slots 8 to 17 are read and 18 is
     * returned. The array must hold ten entries past the returned index.
     */
    public int setValueList(String valueList[]){
        int i = super.setValueList(valueList);
        // i is advanced before the null test, so a null slot is skipped without stalling and i - 1
        // addresses the slot just tested. A null leaves the field unchanged and fires no event.
        if(valueList[i++] != null){
            name = valueList[i - 1];
            firePropertiesChange(keyName, this.name);
        }
        if(valueList[i++] != null){
            ipList = valueList[i - 1];
            firePropertiesChange(keyIpList, this.ipList);
        }
        if(valueList[i++] != null){
            OSName = valueList[i - 1];
            firePropertiesChange(keyOSName, this.OSName);
        }
        if(valueList[i++] != null){
            OSRelease = valueList[i - 1];
            firePropertiesChange(keyOSRelease, this.OSRelease);
        }
        if(valueList[i++] != null){
            OSVersion = valueList[i - 1];
            firePropertiesChange(keyOSVersion, this.OSVersion);
        }
        if(valueList[i++] != null){
            platform = valueList[i - 1];
            firePropertiesChange(keyPlatform, this.platform);
        }
        if(valueList[i++] != null){
            CPUNum = valueList[i - 1];
            firePropertiesChange(keyCPUNum, this.CPUNum);
        }
        if(valueList[i++] != null){
            memoryCapacity = valueList[i - 1];
            firePropertiesChange(keyMemoryCapacity, this.memoryCapacity);
        }
        if(valueList[i++] != null){
            diskCapacity = valueList[i - 1];
            firePropertiesChange(keyDiskCapacity, this.diskCapacity);
        }
        if(valueList[i++] != null){
            location = valueList[i - 1];
            firePropertiesChange(keyLocation, this.location);
        }
        return i;
    }

    /**
     * The base class sees every key first. Afterwards, a case-insensitive match on a key* field
     * calls that setter; for example, "CPUNUM" reaches setCPUNum.
     */
    public void setValueList(String key,String value)
    {
        super.setValueList(key, value);
        if(key.equalsIgnoreCase(keyCPUNum))
        {
            setCPUNum(value);
        }else if(key.equalsIgnoreCase(keyDiskCapacity))
        {
            setDiskCapacity(value);
        }else if(key.equalsIgnoreCase(keyIpList))
        {
            setIpList(value);
        }else if(key.equalsIgnoreCase(keyLocation))
        {
            setLocation(value);
        }else if(key.equalsIgnoreCase(keyMemoryCapacity))
        {
            setMemoryCapacity(value);
        }else if(key.equalsIgnoreCase(keyName))
        {
            setName(value);
        }else if(key.equalsIgnoreCase(keyOSName))
        {
            setOSName(value);
        }else if(key.equalsIgnoreCase(keyOSRelease))
        {
            setOSRelease(value);
        }else if(key.equalsIgnoreCase(keyOSVersion))
        {
            setOSVersion(value);
        }else if(key.equalsIgnoreCase(keyPlatform))
        {
            setPlatform(value);
        }else{
            // A key matching no host field is still announced here with its raw name and value, so
            // an inherited key such as "dn" gets this event in addition to whatever the base class
            // did.
            firePropertiesChange(key, value);
        }
    }

    public static final String viewName = "INV_HOST";

}
