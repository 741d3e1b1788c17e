/*
 * Keeps one shared instance for reaching the discovery-policy calls of the map API. Each method
 * looks up the API from ClientEnv on every call. Any exception is printed and replaced by a
 * fallback: the localized connection-failed message for add, modify and delete, and an empty
 * Vector for the list.
 */
package com.fenterix.inms.topoui.discovery.policy;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.v2.ClientEnv;

import java.util.Vector;

/**
 * The client's way to the server's automatic discovery policies (the map API). Each change returns
 * null on success or the message to show; the list is empty when the server cannot be reached.
 */
public class ADPProxy {

    private static ADPProxy instance = null;

    private ADPProxy() {
    }

    /**
     * Synchronized so that callers arriving at the same time on first use still share a single
     * instance.
     */
    public static synchronized ADPProxy getInstance() {
        if (instance == null) {
            instance = new ADPProxy();
        }
        return instance;
    }

    public String addAutoDiscoveryPolicy(DiscoveryPolicy policy) {
        try {
            // The server's reply is passed through unchanged: null means success, and anything
            // else is the text to show.
            return ClientEnv.instance().getMapAPI().addDiscoveryPolicy(policy);
        } catch (Exception ex) {
            ex.printStackTrace();
            return TextResourceAPI.getString("message_server_connection_failed");
        }
    }

    public String modifyAutoDiscoveryPolicy(DiscoveryPolicy policy) {
        try {
            return ClientEnv.instance().getMapAPI().modifyDiscoveryPolicy(policy);
        } catch (Exception ex) {
            ex.printStackTrace();
            return TextResourceAPI.getString("message_server_connection_failed");
        }
    }

    public Vector getAutoDiscoveryPolicies() {
        try {
            return ClientEnv.instance().getMapAPI().getListOfDiscoveryPolicy();
        } catch (Exception ex) {
            ex.printStackTrace();
            // An empty list here looks the same to callers as a server that has no policies.
            return new Vector();
        }
    }

    public String deleteAutoDiscoveryPolicy(String name) {
        try {
            return ClientEnv.instance().getMapAPI().deleteDiscoveryPolicy(name);
        } catch (Exception ex) {
            ex.printStackTrace();
            return TextResourceAPI.getString("message_server_connection_failed");
        }
    }
}
