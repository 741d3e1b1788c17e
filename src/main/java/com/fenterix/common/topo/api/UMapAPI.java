package com.fenterix.common.topo.api;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.common.topo.model.IconMapping;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.UMapTree;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.nms.lite.momodel.LinkMO;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

/**
 * Remote map interface, so every call can fail with RemoteException. Editing calls take the client
 * id that map edit locks are kept under.
 */
public interface UMapAPI extends Remote
{

	final static String API_NAME = "umapapi";
	
	// OBJClassType
	final static int OBJCLASS_MAP 		= 1;
	/**
	 * The OBJCLASS values go in the objClass argument of getObject and getAllObjects, where they
	 * select which kind of symbol is returned.
	 */
	final static int OBJCLASS_SYMBOL 	= 2;
	final static int OBJCLASS_LINK 		= 3;
	
	
	
	boolean setMaintenanceStatus(int clientId, ManagedElement me) throws RemoteException;

	
	/**
	 * Only checks and takes no lock. In UMapAPICommonImpl it is true when the map is unlocked or
	 * already locked by this client, so a later lockMapEdit can still fail if another client locks
	 * the map first.
	 */
	boolean canEditMap(int clientId, String mapId) throws RemoteException;
	
	/**
	 * In UMapAPICommonImpl this removes every entry the client holds for the map and always
	 * returns true, even when nothing was locked. A null mapId removes all of that client's
	 * entries.
	 */
	boolean releaseMapEdit(int clientId, String mapId) throws RemoteException;
	
	/**
	 *Get the locker name if the map has been locked by some one,
	 *otherwise will return null
	 */
	String getLockUserName(String mapId) throws RemoteException;
	
	/**
	 * This method gets the root map.
	 * @return			The root symbol of the map
	 */
	USubMap getMapRootNode() throws RemoteException;
	
	/**
	 * This method gets the ID of root map.
	 * @return the id of root map
	 */
	String getUserRootMap(String userName) throws RemoteException;
	
	/**
	 * This method gets a map(including its sub maps) by the parent map id.
	 * @param mapName	The parent map id
	 * @return			The root symbol of the map
	 */
	Vector getMapTree(String mapName) throws RemoteException;
	

	

	String		ROOT_TOPO_VIEW_NAME			= "Root_Topo_View.netmap";
	String		ROOT_LOGIC_VIEW_NAME		= "root.netmap";
	/**
	 * The same string as ROOT_TOPO_VIEW_NAME, so changing one changes the other. UMapAPICommonImpl
	 * starts its object-to-map search from this name.
	 */
	String		PHYSICAL_VIEW_NAME		= ROOT_TOPO_VIEW_NAME;
	

	/**
	 * 
	 * @param physicalOrLogical
	 * @throws RemoteException
	 * true--physical
	 * false--logical
	 */
	public void setPhysicalOrLogical(boolean physicalOrLogical) throws RemoteException;
	

	/**
	 * This method gets a map(including its sub maps) by the parent map id and the user name.
	 * @param mapName	The parent map id
	 * @param userName	The user name
	 * @return			The root symbol of the map after filtered by user's privilege
	 */
	Vector getMapTree(String mapName, String userName) throws RemoteException;
	
	/**
	 * This method gets a map(including its sub maps) by the parent map id.
	 * @param mapName	The parent map id
	 * @return			The map tree
	 */
	UMapTree getFullMapTree(String mapName) throws RemoteException;
	

	/**
	 * This method gets a map(including its sub maps) by the parent map id and the user name.
	 * @param mapName	The parent map id
	 * @param userName	The user name
	 * @return			The map tree after filtered by user's privilege
	 */
	UMapTree getFullMapTree(String mapName, String userName) throws RemoteException;
	
	
	Vector getMapNames() throws RemoteException;
	
	/**
	 * This method gets a map's parent map name.
	 * @param mapName The map name
	 * @return The map's parent map name
	 */
	String getParentMapName(String mapName) throws RemoteException;
	
	/**
	 * This method gets the name of the map containing a symbol.
	 * @param symbolId
	 * @return
	 * @throws RemoteException
	 */
	String getSymbolParentMapName(String symbolId) throws RemoteException;
	
	/**
	 * This method gets objects by class name and filter.
	 * @param objClass The class name of the objects
	 * @param filter The properties for the objects
	 * @return The objects whose class name equals to objClass and property equals to the input properties
	 */
	Vector getObjects(String objClass, Properties filter) throws RemoteException;
	
	/**
	 * This method gets a map(link) symbol by object full name.
	 * @param objId 	the id of the object
	 * @return			The symbol represents the object
	 */
	UMapSymbol getObject(String objId) throws RemoteException;
	
