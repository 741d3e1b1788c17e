/*
 * Caches the inventory group tree, and the network elements under each group, for lookups by the
 * client. The constructor fetches all groups and walks them with loadMapSymbols to fill the group
 * maps. It then starts a thread that fetches groups with NEs for the current user and adds each
 * leaf through loadLeafSymbols, repeating the fetch until a pass throws nothing and then setting
 * obj. getInstance keeps an instance only once the group fetch has produced a root, and
 * isInitFinish tells callers whether the NE pass has completed.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.api.InventoryAPI;
import com.fenterix.common.inventory.model.IMapLeaf;
import com.fenterix.common.inventory.model.IMapSymbol;
import com.fenterix.common.inventory.model.ISubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.util.Hashtable;
import java.util.Vector;

public class InventoryRawDataSource
{

	/**
	 * Completion flag for the background NE load: null until a pass succeeds, then non-null; clear
	 * resets it.
	 */
	static Object obj = null;

	private InventoryRawDataSource()
	{
		// groupRoot is static, so each construction overwrites the root seen through every
		// instance.
		inventoryapi = InventoryDataSource.getInstance().getInventoryApi();
		try
		{
			groupRoot = inventoryapi.getInventoryManagerAPI().getAllGroups();

			// cache all groups under the root

			loadMapSymbols(groupRoot);

			// load the NEs in the background, retrying until it succeeds
			Thread t = new Thread()
			{
				public void run()
				{
					// An exception leaves obj null, so the loop fetches again.
					while (obj == null)
					{
						try
						{
							// The root is replaced by the tree that includes NEs, so getRootGroup
							// returns that tree once this succeeds.
							groupRoot = inventoryapi.getInventoryManagerAPI().getAllNEsAndGroups(Main.USER_NAME);
							loadLeafSymbols(groupRoot);
							obj = "";
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			};
			t.start();

		}
		catch (Exception e1)
		{
			// A failed group fetch leaves groupRoot null, which makes getInstance hand this object
			// out without caching it, so the next call builds afresh.
			groupRoot = null;
			e1.printStackTrace();
		}

	}

	/**
	 * Synchronized so that concurrent first calls do not each build and cache an instance.
	 */
	public static synchronized InventoryRawDataSource getInstance()
	{
		if (instance == null)
		{
			InventoryRawDataSource ds = new InventoryRawDataSource();
			if (groupRoot == null)
			{
				return ds;
			}
			instance = ds;
		}
		return instance;
	}

	public ISubMap getRootGroup()
	{
		return groupRoot;
	}

	private synchronized void addNEToCache(IMapLeaf ne)
	{
		// The parent is looked up by id among the groups cached by loadMapSymbols, so NE lists are
		// keyed by those group objects rather than by the groups in the NE tree. A leaf whose
		// parent id is not cached, such as one directly under the root, lands under the root key.
		ISubMap groupParent = (ISubMap) (htGroupNameToSubMap.get(ne.getParentMapID()));

		Vector<ManagedElement> v;
		if (htGroupToNEs.get(getKeyForGroup(groupParent)) == null)
		{
			v = new Vector<ManagedElement>();
		}
		else
		{
			v = (Vector) htGroupToNEs.get(getKeyForGroup(groupParent));
		}

		if (!v.contains(ne))
		{
			// Each leaf is stored as a new ManagedElement carrying only its label and object id.
			ManagedElement me = new ManagedElement();
			me.setUserLabel(ne.getLabel());
			me.setObjectInstance(ne.getObjId());
			v.addElement(me);
		}
		htGroupToNEs.put(getKeyForGroup(groupParent), v);
	}

	private synchronized void addGroupToCache(ISubMap groupThis)
	{
		// Groups whose parent id equals the root name, compared ignoring case, are also listed as
		// top-level groups.
		if (groupThis.getParentMapID().equalsIgnoreCase(INVENTORY_TREE_ROOT_NAME))
		{
			vRootToSubGroups.add(groupThis);
		}

		// The parent is resolved through htGroupNameToSubMap, which holds only groups already
		// added. loadMapSymbols adds each group before descending into it, so a parent is present
		// before its children; top-level groups resolve to null and use the root key.
		ISubMap groupParent = (ISubMap) (htGroupNameToSubMap.get(groupThis.getParentMapID()));

		Vector<ISubMap> v;
		if (htGroupToSubGroups.get(getKeyForGroup(groupParent)) == null)
		{
			v = new Vector<ISubMap>();
		}
		else
		{
			v = (Vector) htGroupToSubGroups.get(getKeyForGroup(groupParent));
		}

		if (!v.contains(groupThis))
		{
			v.addElement(groupThis);
		}
		htGroupToSubGroups.put(getKeyForGroup(groupParent), v);

		htGroupNameToSubMap.put(groupThis.getId(), groupThis);
		if (groupThis.getId() != null)
		{
			htGroupObjIdToSubMap.put(groupThis.getId(), groupThis);
		}
	}

	private void loadMapSymbols(ISubMap group)
	{
		try
		{
			// Reaching the root resets every cache and the NE count, so a reload from the root
			// starts clean; recursive calls on subgroups skip this.
			if (group.getId().equalsIgnoreCase(groupRoot.getId()))
			{
				htGroupToSubGroups = new Hashtable();
				vRootToSubGroups = new Vector();
				htGroupToNEs = new Hashtable();
				htGroupNameToSubMap = new Hashtable();

				htGroupObjIdToSubMap = new Hashtable();
				iTotalNECount = 0;
			}

			Vector vMapSymbols = group.getChildren();
			for (int i = 0; i < vMapSymbols.size(); i++) // loop through all
															// map symbols
			{
				IMapSymbol symbol = (IMapSymbol) vMapSymbols.elementAt(i);

				// Only subgroups are cached and descended into here; leaves are handled later by
				// loadLeafSymbols.
				if (symbol instanceof ISubMap)
				{
					addGroupToCache((ISubMap) symbol);
					loadMapSymbols((ISubMap) symbol);

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void loadLeafSymbols(ISubMap group)
	{

		try
		{
			Vector vMapSymbols = group.getChildren();
			for (int i = 0; i < vMapSymbols.size(); i++) // loop through all
															// map symbols
			{
				IMapSymbol symbol = (IMapSymbol) vMapSymbols.elementAt(i);

				if (symbol instanceof IMapLeaf)
				{
					addNEToCache((IMapLeaf) symbol);
					// Counts each leaf visited in this pass.
					iTotalNECount++;
				}
				if (symbol instanceof ISubMap)
				{
					loadLeafSymbols((ISubMap) symbol);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Collects depth-first: a group's direct subgroups first, then everything under each subgroup
	 * in turn, then the group's own NEs. For the root (null) with subgroup A holding NE x, and the
	 * root itself holding NE y, vReturn gets A, x, y.
	 */
	public void getAllUnderGroup(ISubMap group, Vector vReturn)
	{
		Vector v = getSubGroupsInGroup(group);
		if (v != null)
		{
			vReturn.addAll(v);
		}
		for (int i = 0; v != null && i < v.size(); i++)
		{
			ISubMap submap = (ISubMap) (v.elementAt(i));
			getAllUnderGroup(submap, vReturn);
		}
		v = getNEsInGroup(group);
		if (v != null)
		{
			vReturn.addAll(v);
		}

	}

	/**
	 * Adds only NEs, with children before the group's own NEs; for the same tree as above the
	 * result is x then y. A group without subgroups contributes just its own NEs.
	 */
	public void getAllNEsUnderGroup(ISubMap group, Vector vReturn)
	{
		Vector v = getSubGroupsInGroup(group);
		if (v == null)
		{
			v = getNEsInGroup(group);
			if (v != null)
			{
				vReturn.addAll(v);
			}

			return;
		}
		for (int i = 0; i < v.size(); i++)
		{
			ISubMap submap = (ISubMap) (v.elementAt(i));
			getAllNEsUnderGroup(submap, vReturn);
		}
		v = getNEsInGroup(group);
		if (v != null)
		{
			vReturn.addAll(v);
		}

	}

	public Vector getNEsInGroup(ISubMap group)
	{
		return (Vector) (htGroupToNEs.get(getKeyForGroup(group)));
	}

	/**
	 * Returns an empty vector rather than null when the group has no cached NEs.
	 */
	public Vector getNEsLabelInGroup(ISubMap group)
	{
		Vector vTmp = (Vector) (htGroupToNEs.get(getKeyForGroup(group)));
		Vector vRet = new Vector();
		if (vTmp == null)
		{
			return vRet;
		}
		for (int i = 0; i < vTmp.size(); i++)
		{
			String str = ((ManagedElement) (vTmp.get(i))).getUserLabel();
			vRet.add(str);
		}
		return vRet;
	}

	public ISubMap getParentGroup(ISubMap group)
	{
		// Top-level groups report null as their parent, which isChildOf treats as reaching the
		// top.
		if (INVENTORY_TREE_ROOT_NAME.equalsIgnoreCase(group.getParentMapID()))
			return null;

		return (ISubMap) (htGroupNameToSubMap.get(group.getParentMapID()));
	}

	public Vector getSubGroupsInGroup(ISubMap group)
	{
		return (Vector) (htGroupToSubGroups.get(getKeyForGroup(group)));
	}

	public Vector getSubGroupsInRoot(String symbolId)
	{
		if (symbolId.equalsIgnoreCase(INVENTORY_TREE_ROOT_NAME))
		{
			return vRootToSubGroups;
		}
		else
		{
			return null;
		}
	}

	public ISubMap getSubMapById(String id)
	{
		// The root id gives null, and an id not in the cache gives the shared INVALID_GROUP, so
		// callers can tell the two cases apart.
		if (isRoot(id))
		{
			return null;
		}

		ISubMap group = (ISubMap) (htGroupNameToSubMap.get(id));                if (group == null)        {                return INVALID_GROUP;        }

		return group;
	}

	public ISubMap getSymbolParentGroup(IMapSymbol symbol)
	{
		if (symbol instanceof ISubMap)
		{
			return getParentGroup((ISubMap) symbol);
		}
		return null;
	}

	public String getValideSubMapId(ISubMap group)
	{
		String strMapId;

		// null stands for the root, so it maps to the root id.
		if (group == null)
			strMapId = INVENTORY_TREE_ROOT_NAME;
		else
			strMapId = group.getId();

		return strMapId;
	}

	public String getValidGroupName(String str)
	{
		// Appends the suffix only when it is absent: Core becomes Core.netmap, while Core.netmap
		// is returned unchanged.
		if (str.indexOf(".netmap") < 0)
		{
			return str + ".netmap";
		}
		else
		{
			return str;
		}
	}

	/**
	 * For the specified group, get the NEs and group contained by the group.
	 * 
	 * @param group
	 * @return true for there are element(s) inside the group, while false for
	 *         no element is in the specified group.
	 */
	public boolean hasElementsInGroup(ISubMap group)
	{
		Vector vNEs = getNEsInGroup(group);
		Vector vGroups = getSubGroupsInGroup(group);
		return ((vNEs != null && vNEs.size() != 0) || (vGroups != null && vGroups.size() != 0));
	}

	public static boolean isChildOf(ISubMap groupThis, ISubMap groupParent)
	{
		// A null parent stands for the root, of which every group is a child. Otherwise ancestors
		// are walked by identity, starting from the parent of groupThis, until groupParent or the
		// top is reached, so a group is not reported as its own child.
		if (groupParent == null)
		{
			return true;
		}

		ISubMap groupCursor = getInstance().getParentGroup(groupThis);

		while (groupCursor != null && groupCursor != groupParent)
		{
			groupCursor = getInstance().getParentGroup(groupCursor);
		}

		if (groupCursor == groupParent)
			return true;
		else
			return false;
	}

	public boolean isCurrentTopRoot(IMapSymbol symbol)
	{
		if ((symbol != null) && (symbol instanceof ISubMap))
		{
			// Compared exactly here, unlike isRoot and getParentGroup, which ignore case.
			if (symbol.getId().equals(INVENTORY_TREE_ROOT_NAME))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}

	}

	public boolean isRoot(String id)
	{
		// Surrounding whitespace is trimmed before the case-insensitive comparison.
		return (id.trim().equalsIgnoreCase(INVENTORY_TREE_ROOT_NAME));
	}

	/**
	 * Groups are keyed by themselves; the root (null) is keyed by its name.
	 */
	private Object getKeyForGroup(IMapSymbol group)
	{
		// Hashtable rejects null keys, so the root is keyed by its name string.
		if (group == null)
		{
			return INVENTORY_TREE_ROOT_NAME;
		}
		else
			return group;
	}

	public static void clear()
	{
		// Resetting both lets the next getInstance rebuild the caches and restart the NE load.
		obj = null;
		InventoryRawDataSource.instance = null;
	}

	public static boolean isInitFinish()
	{
		return (obj != null);
	}

	private static InventoryRawDataSource instance = null;
	private InventoryAPI inventoryapi = null;
	private static ISubMap groupRoot = null;

	/**
	 * Returned by getSubMapById for ids missing from the cache.
	 */
	public ISubMap INVALID_GROUP = new ISubMap();

	/**
	 * Hash<ISubMap, Vector<ISubMap>> -- Group to Sub Groups
	 */
	private Hashtable htGroupToSubGroups = new Hashtable();

	/**
	 * Vector<ISubMap>: Root To Sub Groups
	 */
	private Vector vRootToSubGroups = new Vector();

	/**
	 * Group to NEs.
	 * Value: Vector<ManagedElement> built from the group's leaves.
	 */
    private Hashtable htGroupToNEs = new Hashtable();

	/**
	 * Hash<String, ISubMap>: Group Name to SubMap
	 */
	private Hashtable htGroupNameToSubMap = new Hashtable();

	/**
	 * Hash<String, ISubMap>: Group ID to SubMap
	 */
	private Hashtable htGroupObjIdToSubMap = new Hashtable();

	/**
	 * Number of leaves added by loadLeafSymbols; reset when the root is reloaded.
	 */
	private int iTotalNECount = 0;

	/**
	 * Id of the tree root, and also the hashtable key that stands for the root.
	 */
	private final String INVENTORY_TREE_ROOT_NAME = "Root_Topo_View.netmap";
	
}
