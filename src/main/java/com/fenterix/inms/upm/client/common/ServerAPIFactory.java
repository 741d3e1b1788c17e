/*
 * The first getInstance call creates a ServerAPIFactory and runs its initialServerAPI step; later
 * calls through this object return that same instance.
 */
package com.fenterix.inms.upm.client.common;

public class ServerAPIFactory {
	ServerAPIFactory instance = null;
	boolean serverInterfInitialized = false;

	public ServerAPIFactory getInstance() {
		if (instance == null) {
			instance = new ServerAPIFactory();
			instance.initialServerAPI();
		}
		return instance;
	}

	public boolean isServerAPIInitialized() {
		return this.serverInterfInitialized;
	}

	private void initialServerAPI() {
	}

	public void destroy() {
	}
}
