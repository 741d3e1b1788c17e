/*
 * Filter pane for modules: createComponents builds a module-type combo from the "type" values of
 * "inv_type_module" and a version text field, layoutComponents places both label and input pairs
 * in the inherited view, and getObject copies the selected type and the version text into a
 * FilterCriteria4Module. createComponents must run first, since the other methods read the fields
 * it sets.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.model.FilterCriteria4Module;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class FilterUI4Module extends BaseSimilarView
{
    public String getID()
    {
        return "inv_type_module";
    }

    public Object getObject(Object objToFill)
    {
        // Other object types are returned unchanged, and no input is validated here, unlike the
        // host pane's IP checks.
        if(objToFill instanceof FilterCriteria4Module)
        {
            FilterCriteria4Module c = (FilterCriteria4Module)objToFill;
            c.setModuleType(cbModuleType.getSelectedValue());
            c.setModuleVersion(SwingCommon.getString(tfModuleVersion));
        }
        return objToFill;
    }

    protected void createComponents()
    {
        lbModuleType = new JLabel(TextResourceAPI.getString("inv_label_module_ModuleType"), JLabel.LEFT);
        lbModuleVersion = new JLabel(TextResourceAPI.getString("inv_label_module_ModuleVersion"), JLabel.LEFT);
        InventoryDataSource datasource = InventoryDataSource.getInstance();
        cbModuleType = new JComboBoxEx(datasource.getFieldValues("inv_type_module", 
                "type"), true);
        cbModuleType.setPreferredSize(new Dimension(120, 21));
        tfModuleVersion = new JTextField();
        tfModuleVersion.setPreferredSize(new Dimension(120, 21));
    }

    protected void layoutComponents()
    {
        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(lbModuleType, "A");
        lh.addGUIElement(cbModuleType, "B");
        lh.addGUIElement(lbModuleVersion, "C");
        lh.addGUIElement(tfModuleVersion, "D");

        // One row string lists all four keys, A to D.
        String[] stra = { "ABCD" };
        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra, (byte) 1), BorderLayout.NORTH);
    }

    /**
     * Null until createComponents runs.
     */
    private JLabel lbModuleType = null;
    private JLabel lbModuleVersion = null;
    private JComboBoxEx cbModuleType = null;
    private JTextField tfModuleVersion = null;
}
