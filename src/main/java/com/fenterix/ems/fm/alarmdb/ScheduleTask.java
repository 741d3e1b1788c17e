/*
 * Runs the subclass's executeTask over and over on its own named thread, which each constructor
 * starts at once, and waits checkInterval milliseconds after every run. An Exception from a run is
 * logged and followed by the same wait, so the loop keeps going. close only sets a flag, which the
 * loop reads after a run and its wait, so the thread ends within about one task plus one interval.
 */
package com.fenterix.ems.fm.alarmdb;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

public abstract class ScheduleTask {
    String sLogFile = "logs/ScheduleTask.txt";
    boolean bShutdownFlag = false;
    long checkInterval = 1000L
        ;
    String takeName = "ScheduleTask" ;
    public abstract void executeTask() ;

    public ScheduleTask(long interval) {
        checkInterval = interval ;
        updateThead = new UpdateThread();
        updateThead.start();
    }

    public ScheduleTask(long interval, String name ) {
        checkInterval = interval ;
        // takeName must be set before UpdateThread is built, since its constructor reads it into
        // the thread name and the start log line; the one-argument constructor keeps
        // "ScheduleTask".
        takeName = name ;
        updateThead = new UpdateThread();
        updateThead.start();
    }

    public void close() {
        bShutdownFlag = true ;
    }

    UpdateThread updateThead = null;

    class UpdateThread extends Thread {

        public UpdateThread() {
            super("FM_ScheduleTask_" + takeName);
            NmsLog.error( sLogFile, "Starting schedule task thread for task :" + takeName);
        }

        public void run() {
            while (!bShutdownFlag) {
                try{
                    executeTask();
                    schedule();
                }catch( Exception err ){
                    // Waiting here too keeps a task that fails every time from looping with no
                    // pause.
                    schedule();
                    NmsLog.error( sLogFile, "Error in run(), " + NMSUtil.getExceptionString(err) );
                }
            }
            NmsLog.error( sLogFile, "Stoping schedule task thread for task :" + takeName);
        }

        void schedule(){
            try {
                // An interrupt during the wait is logged and the loop goes on, so only close ends
                // it.
                Thread.sleep(checkInterval);
            } catch (Exception err) {
                NmsLog.error( sLogFile, "schedule(), Error in scheduleing:" + NMSUtil.getExceptionString(err));
            }
        }
    }

}
