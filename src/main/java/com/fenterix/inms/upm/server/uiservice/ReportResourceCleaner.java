/*
 * Runs queued cleanup commands on one daemon thread, oldest first, using the shared resources list
 * as both queue and lock. addResource appends a command and wakes the thread; run peeks at the
 * head, carries out the command outside the lock, and only then removes it. Because of this order,
 * getResourceSize includes the command in progress.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;

import java.util.LinkedList;

/**
 * Frees what finished reports leave behind, one after the other on its own thread: "GC" runs the
 * garbage collector, "view:NAME" drops a view, "table:NAME" drops a table. getResourceSize tells
 * how many are still waiting.
 */
public class ReportResourceCleaner implements Runnable {
    /**
     * Created lazily by getInstance, which also starts the one worker thread.
     */
    private static ReportResourceCleaner instance;

    private final LinkedList resources = new LinkedList();

    /**
     * Synchronizing on the class ensures only one instance and one thread are ever created.
     */
    public static synchronized ReportResourceCleaner getInstance() {
        if (instance == null) {
            instance = new ReportResourceCleaner();
            Thread thread = new Thread(instance, "ReportResourceCleaner");
            // Being a daemon, the thread does not keep the JVM alive when other threads finish.
            thread.setDaemon(true);
            thread.start();
        }
        return instance;
    }

    public void addResource(String resource) {
        synchronized (resources) {
            resources.add(resource);
            resources.notifyAll();
        }
    }

    public int getResourceSize() {
        synchronized (resources) {
            return resources.size();
        }
    }

    public void run() {
        while (true) {
            String resource;
            synchronized (resources) {
                while (resources.isEmpty()) {
                    try {
                        resources.wait();
                    } catch (InterruptedException e) {
                        // An interrupt ends the worker for good; commands added afterwards are
                        // queued but never run.
                        return;
                    }
                }
                // Peeks instead of removing, so the queue stays non-empty while the command runs.
                resource = (String) resources.getFirst();
            }
            try {
                if (resource.equals("GC")) {
                    System.gc();
                } else if (resource.startsWith("view:")) {
                    // The name is everything after the 5-character prefix, so "view:V1" drops V1.
                    CommonDBUtils.execute("DROP VIEW " + resource.substring(5));
                } else if (resource.startsWith("table:")) {
                    CommonDBUtils.execute("DROP TABLE " + resource.substring(6));
                }
            } catch (Exception e) {
                // A failed command is logged and then removed like a successful one, so it is not
                // retried.
                CommonLogUtil.error("ReportService", "ReportResourceCleaner", "run", e);
            }
            synchronized (resources) {
                // Strings matching none of the prefixes reach this point too and are simply
                // dropped.
                resources.removeFirst();
            }
        }
    }
}
