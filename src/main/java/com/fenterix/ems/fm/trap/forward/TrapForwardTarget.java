package com.fenterix.ems.fm.trap.forward;

import java.io.Serializable;

/**
 * One destination traps are forwarded to: its number in the destination list, address, UDP port
 * and whether forwarding to it is on.
 */
public class TrapForwardTarget implements Serializable {

    private int targetNo;
    private String ipAddress;
    /**
     * 162 is the standard SNMP trap port, used unless setPort() gives another.
     */
    private int port = 162;
    /**
     * Forwarding to a new target is off until setEnable(true).
     */
    private boolean enable;

    public TrapForwardTarget() {
    }

    public int getTargetNo() {
        return targetNo;
    }

    public void setTargetNo(int no) {
        targetNo = no;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ip) {
        ipAddress = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int p) {
        port = p;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean b) {
        enable = b;
    }
}
