package com.fenterix.inms.upm.client.customized.cmo.panel.moselect;

import com.fenterix.inms.upm.client.customized.cmo.mgr.Proxy4Template;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

/** 
 *<p>Description: MO tree panel whose child objects come from the template proxy</p> 
 */
public class MOTreePanel4Template extends BaseMOTreePanel {
    public MOTreePanel4Template() {
    }

    /**
     * Child lookup is delegated entirely to the shared template proxy.
     */
    public MeasurementObject[] getChildMO(MeasurementObject parentMO) {
        return Proxy4Template.getInstance().getChildMO(parentMO);
    }
}
