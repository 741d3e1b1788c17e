/*
 * Records system start, shutdown and archiving events, and subsystem start and shutdown failures,
 * in the system log. Each helper builds notation text from LogdbProperties resource strings and
 * passes it through the environment adaptor's doStoreConvert. It then wraps the text in a SysLog
 * with level 5 and a sysid code and hands it to log(SysLog), which forwards it to the registered
 * LogManagerBE. Subsystem events are recorded only on failure, with status -1; system and archive
 * events always use status 1. The second log overload writes a row straight to the SysLog table
 * with id MAX(id)+1.
 */
package com.fenterix.nms.common;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.manager.LogManager;
import com.fenterix.nms.logdb.util.LogdbProperties;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.util.SMAPIUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Process the system log for log db. When we start/shutdown the sub-system , we
 * will add it into syslog
 */
public class ProcessSysLog {
    /**
     * Level given to every record written by this class.
     */
    private static int logLevel = 5;

    /**
     * Sysid codes: 10 subsystem startup, 11 subsystem shutdown, 1 system startup, 2 system
     * shutdown; archiving uses the literal 3.
     */
    private static int startID = 10;

    private static int shutdownID = 11;

    private static int systemStartID = 1;

    private static int systemShutdownID = 2;

    private static int ID = -1;

    /*
     * @param processResourceID the resource IDString for processID
     *
     * @param isSuccess the startup result
     */
    public static void addStartupProcess(int processResourceID,
                                         boolean isSuccess) {
        // The text is built before the success check, so resource and adaptor lookups run even
        // when nothing is logged.
        String startup = LogdbProperties.getResourceString("Startup");
        String isok = null;
        if (isSuccess) {
            isok = LogdbProperties.getResourceString("Success");
        } else {
            isok = LogdbProperties.getResourceString("Failure");
        }

        String notation = SMAPIUtils.getSysLogIDString(processResourceID);

        // Chinese mode joins the parts without spaces; otherwise they are separated by single
        // spaces, as in "<name> Startup Failure".
        if (InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese()) {
            notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(notation +
                    startup + isok);
        } else {
            notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(notation +
                    " " + startup + " " +
                    isok);
        }

        if (!isSuccess) { // add into log only when the faiulre happen.
            SysLog sysLog = new SysLog(logLevel, startID, notation);
            sysLog.setLogStatus((short) -1); // failure
            log(sysLog);
        }
    }

    /**
     * Mirrors addStartupProcess, using the Shutdown resource and sysid 11.
     */
    public static void addShutdownProcess(int processResourceID,
                                          boolean isSuccess) {
        String end = LogdbProperties.getResourceString("Shutdown");
        String isok = null;
        if (isSuccess) {
            isok = LogdbProperties.getResourceString("Success");
        } else {
            isok = LogdbProperties.getResourceString("Failure");
        }

        String notation = SMAPIUtils.getSysLogIDString(processResourceID);

        if (InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese()) {
            notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(notation +
                    end + isok);
        } else {
            notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(notation +
                    " " + end + " " +
                    isok);
        }

        if (!isSuccess) { // add into log only when the faiulre happen.
            SysLog sysLog = new SysLog(logLevel, shutdownID, notation);
            sysLog.setLogStatus((short) -1); // failure

            log(sysLog);
        }
    }

    public static void addSystemShutdown() {
        String notation = LogdbProperties.getResourceString("SystemShutDown");
        notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(notation);

        SysLog sysLog = new SysLog(logLevel, systemShutdownID, notation);
        // Status 1 marks a normal event, unlike the -1 used for subsystem failures.
        sysLog.setLogStatus((short) 1);
        log(sysLog);
    }

    public static void addSystemStartup() {
        String notation = LogdbProperties.getResourceString("SystemStartUp");
        notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(notation);

        SysLog sysLog = new SysLog(logLevel, systemStartID, notation);
        sysLog.setLogStatus((short) 1);
        log(sysLog);
    }

    public static void archTaskStartup(String taskname) {
        String notation = LogdbProperties.getResourceString("SystemArching");
        notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(notation + ":" +
                taskname);

        // Archive tasks use sysid 3, with notation "<SystemArching text>:<taskname>".
        SysLog sysLog = new SysLog(logLevel, 3, notation);
        sysLog.setLogStatus((short) 1);
        log(sysLog);
    }

    /**
     * Looks up LogManagerBE in the local registry on each call. A lookup or record failure is
     * printed and the entry is dropped. Being static synchronized, it runs one at a time with the
     * other log overload.
     */
    public static synchronized void log(SysLog sysLog) {
        try {
            LogManager logManager = (LogManager) LiteContext.getLocalRepository().lookupObjectInRegistry(
                    "LogManagerBE");
            logManager.recordLog(sysLog);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A success value of 1 for the subsystem start or shutdown codes is discarded, matching the
     * failure-only rule of the add helpers.
     */
    public static synchronized void log(String notation,
                                        int sysID,
                                        long t,
                                        int success) {

        // for success, we do not keep it recording
        if (sysID == startID && success == 1)
            return;
        if (sysID == shutdownID && success == 1)
            return;

        // select the current max id from the table
        String statement = "SELECT MAX(id) FROM SysLog";

        // The new id is MAX(id)+1. An empty table yields SQL NULL, which getInt reads as 0, giving
        // id 1. A failed query returns without inserting.
        int sys_id = 0;
        ResultSet rs = null;

        try {
            rs = DBAccess.getInstance().executeQuery(statement);
            if (rs.next()) {
                sys_id = rs.getInt(1);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }

        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        sys_id++;

        String sqlString =
          "INSERT INTO SysLog(id,logtime,levels,sysid,notation,Success) VALUES(?,?,?,?,?,?)";

        Vector values = new Vector();

        try {

            // Values are added in the order of the placeholders: id, logtime, levels, sysid,
            // notation, Success.
            values.addElement(new Integer(sys_id));
            values.addElement(new Long(t));
            values.addElement(new Integer(logLevel));
            values.addElement(new Integer(sysID));
            values.addElement(notation);
            values.addElement(new Integer(success));

            // The insert goes through the DBConnectInf from getDBProvider, not through the
            // DBAccess instance used for the MAX query.
            getDBProvider().executeStatement(sqlString, values);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetched from InfFactoryAPI on each call rather than stored.
     */
    private static DBConnectInf getDBProvider() {
        return InfFactoryAPI.getInstance().getDBConnectClass();
    }

}
