/*
 * Keeps the server's table of user sessions keyed by session ID and runs a background checker that
 * removes sessions that idle too long, stop answering handshakes, or fall outside the user's
 * password and access-time rules. A caller gets an unregistered session from getNewSession, then
 * registers it with addSession, which enforces the licensed session limit. Lookups, client-ID
 * bindings and per-session settings all go through the same table. start launches a daemon thread
 * whose run loop sleeps for the check interval and then calls processExpires; stop ends it.
 * Mutating methods and the checker synchronize on this manager, and each removal path notifies the
 * listener before taking the entry out of the table.
 */
package com.fenterix.nms.securitydb.session;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.logdb.LoginLog;
import com.fenterix.nms.securitydb.AccessTime;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.securitydb.LicenseAdaptor;
import com.fenterix.nms.securitydb.SecurityParams;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.util.LogWriter;
import com.fenterix.nms.util.SMAPIUtils;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

// for multi-thread
public class UserSessionManagerBEImpl implements UserSessionManager, java.lang.Runnable
{
    // use the common logger interface
    static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    /**
     * Configuration file location, built from the product root directory when the class loads.
     */
    private static String profilePath = ULPureUtils.rootDir + "/conf/ngnms/SM/"
            + "UNMS_SM.conf";

    // the array of the sessions in session manager
    protected Hashtable m_sessions;

    // check interval for session checker thread, in seconds
    private int m_checkInterval;

    // The maximum active sessions in session manager
    // -1 if unlimited
    protected int m_maxActiveSessions;

    /**
     * Checker thread. It is null while stopped, so threadStart can tell whether one is already
     * running and threadStop knows which thread to join.
     */
    private Thread m_thread;

    // the session manager thread needs to be stopped and monitored.
    private boolean m_threadDone;

    private String m_threadName;

	protected boolean m_distributable;

	/**
	 * Idle limit, in minutes, copied into every session made by getNewSession. processExpires
	 * multiplies a session's value by 60 to compare it with idle seconds, and -1 on a session
	 * means it never expires.
	 */
	protected int m_maxDefaultInactiveInterval;

    /**
     * Receives removal and timeout notices. Every removal path calls it before deleting the table
     * entry, so it must be non-null by the time any session is removed.
     */
    private SessionChangeNotificationItf m_theSessionnotification = null;

    /** 是否需要进行健康检查 */
    private boolean m_isHealthCheck;

    /** 容许连接前后健康检查不成功的次数 */
    private int m_healthCheckFaliedTimes;

    /**
     * When false, processExpires skips both the idle-time and the access-time checks and never
     * calls expire on invalid sessions.
     */
    private boolean m_isTimeoutCheck;

    /**
     * Builds an empty table, obtains the notification interface from InfFactoryAPI, then loads
     * limits and intervals. The checker thread is not started here; start must be called before
     * any expiry happens.
     */
    public UserSessionManagerBEImpl() throws RemoteException
    {
        //use java.util.Hashtable for
        //auto synchronized
        m_sessions = new Hashtable();
        m_thread = null;
        m_threadDone = false;
        m_threadName = "UserSessionManager";

        // set the session changed notification interface.
        m_theSessionnotification = InfFactoryAPI.getInstance().getSessionNotifyClass();

        // Runs after the notification lookup. Any failure inside falls back to built-in defaults
        // rather than failing construction.
        initSessionParams();

        logger.info("UserSessionManagerBEImpl -- max session number is : " + m_maxActiveSessions);
        logger.info("UserSessionManagerBEImpl -- default session idle time : "
                + m_maxDefaultInactiveInterval);
        logger.info("UserSessionManagerBEImpl -- is allow timeout check : " + m_isTimeoutCheck);
        logger.info("UserSessionManagerBEImpl -- is allow handshake checking : " + m_isHealthCheck);
        logger.info("UserSessionManagerBEImpl -- allow handshake fail times : " +
                m_healthCheckFaliedTimes);
        logger.info("UserSessionManagerBEImpl -- session check thread period : " + m_checkInterval);
    }

