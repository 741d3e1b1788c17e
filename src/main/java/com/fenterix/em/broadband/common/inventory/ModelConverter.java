/*
 * Converts between the broadband inventory model (chassis, slot, board, port, ONU) and the
 * inventory server's objects. The convert methods take the managed object plus the chain of
 * containing model objects and build each DN with DNUtils.composeDN. For slots, boards and ports,
 * the parent key is the DN of the level above, and a chassis uses the managed object's name, so
 * the records link into a tree. Values are stored as text, with extra values in getTotalProp under
 * the key constants. The to methods parse that text back, so they depend on what the convert
 * methods wrote. toDisplayString asks InventoryServerAPI to render a single property value.
 */
package com.fenterix.em.broadband.common.inventory;

import com.fenterix.common.inventory.model.AbstractMO;
import com.fenterix.common.inventory.model.Equipment;
import com.fenterix.common.inventory.model.EquipmentHolder;
import com.fenterix.common.inventory.model.GeponONU;
import com.fenterix.common.inventory.model.ONU;
import com.fenterix.common.inventory.model.Port;
import com.fenterix.common.inventory.server.InventoryServerAPI;
import com.fenterix.em.broadband.common.inventory.model.Board;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.InventoryObject;
import com.fenterix.em.broadband.common.inventory.model.Onu;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.Properties;

/**
 * Utility class to help convert between inventory model and inventory server model objects
 * 
 *
 */
public class ModelConverter
{
	/**
	 * Keys for the extra values kept in each server object's getTotalProp; the convert methods
	 * write them and the to methods read the same keys, so a key must match on both sides.
	 */
	private static final String EX_DN = "exdn";
	private static final String TOTAL_SLOT = "totalslot";
	private static final String FREE_SLOT = "freeslot";
	private static final String USED_SLOT = "usedslot";
	private static final String PORT_COUNT = "portcount";
	private static final String SPECIFIC_TYPE = "specifictype";
	private static final String CHASSIS_INDEX = "chassisindex";
	private static final String SERIAL_NUMBER = "serialnumber";
    private static final String HA_STATUS = "hastatus";
    private static final String INSTALL_STATUS = "installstatus";
    private static final String IS_HARDEN = "isharden";


	/**
	 * Convert a chassis object to EquipmentHolder
	 * @param aManagedObject the managed object
	 * @param aChassis the chassis to be converted
	 * @return the EquipmentHolder object
	 */
	 public static EquipmentHolder convertChassis(ULManagedObject aManagedObject, Chassis aChassis)
	 {
		 EquipmentHolder result = new EquipmentHolder();
		 // Every value is turned into text with String.valueOf; toChassis parses these strings
		 // back, so state and slot counts must stay numeric text.
		 result.setIndex(String.valueOf(aChassis.getIndex()));
		 result.setAdmState(String.valueOf(aChassis.getState()));
		 result.setType(String.valueOf(1));
		 // The chassis DN is used as the DN and the "exdn" property, and convertSlot rebuilds the
		 // same DN as the parent key of this chassis's slots.
		 String dn = DNUtils.composeDN(aManagedObject, aChassis);
		 result.setDN(dn);
		 result.setMEID(aManagedObject.getName());
		 // A chassis sits directly under the network element, so its parent key is the managed
		 // object's name rather than a composed DN, the same string as the MEID.
		 result.setParentKey(aManagedObject.getName());
		 result.setUserLabel(aChassis.getIndex());

		 Properties props = result.getTotalProp();
		 props.setProperty(CHASSIS_INDEX, String.valueOf(aChassis.getIndex()));
		 props.setProperty(EX_DN, dn);
		 // These three slot counts are mandatory for toChassis, which reads them back as bytes.
		 props.setProperty(TOTAL_SLOT, String.valueOf(aChassis.getTotalSlotCount()));
		 props.setProperty(FREE_SLOT, String.valueOf(aChassis.getFreeSlotCount()));
		 props.setProperty(USED_SLOT, String.valueOf(aChassis.getUsedSlotCount()));
		 return result;
	 }

