/*
 * Builds a Swing form that edits one row of ONU Ethernet UNI configuration held in an
 * OnuEthUniCfgTableBean. Components are created as fields, laid out in initGui as rows of label,
 * input and spacer, and given ranges and defaults in initForm. refresh copies the bean into the
 * widgets, or sets defaults when fCommand is "Add", and updateModel copies the widgets back,
 * creating a new bean first in Add mode. Coded settings use parallel arrays in which combo index i
 * stands for value VList[i]. Several profile choosers are paired with a checkbox that, when
 * ticked, makes updateModel write 4294967295 in place of the chosen profile index.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuEthUniCfgTableBean;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuEthUniCfgTablePanel extends UPanel {

    /**
     * The field initializers below use the inherited fApplication and fStringMap; Java runs them
     * after the UPanel constructor returns and before the rest of this class's constructor body,
     * so they see whatever the superclass set up.
     */
    private SlotIndexPanel tfOnuEthUniCfgSlotNo = new SlotIndexPanel(fApplication);
    private JComboBox tfOnuEthUniCfgPortNo = new JComboBox();
    private IntegerTextField tfOnuEthUniCfgLogicalPortNo = new IntegerTextField();
    private IntegerTextField tfOnuEthUniCfgPhysicalPortNo = new IntegerTextField();
    /**
     * This array is parallel to onuEthUniCfgAdministrativeStateTList: combo index 0 (unlock) is
     * stored as 1 and index 1 (lock) as 2. refresh and updateModel both convert through this
     * array, so the two arrays must keep the same length and order.
     */
    private int[] onuEthUniCfgAdministrativeStateVList = new int[] { 1, 2 };
    private String[] onuEthUniCfgAdministrativeStateTList = new String[] { fStringMap.getString("unlock"),
            fStringMap.getString("lock") };
    private JComboBox tfOnuEthUniCfgAdministrativeState = new JComboBox(
            onuEthUniCfgAdministrativeStateTList);
    private ProfileChooser tfOnuEthUniCfgOnuVLANTranslationProfileIndex = new ProfileChooser(fApplication);
    /**
     * One localized label is shared by the four Invalid checkboxes, but each checkbox is its own
     * instance with its own state.
     */
    private final String invalid = fStringMap.getString("Invalid");
    private JCheckBox tfOnuEthUniCfgOnuVLANTranslationProfileIndexInvalid = new JCheckBox(invalid);
    /**
     * Pairs the VLAN translation chooser with its Invalid checkbox; refresh and updateModel read
     * that checkbox to decide whether 4294967295 stands in for the chooser's index.
     */
    private EnableSwitchCheckboxPanel tfOnuEthUniCfgOnuVLANTranslationProfileIndexPanel = new EnableSwitchCheckboxPanel(
            tfOnuEthUniCfgOnuVLANTranslationProfileIndex, tfOnuEthUniCfgOnuVLANTranslationProfileIndexInvalid,
            false);
    /**
     * This chooser, like the Ethernet UNI and priority queue mapping choosers, has no Invalid
     * checkbox, so updateModel always writes its selected index.
     */
    private ProfileChooser tfOnuEthUniCfgOnuMulticastSubscriberProfileIndex = new ProfileChooser(fApplication);
    private ProfileChooser tfOnuEthUniCfgEthernetUNIProfileIndex = new ProfileChooser(fApplication);
    /**
     * Loopback codes are not in ascending order: index 0 (loop3) maps to 4 and index 1
     * (noLoopback) maps to 1. initForm selects index 1, so a new entry defaults to code 1.
     */
    private int[] onuEthUniCfgLoopbackVList = new int[] { 4, 1 };
    private String[] onuEthUniCfgLoopbackTList = new String[] { fStringMap.getString("loop3"),
            fStringMap.getString("noLoopback") };
    private JComboBox tfOnuEthUniCfgLoopback = new JComboBox(onuEthUniCfgLoopbackTList);
    private ProfileChooser tfOnuEthUniCfgOnuMACFilterProfileIndex = new ProfileChooser(fApplication);
    private JCheckBox tfOnuEthUniCfgOnuMACFilterProfileIndexInvalid = new JCheckBox(invalid);
    private EnableSwitchCheckboxPanel tfOnuEthUniCfgOnuMACFilterProfileIndexPanel = new EnableSwitchCheckboxPanel(
            tfOnuEthUniCfgOnuMACFilterProfileIndex, tfOnuEthUniCfgOnuMACFilterProfileIndexInvalid, false);
    private ProfileChooser tfOnuEthUniCfgOnuMACFilterPreassignProfileIndex = new ProfileChooser(fApplication);
    private JCheckBox tfOnuEthUniCfgOnuMACFilterPreassignProfileIndexInvalid = new JCheckBox(invalid);
    private EnableSwitchCheckboxPanel tfOnuEthUniCfgOnuMACFilterPreassignProfileIndexPanel = new EnableSwitchCheckboxPanel(
            tfOnuEthUniCfgOnuMACFilterPreassignProfileIndex,
            tfOnuEthUniCfgOnuMACFilterPreassignProfileIndexInvalid, false);
    /**
     * The MAC limit uses a long field; initForm gives it the scope 1 to 512.
     */
    private LongTextField tfOnuEthUniCfgmacLimit = new LongTextField();
    private ProfileChooser tfOntVlanFilterProfileIndex = new ProfileChooser(fApplication);
    private JCheckBox tfOntVlanFilterProfileIndexInvalid = new JCheckBox(invalid);
    private EnableSwitchCheckboxPanel tfOntVlanFilterProfileIndexPanel = new EnableSwitchCheckboxPanel(
            tfOntVlanFilterProfileIndex, tfOntVlanFilterProfileIndexInvalid, false);
    /**
     * Index 0 (allow all types) is stored as 1 and index 1 (discard all but PPPoE) as 2.
     */
    private int[] ontPppoEFilterVList = new int[] { 1, 2 };
    private String[] ontPppoEFilterTList = new String[] { fStringMap.getString("allow_all_types"),
            fStringMap.getString("discard_everything_but_PPPoE_packets") };
    private JComboBox tfOntPppoEFilter = new JComboBox(ontPppoEFilterTList);
    /**
     * The three modes map to 1, 2 and 3 in order, so SP+WRR at index 2 is written as 3.
     */
    private int[] onuEthUniCfgDownstreamSchedulingModeVList = new int[] { 1, 2, 3 };
    private String[] onuEthUniCfgDownstreamSchedulingModeTList = new String[] { fStringMap.getString("SP"),
            fStringMap.getString("WRR"), fStringMap.getString("SP+WRR") };
    private JComboBox tfOnuEthUniCfgDownstreamSchedulingMode = new JComboBox(
            onuEthUniCfgDownstreamSchedulingModeTList);
    private ProfileChooser tfOnuEthUniCfgIngressRateLimiting = new ProfileChooser(fApplication);
    /**
     * One localized label is shared by the ingress and egress No Limit checkboxes.
     */
    private final String noLimit = fStringMap.getString("No Limit");
    private JCheckBox tfOnuEthUniCfgIngressRateLimitingNoLimit = new JCheckBox(noLimit);
    private EnableSwitchCheckboxPanel tfOnuEthUniCfgIngressRateLimitingPanel = new EnableSwitchCheckboxPanel(
            tfOnuEthUniCfgIngressRateLimiting, tfOnuEthUniCfgIngressRateLimitingNoLimit, false);
    private ProfileChooser tfOnuEthUniCfgEgressRateLimiting = new ProfileChooser(fApplication);
    private JCheckBox tfOnuEthUniCfgEgressRateLimitingNoLimit = new JCheckBox(noLimit);
    private EnableSwitchCheckboxPanel tfOnuEthUniCfgEgressRateLimitingPanel = new EnableSwitchCheckboxPanel(
            tfOnuEthUniCfgEgressRateLimiting, tfOnuEthUniCfgEgressRateLimitingNoLimit, false);
    private ProfileChooser tfOnuEthUniCfgPriorityQueueMappingProfileIndex = new ProfileChooser(fApplication);

    /**
     * Each label text is the localized key plus a colon suffix; initGui passes the same key
     * without the suffix to setName on the matching input.
     */
    private final String onuEthUniCfgSlotNo = fStringMap.getString("onuEthUniCfgSlotNo") + " : ";
    private final String onuEthUniCfgPortNo = fStringMap.getString("onuEthUniCfgPortNo") + " : ";
    private final String onuEthUniCfgLogicalPortNo = fStringMap.getString("onuEthUniCfgLogicalPortNo") + " : ";
    private final String onuEthUniCfgPhysicalPortNo = fStringMap.getString("onuEthUniCfgPhysicalPortNo") + " : ";
    private final String onuEthUniCfgAdministrativeState = fStringMap
            .getString("onuEthUniCfgAdministrativeState")
            + " : ";
    private final String onuEthUniCfgOnuVLANTranslationProfileIndex = fStringMap
            .getString("onuEthUniCfgOnuVLANTranslationProfileIndex")
            + " : ";
    private final String onuEthUniCfgOnuMulticastSubscriberProfileIndex = fStringMap
            .getString("onuEthUniCfgOnuMulticastSubscriberProfileIndex")
            + " : ";
    private final String onuEthUniCfgEthernetUNIProfileIndex = fStringMap
            .getString("onuEthUniCfgEthernetUNIProfileIndex")
            + " : ";

    private final String onuEthUniCfgLoopback = fStringMap.getString("onuEthUniCfgLoopback") + " : ";
    private final String onuEthUniCfgOnuMACFilterProfileIndex = fStringMap
            .getString("onuEthUniCfgOnuMACFilterProfileIndex")
            + " : ";
    private final String onuEthUniCfgOnuMACFilterPreassignProfileIndex = fStringMap
            .getString("onuEthUniCfgOnuMACFilterPreassignProfileIndex")
            + " : ";
    private final String onuEthUniCfgmacLimit = fStringMap.getString("onuEthUniCfgmacLimit") + " : ";
    private final String ontVlanFilterProfileIndex = fStringMap.getString("ontVlanFilterProfileIndex")
            + " : ";
    private final String ontPppoEFilter = fStringMap.getString("ontPppoEFilter") + " : ";
    private final String onuEthUniCfgDownstreamSchedulingMode = fStringMap
            .getString("onuEthUniCfgDownstreamSchedulingMode")
            + " : ";
    private final String onuEthUniCfgIngressRateLimiting = fStringMap
            .getString("onuEthUniCfgIngressRateLimiting")
            + " : ";
    private final String onuEthUniCfgEgressRateLimiting = fStringMap.getString("onuEthUniCfgEgressRateLimiting")
            + " : ";
    private final String onuEthUniCfgPriorityQueueMappingProfileIndex = fStringMap
            .getString("onuEthUniCfgPriorityQueueMappingProfileIndex")
            + " : ";

    /**
     * The super call comes first, so by the time init() runs every field initializer above has
     * already built its component.
     */
    public OnuEthUniCfgTablePanel(IApplication app) {
        super(app);
        init();
    }

    /**
     * Lays out every form row on baseInfoPanel, then places that panel above a VSpacer in
     * allPanel, which fills the center of this panel.
     */
    public void initGui() {
        JPanel baseInfoPanel = new JPanel();

        // Exactly 18 triples of label, input and HSpacer are added below, matching the 18 and 3
        // passed here; a row that is added or removed has to keep this count in step.
        NTLayout layout = new NTLayout(18, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        // onuEthUniCfgSlotNo及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgSlotNo));
        baseInfoPanel.add(tfOnuEthUniCfgSlotNo);
        baseInfoPanel.add(new HSpacer());
        // Each change of slot selection asks the slot panel to refresh the port combo, so the port
        // list follows the chosen slot. refresh makes the same call itself after setting the slot
        // in code.
        tfOnuEthUniCfgSlotNo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                tfOnuEthUniCfgSlotNo.refreshPort(tfOnuEthUniCfgSlotNo, tfOnuEthUniCfgPortNo);
            }

        });

        baseInfoPanel.add(new JLabel(onuEthUniCfgPortNo));
        baseInfoPanel.add(tfOnuEthUniCfgPortNo);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgLogicalPortNo及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgLogicalPortNo));
        baseInfoPanel.add(tfOnuEthUniCfgLogicalPortNo);
        baseInfoPanel.add(new HSpacer());
        // onuEthUniCfgPhysicalPortNo及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgPhysicalPortNo));
        baseInfoPanel.add(tfOnuEthUniCfgPhysicalPortNo);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgAdministrativeState及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgAdministrativeState));
        tfOnuEthUniCfgAdministrativeState.setName(fStringMap.getString("onuEthUniCfgAdministrativeState"));
        baseInfoPanel.add(tfOnuEthUniCfgAdministrativeState);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgOnuVLANTranslationProfileIndex及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgOnuVLANTranslationProfileIndex));
        tfOnuEthUniCfgOnuVLANTranslationProfileIndex.setName(fStringMap
                .getString("onuEthUniCfgOnuVLANTranslationProfileIndex"));
        tfOnuEthUniCfgOnuVLANTranslationProfileIndex.setProfile("OnuVlanTransProfTable_Panel");
        // The wrapper panel holding the chooser and its Invalid checkbox is added in place of the
        // bare chooser.
        baseInfoPanel.add(tfOnuEthUniCfgOnuVLANTranslationProfileIndexPanel);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgOnuMulticastSubscriberProfileIndex及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgOnuMulticastSubscriberProfileIndex));
        tfOnuEthUniCfgOnuMulticastSubscriberProfileIndex.setName(fStringMap
                .getString("onuEthUniCfgOnuMulticastSubscriberProfileIndex"));
        tfOnuEthUniCfgOnuMulticastSubscriberProfileIndex.setProfile("OnuMcSubscriberProfileTable_Panel");
        // Added without a wrapper or checkbox, since updateModel has no sentinel for this index.
        baseInfoPanel.add(tfOnuEthUniCfgOnuMulticastSubscriberProfileIndex);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgEthernetUNIProfileIndex及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgEthernetUNIProfileIndex));
        tfOnuEthUniCfgEthernetUNIProfileIndex.setName(fStringMap
                .getString("onuEthUniCfgEthernetUNIProfileIndex"));
        tfOnuEthUniCfgEthernetUNIProfileIndex.setProfile("OnuEthUniCfgPro");
        baseInfoPanel.add(tfOnuEthUniCfgEthernetUNIProfileIndex);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgLoopback及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgLoopback));
        tfOnuEthUniCfgLoopback.setName(fStringMap.getString("onuEthUniCfgLoopback"));
        baseInfoPanel.add(tfOnuEthUniCfgLoopback);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgOnuMACFilterProfileIndex及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgOnuMACFilterProfileIndex));
        tfOnuEthUniCfgOnuMACFilterProfileIndex.setName(fStringMap
                .getString("onuEthUniCfgOnuMACFilterProfileIndex"));
        tfOnuEthUniCfgOnuMACFilterProfileIndex.setProfile("OnuMacFilterProfTable_Panel");
        baseInfoPanel.add(tfOnuEthUniCfgOnuMACFilterProfileIndexPanel);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgOnuMACFilterPreassignProfileIndex及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgOnuMACFilterPreassignProfileIndex));
        tfOnuEthUniCfgOnuMACFilterPreassignProfileIndex.setName(fStringMap
                .getString("onuEthUniCfgOnuMACFilterPreassignProfileIndex"));
        tfOnuEthUniCfgOnuMACFilterPreassignProfileIndex.setProfile("OnuMacFilterPreassignProfTable_Panel");
        baseInfoPanel.add(tfOnuEthUniCfgOnuMACFilterPreassignProfileIndexPanel);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgmacLimit及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgmacLimit));
        tfOnuEthUniCfgmacLimit.setName(fStringMap.getString("onuEthUniCfgmacLimit"));
        baseInfoPanel.add(tfOnuEthUniCfgmacLimit);
        baseInfoPanel.add(new HSpacer());

        // ontVlanFilterProfileIndex及其值
        baseInfoPanel.add(new JLabel(ontVlanFilterProfileIndex));
        tfOntVlanFilterProfileIndex.setName(fStringMap.getString("ontVlanFilterProfileIndex"));
        tfOntVlanFilterProfileIndex.setProfile("OnuVlanFilterProfileTable_Panel");
        baseInfoPanel.add(tfOntVlanFilterProfileIndexPanel);
        baseInfoPanel.add(new HSpacer());

        // ontPppoEFilter及其值
        baseInfoPanel.add(new JLabel(ontPppoEFilter));
        tfOntPppoEFilter.setName(fStringMap.getString("ontPppoEFilter"));
        baseInfoPanel.add(tfOntPppoEFilter);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgDownstreamSchedulingMode及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgDownstreamSchedulingMode));
        tfOnuEthUniCfgDownstreamSchedulingMode.setName(fStringMap
                .getString("onuEthUniCfgDownstreamSchedulingMode"));
        baseInfoPanel.add(tfOnuEthUniCfgDownstreamSchedulingMode);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgIngressRateLimiting及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgIngressRateLimiting));
        tfOnuEthUniCfgIngressRateLimiting.setName(fStringMap.getString("onuEthUniCfgIngressRateLimiting"));
        // The ingress and egress choosers are configured with the same OnuBandwidthProf key.
        tfOnuEthUniCfgIngressRateLimiting.setProfile("OnuBandwidthProf");
        baseInfoPanel.add(tfOnuEthUniCfgIngressRateLimitingPanel);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgEgressRateLimiting及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgEgressRateLimiting));
        tfOnuEthUniCfgEgressRateLimiting.setName(fStringMap.getString("onuEthUniCfgEgressRateLimiting"));
        tfOnuEthUniCfgEgressRateLimiting.setProfile("OnuBandwidthProf");
        baseInfoPanel.add(tfOnuEthUniCfgEgressRateLimitingPanel);
        baseInfoPanel.add(new HSpacer());

        // onuEthUniCfgPriorityQueueMappingProfileIndex及其值
        baseInfoPanel.add(new JLabel(onuEthUniCfgPriorityQueueMappingProfileIndex));
        tfOnuEthUniCfgPriorityQueueMappingProfileIndex.setName(fStringMap
                .getString("onuEthUniCfgPriorityQueueMappingProfileIndex"));
        tfOnuEthUniCfgPriorityQueueMappingProfileIndex.setProfile("OnuPriQMapfileTable_Panel");
        baseInfoPanel.add(tfOnuEthUniCfgPriorityQueueMappingProfileIndex);
        baseInfoPanel.add(new HSpacer());

        // allPanel has two rows: the form and a VSpacer beneath it.
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }

    /**
     * Sets numeric ranges and the loopback default.
     */
    protected void initForm() {
        // The logical port takes 1 to 64 and the physical port 1 to 128.
        tfOnuEthUniCfgLogicalPortNo.setValueScope(1, 64);
        tfOnuEthUniCfgPhysicalPortNo.setValueScope(1, 128);
        tfOnuEthUniCfgmacLimit.setValueScope(1L, 512L);
        tfOnuEthUniCfgmacLimit.setValueScope(1L, 512L);

        // Index 1 is noLoopback, written as code 1 by updateModel. In edit mode refresh later
        // overwrites this from the bean.
        tfOnuEthUniCfgLoopback.setSelectedIndex(1);
    }

    /**
     * Reloads the slot list and every profile chooser before any selection is made below, so the
     * selections are made against freshly loaded entries.
     */
    public void refresh() {
        tfOnuEthUniCfgSlotNo.refresh();
        tfOnuEthUniCfgOnuVLANTranslationProfileIndex.refresh();
        tfOnuEthUniCfgOnuMulticastSubscriberProfileIndex.refresh();
        tfOnuEthUniCfgEthernetUNIProfileIndex.refresh();
        tfOnuEthUniCfgOnuMACFilterProfileIndex.refresh();
        tfOnuEthUniCfgOnuMACFilterPreassignProfileIndex.refresh();
        tfOntVlanFilterProfileIndex.refresh();
        tfOnuEthUniCfgIngressRateLimiting.refresh();
        tfOnuEthUniCfgEgressRateLimiting.refresh();
        tfOnuEthUniCfgPriorityQueueMappingProfileIndex.refresh();
        // In Add mode the key fields become editable and every checkboxed profile starts as
        // Invalid or No Limit, so a new row gets the 4294967295 sentinel unless the user clears
        // the box.
        if ("Add".equals(fCommand)) {
            tfOnuEthUniCfgSlotNo.setEnabled(true);
            // Fills the port combo for the slot shown now, because the item listener only reacts
            // to later selection changes.
            tfOnuEthUniCfgSlotNo.refreshPort(tfOnuEthUniCfgSlotNo, tfOnuEthUniCfgPortNo);
            tfOnuEthUniCfgPortNo.setEnabled(true);
            tfOnuEthUniCfgLogicalPortNo.setEnabled(true);
            tfOnuEthUniCfgPhysicalPortNo.setEnabled(true);
            tfOnuEthUniCfgIngressRateLimitingNoLimit.setSelected(true);
            tfOnuEthUniCfgEgressRateLimitingNoLimit.setSelected(true);
            // Each wrapper panel is refreshed after its checkbox is set, so the refresh acts on
            // the new checkbox state.
            tfOnuEthUniCfgIngressRateLimitingPanel.refresh();
            tfOnuEthUniCfgEgressRateLimitingPanel.refresh();
            tfOnuEthUniCfgOnuMACFilterProfileIndexInvalid.setSelected(true);
            tfOnuEthUniCfgOnuMACFilterProfileIndexPanel.refresh();
            tfOnuEthUniCfgOnuMACFilterPreassignProfileIndexInvalid.setSelected(true);
            tfOnuEthUniCfgOnuMACFilterPreassignProfileIndexPanel.refresh();
            tfOntVlanFilterProfileIndexInvalid.setSelected(true);
            tfOntVlanFilterProfileIndexPanel.refresh();
            tfOnuEthUniCfgOnuVLANTranslationProfileIndexInvalid.setSelected(true);
            tfOnuEthUniCfgOnuVLANTranslationProfileIndexPanel.refresh();
        } else {
            // In edit mode the slot, port, logical and physical port numbers are disabled, and
            // updateModel writes them only in Add mode, so an existing row keeps its key values.
            tfOnuEthUniCfgSlotNo.setEnabled(false);
            tfOnuEthUniCfgPortNo.setEnabled(false);
            tfOnuEthUniCfgLogicalPortNo.setEnabled(false);
            tfOnuEthUniCfgPhysicalPortNo.setEnabled(false);
            // The model on this panel must be an OnuEthUniCfgTableBean, or this cast throws
            // ClassCastException.
            OnuEthUniCfgTableBean mbean = (OnuEthUniCfgTableBean) getModel();
            // A null slot falls back to 0. The slot is selected before refreshPort so that the
            // port combo is filled for that slot before the port is chosen.
            tfOnuEthUniCfgSlotNo.setSelectSlotIndex(mbean.getOnuEthUniCfgSlotNo() != null ? mbean
                    .getOnuEthUniCfgSlotNo().intValue() : 0);
            tfOnuEthUniCfgSlotNo.refreshPort(tfOnuEthUniCfgSlotNo, tfOnuEthUniCfgPortNo);
            // The port number is autoboxed to Integer, which matches the Integer that updateModel
            // casts out of this combo; a null port selects 0.
            tfOnuEthUniCfgPortNo.setSelectedItem(mbean.getOnuEthUniCfgPortNo() != null ? mbean
                    .getOnuEthUniCfgPortNo().intValue() : 0);
            // Null logical or physical numbers show as empty text.
            tfOnuEthUniCfgLogicalPortNo.setText(mbean.getOnuEthUniCfgLogicalPortNo() != null ? mbean
                    .getOnuEthUniCfgLogicalPortNo().toString() : "");
            tfOnuEthUniCfgPhysicalPortNo.setText(mbean.getOnuEthUniCfgPhysicalPortNo() != null ? mbean
                    .getOnuEthUniCfgPhysicalPortNo().toString() : "");
            // getIndexFromValue turns the stored code back into a combo index: a state of 2 gives
            // index 1 (lock), and an unknown code gives index 0.
            tfOnuEthUniCfgAdministrativeState
                    .setSelectedIndex(getIndexFromValue(onuEthUniCfgAdministrativeStateVList, mbean
                            .getOnuEthUniCfgAdministrativeState()));
            tfOnuEthUniCfgOnuVLANTranslationProfileIndex.setSelectedProfileIndex(mbean
                    .getOnuEthUniCfgOnuVLANTranslationProfileIndex());
            tfOnuEthUniCfgOnuMulticastSubscriberProfileIndex.setSelectedProfileIndex(mbean
                    .getOnuEthUniCfgOnuMulticastSubscriberProfileIndex());
            tfOnuEthUniCfgEthernetUNIProfileIndex.setSelectedProfileIndex(mbean
                    .getOnuEthUniCfgEthernetUNIProfileIndex());
            // Because the value array is {4, 1}, a stored loopback of 4 gives index 0 and a stored
            // 1 gives index 1.
            tfOnuEthUniCfgLoopback.setSelectedIndex(getIndexFromValue(onuEthUniCfgLoopbackVList, mbean
                    .getOnuEthUniCfgLoopback()));
            tfOnuEthUniCfgOnuMACFilterProfileIndex.setSelectedProfileIndex(mbean
                    .getOnuEthUniCfgOnuMACFilterProfileIndex());
            tfOnuEthUniCfgOnuMACFilterPreassignProfileIndex.setSelectedProfileIndex(mbean
                    .getOnuEthUniCfgOnuMACFilterPreassignProfileIndex());
            tfOnuEthUniCfgmacLimit.setValue(mbean.getOnuEthUniCfgmacLimit());
            tfOntVlanFilterProfileIndex.setSelectedProfileIndex(mbean.getOntVlanFilterProfileIndex());
            tfOntPppoEFilter.setSelectedIndex(getIndexFromValue(ontPppoEFilterVList, mbean.getOntPppoEFilter()
                    .intValue()));
            tfOnuEthUniCfgDownstreamSchedulingMode
                    .setSelectedIndex(getIndexFromValue(onuEthUniCfgDownstreamSchedulingModeVList, mbean
                            .getOnuEthUniCfgDownstreamSchedulingMode().intValue()));

            // The chooser receives the raw stored index even when it is the sentinel; the No Limit
            // checkbox set below decides what updateModel writes back.
            tfOnuEthUniCfgIngressRateLimiting.setSelectedProfileIndex(mbean.getOnuEthUniCfgIngressRateLimiting()
                    .intValue());
            tfOnuEthUniCfgEgressRateLimiting.setSelectedProfileIndex(mbean.getOnuEthUniCfgEgressRateLimiting()
                    .intValue());
            tfOnuEthUniCfgPriorityQueueMappingProfileIndex.setSelectedProfileIndex(mbean
                    .getOnuEthUniCfgPriorityQueueMappingProfileIndex().intValue());
            // 4294967295 marks an invalid profile or no rate limit
            tfOnuEthUniCfgOnuVLANTranslationProfileIndexInvalid.setSelected(mbean
                    .getOnuEthUniCfgOnuVLANTranslationProfileIndex().longValue() == 4294967295L);
            // Each checkbox is ticked only when the stored value equals the sentinel. The
            // comparison is done on long because 4294967295 is larger than Integer.MAX_VALUE.
            tfOnuEthUniCfgIngressRateLimitingNoLimit.setSelected(mbean.getOnuEthUniCfgIngressRateLimiting()
                    .longValue() == 4294967295L);
            tfOnuEthUniCfgEgressRateLimitingNoLimit.setSelected(mbean.getOnuEthUniCfgEgressRateLimiting()
                    .longValue() == 4294967295L);
            tfOnuEthUniCfgOnuMACFilterProfileIndexInvalid.setSelected(mbean
                    .getOnuEthUniCfgOnuMACFilterProfileIndex().longValue() == 4294967295L);
            tfOnuEthUniCfgOnuMACFilterPreassignProfileIndexInvalid.setSelected(mbean
                    .getOnuEthUniCfgOnuMACFilterPreassignProfileIndex().longValue() == 4294967295L);
            tfOntVlanFilterProfileIndexInvalid.setSelected(mbean.getOntVlanFilterProfileIndex().longValue() == 4294967295L);
            // The wrapper panels are refreshed only after all checkboxes have been set from the
            // bean.
            tfOnuEthUniCfgOnuVLANTranslationProfileIndexPanel.refresh();
            tfOnuEthUniCfgIngressRateLimitingPanel.refresh();
            tfOnuEthUniCfgEgressRateLimitingPanel.refresh();
            tfOnuEthUniCfgOnuMACFilterProfileIndexPanel.refresh();
            tfOnuEthUniCfgOnuMACFilterPreassignProfileIndexPanel.refresh();
            tfOntVlanFilterProfileIndexPanel.refresh();
        }
    }

    /**
     * Copies the widget state into the model. In Add mode a new bean bound to the application's
     * SNMP proxy replaces the model first, so the written values come only from the widgets.
     */
    public void updateModel() {
        if ("Add".equals(fCommand)) {
            setModel(new OnuEthUniCfgTableBean(fApplication.getSnmpProxy()));
        }

        OnuEthUniCfgTableBean mbean = (OnuEthUniCfgTableBean) getModel();

        // The key fields are written only when adding; in edit mode the bean keeps the index it
        // was loaded with.
        if ("Add".equals(fCommand)) {
            mbean.setOnuEthUniCfgSlotNo(tfOnuEthUniCfgSlotNo.getSelectSlotIndex());
            // The cast requires the port combo's selected item to be an Integer.
            mbean.setOnuEthUniCfgPortNo((Integer) tfOnuEthUniCfgPortNo.getSelectedItem());
            mbean.setOnuEthUniCfgLogicalPortNo(tfOnuEthUniCfgLogicalPortNo.getValue());
            mbean.setOnuEthUniCfgPhysicalPortNo(tfOnuEthUniCfgPhysicalPortNo.getValue());
        }
        // The combo index maps back through the value array, so lock at index 1 is written as 2.
        mbean.setOnuEthUniCfgAdministrativeState(new Integer(
                onuEthUniCfgAdministrativeStateVList[tfOnuEthUniCfgAdministrativeState.getSelectedIndex()]));
        // A ticked Invalid box writes 4294967295 whatever the chooser shows; otherwise the
        // chooser's index is written.
        mbean.setOnuEthUniCfgOnuVLANTranslationProfileIndex(new Long(
                tfOnuEthUniCfgOnuVLANTranslationProfileIndexInvalid.isSelected() ? 4294967295L
                        : tfOnuEthUniCfgOnuVLANTranslationProfileIndex.getSelectedProfileIndex()));
        mbean
                .setOnuEthUniCfgOnuMulticastSubscriberProfileIndex(new Long(
                        tfOnuEthUniCfgOnuMulticastSubscriberProfileIndex.getSelectedProfileIndex()));
        mbean.setOnuEthUniCfgEthernetUNIProfileIndex(new Long(tfOnuEthUniCfgEthernetUNIProfileIndex
                .getSelectedProfileIndex()));

        // Index 0 (loop3) writes 4 and index 1 (noLoopback) writes 1.
        mbean.setOnuEthUniCfgLoopback(new Integer(onuEthUniCfgLoopbackVList[tfOnuEthUniCfgLoopback
                .getSelectedIndex()]));

        mbean
                .setOnuEthUniCfgOnuMACFilterProfileIndex(new Long(
                        tfOnuEthUniCfgOnuMACFilterProfileIndexInvalid.isSelected() ? 4294967295L
                                : tfOnuEthUniCfgOnuMACFilterProfileIndex.getSelectedProfileIndex()));
        mbean.setOnuEthUniCfgOnuMACFilterPreassignProfileIndex(new Long(
                tfOnuEthUniCfgOnuMACFilterPreassignProfileIndexInvalid.isSelected() ? 4294967295L
                        : tfOnuEthUniCfgOnuMACFilterPreassignProfileIndex.getSelectedProfileIndex()));
        // The value comes from the field whose scope initForm set to 1 through 512.
        mbean.setOnuEthUniCfgmacLimit(new Long(tfOnuEthUniCfgmacLimit.getValue()));
        mbean.setOntVlanFilterProfileIndex(new Long(tfOntVlanFilterProfileIndexInvalid.isSelected() ? 4294967295L
                : tfOntVlanFilterProfileIndex.getSelectedProfileIndex()));
        // The PPPoE filter and downstream scheduling codes are stored as Long, although their
        // value arrays hold int.
        mbean.setOntPppoEFilter(new Long(ontPppoEFilterVList[tfOntPppoEFilter.getSelectedIndex()]));
        mbean
                .setOnuEthUniCfgDownstreamSchedulingMode(new Long(
                        onuEthUniCfgDownstreamSchedulingModeVList[tfOnuEthUniCfgDownstreamSchedulingMode
                                .getSelectedIndex()]));

        // No Limit works like Invalid: when ticked, 4294967295 is written in place of the
        // bandwidth profile index.
        mbean
                .setOnuEthUniCfgIngressRateLimiting(new Long(
                        tfOnuEthUniCfgIngressRateLimitingNoLimit.isSelected() ? 4294967295L
                                : tfOnuEthUniCfgIngressRateLimiting.getSelectedProfileIndex()));
        mbean.setOnuEthUniCfgEgressRateLimiting(new Long(
                tfOnuEthUniCfgEgressRateLimitingNoLimit.isSelected() ? 4294967295L
                        : tfOnuEthUniCfgEgressRateLimiting.getSelectedProfileIndex()));

        // No checkbox guards this index, so the chooser's selection is always written.
        mbean.setOnuEthUniCfgPriorityQueueMappingProfileIndex(new Long(tfOnuEthUniCfgPriorityQueueMappingProfileIndex.getSelectedProfileIndex()));
    }

    /**
     * A linear search that returns the first position of v in list, or 0 when v is absent, so an
     * unknown stored code shows as the first option. With {1, 2, 3} and v = 3 it returns 2; with v
     * = 9, or with an empty list, it returns 0.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i = 0; i != list.length; i++) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }

}
