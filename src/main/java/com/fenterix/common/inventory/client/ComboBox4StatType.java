/*
 * Lists the statistics types available for the inventory type chosen in a linked inventory-type
 * combo box. It refills itself through a controlled listener whenever that box fires. Items are
 * localized texts, and a hashtable maps each text back to its type id for getSelectedStatType.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.swingx.JComboBoxEx;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

/**
 * Drop down combo box to display stat type you can select.
 * 
 */

public class ComboBox4StatType extends JComboBoxEx {

    public ComboBox4StatType( ComboBox4InventoryType _cbInventoryType ) {
        super();

		cbInventoryType = _cbInventoryType ;
		cbInventoryType.addControlledActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				refreshValue();
			}
		});
		// Initial fill for the inventory type already selected in the linked box.
		refreshValue();
        setPreferredSize( new Dimension(120, 21));
    }
    
    private void refreshValue() {
    	String[] stra = InventoryDataSource.getInstance().getStatTypeIdByInventoryTypeId(
    			cbInventoryType.getSelectedInventoryType() );
		// The map is cleared along with the items so old texts no longer resolve. If two ids share
		// the same text, only the later id is kept.
		htStatText2StatType.clear();
		removeAllItems();
    	// When no stat types exist for the selected inventory type, the box is left empty.
    	if ( stra != null ) {
    		for( int i=0; i<stra.length; i++ ) {
    			String strText = TextResourceAPI.getString(stra[i]);
    			htStatText2StatType.put( strText, stra[i] );
    			addItem( strText );
    		}
    	}
    }
    
    public String getSelectedStatType() {
        Object objSelected = getSelectedItem();
        if ( objSelected == null ) {
            return null;
        }
        return (String)htStatText2StatType.get( objSelected );
    }
    
    private ComboBox4InventoryType cbInventoryType = null ;
    private Hashtable htStatText2StatType = new Hashtable();
}