	 /**
	  *
	 * Convert a slot object to EquipmentHolder
	* @param aManagedObject the managed object
	* @param aChassis the chassis
	* @param aSlot the slot to be converted
	* @return the EquipmentHolder object
	  */
	 public static EquipmentHolder convertSlot(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot)
	 {
		 EquipmentHolder result = new EquipmentHolder();
		 result.setIndex(String.valueOf(aSlot.getIndex()));
		 result.setAdmState(String.valueOf(aSlot.getState()));
		 String dn = DNUtils.composeDN(aManagedObject, aChassis, aSlot);
		 result.setDN(dn);
		 result.setType(String.valueOf(3));
		 result.setMEID(aManagedObject.getName());
		 // The parent key equals the DN that convertChassis gives this chassis, linking slot to
		 // chassis.
		 result.setParentKey(DNUtils.composeDN(aManagedObject, aChassis));
		 // Slot labels use the raw slot index, so chassis "1" and slot "19" give "1-19", unlike
		 // board and port labels, which pass the index through getDisSlotIndex.
		 result.setUserLabel(aChassis.getIndex() + "-" + aSlot.getIndex());
		 Properties props = result.getTotalProp();
		 props.setProperty(EX_DN, dn);
		 // No slot counts are stored for a slot; toSlot reads only the core fields.
		 props.setProperty(CHASSIS_INDEX, aChassis.getIndex());
		 
		 return result;
	 }

	 /**
	  * Convert a board object to Equipment object
	 * @param aManagedObject the managed object
	 * @param aChassis the chassis
	 * @param aSlot the slot
	 * @param aBoard the board to convert
	 * @return the Equipment object
	  */
	 public static Equipment convertBoard(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot, Board aBoard)
	 {
	 	 Equipment result = new Equipment();
	 	 result.setObjectIndicator("BOARD");
		 result.setIndex(String.valueOf(aBoard.getIndex()));
		 result.setType(String.valueOf(aBoard.getType()));
		 result.setAdmState(String.valueOf(aBoard.getAdminStatus()));
		 result.setInstallStatus(String.valueOf(aBoard.getInstallStatus()));
		 result.setHWVersion(aBoard.getHardwareVersion());
		 result.setSWVersion(aBoard.getSoftwareVersion());
		 // The board DN extends the slot DN with the board, and its parent key is the slot's DN as
		 // built in convertSlot.
		 String dn = DNUtils.composeDN(aManagedObject, aChassis, aSlot, aBoard);
		 result.setDN(dn);
		 result.setMEID(aManagedObject.getName());
		 result.setParentKey(DNUtils.composeDN(aManagedObject, aChassis, aSlot));
		 // The slot part of the label goes through getDisSlotIndex, so chassis "1" with slot "20"
		 // gives "1-L", while slot "5" gives "1-5".
		 result.setUserLabel(aChassis.getIndex() + "-" + getDisSlotIndex(aSlot.getIndex(), aManagedObject.getProperties().getProperty("swVersion"), aManagedObject.getType()));

		 Properties props = result.getTotalProp();
		 props.setProperty(EX_DN, dn);
		 // toBoard parses port count with Byte.parseByte and specific type with Integer.parseInt,
		 // so both must stay numeric; a port count above 127 cannot be read back.
		 props.setProperty(PORT_COUNT, String.valueOf(aBoard.getPortCount()));
		 props.setProperty(SPECIFIC_TYPE, String.valueOf(aBoard.getSpecificType()));
		 props.setProperty(CHASSIS_INDEX, aChassis.getIndex());
		 String serialNumber = aBoard.getSerialNumber();
		 // Properties.setProperty rejects null values with a NullPointerException, so the serial
		 // number is stored only when known; toBoard then reads null for it.
		 if (serialNumber != null)
		 {
		 	 props.setProperty(SERIAL_NUMBER, serialNumber);
		 }
		 // If getHAStatus yields a null reference, String.valueOf stores the text "null", which
		 // toBoard explicitly skips.
		 props.setProperty(HA_STATUS, String.valueOf(aBoard.getHAStatus()));

		 // Stored as "1" or "0"; toBoard treats only an exact 1 as hardened.
		 props.setProperty(IS_HARDEN, (aBoard.isHarden() ? "1" : "0"));
		 
		// The board IP address is copied only when user properties exist and hold that key, again
		// because Properties cannot take a null value.
		if((aBoard.getUserProperties() != null) && (aBoard.getUserProperties().getProperty("boardIpaddress") != null))
		{
			props.setProperty("boardIpaddress", aBoard.getUserProperties().getProperty("boardIpaddress"));
		}
		
		return result;
	 }

