package com.fenterix.ems.epon.topo.impl;

import com.fenterix.common.inventory.api.InventoryObserver;
import com.fenterix.common.inventory.model.InventoryEvent;
import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.notification.nc.UNotificationClient;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.api.UMapAPIFactory;
import com.fenterix.common.topo.model.NEStatus;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.inventory.model.GeponONU;
import com.fenterix.em.broadband.common.inventory.model.Port;
import com.fenterix.ems.epon.topo.model.GeponLink;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.util.misc.GUIDGenerator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * This class is used to implement the inventory observer interface, used to
 * handle the change of inventory and perform the proper action
 * 
 */
public class CommonInventoryObserver implements InventoryObserver {
	private UNotificationClient fMapNC;

	/**
	 * Every new splitter is placed at this point inside its pon folder, and onu symbols are offset
	 * from it.
	 */
	private static final int DEFAULT_SPLITTER_LOCATION_X = 300;

	private static final int DEFAULT_SPLITTER_LOCATION_Y = 300;

	/**
	 * This method is used to handle the change of inventory: -add a pon
	 * folder with a new splitter for each PON not yet on the map and add its
	 * onus below the splitter -add notification to fan out the change event
	 * to related client.
	 */
	public void onChange(InventoryEvent evtObj) throws RemoteException {
		// check if the created inventory is pon type.
		if (evtObj.getEventType() == 4) {
			// The filter keeps only ports of the changed NE that match the type and install status
			// set below.
			Properties condition = new Properties();

			String moName = (String) evtObj.getEventObject();

			condition.setProperty("medn", moName);
			condition.setProperty( "type", String.valueOf( 3 ) );
			condition.setProperty( "installstatus", String.valueOf( 1 ) );


			// Get the Ports from the host
			List list = InventoryManager.getInstance()
					.getObjectListByProperties(4, condition);
			// With no matching port nothing is drawn, but the client notification below is still
			// sent.
			if (list != null && !list.isEmpty()) {
				// ONUs of the whole NE are read once per event and filtered per port in
				// initialPon.
				List<GeponONU> onuList = getOnuLists(moName);
				UMapSymbol neSymbol = UMapAPIFactory.getAPI().getMapSymbol(
						moName, null);
				// Only a leaf NE symbol can own a view submap; other symbol kinds get no pon
				// folders.
				if (neSymbol != null && neSymbol instanceof UMapLeaf) {
					USubMap group = ensureMapCreatedForLeaf((UMapLeaf) neSymbol);
					if (group != null) {
						// found group for the OLT node. add the pons to the
						// group
						List<String> symbolIds = getExistsSymbolsForME(moName);
						Iterator iterator = list.iterator();
						// _I counts every port, including ones already drawn, so a new folder
						// takes the grid slot of its list position, four per row. When all ports
						// are new, _I=5 gives column 1 of row 2, placed at (80,160).
						int _X = 0, _Y = 0, _I = 0;
						while (iterator.hasNext()) {
							Port port = (Port) iterator.next();
							String symbolid = existsSymbolForPort(symbolIds,
									port);
							// Only ports whose label has no pon folder yet get one.
							if (symbolid == null) {
								// new pon found:
								// create a subfolder,
								// create a splitter and link, below the subfolder
								// then find all the proper ONUs and add them into system
								if (_I%4 == 0)
									_Y++;
								_X = _I%4;
								
								initialPon(port, onuList, group.getSymbolId(), _X, _Y);
							}
							_I++;
						}

					} else {
						System.err
								.println("CommonInventoryObserver cannot find group for "
										+ moName);
					}

				}

			}
			// add into notification to client.
			UNotificationEvent event = new UNotificationEvent(
					2010, evtObj
							.getEventObject());
			// Sent for every event of this type, whether or not the map changed.
			UNotificationServerImpl.getInstance().addNotification(event);
		}
	}

