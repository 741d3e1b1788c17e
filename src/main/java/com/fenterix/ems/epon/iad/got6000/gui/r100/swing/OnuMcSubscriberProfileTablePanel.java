/*
 * Builds a bordered form of labelled inputs for one multicast subscriber profile and moves data
 * between those inputs and an OnuMcSubscriberProfileTable model. The inherited fCommand string
 * decides the mode. When it equals "Add", refresh prepares the index field for a new key and
 * updateModel creates a fresh model bound to the application's SNMP proxy. Any other command
 * copies the current model into the inputs and later back out, leaving the key untouched. The
 * enforcement combo box is translated to and from its numeric value through a parallel value
 * array, and afterUpdateModel advances the generated index once an added row has been copied into
 * the model.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuMcSubscriberProfileTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuMcSubscriberProfileTablePanel extends UPanel {
    /**
     * Index input built with one part; only part 0 is placed in the form, read and written in this
     * class.
     */
    private IndexAutoGenField tfOnuMcSubscriberProfileIndex = new IndexAutoGenField(fApplication, 1);
    private StringTextField tfOnuMcSubscriberProfileName = new StringTextField();
    private IntegerTextField tfUpstreamIgmpPriority = new IntegerTextField();
    private IntegerTextField tfUpstreamIgmpCfi = new IntegerTextField();
    private IntegerTextField tfUpstreamIgmpVlanId = new IntegerTextField();
    private LongTextField tfUpstreamIGMPTagControl = new LongTextField();
    private LongTextField tfUpstreamIGMPRate = new LongTextField();
    private LongTextField tfMaxSimultaneousGroup = new LongTextField();
    private LongTextField tfMaxMulticastBandwidth = new LongTextField();
    /**
     * Numeric values stored in the model, kept in the same order as the combo texts so that combo
     * position i stands for value bandwidthEnforcementVList[i]: "enabled" is 1 and "disabled" is
     * 2.
     */
    private int[] bandwidthEnforcementVList = { 1, 2 };
    private String[] bandwidthEnforcementTList = { fStringMap.getString("enabled"),
            fStringMap.getString("disabled") };
    /**
     * Built from the text array, so its item indexes line up one to one with
     * bandwidthEnforcementVList.
     */
    private JComboBox tfBandwidthEnforcement = new JComboBox(bandwidthEnforcementTList);
    private ProfileChooser tfOnuStaticMulticastGroupsProfileIndex = new ProfileChooser(fApplication);

    /**
     * Each label text is the localized string for its key followed by " : ".
     */
    private final String onuMcSubscriberProfileIndex = fStringMap
            .getString("onuMcSubscriberProfileIndex")
            + " : ";
    private final String onuMcSubscriberProfileName = fStringMap
            .getString("onuMcSubscriberProfileName")
            + " : ";
    private final String upstreamIgmpPriority = fStringMap.getString("upstreamIgmpPriority")
            + " : ";
    private final String upstreamIgmpCfi = fStringMap.getString("upstreamIgmpCfi") + " : ";
    private final String upstreamIgmpVlanId = fStringMap.getString("upstreamIgmpVlanId") + " : ";

    private final String upstreamIGMPTagControl = fStringMap.getString("upstreamIGMPTagControl")
            + " : ";
    private final String upstreamIGMPRate = fStringMap.getString("upstreamIGMPRate") + " : ";
    private final String maxSimultaneousGroup = fStringMap.getString("maxSimultaneousGroup")
            + " : ";
    private final String maxMulticastBandwidth = fStringMap.getString("maxMulticastBandwidth")
            + " : ";
    private final String bandwidthEnforcement = fStringMap.getString("bandwidthEnforcement")
            + " : ";
    private final String onuMulticastStaticMulticastGroupsProfileIndex = fStringMap
            .getString("onuMulticastStaticMulticastGroupsProfileIndex")
            + " : ";

    public OnuMcSubscriberProfileTablePanel(IApplication app) {
        super(app);
        init();
    }

    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        // The 11 and 3 match the eleven triples of label, input and spacer added below.
        NTLayout layout = new NTLayout(11, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(onuMcSubscriberProfileIndex));
        baseInfoPanel.add(tfOnuMcSubscriberProfileIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuMcSubscriberProfileName));
        tfOnuMcSubscriberProfileName.setName(fStringMap.getString("onuMcSubscriberProfileName"));
        baseInfoPanel.add(tfOnuMcSubscriberProfileName);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(upstreamIgmpPriority));
        tfUpstreamIgmpPriority.setName(fStringMap.getString("upstreamIgmpPriority"));
        baseInfoPanel.add(tfUpstreamIgmpPriority);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(upstreamIgmpCfi));
        tfUpstreamIgmpCfi.setName(fStringMap.getString("upstreamIgmpCfi"));
        baseInfoPanel.add(tfUpstreamIgmpCfi);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(upstreamIgmpVlanId));
        tfUpstreamIgmpVlanId.setName(fStringMap.getString("upstreamIgmpVlanId"));
        baseInfoPanel.add(tfUpstreamIgmpVlanId);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(upstreamIGMPTagControl));
        tfUpstreamIGMPTagControl.setName(fStringMap.getString("upstreamIGMPTagControl"));
        baseInfoPanel.add(tfUpstreamIGMPTagControl);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(upstreamIGMPRate));
        tfUpstreamIGMPRate.setName(fStringMap.getString("upstreamIGMPRate"));
        baseInfoPanel.add(tfUpstreamIGMPRate);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(maxSimultaneousGroup));
        tfMaxSimultaneousGroup.setName(fStringMap.getString("maxSimultaneousGroup"));
        baseInfoPanel.add(tfMaxSimultaneousGroup);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(maxMulticastBandwidth));
        tfMaxMulticastBandwidth.setName(fStringMap.getString("maxMulticastBandwidth"));
        baseInfoPanel.add(tfMaxMulticastBandwidth);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(bandwidthEnforcement));
        tfBandwidthEnforcement.setName(fStringMap.getString("bandwidthEnforcement"));
        baseInfoPanel.add(tfBandwidthEnforcement);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuMulticastStaticMulticastGroupsProfileIndex));
        tfOnuStaticMulticastGroupsProfileIndex
                .setName(fStringMap
                        .getString("onuMulticastStaticMulticastGroupsProfileIndex"));
        tfOnuStaticMulticastGroupsProfileIndex
                .setProfile("OnuStaticMultiGroupProfTable_Panel");
        baseInfoPanel.add(tfOnuStaticMulticastGroupsProfileIndex);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        // Two entries go into the outer panel: the field block first, then a vertical spacer.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
        // Index part 0 accepts 2 to 128 for a new row.
        tfOnuMcSubscriberProfileIndex.setValueScope(0, 2L, 128L);
        // Priority 0..7, CFI 0..1 and VLAN ID 0..4095 are the 3-bit, 1-bit and 12-bit field ranges
        // of an IEEE 802.1Q tag.
        tfUpstreamIgmpPriority.setValueScope(0, 7);
        tfUpstreamIgmpCfi.setValueScope(0, 1);
        tfUpstreamIgmpVlanId.setValueScope(0, 4095);
        // Tag control is limited to 1..5 and starts at 1; the IGMP rate gets a default of 0 but no
        // range.
        tfUpstreamIGMPTagControl.setValueScope(1L, 5L);
        tfUpstreamIGMPTagControl.setDefaultValue(1L);
        tfUpstreamIGMPRate.setDefaultValue(0L);
        tfMaxSimultaneousGroup.setValueScope(0L, 65535L);
        tfMaxSimultaneousGroup.setDefaultValue(0L);
        // The upper bound 312500000 lies below Integer.MAX_VALUE (2147483647), so any value in
        // this range survives the intValue conversion in refresh.
        tfMaxMulticastBandwidth.setValueScope(0L, 312500000L);
        tfMaxMulticastBandwidth.setDefaultValue(0L);

        // The default selection is index 1, "disabled", which updateModel writes as value 2.
        tfBandwidthEnforcement.setSelectedIndex(1);
    }

    public void refresh() {
        // The static groups chooser is reloaded in both modes, before edit mode selects the stored
        // profile index in it.
        tfOnuStaticMulticastGroupsProfileIndex.refresh();
        // Add mode makes the key editable and hands fTable to the index field before refreshing
        // it.
        if ("Add".equals(fCommand)) {
            tfOnuMcSubscriberProfileIndex.setEnabled(true);
            tfOnuMcSubscriberProfileIndex.setTable(fTable);
            tfOnuMcSubscriberProfileIndex.refresh();
        } else {
            // Edit mode shows the key of an existing row locked and fills every input from the
            // current model. Each numeric getter is unboxed with intValue, so the model has to
            // hold all of these values.
            tfOnuMcSubscriberProfileIndex.setEnabled(false);
            OnuMcSubscriberProfileTable mbean = (OnuMcSubscriberProfileTable) getModel();

            tfOnuMcSubscriberProfileIndex.setValue(0, mbean
                    .getOnuMcSubscriberProfileIndex().intValue());
            tfOnuMcSubscriberProfileName.setValue(mbean.getOnuMcSubscriberProfileName());
            tfUpstreamIgmpPriority.setValue(mbean.getUpstreamIgmpPriority().intValue());
            tfUpstreamIgmpCfi.setValue(mbean.getUpstreamIgmpCfi().intValue());
            tfUpstreamIgmpVlanId.setValue(mbean.getUpstreamIgmpVlanId().intValue());
            tfUpstreamIGMPTagControl.setValue(mbean.getUpstreamIGMPTagControl().intValue());
            tfUpstreamIGMPRate.setValue(mbean.getUpstreamIGMPRate().intValue());
            tfMaxSimultaneousGroup.setValue(mbean.getMaxSimultaneousGroup().intValue());
            tfMaxMulticastBandwidth.setValue(mbean.getMaxMulticastBandwidth().intValue());

            // Maps the stored value back to a combo position. For example, 2 becomes index 1
            // ("disabled"), and an unknown value falls back to index 0.
            tfBandwidthEnforcement.setSelectedIndex(getIndexFromValue(
                    bandwidthEnforcementVList, mbean.getBandwidthEnforcement()));

            tfOnuStaticMulticastGroupsProfileIndex.setSelectedProfileIndex(mbean
                    .getOnuStaticMulticastGroupsProfileIndex());
        }
    }

    public void updateModel() {
        // A new model has to be in place before getModel below; otherwise the add would be written
        // into whatever model was set before.
        if ("Add".equals(fCommand)) {
            setModel(new OnuMcSubscriberProfileTable(fApplication.getSnmpProxy()));
        }

        OnuMcSubscriberProfileTable mbean = (OnuMcSubscriberProfileTable) getModel();

        // Only a new row takes its key from the form; in edit mode the model keeps its existing
        // index.
        if ("Add".equals(fCommand)) {
            mbean
                    .setOnuMcSubscriberProfileIndex((int) tfOnuMcSubscriberProfileIndex
                            .getValue(0));
        }

        mbean.setOnuMcSubscriberProfileName(new String(tfOnuMcSubscriberProfileName.getValue()));

        mbean.setUpstreamIgmpPriority(new Long(tfUpstreamIgmpPriority.getValue()));
        mbean.setUpstreamIgmpCfi(new Long(tfUpstreamIgmpCfi.getValue()));
        mbean.setUpstreamIgmpVlanId(new Long(tfUpstreamIgmpVlanId.getValue()));
        mbean.setUpstreamIGMPTagControl(new Long(tfUpstreamIGMPTagControl.getValue()));
        mbean.setUpstreamIGMPRate(new Long(tfUpstreamIGMPRate.getValue()));
        mbean.setMaxSimultaneousGroup(new Long(tfMaxSimultaneousGroup.getValue()));
        mbean.setMaxMulticastBandwidth(new Long(tfMaxMulticastBandwidth.getValue()));
        // Converts the combo position back to its stored value: index 0 gives 1 and index 1 gives
        // 2.
        mbean.setBandwidthEnforcement(new Integer(bandwidthEnforcementVList[tfBandwidthEnforcement
                .getSelectedIndex()]));
        mbean.setOnuStaticMulticastGroupsProfileIndex(new Long(
                tfOnuStaticMulticastGroupsProfileIndex.getSelectedProfileIndex()));
    }

    public void afterUpdateModel() {
        // Moves the generated index on after an add has been copied into the model; edits leave it
        // unchanged.
        if ("Add".equals(fCommand)) {
            tfOnuMcSubscriberProfileIndex.increaseIndexValue();
        }
    }

    /**
     * Returns the position of the first element equal to value, or 0 when none matches, so an
     * unexpected value selects the first item instead of failing.
     */
    public int getIndexFromValue(int[] list, int value) {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == value) {
                return i;
            }
        }
        return 0;
    }
}
