package com.fenterix.inms.topodb;

/**
 * The protocol change check of each NE type. No EMS in this installation brings one, so every
 * type has none and a protocol change is not checked.
 */
public class ProtocolChangeCheckMgr
{
    /** The check of the NE type, or null. */
    public static ProtocolChangeEMSCheckIntf getImpl(String moType)
    {
        // Always returns null, for every type.
        return null;
    }
}
