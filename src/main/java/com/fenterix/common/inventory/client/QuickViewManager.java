package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Quick search bar of the inventory window: an inventory type, a free text and Go. Go runs the
 * simple query (criteria type 0), which matches the text against the entities' IP addresses and
 * labels.
 */
public class QuickViewManager {

    /**
     * One quick bar, built on the first call to getInstance.
     */
    private static QuickViewManager instance = null;

    private final JPanel view = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final ComboBox4InventoryType cbInventoryType = new ComboBox4InventoryType();
    private final JTextField tfText = new JTextField(20);

    private QuickViewManager() {
        view.add(new JLabel(TextResourceAPI.getString("inv_label_inventorytype")));
        view.add(cbInventoryType);
        view.add(tfText);
        view.add(new ButtonGo(0));
        cbInventoryType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String type = cbInventoryType.getSelectedInventoryType();
                // An empty choice leaves the current type as it is. Any other choice goes through
                // InventoryMainFrame.getInstance, which also shows the window again if it was
                // closed.
                if (type != null) {
                    InventoryMainFrame.getInstance().setCurrentInventoryType(type);
                }
            }
        });
    }

    public static synchronized QuickViewManager getInstance() {
        if (instance == null) {
            instance = new QuickViewManager();
        }
        return instance;
    }

    public Component getView() {
        return view;
    }

    String getSelectedInventoryType() {
        return cbInventoryType.getSelectedInventoryType();
    }

    /** A simple query (criteria type 0) gets the typed text. */
    public void fillCriteria(FilterCriteria c) {
        // Other criteria types are left untouched. The text is trimmed and may be empty.
        if (c.getCriteriaType() == 0) {
            c.setSimpleText(tfText.getText().trim());
        }
    }
}
