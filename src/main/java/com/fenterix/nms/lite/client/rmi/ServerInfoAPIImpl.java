/*
 * Serves server information to remote clients as an RMI object, mostly by forwarding each call to
 * static readers for release, user and information-model data or to LiteContext. getString loads a
 * resource bundle once, using the server language and country, and caches it in a field for later
 * calls. mergerXMLFile turns one XML path into a per-EMS path for each EMS name known to the
 * plug-in registry and merges those files with the given one. shutDownServer checks the caller's
 * password and super-user status before it triggers a full shutdown.
 */
package com.fenterix.nms.lite.client.rmi;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.LiteMain;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.configfilereader.LiteUserInfoReader;
import com.fenterix.nms.lite.configfilereader.PlugIn_EMSRegistryReader;
import com.fenterix.nms.lite.util.xml.ULXMLNode;
import com.fenterix.nms.lite.util.xml.XMLFileMerger;
import com.fenterix.nms.util.SMAPIUtils;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Extending UnicastRemoteObject means constructing an instance exports it for remote calls, which
 * is why the constructor declares RemoteException.
 */
public class ServerInfoAPIImpl extends UnicastRemoteObject implements ServerInfoAPI {

    /**
     * Null until the first getString call, then reused, so its locale stays as it was at that
     * first call.
     */
    private ResourceBundle res;

    public ServerInfoAPIImpl() throws RemoteException {

    }

    /**
     * get a List of EMSName(String)
     * */
    public List getALLInstalledEmsNames() throws RemoteException {

        return LiteReleaseInfoReader.getAllEMSNames();

    }

    /**
     *
     * @param sEMSName the EMSName, if it be null, means all EMSName.
     * @return a List of METypes(String)
     */
    public List getEMSInstalledMETypes(String sEMSName) throws RemoteException {

        if (sEMSName == null) {

            return LiteReleaseInfoReader.getALLInstalledMETypes();

        } else {

            return LiteReleaseInfoReader.getEMSInstalledMETypes(sEMSName);

        }

    }

    /**
     * return the val for the key in resource file
     * */
    public String getString(String key) throws RemoteException {

        // Built from getServerLanguage and getServerCountry only on first use, so later calls skip
        // both reader lookups.
        if (res == null) {

            res = ResourceBundle.getBundle("com.fenterix.nms.lite.util.ResourceLite", new Locale(
                    getServerLanguage(), getServerCountry()));

        }
        String ret = null;
        // Any lookup failure returns the key itself, e.g. getString("title") yields "title" when
        // the bundle lacks it; a null key also lands here and returns null.
        try {
            ret = res.getString(key);

        } catch (Exception e) {
            System.err.println(e.getMessage());
            ret = key;

        }

        return ret;

    }

    /**
     * get current platform version
     */
    public String getPlatformVersion() throws RemoteException {

        return LiteReleaseInfoReader.getPlatformVersion();
    }

    /**
     * merge all the XmlFile.
     */
    public ULXMLNode mergerXMLFile(String xmlFileName) throws RemoteException {

        if (xmlFileName == null || xmlFileName.length() == 0) {
            return null;
        }

        String fileName = null;
        String dirName = null;
        // Both separator kinds are searched and the later one wins, so "conf\\a/menu.xml" splits
        // at the '/' into dirName "conf\\a/" and fileName "menu.xml".
        int index1 = xmlFileName.lastIndexOf('/');
        int index2 = xmlFileName.lastIndexOf('\\');
        int index = index1 > index2 ? index1 : index2;
        // With no separator the name is a bare file name and each child path is just emsName plus
        // separator plus that name.
        if (index == -1) {
            dirName = "";
            fileName = xmlFileName;
        } else {
            // dirName keeps its trailing separator so EMS names can be appended directly.
            dirName = xmlFileName.substring(0, index + 1);
            fileName = xmlFileName.substring(index + 1);
        }

        Vector childFileNames = new Vector(10);

        List ems = PlugIn_EMSRegistryReader.getAllEMSNames();

        for (int i = 0; i < ems.size(); i++) {
            String emsName = (String) ems.get(i);
            // For dirName "conf/", EMS name "emsA" and fileName "menu.xml" this gives
            // "conf/emsA/menu.xml" on a '/' platform; the EMS names come from the plug-in registry
            // reader rather than the release-info reader used elsewhere here.
            childFileNames.add(dirName + emsName + File.separator + fileName);
        }

        XMLFileMerger merger = new XMLFileMerger(LiteContext.getRootDir());
        // The original path is passed as the base and the per-EMS paths as children to merge into
        // it.
        Vector allRootNodes = merger.mergeXMLFile(xmlFileName, childFileNames, true);

        // A null or empty result returns null to the client; otherwise only the first root node is
        // returned and any others are dropped.
        if (allRootNodes == null || allRootNodes.size() == 0) {
            return null;
        } else {
            return (ULXMLNode) allRootNodes.get(0);
        }

    }

