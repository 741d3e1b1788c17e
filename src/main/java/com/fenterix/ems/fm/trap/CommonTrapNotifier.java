/*
 * Runs one background thread that takes trap PDUs from per-port trap stores and hands each one to
 * the SocketListeners registered for the port it arrived on. Registering opens a trap store the
 * first time a port is seen and adds the listener; deregistering removes the listener and closes
 * the store once its port has no listeners. run waits on syncInt while no port is open and
 * otherwise calls checkForTrapObject in a loop, sharing portOpened, shutDownFlag and hasMoreTrap
 * with the registering and closing threads. close shuts every store, sets the shutdown flag, wakes
 * the loop and waits for the thread to end.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.snmp.sas.DefaultProtocolDataUnit;

import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Notifies the observers that have registered for traps on a particular
 * port about a received trap.
 */

class CommonTrapNotifier extends Thread {

	static public String sLogFile = "logs/CommonTrapNotifier.txt";
	
	/**
	 * Ports as decimal strings, one per started store; a port whose store failed to start is not
	 * added, though its listener still goes into trapObserversHash.
	 */
	private Vector portsVector;

	/**
	 * Values are Vectors of listeners; notifyObservers copies the Vector under its lock before
	 * calling anyone.
	 */
	private Hashtable trapObserversHash; // registered socketlisteners for each port
	
	/**
	 * Port string to its TrapStoreIfc, keyed like portsVector.
	 */
	private Hashtable trapStoresHash;

	/**
	 * Keeps run looping after shutDownFlag is set until a poll finds no more PDUs.
	 */
	private boolean hasMoreTrap = true;

	/**
	 * Set only by close; alive returns its negation.
	 */
	private boolean shutDownFlag = false;

	/**
	 * run idles while this is false; it is cleared when no ports remain or no store can be found.
	 */
	private boolean portOpened = false;

	private boolean needToEnumerate = false; // poll every trap store instead of a single one

	/**
	 * Class name of the store to create; startTrapStore fills in the default when it is null.
	 */
	private String ifcString = null;

	/**
	 * Monitor for the wait/notify between run and the threads that open stores or call close.
	 */
	private Integer syncInt = new Integer(1);

	/**
	 * Store polled when needToEnumerate is false; chosen lazily by checkTrapStoreValidity and
	 * cleared when its port is deregistered.
	 */
	private TrapStoreIfc storeInst = null;

	/**
	 * When true, close leaves hasMoreTrap untouched, so the loop keeps draining the stores until a
	 * poll returns nothing.
	 */
	private boolean graceShutDown = false;
	
	public static CommonTrapNotifier notifier = null;

	CommonTrapNotifier() {

		super("FM_CommonTrapNotification");

		portsVector = new Vector();
		trapObserversHash = new Hashtable();
		trapStoresHash = new Hashtable();

	}
	
	/**
	 * The first call creates the notifier, turns on graceful shutdown and starts the thread; later
	 * calls return that same object.
	 */
	public static CommonTrapNotifier getInstance() {
		if (notifier == null) {
			notifier = new CommonTrapNotifier();
			notifier.setGraceShutDown(true);
			notifier.start();
			NmsLog.error(sLogFile, "Common trap notifier is started by getInstance()");
		}
		return notifier;
	}	

	/**
	 * Signifies that this socketlistener has expressed interest in receiving
	 * traps that originate on this port.
	 */

	void registerForTrap(int port, SocketListener socketlistener) {

		int[] ports = new int[1];
		ports[0] = port;

		registerForTraps(ports, socketlistener);
	}

	void registerForTraps(int[] ports, SocketListener socketlistener) {

		if (ports == null)
			return;

		for (int i = 0; i < ports.length; i++) {

			Integer iPort = new Integer(ports[i]);
			String sPort = iPort.toString();

			// A store is started only for a port not yet listed; the listener is added either way,
			// so later listeners share the port's store.
			if (!checkForPort(sPort)) {

				TrapStoreIfc trapStore = startTrapStore(ports[i]);

                // On failure the port stays unlisted, so the next registration for it tries again.
                if (trapStore != null ) {

                    portsVector.addElement(sPort);

                    portOpened = true;
                    
                    trapStoresHash.put(sPort, trapStore);

                }

			}

			addTrapListener(sPort, socketlistener);

		}

	}

	void deRegisterForTrap(int port, SocketListener socketlistener) {

		int[] ports = new int[1];

		ports[0] = port;

		deRegisterForTraps(ports, socketlistener);

	}

