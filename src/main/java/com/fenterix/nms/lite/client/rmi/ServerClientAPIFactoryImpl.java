/*
 * Builds the server-side factory. On construction it instantiates every remote object the plug-in
 * registry reader lists and binds each one under its configured name in the registry at
 * serverHost:rmiport. The three built-in APIs are instead created on first request and kept in
 * fields, so repeated calls return the same instance. getRemoteAPI resolves any other name by
 * looking it up in that same registry.
 */
package com.fenterix.nms.lite.client.rmi;

import com.fenterix.nms.lite.configfilereader.PlugIn_RemoteObjectRegistryReader;
import com.fenterix.rmi.RMIRepository;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.lang3.math.NumberUtils;

public class ServerClientAPIFactoryImpl extends UnicastRemoteObject implements ServerClientAPIFactory {

	private ServerInfoAPI serverInfoAPI = null;
	private TopoUtilAPI topoutilapi = null;
	private RemoteTopoAPI remoteTopoapi = null;
	private String serverHost;
	private String rmiport;
	public ServerClientAPIFactoryImpl(String serverHost,String rmiport) throws RemoteException{
		super();
		this.serverHost = serverHost;
		this.rmiport = rmiport;
		try {
			init();
		} catch (Exception e) {
			// Any failure in init, including one bad plug-in entry, aborts construction. Entries
			// bound before the failure stay bound.
			throw new RemoteException(e.getMessage());
		}

	}

	@SuppressWarnings("unchecked")
	private void init() throws Exception{
		try {

			Hashtable allObject = PlugIn_RemoteObjectRegistryReader.getAllRemoteObjectData();
			
			Enumeration	keys  = allObject.keys();
			while
			(keys.hasMoreElements()){
				Remote api = null;
				String rminame = keys.nextElement().toString();

				PlugIn_RemoteObjectRegistryReader.UserRemoteObjectInfo uroi = (PlugIn_RemoteObjectRegistryReader.UserRemoteObjectInfo)allObject.get(rminame);

				String className = uroi.implClassName;
				try {
					String argsStr = uroi.initArgs;

					// An empty, null or literal "null" argument string selects the no-argument
					// constructor. Anything else is passed whole to a constructor that takes one
					// String.
					if (argsStr == null || argsStr.equalsIgnoreCase("") || argsStr.equalsIgnoreCase("null")){
						api = (Remote)Class.forName(className).newInstance();
					} else {
						api = (Remote)Class.forName(className).getConstructor(String.class).newInstance(argsStr);
					}

					
					this.addRemoteObjectImpl(rminame, api);
				} catch (Exception e) {
					e.printStackTrace();
					// The outer catch replaces this with the same generic message, so no caller
					// receives the cause; only the printed trace shows which class failed.
					throw new Exception("error in load configfile");
				}
			}

		} catch (Exception e) {
			throw new Exception("error in load configfile");
		}

	}

	/**
	 * The created instance is exported on construction and then reused, so every caller shares one
	 * ServerInfoAPIImpl.
	 */
	public ServerInfoAPI getServerInfoAPI() throws RemoteException{
		if (serverInfoAPI == null){
			serverInfoAPI = new ServerInfoAPIImpl();
		}
		return serverInfoAPI;

	}

	public TopoUtilAPI getTopoUtilAPI() throws RemoteException{
		if (topoutilapi == null){
			topoutilapi = new TopoUtilAPIImpl();
		}
		return topoutilapi;
	}

	public RemoteTopoAPI getRemoteTopoAPI() throws RemoteException{
		if (remoteTopoapi  == null){
			remoteTopoapi =  new RemoteTopoAPIImpl();
		}
		return remoteTopoapi ;

	}

	public Remote getRemoteAPI(String rminame) throws RemoteException {
		Remote remote = null;
		RMIRepository.RMIKey key = new RMIRepository.RMIKey(serverHost,NumberUtils.toInt(rmiport,1099));
		// Returns whatever the registry holds under rminame, as a Remote that the caller must cast
		// to the interface it expects.
		remote = (Remote)RMIRepository.getRepository(key).lookupObjectInRegistry(rminame);
		return remote;
	}

	private void addRemoteObjectImpl(String rmiName, Remote remoteObjectImpl ){
		RMIRepository.RMIKey key = new RMIRepository.RMIKey(serverHost,NumberUtils.toInt(rmiport,1099));
		try {
			// A UnicastRemoteObject has already exported itself in its constructor; any other
			// Remote is exported here before it is bound.
			if (!(remoteObjectImpl instanceof UnicastRemoteObject)){
				exportObject(remoteObjectImpl);
			}
		
			RMIRepository.getRepository(key).bindObjectInRegistry(remoteObjectImpl, rmiName, true);
		} catch (Exception ex) {
			// Export and bind failures are only printed, so init continues and the name stays
			// unbound.
			ex.printStackTrace();
		}
	}


}