    // init session parameters.
    private void initSessionParams()
    {
        // Reads limits from the shared SecurityParams. The two switch values count as on when
        // greater than zero, so 0 or a negative number turns them off.
        try
        {
            SecurityParams params = SMAPIUtils.getSecurityParams();
            m_maxActiveSessions = params.getSessionDefaultNumber();
            m_maxDefaultInactiveInterval = params.getSessionDefaultIdleTime();
            m_checkInterval = params.getSessionThreadCheckInterval();

            // handshake params.
            int iHealthCheck = params.getSessionAllowHandshakeWithTopo();
            if (iHealthCheck > 0)
                m_isHealthCheck = true;
            else
                m_isHealthCheck = false;

            m_healthCheckFaliedTimes = params.getSessionAllowHandshakeFailTimes();

            // for timeout check.
            int iTimeoutCheck = params.getSessionAllowTimeout();
            if (iTimeoutCheck > 0)
                m_isTimeoutCheck = true;
            else
                m_isTimeoutCheck = false;

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Fallback when the parameters cannot be read: 10 sessions, 120 idle minutes, a 20
            // second check period, handshake checking off with 3 allowed failures, and timeout
            // checking on.
            m_maxActiveSessions = 10;
            m_maxDefaultInactiveInterval = 120;
            m_checkInterval = 20;
            m_isHealthCheck = false;
            m_healthCheckFaliedTimes = 3;
            m_isTimeoutCheck = true;
        }
    }

    /**
     * Persists changed parameters through SMAPIUtils, so a new check interval is kept in the
     * shared settings.
     */
    private void setSessionParams(SecurityParams params)
    {
        SMAPIUtils.setSecurityParams(params);
    }

    /**
     * Binds a client ID to an existing session. It returns false and logs when the session ID is
     * unknown or null, since findSession returns null for both.
     */
    public boolean addClientInfo(String theSessionID, String clientID) throws RemoteException
    {
        logger.info("DEBUG--ClientInfo,theSessionID=" + theSessionID + ",clientID=" + clientID);
        UserSession us = findSession(theSessionID);
        if (us != null)
        {
            us.saveClientInfo(clientID);
            return true;
        }
        else
        {
            logger.info("Bind Fail:SessionID=" + theSessionID + ",clientID=" + clientID);
        }

        return false;
    }

    public void removeClientInfo(String theSessionID, String clientID) throws RemoteException
    {
        logger.info("DEBUG--delete a ClientInfo,theSessionID=" + theSessionID + ",clientID="
                + clientID);
        UserSession us = null;
        // With no session ID, scans every session's client table and stops at the first one
        // holding the client ID. Any other session holding the same ID keeps it.
        if (theSessionID == null)
        {
            Hashtable htAllSess = getSessions();
            Enumeration en = null;
            if (htAllSess != null)
                en = htAllSess.elements();
            while (en != null && en.hasMoreElements())
            {
                UserSession everySess = (UserSession) en.nextElement();
                if (everySess != null)
                {
                    Hashtable ht = everySess.getClientInfo();
                    if (ht != null)
                    {
                        if (ht.containsKey(clientID))
                        {
                            us = everySess;
                            break;
                        }
                    }
                }
            }
        }
        else
        {
            us = findSession(theSessionID);
        }
        // When nothing matches, the call does nothing.
        if (us != null)
            us.removeClientInfo(clientID);
    }

    /**
     * Returns the session's own client table, or null when the session is not registered.
     */
    public Hashtable getClientInfo(String theSessionID) throws RemoteException
    {
        UserSession us = findSession(theSessionID);
        if (us != null)
        {
            return us.getClientInfo();
        }

        return null;
    }

