/*
 * Loads a table that maps type strings to class names from an XML file, and creates instances of
 * the mapped classes on request. The constructor builds the path from MiscUtil's root path, the
 * configuration directory and the given file name. It parses every Item element into mappingCache
 * and records in isInit whether loading succeeded. getTypeByName then creates the mapped class by
 * reflection, and put can add mappings at runtime.
 */
package com.fenterix.nms.alertdb.util;

import com.fenterix.util.MiscUtil;

import java.io.File;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class TypeConfManager
{
    /**
     * Keys are type strings and values are fully qualified class names. The field is public, so
     * other code can read or replace the table directly.
     */
    public Hashtable mappingCache;

    private String local_conf_dir = "/conf/inms/";
    private String filename = "AlarmSyncMapping.xml";
    private boolean isInit = false;

    public TypeConfManager(String filestr)
    {
        filename = filestr;

        if(mappingCache == null)
               mappingCache = new Hashtable();

        try
        {
           // A missing file and a parse failure both leave isInit false, and the cache then stays
           // empty unless put is used.
           if (LoadFile2MappingCache(GetAbsolutePath(), filename) == false)
            isInit = false;
           else
            isInit= true;
          
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
    }

    /**
     * Only paths built after this call use the new directory; the constructor has already loaded
     * its file from the default one.
     */
    public void setDir(String dir){
        local_conf_dir = dir;
    }

    private String GetAbsolutePath()
    {
        return MiscUtil.getNGNMSRootPath() + local_conf_dir;
    }

    private boolean LoadFile2MappingCache(String path, String fileName)
   {
     try
     {
        File f = new File(path, fileName);
        if (!f.exists()) return false;

        Document domData = readConfFile(f);

        // read the type -> classname mappings
        NodeList nodelist = domData.getElementsByTagName("Item");

        for (int i = 0; i < nodelist.getLength(); i++)
        {
          // An attribute that an Item lacks stays an empty string, so an Item without a type
          // attribute is stored under the empty key. A repeated type replaces the earlier class
          // name; for two Items of type "A", the last one wins.
          String type = new String();
          String classname = new String();

          for (int j = 0; j < nodelist.item(i).getAttributes().getLength(); j++)
          {
            if (nodelist.item(i).getAttributes().item(j).getNodeName().equals("type"))
            {
              type = nodelist.item(i).getAttributes().item(j).getNodeValue();
            }
            else if (nodelist.item(i).getAttributes().item(j).
                     getNodeName().equals("classname"))
            {
              classname = nodelist.item(i).getAttributes().item(j).getNodeValue();
            }
          }

          mappingCache.put(type, classname);
        }

        return true;
     }
     catch (Exception e)
     {
       e.printStackTrace();
      return false;
     }
   }

    private Document readConfFile(File file) throws Exception
   {
     try
     {
       DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
       // do not resolve external entities
       dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
       dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
       dbf.setExpandEntityReferences(false);
       DocumentBuilder db = dbf.newDocumentBuilder();
       return db.parse(file);
     }
     catch (Exception ex)
     {
       ex.printStackTrace();
       // The exception is printed here and rethrown, so LoadFile2MappingCache catches it and
       // returns false.
       throw ex;
    }
   }

   /**
    * The class needs an accessible no-argument constructor. Any failure, such as an unknown class,
    * a missing constructor or an abstract class, is printed and gives null.
    */
   public static Object getObjectByName(String className)
   {
     Class theClass = null;
     Object rtn = null;
     try {
       theClass = Class.forName(className);
       rtn = theClass.newInstance();
     }
     catch (Exception e) {
       e.printStackTrace();
       rtn = null;
     }

     return rtn;
   }

   /**
    * Builds a new instance on every call: with a mapping from "X" to "a.B", each call returns a
    * fresh a.B. An unknown type gives null, and a null type makes Hashtable.get throw
    * NullPointerException.
    */
   public Object getTypeByName(String type)
   {
     if (mappingCache==null) return null;
     String classname = (String)mappingCache.get(type);
     if (classname==null) return null;
     return getObjectByName( classname );
   }

   public void put(String type, String classname)
   {
     // Nulls are dropped here because Hashtable rejects null keys and values.
     if (mappingCache==null||type==null||classname==null) return;
     mappingCache.put(type, classname);
   }
}
