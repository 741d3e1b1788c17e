/*
 * Fills a combo box with display labels for the data source's supported catalog ids. On get it
 * translates the selected label back to an id, and on set it translates an id to its label. Unlike
 * ComboBox4InventoryType, a selected label that has no id mapping is returned unchanged.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;

import java.awt.Dimension;
import java.util.Vector;

/**
 * Drop down combo box to display inventory type you can select.
 * This class for the filter inventory tab page; ComboBox4InventoryType is for
 * the other pages.
 * 
 */
public class ComboBox4FilterInventoryType extends JComboBoxEx {

    public ComboBox4FilterInventoryType() {
        super();
        setZeroPreferredWidth( false );
        Vector vValues = InventoryDataSource.getInstance().getSupportedCatalogs();
        for(int i=0; i<SwingCommon.getVectorLength(vValues); i++) {
        	String strText = InventoryDataSource.getInstance().getTypeLabelById( (String)vValues.elementAt(i) );
            addItem(strText);
        }
        setPreferredSize( new Dimension(120, 21));
    }
    
    public String getSelectedInventoryType() {
        Object obj = getSelectedItem();
        if ( obj == null ) {
            return null;
        }
        else {
        	String strInventoryTypeId = InventoryDataSource.getInstance().getTypeIdByLabel((String)obj);
        	// A label the data source cannot map, such as an item added directly, comes back as
        	// the label itself instead of null.
        	if ( strInventoryTypeId == null ) {
        		return (String)obj;
        	}
        	else {
        		return strInventoryTypeId;
        	}
        }
    }

    public void setSelectedInventoryType(String str) {
        // Items hold labels, not ids, so the given id is converted to its label before selecting.
        setSelectedItem(InventoryDataSource.getInstance().getTypeLabelById(str));
    }
    
}
