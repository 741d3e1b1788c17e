/*
 * Filter pane for host inventory objects: createComponents builds a platform-type combo from the
 * "pftype" values of "inv_type_host" plus six text fields, layoutComponents arranges the seven
 * label and input pairs in the inherited view, and getObject validates the IP range before copying
 * every input into a FilterCriteria4Host. The IP checks run before any setter, so a rejected range
 * leaves the criteria untouched. createComponents must run before the other two methods, which
 * read the fields it sets.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.common.inventory.model.FilterCriteria4Host;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class FilterUI4Host extends BaseSimilarView
{
    public String getID()
    {
        return "inv_type_host";
    }

    /**
     * Throws SimilarViewException with a localized message and moves focus to the field to
     * correct; non-host objects skip validation entirely and are returned as passed.
     */
    public Object getObject(Object objToFill) throws SimilarViewException
    {
        if (objToFill instanceof FilterCriteria4Host) {
            String strFromIP = tfFromIP.getText();
            String strToIP = tfToIP.getText();
            if (SwingCommon.isStringNull(strFromIP) || SwingCommon.isStringNull(strToIP)) {
                // When both bounds are empty neither branch throws, so filling goes on without any
                // IP check.
                if (!SwingCommon.isStringNull(strFromIP)) {
                    tfToIP.requestFocus();
                    throw new SimilarViewException
                        (TextResourceAPI.getString("inv_message_filter_ne_toip_need_input"));
                }else if (!SwingCommon.isStringNull(strToIP)) {
                    tfFromIP.requestFocus();
                    throw new SimilarViewException
                        (TextResourceAPI.getString("inv_message_filter_ne_fromip_need_input"));
                }
            }else {
                // A null from getValidIPAddress marks an invalid address; the from bound is
                // checked first, so with two bad bounds only the from error is reported.
                if (SwingCommon.getValidIPAddress(strFromIP) == null) {
                    tfFromIP.requestFocus();
                    throw new SimilarViewException
                        (TextResourceAPI.getString("inv_message_filter_ne_fromip_invalid"));
                }
                if (SwingCommon.getValidIPAddress(strToIP) == null) {
                    tfToIP.requestFocus();
                    throw new SimilarViewException
                        (TextResourceAPI.getString("inv_message_filter_ne_toip_invalid"));
                }
            }
            // Reached only after the range passed the checks above; each text field is read
            // through SwingCommon.getString rather than raw getText.
            FilterCriteria4Host c = (FilterCriteria4Host)objToFill;
            c.setPlatformType(cbPlatformType.getSelectedValue());
            c.setOSName(SwingCommon.getString(tfOSName));
            c.setFromIP(SwingCommon.getString(tfFromIP));
            c.setToIP(SwingCommon.getString(tfToIP));
            c.setOSRelease(SwingCommon.getString(tfOSRelease));
            c.setOSVersion(SwingCommon.getString(tfOSVersion));
            c.setHostName(SwingCommon.getString(tfHostName));
        }
        return objToFill;
    }

    protected void createComponents()
    {
        lbPlatformType = new JLabel(TextResourceAPI.getString("inv_label_host_platformtype"), JLabel.LEFT);
        lbOSName        = new JLabel(TextResourceAPI.getString("inv_label_host_osname"), JLabel.LEFT);
        lbFromIP = new JLabel(TextResourceAPI.getString("inv_label_host_fromip"), JLabel.LEFT);
        lbToIP = new JLabel(TextResourceAPI.getString("inv_label_host_toip"), JLabel.LEFT);
        lbOSRelease = new JLabel(TextResourceAPI.getString("inv_label_host_osrelease"), JLabel.LEFT);
        lbOSVersion = new JLabel(TextResourceAPI.getString("inv_label_host_osversion"), JLabel.LEFT);
        lbHostName = new JLabel(TextResourceAPI.getString("inv_label_host_hostname"), JLabel.LEFT);

        InventoryDataSource datasource = InventoryDataSource.getInstance();
        cbPlatformType = new JComboBoxEx(datasource.getFieldValues("inv_type_host", 
                "pftype"), true);
        cbPlatformType.setPreferredSize(new Dimension(120, 21));
        
        tfOSName = new JTextField();
        tfOSName.setPreferredSize(new Dimension(120, 21));
        
        tfFromIP = new JTextField();
        tfFromIP.setPreferredSize(new Dimension(120, 21));

        tfToIP = new JTextField();
        tfToIP.setPreferredSize(new Dimension(120, 21));

        tfOSRelease=new JTextField();
        tfOSRelease.setPreferredSize(new Dimension(120, 21));

        tfOSVersion=new JTextField();
        tfOSVersion.setPreferredSize(new Dimension(120, 21));

        tfHostName=new JTextField();
        tfHostName.setPreferredSize(new Dimension(120, 21));
    }

    protected void layoutComponents()
    {
        // Each label and input is registered under a letter key, and the row strings passed to
        // layout name those letters, four per string except the host-name pair "MN".
        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(lbPlatformType, "A");
        lh.addGUIElement(cbPlatformType, "B");
        lh.addGUIElement(lbOSName, "C");
        lh.addGUIElement(tfOSName, "D");
        lh.addGUIElement(lbFromIP, "E");
        lh.addGUIElement(tfFromIP, "F");
        lh.addGUIElement(lbToIP, "G");
        lh.addGUIElement(tfToIP, "H");
        lh.addGUIElement(lbOSRelease, "I");
        lh.addGUIElement(tfOSRelease, "J");
        lh.addGUIElement(lbOSVersion, "K");
        lh.addGUIElement(tfOSVersion, "L");
        lh.addGUIElement(lbHostName, "M");
        lh.addGUIElement(tfHostName, "N");
                
        String[] stra = { "ABCD", "EFGH", "IJKL", "MN" };
        // The laid-out panel goes into the NORTH region of a border-layout container, and that
        // container replaces the inherited view field.
        view = SwingCommon.createBorderLayoutContainer
            (lh.layout(stra, (byte) 1), BorderLayout.NORTH);
    }

    /**
     * Labels and inputs stay null until createComponents runs.
     */
    private JLabel lbPlatformType = null;
    private JLabel lbOSName = null;
    private JLabel lbFromIP = null;
    private JLabel lbToIP = null;
    private JLabel lbOSRelease = null;
    private JLabel lbOSVersion = null;
    private JLabel lbHostName = null;

    private JComboBoxEx cbPlatformType = null;
    private JTextField tfOSName = null;
    private JTextField tfFromIP = null;
    private JTextField tfToIP = null;
    private JTextField tfOSRelease = null;
    private JTextField tfOSVersion = null;
    private JTextField tfHostName = null;
}
