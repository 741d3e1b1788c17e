package com.fenterix.common.topo.model;

import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

// represent some criteria for getNEListInfo(neType, criteria)
public class NEListCriteriaModel implements Serializable {
	// Element's tag name.
	private String neType = null;
	private String label = null;
	private String name = null;
	private String ipAddress = null;
	/**
	 * Expected to hold one of the ORDER_BY_* values. The setter takes any string, including null.
	 */
	private String orderBy = null; // see static varible ORDER_BY_*

	/**
	 * Start index in response. increment. != 0 means batch method, and need set all parameter in this model
	 */
	private int fromIndex = -1; 
	
	/**
	 * End index in response. ==fromIndex means get one item; setted automatically
	 */
	private int toIndex = -1;
	
	/**
	 * when this element is true, the full node list will be sent in response
	 */
	private boolean isNeedRefresh = false;
    /**
     * Starts empty. setProperties replaces the reference, so passing null there makes
     * getProperties return null.
     */
    private Properties prop = new Properties();
    
    /**
     * neType, version mappings
     */
    private Vector neTypeVersionMappings;	
    
    /**
     * support exact, regex search and case sensitive
     */
	private boolean isExactSearch = false;  
	private boolean isCaseSensitive = false;  	
	private boolean isRegex = false;
	
	/**
	 * rule of nesting different kinds of properties
	 * such as(neType="MTG" AND label="fl") OR name="user"
	 * define full AND when it's true;full OR when it's false
	 */
	private boolean isFullAnd = true; 
    
    // It is set in server side, do not set in
    // client side, or else the server will pick up
    // the value which you set instead of the real
    // client id.
    private String clientID = null;

    /**
     * These are the strings stored in orderBy. Note that ORDER_BY_LABEL carries "displayName", not
     * "label".
     */
    public static final String ORDER_BY_LABEL     = "displayName";
    public static final String ORDER_BY_NAME      = "name";
    public static final String ORDER_BY_STATUS    = "status";
    public static final String ORDER_BY_IPADDRESS = "ipAddress";

    /**
     * Only the fields listed here are printed. prop, the search flags and the version mappings are
     * left out, so criteria that differ only in those print alike.
     */
    public String toString() {
	String ret = "";
	ret += "[neType]=" + neType;
	ret += "[label]=" + label;
	ret += "[name]=" + name;
	ret += "[ipAddress]=" + ipAddress;

	ret += "[orderBy]=" + orderBy;

	ret += "[fromIndex]=" + fromIndex;
	ret += "[toIndex]=" + toIndex;
	ret += "[isNeedRefresh]=" + isNeedRefresh;

	ret += "[clientID]=" + clientID;
	return ret;
    }
    
    public NEListCriteriaModel() {
    }
    
	public String getNeType() {
		return neType;
	}

	public void setNeType(String neType) {
		this.neType = neType;
	}
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

    public String getOrderBy() {
    	return orderBy;
    }
    
    public void setOrderBy(String orderBy) {
    	this.orderBy = orderBy;
    }
    
    public int getFromIndex() {
    	return fromIndex;
    }
    
    /**
     * fromIndex and toIndex both default to -1 and are stored unchecked. Nothing here keeps
     * toIndex at or above fromIndex.
     */
    public void setFromIndex(int fromIndex) {
    	this.fromIndex = fromIndex;
    }
    
    public int getToIndex() {
    	return toIndex;
    }
    
    public void setToIndex(int toIndex) {
    	this.toIndex = toIndex;
    }
    
    public boolean isNeedRefresh() {
    	return this.isNeedRefresh;
    }
    
    public void setNeedRefresh(boolean needRefresh) {
    	this.isNeedRefresh = needRefresh;
    }
    
    public String getClientID() {
	return clientID;
    }

    public void setClientID(String clientID) {
	this.clientID = clientID;
    }

    /**
     * set properties based NE Spec rather than nneProps, such as: OSPF, etc.
     */
    public void setProperties(Properties _prop){
    	prop = _prop;
    }

	public Properties getProperties() {
		return prop;
	}
	
	/**
	 * Set if exact search 
	 * @param blExact
	 */
	public void setExactSearch(boolean blExact) {
		isExactSearch = blExact;
	}
	
	/**
	 * Get if it is exact search
	 * @return blResult
	 */
	public boolean isExactSearch() {
		return isExactSearch;
	}

	/**
	 * Set if case sensitive 
	 * @param blCaseSensitive
	 */
	public void setCaseSensitive(boolean blCaseSensitive) {
		isCaseSensitive = blCaseSensitive;
	}
	
	/**
	 * Get if it is case sensitive
	 * @return blResult
	 */
	public boolean isCaseSensitive() {
		return isCaseSensitive;
	}
	
	public boolean isRegex() {
		return isRegex;
	}

	public void setRegex(boolean regex) {
		this.isRegex = regex;
	}

	public boolean isFullAnd() {
		return isFullAnd;
	}

	/**
	 * Defaults to true, so all criteria are joined by AND unless this is set to false.
	 */
	public void setFullAnd(boolean fullAnd) {
		this.isFullAnd = fullAnd;
	}

	/**
	 * Null until set. The raw Vector is stored and returned by reference.
	 */
	public Vector getNeTypeVersionMappings() {
		return neTypeVersionMappings;
	}

	public void setNeTypeVersionMappings(Vector neTypeVersionMappings) {
		this.neTypeVersionMappings = neTypeVersionMappings;
	}
	
	
}
