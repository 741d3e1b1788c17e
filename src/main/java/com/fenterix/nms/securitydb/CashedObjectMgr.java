/*
 * Caches each user's privileges, role IDs, accessible MO names and domain IDs, keyed by user ID,
 * plus a table from each MO name in mo_modomain to its domain IDs. Call initService before any
 * refresh, since it sets the manager references that the refresh methods use and registers this
 * object as a listener. Refreshes come from refreshAll or from the run loop, which checks each
 * second for the flag that updateCaches sets and then purges stale MO rows and rebuilds both
 * caches. While a rebuild is running, or after one fails, the ready flags stay false and the
 * getters return null.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public class CashedObjectMgr implements SMListener, Serializable, Runnable {
    // used for logging
    static ULogger logger = ULoggerUtil.getLogger("SecurityManager");
    // The initial capacity of user hashtable
    static final int DEFAULT_USER_NUMBER = 35;
    /**
     * Created lazily by getInstance, but the constructor is public, so other instances can still
     * be created directly.
     */
    private static CashedObjectMgr m_theCasheMgr = null;
    /**
     * Maps a user ID string to that user's CashedUserObject; rebuilt by refreshAllUserObj.
     */
    private Hashtable m_cashedUserObj;
    /**
     * Maps an MO name to the int[] of domain IDs returned by getDomainIdByMO; sized for 5000
     * entries up front.
     */
    private Hashtable m_cashedMO;
    private Vector m_userList;
    // define the variables
    private AuthMgr theAuth = null;
    private SMMgr theSmmgr = null;
    private UsersMgr theUserMgr = null;
    private AuthorizationMgr theAuthMgr = null;
    private MODomainMgr theMODomainMgr = null;
    private SMListenerMgr theListenMgr = null;
    /**
     * These two flags gate the getters: a cache is handed out only after its last rebuild finished
     * with every step succeeding.
     */
    private boolean isCachedUserReady = false;
    private boolean isCashedMoReady = false;
    /**
     * Volatile because updateCaches sets it on a caller's thread while run reads and clears it on
     * the refresh thread.
     */
    private volatile boolean m_bNeedRunThread = false;

    /**
     * Only allocates the containers; the manager references stay null until initService is called.
     */
    public CashedObjectMgr() {
        m_cashedUserObj = new Hashtable(DEFAULT_USER_NUMBER);
        m_userList = new Vector(DEFAULT_USER_NUMBER);
        m_cashedMO = new Hashtable(5000);
    }

    /**
     * The manager references are taken from the two services first, so they are ready before this
     * object can receive listener callbacks. If registration fails, the stack trace is printed and
     * the object stays usable but unregistered.
     */
    public void initService(AuthMgr auth, SMMgr smmgr) throws RemoteException {
        theAuth = auth;
        theSmmgr = smmgr;
        theUserMgr = smmgr.getUsersMgrAPI();
        theAuthMgr = auth.getAuthorizationMgrAPI();
        theMODomainMgr = smmgr.getMODomainMgrAPI();
        theListenMgr = smmgr.getSMListenerMgrAPI();

        try {
            theListenMgr.registerListener(this);
            logger.info("Register to SMListener success!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the class so concurrent first calls cannot create two shared instances.
     */
    public static synchronized CashedObjectMgr getInstance() {

        if (m_theCasheMgr == null) {
            m_theCasheMgr = new CashedObjectMgr();
        }

        return m_theCasheMgr;
    }

    /**
     * Users are refreshed before MOs; each call locks this object separately, so a reader can see
     * the new user cache while the MO cache is still being rebuilt.
     */
    public void refreshAll() {
        refreshAllUserObj();
        refreshMoInfo();
    }

    public void update(SMEvent smEvent) {
        logger.info("Get one smevent : " + smEvent.getEventType());
        boolean bl = true;
        if (bl) return;
        int type = smEvent.getEventType();

        switch (type) {
            case 11:
            case 12:
            case 13:
                logger.info("Get event for user changed!");
                this.refreshAllUserObj();
                break;

            case 21:
            case 22:
            case 23:
                logger.info("Get event for USER_ROLE_Changed!");
                this.refreshAllUserObj();
                break;

            case 24:
            case 25:
            case 26:
                logger.info("Get event for role changed - domain or privileges");
                this.refreshAllUserObj();
                break;

            case 34:
            case 35:
            case 36:
                logger.info("Get event for MO change in Domain!");
                this.refreshAllUserObj();
                this.refreshMoInfo();
                break;

            case 37:
            case 38:
            case 39:
                logger.info("Get event for domain changed!");
                this.refreshMoInfo();

                break;

            default:
                break;
        }
    }

    /**
     * refresh all the cashed user's objects
     *
     */
    public synchronized void refreshAllUserObj() {
        Users[] users = null;
        Vector roleList = null;
        Vector nameList = null;
        Vector privileges = null;
        Vector domainList = null;
        long start = 0;
        long end = 0;
        Enumeration e = null;
        // Clearing the flag first makes getCashedUserObj return null for the whole rebuild.
        isCachedUserReady = false;
        start = System.currentTimeMillis();

        try {
            // If readUser throws, the list stays empty and the method returns with the flag still
            // false.
            m_userList.removeAllElements();
            users = theUserMgr.readUser(null);

            // A null users array is treated as no users.
            for (int i = 0; (users != null) && (i < users.length); i++) {
                logger.debug("*******Cached user name is :" +
                             users[i].getUserID());
                m_userList.addElement(users[i]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Refresh user name list error-" + ex.toString());
            isCachedUserReady = false;

            return;
        }

        // The map is cleared only after the user list was read; on an earlier failure the old
        // entries stay but are hidden by the flag.
        m_cashedUserObj.clear();
        e = m_userList.elements();

        while (e.hasMoreElements()) {
            roleList = new Vector();
            privileges = new Vector();
            nameList = new Vector();
            domainList = new Vector();

            Users user = (Users) e.nextElement();
            Role[] roles = null;

            // A failure for any single user ends the whole rebuild, leaving the map with only the
            // users processed before it and the flag false.
            try {
                roles = theUserMgr.readRoles(user);
            } catch (Exception e1) {
                e1.printStackTrace();
                isCachedUserReady = false;

                return;
            }

            for (int j = 0; (roles != null) && (j < roles.length); j++) {
                // Role IDs are stored boxed as Integer, e.g. a role with ID 3 becomes Integer 3.
                roleList.addElement(new Integer(roles[j].getID()));
            }

            try {
                privileges = theUserMgr.getPrivilegeList(user.getUserID());
            } catch (Exception e1) {
                e1.printStackTrace();
                isCachedUserReady = false;

                return;
            }

            try {
                nameList = theAuthMgr.getMONameList(user.getUserID());
            } catch (Exception e1) {
                e1.printStackTrace();
                logger.error("Get MO name list - exception error" +
                             e1.toString());
                isCachedUserReady = false;

                return;
            }

            try {
                domainList = theMODomainMgr.getDomainIdByUser(user.getUserID());
            } catch (Exception e1) {
                e1.printStackTrace();
                logger.error("Get domain list - Remote exception error" +
                             e1.toString());
                isCachedUserReady = false;

                return;
            }

            // The setters copy the privilege and role vectors, and an empty MO name list is stored
            // as null.
            CashedUserObject obj = new CashedUserObject();
            obj.setPrivileges(privileges);
            obj.setRoleList(roleList);
            obj.setMONameList(nameList);
            obj.setDomainList(domainList);
            this.setCashedUserObj(user.getUserID(), obj);
        }

        // Reached only when every user in the list was cached without an exception.
        isCachedUserReady = true;
        end = System.currentTimeMillis();
        logger.info("Cost time for cashed all user objects is :" + (end - start));
    }

    public void setCashedUserObj(String userName, CashedUserObject obj) {
        m_cashedUserObj.put(userName, obj);
    }

    /**
     * Returns null in two cases: the cache is not ready, or the user ID has no entry.
     */
    public CashedUserObject getCashedUserObj(String userName) {
        if (!isCachedUserReady) {
            return null;
        }

        if (!m_cashedUserObj.containsKey(userName)) {
            return null;
        } else {
            return (CashedUserObject) m_cashedUserObj.get(userName);
        }
    }

    /**
     * Lets callers switch the user cache on or off by hand, without a rebuild.
     */
    public synchronized void setCachedUserObjEnable(boolean canuse) {
        isCachedUserReady = canuse;
    }

    /**
     * refresh the MO info to cache list
     *
     */
    public synchronized void refreshMoInfo() {
        isCashedMoReady = false;
        m_cashedMO.clear();

        StringBuffer sql = new StringBuffer();
        sql.append("select name,MODOMAIN_ID from mo_modomain");

        CachedRowSet crs = null;

        try {
            crs = PooledRelationalAPI.executeQuery(sql.toString());

            // Only the name column is used. A name that appears in several rows is looked up again
            // and its entry overwritten.
            while (crs.next()) {
                String name = crs.getString(1);
                int[] ids = theMODomainMgr.getDomainIdByMO(name);
                m_cashedMO.put(name, ids);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isCashedMoReady = false;

            if (crs != null) {
                try {
                    crs.close();
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }

            }

            return;
        }

        // A failure to close the row set also leaves the flag false, even though the table is
        // complete.
        try {
            if (crs != null) {
                crs.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Close CachedRowSet error : " + ex.toString());
            isCashedMoReady = false;

            return;
        }

        isCashedMoReady = true;
    }

    /**
     * Returns the live table itself, so callers see later rebuilds and clears.
     */
    public Hashtable getCashedMoInfo() {
        if (!isCashedMoReady) {
            return null;
        }

        return m_cashedMO;
    }

    public synchronized void setCachedMOEnable(boolean canuse) {
        isCashedMoReady = canuse;
    }

    /**
     * Removes this object from the listener manager when it is garbage-collected; this needs
     * initService to have set theListenMgr.
     */
    protected void finalize() {
        try {
            theListenMgr.deregisterListener(this);
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * Only raises the flag; the refresh itself runs on whichever thread is executing run, within
     * about a second.
     */
    public void updateCaches() {
        m_bNeedRunThread = true;
    }

    /**
     * Delete the MO extension info and MO domain entries whose MO is no longer a managed object.
     *
     */
    private void onChangeDomain() {
        // Both deletes run in one transaction, removing extension-info and domain rows whose MO
        // name is no longer in managedobject. A SQL error is only printed.
        logger.info(
                "Excute clear the M0 info when receive the event of TOPO!");

        String[] sql = new String[2];
        sql[0] = "delete from ut_moextinfo where moname not in (select name from managedobject)";
        sql[1] =
                "delete from mo_modomain where name not in (select name from managedobject)";

        try {
            PooledRelationalAPI.executeTransaction(sql);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loops forever and is meant to run on its own thread; each pass checks the flag and then
     * sleeps for one second.
     */
    public void run() {
        while (true) {
            if (m_bNeedRunThread) {
                // The flag is cleared before the refresh starts, so a request raised during the
                // refresh runs another refresh on the next pass.
                m_bNeedRunThread = false;
                try {
                    logger.info(
                            "receive the topo event and refresh the cache!");
                    // The purge runs before the rebuilds, so refreshMoInfo reads mo_modomain
                    // without the removed MO names.
                    onChangeDomain();
                    refreshAllUserObj();
                    refreshMoInfo();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            try {
                Thread.currentThread();
                // An interruption is printed and the loop keeps going.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace(System.err);
            }
        }
    }
}
