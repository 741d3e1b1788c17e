/*
 * Offers the statistics scope choices that fit a statistics type, looking up the matching
 * inventory type first. setValues pairs each scope resource id with its localized text.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.util.swingx.JComboBoxEx;

import java.awt.Dimension;

/**
 * Drop down combo box to display stat scope you can select.
 * 
 */

public class ComboBox4Scope extends JComboBoxEx {

    
    public ComboBox4Scope( String strStatType ) {
        super();
        String[] strScopeIDs = null ;
        String strInventoryType = InventoryDataSource.getInstance().getInventoryTypeIdByStatTypeId( strStatType );
        // inv_type_ne, inv_type_serverne, inv_type_host and inv_type_appmodule get four scopes
        // without the node scope; every other inventory type gets five, including
        // inv_scopetype_node.
        if ( strInventoryType.equals( "inv_type_ne" )
        		|| strInventoryType.equals( "inv_type_serverne" )
        		|| strInventoryType.equals( "inv_type_host" )
        		|| strInventoryType.equals( "inv_type_appmodule" ) ) {
	        strScopeIDs = new String[]{ 
	        		"inv_scopetype_whole", 
	        		"inv_scopetype_region", 
	        		"inv_scopetype_site", 
	        		"inv_scopetype_group" 
	        };
        }
        else {
	        strScopeIDs = new String[]{ 
	                        "inv_scopetype_whole", 
	                        "inv_scopetype_region", 
	                        "inv_scopetype_site", 
	                        "inv_scopetype_node", 
	                        "inv_scopetype_group" 
	        };
        }
        setValues( strScopeIDs, InventoryUtils.getTextResources2Array(strScopeIDs));
        setPreferredSize( new Dimension(120, 21));
    }
    
}
