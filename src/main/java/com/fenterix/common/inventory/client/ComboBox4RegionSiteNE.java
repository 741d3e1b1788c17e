/*
 * Lists region, site or NE objects sorted by name, optionally headed by a caller-supplied "all"
 * entry that stands for no selection. The type decides whether that entry appears. Type 1 asks the
 * config about the running inventory type, and type 0 asks about the type selected in the tree
 * view. Any other type never shows the entry. For each inventory type, the config decides whether
 * the whole-network choice is hidden.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * Drop down combo box to display Region/Site/NE you can select.
 * 
 */

public class ComboBox4RegionSiteNE extends JComboBoxEx {

    public ComboBox4RegionSiteNE( String _strAll, int type ) {
        super();
        setZeroPreferredWidth( false );
        
        strAll = _strAll;
        this.type = type ;
        setPreferredSize( new Dimension(120, 21));
    }
    
    public void setObjects(Vector vObjects) {
        SwingCommon.sortVectorIgnoreCase(vObjects);
        // Controlled listeners are removed while the list is cleared, refilled and reselected, so
        // those changes do not notify them; they are added back at the end.
        removeAllControlledActionListeners();
        removeAllItems();
        if ( type == 1 ) {
        	if ( !InventoryDataSource.getInstance().getConfig().getNEWholeNetworkHide(
        			InventoryDataSource.getInstance().getRunningInventoryType() ) ) {
        		addItem(strAll);
        	}
        }
		else if ( type == 0 ) {
			String inventoryType = TreeViewManager.getInstance().getSelectedInventoryType();
			// If the tree view has no inventory type selected, the "all" entry is left out.
			if (inventoryType != null && 
					!InventoryDataSource.getInstance().getConfig().getNEWholeNetworkHide( inventoryType ) ) {
				addItem(strAll);
			}
		}
        for(int i=0; i<SwingCommon.getVectorLength(vObjects); i++) {
        	((DefaultComboBoxModel)getModel()).addElement(vObjects.elementAt(i));
        }
        // When the "all" entry was added, the same rule selects it as the default.
        if ( type == 1 ) {
        	if ( !InventoryDataSource.getInstance().getConfig().getNEWholeNetworkHide(
        			InventoryDataSource.getInstance().getRunningInventoryType() ) ) {
            	setSelectedItem(strAll);
        	}
        }
		else if ( type == 0 ) {
			String inventoryType = TreeViewManager.getInstance().getSelectedInventoryType();
			if ( inventoryType != null && 
					!InventoryDataSource.getInstance().getConfig().getNEWholeNetworkHide(
							TreeViewManager.getInstance().getSelectedInventoryType() ) ) {
				setSelectedItem(strAll);
			}
		}
        addAllControlledActionListeners();
    }
    
    public Object getSelectedObject() {
        Object objSelected = getSelectedItem();
        // The check compares identity, so only the exact string given to the constructor maps to
        // null.
        if (objSelected == null || objSelected == strAll )
            return null;
        return objSelected;
    }
    
    public void setSelectedObject(Object obj) {
        // Null means no specific object and selects the "all" entry under the same visibility
        // rules; if that entry is hidden, the current selection stays.
        if ( obj == null ) {
            if ( type == 1 ) {
            	if ( !InventoryDataSource.getInstance().getConfig().getNEWholeNetworkHide(
            			InventoryDataSource.getInstance().getRunningInventoryType() ) ) {
                	setSelectedItem(strAll);
            	}
            }
    		else if ( type == 0 ) {
    			String inventoryType = TreeViewManager.getInstance().getSelectedInventoryType();
				if ( inventoryType != null && 
						!InventoryDataSource.getInstance().getConfig().getNEWholeNetworkHide(
								TreeViewManager.getInstance().getSelectedInventoryType() ) ) {
                	setSelectedItem(strAll);
    			}
            }
        }
        else {
        	setSelectedItem(obj);
        }
    }
    private String strAll = null ;
    /**
     * 1 or 0 chooses which inventory type governs the "all" entry.
     */
    private int type = 0 ;
}