	/**
	 * This method gets a map(link) symbol by object full name.
	 * @param objId 	the id of the object
	 * @return			The symbol represents the object
	 */
	UMapSymbol getObject(String objId, int objClass) throws RemoteException;
	

	/**
	 * Like the overload below, but not limited to one parent map. objClass takes an OBJCLASS
	 * value.
	 */
	public Vector getAllObjects(int objClass) throws RemoteException;
	
	
	/**
	 * This method gets all symbols in the map.
	 * @param objClass 		The class of objects which should be returned
	 * @param parentMapName	The map where to find symbols
	 * @return				The symbols in the map
	 */
	Vector getAllObjects(int objClass, String parentMapName) throws RemoteException;
	
	
	/**
	 * Name-only counterpart of getAllObjects(int). objClass takes an OBJCLASS value.
	 */
	Vector getAllObjectNames(int objClass) throws RemoteException;
	
	
	/**
	 * This method gets a map symbol.
	 * @param mapName 		The map to search in
	 * @param symbolId 		The searching symbol ID
	 * @return				The symbol 
	 */
	 UMapSymbol getMapSymbol(String mapName, String symbolId) throws RemoteException;
	 
	 /**
	 * This method gets a map tree from serverside
	 * @param mapName	The parent map id
	 * @return			The root symbol of the map
	 */
	 USubMap getSubMap(String mapName) throws RemoteException;

	 
	 

	/**
	 * This method adds a map symbol.
	 * @param clientId	The edit client's id
	 * @param symbol	The symbol to be added
	 * @return 			If successful, 0 will be returned, otherwise a value which is less than 0 will be returned
	 */
	int addMapSymbol(int clientId, UMapSymbol symbol) throws RemoteException;

	/**
	 * This method modifies a map symbol.
	 * @param clientId	The edit client's id
	 * @param symbol 	The new symbol
	 * @return 			If successful, 0 will be returned, otherwise a value which is less than 0 will be returned
	 */
	int modifyMapSymbol(int clientId, UMapSymbol symbol) throws RemoteException;
	
	/**
	 * This method marks a group place and move symbol 
	 * @param clientId	The edit client's id
	 * @param submapInfo 	The group to be moved
	 * @return 			If successful, "" will be returned, otherwise a error message will be returned.
	 */
	String moveGroup(int clientId, USubMap submapInfo) throws RemoteException;
	
	/**
	 * This method delete a map symbol.
	 * @param clientId	The edit client's id
	 * @param symbol 	The symbol to be deleted
	 * @return 			If successful, 0 will be returned. 
	 * 					If the symbol is unknown, -98 will be returned.
	 */
	int deleteMapSymbol(int clientId, UMapSymbol symbol) throws Exception;
		
	/**
	 * This method delete a map symbol.
	 * @param clientId	The edit client's id
	 * @param symbol 	The symbol to be deleted
	 * @param parentMapId 	The ID of the map containing the symbol
	 * @return 			If successful, 0 will be returned. 
	 * 					If the symbol is unknown, -98 will be returned.
	 */
	int deleteMapSymbol(int clientId, UMapSymbol symbol,String parentMapId) throws Exception;
	
	/**
	 * This method checks whether a map symbol can be deleted.
	 * @param clientId	The edit client's id
	 * @param symbol 	The symbol to be checked
	 */
	int canDeleteMapSymbol(int clientId, UMapSymbol symbol) throws Exception;
		
	// NE access method
	 
	 /**
	 * create a ManagedElement
	 * @param clientId	The edit client's id
	 * @param me The ManagedElement of the USE symbol
	 * @param symbol 	The symbol of the ME
	 */
	
	Vector createNE(int clientId, ManagedElement me,UMapLeaf symbol) throws RemoteException;
	
	/**
	 * Unlike the symbol edit methods, the NE methods report results as a String or a Vector rather
	 * than as an int code from UMapEditErrorCode.
	 */
	String modifyNE(int clientId, ManagedElement me,UMapLeaf symbol,boolean setSymbolLabel) throws RemoteException;
	
	Vector importNode(int clientId, ManagedElement me,UMapLeaf symbol)	throws RemoteException;
	
	String preHook(int clientId, ManagedElement me, ManagedElement neDB) throws RemoteException;

    /**
     * 
     * This method moves ME leaf or submap to specified group
     * @param clientId	The edit client's id
     * @param SrcObjv   The ME and Group symbols vector need to  be moved
     * @param DestObjv  Groups vector that nms is going to place ME specified group.
     * @return        If successful,vRetObjv  which is a Vector contain moved Leaf symbols.
     * @throws RemoteException
     */
	Vector moveNEToGroup(int clientId, Vector SrcObjv, Vector DestObjv) throws RemoteException;
	
