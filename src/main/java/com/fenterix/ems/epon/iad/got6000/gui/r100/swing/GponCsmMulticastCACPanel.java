/*
 * Shows and edits the multicast admission-control settings held by a GponCsmMulticastCAC bean: an
 * on/off choice and two bounded integers. The constructor installs the bean as the model before
 * calling init(). initGui builds the form and its apply and refresh buttons. initForm sets the
 * numeric ranges. refresh copies bean values into the widgets, and updateModel copies them back,
 * turning the combo index into a stored code through a parallel value array.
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
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmMulticastCAC;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponCsmMulticastCACPanel extends UPanel {
    /**
     * Codes paired by index with the labels in the next array: index 0 ("true") stores 1 and index
     * 1 ("false") stores 2. The two arrays must stay the same length and order, or refresh and
     * updateModel will map to the wrong label.
     */
    private int[] utsGponCsmMulticastCACOptionVList = { 1, 2, };
    private String[] utsGponCsmMulticastCACOptionTList = {
            fStringMap.getString("true"), fStringMap.getString("false"), };
    /**
     * Built from the label array, so the combo's item indexes match the code array's indexes.
     */
    private JComboBox tfUtsGponCsmMulticastCACOption = new JComboBox(
            utsGponCsmMulticastCACOptionTList);
    private IntegerTextField tfUtsGponCsmMulticastAllowBandwidth = new IntegerTextField();
    private IntegerTextField tfUtsGponCsmMulticastBandwidthPerFlow = new IntegerTextField();

    /**
     * Label texts add " : " to the localized key, while the fields are named with the bare key.
     */
    private final String utsGponCsmMulticastCACOption = fStringMap
            .getString("GponCsmMulticastCACOption")
            + " : ";
    private final String utsGponCsmMulticastAllowBandwidth = fStringMap
            .getString("GponCsmMulticastAllowBandwidth")
            + " : ";
    private final String utsGponCsmMulticastBandwidthPerFlow = fStringMap
            .getString("GponCsmMulticastBandwidthPerFlow")
            + " : ";

    private SnmpApplyButton btApply;
    private SnmpRefreshButton btRefresh;

    public GponCsmMulticastCACPanel(IApplication app) {
        super(app);
        
        setModel(new GponCsmMulticastCAC(app.getSnmpProxy()));
        init();
    }

    public void initGui() {
        // create buttons
        btApply = new SnmpApplyButton(fApplication, this);
        btApply.getAction().putValue("id", "Modify_GponCsmMulticastCAC");
        btRefresh = new SnmpRefreshButton(fApplication, this);

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.add(btApply);
        buttonsPanel.add(btRefresh);

        // create base info subpanel
        JPanel baseInfoPanel = new JPanel();
        // set layout
        NTLayout layout = new NTLayout(3, 3, NTLayout.FILL, NTLayout.CENTER, 5,
                5);
        // Three components go into each row (label, input, HSpacer), so the three settings fill
        // the three rows of this grid.
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);

        // set border
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        // add controls

        baseInfoPanel.add(new JLabel(utsGponCsmMulticastCACOption));
        tfUtsGponCsmMulticastCACOption
                .setName(fStringMap.getString("GponCsmMulticastCACOption"));
        baseInfoPanel.add(tfUtsGponCsmMulticastCACOption);
        // add horizontal spacer
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponCsmMulticastAllowBandwidth));
        tfUtsGponCsmMulticastAllowBandwidth
                .setName(fStringMap.getString("GponCsmMulticastAllowBandwidth"));
        baseInfoPanel.add(tfUtsGponCsmMulticastAllowBandwidth);
        // add horizontal spacer
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponCsmMulticastBandwidthPerFlow));
        tfUtsGponCsmMulticastBandwidthPerFlow
                .setName(fStringMap.getString("GponCsmMulticastBandwidthPerFlow"));
        baseInfoPanel.add(tfUtsGponCsmMulticastBandwidthPerFlow);
        // add horizontal spacer
        baseInfoPanel.add(new HSpacer());


        JPanel allPanel = new JPanel();
        // Two rows: the settings box on top, and a VSpacer that takes the space left below it.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);

        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        // install main panel
        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
        this.add(buttonsPanel, BorderLayout.SOUTH);
    }

    protected void initForm() {
        // Out-of-scope input is bounded by these limits: 0 to 40000 for the allowed bandwidth, and
        // 64 to 32000 for each flow.
        tfUtsGponCsmMulticastAllowBandwidth
                .setValueScope(0, 40000);
        
        tfUtsGponCsmMulticastBandwidthPerFlow.setValueScope(64, 32000);

    }

    public void refresh() {
        GponCsmMulticastCAC mbean = (GponCsmMulticastCAC) getModel();
        // The bean is refreshed before its getters are read, so the widgets show what it holds
        // after that call.
        BeanService.refreshBean(fApplication, mbean);

        // Maps the stored code to a combo index: code 2 gives index 1 ("false"), while an unknown
        // code such as 5 falls back to index 0 ("true").
        tfUtsGponCsmMulticastCACOption
                .setSelectedIndex(getIndexFromValue(
                        utsGponCsmMulticastCACOptionVList, mbean
                                .getGponCsmMulticastCACOption()));
        tfUtsGponCsmMulticastAllowBandwidth.setValue(mbean.getGponCsmMulticastAllowBandwidth());
        tfUtsGponCsmMulticastBandwidthPerFlow.setValue(mbean.getGponCsmMulticastBandwidthPerFlow());
    }

    public void updateModel() {
        GponCsmMulticastCAC mbean = (GponCsmMulticastCAC) getModel();
        // Reverse of the mapping in refresh: the selected index picks the code, so selecting
        // "false" (index 1) stores 2.
        mbean
                .setGponCsmMulticastCACOption(new Integer(
                        utsGponCsmMulticastCACOptionVList[tfUtsGponCsmMulticastCACOption
                                .getSelectedIndex()]));
        mbean.setGponCsmMulticastAllowBandwidth(new Integer(tfUtsGponCsmMulticastAllowBandwidth.getValue()));
        mbean.setGponCsmMulticastBandwidthPerFlow(new Integer(tfUtsGponCsmMulticastBandwidthPerFlow.getValue()));

    }


    /**
     * Linear search that returns the first index holding v, or 0 when v is absent; the fallback
     * makes an unknown value show the first option.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i = 0; i != list.length; ++i) {
            if (list[i] == v)
                return i;
        }
        return 0;
    }
    
}