    /**
     * Registers a session built by getNewSession. The limit comes from LicenseAdaptor, not from
     * m_maxActiveSessions, and the user named root gets one slot beyond it. With a licensed
     * maximum of 5, a root login is accepted while the table holds up to 5 entries and anyone else
     * while it holds up to 4. With a maximum of -1, root would need fewer than 0 entries and the
     * second test needs a non-negative limit, so every login is refused.
     */
    public synchronized boolean addSession(UserSession theSession) throws RemoteException
    {
        if (theSession == null)
        {
            return false;
        }

        boolean result = false;
        // The session must be a UserSessionModel; the casts here and below fail otherwise.
        logger.debug("The session type is : " + ((UserSessionModel) theSession).getSessionType());
        logger.debug("The session mode is : " +
                ((UserSessionModel) theSession).getSessionStartMode());

        String username = theSession.getUserName().trim();
        try
        {
            int nMaxSessionNum = LicenseAdaptor.getInstance().getMaxSessionNum();
            if (((username.equalsIgnoreCase("root")) && m_sessions.size() < nMaxSessionNum + 1) ||
                    (nMaxSessionNum >= 0 && m_sessions.size() < nMaxSessionNum))
            {
                try
                {
                    // If the super-user lookup fails, the error is logged and the session is still
                    // registered, with the flag left as it was.
                    boolean isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI()
                            .isSuperUser(username);
                    ((UserSessionModel) theSession).setSuperUser(isSuperUser);
                }
                catch (Exception ex)
                {
                    logger.error("Error to put isSuperUser into session " + theSession, ex);
                }
                // Entries are keyed by session ID, so a second session with the same ID replaces
                // the first. A null ID makes Hashtable.put throw, and the outer catch turns that
                // into a RemoteException.
                m_sessions.put(theSession.getSessionID(), theSession);
                result = true;
            }
            else
            {
                result = false;
            }
            return result;
        }
        catch (Exception e)
        {
            // Any failure, including the licence lookup, reaches the caller only as a
            // RemoteException with no message or cause.
            e.printStackTrace();
            result = false;
            throw new RemoteException();
        }
    }

    /**
     * Manual removal. Unlike the timeout paths, it writes no login log and does not update the
     * user's last active time.
     */
    public synchronized void removeSession(UserSession theSession) throws RemoteException
    {
        if ((theSession == null) || (theSession.getSessionID() == null))
        {
            return;
        }
        logger.debug("Remove the session manually. Session ID is :" + theSession.getSessionID());

        System.err.println("Remove the session manually. Session ID is :" +
                theSession.getSessionID());

        // The listener is told while the entry is still in the table; the table removal follows.
        m_theSessionnotification.notifyRemoveSession(theSession.getSessionID());
        m_sessions.remove(theSession.getSessionID());
    }

    /**
     * Same as the UserSession overload but by ID. An unknown ID still produces a removal notice.
     */
    public synchronized void removeSession(String sessionID) throws RemoteException
    {
        if (sessionID == null)
        {
            return;
        }
        logger.debug("Remove the session manually. Session ID is :" + sessionID);
        System.err.println("Remove the session manually. Session ID is :" + sessionID);
        m_theSessionnotification.notifyRemoveSession(sessionID);
        m_sessions.remove(sessionID);
    }

    /**
     * Used when a session has idled too long or fails the access-time or password check. It
     * records the user's last active time and sends a timeout notice. It then writes a login log
     * entry with type code 2, covering login time to now with the client IP, and finally drops the
     * entry.
     */
    protected synchronized void removeSessionByTimeout(UserSession theSession) throws RemoteException
    {
        if ((theSession == null) || (theSession.getSessionID() == null))
        {
            return;
        }

        try
        {
            // A failure here is only printed, so the log entry and the removal still happen.
            SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().changeLastActiveTime(theSession.getUserName());
        }
        catch (Exception e)
        {
            System.err.println(e);
        }

        logger.debug("Remove the session by timeout. Session User name,Session ID is :" +
                theSession.getUserName() + "," + theSession.getSessionID());

        m_theSessionnotification.notifySessionTimeOut(theSession.getSessionID());

        LoginLog alog = new LoginLog(theSession.getUserName(), new Date(theSession.getLoginTime()), new Date(), 2);
        alog.setIPAddress(theSession.getClientIP());
        LogWriter.writeLoginLog(alog);

        m_sessions.remove(theSession.getSessionID());
    }

