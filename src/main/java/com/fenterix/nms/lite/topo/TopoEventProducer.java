/*
 * Process-wide producer that wraps each topo change in a UNotificationEvent and posts it to the
 * notification server, after first running a synchronous pre-processing step. That step keeps a
 * map from ME DN to MO name, filled from every ME on the first event and updated by events 201 and
 * 202, and passes those MEs to the registered pre-handlers. Batch events with code 219 are
 * unpacked and each entry handled by its own op type.
 */
package com.fenterix.nms.lite.topo;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServer;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.nms.fault.TopoEventPreHandler;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * TopoEventProducer fires topo events to the notification server
 */
public class TopoEventProducer {
	private static TopoEventProducer inst;
	private UNotificationServer server;
	/**
	 * Called in registration order for events 201 and 202, before the notification is posted.
	 */
	private List<TopoEventPreHandler> handlers = new LinkedList<TopoEventPreHandler>();

	private TopoEventProducer() {
		this.server = UNotificationServerImpl.getInstance();
	}

	public static synchronized TopoEventProducer getInstance() {
		if (inst == null) {
			inst = new TopoEventProducer();
		}
		return inst;
	}

	public void addTopoEventPreHandler(TopoEventPreHandler aHandler) {
		handlers.add(aHandler);
	}

	/**
	 * createEvent
	 * 
	 * @param anOperType
	 *            int
	 * @param aEventObject
	 *            Object
	 */

	public void createEvent(int anOperType, Object aEventObject) {
		preProcessEvent(anOperType, aEventObject);

		UNotificationEvent event = new UNotificationEvent();

		event.setEventType(anOperType);
		// The same code serves as both event type and op type; a RemoteException from the server
		// is printed and never reaches the caller.
		event.setOpType(anOperType);
		event.setObj(aEventObject);
		event.setFrom("Server:TopoAPIImpl");

		try {
			server.addNotification(event);
		} catch (RemoteException re) {
			re.printStackTrace();
		}
	}

	private Map dn2moname = new Hashtable();
	/**
	 * Set true after the first load attempt even when it failed, so the map is loaded at most
	 * once.
	 */
	private boolean isInitialed = false;

	private void preProcessEvent(int anOperType, Object aEventObject) {
		if (!isInitialed) {
			try {
				List aMeList = APIUtil.getTopoAPI().getAllMEList();
				for (int i = 0; i < aMeList.size(); i++) {
					ManagedElement me = (ManagedElement) aMeList.get(i);
					dn2moname.put(me.getDN(), me.getMOName());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			isInitialed = true;
		}
		switch (anOperType) {
		case 201: {
			try {
				TopoAPI topo = APIUtil.getTopoAPI();
				// Event 201 carries a DN string; the MO is fetched by that DN, and only an ME
				// reaches the handlers and the map.
				String dn = (String) aEventObject;
				MOIntf mo = topo.getMOByDN(dn);
				if (mo instanceof ManagedElement) {
					ManagedElement me = (ManagedElement) mo;
					for (TopoEventPreHandler handler : handlers) {
						handler.onEvent(anOperType, me);
					}
					dn2moname.put(dn, me.getMOName());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			break;

		case 202: {
			try {
				// Event 202 carries the MO itself; handlers run only for DNs in the map, so other
				// MOs and MEs never recorded are ignored.
				MOIntf mo = (MOIntf) aEventObject;
				String dn = mo.getDN();
				String moname = (String) dn2moname.get(dn);
				if(moname == null){
					return;
				}
				dn2moname.remove(dn);
				for (TopoEventPreHandler handler : handlers) {
					handler.onEvent(anOperType, aEventObject);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			break;
		case 219: {
			// Event 219 carries a list of UNotificationEvent; each entry is pre-processed by its
			// own op type and object, so a batch from deleteMO triggers 202 handling for each
			// deleted MO.
			List events = (List) aEventObject;
			for (int i = 0; i < events.size(); i++) {
				UNotificationEvent event = (UNotificationEvent) events.get(i);
				preProcessEvent(event.getOpType(), event.getObj());
			}
		}
			break;
		default:
		}
		return;
	}
}
