/*
 * Writes inventory change events for network nodes and their modules into an inventory log store.
 * A lazily created singleton looks up the log manager from the local registry once, in its
 * constructor, and keeps it in a static field that every log overload writes through. Node-level
 * overloads fill an InventoryLog from a ManagedElement or ULManagedObject, and the two-object
 * overload adds the previous software version or IP address to the description. Module-level
 * overloads resolve the board, either by querying the children of a slot DN or by taking it as an
 * argument, and translate its specific type into a display value before logging. Each overload
 * catches any Exception and only prints its stack trace.
 */
package com.fenterix.em.broadband.common.inventory;

import com.fenterix.common.inventory.model.Equipment;
import com.fenterix.common.inventory.server.InventoryAPIImpl;
import com.fenterix.common.inventory.server.InventoryManagerImpl;
import com.fenterix.em.broadband.common.inventory.model.Chassis;
import com.fenterix.em.broadband.common.inventory.model.Slot;
import com.fenterix.inms.global.Global;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.logdb.inventory.IInventoryLogMgr;
import com.fenterix.nms.logdb.inventory.InventoryLog;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.List;

public class InventoryRunLog {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static InventoryRunLog instance;
	/**
	 * Static and set only by the constructor; if the registry lookup throws, it stays unset and
	 * each later log call fails inside its own try block.
	 */
	private static IInventoryLogMgr fInventorylog;

    /**
     * Action strings that callers pass as the action argument; the two-object overload compares
     * against the version and IP change values ignoring case.
     */
    public static String LOG_INV_NODE_ADD = "Node Add";
    public static String LOG_INV_NODE_DELETE = "Node Delete";
    public static String LOG_INV_VERSION_CHANGE = "Version Change";
    public static String LOG_INV_IPADDR_CHANGE = "Node IP Change";
    public static String LOG_INV_BOARD_ADD = "Module Add";
    public static String LOG_INV_BOARD_DELETE = "Module Delete";
    public static String LOG_INV_BOARD_STATE = "Module State Change";

    /**
     * Object level written into each record: the node overloads use Node and the board and slot
     * overloads use Module.
     */
    private static String LEVEL_INV_NODE = "Node";
    private static String LEVEL_INV_MODULE = "Module";
    /**
     * Category and property key passed to getDisplayValue so the raw specifictype value is mapped
     * to the text shown in the UI.
     */
    private static final String Inv_type_board = "Inv_type_board";
    private static final String Inv_specifictype_label    = "specifictype";

	/**
	 * Synchronized so concurrent first calls create one instance and perform one registry lookup.
	 */
	public static synchronized InventoryRunLog getInstance() {

		if (instance == null) {
			instance = new InventoryRunLog();
		}
		return instance;
	}

