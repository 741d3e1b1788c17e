package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntSipDialPlanProfileTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponOntSipDialPlanProfileTablePanel extends UPanel{

    private IndexAutoGenField		tfUtsGponOntSipDialPlanProfileIndex = new IndexAutoGenField(fApplication, 1);
    private StringTextField			tfUtsGponOntSipDialPlanProfileName = new StringTextField();
    private IntegerTextField		tfUtsGponOntSipDialPlanMaxSize = new IntegerTextField();
    private IntegerTextField		tfUtsGponOntSipCirtialDialTimeout = new IntegerTextField();
    private IntegerTextField		tfUtsGponOntSipPatialDialTimeout = new IntegerTextField();
    /**
     * Format codes, paired by position with the labels below: position 0 is 1, position 1 is 2 and
     * so on, so both arrays must keep the same length and order.
     */
    private int[]					utsGponOntSipDialPlanFormatVList = {1, 2, 3, 4};
    /**
     * The labels come from the inherited fStringMap, which is usable here because field
     * initializers run after the superclass constructor returns.
     */
    private String[]				utsGponOntSipDialPlanFormatTList = {fStringMap.getString("mgcp"), fStringMap.getString("not-defined"), 
    																   fStringMap.getString("h248"), fStringMap.getString("nsc")};
    private JComboBox				tfUtsGponOntSipDialPlanFormat = new JComboBox(utsGponOntSipDialPlanFormatTList);
    
    private final String utsGponOntSipDialPlanProfileIndex = fStringMap.getString("GponOntSipDialPlanProfileIndex") + " : ";
    private final String utsGponOntSipDialPlanProfileName = fStringMap.getString("GponOntSipDialPlanProfileName") + " : ";
    private final String utsGponOntSipDialPlanMaxSize = fStringMap.getString("GponOntSipDialPlanMaxSize") + " : ";
    private final String utsGponOntSipCirtialDialTimeout = fStringMap.getString("GponOntSipCirtialDialTimeout") + " : ";
    private final String utsGponOntSipPatialDialTimeout = fStringMap.getString("GponOntSipPatialDialTimeout") + " : ";
    private final String utsGponOntSipDialPlanFormat = fStringMap.getString("GponOntSipDialPlanFormat") + " : ";
    
    /**
     * The superclass constructor runs before the field initializers above and init() runs after
     * them, so init() sees every field already built.
     */
    public GponOntSipDialPlanProfileTablePanel(IApplication m) {
        super(m);
        init();
    }
    
    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        // Six rows of three cells, matching the six label, input and HSpacer triples added below;
        // adding a row means changing the 6 as well.
        NTLayout layout = new NTLayout(6, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        
        baseInfoPanel.add(new JLabel(utsGponOntSipDialPlanProfileIndex));
        baseInfoPanel.add(tfUtsGponOntSipDialPlanProfileIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponOntSipDialPlanProfileName));
        tfUtsGponOntSipDialPlanProfileName.setName(fStringMap.getString("GponOntSipDialPlanProfileName"));
        baseInfoPanel.add(tfUtsGponOntSipDialPlanProfileName);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponOntSipDialPlanMaxSize));
        tfUtsGponOntSipDialPlanMaxSize.setName(fStringMap.getString("GponOntSipDialPlanMaxSize"));
        baseInfoPanel.add(tfUtsGponOntSipDialPlanMaxSize);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponOntSipCirtialDialTimeout));
        tfUtsGponOntSipCirtialDialTimeout.setName(fStringMap.getString("GponOntSipCirtialDialTimeout"));
        baseInfoPanel.add(tfUtsGponOntSipCirtialDialTimeout);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponOntSipPatialDialTimeout));
        tfUtsGponOntSipPatialDialTimeout.setName(fStringMap.getString("GponOntSipPatialDialTimeout"));
        baseInfoPanel.add(tfUtsGponOntSipPatialDialTimeout);
        baseInfoPanel.add(new HSpacer());
        
        baseInfoPanel.add(new JLabel(utsGponOntSipDialPlanFormat));
        tfUtsGponOntSipDialPlanFormat.setName(fStringMap.getString("GponOntSipDialPlanFormat"));
        baseInfoPanel.add(tfUtsGponOntSipDialPlanFormat);
        baseInfoPanel.add(new HSpacer());
        
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);

        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }
    
    protected void initForm() {
        tfUtsGponOntSipDialPlanProfileIndex.setValueScope(0, 2L, 1024L);
        tfUtsGponOntSipDialPlanProfileName.setLenScope(0, 32);
        tfUtsGponOntSipDialPlanProfileName.setDefaultString("Default Profile");
        tfUtsGponOntSipDialPlanMaxSize.setValueScope(0, 1024);
        tfUtsGponOntSipDialPlanMaxSize.setDefaultValue(1024);
        // Both dial timeouts accept 0 to 65535, the range of an unsigned 16-bit value; the
        // critical one starts at 4000 and the partial one at 16000.
        tfUtsGponOntSipCirtialDialTimeout.setValueScope(0, 65535);
        tfUtsGponOntSipCirtialDialTimeout.setDefaultValue(4000);
        tfUtsGponOntSipPatialDialTimeout.setValueScope(0, 65535);
        tfUtsGponOntSipPatialDialTimeout.setDefaultValue(16000);
    }

    public void refresh() {
        // In add mode only the index field is prepared: it is handed fTable and refreshed, and the
        // other inputs keep what they currently hold.
        if ("Add".equals(fCommand)) {
            tfUtsGponOntSipDialPlanProfileIndex.setEnabled(true);
            tfUtsGponOntSipDialPlanProfileIndex.setTable(fTable);
            tfUtsGponOntSipDialPlanProfileIndex.refresh();
        } else {
            // When editing, the index is the row key, so it is shown but disabled, and updateModel
            // never writes it back.
            tfUtsGponOntSipDialPlanProfileIndex.setEnabled(false);
            
            GponOntSipDialPlanProfileTable mbean = (GponOntSipDialPlanProfileTable)getModel();
            tfUtsGponOntSipDialPlanProfileIndex.setValue(0, mbean.getGponOntSipDialPlanProfileIndex().intValue());
            tfUtsGponOntSipDialPlanProfileName.setValue( mbean.getGponOntSipDialPlanProfileName());
            tfUtsGponOntSipDialPlanMaxSize.setValue(mbean.getGponOntSipDialPlanMaxSize().intValue());
            tfUtsGponOntSipCirtialDialTimeout.setValue(mbean.getGponOntSipCirtialDialTimeout().intValue());
            tfUtsGponOntSipPatialDialTimeout.setValue(mbean.getGponOntSipPatialDialTimeout().intValue());
            // A format code of 3 gives position 2, the "h248" label; a code not in the list gives
            // position 0.
            tfUtsGponOntSipDialPlanFormat.setSelectedIndex(getIndexFromValue(utsGponOntSipDialPlanFormatVList, mbean.getGponOntSipDialPlanFormat()));
        }
    }
    
    public void updateModel() {
        if ("Add".equals(fCommand)) {
            // For an add, a new bean tied to the application's SNMP proxy replaces the model
            // before the cast below, so an add never writes into the row that was selected.
            setModel(new GponOntSipDialPlanProfileTable(fApplication.getSnmpProxy()));
        }
        
        GponOntSipDialPlanProfileTable mbean = (GponOntSipDialPlanProfileTable)getModel();

        if ("Add".equals(fCommand)) {
            // Only an add sets the index; the cast narrows the field's value to int.
            mbean.setGponOntSipDialPlanProfileIndex(new Integer((int) tfUtsGponOntSipDialPlanProfileIndex.getValue(0)));
        }

        mbean.setGponOntSipDialPlanProfileName(new String(tfUtsGponOntSipDialPlanProfileName.getValue()));
        mbean.setGponOntSipDialPlanMaxSize(new Long(tfUtsGponOntSipDialPlanMaxSize.getValue()));
        mbean.setGponOntSipCirtialDialTimeout(new Long(tfUtsGponOntSipCirtialDialTimeout.getValue()));
        mbean.setGponOntSipPatialDialTimeout(new Long(tfUtsGponOntSipPatialDialTimeout.getValue()));
        // The selected position is mapped back to its code, so position 2 writes 3.
        mbean.setGponOntSipDialPlanFormat(new Integer(utsGponOntSipDialPlanFormatVList[tfUtsGponOntSipDialPlanFormat.getSelectedIndex()]));
    }
    
    public void afterUpdateModel() {
        if ("Add".equals(fCommand)) {
            // After an add, the index field is told to increase its value; edits leave it
            // unchanged.
            tfUtsGponOntSipDialPlanProfileIndex.increaseIndexValue();
        }
    }
    
    /**
     * Linear search that returns the first position whose code equals v, or 0 if none matches, so
     * an unknown code shows the first label and a later updateModel would write that label's code,
     * 1 in the format list.
     */
    public int getIndexFromValue(int[] list, int v) {
        for(int i = 0; i != list.length; ++i) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }
    
}
