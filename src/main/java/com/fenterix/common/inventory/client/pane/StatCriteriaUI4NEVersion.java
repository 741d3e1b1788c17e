/*
 * Criteria pane for inv_stat_ne_version: the inherited scope and group-layer controls, plus an
 * NE-type drop-down and a choice between software and hardware version. In each override the base
 * class's createComponents and layoutComponents run first, so lh already holds A to D when O to R
 * are added.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.common.inventory.model.StatCriteria4NEVersion;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Common statistics criteria plus an NE type and a software/hardware version choice.
 */
public class StatCriteriaUI4NEVersion extends BaseStatCriteriaUI {

    public String getID() {
        return "inv_stat_ne_version";
    }

    public Object getObject(Object objToFill) throws SimilarViewException {
        objToFill = super.getObject(objToFill);
        // NE type and version type are set only for a StatCriteria4NEVersion; the scope and group
        // layer were already filled by the base call.
        if (objToFill instanceof StatCriteria4NEVersion) {
            StatCriteria4NEVersion c = (StatCriteria4NEVersion) objToFill;
            c.setNEType(cbNEType.getSelectedValue());
            c.setVersionType(cbVersionType.getSelectedValue());
        }
        return objToFill;
    }

    protected void createComponents() {
        super.createComponents();

        lbNEType = new JLabel(TextResourceAPI.getString("inv_label_ne_type"), SwingConstants.LEFT);
        lbVersionType = new JLabel(TextResourceAPI.getString("inv_statistics_label_board_versiontype"),
                SwingConstants.LEFT);

        // The NE types come from the "type" field values of inv_type_ne.
        cbNEType = new JComboBoxEx(InventoryDataSource.getInstance().getFieldValues("inv_type_ne", "type"), false);
        cbNEType.setPreferredSize(new Dimension(0, 21));

        // The two version-type ids are the values of the drop-down. Their shown texts come from
        // the text resources through getTextResources2Array, in the same order as the ids.
        String[] strIDs = { StatCriteria4NEVersion.VERSIONTYPE_SOFTWARE, StatCriteria4NEVersion.VERSIONTYPE_HARDWARE };
        cbVersionType = new JComboBoxEx(strIDs, InventoryUtils.getTextResources2Array(strIDs));
        cbVersionType.setPreferredSize(new Dimension(0, 21));
    }

    protected void layoutComponents() {
        super.layoutComponents();

        lh.addGUIElement(lbNEType, "O");
        lh.addGUIElement(cbNEType, "P");
        lh.addGUIElement(lbVersionType, "Q");
        lh.addGUIElement(cbVersionType, "R");

        // A second row below the common one holds the NE type label and drop-down, then the
        // version type label and drop-down.
        String[] stra = { commonayoutStr, "OPQR" };
        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra, (byte) 1), BorderLayout.NORTH);
    }

    private JLabel lbNEType = null;
    private JLabel lbVersionType = null;

    private JComboBoxEx cbNEType = null;
    private JComboBoxEx cbVersionType = null;
}
