/*
 * Maps managed-object classes to the model configuration entries that describe their attributes,
 * and turns each entry's declared fields into name-to-type descriptors. The single instance loads
 * the configuration once, reflectively, into a sorted map keyed by model name. Both public lookups
 * first derive the model name from the class and cache it, then read that map. If loading fails,
 * the map stays empty: every class then reports no user-property support and an empty type map.
 */
package com.fenterix.nms.lite.momodel;

import com.fenterix.nms.lite.configfilereader.AttributeItem;
import com.fenterix.nms.lite.configfilereader.AttributeNameType;
import com.fenterix.nms.lite.configfilereader.ModelItem;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

public class ModelConfig
{
    /**
     * Cache from Class to derived model name; it only grows.
     */
    private static Map mapClassModelName = new HashMap(5);
    private static Map<String,ModelItem> configData = new TreeMap();
    /**
     * Created during class initialization after the two maps above exist, so the constructor can
     * fill configData.
     */
    private static ModelConfig instance = new ModelConfig();

    private ModelConfig()
    {
        //init configData;
        if(!isLoad)
        {
            try
            {
                // Calls the reader's static getConfigData with a null receiver; any failure
                // (missing class, missing method, bad cast) is printed and leaves configData
                // empty.
                Hashtable ht = (Hashtable)Class.forName("com.fenterix.nms.lite.configfilereader.InformationModelConfigReader").getDeclaredMethod("getConfigData").invoke(null);
                configData.putAll((Map)ht);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            isLoad = true;
        }
    }

    public static ModelConfig getConfig() {
        return instance;
    }

    /**
     * Subclasses of ULManagedObject all share the model name "ULManagedObject"; any other class
     * uses its simple name, e.g. com.fenterix.nms.lite.momodel.ManagedElement gives
     * "ManagedElement". A class without a dot keeps its whole name, since lastIndexOf returns -1.
     */
    private static String getMoModelName(Class moclass)
    {
        if (mapClassModelName.get(moclass) != null) {
            return (String)mapClassModelName.get(moclass);
        }
        else {
            if (ULManagedObject.class.isAssignableFrom(moclass))
            {
                mapClassModelName.put(moclass, "ULManagedObject");
                return "ULManagedObject";
            }
            else {
                String className = moclass.getName();
                className = className.substring(className.lastIndexOf(".")+1);
                mapClassModelName.put(moclass, className);
                return className;
            }
        }
    }

    public boolean isSupportUserProperties(Class modelClz)
    {
        String modelname = getMoModelName(modelClz);
        ModelItem modelItem = configData.get(modelname);
        // An unknown model counts as not supporting user properties.
        return (modelItem == null) ? false : modelItem.isUserProperty();
    }



    /**
     * Returns an empty table when the model is unknown.
     */
    public static Hashtable getNameTypeMap(Class modelClz)
    {
        String modelname = getMoModelName(modelClz);
        Hashtable myRet = new Hashtable(0);
        ModelItem modelItem = configData.get(modelname);
        if (modelItem != null) {
            ArrayList temp = modelItem.getAllFieldList();
            myRet = new Hashtable(temp.size());
            for (int i=0; i<temp.size(); i++) {
                AttributeItem oneItem = (AttributeItem)temp.get(i);
                String fieldName = oneItem.getName();
                String fieldType = oneItem.getType();
                Class typeclass = null;
                // Type names match case-insensitively, e.g. "INT" gives Integer; any unrecognised
                // name falls back to String.
                if (fieldType.equalsIgnoreCase("string"))
                    typeclass = (String.class);
                else if (fieldType.equalsIgnoreCase("int"))
                    typeclass = (Integer.class);
                else if (fieldType.equalsIgnoreCase("short"))
                    typeclass = (Short.class);
                else if (fieldType.equalsIgnoreCase("long"))
                    typeclass = (Long.class);
                else if (fieldType.equalsIgnoreCase("Float"))
                    typeclass = (Float.class);
                else if (fieldType.equalsIgnoreCase("double"))
                    typeclass = (Double.class);
                else if (fieldType.equalsIgnoreCase("boolean"))
                    typeclass = (Boolean.class);
                else
                    typeclass = (String.class);

                // Keyed by field name, so a name listed twice keeps the later item.
                myRet.put(fieldName, new AttributeNameType(fieldName, typeclass, oneItem.getIndex(), oneItem.getInternType()));

            }

        }
        return myRet;

    }

    // set once the config data has been loaded
    private static boolean isLoad = false;
}
