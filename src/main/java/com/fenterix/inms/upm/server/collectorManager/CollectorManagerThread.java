/*
 * Runs once at server start to hand every EMS's network elements to PMCollectorManager. After
 * about 15 seconds it loads the measurement types and creates one job listener. It then makes up
 * to 60 passes, about 10 seconds apart, over the EMS IDs. For each reachable EMS it fetches nodes
 * through the most specific topology interface the EMS offers and passes them to nodesAdded. It
 * registers the listener with that EMS and drops the ID so it is not dispatched again. Load is
 * rebalanced after passes 5, 10 and 15, and once after the last pass.
 */
package com.fenterix.inms.upm.server.collectorManager;

import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGet2RemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGet4RemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGet5RemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;
import com.fenterix.inms.upm.server.common.CollectorManagerLog;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.services.JobInformRemoteImpl;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectorManagerThread extends Thread
{
	private boolean isRunning = true;

    public CollectorManagerThread()
    {
        super();
    }
    
    public void shutDown(){
		isRunning = false;
    }

    /**
     * Waits for startup, then repeatedly dispatches the nodes of every EMS
     * not handled yet and rebalances the collector load.
     */
    public void run()
    {
		try{
			// Fifteen one-second sleeps; an interrupt cuts the wait short and startup goes on
			// anyway.
			for (int i = 0; i <15; i ++){
				
					Thread.sleep(1000);			

			}
		}catch(InterruptedException e){
				e.printStackTrace();
		}
      // Obtains the PMCollectorManager singleton before any dispatch; the returned value is not
      // kept.
      PMCollectorManager.getInstance();
      List measurementTypeList = MeasurementInfoKit.getInstance().getAllMeasurementType();;
	  List neList = new ArrayList();
     // Only a null type list stops the thread here; an empty list lets dispatch go ahead, and the
     // per-type fallbacks then find nothing.
     if(measurementTypeList==null){
          System.err.println("CollectorManagerThread, measurement type list is empty.");
          return;
     }

     JobInformRemoteImpl listener = null;
     try{
         // If construction throws, listener stays null, and null is what each EMS later receives
         // in register.
         listener = new JobInformRemoteImpl();
     }catch(RemoteException e){
         e.printStackTrace();
     }
	int count = 0;
	List emsIDs = PMConfMgr.getEMSID();
	// At most 60 passes; with the 10-second sleep this covers roughly ten minutes plus the time of
	// the remote calls.
	while((count<60)){
       	    Iterator iterator = emsIDs.iterator();
		CollectorManagerLog.log("CollectorManagerThread>>>>>>>>>PMConfMgr.getEMSID().size();" + PMConfMgr.getEMSID().size());

    	    while(iterator.hasNext()){
            		String emsID = (String)iterator.next();
            	// An EMS whose main interface is not available yet is skipped but stays in the
            	// list, so it is retried on the next pass.
            	if (OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(emsID)==null){
		    System.err.println("OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(" + emsID + ") is null");
		    continue;
		}
		TopoInfoGetRemoteIntf intf = null;
		try{
            		intf = OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(emsID).getTopoInfoGetIntf();
		}catch(RemoteException e){
		    System.err.println("OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(" + emsID + ").getTopoInfoGetIntf() is null");
		}catch(PmException e){
		    System.err.println("OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(" + emsID + ").getTopoInfoGetIntf() is null");
		}
		// A failed or null topology lookup is handled the same way: the EMS is retried next pass.
		if (intf == null)	continue;
		// The checks run from the newest interface type down, so an object implementing several
		// gets the first matching path.
		if (intf instanceof TopoInfoGet5RemoteIntf){
		    dispatchNodesByTopoInfoGetRemoteIntfGetAllNodes(emsID, (TopoInfoGet5RemoteIntf)intf,measurementTypeList);
		}else if (intf instanceof TopoInfoGet4RemoteIntf){
			dispatchNodesByTopoInfoGet4RemoteIntf(emsID, (TopoInfoGet4RemoteIntf)intf);
		}else if (intf instanceof TopoInfoGet2RemoteIntf){
			dispatchNodesByTopoInfoGet2RemoteIntf(emsID, (TopoInfoGet2RemoteIntf)intf);
		}else{
		    dispatchNodesByTopoInfoGetRemoteIntf(emsID, intf,measurementTypeList);
		}
                try{
                    // Register failures are only printed; the EMS is still removed below and is
                    // not registered again.
                    OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(emsID).register(listener);
                }catch(RemoteException e){
                    e.printStackTrace();
                }catch(PmException e){
                    e.printStackTrace();
                }    		
            	// Removing through the iterator means each EMS is dispatched once it has been
            	// reached, whether or not its node fetch succeeded.
            	iterator.remove();
            }
		count++;
		// This fires at count 5, 10 and 15, giving three early rebalances, followed by the final
		// one after the loop.
		if (((count%5)==0)&&(count<=15))
			PMCollectorManager.getInstance().balanceLoad2();
		
		try{
			Thread.sleep(10000);
		}catch(InterruptedException e){
			e.printStackTrace();
		}
	}
		PMCollectorManager.getInstance().balanceLoad2();

    }

	/**
	 * For each NE type and version known for this EMS, asks the EMS for the child objects of the
	 * "AllNet" object. Missing type and version tags are filled in, duplicates are dropped, and
	 * the list is handed to nodesAdded. A null type list returns without calling nodesAdded.
	 */
	public void dispatchNodesByTopoInfoGet4RemoteIntf(String emsID,TopoInfoGet4RemoteIntf intf ){
	    
            MeasurementObject mo = new MeasurementObject(null, "AllNet", "ALL");
            List neList = new ArrayList();
            CollectorManagerLog.log("CollectorManagerThread>>>>>>>>>emsID;" + emsID);
			
			List neTypeList = MeasurementInfoKit.getInstance().getNETypes(emsID);
			if (neTypeList == null) return;
			for (int i=0;i<neTypeList.size();i++){					
				NeType nt = (NeType)neTypeList.get(i);
				
					List versions = nt.getVersions();
				    int q = versions.size();
				    for(int p=0; p<q; p++){
						List moList = new ArrayList();
						try{
							 MeasurementType mt = new MeasurementType(emsID, nt.getNamePair().name, null, null, (String)versions.get(p));
							 List l = intf.getChildMeasureObjectsEx("root", mo, mt);	
							 moList.addAll(l);
							}catch(Throwable e){
								 System.err.println("PMMainProcessRemoteImpl>>>>>>>>>getChildMeasureObjects,Exception" +e);
			
							}
			
						for (int j= 0; j < moList.size();j ++){
			
							  MeasurementObject mObject = (MeasurementObject)moList.get(j);
							  if(mObject!=null){
								  // Only objects without an extendInfo map get tagged; an existing
								  // map is kept as is, even if it lacks NodeType.
								  if( mObject.getExtendInfo()==null){
									  mObject.setExtendInfo(new HashMap());
									  mObject.getExtendInfo().put("NodeType", nt.getNamePair().name);
									  mObject.getExtendInfo().put("NodeVersion",(String)versions.get(p));
								  }
							      // contains relies on MeasurementObject.equals, so an object
							      // returned under two type/version queries is added once.
							      if (!neList.contains(mObject)) neList.add(mObject);
						      }
						}
					}
			
			}
			CollectorManagerLog.log("CollectorManagerThread>>>>>>>>>neList.size():" + neList.size());
			PMCollectorManager.getInstance().nodesAdded(neList);

	}

    /**
     * Fetches every node under "root" in one call and passes the list to nodesAdded unfiltered;
     * extendInfo is only logged. On failure an empty list is passed.
     */
    public void dispatchNodesByTopoInfoGet2RemoteIntf(String emsID,TopoInfoGet2RemoteIntf intf ){
        	List moList = new ArrayList();
            try{
                CollectorManagerLog.log("CollectorManagerThread>>>>>>>>>emsID;" + emsID);
			
					CollectorManagerLog.log("invoke EMS TopoInfoGetRemoteIntf.getChildMeasureObjects:");
					CollectorManagerLog.log("emsID["+emsID+"]");
					List l = intf.getAllNodes("root");
					// A null result throws here; the Throwable catch leaves moList empty.
					CollectorManagerLog.log("results:molist.size["+l.size()+"]");
					moList.addAll(l);
				}catch(Throwable e){
					 System.err.println("PMMainProcessRemoteImpl>>>>>>>>>getChildMeasureObjects,Exception" +e);
	
				}
	
			CollectorManagerLog.log("CollectorManagerThread>>>>>>>>>molist.size():" + moList.size());
			for (int j= 0; j < moList.size();j ++){
	
				      MeasurementObject mObject = (MeasurementObject)moList.get(j);
				      if(mObject!=null){
                          HashMap hm = mObject.getExtendInfo();
                          if(hm==null)
                          {
                              CollectorManagerLog.log("ExtendInfo is null");
                          }else{
    						CollectorManagerLog.log("MeasurementObject.Extend_Node_Version:" + mObject.getExtendInfo().get("NodeVersion"));
    						CollectorManagerLog.log("MeasurementObject.Extend_Node_Type:" + mObject.getExtendInfo().get("NodeType"));
    						CollectorManagerLog.log("MeasurementObject.Extend_Node_State:"  + mObject.getExtendInfo().get("NodeState"));
                          }
					 }
	
				}
			PMCollectorManager.getInstance().nodesAdded(moList);	

	}

	/**
	 * First calls getAllNodes on a topology interface fetched again from OMCAgentSvr, not on intf.
	 * Any non-null result, even an empty one, is passed on directly. Only a failure or null falls
	 * back to per-measurement-type child queries.
	 */
	public void dispatchNodesByTopoInfoGetRemoteIntfGetAllNodes(String emsID,TopoInfoGetRemoteIntf intf,List measurementTypeList){
		List moList = null;
		try{
			moList = OMCAgentSvr.getInstance().getOMCPMMainRemoteIntf(emsID).
					getTopoInfoGetIntf().getAllNodes("root");
		}catch(RemoteException e){
		    e.printStackTrace();
		}catch(PmException e){
		    e.printStackTrace();
		}
		if(moList!=null){
			PMCollectorManager.getInstance().nodesAdded(moList);	
			return;
		}
					MeasurementObject mo = new MeasurementObject(null, "AllNet", "ALL");
					List neList = new ArrayList();
					CollectorManagerLog.log("CollectorManagerThread>>>>>>>>>emsID;" + emsID);
					for (int i=0;i<measurementTypeList.size();i++){
					
						MeasurementType mt = (MeasurementType)measurementTypeList.get(i);

						// Only measurement types whose OMC type equals this EMS ID, ignoring case,
						// are queried.
						if(mt.getOmcType().equalsIgnoreCase(emsID)){

							moList = new ArrayList();
							try{
							    	if (intf instanceof TopoInfoGet5RemoteIntf)	{
							    	    moList = ((TopoInfoGet5RemoteIntf)intf).getChildMeasureObjects("root", mo, mt);
							    	}else{
							    	    moList = intf.getChildMeasureObjects("root", mo, mt);
							    	}
							    	
								   // This continue moves on to the next measurement type.
								   if(moList==null) continue;
								}catch(Throwable e){
									 System.err.println("PMMainProcessRemoteImpl>>>>>>>>>getChildMeasureObjects,Exception" +e);
					
								}
			
							for (int j= 0; j < moList.size();j ++){
			
								  MeasurementObject mObject = (MeasurementObject)moList.get(j);
								  if(mObject!=null){
								  		// NEGROUP entries are left out of the node list.
								  		if(mObject.getMeasurementObjectType().equals("NEGROUP")) continue;
								  		if(mObject.getExtendInfo() == null){
									  		mObject.setExtendInfo(new HashMap());
									  		mObject.getExtendInfo().put("NodeType", mt.getNeType());
									  		mObject.getExtendInfo().put("NodeVersion", mt.getVersion());
									  	}
								      if (!neList.contains(mObject)) neList.add(mObject);
								 }
			
							}
						}
					}
					CollectorManagerLog.log("CollectorManagerThread>>>>>>>>>neList.size():" + neList.size());
					PMCollectorManager.getInstance().nodesAdded(neList);	
		
	}

    /**
     * Tries getAllNodes on intf first and passes any non-null list on after logging its NE
     * entries. A RemoteException or null result falls back to querying child objects per matching
     * measurement type, tagging untagged objects and removing duplicates.
     */
    public void dispatchNodesByTopoInfoGetRemoteIntf(String emsID,TopoInfoGetRemoteIntf intf,List measurementTypeList ) {
    	

	MeasurementObject mo = new MeasurementObject(null, "AllNet", "ALL");
	List neList = new ArrayList();
	try{
			List l = intf.getAllNodes("root");
			try
			{
				if (l!=null)
				{
					// The unchecked cast trusts every element to be a MeasurementObject; a bad or
					// null element throws and is caught below, and the list is still dispatched.
					for (MeasurementObject ne:(List<MeasurementObject>)l){
				   		if (ne.getMeasurementObjectType().equals("NE")){
				   			Map extendInfo = ne.getExtendInfo();
				   			if (extendInfo != null)
				   				CollectorManagerLog.log("CollectorManagerThread.dispatchNodesByTopoInfoGetRemoteIntf : "+ne.getName()+" : "+ extendInfo.get("NodeType")+" : "+extendInfo.get("NodeVersion"));
				   			else
				   				CollectorManagerLog.log("CollectorManagerThread.dispatchNodesByTopoInfoGetRemoteIntf : "+ne.getName()+" : extendInfo is null");
				   		}
				    }
				}
					
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			// The list is dispatched as returned, without type tagging or duplicate removal.
			if (l!=null){
				PMCollectorManager.getInstance().nodesAdded(l);	
				return;
			}
			
	}catch(RemoteException e){
	    e.printStackTrace();
	}
			
			CollectorManagerLog.log("CollectorManagerThread>>>>>>>>>emsID;" + emsID);
			
			for (int i=0;i<measurementTypeList.size();i++){
			
				MeasurementType mt = (MeasurementType)measurementTypeList.get(i);

				if(mt.getOmcType().equalsIgnoreCase(emsID)){

					List moList = new ArrayList();
					try{
							List l = intf.getChildMeasureObjects("root", mo, mt);
							if (l!=null)
							{
								for (MeasurementObject ne:(List<MeasurementObject>)l){
							   		if (ne.getMeasurementObjectType().equals("NE")){
							   			Map extendInfo = ne.getExtendInfo();
							   			if (extendInfo != null)
							   				CollectorManagerLog.log("CollectorManagerThread.dispatchNodesByTopoInfoGetRemoteIntf : "+ne.getName()+" : "+ extendInfo.get("NodeType")+" : "+extendInfo.get("NodeVersion"));
							   			else
							   				CollectorManagerLog.log("CollectorManagerThread.dispatchNodesByTopoInfoGetRemoteIntf : "+ne.getName()+" : extendInfo is null");
							   		}
							    }
							}
								// The null check above is repeated because a null result must not
								// reach addAll.
								if (l!=null) moList.addAll(l);
							}catch(Throwable e){
								 System.err.println("PMMainProcessRemoteImpl>>>>>>>>>getChildMeasureObjects,Exception" +e);

							}

						for (int j= 0; j < moList.size(); j ++){

							  MeasurementObject mObject = (MeasurementObject)moList.get(j);
							  if(mObject!=null){
								  if( mObject.getExtendInfo()==null){
									  mObject.setExtendInfo(new HashMap());
									  mObject.getExtendInfo().put("NodeType", mt.getNeType());
									  mObject.getExtendInfo().put("NodeVersion", mt.getVersion());
								  }
							      if (!neList.contains(mObject)) neList.add(mObject);
						      }
						}
				}
			}
			CollectorManagerLog.log("CollectorManagerThread>>>>>>>>>neList.size():" + neList.size());
			PMCollectorManager.getInstance().nodesAdded(neList);
    
    }
    
}