	/**
	 * Add the picture to the server
	 * @param vec the pictures
	 */
	Vector addPictures(int clientId, String mapName, Vector vec) throws RemoteException;
	
	/**
	 * Delete the picture from the server
	 * @param vec the pictures
	 */
	Vector removePictures(int clientId, String mapName, Vector vec) throws RemoteException;
	
	
	/**
	 * Get the pictures from the server
	 */
	String[] getPictures(String mapName, String[] picturePath) throws RemoteException;

	/**
	 * Set the icon mapping on the server
	 */
	String setIconMapping(int clientId, IconMapping iconMap) throws RemoteException;
	
	
	Vector getIconMappings() throws RemoteException;
	

	Vector getAllSymbols(String mapName, String user) throws RemoteException;
	
	//return a vector contains leaf node whose objkey is equals to the input
	Vector getMapSymbolsByObjkey(String objKey) throws RemoteException;
	

	/**
	 * This method adds an USE Link
	 * @param link	The MO::Link which will be added
	 * @param srcSymbolId	The ID of the source MOSymbol of the MO:ME relating to the link
	 * @param destSymbolId	The ID of the destination MOSymbol of the MO:ME relating to the link
	 */
	void addLink(LinkMO link, String srcSymbolId, String destSymbolId) throws RemoteException;
	
	void addLink(LinkMO link, String srcSymbolId, String destSymbolId, int linkType) throws RemoteException;

	/**
	 * This method removes an USE Link by LinkId
	 * @param linkId	Link id
	 */
	void removeLink(String linkId) throws RemoteException;

	
	/**
	 * This method gets icon mappings for the inms legend tree control.
	 * @return The vector saves the icon mappings
	 */
	Vector getLegendIconMapping() throws RemoteException;
	
	
	Vector getGroupOfUser(String user) throws RemoteException;
	
	
	/**
	 * Declares Exception, as the deleteMapSymbol methods do, so callers must catch more than
	 * RemoteException.
	 */
	Vector deleteWholeGroup(int clientId, USubMap symbol) throws Exception;

	
	
	/**
	 * Plain string constants. Compare them with equals, not ==.
	 */
	final static String EXPAND_IN_NEWFRAME		= "Expand_In_NewFrame";
	final static String EXPAND_IN_THISFRAME		= "Expand_In_ThisFrame";

	
	/**
	  * Description: lock the map when the map becomes editing state
	  * @Parameters: mapId, 
	  * @Return:		boolean
	  *				false    if lock this map failed
	  *				true     if lock this map succeeded
	*/
	public boolean lockMapEdit(int clientID, String mapId) throws RemoteException;
	
	public Vector getLinksBySrcOrDestSymbolid(String symbolid) throws RemoteException;

	/**
	 * View edits return a String, while getView returns the ViewData itself. A view is addressed
	 * by its name in deleteView and getView.
	 */
	String createView(int clientId,
					  ViewData viewData) throws RemoteException;
	
	String deleteView(int clientId,
					  String viewName) throws RemoteException;
	
	String modifyView(int clientId,
		  			  ViewData viewData) throws RemoteException;
	
	ViewData getView(String viewName) throws RemoteException;
	
	ViewData[] getViewArray(String UserName) throws RemoteException;
	
	
	
	/*******Discovery API*********/

	/**
	 * 
	 * @return Vector of discovery policy names.
	 * @throws RemoteException
	 */
	Vector getListOfDiscoveryPolicy() throws RemoteException;
	
	/**
	 * Discovery policies are addressed by the names that getListOfDiscoveryPolicy returns.
	 */
	DiscoveryPolicy getDiscoveryPolicy(String dpName) throws RemoteException;
	
	String addDiscoveryPolicy(DiscoveryPolicy dp) throws RemoteException;
	
	String modifyDiscoveryPolicy(DiscoveryPolicy dp) throws RemoteException;
	
	String deleteDiscoveryPolicy(String dpName) throws RemoteException;
	
	/**
	 * Implementations must use these method names exactly as spelled here.
	 */
	String suspendDiscoveyPolicy(String dpName) throws RemoteException;
	
	String resumeDiscoveyPolicy(String dpName) throws RemoteException;
	
	/**
	 * 
	 * Search available node from network.
	 * 
	 * @throws RemoteException
	 */
	DiscoveryNode searchNode(DiscoveryNode dn) throws RemoteException;
	
	/**
	 * 
	 * Install node to a map.
	 * 
	 * @throws RemoteException
	 */
	String installNode(int clientId, String mapname, DiscoveryNode dn) throws RemoteException;
	
	void logForOpt(int clientId,
				   String nodeName,
				   String description,
				   String className,
				   int operationType,
				   boolean result) throws RemoteException;
}
