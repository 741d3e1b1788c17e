/*
 * Keeps one lazily created manager over a SimilarViewManager of entity table views, one per class
 * name from InventoryDataSource, stacked as cards. Changing the inventory type or the group
 * empties the current table and zeroes its page bar, and setRows fills it again. Queries, export
 * and print go to the table of the type InventoryMainFrame reports as current. They show an info
 * message instead when that table is missing. Export and print also require an inventory type to
 * be chosen while the tree view is selected.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.client.table.EntityTable;
import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.common.inventory.model.Group;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.Component;
import java.util.Vector;

public class EntityTableManager { 
    
    /**
     * Synchronized so that concurrent first calls create only one instance; after clear() the next
     * call rebuilds the views from the class names.
     */
    public static synchronized EntityTableManager getInstance(){
        if(instance == null){
            instance = new EntityTableManager();
        }
        return instance;
    }

    private EntityTableManager(){
        svmanager = new SimilarViewManager();
        InventoryDataSource dataSource = InventoryDataSource.getInstance();
        Vector classNames = dataSource.getEntityTableClassNames();
        for(int i=0; i<SwingCommon.getVectorLength(classNames); i++){
            String className = (String) classNames.elementAt(i);
            svmanager.addSimilarViewInfo(className);
        }
    }
    
    public Component getView() {
        return svmanager.getAllViewsInCardBox();
    }
    
    public String getStrCurrentInventoryType() {
        return strCurrentInventoryType;
    }
    
    public void setCurrentInventoryType(String inventoryType){
        // Setting the same type again returns early, so the rows already loaded are kept.
        if(SwingCommon.isStringEqual(inventoryType, strCurrentInventoryType)) return;
        
        strCurrentInventoryType = inventoryType;
        svmanager.setSelectedView(inventoryType);
        
        clearCurrentTable();
    }
    
    public void setCurrentGroup(Group group) {
        // Groups are compared with InventoryUtils.isGroupEqual; a different group is only stored
        // and then empties the current table.
        if(InventoryUtils.isGroupEqual(currentGroup, group)) return;
        
        currentGroup = group;
        
        clearCurrentTable();    
    }
    public void clearCurrentTable() {
        EntityTable entityTable =  (EntityTable)svmanager.getSimilarView(strCurrentInventoryType);
        if(entityTable == null) return ;
        
        PageBar pagebar = entityTable.getPageBar();
        if(pagebar!=null){
        	// All three counts are set to zero so the page bar does not describe rows that are
        	// gone; tables without a page bar skip this step.
        	pagebar.setCountInfo(0, 0, 0);
        }
        
        UBaseTable table = entityTable.getTable();
        table.setRows(null);

    }
    
    public void setRows(Vector rows){
        // Rows go to the view of the type last set on this manager. getCurrentEntityTable instead
        // uses the frame's current type, so both lookups match only while setCurrentInventoryType
        // is kept in step.
        svmanager.setObject(strCurrentInventoryType, rows);
    }
    
    public EntityTable getCurrentEntityTable() {
        SimilarView sv = svmanager.getSimilarView(
                InventoryMainFrame.getInstance().getCurrentInventoryType());    
    
        if(sv == null) return null;
        return (EntityTable)sv;
    }
    
    public void startQuery(int querytype) {
        EntityTable entityTable = getCurrentEntityTable();
        if(entityTable == null) {
            SwingCommon.showInfoMessage(InventoryMainFrame.getInstance(),
                    TextResourceAPI.getString("inv_message_no_proper_invtype"));//$NON-NLS-1$
            return ;
        }
        
        // The query type is passed through unchanged; the entity table decides what it means.
        entityTable.startQuery(querytype);
    }
    
    public void startQuery(FilterCriteria fc) {	
    	EntityTable entityTable = getCurrentEntityTable();
        if(entityTable == null) {
            SwingCommon.showInfoMessage(InventoryMainFrame.getInstance(),
                    TextResourceAPI.getString("inv_message_no_proper_invtype"));//$NON-NLS-1$
            return ;
        }
        
        entityTable.startQuery(fc);

    }
    /**
     * After the tree-view check, only iExport 0 and 1 do anything; any other value returns
     * silently.
     */
    public void export(int iExport) { 
    	
        // in tree view an inventory type has to be selected
        if(TreeViewManager.getInstance().getSelectedView() == 1) {
        	
            // The tree's selected type is only tested for null; the table itself still comes from
            // getCurrentEntityTable.
            String inventorytype = TreeViewManager.getInstance().getSelectedInventoryType();
            if(inventorytype == null) {
                SwingCommon.showInfoMessage(InventoryMainFrame.getInstance(),
                        TextResourceAPI.getString("inv_message_no_proper_invtype"));//$NON-NLS-1$
                return ;
            }
        
        }
        // 0: export the table's rows, 1: let the entity table export all
        if (iExport == 0) {       
            EntityTable entityTable = getCurrentEntityTable();
            // A missing entity table and a table view without a UBaseTable both end in the same
            // message.
            UBaseTable table = entityTable == null ? null : entityTable.getTable();
	        if(table == null) {
	            SwingCommon.showInfoMessage(InventoryMainFrame.getInstance(),
	                    TextResourceAPI.getString("inv_message_no_proper_invtype"));//$NON-NLS-1$
	            return ;
	        }
	        
	        table.export();            
            
        }
        else if(iExport == 1){
            EntityTable entityTable = getCurrentEntityTable();
            
            if(entityTable == null) {
                SwingCommon.showInfoMessage(InventoryMainFrame.getInstance(),
                        TextResourceAPI.getString("inv_message_no_proper_invtype"));//$NON-NLS-1$
                return ;
            }
            
            // Unlike mode 0, this does not require a UBaseTable; exporting all is left to the
            // entity table.
            entityTable.exportAll();
            
        }
            
    }
    
    public void print() {
        
        if(TreeViewManager.getInstance().getSelectedView() == 1) {
            String inventorytype = TreeViewManager.getInstance().getSelectedInventoryType();
            if(inventorytype == null) {
                SwingCommon.showInfoMessage(InventoryMainFrame.getInstance(),
                        TextResourceAPI.getString("inv_message_no_proper_invtype"));//$NON-NLS-1$
                return ;
            }
        }
        
        // After the tree-view check, the same table lookup as export mode 0 is used, and the
        // result is printed under the localized filter title.
        EntityTable entityTable = getCurrentEntityTable();
        UBaseTable table = entityTable == null ? null : entityTable.getTable();
        if(table == null) {
            SwingCommon.showInfoMessage(InventoryMainFrame.getInstance(),
                    TextResourceAPI.getString("inv_message_no_proper_invtype"));//$NON-NLS-1$
            return ;
        }
        
        table.print(TextResourceAPI.getString("inv_print_title_filter"));//$NON-NLS-1$
        
    }
    
    /**
     * Drops the singleton; the next getInstance builds new views, with no type or group set.
     */
    public static void clear() {
        instance = null;
    }
    

    private static EntityTableManager instance = null;
    
    private String strCurrentInventoryType = null;
    private Group currentGroup = null;
    private SimilarViewManager svmanager = null; 

}
