/*
 * Opens two append-mode files under a relative "logs" directory when constructed. It forwards
 * alarms to the fault API found in the local registry and sends text messages to the "Dis" logger.
 * getInstance hands out one shared instance, created on the first call. errOut receives the stack
 * traces from failed alarm forwarding.
 */
package com.fenterix.nms.discovery;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * the class is used to log NEStatus event.
 */
public class NEStatusLog {
    private String fileName = "logs/NEStatus.txt";
    private String errFileName = "logs/NEstderr.txt";

    private FileOutputStream fout;
    public PrintStream getErrOut() {
        return errOut;
    }

    private PrintStream errOut;

    private static NEStatusLog neStatusLog;

    /**
     * Creates the log files if needed and opens them for appending.
     */
    public NEStatusLog() {
        File file = new File(fileName);
        File errFile = new File(errFileName);
        try {
            File dirLog = new File("logs");
            // mkdir returns false without throwing when the directory already exists, so a later
            // construction still goes on to open the files.
            dirLog.mkdir();

            if (!file.exists())
                file.createNewFile();
            if (!errFile.exists())
                errFile.createNewFile();

            // Append mode keeps earlier contents; if this first open throws, errOut is never
            // assigned.
            fout = new FileOutputStream(fileName, true);
            errOut = new PrintStream(new FileOutputStream(errFileName, true));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the alarm to the registered fault API.
     * @param alarm
     */
    public void logEvent(Alarm alarm) {
        try {
            UFaultAPI faultAPI = (UFaultAPI) LiteContext.getLocalRepository().lookupObjectInRegistry(
                    "UFaultAPI");
            // With no "UFaultAPI" entry in the registry, the alarm is dropped without any message.
            if (faultAPI != null) {
                faultAPI.addAlarm(alarm);
            }
        } catch (Exception e) {
            e.printStackTrace(errOut);
        }
    }

    public void log(String msg) {
        ULoggerUtil.getLogger("Dis").log(msg);
    }

    public static NEStatusLog getInstance() {
        if (neStatusLog == null) {
            neStatusLog = new NEStatusLog();
        }
        return neStatusLog;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
