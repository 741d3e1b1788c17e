/*
 * Keeps a table of local alarm count listeners grouped by user, relays count updates to them from
 * the back end's AlarmCountAPI, and also acts as that API for local callers. On construction it
 * gets the back-end API and registers itself there as a listener under "root". The back end then
 * calls updateCount, which passes the same table to every local listener. Queries go to the
 * back-end API and return an empty Properties on failure, and refreshAPI rebuilds both the
 * listener table and the registration.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.nms.befe.BEFEContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class AlarmCountFE extends UnicastRemoteObject implements Serializable, AlarmCountAPI,
        AlarmCountListener, RefreshInterface {
    static String sLogFile = "logs/AlarmCountFE.txt";
    /**
     * Maps each user name to a Vector of AlarmCountListener; an entry is created on the user's
     * first registration and stays in the table even after its Vector becomes empty.
     */
    Hashtable userListeners = new Hashtable();
    AlarmCountAPI api = null;
    /**
     * Shared instance that getInstance creates on first use.
     */
    public static AlarmCountFE alarmConnt = null;

    public AlarmCountFE() throws RemoteException {
        userListeners = new Hashtable();
        getAPIfromBE();
        registerToBE();
    }

    /**
     * If the constructor throws, the error is logged and the field stays null, so this call
     * returns null and the next call tries again.
     */
    public static AlarmCountFE getInstance() {
        try {
            if (alarmConnt == null) {
                alarmConnt = new AlarmCountFE();
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "Exp in AlarmCountFE.getInstance(): "
                    + NMSUtil.getExceptionString(e));
        }
        return alarmConnt;
    }

    public void shutdown() {
        unRegisterToBE();
    }

    /**
     * If api is still null after the lookup, the NullPointerException from the call is caught and
     * logged like a remote failure, so a failed registration never reaches the caller.
     */
    public void registerToBE() {
        try {
            if (api == null) {
                getAPIfromBE();
            }
            api.registerForUpdate("root", this);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "registerToBE(), Exp:" + NMSUtil.getExceptionString(e));
        }
    }

    public void unRegisterToBE() {
        try {
            if (api == null) {
                getAPIfromBE();
            }
            api.unRegisterForUpdate("root", this);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "Exp in unregister to BE for alarm count:"
                    + NMSUtil.getExceptionString(e));
        }
    }

    /**
     * On the BE side this polls every 100 ms until FMManager publishes alarmCountApi, and it
     * blocks the caller for as long as that field stays null. On the FE side it makes a single
     * lookup through FaultFE.
     */
    public void getAPIfromBE() {
        try {
            if (BEFEContext.isBESide()) {
                while (FMManager.alarmCountApi == null) {
                    FMUtil.doWait(100L);
                }
                api = FMManager.alarmCountApi;
            } else {
                api = (AlarmCountAPI) FaultFE.getBEAPI("AlarmCountAPI");
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "Exp in getting BE AlarmCountAPI:"
                    + NMSUtil.getExceptionString(e));
        }

        if (api == null) {
            NmsLog.error(sLogFile, "Can't get AlarmCountAPI from BE finally!");
        }
    }

    /**
     * A listener registered twice is stored twice and receives each update twice.
     */
    public void registerForUpdate(String user, AlarmCountListener listen) throws RemoteException {
        NmsLog.debug(sLogFile, "ading one listner:" + userListeners.size());
        Vector v = (Vector) userListeners.get(user);
        if (v == null) {
            v = new Vector();
            userListeners.put(user, v);
        }
        v.addElement(listen);
    }

    /**
     * An unknown user is ignored, and removeElement drops only the first entry equal to the
     * listener.
     */
    public void unRegisterForUpdate(String user, AlarmCountListener listen)
            throws RemoteException {
        NmsLog.debug(sLogFile, "ading one listner:" + userListeners.size());
        Vector v = (Vector) userListeners.get(user);
        if (v == null) {
            return;
        }
        v.removeElement(listen);
    }

    /**
     * Each listener gets the same table. After a listener that threw is removed, i-- keeps the
     * index on the element that shifted into its slot: with listeners [a, b, c] and b failing, c
     * is still called at index 1.
     */
    public void fireUpdate(Hashtable prop) {
        NmsLog.debug(sLogFile, "fireUpadte(), listener size :" + userListeners.size());
        Enumeration e = userListeners.keys();
        while (e.hasMoreElements()) {
            String user = (String) e.nextElement();
            Vector v = (Vector) userListeners.get(user);
            for (int i = 0; i < v.size(); i++) {
                AlarmCountListener listen = (AlarmCountListener) v.elementAt(i);
                try {
                    listen.updateCount(prop);
                } catch (Exception ex) {
                    NmsLog.error(sLogFile, "Exception in firetUpdate(), "
                            + NMSUtil.getExceptionString(ex));
                    v.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Sums the Vector sizes across all users, so a listener registered under two users counts
     * twice.
     */
    public int getListenerSize() {
        int total = 0;
        Enumeration e = userListeners.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            Vector v = (Vector) userListeners.get(key);
            int i = v.size();
            total += i;
        }
        return total;
    }

    /**
     * Entry point for counts pushed by the back end after registerToBE.
     */
    public void updateCount(Hashtable prop) {
        fireUpdate(prop);
    }

    /**
     * When the lookup or the remote call fails, this returns an empty Properties, which is a
     * Hashtable, so callers get an empty table instead of an exception.
     */
    public Hashtable getAlarmCount(String user) throws RemoteException {
        try {
            if (api == null) {
                getAPIfromBE();
            }
            return api.getAlarmCount(user);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "getAlarmCount(),Exp: " + NMSUtil.getExceptionString(e));
            return new Properties();
        }
    }

    public Properties getNeAlarmCount(String neId) throws RemoteException {
        try {
            if (api == null) {
                getAPIfromBE();
            }
            return api.getNeAlarmCount(neId);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "getAlarmCount(),Exp: " + NMSUtil.getExceptionString(e));
            return new Properties();
        }
    }

    /**
     * Every local listener is dropped here, so clients that still want updates have to register
     * again; the new back-end reference then gets a fresh "root" registration.
     */
    public void refreshAPI() {
        userListeners = null;
        userListeners = new Hashtable();
        getAPIfromBE();
        registerToBE();
    }

}
