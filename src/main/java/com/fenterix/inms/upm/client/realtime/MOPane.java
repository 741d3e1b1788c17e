package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;

import java.util.List;

import javax.swing.JPanel;

/**
 * Panel for picking measurement objects; MOPaneFactory chooses the concrete layout.
 */
public abstract class MOPane extends JPanel{
    public abstract void setMeasType(MeasurementType mt);
    public abstract List getSelectedMO();
    public abstract void setSelectedMO(List moList);    
    public abstract int getSelectedNodeCount();
    public abstract void expandDefault();
}