	 /**
	  * Convert a port object to Port object
	 * @param aManagedObject the managed object
	 * @param aChassis the chassis
	 * @param aSlot the slot
	 * @param aBoard the board
	 * @param aPort the port to be converted
	 * @return the Port object
	  */
	 public static Port convertPort(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot, Board aBoard, com.fenterix.em.broadband.common.inventory.model.Port aPort)
	 {
	 	 Port result = new Port();
		 result.setIndex(String.valueOf(aPort.getIndex()));
		 result.setBoardIndex(String.valueOf(aBoard.getIndex()));
		 result.setType(String.valueOf(aPort.getInterfaceType()));
		 result.setAppType(String.valueOf(aPort.getApplicationType()));
		 result.setMediaType(String.valueOf(aPort.getMediaType()));
		 result.setBandWidth(String.valueOf(aPort.getBandwidth()));
		 result.setAdmState(String.valueOf(aPort.getAdminStatus()));
		 String dn = DNUtils.composeDN(aManagedObject, aChassis, aSlot, aBoard, aPort);
		 result.setDN(dn);
		 result.setMEID(aManagedObject.getName());
		 // The parent key is the board's DN from convertBoard, one level above this port.
		 result.setParentKey(DNUtils.composeDN(aManagedObject, aChassis, aSlot, aBoard));
		 // The label joins chassis, display slot and port index; for example, chassis "1", slot
		 // "19" and port "3" give "1-U-3".
		 result.setUserLabel(aChassis.getIndex() + "-" + getDisSlotIndex(aSlot.getIndex(), aManagedObject.getProperties().getProperty("swVersion"), aManagedObject.getType()) + "-" + aPort.getIndex());
		 Properties props = result.getTotalProp();
		 props.setProperty(EX_DN, dn);
		 props.setProperty(CHASSIS_INDEX, aChassis.getIndex());
		 // toPort reads this back only when the key is present and not the text "null".
		 props.setProperty(INSTALL_STATUS, String.valueOf(aPort.getInstallStatus()));
		 
		 return result;
	 }
	 
	 
	 /**
	  * Convert a geponONU model object to an inventory server GeponONU object
	 * @param aManagedObject the managed object
	 * @param aChassis the chassis
	 * @param geponONU the geponONU to be converted
	 * @return the GeponONU object
	  */	 
	 public static GeponONU convertGeponONU(ULManagedObject aManagedObject, Chassis aChassis, com.fenterix.em.broadband.common.inventory.model.GeponONU geponONU){

		 GeponONU tGeponONU = new GeponONU();
    	 tGeponONU.setFIndex(geponONU.getFIndex());
    	 tGeponONU.setFBoardIndex(geponONU.getFBoardIndex());
    	 tGeponONU.setFChassisIndex(geponONU.getFChassisIndex());
    	 tGeponONU.setFPortIndex(geponONU.getFPortIndex());
    	 tGeponONU.setEthernetUNINumber(geponONU.getEthernetUNINumber());
    	 tGeponONU.setGemPortNumber(geponONU.getGemPortNumber());
    	 tGeponONU.setHardwareType(geponONU.getHardwareType());
    	 tGeponONU.setHardwareVersion(geponONU.getHardwareVersion());
    	 tGeponONU.setOnuMgmtIP(geponONU.getOnuMgmtIP());
    	 tGeponONU.setOnuVersion(geponONU.getOnuVersion());
    	 tGeponONU.setPotsUNINumber(geponONU.getPotsUNINumber());
    	 tGeponONU.setTcountNumber(geponONU.getTcountNumber());
    	 tGeponONU.setVoipMediaIP(geponONU.getVoipMediaIP());
    	 tGeponONU.setVoipSgnlIP(geponONU.getVoipSgnlIP());
		 // GEPON ONU DNs are composed from plain index strings rather than model objects. The
		 // ONU's board index fills two consecutive positions, and the chassis index comes from
		 // aChassis, not from the ONU.
		 String dn = DNUtils.composeDN(aManagedObject.getName(),aChassis.getIndex(), geponONU.getFBoardIndex(), geponONU.getFBoardIndex(), geponONU.getFPortIndex(), geponONU.getFIndex());
		 tGeponONU.setDN(dn);
		 tGeponONU.setMEID(aManagedObject.getName());
		 // The parent key is the same composition without the ONU index.
		 tGeponONU.setParentKey(DNUtils.composeDN(aManagedObject.getName(),aChassis.getIndex(), geponONU.getFBoardIndex(),geponONU.getFBoardIndex(), geponONU.getFPortIndex()));
		 // The label is chassis-board-port-ONU, for example "1-2-3-4"; the node user label takes
		 // the managed object's display name.
		 tGeponONU.setUserLabel(aChassis.getIndex() + "-" + geponONU.getFBoardIndex() + "-" + geponONU.getFPortIndex() + "-" + geponONU.getFIndex());
		 tGeponONU.setNodeUserLabel(aManagedObject.getDisplayName());

		 Properties props = tGeponONU.getTotalProp();
		 props.setProperty(EX_DN, dn);
		 props.setProperty(CHASSIS_INDEX, aChassis.getIndex());
		 // This second setProperty replaces the first, so the stored chassis index is the ONU's
		 // own, even if it differs from the chassis used for the DN and label. Install status is
		 // fixed at "1" for every ONU.
		 props.setProperty(CHASSIS_INDEX, geponONU.getFChassisIndex());
		 props.setProperty(INSTALL_STATUS, "1");

    	 return tGeponONU;
     }

