package com.fenterix.inms.upm.client.customized.cmo.mgr;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.realtime.CommonInfoAgent;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.util.List;

/**
 * Children of a measurement object for choosing the objects of a report template, shared by the
 * template panels. With "use the job's objects" on and a job group as data source, the whole
 * network holds only the NEs the job collects from; otherwise the objects are those the OMC agent
 * gives for the data source's measurement type.
 */
public class Proxy4Template extends Proxy4MOTree
{
    /**
     * A single instance is shared by all template panels, so one panel's setParam and setIsjobMO
     * apply to every panel that uses it.
     */
    private static Proxy4Template instance = null;

    private boolean isJobMO = false;

    public static synchronized Proxy4Template getInstance()
    {
        if (instance == null)
        {
            instance = new Proxy4Template();
        }
        return instance;
    }

    private Proxy4Template()
    {
    }

    public void setIsjobMO(boolean isJobMO)
    {
        this.isJobMO = isJobMO;
    }

    public MeasurementObject[] getChildMO(MeasurementObject parentMO)
    {
        if (param == null || param.getMeasurementType() == null)
        {
            return new MeasurementObject[0];
        }
        // The job's NEs replace the agent's answer only at the whole-network root, which is
        // matched by name; deeper levels still ask the agent. parentMO must not be null here.
        if (isJobMO && param.getDataSource() instanceof JobGroup
            && MeasurementObject.getRootMeasurementObject().getName().equals(parentMO.getName()))
        {
            Object nes = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG).doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetNEMeasurementObjectsOfJobGroup,
                    new Object[] {param.getDataSource()});
            // Any answer that is not a List gives no children. An exception from this command is
            // not caught here and reaches the caller.
            return nes instanceof List ? toArray((List) nes, parentMO) : new MeasurementObject[0];
        }
        return getChildMOFromAgent(parentMO, CommonInfoAgent.getInstance().getJobMeasType(param.getMeasurementType()));
    }
}
