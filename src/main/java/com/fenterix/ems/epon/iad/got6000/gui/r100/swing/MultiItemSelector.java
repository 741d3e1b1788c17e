package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A choice of several items at once: one check box per choice.
 */
public class MultiItemSelector extends JPanel {

    private Vector boxes = new Vector();

    private Vector listeners = new Vector();

    public MultiItemSelector() {
        // One check box per row, with any number of rows.
        super(new GridLayout(0, 1));
    }

    /** Told when any item is checked or unchecked. */
    public void addSelectListener(ItemListener aListener) {
        listeners.add(aListener);
        // Added to the boxes already shown, and kept for the boxes that setSelectionChoices makes
        // later.
        for (int i = 0; i < boxes.size(); i++) {
            ((JCheckBox) boxes.get(i)).addItemListener(aListener);
        }
    }

    /** The items to choose from (shown by their text), none checked. */
    public void setSelectionChoices(Vector aChoices) {
        // Old boxes go with their listeners; the kept listeners are attached to the new boxes.
        removeAll();
        boxes.clear();
        for (int i = 0; i < aChoices.size(); i++) {
            JCheckBox box = new JCheckBox(String.valueOf(aChoices.get(i)));
            for (int j = 0; j < listeners.size(); j++) {
                box.addItemListener((ItemListener) listeners.get(j));
            }
            boxes.add(box);
            add(box);
        }
        // Lays out the new boxes.
        revalidate();
    }

    /** Checks the items whose text is in the list, unchecks the others. */
    public void setSelectedChoices(Vector aSelected) {
        for (int i = 0; i < boxes.size(); i++) {
            JCheckBox box = (JCheckBox) boxes.get(i);
            // Matches by text, so items with the same text are checked together; null unchecks
            // all. Each box whose state changes tells the listeners.
            box.setSelected(aSelected != null && aSelected.contains(box.getText()));
        }
    }

    /** The texts of the checked items, in the order of the choices. */
    public Vector getSelectedChoices() {
        Vector selected = new Vector();
        for (int i = 0; i < boxes.size(); i++) {
            JCheckBox box = (JCheckBox) boxes.get(i);
            if (box.isSelected()) {
                selected.add(box.getText());
            }
        }
        return selected;
    }
}
