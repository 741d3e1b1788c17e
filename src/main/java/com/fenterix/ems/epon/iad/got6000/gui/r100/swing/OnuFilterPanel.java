package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.DvmStringMap;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The filter of the ONU tables: a line card slot (of those SlotIndexPanel lists), a PON port (1 to
 * 8) and an ONU (logical port, 1 to 128), each "All" (0) or a number. The listeners are told when
 * the user applies the filter.
 */
public class OnuFilterPanel extends JPanel {

    private static final int PORTS = 8;

    private static final int ONUS = 128;

    private IApplication fApplication;

    private JComboBox cbSlot = new JComboBox();

    private JComboBox cbPort = new JComboBox();

    private JComboBox cbOnu = new JComboBox();

    private JLabel lOnu;

    private JButton btnFilter;

    public OnuFilterPanel(IApplication anApplication) {
        super(new FlowLayout(FlowLayout.LEFT));
        fApplication = anApplication;
        // Texts come from the active device manager's string map.
        DvmStringMap strings = new DvmStringMap(anApplication.getActiveDeviceManager().getGuiComposer());
        // Entry 0 is the localized "All", then 1..8 (nine entries). "All" does not parse as a
        // number, so selected() reads it as 0.
        cbPort.setModel(new javax.swing.DefaultComboBoxModel(numbers(strings.getString("All"), PORTS)));
        cbOnu.setModel(new javax.swing.DefaultComboBoxModel(numbers(strings.getString("All"), ONUS)));
        lOnu = new JLabel(strings.getString("Onu"));
        btnFilter = new JButton(strings.getString("Filter"));
        add(new JLabel(strings.getString("Slot")));
        add(cbSlot);
        add(new JLabel(strings.getString("Port")));
        add(cbPort);
        add(lOnu);
        add(cbOnu);
        add(btnFilter);
    }

    private static Vector numbers(String anAll, int aCount) {
        Vector v = new Vector();
        v.add(anAll);
        for (int i = 1; i <= aCount; i++) {
            v.add(Integer.valueOf(i));
        }
        return v;
    }

    public void addActionListener(ActionListener aListener) {
        // Listeners hear only the Filter button, not changes of the boxes.
        btnFilter.addActionListener(aListener);
    }

    /** Reads the line card slots from the device again; the choice falls back to "All". */
    public void refresh() {
        Vector slots = new Vector();
        // The slot list starts with the same "All" text, taken from the port box.
        slots.add(cbPort.getItemAt(0));
        // Slots come as strings; a non-numeric one reads as 0, that is all slots.
        String[] found = SlotIndexPanel.getSlotIndexVector(fApplication);
        for (int i = 0; found != null && i < found.length; i++) {
            slots.add(found[i]);
        }
        // A new model selects its first entry, so the slot choice falls back to "All".
        cbSlot.setModel(new javax.swing.DefaultComboBoxModel(slots));
    }

    private static int selected(JComboBox aBox) {
        Object item = aBox.getSelectedItem();
        if (item instanceof Number) {
            return ((Number) item).intValue();
        }
        try {
            // The text is trimmed, so spaces around the number are accepted.
            return Integer.parseInt(String.valueOf(item).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The chosen slot, 0 for all. */
    public int getSelectedSlotId() {
        return selected(cbSlot);
    }

    /** The chosen PON port, 0 for all. */
    public int getSelectedPortId() {
        return selected(cbPort);
    }

    /** The chosen ONU, 0 for all (or when the ONU choice is hidden). */
    public int getSelectedOnuId() {
        // A hidden ONU box counts as all, whatever it still holds.
        return cbOnu.isVisible() ? selected(cbOnu) : 0;
    }

    public void setLogicalPortVisible(boolean visible) {
        lOnu.setVisible(visible);
        cbOnu.setVisible(visible);
    }
}
