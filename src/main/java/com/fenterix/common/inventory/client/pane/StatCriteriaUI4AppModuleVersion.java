/*
 * Adds an application-type combo box to the base statistics criteria form. getObject lets the base
 * class fill, and possibly reject, the common criteria first. It then sets the selected
 * application type when the target is a StatCriteria4AppModuleVersion. The extra label and combo
 * are registered on the inherited lh after the base layout call and form a group after the common
 * one.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.common.inventory.model.StatCriteria4AppModuleVersion;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class StatCriteriaUI4AppModuleVersion extends BaseStatCriteriaUI {

    public String getID() {
        return "inv_stat_appmodule_version";
    }

    public Object getObject(Object objToFill) throws SimilarViewException {
        // Works on the object the base returns, and if the base throws, the application type is
        // never set.
        objToFill = super.getObject(objToFill);
        if (objToFill instanceof StatCriteria4AppModuleVersion) {
            StatCriteria4AppModuleVersion c = (StatCriteria4AppModuleVersion) objToFill;
            c.setApplicationType(cbApplicationType.getSelectedValue());
        }
        return objToFill;
    }

    protected void createComponents() {
        super.createComponents();

        lbApplicationType = new JLabel(TextResourceAPI
                .getString("inv_statistics_label_appmodule_applicationtype"),
                SwingConstants.LEFT);

        InventoryDataSource datasource = InventoryDataSource.getInstance();

        // The choices come from the "type" field of the app-module object type. This call passes
        // false where the filter forms pass true.
        cbApplicationType = new JComboBoxEx(datasource.getFieldValues(
                "inv_type_appmodule", "type"),
                false);
        // Only the height, 21, is given; the width is 0, not the 120 used by the filter forms.
        cbApplicationType.setPreferredSize(new Dimension(0, 21));
    }

    protected void layoutComponents() {
        super.layoutComponents();

        // These are registered on the inherited lh after the base call has run.
        lh.addGUIElement(lbApplicationType, "O");
        lh.addGUIElement(cbApplicationType, "P");

        String[] stra = { commonayoutStr, "OP" };

        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra,
                (byte) 1), BorderLayout.NORTH);
    }

    private JLabel lbApplicationType = null;

    private JComboBoxEx cbApplicationType = null;
}
