package com.fenterix.inms.upm.client.customized.cmo.model;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

/**
 * An NE in the combo box of the object input table, shown by its display name.
 */
public class CombboxNode
{
    private MeasurementObject mo;

    private String displayName;

    public CombboxNode(MeasurementObject mo, String displayName)
    {
        this.mo = mo;
        this.displayName = displayName;
    }

    public MeasurementObject getMeasurementObject()
    {
        return mo;
    }

    /**
     * The combo box shows the display name; the object itself is read back through
     * getMeasurementObject.
     */
    public String toString()
    {
        return displayName;
    }
}
