package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.Group;
import com.fenterix.common.inventory.model.ISubMap;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.swingx.UTreeComboBoxModel;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Builds group trees and combo models from the group hierarchy, fetched once and cached in a
 * static field.
 */
public class MapTreeFactory {

	private static ISubMap tree = null;
	
	/**
	 * On RemoteException the cache stays null, so the next createSubNodes or getComboBoxModel call
	 * fetches again.
	 */
	public static void init()
	{
		try {
			tree=  InventoryDataSource.getInstance().getInventoryApi().getInventoryManagerAPI().getAllGroups();
		} catch (RemoteException e) {
			e.printStackTrace();
			tree = null;
		}
	}
	
	/**
	 * Drops the cache so the next build fetches fresh data.
	 */
	public static void clear()
	{
		tree = null;
	}
	
	
    /**
     * This method retrieves all the branch for each node and pass it to the
     * createSubNodes method
     * @param parent the node whose sub nodes are built
     * @return the parent node with its sub nodes attached
     * @see com.fenterix.common.inventory.client.MapTreeFactory#createSubNodes(DefaultMutableTreeNode)
     */
    public static DefaultMutableTreeNode createSubNodes(
        DefaultMutableTreeNode parent) {

    	if(tree == null)
    	{
    		init();
    		if(tree == null)
    		{
    			return parent;
    		}
    	}
    	
        // A null child list marks a leaf, and the parent is returned unchanged.
        Vector vec = getChildren(parent);
        //Cas just oú la feuille
        if (vec == null) {
			//Construire le node feuille et quitter
            return parent;
        }
        
        if (parent.getUserObject() instanceof Group) {
        	Group root = (Group)parent.getUserObject();
			if(root.getName().equals(TextResourceAPI.getString("inv_text_wholenetwork")))
			{
				//初始化的root与INMS上的main map不相同name相同，所以id应设成一样的
				root.setId(tree.getId());
			}
		}
        
        // Children are sorted by toString ignoring case, so the tree reads alphabetically. Each
        // child's subtree is built before the child is attached.
        List valuesList = sortVectorIgnoreCase(vec);
        DefaultMutableTreeNode nodeCursor = null;
        for (int i = 0; i < valuesList.size(); i++) {
            Object obj = valuesList.get(i);
			// Children that are not sub-maps are skipped.
			if (obj instanceof ISubMap) {
				ISubMap mapValue = (ISubMap)obj;
				//Bien mettre ce node comme branche d'une autre branche
				Group group = new Group();
				group.setId(mapValue.getId());
				if(mapValue.getLabel()!=null){
					group.setName(mapValue.getLabel());
				}

				if(mapValue.getParentMapID()!=null){
					group.setparentId(mapValue.getParentMapID());
				}
				
				nodeCursor = new DefaultMutableTreeNode(group);
				
				createSubNodes(nodeCursor);
				parent.add(nodeCursor);				
			}
        }

        return parent;
    }

    /**
     * This method create a combo box model from the JTree structure.
     * @param root the root node of the JTree structure
     * @return dcm the ComboBox model
     * @see com.fenterix.util.swingx.UTreeComboBoxModel
     * @see com.fenterix.common.inventory.client.MapTreeFactory#rescuire(ISubMap, UTreeComboBoxModel)
     */
    public static UTreeComboBoxModel getComboBoxModel(
        DefaultMutableTreeNode root) {
    	if(tree == null)
    	{
    		init();
    	}
        UTreeComboBoxModel dcm = new UTreeComboBoxModel(root);
        // The root's user object must be a Group. Its id is overwritten with the top map's id.
        Group group =(Group)root.getUserObject();
        group.setId(tree.getId());
        dcm.setKeepHistory(true);
        rescuire(tree, dcm);
        
        return dcm;
    }

    /**
     * Retrieves all the child of the node passed as parameter.
     * @param parent the node which branch you need to get.
     * @return the children of the matching sub map
     * @see java.util.Vector
     */
    private static Vector getChildren(DefaultMutableTreeNode parent) {    	
    	Vector vValues = null;
        // The whole-network node is recognised by its localised display text. Any other node is
        // found by its trimmed Group id, which must exist in the cached hierarchy.
        if (parent.getUserObject().toString().equals(TextResourceAPI.getString("inv_text_wholenetwork")))
        {
        	vValues = tree.getChildren();
        }
        else
        {

        	ISubMap s = tree.getSubMapById(((Group)parent.getUserObject()).getId().trim());
        	vValues = s.getChildren();        	
        	
        }

        return vValues;
    }

    /**
     * Flattens the hierarchy into the model in pre-order. Every label must be non-null for the
     * sort.
     */
    private static void rescuire(ISubMap submap,UTreeComboBoxModel model)
    {
    	
    	List list = submap.getChildren(); //all  children of submap
		
    	// Descending order: labels "b", "A", "c" come out as c, b, A.
    	Collections.sort(list, new Comparator() {
			public int compare(Object arg0, Object arg1) {
				String str1 = ((ISubMap) arg0).getLabel();
				String str2 = ((ISubMap) arg1).getLabel();
				return str2.compareToIgnoreCase(str1);
			}
		});
		
		DefaultMutableTreeNode parent = null,nodeCursor=null;
		Group gg = new Group();
		gg.setId(submap.getId());
		
		parent = (DefaultMutableTreeNode)model.getSelectedItem();
		
		Iterator it = list.iterator();
		while(it.hasNext())
		{			
			Object obj = it.next();
			
			if(obj instanceof ISubMap)
			{
				ISubMap map = (ISubMap)obj;												
				Group g = new Group();
				g.setId(map.getId());
				
				if(map.getLabel()!=null) g.setName(map.getLabel());
				
				if(map.getParentMapID()!=null) g.setparentId(map.getParentMapID());
				nodeCursor = new DefaultMutableTreeNode(g);
				// Every new node's parent is the model's selected item at this moment, not the
				// node for submap.
				nodeCursor.setParent(parent);
				
				model.addElement(nodeCursor);
				
				if(map.getChildren()!=null&&(!map.getChildren().isEmpty()))
				{
					rescuire(map,model);
				}
				
			}
			
		}
    	
    	
    }
    
    /**
     * Returns a fixed-size list backed by a copied array, so v itself is not reordered. An empty
     * input is returned as it is.
     */
    private static List sortVectorIgnoreCase(List v){
    	if(v.size() ==0) return v;    	
    	Object[]  objs = v.toArray();    	
    	Arrays.sort(objs, new Comparator(){
			public int compare(Object obj1, Object obj2) {
				int cc = obj1.toString().compareToIgnoreCase(obj2.toString());
                return  (cc > 0 ? 1 : (cc < 0 ? -1 : 0));
                
				
			}
    		
    	});
    	return Arrays.asList(objs);
    }
}