	void deRegisterForTraps(int[] ports, SocketListener socketlistener) {

		if (ports == null)
			return;

		for (int i = 0; i < ports.length; i++) {

			Integer iPort = new Integer(ports[i]);
			String sPort = iPort.toString();

			deRegister(sPort, socketlistener);

		}

	}

	void deRegister(SocketListener socketlistener) {

		// Works on a copy because deRegister(port, listener) can remove entries from portsVector
		// during the loop.
		Vector temp = (Vector) portsVector.clone();

		for (int i = 0; i < temp.size(); i++) {

			String port = (String) temp.elementAt(i);

			deRegister(port, socketlistener);

		}

		temp = null;

	}

	public void run() {

		shutDownFlag = false;

		// The loop ends only when shutDownFlag is set and hasMoreTrap is false.
		while (true && (!shutDownFlag || hasMoreTrap)) {

			// With no open store the thread wakes every 3 seconds, or on notifyAll from
			// initializeTrapStore or close.
			while (!portOpened) {

				if (!shutDownFlag) {

					try {

						synchronized (syncInt) {

							syncInt.wait(3000); // wait for 3 seconds to start

						}

					} catch (InterruptedException e) {

						// An interrupt just re-checks the flags.
						continue;

					}

				} else {

					// Clearing hasMoreTrap makes the outer condition false, ending run.
					hasMoreTrap = false;

					break;

				}

			}

			// do the work

			checkForTrapObject();

		}

	}

	private void checkForTrapObject() {

		DefaultProtocolDataUnit theTrapPDU = null;

		if (!needToEnumerate) { // single trap store

			// With no store found, portOpened is cleared so run returns to waiting.
			if (!checkTrapStoreValidity()) {

				portOpened = false;

				if (shutDownFlag) {

					hasMoreTrap = false;

				}

				return;

			}

			theTrapPDU = (DefaultProtocolDataUnit) storeInst.getTheTrapPDU();

			if (theTrapPDU != null) {

				notifyPDUObject(theTrapPDU);

			} else {

				// Once shutdown is flagged, the first empty poll ends the loop.
				if (shutDownFlag) {

					hasMoreTrap = false;

				}

			}

		} else { // all trap stores

			// hasMoreTrap is cleared before the pass and set again by any PDU found, so the loop
			// ends after one full pass that finds nothing.
			if (shutDownFlag) {

				hasMoreTrap = false;

			}

			Enumeration enumerate = portsVector.elements();

			while (enumerate.hasMoreElements()) {

				String sPort = (String) enumerate.nextElement();

				TrapStoreIfc trapStore = (TrapStoreIfc) trapStoresHash.get(sPort);

				if (trapStore != null) {

					theTrapPDU = (DefaultProtocolDataUnit) trapStore.getTheTrapPDU();

					if (theTrapPDU != null) {

						notifyPDUObject(theTrapPDU);

						hasMoreTrap = true;

					}

				}

			}

		}

		theTrapPDU = null;

	}

	/**
	 * Returns the cached storeInst or takes the store of the first listed port that has one.
	 */
	private boolean checkTrapStoreValidity() {

		if (storeInst != null)
			return true;

		Enumeration enumerate = portsVector.elements();

		while (enumerate.hasMoreElements()) {

			String sPort = (String) enumerate.nextElement();

			storeInst = (TrapStoreIfc) trapStoresHash.get(sPort);

			if (storeInst != null)
				return true;

		}

		return false;

	}

	private void notifyPDUObject(DefaultProtocolDataUnit theTrapPDU) {

		try {

			// Only RemoteException reaches here; other listener exceptions are caught inside
			// notifyObservers.
			notifyObservers(theTrapPDU);

		} catch (RemoteException e) {

			e.printStackTrace();

		}

	}

	/**
	 * close blocks in join until run ends, so calling it from the notifier thread itself would
	 * wait forever.
	 */
	void close() {

		// close the traps

		int num = portsVector.size();

		for (int i = 0; i < num; i++) {

			String port = (String) portsVector.elementAt(i);

			TrapStoreIfc trapStore = (TrapStoreIfc) trapStoresHash.get(port);

			trapStore.close();

			trapStore.shutDown();

		}

		shutDownFlag = true;

		// Without graceful shutdown, pending PDUs are abandoned.
		if (!graceShutDown)
			hasMoreTrap = false;

		synchronized (syncInt) {

			syncInt.notifyAll();

		}

		try {

			join(); // wait till the thread dies

		} catch (Exception ex) {
		}

	}

