/*
 * Shows one GPON ARP status entry. refresh copies the model's interface index, MAC address, IP
 * address and ARP type into the widgets, and getIndexFromValue turns the ARP type code into a
 * combo position. initForm makes the MAC field non-editable and refresh disables it. updateModel
 * only casts the model and writes nothing back, so no change made in the panel reaches the model.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.MacAddressField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponArpStatTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponArpStatTablePanel extends UPanel
{
    private JLabel          tfUtsGponArpStatIfIndex       = new JLabel();
    private MacAddressField tfUtsGponArpStatMacAddr       = new MacAddressField();
    private JLabel          tfUtsGponArpStatIpAddr        = new JLabel();
    /**
     * The codes are not in ascending order. Position i of the combo shows the i-th text and stands
     * for the i-th code, so position 0 ("dynamic") is code 3 and position 3 ("static") is code 4.
     */
    private int[]           utsGponArpStatArpTypeVList = {3,1,2,4};
    private String[]        utsGponArpStatArpTypeTList = {
                               fStringMap.getString("dynamic"),
                               fStringMap.getString("other"),
                               fStringMap.getString("invalid"),
                               fStringMap.getString("static")};
    /**
     * Built from a non-empty array, so "dynamic" stays selected until refresh sets another entry.
     */
    private JComboBox       tfUtsGponArpStatArpType    = new JComboBox(utsGponArpStatArpTypeTList);

    private final String   utsGponArpStatIfIndex    = fStringMap.getString("GponArpStatIfIndex") + " : ";
    private final String   utsGponArpStatMacAddr    = fStringMap.getString("GponArpStatMacAddr") + " : ";
    private final String   utsGponArpStatIpAddr     = fStringMap.getString("GponArpStatIpAddr") + " : ";
    private final String   utsGponArpStatArpType    = fStringMap.getString("GponArpStatArpType") + " : ";

    public GponArpStatTablePanel (IApplication app) {
        super (app);
        init();
    }

    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        // Four groups of caption, value widget and spacer are added below, matching the first two
        // layout arguments.
        NTLayout layout = new NTLayout(4, 3, NTLayout.FILL,NTLayout.CENTER,5,5);
        layout.setMargins (6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add (new JLabel (utsGponArpStatIfIndex));
        baseInfoPanel.add (tfUtsGponArpStatIfIndex);
        baseInfoPanel.add (new HSpacer());
        baseInfoPanel.add (new JLabel (utsGponArpStatMacAddr));
        baseInfoPanel.add (tfUtsGponArpStatMacAddr);
        baseInfoPanel.add (new HSpacer());
        baseInfoPanel.add (new JLabel (utsGponArpStatIpAddr));
        baseInfoPanel.add (tfUtsGponArpStatIpAddr);
        baseInfoPanel.add (new HSpacer());
        baseInfoPanel.add (new JLabel (utsGponArpStatArpType));
        baseInfoPanel.add (tfUtsGponArpStatArpType);
        baseInfoPanel.add (new HSpacer());

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL,5,3);
        layout.setMargins (6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());
        this.setLayout (new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
        // Stops typing in the MAC field; refresh also disables it.
        tfUtsGponArpStatMacAddr.setEditable(false);
    }

    public void refresh() {
        // The cast throws ClassCastException if the model is any other type.
        GponArpStatTable mbean = (GponArpStatTable)this.getModel();
        tfUtsGponArpStatIfIndex.setText(mbean.getGponArpStatIfIndex().toString());
        tfUtsGponArpStatMacAddr.setValue(mbean.getGponArpStatMacAddr());
        tfUtsGponArpStatIpAddr.setText(mbean.getGponArpStatIpAddr());
        // A code missing from the list maps to position 0 and so shows as "dynamic".
        tfUtsGponArpStatArpType.setSelectedIndex(getIndexFromValue(utsGponArpStatArpTypeVList, mbean.getGponArpStatArpType()));
        tfUtsGponArpStatMacAddr.setEnabled(false);
    }

    public void updateModel() {
       // Only casts the model; no widget value, including the ARP type selection, is copied back.
       GponArpStatTable mbean = (GponArpStatTable)this.getModel();
    }

    /**
     * Returns the first position of v, or 0 when v is absent: v 1 gives 1, v 4 gives 3 and v 9
     * gives 0.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i=0;i!=list.length;i++) {
            if (list[i]==v) {
                return i;
            }
        }
        return 0;
    }

}
