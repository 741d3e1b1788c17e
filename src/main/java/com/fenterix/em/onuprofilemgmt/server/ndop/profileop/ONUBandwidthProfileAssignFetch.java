/*
 * Reads and writes the DBA bandwidth profile applied to an ONU logical port over SNMP.
 * Onu2TrafficProfTable rows describe the port and are keyed by module, device 1, port and logical
 * port, parsed from the dash-separated logical port string; OnuDbaProfileTable rows hold the
 * profiles. On assign, preAssignHandleBeans runs in two phases that share the task-context entry
 * "_TaskGroupUUID_dbaprofilebean": the first call picks a profile id and stores the first
 * inherited bean under that key, and a later call applies that id to the port. On fetch,
 * getSnmpMibBeans reads the applied id into a DBA bean, and preFetchHandleBean fills that bean
 * from the traffic profile when the id is 0.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.profileop;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.Onu2TrafficProfTable;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.OnuDbaProfileTable;

import java.util.Map;
import java.util.Vector;

public class ONUBandwidthProfileAssignFetch extends AbstractProfileAssignFetch {
	
	/**
	 * Detaches the DBA profile from the logical port and picks an id for the named profile:
	 * the id of an existing profile with the same name (which is deleted), otherwise a free id.
	 * @return the profile id, or -1 on failure
	 */
	protected int getProfileIdFromNodeByName(ICommonPortModel model, OnuProfileData profileData) {
		OnuProfileAssignInfoModel paramModel = (OnuProfileAssignInfoModel) model;
		Onu2TrafficProfTable trafficPorTable = new Onu2TrafficProfTable(
                this.createSnmpProxy(paramModel.getOltip()));
		// Index 0 is skipped, so "x-1-4-2" gives module 1, port 4 and logical port 2; fewer than
		// four parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
		// NumberFormatException.
		String []port=paramModel.getLogicalport().split("\\-");
		trafficPorTable.setUtsDot3OnuTProfModuleId(Integer.parseInt(port[1]));
		trafficPorTable.setUtsDot3OnuTProfDeviceId(1);
		trafficPorTable.setUtsDot3OnuTProfPortId(Integer.parseInt(port[2]));
		trafficPorTable.setUtsDot3OnuTProfLogicalPortId(Integer.parseInt(port[3]));
		
		// Applying 0 and writing it first means the port no longer points at a profile that the
		// loop below may delete.
		trafficPorTable.setUtsDot3OnuAppliedDbaProfile(0);
        try {
			trafficPorTable.modify();
		} catch (MibBeanException e) {
			e.printStackTrace();
			return -1;
		}
		
        OnuDbaProfileTable onuDbaProfileTable = new OnuDbaProfileTable(
        		createSnmpProxy(paramModel.getOltip()));
        
        try {
			Vector onuDbaProfileTableVec = onuDbaProfileTable.retrieveAllName();
			
			for (Object element : onuDbaProfileTableVec) {
				OnuDbaProfileTable t1 = (OnuDbaProfileTable) element;
				// Names are compared after trimming, so "gold " matches "gold".
				if (t1.getUtsDot3DbaProfileName().trim().equals(profileData.getName().trim())) {
					t1.delete();
					// The deleted row's id is handed back for reuse; a failing delete throws
					// MibBeanException, which ends in -1 below.
					return t1.getUtsDot3DbaProfileId();
				}
			}

			// Takes the highest id in use, so ids {3, 7, 20} give 21 and an empty table gives 1.
			int maxId = 0;
	        for (Object element : onuDbaProfileTableVec) {
	        	OnuDbaProfileTable t1 = (OnuDbaProfileTable) element;
	        	if (t1.getUtsDot3DbaProfileId() > maxId) {
	        		maxId = t1.getUtsDot3DbaProfileId();
	        	}
	        }
	        
	        // find max
	        if (maxId + 1 <= 128) {
	        	return maxId + 1;
	        }

	        // find min
	        int minId = 1;
	        // Runs only when 128 is already in use and scans upward for the first gap, so ids {1,
	        // 2, 4, …, 128} give 3; when all 128 are taken the method returns -1.
	        while (minId <= 128) {
	        	boolean used = false;
	        	for (Object element : onuDbaProfileTableVec) {
	            	OnuDbaProfileTable t1 = (OnuDbaProfileTable) element;
	            	if (minId == t1.getUtsDot3DbaProfileId()) {
	            		used = true;
	            		break;
	            	}
	            }
	        	if (!used) {
	        		return minId;
	        	}
	        	minId++;
	        }
	        
	        return -1;
		} catch (MibBeanException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	protected int preAssignHandleBeans(ICommonPortModel model,
			OnuProfileData profileData,Map<String, Object> taskContext, Map<String, String> map) {
		
		// The first call for a task has no stored bean and only reserves the id; the second call
		// finds the bean and writes the id to the port.
		if (taskContext.get("_TaskGroupUUID_dbaprofilebean") == null) {
			// create dba profile id from node
			OnuProfileAssignInfoModel paramModel = (OnuProfileAssignInfoModel) model;
			int uniqueId = getProfileIdFromNodeByName(model, profileData);
			if (uniqueId < 0) {
				// A failure to get an id returns 0 and leaves the context key unset, so a repeat
				// call retries this phase.
				return 0;
			}
			
			((OnuDbaProfileTable) (beans.get(0))).setUtsDot3DbaProfileName(profileData.getName());
			((OnuDbaProfileTable) (beans.get(0))).setUtsDot3DbaProfileId(uniqueId);
			// Stores the bean so the next call can read the chosen id from the context.
			taskContext.put("_TaskGroupUUID_dbaprofilebean", beans.get(0));
			return 1;
		} else {
			// flush onu bandwidth profile
			OnuProfileAssignInfoModel paramModel = (OnuProfileAssignInfoModel) model;
			// Two writes, first 0 and then the stored id, so the port is detached before the
			// profile is reapplied.
			Onu2TrafficProfTable trafficPorTable = new Onu2TrafficProfTable(
	                this.createSnmpProxy(paramModel.getOltip()));
			String []port=paramModel.getLogicalport().split("\\-");
			trafficPorTable.setUtsDot3OnuTProfModuleId(Integer.parseInt(port[1]));
			trafficPorTable.setUtsDot3OnuTProfDeviceId(1);
			trafficPorTable.setUtsDot3OnuTProfPortId(Integer.parseInt(port[2]));
			trafficPorTable.setUtsDot3OnuTProfLogicalPortId(Integer.parseInt(port[3]));
			trafficPorTable.setUtsDot3OnuAppliedDbaProfile(0);
			
			try {
				trafficPorTable.modify();
			} catch (MibBeanException e) {
				e.printStackTrace();
				// Either failing write records result 2 for the stored bean and returns 0.
				updateAssignResult((OnuDbaProfileTable) taskContext.get("_TaskGroupUUID_dbaprofilebean"), map, 2);
				return 0;
			}
			
			int dbaId = ((OnuDbaProfileTable) (taskContext.get("_TaskGroupUUID_dbaprofilebean"))).getUtsDot3DbaProfileId();
			trafficPorTable.setUtsDot3OnuAppliedDbaProfile(dbaId);
			
			try {
				trafficPorTable.modify();
			} catch (MibBeanException e) {
				e.printStackTrace();
				updateAssignResult((OnuDbaProfileTable) taskContext.get("_TaskGroupUUID_dbaprofilebean"), map, 2);
				return 0;
			}
		}
		
		// Only the second phase reaches this point; it records result 1 and returns 2, while the
		// first phase returns 1 earlier.
		updateAssignResult((OnuDbaProfileTable) taskContext.get("_TaskGroupUUID_dbaprofilebean"), map, 1);
		return 2;
	}
	
	protected boolean postAssignHandleBean(SnmpMibBean bean,
			ICommonPortModel model, OnuProfileData profileData) {
		
		// Only a DBA profile bean is applied to the port; other bean types, or a failed write,
		// return false.
		if (bean instanceof OnuDbaProfileTable) {
			OnuProfileAssignInfoModel paramModel = (OnuProfileAssignInfoModel) model;
			Onu2TrafficProfTable trafficPorTable = new Onu2TrafficProfTable(
	                this.createSnmpProxy(paramModel.getOltip()));
			String []port=paramModel.getLogicalport().split("\\-");
			trafficPorTable.setUtsDot3OnuTProfModuleId(Integer.parseInt(port[1]));
			trafficPorTable.setUtsDot3OnuTProfDeviceId(1);
			trafficPorTable.setUtsDot3OnuTProfPortId(Integer.parseInt(port[2]));
			trafficPorTable.setUtsDot3OnuTProfLogicalPortId(Integer.parseInt(port[3]));
			int id = ((OnuDbaProfileTable)bean).getUtsDot3DbaProfileId();
			trafficPorTable.setUtsDot3OnuAppliedDbaProfile(id);
			
			try {
				trafficPorTable.modify();
			} catch (MibBeanException e) {
				e.printStackTrace();
				return false;
			}
			
			return true;
		}
		return false;
	}
	
	public Vector<SnmpMibBean> getSnmpMibBeans(ICommonPortModel model, String profle) {
		
		Vector<SnmpMibBean> beans = new Vector<SnmpMibBean>();		

		/*
		 *  handler bandwidth type
		 * */				
		
		if  (profle.equals("PROFILE_TYPE_BANDWIDTH")) {
			
			OnuProfileAssignInfoModel paramModel = (OnuProfileAssignInfoModel) model;
			
			//  onu traffic profile 	
			Onu2TrafficProfTable trafficPro = new Onu2TrafficProfTable(
	                this.createSnmpProxy(paramModel.getOltip()));
			String []port=paramModel.getLogicalport().split("\\-");
			trafficPro.setUtsDot3OnuTProfModuleId(Integer.parseInt(port[1]));
			trafficPro.setUtsDot3OnuTProfDeviceId(1);
			trafficPro.setUtsDot3OnuTProfPortId(Integer.parseInt(port[2]));
			trafficPro.setUtsDot3OnuTProfLogicalPortId(Integer.parseInt(port[3]));
			
			
			try {
				trafficPro.retrieveProfileId();
			} catch (MibBeanException e) {
				e.printStackTrace();
				return null;
			}
						
			OnuDbaProfileTable dbaProfile = new OnuDbaProfileTable (
    				createSnmpProxy(paramModel.getOltip()));
			// The DBA bean carries only the applied id read from the port, which is 0 when no DBA
			// profile is applied.
			dbaProfile.setUtsDot3DbaProfileId(trafficPro.getUtsDot3OnuAppliedDbaProfile());							
			
			beans.add(dbaProfile);
			
		}		
		
		return beans;
	}	
	
	protected boolean preFetchHandleBean(SnmpMibBean aBean, ICommonPortModel model,  String profileType, Map<String, String> map) {
		if (aBean instanceof OnuDbaProfileTable) {
			
			OnuDbaProfileTable onuDbaProfileTable = (OnuDbaProfileTable) aBean;
			OnuProfileAssignInfoModel paramModel = (OnuProfileAssignInfoModel) model;
				
			// no dba profile applied: take the values from the traffic profile
			if (onuDbaProfileTable.getUtsDot3DbaProfileId()==0) {
				
				//  onu traffic profile 
				Onu2TrafficProfTable trafficPro = new Onu2TrafficProfTable(
		                this.createSnmpProxy(paramModel.getOltip()));
				String []port=paramModel.getLogicalport().split("\\-");
				trafficPro.setUtsDot3OnuTProfModuleId(Integer.parseInt(port[1]));
				trafficPro.setUtsDot3OnuTProfDeviceId(1);
				trafficPro.setUtsDot3OnuTProfPortId(Integer.parseInt(port[2]));
				trafficPro.setUtsDot3OnuTProfLogicalPortId(Integer.parseInt(port[3]));
				
				// A failed read is only printed, so the copy below goes on with whatever values
				// the traffic bean holds.
				try {
					trafficPro.retrieve();
				} catch (MibBeanException e) {
					e.printStackTrace();
				}
				
				onuDbaProfileTable.setUtsDot3DbaProfileDownBurst(trafficPro.getUtsDot3OnuDownstreamMaxBurstSize());
				onuDbaProfileTable.setUtsDot3DbaProfileDownCir(trafficPro.getUtsDot3OnuDownstreamCir());
				onuDbaProfileTable.setUtsDot3DbaProfileDownPir(trafficPro.getUtsDot3OnuDownstreamPir());
				onuDbaProfileTable.setUtsDot3DbaProfileUpBurst(trafficPro.getUtsDot3OnuUpstreamMaxBurstSize());
				onuDbaProfileTable.setUtsDot3DbaProfileUpCir(trafficPro.getUtsDot3OnuUpstreamCir());
				onuDbaProfileTable.setUtsDot3DbaProfileUpFir(trafficPro.getUtsDot3OnuUpstreamFir());
				onuDbaProfileTable.setUtsDot3DbaProfileUpPir(trafficPro.getUtsDot3OnuUpstreamPir());
				// The upstream weight is stored in the priority field.
				onuDbaProfileTable.setUtsDot3DbaProfileUpPriority(trafficPro.getUtsDot3OnuUpstreamWeight());				
				// The map is filled here and false is returned; beans of other types, or an id
				// other than 0, return true.
				this.updateMapFromBean(map, aBean);
				return false;
			}
		}
		return true;
	}
	
	protected void removeFromMapProperties(Map properties){
		// Drops the name and id keys from the properties map.
		properties.remove("utsDot3DbaProfileName");
		properties.remove("utsDot3DbaProfileId");		
	}	

}
