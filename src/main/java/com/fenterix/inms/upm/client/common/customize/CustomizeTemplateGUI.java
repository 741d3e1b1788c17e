package com.fenterix.inms.upm.client.common.customize;

import com.fenterix.inms.upm.common.datasource.DataSource;

import java.awt.Window;
import java.util.List;

import javax.swing.JPanel;

/**
 * A customized way of choosing a template's measurement objects: a panel, named by class in the
 * configuration of its input mode, that the template wizard makes, fills from the data source and
 * the objects chosen before, checks and reads.
 */
public abstract class CustomizeTemplateGUI extends JPanel
{
    /**
     * Fills the panel for the data source, the objects chosen before (selectedMO) checked.
     */
    public abstract void init(Window parent, DataSource dataSource, List selectedMO, boolean editable);

    /**
     * Whether what is chosen may be used; the panel tells the user why not.
     */
    public abstract boolean checkSelectedMO();

    /**
     * The objects chosen (SimpleObject[] per object).
     */
    public abstract List getComponentObjects();
}
