/*
 * Criteria pane for inv_stat_module_version: the inherited scope and group-layer controls plus a
 * module-type drop-down. Each override calls the base class first, so the base components and lh
 * exist before this class adds to them. getObject fills the shared StatCriteria fields before it
 * sets the module type.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.common.inventory.model.StatCriteria4ModuleVersion;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Common statistics criteria plus the module type whose versions are counted.
 */
public class StatCriteriaUI4ModuleVersion extends BaseStatCriteriaUI {

    public String getID() {
        return "inv_stat_module_version";
    }

    public Object getObject(Object objToFill) throws SimilarViewException {
        // The module type is set only when the object is a StatCriteria4ModuleVersion; any other
        // object is returned as the base call left it.
        objToFill = super.getObject(objToFill);
        if (objToFill instanceof StatCriteria4ModuleVersion) {
            ((StatCriteria4ModuleVersion) objToFill).setModuleType(cbModuleType.getSelectedValue());
        }
        return objToFill;
    }

    protected void createComponents() {
        super.createComponents();

        lbModuleType = new JLabel(TextResourceAPI.getString("inv_label_module_ModuleType"), SwingConstants.LEFT);
        // The choices come from the "type" field values of inv_type_module.
        cbModuleType = new JComboBoxEx(InventoryDataSource.getInstance().getFieldValues("inv_type_module", "type"),
                false);
        cbModuleType.setPreferredSize(new Dimension(0, 21));
    }

    protected void layoutComponents() {
        super.layoutComponents();

        // O and P are letters the base class does not use, so they cannot clash with A to D.
        lh.addGUIElement(lbModuleType, "O");
        lh.addGUIElement(cbModuleType, "P");

        // A second row under the common one holds the module type label and drop-down.
        String[] stra = { commonayoutStr, "OP" };
        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra, (byte) 1), BorderLayout.NORTH);
    }

    private JLabel lbModuleType = null;

    private JComboBoxEx cbModuleType = null;
}
