/*
 * Queues file names for one job group and measurement type. run takes them from the head, one at a
 * time, and hands each to parseFileAndStoreData with true as its last argument. Names added by
 * addFileList while run is working are picked up by the same run, which returns once the queue is
 * empty.
 */
package com.fenterix.inms.upm.server.collector.DBMapper;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.server.common.CollectorLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the files of a job group whose measurement type needs calculation, one after the other
 * in the order they came (each file's counters are reckoned against the one before).
 */
public class CalculationFileTask implements Runnable {
    private final FileParser fileParser;
    private final JobGroup jobGroup;
    private final MeasurementType mt;
    private final List files = new ArrayList();

    public CalculationFileTask(FileParser fileParser, JobGroup jobGroup, List fileList,
                               MeasurementType mt) {
        this.fileParser = fileParser;
        this.jobGroup = jobGroup;
        this.mt = mt;
        addFileList(fileList);
    }

    public void addFileList(List fileList) {
        synchronized (files) {
            // A name still queued is not added twice, but one already taken by run has left the
            // list and can be queued again.
            for (int i = 0; i < fileList.size(); i++) {
                if (!files.contains(fileList.get(i))) {
                    files.add(fileList.get(i));
                }
            }
        }
    }

    /**
     * Synchronized on the task, so two threads calling run handle files one after the other, never
     * in parallel; the files lock is released during parsing so additions are not blocked.
     */
    public synchronized void run() {
        while (true) {
            String fileName;
            synchronized (files) {
                if (files.isEmpty()) {
                    return;
                }
                fileName = (String) files.remove(0);
            }
            try {
                fileParser.parseFileAndStoreData(fileName, jobGroup, mt, true);
            } catch (Exception e) {
                CollectorLog.error("[CalculationFileTask] " + fileName + " of job group "
                    + jobGroup.getID(), e);
            }
        }
    }
}
