/*
 * Builds the board filter pane and copies its selections into a FilterCriteria4Board.
 * createComponents makes two drop-downs filled from the inventory data source and four text
 * fields. layoutComponents places them in a three-row grid and sets view, and getObject reads them
 * back. The components are fields shared by these steps, so getObject works only after
 * createComponents has run. A criteria object of any other type passes through getObject
 * unchanged.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.model.FilterCriteria4Board;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Board filter pane: the board type and administrative state, chosen from the field values of
 * "inv_type_board", and the firmware, FPGA, hardware and software versions as free text.
 */
public class FilterUI4Board extends BaseSimilarView
{
    public String getID()
    {
        return "inv_type_board";
    }

    public Object getObject(Object objToFill)
    {
        if (objToFill instanceof FilterCriteria4Board)
        {
            FilterCriteria4Board c = (FilterCriteria4Board) objToFill;
            // All six filter fields are overwritten on every call, so a criteria object reused
            // between searches holds only the pane's current state.
            c.setBoardType(cbBoardType.getSelectedValue());
            c.setBoardAdminStatus(cbAdminStatus.getSelectedValue());
            c.setFirmwareVersion(SwingCommon.getString(tfFirmwareVersion));
            c.setFPGAVersion(SwingCommon.getString(tfFPGAVersion));
            c.setHardwareVersion(SwingCommon.getString(tfHardwareVersion));
            c.setSoftwareVersion(SwingCommon.getString(tfSoftwareVersion));
        }
        return objToFill;
    }

    protected void createComponents()
    {
        // The label texts are looked up with the ORDER_BY_* keys of FilterCriteria4Board, so each
        // label uses the same text resource key that names that field as a sort order.
        lbBoardType = new JLabel(TextResourceAPI.getString(FilterCriteria4Board.ORDER_BY_BOARDTYPE), JLabel.LEFT);
        lbAdminStatus = new JLabel(TextResourceAPI.getString(FilterCriteria4Board.ORDER_BY_ADMINSTATUS), JLabel.LEFT);
        lbFirmwareVersion = new JLabel(TextResourceAPI.getString(FilterCriteria4Board.ORDER_BY_FIRMWAREVERSION), JLabel.LEFT);
        lbFPGAVersion = new JLabel(TextResourceAPI.getString(FilterCriteria4Board.ORDER_BY_FPGAVERSION), JLabel.LEFT);
        lbHardwareVersion = new JLabel(TextResourceAPI.getString(FilterCriteria4Board.ORDER_BY_HARDWAREVERSION), JLabel.LEFT);
        lbSoftwareVersion = new JLabel(TextResourceAPI.getString(FilterCriteria4Board.ORDER_BY_SOFTWAREVERSION), JLabel.LEFT);
        // Both drop-down lists come from field values of the inv_type_board type: "type" for board
        // types and "adminstate" for administrative states.
        InventoryDataSource datasource = InventoryDataSource.getInstance();
        cbBoardType = new JComboBoxEx(datasource.getFieldValues("inv_type_board", "type"), true);
        // Each input, including those made by newField, gets a preferred size of 120 by 21 pixels,
        // so all six share one preferred size.
        cbBoardType.setPreferredSize(new Dimension(120, 21));
        cbAdminStatus = new JComboBoxEx(datasource.getFieldValues("inv_type_board", "adminstate"), true);
        cbAdminStatus.setPreferredSize(new Dimension(120, 21));
        tfFirmwareVersion = newField();
        tfFPGAVersion = newField();
        tfHardwareVersion = newField();
        tfSoftwareVersion = newField();
    }

    /**
     * Creates a text field sized like the drop-downs, 120 by 21.
     */
    private static JTextField newField()
    {
        JTextField field = new JTextField();
        field.setPreferredSize(new Dimension(120, 21));
        return field;
    }

    protected void layoutComponents()
    {
        // Each component is registered under a one-letter indicator, and the strings in stra then
        // place those indicators in rows.
        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(lbBoardType, "A");
        lh.addGUIElement(cbBoardType, "B");
        lh.addGUIElement(lbAdminStatus, "C");
        lh.addGUIElement(cbAdminStatus, "D");
        lh.addGUIElement(lbHardwareVersion, "E");
        lh.addGUIElement(tfHardwareVersion, "F");
        lh.addGUIElement(lbSoftwareVersion, "G");
        lh.addGUIElement(tfSoftwareVersion, "H");
        lh.addGUIElement(lbFirmwareVersion, "I");
        lh.addGUIElement(tfFirmwareVersion, "J");
        lh.addGUIElement(lbFPGAVersion, "K");
        lh.addGUIElement(tfFPGAVersion, "L");

        // Three rows of two label and input pairs: board type and admin state, then hardware and
        // software version, then firmware and FPGA version. This order differs from the order in
        // which the fields are declared and read in getObject.
        String[] stra = { "ABCD", "EFGH", "IJKL" };
        // The grid goes into the north area of a BorderLayout container, which keeps it at the top
        // of the pane.
        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra, (byte) 1), BorderLayout.NORTH);
    }

    private JLabel lbBoardType = null;
    private JLabel lbAdminStatus = null;
    private JLabel lbFirmwareVersion = null;
    private JLabel lbFPGAVersion = null;
    private JLabel lbHardwareVersion = null;
    private JLabel lbSoftwareVersion = null;
    private JComboBoxEx cbBoardType = null;
    private JComboBoxEx cbAdminStatus = null;
    private JTextField tfFirmwareVersion = null;
    private JTextField tfFPGAVersion = null;
    private JTextField tfHardwareVersion = null;
    private JTextField tfSoftwareVersion = null;
}
