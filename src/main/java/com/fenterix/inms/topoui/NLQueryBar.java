package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.NEListCriteriaModel;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The query fields of the NE list: label, name and IP address (parts of them, or exactly), and the
 * Query button that starts the query of the NE list window.
 */
public class NLQueryBar extends JPanel implements ActionListener {

    private static final long serialVersionUID = 1L;

    private JTextField tfLabel = new JTextField(12);
    private JTextField tfName = new JTextField(12);
    private JTextField tfIpAddress = new JTextField(12);
    private JCheckBox chbExact = new JCheckBox(TextResourceAPI.getString("label_exact_search"));
    private JCheckBox chbCase = new JCheckBox(TextResourceAPI.getString("label_case_sensitive"));
    private JButton btnQuery = new JButton(TextResourceAPI.getString("button_query"));

    public NLQueryBar() {
        super(new FlowLayout(FlowLayout.LEFT));
        add(new JLabel(TextResourceAPI.getString("label_mo_label") + ":"));
        add(tfLabel);
        add(new JLabel(TextResourceAPI.getString("label_mo_name") + ":"));
        add(tfName);
        add(new JLabel(TextResourceAPI.getString("label_mo_ipaddress") + ":"));
        add(tfIpAddress);
        add(chbExact);
        add(chbCase);
        add(btnQuery);
    }

    public JButton getQueryBtn() {
        return btnQuery;
    }

    /** Empty fields match every NE. */
    public void fillCriteria(NEListCriteriaModel criteria) {
        // Text is trimmed, and an empty field sets no condition for it.
        criteria.setLabel(valueOf(tfLabel));
        criteria.setName(valueOf(tfName));
        criteria.setIpAddress(valueOf(tfIpAddress));
        criteria.setExactSearch(chbExact.isSelected());
        criteria.setCaseSensitive(chbCase.isSelected());
        // the server sorts the page by this (the other NE searches also sort by label)
        criteria.setOrderBy(NEListCriteriaModel.ORDER_BY_LABEL);
    }

    private static String valueOf(JTextField field) {
        // Whitespace alone counts as empty.
        String text = field.getText().trim();
        return text.length() == 0 ? null : text;
    }

    public void opened() {
        // The button starts a query only between opened and closed.
        btnQuery.addActionListener(this);
    }

    public void closed() {
        btnQuery.removeActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        // The query button is the only source registered, so no source check is needed.
        NLMainFrame.getInstance().startQuery();
    }
}
