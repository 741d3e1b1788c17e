/*
 * Runs as a pool worker that takes queued sync requests from the shared Collector.syncQueue and
 * runs each one on the data collector registered for its NE. Each request is removed under the
 * queue lock, then processed outside it. Processing looks up the NE's collector by name in
 * Collector.m_NEDataCollectors. It then calls either a node-level sync or a measurement-object
 * sync. The thread stops once it finds the queue empty, or after shutDown, and then removes itself
 * from Collector.threadPool.
 */
package com.fenterix.inms.upm.server.collector.sync;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.util.VersionControl;
import com.fenterix.inms.upm.server.collector.Collector;
import com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector;
import com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollectorEx1;
import com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollectorIntf;
import com.fenterix.inms.upm.server.common.CollectorLog;

public class SyncThread extends Thread
{
	/**
	 * Controls the run loop; run sets it when the queue is found empty, and shutDown sets it from
	 * outside.
	 */
	private boolean isExited = false ;
	/**
	 * Only setBusy writes this and only isBusy reads it; run and doWork leave it alone.
	 */
	private boolean isBusy = false;
	private int id ;
	private static int MAX_LOAD = 10;

    public SyncThread(int id)
    {
        this.id=id;
    }

    /**
     * Takes sync requests from the shared queue until it is empty,
     * then removes this thread from the pool.
     */
    public void run()
    {
		CollectorLog.Log("SyncThread=" + id + " start runing",CollectorLog.COLLECTOR);
    	try
        {    	
			while (!isExited){	
			    SyncWrapper sw = null;
			    
				// The size check and remove(0) sit under one queue lock so that two workers cannot
				// both see the same last entry and both try to take it.
				synchronized (Collector.syncQueue){
					if(Collector.syncQueue.size()==0){
					    // An empty queue ends this worker; a request queued afterwards must be
					    // picked up by another thread.
					    isExited =true;
					}else{
					    try{
						    sw = (SyncWrapper)Collector.syncQueue.remove(0); 
					    }catch(Exception e){
						    CollectorLog.Log("CollectorManagerThread.doWork,exception: " + e,CollectorLog.COLLECTOR);
					    }
					}
				}
				// The sync runs outside the queue lock, so a slow collector call does not stop
				// other workers from taking requests.
				if (sw!=null) {doWork(sw);}
			}
		}catch(Exception e){
				CollectorLog.Log("SyncThread.run,exception: " + e,CollectorLog.COLLECTOR);
		}
        // Reached after a normal exit and after any exception caught above, so the pool never
        // keeps a finished thread.
        synchronized (Collector.threadPool){
        	Collector.threadPool.remove(this);
        }
    }

    /**
     * Runs one request: it finds the NE's collector, then picks a call by VersionControl.version
     * and the object type. Every collector exception is caught and logged, so a failed sync never
     * ends the worker loop.
     */
    public  void	doWork(SyncWrapper work)
    {
    	MeasurementObject ne = work.getNe();
    	MeasurementObject mo = work.getMo();
    	int syncType = work.getSyncType();
        NEDataCollector objDataCollector ;
		// The lookup holds the collector map's lock; the sync itself runs after the lock is
		// released.
		synchronized(Collector.m_NEDataCollectors)
		{
			if(!Collector.m_NEDataCollectors.containsKey(ne.getName()))
			{
				System.out.println("Collector.syncMO: NO NEDataCollector assigned for the ne," + ne);
				return;
			}
			else{
		        CollectorLog.Log("SyncThread=" + id + " start sync NE:" + ne.getName(),CollectorLog.COLLECTOR);
			
			    objDataCollector = (NEDataCollector)Collector.m_NEDataCollectors.get(ne.getName());

			}
		}
        // The map may hold the NE name with a null collector, and that case is skipped without
        // logging.
        if(objDataCollector==null)
            return;	
        
        int syncId = -1;

        // Node-level sync applies only when version is 1 and the object type is exactly "NE";
        // every other combination goes to syncMO below.
        if (VersionControl.version==1 && mo.getMeasurementObjectType().equals("NE")){
	        CollectorLog.Log("invoke EMS objDataCollector.syncNode:",CollectorLog.COLLECTOR);
	        CollectorLog.Log(ne,CollectorLog.COLLECTOR);
	        CollectorLog.Log("syncType["+syncType+"]",CollectorLog.COLLECTOR);
	        CollectorLog.Log(mo.getName(),CollectorLog.COLLECTOR);
                // NEDataCollectorEx1 is tested first, so a collector of both subtypes gets the Ex1
                // call.
                if(objDataCollector instanceof NEDataCollectorEx1 ){
                    try{
                        ((NEDataCollectorEx1)objDataCollector).syncNode(mo,syncType);
                    }catch(Exception e){
                        CollectorLog.Log("objDataCollector.syncNode,exception:" + e,CollectorLog.COLLECTOR);
                    }
                }else if(objDataCollector instanceof NEDataCollectorIntf ){
                    try{
                        ((NEDataCollectorIntf)objDataCollector).syncNode(mo,syncType);
                    }catch(Exception e){
                        CollectorLog.Log("objDataCollector.syncNode,exception:" + e,CollectorLog.COLLECTOR);
                    }
                }else{
		            try{
			            // NodeType and NodeVersion stay null when missing and are passed to
			            // syncNode as null; a null extendInfo map throws here and is logged by the
			            // catch below.
			            String neType = null;
			            if(mo.getExtendInfo().get("NodeType")!=null ){
			                neType = (String)mo.getExtendInfo().get("NodeType");
		                }else{
			                CollectorLog.Log("neType is null");
		                }
			            String neVersion = null;
			            if(mo.getExtendInfo().get("NodeVersion")!=null ){
			                neVersion = (String)mo.getExtendInfo().get("NodeVersion");
		                }else{
			                CollectorLog.Log("neVersion is null");		        
		                }	            
                        objDataCollector.syncNode(mo.getName(),neType,neVersion,syncType);
		            }catch(Exception e){
                        CollectorLog.Log("objDataCollector.syncNode,exception:" + e,CollectorLog.COLLECTOR);
                    }
                }     
        }
        else {
	        CollectorLog.Log("Collector.syncMO: mo = "+mo.getName(),CollectorLog.COLLECTOR);

		try{
			objDataCollector.syncMO(null,mo,syncType);
		}catch(Exception e){
			CollectorLog.Log("objDataCollector.syncMO,exception:" + e,CollectorLog.COLLECTOR);
		}
        }
    }
    
    /**
     * The loop checks this flag only between requests, so a sync that is already running
     * completes.
     */
    public void shutDown(){
    	this.isExited = true;
    }
    public void setBusy(){
    	this.isBusy = true;
    }
	public boolean isBusy() {
		return isBusy;
	}
	/**
	 * The id appears only in log messages.
	 */
	public void setId(int id) {
		this.id = id;
	}
}
