/*
 * Maps a managed-element type to the name of its inventory provider class, read from an XML
 * configuration found on the classpath. The document root is parsed on first use and kept in a
 * static field for later calls. A lookup returns the class attribute of the first
 * InventoryProvider element whose type attribute equals the given type, or null when there is none
 * or the file cannot be loaded.
 */
package com.fenterix.em.broadband.common.inventory;

import com.fenterix.em.standard.resource.DocumentLoader;

import java.net.URL;
import java.util.List;

import org.jdom.Element;

public class InventoryConfigParser
{
    private static final String CONFIG_FILE = "com/fenterix/em/broadband/common/inventory/config/InventoryConfig.xml";
    /**
     * Null until a load succeeds, so a missing resource means every call tries to load again.
     */
    private static Element fRoot;
    
    public static String getProviderClass(String aMEType)
    {
        //parse this configuration xml file
        if(fRoot == null)
        {
            fRoot = buildDocument();
        }
        
        if(fRoot != null)
        {
            List providerList = fRoot.getChildren("InventoryProvider");
            
            if(providerList != null)
            {
                for(int i=0; i<providerList.size(); i++)
                {
                    Element provider = (Element)providerList.get(i);
                    
                    String providerType = provider.getAttributeValue("type");
                    // Matching is exact and case-sensitive.
                    if (aMEType.equals(providerType))
                    {
                        return provider.getAttributeValue("class");
                    }
                }
            }
        }
        
        return null;
    }
    
        
    /**
     * The path is resolved against the classpath root by the class loader; a missing resource
     * gives a null root.
     */
    private static Element buildDocument() {
        Element root = null;
        // Get the content  
        URL configURL = InventoryConfigParser.class.getClassLoader().getResource(
                CONFIG_FILE);

        if (configURL != null)
        {
            root = DocumentLoader.buildDocument(configURL);
        }
        return root;
    }
}
