/*
 * Runs a background loop that keeps the client's security session alive. Each pass waits the
 * session manager's check interval, then marks the current session key alive and, while
 * FaultMonitorCount reports a positive count, also records an access. One shared instance is
 * created at class load: startThread clears the stop flag and submits it to the executor, and
 * stopThread sets the flag. The sleep loop polls that flag every 100 ms, and the pass in progress
 * still sends its handshake before the loop exits.
 */
package com.fenterix.inms.topoui;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.fault.FaultMonitorCount;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.session.UserSessionManager;
import com.fenterix.platform.common.thread.ExecutorFactory;

import java.util.concurrent.ExecutorService;

public final class Topo_SM_HandshakeThread implements Runnable {

    private Topo_SM_HandshakeThread() {

    }

    public static Topo_SM_HandshakeThread getInstance() {
        return instance;
    }

    public void run() {
        UserSessionManager sessionManager;
        int m_threadInterval = 0;
        try {
            // The session manager and interval are read once; if the lookup throws, the run ends
            // before entering the loop.
            SMMgr smMgr = (SMMgr) UTopoUIContext.getFrontEndRepo().lookupObjectInRegistry("SMMgr");
            sessionManager = smMgr.getUserSessionMgr();
            m_threadInterval = sessionManager.getCheckInterval();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        while (true) {
            if (m_isStopped) {
                break;
            }
            try {
                threadSleep(m_threadInterval);
                processHandshake(sessionManager);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void processHandshake(UserSessionManager sessionManager) {

        String sessionKey = ClientCommonStore.getInstance().getSessionKey();
        try {
            // No handshake is sent while there is no session key or while the key is the text NULL
            // in any letter case.
            if (sessionKey != null && !(sessionKey.equalsIgnoreCase("NULL"))) {
                sessionManager.setAlive(sessionKey);
                // setAlive is sent on every pass, but access is reported only while the fault
                // monitor count is above zero.
                if (FaultMonitorCount.getFaultMonitorCount().count() > 0) {
                    sessionManager.access(sessionKey);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void stopThread() {
        m_isStopped = true;
    }

    public synchronized void startThread() {
        try {
            // Interruption of this half-second pause is printed and ignored; the flag is cleared
            // only after the pause and the same instance is then queued on the pool.
            Thread.sleep(500l);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        m_isStopped = false;
        pool.execute(this);
    }

    private void threadSleep(int aThreadInterval) {
    
        // The loop runs interval * 10 steps of 100 ms, which gives the interval in seconds; for
        // example, 30 gives 300 steps, about 30 s. An interval of 0 or less does not sleep at all.
        for (int i = 0; i < (aThreadInterval * 10) ; i++) {
            if (m_isStopped == true) {
                break;
            }
            try {
                Thread.sleep(100l);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean m_isStopped = true;
    /**
     * Each call to startThread submits this same Runnable to this executor.
     */
    private ExecutorService pool = ExecutorFactory.getInstance().createSingleExecutor(
            "Topo_SM_HandshakeThread");
    /**
     * Created eagerly at class load and returned by getInstance; the private constructor keeps it
     * the only instance.
     */
    private static Topo_SM_HandshakeThread instance = new Topo_SM_HandshakeThread();
}
