/*
 * Loads a classpath XML file that lists the supported OLT types, with their allowed software
 * versions, and the supported ONU types, with a count for each. It caches both lists in two maps
 * behind a lazily created shared instance, and all public queries are static methods that read
 * from that instance. The OLT check also makes a remote topology call each time to get the
 * element's current software version. destroy drops the instance, so the next static call parses
 * the file again.
 */
package com.fenterix.em.onuprofilemgmt.client.util;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class SupportedNeType
{

     private static Logger fLogger = Logger.getLogger(SupportedNeType.class);

     private static SupportedNeType fInstance = null;

     private static final String PATH = "com/fenterix/em/onuprofilemgmt/SupportedNeType.xml";

     /**
      * Keyed by the "type" attribute of each "olt" element, and each value holds the trimmed text
      * of its "version" children. If two elements share a type, the later one replaces the earlier
      * one.
      */
     private final Map<String, Set<String>> fSupportedOlt = new HashMap<>();

     /**
      * Keyed by the "id" attribute of each "onu" element, with its "count" attribute parsed as an
      * integer.
      */
     private final Map<String, Integer> fSupportedOnu = new HashMap<>();

     /**
      * If the resource is missing or cannot be parsed, the constructor logs and returns with both
      * maps empty, so every support check then answers false.
      */
     public SupportedNeType()
     {
          URL url = getClass().getClassLoader().getResource(PATH);
          if (url == null)
          {
               fLogger.error("Can't find the file: " + PATH);
               return;
          }

          Element root = null;
          try
          {
               SAXBuilder builder = new SAXBuilder();
               root = builder.build(url).getRootElement();
          }
          catch (JDOMException | java.io.IOException e)
          {
               // The exception is only printed, so root stays null and the check below ends
               // construction.
               e.printStackTrace();
          }
          if (root == null)
          {
               fLogger.error("Build Profile type failed.");
               return;
          }
          cacheOltTypeMap(root);
          cacheOnuTypeMap(root);
     }

     /**
      * Synchronized so that concurrent first callers share one parse instead of each building its
      * own instance.
      */
     private static synchronized SupportedNeType getInstance()
     {
          if (fInstance == null)
               fInstance = new SupportedNeType();
          return fInstance;
     }

     /**
      * Synchronized with getInstance, so a rebuild cannot interleave with a running lazy creation.
      */
     public static synchronized void destroy()
     {
          fInstance = null;
     }

     private void cacheOnuTypeMap(Element root)
     {
          List<Element> onuList = root.getChildren("onu");
          for (Element onu : onuList)
          {
               String type = onu.getAttributeValue("id");
               // A missing or non-numeric count throws NumberFormatException, which propagates out
               // of the constructor and out of getInstance.
               Integer count = Integer.valueOf(onu.getAttributeValue("count"));
               this.fSupportedOnu.put(type, count);
          }
     }

     private void cacheOltTypeMap(Element root)
     {
          List<Element> oltList = root.getChildren("olt");
          for (Element olt : oltList)
          {
               String type = olt.getAttributeValue("type");
               List<Element> versionList = olt.getChildren("version");
               HashSet<String> versionSet = new HashSet<>();
               for (Element version : versionList)
               {
                    // Trimming lets text such as " V1 " inside a version element match a reported
                    // version "V1".
                    versionSet.add(version.getTextTrim());
               }
               this.fSupportedOlt.put(type, versionSet);
          }
     }

     public static boolean isSupportedOlt(UMapSymbol map)
     {
          return getInstance().supportedOlt(map);
     }

     public static int getCountByOnuType(String onuType)
     {
          // An ONU type with no entry gives null from the map, and unboxing it then throws
          // NullPointerException.
          return getInstance().fSupportedOnu.get(onuType).intValue();
     }

     /**
      * Two gates: the object type must be a cached OLT type, and then the remote software version
      * must be in that type's version set. If the remote call fails, the version stays null and
      * the answer is false.
      */
     private boolean supportedOlt(UMapSymbol map)
     {
          String neType = map.getObjType();
          if (!this.fSupportedOlt.keySet().contains(neType))
               return false;
          String softwareVersion = null;
          try
          {
               // This lookup is not cached, so each call makes a fresh remote round trip.
               softwareVersion = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMEByMoName(map.getObjId()).getSoftwareVersion();
          }
          catch (RemoteException e)
          {
               e.printStackTrace();
          }
          if (softwareVersion != null)
          {
               return this.fSupportedOlt.get(neType).contains(softwareVersion);
          }
          return false;
     }

     public static boolean isSupportedOnu(String onutype)
     {
          return getInstance().fSupportedOnu.containsKey(onutype);
     }

     public static Collection getSupportedOnuList()
     {
          // This is the map's live key view, not a copy.
          return getInstance().fSupportedOnu.keySet();
     }
}
