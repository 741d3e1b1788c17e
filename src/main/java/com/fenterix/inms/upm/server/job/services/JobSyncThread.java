/*
 * Runs one dispatcher thread that takes SyncNode entries from a shared queue and hands each to a
 * DoSyncThread worker. Producers call addNode or addNodeList, which append under the queue's lock
 * and notify; run removes nodes one at a time and waits on the queue when it is empty. Once a node
 * has been given to a worker, node_thread_map sends it to that worker again. A new node goes to an
 * idle worker, to a newly started one while the pool has fewer than 20, or else round-robin.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.server.job.entities.SyncNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JobSyncThread extends Thread{
	private static JobSyncThread instance = null;
	private List syncNodeList;
	private boolean syncCompleted;
	
	private List threadPool = null;
	/**
	 * Remembers each node's worker so repeat syncs of one node stay on one thread; lookups rely on
	 * SyncNode equality.
	 */
	private Map node_thread_map = null;
	
	private final  int TH_INIT_NUM= 5;
	private final  int TH_MAX_NUM = 20;
	private int threadCur = 0;
	
	private JobSyncThread() {
		syncNodeList = new ArrayList();
		syncCompleted = false;
		
		threadPool = new ArrayList();
		node_thread_map = new HashMap();
		
		for (int i=0; i<TH_INIT_NUM; i++){
			newDoSyncThread(i+1);
		}
	}
	
    /**
     * Synchronized so that only one instance is created and started, even when several callers see
     * null in getInstance at once.
     */
    private static synchronized void doSync() {
        if (instance == null) {
            instance = new JobSyncThread();
            instance.start();
        }
    }	

    public static JobSyncThread getInstance() {
	    if (instance == null) {
	    	doSync();
	    }
	    return instance;
	}
    
	public synchronized void addNode(SyncNode syncNode) {
		synchronized (syncNodeList) {
			syncNodeList.add(syncNode);
			syncNodeList.notify();
		}
	}	
	
	public synchronized void addNodeList(List syncNodes) {
		synchronized (syncNodeList) {
			syncNodeList.addAll(syncNodes);
			syncNodeList.notify();
		}
	}
	
	private synchronized SyncNode getNode() {
		if (isSyncNodeListEmpty()) {
			return null;
		}
		return (SyncNode)syncNodeList.remove(0);
	}
	
	/**
	 * Removes from the end, so results come out reversed: a queue of A, B, C yields C, B, A.
	 */
	private synchronized List getNodes() {
		if (isSyncNodeListEmpty()) {
			return null;
		}
		List results = new ArrayList();
		int size = syncNodeList.size();
		for (int i=size-1;i>=0;i--){
			results.add(syncNodeList.remove(i));
		}
		return results;
	}
	
	private boolean isSyncNodeListEmpty() {
		if (syncNodeList.size() == 0) {
			return true;
		}
		return false;
	}

    public boolean isSyncCompleted() {
        return syncCompleted;
    }

    public void setSyncCompleted(boolean syncCompleted) {
        this.syncCompleted = syncCompleted;
    }

	@Override
	public void run() {
		while (!syncCompleted) {
			SyncNode syncNode = getNode();
			if (syncNode == null) {
				try {
				      // The emptiness check is repeated while holding the queue lock, and addNode
				      // notifies under that same lock, so a node added between getNode and wait is
				      // not missed.
				      synchronized (syncNodeList) {
				        if (isSyncNodeListEmpty()) syncNodeList.wait();
				      }
				}
				catch (Exception e) {
				}
				continue;
			}
			DoSyncThread thread = getDoSyncThread(syncNode);
			thread.addNode(syncNode);
		}
	}
	
	private DoSyncThread getDoSyncThread(SyncNode syncNode){
		DoSyncThread result = null;
		result = (DoSyncThread) node_thread_map.get(syncNode);
		if (result != null){
			return result;
		}
		Iterator it = threadPool.iterator();
		while (it.hasNext()){
			DoSyncThread thread = (DoSyncThread)it.next();
			if (! thread.isBusy()){
				result = thread;
				break;
			}
		}
		if(result== null){
			int size = threadPool.size();
			if(size < TH_MAX_NUM){
				result = newDoSyncThread(size);
			}else{
			    // With 20 workers and none idle, threadCur walks 0 to 19 and then wraps back to 0.
			    result = (DoSyncThread)threadPool.get(threadCur++);
			    if(threadCur==threadPool.size()) threadCur = 0;
			}
		}
		node_thread_map.put(syncNode,result);
		return result;
	}
	
	private DoSyncThread newDoSyncThread(int seq){
		DoSyncThread thread=new DoSyncThread();
		thread.setName("DoSyncThread#"+seq);
		thread.start();
		threadPool.add(thread);
		return thread;
	}

}
