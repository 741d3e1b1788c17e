package com.fenterix.inms.upm.client.customized.cmo.mgr;

import com.fenterix.inms.upm.client.tca.TCACommonInfoAgent;
import com.fenterix.inms.upm.client.tca.TCAMainFrame;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Children of a measurement object for choosing the objects of a TCA job group: those the TCA
 * service offers for a new group of the chosen measurement type.
 */
public class Proxy4TCA extends Proxy4MOTree
{
    public MeasurementObject[] getChildMO(MeasurementObject parentMO)
    {
        // With no parameter, or no measurement type chosen yet, there are no children.
        if (param == null || param.getMeasurementType() == null)
        {
            return new MeasurementObject[0];
        }
        // The chosen measurement type is first turned into the job's type; the third argument is
        // passed as null.
        List moInfos = TCAMainFrame.tcaServerAgent.getMoInfoForCreator(parentMO,
                TCACommonInfoAgent.getInstance().getJobMeasType(param.getMeasurementType()), null);
        if (moInfos == null)
        {
            return new MeasurementObject[0];
        }
        List mos = new ArrayList();
        for (int i = 0; i < moInfos.size(); i++)
        {
            // Only the object of each MoInfo is kept; toArray then links the parentless ones to
            // parentMO.
            mos.add(((MoInfo) moInfos.get(i)).getMo());
        }
        return toArray(mos, parentMO);
    }
}
