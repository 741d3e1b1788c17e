/*
 * Keeps the process-wide ServerClientAPIFactory in a static field, either looked up from a remote
 * RMI registry (client side) or created and bound locally (server side), under the name
 * "remoteobjectfactory". getApiFactory returns null until one of the init methods has succeeded.
 */
package com.fenterix.nms.lite.client.rmi;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.rmi.RMIRepository;

import org.apache.commons.lang3.math.NumberUtils;

public class ScoaAPI {
	private static ServerClientAPIFactory apiFactory = null;
	public static void initMeAsClientSideAPI(String hostname, String rmiport) throws Exception{

		apiFactory = getRemoteObjectFactoryAPI(hostname,rmiport);
	}

	private static ServerClientAPIFactory getRemoteObjectFactoryAPI(String remotehostname,String rmiport) throws Exception{

			try {
				// NumberUtils.toInt falls back to 1099 when the port string is null or does not
				// parse, so "abc" gives port 1099.
				return (ServerClientAPIFactory)RMIRepository.getRepository(new RMIRepository.RMIKey(remotehostname,NumberUtils.toInt(rmiport,1099))).lookupObjectInRegistry("remoteobjectfactory");

			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
	}

	public static ServerClientAPIFactory getApiFactory() {

		return apiFactory;
	}

	public static void initMeAsServerSideAPI(String hostname, String rmiport) throws Exception{
		RMIRepository rmiRepository = RMIRepository.getRepository((new RMIRepository.RMIKey(hostname,NumberUtils.toInt(rmiport,1099))));
		if (BEFEContext.isBESide()){
			apiFactory  = new ServerClientAPIFactoryImpl(hostname,rmiport);
			// The final true argument is passed to bindObjectInRegistry with the same value in
			// both branches.
			rmiRepository.bindObjectInRegistry(apiFactory, "remoteobjectfactory", true);
		}else{
			// The factory built here is discarded; it is created only because its constructor
			// binds the plug-in remote objects into the registry at hostname:rmiport. The factory
			// then published is the one looked up on the primary BE host, so local callers reach
			// the BE's factory.
			new ServerClientAPIFactoryImpl(hostname,rmiport);
			apiFactory  = getRemoteObjectFactoryAPI(BEFEContext.getPrimaryBEHost(), String.valueOf(LiteContext.getRmiPort()));
			rmiRepository.bindObjectInRegistry(apiFactory, "remoteobjectfactory", true);
		}
	}

}
