/*
 * Keeps one lazily made logger that completes each user operation entry and passes it to the user
 * operation log API. Each entry is stamped with the local host's address and name, the user name
 * in ClientResource at the moment of the call, and the current time. If the host lookup fails, the
 * entry still goes out with loopback values.
 */
package com.fenterix.inms.upm.client.log;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.nms.logdb.UserOPLog;

import java.net.InetAddress;
import java.util.Date;

/**
 * Writes the PM client's user operation log entries to the log server (UserOPLogMgr): level,
 * operated object, operation, notation and status (1 success, -1 failure). A failure to log is
 * only printed.
 */
public class PMLogMgr
{
    private static PMLogMgr instance = null;

    public static synchronized PMLogMgr getInstance()
    {
        if (instance == null)
        {
            instance = new PMLogMgr();
        }
        return instance;
    }

    private PMLogMgr()
    {
    }

    public void log(int level, String operateObj, String operation, String notation, short status)
    {
        try
        {
            // These defaults stay in place when the local host cannot be resolved; that lookup
            // failure is printed and the entry is still sent.
            String ip = "127.0.0.1";
            String hostName = "localhost";
            try
            {
                ip = InetAddress.getLocalHost().getHostAddress();
                hostName = InetAddress.getLocalHost().getHostName();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            UserOPLog log = new UserOPLog(level, ip, hostName, ClientResource.userName, operateObj,
                    operation, notation);
            log.setTime(new Date(System.currentTimeMillis()));
            log.setLogStatus(status);
            // Any exception from building or sending the entry is caught below, so a logging
            // problem does not reach the caller's operation.
            NmsClientUtil.getUserOPLogAPI().log(log);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