	private InventoryRunLog() {
		try {
    		// The object registered under this key is cast to the log manager interface; a failed
    		// cast is caught below like any other lookup error.
    		fInventorylog = (IInventoryLogMgr) LiteContext.getLocalRepository().lookupObjectInRegistry(
    			                 "IInventoryMgr");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void log(ManagedElement me, String action) {

		try {
    		InventoryLog runlog = new InventoryLog();
           	runlog.setObjectLevel(LEVEL_INV_NODE);
           	// The raw type code is turned into a readable label through Global.
           	runlog.setType(Global.getInstance().getMOTypeLabel(me.getType()));
           	runlog.setLabel(me.getUserLabel());
           	runlog.setSwVersion(me.getSwVersion());
           	runlog.setIPAddress(me.getIpAddress());
           	runlog.setActionType(action);
           	runlog.setDescription("");
           	fInventorylog.log(runlog);

		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void log(ULManagedObject mo, String action) {

		try {
    		InventoryLog runlog = new InventoryLog();
           	runlog.setObjectLevel(LEVEL_INV_NODE);
           	runlog.setType(Global.getInstance().getMOTypeLabel(mo.getType()));
           	runlog.setLabel(mo.getDisplayName());
           	// Software version and IP come from the object's property table under the keys
           	// swVersion and ipAddress.
           	runlog.setSwVersion(mo.getProperties().getProperty("swVersion"));
           	runlog.setIPAddress(mo.getProperties().getProperty("ipAddress"));
           	runlog.setActionType(action);
           	runlog.setDescription("");
           	fInventorylog.log(runlog);

		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void log(ULManagedObject newmo, ULManagedObject oldmo, String action) {

		try {
    		InventoryLog runlog = new InventoryLog();
           	runlog.setObjectLevel(LEVEL_INV_NODE);
           	runlog.setType(Global.getInstance().getMOTypeLabel(newmo.getType()));
           	runlog.setLabel(newmo.getDisplayName());
           	runlog.setSwVersion(newmo.getProperties().getProperty("swVersion"));
           	runlog.setIPAddress(newmo.getProperties().getProperty("ipAddress"));
           	runlog.setActionType(action);
           	// The description keeps the previous value; for example, action "version change" with
           	// an old swVersion of 1.0 gives "Old version=1.0", and any other action leaves it
           	// empty, so oldmo is read only in these two branches.
           	if(action.equalsIgnoreCase(LOG_INV_VERSION_CHANGE)) {
           	   runlog.setDescription("Old version=" + oldmo.getProperties().getProperty("swVersion"));
           	} else if(action.equalsIgnoreCase(LOG_INV_IPADDR_CHANGE)) {
           	   runlog.setDescription("Old IP=" + oldmo.getProperties().getProperty("ipAddress"));
           	} else {
           	   runlog.setDescription("");
           	}
           	fInventorylog.log(runlog);

		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	public void log(ULManagedObject aManagedObject, Chassis aChassis, Slot aSlot, String action) {
		try {
			// Boards sit under the slot, so the slot DN built from object, chassis and slot is
			// used as the parent in the inventory query.
			String aSlotDN = DNUtils.composeDN(aManagedObject, aChassis, aSlot);
			List InventList = InventoryAPIImpl.getInstance().getObjectsByParentDN(aSlotDN, 3);
			String subType = "";
			String swVersion = "";
			// Only the first child is used; with no child the type and version stay empty strings
			// and the module record is still written.
			if ((InventList != null) && (InventList.size() != 0) ) {
				// Board exist
				Equipment equipment = (Equipment)InventList.get(0);
				subType = equipment.getTotalProp().getProperty("specifictype");
			    swVersion = equipment.getSWVersion();
			    System.err.println("--->   InventoryRunLog-> log: aSlotDN = " + aSlotDN + ", type = " + subType +
			    		           ", version = " + swVersion);
			    // display for UI
			    subType = (String)InventoryManagerImpl.getInstance().getInventoryConfig().getDisplayValue(Inv_type_board, Inv_specifictype_label, subType);
			} else {
				// Board not exist
				System.err.println("--->   InventoryRunLog-> log: slotDn = " + aSlotDN + " can't get the Board..");
			}

			// Label joins node name and position; for example, display name OLT1, chassis index 1
			// and slot 4 give "OLT1:1-4".
			String label = aManagedObject.getDisplayName() + ":" + aChassis.getIndex() + "-" + aSlot.getIndex();
			String ipaddr = aManagedObject.getProperties().getProperty("ipAddress");
    		InventoryLog runlog = new InventoryLog();
           	runlog.setObjectLevel(LEVEL_INV_MODULE);
           	runlog.setType(subType);
           	runlog.setLabel(label);
           	runlog.setSwVersion(swVersion);
           	runlog.setIPAddress(ipaddr);
           	runlog.setActionType(action);
           	runlog.setDescription("");
           	fInventorylog.log(runlog);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void log(ULManagedObject aManagedObject, String aChassisIndex, String aSlotIndex, String action) {
		try {
			// Same lookup as the Chassis and Slot overload, but the DN is built from the object's
			// name and the raw index strings.
			String aSlotDN = DNUtils.composeDN(aManagedObject.getName(), aChassisIndex, aSlotIndex);
			List InventList = InventoryAPIImpl.getInstance().getObjectsByParentDN(aSlotDN, 3);
			String subType = "";
			String swVersion = "";
			if ((InventList != null) && (InventList.size() != 0) ) {
				// Board exist
				Equipment equipment = (Equipment)InventList.get(0);
				subType = equipment.getTotalProp().getProperty("specifictype");
			    swVersion = equipment.getSWVersion();
			    System.err.println("--->   InventoryRunLog-> log: aSlotDN = " + aSlotDN + ", type = " + subType +
			    		           ", version = " + swVersion);
			    // display for UI
			    subType = (String)InventoryManagerImpl.getInstance().getInventoryConfig().getDisplayValue(Inv_type_board, Inv_specifictype_label, subType);
			} else {
				// Board not exist
				System.err.println("--->   InventoryRunLog-> log: slotDn = " + aSlotDN + " can't get the Board..");
			}

			// Indices are written as given, so the label matches the Chassis and Slot form only if
			// the strings match their indices.
			String label = aManagedObject.getDisplayName() + ":" + aChassisIndex + "-" + aSlotIndex;
			String ipaddr = aManagedObject.getProperties().getProperty("ipAddress");
    		InventoryLog runlog = new InventoryLog();
           	runlog.setObjectLevel(LEVEL_INV_MODULE);
           	runlog.setType(subType);
           	runlog.setLabel(label);
           	runlog.setSwVersion(swVersion);
           	runlog.setIPAddress(ipaddr);
           	runlog.setActionType(action);
           	runlog.setDescription("");
           	fInventorylog.log(runlog);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void log(ULManagedObject aManagedObject, Equipment aBoard, String action) {
		try {
			// The board is passed in directly, so no DN query is needed and its type and version
			// are always read from it.
			String subType = aBoard.getTotalProp().getProperty("specifictype");
		    String swVersion = aBoard.getSWVersion();
		    // display for UI
		    subType = (String)InventoryManagerImpl.getInstance().getInventoryConfig().getDisplayValue(Inv_type_board, Inv_specifictype_label, subType);

			// Label joins the node display name and the board's own user label with a colon.
			String label = aManagedObject.getDisplayName() + ":" + aBoard.getUserLabel();
			String ipaddr = aManagedObject.getProperties().getProperty("ipAddress");
			String portCount = aBoard.getTotalProp().getProperty("portcount");

    		InventoryLog runlog = new InventoryLog();
           	runlog.setObjectLevel(LEVEL_INV_MODULE);
           	runlog.setType(subType);
           	runlog.setLabel(label);
           	runlog.setSwVersion(swVersion);
           	runlog.setIPAddress(ipaddr);
           	runlog.setActionType(action);
           	// Unlike the slot-based overloads, the description records the board's port count.
           	runlog.setDescription("PortNumber=" + portCount);
           	fInventorylog.log(runlog);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
