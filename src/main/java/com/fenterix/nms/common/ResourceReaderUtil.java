package com.fenterix.nms.common;

import com.fenterix.nms.lite.util.ULPureUtils;

import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * The ResourceReaderUtil is responsible for loading resource in the given locale by 
 * its type. Resources are read from the 'conf' directory and from the
 * per-EMS subdirectories below it.
 */
public class ResourceReaderUtil {
    
    /**
     * Resource types and EMS names are appended to this path as relative parts.
     */
    static String resourcePath = ULPureUtils.rootDir	+ "conf/";
    
    /**
     * Returns a Java.util.Properties instance with resources of the given type loaded in the given locale.
     * @param resourceType the string constant of the resource type.
     * @return a Java.util.Properties instance with resources loaded.
     */
    public static Properties readResourceByType(EMSResourceProvider nameProvider,
            String resourceType, Locale locale) {
        // The default bundle from conf/ goes first, then one bundle per EMS subdirectory in list
        // order.
        Vector resourceBundles = new Vector();
        
        try {
            // A missing bundle, or one that is not a UPropertyResourceBundle, is skipped silently.
            UPropertyResourceBundle defaultResourceBoundle = 
                (UPropertyResourceBundle) UResourceBundle
                    .getBundle(resourcePath + resourceType, locale);
            if (defaultResourceBoundle != null)
                resourceBundles.add(defaultResourceBoundle);
        } catch (Exception ex) {
            // ignore
        }
        
        List emsNames = nameProvider.getAllEmsNames();
        if (emsNames != null) {
            for (int i = 0; i < emsNames.size(); i++) {
                if (emsNames != null) {
                    try {
                        UPropertyResourceBundle emsResourceBoundle = 
                            (UPropertyResourceBundle) UResourceBundle
                                .getBundle(resourcePath + emsNames.get(i) + "/"
                                        + resourceType, locale);
                        if (emsResourceBoundle != null)
                            resourceBundles.add(emsResourceBoundle);
                    } catch (Exception ex) { // ignore
                    }
                }
            }
        }
        
        Properties properties = new Properties();
        
        for (int i = 0; i < resourceBundles.size(); i++) {
            UPropertyResourceBundle resourceBoundle = (UPropertyResourceBundle) resourceBundles
                    .elementAt(i);
            // getKeys holds the bundle's own keys and its parents' (the less specific files); each
            // takes its value from the most specific bundle that has it.
            Enumeration keys = resourceBoundle.getKeys();
            
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                UResourceBundle bundle = resourceBoundle;
                while (bundle.handleGetObject(key) == null)
                    bundle = bundle.parent;
                // Keys from later bundles replace earlier ones, so EMS-specific values win over
                // the defaults.
                properties.put(key, bundle.handleGetObject(key));
            }
        }

        return properties;
    }
}
