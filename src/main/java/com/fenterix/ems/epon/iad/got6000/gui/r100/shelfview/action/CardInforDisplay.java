/*
 * Shows a card's operational state, version numbers and CPU and memory usage as label/value rows,
 * and fills the values from SNMP tables indexed by the card id. The constructor builds the layout
 * once, and refresh re-queries every table each time it is called. The caller must call setFid
 * before refresh, because each query uses fid as its first index.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponModuleOperationStatTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponModuleVersionTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSystemInfoModuleGenTable;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CardInforDisplay extends UPanel {

    /**
     * Constructor.
     * @param app a reference to the application handler.
     */
     
    public CardInforDisplay(IApplication app) {
        super(app);
        // This runs after the field initializers, so the value labels declared at the bottom of
        // the class already exist when initGui adds them.
        initGui();
    }

    /**
     * Initializes the GUI.
     * @see com.fenterix.em.framework.gui.swing.UPanel#initGui()
     */
    protected void initGui() {
         
            JPanel panel = new JPanel();
            
            // The panel receives 18 components in six label/value/spacer triples, which matches
            // the 6 and 3 given to the layout.
            NTLayout layout = new NTLayout(6, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
            layout.setMargins(6, 10, 6, 10);
            panel.setLayout(layout);
            
            JLabel lOperate = new JLabel(fStringMap.getString("GponModuleEntityOprState"));  
            JLabel lFirm = new JLabel(fStringMap.getString("GponModuleEntityFwVersion"));
            JLabel lSoft = new JLabel(fStringMap.getString("GponModuleEntitySoftwareVersion"));
            JLabel lHard = new JLabel(fStringMap.getString("GponModuleEntityHardwareVersion"));             
            JLabel lCpu = new JLabel(fStringMap.getString("GponSystemInfoModuleCpuUsage"));  
            JLabel lMem = new JLabel(fStringMap.getString("GponSystemInfoModuleMemoryUsage"));                            
               
            panel.add(lOperate);
            panel.add(vOperate);
            panel.add(new HSpacer());
            panel.add(lFirm);
            panel.add(vFirm);
            panel.add(new HSpacer());
            panel.add(lSoft);
            panel.add(vSoft);
            panel.add(new HSpacer());
            panel.add(lHard);
            panel.add(vHard);
            panel.add(new HSpacer());
            panel.add(lCpu);
            panel.add(vCpu);
            panel.add(new HSpacer());
            panel.add(lMem);
            panel.add(vMem);
            panel.add(new HSpacer());
                                          
            setLayout(new BorderLayout());
            add(panel, BorderLayout.CENTER);              
    }

    /**
     * Refresh method.
     */
    public void refresh() 
    {
        
        // Each value is reset first so that a query that fails below leaves "N/A" on screen rather
        // than the previous card's data.
        vOperate.setText("N/A");
        vFirm.setText("N/A");
        vSoft.setText("N/A");
        vHard.setText("N/A");
        vCpu.setText("N/A");
        vMem.setText("N/A");       
        
        // Only index 0 is set here, so the general table is addressed by the card id alone.
        GponSystemInfoModuleGenTable general = new GponSystemInfoModuleGenTable(fApplication.getSnmpProxy());
        general.setIndex(0, fid);
        try
        {
          general.retrieve();
          // Integer division by 10 drops the remainder; for example, a raw value of 457 is shown
          // as 45.
          vCpu.setText(String.valueOf(general.getGponSystemInfoModuleCpuUsage().intValue()/10));
          vMem.setText(String.valueOf(general.getGponSystemInfoModuleMemoryUsage().intValue()/10));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }

        // Index 1 picks the version kind: 1 fills the hardware label and, below, 2 fills the
        // software label.
        GponModuleVersionTable ver = new GponModuleVersionTable(fApplication.getSnmpProxy());
        ver.setIndex(0, fid);
        ver.setIndex(1, 1);
        try
        {
          ver.retrieve();
          vHard.setText(String.valueOf(ver.getGponModuleVersionNumber()));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        // The same table object is reused for the second lookup, so a failure here leaves vSoft at
        // "N/A" even if the hardware lookup succeeded.
        ver.setIndex(0, fid);
        ver.setIndex(1, 2);
        try
        {
          ver.retrieve();

          vSoft.setText( String.valueOf(ver.getGponModuleVersionNumber()));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }

        GponModuleOperationStatTable oper = new GponModuleOperationStatTable(fApplication.getSnmpProxy());
        oper.setIndex(0, fid);
        try
        {
          oper.retrieve();
          // Only a state of exactly 1 counts as enabled; every other value shows the disabled
          // text.
          if (oper.getGponModuleEntityOperState().intValue() == 1)
            vOperate.setText(fStringMap.getString("operStateEnabled"));
          else
            vOperate.setText(fStringMap.getString("operStateDisabled"));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }

    }
    
        
    private JLabel vOperate = new JLabel();
    private JLabel vFirm = new JLabel();
    private JLabel vSoft = new JLabel();
    private JLabel vHard = new JLabel();
    private JLabel vCpu = new JLabel();
    private JLabel vMem = new JLabel();

	/**
	 * Defaults to 0 until setFid is called; refresh would then query card 0.
	 */
	private int fid;
   
    public void setFid(int fid)
    {
    	this.fid = fid;
    }
    
}
