/*
 * Holds the error status, error index, request id and agent address of a failed SNMP response,
 * each set separately after construction, and adds them to the fixed message text.
 */
package com.fenterix.em.framework.model.snmp;

import com.fenterix.snmp.snmp2.DefaultSnmpException;

/**
 * An error status returned by the agent in a response PDU.
 */
public class DefaultSnmpPduException extends DefaultSnmpException {
    private int fErrorIndex;
    private int fErrorStatus;
    private int fRequestId;
    private String fLocalAddress;

    public DefaultSnmpPduException() {
        super("SNMP error in response PDU");
    }

    public void setErrorIndex(int anErrorIndex) {
        fErrorIndex = anErrorIndex;
    }

    public void setErrorStatus(int anErrorStatus) {
        fErrorStatus = anErrorStatus;
    }

    public void setRequestId(int aRequestId) {
        fRequestId = aRequestId;
    }

    public void setLocalAddress(String aLocalAddress) {
        fLocalAddress = aLocalAddress;
    }

    /**
     * A field that was never set shows as 0 or null, e.g. "SNMP error in response PDU: error
     * status 2, error index 1, request id 0, agent null".
     */
    public String getMessage() {
        return super.getMessage() + ": error status " + fErrorStatus + ", error index " + fErrorIndex + ", request id "
                + fRequestId + ", agent " + fLocalAddress;
    }
}