    /**
     * Counterpart of removeSessionByTimeout for sessions that exceeded the allowed handshake
     * failures. It logs with type code 4 but sends the same timeout notice. It is not synchronized
     * itself, but its caller in this class, processExpires, holds the manager lock.
     */
    protected void removeSessionByClientAbnormal(UserSession theSession)
    {
        if ((theSession == null) || (theSession.getSessionID() == null))
        {
            return;
        }

        try
        {
            SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().changeLastActiveTime(theSession.getUserName());
        }
        catch (Exception e)
        {
            System.err.println(e);
        }

        logger.debug("Remove the session by client abnormal. Session User name,Session ID is :" +
                theSession.getUserName() + "," + theSession.getSessionID());

        m_theSessionnotification.notifySessionTimeOut(theSession.getSessionID());

        LoginLog alog = new LoginLog(theSession.getUserName(), new Date(theSession.getLoginTime()), new Date(), 4);
        alog.setIPAddress(theSession.getClientIP());
        LogWriter.writeLoginLog(alog);

        m_sessions.remove(theSession.getSessionID());
    }

    /**
     * Refreshes the session's access time directly, without checking that the manager holds it.
     */
    public void access(UserSession session) throws RemoteException
    {
        session.access();
    }

    /**
     * Unknown or null IDs are ignored.
     */
    public void access(String id) throws RemoteException
    {
        UserSession session = findSession(id);
        if (session != null)
        {
            session.access();
        }
    }

    /**
     * A missing session counts as invalid; otherwise the session's own flag decides.
     */
    public boolean isValid(String id) throws RemoteException
    {
        UserSession session = findSession(id);
        if (session == null)
        {
            return false;
        }
        return session.isValid();
    }

    /**
     * Creates a fresh session but does not put it in the table; the caller registers it with
     * addSession, which is where the session limit is enforced. Before creating it, every session
     * whose isValid is false is removed through removeSession, so each one produces a removal
     * notice.
     */
    public synchronized UserSession getNewSession(String jsIdent) throws RemoteException
    {
        // scan all the sessions and kill the invalid sessions
		Enumeration elements = m_sessions.elements();
		// Removing while enumerating works here because Hashtable enumerations do not fail on
		// concurrent change. The lock on this manager keeps other synchronized removals out
		// meanwhile.
		while (elements.hasMoreElements())
        {
			UserSession uSess = (UserSession) elements.nextElement();
			if (!uSess.isValid())
            {
				logger.debug("This session is invalid and session is killed when getNewSession!");
				removeSession(uSess);
			}
		}

        UserSessionModel session = null;

        if (session == null)
        {
            session = new UserSessionModel(this);
        }
        session.setNew(true);
        session.setValid(true);
        // Login time and idle limit start from now and the manager default. The ID comes from
        // SessionIdGenerator, fed with the caller's category string.
        session.setLoginTime(System.currentTimeMillis());
        session.setMaxInactiveInterval(m_maxDefaultInactiveInterval);
        // to generate a session identifier
        session.setSessionID(SessionIdGenerator.getIdentifier(jsIdent));

		// set the session type
        session.setSessionType(UserSessionModel.SESSION_TYPE_DEFAULT);

		// set the startupmode
        session.setSessionStartMode(1);

        // set the server ip.
        String sServerIP = "";
        // Reports the address the RMI server advertises: the java.rmi.server.hostname property
        // resolved to an IP when it is set, otherwise the local host's address. A lookup failure
        // leaves the server IP empty.
        try
        {
            if (System.getProperty("java.rmi.server.hostname") != null)
            {
                sServerIP = System.getProperty("java.rmi.server.hostname");
                sServerIP = InetAddress.getByName(sServerIP).getHostAddress();
            }
            else
            {
                sServerIP = InetAddress.getLocalHost().getHostAddress();
            }
        }
        catch (Exception e)
        {
        }
        session.setServerIP(sServerIP);

        return (session);
    }

