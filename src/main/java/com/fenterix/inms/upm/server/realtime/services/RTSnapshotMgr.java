/*
 * Keeps the active real-time snapshots in memory and runs one data-collection thread per snapshot,
 * keyed by the snapshot ID as a string. The manager is created on first use. Its constructor loads
 * the active snapshots through RTDBUtil and starts a thread for each one. addSnapshot persists a
 * snapshot before listing it and starting its thread. stopSnapshot removes the collector, stops
 * the thread, and then stores the end time. Each thread waits for its start time, collects, saves
 * and sleeps one interval per pass, and stops itself once the end time has passed; an end time of
 * -1 means the snapshot has no end.
 */
package com.fenterix.inms.upm.server.realtime.services;

import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.server.utils.PMLog;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class RTSnapshotMgr {
	/**
	 * Created on the first getInstance call, so the DB load and the thread start-up in the
	 * constructor happen then.
	 */
	private static RTSnapshotMgr instance = null;

	/**
	 * Snapshots under management, first filled by reloadSnapshot and afterwards changed by
	 * addSnapshot, stopSnapshot and removeSnapshot.
	 */
	private List snapshotList = null;
	
	/**
	 * Maps String.valueOf(snapshot ID) to the snapshot's collector thread; put and remove must
	 * build the key the same way, or entries are never found.
	 */
	private Hashtable snapshotThreadMap = new Hashtable();

	public static RTSnapshotMgr getInstance() {
		if (instance == null) {
			instance = new RTSnapshotMgr();
		}
		
		return instance;
	}

	private RTSnapshotMgr() {
		this.reloadSnapshot();
		
		// A null or empty load result starts no threads.
		if (null != snapshotList && snapshotList.size() > 0) {
			SnapshotDataCollectThread collectThread = null;
			PMMonitor snapshot = null;
			for (int i = 0; i < snapshotList.size(); i++) {
				snapshot = (PMMonitor)snapshotList.get(i);
				collectThread = new SnapshotDataCollectThread(snapshot);
				// Storing under an ID that is already present replaces the map entry for that ID.
				snapshotThreadMap.put(String.valueOf(snapshot.getID()), collectThread);
				collectThread.start();
			}
		}
		
	}
	
	private void reloadSnapshot() {
		snapshotList = RTDBUtil.reloadActiveSnapshot();
	}
	
	/**
	 * Add a new Snapshot
	 * @param snapshot
	 * @return true if success; false if it fails
	 */
	public synchronized boolean addSnapshot(PMMonitor snapshot) {
		PMLog.DEBUG("RealTimePM", "[RTSnapshotMgr:addSnapshot],add new snapshot,snapshot id=" + snapshot.getID() 
			+ ",name=" + snapshot.getName() + ",begin time=" + snapshot.getScheduleInfo().getStartTime() + "," 
			+ new Date(snapshot.getScheduleInfo().getStartTime()) + ",end time=" + snapshot.getScheduleInfo().getEndTime()
			+ "," + new Date(snapshot.getScheduleInfo().getEndTime()));		
		// The DB insert must succeed first; on false nothing in memory changes and no thread
		// starts.
		if (RTDBUtil.addMonitor(snapshot)) {
			snapshotList.add(snapshot);
			SnapshotDataCollectThread collectThread = new SnapshotDataCollectThread(snapshot);
			snapshotThreadMap.put(String.valueOf(snapshot.getID()), collectThread);
			PMLog.DEBUG("RealTimePM", "[RTSnapshotMgr:addSnapshot],snapshot thread size:" + snapshotThreadMap.size());
			collectThread.start();

			return true;
		}else{
			return false;
		}
	}

	/**
	 * stop a snapshot Update the monitor's stop status into DataBase
	 * 
	 * @param snapshot
	 * @return true if success; false if it fails
	 */
	public synchronized boolean stopSnapshot(PMMonitor snapshot) {
		// The list entry is dropped even when the thread teardown below fails.
		if (snapshotList.indexOf(snapshot) > -1) {
			snapshotList.remove(snapshot);
		}

		if (!removeSnapshotDataCollectThread(snapshot)) {
			PMLog.DEBUG("RealTimePM", "[RTSnapshotMgr:stopSnapshot],stop snapshot,snapshot id=" + snapshot.getID() 
				+ " fails!");
			return false;
		}

		// The end time is set to now only after the collector and the thread are gone, and it is
		// then persisted.
		snapshot.getScheduleInfo().setEndTime(System.currentTimeMillis());
		RTDBUtil.updateMonitor(snapshot);
		PMLog.DEBUG("RealTimePM", "[RTSnapshotMgr:stopSnapshot],stop snapshot,snapshot id=" + snapshot.getID() 
			+ ",name=" + snapshot.getName() + ",begin time=" + snapshot.getScheduleInfo().getStartTime() + "," 
			+ new Date(snapshot.getScheduleInfo().getStartTime()) + ",end time=" + snapshot.getScheduleInfo().getEndTime()
			+ "," + new Date(snapshot.getScheduleInfo().getEndTime()));
		
		return true;
	}

	/**
	 * Remove the snapshot from the database
	 * 
	 * @param snapshot
	 * @return true if success; false if it fails
	 */
	public synchronized boolean removeSnapshot(PMMonitor snapshot) {
		// Only the list and the DB row are touched here; the collector thread and its
		// snapshotThreadMap entry are left as they are.
		if (snapshotList.indexOf(snapshot) > -1) {
			snapshotList.remove(snapshot);
		}

		if (RTDBUtil.removeMonitor(snapshot)) {
			PMLog.DEBUG("RealTimePM", "[RTSnapshotMgr:removeSnapshot],snapshot is removed,snapshot id=" + snapshot.getID() 
				+ ",name=" + snapshot.getName());
			return true;
		}

		return false;
	}
	
	
	/**
	 * The RTDataCollectMgr collector must be removed first; if that fails, the thread is left
	 * running and false is returned. A missing thread entry still counts as success.
	 */
	private synchronized boolean removeSnapshotDataCollectThread(PMMonitor snapshot) {
		if (!RTDataCollectMgr.getInstance().removeCollector(snapshot)) {
			return false;
		}
		
		SnapshotDataCollectThread collectThread = (SnapshotDataCollectThread)snapshotThreadMap.get(String.valueOf(snapshot.getID()));
		if (null != collectThread) {
			if (!collectThread.isStopped()) {
				collectThread.stopMe();
				// stopMe sets the flag, and interrupt breaks the sleep(200) in waitToNextTime, so
				// the loop sees the flag without waiting out the interval.
				collectThread.interrupt();
			}
			
			PMLog.DEBUG("RealTimePM", "[RTSnapshotMgr:removeSnapshotDataCollectThread],snapshot is stopped,"
				+ "snapshot id=" + snapshot.getID() + ",name=" + snapshot.getName() + ",begin time=" 
				+ snapshot.getScheduleInfo().getStartTime() + "," + new Date(snapshot.getScheduleInfo().getStartTime()) 
				+ ",end time=" 
				+ snapshot.getScheduleInfo().getEndTime() + "," + new Date(snapshot.getScheduleInfo().getEndTime()));
			snapshotThreadMap.remove(String.valueOf(snapshot.getID()));
			PMLog.DEBUG("RealTimePM", "[RTSnapshotMgr:removeSnapshotDataCollectThread],snapshot thread size:" 
				+ snapshotThreadMap.size());
		}
		
		return true;
	}
	
	
	public synchronized boolean isSnapshotStart(PMMonitor snapshot){
		long currentTime = System.currentTimeMillis() ;	
		boolean isStarted = false;		
		// The comparison is strict: at exactly the start time the snapshot is not yet started.
		if( currentTime > snapshot.getScheduleInfo().getStartTime())
			isStarted = true;
		return isStarted ;
	}


	public synchronized boolean isSnapshotActive(PMMonitor snapshot){
		long currentTime = System.currentTimeMillis() ;	
		boolean isActive = false;		
		// With start 1000 and end 5000, a current time of 3000 gives true, and 5000 gives false;
		// an end of -1 means there is no upper bound.
		if( currentTime > snapshot.getScheduleInfo().getStartTime() && 
			(snapshot.getScheduleInfo().getEndTime() == -1 || (currentTime < snapshot.getScheduleInfo().getEndTime()))){
			isActive = true;
		}
		return isActive ;
	}
	public synchronized boolean isSnapshotEnd(PMMonitor snapshot){
        long currentTime = System.currentTimeMillis() ;	
        boolean isEnd = false;
        // An end time of -1 means the snapshot never ends. Past that check the comparison is
        // strict, so at exactly the end time it has not ended.
        if (snapshot.getScheduleInfo().getEndTime() == -1)
        	return isEnd;
        
        if(currentTime> snapshot.getScheduleInfo().getEndTime()){
        	isEnd = true;
        	
        }
         
        return isEnd ;
	}

	class SnapshotDataCollectThread extends Thread {
		/**
		 * Volatile because other threads write it through stopMe or the manager while run reads
		 * it.
		 */
		volatile boolean stopMe = false;

		volatile boolean isThreadSuspended = false;
		
		/**
		 * Set by resumeMe to cut the current wait short; waitToNextTime clears it after each wait.
		 */
		private boolean isNotSleepAnyMore = false;
		
		private PMMonitor snapshot = null;
		
		public SnapshotDataCollectThread(PMMonitor snapshot) {
			this.snapshot = snapshot;
		}
		
		public void setSnapshot(PMMonitor snapshot) {
			this.snapshot = snapshot;
		}
		/**
		 * suspend the thread
		 *
		 */
		public void supspendMe() {
			isThreadSuspended = true;
		}
		
		/**
		 * resume the thread was suspend before
		 *
		 */
		public void resumeMe() {
			isThreadSuspended = false;
			isNotSleepAnyMore = true;
		}
		
		/**
		 * stop the thread
		 *
		 */
		public void stopMe() {
			stopMe = true;
		}
		
		public boolean isSupspended() {
			return isThreadSuspended;
		}
		
		public boolean isStopped() {
			return stopMe;
		}

		
		/**
		 * Sleep until the given time is reached or the thread is resumed.
		 *
		 */
		public void waitToNextTime(long time) {
			try {
				// Polls every 200 ms until the target time passes or a resume arrives; an
				// interrupt leaves the loop through the catch.
				while(!isNotSleepAnyMore && time > System.currentTimeMillis()) {
					sleep(200);
				}	
				
			} catch(Exception e) {
				
			}	
			
			// Cleared so that one resume skips only one wait.
			isNotSleepAnyMore = false;
		}
		
		@Override
		public void run() {
			Map values = null;
			Long time = null;
			boolean isEnd = false;
			while(!stopMe) {
				// Any Throwable from a pass is logged and the loop goes round again after one
				// interval, so only stopMe ends the thread.
				try {
					// Before the start time, the thread rechecks once per interval; with an
					// interval of 60000 it looks again every minute.
					if (null != snapshot && !isSnapshotStart(snapshot)) {
						long nextCollectTime = System.currentTimeMillis();
						nextCollectTime = nextCollectTime + snapshot.getScheduleInfo().getInterval();
						waitToNextTime(nextCollectTime);
						
						continue;
					}
					
					// Taken before collecting, so the collection time counts toward the interval:
					// at now 10000, interval 5000, and a 1200 ms collection, the thread waits
					// until 15000, about 3800 ms.
					long nextCollectTime = System.currentTimeMillis();
					isEnd = isSnapshotEnd(snapshot);
					if (isEnd) {
						// Ends the loop for good; the thread's entry stays in snapshotThreadMap.
						stopMe = true;
						
						continue;
					}
					
					if (!isThreadSuspended) {
						values = RTDataCollectMgr.getInstance().getValues(snapshot);
						if (null != values && values.size() > 0) {
							RTDBUtil.saveData(snapshot, values);
							// The first key of the returned map, a Long, is used as the collection
							// time.
							time = (Long)values.keySet().iterator().next();
							snapshot.setCollectTime(time.longValue());
							
							// Persists the new collect time along with the rest of the monitor.
							RTDBUtil.updateMonitor(snapshot);					
						}
						
						nextCollectTime = nextCollectTime + snapshot.getScheduleInfo().getInterval();
						waitToNextTime(nextCollectTime);		
					}	
				} catch (Throwable e) {
					PMLog.DEBUG("RealTimePM", "[RTSnapshotMgr:run],collect snapshot data fails:" + e);
					if (null != snapshot) {
						waitToNextTime(System.currentTimeMillis() + snapshot.getScheduleInfo().getInterval());
					}
				}
			}
		}
	}
}
