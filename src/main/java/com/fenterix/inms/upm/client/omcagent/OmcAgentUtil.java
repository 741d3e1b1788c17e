package com.fenterix.inms.upm.client.omcagent;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;

import java.rmi.Naming;

/**
 * Questions to the OMC agent of the PM main process about an OMC type.
 */
public class OmcAgentUtil
{
    /**
     * Whether the OMC type gives its measurement types display names of their own (for any NE
     * software version); false when the agent cannot be asked.
     */
    public static boolean isMeasurementTypeDisplayNameSupported(String omcType)
    {
        try
        {
            // A new registry lookup is made on every call, so each question costs a round trip to
            // the server.
            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                    + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
            Boolean supported = main.getOMCAgentRemoteIntf().isMeasurementTypeDisplayNameSupported(omcType, null);
            // A null answer counts as not supported, the same as an unreachable agent.
            return supported != null && supported.booleanValue();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