	private void notifyObservers(DefaultProtocolDataUnit theTrapPDU)
			throws RemoteException {

		// get the port and the observers

		String sPort = String.valueOf(theTrapPDU.getLocalPort());

		Object[] currList = null;

		synchronized (trapObserversHash) {

			Vector tempList = (Vector) trapObserversHash.get(sPort);

            // A snapshot, so listeners can be removed while the list is being notified.
            if(tempList != null) 
                currList = tempList.toArray();            

		}

		// notify them

		if ((currList == null) || (currList.length == 0))
			return;

		SocketListener aSocketListener = null;

		NmsLog.debug(sLogFile, "notifiy socketlisteners for port:" + sPort + "; curentsize=" + currList.length);
		
		// Runs from last to first, so the most recently registered listener is notified first.
		for (int i = currList.length - 1; i >= 0 ; i--) {

            try {
                aSocketListener = (SocketListener) currList[i];

                aSocketListener.receivedData(theTrapPDU);
            } catch (ConnectException cex) {
            	NmsLog.error(sLogFile, "Connect exception happen, close this socketlistener:" + NMSUtil.getExceptionString(cex));
            	// A listener that drops its connection is removed; if it was the port's last one,
            	// the port's store is closed too.
            	deRegister(sPort, (SocketListener) currList[i]);
            } catch (Exception e) {
            	NmsLog.error(sLogFile, "Exception while notifying SocketListener. " + NMSUtil.getExceptionString(e));
            }
		}

	}

	// instantiate a TrapStore

	private TrapStoreIfc startTrapStore(int port) {

		if (ifcString == null) {

			ifcString = "com.fenterix.ems.fm.trap.TrapStore"; // so use default
																// TrapStore

		}

		TrapStoreIfc tStore = null;

		try {

			// The store class is loaded by name and built with its no-argument constructor.
			Class classOfTrapStore = Class.forName(ifcString);

			tStore = (TrapStoreIfc) classOfTrapStore.newInstance();

		} catch (Exception e) { // ClassNotFound or IllegalAccess or Instantiation

            NmsLog.error(sLogFile, "Problem in instantiating TrapStore" + NMSUtil.getExceptionString(e));

			return null;

		}

		// If init(port) fails the new store is dropped and null is returned.
		boolean success = initializeTrapStore(tStore, port);

		if (success)
			return tStore;

		return null;

	}

	private boolean initializeTrapStore(TrapStoreIfc tStore, int port) {

		if (tStore.init(port)) {

			synchronized (syncInt) {

				// Wakes run from its 3-second wait; portOpened is only set after this returns, so
				// the loop may wait one more round.
				syncInt.notifyAll();

			}

			return true;

		}

		return false;

	}

	boolean alive() {

		return (!shutDownFlag);

	}

	/**
	 * The store is closed only when the port's listener list is empty; storeInst is cleared if it
	 * was that store, so checkTrapStoreValidity picks another.
	 */
	private void deRegister(String sPort, SocketListener socketlistener) {

		Vector localList = (Vector) trapObserversHash.get(sPort);

		if (localList == null)
			return;

		localList.removeElement(socketlistener);

		if (portsVector.contains(sPort)) {

			if (localList.size() == 0) {

				portsVector.removeElement(sPort);

				TrapStoreIfc trapStore = (TrapStoreIfc) trapStoresHash.remove(sPort);

				trapObserversHash.remove(sPort);

				trapStore.close();

				if (trapStore == storeInst)
					storeInst = null;

			}

		}

		if (portsVector.size() == 0) { // no more registered for traps

			portOpened = false;

		}

	}

	private boolean checkForPort(String sPort) {

		return (portsVector.contains(sPort));

	}

	private void addTrapListener(String sPort, SocketListener socketlistener) {

		// Duplicate listeners are ignored; the put stores a newly created Vector for a first-time
		// port.
		Vector tempList = (Vector) trapObserversHash.get(sPort);

		if (tempList == null)
			tempList = new Vector();

		if (!(tempList.contains(socketlistener)))
			tempList.addElement(socketlistener);

		trapObserversHash.put(sPort, tempList);

	}

	void setGraceShutDown(boolean value) { // default is false.

		graceShutDown = value;

	}

}
