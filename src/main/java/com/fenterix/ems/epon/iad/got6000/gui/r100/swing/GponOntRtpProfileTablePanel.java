/*
 * Swing form that shows, creates and edits one row of the GPON ONT RTP profile table: an index, a
 * name, an RTP port range, a DSCP mark and four event flags picked as false/true in combo boxes.
 * The constructor passes the application to UPanel and calls init. refresh copies the model into
 * the widgets, and in "Add" mode it prepares the index field from fTable instead. updateModel
 * writes the widgets back into a GponOntRtpProfileTable, and afterUpdateModel advances the index
 * after an add. Each combo box has a parallel int array that maps a list position to the value
 * stored in the model, and getIndexFromValue maps a value back to a position.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntRtpProfileTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponOntRtpProfileTablePanel extends UPanel {

    /**
     * The index field is read and written through its sub-index 0 throughout this class:
     * getIndexPanel(0), setValue(0, ...) and getValue(0).
     */
    private IndexAutoGenField tfUtsGponOntRtpProfileIndex = new IndexAutoGenField(fApplication, 1);
    private StringTextField tfUtsGponOntRtpProfileName = new StringTextField();
    private LongTextField tfUtsGponOntRtpPortMin= new LongTextField();
    private LongTextField tfUtsGponOntRtpPortMax= new LongTextField();
    private LongTextField tfUtsGponOntRtpDscpMark= new LongTextField();
    /**
     * Stored values for the piggyback combo, parallel to the text list below: position 0 ("false")
     * stores 2 and position 1 ("true") stores 1. The tone, DTMF and CAS arrays use the same
     * mapping.
     */
    private int[] utsGponOntRtpPiggybackEventsVList = new int[]{
           2, 1};
    /**
     * The order of these labels must match the value array above, because updateModel and refresh
     * convert between the two by position alone.
     */
    private String[] utsGponOntRtpPiggybackEventsTList = new String[]{
           fStringMap.getString("false"), fStringMap.getString("true")};
    /**
     * A JComboBox built from a non-empty array starts with its first item selected, so every flag
     * defaults to "false" (value 2) until refresh sets it.
     */
    private JComboBox tfUtsGponOntRtpPiggybackEvents = new JComboBox(utsGponOntRtpPiggybackEventsTList);
    private int[] utsGponOntRtpToneEventsVList = new int[]{
           2, 1};
    private String[] utsGponOntRtpToneEventsTList = new String[]{
           fStringMap.getString("false"), fStringMap.getString("true")};
    private JComboBox tfUtsGponOntRtpToneEvents = new JComboBox(utsGponOntRtpToneEventsTList);
    private int[] utsGponOntRtpDtmfEventsVList = new int[]{
           2, 1};
    private String[] utsGponOntRtpDtmfEventsTList = new String[]{
           fStringMap.getString("false"), fStringMap.getString("true")};
    private JComboBox tfUtsGponOntRtpDtmfEvents = new JComboBox(utsGponOntRtpDtmfEventsTList);
    private int[] utsGponOntRtpCasEventsVList = new int[]{
           2, 1};
    private String[] utsGponOntRtpCasEventsTList = new String[]{
           fStringMap.getString("false"), fStringMap.getString("true")};
    private JComboBox tfUtsGponOntRtpCasEvents = new JComboBox(utsGponOntRtpCasEventsTList);

    /**
     * Label texts end in " : ", and the bare localized names are reused as component names in
     * initGui.
     */
    private final String utsGponOntRtpProfileIndex
            = fStringMap.getString("GponOntRtpProfileIndex") + " : "; // NOI18N
    private final String utsGponOntRtpProfileName
            = fStringMap.getString("GponOntRtpProfileName") + " : "; // NOI18N
    private final String utsGponOntRtpPortMin
            = fStringMap.getString("GponOntRtpPortMin") + " : "; // NOI18N
    private final String utsGponOntRtpPortMax
            = fStringMap.getString("GponOntRtpPortMax") + " : "; // NOI18N
    private final String utsGponOntRtpDscpMark
            = fStringMap.getString("GponOntRtpDscpMark") + " : "; // NOI18N
    private final String utsGponOntRtpPiggybackEvents
            = fStringMap.getString("GponOntRtpPiggybackEvents") + " : "; // NOI18N
    private final String utsGponOntRtpToneEvents
            = fStringMap.getString("GponOntRtpToneEvents") + " : "; // NOI18N
    private final String utsGponOntRtpDtmfEvents
            = fStringMap.getString("GponOntRtpDtmfEvents") + " : "; // NOI18N
    private final String utsGponOntRtpCasEvents
            = fStringMap.getString("GponOntRtpCasEvents") + " : "; // NOI18N


    public GponOntRtpProfileTablePanel(IApplication app) {
        super(app);
        init();
    }

    public void initGui() {
        
        JPanel baseInfoPanel = new JPanel();
        // Components are added as label, input, spacer triples, one triple per field, so the order
        // of these add calls sets the order of the fields on screen.
        NTLayout layout = new NTLayout(10, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        baseInfoPanel.add(new JLabel(utsGponOntRtpProfileIndex));
        baseInfoPanel.add(tfUtsGponOntRtpProfileIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntRtpProfileName));
        // The component name is the localized field name without the " : " suffix that the label
        // carries.
        tfUtsGponOntRtpProfileName.setName(fStringMap.getString("GponOntRtpProfileName"));
        baseInfoPanel.add(tfUtsGponOntRtpProfileName);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntRtpPortMin));
        tfUtsGponOntRtpPortMin.setName(fStringMap.getString("GponOntRtpPortMin"));
        baseInfoPanel.add(tfUtsGponOntRtpPortMin);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntRtpPortMax));
        tfUtsGponOntRtpPortMax.setName(fStringMap.getString("GponOntRtpPortMax"));
        baseInfoPanel.add(tfUtsGponOntRtpPortMax);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntRtpDscpMark));
        tfUtsGponOntRtpDscpMark.setName(fStringMap.getString("GponOntRtpDscpMark"));
        baseInfoPanel.add(tfUtsGponOntRtpDscpMark);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntRtpPiggybackEvents));
        tfUtsGponOntRtpPiggybackEvents.setName(fStringMap.getString("GponOntRtpPiggybackEvents"));
        baseInfoPanel.add(tfUtsGponOntRtpPiggybackEvents);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntRtpToneEvents));
        tfUtsGponOntRtpToneEvents.setName(fStringMap.getString("GponOntRtpToneEvents"));
        baseInfoPanel.add(tfUtsGponOntRtpToneEvents);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntRtpDtmfEvents));
        tfUtsGponOntRtpDtmfEvents.setName(fStringMap.getString("GponOntRtpDtmfEvents"));
        baseInfoPanel.add(tfUtsGponOntRtpDtmfEvents);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsGponOntRtpCasEvents));
        tfUtsGponOntRtpCasEvents.setName(fStringMap.getString("GponOntRtpCasEvents"));
        baseInfoPanel.add(tfUtsGponOntRtpCasEvents);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        // The outer panel stacks the field panel above a VSpacer, and BorderLayout.CENTER lets the
        // whole form take the panel's space.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());
        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }

    /**
     * These ranges and defaults hold until refresh overwrites them in edit mode, so a new profile
     * starts with ports 50000 to 65535. DSCP is limited to 0..63 and the index sub-field 0 to
     * 2..1024.
     */
    protected void initForm() {
        tfUtsGponOntRtpProfileName.setLenScope(0, 32);
        tfUtsGponOntRtpPortMin.setValueScope(1L, 65535L);
        tfUtsGponOntRtpPortMin.setValue(50000L);
        tfUtsGponOntRtpPortMax.setValueScope(1L, 65535L);
        tfUtsGponOntRtpPortMax.setValue(65535L);
        tfUtsGponOntRtpDscpMark.setValueScope(0L, 63L);
        tfUtsGponOntRtpProfileIndex.setValueScope(0, 2L, 1024L);
    }

    public void refresh() {
        // In "Add" mode the index stays editable, and the field is given fTable before its own
        // refresh so it works from the table's current rows.
        if ("Add".equals(fCommand)) {
            tfUtsGponOntRtpProfileIndex.setEnabled(true);
            tfUtsGponOntRtpProfileIndex.setTable(fTable);
            tfUtsGponOntRtpProfileIndex.refresh();
        } else {
            // When editing, the index is locked because it identifies the existing row, and every
            // other field is loaded from the model. Each getter result is unboxed, so the model
            // must hold a value for each of these fields.
            tfUtsGponOntRtpProfileIndex.setEnabled(false);
            GponOntRtpProfileTable mbean = (GponOntRtpProfileTable) getModel();
            tfUtsGponOntRtpProfileIndex.setValue(0, mbean.getGponOntRtpProfileIndex().intValue());
            tfUtsGponOntRtpProfileName.setValue(mbean.getGponOntRtpProfileName());
            tfUtsGponOntRtpPortMin.setValue(mbean.getGponOntRtpPortMin().intValue());
            tfUtsGponOntRtpPortMax.setValue(mbean.getGponOntRtpPortMax().intValue());
            tfUtsGponOntRtpDscpMark.setValue(mbean.getGponOntRtpDscpMark().intValue());
            // A stored value becomes a list position, for example 1 gives position 1 ("true") and
            // 2 gives position 0 ("false"). Any other value also gives position 0.
            tfUtsGponOntRtpPiggybackEvents.setSelectedIndex(
                    getIndexFromValue(utsGponOntRtpPiggybackEventsVList,
                    mbean.getGponOntRtpPiggybackEvents()));
            tfUtsGponOntRtpToneEvents.setSelectedIndex(
                    getIndexFromValue(utsGponOntRtpToneEventsVList,
                    mbean.getGponOntRtpToneEvents()));
            tfUtsGponOntRtpDtmfEvents.setSelectedIndex(
                    getIndexFromValue(utsGponOntRtpDtmfEventsVList,
                    mbean.getGponOntRtpDtmfEvents()));
            tfUtsGponOntRtpCasEvents.setSelectedIndex(
                    getIndexFromValue(utsGponOntRtpCasEventsVList,
                    mbean.getGponOntRtpCasEvents()));
        }
    }

    public void updateModel() {
        // Only an add creates a fresh model bound to the application's SNMP proxy. An edit changes
        // the model that refresh read from.
        if ("Add".equals(fCommand)) {
            setModel(new GponOntRtpProfileTable(fApplication.getSnmpProxy()));
        }
        GponOntRtpProfileTable mbean = (GponOntRtpProfileTable) getModel();
        // The index is set only on add, so an edit never changes which row the model addresses.
        if ("Add".equals(fCommand)) {
            mbean.setGponOntRtpProfileIndex((int) tfUtsGponOntRtpProfileIndex.getValue(0));
        }
        mbean.setGponOntRtpProfileName(new String(tfUtsGponOntRtpProfileName.getValue()));
        mbean.setGponOntRtpPortMin(new Long(tfUtsGponOntRtpPortMin.getValue()));
        mbean.setGponOntRtpPortMax(new Long(tfUtsGponOntRtpPortMax.getValue()));
        mbean.setGponOntRtpDscpMark(new Long(tfUtsGponOntRtpDscpMark.getValue()));
        // The selected position picks the stored value, for example position 0 writes 2 and
        // position 1 writes 1.
        mbean.setGponOntRtpPiggybackEvents(
                new Integer(utsGponOntRtpPiggybackEventsVList[
                tfUtsGponOntRtpPiggybackEvents.getSelectedIndex()]));
        mbean.setGponOntRtpToneEvents(
                new Integer(utsGponOntRtpToneEventsVList[
                tfUtsGponOntRtpToneEvents.getSelectedIndex()]));
        mbean.setGponOntRtpDtmfEvents(
                new Integer(utsGponOntRtpDtmfEventsVList[
                tfUtsGponOntRtpDtmfEvents.getSelectedIndex()]));
        mbean.setGponOntRtpCasEvents(
                new Integer(utsGponOntRtpCasEventsVList[
                tfUtsGponOntRtpCasEvents.getSelectedIndex()]));
    }

    /**
     * Runs after the model has been written. After an add, the index field moves on so the next
     * add does not offer the index just used.
     */
    public void afterUpdateModel() {
        if ("Add".equals(fCommand)) {
            tfUtsGponOntRtpProfileIndex.increaseIndexValue();
        }
    }

    /**
     * Linear search that returns the position of the first element equal to v. It returns 0 when v
     * is absent or the list is empty, so {2, 1} with v = 1 gives 1 and with v = 7 gives 0.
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
