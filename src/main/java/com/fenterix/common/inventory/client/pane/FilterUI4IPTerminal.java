/*
 * Filter pane for IP terminals that only builds and lays out its inputs: five combo boxes and a
 * capacity text field, each beside a localized label. No criteria object is filled and setObject
 * ignores its argument, so selections made here never leave the pane through these two methods.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class FilterUI4IPTerminal extends BaseSimilarView
{
    public String getID()
    {
        return "inv_type_ipterminal";
    }

    /**
     * Always returns null, whatever is passed in, so a caller gets no criteria object back from
     * this pane.
     */
    public Object getObject(Object objToFill)
    {
        return null;
    }

    /**
     * Ignores obj entirely; no input is changed.
     */
    public void setObject(Object obj)
    {
        // Do nothing
        return;
    }

    protected void createComponents()
    {
        lbTerminalType = new JLabel(TextResourceAPI.getString("inv_label_ipterminal_TerminalType"), JLabel.LEFT);
        lbServiceType = new JLabel(TextResourceAPI.getString("inv_label_ipterminal_ServiceType"), JLabel.LEFT);
        lbCapability = new JLabel(TextResourceAPI.getString("inv_label_ipterminal_Capability"), JLabel.LEFT);
        lbSoftwareVersion = new JLabel(TextResourceAPI.getString("inv_label_ipterminal_SoftwareVersion"), JLabel.LEFT);
        lbHardwareVersion = new JLabel(TextResourceAPI.getString("inv_label_ipterminal_HardwareVersion"), JLabel.LEFT);
        lbCapacity = new JLabel(TextResourceAPI.getString("inv_label_ipterminal_Capacity"), JLabel.LEFT);

        // Unlike the other filter panes, these combos use the no-argument constructor and are not
        // loaded from InventoryDataSource.
        cbTerminalType = new JComboBoxEx();
        cbTerminalType.setPreferredSize(new Dimension(120, 21));
        cbServiceType = new JComboBoxEx();
        cbServiceType.setPreferredSize(new Dimension(120, 21));
        cbCapability = new JComboBoxEx();
        cbCapability.setPreferredSize(new Dimension(120, 21));
        cbSoftwareVersion = new JComboBoxEx();
        cbSoftwareVersion.setPreferredSize(new Dimension(120, 21));
        cbHardwareVersion = new JComboBoxEx();
        cbHardwareVersion.setPreferredSize(new Dimension(120, 21));
        tfCapacity = new JTextField();
        tfCapacity.setPreferredSize(new Dimension(120, 21));

    }

    protected void layoutComponents()
    {
        // Letter keys skip G and H; capacity is registered as M and N.
        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(lbTerminalType, "A");
        lh.addGUIElement(cbTerminalType, "B");
        lh.addGUIElement(lbServiceType, "C");
        lh.addGUIElement(cbServiceType, "D");
        lh.addGUIElement(lbCapability, "E");
        lh.addGUIElement(cbCapability, "F");
        lh.addGUIElement(lbSoftwareVersion, "I");
        lh.addGUIElement(cbSoftwareVersion, "J");
        lh.addGUIElement(lbHardwareVersion, "K");
        lh.addGUIElement(cbHardwareVersion, "L");
        lh.addGUIElement(lbCapacity, "M");
        lh.addGUIElement(tfCapacity, "N");

        // The second row string joins the capability keys E and F with the capacity keys M and N,
        // so the capacity pair is listed together with capability, ahead of the software and
        // hardware version string.
        String[] stra = { "ABCD", "EFMN", "IJKL" };
        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra, (byte) 1), BorderLayout.NORTH);
    }

    /**
     * All null until createComponents assigns them, and layoutComponents reads every one of them.
     */
    private JLabel lbTerminalType = null;
    private JLabel lbServiceType = null;
    private JLabel lbCapability = null;
    private JLabel lbSoftwareVersion = null;
    private JLabel lbHardwareVersion = null;
    private JLabel lbCapacity = null;

    private JComboBoxEx cbTerminalType = null;
    private JComboBoxEx cbServiceType = null;
    private JComboBoxEx cbCapability = null;
    private JComboBoxEx cbSoftwareVersion = null;
    private JComboBoxEx cbHardwareVersion = null;
    private JTextField tfCapacity = null;

}
