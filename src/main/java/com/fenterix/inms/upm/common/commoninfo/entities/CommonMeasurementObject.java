/*
 * Measurement object type that adds no state or behaviour of its own. Each of its four
 * constructors forwards its arguments unchanged to the superclass constructor of the same shape,
 * ranging from a bare name and type up to a display name, a distinct name and an extendInfo map.
 * Because the parent parameter is typed as CommonMeasurementObject, any parent given here must
 * also be of this type.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.util.HashMap;

public class CommonMeasurementObject extends com.fenterix.inms.upm.common.job.entities.MeasurementObject
{

    public CommonMeasurementObject( CommonMeasurementObject parentMeasurementObject, String name,
                                    String measurementObjectType )
    {
        super(parentMeasurementObject,name,measurementObjectType);
    }

    public CommonMeasurementObject( CommonMeasurementObject parentMeasurementObject, String name, String displayName,
                                    String measurementObjectType )
    {
        super(parentMeasurementObject,name,displayName,measurementObjectType);
    }

    public CommonMeasurementObject( CommonMeasurementObject parentMeasurementObject, String name, String displayName,
                                    String measurementObjectType, String distinctName )
    {
        super(parentMeasurementObject,name,displayName,measurementObjectType,distinctName);
    }

    public CommonMeasurementObject( CommonMeasurementObject parentMeasurementObject, String name, String displayName,
                                    String measurementObjectType, String distinctName, HashMap extendInfo )
    {
        super(parentMeasurementObject,name,displayName,measurementObjectType,distinctName,extendInfo);
    }

}
