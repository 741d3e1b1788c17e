/*
 * Serves the topology map editor. It keeps the map symbols (submaps, leaves for network elements,
 * and links) in a shared cache that a background thread loads at construction, and it answers
 * tree, lookup and view queries from that cache. Edits go through add, modify, move and delete
 * methods, which check labels and delete rules, write the cache, send topology notifications
 * through the notification server and record each user operation through wlog. Network-element
 * creation (createNE, installNode, importNode) runs discovery, assigns the new managed objects to
 * domains and then adds their leaves through addMapSymbol. Views are stored through UMapViewDAO,
 * while the physical view is the cached root submap "Root_Topo_View.netmap"; pictures live in
 * folders under the product root and icon mappings in the iconmap table.
 */
package com.fenterix.nms.lite.topouiimpl;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.common.topo.api.UMapAPICommonImpl;
import com.fenterix.common.topo.api.UMapEditErrorCode;
import com.fenterix.common.topo.api.UTopoAPIFactory;
import com.fenterix.common.topo.discovery.DiscoveryUtil;
import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.common.topo.impl.inms.AlarmNotificationTrigger;
import com.fenterix.common.topo.impl.inms.NEDiscoveryHelper;
import com.fenterix.common.topo.impl.inms.TopoMOCache;
import com.fenterix.common.topo.model.IconMapping;
import com.fenterix.common.topo.model.PictureInfo;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.UMapTree;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topodb.CreateNEHookMgr;
import com.fenterix.inms.topodb.DeleteWholeGroupInf;
import com.fenterix.inms.topodb.GroupDeleteMgr;
import com.fenterix.inms.topodb.NEDeleteMgr;
import com.fenterix.inms.topodb.ProtocolChangeCheckMgr;
import com.fenterix.inms.topodb.ProtocolChangeEMSCheckIntf;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.discovery.DiscoveryDaemon;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.dao.UMapViewDAO;
import com.fenterix.nms.lite.mco.CachedObjectsMgr;
import com.fenterix.nms.lite.mit.MITImpl;
import com.fenterix.nms.lite.momodel.LinkMO;
import com.fenterix.nms.lite.momodel.LinkMOContainer;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.omc.MOAlarmStat;
import com.fenterix.nms.lite.omc.OMCInterfaceConfigReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.topo.TopoAPI;
import com.fenterix.nms.lite.topo.TopoException;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.session.UserSessionModel;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.topodb.ULNode;
import com.fenterix.nms.util.APIUtils;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.nms.util.SMAPIUtils;
import com.fenterix.util.MiscUtil;
import com.fenterix.util.misc.GUIDGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public class UMapAPILiteImpl extends UMapAPICommonImpl implements Serializable {

	/**
	 * Symbol cache shared with MapAsyncLoader. Every query and edit in this class reads or writes
	 * symbols through it, by symbol id, and getChildren and getParentElement follow its
	 * parent-child links.
	 */
	private CachedObjectsMgr jco;

	/**
	 * Notification server taken in the constructor. It sends the events at the end of modify,
	 * delete and whole-group delete, while other paths call UNotificationServerImpl.getInstance()
	 * each time.
	 */
	UNotificationServerImpl notificationServer = null;

	/**
	 * Object class codes accepted by getObject and getAllObjects: 1 selects submaps, 2 leaves and
	 * 3 links.
	 */
	public final static int OBJCLASS_MAP = 1;

	public final static int OBJCLASS_SYMBOL = 2;

	public final static int OBJCLASS_LINK = 3;

	public final static int OK = 0;

	/**
	 * createView and modifyView store -10 here when another view already has the requested label,
	 * and both then return the DuplicatedViewLabel message.
	 */
	public final static int Delete_SUBMAP_ERROR = -10;


	/**
	 * MapChangeEvent types; sendNotification turns delete, add, update and move into the topology
	 * event types 302, 301, 303 and 311.
	 */
	public final static int MAPOBJECT_DELETE = 1;

	public final static int MAPOBJECT_ADD = 2;

	public final static int MAPOBJECT_UPDATE = 3;

	public final static int SYMBOL_MOVE = 4;
	
	/**
	 * View event types; sendNotification turns add, update and delete into 321, 323 and 322 and
	 * attaches the ViewData and the client id.
	 */
	public final static int VIEW_ADD = 11;

	public final static int VIEW_UPDATE = 12;

	public final static int VIEW_DELETE = 13;

	/**
	 * The constructor returns without waiting for the load, so calls made right after construction
	 * can reach the cache while the daemon thread is still filling it. A failed load is only
	 * reported on standard error, and as a daemon the thread does not keep the JVM running.
	 */
	public UMapAPILiteImpl() {
		notificationServer = UNotificationServerImpl.getInstance();
		jco = MapAsyncLoader.getMapCacheInstance();
		Thread loadThread = new Thread() {
			public void run() {
				long begin = System.currentTimeMillis();
				System.err.println("Start load map data");
				if (!jco.load()) {
					System.err.println("Load map data from database failed!");
				}
				System.err.println("End load map data. spend time: "
						+ (System.currentTimeMillis() - begin));
			}
		};
		loadThread.setDaemon(true);
		loadThread.setPriority(Thread.NORM_PRIORITY);
		loadThread.start();

	}

	/**
	 * getUserRootMap
	 * 
	 * @param userName
	 *            String
	 * @return String
	 */
	public String getUserRootMap(String userName) throws RemoteException {

		// The user's home directory is the root map name. An unknown user, a failed lookup, or a
		// null or blank home directory all fall back to the physical root map.
		Users user = null;
		try {
			user = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().getUser(userName);
		} catch (Exception e) {
			e.printStackTrace();
			user = null;
		}

		if (user != null) {
			if (user.getHomeDirectory() == null
					|| user.getHomeDirectory().trim().length() == 0) {
				return "Root_Topo_View.netmap";
			} else {
				return user.getHomeDirectory();
			}
		} else {
			return "Root_Topo_View.netmap";
		}
	}

	/**
	 * getMapTree
	 * 
	 * @param parentMapName
	 *            String
	 * @return Vector
	 */
	public Vector getMapTree(String parentMapName) throws RemoteException {

		// A null parent gives an empty vector. Otherwise the cached children are copied in the
		// order getChildren returns them, with submaps, leaves and links alike and no user
		// filtering.
		Vector myRet = new Vector();
		if (parentMapName == null) {
			return myRet;
		}
		Object[] children = jco.getChildren(parentMapName);
		for (int i = 0; i < children.length; i++) {
			Object child = children[i];
			myRet.add(child);
		}
		return myRet;
	}

	/**
	 * getMapRootNode
	 * 
	 * @return USubMap
	 */
	public USubMap getMapRootNode() throws RemoteException {
		USubMap root = null;

		// Reads the physical root submap straight from the cache; no user or domain check applies
		// here.
		root = (USubMap) jco.getElement("Root_Topo_View.netmap");

		return root;
	}

	/**
	 * Returns the symbol ids of all submaps.
	 * 
	 * @return Vector
	 */
	public Vector getMapNames() {
		// Walks every cached symbol of every view and keeps only submaps, so the ids of the view
		// roots that createView adds are included too.
		Vector retVector = new Vector();
		Object symbol;

		Iterator iter = jco.getTree().iterator();

		while (iter.hasNext()) {
			symbol = iter.next();
			if (symbol instanceof USubMap) {
				USubMap submap = (USubMap) symbol;
				retVector.add(submap.getSymbolId());
			}
		}

		return retVector;
	}

	/**
	 * getParentMapName
	 * 
	 * @param mapname
	 *            String
	 * @return String
	 */
	public String getParentMapName(String mapname) throws RemoteException {
		// Asks the cache for the parent element. A null answer gives null, and otherwise the
		// symbol id of the parent submap is returned.
		USubMap submap = (USubMap) jco.getParentElement(mapname);
		if (submap == null) {
			return null;
		}
		return submap.getSymbolId();

	}

	/**
	 * getSymbolParentMapName
	 * 
	 * @param symbolname
	 *            String
	 * @return String
	 */
	public String getSymbolParentMapName(String symbolname)
			throws RemoteException {
		// Symbols and submaps share one parent lookup, so this is the same call as
		// getParentMapName. addLink uses it to place a new link under the map of its source node.
		return getParentMapName(symbolname);
	}

	/**
	 * getObjects
	 * 
	 * @param clsname
	 *            String
	 * @param prop
	 *            Properties
	 * @return Vector
	 */
	public Vector getObjects(String clsname, Properties prop)
			throws RemoteException {
		// A leaf matches when every property in prop equals the leaf's property with the same key,
		// so an empty prop matches every leaf. A key whose lookup throws is printed and does not
		// exclude the leaf. Example: prop {type=X} keeps a leaf whose type property is X and skips
		// one whose type is Y.
		Vector retVec = new Vector();

		Iterator iter = jco.getTree().iterator();
		Object obj;
		leaves: while (iter.hasNext()) {
			obj = iter.next();
			if (obj instanceof UMapLeaf) {
				UMapLeaf leaf = (UMapLeaf) obj;
				Properties leafprop = leaf.getProperties();
				for (Enumeration keys = prop.propertyNames(); keys.hasMoreElements();) {
					try {
						String key = keys.nextElement()
								.toString();
						String value = prop.get(key).toString();

						if (!value.equals(leafprop.getProperty(key))) {
							// The labelled continue drops this leaf at the first mismatching key
							// and moves on to the next tree element.
							continue leaves;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				retVec.add(leaf);
			}
		}

		return retVec;
	}

	/**
	 * getObject
	 * 
	 * @param mapSymbolName
	 *            String
	 * @return UMapSymbol
	 */
	public UMapSymbol getObject(String mapSymbolName) throws RemoteException {
		try {
			// Any failure in the lookup or in the cast to UMapSymbol gives null instead of an
			// exception.
			return (UMapSymbol) jco.getElement(mapSymbolName);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Filters the plain lookup by class. With OBJCLASS_MAP the symbol is returned only when it is
	 * a USubMap, while OBJCLASS_SYMBOL and OBJCLASS_LINK let any found symbol through.
	 */
	public UMapSymbol getObject(String mapSymbolName, int objClassType)
			throws RemoteException {
		UMapSymbol symbol = getObject(mapSymbolName);
		if (symbol == null) {
			return null;
		}
		if (objClassType == OBJCLASS_SYMBOL && !(symbol instanceof UMapSymbol)) {
			return null;
		}

		if (objClassType == OBJCLASS_MAP && !(symbol instanceof USubMap)) {
			return null;
		}

		return symbol;
	}

	/**
	 * getMapTree
	 * 
	 * @param userName
	 *            String
	 * @param parentMapName
	 *            String
	 * @return Vector
	 */
	public Vector getMapTree(String userName, String parentMapName)
			throws RemoteException {

		// Unlike the one-argument form, a null parent here means the physical root. Leaves are
		// kept only when the user may control their object in a domain, while submaps and links
		// are returned without that check. An exception stops the walk and returns what was
		// collected so far.
		Vector myRet = new Vector();

		if (parentMapName == null) {
			parentMapName = "Root_Topo_View.netmap";
		}
		try {
			Object[] children = jco.getChildren(parentMapName);

			for (int i = 0; i < children.length; i++) {
				Object child = children[i];
				if (child instanceof UMapLeaf) {
					UMapLeaf leaf = (UMapLeaf) child;
					if (UAPIProxyImpl.getProxyHandle().canDomainControl(
							userName, leaf.getObjId())) {
						myRet.add(leaf);
					}
				} else {
					myRet.add(child);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return myRet;
	}

	/**
	 * Finds the leaf symbol of an object, in the given map or, when no map is
	 * given, in the whole tree.
	 * 
	 * @param objname
	 *            String
	 * @param mapname
	 *            String
	 * @return UMapSymbol
	 * @throws RemoteException
	 */
	public UMapSymbol getMapSymbol(String objname, String mapname)
			throws RemoteException {

		// Ids that start with "Network#" are first converted to an MO name. Then the first leaf
		// whose object id equals the name is returned; links and submaps never match.
		if (objname.startsWith("Network#")) {
			objname = ScoaAPI.getApiFactory().getTopoUtilAPI().MEDn2MOName(
					objname);
		}

		// Without a map, the whole tree of every view is searched. With a map, only its direct
		// children are searched, so a leaf inside a nested submap is not found.
		if (mapname == null) {
			Iterator it = jco.getTree().iterator();
			UMapSymbol symbol;
			while (it.hasNext()) {
				symbol = (UMapSymbol) it.next();
				if (symbol instanceof UMapLeaf && symbol.getObjId().equals(
						objname)) {
					return symbol;
				}
			}

		} else {

			Object[] children = jco.getChildren(mapname);

			for (int i = 0; i < children.length; i++) {
				UMapSymbol symbol = (UMapSymbol) children[i];
				if (symbol instanceof UMapLeaf && symbol.getObjId().equals(
						objname)) {
					return symbol;
				}
			}
		}
		return null;

	}

	/**
	 * addMapSymbol
	 * 
	 * @param symbol
	 *            UMapSymbol
	 * @return int
	 */
	public int addMapSymbol(int clientId, UMapSymbol symbol)
			throws RemoteException {
		// Public entry point that always logs and notifies through the private overload.
		return addMapSymbol(clientId, symbol, true, true);
	}

	/**
	 * Synchronized on this instance, so the duplicate-label check and the cache insert of one call
	 * do not interleave with another call to this method. Result codes: 0 added; -1 for null
	 * input, a failed insert or an unsupported type; -94 when the link label is already used in
	 * the view while isLinkLabelUnique is on; -95 when a submap under the same parent has the
	 * label; -100 when a leaf under the same parent has the label. needLog affects only the leaf
	 * branch.
	 */
	private synchronized int addMapSymbol(int clientId, UMapSymbol newmap,
			boolean needLog, boolean needNotify) {
		int myRet = -1;
		if (newmap == null) {
			return myRet;
		}
		MapChangeEvent event = new MapChangeEvent();
		event.setEventType(MAPOBJECT_ADD);
		event.setTheMapObject(newmap);
		event.setClientId(clientId);
		// When the view can be read, its user label replaces the raw view name in the log text;
		// otherwise the raw name is used.
		String viewLabel = newmap.getViewname();
		ViewData view = null;
		try {
			view = getView(newmap.getViewname());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (view != null) {
			viewLabel = view.getUserLabel();
		}
		// A symbol that arrives without a view is placed in the physical root view before any
		// uniqueness check, so the link check has a view name to compare against.
		if (newmap.getViewname() == null) {
			newmap.setViewname("Root_Topo_View.netmap");
		}
		if (newmap instanceof UMapLink) {
			UMapLink link = (UMapLink) newmap;
			if (isLinkLabelUnique && isThereOtherLinkWithSamelabel(link)) {
				myRet = -94;
			} else { 

				try {
					jco.addElement(link);
					// The notification goes out only after the cache has accepted the element. If
					// addElement throws, nothing is sent and -1 is returned.
					sendNotification(event);
					wlog(clientId, link.getLabel(), MessageResourceAPI.getString(AddMapLink), "", 4, true);
					myRet = 0;
				} catch (Exception e) {
					e.printStackTrace();
					myRet = -1;
					
				}
			}
		}
		else if (newmap instanceof USubMap) {
			USubMap submap = (USubMap) newmap;
			if (!isGroupThere(submap.getParentSymbolId(), submap.getLabel())) {
				try {
					jco.addElement(submap);
					sendNotification(event);
					wlog(clientId, submap.getLabel() + "@" + viewLabel,
							MessageResourceAPI.getString(AddMap), "", 3, true);
					myRet = 0;
				} catch (Exception e) {
					e.printStackTrace();
					myRet = -1;
				}
			} else {
				myRet = -95;
			}
		} else if (newmap instanceof UMapLeaf) {
			if (!isSymbolLeafThere(newmap.getParentSymbolId(), newmap.getLabel())) {
				try {
					jco.addElement(newmap);
					sendNotification(event);
					
					try {
						if (needLog) {
							wlog(clientId, newmap.getLabel(), MessageResourceAPI
									.getString(Log4AddNE), "", 4, true, newmap.getObjId());
						}
						System.out.println("ok to write useroplog: add me");
					} catch (Exception e) {
						System.err
								.println("error in write userop log: add me");
						e.printStackTrace();
					}

					myRet = 0;
				} catch (Exception e) {
					e.printStackTrace();
					myRet = -1;
				}
			} else {
				myRet = -100;
			}
		} else {
			System.err.println("not support type:" + newmap.getClass().getName());
		}
		return myRet;
	}
	
	/**
	 * Writes the changed symbol into the cache after a type-specific uniqueness check. When that
	 * succeeds, event 303 is sent with the submitting client id. Codes: 0 updated; -1 for null
	 * input, a failed update or an unsupported type; -94 when another link in the view has the
	 * label; -100 when another submap under the same parent, or another leaf in the same view, has
	 * the label.
	 */
	public int modifyMapSymbol(int clientId, UMapSymbol newmap)
			throws RemoteException {

		int myRet = -1;
		if (newmap == null) {
			return myRet;
		}
		String viewLabel = newmap.getViewname();
		ViewData view = null;
		try {
			view = getView(newmap.getViewname());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (view != null) {
			viewLabel = view.getUserLabel();
		}
		if (newmap instanceof UMapLink) {
			UMapLink link = (UMapLink) newmap;
			if (!isThereOtherLinkWithSamelabel(link)) {
				try {
					jco.updateElement(link);
					wlog(clientId, newmap.getLabel(), MessageResourceAPI
							.getString(ModifyMapLink), "", 4, true);
					myRet = 0;
				} catch (Exception e) {
					e.printStackTrace();
					myRet = -1;
				}
			} else {
				myRet = -94;
			}
		}
		else if (newmap instanceof USubMap) {
			USubMap submap = (USubMap) newmap;
			// The cached submap is copied before the update, so its old label, extend mode and
			// background can be compared with the new values afterwards; a pure position change is
			// not logged.
			USubMap oldusp = new USubMap();
			getSubMap(submap.getSymbolId()).copyTo(oldusp);
			if (!isThereOtherGroupWithSameParent_label(submap.getSymbolId(),
					submap.getParentSymbolId(), submap.getLabel())) {
				try {
					jco.updateElement(submap);

					if (!isSameGroupExceptPos(oldusp, submap)) {
						// The log object is "label@viewLabel" when the view label is known and not
						// blank, and the plain label otherwise.
						if (viewLabel != null
								&& viewLabel.trim().length() != 0) {
							wlog(clientId,
									newmap.getLabel() + "@" + viewLabel,
									MessageResourceAPI.getString(ModifyMap),
									"", 3, true);
						} else {
							wlog(clientId, newmap.getLabel(),
									MessageResourceAPI.getString(ModifyMap),
									"", 3, true);
						}
					}
					myRet = 0;
				} catch (Exception e) {
					e.printStackTrace();
					myRet = -1;
				}
			} else {
				myRet = -100;
			}
		} else if (newmap instanceof UMapLeaf) {
			if (!isThereOtherLeafWithSamelabel(newmap)) {
				try {
					// The old leaf is read before the update so that a label change can be
					// detected by comparing it with the new label.
					UMapLeaf old = (UMapLeaf) jco.getElement(newmap.getSymbolId());
					jco.updateElement(newmap);
					// keep the label of the other symbols of the same MO in sync
					try {
						if (old != null && !old.getLabel().equals(newmap.getLabel())) {
							Vector ret = getMapSymbolsByObjkey(newmap
								.getObjId());
							// Every other symbol with the same object id, in any view, gets the
							// new label and its own MAPOBJECT_UPDATE notification. The edited
							// symbol itself is skipped by a case-insensitive id match, and a
							// failure in this loop is printed without changing the result code.
							for (int i = 0; ret != null && i < ret.size(); i++) {
								UMapSymbol otherSymbol = (UMapSymbol) ret.get(i);
								if (!otherSymbol.getSymbolId()
										.equalsIgnoreCase(newmap.getSymbolId())) {
									otherSymbol.setLabel(newmap.getLabel());
									jco.updateElement(otherSymbol);
									notify(otherSymbol, MAPOBJECT_UPDATE);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					myRet = 0;
				} catch (Exception e) {
					e.printStackTrace();
					myRet = -1;
				}
			} else {
				myRet = -100;
			}
		} else {
			System.err.println("not support type:" + newmap.getClass().getName());
		}
		if (myRet == 0) {
			// 303 is the same topology event type that sendNotification uses for MAPOBJECT_UPDATE;
			// here the submitting client id is attached as well.
			UNotificationEvent event = new UNotificationEvent(
					303, newmap);
			event.setSubmitClientID(clientId);
			notificationServer.addNotification(event);
		}
		return myRet;
	}

	/**
	 * Returns true when only the position or other unchecked fields differ. Label, extend mode and
	 * background mode must match; the picture is compared only in mode 0 and the color only in
	 * mode 1, where null equals only null. A null old label or extend mode counts as a difference.
	 * Example: both maps in mode 1 with the same color but different pictures gives true, so no
	 * modify log entry is written.
	 */
	private boolean isSameGroupExceptPos(USubMap oldMap, USubMap newMap) {
		if (oldMap == null || newMap == null) {
			return false;
		}
		if (oldMap.getLabel() == null
				|| !oldMap.getLabel().equals(newMap.getLabel())) {
			return false;
		}
		if (oldMap.getExtendMode() == null
				|| !oldMap.getExtendMode().equals(newMap.getExtendMode())) {
			return false;
		}
		if (oldMap.getBackgroundMode() != newMap.getBackgroundMode()) {
			return false;
		}
		// background picture
		if (oldMap.getBackgroundMode() == 0) {
			if (oldMap.getBackgroundPicture() == null
					&& newMap.getBackgroundPicture() != null) {
				return false;
			} else if (oldMap.getBackgroundPicture() != null
					&& newMap.getBackgroundPicture() == null) {
				return false;
			} else if (oldMap.getBackgroundPicture() != null
					&& newMap.getBackgroundPicture() != null
					&& !oldMap.getBackgroundPicture().equals(
							newMap.getBackgroundPicture())) {
				return false;
			}
		}
		// background color
		else if (oldMap.getBackgroundMode() == 1) {
			if (oldMap.getBackgroundColor() == null
					&& newMap.getBackgroundColor() != null) {
				return false;
			} else if (oldMap.getBackgroundColor() != null
					&& newMap.getBackgroundColor() == null) {
				return false;
			} else if (oldMap.getBackgroundColor() != null
					&& newMap.getBackgroundColor() != null
					&& !oldMap.getBackgroundColor().equals(
							newMap.getBackgroundColor())) {
				return false;
			}
		}
		return true;
	}

	public int deleteMapSymbol(int clientId, UMapSymbol oldmap)
			throws Exception {
		// Deletes with an empty reason.
		return deleteMapSymbol(clientId, oldmap, "");
	}

	/**
	 * Removes the symbol from the cache according to its type, logs the removal with the reason
	 * and sends event 302 for it. When the symbol is in the physical root view, every other symbol
	 * with the same object id is removed too and announced through notify, so copies in other
	 * views disappear with it. For a root-view leaf, the NEDeleteMgr rules run first: a type that
	 * cannot be deleted returns -93, and a refusal message from canNEBeDeleted or beforeDelete is
	 * thrown as an Exception before anything is removed.
	 */
	public int deleteMapSymbol(int clientId, UMapSymbol oldmap,
			String deleteReason) throws Exception {
		int myRet = -1;
		if (oldmap == null) {
			return myRet;
		}
		String viewLabel = oldmap.getViewname();
		ViewData view = null;
		try {
			view = getView(oldmap.getViewname());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (view != null) {
			viewLabel = view.getUserLabel();
		}
		if (oldmap instanceof UMapLink) {
			UMapLink link = (UMapLink) oldmap;
			try {
				jco.removeElement(link.getSymbolId());
				// Copies are followed only from the physical root. Deleting a link from another
				// view leaves the root link and its other copies in place.
				if (oldmap.getViewname().equalsIgnoreCase("Root_Topo_View.netmap")) {
					Vector ret = getMapSymbolsByObjkey(link.getObjId());
					for (int i = 0; ret != null && i < ret.size(); i++) {
						UMapSymbol logicalLink = (UMapSymbol) ret.get(i);
						if (!logicalLink.getSymbolId().equalsIgnoreCase(
								oldmap.getSymbolId())) {
							jco.removeElement(logicalLink.getSymbolId());
							notify(logicalLink, MAPOBJECT_DELETE);
						}
					}
				}
				wlog(clientId, oldmap.getLabel(), MessageResourceAPI
						.getString(DeleteMapLink), deleteReason, 4, true);
				myRet = 0;
			} catch (Exception e) {
				myRet = -100;
				e.printStackTrace();

			}
		}
		// delete a map
		else if (oldmap instanceof USubMap) {
			USubMap submap = (USubMap) oldmap;
			try {
				jco.removeElement(submap.getSymbolId());
				// A submap without an object id has no copies to look for, so only the submap
				// itself is removed.
				if (oldmap.getObjId() != null
						&& oldmap.getViewname().equalsIgnoreCase("Root_Topo_View.netmap")) {
					Vector ret = getMapSymbolsByObjkey(oldmap.getObjId());
					for (int i = 0; ret != null && i < ret.size(); i++) {
						UMapSymbol logicalSymbol = (UMapSymbol) ret.get(i);
						if (!logicalSymbol.getSymbolId().equalsIgnoreCase(
								oldmap.getSymbolId())) {
							jco.removeElement(logicalSymbol.getSymbolId());
							notify(logicalSymbol, MAPOBJECT_DELETE);
						}
					}
				}
				wlog(clientId, submap.getLabel() + "@" + viewLabel,
						MessageResourceAPI.getString(DeleteMap), deleteReason, 3, true);
				myRet = 0;
			} catch (Exception e) {
				myRet = -100;
				e.printStackTrace();
			}
		} else if (oldmap instanceof UMapLeaf) {
			String objId = oldmap.getObjId();
			String themotype = oldmap.getObjType();
			if ("Root_Topo_View.netmap".equals(oldmap.getViewname())) {
				String retStr = null;
				try {
					// When the type cannot be deleted, -93 is returned before anything is removed,
					// logged or notified.
					if (themotype != null
							&& !NEDeleteMgr.getInstace().canBeDeleted(
									themotype)) {
						System.err
								.println("[deleteMapSymbolByUTMapAPI] This type ["
										+ themotype + "]can not be delete");
								return -93;
						
					}
					if (themotype != null && objId != null) {
						retStr = NEDeleteMgr.getInstace().canNEBeDeleted(
								objId, themotype);
						if (retStr != null) {
							System.err
									.println("[deleteMapSymbolByUTMapAPI] This NE ["
											+ objId
											+ "]can not be delete:type=["
											+ themotype + "],retStr=[" + retStr
											+ "]");
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				if (retStr != null) {
					throw new Exception(retStr);
				}
				// beforeDelete gets a last chance to veto with a message, and it runs only after
				// the type and NE checks have passed.
				retStr = NEDeleteMgr.getInstace().beforeDelete(oldmap);
				if (retStr != null) {
					throw new Exception(retStr);
				}
			}
			try {
				jco.removeElement(oldmap.getSymbolId());
				if (oldmap.getViewname().equalsIgnoreCase("Root_Topo_View.netmap")) {
					Vector ret = getMapSymbolsByObjkey(oldmap.getObjId());
					for (int i = 0; ret != null && i < ret.size(); i++) {
						UMapSymbol logicalSymbol = (UMapSymbol) ret.get(i);
						if (!logicalSymbol.getSymbolId().equalsIgnoreCase(
								oldmap.getSymbolId())) {
							jco.removeElement(logicalSymbol.getSymbolId());
							notify(logicalSymbol, MAPOBJECT_DELETE);
						}
					}
				}

				// For every deleted leaf, the physical-root links whose source or destination node
				// name equals the leaf's symbol id are removed together with their link MOs. Each
				// link is announced with event 302 and logged with the same reason.
				Vector links = getAllObjects(OBJCLASS_LINK);

				for (int i = 0; i < links.size(); i++) {
					UMapLink link = (UMapLink) links.elementAt(i);
					String symbolid = oldmap.getSymbolId();
					if (symbolid.equals(link.getSrcNodeName())
							|| symbolid.equals(link.getDestNodeName())) {
						removeLinkMO(link);
						removeMapLink(link);
						UNotificationServerImpl.getInstance()
								.addNotification(
										new UNotificationEvent(
												302,
												link));
						wlog(
								clientId,
								link.getLabel(),
								MessageResourceAPI.getString(DeleteMapLink),
								deleteReason, 4, true);
					}
				}

				wlog(clientId, oldmap.getLabel(), MessageResourceAPI
						.getString(Log4DeleteNE), deleteReason, 4, true, oldmap.getObjId());
				myRet = 0;
			} catch (Exception e) {
				myRet = -100;
				e.printStackTrace();

			}
		} else {
			System.err.println("not support type:" + oldmap.getClass().getName());
		}
		// the symbol is reported as deleted even when a step above failed
		if (true) {
			myRet = 0;
			UNotificationEvent event = new UNotificationEvent(
					302, oldmap);
			event.setSubmitClientID(clientId);
			notificationServer.addNotification(event);
		}

		return myRet;

	}
	
	/**
	 * Runs the same NE delete checks as deleteMapSymbol without removing anything. A type that
	 * cannot be deleted returns -93, and a canNEBeDeleted refusal is thrown as an Exception; each
	 * case writes a failed operation-log entry. Returns 0 when both checks pass and -1 for null
	 * input. Unlike deleteMapSymbol, it checks symbols in any view and does not call beforeDelete.
	 */
	public int canDeleteMapSymbol(int clientId, UMapSymbol oldmap)
	throws Exception {
	int myRet = -1;
	if (oldmap == null) {
		return myRet;
	}
	String viewLabel = oldmap.getViewname();
	ViewData view = null;
	try {
		view = getView(oldmap.getViewname());
	} catch (Exception e) {
		e.printStackTrace();
	}
	if (view != null) {
		viewLabel = view.getUserLabel();
	}
	String retStr = null;
	try {
		String objId = oldmap.getObjId();
		String themotype = oldmap.getObjType();
		if (themotype != null
				&& !NEDeleteMgr.getInstace().canBeDeleted(
						themotype)) {
			System.err
					.println("[deleteMapSymbolByUTMapAPI] This type ["
							+ themotype + "]can not be delete");
			wlog(clientId, oldmap.getLabel(), MessageResourceAPI
					.getString(Log4DeleteNE), "", 4, false, oldmap.getObjId());
            return -93;

		}
		if (themotype != null && objId != null) {
			retStr = NEDeleteMgr.getInstace().canNEBeDeleted(
					objId, themotype);
			if (retStr != null) {
				System.err
						.println("[deleteMapSymbolByUTMapAPI] This NE ["
								+ objId
								+ "]can not be delete:type=["
								+ themotype + "],retStr=[" + retStr
								+ "]");
			}
		}

	} catch (Exception e) {
		e.printStackTrace();
	}
	if (retStr != null) {
		wlog(clientId, oldmap.getLabel(), MessageResourceAPI
				.getString(Log4DeleteNE), "", 4, false, oldmap.getObjId());
		throw new Exception(retStr);
	}
	
	return myRet = 0;
	}


	/**
	 * Puts the link into the cache; addLink ignores the returned code.
	 */
	private int addMapLink(UMapLink link) {
		int myRet = -1;
		jco.addElement(link);
		return myRet;
	}

	private int updateMapLink(UMapLink link) {
		int myRet = -1;
		jco.updateElement(link);
		return myRet;
	}

	/**
	 * Deletes the managed object behind a map link and clears its alarm state. A null or empty
	 * object id, or an id with no MO, counts as done. The steps run in order: MO, then the alarm
	 * trigger entry, then the alarm-stat cache, which gets the LinkMO read before deletion.
	 * Returns false only when one of these steps throws.
	 */
	private boolean removeLinkMO(UMapLink link) {
		try {
			if (link.getObjId() != null && !"".equals(link.getObjId())) {
				LinkMO linkMO = (LinkMO) topo.getMOByDN(link.getObjId());
				if (linkMO == null) {
					return true;
				}
				topo.deleteMO(link.getObjId());
				AlarmNotificationTrigger.getInstance().deleteOneMO(
						link.getObjId());
				MOAlarmStat moAlarmStatHandler = OMCInterfaceConfigReader
						.getMOAlarmStatImplInstance();
				if (moAlarmStatHandler != null) {
					moAlarmStatHandler.maintainCache4MoDeleting(linkMO);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private int removeMapLink(UMapLink link) {
		int myRet = -1;
		// Removes by the cache's own key for this link object rather than by symbol id.
		Object key = jco.getKey(link);
		jco.removeElement(key);
		return myRet;
	}

	/**
	 * getSubMap
	 * 
	 * @param mapname
	 *            String
	 * @return USubMap
	 */
	public USubMap getSubMap(String mapname) throws RemoteException {

		try {
			// Any failure, including a cached element that is not a USubMap, gives null.
			return (USubMap) jco.getElement(mapname);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Only the label is checked: a leaf with the same label in the physical root view adds the
	 * localized "samelabel" message. An empty vector means the check passed, and any other failure
	 * adds "Failed to create NE".
	 */
	private Vector checkIP_Label(ManagedElement newME, UMapLeaf newSymbol) {
		Vector myRet = new Vector();
		try {
			boolean bet = isMapLeafLabelExist(newSymbol.getLabel(),
					"Root_Topo_View.netmap");
			try {
				if (bet) {
					myRet.add(ScoaAPI.getApiFactory().getServerInfoAPI()
							.getString("samelabel"));
				}
			} catch (RemoteException e) {

			}
		} catch (Exception e) {
			e.printStackTrace();
			myRet.add("Failed to create NE");
		}
		return myRet;
	}

	/**
	 * createNE
	 * 
	 * @param newME
	 *            ManagedElement
	 * @return Vector
	 */
	public Vector createNE(int clientId, ManagedElement newME,
			UMapLeaf newSymbol) throws RemoteException {
		// Creates network elements through discovery and adds a leaf for each element returned.
		// The result mixes types: strings are error messages, and UMapLeaf entries are added or
		// already present symbols. The steps run in order: label check, the CreateNEHookMgr veto
		// for manual creation, discovery with the parent symbol id, and then, per element, domain
		// assignment, an MO update with the extra properties and label, and addMapSymbol. A
		// discovery exception returns its message, or null when it has none.
		Vector myRet = new Vector();
		myRet = checkIP_Label(newME, newSymbol);
		if (myRet.size() != 0) {
			return myRet;
		}
		
		String errMsg = CreateNEHookMgr.getInstance().canBeCreated(
				newME.getType(), newME.getProperties(), "Manually");
		if (errMsg != null) {
			Vector rtnMsgObj=new Vector();
			rtnMsgObj.addElement(errMsg);
			return rtnMsgObj;
		} 

		Vector meList = null;
		try {
			Properties otherProps = new Properties();
			otherProps
					.put("parentSymbolId", newSymbol.getParentSymbolId());

			meList = try2addNE(newME, otherProps, newSymbol);

		} catch (Exception e) {
			e.printStackTrace();
			if (e.getMessage() != null) {
				myRet.add(e.getMessage());
			} else {
				myRet = null;
			}
			return myRet;
		}
		if (meList.size() == 0) {
			System.err
					.println("Each Discovery filter return at least one (planning element), but this time return: 0 ");
			myRet.add("Failed to create NE");
		} else {
			// properties which are not set during MO creation
			Properties extProp = new Properties();
			if (newME.getComments() != null) {
				extProp.setProperty("comments", newME.getComments());
			}

			if (newME.getCity() != null) {
				extProp.setProperty("City", newME.getCity());
			}
			if (newME.getLocation() != null) {
				extProp.setProperty("location", newME.getLocation());
			}
			if (newME.getExchange() != null) {
				extProp.setProperty("Exchange", newME.getExchange());
			}
			if (newME.getContacts() != null) {
				extProp.setProperty("Contacts", newME.getContacts());
			}

			ManagedElement newFoundME = null;
			String newLable = newSymbol.getLabel();
			for (int i = 0; i < meList.size(); i++) {

				newFoundME = (ManagedElement) meList.get(i);
				UMapLeaf oneLeaf = new UMapLeaf();
				// Each leaf starts as a copy of the caller's template and then takes the element's
				// object instance, type, DN (as symbol id) and IP, so every leaf carries the
				// template's label.
				newSymbol.copyTo(oneLeaf);

				oneLeaf.setObjId(newFoundME.getObjectInstance());
				oneLeaf.setObjType(newFoundME.getType());
				oneLeaf.setSymbolId(newFoundME.getDN());
				oneLeaf.setIpAddress(newFoundME.getIpAddress());
				oneLeaf.setLabel(newLable);

				// An element whose DN is already a cached symbol is not added again; its cached
				// leaf is returned instead.
				if (!isSymbolThere(newFoundME.getDN())) {
					addMOToDomain(newFoundME.getObjectInstance(), newME.getSelectedDomainId());

					try {
						// The MIT entry is cloned, and the properties and user label are set on
						// the clone that updateMO then stores. A failure here is printed, and the
						// leaf is still added.
						ManagedElement me = (ManagedElement) MITImpl
								.getInstance().getMEByMoName(
										newFoundME.getMOName()).clone();

						me.setProperties(extProp);
                        me.setUserLabel(newLable);
						APIUtil.getTopoAPI().updateMO(me);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// A leaf without a view symbol id gets "group+" followed by a newly generated
					// GUID.
					if (oneLeaf.getViewSymbolId() == null
							|| oneLeaf.getViewSymbolId().equalsIgnoreCase("")) {
						String viewSymbolId = "group+"
								+ GUIDGenerator.getInstance().genNewID();
						oneLeaf.setViewSymbolId(viewSymbolId);
					}

					int oldErrorCode = addMapSymbol(clientId, oneLeaf);

					// Only leaves that addMapSymbol accepted are returned. When none made it, the
					// single message "Failed to create NE" is returned.
					if (oldErrorCode == 0) {
						myRet.addElement(oneLeaf);
					}

				} else {
					oneLeaf = (UMapLeaf) jco.getElement(oneLeaf.getSymbolId());
					myRet.addElement(oneLeaf);
				}
			}
			if (myRet.size() == 0) {
				myRet.add("Failed to create NE");
			}
		}

		return myRet;
	}


	/**
	 * modifyNE
	 * 
	 * @param newME
	 *            ManagedElement
	 * @return String : null on success, otherwise the error message.
	 * @throws RemoteException
	 */
	public String modifyNE(int clientId, ManagedElement newME,
			UMapLeaf newSymbol,boolean bPostCheck) throws RemoteException {
		// Returns null on success or a message key otherwise. With an ME, an IP change is refused
		// with "cannot_change_ip" when any ME already uses the new address. The map symbol, if
		// given, is modified first, and the MO is updated and logged only when that returned 0;
		// otherwise UMapEditErrorCode turns the code into a message. With bPostCheck, the
		// protocol-check post hook for the MO type runs next, and its failures are only printed.
		// Without an ME, only the symbol is modified. A TopoException gives "fail_to_modify_mo".
		int iErrorCode = 0;
		try {
			if (newME != null) { // modify mo
				String dn = newME.getDN();
				String objname=newME.getMOName();
				MOIntf theMO = APIUtil.getTopoAPI().getMOByDN(dn);
				if (theMO != null) {
					String oldip = theMO.getProperties().getProperty(
							"IPAddress");
					String newip = newME.getIpAddress();
					// The address check runs only when both the old and the new address are known
					// and they differ.
					if (oldip != null && newip != null && !newip.equals(oldip)) {
						List sameIpNodeName = APIUtil.getTopoAPI()
								.getMEListByAddress(newip);
						if (sameIpNodeName != null && sameIpNodeName.size() > 0) {
							return "cannot_change_ip";
						}
					}
				}

				if (newSymbol != null) {
					iErrorCode = modifyMapSymbol(clientId, newSymbol);
				}
				if (iErrorCode == 0) {
					// modify ME
					APIUtil.getTopoAPI().updateMO(newME);
					wlog(clientId, newME.getUserLabel(), MessageResourceAPI
							.getString(Log4ModifyNE), "", 4, true, newME.getMOName());
				} else {
					return UMapEditErrorCode.getString(iErrorCode);
					
				}
				if(bPostCheck){
					try{
						
						ULManagedObject newMO = UTopoAPI.getAPI().getByName(objname);

						if(newMO!=null){
							String moType = newMO.getType();
							ProtocolChangeEMSCheckIntf theImpl = ProtocolChangeCheckMgr.getImpl(moType);
							if(theImpl!=null){
								theImpl.postHook(newMO);
														
							}
						}						
                       
					}catch(Exception e){
						e.printStackTrace();
					}					
				}
				return null;
			} else // only the map symbol changes
			{
				try {

					ULogUtil.info("[modifyNE]newSymbol="
							+ newSymbol.getProperties());
					iErrorCode = modifyMapSymbol(clientId, newSymbol);
					ULogUtil.info("[modifyNE]iErrorCode=" + iErrorCode);
					if (iErrorCode == 0) {
						return null;
					} else {
						return UMapEditErrorCode.getString(iErrorCode);
					}
				} catch (Exception e) {
					ULogUtil.info("[modifyNE] Exception in modifyMapSymbol");
					e.printStackTrace();
					return e.getMessage();
				}
			}

		} catch (TopoException e) {
			e.printStackTrace();
			return "fail_to_modify_mo";
		}

	}
	/**
	 * Runs the protocol change check of the MO type before a modification.
	 * 
	 * @param clientId
	 * @param oldME
	 * @param newME
	 * @throws RemoteException
	 */
	public String preHook(int clientId, ManagedElement oldME,
			ManagedElement newME) throws RemoteException {

		// Looks up the MO by its object instance name and passes it, with the new properties, to
		// the protocol change check registered for the old type. Null means no objection or no
		// check registered for that type; an exception is returned as its toString text.
		String moType = oldME.getType();
		String moName = oldME.getObjectInstance();
		String retMsg = null;
		try {
			ULManagedObject mo = UTopoAPI.getAPI().getByName(moName);

			ProtocolChangeEMSCheckIntf theImpl = ProtocolChangeCheckMgr
					.getImpl(moType);

			if (theImpl != null) {
				retMsg = theImpl.preHook(mo, newME.getProperties());
			}
		} catch (Exception e) {
			e.printStackTrace();
			retMsg = e.toString();
		}
		return retMsg;
	}

	/**
	 * Moves the given symbols to new parent groups.
	 */
	public Vector moveNEToGroup(int clientId, Vector oldMapLeaf,
			Vector parentMapID) throws RemoteException {

		// oldMapLeaf and parentMapID are parallel lists: entry i of the first moves under entry i
		// of the second, so parentMapID needs at least as many entries. Each symbol is updated in
		// the cache and logged. After the loop, one SYMBOL_MOVE notification (event 311) carries
		// all moved symbols.
		Vector myRet = new Vector();
		MapChangeEvent mapEvent = new MapChangeEvent();
		mapEvent.setEventType(SYMBOL_MOVE);
		Vector movedNEs = new Vector();
		
		String parentMapLabel = null;
		try {
			String destMapID = (String)parentMapID.elementAt(0);
			USubMap pSubMap = (USubMap) jco.getElement(destMapID);
			if (pSubMap != null) {
				parentMapLabel = pSubMap.getLabel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < oldMapLeaf.size(); i++) {
			UMapSymbol uml = (UMapSymbol) oldMapLeaf.elementAt(i);
			String newParentMap = (String) parentMapID.elementAt(i);
			
			uml.setParentSymbolId(newParentMap);
			jco.updateElement(uml);
			movedNEs.add(uml);
			
			wlog(clientId, uml.getLabel(), MessageResourceAPI.getString(MoveMapSymbol), "", 3, true, uml.getObjId());
			mapEvent.getOldMapNames().add(uml.getParentSymbolId());
			mapEvent.getMovedNewSymbols().add(uml);
		}

		sendNotification(mapEvent);
		
		return myRet.size() == 0 ? null : myRet;
	}

	private Vector try2addNE(ManagedElement managedElement, Properties prop,
			UMapLeaf newSymbol) throws Exception {
		Vector myRet = new Vector();
		// Discovery itself is done by DiscoveryDaemon.createNE; prop carries the parent symbol id
		// to it.
		myRet = DiscoveryDaemon.getInstance().createNE(managedElement, prop, newSymbol);

		return myRet;
	}
	/**
	 * Tests the cache by symbol id. createNE and importNode pass the element DN here because their
	 * leaves use the DN as symbol id.
	 */
	private boolean isSymbolThere(String symbolID) {
		return jco.hasElement(symbolID);
	}
	/**
	 * Used by modifyMapSymbol. A submap with the same label under the same parent counts only when
	 * its id differs, so a submap keeps its own label when other fields change. A null parent
	 * never conflicts.
	 */
	private boolean isThereOtherGroupWithSameParent_label(String SymbolID,
			String parentSymbolID, String label) {
		if (parentSymbolID == null) {
			return false;
		}

		Object[] children = jco.getChildren(parentSymbolID);
		UMapSymbol child;
		for (int i = 0; i < children.length; i++) {
			child = (UMapSymbol) children[i];
			if (child instanceof USubMap && child.getLabel().equals(label)
					&& !child.getSymbolId().equals(SymbolID)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Used when adding a submap. Any child submap of the parent with the same label counts, since
	 * the new submap is not in the cache yet.
	 */
	private boolean isGroupThere(String parentSymbolID, String label) {
		Object[] children = jco.getChildren(parentSymbolID);
		UMapSymbol child;
		for (int i = 0; i < children.length; i++) {
			child = (UMapSymbol) children[i];
			if (child instanceof USubMap && child.getLabel().equals(label)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Scans every cached symbol for another link in the same view with the same label; the link's
	 * own id is excluded, so a modify can keep its label. Comparing hash codes first is only a
	 * cheap pre-filter, because equal strings always have equal hash codes.
	 */
	private boolean isThereOtherLinkWithSamelabel(UMapLink link) {
		Iterator iter = jco.getTree().iterator();
		UMapSymbol child;
		String viewname = link.getViewname();
		while (iter.hasNext()) {
			child = (UMapSymbol) iter.next();

			if (child.getViewname().hashCode() == viewname.hashCode()
					&& child.getViewname().equals(viewname)
					&& child instanceof UMapLink
					&& child.getLabel().equals(link.getLabel())
					&& !link.getSymbolId().equals(child.getSymbolId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The same view-wide scan for leaves. Adding a leaf checks only its parent
	 * (isSymbolLeafThere), while modifying one checks the whole view.
	 */
	private boolean isThereOtherLeafWithSamelabel(UMapSymbol symbol) {
		String viewname = symbol.getViewname();
		Iterator iter = jco.getTree().iterator();
		UMapSymbol child;
		while (iter.hasNext()) {
			child = (UMapSymbol) iter.next();

			if (child.getViewname().hashCode() == viewname.hashCode()
					&& child.getViewname().equals(viewname)
					&& child instanceof UMapLeaf
					&& child.getLabel().equals(symbol.getLabel())
					&& !symbol.getSymbolId().equals(child.getSymbolId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Any leaf child of the parent with the given label counts as a duplicate.
	 */
	private boolean isSymbolLeafThere(String parentSymbolID, String label) {
		Object[] children = jco.getChildren(parentSymbolID);
		UMapSymbol child;
		for (int i = 0; i < children.length; i++) {
			child = (UMapSymbol) children[i];
			if (child instanceof UMapLeaf && child.getLabel().equals(label)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes each picture into directory below the product root and returns one entry per picture,
	 * in order: null for a file written, or a localized message when the file exists or cannot be
	 * created or opened. When the directory cannot be used, the result is a single path message.
	 * When every entry is null, the whole result is null. Pictures in the background or icon
	 * directories are then logged one by one.
	 */
	public Vector addPictures(int clientId, String directory,
			Vector pictures) throws RemoteException {
		String pathName = MiscUtil.getNGNMSRootPath() + "/" + directory;

		Vector retVec = new Vector();

		File thePath = new File(pathName);
		// The directory must resolve inside the product root and is created only then. A directory
		// name whose .. parts leave the root therefore yields the Can_not_create_path message.
		boolean isInRoot = isInsideFolder(new File(MiscUtil.getNGNMSRootPath() + "/"), thePath);
		boolean isDirExist = isInRoot && thePath.exists();
		if (!isDirExist && isInRoot) {
			try {
				isDirExist = thePath.mkdirs();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (!isDirExist) {
			retVec.addElement(ScoaAPI.getApiFactory().getServerInfoAPI()
					.getString("Can_not_create_path"));
		} else {
			for (int i = 0; pictures != null && i < pictures.size(); i++) {
				PictureInfo theInfo = (PictureInfo) pictures.elementAt(i);
				String fileName = theInfo.getFileName();
				File theFile = new File(pathName, fileName);
				// A file name that resolves outside the directory gets the create-file message and
				// is skipped.
				if (!isInsideFolder(thePath, theFile)) {
					retVec.addElement(ScoaAPI.getApiFactory()
							.getServerInfoAPI().getString(
									"Can_not_create_new_file"));
					continue;
				}
				boolean isFileExist = theFile.exists();
				if (isFileExist) {
					retVec.addElement(ScoaAPI.getApiFactory()
							.getServerInfoAPI().getString("File_exists"));
				} else {
					try {
						theFile.createNewFile();
					} catch (Exception e) {
						e.printStackTrace();
						retVec.addElement(ScoaAPI.getApiFactory()
								.getServerInfoAPI().getString(
										"Can_not_create_new_file"));
						continue;
					}
					try {
						FileOutputStream theOutput = new FileOutputStream(
								theFile);
						theOutput.write(theInfo.getImageData());
						theOutput.close();
					} catch (Exception e) {
						e.printStackTrace();
						retVec.addElement(ScoaAPI.getApiFactory()
								.getServerInfoAPI()
								.getString("Can_not_open_file"));
						continue;
					}
					// A null entry marks success for this picture and keeps the result aligned
					// with the input index.
					retVec.addElement(null);
				}
			}
		}
		boolean isAllOK = true;
		for (int i = 0; retVec != null && i < retVec.size(); i++) {
			if (retVec.elementAt(i) != null) {
				isAllOK = false;
				break;
			}
		}
		// Collapsing the result to null tells the caller that every picture succeeded.
		if (isAllOK) {
			retVec = null;
		}

		String operObj = null;
		String sOperType = null;
		if (directory != null && directory.equals(UAPIProxyImpl.MAP_BGPICTURE_DIR))
		{
			operObj = ScoaAPI.getApiFactory().getServerInfoAPI().getString(String.valueOf(Log4BGPicLib));
			sOperType = MessageResourceAPI.getString(Log4AddBackPic);
		}
		else if (directory != null && directory.equals(UAPIProxyImpl.NEICON_PATH))
		{
			operObj = ScoaAPI.getApiFactory().getServerInfoAPI().getString(String.valueOf(Log4IconLib));
			sOperType = MessageResourceAPI.getString(Log4AddTypeIcon);
		}
			
		if (operObj != null){
			for( int i=0; (pictures != null) && (i<pictures.size()); i++ ){	
				PictureInfo theInfo =(PictureInfo) pictures.elementAt(i);
				if (theInfo != null)
				{
					String fileName = theInfo.getFileName();
					// A picture is logged as failed when its entry is a message or is missing.
					// Example: if the directory could not be made, the result holds one message,
					// so picture 0 matches it and pictures 1 and up fall past the end; all are
					// logged as failed. When the result was reset to null, all are logged as
					// successes.
					if ((retVec != null) && (retVec.size() <= i || retVec.elementAt(i) != null))
						wlog(clientId, fileName, sOperType, MessageResourceAPI.getString(String.valueOf(Log4AddFile)) + ":" + fileName, 3, false);
					else
						wlog(clientId, fileName, sOperType, MessageResourceAPI.getString(String.valueOf(Log4AddFile)) + ":" + fileName, 3, true);
				}
			}
		}
		return retVec;

	}
	/**
	 * Mirrors addPictures. Each name gets one entry: null for a deleted file, or a localized
	 * message for a missing file, an icon still in use or a failed delete. An unusable directory
	 * gives a single path message, and the result is null when all entries are null.
	 */
	public Vector removePictures(int clientId, String directory, Vector pictureNames)
			throws RemoteException {
		String pathName = MiscUtil.getNGNMSRootPath() + "/" + directory;

		Vector retVec = new Vector();
		File thePath = new File(pathName);
		boolean isDirExist = isInsideFolder(new File(MiscUtil.getNGNMSRootPath() + "/"), thePath)
				&& thePath.isDirectory();

		if (!isDirExist) {
			retVec.addElement(ScoaAPI.getApiFactory().getServerInfoAPI()
					.getString("Can_not_find_the_path"));
		} else {
			for (int i = 0; pictureNames != null && i < pictureNames.size(); i++) {
				String picName = (String) pictureNames.elementAt(i);
				File theFile = new File(pathName, picName);
				boolean isFileExist = isInsideFolder(thePath, theFile) && theFile.exists();
				if (!isFileExist) {
					retVec.addElement(ScoaAPI.getApiFactory()
							.getServerInfoAPI().getString("File_does_not_exist"));
				} else {
					// an NE icon still mapped to a type can not be deleted
					if (UAPIProxyImpl.NEICON_PATH.equals(directory)) {
						boolean canBeDelete = checkIconForDelete(picName);
						if (!canBeDelete) {
							retVec.addElement(ScoaAPI.getApiFactory()
									.getServerInfoAPI().getString(
											"Icon_used"));
							continue;
						}
					}

					boolean isDeleteOK = false;
					try {
						isDeleteOK = theFile.delete();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (isDeleteOK) {
						retVec.addElement(null);
					} else {
						retVec.addElement(ScoaAPI.getApiFactory()
								.getServerInfoAPI().getString(
										"Can_not_delete_the_file"));
					}
				}
			}
		}
		boolean isAllOK = true;
		for (int i = 0; retVec != null && i < retVec.size(); i++) {
			if (retVec.elementAt(i) != null) {
				isAllOK = false;
				break;
			}
		}
		if (isAllOK) {
			retVec = null;
		}
		
		String operObj = null;
		String sOperType = null;
		if (directory != null && directory.equals(UAPIProxyImpl.MAP_BGPICTURE_DIR))
		{
			operObj = ScoaAPI.getApiFactory().getServerInfoAPI().getString(String.valueOf(Log4BGPicLib));
			sOperType = MessageResourceAPI.getString(Log4DeleteTypePic);
		}
		else if (directory != null && directory.equals(UAPIProxyImpl.NEICON_PATH))
		{
			operObj = ScoaAPI.getApiFactory().getServerInfoAPI().getString(String.valueOf(Log4IconLib));
			sOperType = MessageResourceAPI.getString(Log4DeleteTypeIcon);
		}
		if (operObj != null){
			for( int i=0; (pictureNames != null) && (i<pictureNames.size()); i++ ){	
				if ((retVec != null) && (retVec.size() <= i || retVec.elementAt(i) != null))
					wlog(clientId, pictureNames.elementAt(i).toString(), sOperType, ScoaAPI.getApiFactory().getServerInfoAPI().getString(String.valueOf(Log4DeleteFile)) + ":" + pictureNames.elementAt(i), 3, false);
				else
					wlog(clientId, pictureNames.elementAt(i).toString(), sOperType, ScoaAPI.getApiFactory().getServerInfoAPI().getString(String.valueOf(Log4DeleteFile)) + ":" + pictureNames.elementAt(i), 3, true);
			}
		}
		return retVec;
	}
	/**
	 * Lists the files of the directory whose names end with one of fileTypes, compared without
	 * case, in the order File.list gives. Each file appears once even if several types match. An
	 * unusable directory or null fileTypes gives an empty array.
	 */
	public String[] getPictures(String directory, String[] fileTypes)
			throws RemoteException {
		String pathName = MiscUtil.getNGNMSRootPath() + "/" + directory;
		Vector retVec = new Vector();
		File thePath = new File(pathName);
		boolean isDirExist = isInsideFolder(new File(MiscUtil.getNGNMSRootPath() + "/"), thePath)
				&& thePath.isDirectory();

		if (isDirExist) {
			String[] allList = thePath.list();
			for (int i = 0; allList != null && i < allList.length; i++) {
				String theOneFile = allList[i];
				for (int j = 0; fileTypes != null && j < fileTypes.length; j++) {
					String picType = fileTypes[j].toUpperCase();
					if (theOneFile.toUpperCase().endsWith(picType)) {
						File theFile = new File(pathName, theOneFile);
						boolean isFileExist = theFile.isFile();
						retVec.addElement(theOneFile);
						break;
					}
				}

			}
		}
		String[] retString = new String[retVec.size()];
		for (int i = 0; retVec != null && i < retVec.size(); i++) {
			if (retVec.elementAt(i) != null) {
				retString[i] = (String) retVec.elementAt(i);
			}
		}
		return retString;
	}
	/**
	 * Tells whether the target resolves to the base folder or a path below it.
	 */
	private static boolean isInsideFolder(File base, File target) {
		// Canonical paths resolve .. and symbolic links before the prefix test. The separator
		// added to the base stops a sibling from passing: with base /opt/app, the path
		// /opt/app/pics passes but /opt/app2 does not. An IOException counts as outside.
		try {
			String basePath = base.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath
					: basePath + File.separator;
			return targetPath.equals(basePath) || targetPath.startsWith(prefix);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Replaces the icon of one pair of entity type and type name. It deletes the pair's row and
	 * inserts the new one in one transaction, then sends event 309 with the mapping and logs the
	 * change. Returns null on success; on any failure the transaction is rolled back and "fail to
	 * add mapping" is returned. A null mapping returns null without doing anything.
	 */
	public String setIconMapping(int clientId, IconMapping mapping) throws RemoteException {

		if (mapping == null) {
			return null;
		}

		String iconName = mapping.getIconName();
		String type = mapping.getType();
		int entityType = mapping.getEntityType();
		DBAccess db = DBAccess.getInstance();
		try {
			db.begin();
			// Deleting the old row first lets the insert act as a replace, so the pair keeps only
			// the new icon name.
			String sqlTxt = "delete from " + TABLE_ICON_MAP
					+ " where ENTITYTYPE=" + entityType + " and TYPENAME='"
					+ escapeSql(type) + "'";
			int retInt = db.executeUpdate(sqlTxt);
			sqlTxt = "insert into " + TABLE_ICON_MAP + " values("
					+ entityType + ",'" + escapeSql(type) + "','" + escapeSql(iconName) + "')";
			retInt = db.executeUpdate(sqlTxt);
			db.commit();

			UNotificationEvent event = new UNotificationEvent();
			event.setEventType(309);
			event.setObj(mapping);
			UNotificationServerImpl.getInstance().addNotification(event);
			wlog(clientId, type, MessageResourceAPI.getString(String.valueOf(Log4SetTypeIcon)), MessageResourceAPI.getString(String.valueOf(Log4ChangeIconTo)) + ":" + iconName, 3, true);
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				db.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
		return "fail to add mapping";
	}

	/**
	 * Doubles single quotes so that a value can be placed inside an SQL
	 * string literal.
	 */
	private static String escapeSql(String value) {
		// A null value is passed through, so concatenation then writes the text null inside the
		// quotes.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * getFullMapTree
	 *
	 * @param userName
	 *            String
	 * @return UMapTree
	 */
	public UMapTree getFullMapTree(String userName) throws RemoteException {
		// Shortcut of getFullMapTree(userName, viewName) for the physical root view.
		return getFullMapTree(userName,"Root_Topo_View.netmap");
	}
	/**
	 * Reads every row of the icon map table into IconMapping objects; on an error the rows read so
	 * far are returned.
	 */
	public Vector getIconMappings() throws RemoteException {
		Vector retVec = new Vector();
		CachedRowSet rs = null;
		try {
			String sqlTxt = "select * from " + TABLE_ICON_MAP;
			rs = DBAccess.getInstance().executeQuery(sqlTxt);
			while (rs.next()) {
				IconMapping oneMap = new IconMapping();
				oneMap.setIconName(rs.getString("ICONNAME"));
				oneMap.setType(rs.getString("TYPENAME"));
				oneMap.setEntityType(rs.getInt("ENTITYTYPE"));
				retVec.addElement(oneMap);
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
			try{
				rs.close();
			}catch (Exception e1){
			}
		}
		return retVec;
	}
	public DiscoveryNode searchNode(DiscoveryNode theNode)
			throws RemoteException {
		// Null input gives null; otherwise NEDiscoveryHelper.searchNE does the search.
		if (theNode == null) {
			return null;
		}
		return NEDiscoveryHelper.searchNE(theNode);
	}
	/**
	 * installNode
	 * 
	 * @param mapName
	 *            String
	 * @param theNode
	 *            DiscoveryNode
	 * @return String
	 * @throws RemoteException
	 */
	public String installNode(int clientId, String mapName, DiscoveryNode theNode)
			throws RemoteException {
		// Discovers a node and adds a leaf under mapName for each managed object returned. The
		// label check and the IP reservation in TopoMOCache happen together under a lock on this
		// object, so a second client installing the same IP gets the OtherClientIsUsingIP message
		// until the first one finishes. The reservation is removed right after installNE returns.
		// Returns null on success, the first string discovery returned, or the message for the
		// last failed addMapSymbol.
		if (theNode == null) {
			return null;
		}
		String firstLabel = theNode.getUserLabel();
		String ipKey = theNode.getIpAddress();
		synchronized (this) {

			if (firstLabel != null && firstLabel.length() > 0) {
				boolean isLabelExist = isMapLeafLabelExist(firstLabel,
						"Root_Topo_View.netmap");
				if (isLabelExist) {
					System.err
							.println("[UMapAPILiteImpl::installNode], Label is existent!");
					return UMapEditErrorCode.getString(-100);
				}
			}
			// checkMO tells whether another install already holds this IP; addOne then records the
			// IP for this call.
			boolean isAdding = TopoMOCache.getInstance().checkMO(ipKey);
			if (isAdding) {
				System.err
						.println("[UMapAPILiteImpl::installNode], other client is using this ip now!");
				return ScoaAPI.getApiFactory().getServerInfoAPI()
						.getString("OtherClientIsUsingIP");
			}
			TopoMOCache.getInstance().addOne(ipKey);
		}
		Vector theRetNodes = NEDiscoveryHelper.installNE(theNode);

		TopoMOCache.getInstance().deleteOne(ipKey);
		String retErrString = null;
		for (int i = 0; theRetNodes != null && i < theRetNodes.size(); i++) {
			// A string from discovery is an error message and ends the install at once, even when
			// earlier elements were already added.
			if (theRetNodes.elementAt(i) instanceof String) {
				return (String) theRetNodes.elementAt(i);
			} else {
				MOIntf newFoundME = (MOIntf) theRetNodes.elementAt(i);
				addMOToDomain(UTopoAPI.getMoName(newFoundME), theNode.getSelectedDomainId());

				UMapLeaf newSymbol = new UMapLeaf();
				if (newFoundME instanceof ULNode) {
					String name = ((ULNode) newFoundME).getName();
					ManagedElement newME = null;
					try {
						newME = APIUtil.getTopoAPI().getMEByMoName(name);
					} catch (TopoException e) {
						e.printStackTrace();
					}
					newSymbol.setObjId(newME.getObjectInstance());
					newSymbol.setObjType(newME.getType());
					newSymbol.setSymbolId(newME.getDN());
					try {
						// For type AN2KB-900 with a software version starting "1.2.2", the label
						// becomes the ME user label plus "_shelf" plus the equipment index; it is
						// applied only when this is the first element.
						if (newME.getType().equalsIgnoreCase("AN2KB-900")) {
							String softwareversion = newME.getSoftwareVersion();
							if (softwareversion != null
									&& softwareversion.startsWith("1.2.2")) {
								firstLabel = newME.getUserLabel() + "_shelf"
										+ newME.getEquipmentIndex();
							}
							

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Only the first element gets the label as MO display name and as symbol
					// label; later ULNode elements get no label here.
					if (i == 0 && (firstLabel != null)
							&& !firstLabel.equals("")) {
						try {
							ULManagedObject mo = UTopoAPI.getAPI().getByName(
									UTopoAPI.getMoName(newFoundME));
							mo.setDisplayName(firstLabel);
							UTopoAPI.getAPI().updateObject(mo);
							newSymbol.setLabel(firstLabel);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}

					newSymbol.setIpAddress(ipKey);
					newSymbol.setParentSymbolId(mapName);
				} else if (newFoundME instanceof ManagedElement) {

					ManagedElement newME = (ManagedElement) newFoundME;

					newSymbol.setObjId(newME.getObjectInstance());
					newSymbol.setObjType(newME.getType());
					newSymbol.setSymbolId(newME.getDN());
					newSymbol.setLabel(newME.getUserLabel());
					newSymbol.setIpAddress(ipKey);
					newSymbol.setParentSymbolId(mapName);
				} else {
					continue;
				}
				// Positions come from static counters shared by every call. x grows by 80 per
				// symbol, and once it has passed 500 it wraps to 100 with y one row of 100 lower.
				// Starting from x=100, y=50, symbols land at x 180, 260, 340, 420, 500 and 580;
				// the next one goes to x=180, y=150.
				if (theSymbolCoordinateX > 500) {
					theSymbolCoordinateX = 100;
					theSymbolCoordinateY += 100;
				}
				theSymbolCoordinateX += 80;
				newSymbol.setX(theSymbolCoordinateX);
				newSymbol.setY(theSymbolCoordinateY);

				int retErrorCode = addMapSymbol(clientId, newSymbol);
				System.err
						.println("[UMapAPILiteImpl:]addMapSymbol retErrorCode="
								+ retErrorCode);

				if (retErrorCode != 0) {
					String errMsg2 = errStr2LocaleString(UMapEditErrorCode
							.getString(retErrorCode));
					retErrString = errMsg2;
				}

			}
		}
		return retErrString;

	}
	/**
	 * Next placement for installNode, kept across calls and across instances.
	 */
	private static int theSymbolCoordinateX = 100;

	private static int theSymbolCoordinateY = 50;
	/**
	 * domainId is a comma-separated list, so "d1,d2" assigns the MO to two domains. A null list
	 * does nothing, and failures are only printed.
	 */
	private void addMOToDomain(String moName, String domainId) {

		try {
			if (domainId != null) {
				StringTokenizer tokenizer = new StringTokenizer(domainId, ",");
				List modIdList = new ArrayList();
				while (tokenizer.hasMoreTokens()) {
					String oneDomainId = tokenizer.nextToken();
					modIdList.add(oneDomainId);
				}
				SMAPIUtils.getSMMgrAPI().getMODomainMgrAPI().assignMO(moName,
						null, modIdList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	static String errStr2LocaleString(String msg) {

		return msg;
	}

	/**
	 * isMapLeafLabelExist
	 * 
	 * @param label
	 *            String
	 * @return boolean
	 */
	private boolean isMapLeafLabelExist(String label, String viewName) {
		// The label must match exactly and the view name matches without case; the symbols of
		// every view are walked, but only leaves of the given view count.
		Iterator iter = jco.getTree().iterator();
		String newViewName = viewName;
		while (iter.hasNext()) {
			UMapSymbol symbol = (UMapSymbol) iter.next();
			if (symbol instanceof UMapLeaf && symbol.getLabel().equals(label)
					&& symbol.getViewname().equalsIgnoreCase(newViewName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the parameters the user holds for the MapEdit privilege; a failed lookup or a null
	 * answer gives an empty vector.
	 */
	public Vector getGroupOfUser(String UserName) throws RemoteException {
		Vector vec = new Vector();
		try {
			String priviledge = "MapEdit";
			vec = SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().getPrivilegeParamsList(UserName, priviledge);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (vec == null) {
			return new Vector();
		}
		return vec;
	}
	/**
	 * An icon is in use when any icon map row with entity type 1 names it, and then false is
	 * returned. If the query fails, the default true stands.
	 */
	private boolean checkIconForDelete(String iconName) {
		boolean canBeDelete = true;
		CachedRowSet rs = null;
		try {
			String sqlTxt = "select " + "*" + "  from " + TABLE_ICON_MAP
							+ " where ENTITYTYPE='1'"
							+ " and ICONNAME='" + escapeSql(iconName) + "'";
			rs = DBAccess.getInstance().executeQuery(sqlTxt);
			if (rs.next()) {
				canBeDelete = false;
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return canBeDelete;
	}
	/**
	 * Collects every cached symbol, of any class and in any view, whose object id equals objName.
	 * Delete, modify and removeLink use it to find all symbols of one managed object.
	 */
	public Vector getMapSymbolsByObjkey(String objName)
			throws RemoteException {
		Vector vec = new Vector();
		Iterator iter = jco.getTree().iterator();
		UMapSymbol symbol;
		while (iter.hasNext()) {
			symbol = (UMapSymbol) iter.next();
			if (symbol.getObjId() != null && symbol.getObjId().equals(objName)) {
				vec.add(symbol);
			}
		}

		return vec;
	}
	/**
	 * Refuses the move with the localized DuplicatedGroupLabel message when the new parent already
	 * has a child submap with the same label. Otherwise it writes the submap, whose parent id the
	 * caller has already set, into the cache and returns null. A failed cache update is only
	 * printed.
	 */
	public String moveGroup(int clientId, USubMap symbol) throws RemoteException {
		String label = symbol.getLabel();
		String newParent = symbol.getParentSymbolId();
		Vector ve = getMapTree(newParent);
		boolean findDup = false;
		for (int i = 0; ve != null && i < ve.size(); i++) {
			if (ve.elementAt(i) instanceof USubMap) {
				USubMap usm = (USubMap) ve.elementAt(i);
				if (label.equals(usm.getLabel())) {
					findDup = true;
					break;
				}
			}
		}
		if (findDup) {
			return ScoaAPI.getApiFactory().getServerInfoAPI().getString(
					"DuplicatedGroupLabel");
		}

		Vector allLeaf = new Vector();
		getAllLeafFromSubMap(symbol.getSymbolId(), allLeaf);

		try {
			jco.updateElement(symbol);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Collects all leaves under the given submap, recursing into child submaps.
	 * @param mapName
	 * @param ve
	 */
	private void getAllLeafFromSubMap(String mapName, Vector ve) {
		// Children are visited in cache order: a leaf is added, a submap is descended into at
		// once, and other symbols are skipped. A failure is printed, and the vector keeps what was
		// gathered so far.
		if (ve == null) {
			ve = new Vector();
		}
		try {
			Vector mapVe = getMapTree(mapName);
			for (int i = 0; mapVe != null && i < mapVe.size(); i++) {
				UMapSymbol ums = (UMapSymbol) mapVe.elementAt(i);
				if (ums instanceof UMapLeaf) {
					ve.add(ums);
				} else if (ums instanceof USubMap) {
					USubMap submap = (USubMap) ums;
					getAllLeafFromSubMap(submap.getSymbolId(), ve);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes one operation-log entry with status 1 for success and -1 for failure. Client id -999
	 * or SYSTEM_CLIENTID (-1) is recorded as user SYSTEM at "SERVER-IP" plus the server host.
	 * Other ids are resolved through the user sessions, and unresolved values become
	 * UNKNOWN-IPADDR and UNKNOWN-USER. The host name always takes the IP text. Failures are
	 * printed, never thrown.
	 */
	private static void wlog(int clientId, String opObj, String operation, String notation, int logLevel, boolean isSuccess)
	{
		UserOPLog aOpLog = new UserOPLog();
		aOpLog.setLevel(logLevel);

		if (isSuccess)
			aOpLog.setLogStatus((short) 1);
		else
			aOpLog.setLogStatus((short) -1);

		try{
			String cip=null, chostname=null, cusername=null;
			
			System.out.println(">>Map-Log,ClientID:"+clientId);
			if (clientId == -999 || clientId == SYSTEM_CLIENTID)
			{
				cip = "SERVER-IP"+LiteContext.getServerHost();
				chostname = cip;
				cusername = "SYSTEM";
			}
			else
			{
				String[] retInfo = getUserInfoFromSession(clientId);
				if (retInfo != null)
				{
					cusername = retInfo[0];
					cip = retInfo[1];
					chostname = cip;
				}
			}

			if (cip == null)
				cip = "UNKNOWN-IPADDR";
			if (chostname == null)
				chostname = cip;
			if (cusername == null)
				cusername = "UNKNOWN-USER";

			aOpLog.setIP(cip);
			aOpLog.setHostName(chostname);
			aOpLog.setUserName(cusername);
			aOpLog.setNotation(notation);
			aOpLog.setOperateObj(opObj);
			aOpLog.setOperation(operation);
			
			// A null answer from the log API is treated as a successful write and reported on
			// standard error.
			if ( APIUtils.getLogAPI().getUserOPLogMgrAPI().log(aOpLog) == null)
			{
				System.err.println("log Sucessfully: cip="+cip + " operation="+operation);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as the six-argument form, but it also records the object id of the affected managed
	 * object.
	 */
	public static void wlog(int clientId, String opObj, String operation, String notation, int logLevel, boolean isSuccess, String objID)   {
		
		UserOPLog aOpLog = new UserOPLog();
		aOpLog.setLevel(logLevel);

			if (isSuccess)
				aOpLog.setLogStatus((short) 1);
			else
				aOpLog.setLogStatus((short) -1);

			try{
				String cip=null, chostname=null, cusername=null;
				
				System.out.println(">>Map-Log,ClientID:"+clientId);
				if (clientId == -999 || clientId == SYSTEM_CLIENTID)
				{
					cip = "SERVER-IP"+LiteContext.getServerHost();
					chostname = cip;
					cusername = "SYSTEM";
				}
				else
				{
					String[] retInfo = getUserInfoFromSession(clientId);
					if (retInfo != null)
					{
						cusername = retInfo[0];
						cip = retInfo[1];
						chostname = cip;
					}
				}

				if (cip == null)
					cip = "UNKNOWN-IPADDR";
				if (chostname == null)
					chostname = cip;
				if (cusername == null)
					cusername = "UNKNOWN-USER";

				aOpLog.setIP(cip);
				aOpLog.setHostName(chostname);
				aOpLog.setUserName(cusername);
				aOpLog.setNotation(notation);
				aOpLog.setOperateObj(opObj);
				aOpLog.setOperation(operation);
				aOpLog.setObjID(objID);
				
				if ( APIUtils.getLogAPI().getUserOPLogMgrAPI().log(aOpLog) == null)
				{
					System.err.println("log Sucessfully: cip="+cip + " operation="+operation);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	
	/**
	 * Walks all sessions and compares clientId with the first key of each session's client-info
	 * table, parsed as an integer. The first match gives the user name at index 0 and the client
	 * IP at index 1. A session that fails to read or parse is printed and skipped, and no match
	 * gives null.
	 */
	private static String[] getUserInfoFromSession(int clientId)
	{
		try {
			Hashtable theAll = SMAPIUtils.getSMMgrAPI().getUserSessionMgr().getSessions();
			Enumeration en = null;

			if (theAll != null) {
				en = theAll.keys();
			}
			while (en != null && en.hasMoreElements()) {
				try {
					UserSessionModel themodel = (UserSessionModel) theAll
							.get(en.nextElement());
					Hashtable ht = themodel.getClientInfo();
					if (ht.keys().hasMoreElements()){							
						if ( clientId == Integer.parseInt((String) ht.keys().nextElement())){
							String[] userInfo = new String[3];
							userInfo[0] = themodel.getUserName();
							userInfo[1] = themodel.getClientIP();
							
							System.err.println("UDefaultMapAPIImpl:getUserInfoFromSession userName="+userInfo[0]+",ip="+userInfo[1]);
							return userInfo;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception exx) {
			exx.printStackTrace();
		}
		return null;
	}
	
	// objClassType: 1 map, 2 symbol, 3 link
	public Vector getAllObjects(int objClassType) throws RemoteException {
		// Defaults to the physical root view.
		return getAllObjects(objClassType, "Root_Topo_View.netmap");
	}
	
	/**
	 * Walks the whole cache once and keeps symbols of the requested class whose view name matches,
	 * ignoring case; any other class code gives an empty vector.
	 */
	public Vector getAllObjects(int objClassType, String viewname) throws RemoteException {
		Vector vec = new Vector();
		Iterator iter = jco.getTree().iterator();

		if (objClassType == OBJCLASS_MAP) {
			while (iter.hasNext()) {
				UMapSymbol symbol = (UMapSymbol) iter.next();
				if (symbol instanceof USubMap && symbol.getViewname().equalsIgnoreCase(viewname)) {
					vec.add(symbol);
				}
			}
		} else if (objClassType == OBJCLASS_SYMBOL) {
			while (iter.hasNext()) {
				UMapSymbol symbol = (UMapSymbol) iter.next();
				if (symbol instanceof UMapLeaf && symbol.getViewname().equalsIgnoreCase(viewname)) {
					vec.add(symbol);
				}
			}
		} else if (objClassType == OBJCLASS_LINK) {
			while (iter.hasNext()) {
				UMapSymbol symbol = (UMapSymbol) iter.next();
				if (symbol instanceof UMapLink && symbol.getViewname().equalsIgnoreCase(viewname)) {
					vec.add(symbol);
				}
			}
		}
		return vec;
	}

	/**
	 * Unlike getAllObjects, this does not filter by view, and it returns object names instead of
	 * symbols.
	 */
	public Vector getAllObjectNames(int objClassType) throws RemoteException {
		Vector vec = new Vector();
		Iterator iter = jco.getTree().iterator();
		if (objClassType == OBJCLASS_MAP) {
			while (iter.hasNext()) {
				UMapSymbol symbol = (UMapSymbol) iter.next();
				if (symbol instanceof USubMap) {
					vec.add(symbol.getObjName());
				}
			}
		} else if (objClassType == OBJCLASS_SYMBOL) {
			while (iter.hasNext()) {
				UMapSymbol symbol = (UMapSymbol) iter.next();
				if (symbol instanceof UMapLeaf) {
					vec.add(symbol.getObjName());
				}
			}
		} else if (objClassType == OBJCLASS_LINK) {
			while (iter.hasNext()) {
				UMapSymbol symbol = (UMapSymbol) iter.next();
				if (symbol instanceof UMapLink) {
					vec.add(symbol.getObjName());
				}
			}
		}
		return vec;
	}

	/**
	 * Obsolete; kept for compatibility with the old interface and always
	 * returns null.
	 * 
	 * @param aUserName
	 * @param aMapName
	 * @return
	 * @throws RemoteException
	 */
	@Deprecated
	public Vector getAllSymbols(String aUserName, String aMapName)
			throws RemoteException {
		return null;
	}

	/**
	 * Set when the instance is created, before the constructor body runs; link and group deletion
	 * use it to add and delete MOs.
	 */
	private TopoAPI topo = APIUtil.getTopoAPI();
	/**
	 * View table and its columns, used to build the duplicate-label counts in createView and
	 * modifyView.
	 */
	static final String TABLENAME_VIEWDATA = "VIEWDATA";
    static final String FIELD_VIEWDATA_VIEWNAME = "viewname";
    static final String FIELD_VIEWDATA_USERLABEL = "userlabel";

	/**
	 * Adds a link MO and its map link in the physical root view. The MO is added first; then the
	 * link is placed under the parent map of its source node's symbol, with the link DN as both
	 * object id and symbol id and media type 1. After the cache insert, the alarm trigger learns
	 * the new MO, event 301 is sent and the alarm-stat cache is updated. Any failure, including a
	 * source node without a parent map, is thrown as RemoteException.
	 */
	public void addLink(LinkMO link, String linkLabel, String linkType)
			throws RemoteException {
		try {
			String source = link.getSourceDN();
			String dest = link.getDestinationDN();
			
			try {
				topo.addMO(link);
			} catch (TopoException e) {
				throw new RemoteException("Adding link mo failed", e);
			}
			
			String parentSymbolId = getSymbolParentMapName(link.getSourceDN());
			if (parentSymbolId == null)
			{
				throw new RemoteException("UMapAPILiteImpl.addLink()>> the parentSymbolId of the source node is not found.");
			}
			//add a mapLink into default view
			UMapLink maplink = new UMapLink();
			maplink.setParentSymbolId(parentSymbolId);
			maplink.setObjId(link.getDN());
			maplink.setSrcNodeName(source);
			maplink.setDestNodeName(dest);
			maplink.setObjType(linkType);
			maplink.setLinkMediaType(1);
			maplink.setLabel(linkLabel);
			maplink.setViewname("Root_Topo_View.netmap");
			maplink.setSymbolId(link.getDN());
			
			addMapLink(maplink);
			AlarmNotificationTrigger.getInstance().addOneMO(link.getDN(), true);
			UNotificationEvent event = new UNotificationEvent(
					301, maplink);
			UNotificationServerImpl.getInstance().addNotification(event);
			MOAlarmStat moAlarmStatHandler = OMCInterfaceConfigReader
					.getMOAlarmStatImplInstance();
			if (moAlarmStatHandler != null) {
				moAlarmStatHandler.maintainCache4MoAdding(link.getDN());
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RemoteException("Adding link failed", e);
		}
	}
	
    /**
     * Same sequence as the three-argument addLink, with the media type given by the caller.
     */
    public void addLink(LinkMO link, String linkLabel, String linkType, int mediaType)
    throws RemoteException
    {
        try
        {
            String source = link.getSourceDN();
            String dest = link.getDestinationDN();
            try
            {
                topo.addMO(link);
            }
            catch(TopoException e)
            {
                throw new RemoteException("Adding link mo failed", e);
            }
            String parentSymbolId = getSymbolParentMapName(link.getSourceDN());
            if(parentSymbolId == null)
                throw new RemoteException("UMapAPILiteImpl.addLink()>> the parentSymbolId of the source node is not found.");
            UMapLink maplink = new UMapLink();
            maplink.setParentSymbolId(parentSymbolId);
            maplink.setObjId(link.getDN());
            maplink.setSrcNodeName(source);
            maplink.setDestNodeName(dest);
            maplink.setObjType(linkType);
            maplink.setLinkMediaType(mediaType);
            maplink.setLabel(linkLabel);
            maplink.setViewname("Root_Topo_View.netmap");
            maplink.setSymbolId(link.getDN());
            addMapLink(maplink);
            AlarmNotificationTrigger.getInstance().addOneMO(link.getDN(), true);
            UNotificationEvent event = new UNotificationEvent(301, maplink);
            UNotificationServerImpl.getInstance().addNotification(event);
            MOAlarmStat moAlarmStatHandler = OMCInterfaceConfigReader.getMOAlarmStatImplInstance();
            if(moAlarmStatHandler != null)
                moAlarmStatHandler.maintainCache4MoAdding(link.getDN());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw new RemoteException("Adding link failed", e);
        }
    }


	/**
	 * Needs exactly one map symbol with the link DN as object id; zero or several throw
	 * RemoteException before the MO is touched. Order: the map link is removed from the cache, the
	 * MO is deleted, event 302 is sent, and then the alarm trigger and alarm-stat caches are
	 * cleaned. A TopoException is rethrown as RemoteException.
	 */
	public void removeLink(String linkDN) throws RemoteException {
		try{
			LinkMO link =  (LinkMO) topo.getMOByDN(linkDN);
			String source = link.getSourceDN();
			String dest = link.getDestinationDN();
			
			UMapLink maplink = null;
			UNotificationEvent event = null;
			Vector links = getMapSymbolsByObjkey(linkDN);
			if ( links != null && links.size() == 1)
			{
				maplink = (UMapLink) links.get(0);
				removeMapLink(maplink);				
			}
			else
			{
				throw new RemoteException("Program Error: no initialized UMapLink");				
			}
			event = new UNotificationEvent(
					302, maplink);

			topo.deleteMO(linkDN);
			UNotificationServerImpl.getInstance().addNotification(event);
			AlarmNotificationTrigger.getInstance().deleteOneMO(
					linkDN);
			MOAlarmStat moAlarmStatHandler = OMCInterfaceConfigReader
					.getMOAlarmStatImplInstance();
			if (moAlarmStatHandler != null) {
				moAlarmStatHandler.maintainCache4MoDeleting(link);
			}
		}catch (TopoException e){
			throw new RemoteException("Delete link mo failed", e);
		}
	}

	/**
	 * Finds every link container whose source or destination DN equals ne, finishing the scan
	 * before any deletion. Each container needs exactly one map symbol, which is removed from the
	 * cache before its MO is deleted and event 302 is sent. A container without exactly one symbol
	 * stops the loop with RemoteException, and earlier deletions stay in place.
	 */
	private void deleteLinks(String ne) throws RemoteException {
		Vector necs = new Vector();
		try {
			List containers = topo
					.getMOListByCategory(LinkMOContainer.LINKMOCONTAINER_CATEGORY);
			LinkMOContainer container;
			for (int i = 0; i < containers.size(); i++) {
				container = (LinkMOContainer) containers.get(i);
				if (ne.equals(container.getSourceDN())
						|| ne.equals(container.getDestinationDN())) {
					necs.add(container);
				}
			}
			for (int i = 0; i < necs.size(); i++) {
				container = (LinkMOContainer) necs.elementAt(i);
				
				UMapLink maplink = null;
				UNotificationEvent event = null;
				Vector links = getMapSymbolsByObjkey(container.getDN());
				if ( links != null && links.size() == 1)
				{
					maplink = (UMapLink) links.get(0);
					removeMapLink(maplink);				
				}
				else
				{
					throw new RemoteException("Program Error: no initialized UMapLink");				
				}

				topo.deleteMO(container.getDN());
				AlarmNotificationTrigger.getInstance().deleteOneMO(
						container.getDN());
				UNotificationServerImpl.getInstance().addNotification(new UNotificationEvent(
								302, maplink));
			}
		} catch (TopoException e) {
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
	}
	/**
	 * The sum of the two DN hash codes is the same for A to B and for B to A, so it serves as a
	 * direction-free pre-filter against each container's stored hash code. The DNs are then
	 * compared in both directions. Returns null when nothing matches or the lookup fails.
	 */
	private LinkMOContainer getLinkMOContainer(String source, String dest) {
		int hash = source.hashCode() + dest.hashCode();
		try {
			List containers = topo
					.getMOListByCategory(LinkMOContainer.LINKMOCONTAINER_CATEGORY);
			LinkMOContainer container;
			for (int i = 0; i < containers.size(); i++) {
				container = (LinkMOContainer) containers.get(i);
				if (hash == container.getContainerHashCode()) {
					if (source.equals(container.getSourceDN())
							&& dest.equals(container.getDestinationDN())) {
						return container;
					} else if (dest.equals(container.getSourceDN())
							&& source.equals(container.getDestinationDN())) {
						return container;
					}
				}
			}
			return null;
		} catch (TopoException e) {
			e.printStackTrace();
			return null;
		} catch (RemoteException e1) {
			e1.printStackTrace();
			return null;
		}
	}

	/**
	 * Public wrapper around the six-argument wlog; any exception is printed and swallowed.
	 */
	public void logForOpt(int clientId, String opObj,String operation, String notation,
                                                        int logLevel, boolean logStatus)
	throws RemoteException
	{
		try {
			wlog(clientId, opObj, operation, notation, logLevel, logStatus);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The policy API returns a message key, which getGeneralString turns into display text; the
	 * delete, modify, resume and suspend policy methods below do the same.
	 */
	public String addDiscoveryPolicy(DiscoveryPolicy theObj)
			throws RemoteException {
		String strRet = DiscoveryUtil.getPolicyAPI().addDiscoveyPolicy(theObj);
		System.err.println("UDefaultMapAPIImpl:addDiscoveryPolicy strRet="
				+ strRet);
		return MessageResourceAPI.getGeneralString(strRet);

	}
	
	/**
	 * A view without a name gets "view_" plus the current milliseconds. If another row of the view
	 * table already has the label, Delete_SUBMAP_ERROR is set and nothing is stored. Otherwise the
	 * view is inserted through UMapViewDAO, VIEW_ADD is sent, and a root submap whose symbol id
	 * and view name both equal the view name is added to the cache and logged. Every failure,
	 * exceptions included, returns the DuplicatedViewLabel message; success returns null.
	 */
	public String createView(int clientId, ViewData viewdata)
			throws RemoteException {
		ULogUtil.info("UDefaultMapAPIImpl:createView clientId=" + clientId 
				+ ",viewdata=" + viewdata);
		int iRet = 0;
		try {
			if ( viewdata.getName() == null ){
				viewdata.setName( "view_"+System.currentTimeMillis()+"" );
				// The 500 ms pause after naming makes a following call on the same thread read a
				// later clock value, so it gets a different generated name.
				Thread.sleep(500);
			}
			// A count of -1 from a failed query is not above 0, so it is treated like no
			// duplicate.
			int dupLabelNum = getNumOfObject(TABLENAME_VIEWDATA, FIELD_VIEWDATA_USERLABEL +"='"+ escapeSql(viewdata.getUserLabel()) + "'");
			if( dupLabelNum > 0 ){
				iRet = Delete_SUBMAP_ERROR;
			}
			if (iRet != Delete_SUBMAP_ERROR ){
				String ownName = viewdata.getOwnerName();
				if (ownName == null) ownName = "";
				UMapViewDAO.getInstance().insertObject(viewdata);
				MapChangeEvent event = new MapChangeEvent();
				event.setViewData(viewdata);
				event.setEventType(VIEW_ADD);
				event.setClientId(clientId);
				sendNotification(event);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			iRet = -1;
		}
		ULogUtil.info("MapAPIUtils ret=" + iRet);

		if (iRet == 0) {	
			USubMap theRoot=new USubMap(); 
			theRoot.setSymbolId(viewdata.getName());
			theRoot.setViewname(viewdata.getName());
			theRoot.setLabel(viewdata.getUserLabel());
			theRoot.setBackgroundMode(viewdata.getBackgroundMode());
			theRoot.setBackgroundColor(viewdata.getBackgroundColor());
			theRoot.setBackgroundPicture(viewdata.getBackgroundPicture());
			theRoot.setExtendMode("Expand_In_NewFrame");
			jco.addElement(theRoot);
			wlog(clientId, viewdata.getUserLabel(), MessageResourceAPI.getString(Log4AddView), "", 3, true);
		} else {
			return MessageResourceAPI.getGeneralString("DuplicatedViewLabel");
		}
		return null;
	}
	
	/**
	 * Turns a MapChangeEvent into a UNotificationEvent. Map object events carry the symbol, a move
	 * carries the vector of moved symbols, and view events carry the ViewData plus the submitting
	 * client id. An event type outside the mapped ones sends nothing. After an added leaf, a
	 * second event 203 with the DN of its ME follows when that ME exists. Failures are only
	 * printed.
	 */
	private void sendNotification(MapChangeEvent evtObj) {
		int eventType = evtObj.getEventType();
		UMapSymbol ums = evtObj.getTheMapObject();
		ViewData theView = evtObj.getViewData();
		
		int topoEventType = -1;
		switch (eventType) {
			case MAPOBJECT_DELETE:
				topoEventType = 302;
				break;
			case MAPOBJECT_ADD:
				topoEventType = 301;
				break;
			case MAPOBJECT_UPDATE:
				topoEventType = 303;
				break;
			case SYMBOL_MOVE:
				topoEventType = 311;
				break;

			case VIEW_ADD:
				topoEventType = 321;
				break;
			case VIEW_DELETE:
				topoEventType = 322;
				break;
			case VIEW_UPDATE:
				topoEventType = 323;
				break;
		}
		if (topoEventType < 0) {
			return;
		}

		try {
			UNotificationEvent une = new UNotificationEvent();
			une.setEventType(topoEventType);
			switch(topoEventType) {
				case 311:
					une.setObj(evtObj.getMovedNewSymbols());
					break;
					
				case 321:
				case 322:
				case 323:
					une.setObj(theView);
					une.setSubmitClientID(evtObj.getClientId());
					break;
				default:
					une.setObj(ums);
					break;
			}
			UNotificationServerImpl.getInstance().addNotification(une);
			
			if ( eventType == MAPOBJECT_ADD && ums instanceof UMapLeaf ){
				String nodeName = ums.getObjId();
				ManagedElement mo = APIUtil.getTopoAPI().getMEByMoName(nodeName);
				try{
					// ask clients to reload the alarms of the new MO
					if( mo!=null ){
						UNotificationEvent newNotifyEvent = new UNotificationEvent();
						newNotifyEvent.setObj(mo.getDN());
						newNotifyEvent.setEventType(203);
						UNotificationServerImpl.getInstance().addNotification(newNotifyEvent);					
					}
				}catch( Exception exx ){
					exx.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs "select count(*) as num from table where subSQL" and returns num, or -1 when no row
	 * comes back or the query fails. subSQL is inserted as written, so callers must escape the
	 * values they put in it.
	 */
	private int getNumOfObject(String tableName, String subSQL) {
		String sql = "select count(*) as num from "+tableName +" where "+subSQL;
		ResultSet rs = null;
		int retNum = -1;
		try{
			rs = DBAccess.getInstance().executeQuery(sql);
			if( rs.next() ){
				retNum = rs.getInt("num");
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try {
				rs.close();
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return retNum;
	}
	
	public String deleteDiscoveryPolicy(String policyName) throws RemoteException {
		String strRet = DiscoveryUtil.getPolicyAPI().deleteDiscoveyPolicy(
				policyName);
		System.err.println("UDefaultMapAPIImpl:deleteDiscoveryPolicy strRet="
				+ strRet);
		return MessageResourceAPI.getGeneralString(strRet);
	}

	/**
	 * The view label is read first so the log can name the view after it is gone. The DAO row is
	 * deleted, and then every cached symbol of that view, compared without case, is removed. The
	 * ids are collected before removal, so the cache tree is not changed while it is being
	 * iterated. VIEW_DELETE is sent last. Any failure returns the DuplicatedViewLabel message;
	 * success returns null.
	 */
	public String deleteView(int clientId, String viewname)
			throws RemoteException {
		ULogUtil.info("UDefaultMapAPIImpl:deleteView clientId=" + clientId 
				+ ",viewname=" + viewname);
		ViewData viewObj = getView(viewname);
		String label = null;
		if(viewObj!=null){
			label = viewObj.getUserLabel();
		}
		int iRet = 0;
		try {
			ViewData viewdata = (ViewData)UMapViewDAO.getInstance().getObject(viewname);
			UMapViewDAO.getInstance().deleteObject(viewdata);
			
			//Remove all symbols
			Vector deleteSymbols = new Vector();
			Iterator iter = jco.getTree().iterator();
			while (iter.hasNext()) {
				UMapSymbol symbol = (UMapSymbol) iter.next();
				if (symbol.getViewname().equalsIgnoreCase(viewname)) {
					deleteSymbols.add(symbol.getSymbolId());
				}
			}
			for( int i=0;i<deleteSymbols.size();i++){
				String symbolid = (String)deleteSymbols.elementAt(i);
				jco.removeElement(symbolid);
			}
			
			MapChangeEvent event = new MapChangeEvent();
			event.setViewData(viewdata);
			event.setEventType(VIEW_DELETE);
			event.setClientId( clientId);
			sendNotification(event);
		} catch (Exception ex) {
			ex.printStackTrace();
			iRet = -1;
		}
		ULogUtil.info("UDefaultMapAPIImpl:deleteView MapAPIUtils ret=" + iRet);

		if (iRet == 0) {
			wlog(clientId, label, MessageResourceAPI.getString(Log4DeleteView), "", 3, true);
		} else {
			return MessageResourceAPI.getGeneralString("DuplicatedViewLabel");
		}
		return null;
	}

	public DiscoveryPolicy getDiscoveryPolicy(String name)
			throws RemoteException {
		// Delegates to the policy API and returns its policy object as is.
		System.err.println("UDefaultMapAPIImpl:getDiscoveryPolicy name="
				+ name);
		return DiscoveryUtil.getPolicyAPI().getDiscoveryPolicy(name);

	}

	/**
	 * Builds the tree of one view from three cache scans. Submaps get their extend mode
	 * normalized: "Expand_In_ThisFrame" in any case becomes exactly that value, and anything else,
	 * null included, becomes "Expand_In_NewFrame". Links are passed unfiltered. Leaves are kept
	 * when they are unmanaged, when the user is a super user, or when their object id is in the
	 * user's authorized MO list; if the user lookup fails, only unmanaged leaves remain. An
	 * exception returns the tree built so far.
	 */
	public UMapTree getFullMapTree(String userName, String viewName)
			throws RemoteException {
		ULogUtil.info("[UDefaultMapAPIImpl:getFullMapTree(" + userName + ","
				+ viewName + ")] begin");
		UMapTree treeObj = new UMapTree();
		try {
			Vector veMap = getAllObjects(OBJCLASS_MAP, viewName);
			for(int i=0;veMap!=null && i<veMap.size();i++){
				USubMap umap = (USubMap) veMap.elementAt(i);
				if( umap != null ){
					String extmode =  umap.getExtendMode();
					if( extmode != null && extmode.equalsIgnoreCase( "Expand_In_ThisFrame") ){
						umap.setExtendMode("Expand_In_ThisFrame");
					} else {
						umap.setExtendMode("Expand_In_NewFrame");
					}
				}
			}
			treeObj.addSubMap(veMap);
			Vector veLink = getAllObjects(OBJCLASS_LINK, viewName);
			treeObj.addMapLink(veLink);
			Vector veLeaf = getAllObjects(OBJCLASS_SYMBOL, viewName);
			Vector newLeaf = new Vector();	
			UMapLeaf uml;
			boolean isSuper = false;
			Vector allAuthMO = null;
			try{
				isSuper = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName);
				if(!isSuper){
					allAuthMO = SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().getMONameList(userName);	
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			for (int i = 0; veLeaf != null && i < veLeaf.size(); i++) {
				uml = (UMapLeaf) veLeaf.elementAt(i);
				if (uml != null) {
					if( !uml.isManaged() ){
						newLeaf.addElement(uml); 
					} else if (isSuper){
						newLeaf.addElement(uml); 
					} else if (allAuthMO!=null && allAuthMO.contains(uml.getObjId())){
						newLeaf.addElement(uml);
					}
				}
			}
			treeObj.addMapLeaf(newLeaf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return treeObj;
	}
	public Vector getLegendIconMapping() throws RemoteException {
		// Reads the legend icons from LegendConfReader.
		return LegendConfReader.getInstance().getLegendIconMapping();
	}
	public Vector getListOfDiscoveryPolicy() throws RemoteException {
		System.err.println("UDefaultMapAPIImpl:getListOfDiscoveryPolicy ");
		return DiscoveryUtil.getPolicyAPI().getListOfDiscoveryPolicy();

	}
	/**
	 * A name other than the physical root is read through UMapViewDAO. A null name or the root
	 * name builds a ViewData from the cached root submap, with its background mode, picture and
	 * color, marked public and labelled with the PHYSICAL_VIEW text. Failures are printed and give
	 * null.
	 */
	public ViewData getView(String viewname)
			throws RemoteException {
		ViewData retObj = null;
		try {
			if( viewname!=null && viewname.compareTo("Root_Topo_View.netmap")!=0) {
				retObj = (ViewData) UMapViewDAO.getInstance().getObject(viewname);
			}
			else{
				USubMap submap = (USubMap) getObject("Root_Topo_View.netmap", OBJCLASS_MAP);
				retObj = new ViewData();
				retObj.setName("Root_Topo_View.netmap");
				retObj.setBackgroundMode(submap.getBackgroundMode());
	            retObj.setBackgroundPicture(submap.getBackgroundPicture());
	            retObj.setBackgroundColor(submap.getBackgroundColor());
	            retObj.setPublic(true);
	            retObj.setUserLabel(MessageResourceAPI.getGeneralString("PHYSICAL_VIEW"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retObj;
	}

	/**
	 * Returns the user's views from UMapViewDAO with the physical root view put at index 0; only
	 * the root's background picture is copied into that entry.
	 */
	public ViewData[] getViewArray(String username)
	throws RemoteException {
		List vds = null;
		try {
			vds = UMapViewDAO.getInstance().getViewdataByUsername(username);
			
			USubMap submap = (USubMap) getObject("Root_Topo_View.netmap", OBJCLASS_MAP);
			ViewData tViewData = new ViewData();
			tViewData = new ViewData();
			tViewData.setName("Root_Topo_View.netmap");
			tViewData.setBackGround(submap.getBackgroundPicture());
			tViewData.setPublic(true);
			tViewData.setUserLabel(MessageResourceAPI.getGeneralString("PHYSICAL_VIEW"));
			vds.add(0, tViewData);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		ViewData[] retObj = new ViewData[vds.size()];
		vds.toArray(retObj);
		return retObj;
	}

	/**
	 * Imports a node through DiscoveryDaemon.discoverNode and adds a leaf for each ME returned.
	 * The caller's label moves to the "retainedlabel" property and the user label is cleared
	 * before discovery, and the parent symbol id goes into the properties as well. After the
	 * creation hook, the label check and IP reservation run under the lock on this object, and
	 * every return after the reservation removes the IP from TopoMOCache again. Returns the
	 * leaves, a one-message vector on any refusal, or null on an exception.
	 */
	public Vector importNode(int clientId, ManagedElement newME, UMapLeaf newSymbol)
	throws RemoteException {

		if (newME == null || newSymbol == null) {
			ULogUtil.info("[UdefaultMapAPI:createNE]clientId[" + clientId
					+ "],newME[" + newME + "] or newSymbol[" + newSymbol
					+ "] is null!");
			return null;
		}

		ULogUtil.info("[UdefaultMapAPI:createNE]Enter .clientId=[" + clientId
				+ "]" + "newME.prop=" + newME.getProperties() + ",newSymbol.prop=" + "[" + newSymbol.getProperties() + "]");

		String ipKey = "";
		try {
			Vector rtnData = new Vector();
			
			ipKey = newME.getIpAddress();
			String firstLabel = newME.getUserLabel();

			newME.setUserLabel(null);
			if (firstLabel != null && firstLabel.length() > 0) {
				Properties prop = new Properties();
				prop.setProperty("retainedlabel", firstLabel);
				// keep the label in properties set, and set user label as null
				newME.setProperties(prop);
			}
			
			// record the symbol id of the parent group
			Properties addProp = new Properties();
			addProp.setProperty("parentSymbolID", newSymbol.getParentSymbolId());
			newME.setProperties(addProp);
			
			String errMsg = CreateNEHookMgr.getInstance().canBeCreated(
					newME.getType(), newME.getProperties(), "Manually");
			if (errMsg != null) {
				Vector rtnMsgObj=new Vector();
				rtnMsgObj.addElement(errMsg);
				return rtnMsgObj;
			} 
			
			// The label check comes before the reservation, so returning for a duplicate label
			// leaves nothing to release.
			synchronized (this) {
				if (firstLabel != null && firstLabel.length() > 0) {
					boolean isLabelExist = isMapLeafLabelExist(firstLabel,
							"Root_Topo_View.netmap");
					if (isLabelExist) {
						ULogUtil
								.info("[UDefaultMapAPIImpl::createNE], Label is existent!");
						rtnData
								.add(UMapEditErrorCode.getString(-100));
						return rtnData;
					}
				}
				boolean isAdding = TopoMOCache.getInstance().checkMO(ipKey);
				if (isAdding) {
					ULogUtil
							.info("[UDefaultMapAPIImpl::createNE], other client is using this ip now!");
					rtnData.add(MessageResourceAPI.getGeneralString("OtherClientIsUsingIP"));
					return rtnData;
				}
				TopoMOCache.getInstance().addOne(ipKey);
			}
			

			// add properties from ME object into persistent properties set
			Properties extProp = new Properties();
			if (newME.getComments() != null) {
				extProp.setProperty("comments", newME.getComments());
			}
			if (newME.getCity() != null) {
				extProp.setProperty("city", newME.getCity());
			}
			if (newME.getLocation() != null) {
				extProp.setProperty("location", newME.getLocation());
			}
			if (newME.getExchange() != null) {
				extProp.setProperty("exchange", newME.getExchange());
			}
			if (newME.getContacts() != null) {
				extProp.setProperty("contacts", newME.getContacts());
			}
			
			Properties otherProps = new Properties();
			otherProps.put("parentSymbolId", newSymbol.getParentSymbolId());
			
			List rtnMEList = DiscoveryDaemon.getInstance().discoverNode(newME, otherProps, newSymbol);
			if (rtnMEList == null || rtnMEList.size() == 0) {
				ULogUtil
						.info("UDefaultMapAPIImpl::createNE, no any ME returned after call:NEDiscoveryHelper.discoveryNE");
				rtnData.add(MessageResourceAPI
						.getGeneralString("NoNEReturnError"));
				TopoMOCache.getInstance().deleteOne(ipKey);
				return rtnData;
			}
			// A string as the first element is a message from the element's own create logic and
			// is returned as is.
			Object theFirstOne = rtnMEList.get(0);
			if (theFirstOne instanceof String) {
				rtnData.addElement(theFirstOne);
				ULogUtil
						.info("UDefaultMapAPIImpl::createNE,message raised from EMS NECreate impl=["
								+ theFirstOne + "]");
				TopoMOCache.getInstance().deleteOne(ipKey);
				return rtnData;
			}
			
			ManagedElement newFoundME = null;
			for (int i = 0; i < rtnMEList.size(); i++) {
				newFoundME = (ManagedElement) rtnMEList.get(i);

				ULogUtil.info("UDefaultMapAPIImpl::createNE, add into domain:"
						+ newME.getSelectedDomainId() 	+",mo=" + newFoundME.getObjectInstance());
						
				UMapLeaf newSymbol2 = new UMapLeaf();
				newSymbol.copyTo(newSymbol2);
				newSymbol2.setObjId(newFoundME.getObjectInstance());
				newSymbol2.setObjType(newFoundME.getType());
				newSymbol2.setLabel(newFoundME.getUserLabel());
				newSymbol2.setIpAddress(ipKey);
				newSymbol2.setSymbolId(newFoundME.getDN());
				// Elements are spread to the right of the template position, 80 apart, so the
				// third one (i=2) lands at x+160.
				newSymbol2.setX(newSymbol2.getX()+80*i);
				
				if (!isSymbolThere(newFoundME.getDN())) {
					addMOToDomain(newFoundME.getObjectInstance(),newME.getSelectedDomainId());

					ULogUtil.info("UDefaultMapAPIImpl::createNE, is adding map-symbol for ME:"
									+ newFoundME.getProperties().toString());

					// add new properties into mo
					try {
						ULManagedObject mo = UTopoAPI.getAPI().getByName(
								newFoundME.getObjectInstance());
						// Only the first element takes the caller's label, as MO display name and
						// leaf label; the others keep the user label that discovery gave them.
						if (i == 0 && firstLabel != null
								&& !firstLabel.equals("")) {
							mo.setDisplayName(firstLabel);
							newSymbol2.setLabel(firstLabel);
						}
						// set property from ME information
						mo.setProperties(extProp);
						UTopoAPI.getAPI().updateObject(mo);
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					// needLog is false because this method writes its own entry, with the import
					// notation, right after. One refused leaf discards the earlier results and
					// returns only its message.
					int retErrorCode = addMapSymbol(clientId, newSymbol2, false, true);
					ULogUtil.info("[UDefaultMapAPIImpl:]addMapSymbol retErrorCode="
									+ retErrorCode);

					if (retErrorCode != 0) {
						String errMsg2 = errStr2LocaleString(UMapEditErrorCode
								.getString(retErrorCode));
						rtnData.clear();
						rtnData.addElement(errMsg2);
						TopoMOCache.getInstance().deleteOne(ipKey);
						return rtnData;

					}
					wlog(clientId, newSymbol2.getLabel(), MessageResourceAPI.getString(Log4AddNE), MessageResourceAPI.getString(Log4ImportNodes), 3, true, newSymbol2.getObjId());
					rtnData.addElement(newSymbol2);

				} else {
					rtnData.addElement(newSymbol2);
				}
			}
			TopoMOCache.getInstance().deleteOne(ipKey);
			return rtnData;
		} catch (Exception e) {
			e.printStackTrace();
			TopoMOCache.getInstance().deleteOne(ipKey);
			return null;
		}

	}
	public String modifyDiscoveryPolicy(DiscoveryPolicy theObj)
			throws RemoteException {
		String strRet = DiscoveryUtil.getPolicyAPI().modifyDiscoveyPolicy(
				theObj);
		System.err.println("UDefaultMapAPIImpl:modifyDiscoveryPolicy strRet="
				+ strRet);
		return MessageResourceAPI.getGeneralString(strRet);
	}
	/**
	 * The physical root view is not a table row, so its background mode, color and picture are
	 * written into the cached root submap. Other views are updated through UMapViewDAO unless
	 * another view name already uses the label, which sets Delete_SUBMAP_ERROR. On success,
	 * VIEW_UPDATE is sent and the change logged; any failure returns the DuplicatedViewLabel
	 * message.
	 */
	public String modifyView(int clientId, ViewData viewdata) throws RemoteException {
		ULogUtil.info("UDefaultMapAPIImpl:modifyView clientId=" + clientId 
				+ ",viewname=" + viewdata);
		int iRet = 0;
		try {
			if (viewdata.getName().equals("Root_Topo_View.netmap")) {
				USubMap submap = (USubMap) getObject("Root_Topo_View.netmap", OBJCLASS_MAP);
				submap.setBackgroundMode(viewdata.getBackgroundMode());
				submap.setBackgroundColor(viewdata.getBackgroundColor());
				submap.setBackgroundPicture(viewdata.getBackgroundPicture());
				jco.updateElement(submap);
			} else {
				
				int dupLabelNum = getNumOfObject(TABLENAME_VIEWDATA, 
						FIELD_VIEWDATA_VIEWNAME +"!='"+ escapeSql(viewdata.getName()) + "' and " + 
						FIELD_VIEWDATA_USERLABEL +"='"+ escapeSql(viewdata.getUserLabel()) + "'");
				if( dupLabelNum > 0 ){
					iRet = Delete_SUBMAP_ERROR;
				}else{
					UMapViewDAO.getInstance().updateObject(viewdata);
				}
			}
			if (iRet == 0) {
				MapChangeEvent event = new MapChangeEvent();
				event.setViewData(viewdata);
				event.setEventType(VIEW_UPDATE);
				event.setClientId(clientId);
				sendNotification(event);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			iRet = -1;
		}
		ULogUtil.info("UDefaultMapAPIImpl:modifyView MapAPIUtils ret=" + iRet);

		if (iRet == 0) {
			wlog(clientId, viewdata.getUserLabel(), MessageResourceAPI.getString(Log4ModifyView), "", 3, true);
		} else {
			return MessageResourceAPI.getGeneralString("DuplicatedViewLabel");
		}
		return null;
	}

	public String resumeDiscoveyPolicy(String policyName) throws RemoteException {
		String strRet = DiscoveryUtil.getPolicyAPI().resumeDiscoveyPolicy(
				policyName);
		System.err.println("UDefaultMapAPIImpl:resumeDiscoveyPolicy strRet="
				+ strRet);
		return MessageResourceAPI.getGeneralString(strRet);
	}

	/**
	 * Sets the maintenance state of an NE.
	 */
	public boolean setMaintenanceStatus(int clientId, ManagedElement newME)
			throws RemoteException {
		// Stores the ME through the topology API factory. When that succeeds, the log message
		// depends on the new state: release for NOT_MAINTENANCE and set for any other state. Null
		// input returns false.
		ULogUtil.info("[UdefaultMapAPI:setMaintenanceStatus]Enter .clientId=["
				+ clientId + "],newME=[" + newME);
		if (newME != null) {
			boolean bSuccess = UTopoAPIFactory.getAPI().modifyObject(newME);
			ULogUtil.info("[modifyNE]bSuccess=" + bSuccess);
			if (bSuccess) {
				if (newME.getMaintenanceState() == ManagedElement.NOT_MAINTENANCE)
					wlog(clientId, newME.getUserLabel(), MessageResourceAPI.getString(Log4ReleaseMaintenance), "", 4, true, newME.getMOName());
				else
					wlog(clientId, newME.getUserLabel(), MessageResourceAPI.getString(Log4SetMaintenance), "", 4, true, newME.getMOName());
			}
			return bSuccess;

		} else {
			return false;
		}
	}

	public String suspendDiscoveyPolicy(String policyName)
			throws RemoteException {
		String strRet = DiscoveryUtil.getPolicyAPI().suspendDiscoveyPolicy(
				policyName);
		System.err.println("UDefaultMapAPIImpl:suspendDiscoveyPolicy strRet="
				+ strRet);
		return MessageResourceAPI.getGeneralString(strRet);
	}
	/**
	 * Searches only links of the physical root view, matching by source or destination node name
	 * equal to symbolId; null gives an empty vector.
	 */
	public Vector getLinksBySrcOrDestSymbolid(String symbolId) throws RemoteException {
		Vector ret = new Vector();
		if (symbolId == null)
		{
			return ret;
		}
		Vector vecAllLinks = getAllObjects(OBJCLASS_LINK);
		for (int i=0; i<vecAllLinks.size(); i++)
		{
			UMapLink link = (UMapLink)vecAllLinks.get(i);
			if (symbolId.equals(link.getSrcNodeName()) || symbolId.equals(link.getDestNodeName()))
			{
				ret.add(link);
			}
		}
		
		
		return ret;
	}
	
	/**
	 * set if check the uniqueness of link label
	 * @param linkLabelUnique whether check
	 */
	public static void setLinkLabelUnique(boolean linkLabelUnique){
		isLinkLabelUnique = linkLabelUnique;
	}
	/**
	 * Static, so the setting applies to every instance; only the link branch of addMapSymbol reads
	 * it.
	 */
	private static boolean isLinkLabelUnique = true;
	
	/**
	 * Message resource keys for operation-log text, passed to MessageResourceAPI or the server
	 * info API either as numbers or in their string form.
	 */
	private static final int Log4SetTypeIcon = 105;
	private static final int Log4ChangeIconTo = 106;
	private static final int Log4IconLib = 107;
	private static final int Log4BGPicLib = 108;
	private static final int Log4AddFile = 109;
	private static final int Log4DeleteFile = 110;
	private static final int Log4AddNE = 120;
	private static final int Log4ManuallyAddMode = 121;
	private static final int Log4BatchAddMode = 122;
	private static final int Log4AutoAddMode= 123;
	private static final int Log4ModifyNE= 124;
	private static final int Log4DeleteNE= 125;
	private static final int Log4LockMap= 126;
	private static final int Log4MoveSubMap= 127;
	private static final int Log4AddView= 128;
	private static final int Log4ModifyView= 129;
	private static final int Log4DeleteView= 130;
	private static final int Log4SetMaintenance= 131;
	private static final int Log4ReleaseMaintenance= 132;
	private static final int Log4ImportNodes= 133;
	private static final int Log4AddTypeIcon = 111;
	private static final int Log4DeleteTypeIcon = 112;
	private static final int Log4AddBackPic = 113;
	private static final int Log4DeleteTypePic = 114;

	/**
	 * Further message resource keys for the map symbol, link and submap operations that wlog
	 * records.
	 */
	private static final int ModifyMapSymbol = 1;
	private static final int ModifyMapLink =2;
	private static final int ModifyMap =3;
	private static final int AddMapSymbol =4;
	private static final int AddMapLink = 5;
	private static final int AddMap =6;
	private static final int DeleteMapSymbol =7;
	private static final int DeleteMapLink = 8;
	private static final int DeleteMap=9;
	private static final int MoveMapSymbol = 100;
	/**
	 * Client id that wlog records as the SYSTEM user, along with -999.
	 */
	private static final int SYSTEM_CLIENTID = -1;
	/**
	 * Table of icon mappings, with columns ENTITYTYPE, TYPENAME and ICONNAME.
	 */
	private static final String TABLE_ICON_MAP  = "iconmap";
	
	/**
	 * Sends a single-symbol event without a client id; used for the copies removed or relabelled
	 * along with an edited symbol.
	 */
	private void notify(UMapSymbol symbol, int eventType) {
		MapChangeEvent event = new MapChangeEvent();
		event.setTheMapObject(symbol);
		event.setEventType(eventType);
		sendNotification(event);
	}
	
	/**
	 * Describes a map change to be sent as a topology notification.
	 */
	private class MapChangeEvent implements java.io.Serializable {
		/**
		 * Symbol of an add, update or delete event; sendNotification attaches it to every
		 * non-move, non-view event.
		 */
		private UMapSymbol theMapObject;
		private int eventType;
		/**
		 * The moved symbols and old map names are created on first access, so a move event always
		 * has non-null vectors to add to.
		 */
		private Vector movedNewSymbols;
		private Vector oldMapNames; 
		private ViewData theView;
		
		/**
		 * Stays -1 unless set; sendNotification forwards it only for view events.
		 */
		private int clientId = -1;
		
		public int getClientId() {
			return clientId;
		}

		public void setClientId(int clientId) {
			this.clientId = clientId;
		}

		public ViewData getViewData() {
			return theView;
		}

		public void setViewData(ViewData theView) {
			this.theView = theView;
		}
		
		public Vector getMovedNewSymbols() {
			if (movedNewSymbols == null) {
				movedNewSymbols = new Vector();
			}
			return movedNewSymbols;
		}

		public UMapSymbol getTheMapObject() {
			return theMapObject;
		}

		public void setTheMapObject(UMapSymbol theMapObject) {
			this.theMapObject = theMapObject;
		}

		public Vector getOldMapNames() {
			if (oldMapNames == null) {
				oldMapNames = new Vector();
			}
			return oldMapNames;
		}

		public int getEventType() {
			return eventType;
		}

		public void setEventType(int eventType) {
			this.eventType = eventType;
		}

	}

	/**
	 * Deletes the symbols that the group's registered DeleteWholeGroupInf selects and continues
	 * past failures. The error vector holds pairs of a label followed by a message, for example
	 * [label, "not_support_whole_delete"] when no delete implementation exists for the group.
	 * Unlike deleteMapSymbol, nothing is notified per symbol: every removed submap, leaf, copy and
	 * link is gathered in deletedSymbols and sent once as event 312 with the client id.
	 */
	public Vector deleteWholeGroup(int clientId, USubMap group) throws Exception {
		Vector error = new Vector();
		DeleteWholeGroupInf deleteGroupImpl = GroupDeleteMgr.getInstance().getDeleteGroupImpl(
				group);
		if (deleteGroupImpl == null) {
			error.add(group.getLabel());
			error.add("not_support_whole_delete");
			return error;
		}
		List<UMapSymbol> needDeleteSymbols = deleteGroupImpl.getDeletedSymbols(group);
		Vector<UMapSymbol> deletedSymbols = new Vector<UMapSymbol>();
		UMapSymbol symbol = null;
		for (int i = 0; i < needDeleteSymbols.size(); i++) {
			symbol = needDeleteSymbols.get(i);
			String viewLabel = symbol.getViewname();
			ViewData view = null;
			try {
				view = getView(symbol.getViewname());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (view != null) {
				viewLabel = view.getUserLabel();
			}
			if (symbol instanceof USubMap) {
				USubMap submap = (USubMap) symbol;
				try {
					try {
						// The MO is deleted by symbol id, and a failure there is only printed, so
						// the map symbol is removed even when no MO exists.
						topo.deleteMO(submap.getSymbolId());
					} catch (Exception e) {
						e.printStackTrace();
					}
					jco.removeElement(submap.getSymbolId());
					deletedSymbols.add(submap);
					if (symbol.getObjId() != null
							&& symbol.getViewname().equalsIgnoreCase(
									"Root_Topo_View.netmap")) {
						Vector ret = getMapSymbolsByObjkey(symbol
								.getObjId());
						for (int j = 0; ret != null && j < ret.size(); j++) {
							UMapSymbol logicalSymbol = (UMapSymbol) ret.get(j);
							if (!logicalSymbol.getSymbolId()
									.equalsIgnoreCase(
											symbol
													.getSymbolId())) {
								jco
										.removeElement(logicalSymbol
												.getSymbolId());
								deletedSymbols.add( logicalSymbol);
							}
						}
					}
					wlog(clientId, submap.getLabel() + "@" + viewLabel,
							MessageResourceAPI.getString(DeleteMap), "", 3, true);
				} catch (Exception e) {
					error.add(submap.getLabel());
					error.add(e.getMessage());
					e.printStackTrace();
				}
			} else if (symbol instanceof UMapLeaf) {

				// Root-view leaves pass the same NEDeleteMgr type and NE checks as in
				// deleteMapSymbol. A refused leaf is skipped with an error pair, and the rest of
				// the group is still processed.
				if ("Root_Topo_View.netmap".equals(symbol.getViewname())) {
					String retStr = null;
					try {
						String objId = symbol.getObjId();
						String themotype = symbol.getObjType();
						if (themotype != null
								&& !NEDeleteMgr.getInstace().canBeDeleted(
										themotype)) {
							System.err
									.println("[deleteMapSymbolByUTMapAPI] This type ["
											+ themotype + "]can not be delete");
							error.add(symbol.getLabel());
							error.add(retStr);
							continue;
						}
						if (themotype != null && objId != null) {
							retStr = NEDeleteMgr.getInstace().canNEBeDeleted(
									objId, themotype);
							if (retStr != null) {
								System.err
										.println("[deleteMapSymbolByUTMapAPI] This NE ["
												+ objId
												+ "]can not be delete:type=["
												+ themotype
												+ "],retStr=["
												+ retStr + "]");
								error.add(symbol.getLabel());
								error.add(retStr);
								continue;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						error.add(symbol.getLabel());
						error.add(e.getMessage());
						continue;
					}
				}
				try {
					topo.deleteMO(symbol.getSymbolId());
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				try {
					jco.removeElement(symbol.getSymbolId());
					deletedSymbols.add( symbol);

					if (symbol.getViewname().equalsIgnoreCase("Root_Topo_View.netmap")) {
						Vector ret = getMapSymbolsByObjkey(symbol
								.getObjId());
						for (int j = 0; ret != null && j < ret.size(); j++) {
							UMapSymbol logicalSymbol = (UMapSymbol) ret.get(j);
							if (!logicalSymbol.getSymbolId()
									.equalsIgnoreCase(
											symbol
													.getSymbolId())) {
								jco
										.removeElement(logicalSymbol
												.getSymbolId());
								deletedSymbols.add( logicalSymbol);
							}
						}
					}

					// Root-view links that touch the leaf are removed with their link MOs and
					// logged, then added to deletedSymbols instead of getting their own 302 event.
					Vector links = getAllObjects(OBJCLASS_LINK);

					for (int j = 0; j < links.size(); j++) {
						UMapLink link = (UMapLink) links.elementAt(j);
						String symbolid = symbol.getSymbolId();
						if (symbolid.equals(link.getSrcNodeName())
								|| symbolid.equals(link.getDestNodeName())) {
							removeLinkMO(link);
							removeMapLink(link);
							wlog(
									clientId,
									link.getLabel(),
									MessageResourceAPI.getString(DeleteMapLink),"",4, true);
							deletedSymbols.add( link);
						}
					}

					wlog(
							clientId,
							symbol.getLabel(),
							MessageResourceAPI.getString(Log4DeleteNE),"", 4, true, symbol.getObjId());

				} catch (Exception e) {
					e.printStackTrace();
					error.add(symbol.getLabel());
					error.add(e.getMessage());
				}
			} else {
				System.err.println("not support type:"
						+ symbol.getClass().getName());
			}
		}
		
		UNotificationEvent event = new UNotificationEvent( 312, deletedSymbols);
		event.setSubmitClientID(clientId);
		notificationServer.addNotification(event);
		
		return error;
	}
}
