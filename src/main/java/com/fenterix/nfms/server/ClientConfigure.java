/*
 * Builds a serializable snapshot of what the server configuration allows and what one user may do,
 * for the client to read through getters. The constructor reads the manual and auto attributes of
 * the Save, Backup and Upgrade children of the supported-features element. It then asks the
 * authorization manager about each of the three privileges. A feature counts as supported when
 * either of its modes is enabled.
 */
package com.fenterix.nfms.server;

import com.fenterix.nfms.conf.IConfiguration;
import com.fenterix.nms.securitydb.AuthorizationMgr;

import java.io.Serializable;

import org.jdom.Element;

public class ClientConfigure implements Serializable
{
    private boolean isManualSaveSupported = true;
    private boolean isAutoSaveSupported = true;
    private boolean isManualBackupSupported = true;
    private boolean isAutoBackupSupported = true;
    private boolean isManualUpgradeSupported = true;
    private boolean isAutoUpgradeSupported = true;
    private boolean isSaveAuthorized = true;
    private boolean isBackupAuthorized = true;
    private boolean isUpgradeAuthorized = true;
    private boolean isResetAuthorized = true;
    private boolean isResetSupported = true;
    public ClientConfigure(IConfiguration config, String user, AuthorizationMgr authMgr)
    {
        Element supportedFeautres = config.getSupportedFeatures();
        // getChild gives null when no such child exists, so the configuration must contain Save,
        // Backup and Upgrade elements or the attribute read below throws NullPointerException.
        Element supportedSave = supportedFeautres.getChild("Save");
        // Boolean.valueOf is true only for "true" in any case: manual="TRUE" gives true, while
        // manual="yes" or a missing attribute (null) gives false.
        this.isManualSaveSupported 
            = Boolean.valueOf(supportedSave.getAttributeValue("manual")).booleanValue();
        this.isAutoSaveSupported 
            = Boolean.valueOf(supportedSave.getAttributeValue("auto")).booleanValue();
        
        Element supportedBackup = supportedFeautres.getChild("Backup");
        this.isManualBackupSupported
            = Boolean.valueOf(supportedBackup.getAttributeValue("manual")).booleanValue();
        this.isAutoBackupSupported
            = Boolean.valueOf(supportedBackup.getAttributeValue("auto")).booleanValue();
        
        Element supportedUpgrade = supportedFeautres.getChild("Upgrade");
        this.isManualUpgradeSupported
            = Boolean.valueOf(supportedUpgrade.getAttributeValue("manual")).booleanValue();
        this.isAutoUpgradeSupported
            = Boolean.valueOf(supportedUpgrade.getAttributeValue("auto")).booleanValue();
        
        // The privilege constants from INfmsCoreService are passed as the page IDs that the
        // authorization manager checks.
        this.isSaveAuthorized = isAuthorized(authMgr, user, INfmsCoreService.PRIVILEGE_SAVE);
        this.isBackupAuthorized = isAuthorized(authMgr, user, INfmsCoreService.PRIVILEGE_BACKUP);
        this.isUpgradeAuthorized = isAuthorized(authMgr, user, INfmsCoreService.PRIVILEGE_UPGRADE);
    }
    /**
     * Any exception from the authorization manager is printed and treated as a denial, so
     * construction still completes.
     */
    private boolean isAuthorized(AuthorizationMgr authMgr, String user, String pageId)
    {
        try
        {
            return authMgr.isAuthorized(user, pageId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Either mode is enough: manual false with auto true returns true.
     */
    public boolean isSaveSupported()
    {
        return this.isManualSaveSupported || this.isAutoSaveSupported;
    }
    public boolean isManualSaveSupported()
    {
        return this.isManualSaveSupported;
    }
    public boolean isAutoSaveSupported()
    {
        return this.isAutoSaveSupported;
    }
    public boolean isSaveAuthorized() 
    {
        return this.isSaveAuthorized;
    }
    public boolean isBackupSupported()
    {
        return this.isManualBackupSupported || this.isAutoBackupSupported;
    }
    public boolean isManualBackupSupported()
    {
        return this.isManualBackupSupported;
    }
    public boolean isAutoBackupSupported()
    {
        return this.isAutoBackupSupported;
    }
    public boolean isBackupAuthorized() 
    {
        return this.isBackupAuthorized;
    }
    public boolean isUpgradeSupported()
    {
        return this.isManualUpgradeSupported || this.isAutoUpgradeSupported;
    }
    public boolean isManualUpgradeSupported()
    {
        return this.isManualUpgradeSupported;
    }
    public boolean isAutoUpgradeSupported()
    {
        return this.isAutoUpgradeSupported;
    }
    public boolean isUpgradeAuthorized() 
    {
        return this.isUpgradeAuthorized;
    }
    /**
     * True when the user holds at least one of the save, backup or upgrade privileges.
     */
    public boolean isAuthorized()
    {
        if (this.isSaveAuthorized || this.isBackupAuthorized || this.isUpgradeAuthorized) return true;
        return false;
    }
    public boolean isResetAuthorized()
    {
        return this.isResetAuthorized;
    }
    public boolean isResetSupported()
    {
        return this.isResetSupported;
    }
}

// End of File