    /**
     * Returns null for a null or unknown ID. Hashtable.get would throw on a null key, hence the
     * explicit check.
     */
    public synchronized UserSession findSession(String id) throws RemoteException
    {
        if (id == null)
        {
            return null;
        }
        UserSession s = (UserSession) m_sessions.get(id);
        return (s);
    }

    /**
     * Copies the keys first, then fetches each value, all under the manager lock. The returned
     * array is a snapshot of the sessions registered at that moment.
     */
    public synchronized UserSession[] findSessions() throws RemoteException
    {
        Vector keys = new Vector();
        Enumeration ids = m_sessions.keys();
        while (ids.hasMoreElements())
        {
            String id = (String) ids.nextElement();
            keys.addElement(id);
        }
        UserSession[] results = new UserSession[keys.size()];
        for (int i = 0; i < results.length; i++)
        {
            String key = (String) keys.elementAt(i);
            results[i] = (UserSession) m_sessions.get(key);
        }
        return results;
    }

    public int getCheckInterval() throws RemoteException
    {
        return m_checkInterval;
    }

    /**
     * Checker loop: sleep for the check interval, then scan for expired sessions. Exceptions from
     * a pass are logged and the loop continues, so one bad session does not stop later checks.
     * Only threadStop, by setting m_threadDone, ends it.
     */
    public void run()
    {
        while (! m_threadDone)
        {
            try
            {
                threadSleep();

                processExpires();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();

                logger.error("UserSessionThread running error : " + ex.toString());
            }
        } // end while

    }

