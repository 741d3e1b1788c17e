package com.fenterix.nms.nbi.core;

import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Session Creation and Management
 * 
 * This package defines the interfaces and classes necessary to start, manage,
 * and communicate with a client session. A client, in the context of this
 * package, is any logical entity that wants to communicate with the OSS Core
 * via the client-server interaction described in the following paragraph. A
 * client will get an object, which reference is stored in this package; using
 * that object, it can then send request to, and receive responses from, the NBI
 * server.
 * 
 * The client-server interaction. A client makes requests of the server; the
 * server responds to the client. The client requests services of the server,
 * and may display results, using one or more classes defined in this package,
 * derived from this package, or use of the framework defined by this package.
 * 
 */
public interface ISession extends Remote {
	/**
	 * Returns the name of the peer to which this session is connected.
	 * 
	 * @return name of user that this session is connected to.
	 */
	String getUser() throws RemoteException;
	
	/**
	 * Returns host IP of user that this session is connected to.
	 * @return host IP of user that this session is connected to.
	 */
	String getClientHostIp() throws RemoteException;
	
	/**
	 * Returns host name of user that this session is connected to.
	 * @return host name of user that this session is connected to.
	 */
	String getClientHostName() throws RemoteException;
	
	
	/**
	 * Sends the given request and returns its response.
	 */
	Response sendRequest(Request fInputRequest) throws RemoteException;
	
	/**
	 * Destroys/closes this session.
	 */
	void destroy() throws RemoteException;
}
