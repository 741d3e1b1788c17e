package com.fenterix.em.standard.snmp;

/**
 * The SnmpParameter holds the SNMP related parameters like IP address, port number of the target
 * host, read/write community name, retries times and timeout, etc.
 */
public interface ISnmpParameter {
    String getTargetHost();

    int getTargetPort();

    int getTimeout();

    int getRetries();

    int getSnmpVersion();

    /**
     * Read community serves get requests and write community serves set requests.
     */
    String getReadCommunity();

    String getWriteCommunity();

    boolean isClient();
}
