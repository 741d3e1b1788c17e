package com.fenterix.em.broadband.common.alarmsync.config;

import com.fenterix.em.broadband.common.alarmsync.syncMechanism.PollData;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidate;

import java.util.HashMap;

/**
 * <p>Description: this is the synchronization configuration object which corresponds
 * to the configuration items. the configuration items contains the DeviceType
 * which indicate the current configuration is for only one device type, but there
 * maybe many configurations for it. the node version range, the class to do the
 * synchronization determination, the class to excute the poll, and the
 * synchronization actions for different synchronization types.</p>
 *
 */

public class AlarmSyncConfig {

    /**
     * the device type which this configuration specied.
     * which indicate this object is for only one device type, but can not say that
     * there are only one object for one device type.
     */
    private String devType = null;

    /**
     * the minimum node version that this configuration has covered.
     */
    private String minNodeVersion;

    /**
     * the maximum node version that this configuration has covered.
     */
    private String maxNodeVersion;

    /**
     * this object indicate which object determine the synchronization
     */
    private SyncValidate syncValidate = null;

    /**
     * the object indicate how to excute the synchronization action, the key of the
     * hash map indicate which the synchronization type, and the value object
     * indicate which the action to excute for that type.  (String->SyncClassConf)
     */
    private HashMap syncActionMap = null;

    /**
     * this indicate the polling class.
     */
    private PollData pollData = null;

    /**
     * All fields start as null. ConfigReader.init fills one instance from each entry of the
     * resource file.
     */
    public AlarmSyncConfig() {
    }

    /**
     * get the device type this configuration object specifies.
     * @return String
     */
    public String getDevType() {
        return this.devType;
    }

    /**
     * set the device type that the configuration object specifies.
     * @param aDevType String
     */
    public void setDevType( String aDevType ) {
        this.devType = aDevType;
    }

    public PollData getPollData() {
        return this.pollData;
    }

    /**
     * Holds whatever object BBFMUtil.createObject built from the PollClass attribute.
     */
    public void setPollData( PollData aPollData ) {
        this.pollData = aPollData;
    }

    public SyncValidate getSyncValidate() {
        return this.syncValidate;
    }

    public void setSyncValidate( SyncValidate aSyncValidate ) {
        this.syncValidate = aSyncValidate;
    }

    /**
     * Keys are SyncType attribute strings and values are SyncClassConf objects. A repeated
     * SyncType keeps only the last entry.
     */
    public HashMap getSyncActionMap() {
        return this.syncActionMap;
    }

    public void setSyncActionMap( HashMap aSyncActionMap ) {
        this.syncActionMap = aSyncActionMap;
    }

    public String getMaxNodeVersion() {
        return maxNodeVersion;
    }

    /**
     * Null when the NodeVersion attribute has no "-". For "V1.0-V2.0", min is "V1.0" and max is
     * "V2.0".
     */
    public void setMaxNodeVersion( String aMaxNodeVersion ) {
        maxNodeVersion = aMaxNodeVersion;
    }

    /**
     * Versions are compared as plain strings in getSyncConfig, so "V10" sorts before "V9".
     */
    public String getMinNodeVersion() {
        return minNodeVersion;
    }

    public void setMinNodeVersion( String aMinNodeVersion ) {
        minNodeVersion = aMinNodeVersion;
    }

}
