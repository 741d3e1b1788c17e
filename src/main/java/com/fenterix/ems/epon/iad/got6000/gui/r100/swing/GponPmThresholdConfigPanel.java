/*
 * Swing panel that shows and edits the three PM threshold profile selections held by one
 * GponPmThresholdConfig bean, which is created in the constructor. refresh reloads each
 * ProfileChooser, passes the bean to BeanService.refreshBean, and then selects the profile index
 * that each getter reports. updateModel copies the three selections back into that same bean. The
 * apply and refresh buttons are built with this panel, and only the apply action carries an id.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpRefreshButton;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponPmThresholdConfig;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponPmThresholdConfigPanel extends UPanel {

    private ProfileChooser tfEthUniPmDataThresholdProfileIndex = new ProfileChooser(fApplication);
    private ProfileChooser tfGemPortPmDataThresholdProfileIndex = new ProfileChooser(fApplication);
    private ProfileChooser tfFecPmDataThresholdProfileIndex = new ProfileChooser(fApplication);
    
    private final String ethUniPmDataThresholdProfileIndex = fStringMap
            .getString("ethUniPmDataThresholdProfileIndex") + " : ";
    private final String gemPortPmDataThresholdProfileIndex = fStringMap
            .getString("gemPortPmDataThresholdProfileIndex") + " : ";
    private final String fecPmDataThresholdProfileIndex = fStringMap
            .getString("fecPmDataThresholdProfileIndex") + " : ";

    private SnmpApplyButton btApply;
    private SnmpRefreshButton btRefresh;
    
    public GponPmThresholdConfigPanel(IApplication app) {
        super(app);
        // The model is set before init, so any code that init runs can already read it, and
        // updateModel later writes into this same instance.
        setModel(new GponPmThresholdConfig(app.getSnmpProxy()));
        init();
    }

    public void initGui() {
        btApply = new SnmpApplyButton(fApplication, this);
        btApply.getAction().putValue("id", "Modify_GponPmThresholdConfig");
        btRefresh = new SnmpRefreshButton(fApplication, this);
        
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.add(btApply);
        buttonsPanel.add(btRefresh);
        
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(3, 3, NTLayout.FILL, NTLayout.CENTER,
                5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        // Each of the three settings adds a label, its chooser and an HSpacer, in that order.
        baseInfoPanel.add(new JLabel(ethUniPmDataThresholdProfileIndex));
        tfEthUniPmDataThresholdProfileIndex.setName(fStringMap
                .getString("ethUniPmDataThresholdProfileIndex"));
        tfEthUniPmDataThresholdProfileIndex.setProfile("OnuEthPmDataThresholdProfTable_Panel");
        baseInfoPanel.add(tfEthUniPmDataThresholdProfileIndex);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(gemPortPmDataThresholdProfileIndex));
        tfGemPortPmDataThresholdProfileIndex.setName(fStringMap
                .getString("gemPortPmDataThresholdProfileIndex"));
        tfGemPortPmDataThresholdProfileIndex.setProfile("OnuGemPortPmDataThresholdProfTable_Panel");
        baseInfoPanel.add(tfGemPortPmDataThresholdProfileIndex);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(fecPmDataThresholdProfileIndex));
        tfFecPmDataThresholdProfileIndex.setName(fStringMap
                .getString("fecPmDataThresholdProfileIndex"));
        tfFecPmDataThresholdProfileIndex.setProfile("OnuFecPmDataThresholdProfTable_Panel");
        baseInfoPanel.add(tfFecPmDataThresholdProfileIndex);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
        // The form fills the CENTER region, and the buttons sit below it in SOUTH.
        add(buttonsPanel, BorderLayout.SOUTH);	
    }

    protected void initForm() {
       
    }

    public void refresh() {

        // The choosers are refreshed before the bean is read and their selections are set.
        tfEthUniPmDataThresholdProfileIndex.refresh();
        tfGemPortPmDataThresholdProfileIndex.refresh();
        tfFecPmDataThresholdProfileIndex.refresh();
        
    	 GponPmThresholdConfig mbean = (GponPmThresholdConfig) getModel();
    	 // refreshBean receives the application and the bean before any getter is used, so the
    	 // selections below reflect the bean's values after that call.
    	 BeanService.refreshBean(fApplication, mbean);

        // The Ethernet UNI index is passed as returned, while the GEM port and FEC indices are
        // narrowed from long to int. A value above 2147483647 would wrap negative, so 4294967295
        // becomes -1.
        tfEthUniPmDataThresholdProfileIndex.setSelectedProfileIndex(mbean.getEthUniPmDataThresholdProfileIndex());
    	tfGemPortPmDataThresholdProfileIndex.setSelectedProfileIndex((int)mbean.getGemPortPmDataThresholdProfileIndex().longValue());
    	tfFecPmDataThresholdProfileIndex.setSelectedProfileIndex((int)mbean.getFecPmDataThresholdProfileIndex().longValue());
    	  	
    }

    public void updateModel() {
   	 	GponPmThresholdConfig mbean = (GponPmThresholdConfig) getModel();
    	 
        // Only the bean is changed here. The GEM port and FEC selections are cast to int before
        // being set, and the Ethernet UNI one is passed as it is.
        mbean.setEthUniPmDataThresholdProfileIndex(tfEthUniPmDataThresholdProfileIndex.getSelectedProfileIndex());
        mbean.setGemPortPmDataThresholdProfileIndex((int)tfGemPortPmDataThresholdProfileIndex.getSelectedProfileIndex());
        mbean.setFecPmDataThresholdProfileIndex((int)tfFecPmDataThresholdProfileIndex.getSelectedProfileIndex());    	    	  	
    }
 
    /**
     * Returns the first position of v in list, or 0 when v is absent or the list is empty.
     */
    public int getIndexFromValue(int list[], int v) {
        for (int i = 0; i != list.length; ++i) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }
}
