/*
 * Runs one archiving task from its parameters. Performance-type tasks return at once. Otherwise
 * the destination is made absolute, normalized and created, its shrunk form is stored back, and
 * ExportData runs the export with those same parameters. A RuntimeException from the export ends
 * the run, writing a failed system-log entry only when the task asks for one. After a successful
 * export the task is fetched by name, its last result and status are set, and tasks not in
 * capacity mode post a notification carrying a MonitorInfo. The method is synchronized, so runs on
 * one handler never overlap.
 */
package com.fenterix.nms.taskmgr.archvmgr.server;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.inms.topoui.infomonitor.MonitorInfo;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskapi.UTaskHandler;
import com.fenterix.nms.taskmgr.archvmgr.server.adapter.ServerFactory;
import com.fenterix.nms.taskmgr.archvmgr.server.export.ExportData;
import com.fenterix.nms.taskmgr.common.Utilities;

import java.io.File;
import java.util.Date;
import java.util.Properties;

public class ArchvTaskHandler extends UTaskHandler {


    protected synchronized void run() {
        // 1. Extract the task parameters.
        Properties properties = getOwnerTask().getTaskParameters();

        // The comparison ignores case, and a missing type counts as not performance, so those
        // tasks go on to export.
        String type = properties.getProperty("archiving.data.type");
        if (type != null && type.equalsIgnoreCase("data.type.performance")) {
            return;
        }

        String dest = properties.getProperty("archiving.destination");
        dest = update4RelativeDir(dest);
        dest = Utilities.getEntireDestPath(dest);
        if (!checkDir(dest)) {
            System.err.println(" Archiving task excute error for pathName error!! ");
            return;
        }
        // ExportData is built from these same properties below, so it sees the shrunk destination
        // rather than the full one.
        properties.setProperty("archiving.destination", Utilities.getShrinkDestPath(dest));

        ExportData test = new ExportData(properties);

        try {
            test.run();
        } catch (RuntimeException e1) {

            // Write the log and do nothing.. return directly..
            if (getOwnerTask().isWriteSysLog()) {
                ServerFactory.writeSysLog(getOwnerTask().getName(),
                        ServerFactory.FAILED);
            }
            return;
        }

        // The key is the fixed prefix plus the task name parameter, so a name of daily gives
        // archving.task.daily.
        String uTaskName = "archving.task." + properties.getProperty("archiving.task.name");

        try {
            UTask task = UTaskAPIImpl.getInstance().getTask(uTaskName);

            task.setLastExcutedResult(1);
            task.setStatus(3);
            // The mode comes from the fetched task's parameters, not from the local properties.
            boolean isArchiveByCapacity = "capacity".equals(task.getTaskParameters().getProperty("archiving.task.mode"));
            LiteReleaseInfoReader.getServerLanguage();
            if (!isArchiveByCapacity) {
                MonitorInfo monitorInfo = new MonitorInfo();
                monitorInfo.setName("Archive task finished");
                monitorInfo.setType("Archive message");
                monitorInfo.setDescription("Task name:" + task.getTaskParameters().getProperty("archiving.task.name"));
                monitorInfo.setCreatetime(new Date());
                monitorInfo.setEntity(task.getName());
                UNotificationEvent infoEvent = new UNotificationEvent();
                infoEvent.setEventType(550);
                infoEvent.setObj(monitorInfo);
                // A failed dispatch is caught here and only printed; errors from the lookup or the
                // status updates fall to the outer catch.
                try {
                    UNotificationServerImpl.getInstance().addNotification(infoEvent);
                } catch (Exception e2) {
                    System.err.println("Dispatch notification info error : " + e2.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Dump Archiving task state to file error : " + e.toString());
        }
    }

    /**
     * Resolves a destination starting with "." against the working directory
     * and normalizes the separators.
     *
     * @param dest
     */
    private String update4RelativeDir(String dest) {
        if (dest != null) {
            // With user.dir /opt/app and dest ./arch, the result is /opt/app/./arch; the dot
            // segment is left in place.
            if (dest.startsWith(".")) {
                String userDir = System.getProperty("user.dir") + File.separator;
                dest = userDir + dest;

            }

        }
        // The regex matches a single backslash, so C:\data\arch becomes C:/data/arch.
        dest = dest.replaceAll("\\\\", "/");
        return dest;
    }

    /**
     * Check the directory...
     *
     * @param pathName
     * @return
     */
    private boolean checkDir(String pathName) {
        // True when the path already exists or mkdirs creates it with any missing parents; false
        // when mkdirs returns false or throws.
        File thePath = new File(pathName);
        boolean isDirExist = thePath.exists();
        if (!isDirExist) {
            try {
                isDirExist = thePath.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return isDirExist;
    }
}
