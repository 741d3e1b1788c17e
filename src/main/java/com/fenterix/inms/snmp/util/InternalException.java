package com.fenterix.inms.snmp.util;

import com.fenterix.snmp.snmp2.DefaultSnmpException;

/**
 * An SNMP request that got no usable answer: no response at all, or an error status.
 */
public class InternalException extends DefaultSnmpException
{
    public InternalException()
    {
        // The message used when a request got no answer at all.
        super("no response");
    }

    public InternalException(String message)
    {
        super(message);
    }
}
