/*
 * Shows and edits a port's VLAN settings, kept as string key/value pairs in the inherited
 * fKeyValueMap: a mode chosen from three entries stored as 1, 2 and 3, a tag, a TPID typed in hex,
 * and a translation table in a child panel. The selected mode decides which inputs are editable,
 * and both setEnabled and actionPerformed apply that rule. refresh loads the map into the widgets.
 * validateFrom checks the TPID and the translation table, and update writes back only the values
 * whose inputs are enabled.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile.type;

import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UniPortVlanProfilePanel extends AbstractProfilePanel implements ActionListener {

    private static final long serialVersionUID = 1L; // for Serializeable

    // Miscellaneous
    private int[] utsDot3OnuEtherPortVlanModeVList = new int[] { 1, 2, 3 };
    /**
     * Display texts for the three modes; index i here matches the stored value at index i of the
     * value array above, so transparent is 1, tag is 2 and translation is 3.
     */
    private String[] utsDot3OnuEtherPortVlanModeTList = new String[] { RES.getString("transparent"),
            RES.getString("tag"), RES.getString("translation") };
    private JComboBox tfUtsDot3OnuEtherPortVlanMode = new JComboBox(utsDot3OnuEtherPortVlanModeTList);
    private IntegerTextField tfUtsDot3OnuEtherPortVlanTag = new IntegerTextField();
    /**
     * The TPID is held as hex text, such as "8100", and is converted to a decimal string in the
     * map.
     */
    private StringTextField tfUtsDot3OnuEtherPortVlanTPID = new StringTextField();

    // VLAN translation
    private Dot3OnuEtherPortVlanPanel vlanPanel = null;

    private final String utsDot3OnuEtherPortVlanMode = RES.getString("utsDot3OnuEtherPortVlanMode") + " : ";
    private final String utsDot3OnuEtherPortVlanTag = RES.getString("utsDot3OnuEtherPortVlanTag") + " : ";
    private final String utsDot3OnuEtherPortVlanTPID = RES.getString("utsDot3OnuEtherPortVlanTPID") + " : ";

    /**
     * Constructor.
     */
    public UniPortVlanProfilePanel() {
        // initGUI must run first, because initForm calls setEnabled, which uses vlanPanel, and
        // that panel is created in initGUI.
        initGUI();
        initForm();
    }

    /**
     * Init GUI.
     */
    private void initGUI() {
        // Base information panel
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(2, 6, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        // Nine components are added: a label, an input and a spacer for each of mode, tag and
        // TPID.
        baseInfoPanel.add(new JLabel(utsDot3OnuEtherPortVlanMode));
        tfUtsDot3OnuEtherPortVlanMode.setName(RES.getString("utsDot3OnuEtherPortVlanMode"));
        // Mode changes reach actionPerformed, which re-applies enabling and the TPID default.
        tfUtsDot3OnuEtherPortVlanMode.addActionListener(this);
        baseInfoPanel.add(tfUtsDot3OnuEtherPortVlanMode);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsDot3OnuEtherPortVlanTag));
        tfUtsDot3OnuEtherPortVlanTag.setName(RES.getString("utsDot3OnuEtherPortVlanTag"));

        baseInfoPanel.add(tfUtsDot3OnuEtherPortVlanTag);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new JLabel(utsDot3OnuEtherPortVlanTPID));
        tfUtsDot3OnuEtherPortVlanTPID.setName(RES.getString("utsDot3OnuEtherPortVlanTPID"));

        baseInfoPanel.add(tfUtsDot3OnuEtherPortVlanTPID);
        baseInfoPanel.add(new HSpacer());

        // VLAN Translation panel
        vlanPanel = new Dot3OnuEtherPortVlanPanel();

        // All in one panel
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(vlanPanel);
        allPanel.setBorder(BorderFactory.createEtchedBorder());

        // container
        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    /**
     * Init Form.
     */
    private void initForm() {
        // "0" is the same TPID text that actionPerformed sets for transparent mode.
        tfUtsDot3OnuEtherPortVlanTPID.setValue("0");
        // The tag field takes 1 to 4094.
        tfUtsDot3OnuEtherPortVlanTag.setValueScope(1, 4094);

        // Starts read-only; since index 0 (transparent) is selected, a later setEnabled(true)
        // still leaves the tag, TPID and translation inputs disabled until the mode changes.
        setEnabled(false);
    }

    //
    // Methods implements data model
    //

    /**
     * @see com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel#refresh()
     */
    public void refresh() {

        // A stored 3 selects index 2 (translation), and unknown values fall back to index 0.
        // Swing's setSelectedIndex also fires the combo's action event, so actionPerformed runs
        // here and resets enabling and the TPID default before the stored values are loaded.
        tfUtsDot3OnuEtherPortVlanMode.setSelectedIndex(getIndexFromValue(
                utsDot3OnuEtherPortVlanModeVList, Integer
                        .valueOf(fKeyValueMap.get("utsDot3OnuEtherPortVlanMode"))));

        int mode = tfUtsDot3OnuEtherPortVlanMode.getSelectedIndex();
        // Transparent mode (index 0) loads no tag or TPID: update leaves those keys out when their
        // inputs are disabled, and Integer.valueOf would throw on a missing key. Otherwise a
        // stored TPID of 33024 is shown as "8100".
        if (mode != 0) {
            tfUtsDot3OnuEtherPortVlanTag.setValue(Integer.valueOf(fKeyValueMap.get("utsDot3OnuEtherPortVlanTag")));
            // TPID is shown in hex
            tfUtsDot3OnuEtherPortVlanTPID.setValue(Integer.toHexString(Integer.valueOf(fKeyValueMap.get("utsDot3OnuEtherPortVlanTPID"))));
        }
        vlanPanel.setVlanTranslation(ConverUtil.str2byte(fKeyValueMap.get("utsDot3OnuEtherPortVlanTranslation")));
    }

    /**
     * @see com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel#update()
     */
    public void update() {
        // Clearing first means keys for disabled inputs are absent afterwards rather than stale.
        fKeyValueMap.clear();
        fKeyValueMap.put("utsDot3OnuEtherPortVlanMode", String
                .valueOf(utsDot3OnuEtherPortVlanModeVList[tfUtsDot3OnuEtherPortVlanMode.getSelectedIndex()]));
        // The enabled state combines edit permission and mode, so a read-only panel writes only
        // the mode.
        if (tfUtsDot3OnuEtherPortVlanTag.isEnabled()) {
            fKeyValueMap.put("utsDot3OnuEtherPortVlanTag", String
                    .valueOf(new Integer(tfUtsDot3OnuEtherPortVlanTag.getValue())));
        }
        if (tfUtsDot3OnuEtherPortVlanTPID.isEnabled()) {
            // Reads the text as hex, e.g. "8100" is stored as "33024"; text that is not hex throws
            // NumberFormatException here, the same parse failure validateFrom catches and reports.
            fKeyValueMap.put("utsDot3OnuEtherPortVlanTPID", String.valueOf(Integer.valueOf(tfUtsDot3OnuEtherPortVlanTPID
                    .getText(), 16)));
        }
        
        if (vlanPanel.isEnabled()) {
            fKeyValueMap.put("utsDot3OnuEtherPortVlanTranslation", ConverUtil.byte2Str(vlanPanel.getVlanTranslation()));
        }
    }

    /**
     * @see com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel#setEnabled(boolean)
     */
    public void setEnabled(boolean canEdit) {
        tfUtsDot3OnuEtherPortVlanMode.setEnabled(canEdit);
        // Tag and TPID need a non-transparent mode, and the translation panel needs index 2,
        // translation.
        tfUtsDot3OnuEtherPortVlanTag.setEnabled(canEdit && tfUtsDot3OnuEtherPortVlanMode.getSelectedIndex() != 0);
        tfUtsDot3OnuEtherPortVlanTPID.setEnabled(canEdit && tfUtsDot3OnuEtherPortVlanMode.getSelectedIndex() != 0);
        vlanPanel.setEnabled(canEdit && tfUtsDot3OnuEtherPortVlanMode.getSelectedIndex() == 2);
    }

    /**
     * @see com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel#validateFrom()
     */
    public boolean validateFrom() {
        // The TPID text is checked whether or not its field is enabled.
        try {
            Integer theValue = Integer.valueOf(tfUtsDot3OnuEtherPortVlanTPID.getText(), 16);
            // Accepts 0 to ffff; "-1" parses to -1 and "10000" to 65536, and both are rejected.
            if (theValue.intValue() < 0 || theValue.intValue() > 65535) {
                JOptionPane.showMessageDialog(GuiUtil.getParentFrame(this), utsDot3OnuEtherPortVlanTPID
                        + RES.getString("Err_hex"));
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(GuiUtil.getParentFrame(this), utsDot3OnuEtherPortVlanTPID
                    + RES.getString("Err_hex"));
            return false;
        }

        // Only checked when the translation panel is enabled, and the && keeps isNull from running
        // otherwise. An all-zero table is rejected.
        if (vlanPanel.isEnabled() && isNull(vlanPanel.getVlanTranslation())) {
            JOptionPane.showMessageDialog(GuiUtil.getParentFrame(this), RES.getString("Err_Vlan_Translation_0"));
            return false;
        }
        
        return true;
    }

    /**
     * True when every byte is zero, and also for an empty array; a null array throws
     * NullPointerException.
     */
    boolean isNull(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            if (b[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Get the related combo box index for the given api interger value.
     */
    public int getIndexFromValue(int[] list, int v) {
        // search the value in the value list
        for (int i = 0; i != list.length; i++) {
            // The first match wins, and a missing value or an empty list gives index 0.
            if (list[i] == v) {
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
        // Only the mode combo is handled.
        if(e.getSource() == tfUtsDot3OnuEtherPortVlanMode)
        {        
            int mode = tfUtsDot3OnuEtherPortVlanMode.getSelectedIndex();
            if(mode == 0)
            {
                // Transparent: the tag, TPID and translation inputs are all disabled and the TPID
                // text goes back to "0".
                tfUtsDot3OnuEtherPortVlanTag.setEnabled(false);
                tfUtsDot3OnuEtherPortVlanTPID.setEnabled(false);
                tfUtsDot3OnuEtherPortVlanTPID.setValue("0");
                vlanPanel.setEnabled(false);
            }else if(mode == 1)
            {
                // Inputs follow the combo's enabled state, so a read-only panel stays read-only;
                // selecting the mode again resets the TPID text to 8100, replacing any typed
                // value.
                tfUtsDot3OnuEtherPortVlanTag.setEnabled(tfUtsDot3OnuEtherPortVlanMode.isEnabled());
                tfUtsDot3OnuEtherPortVlanTPID.setEnabled(tfUtsDot3OnuEtherPortVlanMode.isEnabled());
                tfUtsDot3OnuEtherPortVlanTPID.setValue("8100");
                vlanPanel.setEnabled(false);
            }else if(mode == 2)
            {
                // Translation mode also opens the translation panel, again only if the combo
                // itself is editable.
                tfUtsDot3OnuEtherPortVlanTag.setEnabled(tfUtsDot3OnuEtherPortVlanMode.isEnabled());
                tfUtsDot3OnuEtherPortVlanTPID.setEnabled(tfUtsDot3OnuEtherPortVlanMode.isEnabled());
                tfUtsDot3OnuEtherPortVlanTPID.setValue("8100");
                vlanPanel.setEnabled(tfUtsDot3OnuEtherPortVlanMode.isEnabled());
            }else if(mode == 3)
            {
                tfUtsDot3OnuEtherPortVlanTag.setEnabled(tfUtsDot3OnuEtherPortVlanMode.isEnabled());
                tfUtsDot3OnuEtherPortVlanTPID.setEnabled(tfUtsDot3OnuEtherPortVlanMode.isEnabled());
                tfUtsDot3OnuEtherPortVlanTPID.setValue("8100");
                vlanPanel.setEnabled(false);
            }else
            {
                tfUtsDot3OnuEtherPortVlanTag.setEnabled(tfUtsDot3OnuEtherPortVlanMode.isEnabled());
                tfUtsDot3OnuEtherPortVlanTPID.setEnabled(tfUtsDot3OnuEtherPortVlanMode.isEnabled());
                tfUtsDot3OnuEtherPortVlanTPID.setValue("8100");
                vlanPanel.setEnabled(false);
            }
        }
    }
}
