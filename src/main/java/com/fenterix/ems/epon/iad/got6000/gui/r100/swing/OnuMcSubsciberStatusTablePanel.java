/*
 * Shows one multicast subscriber status row as read-only text: each of seven values from an
 * OnuMcSubsciberStatusTable model appears in a JLabel beside its localized caption. refresh is the
 * only method that touches the labels, copying each model value into its label. initForm is empty,
 * and updateModel reads the model without changing it, so nothing shown here is written back.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuMcSubsciberStatusTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuMcSubsciberStatusTablePanel extends UPanel {

    /**
     * Value labels start empty and get their text only from refresh.
     */
    private JLabel tfOnuMcSubsciberStatusSlotNo = new JLabel();
    private JLabel tfOnuMcSubsciberStatusPortNo = new JLabel();
    private JLabel tfOnuMcSubsciberStatusLogicalPortNo = new JLabel();
    private JLabel tfOnuMcSubsciberStatusPhysicalPortNo = new JLabel();
    private JLabel tfOnuMcSubsciberCurrentMulticastBandwidth = new JLabel();
    private JLabel tfOnuMcSubsciberJoinMessagesCounter = new JLabel();
    private JLabel tfOnuMcSubsciberBandwidthExceededCounter = new JLabel();
    
    /**
     * Captions are the localized attribute name plus " : ", resolved from fStringMap as the panel
     * is built.
     */
    private final String onuMcSubsciberStatusSlotNo = fStringMap.getString("onuMcSubsciberStatusSlotNo")+" : ";
    private final String onuMcSubsciberStatusPortNo = fStringMap.getString("onuMcSubsciberStatusPortNo")+" : ";
    private final String onuMcSubsciberStatusLogicalPortNo = fStringMap.getString("onuMcSubsciberStatusLogicalPortNo")+" : ";
    private final String onuMcSubsciberStatusPhysicalPortNo = fStringMap.getString("onuMcSubsciberStatusPhysicalPortNo")+" : ";
    private final String onuMcSubsciberCurrentMulticastBandwidth = fStringMap.getString("onuMcSubsciberCurrentMulticastBandwidth")+" : ";
    private final String onuMcSubsciberJoinMessagesCounter = fStringMap.getString("onuMcSubsciberJoinMessagesCounter")+" : ";
    private final String onuMcSubsciberBandwidthExceededCounter = fStringMap.getString("onuMcSubsciberBandwidthExceededCounter")+" : ";
    
/**
 * The field initializers run right after super(app), so the labels and captions exist before init
 * is called.
 */
public OnuMcSubsciberStatusTablePanel(IApplication app) {
        super(app);
        init();
    }
    
    /**
     * Seven triples of caption, value label and HSpacer, matching the 7 and 3 passed to NTLayout;
     * the order of the add calls sets the order of the rows.
     */
    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(7, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        
        baseInfoPanel.add(new JLabel(onuMcSubsciberStatusSlotNo));
        baseInfoPanel.add(tfOnuMcSubsciberStatusSlotNo);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuMcSubsciberStatusPortNo));
        baseInfoPanel.add(tfOnuMcSubsciberStatusPortNo);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuMcSubsciberStatusLogicalPortNo));
        baseInfoPanel.add(tfOnuMcSubsciberStatusLogicalPortNo);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMcSubsciberStatusPhysicalPortNo));
        baseInfoPanel.add(tfOnuMcSubsciberStatusPhysicalPortNo);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMcSubsciberCurrentMulticastBandwidth));
        baseInfoPanel.add(tfOnuMcSubsciberCurrentMulticastBandwidth);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMcSubsciberJoinMessagesCounter));
        baseInfoPanel.add(tfOnuMcSubsciberJoinMessagesCounter);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(onuMcSubsciberBandwidthExceededCounter));
        baseInfoPanel.add(tfOnuMcSubsciberBandwidthExceededCounter);
        baseInfoPanel.add(new HSpacer());
        
        // The outer panel stacks the bordered block above a VSpacer and fills the center of this
        // panel's BorderLayout.
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);

        allPanel.add(new VSpacer());

        this.setLayout(new BorderLayout());
        this.add(allPanel,BorderLayout.CENTER);
    }
    
    /**
     * The panel has no input controls, so there is no range or default to set.
     */
    protected void initForm() {
    }
    
    /**
     * Each value is shown as its toString text. A null from any getter throws
     * NullPointerException, and every later label then keeps its previous text.
     */
    public void refresh() {
        OnuMcSubsciberStatusTable mbean = (OnuMcSubsciberStatusTable)this.getModel();
        tfOnuMcSubsciberStatusSlotNo.setText(mbean.getOnuMcSubsciberStatusSlotNo().toString());
        tfOnuMcSubsciberStatusPortNo.setText(mbean.getOnuMcSubsciberStatusPortNo().toString());
        tfOnuMcSubsciberStatusLogicalPortNo.setText(mbean.getOnuMcSubsciberStatusLogicalPortNo().toString());
        tfOnuMcSubsciberStatusPhysicalPortNo.setText(mbean.getOnuMcSubsciberStatusPhysicalPortNo().toString());
        tfOnuMcSubsciberCurrentMulticastBandwidth.setText(mbean.getOnuMcSubsciberCurrentMulticastBandwidth().toString());
        tfOnuMcSubsciberJoinMessagesCounter.setText(mbean.getOnuMcSubsciberJoinMessagesCounter().toString());
        tfOnuMcSubsciberBandwidthExceededCounter.setText(mbean.getOnuMcSubsciberBandwidthExceededCounter().toString());
    }
    
    /**
     * Casts the current model but writes nothing to it, since every value here is display-only.
     */
    public void updateModel() {
        OnuMcSubsciberStatusTable mbean = (OnuMcSubsciberStatusTable)this.getModel();
    }
    
    /**
     * Same lookup as in OnuMacBridgeSvcProfileTablePanel: it returns the first position holding v,
     * or 0 when none does or the list is empty. This class declares no value arrays to pass to it.
     */
    public int getIndexFromValue(int[] list,int v){
        for ( int i = 0; i != list.length; i++ ){
            if ( list[i] == v ){
                return i;
            }
        }
        return 0;
    }
}
