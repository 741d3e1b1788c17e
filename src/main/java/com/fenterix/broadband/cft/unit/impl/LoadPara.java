/*
 * Keeps load parameters in a Hashtable keyed by property name, with the path under PROP_PATH.
 * equals and hashCode look at the path alone.
 */
package com.fenterix.broadband.cft.unit.impl;

import com.fenterix.broadband.cft.unit.ILoadPara;

import java.util.Hashtable;

public class LoadPara implements ILoadPara {
	protected Hashtable props = new Hashtable();

	/**
	 * Hashtable rejects null values, so a null path throws NullPointerException.
	 */
	public LoadPara(String path) {
		props.put(PROP_PATH, path);
	}
	/**
	 * Keeps the given table itself, so later changes to it show through this object. A table
	 * without a path makes equals and hashCode throw.
	 */
	public LoadPara(Hashtable props){
		this.props=props;
	}

	public String getPath() {
		return (String) props.get(PROP_PATH);
	}
	public Hashtable getProps(){
		return props;
	}
	public String getProperty(String key) {
		return (String) props.get(key);
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if ((obj == null) || !(obj instanceof LoadPara)) {
			return false;
		} else {
			LoadPara para = (LoadPara) obj;
			return (this.getPath().equals(para.getPath()));
		}
	}

	public int hashCode() {
		return this.getPath().hashCode();
	}
}
