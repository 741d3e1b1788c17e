package com.fenterix.inms.upm.client.omcagent;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.omcagent.interfaces.OMCAgentRemoteIntf;

import java.rmi.Remote;

/**
 * Executes the questions to the OMC agent of the PM main process (the measurement objects of a
 * measurement type and the index members), registered under CMD_OMCAGENT. The user asking is
 * the client's user.
 */
public class OmcAgentCmdExecutor extends CmdExecutor
{
    /** {parent MO, measurement type}: the measurement objects under the parent. */
    public static final int CMD_ACTION_GetMeasureObjects = 12300;

    /** {NE, measurement type}: all the measurement objects under the NE. */
    public static final int CMD_ACTION_GetAllChildMeasureObjects = 12301;

    /** {measurement type, MeasurementObject[]}: those of the objects that are valid. */
    public static final int CMD_ACTION_GetValidMeasurementObject = 12302;

    /** {OMC type, NE type, measurement type set, measurement type, NE name, index}: index members. */
    public static final int CMD_ACTION_GetCandidateIndexMembers = 12292;

    private static OmcAgentCmdExecutor instance = null;

    private OMCAgentRemoteIntf agentIntf = null;

    private OmcAgentCmdExecutor()
    {
        // Registers on construction, so getInstance() alone makes CMD_OMCAGENT findable, still
        // uninitialized.
        putToTable(CMD_OMCAGENT, this);
    }

    public static synchronized OmcAgentCmdExecutor getInstance()
    {
        if (instance == null)
        {
            instance = new OmcAgentCmdExecutor();
        }
        return instance;
    }

    public void init(Remote remoteSvr)
    {
        // A remote of any other type is ignored and the executor stays uninitialized.
        if (remoteSvr instanceof OMCAgentRemoteIntf)
        {
            agentIntf = (OMCAgentRemoteIntf) remoteSvr;
            isInitialized = true;
        }
    }

    protected Object actionSelected(int cmdID, Object paras)
    {
        try
        {
            // paras must be an Object[] with the arguments of the command in order. A wrong type
            // or a short array throws and comes back as NONE.
            Object[] args = (Object[]) paras;
            String user = ClientResource.userName;
            switch (cmdID)
            {
                case CMD_ACTION_GetMeasureObjects:
                    // The last argument to the agent is always null here.
                    return agentIntf.getMeasureObjects(user, (MeasurementObject) args[0],
                            (MeasurementType) args[1], null);
                case CMD_ACTION_GetAllChildMeasureObjects:
                    return agentIntf.getAllChildMeasureObjects(user, (MeasurementObject) args[0],
                            (MeasurementType) args[1], null);
                case CMD_ACTION_GetValidMeasurementObject:
                    return agentIntf.getValidMeasurementObject(user, (MeasurementType) args[0],
                            (MeasurementObject[]) args[1]);
                case CMD_ACTION_GetCandidateIndexMembers:
                    return agentIntf.getCandidateIndexMembers(user, (String) args[0], (String) args[1],
                            (String) args[2], (String) args[3], (String) args[4], (String) args[5]);
                default:
                    // An unknown command gives a NONE answer, not an exception.
                    return new NONE(new IllegalArgumentException("unknown command " + cmdID));
            }
        }
        catch (Exception e)
        {
            // Every failure, remote ones included, goes to the caller as a NONE, never as an
            // exception.
            return new NONE(e);
        }
    }

    /**
     * Unregisters and drops the instance. The next getInstance() registers a new executor that
     * needs init() again.
     */
    public void clear()
    {
        deleteFromTable(CMD_OMCAGENT);
        instance = null;
    }
}
