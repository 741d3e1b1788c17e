package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.server.job.entities.SyncNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Worker that runs job sync for queued SyncNodes one at a time. It waits on the list's monitor
 * while the list is empty, and addNode wakes it.
 */
public class DoSyncThread extends Thread {

    private List nodeList = null;
    private boolean isBusy=false;

    protected DoSyncThread() {
        nodeList = new ArrayList();
    }

    protected DoSyncThread (SyncNode syncNode){
         this ();
         nodeList.add (syncNode);
    }
    protected DoSyncThread (List syncNodeList){
         // The given list is used as is and also serves as the lock.
         nodeList = syncNodeList;
    }

    protected void addNode (SyncNode syncNode){
        synchronized (nodeList){
            nodeList.add (syncNode);
	    nodeList.notifyAll();
        }
    }

    protected boolean isBusy (){
        return isBusy;
    }
    public void run(){

        while (true) {
             SyncNode node = null;
             synchronized (nodeList){
                if (nodeList.size() == 0) {
                    try {
			isBusy=false;
		        nodeList.wait ();
                    } catch (Exception ex) {
		    }
                } else{
	             isBusy=true;
                 // The node is taken while the list lock is held; the sync runs after the lock
                 // is released, so addNode does not wait for the current node.
                 node = (SyncNode)nodeList.remove (0);
                }
            }
            if (node != null) {
                new JobSyncOnSingleNode (node).excuteJobSync();
            }
        }
    }
}
