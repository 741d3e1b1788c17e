package com.fenterix.inms.topodb;

import java.util.Properties;

import com.fenterix.nms.topodb.ULManagedObject;

/**
 * An EMS's check around a change of an NE's management protocol properties.
 */
public interface ProtocolChangeEMSCheckIntf
{
    /** Null when the change may go ahead, else the reason it may not. */
    public String preHook(ULManagedObject mo, Properties newProperties);

    /** Work after the change was made. */
    public void postHook(ULManagedObject mo);
}
