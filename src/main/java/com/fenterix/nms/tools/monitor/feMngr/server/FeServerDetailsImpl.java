/*
 * Serves a snapshot of the front-end server over RMI. getServerDetails fills a FeServer with host
 * identity, OS, mode, primary BE host, RMI port, logged-in user count, current time and product
 * name. Mode reads and writes go straight to BEFEContext, so setMode here changes what later
 * getMode and getServerDetails calls report. Failures are printed and swallowed, so callers may
 * get a partly filled object.
 */
package com.fenterix.nms.tools.monitor.feMngr.server;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.tools.monitor.feMngr.common.FeServer;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 *
 * Class providing the implementation to access the server method
 * specified in FeServerDetails.class
 *
 */
public class FeServerDetailsImpl extends UnicastRemoteObject implements FeServerDetails {

    /**
     * Returns the FE server details
     * @return the FE server detail as FeServer object
     */
    public FeServer getServerDetails() {
        FeServer feServer = new FeServer();
        String hostName = "";
        String hostAddr = "";
        try {
            InetAddress addr = InetAddress.getLocalHost();
            hostName = addr.getHostName();
            hostAddr = addr.getHostAddress();
            // The address from the local host lookup is replaced by LiteContext.getServerHost().
            // The InetAddress value survives only if that call throws, and both names stay empty
            // strings if getLocalHost itself fails.
            hostAddr = LiteContext.getServerHost();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The setters run in order inside one try, so an exception at any step leaves the later
        // fields unset while the earlier ones are kept.
        try {
            Properties prop = System.getProperties();
            feServer.setHost(hostAddr);
            feServer.setHostName(hostName);
            feServer.setOsType(prop.getProperty("os.name") + " " + prop.getProperty("os.version"));
            feServer.setMode(BEFEContext.getServerMode());
            feServer.setBeAddress(BEFEContext.getPrimaryBEHost());
            feServer.setRMIPort(String.valueOf(LiteContext.getRmiPort()));
            // A value of -1 here means the user count could not be read.
            feServer.setUsersLoggedOn(this.getNumberOfLoggedInUsers());
            feServer.setLocalTime(getLocalTime());
            feServer.setVersion(LiteReleaseInfoReader.getProductName());
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        return feServer;
    }

    /**
     * Returns the server mode
     * @return the server mode
     * @throws java.rmi.RemoteException
     */
    public String getMode() throws java.rmi.RemoteException {

        return BEFEContext.getServerMode();
    }

    /**
     * Set the mode for the FE server
     * @param newMode new mode for the FE server
     * @throws java.rmi.RemoteException
     */
    public void setMode(String newMode) throws java.rmi.RemoteException {
        BEFEContext.setServerMode(newMode);
    }

     /**
     * Returns the Server current Time.
     * @return the Server current time
     * @throws java.rmi.RemoteException
     */
    public String getLocalTime() throws java.rmi.RemoteException {
        Date date = new Date();
        return date.toString();
    }

    /**
     * Counts users as the size of the session list read through the SMMgr found in the local
     * registry. Returns -1 when no SMMgr is registered or when any step throws.
     */
    private int getNumberOfLoggedInUsers() {
        int noOfUsers = -1;
        try {
            SMMgr smMgr = (SMMgr) LiteContext.getLocalRepository().lookupObjectInRegistry("SMMgr");
            if (smMgr == null) {
                System.err.println("SMMgrFEImpl.theSMMgrAPI was not initialized");
                return noOfUsers;
            }
            SessionInfoManager siManager = smMgr.getSessionInfoManager();
            List sessList = siManager.readSessionInfos();
            noOfUsers = sessList.size();
        }
        catch (Exception exc)
        {
                exc.printStackTrace();
        }
        return noOfUsers;
    }



    public FeServerDetailsImpl() throws RemoteException {

    }


}