    /**
     * return the server rootDir.
     */
    public String getServerRootDir() throws RemoteException {
        return LiteContext.getRootDir();
    }

    public String getServerHost() throws RemoteException {

        return LiteContext.getServerHost();
    }

    public String getServerHttpPort() throws RemoteException {

        // The port is sent as a string, e.g. 8080 becomes "8080".
        return String.valueOf(LiteContext.getHttpPort());
    }

    public String getServerRMIPort() throws RemoteException {

        return String.valueOf(LiteContext.getRmiPort());
    }

    public String getServerLanguage() throws RemoteException {
        return LiteReleaseInfoReader.getServerLanguage();
    }

    public String getServerCountry() throws RemoteException {
        return LiteReleaseInfoReader.getServerCountry();
    }

    public String getProductVersion() throws RemoteException {
        return LiteReleaseInfoReader.getProductVersion();
    }

    public String getProductName() throws RemoteException {
        return LiteReleaseInfoReader.getProductName();
    }

    public boolean isLCTModel() throws RemoteException {
        return LiteReleaseInfoReader.isLCTModel();
    }

    public List getALLInstalledMETypes_includedHostedME() throws RemoteException {
        return LiteReleaseInfoReader.getALLInstalledMETypes_includedHostedME();
    }

    public List getALLInstalledMEInfo() throws RemoteException {
        return LiteReleaseInfoReader.getALLInstalledMEInfo();
    }

    public List getALLInstalledMETypes() throws RemoteException {
        return LiteReleaseInfoReader.getALLInstalledMETypes();
    }

    public List getAllValidConfDirs() throws RemoteException {
        return LiteReleaseInfoReader.getAllValidConfDirs();
    }

    public String getUserName() throws RemoteException {
        return LiteUserInfoReader.getUserName();

    }

    public String getCompanyName() throws RemoteException {
        return LiteUserInfoReader.getCompanyName();
    }

    public Hashtable getInfoModelConfigData() {
        return InformationModelConfigReader.getConfigData();
    }

    public List getGlobalInstalledTools() throws RemoteException {
        return LiteReleaseInfoReader.getGlobalInstalledTools();
    }

    public void shutDownServer(String userName, String password) throws RemoteException {
        // only an administrator whose password (encrypted, as at login) checks may shut it down
        try {
            // Because of short-circuit evaluation, isSuperUser runs only after the password check
            // passes; either check failing throws with the code string "10020".
            if (!SMAPIUtils.getAuthAPI().getAuthenticationMgrAPI().checkPassword(userName, password)
                    || !SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName)) {
                throw new RemoteException(String.valueOf(10020L));
            }
        } catch (SQLException e) {
            // A database error during either check is reported as code "10010", keeping the
            // SQLException as the cause.
            throw new RemoteException(String.valueOf(10010L), e);
        }
        // Reached only when both checks pass, so the log names a user who passed them before the
        // shutdown starts.
        System.err
                .println("ServerInfoAPIImpl.shutDownServer() called. Server will be shutdown by user:"
                        + userName);
        LiteMain.completeShutdown();
    }
}
