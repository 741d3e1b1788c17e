/*
 * Supplies network-element data to the security module: the installed NE types, trees of topology
 * maps and managed objects for privilege editing, single MO lookups, and the set of map ids a user
 * may see. getSelectedGroups loads every map and leaf once, indexes them by parent, and then walks
 * up and down from the user's domain groups and MO names. getMOTree(String, String, Vector,
 * boolean) resolves a root map, has getTopoTree replace the shared theTopoTreeNode, and
 * constructTopoTree adds sorted group nodes and then sorted leaf nodes under it, recursing into
 * each group and checking nodes found in selKeys. getMiniObjByMoKey, getManagedObject and
 * getAllMiniObjects wrap topology lookups and print, then swallow, any exception.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.common.topo.api.UMapAPIFactory;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.configfilereader.DVMInfo;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.securitydb.cache.DBCache;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.core.MiniObject;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;
import com.fenterix.nms.topodb.ULManagedObject;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

import sun.jdbc.rowset.CachedRowSet;

public class NMSLiteNESource implements NeSourceInterface, SMConstant{
	static ULogger logger =  ULoggerUtil.getLogger("SecurityManager");
	/**
	 * Created lazily by getInstance; the public constructor still allows other instances to be
	 * made.
	 */
	private static NMSLiteNESource _instance = null;
	/**
	 * Replaced by a fresh node on every getTopoTree call, and the node is handed back to the
	 * caller; getTopoTree is synchronized, so two builds cannot swap this field under each other.
	 */
	private CheckTreeNode theTopoTreeNode = new CheckTreeNode();
	/**
	 * Orders both the sub-maps and the leaves in constructTopoTree.
	 */
	private MyComparator comp = new MyComparator(); //this class is for sorting
	/**
	 * constructor method
	 */
	public NMSLiteNESource() {

	}


	/**
	 * Creates the cached instance on the first call; later calls return that same object.
	 */
	public static NMSLiteNESource getInstance() {
		if (_instance != null) {
			return _instance;
		}
		_instance = new NMSLiteNESource();
		return _instance;
	}
	public String getSystemID() {
		return new String("Lite");
	}
	/**
	 * Builds the set of map symbol ids visible to userName, stored as id to id. Ids come from
	 * three sources: each group symbol of the user's domains with all its ancestors and
	 * descendants, the parent map of each MO name listed for the user with that map's ancestors,
	 * and the fixed root map. Example: a domain grants B (parent A, child C), and the user's MO m
	 * sits on map D under A; the result is {A, B, C, D, Root_Topo_View.netmap}.
	 */
	public Map<String ,String> getSelectedGroups(String userName) throws RemoteException, SQLException{

		//get map id by domain name and user and privilege
		Map<String ,String> map = new HashMap<String ,String >();
		//first get all Map and Leaf

		List lstMap = UMapAPIFactory.getAPI().getAllObjects(1);
		// The list from getAllObjects(1) is walked below as map symbols and this one as leaves; an
		// element of another type would fail the casts.
		List lstLeaf = UMapAPIFactory.getAPI().getAllObjects(2);
		//generate a map <Id,<lstMap>>
		//find out all parent node,add to a list
		Map<String,List<UMapSymbol>> mapMap = new Hashtable<String,List<UMapSymbol>>();
		// mapMapParent maps a child symbol id to its parent id, and mapMap maps a parent id to its
		// child symbols; symbols with a null parent appear in neither.
		Hashtable mapMapParent= new Hashtable();
		for(int i=0;i<lstMap.size();i++){
			UMapSymbol symbol = (UMapSymbol)lstMap.get(i);
			String parentid = symbol.getParentSymbolId();
			if(parentid!=null){
				mapMapParent.put(symbol.getSymbolId(),symbol.getParentSymbolId());
				List<UMapSymbol> lst  = mapMap.get(parentid);
				if(lst==null){
					lst  = new ArrayList<UMapSymbol>();
					mapMap.put(parentid,lst);
				}
				lst.add(symbol);
			}
		}


		// mapLeafParent maps a leaf's object id (the MO name) to its parent map id, and the MO
		// loop below uses it to find the map holding each MO.
		Hashtable htLeaf = new Hashtable();
		Hashtable mapLeafParent = new Hashtable();
		for(int i=0;i<lstLeaf.size();i++){
			UMapLeaf symbol = (UMapLeaf)lstLeaf.get(i);
			String parentid = symbol.getParentSymbolId();
			mapLeafParent.put(symbol.getObjId(),parentid);
			List<UMapLeaf> lst  = (List<UMapLeaf>)htLeaf.get(parentid);
			if(lst==null){
				lst  = new ArrayList<UMapLeaf>();
				htLeaf.put(parentid,lst);
			}
			lst.add(symbol);
		}



		//get groupMapId by domain
		int[] DomainId = SMCache.getInstance().getDomainIDs(userName);
		List lstGroupSymbolId = DBCache.getGroupSymbolId(DomainId);
		//find out the highest branch for merge
		//find all child node,add to a list

		for(int i=0;i<lstGroupSymbolId.size();i++){
			// A group already in the map skips the upward walk, because its ancestors were added
			// when it was first put; the downward walk still runs every time.
			String symbolid = (String)lstGroupSymbolId.get(i);
			if(map.get(symbolid)==null){
				map.put(symbolid,symbolid);
				upMerger(map,symbolid,mapMapParent);
			}
			downMerger(map,symbolid,mapMap);
		}

		//merge up from leaf

		List lstMOName  = SMCache.getInstance().getMONameList(userName);
		// An MO name with no leaf entry is skipped, and a parent map that is already present is
		// not walked again.
		for(int i=0;i<lstMOName.size();i++){
			String moname = (String) lstMOName.get(i);
			String parentid =(String) mapLeafParent.get(moname);
			if(parentid!=null&&map.get(parentid)==null){
				map.put(parentid,parentid);
				upMerger(map,parentid,mapMapParent);
			}

		}

		//always include the root map
		map.put("Root_Topo_View.netmap", "Root_Topo_View.netmap");
		return map;
	}

	/**
	 * add all ancestor maps of the symbol to the map
	 * @param map
	 * @param symbolid
	 * @param mapMapParent
	 */


	private void upMerger(Map<String,String> map,String symbolid,Map<String,String> mapMapParent ){
		// Follows mapMapParent upward by recursion and adds each ancestor. It stops at a symbol
		// with no parent entry, or at the first ancestor already in the map, whose own ancestors
		// are already there. The symbol itself is not added here; callers put it first.
		String parentid = mapMapParent.get(symbolid);
		if(parentid!=null&&map.get(parentid)==null){
			map.put(parentid,parentid);
			upMerger(map,parentid,mapMapParent);
		}

	}

	//add all descendant maps of the symbol to the map
	private void downMerger(Map<String,String> map,String symbolid,Map<String,List<UMapSymbol>> mapMap ){
		// Adds descendants depth-first. Unlike upMerger, it recurses into children that are
		// already present, so the whole subtree is visited on every call; a symbol with no child
		// list returns at once.
		List<UMapSymbol> lstChild = mapMap.get(symbolid);
		if(lstChild==null)
		{
			return;
		}
		else
		{
			for(int i=0;i<lstChild.size();i++){
				UMapSymbol symbol = lstChild.get(i);
				if(map.get(symbol.getSymbolId())==null)
				{
					map.put(symbol.getSymbolId(),symbol.getSymbolId());
				}
				downMerger(map,symbol.getSymbolId(),mapMap);

			}
		}



	}
	/**
	 * get the selected ne type
	 */
	public Vector getNETypes() {
		// Each entry is the type, a carriage return, then the label. The label is the Chinese one
		// when the server language is zh and the English one otherwise, and it falls back to the
		// type when null or empty. getMOTree(String) splits on that carriage return. A null DVM
		// list gives an empty Vector.
		List dvms = LiteReleaseInfoReader.getAllInstalledDVMInfoList();
		Vector vNeType = new Vector();
		if(dvms != null)
		{
			int length = dvms.size();
			for(int j = 0; j < length; j++){
				DVMInfo info = (DVMInfo)dvms.get(j);
				String sType = info.getSupportNEType();
				String sLabel = "";
				if("zh".equalsIgnoreCase(LiteReleaseInfoReader.getServerLanguage())){
					sLabel = info.getCnDisplayLabel();
				}else{
					sLabel = info.getEnDisplayLabel();
				}
				if(sLabel == null || sLabel.equals("")){
					sLabel = sType;
				}
				vNeType.add(sType + "\r" + sLabel);
			}
		}
		return vNeType;
	}

	/**
	 * Returns null for every neType.
	 */
	public Vector getNENameList(String neType) {
		return null;
	}
	/**
	 * used for privilege edit ui to get the MO tree,
	 *
	 *                then the tree node can be selected
	 */

	public CheckTreeNode getMOTree(String parentKey, String type, Vector selKeys, boolean showLeaf) {
		// Returns a checkable tree rooted at parentKey's map; type filters which leaves appear,
		// and selKeys decides which nodes start checked.
		logger.debug("Get MO tree function! Mo type is : "+type +",parent key is :"+parentKey);
		long start = System.currentTimeMillis();
		UMapSymbol rootMap = null;
		// A null parentKey starts from the topology root map; otherwise parentKey is looked up as
		// a map symbol id.
		if(parentKey == null)
		{
			try
			{
				rootMap = UMapAPIFactory.getAPI().getMapRootNode();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
			logger.debug("Get the rootmap from UMapAPIFactory.getAPI().getMapRootNode(): "+rootMap);
		}
		else
		{
			rootMap = getUMapSymbol(parentKey);
			logger.debug("Get the rootmap from parentKey : "+parentKey+","+rootMap);
		}

		// From here on, parentKey is the id of the symbol actually resolved.
		parentKey =rootMap.getSymbolId();

		// The returned node is the shared theTopoTreeNode; its properties, label and MiniObject
		// are overwritten so that it shows as the group node for rootMap, with the NE type given
		// as the text "null".
		CheckTreeNode rootNode = this.getTopoTree(parentKey, type, selKeys, showLeaf);
		Properties propGroup = new Properties();// group node
		propGroup.setProperty("name", parentKey);
		propGroup.setProperty("displayName", rootMap.getLabel());
		propGroup.setProperty("type", "group");
		rootNode.prop = propGroup;
		rootNode.displayName = rootMap.getLabel();
		rootNode.setTreeNodeType("group");
		MiniObject rootMo = new MiniObject(rootMap.getSymbolId(), rootMap.getLabel(), "null", true, false);
		rootNode.setUserObject(rootMo);

		// Swing's discontiguous mode allows any set of paths to be selected at once.
		rootNode.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		logger.info("Get MO tree finished! Total cost time is :" + (System.currentTimeMillis() - start));
		return rootNode;

	}

	/**
	 * Returns null when the remote call throws.
	 */
	private UMapSymbol getUMapSymbol(String symbolId)
	{

		UMapSymbol theUMapSymbol = null;

		try
		{
			theUMapSymbol = UMapAPIFactory.getAPI().getObject(symbolId);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}

		return theUMapSymbol;
	}

	//build a new topology tree under the given symbol for each call

	private synchronized CheckTreeNode getTopoTree(String symbolId, String type, Vector selKeys, boolean showLeaf){
		// Each call assigns a new node, so a tree returned to an earlier caller is not touched by
		// this build.
		theTopoTreeNode = new CheckTreeNode();
		theTopoTreeNode.removeAllChildren();
		constructTopoTree(theTopoTreeNode, symbolId, type, selKeys, showLeaf);
		return theTopoTreeNode;
	}

	//constructs the subtree under the given map symbol
	//and also sets the selection state of the nodes
	protected void constructTopoTree(CheckTreeNode parent, String symbol, String type, Vector selKeys, boolean showLeaf)
	{

		// Recurses once per sub-map, so the depth follows the map nesting; selKeys are matched
		// against symbol ids for groups and against MO keys for leaves.
		try{
			// The symbols returned for this map are split into sub-maps and leaves; anything of
			// another type is dropped.
			Vector vMapSymbols = UMapAPIFactory.getAPI().getMapTree(symbol);//get mapTree form topoDB
			if(vMapSymbols == null)
				return;

			List lstMap = new ArrayList();
			List lstLeaf = new ArrayList();
			for(int i=0;i<vMapSymbols.size();i++){
				UMapSymbol map = (UMapSymbol)vMapSymbols.get(i);
				if (map instanceof USubMap){
					lstMap.add(map);
				}	
				if (map instanceof UMapLeaf){
					lstLeaf.add(map);
				}

			}
			Object[] arrMap = lstMap.toArray();
			// Sorting by toString ignoring case, with all sub-maps added first, puts groups ahead
			// of MOs under each parent.
			Arrays.sort(arrMap, comp);

			for(int i=0;i<arrMap.length;i++){
				UMapSymbol map = (UMapSymbol)arrMap[i];
				if (map != null)
				{
					CheckTreeNode groupChild;
					String key = map.getSymbolId();
					String displayName = map.getLabel();
					String neType = null;
					boolean isGroup = true;
					boolean isContainer = false;
					MiniObject miniMo = new MiniObject(key, displayName, neType, isGroup, isContainer);

					Properties propGroup = new Properties();
					propGroup.setProperty("name", key);
					propGroup.setProperty("displayName", displayName);
					propGroup.setProperty("type", "group");
					groupChild = new CheckTreeNode(propGroup);
					groupChild.setSelected(false);
					groupChild.setTreeNodeType("group");
					groupChild.setUserObject(miniMo);
					// When showLeaf is true, the recursive call below overwrites this state with
					// whether all of the group's children are checked.
					if (selKeys != null && selKeys.contains(key))
					{
						groupChild.setSelected(true);
					}
					logger.debug("constructTopoTree --Insert new Group  :" + miniMo.getDisplayName());
					parent.insert(groupChild, parent.getChildCount());
					//recursion
					constructTopoTree(groupChild, map.getSymbolId(), type, selKeys,showLeaf);
				}

			}
			Object[] arrLeaf = lstLeaf.toArray();
			Arrays.sort(arrLeaf, comp);

			for(int i=0;i<arrLeaf.length;i++){
				UMapSymbol map = (UMapSymbol)arrLeaf[i];
				// Leaves are added only when showLeaf is true; a leaf whose MO lookup throws or
				// returns null is left out.
				if (map != null && showLeaf==true)
				{//leaf
					ULManagedObject mo = null;
					String moname = map.getObjId(); 
					try
					{
						mo = UTopoAPI.getAPI().getByName(moname);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

					if(mo != null){
						if(mo != null){
							CheckTreeNode moChild;
							// The node's key comes from the MO, and its label comes from the map
							// leaf.
							String neType = mo.getType();
							String key = mo.getKey();	
							String displayName = map.getLabel();
							boolean isGroup = false;
							boolean isContainer = mo.getIsContainer();
							logger.debug("&&&&&& The mo type:"+neType+",key:"+key+","+"displayname:"+displayName);
							//add node to Tree
							if (type == null || type.equalsIgnoreCase(neType))
							{
								// Reached only when type is null or equals the MO type ignoring
								// case, so a type filter drops leaves that don't match but keeps
								// every group.
								MiniObject miniMo = new MiniObject(key, displayName, neType, isGroup, isContainer);
								Properties propChild = new Properties();// child node
								propChild.setProperty("name", key);
								propChild.setProperty("displayName", displayName);
								propChild.setProperty("type", "leaf");
								moChild = new CheckTreeNode(propChild);
								moChild.setTreeNodeType("leaf");
								moChild.setUserObj(miniMo);
								// CSCNODE, RPC and ELU MOs are marked as containers and get the
								// names of the managedObject rows whose parentkey is this MO's
								// key. A query error is logged, and like an empty result it leaves
								// the child keys unset.
								if (neType.equalsIgnoreCase("CSCNODE") ||
										neType.equalsIgnoreCase("RPC") || neType.equalsIgnoreCase("ELU"))
								{
									miniMo.setContainerType(true);
									// quotes are doubled so the key stays a literal
									String sTmp = "select name from managedObject where parentkey='" + String.valueOf((Object) key).replace("'", "''") + "'";
									Vector childenKeys = new Vector();
									try
									{
										CachedRowSet crs1 = null;
										crs1 = PooledRelationalAPI.executeQuery(sTmp);
										while(crs1.next())
										{
											String childName = crs1.getString(1);
											logger.debug("child name is :"+childName);
											childenKeys.addElement(childName);
										}
									}
									catch(Exception ex)
									{
										ex.printStackTrace();
										logger.error("Inquire child mo error:"+ex.toString());
									}
									if(childenKeys != null && childenKeys.size() > 0)
									{
										miniMo.setChildrenKeys(childenKeys);
									}

								}
								if (selKeys != null && selKeys.contains(key))
								{
									moChild.setSelected(true);
								}else
								{
									moChild.setSelected(false);
								}

								logger.debug("constructTopoTree --Insert new MO :" + miniMo.getDisplayName());
								parent.insert(moChild, parent.getChildCount());
							}

						}
					}
				}	
			}
			// With leaves shown, a parent is checked only if it has children and every one of them
			// is checked: children [checked, unchecked] give false, and no children also gives
			// false. This runs after the recursive calls return, so lower groups are settled
			// first.
			if(showLeaf==true )
			{
				int chilen = parent.getChildCount();
				boolean allsel = true;
				if(chilen>0)
				{ for(int i=0; i<chilen; i++)
					{
					CheckTreeNode achild = (CheckTreeNode)parent.getChildAt(i);
					if(!achild.isSelected())
					{
						allsel = false;
						break;
					}
					}
				}	
				else
				{
					allsel = false;
				}
				parent.setSelected4Self(allsel);	
			}



		}
		catch (RemoteException e)
		{
			// A remote failure ends only this level, since each recursive call catches its own;
			// nodes already inserted stay in the tree.
			e.printStackTrace();
		}
	}


	/*
	 * used for privilege management to get the Leaf tree,
	 * then the tree node can be selected
	 * Builds a default mutable tree node of all managed elements, grouped by type;
	 * only MO is leaf
	 */


	public DefaultMutableTreeNode getMOTree(String motype){
		logger.debug("Get MO tree function! Mo type is : "+motype );
		long start = System.currentTimeMillis();
		// motype is only logged, and the tree covers every installed NE type. Each type is the
		// text before the carriage return in a getNETypes entry, and an empty list returns null.
		Vector allType = getNETypes();
		if(allType == null || allType.size() == 0)
			return null;
		
		Vector v = new Vector();
		for(int i = 0; i < allType.size(); i++){
			StringTokenizer st = new StringTokenizer((String)allType.get(i),"\r"); 
			v.add(st.nextToken());
		}
		allType = v;
		List MEs;
		try {
			MEs = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMEListByMETypes(new ArrayList(allType));
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
		// Keys are upper-cased types, so "ne" and "NE" share one branch, labelled with the first
		// spelling seen; MOs keep list order within each branch.
		Hashtable typeTable = new Hashtable();
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("All Managed Objects");//need set name to localizable in the future
		for(int i = 0 ; i < MEs.size(); i++){
			ManagedElement me = (ManagedElement)MEs.get(i);
			MiniObject mo = new MiniObject();
			mo.setKey(me.getMOName());
			mo.setNEType(me.getType());
			mo.setDisplayName(me.getUserLabel());
			String type = mo.getNEType();
			if(typeTable.containsKey(type.toUpperCase()))
			{
				TreeNode parentNode = (TreeNode)typeTable.get(type.toUpperCase());
				DefaultMutableTreeNode child = new DefaultMutableTreeNode(mo);
				((DefaultMutableTreeNode)parentNode).insert(child, parentNode.getChildCount());
			}
			else
			{
				DefaultMutableTreeNode typeChild = new DefaultMutableTreeNode(type);
				DefaultMutableTreeNode child = new DefaultMutableTreeNode(mo);
				rootNode.insert(typeChild,rootNode.getChildCount());
				typeChild.insert(child,typeChild.getChildCount());
				typeTable.put(type.toUpperCase(), 
						typeChild);
			}
		}
		// With no elements the result is null rather than an empty root.
		if(rootNode.getChildCount() == 0)
		{
			rootNode = null;
		}

		logger.info("Get MO tree finished! Total cost time is :" + (System.currentTimeMillis() - start));
		return rootNode;
	}

	/**
	 * A known MO takes its label, type and flags from the topology record. An unknown key gets a
	 * non-group, non-container object whose label is the key itself. If the lookup throws, null is
	 * returned.
	 */
	public MiniObject getMiniObjByMoKey(String key)
	{
		MiniObject miniMo = null;

		try{
			ULManagedObject mo = UTopoAPI.getAPI().getByName(key);
			if(mo != null)
				miniMo	= new MiniObject(key, mo.getDisplayName(), mo.getType(), mo.getIsGroup(), mo.getIsContainer());
			else{
				miniMo	= new MiniObject(key, key, "OMC-O MO",false, false);
			}
		}
		catch(Exception e1){
			e1.printStackTrace();
		} 

		return miniMo;
	}
	/**
	 * Returns null when the lookup throws.
	 */
	public Object getManagedObject(String key){
		Object mo = null;
		try {
			mo = UTopoAPI.getAPI().getByName(key);
		}
		catch(Exception e1){
			e1.printStackTrace();
			logger.error("Get MO error: "+e1.toString());
		}    	
		return mo;    	
	}
	/**
	 * Converts each managed element with a non-null MO name. isGroup and isContainer are true only
	 * when the property text equals "true" ignoring case, so a missing property gives false. A
	 * failure partway returns the objects converted so far.
	 */
	public List getAllMiniObjects(){
		List ret = new ArrayList();
		try{
			List mes = APIUtil.getTopoAPI().getAllMEList();
			for(int i = 0; i < mes.size();i++){
				ManagedElement me = (ManagedElement)mes.get(i);
				if(me.getMOName() != null){
					boolean isGroup = "true".equalsIgnoreCase(me.getProperty("isGroup") );
					boolean isContainer = "true".equalsIgnoreCase(me.getProperty("isContainer"));

					MiniObject mo = new MiniObject(me.getMOName(),me.getUserLabel(),
							me.getType(),isGroup,isContainer);
					ret.add(mo);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}



	//compares objects by their string form, ignoring case
	class MyComparator implements Comparator{


		/**
		 * Compares the toString forms, so "abc" sorts before "ABD".
		 */
		public int compare( Object o1, Object o2) {

			return o1.toString().compareToIgnoreCase(o2.toString());

		}

	}
}
