/*
 * Edits one LACP member row of a GPON Ethernet table through a grid with four rows: a read-only
 * interface index, bounded numeric fields for actor port priority and timeout, and a multi-select
 * for the actor admin mode. initForm fills in the eight admin-mode labels and sets the field
 * ranges. refresh copies the panel's model into the widgets, and updateModel writes the editable
 * values back into that same model. The admin mode is stored as a one-byte bit mask, and the
 * conversion methods map it to and from label text, with the most significant bit standing for
 * label bit0. refresh needs vLacpActorAdminMode to have been filled by initForm first, because
 * that vector becomes the selector's list of choices.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponEthlacpMemberTable;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponEthlacpMemberTablePanel extends UPanel {

    /**
     * Shown as a plain label rather than an input, so the interface index is displayed but never
     * written back by updateModel.
     */
    private JLabel tfUtsGponEthlacpMemberIfIndex = new JLabel();

    private IntegerTextField tfUtsGponLacpActorPortPri = new IntegerTextField();
    private IntegerTextField tfUtsGponLacpTimeout = new IntegerTextField();

    private MultiItemSelector cbUtsGponLacpActorAdminMode = new MultiItemSelector();

    /**
     * Holds the eight localized admin-mode labels, where position i holds label bit i; it is
     * filled once by initForm and reused as the selector's choices on every refresh.
     */
    protected Vector vLacpActorAdminMode = new Vector();

    private final String utsGponEthlacpMemberIfIndex    = fStringMap.getString( "GponEthlacpMemberIfIndex" ) + " : ";
    private final String utsGponLacpActorPortPri        = fStringMap.getString( "GponLacpActorPortPri" ) + " : ";
    private final String utsGponLacpActorAdminMode      = fStringMap.getString( "GponLacpActorAdminMode" ) + " : ";
    private final String utsGponLacpTimeout             = fStringMap.getString( "GponLacpTimeout" ) + " : ";

    public GponEthlacpMemberTablePanel(IApplication app) {
        super(app);
        init();
    }

    public void initGui () {
        JPanel baseInfoPanel = new JPanel();
        // Four rows of three cells each: a caption, an editor and a horizontal spacer, filled in
        // the order the components are added below.
        NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponEthlacpMemberIfIndex));
        baseInfoPanel.add(tfUtsGponEthlacpMemberIfIndex);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponLacpActorPortPri));
        tfUtsGponLacpActorPortPri.setName(fStringMap.getString( "GponLacpActorPortPri" ));
        baseInfoPanel.add(tfUtsGponLacpActorPortPri);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponLacpActorAdminMode));
        cbUtsGponLacpActorAdminMode.setName(fStringMap.getString( "GponLacpActorAdminMode" ));
        baseInfoPanel.add(cbUtsGponLacpActorAdminMode);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponLacpTimeout));
        tfUtsGponLacpTimeout.setName(fStringMap.getString( "GponLacpTimeout" ));
        baseInfoPanel.add(tfUtsGponLacpTimeout);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm (){

        // The bound of 7 gives eight labels, one for each bit of the single mask byte used by the
        // conversion methods.
        for (int i = 0; i <= 7; i ++){
            vLacpActorAdminMode.add(fStringMap.getString("lacpActorAdminMode_bit" + i));
        }

        tfUtsGponLacpActorPortPri.setValueScope(0, 65535);
        tfUtsGponLacpTimeout.setValueScope(0, 256);

        cbUtsGponLacpActorAdminMode.addSelectListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e == null)
                {
                    return;
                }
            }
        });
    }

    public void refresh() {
        GponEthlacpMemberTable mbean = (GponEthlacpMemberTable)this.getModel();
        tfUtsGponEthlacpMemberIfIndex.setText(mbean.getGponEthlacpMemberIfIndex().toString());
        tfUtsGponLacpActorPortPri.setValue(mbean.getGponLacpActorPortPri());
        tfUtsGponLacpTimeout.setValue(mbean.getGponLacpTimeout());
                     
        // The choices are set before the selection so that the selected labels computed below
        // match entries in the choice list.
        cbUtsGponLacpActorAdminMode.setSelectionChoices(vLacpActorAdminMode);
        // Example: a stored mask of 0x81 has bits 7 and 0 set, so labels bit0 and bit7 are
        // selected.
        Vector selected = actionBitMappingToStringArray(mbean.getGponLacpActorAdminMode());                
        cbUtsGponLacpActorAdminMode.setSelectedChoices(selected);                            
    }

    public void updateModel() {
        GponEthlacpMemberTable mbean = (GponEthlacpMemberTable)this.getModel();        
        // Only the three editable values are written back; the interface index in the model stays
        // as it was loaded.
        mbean.setGponLacpActorPortPri(new Integer(tfUtsGponLacpActorPortPri.getValue()));
                        
        Vector selected = cbUtsGponLacpActorAdminMode.getSelectedChoices();        
        // The selected labels are folded back into a one-byte mask, the inverse of the conversion
        // in refresh.
        mbean.setGponLacpActorAdminMode(stringArrayToActorAdminModeMapping(selected));
                        
        mbean.setGponLacpTimeout(new Integer(tfUtsGponLacpTimeout.getValue()));             
    }        

    /**
     * A linear search that returns the first position of v in list, or 0 when v is absent, so the
     * first entry serves as the fallback.
     */
    public int getIndexFromValue(int[] list, int v) {
        for ( int i = 0; i != list.length; i ++ ) {
            if ( list[i] == v ) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Builds one mask byte in which label bit k sets bit 7-k, so label bit0 gives 0x80 and label
     * bit7 gives 0x01. An entry counts as a label when it starts with that label's text. Duplicate
     * entries only set the same bit again, and an empty selection gives 0.
     */
    public byte[] stringArrayToActorAdminModeMapping(Vector<String> selected) {

    	byte[] bts = new byte[1];

        for (int i = 7; i >= 0; i--) {

        	for (String sel : selected) {
        		if (sel.startsWith(fStringMap.getString("lacpActorAdminMode_bit" + (7-i)))){
                    bts[0] |= (1 << i);
                 }
        	}

        }

        return bts;
    }

    /**
     * Maps each selected entry to the text of the first label, checked from bit0 upward, that the
     * entry starts with. Entries that match no label are dropped, and the output keeps the input
     * order.
     */
    public Vector stringArrayToActorAdminModeSelectionChoices(Vector<String> selected)
    {

        Vector choices = new Vector();
        byte[] bts = new byte[1];

        for (String sel : selected) {
            for (int i = 0; i <= 7; i++) {
                if (sel.startsWith(fStringMap.getString("lacpActorAdminMode_bit" + i))) {
                    String str1 = fStringMap.getString("lacpActorAdminMode_bit" + i);
                    choices.add(str1);                    
                    break;
                }
            }                    
        }        

        return choices;
    }
    
    /**
     * Walks each byte from its most significant bit down and adds label bit (7-j) for every set
     * bit j, so within each byte the labels come out in bit0-to-bit7 order. A null array gives an
     * empty list, and any later bytes map onto the same eight labels.
     */
    public Vector actionBitMappingToStringArray(byte[] bts) {
        Vector list = new Vector();

        for (int i = 0; bts != null && i < bts.length; i ++) {
            for (int j = 7; j >= 0; --j) {
                if ((bts[i] & (1 << j)) == (1 << j)) {
                    String str1 = fStringMap.getString( "lacpActorAdminMode_bit" + (7-j) );
                    String str = fStringMap.getString( "lacpActorAdminMode_bit" + (7-j) + "_1" );                    
                    list.add(str1);                    
                }
            }
        }
        return list;
    }


}
