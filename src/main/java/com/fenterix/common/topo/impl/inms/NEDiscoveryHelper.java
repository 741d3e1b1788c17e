/*
 * Routes network-element search and discovery to the DiscoveryIntf that DiscoveryMgr holds for the
 * node's NE type. searchNE returns that implementation's single result. installNE keeps only the
 * discovered managed objects that no map symbol references yet, and both methods return null when
 * no implementation exists for the type.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.discovery.api.DiscoveryIntf;
import com.fenterix.common.topo.discovery.api.DiscoveryMgr;
import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.MOIntf;

import java.util.Vector;

public class NEDiscoveryHelper
{
   public static boolean CREATENE_BACKDOOR = false;

   public static DiscoveryNode searchNE(DiscoveryNode theNode)
   {
      String theNeType = theNode.getNEType();
      DiscoveryIntf theImpl = DiscoveryMgr.getInstance().getDiscoveryIntfImpl(
         theNeType);
      if (theImpl == null)
      {
         return null;
      }

      try
      {
         // Any exception from processSearch is printed and ends in a null result, the same as an
         // unknown NE type.
         DiscoveryNode theRetNode = theImpl.processSearch(theNode);

         return theRetNode;
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      return null;
   }

   public static Vector installNE(DiscoveryNode theNode)
   {
      String theNeType = theNode.getNEType();
      DiscoveryIntf theImpl = DiscoveryMgr.getInstance().getDiscoveryIntfImpl(
         theNeType);
      if (theImpl == null)
      {
         return null;
      }

      Vector retVec = new Vector();

      try
      {
         Vector theRetNodes = theImpl.processDiscovery(theNode);

         // A null discovery result ends the loop at once, and an empty Vector is returned.
         for (int i = 0; theRetNodes != null && i < theRetNodes.size(); i++)
         {
            try
            {
               MOIntf theMO = (MOIntf) theRetNodes.elementAt(i);

               // The remote map API is looked up again for each discovered object; a failure for
               // one object is printed and skips only that object.
               UMapAPI api = (UMapAPI) ScoaAPI.getApiFactory().getRemoteAPI(
                  "umapapi");

               String name = UTopoAPI.getMoName(theMO);

               Vector ve = api.getMapSymbolsByObjkey(name);
               if (ve == null || ve.size() == 0)
               {
                  retVec.addElement(theMO);
               }
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
         }
         return retVec;
      }
      catch (Exception e)
      {
         // If discovery itself throws, the Vector holds the exception message String instead of
         // managed objects, so callers must check element types.
         retVec.addElement(e.getMessage());
         e.printStackTrace();
      }
      return retVec;
   }

}
