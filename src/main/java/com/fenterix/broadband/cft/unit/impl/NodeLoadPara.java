/*
 * Load parameters for a node transfer: the LoadPara path plus an Integer port in the same table,
 * with equality and hashing over both.
 */
package com.fenterix.broadband.cft.unit.impl;

import com.fenterix.broadband.cft.unit.INodeLoadPara;

import java.util.Hashtable;

public class NodeLoadPara extends LoadPara implements INodeLoadPara {
	public NodeLoadPara(String path, int port) {
		super(path);
		props.put(PROP_PORT, new Integer(port));
	}

	/**
	 * The table must hold an Integer under PROP_PORT before getPort, equals, hashCode or toString
	 * runs, or unboxing throws NullPointerException.
	 */
	public NodeLoadPara(Hashtable props) {
		super(props);
	}

	public int getPort() {
		Integer integer = (Integer) props.get(PROP_PORT);
		return integer.intValue();
	}

	public void setPort(int port) {
		Integer integer = new Integer(port);
		props.put(PROP_PORT, integer);
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || !(o instanceof NodeLoadPara)) {
			return false;
		} else {
			NodeLoadPara para = (NodeLoadPara) o;
			return (this.getPath().equals(para.getPath()) && this.getPort() == para
					.getPort());
		}
	}

	public int hashCode() {
		int path = this.getPath().hashCode();
		int port = this.getPort();
		// Example: a path hash of 64 with port 69 gives 64 ^ 69 = 5.
		return path ^ port;
	}
	public String toString()
	{
		return new StringBuilder().append("Path: ").append(getPath()).append("\n")
		.append("TFTP Port: ").append(getPort()).toString();
	}
}
