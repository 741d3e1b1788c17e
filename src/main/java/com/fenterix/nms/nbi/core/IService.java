package com.fenterix.nms.nbi.core;

import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;
import com.fenterix.util.StringMap;

/**
 * The interface <tt>IService</tt> is base interface for NBI services.
 * 
 */
public interface IService {
	/**
	 * This method is called from Service Manager and indicates that the 
     * service has been registered with the NBIServer. All required initialization 
     * should be done here.
	 */
	void start ();
	
	/**
	 * This method is called from Service Manager and indicates that the 
	 * service will be deregistered from the NBIServer. All unneeded resources 
	 * should be released here.
	 */
	void stop ();
	
	/**
	 * This method indicates whether the service wants to process specific request.
	 * If yes, service should return true and process the request.
	 * @param aRequest request to be processed by NBI Server
	 * @return true if service wants to process the request; false otherwise
	 */	
	boolean canServe ( Request aRequest );
	
	/**
	 * This method is synch call to process the passed request and return back
	 * response.
	 * @param aRequest request to be processed.
	 */
	Response syncRequest ( Request aRequest );
	
	/**
	 * This method will return StringMap if any. This will be used for registration 
	 * with NBI Server and Manager.
	 * @return StringMap
	 */
	StringMap getStringMap ();
}
