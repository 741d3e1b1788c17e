package com.fenterix.nms.taskapi;

import java.util.Hashtable;
import java.util.Vector;

public class UTaskObserverThread extends Thread{

    static long OBSERVER_SLEEP = 50; 

	private Vector theObserverList = null;
	private boolean isShutdown = false;
	private Vector changeMsg = null; 

	public UTaskObserverThread(){
		super("UTaskObserverThread");
		theObserverList = new Vector();
		changeMsg = new Vector(20);
	}
	
	// add a observer
	void addObserver(UTaskObserver observer){
		theObserverList.add(observer);
	}
	
	// remove a observer 
	void removeObserver(UTaskObserver observer){
		theObserverList.remove( observer );
	}
	
	/// shutdown thread
	synchronized void shutdown(){
		isShutdown = true;
		notify();
	}
	
	// represent a task change data
	class TaskChange{
		UTask task;
		int action = 0;
	}
	/**
	 * the adding operation will wake up this observer thread.
	 * no protection for max array size up to 2147483647.
	 */
	synchronized void addChangeMsg( int action, UTask task){
		TaskChange item = new TaskChange();
		 item.task = task;
		 item.action = action;
		 
		 changeMsg.add( item );	// no protection for array max : 2147483647
		 notify(); // wake up me
		 
	}
	/**
	 * pop msg from array, it's a blocked calling !
	 * @return null if pool returned.
	 */
	private synchronized TaskChange popMessage(){
		// Returns null after waking instead of taking a message, so run() rechecks isShutdown
		// before anything else. A notify from shutdown() or addChangeMsg() ends the wait.
		if( changeMsg.size() < 1 ){ // empty message
			try{
				UTaskUtils.debugMsg("No task change message, observer thread is in waiting.");
				wait();
			}catch(Exception ex){
				ex.printStackTrace();
			}
			return null; // null, need return
		}
		
		TaskChange item = (TaskChange)changeMsg.remove(0); // get first message
		
		return item;
	}

	/**
	 * main loop for this Thread ( observer task)
	 * 
	 */		 
	public void run(){
		 while( ! isShutdown ){
			// check if task changed ? if changed, then notify all observers !
			 TaskChange item = popMessage();
			 if( item != null){
				 // changes that need no broadcast are skipped without sleeping
				 if( item.task == null || !item.task.isNeedBrodcast() ){
					 // This also skips the sleep, so changes that need no broadcast are drained at
					 // once.
					 continue;
				 }
				 notifyObservers( item.action, item.task);
			 }
			 // Pauses 50 ms after each broadcast and after each wake from an empty queue.
			 UTaskUtils.sleepMe(OBSERVER_SLEEP);
		 }
		 
	}
	
	// when a observer failed to notify for times, remove it
	private static Hashtable notifyFailureInfo = new Hashtable();
	/**
	 * Failures are counted per observer across calls, and a successful update does not reset the
	 * count, so the third failure in total removes the observer.
	 */
	static int MAX_FAIL_COUNT = 3;
	// call all observer with task's action
	private void notifyObservers( int updateType, UTask task){
	  for(int i=0;i<theObserverList.size();i++){
	    UTaskObserver taskObserver = null;
	    synchronized(theObserverList){
	    	if(i<theObserverList.size()){
	    		taskObserver = (UTaskObserver)theObserverList.elementAt(i);
	    	}
	    }
	    if( taskObserver != null){
		    try{
		       taskObserver.update(updateType, task);
		    }catch(Exception ex){
		        
		    	Object o = notifyFailureInfo.get(taskObserver);
		    	int nFailedCnt = 0;
		    	if(o!=null){
		    		nFailedCnt = Integer.parseInt((String)o);
		    	}
		    	nFailedCnt++;
		    	
		    	// remember the new failed count
		    	notifyFailureInfo.put(taskObserver,String.valueOf(nFailedCnt));		        
		    	
		    	// do remove actions
		    	if(nFailedCnt>=MAX_FAIL_COUNT){
		    		UTaskUtils.debugMsg("A task observer was removed since it has been not reachable for " + nFailedCnt + " times." );
		    		// step 1, remove from result array
		    		theObserverList.remove( taskObserver );		    		
		    		// step 2, change index
		    		i--;
		    		// step 3, remove failure info
		    		notifyFailureInfo.remove( taskObserver );
		    	}
		    	
		    	ex.printStackTrace();
		    }
	   }
	  }	
	}
	
}