	 /**
	  * Convert an onu object to ONU object
	 * @param aManagedObject the managed object
	 * @param aChassis the chassis
	 * @param aOnu the onu
	 * @return the ONU object
	  */
	 public static ONU convertOnu(ULManagedObject aManagedObject, Chassis aChassis, Onu aOnu)
	 {
	 	 ONU result = new ONU();
		 result.setIndex(aOnu.getIndex());
		 result.setPortIndex(aOnu.getPortIndex());
		 result.setBoardIndex(aOnu.getBoardIndex());
		 // Admin state is not taken from the ONU; every converted ONU gets "1".
		 result.setAdmState("1");
		 String dn = DNUtils.composeDN(aManagedObject.getName(), aChassis.getIndex(), aOnu.getBoardIndex(), aOnu.getBoardIndex(), aOnu.getPortIndex(), aOnu.getIndex());
		 result.setDN(dn);
		 result.setMEID(aManagedObject.getName());
		 result.setParentKey(DNUtils.composeDN(aManagedObject.getName(),aChassis.getIndex(), aOnu.getBoardIndex(), aOnu.getBoardIndex(), aOnu.getPortIndex()));
		 // A non-null ONU label replaces the index-based one; otherwise chassis "1", board "2",
		 // port "3" and ONU "4" give "1-2-3-4".
		 if(aOnu.getOnuLabel()!=null){
			 result.setUserLabel(aOnu.getOnuLabel());
		 }else{
			 result.setUserLabel(aChassis.getIndex() + "-" + aOnu.getBoardIndex() + "-" + aOnu.getPortIndex() + "-" + aOnu.getIndex());
		 }
		 // Concatenating with "" turns the interface type into text, as String.valueOf does in the
		 // other methods.
		 result.setType("" + aOnu.getInterfaceType());

		 result.setDownCommittedBandwidth(aOnu.getDownCommittedBandwidth());
		 result.setDownMaxBandwidth(aOnu.getDownMaxBandwidth());
		 result.setDownMaxBurstSize(aOnu.getDownMaxBurstSize());
		 result.setUpCommittedBandwidth(aOnu.getUpCommittedBandwidth());
		 result.setUpMaxBandwidth(aOnu.getUpMaxBandwidth());
		 result.setUpMaxBurstSize(aOnu.getUpMaxBurstSize());

		 Properties props = result.getTotalProp();
		 props.setProperty(EX_DN, dn);
		 props.setProperty(CHASSIS_INDEX, aChassis.getIndex());
		 // As in convertGeponONU, the ONU's own chassis index overwrites the one from aChassis.
		 props.setProperty(CHASSIS_INDEX, aOnu.getChassisIndex());
		 props.setProperty(INSTALL_STATUS, "1");

		 return result;
	 }