    /**
     * One pass over every session, under the manager lock, and sessions of type lct are skipped
     * entirely. Handshake checking, when on, applies to sessions whose start mode is not 3. Each
     * pass adds one to the session's failure counter, setAlive clears it, and the session is
     * removed once the counter exceeds the limit read from SecurityParams on this pass. Timeout
     * checking then removes idle sessions, and every tenth pass also re-checks password expiry and
     * access times.
     */
    private synchronized void processExpires()
    {
        // Counts passes so the access-time check below runs on every tenth one; with a 20 second
        // interval that is about every 200 seconds.
        nSeq++;

        long timeNow = System.currentTimeMillis();

        // Parameters are reread on each pass, so a changed handshake failure limit takes effect
        // without a restart.
        SecurityParams param = SMAPIUtils.getSecurityParams();

        Enumeration ids = m_sessions.keys();
        while (ids.hasMoreElements())
        {
            String key = (String) ids.nextElement();
            UserSessionModel session = (UserSessionModel) m_sessions.get(key);

            // A missing entry ends the whole pass, not just this key.
            if (session == null)
            {
                return;
            }
            if ("lct".equals(session.getSessionType()))
            {
                continue;
            }
            if (m_isHealthCheck && session.getSessionStartMode() != 3)
            {
                // With a limit of 3, a counter of 3 only logs and a counter of 4 triggers removal.
                // The counter is still incremented afterwards.
                if (session.getHealthCheckFailedTimes() > param.getSessionAllowHandshakeFailTimes())
                {
                    // need to remove the session
                    logger.info("The client health check falied time exceed "
                            + param.getSessionAllowHandshakeFailTimes() + " times. Killed the session!");

                    removeSessionByClientAbnormal(session);
                }
                else
                {
                    logger.debug("The client with session : " + key + ": health check failed times : " +
                            session.getHealthCheckFailedTimes());
                }

                // add the health check times
                session.addHealthCheckFailedTimes();
            }
            if (m_isTimeoutCheck)
            {

                if (session.isValid() == true)
                {
                    // -1 marks a session that never expires; getNeverExpireSessionNumber counts
                    // these.
                    if (session.getMaxInactiveInterval() == -1)
                    {
                        logger.debug("This session was never expired: " + session.getUserName()+", client ip:"+session.getClientIP());
                        continue;
                    }
                    // timeout value is calculated in seconds.
                    int maxInactiveInterval = session.getMaxInactiveInterval() * 60;

                    // An interval of 120 minutes gives 7200 seconds. A session last accessed 7300
                    // seconds ago is removed, and the pass moves on to the next key.
                    if (maxInactiveInterval >= 0)
                    {
                        // Idle time is whole seconds since the last access; integer division of
                        // the milliseconds truncates it.
                        int timeIdle = (int) ((timeNow - session.getLastAccessedTime()) / 1000L);
                        if (timeIdle >= maxInactiveInterval)
                        {
                            try
                            {
                                removeSessionByTimeout(session);
                                continue;
                            }
                            catch (RemoteException e)
                            {
                                e.printStackTrace();
                                logger.error(" Process expires error!" + e.toString());
                            }
                        }
                    }

                    // check the valid time
                    if (nSeq % 10 == 0)
                    {
                        // A false result from isValidTime, meaning an expired password or no
                        // matching access window, removes the session through the timeout path.
                        if (! isValidTime(session.getUserName()))
                        {
                            try
                            {
                                logger.info(" Process expires for acesstime or password expire!");
                                removeSessionByTimeout(session);
                            }
                            catch (RemoteException e)
                            {
                                e.printStackTrace();
                                logger.error(" Process expires error!" + e.toString());
                            }
                        }
                    }
                }
                else
                {
                    // Sessions already marked invalid are not removed here; expire is called on
                    // them, and getNewSession later removes any that still report invalid.
                    logger.info("Session is killed by processExpires!");
                    session.expire();
                }
            }
        } // end while

    }

    /**
     * The new interval, in seconds, applies from the checker thread's next sleep and is also
     * written back to the shared SecurityParams.
     */
    public void setCheckInterval(int checkInterval) throws RemoteException
    {
        m_checkInterval = checkInterval;

        // set the parameters of session.
        SecurityParams param = SMAPIUtils.getSecurityParams();
        param.setSessionThreadCheckInterval(m_checkInterval);
        setSessionParams(param);
    }

    // does nothing
    public synchronized void setMaxActiveSessions(int max) throws RemoteException
    {}

    /**
     * Points every session in the supplied table back at this manager, then adopts the table
     * itself, so every value must be a UserSessionModel. The table is used as given, so later
     * changes by either side are shared.
     */
    public void setSessions(Hashtable sessions) throws RemoteException
    {
        for (Enumeration e = sessions.keys(); e.hasMoreElements(); )
        {
            Object next = e.nextElement();
            UserSessionModel userSessionModel = (UserSessionModel) sessions.get(next);
            userSessionModel.setManager(this);
        }

        m_sessions = sessions;
    }

    public void start() throws RemoteException
    {
        this.threadStart();
    }

    public void stop() throws RemoteException
    {
        this.threadStop();
    }

    /**
     * Interrupts are swallowed. threadStop interrupts to cut the sleep short, and run then sees
     * m_threadDone after the pass that follows.
     */
    private void threadSleep()
    {
        try
        {
            Thread.sleep(m_checkInterval * 1000L);
        }
        catch (InterruptedException e)
        {}
    }

    /**
     * A second start while a thread exists is ignored. Daemon mode means the checker never keeps
     * the JVM alive.
     */
    private synchronized void threadStart()
    {
        if (m_thread != null)
        {
            return;
        }
        m_threadDone = false;
        m_thread = new Thread(this, m_threadName);
        // make it a daemon thread to
        // avoid that it is still running when main thread finishes
        m_thread.setDaemon(true);
        m_thread.start();

    }

