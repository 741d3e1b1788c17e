package com.fenterix.nms.securitydb;

import java.io.Serializable;

/**
 * This class models a client connection.
 *
 */
public class ClientInfo implements Serializable
{
    /**
     * the ip addr of the client
     */
    String clientIP;
     /**   
     * The startup mode of the client.
     * 
     */    
    int startupMode;
    
	/**
	 * The version of client.
	 * 
	 */	 
 	String clientVersion;
    
    /**    
     * default constructor
     */
    public ClientInfo() {
    	// Empty strings rather than null, so the getters return non-null values unless a setter or
    	// the other constructor stores null.
    	clientIP="";
    	startupMode=0;
    	clientVersion="";
    }

	/**    
	 * constructor
	 * @param clientIP - the client ip addr
	 * @param startupMode - the startip mode of client
     * @param clientVersion - the version of the client
	 */	
	public ClientInfo(String clientIP, int startupMode,String clientVersion) {
		// The values are stored as given. Null is not replaced by an empty string here.
		this.clientIP=clientIP;
		this.startupMode=startupMode;
		this.clientVersion=clientVersion;
	}
	
	/**
	 * 
	 * @param ip - the client ip addr
	 * 
	 */
    public void setClientIP(String ip) {
        this.clientIP = ip;
    }


	/**
	 * 
	 * @return - the client ip addr
	 * 
	 */
    public String getClientIP() {
        return clientIP;
    }	
	
	/**
	 * 
	 * @param startupMode - the startip mode of client
	 * 
	 */
    public void setStartupMode(int startupMode) {
        this.startupMode = startupMode;
    }


	/**
	 * 
	 * @return - the startip mode of client
	 * 
	 */
    public int getStartupMode() {
        return startupMode;
    }	
	
    

    /**
     * 
     * @param version Set the version of the client
     */
    public void setClientVersion(String version){
    	this.clientVersion = version;
    }
    
	/**
	 * 
	 * @return Get the version of the client
	 *  
	 */
    public String getClientVersion(){
    	return clientVersion;
    }
}
