/*
 * Presents a broadband network element's equipment tree to the performance-measurement service as
 * linked MeasurementObject parents and children (NE, chassis, slot, board, port, plus PVCs read
 * over SNMP). Most lookups start from a MeasurementObject and walk its parent chain up to the NE
 * to recover the node name and each index. They then either build a DN for InventoryManager and
 * screen the elements through the BBUPMFilter, or delegate to SqlFilter with the node's type and
 * display version. The inventory manager and both filters are created on first use and kept per
 * instance. Results are sorted numerically by name or by display name.
 */
package com.fenterix.em.broadband.common.pmservice;

import com.fenterix.em.broadband.common.inventory.DNUtils;
import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.em.broadband.common.pmservice.conf.BBUPMFilter;
import com.fenterix.em.broadband.common.pmservice.conf.FilterInf;
import com.fenterix.em.broadband.common.pmservice.conf.SqlFilter;
import com.fenterix.em.broadband.common.version.VersionMap;
import com.fenterix.inms.snmp.util.SnmpUtil;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGet5RemoteIntf;
import com.fenterix.nms.lite.logger.adaptor.ULLogMgr;
import com.fenterix.nms.lite.logger.adaptor.ULLogUser;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Raw List, Map and Vector types are used throughout, so unchecked and raw-type warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class BBInventoyForPM implements TopoInfoGet5RemoteIntf
{
  // Every inventory read goes through getInvManager, so a manager injected with setInvManager
  // replaces the singleton for this instance.
  private InventoryManager Iman = null;
  // Decides, per node and inventory element, whether a measurement type applies; created lazily by
  // getInvFilter.
  private FilterInf fInventoryFilter = null;
  // Serves the NE and CHASSIS child lists and every getAllMeasurementObjects lookup; created
  // lazily by getSqlFilter.
  private SqlFilter fFastFilter = null;
  // One logger shared by all instances; log() writes to it at level 4.
  private static ULLogUser fUserLog = ULLogMgr.getLogUser("BBOMC");
  // Static, so it switches the per-result extend-info dump on or off for every instance at once.
  public static boolean isDEBUG = true;

  // Creates the BBUPMFilter on the first call and returns the same one afterwards.
  private FilterInf getInvFilter()
  {
    if (fInventoryFilter == null) {
      fInventoryFilter = new BBUPMFilter();
    }
    return fInventoryFilter;
  }

  // Creates the SqlFilter on the first call and returns the same one afterwards.
  private SqlFilter getSqlFilter()
  {
    if (fFastFilter == null) {
      fFastFilter = new SqlFilter();
    }
    return fFastFilter;
  }

  // Returns the injected manager or, when none is set, fetches the InventoryManager singleton once
  // and keeps it.
  public InventoryManager getInvManager()
  {
    if (Iman == null) {
      Iman = InventoryManager.getInstance();
    }
    return Iman;
  }

  // Passing null here makes the next getInvManager call fetch the singleton again.
  public void setInvManager(InventoryManager im)
  {
    Iman = im;
  }

  // The display name comes from the managed object that PMUtil returns for neName.
  public static String getDiplayNameByName(String userid, String neType, String neName, String version)
    throws RemoteException
  {
    String result = null;
    ULManagedObject moInstance = PMUtil.getMO(neName);
    result = moInstance.getDisplayName();
    return result;
  }

  // All tracing in this class goes through this method.
  private void log(String s)
  {
    fUserLog.log(s, 4);
  }

  // Dispatches on the parent's type and walks its parent chain upward to find the node name and
  // the chassis, slot and board indexes. Returns null when the parent is null or when the
  // inventory has no board or port list for the DN. Otherwise it returns a list sorted by name.
  public List getChildMeasureObjects(String userID, MeasurementObject parentMeasurementObject, MeasurementType measurementType)
    throws RemoteException
  {
    log("getChildMeasureObjects()"+userID + "," + parentMeasurementObject + "," + measurementType);
    if (parentMeasurementObject == null) {
      return null;
    }
    List result = new ArrayList();
 
    // Start time for the cost line in the finally block, which is written on every exit, including
    // the early null returns.
    long st = System.currentTimeMillis();
    try
    {
      String type = parentMeasurementObject.getMeasurementObjectType();
      String parentIndex = parentMeasurementObject.getName();

      // The default user only reaches the ALL branch, where it is passed on to the group lookup.
      if (userID == null) {
        userID = "root";
      }
      String DN = null;
      List InventList = null;
      MeasurementObject chassisObject = null;
      MeasurementObject nodeObject = null;
      MeasurementObject slotObject = null;

      if (type != null) {
        type = type.trim();
      }
      // The NE type is only used by the ALL branch below.
      String NEType = measurementType.getNeType();
      	// Top-level request: returns the valid nodes from getChildrenByGroup, already sorted by
      	// display name, without the debug dump below.
      	if (type.equalsIgnoreCase("ALL")) {
    	  return getChildrenByGroup(null, NEType, userID, parentMeasurementObject, measurementType);
    	}
      
      // NE parent: its name is the managed-object name. SqlFilter picks the measurement-type
      // configuration for the node's type and display version and returns the chassis objects
      // under the parent.
      if (type.equalsIgnoreCase("NE")) {
        String moName = parentMeasurementObject.getName();
        ULManagedObject mo = PMUtil.getMO(moName);
        String aNEType = mo.getType();        
        // Raw swVersion is mapped to the display version, which is the form
        // SqlFilter.findMeasurementType is given.
        String aNEVersion = mo.getProperties().getProperty("swVersion");
        aNEVersion = VersionMap.getDisplayVersion(aNEType, aNEVersion);
        result.addAll(getSqlFilter().getChassisByFound(parentMeasurementObject,getSqlFilter().findMeasurementType(aNEType,aNEVersion,measurementType.getMesType())));
      }

      // CHASSIS parent: the node is the chassis object's parent. Slot children come from
      // SqlFilter, using the same type and version lookup as the NE branch.
      if (type.equalsIgnoreCase("CHASSIS")) {
        if (parentMeasurementObject != null) {
          nodeObject = parentMeasurementObject.getParentMeasurementObject();
        }
        String moName = nodeObject.getName();
        ULManagedObject mo = PMUtil.getMO(moName);
        DN = DNUtils.composeDN(moName, parentIndex);
        String aNEType = mo.getType();        
        String aNEVersion = mo.getProperties().getProperty("swVersion");
        aNEVersion = VersionMap.getDisplayVersion(aNEType, aNEVersion);
        result.addAll(getSqlFilter().getSlotByFoundWithChassis(parentMeasurementObject,getSqlFilter().findMeasurementType(aNEType,aNEVersion,measurementType.getMesType())));
      }

      // SLOT parent: the chain runs slot, chassis, node. For example, node "n1", chassis "1" and
      // slot "4" give DNUtils.composeDN("n1", "1", "4"), and the boards in that slot are listed
      // from the inventory.
      if (type.equalsIgnoreCase("SLOT")) {
        String slotIndex = null;
        String chassisIndex = null;
        String moName = null;
        if (parentMeasurementObject != null) {
          slotIndex = parentMeasurementObject.getName();
        }
        if (parentMeasurementObject != null) {
          chassisObject = parentMeasurementObject.getParentMeasurementObject();
          chassisIndex = chassisObject.getName();
        }
        if (chassisObject != null) {
          nodeObject = chassisObject.getParentMeasurementObject();
          moName = nodeObject.getName();
        }

        ULManagedObject mo = PMUtil.getMO(moName);
        DN = DNUtils.composeDN(moName, chassisIndex, slotIndex);
        InventList = getInvManager().getBoardList(DN);
        // No board list for the DN gives null, not an empty list.
        if (InventList == null) {
          log("Quit getChildMeasureObjects() with null.");
          return null;
        }
        for (int i = 0; i < InventList.size(); i++) {
          Board board = (Board)InventList.get(i);
          String boardIndex = board.getIndex();
          // Boards that the filter rejects for this measurement type are left out.
          if (!(getInvFilter().filter(mo, board, measurementType.getMesType()))) {
            continue;
          }
          String boardDisplayName = board.getTypeString();

          String boardSepName = board.getSpecificTypeString();
          // The specific type string plus the index, e.g. specific type "T" and index "3" give
          // "T-3"; this is also stored as specificType below.
          String boardSepDisplayName = boardSepName + "-" + boardIndex;

          // The name is the board index, so the final name sort orders boards numerically. The
          // last argument is chassis-board, e.g. "1-3".
          MeasurementObject tmpObj = new MeasurementObject(parentMeasurementObject, boardIndex, boardSepDisplayName,"BOARD", chassisIndex + "-" + boardIndex);
          // The node's map data is extended with the board's generic type string and specific
          // display name before it is attached.
          HashMap mapData = PMUtil.getMapData(moName);
          mapData.put("boardType",boardDisplayName);
          mapData.put("specificType",boardSepDisplayName);
          tmpObj.setExtendInfo(mapData);
          result.add(tmpObj);
        }
      }
      // BOARD parent: the chain runs board, slot, chassis, node. PVC children are read over SNMP
      // when the type's "port" property is "false" and "pvc" is "true". In every other case the
      // ports come from the inventory.
      if (type.equalsIgnoreCase("BOARD")) {
        String boardIndex = null;
        String slotIndex = null;
        String chassisIndex = null;
        String moName = null;
        if (parentMeasurementObject != null)
          boardIndex = parentMeasurementObject.getName();
        if (boardIndex != null) {
          slotObject = parentMeasurementObject.getParentMeasurementObject();
          slotIndex = slotObject.getName();
        }
        if (slotObject != null) {
          chassisObject = slotObject.getParentMeasurementObject();
          chassisIndex = chassisObject.getName();
        }
        if (chassisObject != null) {
          nodeObject = chassisObject.getParentMeasurementObject();
          moName = nodeObject.getName();
        }
        // PVC measurements are read directly from the device over SNMP
      	if(measurementType.getAdditionalProperty("port")!=null&&measurementType.getAdditionalProperty("port").equals("false")&&"true".equals(measurementType.getAdditionalProperty("pvc"))){    		
    		// The SNMP target is the node's ipAddress property.
    		ULManagedObject mo = PMUtil.getMO(moName);
    		String ipAddress = mo.getProperties().getProperty("ipAddress");
    		// Chassis and slot names must parse as integers. These lines are outside the inner
    		// try, so a NumberFormatException leaves the method.
    		int shelf = Integer.parseInt(chassisIndex);
    		int slot = Integer.parseInt(slotIndex);
    		// Built from zero-based shelf and slot, e.g. chassis "1" and slot "4" give "#0-3".
    		String community = "#" + (shelf - 1) + "-" + (slot - 1);
    		// Three table columns, each walked separately. Row i of each column together forms one
    		// PVC.
    		String pvcPhyPort = ".1.3.6.1.4.1.1949.1.3.3.2.1.1.217.1.1";
    		String atmPVCVPI = ".1.3.6.1.4.1.1949.1.3.3.2.1.1.217.1.2";
    		String atmPVCVcI = ".1.3.6.1.4.1.1949.1.3.3.2.1.1.217.1.3";
    		try {
    			// 161 is the standard SNMP agent port.
    			SnmpUtil util = new SnmpUtil(ipAddress, 161, community, "private");
    			List<String> lstOID = new ArrayList<String>();
    			lstOID.add(pvcPhyPort);
    			List<String> lstOID1=new ArrayList<String>();
    			List<String> lstOID2=new ArrayList<String>();
    			lstOID1.add(atmPVCVPI);lstOID2.add(atmPVCVcI);
    			// Each walk returns a map keyed by the column OID it was asked for.
    			Map<String, List<SnmpVarBind>> map = util.getMibTableWithGetNext(pvcPhyPort, lstOID);
    			Map map1 =util.getMibTableWithGetNext(atmPVCVPI, lstOID1);
    			Map map2=util.getMibTableWithGetNext(atmPVCVcI,lstOID2);
    			List<SnmpVarBind> pvcPhyPortID = map.get(pvcPhyPort);
    			List<SnmpVarBind> portVPI=(List<SnmpVarBind>) map1.get(atmPVCVPI);
    			List<SnmpVarBind> portVCI=(List<SnmpVarBind>) map2.get(atmPVCVcI);
    			// The port column sets the row count, and the VPI and VCI lists are read at the
    			// same position. If a column has fewer rows, the exception is caught below and the
    			// PVCs already added are kept.
    			for(int i=0;i<pvcPhyPortID.size();i++){
    				// Port, VPI and VCI values joined, e.g. "5-0-35"; prefixed with shelf and slot
    				// this gives "1-4-5-0-35".
    				String temp = pvcPhyPortID.get(i).getVariable().getVarObject().toString() + "-"
    							  +portVPI.get(i).getVariable().getVarObject().toString() + "-"
    							  +portVCI.get(i).getVariable().getVarObject().toString();
    				String tempInstance=shelf+"-"+slot+"-"+temp;
    				System.out.println(temp);
    				// The name is the physical port value, so PVCs on one port share a name. The
    				// display name and instance are both the full shelf-slot-port-VPI-VCI string.
    				MeasurementObject tmpObj = new MeasurementObject(parentMeasurementObject, pvcPhyPortID.get(i).getVariable().getVarObject().toString(),tempInstance, "PVC", tempInstance);
    				HashMap mapData = PMUtil.getMapData(moName);
    				tmpObj.setExtendInfo(mapData);
    				result.add(tmpObj);
    			}
    		} catch (Exception e) {e.printStackTrace();}
    	}else{        
	        // Inventory path: the DN names the board, and a missing port list returns null.
	        ULManagedObject mo = PMUtil.getMO(moName);
	        DN = DNUtils.composeDN(moName, chassisIndex, slotIndex, boardIndex);
	        InventList = getInvManager().getPortList(DN);
	        if (InventList == null) {
	          return null;
	        }
	        // The filtered list replaces the inventory list before objects are built.
	        InventList = getInvFilter().filterPortList(mo, InventList, measurementType.getMesType());
	        for (int i = 0; i < InventList.size(); i++) {
	          Port port = (Port)InventList.get(i);
	          String portIndex = port.getIndex();
	          String portType = port.getInterfaceTypeString();
	          // Interface type plus index, e.g. type "T" and index "2" give "T-2".
	          String portDisplayName = portType + "-" + portIndex;
	
	          // The instance string is chassis-board-port without the slot, e.g. "1-3-2".
	          MeasurementObject tmpObj = new MeasurementObject(parentMeasurementObject, portIndex, portDisplayName, "PORT", chassisIndex + "-" + boardIndex + "-" + portIndex);
	          HashMap mapData = PMUtil.getMapData(moName);
	          tmpObj.setExtendInfo(mapData);
	          result.add(tmpObj);
	        }
    	}
      }
      // When debugging is on, each child's extend info is logged before sorting.
      if (isDEBUG) {
        log("getChild() printing...");
        for (int i = 0; i < result.size(); i++) {
          MeasurementObject o = (MeasurementObject)result.get(i);
          log("getChild() printing[" + i + "]=" + o.getExtendInfo());
        }
        log("getChild() end printing");
      }
      if (type.equalsIgnoreCase("ALL"))
        return sortMeasurementObject(result, "displayName");
      // Names are compared as numbers where possible, so boards "10" and "2" come out 2 then 10.
      return sortMeasurementObject(result, "name");
    }
    finally {
      // Elapsed milliseconds are logged for every exit, including exceptions and null returns.
      log("Get Child Measusrement objects finished! Cost: " + (System.currentTimeMillis() - st));
    }
  }

  // Sorts the given list in place and returns it, and returns a null or empty list unchanged. With
  // "name", two numeric names compare as numbers, a non-numeric name sorts after any numeric one,
  // and two non-numeric names compare as strings: ["a", "10", "2"] becomes ["2", "10", "a"]. With
  // "displayName", display names compare as strings.
  private static List sortMeasurementObject(List aList, final String aPropertyName)
  {
    if ((aList == null) || (aList.size() == 0)) {
      return aList;
    }

    Collections.sort(aList, new Comparator() {
      public int compare(Object object1, Object object2) {
        MeasurementObject firstMeasurementObject = (MeasurementObject)object1;
        MeasurementObject secondMeasurementObject = (MeasurementObject)object2;
        if ("name".equals(aPropertyName)) {
          String str1 = firstMeasurementObject.getName();
          // -1 marks a name that does not parse, so a name of exactly "-1" is ranked as
          // non-numeric too.
          int index1 = -1;
          try {
            index1 = Integer.parseInt(str1);
          } catch (NumberFormatException ex) {
          }
          String str2 = secondMeasurementObject.getName();
          int index2 = -1;
          try {
            index2 = Integer.parseInt(str2);
          } catch (NumberFormatException ex) {
          }
          if ((index1 == -1) && (index2 == -1)) {
            // Both are non-numeric: case-sensitive lexicographic order.
            return str1.compareTo(str2);
          }
          // A non-numeric first name sorts after a numeric second one.
          if (index1 == -1) {
            return 1;
          }
          if (index2 == -1) {
            return -1;
          }
          if (index1 > index2) {
            return 1;
          }
          if (index1 == index2) {
            return 0;
          }
          return -1;
        }if ("displayName".equals(aPropertyName)) {
          String str1 = firstMeasurementObject.getDisplayName();
          String str2 = secondMeasurementObject.getDisplayName();
          // Plain case-sensitive string order of display names.
          return str1.compareTo(str2);
        }
        // Any other property name treats all elements as equal; Collections.sort is stable, so the
        // input order is kept.
        return 0;
      }
    });
    return aList;
  }

  // For NE objects the name is resolved to the managed object's display name, giving null when no
  // object is found. Every other type returns its name as is.
  public String getDisplayName(String userID, MeasurementObject measurementObject, MeasurementType measurementType)
    throws RemoteException
  {
    String result = null;
    String type = measurementObject.getMeasurementObjectType();
    String name = measurementObject.getName();
    if (type.equals("NE")) {
      if (name != null) {
        ULManagedObject mo = PMUtil.getMO(name);
        if (mo != null)
          result = mo.getDisplayName();
      }
    }
    else {
      result = name;
    }
    return result;
  }

  // Builds a top-level NE object under the root. Extend info is set only when PMUtil returns map
  // data for the node.
  private static MeasurementObject createNodeMO(String moName, String nodeDisplayName)
  {
    MeasurementObject obj = new MeasurementObject(MeasurementObject.getRootMeasurementObject(), moName, nodeDisplayName, "NE");

    HashMap ext = PMUtil.getMapData(moName);
    if (ext != null) {
      obj.setExtendInfo(ext);
    }
    return obj;
  }

  // These helpers create chassis, slot, board and port objects with only an index, a type and a
  // parent link; their display name is null and no extend info is set.
  private static MeasurementObject createChassisMO(String chassisIndex, MeasurementObject aParentMeasurementObject) {
    return new MeasurementObject(aParentMeasurementObject, chassisIndex, null, "CHASSIS");
  }

  private static MeasurementObject createSlotMO(String slotIndex, MeasurementObject aParentMeasurementObject) {
    return new MeasurementObject(aParentMeasurementObject, slotIndex, null, "SLOT");
  }

  private static MeasurementObject createBoardMO(String boardIndex, MeasurementObject aParentMeasurementObject) {
    return new MeasurementObject(aParentMeasurementObject, boardIndex, null, "BOARD");
  }

  private static MeasurementObject createPortMO(String portIndex, MeasurementObject aParentMeasurementObject) {
    return new MeasurementObject(aParentMeasurementObject, portIndex, null, "PORT");
  }

  // For NE, CHASSIS, SLOT and BOARD it finds the owning node and passes the node's name, display
  // name, type and display version, the measurement type and the requested object to
  // SqlFilter.getAllMeasurementsUnder. A PORT returns itself. Any other type, or a node without a
  // managed object, gives an empty list. The list is sorted by name.
  public List getAllMeasurementObjects(String userID, MeasurementObject measurementObject, MeasurementType measurementType)
    throws RemoteException
  {
    log("getAllMeasurementObjects()"+userID+","+measurementObject+","+measurementType);
    long in = System.currentTimeMillis();

    List result = new ArrayList();
    // Only the NE test ignores case; the other type names must match exactly.
    String tMeasumentObjType = measurementObject.getMeasurementObjectType();
    
    if (tMeasumentObjType.equalsIgnoreCase("NE")){
    	ULManagedObject mo = PMUtil.getMO(measurementObject.getName());
    	if (mo != null) {
    		String aNEType = mo.getType();        
    		String aNEVersion = mo.getProperties().getProperty("swVersion");
    		aNEVersion = VersionMap.getDisplayVersion(aNEType, aNEVersion);
    		result.addAll(getSqlFilter().getAllMeasurementsUnder(mo.getName(),mo.getDisplayName(),aNEType,aNEVersion,measurementType.getMesType(),measurementObject));
    	} 	
    	
    }
    else if(tMeasumentObjType.equals("CHASSIS")){
    	// A chassis object's parent is the NE, whose name is the managed-object name.
    	MeasurementObject nodeObject = null;
    	if (measurementObject != null) {
           nodeObject= measurementObject.getParentMeasurementObject();
        } 
    	if (nodeObject != null) {
            ULManagedObject mo = PMUtil.getMO(nodeObject.getName());
            if (mo != null) {
              String aNEType = mo.getType();        
              String aNEVersion = mo.getProperties().getProperty("swVersion");
              aNEVersion = VersionMap.getDisplayVersion(aNEType, aNEVersion);
              result.addAll(getSqlFilter().getAllMeasurementsUnder(mo.getName(),mo.getDisplayName(),aNEType,aNEVersion,measurementType.getMesType(),measurementObject));              
            }
        }	 
    }
    else if (tMeasumentObjType.equals("SLOT")) {
      String slotIndex = null;
      String chassisIndex = null;
      String moName = null;
      MeasurementObject chassisObject = null;
      MeasurementObject nodeObject = null;

      // The slot chain runs slot, chassis, node, the same as in getChildMeasureObjects.
      if (measurementObject != null) {
        slotIndex = measurementObject.getName();
      }
      if (measurementObject != null) {
        chassisObject = measurementObject.getParentMeasurementObject();
        chassisIndex = chassisObject.getName();
      }
      if (chassisObject != null) {
        nodeObject = chassisObject.getParentMeasurementObject();
        moName = nodeObject.getName();
      }

      ULManagedObject mo = PMUtil.getMO(moName);
      if(mo!=null){
    	  String aNEType = mo.getType();        
          String aNEVersion = mo.getProperties().getProperty("swVersion");
          aNEVersion = VersionMap.getDisplayVersion(aNEType, aNEVersion);
          result.addAll(getSqlFilter().getAllMeasurementsUnder(mo.getName(),mo.getDisplayName(),aNEType,aNEVersion,measurementType.getMesType(),measurementObject));
      }           
    }
    else if (tMeasumentObjType.equals("BOARD")) {
      String boardIndex = null;
      String slotIndex = null;
      String chassisIndex = null;
      String moName = null;
      MeasurementObject chassisObject = null;
      MeasurementObject nodeObject = null;
      MeasurementObject slotObject = null;
      // The board chain runs board, slot, chassis, node.
      if (measurementObject != null) {
        boardIndex = measurementObject.getName();
      }
      if (boardIndex != null) {
        slotObject = measurementObject.getParentMeasurementObject();
        slotIndex = slotObject.getName();
      }
      if (slotObject != null) {
        chassisObject = slotObject.getParentMeasurementObject();
        chassisIndex = chassisObject.getName();
      }
      if (chassisObject != null) {
        nodeObject = chassisObject.getParentMeasurementObject();
        moName = nodeObject.getName();
      }
      ULManagedObject mo = PMUtil.getMO(moName);
      if(mo!=null){
    	  String aNEType = mo.getType();        
          String aNEVersion = mo.getProperties().getProperty("swVersion");
          aNEVersion = VersionMap.getDisplayVersion(aNEType, aNEVersion);
          result.addAll(getSqlFilter().getAllMeasurementsUnder(mo.getName(),mo.getDisplayName(),aNEType,aNEVersion,measurementType.getMesType(),measurementObject));
      }      
    }
    else if (tMeasumentObjType.equals("PORT")) {
    	// A port is a leaf, so the only measurement object under it is itself.
    	result.add(measurementObject);
    }
    // The elapsed time is logged before the debug dump, so it excludes the dump.
    long out = System.currentTimeMillis();
    log("Quit getAllMeasurementObjects():" + (out - in));
    if (isDEBUG) {
      log("getAllMeasurement() printing...");
      for (int i = 0; i < result.size(); i++) {
        MeasurementObject o = (MeasurementObject)result.get(i);
        log("getAllMeasurement() printing[" + i + "]=" + o.getExtendInfo());
      }
      log("getAllMeasurement() end printing");
    }

    return sortMeasurementObject(result, "name");
  }

  // Status 5 is rejected first. The stored version is nodeVersion, or "version" when that is
  // missing. No version, or no properties at all, gives false. The mapped display version must
  // start with the measurement type's version; e.g. display version "V2.1.3" and type version
  // "V2.1" give true. This is a prefix test, so "V2.1" also matches "V2.10".
  public boolean isValid(ULManagedObject mo, MeasurementType meaType) {
    boolean result = false;
    String swVersion = meaType.getVersion();
    int status = mo.getStatus();
    // nodes in status 5 are never valid
    if(status == 5)
    	return false;
    String nodeVersion = null;
    String neType = mo.getType();
    Properties prop = mo.getProperties();

    if (prop != null) {
      String dbVersion = prop.getProperty("nodeVersion");
      if (dbVersion == null){
    	log("The node version is null for MO: " + mo);
    	dbVersion = prop.getProperty("version");
    	if(dbVersion == null){
    		log("The version is null for MO: " + mo);
    		return false;
    	}
      }
      // Raw versions are mapped to display form before comparing, as the measurement type's
      // version is.
      nodeVersion = VersionMap.getDisplayVersion(neType, dbVersion);

      if ((nodeVersion != null) && (nodeVersion.startsWith(swVersion)))
        result = true;
    }
    return result;
  }

  // Every level except "NE" returns a fixed index range, not inventory: chassis 1, slot and board
  // 1-6, port 1-8, logical port 1-64, ETH 1-24, alloc ID 1-1024. "NE" drops names with no managed
  // object, and "IFINDEX" lists the nodes' measured ports from the inventory. A null name list or
  // unknown type gives an empty list.
  public List getAllPossibleValue(String userId, List nodenames, MeasurementType measurementType, String type) throws RemoteException
  {
    log("getAllPossibleValue()");

    ArrayList namepairs = new ArrayList();

    // A null name list gives an empty list even for the fixed-range types.
    if (nodenames == null) {
      return namepairs;
    }
    // Each pair uses the managed-object name as value and its display name as label, in the order
    // of nodenames.
    if(type.equalsIgnoreCase("NE")){
    	for(int x=0;x<nodenames.size();x++){
    		String moName = nodenames.get(x).toString();
    		ULManagedObject mo = PMUtil.getMO(moName);
    		if(mo!=null){
    			NamePair np = new NamePair(moName,mo.getDisplayName());
    			namepairs.add(np);
    		}
    	}
    }else if(type.equalsIgnoreCase("CHASSIS")){    	
    	namepairs.add(new NamePair("1","1"));    	
    }else if(type.equalsIgnoreCase("SLOT")){
    	for(int x=1;x<=6;x++){
    		namepairs.add(new NamePair(String.valueOf(x), String.valueOf(x)));
    	}
    }else if(type.equalsIgnoreCase("BOARD")){
    	for(int x=1;x<=6;x++){
    		namepairs.add(new NamePair(String.valueOf(x), String.valueOf(x)));
    	}
    }else if(type.equalsIgnoreCase("PORT")){
    	for(int x=1;x<=8;x++){
    		namepairs.add(new NamePair(String.valueOf(x), String.valueOf(x)));
    	}
    }else if(type.equalsIgnoreCase("LOGICALPORT")){
    	for(int x=1;x<=64;x++){
    		namepairs.add(new NamePair(String.valueOf(x), String.valueOf(x)));
    	}
    }else if(type.equalsIgnoreCase("ETH")){
    	for(int x=1;x<=24;x++){
    		namepairs.add(new NamePair(String.valueOf(x), String.valueOf(x)));
    	}
    }else if(type.equalsIgnoreCase("ALLOCID")){
    	for(int x=1;x<=1024;x++){
    		namepairs.add(new NamePair(String.valueOf(x), String.valueOf(x)));
    	}
    }else if(type.equalsIgnoreCase("IFINDEX")){
    	// The interface index item: the measured ports of the nodes, named by their path
    	// chassis-slot-board-port as the collector stores it (e.g. "1-4-4-1"), shown as slot/port.
    	List names = new ArrayList();
    	// Walks chassis, slots, boards and ports through their DNs. A null list at any level skips
    	// that level, and a name without a managed object is skipped.
    	for(int x=0;x<nodenames.size();x++){
    		ULManagedObject mo = PMUtil.getMO(nodenames.get(x).toString());
    		if(mo==null) continue;
    		List chassisList = getInvManager().getChassisList(mo.getName());
    		for(int c=0;chassisList!=null&&c<chassisList.size();c++){
    			List slots = getInvManager().getSlotList(((Chassis)chassisList.get(c)).getDN());
    			for(int s=0;slots!=null&&s<slots.size();s++){
    				List boards = getInvManager().getBoardList(((Slot)slots.get(s)).getDN());
    				for(int b=0;boards!=null&&b<boards.size();b++){
    					List ports = getInvManager().getPortList(((Board)boards.get(b)).getDN());
    					for(int i=0;ports!=null&&i<ports.size();i++){
    						Port port = (Port)ports.get(i);
    						// Ports are screened against the node they belong to.
    						if(!getInvFilter().filter(mo, port, measurementType.getMesType())) continue;
    						DNUtils.IDInfo info = DNUtils.decomposeDN(port.getDN());
    						String name = info.getChassisIndex()+"-"+info.getSlotIndex()+"-"+info.getBoardIndex()+"-"+port.getIndex();
    						// The names list removes duplicates across all nodes, so only the
    						// first node producing a path contributes a pair.
    						if(!names.contains(name)){
    							names.add(name);
    							namepairs.add(new NamePair(name, info.getSlotIndex()+"/"+port.getIndex()));
    						}
    					}
    				}
    			}
    		}
    	}
    }

    return namepairs;
  }

  // Returns null for a null or empty array or a null type, and otherwise an array, empty when
  // nothing passes, that keeps the input order. ALL entries are dropped. An NE must be in the
  // topology node list, the user must have privilege on it, and at least one of its chassis must
  // pass the filter. Deeper objects are resolved to their node through the parent chain, checked
  // for privilege, fetched by DN and filtered.
  public MeasurementObject[] getValidMeasurementObject(String userID, MeasurementType measurementType, MeasurementObject[] measurementObjects) throws RemoteException
  {
    List result = new ArrayList();

    if ((measurementObjects == null) || (measurementObjects.length == 0) || (measurementType == null))
      return null;
    // The topology's node list; indexOf finds an NE only when its name equals an entry.
    Vector supportedNodes = UTopoAPI.getAPI().getNodes();
    for (int x = 0; x < measurementObjects.length; x++) {
      String moType = measurementObjects[x].getMeasurementObjectType();
      if (moType.equalsIgnoreCase("ALL")) continue;
      if (moType.equalsIgnoreCase("NE")) {
        String moName = measurementObjects[x].getName();
        ULManagedObject mo = PMUtil.getMO(moName);
        int index = supportedNodes.indexOf(moName);
        if (index != -1) {
          if (PMUtil.checkPriv(moName, userID)) {
        	  boolean nodeSupport = false;
        	  // The node counts as supported as soon as one chassis passes the filter; the loop
        	  // stops there.
        	  List inventoryList = getInvManager().getChassisList(moName);
        	  for(int i=0;inventoryList!=null&&i<inventoryList.size();i++){
        		  Chassis chassis = (Chassis)inventoryList.get(i);
        		  if(getInvFilter().filter(mo, chassis, measurementType.getMesType())){
        			  nodeSupport = true;
        			  break;
        		  }
        	  }                  
              if(nodeSupport){
            	  result.add(measurementObjects[x]);
              }
          }
        }
      }
      else if (moType.equalsIgnoreCase("CHASSIS")) {
        MeasurementObject parent = measurementObjects[x].getParentMeasurementObject();
        // A chassis with no parent is skipped.
        if (parent == null) {
          continue;
        }
        ULManagedObject mo = PMUtil.getMO(parent.getName());
        if (PMUtil.checkPriv(mo.getName(), userID)) {
          // The chassis is fetched by node name plus chassis index; one missing from the inventory
          // is rejected.
          Chassis chassis = getInvManager().getChassis(DNUtils.composeDN(mo.getName(), measurementObjects[x].getName())); 
          if ((chassis != null) && (getInvFilter().filter(mo, chassis, measurementType.getMesType()))) {
            result.add(measurementObjects[x]);
          }
        }
      } else {
        MeasurementObject parentMeasurementObject;
        MeasurementObject chassisObject;
        String moName;
        MeasurementObject nodeObject;
        String DN;
        // For a slot the parent is the chassis and the grandparent is the node; the DN has three
        // parts.
        if (moType.equalsIgnoreCase("SLOT")) {
          String slotIndex = measurementObjects[x].getName();
          String chassisIndex = null;
          moName = null;
          parentMeasurementObject = measurementObjects[x].getParentMeasurementObject();
          if (parentMeasurementObject != null) {
            chassisObject = parentMeasurementObject;
            chassisIndex = chassisObject.getName();
            if (chassisObject != null) {
              nodeObject = chassisObject.getParentMeasurementObject();
              moName = nodeObject.getName();
            }
          }
          ULManagedObject mo = PMUtil.getMO(moName);
          DN = DNUtils.composeDN(moName, chassisIndex, slotIndex);
          if (PMUtil.checkPriv(moName, userID)) {
            Slot slot = getInvManager().getSlot(DN);
            if ((slot != null) && (getInvFilter().filter(mo, slot, measurementType.getMesType()))) {
              result.add(measurementObjects[x]);
            }
          }
        } else if (moType.equalsIgnoreCase("BOARD")) {
          // For a board the chain runs slot, chassis, node, and the DN has four parts.
          String boardIndex = measurementObjects[x].getName();
          String slotIndex = null;
          String chassisIndex = null;
          moName = null;
          MeasurementObject slotObject = null;
          chassisObject = null;
          nodeObject = null;
          parentMeasurementObject = measurementObjects[x].getParentMeasurementObject();
          if (boardIndex != null) {
            slotObject = parentMeasurementObject;
            slotIndex = slotObject.getName();
          }
          if (slotObject != null) {
            chassisObject = slotObject.getParentMeasurementObject();
            chassisIndex = chassisObject.getName();
          }
          if (chassisObject != null) {
            nodeObject = chassisObject.getParentMeasurementObject();
            moName = nodeObject.getName();
          }
          ULManagedObject mo = PMUtil.getMO(moName);
          DN = DNUtils.composeDN(moName, chassisIndex, slotIndex, boardIndex);
          if (PMUtil.checkPriv(moName, userID)) {
            Board board = getInvManager().getBoard(DN);
            if (getInvFilter().filter(mo, board, measurementType.getMesType())) {
              result.add(measurementObjects[x]);
            }
          }
        } else if (moType.equalsIgnoreCase("PORT")) {
          // For a port the chain runs board, slot, chassis, node, and the DN has five parts.
          String portIndex = measurementObjects[x].getName();
          String boardIndex = null;
          String slotIndex = null;
          String chassisIndex = null;
          moName = null;
          MeasurementObject boardObject = measurementObjects[x].getParentMeasurementObject();
          MeasurementObject slotObject = null;
          chassisObject = null;
          nodeObject = null;
          if (portIndex != null) {
            boardIndex = boardObject.getName();
          }
          if (boardIndex != null) {
            slotObject = boardObject.getParentMeasurementObject();
            slotIndex = slotObject.getName();
          }
          if (slotObject != null) {
            chassisObject = slotObject.getParentMeasurementObject();
            chassisIndex = chassisObject.getName();
          }
          if (chassisObject != null) {
            nodeObject = chassisObject.getParentMeasurementObject();
            moName = nodeObject.getName();
          }
          ULManagedObject mo = PMUtil.getMO(moName);
          DN = DNUtils.composeDN(moName, chassisIndex, slotIndex, boardIndex, portIndex);
          if (PMUtil.checkPriv(moName, userID)) {
            Port port = getInvManager().getPort(DN);
            if (getInvFilter().filter(mo, port, measurementType.getMesType())) {
              result.add(measurementObjects[x]);
            }
          }
        }
      }
    }
    // Typed array of the accepted objects.
    return (MeasurementObject[])result.toArray(new MeasurementObject[0]);
  }

   // Collects node names: for ALL, every topology node the user has privilege on; for NE, only
   // that node, when it is in the topology and privileged. Any other scope type leaves the list
   // empty, so the result is empty. An empty or null topology returns an empty list at once.
   public List getMeasureObjectsByType(String userID, MeasurementObject node, MeasurementType measurementType,String moType) throws RemoteException
   {
     List result = new ArrayList();
     String type = node.getMeasurementObjectType();
     Vector nodes = UTopoAPI.getAPI().getNodes();
     if ((nodes == null) || (nodes.size() == 0)) {
       return result;
     }
     List mos = new ArrayList();
     if (type.equalsIgnoreCase("ALL"))
     {
       for (int x = 0; x < nodes.size(); x++) {
         String moName = nodes.get(x).toString();
         if (PMUtil.checkPriv(moName, userID))
         {
           mos.add(moName);
         }
       }
     }
     else if (type.equalsIgnoreCase("NE")) {
       String moName = node.getName();
       if ((nodes.indexOf(moName) != -1) && 
         (PMUtil.checkPriv(moName, userID))) {
         mos.add(moName);
       }

     }

     result = getMOsByTypeInNodes(mos, measurementType, moType);


     return result;
   }



  // For each node, the filter gives the measurement levels for the node type, its raw nodeVersion
  // property and the measurement type. Supported boards and ports are turned into full
  // node-chassis-slot-board(-port) chains, and the list for aMoType is returned. UniqueArray drops
  // objects that MeasurementObject.equals treats as equal to one already added.
  private List getMOsByTypeInNodes(List aMos, MeasurementType aMeasurementType,String aMoType) {
     List retValues = new ArrayList();

     for (int x = 0; x < aMos.size(); x++) {
       String moName = aMos.get(x).toString();
       ULManagedObject mo = PMUtil.getMO(moName);
       if(mo!=null){
    	   List tNodes = new UniqueArray();
    	   List tChassisList = new UniqueArray(); 
    	   List tSlotList = new UniqueArray();
    	   List tBoardList = new UniqueArray();
    	   List tPortList = new UniqueArray();
    	   MeasurementObject nodeObj = BBInventoyForPM.createNodeMO(mo.getName(), mo.getDisplayName());
    	   // These use the raw nodeVersion property, not the swVersion display mapping used by the
    	   // other lookups.
    	   List tLevels = getInvFilter().getMeasumentTypeLevels(mo.getType(), mo.getProperties().getProperty("nodeVersion"), aMeasurementType.getMesType());
    	   Map tFilterMap = getInvFilter().getFilterObjectsGroupByLevel(mo.getType(), mo.getProperties().getProperty("nodeVersion"));
    	   Properties tProperties = new Properties();
    	   // The medn property scopes the inventory queries below to this node.
    	   tProperties.setProperty("medn", mo.getName());
    	   if(tLevels.contains("BOARD")){
    		   // The continue skips the rest of this node, so a node with a BOARD level gives
    		   // nothing when ports are asked for, even if PORT is also among its levels.
    		   if(aMoType.equalsIgnoreCase("PORT")){
    			   // board-level nodes give no port objects
    			   continue;
    		   }else{
    			   // The result list is read as Board objects for this node.
    			   List boards = getInvManager().getObjectListByProperties(3,tProperties);
    			   if(boards!=null){
    				   for(int i=0;i<boards.size();i++){
    					   Board tBoard = (Board)boards.get(i);
    					   // Each board is checked against the filter objects stored under the
    					   // "BOARD" key.
    					   if(getInvFilter().isBoardLevelSupported(tBoard, (List)tFilterMap.get("BOARD"), aMeasurementType.getMesType())){
    						   DNUtils.IDInfo tInfo = DNUtils.decomposeDN(tBoard.getDN());
    						   String chassisIndex = tInfo.getChassisIndex();    						   
    						   MeasurementObject tChassisMO = BBInventoyForPM.createChassisMO(chassisIndex, nodeObj);
    						   // The slot object is named with the slot index of the board's DN.
    						   MeasurementObject tSlotMO = BBInventoyForPM.createSlotMO(tInfo.getSlotIndex(), tChassisMO);
    						   MeasurementObject tBoardMO = BBInventoyForPM.createBoardMO(tBoard.getIndex(), tSlotMO);
    						   // Each supported board adds the node and the board's whole chain,
    						   // so chassis and slot lists can be answered from board-level nodes
    						   // too.
    						   tNodes.add(nodeObj);
    						   tChassisList.add(tChassisMO);
    						   tSlotList.add(tSlotMO);
    						   tBoardList.add(tBoardMO);
    					   }
    				   }
    			   }
    		   }
    	   }
    	   if(tLevels.contains("PORT")){
    		   // The result list is read as Port objects; each supported one adds its whole chain,
    		   // board included.
    		   List ports = getInvManager().getObjectListByProperties(4,tProperties);
    		   if(ports!=null){
    			   for(int i=0;i<ports.size();i++){
    				   Port tPort = (Port)ports.get(i);
    				   if(getInvFilter().isPortLevelSupport(tPort, (List)tFilterMap.get("PORT"), aMeasurementType.getMesType())){
    					   DNUtils.IDInfo tInfo = DNUtils.decomposeDN(tPort.getDN());
    					   String boardIndex = tInfo.getBoardIndex();
    					   String slotIndex = tInfo.getSlotIndex();
    					   String chassisIndex = tInfo.getChassisIndex();
    					   MeasurementObject tChassisMO = BBInventoyForPM.createChassisMO(chassisIndex, nodeObj);
	   					   MeasurementObject tSlotMO = BBInventoyForPM.createSlotMO(slotIndex, tChassisMO);
						   MeasurementObject tBoardMO = BBInventoyForPM.createBoardMO(boardIndex, tSlotMO);
						   MeasurementObject tPortMO = BBInventoyForPM.createPortMO(tPort.getIndex(), tBoardMO);
						   tNodes.add(nodeObj);
						   tChassisList.add(tChassisMO);
						   tSlotList.add(tSlotMO);
						   tBoardList.add(tBoardMO);
						   tPortList.add(tPortMO);
    				   }
    			   }
    		   }
    	   }
    	   // With an NE level and NE requested, the node is listed even when it has no supported
    	   // boards or ports.
    	   if(tLevels.contains("NE")&&aMoType.equalsIgnoreCase("NE")){
    		   tNodes.add(nodeObj);
    	   }
    	   	
    	   // Only the list matching the requested type is returned; an unknown type adds nothing.
    	   if(aMoType.equalsIgnoreCase("NE")){
    		   retValues.addAll(tNodes);
    	   }else if(aMoType.equalsIgnoreCase("CHASSIS")){
    		   retValues.addAll(tChassisList);
    	   }else if(aMoType.equalsIgnoreCase("SLOT")){
    		   retValues.addAll(tSlotList);
    	   }else if(aMoType.equalsIgnoreCase("BOARD")){
    		   retValues.addAll(tBoardList);
    	   }else if(aMoType.equalsIgnoreCase("PORT")){
    		   retValues.addAll(tPortList);
    	   }
       }
     }

     return retValues;
   }



  // Only add(Object) checks contains first, a linear scan per add. A duplicate returns false and
  // is not stored.
  private static class UniqueArray extends ArrayList
  {
    public boolean add(Object obj)
    {
      if (!(contains(obj))) {
        return super.add(obj);
      }
      return false;
    }
  }

  // Always reports success without reading the job group or either list.
  public JobOperateResult getResourceInfo(JobGroup jobGroup, List addedList, List deletedList) throws RemoteException
  {
    return new JobOperateResult(JobOperateResult.Result_Success, null, "Success");
  }
  
  // Children of the root under the given group (null here) for the NE type come from PMUtil. A
  // child is kept only when it has a managed object, isValid accepts it and PMUtil returns map
  // data, which is then set as its extend info. Any Throwable is printed and the children
  // collected so far are returned, sorted by display name.
  private List getChildrenByGroup(String aNeGroup,String neType,String userID,MeasurementObject parentMeasurementObject,MeasurementType measurementType){
		List result = new ArrayList();
		long start = System.currentTimeMillis();
		try {
			log("Start getChildrenByGroup!");

			List children = new ArrayList();
			children = PMUtil.getChildrenUnderGroup(userID, aNeGroup,MeasurementObject.getRootMeasurementObject(), neType, null);

			for (int x = 0; x < children.size(); x++) {
				MeasurementObject meaObj = (MeasurementObject) children.get(x);
				ULManagedObject mo = PMUtil.getMO(meaObj.getName());
				if(mo!=null){
					boolean validResult = isValid(mo, measurementType);
					if(validResult){	
						HashMap mapData = PMUtil.getMapData(mo.getName());
						if(mapData!=null){
							meaObj.setExtendInfo(mapData);
							result.add(meaObj);
						}
					}
				}
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		} finally {
			log("Finish getChildrenByGroup!");
		}
		
		// Elapsed time and result size are logged after the finally block.
		log("BBInventoyForPM->getChildMeasureObjects->getList="+(System.currentTimeMillis()-start));
		log("BBInventoyForPM->getChildMeasureObjects->Final result size:"+result.size());
		return sortMeasurementObject(result,"displayName");
	}

	// Delegates to PMUtil with every supported node type.
	public List getAllNodes(String userId) throws RemoteException {
		log("BBInventoyForPM->getAllNodes->userId="+userId);
		return PMUtil.getAllNodes(userId,PMUtil.getAllSupportedTypes());
	}

}