    /**
     * Sets the stop flag and interrupts under the lock, but joins outside it. The interrupted
     * checker still runs one processExpires, which needs the same lock, so joining while holding
     * it would block both threads. m_thread is cleared afterwards only if it is still the thread
     * that was stopped.
     */
    private void threadStop()
    {
        Thread thread;
        synchronized (this)
        {
            if (m_thread == null)
            {
                return;
            }
            m_threadDone = true;
            thread = m_thread;
            m_thread.interrupt();
        }
        try
        {
            thread.join();
        }
        catch (InterruptedException e)
        {}

        synchronized (this)
        {
            if (m_thread == thread)
            {
                m_thread = null;
            }
        }
    }

    /**
     * Returns the manager's own table, not a copy.
     */
    public Hashtable getSessions() throws RemoteException
    {
        return m_sessions;
    }

    /**
     * Reports the configured value only; addSession takes its limit from the licence instead.
     */
    public int getMaxActiveSessions() throws RemoteException
    {
        logger.debug("Get the max active session is : " + m_maxActiveSessions);
        return m_maxActiveSessions;
    }

    /**
     * True only when the table holds more than the configured maximum, e.g. 11 sessions against a
     * maximum of 10; a negative maximum never counts as reached.
     */
    public boolean isReachMaxSessions() throws java.rmi.RemoteException
    {
        return (m_maxActiveSessions >= 0 && m_sessions.size() > m_maxActiveSessions);
    }

    public int getCurrentSessionNum() throws java.rmi.RemoteException
    {
        return m_sessions.size();
    }

    /**
     * Counts sessions whose idle limit is -1. It holds the table's own lock while iterating, as
     * Hashtable requires for its collection views, rather than the manager lock.
     */
    public int getNeverExpireSessionNumber() throws RemoteException
    {
        int nCount = 0;
        logger.error("m_sessions.size()=" + m_sessions.size());
        synchronized (m_sessions)
        {
            Iterator it = m_sessions.values().iterator();
            while ( it.hasNext() )
            {
                UserSession us = (UserSession)it.next();
                logger.error("us.getMaxInactiveInterval="+us.getMaxInactiveInterval());
                if ( us.getMaxInactiveInterval() == -1)
                {
                    nCount++;
                }
            }
        }
        return nCount;
    }

    public void setSessionStartupMode(String sessionId, int startupmode) throws RemoteException
    {
        UserSession session = findSession(sessionId);
        if (session != null)
        {
            session.setSessionStartMode(startupmode);
        }
    }

    // get the session startup mode.
    public int getSessionStartMode(String sessionId) throws RemoteException
    {
        // 0 is returned for an unknown session.
        int result = 0;
        UserSession session = findSession(sessionId);
        if (session != null)
        {
            result = session.getSessionStartMode();
        }

        return result;
    }

    // get the session maxinterval
    public int getSessionMaxInterval(String sessionId) throws RemoteException
    {
        UserSession session = findSession(sessionId);
        // An unknown session reports 120 minutes, the same as the built-in default idle time.
        int maxInterval = 120;
        if (session != null)
            maxInterval = session.getMaxInactiveInterval();

        return maxInterval;
    }

    // set the session maxinterval
    public void setSessionMaxInterval(String sessionId, int minutes) throws RemoteException
    {

        logger.debug("Set session time. Session id is : " + sessionId + ".Session interval is :" +
                minutes);

        UserSession session = findSession(sessionId);
        // The value is in minutes, and -1 makes processExpires skip this session's idle check. The
        // session must exist.
        session.setMaxInactiveInterval(minutes);

        logger.debug("After setting: ");

        // Rereads the table to log the stored value after the change.
        UserSession ss = (UserSession) m_sessions.get(sessionId);

        logger.debug("Session max interval is set. Session user name is : " + ss.getUserName() +
                ".Session Key is " + ss.getSessionID() + ".Session interval is : " +
                ss.getMaxInactiveInterval());
    }

