package com.fenterix.inms.upm.client.common.customize;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.Window;

import javax.swing.JPanel;

/**
 * A customized way of choosing the members of a group object: a panel, named by class in the
 * configuration of its input mode, that the group object dialog makes, fills from the group type
 * and the members chosen before, checks and reads.
 */
public abstract class CustomizeObjectGroupingGUI extends JPanel
{
    /**
     * Fills the panel for the group type, with the members chosen before (selectedMO) checked.
     */
    public abstract void init(Window parent, GroupType groupType, MeasurementObject[] selectedMO, boolean editable);

    /**
     * Whether the chosen members may be used.
     */
    public abstract boolean checkSelectedMO();

    /**
     * The members chosen.
     */
    public abstract MeasurementObject[] getComponentObjects();
}
