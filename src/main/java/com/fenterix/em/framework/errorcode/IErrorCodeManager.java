package com.fenterix.em.framework.errorcode;

/**
 * Turns the error code the device gives for a failed request into a message.
 */
public interface IErrorCodeManager {
    /**
     * The request id and agent address are those a DefaultSnmpPduException records.
     */
    String getErrorMessage(int aRequestId, String aLocalAddress);
}
