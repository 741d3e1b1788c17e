/*
 * Builds a GOT6000 node's equipment inventory over SNMP for the common inventory framework. It
 * reports one fixed chassis, slots from the module hold-state table, and one board per occupied
 * slot identified by its actual spec id. Ports are made up from the board's type and port count,
 * and ONUs come from the ONU status table joined with ONU IP interface settings. Each query opens
 * its own SnmpProxy from the ULNode's address, port and read community, and slot indexes travel in
 * display form, converted back to module numbers whenever a table is indexed.
 */
package com.fenterix.ems.epon.inventory;

import com.fenterix.em.broadband.common.inventory.InventoryProvider;
import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.GeponONU;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GPonModuleHoldStatTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponModuleBaseInventoryTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponModuleVersionTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuIpIfCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuStatusTableBean;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.topodb.ULNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class GeponInventoryProvider extends InventoryProvider {

    /**
     * Chassis data is not queried; a single chassis with index "1" is returned, matching the
     * chassis index given to every ONU.
     */
    public List getChassisList(ULManagedObject ULManagedObject) {
        Vector chassisList = new Vector();
        Chassis chassis = null;
        chassis = new Chassis();
        chassis.setIndex("1");                
        chassis.setState(GeponInventoryConstants.STATE_ACCEPTABLE);
        chassisList.add(chassis);
        
        return chassisList;
    }

    /**
     * Walks the whole hold-state table and turns each row into a slot. An exception on any row
     * stops the loop, and the slots collected so far are still returned.
     */
    public List getSlotList(ULManagedObject mo, Chassis chassis) {
        Vector slotList = new Vector();
        // The address, port and community lookups cast mo to ULNode outside the try block, so a
        // managed object of another class throws here instead of being caught.
        SnmpParameter param = new SnmpParameter(this.getNodeAddr(mo), this.getNodePort(mo));
		param.setReadCommunity(this.getReadCommunity(mo));
		SnmpProxy proxy= new SnmpProxy(param);
		GPonModuleHoldStatTable bean = new GPonModuleHoldStatTable(proxy);
		Vector rows;
        try {
            rows = bean.retrieveAll();
    		int cardCount = rows.size();
    		for (int i=0; i<cardCount; i++) {
    	    	Slot slot = new Slot();
    			GPonModuleHoldStatTable card = (GPonModuleHoldStatTable)rows.get(i);
    			
                 String index ="";
                 // getDisSlotIndex uses only the module fid; the node type and the empty string
                 // pass through unused, and the result is the display form from
                 // GponModuleIndexUtil.
                 index = getDisSlotIndex(card.getGponModuleEntityFid(),"GOT6000",index);
    	    	slot.setIndex(index);
    	    	// A null hold state throws here and is caught below, ending the scan at this row.
    	    	if(card.getGponModuleEntityHoldState().intValue()==0){
    	    		slot.setState(GeponInventoryConstants.STATE_EMPTY);
    	    	}else{
    	    		slot.setState(GeponInventoryConstants.STATE_ACCEPTABLE);
    	    	}
    	    	slotList.add(slot);
    		}
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return slotList;
    }

    /**
     * Returns at most one board: an empty list when the slot's hold state is 0 or when any SNMP
     * read or conversion throws before the board is added.
     */
    public List getBoardList(ULManagedObject mo, Chassis chassis, Slot slot) {
        Vector boardList = new Vector(1);
        
        SnmpParameter param = new SnmpParameter(this.getNodeAddr(mo), this.getNodePort(mo));
		param.setReadCommunity(this.getReadCommunity(mo));
		SnmpProxy proxy= new SnmpProxy(param);
		GPonModuleHoldStatTable bean = new GPonModuleHoldStatTable(proxy);
		
		// The slot's display index is turned back into the module number so that this single-row
		// retrieve, and the inventory and version lookups below, address the same module.
		bean.setGponModuleEntityFid(getGOT6000SlotNumber(slot.getIndex()));
		
        try {
            bean.retrieve();
        	if(bean.getGponModuleEntityHoldState().intValue()!=0){
        		Board board = new Board();
        		board.setIndex(slot.getIndex());
        		String module = bean.getGponModuleHoldActlSpecId();
        		// Port count defaults to 0, so CSM, POW, FAN, PCU, BKP and unmatched modules
        		// produce no ports in getPortList.
        		board.setPortCount((byte)0);
        		// moduleDefine entries 0 to 7 map in order to CSM, GPM, POW, FAN, PCU, GEM, XGM
        		// and BKP, compared case-insensitively. A null spec id matches none of them, so no
        		// type is set.
        		if(GponModuleIndexUtil.moduleDefine[0].equalsIgnoreCase(module)){
        			board.setType(GeponInventoryConstants.BOARD_TYPE_CSM);
        			board.setSpecificType(GeponInventoryConstants.BOARD_ST_CSM1A);
        		}else if(GponModuleIndexUtil.moduleDefine[1].equalsIgnoreCase(module)){
        			board.setType(GeponInventoryConstants.BOARD_TYPE_GPM);
        			board.setSpecificType(GeponInventoryConstants.BOARD_ST_GPM1A);
        			board.setPortCount((byte)8);
        		}else if(GponModuleIndexUtil.moduleDefine[2].equalsIgnoreCase(module)){
        			board.setType(GeponInventoryConstants.BOARD_TYPE_POW);
        			board.setSpecificType(GeponInventoryConstants.BOARD_ST_POW1A);
        		}else if(GponModuleIndexUtil.moduleDefine[3].equalsIgnoreCase(module)){
        			board.setType(GeponInventoryConstants.BOARD_TYPE_FAN);
        			board.setSpecificType(GeponInventoryConstants.BOARD_ST_FAN1A);
        		}else if(GponModuleIndexUtil.moduleDefine[4].equalsIgnoreCase(module)){
        			board.setType(GeponInventoryConstants.BOARD_TYPE_PCU);
        			board.setSpecificType(GeponInventoryConstants.BOARD_ST_PCU);
        		}else if(GponModuleIndexUtil.moduleDefine[5].equalsIgnoreCase(module)){
        			board.setType(GeponInventoryConstants.BOARD_TYPE_GEM);
        			board.setSpecificType(GeponInventoryConstants.BOARD_ST_GEM1A);
        			board.setPortCount((byte)4);
        		}else if(GponModuleIndexUtil.moduleDefine[6].equalsIgnoreCase(module)){
        			board.setType(GeponInventoryConstants.BOARD_TYPE_XGM);
        			board.setSpecificType(GeponInventoryConstants.BOARD_ST_XGM1A);
        			board.setPortCount((byte)2);
        		}else if(GponModuleIndexUtil.moduleDefine[7].equalsIgnoreCase(module)){
        			board.setType(GeponInventoryConstants.BOARD_TYPE_BKP);
        			board.setSpecificType(GeponInventoryConstants.BOARD_ST_BKP1A);
        		}
        		
        		
        		// The inventory table is keyed by physical fid, set from the same module number,
        		// to read hardware version and serial number.
        		GponModuleBaseInventoryTable inventoryTable = new GponModuleBaseInventoryTable(proxy);
        		inventoryTable.setGponModuleEntityPhyFid(getGOT6000SlotNumber(slot.getIndex()));
				inventoryTable.retrieve();
				// Null values are replaced with "None" for the hardware version, "0.0" for the
				// serial and "" for the software version, so the board never carries null strings.
				board.setHardwareVersion(inventoryTable.getGponModuleInventoryVersion()==null? "None":inventoryTable.getGponModuleInventoryVersion());
				board.setSerialNumber(inventoryTable.getGponModuleInventorySN()==null?"0.0":inventoryTable.getGponModuleInventorySN());
        		
				GponModuleVersionTable versionBean = new GponModuleVersionTable(proxy);
				versionBean.setGponModuleEntityFid(getGOT6000SlotNumber(slot.getIndex()));
				// Version type 2 is the second index part beside the module fid and selects which
				// version row supplies the software version.
				versionBean.setGponModuleVersionType(2);
				versionBean.retrieve();
    			
				board.setSoftwareVersion(versionBean.getGponModuleVersionNumber()==null?"":versionBean.getGponModuleVersionNumber());
				
				// a slot assigned a module that is not there (no actual spec) holds a planned board
				board.setInstallStatus(module == null || module.trim().length() == 0 ? GeponInventoryConstants.INSTALL_STATUS_PLANNING : GeponInventoryConstants.INSTALL_STATUS_INSTALLED);			
				
        		boardList.add(board);
        	}
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return boardList;
    }

    /**
     * Boards of any other type, such as POW, FAN, PCU or BKP, get an empty port list.
     */
    public List getPortList(ULManagedObject ULManagedObject, Chassis chassis, Slot slot, Board board) {
        Vector portList = new Vector();
        int type = board.getType();
        // For example, a GEM board with port count 4 yields ports "1" to "4", each 1000M Ethernet
        // fiber uplink.
        if((type == GeponInventoryConstants.BOARD_TYPE_GSM)||(type == GeponInventoryConstants.BOARD_TYPE_GEM)||(type == GeponInventoryConstants.BOARD_TYPE_XGM))
        	portList=getGePort( board);
        else if((type == GeponInventoryConstants.BOARD_TYPE_LTM)||(type == GeponInventoryConstants.BOARD_TYPE_EPM)||(type == GeponInventoryConstants.BOARD_TYPE_GPM))
        	portList=getOltPort( board);
        
    	int specType =board.getSpecificType();
    	// This check runs after the type branches, so a CSM1B board gets GE ports built from its
    	// own port count, replacing the empty list.
    	if((type == GeponInventoryConstants.BOARD_TYPE_CSM)&&(specType == GeponInventoryConstants.BOARD_ST_CSM1B))
    		portList=getGePort( board);
        
        
        return portList;
    }
    /**
     * Ports are numbered from 1 to the board's port count and all share Ethernet, fiber and access
     * settings; only the speed depends on the specific type.
     */
    private Vector getOltPort(Board board){
    	Vector portList = new Vector();
        for(int i=1;i<=board.getPortCount();i++){
        	 Port port = new Port();
        	 port.setIndex(Integer.toString(i));

        	 int specType =board.getSpecificType();
             // An 8-port GPM1A gives eight 1000M ports; other OLT boards get 2500M per port.
             if(specType == GeponInventoryConstants.BOARD_ST_GPM1A ){
            	 port.setBandwidth(GeponInventoryConstants.PORT_SPEED_1000M);
             }else{
            	 port.setBandwidth(GeponInventoryConstants.PORT_SPEED_2500M);
             }
             port.setInterfaceType(GeponInventoryConstants.PORT_INTERFACE_ETHERNET);
             port.setMediaType(GeponInventoryConstants.PORT_MEDIA_FIBER);
             port.setApplicationType(GeponInventoryConstants.PORT_APPLICATION_ACCESS);
             portList.add(port);
         }
    	return portList;
    }
    /**
     * Produces 1000M Ethernet fiber uplink ports numbered from 1; a port count of 0 gives an empty
     * list.
     */
    private Vector getGePort(Board board){
    	Vector portList = new Vector();
        for(int i=1;i<=board.getPortCount();i++){
        	 Port port = new Port();
        	 port.setIndex(Integer.toString(i));
        	 port.setBandwidth(GeponInventoryConstants.PORT_SPEED_1000M);
             port.setInterfaceType(GeponInventoryConstants.PORT_INTERFACE_ETHERNET);
             port.setMediaType(GeponInventoryConstants.PORT_MEDIA_FIBER);
             port.setApplicationType(GeponInventoryConstants.PORT_APPLICATION_UPLINK);
             portList.add(port);
         }
    	return portList;
    }
    
    /**
     * These three helpers cast to ULNode without a check and supply the SNMP target and read
     * community for every query.
     */
    String getNodeAddr(ULManagedObject mo){
        return ((ULNode)mo).getIpAddress();
    }
    int getNodePort(ULManagedObject mo){
        return ((ULNode)mo).getSnmpport();
    }
    String getReadCommunity(ULManagedObject mo){
        return ((ULNode)mo).getCommunity();
    }
    
    /**
	 * Get the specified slot of a GOT6000 in display format.
	 * 
	 * @param slot int module index
	 * @return String the display form of the module index
	 */
	private String getGOT6000SlotDisplay(int slot) {
		return GponModuleIndexUtil.getModuleIndexDisplay(slot);
	}
	private String getDisSlotIndex(int slot,String neType, String neVersion){
		String slotIndex ="";
		slotIndex = getGOT6000SlotDisplay(slot);
		
		return slotIndex;
	}
    /**
     * Converts a display index back to a module number, the inverse of getGOT6000SlotDisplay used
     * when slots are listed.
     */
    private int getGOT6000SlotNumber(String slotIndex) {
        return GponModuleIndexUtil.getModuleIndex(slotIndex);
    }

    /**
     * ONUs are served through getGeponONUList instead; this always returns null.
     */
    public List getOnuList(ULManagedObject aManagedObject, Chassis chassis) {
        return null;
    }
    
    /**
     * Returns null for any node type other than "GOT6000". A null type throws in equals and is
     * caught, which also yields null.
     */
    public List<GeponONU> getGeponONUList(ULManagedObject ulMO, Chassis chassis){
    	ULNode node = (ULNode)ulMO;
        List<GeponONU> geponONUList = null;
        try{
            String neType = node.getType();
            if(neType.equals("GOT6000") ){
                geponONUList = this.getGOT6000ONUList(ulMO, chassis);
            }
            else{
               return null; 
            }
        }catch(Exception ex){
            ex.printStackTrace();      
        }
        return geponONUList;         
    }

	/**
	 * Reads every ONU status row and attaches IP addresses by matching slot, port and logical port
	 * numbers against the full IP interface table. The join is a nested scan over both tables for
	 * each ONU.
	 */
	private List<GeponONU> getGOT6000ONUList(ULManagedObject ulMO, Chassis chassis) {
		SnmpParameter param = new SnmpParameter(this.getNodeAddr(ulMO), this.getNodePort(ulMO));
        param.setReadCommunity(this.getReadCommunity(ulMO));
        SnmpProxy proxy= new SnmpProxy(param);
        OnuIpIfCfgTable ipIfCfg = new OnuIpIfCfgTable(proxy);
        Vector ipIfCfgList = new Vector();
        // If the IP table read fails, the list stays empty, and ONUs are still reported without IP
        // addresses.
        try {
			ipIfCfgList = ipIfCfg.retrieveAll();
		} catch (MibBeanException e1) {
			e1.printStackTrace();
		}
        
		OnuStatusTableBean onuStatus = new OnuStatusTableBean(proxy);
		Vector table;
		List<GeponONU> geponONUList =  new ArrayList<GeponONU>();
		try {
			table = onuStatus.retrieveAll();
			Iterator iter = table.iterator(); 
			while(iter.hasNext()){
				try{
					OnuStatusTableBean status = (OnuStatusTableBean)iter.next();
					GeponONU geponONU = new GeponONU();
					// The ONU is added before its fields are filled, so if a getter throws, the
					// inner catch keeps a partly filled ONU in the list and moves to the next row.
					geponONUList.add(geponONU);
					geponONU.setFChassisIndex("1");
					geponONU.setFIndex(String.valueOf(status.getOnuStatusLogicalPortNo()));
					geponONU.setFBoardIndex(String.valueOf(status.getOnuStatusSlotNo()));
					geponONU.setFPortIndex(String.valueOf(status.getOnuStatusPortNo()));
					
					geponONU.setOnuVersion(status.getOnuVersion());
					geponONU.setHardwareType(String.valueOf(status.getOnuStatusHardwareTypeValue()));
					geponONU.setHardwareVersion(String.valueOf(status.getOnuStatusHardwareRevisionValue()));
					
					geponONU.setGemPortNumber(String.valueOf(status.getOnuTotalGEMPortNumber()));
					geponONU.setTcountNumber(String.valueOf(status.getOnuTotalTCONTNumber()));
					geponONU.setEthernetUNINumber(String.valueOf(status.getOnuTotalEthernetUNINumber()));
					geponONU.setPotsUNINumber(String.valueOf(status.getOnuTotalPOTSUNINumber()));
					
					// Every matching IP row is applied in table order, so a later row with the
					// same interface type overwrites an earlier address.
					Iterator cfgIter = ipIfCfgList.iterator();
					while(cfgIter.hasNext()){
						OnuIpIfCfgTable ipcfg = (OnuIpIfCfgTable)cfgIter.next();
						if(ipcfg.getOnuIpIfCfgSlotNo().equals(status.getOnuStatusSlotNo())&&
								ipcfg.getOnuIpIfCfgPortNo().equals(status.getOnuStatusPortNo())&&
								ipcfg.getOnuIpIfCfgLogicalPortNo().equals(status.getOnuStatusLogicalPortNo())){
							// Interface type 1 fills the management IP, 2 the VoIP signalling IP
							// and 3 the VoIP media IP; any other type is ignored.
							if(ipcfg.getOnuIpIfType().intValue()==1){
								geponONU.setOnuMgmtIP(ipcfg.getOnuIpAddress());
							}else if(ipcfg.getOnuIpIfType().intValue()==2){
								geponONU.setVoipSgnlIP(ipcfg.getOnuIpAddress());
							}else if(ipcfg.getOnuIpIfType().intValue()==3){
								geponONU.setVoipMediaIP(ipcfg.getOnuIpAddress());
							} 
						}
					}
				}catch(Exception e){e.printStackTrace();}
			}				
				return geponONUList;
		} catch (Exception e) {
			e.printStackTrace();
		}		
		// Reached only when reading the status table or walking its rows throws; in that case the
		// caller gets null instead of a list.
		return null;
	}
}
