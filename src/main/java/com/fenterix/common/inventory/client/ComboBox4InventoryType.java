/*
 * Fills a combo box with display labels for the supported catalog ids, converting labels back to
 * ids on get and ids to labels on set. Unlike the filter variant, a label with no id mapping
 * yields whatever the data source's reverse lookup returns.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;

import java.awt.Dimension;
import java.util.Vector;

/**
 * Drop down combo box to display inventory type you can select.
 * 
 */

public class ComboBox4InventoryType extends JComboBoxEx {

    public ComboBox4InventoryType() {
        super();
        setZeroPreferredWidth( false );
        Vector vValues = InventoryDataSource.getInstance().getSupportedCatalogs();
        for(int i=0; i<SwingCommon.getVectorLength(vValues); i++) {
            addItem(InventoryDataSource.getInstance().getTypeLabelById( (String)vValues.elementAt(i)));
        }
        setPreferredSize( new Dimension(120, 21));
    }
    
    public String getSelectedInventoryType() {
        Object obj = getSelectedItem();
        if ( obj == null ) {
            return null;
        }
        else {
            // Items are labels, so the type id is recovered by a reverse lookup each time it is
            // read.
            return InventoryDataSource.getInstance().getTypeIdByLabel((String)obj);
        }
    }
    
    public void setSelectedInventoryType(String str) {
        setSelectedItem(InventoryDataSource.getInstance().getTypeLabelById(str));
    }
    
}
