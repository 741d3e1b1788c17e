/*
 * Builds a Swing panel for viewing and editing trap forward filter rules, grouped by destination.
 * getPanel() stores the config bean, creates the widgets and lays them out. Choosing a destination
 * in the combo box calls refresh(), which lists the names of the rules whose target number matches
 * it. Selecting a name shows that rule's description and enables Modify and Delete. Add, modify
 * and delete open dialogs or call the bean and then refresh the list, and the isNeedSave flag
 * records these edits until refreshFilterList() clears it.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.ems.fm.trap.forward.TrapForwardFilter;
import com.fenterix.ems.fm.trap.forward.TrapForwardStringMap;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ForwardFilterPanel implements ListSelectionListener, ForwardFilterPanelIntf {
    private JComboBox DestList;
    private JList ruleList;
    private JTextArea descriptionTextArea;
    private JButton addBt, modifyBt, deleteBt;

    /**
     * Rule cache from the bean's last read; valueChanged() looks names up here, so it holds the
     * rules that refresh() last listed.
     */
    private Vector allFilter;
    TrapForwardConfigBean theBean;
    /**
     * Set after add, after modify and after a confirmed delete; refreshFilterList() resets it.
     */
    private boolean isNeedSave = false;

    /**
     * theBean must be set before this runs, since the rule list and the destination count are read
     * from it.
     */
    private void initComponents(final Component parent) {
        ruleList = new JList();
        ruleList.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        ruleList.addListSelectionListener(this);
        allFilter = theBean.getFilterRuleList();

        DestList = new JComboBox();
        // Items are numbered from 1, so combo index 0 is destination 1; refresh() and the Add
        // button add 1 back to the index to get a target number.
        for (int i = 1; i <= theBean.getDestCount(); i++) {
            DestList.addItem(getString("Destination") + i);
        }
        DestList.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        // The listener is already attached, so this selection can run refresh() before the buttons
        // exist, which is why refresh() checks them for null. At least one destination must exist
        // for index 0 to be valid.
        DestList.setSelectedIndex(0);

        descriptionTextArea = new JTextArea();
        descriptionTextArea.setEditable(false);

        addBt = new JButton(getString("Add"));
        addBt.setMnemonic('A');
        addBt.setPreferredSize(new Dimension(80, 24));

        addBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The new rule is tied to the destination shown: with index 2 selected, the dialog
                // gets target 3.
                new ForwardFilterAddDialog((JFrame) getParent(), DestList.getSelectedIndex() + 1);
                isNeedSave = true;
                refresh();
            }
        });

        modifyBt = new JButton(getString("Modify"));
        modifyBt.setMnemonic('M');
        modifyBt.setPreferredSize(new Dimension(80, 24));
        modifyBt.setEnabled(false);
        modifyBt.addActionListener(new ActionListener() {
            @SuppressWarnings("unchecked")
            public void actionPerformed(ActionEvent e) {
                String selectedFilter = (String) ruleList.getSelectedValue();
                if (ruleList.getSelectedIndex() != -1) {
                    Vector fltr = theBean.getFilterRuleList();
                    TrapForwardFilter aFilter = null;
                    // Rules are matched by name on a fresh read of the bean; the loop does not
                    // stop at a hit, so when names repeat the last match is used.
                    for (int i = 0; i < fltr.size(); i++) {
                        if (selectedFilter.equals(((TrapForwardFilter) fltr.get(i)).getName())) {
                            aFilter = (TrapForwardFilter) fltr.get(i);
                        }
                    }
                    new ForwardFilterModifyDialog((JFrame) getParent(), aFilter);
                } else {
                    JOptionPane.showMessageDialog(getParent(),
                            getString("Select_a_Forward_Filter_Rule_Modify"),
                            getString("Error"),
                            JOptionPane.ERROR_MESSAGE);
                }
                isNeedSave = true;
                refresh();
            }
        });

        deleteBt = new JButton(getString("Delete"));
        deleteBt.setMnemonic('D');
        deleteBt.setPreferredSize(new Dimension(80, 24));
        deleteBt.setEnabled(false);
        deleteBt.addActionListener(new ActionListener() {
            @SuppressWarnings("unchecked")
            public void actionPerformed(ActionEvent e) {
                String selectedFilter = (String) ruleList.getSelectedValue();
                int n = JOptionPane.showConfirmDialog(parent,
                        getString("Are_you_sure_to_remove_this?"),
                        getString("Delete"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE);
                if (n == JOptionPane.YES_OPTION) {
                    if (ruleList.getSelectedIndex() != -1) {
                        Vector fltr = theBean.getFilterRuleList();
                        TrapForwardFilter aFilter = null;
                        for (int i = 0; i < fltr.size(); i++) {
                            if (selectedFilter.equals(((TrapForwardFilter) fltr.get(i)).getName())) {
                                aFilter = (TrapForwardFilter) fltr.get(i);
                            }
                        }
                        String filterType = "";
                        String LogMessage = "";
                        // Deletion goes by name through the bean, which owns the rule list;
                        // refresh() then rereads it so the deleted name disappears.
                        theBean.deleteTrapForwardFilterRule(selectedFilter);
                        refresh();
                        System.out.println("Forward filter rule is deleted.");
                    } else {
                        JOptionPane.showMessageDialog(getParent(),
                                getString("Select_a_Forward_Filter_Rule_Delete"),
                                getString("Error"),
                                JOptionPane.ERROR_MESSAGE);
                    }
                    isNeedSave = true;
                }
            }
        });
    }


    @SuppressWarnings("unchecked")
    public void valueChanged(ListSelectionEvent e) {
        // Both buttons are enabled on any selection event; refresh() disables them again after it
        // replaces the list data.
        modifyBt.setEnabled(true);
        deleteBt.setEnabled(true);
        descriptionTextArea.setText("");
        String selectedFilter = (String) ruleList.getSelectedValue();
        if (ruleList.getSelectedIndex() != -1) {
            // Uses the cache from the last refresh() rather than the bean, so the description
            // comes from the same rules that were listed.
            Vector fltr = allFilter;
            TrapForwardFilter aFilter = null;
            for (int i = 0; i < fltr.size(); i++) {
                if (selectedFilter.equals(((TrapForwardFilter) fltr.get(i)).getName())) {
                    aFilter = (TrapForwardFilter) fltr.get(i);
                    descriptionTextArea.setText(aFilter.toDescription());
                }
            }
        }
    }

    protected void initGui() {
    }


    public void refreshFilterList() {
        refresh();
        isNeedSave = false;
    }

    /**
     * Rereads the bean's rules and lists the names whose target number equals the selected index
     * plus 1; for example, index 0 shows the rules with target 1. A null rule list gives an empty
     * list.
     */
    public void refresh() {
        allFilter = theBean.getFilterRuleList();
        int no = DestList.getSelectedIndex() + 1;
        Vector allStr = new Vector();
        for (int i = 0; allFilter != null && i < allFilter.size(); i++) {
            TrapForwardFilter oneFilter = (TrapForwardFilter) allFilter.get(i);
            if (oneFilter.getTargetNo() == no) {
                allStr.add(oneFilter.getName());
            }
        }
        ruleList.setListData(allStr);
        // setListData() replaces the model and clears the selection, which can fire valueChanged()
        // and enable the buttons, so they are disabled afterwards. They are still null during the
        // first refresh started from initComponents().
        if (modifyBt != null) {
            modifyBt.setEnabled(false);
        }
        if (deleteBt != null) {
            deleteBt.setEnabled(false);
        }
    }

    /**
     * Walks up from the Add button to the nearest Dialog or Frame, which the dialogs and message
     * boxes use as their owner; the panel must already sit inside such a window.
     */
    public Container getParent() {
        Container c = addBt.getParent();
        while (!(c instanceof Dialog) && !(c instanceof Frame)) {
            c = c.getParent();
        }
        return c;
    }

    public JPanel getPanel(Component parent, TrapForwardConfigBean bean) {
        theBean = bean;
        initComponents(parent);

        // Columns are a margin, the growing list column, a gap and the button column. Rows 3 to 5
        // hold the rule list beside the three buttons, and row 7 holds the description, which
        // spans columns 2 to 4.
        FormLayout fl = new FormLayout(
                "2dlu, fill:200dlu:grow, 4dlu, pref",
                "pref, 21dlu, top:21dlu,top:21dlu,top:10dlu:grow, 21dlu, fill:30dlu:grow, 4dlu, pref");
        PanelBuilder builder = new PanelBuilder(fl);
        builder.setDefaultDialogBorder();

        builder.addLabel(getString("Destination") + "&&" + getString("Rules"), "1, 1,4,1");
        builder.add(DestList, "2, 2");
        builder.add(new JScrollPane(ruleList), "2, 3, 1, 3");
        builder.add(addBt, "4, 3");
        builder.add(modifyBt, "4, 4");
        builder.add(deleteBt, "4, 5");
        builder.addLabel(getString("DescriptionofSelectedRules"), "2, 6");
        JScrollPane jsp= new JScrollPane(descriptionTextArea);
        jsp.setPreferredSize(new Dimension(80,20));
     
        builder.add(jsp, "2, 7, 3, 1");

        return builder.getPanel();
    }

    /**
     * All visible text is looked up by key in TrapForwardStringMap.
     */
    public String getString(String key) {
        return TrapForwardStringMap.getString(key);
    }

    Properties neProptries = null;

    public String getNeString(String key) {
        return null;
    }


    public boolean isNeedSave() {
        return isNeedSave;
    }

    public void saveConfiguration() {
    }
}
