package com.fenterix.inms.upm.client.customized.cmo.mgr;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;

/**
 * Children of a measurement object for choosing the objects of a job: those the OMC agent gives
 * for the job group's measurement type.
 */
public class Proxy4Job extends Proxy4MOTree
{
    public MeasurementObject[] getChildMO(MeasurementObject parentMO)
    {
        // With no parameter, or with a data source that is not a job group, there are no children.
        if (param == null || !(param.getDataSource() instanceof JobGroup))
        {
            return new MeasurementObject[0];
        }
        JobGroup jobgroup = (JobGroup) param.getDataSource();
        // The type is built from the names of the job group's OMC type, NE type, type set and
        // measurement type, together with its NE version.
        MeasurementType mt = new MeasurementType(jobgroup.getOmcTypeName().name, jobgroup.getNeTypeName().name,
                jobgroup.getMeasurementTypeSetName().name, jobgroup.getMeasurementTypeName().name,
                jobgroup.getNeVersion());
        return getChildMOFromAgent(parentMO, mt);
    }
}