	 /**
	 * Convert an EquipmentHolder object to Chassis object
	* @param aHolder the EquipmentHolder to be converted
	* @return the Chassis model object
	  */
	 public static Chassis toChassis(EquipmentHolder aHolder)
	 {
		 Chassis result = new Chassis();
		 result.setDN(aHolder.getDN());
		 // The parent key becomes the model's parent DN, so the tree links built by the convert
		 // methods survive the round trip.
		 result.setParentDN(aHolder.getParentKey());
		 result.setMEID(aHolder.getMEID());
		 result.setIndex(aHolder.getIndex());
		 // Admin state and the three slot counts are parsed with Byte.parseByte, which throws
		 // NumberFormatException on null, non-numeric text or values outside -128..127. The holder
		 // must therefore carry what convertChassis writes.
		 result.setState(Byte.parseByte(aHolder.getAdmState()));
		 result.setUserLabel(aHolder.getUserLabel());

		 Properties props = aHolder.getTotalProp();
		 result.setTotalSlotCount(Byte.parseByte(props.getProperty(TOTAL_SLOT)));
		 result.setFreeSlotCount(Byte.parseByte(props.getProperty(FREE_SLOT)));
		 result.setUsedSlotCount(Byte.parseByte(props.getProperty(USED_SLOT)));
		 return result;
	 }

	 /**
	 * Convert an EquipmentHolder object to Slot object
	* @param aHolder the EquipmentHolder to be converted
	* @return the Slot model object
	  */
	 public static Slot toSlot(EquipmentHolder aHolder)
	 {
		 Slot result = new Slot();
		 result.setDN(aHolder.getDN());
		 result.setParentDN(aHolder.getParentKey());
		 result.setMEID(aHolder.getMEID());
		 result.setIndex(aHolder.getIndex());
		 // Only admin state is parsed, so a slot holder needs no extra properties.
		 result.setState(Byte.parseByte(aHolder.getAdmState()));
		 result.setUserLabel(aHolder.getUserLabel());
		 return result;
	 }

	 /**
	 * Convert an Equipment object to Board object
	* @param aEquipment the Equipment to be converted
	* @return the Board model object
	  */
	 public static Board toBoard(Equipment aEquipment)
	 {
		 Board result = new Board();
		 result.setDN(aEquipment.getDN());
		 result.setParentDN(aEquipment.getParentKey());
		 result.setMEID(aEquipment.getMEID());
		 result.setIndex(aEquipment.getIndex());
		 // Type and specific type are parsed as int, and admin status, install status and port
		 // count as byte. A missing value in any of these throws NumberFormatException.
		 result.setType(Integer.parseInt(aEquipment.getType()));
		 result.setAdminStatus(Byte.parseByte(aEquipment.getAdmState()));
		 result.setSoftwareVersion(aEquipment.getSWVersion());
		 result.setHardwareVersion(aEquipment.getHWVersion());
		 result.setInstallStatus(Byte.parseByte(aEquipment.getInstallStatus()));
		 result.setUserLabel(aEquipment.getUserLabel());
		 Properties props = aEquipment.getTotalProp();
		 result.setPortCount(Byte.parseByte(props.getProperty(PORT_COUNT)));
		 result.setSpecificType(Integer.parseInt(props.getProperty(SPECIFIC_TYPE)));
		 // The serial number is null when convertBoard found none to store.
		 result.setSerialNumber(props.getProperty(SERIAL_NUMBER));
		 String haStatus = props.getProperty(HA_STATUS);
		 // A missing key and the literal "null" both leave HA status as Board starts it.
		 if (haStatus != null && !"null".equalsIgnoreCase(haStatus))
		 {
		 	 result.setHAStatus(Byte.parseByte(haStatus));
		 }
		 // Any parse failure, including a missing key, is swallowed and leaves isHarden at 0, so
		 // only the text "1" marks the board hardened.
		 int isHarden = 0;
		 try
		 {
		 	 isHarden = Integer.parseInt(props.getProperty(IS_HARDEN));
		 }
		 catch (Exception x)
		 {
		 }
		 result.setHarden((isHarden == 1));
		 return result;
	 }

