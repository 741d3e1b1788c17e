/*
 * Shows one bridge's spanning-tree and CIST settings, held in a GponMstpCistTable model, as a form
 * with Apply and Refresh buttons. The constructor binds the model to the application's SNMP proxy,
 * and initGui builds an 18-row grid of caption, value and spacer. refresh copies every model
 * getter into the widgets, and updateModel writes back only the six editable ones: priority,
 * bridge hello time, bridge forward delay, TX hold count, bridge max age and max hops. initForm
 * sets the allowed range for each editable number field. validateFrom checks how forward delay,
 * max age and hello time must relate to each other.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpRefreshButton;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponMstpCistTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class GponMstpCistTablePanel extends UPanel {

    /**
     * Priority values the device uses, in steps of 4096 from 0 to 61440 (16 entries); position i
     * here matches item i of the combo's display list, so combo index and value convert through
     * this array.
     */
    private int[] ieee8021SpanningTreePriorityVList = {0, 4096, 8192, 12288,
            16384, 20480, 24576, 28672, 32768, 36864, 40960, 45056, 49152,
            53248, 57344, 61440};
    /**
     * Display items for the priority combo, kept in the same order as the value array above;
     * reordering one without the other would make refresh and updateModel map to the wrong
     * priority.
     */
    private Integer[] ieee8021SpanningTreePriorityTList = {new Integer(0),
            new Integer(4096), new Integer(8192), new Integer(12288),
            new Integer(16384), new Integer(20480), new Integer(24576),
            new Integer(28672), new Integer(32768), new Integer(36864),
            new Integer(40960), new Integer(45056), new Integer(49152),
            new Integer(53248), new Integer(57344), new Integer(61440)};

    /**
     * Built from the display list, so the combo starts with index 0 selected and getSelectedIndex
     * never returns -1 in updateModel unless the selection is cleared elsewhere.
     */
    private JComboBox tfIeee8021SpanningTreePriority = new JComboBox(
            ieee8021SpanningTreePriorityTList);
    /**
     * JLabel fields are display-only: refresh sets their text and updateModel never reads them
     * back.
     */
    private JLabel tfIeee8021SpanningTreeMaxAge = new JLabel();
    /**
     * IntegerTextField fields are the editable inputs; initForm sets their ranges and updateModel
     * writes their values into the model.
     */
    private IntegerTextField tfIeee8021SpanningTreeBridgeHelloTime = new IntegerTextField();
    private IntegerTextField tfIeee8021SpanningTreeBridgeForwardDelay = new IntegerTextField();
    private IntegerTextField tfIeee8021SpanningTreeRstpTxHoldCount = new IntegerTextField();
    private JLabel tfIeee8021SpanningTreeTopChanges = new JLabel();
    private JLabel tfIeee8021SpanningTreeRootCost = new JLabel();
    private JLabel tfIeee8021SpanningTreeDesignatedRoot = new JLabel();
    private JLabel tfIeee8021SpanningTreeRootPort = new JLabel();
    private IntegerTextField tfIeee8021SpanningTreeBridgeMaxAge = new IntegerTextField();
    private JLabel tfIeee8021SpanningTreeHelloTime = new JLabel();
    private JLabel tfIeee8021SpanningTreeHoldTime = new JLabel();
    private JLabel tfIeee8021SpanningTreeForwardDelay = new JLabel();
    private JLabel tfIeee8021MstpCistComponentId = new JLabel();
    private JLabel tfIeee8021MstpCistBridgeIdentifier = new JLabel();
    /**
     * Raw values for topology change, 1 shown as "true" and 2 as "false"; refresh converts the
     * model value to an index with this array, and no code writes the combo back.
     */
    private int[] ieee8021MstpCistTopologyChangeVList = {1, 2};
    private String[] ieee8021MstpCistTopologyChangeTList = {
            fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfIeee8021MstpCistTopologyChange = new JComboBox(
            ieee8021MstpCistTopologyChangeTList);
    private JLabel tfIeee8021MstpCistRegionalRootIdentifier = new JLabel();
    private JLabel tfIeee8021MstpCistPathCost = new JLabel();
    private IntegerTextField tfIeee8021MstpCistMaxHops = new IntegerTextField();

    /**
     * Each caption is the localized field name followed by " : ", fixed when the panel is
     * constructed.
     */
    private final String ieee8021SpanningTreePriority = fStringMap
            .getString("ieee8021SpanningTreePriority")
            + " : ";
    private final String ieee8021SpanningTreeMaxAge = fStringMap
            .getString("ieee8021SpanningTreeMaxAge")
            + " : ";
    private final String ieee8021SpanningTreeBridgeHelloTime = fStringMap
            .getString("ieee8021SpanningTreeBridgeHelloTime")
            + " : ";
    private final String ieee8021SpanningTreeBridgeForwardDelay = fStringMap
            .getString("ieee8021SpanningTreeBridgeForwardDelay")
            + " : ";
    private final String ieee8021SpanningTreeRstpTxHoldCount = fStringMap
            .getString("ieee8021SpanningTreeRstpTxHoldCount")
            + " : ";
    private final String ieee8021SpanningTreeTopChanges = fStringMap
            .getString("ieee8021SpanningTreeTopChanges")
            + " : ";
    private final String ieee8021SpanningTreeRootCost = fStringMap
            .getString("ieee8021SpanningTreeRootCost")
            + " : ";
    private final String ieee8021SpanningTreeDesignatedRoot = fStringMap
            .getString("ieee8021SpanningTreeDesignatedRoot")
            + " : ";
    private final String ieee8021SpanningTreeRootPort = fStringMap
            .getString("ieee8021SpanningTreeRootPort")
            + " : ";
    private final String ieee8021SpanningTreeBridgeMaxAge = fStringMap
            .getString("ieee8021SpanningTreeBridgeMaxAge")
            + " : ";
    private final String ieee8021SpanningTreeHelloTime = fStringMap
            .getString("ieee8021SpanningTreeHelloTime")
            + " : ";
    private final String ieee8021SpanningTreeHoldTime = fStringMap
            .getString("ieee8021SpanningTreeHoldTime")
            + " : ";
    private final String ieee8021SpanningTreeForwardDelay = fStringMap
            .getString("ieee8021SpanningTreeForwardDelay")
            + " : ";
    private final String ieee8021MstpCistBridgeIdentifier = fStringMap
            .getString("ieee8021MstpCistBridgeIdentifier")
            + " : ";
    private final String ieee8021MstpCistTopologyChange = fStringMap
            .getString("ieee8021MstpCistTopologyChange")
            + " : ";
    private final String ieee8021MstpCistRegionalRootIdentifier = fStringMap
            .getString("ieee8021MstpCistRegionalRootIdentifier")
            + " : ";
    private final String ieee8021MstpCistPathCost = fStringMap
            .getString("ieee8021MstpCistPathCost")
            + " : ";
    private final String ieee8021MstpCistMaxHops = fStringMap
            .getString("ieee8021MstpCistMaxHops")
            + " : ";
    /**
     * Created in initGui; the Apply button gets this panel so it can act on the panel's form.
     */
    private SnmpApplyButton btApply;
    private SnmpRefreshButton btRefresh;

    /**
     * setModel runs before init(), so the model already exists when the panel is initialised;
     * refresh and updateModel return without doing anything if getModel() is null.
     */
    public GponMstpCistTablePanel(IApplication app) {
        super(app);
        setModel(new GponMstpCistTable(app.getSnmpProxy()));

        init();
    }

    /**
     * Builds the form: an etched info panel above and a button row at the bottom of a
     * BorderLayout.
     */
    public void initGui() {
        btApply = new SnmpApplyButton(fApplication, this);
        // Tags the Apply button's action with the id string "Modify_GponMstpCistTable".
        btApply.getAction().putValue("id", "Modify_GponMstpCistTable");
        btRefresh = new SnmpRefreshButton(fApplication, this);
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.add(btApply);
        buttonsPanel.add(btRefresh);

        JPanel baseInfoPanel = new JPanel();
        // The 18 and 3 match what follows: each of the 18 fields adds three components (caption
        // label, value component, HSpacer), 54 in all. Adding or removing a field means changing
        // the row count here.
        NTLayout layout = new NTLayout(18, 3, NTLayout.FILL, NTLayout.CENTER,
                5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        /* ieee8021MstpCistBridgeIdentifier */
        baseInfoPanel.add(new JLabel(ieee8021MstpCistBridgeIdentifier));
        baseInfoPanel.add(tfIeee8021MstpCistBridgeIdentifier);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021MstpCistMaxHops */
        baseInfoPanel.add(new JLabel(ieee8021MstpCistMaxHops));
        // Only the editable inputs are given a component name, set to the field's localized name
        // without the " : " suffix.
        tfIeee8021MstpCistMaxHops.setName(fStringMap
                .getString("ieee8021MstpCistMaxHops"));
        baseInfoPanel.add(tfIeee8021MstpCistMaxHops);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreePriority */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreePriority));
        tfIeee8021SpanningTreePriority.setName(fStringMap
                .getString("ieee8021SpanningTreePriority"));
        baseInfoPanel.add(tfIeee8021SpanningTreePriority);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeBridgeMaxAge */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeBridgeMaxAge));
        tfIeee8021SpanningTreeBridgeMaxAge.setName(fStringMap
                .getString("ieee8021SpanningTreeBridgeMaxAge"));
        baseInfoPanel.add(tfIeee8021SpanningTreeBridgeMaxAge);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeBridgeHelloTime */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeBridgeHelloTime));
        tfIeee8021SpanningTreeBridgeHelloTime.setName(fStringMap
                .getString("ieee8021SpanningTreeBridgeHelloTime"));
        baseInfoPanel.add(tfIeee8021SpanningTreeBridgeHelloTime);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeBridgeForwardDelay */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeBridgeForwardDelay));
        tfIeee8021SpanningTreeBridgeForwardDelay.setName(fStringMap
                .getString("ieee8021SpanningTreeBridgeForwardDelay"));
        baseInfoPanel.add(tfIeee8021SpanningTreeBridgeForwardDelay);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeRstpTxHoldCount */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeRstpTxHoldCount));
        tfIeee8021SpanningTreeRstpTxHoldCount.setName(fStringMap
                .getString("ieee8021SpanningTreeRstpTxHoldCount"));
        baseInfoPanel.add(tfIeee8021SpanningTreeRstpTxHoldCount);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021MstpCistTopologyChange */
        baseInfoPanel.add(new JLabel(ieee8021MstpCistTopologyChange));
        baseInfoPanel.add(tfIeee8021MstpCistTopologyChange);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021MstpCistRegionalRootIdentifier */
        baseInfoPanel.add(new JLabel(ieee8021MstpCistRegionalRootIdentifier));
        baseInfoPanel.add(tfIeee8021MstpCistRegionalRootIdentifier);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021MstpCistPathCost */
        baseInfoPanel.add(new JLabel(ieee8021MstpCistPathCost));
        baseInfoPanel.add(tfIeee8021MstpCistPathCost);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeTopChanges */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeTopChanges));
        baseInfoPanel.add(tfIeee8021SpanningTreeTopChanges);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeDesignatedRoot */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeDesignatedRoot));
        baseInfoPanel.add(tfIeee8021SpanningTreeDesignatedRoot);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeRootCost */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeRootCost));
        baseInfoPanel.add(tfIeee8021SpanningTreeRootCost);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeRootPort */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeRootPort));
        baseInfoPanel.add(tfIeee8021SpanningTreeRootPort);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeMaxAge */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeMaxAge));
        baseInfoPanel.add(tfIeee8021SpanningTreeMaxAge);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeHelloTime */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeHelloTime));
        baseInfoPanel.add(tfIeee8021SpanningTreeHelloTime);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeHoldTime */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeHoldTime));
        baseInfoPanel.add(tfIeee8021SpanningTreeHoldTime);
        baseInfoPanel.add(new HSpacer());
        /* ieee8021SpanningTreeForwardDelay */
        baseInfoPanel.add(new JLabel(ieee8021SpanningTreeForwardDelay));
        baseInfoPanel.add(tfIeee8021SpanningTreeForwardDelay);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        // Outer grid of two rows: the info panel on top and a VSpacer under it.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
        add(buttonsPanel, BorderLayout.SOUTH);
    }

    /**
     * Sets the accepted range of each editable number field; the priority combo needs none because
     * it can only offer the 16 listed values.
     */
    protected void initForm() {
        tfIeee8021SpanningTreeBridgeHelloTime.setValueScope(100, 1000);
        tfIeee8021SpanningTreeBridgeForwardDelay.setValueScope(400, 3000);
        tfIeee8021SpanningTreeRstpTxHoldCount.setValueScope(1, 10);
        tfIeee8021SpanningTreeBridgeMaxAge.setValueScope(600, 4000);
        tfIeee8021MstpCistMaxHops.setValueScope(1, 40);
    }

    /**
     * Returns false and shows one message dialog when the first rule fails, otherwise true. Both
     * rules work on the raw field values, so the 1 added or subtracted is in the fields' own
     * units. The ranges from initForm alone do not guarantee the rules hold: forward delay 400
     * with max age 4000 passes both ranges but fails here.
     */
    public boolean validateFrom() {
        int fowardDelay = tfIeee8021SpanningTreeBridgeForwardDelay.getValue();
        int maxAge = tfIeee8021SpanningTreeBridgeMaxAge.getValue();
        int helloTime = tfIeee8021SpanningTreeBridgeHelloTime.getValue();

        // Forward delay must satisfy 2*(fd-1) >= maxAge. Example: fd 1500, maxAge 2000 gives 2998
        // >= 2000 and passes; fd 400, maxAge 2000 gives 798 < 2000 and fails.
        if (2 * (fowardDelay - 1) < maxAge) {
            JOptionPane.showMessageDialog(this, fStringMap
                    .getString("FowarDelay_MaxAge_ErrMsg"));
            return false;
        }
        // Max age must be at least 2*(helloTime+1). Example: hello 200 needs maxAge >= 402, so
        // 2000 passes and 300 fails. This is checked only after the forward-delay rule has passed.
        if (maxAge < 2 * (helloTime + 1)) {
            JOptionPane.showMessageDialog(this, fStringMap
                    .getString("MaxAge_HelloTime_ErrMsg"));
            return false;
        }
        return true;
    }

    /**
     * Reloads the model and copies every field into the widgets. Every getter must return
     * non-null, because intValue() or toString() is called on each result directly.
     */
    public void refresh() {
        GponMstpCistTable mbean = (GponMstpCistTable) getModel();
        if (mbean == null)
            return;
        // Called before any getter is read, so the widgets show the values from this refresh.
        BeanService.refreshBean(fApplication, mbean);

        // Converts the device value to a combo index. Example: 32768 is at position 8, so item 8
        // is selected. A value not in the list, such as 1000, selects index 0 and shows 0.
        tfIeee8021SpanningTreePriority.setSelectedIndex(getIndexFromValue(
                ieee8021SpanningTreePriorityVList,
                mbean.getIeee8021SpanningTreePriority().intValue()));
        tfIeee8021SpanningTreeMaxAge.setText(mbean
                .getIeee8021SpanningTreeMaxAge().toString());
        tfIeee8021SpanningTreeBridgeHelloTime.setValue(mbean
                .getIeee8021SpanningTreeBridgeHelloTime().intValue());
        tfIeee8021SpanningTreeBridgeForwardDelay.setValue(mbean
                .getIeee8021SpanningTreeBridgeForwardDelay().intValue());
        tfIeee8021SpanningTreeRstpTxHoldCount.setValue(mbean
                .getIeee8021SpanningTreeRstpTxHoldCount().intValue());
        tfIeee8021SpanningTreeTopChanges.setText(mbean
                .getIeee8021SpanningTreeTopChanges().toString());
        tfIeee8021SpanningTreeRootCost.setText(mbean
                .getIeee8021SpanningTreeRootCost().toString());
        // The identifier fields use the model's Display getters instead of raw values.
        tfIeee8021SpanningTreeDesignatedRoot.setText(mbean
                .getIeee8021SpanningTreeDesignatedRootDisplay());
        tfIeee8021SpanningTreeRootPort.setText(mbean
                .getIeee8021SpanningTreeRootPort().toString());
        tfIeee8021SpanningTreeBridgeMaxAge.setValue(mbean
                .getIeee8021SpanningTreeBridgeMaxAge().intValue());
        tfIeee8021SpanningTreeHelloTime.setText(mbean
                .getIeee8021SpanningTreeHelloTime().toString());
        tfIeee8021SpanningTreeHoldTime.setText(mbean
                .getIeee8021SpanningTreeHoldTime().toString());
        tfIeee8021SpanningTreeForwardDelay.setText(mbean
                .getIeee8021SpanningTreeForwardDelay().toString());
        tfIeee8021MstpCistComponentId.setText(mbean
                .getIeee8021MstpCistComponentId().toString());
        tfIeee8021MstpCistBridgeIdentifier.setText(mbean
                .getIeee8021MstpCistBridgeIdentifierDisplay());
        // Reported 1 selects "true" (index 0) and 2 selects "false" (index 1); any other value
        // also falls back to index 0.
        tfIeee8021MstpCistTopologyChange.setSelectedIndex(getIndexFromValue(
                ieee8021MstpCistTopologyChangeVList, mbean
                        .getIeee8021MstpCistTopologyChange().intValue()));
        tfIeee8021MstpCistRegionalRootIdentifier.setText(mbean
                .getIeee8021MstpCistRegionalRootIdentifierDisplay());
        tfIeee8021MstpCistPathCost.setText(mbean
                .getIeee8021MstpCistPathCost().toString());
        tfIeee8021MstpCistMaxHops.setValue(mbean
                .getIeee8021MstpCistMaxHops().intValue());
        // The topology-change combo is disabled after each refresh, so it works only as a display.
        tfIeee8021MstpCistTopologyChange.setEnabled(false);
    }

    /**
     * Copies the six editable inputs into the model and leaves the display-only fields as they
     * are. It does not call validateFrom.
     */
    public void updateModel() {
        GponMstpCistTable mbean = (GponMstpCistTable) getModel();
        if (mbean == null)
            return;
        // Converts the selected index back to a value: index 8 writes 32768. If refresh mapped an
        // unknown device value to index 0, applying without changing the combo writes 0.
        mbean
                .setIeee8021SpanningTreePriority(new Integer(
                        ieee8021SpanningTreePriorityVList[tfIeee8021SpanningTreePriority
                                .getSelectedIndex()]));
        mbean.setIeee8021SpanningTreeBridgeHelloTime(new Integer(
                tfIeee8021SpanningTreeBridgeHelloTime.getValue()));
        mbean.setIeee8021SpanningTreeBridgeForwardDelay(new Integer(
                tfIeee8021SpanningTreeBridgeForwardDelay.getValue()));
        mbean.setIeee8021SpanningTreeRstpTxHoldCount(new Integer(
                tfIeee8021SpanningTreeRstpTxHoldCount.getValue()));
        mbean.setIeee8021SpanningTreeBridgeMaxAge(new Integer(
                tfIeee8021SpanningTreeBridgeMaxAge.getValue()));
        mbean.setIeee8021MstpCistMaxHops(new Integer(tfIeee8021MstpCistMaxHops
                .getValue()));
    }

    /**
     * Linear search that returns the first index whose entry equals v. If no entry matches, or the
     * list is empty, it returns 0, so callers cannot tell a real match at index 0 from a miss.
     * Example: list {1, 2} with v = 2 returns 1, and with v = 5 returns 0.
     */
    public int getIndexFromValue(int[] list, int v) {
        int i;
        for (i = 0; i != list.length; i++) {
            if (list[i] == v)
                return (i);
        }
        return 0;
    }
}
