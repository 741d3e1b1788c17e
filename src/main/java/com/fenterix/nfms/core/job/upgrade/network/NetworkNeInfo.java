package com.fenterix.nfms.core.job.upgrade.network;

/**
 * One network element's upgrade target. trueNetID is derived from networkID by the constructor and
 * setNetworkID, but setTrueNetID can later set it apart from networkID.
 */
public class NetworkNeInfo {
    /**
     * The network id of the Ne.
     */
    String networkID = null;
    /**
     * The true network id of the Ne.
     */
    String trueNetID = null;
    /**
     * The working mode of the Ne.
     */
    String mode = null;
    /**
     * The name of the Ne.
     */
    String neName = null;
    /**
     * The target type of the Ne.
     */
    String targetType = null;
    /**
     * The target version of the Ne.
     */
    String targetVersion = null;

	/**
	 * Default constructor.
	 */
	public NetworkNeInfo() {	
	}
            
    /**
     * Constructor with paras.
     * 
     * @param networkID The network id of the network element.
     * @param mode The working mode of the network element.
     * @param neName The name of the network element.
     * @param targetType The type of the network element.
     * @param targetVersion The target version which the network element needs to be upgraded to.
     */
    public NetworkNeInfo(String networkID, String mode, String neName,
            String targetType, String targetVersion) {
        this.networkID = networkID;
        // For example, networkID "12,3" gives trueNetID "12".
        this.trueNetID = parseTrueNetID(networkID);
        this.mode = mode;
        this.neName = neName;
        this.targetType = targetType;
        this.targetVersion = targetVersion;
    }

    public String getNetworkID() {
        return networkID;
    }

    /**
     * This recomputes trueNetID, so any value set earlier through setTrueNetID is replaced.
     */
    public void setNetworkID(String networkID) {
        this.networkID = networkID;
        this.trueNetID = parseTrueNetID(networkID);
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public String getTrueNetID() {
        return trueNetID;
    }

    public void setTrueNetID(String trueNetID) {
        this.trueNetID = trueNetID;
    }

    /**
     * Returns the text before the first comma, or the whole id if it has no comma. Null or empty
     * input gives "", never null.
     */
    public static String parseTrueNetID(String networkID) {
        if (networkID == null || networkID.length() == 0) {
            return "";
        }

        String[] ids = networkID.split(",");

        // get the first component of the network id. (true network id)
        return ids[0]; 
    }
}