    // Called by client which support handshake with server to ack handshake message.
    public boolean setAlive(String sessionId) throws RemoteException
    {
        logger.debug("setAlive is called : " + sessionId);
        UserSession session = findSession(sessionId);
        if (session == null)
        {
            return false;
        }

        // clear the number.
        logger.debug("Clear the health check falied times : " + sessionId);
        // Resets the counter that processExpires increments, which keeps a responsive client below
        // the failure limit.
        session.clearHealthCheckFailedTimes();
        return true;
    }

    // check if allow session timeout checking.
    public boolean isAllowSessionTimeoutCheck() throws RemoteException
    {
        return m_isTimeoutCheck;
    }

    /**
     * Looks the ID up in the table directly rather than through findSession; an unknown ID is
     * ignored.
     */
    public void setServerIP(String sSessionID, String sServerIP) throws RemoteException
    {
        UserSession session = (UserSession) m_sessions.get(sSessionID);
        if (session != null)
            session.setServerIP(sServerIP);
    }

    /**
     * Decides whether a user may keep a session now. A password expiry period other than -1 is
     * added, in days, to midnight of the password set date; once that moment is past, the answer
     * is false. Super users then pass, as do users with no access-time list. Otherwise the current
     * time must fall inside some window for today's weekday. Any exception yields true, so a
     * failed lookup never removes a session.
     */
    private boolean isValidTime(String sUserName)
    {
        try
        {
            // check whether the password is expired.
            UserInfo ui = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().getUserInfo(sUserName);
            if (ui.getUserPwdExpireDate() != -1)
            {
                // A period of 90 days adds 90 × 86,400,000 = 7,776,000,000 ms to the midnight
                // timestamp.
                long lExpireTime = Timestamp.valueOf(
                        ui.getUser().getPasswordSetDate() + " 0:0:0.0").getTime() +
                        ui.getUserPwdExpireDate() * 24L * 60 * 60 * 1000;
                if (lExpireTime < System.currentTimeMillis())
                {
                    return false;
                }
            }

            //return true if the user is super
            if (SMCache.getInstance().isSuperUser(sUserName) == 1)
            {
                return true;
            }

            List lstAccessTime = ui.getAccessTimes();
            if (lstAccessTime == null)
            {
                return true;
            }
            Calendar dt = Calendar.getInstance();
            dt.setTime(new Date());
            for (int i = 0; i < lstAccessTime.size(); i++)
            {
                AccessTime at = (AccessTime) lstAccessTime.get(i);
                // consider time zone issue.

                dt.setTimeZone(TimeZone.getTimeZone(at.getTimeZoneId()));
                // Each window is judged in its own time zone, and the weekday uses Calendar
                // numbering, where Sunday is 1.
                int weekday = dt.get(Calendar.DAY_OF_WEEK);
                if (at.getWeekDay() != weekday)
                    continue;
                // Seconds since local midnight: 14:30:15 gives 52215. Both window bounds are
                // inclusive.
                long lAccessTime = dt.get(Calendar.HOUR_OF_DAY) * 60 * 60 + dt.get(Calendar.MINUTE) *
                        60 + dt.get(Calendar.SECOND);

                if (lAccessTime < at.getStartTime() || lAccessTime > at.getEndTime())
                {
                    continue;
                }
                else
                {
                    return true;
                }
            }
            // A list that is present but has no matching window denies access; an empty list does
            // too.
            return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Minutes since midnight in the default time zone: 14:30 gives 870.
     */
    private int getHourMinute(Date dt)
    {
        Calendar cl = Calendar.getInstance();
        cl.setTime(dt);
        return cl.get(Calendar.HOUR_OF_DAY) * 60 + cl.get(Calendar.MINUTE);
    }

    /**
     * Pass counter, incremented only by processExpires under the manager lock.
     */
    private int nSeq = 0;
}
