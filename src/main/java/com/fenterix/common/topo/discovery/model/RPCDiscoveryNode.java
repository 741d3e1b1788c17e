/*
 * DiscoveryNode that adds an RPC index, written to Properties as "RPCIndex".
 */
package com.fenterix.common.topo.discovery.model;

import java.util.Properties;

public class RPCDiscoveryNode extends DiscoveryNode
{

	private int RPCIndex;

	public RPCDiscoveryNode()
	{
		super();
	}
	public int getRPCIndex()
	{
		return RPCIndex;
	}

	public void setRPCIndex(int RPCIndex)
	{
		this.RPCIndex = RPCIndex;
	}


	public Properties getProperties()
	{
		Properties prop = super.getProperties();
		prop.setProperty("RPCIndex",String.valueOf(RPCIndex));
		return prop;
	}
	/**
	 * A missing or non-numeric "RPCIndex" is printed, and the previous index is kept.
	 */
	public void setProperties(Properties prop)
	{
		super.SetProperties(prop);
		try
		{
			RPCIndex = Integer.parseInt(prop.getProperty("RPCIndex"));

		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
