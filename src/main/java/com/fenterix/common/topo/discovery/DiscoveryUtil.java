/*
 * Static entry points that hand out the policy API and run NE search, discovery, install and sync.
 * Each request goes either to the DiscoveryIntf chosen for the node's NE type or to the map and
 * topology APIs of the proxy handle. Failures are printed and mostly turned into null results
 * rather than thrown.
 */
package com.fenterix.common.topo.discovery;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.api.UMapAPIFactory;
import com.fenterix.common.topo.discovery.api.DiscoveryIntf;
import com.fenterix.common.topo.discovery.api.DiscoveryMgr;
import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.Vector;

public class DiscoveryUtil	{
	private static DiscoveryPolicyIntf instance = null;
	
	/**
	 * Fills the cached API on first use; reInitBEAPI can be called directly to replace it with the
	 * current DiscoveryPolicyIntfImpl instance.
	 */
	public	static	synchronized	DiscoveryPolicyIntf	getPolicyAPI()	{
		if(instance	==	null)	{
			reInitBEAPI();
		}
		return	instance;
	}
	
	public	static	void reInitBEAPI() {
		  try	{
			  // reset the api 	   
			  instance	=	DiscoveryPolicyIntfImpl.getInstance();
		  }catch(Exception e)	{
			  e.printStackTrace();
		  }
	  }
	
	/**
	 * Search the NE, return the result in one
	 * DiscoveryNode object
	 * @param theNode
	 * @return
	 */
	public	static	DiscoveryNode	searchNE(DiscoveryNode	theNode)	{
		// Returns null when no DiscoveryIntf is registered for the NE type or when the search
		// throws.
		String	theNeType	= theNode.getNEType();
		DiscoveryIntf	theImpl	=	DiscoveryMgr.getInstance().getDiscoveryIntfImpl(theNeType);
		if(theImpl	==	null)
			return	null;
		try	{
			return theImpl.processSearch(theNode);
		}catch(Exception	e)	{
			e.printStackTrace();
		}
		return	null;
	}
	
	/**
	 * return the ULManagedObject for all the discovered NEs that have no map symbol yet
	 * @param theNode
	 * @return
	 */
	public	static	Vector	installNE(DiscoveryNode	theNode)	{
		String	theNeType	= theNode.getNEType();
		DiscoveryIntf	theImpl	=	DiscoveryMgr.getInstance().getDiscoveryIntfImpl(theNeType);
		if(theImpl	==	null)
			return	null;
		// Keeps only discovered objects that have no map symbol under their name; an object whose
		// lookup throws is skipped. If discovery itself throws, the vector instead holds the
		// exception message as a String, so callers must check element types.
		Vector retVec = new Vector();
		try	{
			Vector	theRetNodes	= theImpl.processDiscovery(theNode);
			for(int i=0;theRetNodes!=null&&(i<theRetNodes.size());i++)	{
				try	{
					ULManagedObject	theMO = (ULManagedObject)theRetNodes.elementAt(i);
					Vector ve = UMapAPIFactory.getAPI().getMapSymbolsByObjkey(theMO.getName());
					if((ve==null)|| (ve.size() == 0))
						retVec.addElement(theMO);
				}catch(Exception	e)	{
					e.printStackTrace();
				}
			}
			return	retVec;
		}catch(Exception	e)	{
			/**
			 * used to return string description even there is no discovered results
			 */
			retVec.addElement(e.getMessage());
			e.printStackTrace();
		}
		return	retVec;
	}
	
	static String
	installNode(int clientId, String mapName, DiscoveryNode node)
	{
		try
		{
			return UAPIProxyImpl.getProxyHandle().getMapAPI().installNode( clientId, mapName, node );
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	
	static String
	syncNode(int clientId, String neName)
	{
	    // The sync call takes a vector of NE names. Only the first returned element is read, as a
	    // String, and null comes back when the result is empty or the call throws.
	    Vector theNode=new Vector();
	    theNode.addElement(neName);
		try
		{
			Vector retVe = UAPIProxyImpl.getProxyHandle().getExTopoAPI().syncNE( clientId, "sync", theNode );
			if(retVe == null || retVe.size() <= 0)
			    return null;
			return (String)retVe.elementAt(0);
		}
		catch (Exception e)
		{
	          e.printStackTrace();
	    }
	  return null;
	}
	
}
