/*
 * Filters performance-measurement targets against the equipment inventory. A per-instance
 * configuration maps an NE type, version and measurement type to object entries whose model is
 * BOARD, PORT or NE. findMeasurementType groups these entries into a MeasurementFoundResult.
 * getChassisByFound, getSlotByFoundWithChassis and getAllMeasurementsUnder read that result and
 * query the inventory tables inv_equipment_bb, inv_equipment and inv_port. From the rows found
 * they build child MeasurementObject trees under a given parent. Every query puts the configured
 * board types into a SQL IN list, and passes the NE name through escapeSql.
 */
package com.fenterix.em.broadband.common.pmservice.conf;

import com.fenterix.em.broadband.common.inventory.DNUtils;
import com.fenterix.em.broadband.common.pmservice.PMUtil;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.nms.lite.logger.adaptor.ULLogMgr;
import com.fenterix.nms.lite.logger.adaptor.ULLogUser;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class SqlFilter {
	/**
	 * Shared logger; every message in this class is logged with level 4.
	 */
	private static ULLogUser fUserLog = ULLogMgr.getLogUser("BBOMC");

	/**
	 * Loaded once when the filter is built, so configuration changes need a new SqlFilter
	 * instance.
	 */
	private ObjectAndMeasurementTypeMapping fFilterConfiguration = new FilterFileLoader().getConfiguration();
	

	/**
	 * Holds what the configuration says about one measurement type. _boards lists the board types
	 * from BOARD entries, duplicates included. _portMap maps each PORT entry's type string to a
	 * list of that entry's Properties. The three flags record which models appeared.
	 */
	class MeasurementFoundResult{
		String _measurement_type;
		List _boards;
		HashMap _portMap;
		boolean isPortLevel;
		boolean isBoardLevel;
		boolean isNodeLevel;
		
		public MeasurementFoundResult(String measurementType){
			_boards = new ArrayList();
			_portMap = new HashMap();
			isPortLevel = isBoardLevel = isNodeLevel = false;
			_measurement_type = measurementType;
		}
		
		/**
		 * Used only for logging, e.g. "T1 isPort=true{5=[...]} isBoard=false[] isNode=false".
		 */
		public String toString(){
			StringBuffer sb = new StringBuffer(_measurement_type);
			sb.append(" isPort=").append(isPortLevel).append(_portMap);
			sb.append(" isBoard=").append(isBoardLevel).append(_boards);
			sb.append(" isNode=").append(isNodeLevel);
			return sb.toString();
		}
	}
	
	// doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSql(String value){
		// Returns null for null. Otherwise doubles quotes, e.g. O'Hara becomes O''Hara, so the
		// value cannot end the quoted literal early.
		return value==null ? null : value.replace("'", "''");
	}
	
	/**
	 * Check the necessity of this ne node<br>
	 * @param meDN to cover NE
	 * @param neType
	 * @param neVersion
	 * @param measurementType
	 * @return true if this NE has any of the boards of interest or no boards need checking, otherwise false
	 */
	public boolean isVaildNe(String meDN, String neType, String neVersion, String measurementType){
		// Builds one query joining the broadband board table to the generic equipment table for
		// this NE. Returns true as soon as one board of a configured type exists.
		List objectInfos =fFilterConfiguration.getObjectInfoByNEandMeasurementType(neType, neVersion, measurementType);
		String boardInfos[] = new String[objectInfos.size()];
		
		// bb_board.exDN links each broadband board row to its generic equipment row, which carries
		// the owning NE in medn.
		StringBuffer sqlSelectCond = new StringBuffer("select * from inv_equipment_bb bb_board, inv_equipment board");
		sqlSelectCond.append(" where bb_board.exDN = board.dn")
					 .append(" and board.medn =");
		sqlSelectCond.append("'").append(escapeSql(meDN)).append("'");
		sqlSelectCond.append(" and bb_board.specifictype in (");
		for(int i=0;i<objectInfos.size();i++){
			ObjectInfo tInfo = (ObjectInfo)objectInfos.get(i);
			// A BOARD entry adds its own type to the IN list. A PORT entry adds the board types
			// stored as a List under its "BoardType" property. Entries of any other model add
			// nothing.
			if(tInfo.getModel()!=null && tInfo.getModel().equals("BOARD")){
				sqlSelectCond.append("'").append(tInfo.getType()).append("',");
			}else if(tInfo.getModel()!=null && tInfo.getModel().equals("PORT")){
				if(tInfo.getProperties()!=null){
					Properties p = tInfo.getProperties();
					List<String> interBoard = (List)p.get("BoardType");
					for(int x=0;interBoard!=null && x<interBoard.size();x++){
						sqlSelectCond.append("'").append(interBoard.get(x)).append("',");
					}
				}
				
			}
		}
		// If nothing was appended, the buffer still ends with "(", so there are no boards to check
		// and the NE passes. Otherwise the trailing comma is dropped, e.g. "in ('A','B'," becomes
		// "in ('A','B')".
		if(sqlSelectCond.charAt(sqlSelectCond.length()-1)=='('){
			//no interest boards
			return true;
		}else{
			sqlSelectCond.deleteCharAt(sqlSelectCond.length()-1);
			sqlSelectCond.append(")");
		}
		try {
			// The rows themselves are never read; only whether a first row exists matters.
			ResultSet rs = DBAccess.getInstance().executeQuery(sqlSelectCond.toString());
			if(rs.next()){
				return true;
			}else{
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// A database error counts as valid, so the NE is kept rather than filtered out.
			return true;
		}
	}
	
	/**
	 * Find the NEs in the database that hold boards of interest for this measurement type.
	 * @param neType
	 * @param neVersion
	 * @param measurementType
	 * @return the NE DNs, or null on a database error
	 */
	public List<String> getValidNeListFromDB(String neType, String neVersion, String measurementType){
		// Same IN list as isVaildNe, but without a medn condition. The query therefore returns
		// every distinct NE that owns a matching board.
		List objectInfos =fFilterConfiguration.getObjectInfoByNEandMeasurementType(neType, neVersion, measurementType);
		List<String> result = new ArrayList<String>();
		StringBuffer sqlSelectCond = new StringBuffer("select distinct board.medn from inv_equipment_bb bb_board, inv_equipment board");
		sqlSelectCond.append(" where bb_board.exDN = board.dn");
		sqlSelectCond.append(" and bb_board.specifictype in (");
		for(int i=0;i<objectInfos.size();i++){
			ObjectInfo tInfo = (ObjectInfo)objectInfos.get(i);
			if(tInfo.getModel()!=null && tInfo.getModel().equals("BOARD")){
				sqlSelectCond.append("'").append(tInfo.getType()).append("',");
			}else if(tInfo.getModel()!=null && tInfo.getModel().equals("PORT")){
				if(tInfo.getProperties()!=null){
					Properties p = tInfo.getProperties();
					List<String> interBoard = (List)p.get("BoardType");
					for(int x=0;x<interBoard.size();x++){
						sqlSelectCond.append("'").append(interBoard.get(x)).append("',");
					}
				}
				
			}
		}
		sqlSelectCond.deleteCharAt(sqlSelectCond.length()-1);
		sqlSelectCond.append(")");
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sqlSelectCond.toString());
			while(rs.next()){
				// The column is read by the upper-case name MEDN from the distinct medn select.
				result.add(rs.getString("MEDN"));
			}
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reached only after a SQLException, so callers get null instead of an empty list.
		return null;
	}
	
	/**
	 * Check the necessity of this measurement type, return what levels have it.
	 * @param neType
	 * @param neVersion
	 * @param measurementType
	 */
	public MeasurementFoundResult findMeasurementType(String neType, String neVersion, String measurementType){
		// Walks the configured entries once and sets the level flags. An NE entry only raises
		// isNodeLevel and adds nothing else.
		MeasurementFoundResult result = new MeasurementFoundResult(measurementType);
		
		List objectInfos =fFilterConfiguration.getObjectInfoByNEandMeasurementType(neType, neVersion, measurementType);
		for(int x=0;x<objectInfos.size();x++){
			ObjectInfo tInfo = (ObjectInfo)objectInfos.get(x);
			if(tInfo.getModel().equals("BOARD")){
				result.isBoardLevel = true;
				result._boards.add(tInfo.getType());
			}else if(tInfo.getModel().equals("PORT")){
				result.isPortLevel = true;
				// Entries sharing a port type are grouped; e.g. two PORT entries of type "5" give
				// _portMap {"5": [props1, props2]}.
				Object obj = result._portMap.get(tInfo.getType());
				if(obj == null){
					obj = new ArrayList();
					((List)obj).add(tInfo.getProperties());
					result._portMap.put(tInfo.getType(), obj);
				}else{
					((ArrayList)obj).add(tInfo.getProperties());
				}
			}else if(tInfo.getModel().equals("NE")){
				result.isNodeLevel = true;
			}
		}
		fUserLog.log("["+neType+","+neVersion+"]"+measurementType+":"+result.toString(),4);
		return result;
	}

	/**
	 * Merges chassis found through board-level and port-level queries under the NE parent. A
	 * chassis is skipped when retList.contains already reports it, which relies on
	 * MeasurementObject equality.
	 */
	public List getChassisByFound(MeasurementObject parentMeasurementObject, MeasurementFoundResult result){
		List retList = new ArrayList();
		if(result==null){
			return retList;
		}
		
		if(result.isBoardLevel){
			List found = getChassisesForBoardLevel(parentMeasurementObject, result._boards);
			for(int x=0;x<found.size();x++){
				if(!retList.contains(found.get(x))){
					retList.add(found.get(x));
				}
			}
		}
		
		if(result.isPortLevel){
			Iterator keys = result._portMap.keySet().iterator();
			while(keys.hasNext()){
				// The map key is parsed as an int; a non-numeric port type throws
				// NumberFormatException out of this method.
				String portType = keys.next().toString();
				List obj = (List)result._portMap.get(portType);
				ArrayList boards = new ArrayList();
				for(int x=0;x<obj.size();x++){
					Properties tProp = (Properties)obj.get(x);
					// The BoardType lists of every entry for this port type are combined into one
					// board filter for a single query.
					Object o = tProp.get("BoardType");
					if( o!=null && o instanceof List ){
						boards.addAll((List)o);
					}
				}
				List found = getChassisesByMeasurementType(parentMeasurementObject, Integer.parseInt(portType), boards);
				for(int x=0;x<found.size();x++){
					if(!retList.contains(found.get(x))){
						retList.add(found.get(x));
					}
				}
			}
		}
		
		// Node level changes nothing here; it only returns before the log line.
		if(result.isNodeLevel){
			return retList;
		}
		fUserLog.log("getChassisByFound="+retList.toString(),4);
		return retList;
	}
	
	/**
	 * Same flow as getChassisByFound, but yields slots. It passes "CHASSIS" as the level, so the
	 * parent must be a chassis whose own parent is the NE.
	 */
	public List getSlotByFoundWithChassis(MeasurementObject parentMeasurementObject, MeasurementFoundResult result){
		List retList = new ArrayList();
		if(result==null){
			return retList;
		}
		
		if(result.isBoardLevel){
			// Board-level slots are added without a duplicate check. Port-level slots are checked
			// against everything already in the list.
			retList.addAll(getSlotsByTypeForBoardLevel(parentMeasurementObject, result._boards,"CHASSIS"));
		}
		if(result.isPortLevel){
			Iterator keys = result._portMap.keySet().iterator();
			while(keys.hasNext()){
				String portType = keys.next().toString();
				List obj = (List)result._portMap.get(portType);
				ArrayList boards = new ArrayList();
				for(int x=0;x<obj.size();x++){
					Properties tProp = (Properties)obj.get(x);
					Object o = tProp.get("BoardType");
					if( o!=null && o instanceof List ){
						boards.addAll((List)o);
					}
				}
				List found = getSlotsByMeasurementType(parentMeasurementObject, Integer.parseInt(portType), boards, "CHASSIS");
				for(int x=0;x<found.size();x++){
					if(!retList.contains(found.get(x))){
						retList.add(found.get(x));
					}
				}
			}
		}
		if(result.isNodeLevel){
			return retList;
		}
		fUserLog.log("getSlotByFoundWithChassis="+retList.toString(),4);
		return retList;
	}
	
	/**
	 * Lists the distinct chassis indexes holding a board of the given types on the NE named by the
	 * parent. Each is returned as a CHASSIS child of that parent.
	 */
	private List getChassisesForBoardLevel(MeasurementObject parentMeasurementObject, List board_ids){
		List retList = new ArrayList();
		if(board_ids.isEmpty()){
			fUserLog.log("No board need filter!",4);
			return retList;
		}
		String moName =parentMeasurementObject.getName(); 
		PMUtil.getMO(moName);
		StringBuffer sql = new StringBuffer("select distinct(board.CHASSISINDEX) as chassis_index");
		sql.append(" from inv_equipment_bb board, inv_equipment gen_board ");
		sql.append(" where board.exdn=gen_board.dn and board.specifictype in (");
		for(int x=0;x<board_ids.size();x++){
			sql.append("'").append(board_ids.get(x)).append("',");
		}
		sql.deleteCharAt(sql.length()-1);
		sql.append(") and gen_board.medn='").append(escapeSql(moName)).append("'");
		fUserLog.log(sql.toString(),4);
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql.toString());
			while(rs.next()){
				// The index is read as an int and turned back into a string, so it serves as both
				// the name and the last constructor argument.
				String chassisIndex = String.valueOf(rs.getInt("chassis_index"));
				String chassisDisplayName = "Chassis-"+chassisIndex;
				MeasurementObject tmpObj = new MeasurementObject(parentMeasurementObject, chassisIndex, chassisDisplayName, "CHASSIS",
						chassisIndex);
				// Fetched again for each row, always for the NE name.
				HashMap mapData = PMUtil.getMapData(moName);
				tmpObj.setExtendInfo(mapData);
				retList.add(tmpObj);
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return new ArrayList();
		}
		return retList;
	}
	
	/**
	 * parentLevel tells how far up the NE name lies: NE uses the parent itself, CHASSIS uses its
	 * parent. Any other level leaves moName null and returns an empty list.
	 */
	private List getSlotsByTypeForBoardLevel(MeasurementObject parentMeasurementObject, List board_ids, String parentLevel){
		List retList = new ArrayList();
		if(board_ids.isEmpty()){
			fUserLog.log("No board need filter!",4);
			return retList;
		}
		String moName =null; 
		try{
			if("NE".equals(parentLevel)){
				moName = parentMeasurementObject.getName();
			}else if("CHASSIS".equals(parentLevel)){
				moName = parentMeasurementObject.getParentMeasurementObject().getName();
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return retList;
		}
		if(moName==null){
			fUserLog.log("mo.name is null",4);
			return retList;
		}
		
		PMUtil.getMO(moName);
		StringBuffer sql = new StringBuffer("select distinct(board.exdn)")
								.append(" from inv_equipment_bb board, inv_equipment gen_board ")
								.append(" where board.specifictype in (");
		
		for(int x=0;x<board_ids.size();x++){
			sql.append("'").append(board_ids.get(x)).append("',");
		}
		sql.deleteCharAt(sql.length()-1);
		sql.append(") and board.exdn=gen_board.dn and gen_board.medn='").append(escapeSql(moName)).append("'");
		fUserLog.log(sql.toString(),4);
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql.toString());
			while(rs.next()){
				String dn = rs.getString("exdn");
				// The board DN is decomposed to get the chassis and slot indexes that name the new
				// objects.
				DNUtils.IDInfo id = DNUtils.decomposeDN(dn);				
				String chassisDisplayName = "Chassis-"+id.getChassisIndex();				
				String slotdisplayName = "Slot-"+id.getSlotIndex();
				MeasurementObject parentMo = null;
				if("NE".equals(parentLevel)){
					parentMo =  new MeasurementObject(parentMeasurementObject, id.getChassisIndex(), chassisDisplayName, "CHASSIS", 
							id.getChassisIndex());							
				}else if("CHASSIS".equals(parentLevel)){
					// Under a chassis parent, boards in other chassis are skipped. The chassis
					// index is compared with the parent's name, ignoring case.
					if(!id.getChassisIndex().equalsIgnoreCase(parentMeasurementObject.getName())){
						continue;
					}
					parentMo = parentMeasurementObject;
				}
				
				if(parentMo==null){
					continue;
				}
				
				// The last argument joins both indexes, e.g. chassis 1 and slot 3 give "1-3".
				MeasurementObject tmpObj = new MeasurementObject(parentMo, id.getSlotIndex() , slotdisplayName, "SLOT",
						id.getChassisIndex()+"-"+id.getSlotIndex());
				HashMap mapData = PMUtil.getMapData(moName);
				tmpObj.setExtendInfo(mapData);
				retList.add(tmpObj);
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return new ArrayList();
		}
		return retList;
	}
	
	/**
	 * Like getSlotsByTypeForBoardLevel, but accepts a SLOT parent too, reaching the NE two levels
	 * up. It returns BOARD objects and creates any missing chassis and slot ancestors for each
	 * row.
	 */
	private List getBoardsByMeasurementType(MeasurementObject parentMeasurementObject, List board_ids, String parentLevel){
		List retList = new ArrayList();
		if(board_ids.isEmpty()){
			fUserLog.log("No board need filter!",4);
			return retList;
		}
		String moName =null; 
		try{
			if("NE".equals(parentLevel)){
				moName = parentMeasurementObject.getName();
			}else if("CHASSIS".equals(parentLevel)){
				moName = parentMeasurementObject.getParentMeasurementObject().getName();
			}else if("SLOT".equals(parentLevel)){
				moName = parentMeasurementObject.getParentMeasurementObject().getParentMeasurementObject().getName();
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return retList;
		}
		if(moName==null){
			fUserLog.log("mo.name is null",4);
			return retList;
		}
		
		PMUtil.getMO(moName);
		StringBuffer sql = new StringBuffer("select distinct(board.exdn)")
								.append(" from inv_equipment_bb board, inv_equipment gen_board ")
								.append(" where board.specifictype in (");
		
		for(int x=0;x<board_ids.size();x++){
			sql.append("'").append(board_ids.get(x)).append("',");
		}
		sql.deleteCharAt(sql.length()-1);
		sql.append(") and board.exdn=gen_board.dn and gen_board.medn='").append(escapeSql(moName)).append("'");
		fUserLog.log(sql.toString(),4);
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql.toString());
			while(rs.next()){
				String dn = rs.getString("exdn");
				DNUtils.IDInfo id = DNUtils.decomposeDN(dn);				
				String slotIndex = id.getSlotIndex();
				String slotdisplayName = "Slot-"+slotIndex;
				MeasurementObject parentMO = null;
				if("NE".equals(parentLevel)){
					MeasurementObject chassis = new MeasurementObject(parentMeasurementObject,id.getChassisIndex(),"Chassis-"+id.getChassisIndex(),
							"CHASSIS");
					parentMO = new MeasurementObject(chassis, slotIndex, slotdisplayName, "SLOT");
				}else if("CHASSIS".equals(parentLevel)){
					// Rows for other chassis are dropped when the parent is a chassis; under a
					// slot parent the slot index is matched instead.
					if(!id.getChassisIndex().equalsIgnoreCase(parentMeasurementObject.getName())){
						continue;
					}
					parentMO = new MeasurementObject(parentMeasurementObject, slotIndex, slotdisplayName, "SLOT");
				}else if("SLOT".equals(parentLevel)){
					if(!id.getSlotIndex().equalsIgnoreCase(parentMeasurementObject.getName())){
						continue;
					}
					parentMO = parentMeasurementObject;
				}
				
				if(parentMO==null){
					continue;
				}
				// The board takes the slot index as its name and "Slot-n" as its display name,
				// matching its slot ancestor.
				MeasurementObject tmpObj = new MeasurementObject(parentMO, slotIndex , slotdisplayName, "BOARD");
				HashMap mapData = PMUtil.getMapData(moName);
				tmpObj.setExtendInfo(mapData);
				retList.add(tmpObj);
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return new ArrayList();
		}
		return retList;
	}
	
	/**
	 * Finds chassis through ports rather than boards. Ports of the given type on this NE are
	 * joined to their parent board by port.parentkey, and kept only if that board's type is
	 * listed.
	 */
	private List getChassisesByMeasurementType(MeasurementObject parentMeasurementObject, int port_type, List board_ids){
		List retList = new ArrayList();
		String moName = parentMeasurementObject.getName();
		PMUtil.getMO(moName);
		
		StringBuffer sql = new StringBuffer("select distinct( board.CHASSISINDEX ) as chassis_index");
		sql.append(" from inv_port port, inv_equipment_bb board ");
		sql.append(" where port.parentkey=board.exdn and board.specifictype in (");
		if(board_ids!=null && !board_ids.isEmpty()){
			for(int x=0;x<board_ids.size();x++){
				sql.append("'").append(board_ids.get(x)).append("',");
			}
		}
		sql.deleteCharAt(sql.length()-1);
		sql.append(") and port.medn='").append(escapeSql(moName)).append("'");
		// The numeric port type is written as a quoted literal, e.g. port.type='5'.
		sql.append(" and port.type='").append(port_type).append("'");
		fUserLog.log(sql.toString(),4);
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql.toString());
			while(rs.next()){
				String chassisIndex = String.valueOf(rs.getInt("chassis_index"));
				String chassisDisplayName = "Chassis-"+chassisIndex;
				MeasurementObject tmpObj = new MeasurementObject(parentMeasurementObject, chassisIndex, chassisDisplayName, "CHASSIS",
						chassisIndex);
				HashMap mapData = PMUtil.getMapData(moName);
				tmpObj.setExtendInfo(mapData);
				retList.add(tmpObj);
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return new ArrayList();
		}
		return retList;
	}
	
	/**
	 * Port-based counterpart of getSlotsByTypeForBoardLevel, with the same NE or CHASSIS handling
	 * of parentLevel.
	 */
	private List getSlotsByMeasurementType(MeasurementObject parentMeasurementObject, int port_type, List board_ids, String parentLevel){
		List retList = new ArrayList();
			
		String moName =null; 
		try{
			if("NE".equals(parentLevel)){
				moName = parentMeasurementObject.getName();
			}else if("CHASSIS".equals(parentLevel)){
				moName = parentMeasurementObject.getParentMeasurementObject().getName();
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return retList;
		}
		if(moName==null){
			fUserLog.log("mo.name is null",4);
			return retList;
		}
		
		PMUtil.getMO(moName);
		StringBuffer sql = new StringBuffer("select distinct(board.exdn)")
								.append(" from inv_equipment_bb board, inv_port port ")
								.append(" where board.specifictype in (");
		for(int x=0;x<board_ids.size();x++){
			sql.append("'").append(board_ids.get(x)).append("',");
		}
		sql.deleteCharAt(sql.length()-1);
		sql.append(") and board.exdn=port.parentkey and port.medn='").append(escapeSql(moName)).append("'");
		sql.append(" and port.type='").append(port_type).append("'");
		fUserLog.log(sql.toString(),4);
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql.toString());
			while(rs.next()){
				String dn = rs.getString("exdn");
				DNUtils.IDInfo id = DNUtils.decomposeDN(dn);				
				String chassisDisplayName = "Chassis-"+id.getChassisIndex();				
				String slotdisplayName = "Slot-"+id.getSlotIndex();
				MeasurementObject parentMo = null;
				if("NE".equals(parentLevel)){
					parentMo =  new MeasurementObject(parentMeasurementObject, id.getChassisIndex(), chassisDisplayName, "CHASSIS", 
							id.getChassisIndex());
				}else if("CHASSIS".equals(parentLevel)){
					parentMo = parentMeasurementObject;
					// This chassis check uses equals, so case must match exactly, unlike the
					// case-insensitive checks in the other helpers.
					if(!parentMeasurementObject.getName().equals(id.getChassisIndex())){
						continue;
					}
				}
				
				if(parentMo==null){
					continue;
				}
				
				MeasurementObject tmpObj = new MeasurementObject(parentMo, id.getSlotIndex() , slotdisplayName, "SLOT",
						id.getChassisIndex()+"-"+id.getSlotIndex());
				HashMap mapData = PMUtil.getMapData(moName);
				tmpObj.setExtendInfo(mapData);
				retList.add(tmpObj);
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return new ArrayList();
		}
		return retList;
	}
	
	/**
	 * Lists ports of one type on listed board types below a parent at NE, CHASSIS, SLOT or BOARD
	 * level. The NE name is found by walking up zero to three parents.
	 */
	private List getPortByMeasurementType(MeasurementObject parentMeasurementObject, int port_type, List board_ids, String parentLevel){
		List retList = new ArrayList();
		
		String moName =null; 
		try{
			if("NE".equals(parentLevel)){
				moName = parentMeasurementObject.getName();
			}else if("CHASSIS".equals(parentLevel)){
				moName = parentMeasurementObject.getParentMeasurementObject().getName();
			}else if("SLOT".equals(parentLevel)){
				moName = parentMeasurementObject.getParentMeasurementObject().getParentMeasurementObject().getName();
			}else if("BOARD".equals(parentLevel)){
				moName = parentMeasurementObject.getParentMeasurementObject().getParentMeasurementObject().getParentMeasurementObject().getName();
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return retList;
		}
		if(moName==null){
			fUserLog.log("mo.name is null",4);
			return retList;
		}
		
		PMUtil.getMO(moName);
		// The port DN is selected so each row can be decomposed down to its port index.
		StringBuffer sql = new StringBuffer("select distinct(port.DN), board.exdn")
								.append(" from inv_equipment_bb board, inv_port port ")
								.append(" where board.specifictype in (");
		for(int x=0;x<board_ids.size();x++){
			sql.append("'").append(board_ids.get(x)).append("',");
		}
		sql.deleteCharAt(sql.length()-1);
		sql.append(") and board.exdn=port.parentkey and port.medn='").append(escapeSql(moName)).append("'");
		sql.append(" and port.type='").append(port_type).append("'");
		fUserLog.log(sql.toString(),4);
		try {
			ResultSet rs = DBAccess.getInstance().executeQuery(sql.toString());
			while(rs.next()){
				String dn = rs.getString("DN");
				DNUtils.IDInfo id = DNUtils.decomposeDN(dn);				
				String slotIndex = id.getSlotIndex();
				String portIndex = id.getPortIndex();
				MeasurementObject parentMO = null;
				// For higher-level parents, the missing chassis, slot and board ancestors are
				// built fresh for every row. The board is named by the slot index.
				if("NE".equals(parentLevel)){
					MeasurementObject chassis = new MeasurementObject(parentMeasurementObject,id.getChassisIndex(),"Chassis-"+id.getChassisIndex(),
							"CHASSIS");
					MeasurementObject slot = new MeasurementObject(chassis, slotIndex, "Slot-"+slotIndex, "SLOT");
					parentMO = new MeasurementObject(slot, slotIndex, "Slot-"+slotIndex, "BOARD");
				}else if("CHASSIS".equals(parentLevel)){
					if(!id.getChassisIndex().equalsIgnoreCase(parentMeasurementObject.getName())){
						continue;
					}
					MeasurementObject slot = new MeasurementObject(parentMeasurementObject, slotIndex, "Slot-"+slotIndex, "SLOT");
					parentMO = new MeasurementObject(slot, slotIndex, "Board-"+slotIndex, "BOARD");
				}else if("SLOT".equals(parentLevel)){
					if(!id.getSlotIndex().equalsIgnoreCase(parentMeasurementObject.getName())){
						continue;
					}
					parentMO = new MeasurementObject(parentMeasurementObject, slotIndex, "Board-"+slotIndex, "BOARD");
				}else if("BOARD".equals(parentLevel)){
					// Under a board parent, the board index decoded from the port DN must match
					// the parent's name, ignoring case.
					if(!id.getBoardIndex().equalsIgnoreCase(parentMeasurementObject.getName())){
						continue;
					}
					parentMO = parentMeasurementObject;				
				}
				
				if(parentMO==null){
					continue;
				}
				
				// Each port is named by its port index with display name "Port-n".
				MeasurementObject tmpObj = new MeasurementObject(parentMO, portIndex, "Port-"+portIndex, "PORT");
				HashMap mapData = PMUtil.getMapData(moName);
				tmpObj.setExtendInfo(mapData);
				retList.add(tmpObj);
			}
		}catch(Exception e){
			fUserLog.logException(e,4);
			return new ArrayList();
		}
		return retList;
	}

	/**
	 * Main entry: expands the parent into every measurable object for this measurement type.
	 * Board, port and node results are appended in that order, so one list can hold objects of
	 * several levels.
	 */
	public List getAllMeasurementsUnder(String moName, String moDisplayName, String neType, 
										String neVersion, String measurementType, MeasurementObject parentMeasurementObject){
		MeasurementFoundResult result = findMeasurementType(neType, neVersion, measurementType);
		fUserLog.log("The result of getAll="+result,4);
		// The parent's type is passed on as the level. The helpers return nothing for types they
		// do not handle, because moName stays null.
		String tMeasumentObjType = parentMeasurementObject.getMeasurementObjectType();
		List retList = new ArrayList();
		if(result!=null){
			if(result.isBoardLevel){
				// A board parent already is the object to measure, so it is returned without a
				// query.
				if(tMeasumentObjType.equals("BOARD")){
					fUserLog.log("return board instance directly",4);
					retList.add(parentMeasurementObject);
				}else{
					List boards = getBoardsByMeasurementType(parentMeasurementObject, result._boards, tMeasumentObjType);
					fUserLog.log("find boards="+boards,4);
					if(boards!=null){
						retList.addAll(boards);
					}
				}
			}
			
			if (result.isPortLevel) {
				Iterator keys = result._portMap.keySet().iterator();
				while(keys.hasNext()) {
					String portType = keys.next().toString();
					List obj =(List) result._portMap.get(portType);
					ArrayList boards = new ArrayList();
					for(int x=0;x<obj.size();x++){
						Properties tProp = (Properties)obj.get(x);
						Object o = tProp.get("BoardType");
						if( o!=null && o instanceof List ){
							boards.addAll((List)o);
						}
					}
					
					// One query is run per configured port type, each with the board types
					// combined for that type.
					List ports = getPortByMeasurementType(parentMeasurementObject, Integer.parseInt(portType), boards, tMeasumentObjType);
					fUserLog.log("find ports="+ports,4);
					if(ports!=null){
						retList.addAll(ports);
					}
				}
			}//the end of if(result.isPortLevel)
					
			if(result.isNodeLevel) {
				HashMap mapData = PMUtil.getMapData(moName);
				// Node level adds a single NE object built from the given name and display name,
				// placed under the parent.
				MeasurementObject tmpObj = new MeasurementObject(parentMeasurementObject, moName, moDisplayName, "NE");
				tmpObj.setExtendInfo(mapData);
				retList.add(tmpObj);
			}
		}
		return retList;
	}

}