	/**
	 * Builds or reuses the pon folder and splitter for one port, then adds one onu symbol and one
	 * splitter-to-onu link per ONU of that port not yet under the splitter. Symbols under the splitter that match no ONU get
	 * an unmanaged status notification. Any exception is printed and ends the method, and symbols
	 * already added stay in place.
	 */
	private void initialPon(Port port, List<GeponONU> onuList,
			String oltSymbolId, int x, int y) {
		try {
			/*
			 * Add pon folder under olt. Add spliter under pon folder. Add onu
			 * symbol under splitter.
			 */
			// ensure that there is no pon folder with same label
			// as as the creating one.
			UMapAPI mapApi = UMapAPIFactory.getAPI();
			USubMap ponMap = null;
			UMapLeaf spMap = null;
			Vector mapTree = mapApi.getMapTree(oltSymbolId);
			// need to check if pon map is reused or not
			for (int i = 0; i < mapTree.size(); i++) {
				UMapSymbol symbol = (UMapSymbol) mapTree.get(i);
				// A folder is matched by label, ignoring case, against the port's user label.
				if (symbol.getLabel().equalsIgnoreCase(port.getUserLabel()) ) {
					ponMap = (USubMap) symbol;
					break;
				}
			}
			if (ponMap != null) {
				Vector existChildren = mapApi.getMapTree(ponMap.getSymbolId());
				for (int j = 0; j < existChildren.size(); j++) {
					UMapSymbol child = (UMapSymbol) existChildren.get(j);
					if (child.getObjType().equalsIgnoreCase("__splitter__")) {
						spMap = (UMapLeaf) child;
						break;
					}
				}
			}
			

			// Starts as every symbol under an existing splitter. Each ONU of this port removes its
			// own entry, so what remains matches no ONU in the inventory.
			Vector tempList = new Vector();
			//checking if onu already exists
			if (spMap != null)
				tempList = mapApi.getMapTree(spMap.getSymbolId());

			// Folder and splitter are created together, and the folder is added before the
			// splitter that lives inside it.
			if (ponMap == null) {
				ponMap = createSubMapForPon(port, x, y, oltSymbolId);
				spMap = createDefaultSplitter(port, ponMap.getSymbolId());
				mapApi.addMapSymbol(-1, ponMap);
				mapApi.addMapSymbol(-1, spMap);
			}
			// i counts only ONUs of this port, so they stack in one column. With the splitter at
			// its default (300,300), the first is at (500,300) and the second at (500,350).
			int i = 0;

			Iterator iterator = onuList.iterator();
			while (iterator.hasNext()) {
				GeponONU onu = (GeponONU) iterator.next();
				// the onu belong to this pon
				/*
				 * Add onu symbol for array with one step down (50)
				 */

				if (!onu.getParentDN().equalsIgnoreCase(port.getDN()))
					continue;

				boolean exists = false;
				for (int k = 0; k < tempList.size(); k++) {
					UMapSymbol s = (UMapSymbol) tempList.get(k);

					if (s.getObjId().equalsIgnoreCase(onu.getDN())) {
						tempList.remove(s);
						exists = true;
					}

				}
				if (exists)
					continue;

				UMapLeaf onuSymbol = new UMapLeaf();
				onuSymbol.setManaged(true);
				// one step down per onu
				onuSymbol.setX(spMap.getX() + 200);
				onuSymbol.setY(spMap.getY() + (i++) * 50);
				onuSymbol.setParentSymbolId(spMap.getSymbolId());
				onuSymbol.setObjId(onu.getDN());
				onuSymbol.setObjType("__onu__");
				onuSymbol.setLabel(onu.getUserLabel());
				onuSymbol.setSymbolId("onu" + GUIDGenerator.getInstance().genNewID());
				mapApi.addMapSymbol(-1, onuSymbol);

				GeponLink link = new GeponLink();
				link.setLinkType("S2U");

				// Board and port indexes must be numeric; a non-numeric value throws and ends the
				// whole method.
				link.setPonCardId(Integer.parseInt(onu.getFBoardIndex()));
				link.setPonPortId(Integer.parseInt(onu.getFPortIndex()));
				link.setSourceObjId(spMap.getSymbolId());
				link.setDestinationObjId(onu.getDN());
				link.setSourceDN(spMap.getSymbolId());
				link.setDestinationDN(onuSymbol.getSymbolId());
				mapApi.addLink(link, spMap.getLabel() + "-"
						+ onuSymbol.getLabel(), "S2U");
			}
			// if there is still left onu, clear with unmanged status

			for (int m = 0; m < tempList.size(); m++) {
				UMapSymbol symbol = (UMapSymbol) tempList.get(m);

				// Each leftover symbol's object is reported as unreachable and unmanaged.
				UNotificationEvent event = new UNotificationEvent();
				event.setEventType(203);
				event.setOpType(0);
				NEStatus neStatus = new NEStatus();

				neStatus.setName(symbol.getObjId());
				neStatus.setUsageState(ManagedElement.USAGE_UNREACHABLE);
				neStatus.setOperationState(ManagedElement.OPSTATE_UNMANAGED);

				event.setObj(neStatus);

				UNotificationServerImpl.getInstance().addNotification(event);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns an empty list when the query fails, so no onus are drawn.
	 */
	private List<GeponONU> getOnuLists(String moName) {
		List<GeponONU> list = new ArrayList<GeponONU>();
		try {
			CachedRowSet rs = DBAccess.getInstance().executeQuery(
					"select * from inv_gepononu where medn='" + escapeSql(moName) + "'");
			while (rs.next()) {
				GeponONU onu = new GeponONU();
				onu.setDN(rs.getString("dn"));
				onu.setParentDN(rs.getString("parentkey"));
				onu.setUserLabel(rs.getString("userlabel"));
				onu.setFBoardIndex(rs.getString("fboardindex"));
				onu.setFPortIndex(rs.getString("fportindex"));
				list.add(onu);

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Relies on the order from getExistsSymbolsForME, where each label directly follows its symbol
	 * id, so the id sits at the label's index minus one. Returns null when the label is absent.
	 */
	private String existsSymbolForPort(List<String> symbolIds, Port port) {
		int i = symbolIds.indexOf(port.getUserLabel());
		if (i == -1)
			return null;
		return symbolIds.get(i - 1);
	}

	/**
	 * The result alternates symbol id and label, e.g. [id1, label1, id2, label2]. It is empty if
	 * the query fails.
	 */
	private List<String> getExistsSymbolsForME(String medn) {
		// get the pon symbolid and the label of the pon, stored as pairs
		String query = "select pongroup.symbolid, pongroup.label from umapsymbol mo, inv_port ponport, usubmap pongroup where mo.objid=ponport.medn and ponport.userlabel=pongroup.label and pongroup.parentsymbolid=mo.view_of_symbol";
		query += " and mo.objid='" + escapeSql(medn) + "'";
		CachedRowSet rsPon;
		List<String> symbolIds = new ArrayList<String>();
		try {
			rsPon = DBAccess.getInstance().executeQuery(query);
			while (rsPon.next()) {
				symbolIds.add(rsPon.getString("symbolid"));
				symbolIds.add(rsPon.getString("label"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return symbolIds;
	}

	/**
	 * Returns the OLT's view submap, creating and adding it when the map lacks it. Returns null
	 * when the leaf has no view id or the lookup fails.
	 */
	private USubMap ensureMapCreatedForLeaf(UMapLeaf symbol) {
		USubMap subMap = null;
		try {
			if (symbol.getViewSymbolId() != null) {
				subMap = UMapAPIFactory.getAPI().getSubMap(
						symbol.getViewSymbolId());
				if (subMap == null) {
					subMap = new USubMap();
					subMap.setObjId(symbol.getObjId());
					subMap.setParentSymbolId(symbol.getParentSymbolId());
					// Reuses the leaf's view id so the leaf opens this submap.
					subMap.setSymbolId(symbol.getViewSymbolId());
					subMap.setObjType("__OLT__");
					subMap.setBackgroundMode( 1 );
					subMap.setLabel(symbol.getLabel());
					subMap.setExtendMode("Expand_In_NewFrame");
					subMap.setPhysicalOrLogical(true);
					subMap.setX(-1);
					subMap.setY(-1);
					UMapAPIFactory.getAPI().addMapSymbol(-1, subMap);
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return subMap;
	}

	private USubMap createSubMapForPon(Port port, int x, int y,
			String parentSymbolId) {
		USubMap subMap = new USubMap();
		subMap.setParentSymbolId(parentSymbolId);
		// Folder ids get a fresh GUID; existing folders are found again by label, not by id.
		subMap.setSymbolId("group+" + GUIDGenerator.getInstance().genNewID());
		subMap.setObjType("__pon__");
		subMap.setLabel(port.getUserLabel());
		subMap.setExtendMode("Expand_In_NewFrame");
		subMap.setPhysicalOrLogical(true);
		
		subMap.setBackgroundMode( 1 );
		// Grid cell to map coordinates at 80 per step: column 2, row 1 gives (160,80).
		subMap.setX(x * 80);
		subMap.setY(y * 80);
		return subMap;
	}

	private UMapLeaf createDefaultSplitter(Port port, String parentSymbolId) {

		UMapLeaf leaf = new UMapLeaf();
		leaf.setParentSymbolId(parentSymbolId);
		String uuid = GUIDGenerator.getInstance().genNewID();
		String uniqueid = "splitter+" + uuid;
		leaf.setSymbolId(uniqueid);
		// Object id equals symbol id because a splitter has no inventory object; onu links use
		// this id as their source.
		leaf.setObjId(uniqueid);
		leaf.setLabel("splitter " + port.getUserLabel());
		leaf.setObjType("__splitter__");
		leaf.setManaged(true);
		leaf.setIpAddress("");
		leaf.setX(DEFAULT_SPLITTER_LOCATION_X);
		leaf.setY(DEFAULT_SPLITTER_LOCATION_Y);
		return leaf;
	}

}
