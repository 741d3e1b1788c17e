/*
 * Stores performance data files in the database for one job group on a separate thread. With
 * isNeedCalculation set, run hands the whole file list to CalDataFileDBStoreImpl once and then
 * exits. Otherwise it keeps taking the first name from the shared list under that list's lock and
 * stores that one file through the DBMapping singleton, so several workers can drain one list. The
 * loop ends when the list is empty or shutDown is called, and an error on one file is logged
 * without stopping the loop.
 */
package com.fenterix.inms.upm.server.collector.DBMapper;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.server.collector.parser.CalDataFileDBStoreImpl;
import com.fenterix.inms.upm.server.common.CollectorLog;

import java.util.List;

/**
 * WorkerThread  for DB mapping.
 */
class WorkerThread extends Thread {

    private DBMapping DBMap;
    private MeasurementType mt;
    private JobGroup jobGroup;
    private List fileList;
    /**
     * Loop-exit flag, set by run when the work runs out or by shutDown from another thread.
     */
    private boolean isExited = false;
    private boolean isNeedCalculation;
    private String fileName;

    /**
     * The thread to do the DB mapping.
     *
     * @param DBMap the DBmapping object
     * @param mt    MeasurementType
     * @param jobGroup   JobGroup
     * @param fileList   fileList
     */
    public WorkerThread(DBMapping DBMap, MeasurementType mt, JobGroup jobGroup, List fileList, boolean isNeedCalculation) {
        this.DBMap = DBMap;
        this.mt = mt;
        this.jobGroup = jobGroup;
        this.fileList = fileList;
        this.isNeedCalculation = isNeedCalculation;
    }

    public void run() {
        while (!isExited) {
            // Cleared each pass so that a name from the previous pass is not stored again when the
            // list turns out to be empty.
            fileName = null;
            if (isNeedCalculation) {
                doWork(DBMap, mt, jobGroup, fileList);
                isExited = true;
            } else {
                // Locking the shared list makes the size check and the removal one step, so two
                // workers never take the same name or remove from an empty list.
                synchronized (fileList) {
                    if (fileList.size() == 0) {
                        isExited = true;
                    } else {
                        fileName = (String) fileList.remove(0);
                    }
                }
                // The file is stored after the lock is released, so other workers can take names
                // while this one works.
                if (fileName != null) {
                    doWork(DBMap, mt, jobGroup, fileName);
                }
            }
        }
    }

    /**
     * Do the works.
     *
     * @param DBMap the DBMapping object
     * @param mt    MeasurementType
     * @param jobGroup   JobGroup
     * @param fileList   fileList
     */
    public void doWork(DBMapping DBMap, MeasurementType mt, JobGroup jobGroup, List fileList) {
        try {
            CalDataFileDBStoreImpl.getInstance().storePMDataFileInDB(DBMap, jobGroup, mt, fileList);
        } catch (Throwable e) {
            CollectorLog.error("[FAILURE,DBMappingThread:doWork],Error occured when do calculation:", e);
        }
    }
     public void doWork(DBMapping DBMap, MeasurementType mt, JobGroup jobGroup, String fileName) {
        try {
            long start = System.currentTimeMillis();
            CollectorLog.LogDBMapping("[DBMappingThread:doWork],JobGroupID="+jobGroup.getJobGroupId() +",start processing file "+fileName);
            // Uses the DBMapping singleton rather than the DBMap passed in, and identifies the
            // data only by job group id and file name.
            boolean res = DBMapping.getInstance().storePMDataFileInDB(jobGroup.getJobGroupId(),fileName,null);
            long end= System.currentTimeMillis();
            CollectorLog.LogDBMapping("[DBMappingThread:doWork],JobGroupID="+jobGroup.getJobGroupId() +",end processing file "+fileName+",use time(ms):"+(end-start));
            // The name was already removed from the list, so a file that fails here is logged and
            // not retried.
            if (!res) {
               CollectorLog.error("[FAILURE,DBMappingThread:doWork]," + "Could not parse the file, " + fileName);

            }
        } catch (Throwable e) {
            CollectorLog.error("[FAILURE,DBMappingThread:doWork],Error occured:", e);
        }
    }

    /**
     * Shut down the thread.
     */
    public void shutDown() {
        // Checked only at the top of the loop, so a file already being stored is finished first.
        isExited = true;
    }
}
