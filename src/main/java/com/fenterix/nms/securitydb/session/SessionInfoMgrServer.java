package com.fenterix.nms.securitydb.session;

/**
 * this is a singleton class
 */
public class SessionInfoMgrServer {
    private static SessionInfoMgrServer ourInstance = null;

    private SessionInfoManager sessionManager = null;

    /**
     * get instance of this class
     *
     * @return instance
     */
    public static synchronized SessionInfoMgrServer getInstance() {
        // Lazy creation under the class lock, so concurrent first callers share one instance.
        if (ourInstance == null) {
            ourInstance = new SessionInfoMgrServer();
        }

        return ourInstance;
    }

    /**
     * constructor
     */
    private SessionInfoMgrServer() {
    }

    /**
     * get session info manager
     */
    public SessionInfoManager getSessionInfoManager() {
        // Returns null until setSessionInfoManager has been called.
        return this.sessionManager;
    }

    /**
     * set session info manager
     *
     * @param userSessionMgr
     */
    public void setSessionInfoManager(SessionInfoManager userSessionMgr) {
        this.sessionManager = userSessionMgr;
        return;
    }

}
