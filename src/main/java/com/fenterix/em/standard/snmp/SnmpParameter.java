/*
 * Holds the connection settings of one device as a serializable value. SnmpProxy keeps the very
 * object it is given and copies these fields into every request PDU it builds, so a setter call
 * here changes the next request that proxy sends.
 */
package com.fenterix.em.standard.snmp;

import java.io.Serializable;

/**
 * The SNMP parameters of one device: address and port, communities, version (0 v1, 1 v2c),
 * timeout (seconds, or milliseconds above 1000) and retries; isClient tells a proxy to send
 * through the server's executor.
 */
public class SnmpParameter implements ISnmpParameter, Serializable {
    private static final long serialVersionUID = 1L;

    private String fTargetHost;
    /**
     * 161 is the standard SNMP agent port; the one-argument constructors keep this default and the
     * two-argument one replaces it.
     */
    private int fTargetPort = 161;
    private String fReadCommunity = "public";
    private String fWriteCommunity = "private";
    private int fSnmpVersion = 1;
    /**
     * Seconds by default: SnmpProxy multiplies values up to 1000 by 1000, so 5 gives a 5000 ms PDU
     * timeout.
     */
    private int fTimeout = 5;
    private int fRetries = 1;
    /**
     * SnmpProxy reads this only in its constructor to choose its executor, so it has to be set
     * before the proxy is built to take effect.
     */
    private boolean fClient = false;

    /**
     * Leaves the target host null until setTargetHost is called; all other fields keep their
     * defaults.
     */
    public SnmpParameter() {
    }

    public SnmpParameter(String aTargetHost) {
        fTargetHost = aTargetHost;
    }

    public SnmpParameter(String aTargetHost, int aTargetPort) {
        fTargetHost = aTargetHost;
        fTargetPort = aTargetPort;
    }

    public String getTargetHost() {
        return fTargetHost;
    }

    public void setTargetHost(String aTargetHost) {
        fTargetHost = aTargetHost;
    }

    public int getTargetPort() {
        return fTargetPort;
    }

    public void setTargetPort(int aTargetPort) {
        fTargetPort = aTargetPort;
    }

    public String getReadCommunity() {
        return fReadCommunity;
    }

    public void setReadCommunity(String aReadCommunity) {
        fReadCommunity = aReadCommunity;
    }

    public String getWriteCommunity() {
        return fWriteCommunity;
    }

    public void setWriteCommunity(String aWriteCommunity) {
        fWriteCommunity = aWriteCommunity;
    }

    public int getSnmpVersion() {
        return fSnmpVersion;
    }

    public void setSnmpVersion(int aSnmpVersion) {
        fSnmpVersion = aSnmpVersion;
    }

    public int getTimeout() {
        return fTimeout;
    }

    public void setTimeout(int aTimeout) {
        fTimeout = aTimeout;
    }

    public int getRetries() {
        return fRetries;
    }

    public void setRetries(int aRetries) {
        fRetries = aRetries;
    }

    public boolean isClient() {
        return fClient;
    }

    public void setClient(boolean aClient) {
        fClient = aClient;
    }
}
