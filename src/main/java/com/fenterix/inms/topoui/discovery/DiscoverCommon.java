/*
 * Static helper for the discovery dialog. Protocols, NE types, labels and default attach settings
 * are read from one NodeEntityInfo held in the profile returned by the server. initialize must run
 * before any lookup, because every lookup dereferences infoHolder, and clear drops it again. The
 * class also maps the protocol names SNMP, RPC and RCJ to their policy and result panes, and
 * builds the description text for a node. The test stubs imitate search and install with random
 * delays and outcomes.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.common.topo.discovery.model.RPCDiscoveryNode;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

public class DiscoverCommon
{  

    public static void initialize()
    {
        // Loads the shared NodeEntityInfo from the server profile; until this runs, every method
        // that reads infoHolder throws NullPointerException.
        infoHolder = (NodeEntityInfo)Main.getInstance().getServerProfileInfo().get("entire_moentryinfo");
    }   
    
    public static void clear()
    {
        infoHolder = null;
    }
    
	public static String getDefaultProtocol()
	{
        Vector vAllProtocols = getAllProtocols();
        // The first supported protocol is the default; with none supported the result is null
        // rather than an exception.
        if ( SwingCommon.getVectorLength(vAllProtocols) == 0)
            return null;
        return (String)vAllProtocols.elementAt(0);
	}
	
	public static Vector getAllProtocols()
	{
		return infoHolder.getSupportProtocol();
    }
    
	/**
	 * Protocol names must match exactly and must not be null. An unknown name gives null, just as
	 * in createResult.
	 */
	public static DiscoveryPolicy createPolicy(String protocol)
	{
		if (protocol.equals("SNMP"))
			return new SNMPPolicy(); 
		else if (protocol.equals("RPC"))
			return new RPCPolicy();
		else if (protocol.equals("RCJ"))
			return new RCJPolicy();
		else
            return null;
	}
	
	public static DiscoveryResult createResult(String protocol)
	{
		if (protocol.equals("SNMP"))
			return new SNMPResult();
        else if (protocol.equals("RPC"))
        	return new RPCResult();
        else if (protocol.equals("RCJ"))
        	return new RCJResult();
        else
            return null;
	}
    
    public static boolean getDefaultAttachValue(String type)
    {
        return infoHolder.getDefaultAttachValue(type);
    }

    /**
     * Keeps the protocol's NE types in their original order and drops those the feature settings
     * disable for the given operation. For example, types A, B, C with B disabled give A, C.
     */
    public static Vector getNETypesByProtocol(String protocol, String operation)
    {
        Vector vOriginalNETypes = infoHolder.getNETypeByProtocol(protocol);
        Vector vFilteredNETypes = new Vector();
        
        for(int i = 0; i < SwingCommon.getVectorLength(vOriginalNETypes); i++)
        {
            String netype = (String)vOriginalNETypes.elementAt(i); 
            
            if(!FeatureInfoClient.getInstance().getFeatureInfo().isNEDisable(netype,operation))
            {
                vFilteredNETypes.addElement(netype);
            }
        }
        
        return vFilteredNETypes;
        
    }
    
    /**
     * Same filtering as getNETypesByProtocol, but returns the display labels of the kept types.
     */
    public static Vector getNETypeLabelsByProtocol(String protocol, String operation)
    {
        Vector vOriginalNETypes = infoHolder.getNETypeByProtocol(protocol);
        Vector vFilteredNETypeLables = new Vector();
        
        for(int i = 0; i < SwingCommon.getVectorLength(vOriginalNETypes); i++)
        {
            String netype = (String)vOriginalNETypes.elementAt(i); 
            
            if(!FeatureInfoClient.getInstance().getFeatureInfo().isNEDisable(netype,operation))
            {
                vFilteredNETypeLables.addElement(infoHolder.getMOTypeLabel(netype));
            }
        }
        
        return vFilteredNETypeLables;
    }
    
    public static String getMOTypeLabel(String netype)
    {
        return infoHolder.getMOTypeLabel(netype);
    }
    
    public static String getNETypeByLabe(String netypeLabel)
    {
        return infoHolder.getNETypeByLabe(netypeLabel);
    }
    
	public static String getRPCNEType()
    {
        // Takes the first RPC NE type still enabled for batch discovery; if every type is disabled
        // the vector is empty and elementAt(0) throws.
        return (String) getNETypesByProtocol("RPC", "platform_batch_discorveryne").elementAt(0);
    }
    
    /**
     * Both the editable flag and the starting discover-subordinate value come from the profile
     * settings for the node's NE type.
     */
    public static DiscoverSubNEInfo createDiscoverSubNEInfo(DiscoveryNode node)
    {               
        return new DiscoverSubNEInfo
        (
            infoHolder.getEnableEditAttachValue(node.getNEType()), 
            infoHolder.getDefaultAttachValue(node.getNEType())
        );
    }
    
    public static boolean isAllNEDisabledFindProxyNE()
    {
    	return infoHolder.isAllNEDisabledFindProxyNE();
    }
    
    /**
     * RPC nodes are described by IP address and RPC index; every other node by IP address and the
     * label of its NE type.
     */
    public static String getDescription(DiscoveryNode node)
    {
        if (node instanceof RPCDiscoveryNode)
        {
            RPCDiscoveryNode n = (RPCDiscoveryNode) node;
            return TextResourceAPI.getString(
                "message_discover_rpcne_desc", 
                n.getIpAddress(), 
                String.valueOf(n.getRPCIndex()));
        }    
        
        return TextResourceAPI.getString(
            "message_discover_uncpsnmpne_desc", 
            node.getIpAddress(), 
            DiscoverCommon.getMOTypeLabel(node.getNEType()));
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Test stubs that simulate searching and installing nodes.
    
    static int c = -1;
    
    /**
     * Sleeps up to two seconds, then draws a whole number from 0 to 99. Above 25 means nothing was
     * found (null); otherwise the node gets that number as its version. For example, a draw of 12
     * returns the node with version "12".
     */
    public static DiscoveryNode testOfSearch(DiscoveryNode node)
    {
        try{ Thread.sleep((long) (Math.random() * 2000)); } catch(InterruptedException e) { e.printStackTrace(); }
        
        int count = (int)(Math.random() * 100);
        if (count > 25) 
            return null;
        
        node.setVersion(String.valueOf(count));
        
        return node;
    }
    
    /**
     * Sleeps up to two seconds, then draws a whole number from 0 to 99. Above 50 gives null, which
     * nodeInstalled treats as success; otherwise it returns a failure text such as "Failed 37".
     */
    public static String testOfInstall(DiscoveryNode node)
    {
        try{ Thread.sleep((long) (Math.random() * 2000)); } catch(InterruptedException e) { e.printStackTrace(); }
        
        int count = (int) (Math.random() * 100);
        if (count > 50) return null;
        
        return "Failed " + count;
    }
    
    public static void dump(Vector nodes)
    {
    }

	/**
	 * BaseResultTable compares stored states with this exact reference using ==, so a different
	 * string object holding the same text does not count as success.
	 */
	public static final String INSTALL_OK = "INSTALL_OK";
    private static NodeEntityInfo infoHolder = null;
}
