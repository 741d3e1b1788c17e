package com.fenterix.inms.upm.client.customized.cmo.mgr;

import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOSelectionParam;
import com.fenterix.inms.upm.client.omcagent.OmcAgentCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;

import java.util.List;

/**
 * Where the object selection panels get the children of a measurement object from, for one kind
 * of selection (job, template, TCA). The selection parameter says what is being chosen for.
 */
public abstract class Proxy4MOTree
{
    /**
     * This stays null until setParam is called; the subclasses treat null as having no children.
     */
    protected MOSelectionParam param;

    public void setParam(MOSelectionParam param)
    {
        this.param = param;
    }

    /**
     * The children of the object; an empty array when there are none or they can't be had.
     */
    public abstract MeasurementObject[] getChildMO(MeasurementObject parentMO);

    /**
     * The children the OMC agent gives for the measurement type (command 12300), each linked to
     * its parent.
     */
    protected static MeasurementObject[] getChildMOFromAgent(MeasurementObject parentMO, MeasurementType mt)
    {
        Object result;
        try
        {
            // Only the parent and the type are given; the four trailing slots of the command are
            // passed as null.
            result = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT).doSmartCommand(OmcAgentCmdExecutor.CMD_ACTION_GetMeasureObjects,
                    new Object[] {parentMO, mt, null, null, null, null});
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return new MeasurementObject[0];
        }
        // A null result, a NONE marker or anything other than a List gives no children.
        if (result == null || result instanceof NONE || !(result instanceof List))
        {
            return new MeasurementObject[0];
        }
        return toArray((List) result, parentMO);
    }

    /**
     * Every element must be a MeasurementObject, or a ClassCastException follows. The objects in
     * the list are changed in place: parentless ones are linked to parentMO, and the others keep
     * their parent.
     */
    protected static MeasurementObject[] toArray(List list, MeasurementObject parentMO)
    {
        MeasurementObject[] moes = new MeasurementObject[list.size()];
        for (int i = 0; i < moes.length; i++)
        {
            moes[i] = (MeasurementObject) list.get(i);
            if (moes[i].getParentMeasurementObject() == null)
            {
                moes[i].setParentMeasurementObject(parentMO);
            }
        }
        return moes;
    }
}
