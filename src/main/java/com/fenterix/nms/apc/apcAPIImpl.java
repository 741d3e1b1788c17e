/*
 * Serves the APCAPI remote interface and exports itself for RMI when constructed. It answers
 * client queries by reading installed NE types, the topology map tree and managed objects, and
 * turns them into APCNETreeNode entries. Fault metadata queries go to the UFaultAPI looked up
 * through FMUtil, and listener registration goes to the shared APCAlarmDispater. registerAPI hooks
 * that dispatcher into the fault service, and only then do alarms reach the registered APC
 * listeners.
 */
package com.fenterix.nms.apc;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.apc.inf.APCAPI;
import com.fenterix.nms.apc.inf.APCNETreeNode;
import com.fenterix.nms.apc.inf.APCUpdateListener;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.topodb.ULManagedObject;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class apcAPIImpl implements APCAPI
{
    public apcAPIImpl()
    {
        try
        {
            // Port 0 lets RMI pick any free port; a failed export is only printed.
            UnicastRemoteObject.exportObject(this, 0);
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all instances. The first root request sets it, and later root requests reuse it.
     */
    private static String rootMapName  = null;

    /**
     * Returns the installed NE type names with null and "N/A" entries dropped. CSCNODE and ELU are
     * folded into one "CSCELU" entry, which also adds CS and RP when they are absent. For example,
     * [CSCNODE, ELU, RP, N/A, X] gives [RP, X, CSCELU, CS]. Any exception returns null rather than
     * an empty Vector.
     */
    public Vector getAllNETypesName() throws RemoteException
    {
        Vector rtn = new Vector();
        try
        {
            List oldve = LiteReleaseInfoReader.getALLInstalledMETypes_includedHostedME();
            String CSCType = "CSCNODE";
            String ELUType = "ELU";
            boolean findCSC = false;

            Vector ve=new Vector();
            for (int i=0; oldve!=null&&i<oldve.size(); i++)
            {
              String str = (String)oldve.get(i);
              if (str==null||str.equals("N/A")) continue;

              // Either type only sets the flag, so neither name appears on its own in the result.
              if (str.equals(CSCType)||str.equals(ELUType))
                    findCSC = true;
              else
              ve.addElement(str);
            }

            if (findCSC)
            {
              //find CSC
              ve.addElement("CSCELU");


              // CSC/ELU also brings the CS and RP types
              if (!ve.contains("CS"))
                  ve.addElement("CS");

              if (!ve.contains("RP"))
                  ve.addElement("RP");
            }

            System.err.println("[apcAPIImpl].getAllNETypesName -> " + ve);
            for (int i = 0; ve != null && i < ve.size(); i++)
            {
                rtn.addElement( (String) ve.elementAt(i));
                System.err.println("[" + i + "]=" + rtn.elementAt(i));

            }

           return rtn;
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    public Vector getChildrenByGroupName( String groupName )
        throws
        RemoteException
    {
        String gName = groupName;
        System.err.println("[apcAPIImpl].getChildrenByGroupName -> Ready to enter,gName=" + gName);
        // A null group, or "root" in any letter case, resolves to the root map; any other name
        // goes to the map API unchanged.
        if ( groupName == null || groupName.equalsIgnoreCase( "root" ) )
        {
            if (rootMapName == null)
            {
                try {
                    rootMapName = "Root_Topo_View.netmap";
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                if (rootMapName == null) {
                    System.err.println(
                        "[apcAPImpl].getChildrenByGroupName -> groupName is null & root map name is null also.");
                    return null;
                }
            }

            gName = rootMapName;
        }

        Vector retVec = new Vector();

        try {
            retVec = UAPIProxyImpl.getProxyHandle().getMapAPI().
                               getMapTree(gName);
        }
        catch (Exception e) {
            e.printStackTrace();
            // A failed map lookup returns null, while a null or empty tree gives an empty Vector.
            return null;
        }

        Vector ret = new Vector();

        // Sub-maps become expandable "NEGROUP" nodes named by symbol id. Leaves become element
        // nodes that carry the object id, type and IP address. Null entries and symbols of any
        // other kind are skipped.
        if (retVec != null) {
            for (int i = 0; i < retVec.size(); i++) {
                UMapSymbol o = (UMapSymbol) retVec.elementAt(i);
                if (o == null) {
                    continue;
                }
                if (o instanceof USubMap) {
                    APCNETreeNode theNode = new APCNETreeNode();
                    theNode.setName(o.getSymbolId());
                    theNode.setDisplayName(o.getLabel());
                    theNode.setType("NEGROUP");
                    theNode.setHasChild(true);
                    ret.addElement(theNode);
                }
                else if (o instanceof UMapLeaf) {

                    APCNETreeNode theNode = new APCNETreeNode();
                    theNode.setName( ( (UMapLeaf) o).getObjId());
                    theNode.setDisplayName(o.getLabel());
                    theNode.setType( ( (UMapLeaf) o).getObjType());
                    theNode.setIpAddress( ( (UMapLeaf) o).getIpAddress());
                    ret.addElement(theNode);
                }
            }
        }


        System.err.println("[apcAPIImpl].getChildrenByGroupName -> ret = " + ret);
        return ret;
    }

    /**
     * Looks the node up by name, then lists its direct topology children found through its DN. An
     * unknown name gives an empty Vector, and an exception partway through returns the nodes built
     * so far.
     */
    public Vector getChildrenByNode( String NodeName, String neType )
        throws
        RemoteException
    {
        Vector retVec = new Vector();
        ULManagedObject mo = null;

        try {
            mo = UTopoAPI.getAPI().getByName(NodeName);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if ( mo == null )
        {
            System.err.println("[apcAPIImpl].getChildrenByNode -> can't get MO for specific node name: " + NodeName);
            return retVec;
        }

        ULManagedObject subMO = null;

        try {
            //Get the sub MOs of the node
            List subMOs = APIUtil.getTopoAPI().getMOChildren( mo.getDN() );

            for (int i = 0; i < subMOs.size(); i++) {
                Object subObj = subMOs.get(i);

                //If can not be ULManagedObject, then skip it
                if (! (subObj instanceof ULManagedObject))
                    continue;

                subMO = (ULManagedObject) subObj;
                APCNETreeNode theNode = new APCNETreeNode();
                theNode.setName(subMO.getName());
                theNode.setDisplayName(subMO.getDisplayName());
                theNode.setType(subMO.getType());
                retVec.add(theNode);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return retVec;
    }

    /**
     * Gathers every managed element through the private getNode. Elements that resolve to the same
     * object name therefore appear once, and the order follows Hashtable enumeration rather than
     * the element list. A failure returns whatever was collected, which may be an empty Vector.
     */
    public java.util.Vector getAllNode() throws RemoteException
    {
        Vector ret = new Vector();
        try
        {
            List MEs = APIUtil.getTopoAPI().getAllMEList();
            Hashtable ht = (Hashtable) getNode(MEs);
            Enumeration em = ht.elements();
            while (em.hasMoreElements())
            {
              ret.addElement(em.nextElement());
            }
        }
        catch ( Exception ex )
        {
           ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Keyed by managed-object name. An element whose object instance does not resolve is logged
     * and skipped, and an exception stops the loop but keeps the entries already added.
     */
    private Map getNode(List MEs)
    {
        Hashtable ret = new Hashtable();
        try
        {
            ManagedElement me = null;
            ULManagedObject mo = null;
            for ( int i = 0; i < MEs.size(); i++ )
            {
                me = (ManagedElement) MEs.get( i );
                mo = UTopoAPI.getAPI().getByName( me.getObjectInstance() );

                if ( mo == null )
                {
                    System.err.println( "[apcAPIImpl]=>getNode:" + me.getObjectInstance() + " is null" );
                    continue;
                }

                APCNETreeNode theNode = new APCNETreeNode();
                theNode.setName( mo.getName() );
                theNode.setDisplayName( mo.getDisplayName() );
                theNode.setType( mo.getType() );
                theNode.setHasChild( false );

                ret.put( mo.getName(), theNode );
            }
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns null for an unknown name; a node that is found is always marked as having no
     * children.
     */
    public APCNETreeNode getNode( String name )
        throws RemoteException
    {
        ULManagedObject mo = null;
        try
        {
            mo = UTopoAPI.getAPI().getByName( name );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        if ( mo == null )
        {
            System.err.println( "[apcAPIImpl]=>getNode:" + name + " is null" );
            return null;
        }

        APCNETreeNode theNode = new APCNETreeNode();
        try
        {
            theNode.setName( mo.getName() );
            theNode.setDisplayName( mo.getDisplayName() );
            theNode.setType( mo.getType() );
            theNode.setHasChild( false );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        return theNode;
    }

    /**
     * Keys are the requested names, not the object names, so a caller can match results to its
     * input. Names that do not resolve are left out of the map. A null Vector gives an empty map,
     * and a non-String element ends the loop, keeping the entries gathered so far.
     */
    public Map getNode( Vector names )
        throws RemoteException
    {
        Hashtable ret = new Hashtable();
        try
        {
            for ( int i = 0; i < names.size(); i++ )
            {
                String name = (String) names.elementAt( i );
                ULManagedObject mo = null;
                mo = UTopoAPI.getAPI().getByName( name );

                if ( mo == null )
                {
                    System.err.println( "[apcAPIImpl]=>getNode:" + name + " is null" );
                    continue;
                }

                APCNETreeNode theNode = new APCNETreeNode();
                theNode.setName( mo.getName() );
                theNode.setDisplayName( mo.getDisplayName() );
                theNode.setType( mo.getType() );
                theNode.setHasChild( false );

                ret.put( name, theNode );
            }

        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        return ret;
    }

    public java.util.Vector getAllEntityType()
        throws
        java.rmi.RemoteException
    {
        // Each of these three methods looks the fault API up afresh and returns its answer
        // unchanged.
        UFaultAPI api = (UFaultAPI) FMUtil.getAPI("UFaultAPI");
        return api.getAllEntityType();
    }

    public java.util.Vector getProbableCause()
        throws
        java.rmi.RemoteException
    {
        UFaultAPI api = (UFaultAPI) FMUtil.getAPI("UFaultAPI");
        return api.getProbableCause();
    }

    public java.util.Vector getAllSpecificReason()
        throws
        java.rmi.RemoteException
    {
        UFaultAPI api = (UFaultAPI) FMUtil.getAPI("UFaultAPI");
        return api.getAllSpecificReason();
    }

    public void register( APCUpdateListener listener )
        throws
        RemoteException
    {
        // getInstance creates the dispatcher when needed. Every APC client therefore registers
        // with the same listener list that registerAPI connects to the fault service.
        APCAlarmDispater manager = APCAlarmDispater.getInstance();
        if ( manager != null )
            manager.registerForUpdate( listener );
        else
            System.err.println( "[apcAPIImpl].register -> can't  register to APCAlarmDispater, manager is null" );

    }

    public void deregister( APCUpdateListener listener )
        throws
        RemoteException
    {
        APCAlarmDispater manager = APCAlarmDispater.getInstance();
        if ( manager != null )
            manager.unRegisterForUpdate( listener );
        else
            System.err.println( "[apcAPIImpl].deregister -> can't unregister to APCAlarmDispater, manager is null" );

    }

    /**
     * Connects the shared dispatcher to the fault service as an update listener. The fault API is
     * tried once, then again after each of up to 20 waits of 30 seconds, 21 tries in all. So the
     * call can block for about ten minutes before giving up. A failure while registering is logged
     * and not retried.
     */
    public void registerAPI()
    {
        UFaultAPI api = null;
        APCAlarmDispater manager = APCAlarmDispater.getInstance();
        if ( manager == null )
        {
            System.err.println( "[apcAPIImpl]=>registerAPI:manager is null" );
            return;
        }

        final int MAXWAITTIMES = 20;

        int waittimes = 0;
        while ( api == null )
        {
            api = (UFaultAPI) FMUtil.getAPI("UFaultAPI");

            if ( api != null )
            {
                try
                {
                    // Exporting the dispatcher first lets the fault service call its update
                    // methods remotely once the line below adds it as a listener. On a second
                    // call, the export fails because the dispatcher is already exported, and the
                    // listener is not added again.
                    UnicastRemoteObject.exportObject( manager, 0 );
                    api.addUpdateListen( manager );
                    System.err.println( "[apcAPIImpl]:Register topo observer." );
                }
                catch ( Exception e )
                {
                    System.err.println( "[apcAPIImpl]:Exception in registering topo observer." );
                    e.printStackTrace();
                }
                break;
            }

            ++waittimes;
            // waittimes reaches 21 only after the 21st failed lookup, and that ends the loop
            // without another sleep.
            if ( waittimes <= MAXWAITTIMES )
            {
                try
                {
                    Thread.sleep( 30000 );
                    System.err.println( "[apcAPIImpl]:retry to get apcAPIImpl" );
                }
                catch ( InterruptedException e )
                {
                    // An interrupted sleep is logged, and the next lookup follows at once.
                    e.printStackTrace( System.err );
                }
            }
            else
            {
                System.err.println( "[apcAPIImpl]:Wait too long for lookup apcAPIImpl,just to give up ." );
                break;
            }
        }
    }
}
