package com.fenterix.inms.topodb;

import java.util.Properties;

/**
 * Checks made before an NE is created. No EMS in this installation adds one, so every NE may be
 * created.
 */
public class CreateNEHookMgr
{
    private static final CreateNEHookMgr instance = new CreateNEHookMgr();

    public static CreateNEHookMgr getInstance()
    {
        return instance;
    }

    /**
     * Null when the NE may be created, else the reason it may not.
     *
     * @param source how the NE is created, for example "Manually"
     */
    public String canBeCreated(String neType, Properties properties, String source)
    {
        // Always returns null, whatever the type, properties or source.
        return null;
    }
}
