package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.ObjectInstance;

/**
 * A row of the NE table of the real-time exam: the NE and one of its object instances, or no
 * instance for the NE's own row.
 */
public class NeTableRowData
{
    private final NamePair neName;

    private final ObjectInstance objectInstance;

    /**
     * A null objectInstance marks the NE's own row.
     */
    public NeTableRowData(NamePair neName, ObjectInstance objectInstance)
    {
        this.neName = neName;
        this.objectInstance = objectInstance;
    }

    public NamePair getNeName()
    {
        return neName;
    }

    public ObjectInstance getObjectInstance()
    {
        return objectInstance;
    }

    /**
     * The name of the row's instance, null for the NE's own row.
     */
    public String getInstanceName()
    {
        // Callers must expect null here for every NE row.
        return objectInstance == null ? null : objectInstance.getInstanceName();
    }
}
