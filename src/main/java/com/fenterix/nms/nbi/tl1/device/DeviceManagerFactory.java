/*
 * Maps device type keys to manager class names held in a static Properties table, and builds a new
 * manager by reflection on each lookup.
 */
package com.fenterix.nms.nbi.tl1.device;

import java.util.Properties;

public class DeviceManagerFactory {
    private static Properties fConfiguration = new Properties();
    private DeviceManagerFactory() {}

    public static ITl1DeviceManager getTl1DeviceManager(String aDeviceType) {
        if(aDeviceType == null)return null;
        String className = getDvmClassName(aDeviceType);
        // A null type, an unknown type or a failed instantiation gives null; a class that is not
        // an ITl1DeviceManager fails the cast here with ClassCastException.
        if(className != null) return (ITl1DeviceManager)createClassInstance(className);
        return null;
    }

    public static void appendDeviceManagerConfiguration(Properties property) {
        // Later entries overwrite earlier ones with the same key.
        if(property != null && !property.isEmpty())
        fConfiguration.putAll(property);
    }

    private static String getDvmClassName(String aDeviceKey) {
        return  fConfiguration.getProperty(aDeviceKey);
    }

    private static Object createClassInstance(String aClassName){
        try
        {
          return Class.forName(aClassName).newInstance();
        } catch(Exception ex){
          ex.printStackTrace();
        }
        return null;
    }
}
