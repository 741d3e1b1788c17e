/*
 * Shows and edits a port's multicast settings, held as string key/value pairs in the inherited
 * fKeyValueMap: a group-count limit, a strip/no-strip choice and a multicast VLAN list. The
 * constructor builds the widgets and then starts the form read-only, so a caller turns editing on
 * with setEnabled. refresh copies map values into the widgets, and update clears the map and
 * writes the widget values back. getIndexFromValue maps a stored integer to a combo box index
 * through a parallel value array.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile.type;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Multicast profile panel.
 */
public class UniMulticastProfilePanel extends AbstractProfilePanel implements ActionListener
{

    private static final long serialVersionUID = 1L; // for Serializeable

    // Miscellaneous
    private IntegerTextField tfUtsDot3OnuEtherPortMaxMcGroupNum = new IntegerTextField();
    /**
     * Parallel to the text list below: combo index i stands for the stored value at index i, so
     * the first entry (stripe) is saved as 1 and the second (noStripe) as 2.
     */
    private int[] utsDot3OnuEtherPortMcTagStripeVList = new int[]
    {1, 2};
    private String[] utsDot3OnuEtherPortMcTagStripeTList = new String[]
    {RES.getString("stripe"), RES.getString("noStripe")};
    private JComboBox tfUtsDot3OnuEtherPortMcTagStripe = new JComboBox(utsDot3OnuEtherPortMcTagStripeTList);
    // VLAN List
    private Dot3OnuEtherPortVlanListPanel vlanListPanel = null;

    /**
     * Label texts carry a trailing ": ", while setName in initGUI uses the same resource text
     * without it.
     */
    private final String utsDot3OnuEtherPortMaxMcGroupNum = RES.getString("utsDot3OnuEtherPortMaxMcGroupNum") + ": ";
    private final String utsDot3OnuEtherPortMcTagStripe = RES.getString("utsDot3OnuEtherPortMcTagStripe") + ": ";

    private boolean isEnabled;

    /**
     * Constructor.
     */
    public UniMulticastProfilePanel()
    {
        // initGUI must run first, because initForm calls setEnabled, which uses vlanListPanel, and
        // that panel is only created in initGUI.
        initGUI();
        initForm();
    }

    /**
     * Init GUI.
     */
    private void initGUI()
    {
        // Base information panel
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(1, 6, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(3, 5, 3, 5);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        // Six components go into this row: a label, an input and a spacer for the group count,
        // then the same for the strip choice.
        baseInfoPanel.add(new JLabel(utsDot3OnuEtherPortMaxMcGroupNum));
        tfUtsDot3OnuEtherPortMaxMcGroupNum.setName(RES.getString("utsDot3OnuEtherPortMaxMcGroupNum"));
        baseInfoPanel.add(tfUtsDot3OnuEtherPortMaxMcGroupNum);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsDot3OnuEtherPortMcTagStripe));
        tfUtsDot3OnuEtherPortMcTagStripe.setName(RES.getString("utsDot3OnuEtherPortMcTagStripe"));
        // Selection changes on the combo reach actionPerformed below.
        tfUtsDot3OnuEtherPortMcTagStripe.addActionListener(this);

        baseInfoPanel.add(tfUtsDot3OnuEtherPortMcTagStripe);
        baseInfoPanel.add(new HSpacer());

        // Vlan List panel
        vlanListPanel = new Dot3OnuEtherPortVlanListPanel();
        vlanListPanel.setPreferredSize(new Dimension(400, 250));
        vlanListPanel.setBorder(BorderFactory.createTitledBorder(RES.getString("Multicast_Vlan_List")));

