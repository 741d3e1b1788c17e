package com.fenterix.em.broadband.common.inventory;

import com.fenterix.em.standard.gui.util.InstanceCreator;

/**
 * <p>Title: InventoryProviderFactory </p>
 * <p>Description: The is the factory class for Inventory Provider. </p>
 */

public class InventoryProviderFactory
{

    /**
     * return the InventoryProvider class for the given METype
     * @param aMEType
     * @return the provider, or null if it could not be created
     */
    public static InventoryProvider getInventoryProvider( String aMEType )
    {
        String tProviderClass =
                InventoryConfigParser.getProviderClass( aMEType );
        // A null instance is returned as null. An instance that is not an InventoryProvider throws
        // ClassCastException, which is not caught here.
        Object provider = InstanceCreator.instantiateObject( tProviderClass );

        if ( provider != null )
        {
            return (InventoryProvider) provider;
        } else
        {
            return null;
        }
    }

}
