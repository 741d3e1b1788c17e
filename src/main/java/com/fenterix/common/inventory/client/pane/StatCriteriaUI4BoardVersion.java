/*
 * Adds a board-type combo box and a version-type combo box to the base statistics criteria form.
 * getObject lets the base class fill the common criteria first. It then sets both selections when
 * the target is a StatCriteria4BoardVersion. The new label and combo pairs are registered on the
 * inherited lh after the base layout call and form a group after the common one.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.InventoryUtils;
import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.common.inventory.model.StatCriteria4BoardVersion;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class StatCriteriaUI4BoardVersion extends BaseStatCriteriaUI {

    public String getID() {
        return "inv_stat_board_version";
    }

    public Object getObject(Object objToFill) throws SimilarViewException {
        // If the base throws, the board and version types are not set.
        objToFill = super.getObject(objToFill);
        if (objToFill instanceof StatCriteria4BoardVersion) {
            StatCriteria4BoardVersion c = (StatCriteria4BoardVersion) objToFill;
            c.setBoardType(cbBoardType.getSelectedValue());
            c.setVersionType(cbVersionType.getSelectedValue());
        }
        return objToFill;
    }

    /**
     * Only delegates, so the board and version selections are not restored from obj.
     */
    public void setObject(Object obj) {
        super.setObject(obj);

    }

    protected void createComponents() {
        super.createComponents();

        lbBoardType = new JLabel(TextResourceAPI
                .getString("inv_statistics_label_board_boardtype"),
                SwingConstants.LEFT);
        lbVersionType = new JLabel(TextResourceAPI
                .getString("inv_statistics_label_board_versiontype"),
                SwingConstants.LEFT);

        InventoryDataSource datasource = InventoryDataSource.getInstance();

        cbBoardType = new JComboBoxEx(datasource.getFieldValues(
                "inv_type_board", "type"),
                false);
        cbBoardType.setPreferredSize(new Dimension(0, 21));

        // These IDs are also text-resource keys. getTextResources2Array turns them into display
        // text for a combo with two choices, software version and hardware version.
        String[] strIDs = {
                "inv_combobox_stat_softwareversion",
                "inv_combobox_stat_hardwareversion" };
        cbVersionType = new JComboBoxEx(strIDs, InventoryUtils
                .getTextResources2Array(strIDs));
        cbVersionType.setPreferredSize(new Dimension(0, 21));
    }

    protected void layoutComponents() {
        super.layoutComponents();

        // These are registered after the base call, on the same inherited lh.
        lh.addGUIElement(lbBoardType, "O");
        lh.addGUIElement(cbBoardType, "P");
        lh.addGUIElement(lbVersionType, "Q");
        lh.addGUIElement(cbVersionType, "R");

        // The common group comes first, then the board type and version type pairs.
        String[] stra = { commonayoutStr, "OPQR" };

        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra,
                (byte) 1), BorderLayout.NORTH);
    }

    /**
     * These are null until createComponents runs.
     */
    private JLabel lbBoardType = null;
    private JLabel lbVersionType = null;

    private JComboBoxEx cbBoardType = null;
    private JComboBoxEx cbVersionType = null;
}