        // All in one panel
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(3, 10, 3, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(vlanListPanel);
        allPanel.setBorder(BorderFactory.createEtchedBorder());

        // container
        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    /**
     * Init Form.
     */
    private void initForm()
    {
        // Limits the group count field to 4 through 1024.
        tfUtsDot3OnuEtherPortMaxMcGroupNum.setValueScope(4, 1024);

        // The form starts read-only until a caller passes true to setEnabled.
        setEnabled(false);
    }

    //
    // Methods implements data model
    //

    /**
     * @see com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel#refresh()
     */
    public void refresh()
    {
        // Expects the map to already hold each key read here; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        tfUtsDot3OnuEtherPortMaxMcGroupNum.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3OnuEtherPortMaxMcGroupNum")));
        // A stored 2 maps to index 1 (noStripe), while a value absent from the value list, such as
        // 7, falls back to index 0.
        tfUtsDot3OnuEtherPortMcTagStripe.setSelectedIndex(getIndexFromValue(utsDot3OnuEtherPortMcTagStripeVList,
                Integer.valueOf(fKeyValueMap.get("utsDot3OnuEtherPortMcTagStripe"))));
        vlanListPanel.setMulticastVlanList(ConverUtil.str2byte(fKeyValueMap.get("utsDot3OnuEtherPortMVlanList")));
        setStripeEntry(ConverUtil.str2byte(fKeyValueMap.get("utsDot3OnuEtherPortMcTagStripeEntry")));
    }

    /**
     * @see com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel#update()
     */
    public void update()
    {
        // After this the map holds exactly the three keys written below, so other keys read by
        // refresh, such as the strip entry, are no longer present.
        fKeyValueMap.clear();
        fKeyValueMap.put("utsDot3OnuEtherPortMaxMcGroupNum", String
                .valueOf(tfUtsDot3OnuEtherPortMaxMcGroupNum.getValue()));
        // Converts the combo index back to its stored value, e.g. index 0 is written as "1".
        fKeyValueMap.put("utsDot3OnuEtherPortMcTagStripe", String
                .valueOf(utsDot3OnuEtherPortMcTagStripeVList[tfUtsDot3OnuEtherPortMcTagStripe.getSelectedIndex()]));
        fKeyValueMap.put("utsDot3OnuEtherPortMVlanList", String.valueOf(ConverUtil.byte2Str(vlanListPanel
                .getMulticastVlanList())));
    }

    /**
     * @see com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel#setEnabled(boolean)
     */
    public void setEnabled(boolean canEdit)
    {
        isEnabled = canEdit;

        tfUtsDot3OnuEtherPortMaxMcGroupNum.setEnabled(canEdit);
        tfUtsDot3OnuEtherPortMcTagStripe.setEnabled(canEdit);
        vlanListPanel.setEnabled(canEdit);

        fireSelectedItemChangedEvent();
    }

    /**
     * @see com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel#validateFrom()
     */
    public boolean validateFrom()
    {
        // TODO: Muticast profile validation
        return true;
    }

    //
    // Private Methods
    //

    private byte[] getStripeEntry()
    {
        // The buffer is 32 bytes, the minimum length setStripeEntry accepts.
        byte[] entry = new byte[32];

        // TODO getStripeEntry
        return entry;
    }

    private void setStripeEntry(byte[] entry)
    {
        // A null entry or one shorter than 32 bytes is ignored.
        if (entry == null || entry.length < 32)
        {
            return;
        }
    }

    /**
     * Get the related combo box index for the given api interger value.
     */
    public int getIndexFromValue(int[] list, int v)
    {
        // search the value in the value list
        for (int i = 0; i != list.length; i++)
        {
            // Returns the first matching position, so duplicate values resolve to the earliest
            // index; an empty list or a value not present yields 0, the first combo entry.
            if (list[i] == v)
            {
                return i;
            }
        }

        // return default index if not found
        return 0;
    }

    /*********************************** Listeners **********************************************/
    
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        // Compares by reference, so only events from the strip combo are handled.
        if(e.getSource() == tfUtsDot3OnuEtherPortMcTagStripe)
        {        
            fireSelectedItemChangedEvent();
        }
    }


    /************************************ Utils *********************************************/

    private void fireSelectedItemChangedEvent()
    {
    }
}
