package com.fenterix.common.topo.util;

import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;

import java.io.InputStream;
import java.net.URL;

/**
 * Opens I/O streams to resources on the server via HTTP.
 */

public class CachedServerResources {

    /**
     * Retrieves a resource from the server via HTTP.
     *
     * @param sRelativePath data file path relative to server root
     * @return the server resource as an I/O stream, or null on failure
     */
    public static InputStream getStream(String sRelativePath) {
        // The caller owns the returned stream and must close it; any failure, including a
        // malformed URL or an unreachable server, is printed and turns into null.
        try {
            // Get our server's info from the server side agent
            ServerInfoAPI serverInfoAPI = ScoaAPI.getApiFactory().getServerInfoAPI();
            String sUrlPath = "http://" + serverInfoAPI.getServerHost() +
                              ":" + serverInfoAPI.getServerHttpPort()
                              + "/" + sRelativePath;

            // Get it via HTTP
            URL url = new URL(sUrlPath);
            InputStream stream = url.openStream();

            return stream;
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return null;
        }

    }

    public static InputStream getStream(String host, String httpPort,
                                        String sRelativePath) {
        try {
            String sUrlPath = "http://" + host + ":" + httpPort
                              + "/" + sRelativePath;

            // Get it via HTTP
            URL url = new URL(sUrlPath);
            InputStream stream = url.openStream();

            return stream;
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return null;
        }

    }

}
