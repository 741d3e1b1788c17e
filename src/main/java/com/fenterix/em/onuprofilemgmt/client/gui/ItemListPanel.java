/*
 * Stacks IconItemPanels vertically and keeps at most one of them selected. A single shared mouse
 * listener records the clicked item's model index, redraws every item's selection through
 * updateItemUI and then reports the index to the ItemSelectionListener.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

import javax.swing.JPanel;

public class ItemListPanel extends JPanel {
    private static final long serialVersionUID = 1L;
    private List<IconItemPanel> fItemPanelList = new ArrayList<IconItemPanel>();
    private List<IconItemPanel.ItemModel> fItemModelList = new ArrayList<IconItemPanel.ItemModel>();
    /**
     * -1 means no item is selected.
     */
    private int fSelectedIndex = -1;
    private ItemSelectionListener changeListener;

    public ItemListPanel(ArrayList<IconItemPanel.ItemModel> itemList, ItemSelectionListener itemSelectionListener) {
        fItemModelList = itemList;
        changeListener = itemSelectionListener;
        this.initGui();
    }

    private void initGui() {
        // Two rows per item, since a VSpacer goes before each item.
        NTLayout layout = new NTLayout(fItemModelList.size() * 2, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        this.setLayout(layout);
        this.setBackground(Color.GRAY);

        MouseListener listener = createListener();
        for (int i = 0; i < fItemModelList.size(); i++) {
            IconItemPanel item = new IconItemPanel(fItemModelList.get(i), listener);
            fItemPanelList.add(item);
            this.add(new VSpacer());
            this.add(item);
        }

    }

    private MouseListener createListener() {
        return new MouseListener() {
            public void mouseReleased(MouseEvent e) {
            }

            public void mousePressed(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseClicked(MouseEvent e) {
                // The source is the IconItemPanel this listener was added to; this fires on every
                // click, even on the already selected item, and changeListener must not be null.
                IconItemPanel source = (IconItemPanel) e.getSource();
                IconItemPanel.ItemModel model = source.getModel();
                fSelectedIndex = model.getIndex();
                updateItemUI();
                changeListener.valueChanged(fSelectedIndex);
            }
        };
    }

    /**
     * update the UI
     */
    protected void updateItemUI() {
        // Compares list position with the model index, so each model's index must equal its
        // position; e.g. clicking the third item with index 2 selects panel 2 and clears the rest.
        for (int i = 0; i < fItemPanelList.size(); i++) {
            IconItemPanel iconItemPanel = fItemPanelList.get(i);
            iconItemPanel.setSelected(i == fSelectedIndex);
        }
    }

    /**
     * Receives the model index of the clicked item.
     */
    public static interface ItemSelectionListener extends EventListener {
        public void valueChanged(int index);
    }
}