	 /**
	 * Convert an inventory server Port object to Port model object
	* @param aPort the Port to be converted
	* @return the Port model object
	  */
	 public static com.fenterix.em.broadband.common.inventory.model.Port toPort(Port aPort)
	 {
		 com.fenterix.em.broadband.common.inventory.model.Port result = new com.fenterix.em.broadband.common.inventory.model.Port();
		 result.setDN(aPort.getDN());
		 result.setParentDN(aPort.getParentKey());
		 result.setMEID(aPort.getMEID());
		 result.setIndex(aPort.getIndex());
		 // Admin status and the application, media and interface types are parsed as byte, and
		 // bandwidth as long. Each must be numeric text, or a NumberFormatException is thrown.
		 result.setAdminStatus(Byte.parseByte(aPort.getAdmState()));
		 result.setBoardIndex(aPort.getBoardIndex());
		 result.setApplicationType(Byte.parseByte(aPort.getAppType()));
		 result.setMediaType(Byte.parseByte(aPort.getMediaType()));
		 result.setInterfaceType(Byte.parseByte(aPort.getType()));
		 result.setBandwidth(Long.parseLong(aPort.getBandWidth()));
		 result.setUserLabel(aPort.getUserLabel());
		 Properties props = aPort.getTotalProp();
		 // The chassis index comes only from the properties and is null when the key is absent.
		 result.setChassisIndex(props.getProperty(CHASSIS_INDEX));
		 String installStatus = props.getProperty(INSTALL_STATUS);
		 // Install status is set only when present and not the text "null", as for HA status in
		 // toBoard.
		 if (installStatus != null && !"null".equalsIgnoreCase(installStatus))
		 {
		 	 result.setInstallStatus(Byte.parseByte(installStatus));
		 }
		 return result;
	 }

	 /**
	  * Return the display string of an inventory object
	 * @param anInventoryObject the inventory object
	 * @param aPropertyName the property name
	 * @param aPorpertyValue the property value 
	 * @return the display string
	  */
	 public static String toDisplayString(InventoryObject anInventoryObject, String aPropertyName, String aPorpertyValue)
	 {
	 	AbstractMO tAbstractMO = null;
	 	// Picks an empty server object that matches the model type. Chassis and slot both use
	 	// EquipmentHolder and differ only in model name; board and port map to Equipment and Port.
	 	if (anInventoryObject instanceof Chassis)
	 	{
	 		tAbstractMO = new EquipmentHolder();
	 		tAbstractMO.setModelName("inv_type_chassis");
	 	}
	 	else if (anInventoryObject instanceof Slot)
	 	{
	 		tAbstractMO = new EquipmentHolder();
	 		tAbstractMO.setModelName("inv_type_slot");
	 	}
	 	else if (anInventoryObject instanceof Board)
	 	{
	 		tAbstractMO = new Equipment();
	 		tAbstractMO.setModelName("inv_type_board");
	 	}
	 	else if (anInventoryObject instanceof com.fenterix.em.broadband.common.inventory.model.Port)
	 	{
	 		tAbstractMO = new Port();
	 		tAbstractMO.setModelName("inv_type_port");
	 	}
	 	Properties props = tAbstractMO.getTotalProp();
	 	// Only this one property is set, so the lookup sees just this value under the chosen model
	 	// name.
	 	props.setProperty(aPropertyName, aPorpertyValue);

	 	// InventoryServerAPI renders the value for this model and property name, and the result is
	 	// cast to String.
	 	return (String)InventoryServerAPI.getValueFromInventoryObject(tAbstractMO, aPropertyName);
	 }
	    
    // Slots 19 and 20 are displayed as "U" and "L"
    private static String getDisSlotIndex(String sSlot, String neVersion, String neType)
    {
        
    	// Only the exact texts "19" and "20" become "U" and "L"; any other text, including "019",
    	// is returned unchanged.
    	if(sSlot.equalsIgnoreCase("19"))
    	{
    		return "U";
    	}
    	
    	if(sSlot.equalsIgnoreCase("20"))
    	{
    		return "L";
    	}
        return sSlot;
    }
}
