/*
 * Wraps topology, map-tree and authorization lookups for performance-measurement code, turning
 * managed objects and map-tree entries into MeasurementObject nodes and attribute maps. Lookups go
 * through UTopoAPI, UAPIProxyImpl and SMAPIUtils, and most failures are caught and passed to
 * logException, so callers get null, false or a partial list instead of an exception. The two
 * getChildrenUnderGroup methods recurse through a user's map tree and pass one fetched tree down,
 * so it is retrieved at most once per top-level call. getAllNodes builds nodes from the user's
 * authorized object names and attaches attributes from getMapData(String).
 */
package com.fenterix.em.broadband.common.pmservice;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapTree;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.em.broadband.common.version.VersionMap;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.lite.logger.adaptor.ULLogMgr;
import com.fenterix.nms.lite.logger.adaptor.ULLogUser;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class PMUtil {

	
    /**
     * Shared by log and logException; stays null until the first server-mode message, then is
     * reused.
     */
    private static ULLogUser fUserLog = null;
    /**
     * getAllSupportedTypes hands out this same list, so anything a caller adds to it also changes
     * what isBroadbandNode accepts.
     */
    private static final ArrayList supportedTypes = new ArrayList();
	static {
		supportedTypes.add("GOT6000");
	}
	
	
	
	public static List getAllSupportedTypes(){
		return supportedTypes;		
	}
	
	/**
	 * Exact, case-sensitive match, so "got6000" is rejected even though getChildrenUnderGroup
	 * compares leaf types ignoring case.
	 */
	public static boolean isBroadbandNode(String type) {		
		return supportedTypes.contains(type);
	}

	/**
	 * Returns null if the topology lookup throws, so callers must handle null as well as an empty
	 * result.
	 */
	public static Vector getAllMO(Properties props) {		
		Vector result = null;
        try {        	        	
        	result = UTopoAPI.getAPI().getObjectNamesWithProps(props);
        	
        } catch (Exception e1) {        	
        	PMUtil.logException(e1);
        } 
        return result;		
	}

    /**
     * Outside server mode the stack trace goes to stderr; in server mode it goes to the "BBOMC"
     * log user at level 4.
     */
    private static final void logException(Exception e) {    	
        if (! AppContext.getContext().getWorkingMode().isServer()) {	
        	e.printStackTrace(System.err);    		
        }
        else {        	
			if (fUserLog == null) {
				fUserLog = ULLogMgr.getLogUser("BBOMC");
			}
			fUserLog.logException(e, 4); 
        }
    }
    
    private static final void log(String message) {    	
        if (! AppContext.getContext().getWorkingMode().isServer()) {	
        	System.err.println(message);    		
        }
        else {        	
			if (fUserLog == null) {
				fUserLog = ULLogMgr.getLogUser("BBOMC");
			}
			fUserLog.log(message, 4); 
        }
    }

	public static Vector getAllMOs() {
		Vector result = null;
        try {        	        	
        	result = UTopoAPI.getAPI().getNodes();
        	
        } catch (Exception e1) {        	
        	PMUtil.logException(e1);
        } 
        return result;		
	}

	/**
	 * Only RemoteException is caught and turned into false; any other exception from the proxy
	 * reaches the caller.
	 */
	public static boolean checkPriv(String moName, String userId) {
        try {       	
        	// no user given: no domain can be controlled
        	if (userId == null || userId.trim().equals(""))
        		return false;
        	return UAPIProxyImpl.getProxyHandle().canDomainControl(userId, moName);
		} catch (RemoteException e) {
			logException(e);
		}
        return false;    			
	}
	
    
	public static ULManagedObject getMO(String moName) {
		ULManagedObject result = null;
        try {        	        	
        	result = UTopoAPI.getAPI().getByName(moName);        	
        } catch (Exception e1) {        	
        	PMUtil.logException(e1);        	
        } 
		return result;		
	}
	
	/**
	 * Walks the group's map tree depth first and returns NE nodes whose leaf type matches neType.
	 * Subgroups become NEGROUP objects that serve only as parents for their descendants and are
	 * not added themselves. For example, group A holding leaf n1 and subgroup B with leaf n2
	 * yields [n1, n2], with n1 parented by parentMo and n2 by B's object. An exception mid-walk
	 * returns what was collected so far.
	 */
	public static List getChildrenUnderGroup(String userId, String neGroupId,MeasurementObject parentMo, String neType, UMapTree fullTree) {
		long start = System.currentTimeMillis();
		log("getChildrenUnderGroup:"+userId+","+neGroupId+","+parentMo+","+neType);
		ArrayList tChildren = new ArrayList();
		// This case-sensitive check decides the whole call, so an unsupported type returns an
		// empty list without touching the map tree.
		if (!PMUtil.isBroadbandNode(neType))
			return tChildren;

		try {						
			// Fetched only on the outer call; the recursive calls receive this tree, so the remote
			// fetch is not repeated per subgroup.
			if (fullTree == null) {
				fullTree = UAPIProxyImpl.getProxyHandle().getMapAPI().getFullMapTree(userId);
				log("Retrieve the FullMapTree="+(System.currentTimeMillis() -  start));
			}
			if (fullTree== null) {				
				log("Error when retrieve the fullMapTree");
				return tChildren;
			}
			
			// Null when the group id is not in the tree, which ends this branch with no children.
			Vector tMapTree = fullTree.getMapTree(neGroupId);
			if (tMapTree == null) {
				return tChildren;
			}
			int x=0;
			while(x<tMapTree.size()) {
				Object obj = tMapTree.get(x);
				if (obj instanceof UMapLeaf) {
					UMapLeaf nodeMap = (UMapLeaf)obj;
					if (nodeMap.getObjType().equalsIgnoreCase(neType)) {
						// The leaf's object id is passed both as the identifier and as the fifth
						// constructor argument.
						MeasurementObject node = new MeasurementObject(parentMo,nodeMap.getObjId(),nodeMap.getLabel(),"NE",nodeMap.getObjId());
						tChildren.add(node);
					}					
				}
				else if (obj instanceof USubMap) {
					USubMap groupMap = (USubMap)obj;
					MeasurementObject groupMo = new MeasurementObject(parentMo,groupMap.getSymbolId(),groupMap.getLabel(),"NEGROUP",groupMap.getSymbolId());
					List tChildren2 = getChildrenUnderGroup(userId, groupMap.getSymbolId(),groupMo, neType, fullTree);
					if (tChildren2 != null && !tChildren2.isEmpty())
						tChildren.addAll(tChildren2);					
				}
				x++;
			}			
		}
		catch (Exception e) {
			PMUtil.logException(e);
		}
		log("getChildrenUnderGroup ["+neGroupId+"] cost "+ (System.currentTimeMillis() - start));
		return tChildren;
	}
	
		//fullTree is for efficiency purpose
	public static List getChildrenUnderGroup2(String userId, String neGroupId,MeasurementObject parentMo, List neSelection, UMapTree fullTree) {
		long start = System.currentTimeMillis();
        ArrayList tChildren = new ArrayList();		
		try {						
			if (fullTree == null) {
				fullTree = UAPIProxyImpl.getProxyHandle().getMapAPI().getFullMapTree(userId);
				log("Retrieve the FullMapTree="+(System.currentTimeMillis() -  start));
			}
			if (fullTree== null) {				
				log("Error when retrieve the fullMapTree");
				return tChildren;
			}
			
			Vector tMapTree = fullTree.getMapTree(neGroupId);
			if (tMapTree == null) {
				return tChildren;
			}
			
			int x=0;
			while(x<tMapTree.size()) {
				Object obj = tMapTree.get(x);
				if (obj instanceof UMapLeaf) {
					UMapLeaf nodeMap = (UMapLeaf)obj;
					// Both conditions must hold, so a selected id of an unsupported type is
					// dropped.
					if (neSelection != null && neSelection.contains(nodeMap.getObjId()) && PMUtil.isBroadbandNode(nodeMap.getObjType())) {        	
						MeasurementObject node = new MeasurementObject(parentMo,nodeMap.getObjId(),nodeMap.getLabel(),"NE");
						tChildren.add(node);
					}					
				}
				else if (obj instanceof USubMap) {
					USubMap groupMap = (USubMap)obj;
					MeasurementObject groupMo = new MeasurementObject(parentMo,groupMap.getSymbolId(),groupMap.getLabel(),"NEGROUP");
					List tChildren2 = getChildrenUnderGroup2(userId, groupMap.getSymbolId(),groupMo, neSelection, fullTree);
					if (tChildren2 != null && !tChildren2.isEmpty())
						tChildren.addAll(tChildren2);					
				}
				x++;
			}
		}
		catch (Exception e) {
			logException(e);
		}
		log("getChildrenUnderGroup2 ["+neGroupId+"] cost "+ (System.currentTimeMillis() - start));
		return tChildren;
	}
	
	
	/**
	 * Builds nodes for every object name the user is authorized for, keeping only types listed in
	 * neTypes, or all types when neTypes is null. Type matching uses the list's indexOf and so
	 * relies on equals. Names the topology cannot resolve are logged and skipped, and an exception
	 * returns the nodes collected up to that point.
	 */
	public static Vector getAllNodes(String userId, List neTypes) {        
		Vector ret = new Vector();
		log("getAllNodes:"+userId+", type="+neTypes);
			try {
				List list = SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().getMONameList(userId);
				// Logs -1 when the authorization API returns null, to tell that apart from an
				// empty list.
				log("getAllNodes=> " + (list == null ? -1 : list.size()));
				if (list != null && list.size() != 0) {
		            for(int x=0; x<list.size(); x++) {		            	
		            	String moName = list.get(x).toString();
		            	ULManagedObject mo = UTopoAPI.getAPI().getByName(moName);
		            	if (mo != null) {
		            		if (neTypes == null || neTypes.indexOf(mo.getType())!= -1) {
		            			MeasurementObject node = new MeasurementObject(MeasurementObject.getRootMeasurementObject(), mo.getName(),mo.getDisplayName(),"NE");
			            		// Null when the object or its properties cannot be read; such a
			            		// node is still added, just without extend info.
			            		Map data = getMapData(moName);
			                    if (data != null){
			                      node.setExtendInfo(getMapData(moName));
			                    }
			            		log("PMUtil->getAllNodes="+node+",data="+data);
			                    ret.add(node);
		            		}
		            	} else {
		            		log("PMUtil->getAllNodes="+moName+" is not found by TOPOAPI.");
		            	}
		            	
		            }
				}
			} catch (Exception e) {
				logException(e);
				return ret;
			}
			log("PMUtil->getAllNodes size="+ret.size());
		return ret;
	}
	
	/**
	 * Builds the attribute map from a ManagedElement's own getters. Unlike the String overload, it
	 * has no UNCPAddress or slaveID keys.
	 */
	public static HashMap getMapData(ManagedElement me){
	    String IPAddress = me.getIpAddress();
	    String readcommunity = me.getReadCommunity();
	    String writeCommunity = me.getWriteCommunity();
	    String swVersion = me.getSoftwareVersion();
        // The raw version is mapped to its display form for this element type before it is stored.
        swVersion = VersionMap.getDisplayVersion(me.getType(),swVersion);
	    String neType = me.getType();
	    HashMap mapData = new HashMap();
	    mapData.put("IPAddress", IPAddress);
	    mapData.put("community", readcommunity);
	    mapData.put("writeCommunity", writeCommunity);
	    mapData.put("NodeType", neType);
	    mapData.put("NodeVersion", swVersion);
	    // Only operational state 1 counts as Normal; every other value is reported as Abnormal.
	    if (me.getOperationalState() == 1)
	      mapData.put("NodeState", "Normal");
	    else
	      mapData.put("NodeState", "Abnormal");
	    log("####### PMUtil->"+me.getMOName()+" IPAddress="+IPAddress+", version="+swVersion+",type="+neType+",status="+mapData.get("NodeState"));
	    return mapData;
	}
	
	/**
	 * Reads the same attributes from the topology object's Properties. Returns null when the
	 * object is not found, including when getMO swallowed a lookup exception, or when it has no
	 * properties. Properties that are absent are stored as null values in the map.
	 */
	public static HashMap getMapData(String moName) {
	      log("PMUtil->moName="+moName);
	      ULManagedObject mo = getMO(moName);
	      if (mo == null)      
	        return null;
	      Properties prop = mo.getProperties();
	      if (prop == null)
	        return null;
	      String IPAddress = prop.getProperty("ipAddress");
	      String readcommunity = prop.getProperty("community");
	      String writeCommunity = prop.getProperty("writeCommunity");
	      String swVersion = prop.getProperty("swVersion");
	      swVersion =  VersionMap.getDisplayVersion(mo.getType(),swVersion);
	      
	      String uncpAddress = prop.getProperty("uncpAddress");
	      String slaveID = prop.getProperty("netAddr");
	      String neType = mo.getType();
	      HashMap mapData = new HashMap();
	      mapData.put("IPAddress", IPAddress);
	      mapData.put("UNCPAddress", uncpAddress);
	      mapData.put("community", readcommunity);
	      mapData.put("writeCommunity", writeCommunity);
	      mapData.put("slaveID", slaveID);
	      mapData.put("NodeType", neType);
	      mapData.put("NodeVersion", swVersion);
	      // Here the state comes from getStatus rather than an operational state; 1 maps to Normal
	      // and anything else to Abnormal.
	      if (mo.getStatus() == 1)
	        mapData.put("NodeState", "Normal");
	      else
	        mapData.put("NodeState", "Abnormal");
	     log("####### PMUtil->"+moName+" IPAddress="+IPAddress+", version="+swVersion+",type="+neType+",status="+mapData.get("NodeState"));
	     return mapData;
	}
	
	
    	  
}
