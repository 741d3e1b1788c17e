/*
 * Keeps the client's copy of the trap-forward configuration held by a remote RMI service. The
 * single instance is created on the first getInstance call; it looks up the service and reads the
 * whole configuration once. The getters, setters and rule add/delete methods then act only on that
 * local TrapForwardConf. Nothing reaches the server until writeTrapForwardConf sends the copy
 * back, and refreshTrapForwardConf replaces it with the server's current one.
 * getFilterGUIClassName is the only query that goes to the server on every call.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.trap.forward.TrapForwardConf;
import com.fenterix.ems.fm.trap.forward.TrapForwardFilter;
import com.fenterix.ems.fm.trap.forward.TrapForwardIntf;

import java.rmi.Naming;
import java.util.Vector;

public class TrapForwardConfigBean
{
	private static TrapForwardConfigBean theInstance;
	private TrapForwardIntf remoteObj;
	private TrapForwardConf trapForwardConf;

	public static TrapForwardConfigBean getInstance() {
	    if (theInstance == null) {
	    	theInstance = new TrapForwardConfigBean();
	    }
	    return theInstance;
	  }  
  
	/**
	 * If the lookup fails, remoteObj stays null. The read below then fails and an
	 * IllegalStateException is thrown, so no instance is kept and the next getInstance tries again.
	 */
	private TrapForwardConfigBean() 
	{
		try
		{
			// looked up in the server's registry, where the server binds it
			remoteObj = (TrapForwardIntf)Naming.lookup("//" + FMClientUtil.getHost() + ":" + FMClientUtil.getRMIPort() + "/" + TrapForwardIntf.ServiceName);
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		
		try
		{
			trapForwardConf = remoteObj.readTrapForwardConf();
		}
		catch( Exception e )
		{
			e.printStackTrace();
			throw new IllegalStateException("Trap forward configuration could not be read", e);
		}
		
	}
	
	public String getFilterGUIClassName() 
	{
		try
		{
			// A remote failure returns null, which the frame treats like no class being named, so
			// it keeps its standard filter panel.
			return remoteObj.getFilterGUIClassName();
		}
		catch( Exception e )
		{
			e.printStackTrace();
			return null;
		}
	}
	public boolean getServiceStatus()
	{
		return trapForwardConf.getServiceStatus();
	}
	
	public void setServiceStatus(boolean serStat)
	{
		trapForwardConf.setServiceStatus(serStat);
	}
	
	public Vector getDestinationIpList()
	{
		return trapForwardConf.getDestinationIpList();
	}
	
	public void setDestinationIpList(Vector destIpList)
	{
		trapForwardConf.setDestinationIpList(destIpList);
	}	
	
	public Vector getFilterRuleList()
	{
		return trapForwardConf.getFilterRuleList();
	}

	public void setFilterRuleList(Vector filRulList)
	{
		trapForwardConf.setFilterRuleList(filRulList);
	}

	public void deleteTrapForwardFilterRule(TrapForwardFilter aFilterRule)
	{
		Vector temFilterRuleList = trapForwardConf.getFilterRuleList();
		// Vector.remove(Object) drops only the first element equal to aFilterRule by its equals
		// method.
		temFilterRuleList.remove(aFilterRule);
		
		trapForwardConf.setFilterRuleList(temFilterRuleList);
	
	}
	public void deleteTrapForwardFilterRule(String aFilterRuleName)
	{
		Vector temFilterRuleList = trapForwardConf.getFilterRuleList();
		
		for( int i=0; i<temFilterRuleList.size(); i++ )
		{
			TrapForwardFilter oneFilter = (TrapForwardFilter)temFilterRuleList.get(i);
			if( oneFilter.getName().equals(aFilterRuleName))
			{
				temFilterRuleList.remove(i);
			}
		}
		
		trapForwardConf.setFilterRuleList(temFilterRuleList);	
	}

	public void addTrapForwardFilterRule(TrapForwardFilter aFilterRule)
	{
		Vector temFilterRuleList = trapForwardConf.getFilterRuleList();
		// A configuration with no rule list yet gets a new Vector, so the first add works and is
		// stored back.
		if( temFilterRuleList == null )
		{
			temFilterRuleList = new Vector();
		}
		temFilterRuleList.add(aFilterRule);
		trapForwardConf.setFilterRuleList(temFilterRuleList);
	}
	
	public void  refreshTrapForwardConf()
	{
		try
		{
			// On success, the local copy, including changes not yet written, is replaced; on
			// failure, the previous copy is kept and the error only printed.
			trapForwardConf = remoteObj.readTrapForwardConf();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	public void writeTrapForwardConf()
	{
		try
		{
			remoteObj.writeTrapForwardConf(trapForwardConf);
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// The failure is rethrown so callers such as the frame's saveCurrentData stop before
			// reporting success.
			throw new IllegalStateException("Trap forward configuration could not be written", e);
		}
	}
	
	public int getDestCount()
	{
		return trapForwardConf.getDestinationNum();
	}
}
