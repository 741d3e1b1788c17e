package com.fenterix.inms.topoui.mgr;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.nc.UNotificationClient;
import com.fenterix.common.notification.nc.UNotificationClientListener;
import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.common.topo.api.UAlarmAPI;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.api.UTopoAPI;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.v2.ClientEnv;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * The main window's link to the server in the background: initBackGround connects the client to
 * the server's notification service (which gives the client its id), tells the topology API about
 * this client and hands every notification event to the UI event processors of UTopoUIContext.
 * It also gives the client parts the server's topology, map and alarm APIs.
 */
public class UIDisplayManager {

    private UNotificationClient theNotificationClient = null;

    private UNotificationClientListener theListener = new UNotificationClientListener() {
        public void processNotification(UNotificationEvent evt) {
            // Every event is passed on unfiltered; the processors decide what concerns them.
            UTopoUIContext.getInstance().fireUIEvent(evt);
        }
    };

    public UIDisplayManager() {
    }

    public void initBackGround() {
        try {
            // Must be set before the client is created. toInt gives 1099 when the setting is null
            // or not a number, for example "abc" gives 1099 and "2099" gives 2099.
            UNotificationClient.RMI_PORT = NumberUtils.toInt(Main.RMI_PORT, 1099);
            UNotificationClient client = new UNotificationClient(Main.SERVER_NAME);
            client.register(theListener, null);
            // The id is read after register, since the notification service assigns it.
            Main.getInstance().setClientID(client.getClientID());
            // the login session learns its client, whom the server then sends the user's counts
            Main.getInstance().getSessionManager().addSession(Main.JSP_Session_ID, String.valueOf(client.getClientID()));
            UAPIProxy proxy = getAPIProxy();
            if (proxy != null) {
                proxy.addClientInfo(client.getClientID(), Main.USER_NAME, Main.CLIENT_HOST_IP, Main.SERVER_NAME);
            }
            // Set last, so after any failure getNotificationClient stays null and destroy does
            // nothing.
            theNotificationClient = client;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** null until initBackGround has connected. */
    public UNotificationClient getNotificationClient() {
        return theNotificationClient;
    }

    public void destroy() {
        if (theNotificationClient != null) {
            // Deregistering first stops events from reaching the UI while the client shuts down.
            theNotificationClient.deregister(theListener);
            theNotificationClient.shutdown();
            // Cleared so that a second destroy does nothing.
            theNotificationClient = null;
        }
    }

    public UAPIProxy getAPIProxy() {
        return ClientEnv.instance().getAPIProxy();
    }

    /** null, after printing why, when the server cannot be reached. */
    public UMapAPI getMapAPIByProxy() {
        try {
            // If there is no proxy, the resulting NullPointerException is caught too, and null is
            // returned.
            return getAPIProxy().getMapAPI();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** null, after printing why, when the server cannot be reached. */
    public UTopoAPI getTopoAPIByProxy() {
        try {
            return getAPIProxy().getTopoAPI();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** null, after printing why, when the server cannot be reached. */
    public UAlarmAPI getAlarmAPIByProxy() {
        try {
            return getAPIProxy().getAlarmAPI();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The web page of an NE's element manager; this server serves none, so null.
     */
    public String getEMSURL(String moName, String urlType, String failedEntity) {
        return null;
    }
}
