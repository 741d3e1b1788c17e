/*
 * Runs notification scripts for alarms on one daemon worker thread. getInstance() creates and
 * starts the single instance on first use, and add() queues a rule/alarm pair. run() takes the
 * pairs out in the order they were added and runs each script to its end before taking the next,
 * so a slow script holds back every later one. A failing script is logged and the worker goes on.
 */
package com.fenterix.ems.fm.util;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Runs the script of a notification rule (its property "Script", a command line) for each alarm
 * handed over, with the alarm's fields in the environment as ALARM_&lt;field&gt;.
 */
public class ScriptThread extends Thread {

    static String sLogFile = "logs/ScriptThread.txt";
    /**
     * Created and started on the first getInstance() call only.
     */
    private static ScriptThread instance = null;
    /**
     * First-in-first-out jobs, each an Object[] of {rule properties, alarm}; its own monitor
     * guards it and carries the wait/notify between add() and run().
     */
    private Vector queue = new Vector();

    private ScriptThread() {
        super("FM_ScriptThread");
        setDaemon(true);
    }

    public static synchronized ScriptThread getInstance() {
        if (instance == null) {
            instance = new ScriptThread();
            // getInstance() is synchronized, so a second call sees the instance and never starts
            // the thread a second time, which would throw IllegalThreadStateException.
            instance.start();
        }
        return instance;
    }

    public void add(Properties ruleProp, Alarm alarm) {
        synchronized (queue) {
            queue.addElement(new Object[] { ruleProp, alarm });
            queue.notifyAll();
        }
    }

    public void run() {
        while (true) {
            Object[] job;
            synchronized (queue) {
                while (queue.isEmpty()) {
                    try {
                        // Emptiness is checked again after every wake-up; an interrupt while
                        // waiting ends the worker for good.
                        queue.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // Taking index 0 keeps the order of adding, and the lock is released before the
                // script runs, so add() never waits on a running script.
                job = (Object[]) queue.remove(0);
            }
            String script = ((Properties) job[0]).getProperty("Script");
            // A rule with no or a blank Script property drops the job without a log entry.
            if (script == null || script.trim().equals("")) {
                continue;
            }
            try {
                // Split at runs of whitespace with no quoting; the first piece is the program, so
                // "notify.sh -v" becomes ["notify.sh", "-v"].
                ProcessBuilder pb = new ProcessBuilder(script.trim().split("\\s+"));
                Map env = pb.environment();
                Properties p = ((Alarm) job[1]).getProperties();
                for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
                    String key = (String) e.nextElement();
                    // Each alarm property becomes one variable, e.g. property severity becomes
                    // ALARM_severity, on top of the environment inherited from this process.
                    env.put("ALARM_" + key, p.getProperty(key));
                }
                // inheritIO sends the script's output to this process's own streams; waitFor
                // blocks, so scripts run one at a time.
                pb.inheritIO().start().waitFor();
            } catch (Exception e) {
                NmsLog.error(sLogFile, "script " + script + ": " + NMSUtil.getExceptionString(e));
            }
        }
    }
}
