/*
 * Fills a combo box with translated names from ACCESS_TYPE_STRING and reads the choice back. The
 * access type id is therefore an item's position in that array.
 */
package com.fenterix.nms.sm.client.gui;

import javax.swing.JComboBox;

public class MgSMComboBox implements Constants
{
    public static void FillAllAccessTypeId(JComboBox pJComboBox, int pAccessTypeValue)
    {
        int i = 0;
        pJComboBox.removeAllItems();
    	for ( i = 0; i < ACCESS_TYPE_STRING.length ; i++)
  	        pJComboBox.addItem( MgProperties.getResourceString(ACCESS_TYPE_STRING[i]) );
  	        
  	    // The value must be an index into ACCESS_TYPE_STRING; -1 clears the selection.
  	    pJComboBox.setSelectedIndex(pAccessTypeValue);
        
    }  
    
    // get the user select accesstypeid
    public static int GetAccessTypeId(JComboBox pJComboBox )
    {
        // Returns -1 when nothing is selected.
        return pJComboBox.getSelectedIndex();
  	       
    } 
    
}
