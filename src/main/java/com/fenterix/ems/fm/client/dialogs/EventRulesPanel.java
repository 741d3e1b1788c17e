/*
 * Builds the content of an event rules tab: a single-selection list of event discard filter names
 * from the alarm API, Add, Modify and Delete buttons beside it, and a read-only text area that
 * describes the selected filter. build must be called first, because it stores the parent
 * component and calls initComponents, which creates every component and loads the list. Selecting
 * a name calls valueChanged, which finds the filter by name in the cached allFilter vector and
 * writes its name, entity type and network element scope into the text area. After Add, after
 * Modify and after a completed Delete, refreshFilterList reloads the names and disables Modify and
 * Delete until the next selection.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The panel is its own ListSelectionListener, registered on ruleList in initComponents, so every
 * selection change in the list runs valueChanged below.
 */
final class EventRulesPanel implements ListSelectionListener {

    /**
     * The list of rules that are available.
     */
    private JList ruleList;

    /**
     * The text are used to display the description of current selected rule.
     */
    private JTextArea descriptionTextArea;

    /**
     * To add a new Rule to the rule list
     */
    private JButton addBt;

    /**
     * To modify the rule in the rule list
     */
    private JButton modifyBt;

    /**
     * To delete the rule from the rule list
     */
    private JButton deleteBt;

    /**
     * Assigned in initComponents, so it stays null until build has run.
     */
    ClientAlarmAPI alarmapi = null;
    /**
     * Holds the vector from the most recent getAllEventDiscardFilter call and is replaced on each
     * refreshFilterList. valueChanged searches this cached copy, while Modify and Delete fetch a
     * fresh vector.
     */
    private Vector allFilter;

    /**
     * Create the panel's content.
     */
    private void initComponents() {
        String[] as1 = {"Alarm Suppress Rule 1", "Alarm Suppress Rule 2", "Alarm Suppress Rule 3", "Alarm Suppress Rule 4"};

        ruleList = new JList();
        // Single selection lets each handler read one selected name through getSelectedValue.
        ruleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ruleList.addListSelectionListener(this);
        alarmapi = FMClientUtil.getAlarmAPI();
        // The array index i matches the vector index, so list position and filter position line
        // up.
        allFilter = alarmapi.getAllEventDiscardFilter();
        String[] strArray = new String[allFilter.size()];
        for (int i=0; i < allFilter.size(); i++) {
            BasicFilter alaFilter = (BasicFilter)allFilter.get(i);
            // 13 marks an event filter
            if (alaFilter.getFilterType() == 13)
                strArray[i] = ((BasicFilter)allFilter.get(i)).getName();
        }
        ruleList.setListData(strArray);

        descriptionTextArea = new JTextArea();
        descriptionTextArea.setEditable(false);

        // Button texts come from resource keys through getString.
        addBt = new JButton(getString("SuppressAdd"));
        addBt.setMnemonic('A');
        addBt.setPreferredSize(new Dimension(80, 24));
        addBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The add dialog is owned by the nearest Dialog or Frame above this panel, found
                // by getParent.
                new EventRulesAddDialog((JDialog) getParent());
                refreshFilterList();
            }
        });

        modifyBt = new JButton(getString("SuppressModify"));
        modifyBt.setMnemonic('M');
        modifyBt.setPreferredSize(new Dimension(80, 24));
        // Modify and Delete stay disabled until valueChanged enables them on a selection.
        modifyBt.setEnabled(false);
        modifyBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String selectedFilter = (String)ruleList.getSelectedValue();
                // Both the index and the value are checked before the selected name is used.
                if(ruleList.getSelectedIndex() != -1 && selectedFilter != null) {
                    Vector fltr = alarmapi.getAllEventDiscardFilter();
                    BasicFilter aFilter = null;
                    // The loop does not break, so if several filters share the selected name, the
                    // last one in the vector is passed to the modify dialog.
                    for(int i = 0; i < fltr.size(); i++) {
                        if(selectedFilter.equals(((BasicFilter)fltr.get(i)).getName()))
                            aFilter = (BasicFilter)fltr.get(i);
                    }
                    new EventRulesModifyDialog((JDialog) getParent(), aFilter);
                }else {
                    JOptionPane.showMessageDialog((JDialog) getParent(), "Please Select a Suppress Rule Before Modifying...", "Error", JOptionPane.ERROR_MESSAGE);
                }
                // This runs in both branches, so even after the error message the list is reloaded
                // and both buttons are disabled again.
                refreshFilterList();
            }
        });

        deleteBt = new JButton(getString("SuppressDelete"));
        deleteBt.setMnemonic('D');
        deleteBt.setPreferredSize(new Dimension(80, 24));
        deleteBt.setEnabled(false);
        deleteBt.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                String selectedFilter = (String)ruleList.getSelectedValue();
                // The confirmation uses the component given to build as its parent and is asked
                // before the selection is checked.
                int n = JOptionPane.showConfirmDialog(parent,getString("deleteRuleConfirm"),
				                                      getString("SuppressDelete"),
				                                      JOptionPane.YES_NO_OPTION,
                                                      JOptionPane.WARNING_MESSAGE);
                // Any other answer, including closing the dialog, cancels the delete.
                if(n !=JOptionPane.YES_OPTION)
                    return;
                if(ruleList.getSelectedIndex() != -1 && selectedFilter != null) {
                    Vector fltr = alarmapi.getAllEventDiscardFilter();
                    BasicFilter aFilter = null;
                    for(int i = 0; i < fltr.size(); i++) {
                        if(selectedFilter.equals(((BasicFilter)fltr.get(i)).getName()))
                            aFilter = (BasicFilter)fltr.get(i);
                    }
                    // The filter is removed by its name string, not by the object found in the
                    // loop above.
                    alarmapi.removeEventDiscardFilter(selectedFilter);

                    // write operation log
                    try {
                        // A failure while writing the operation log is only printed, so the rule
                        // stays removed and the list is still refreshed below.
                        FMClientUtil.getFaultAPI().writeOperationLog(
                                FMClientUtil.getUserName(),
                                FMClientUtil.getClientAddress(),
                                FMConstant.OP_EVENTFILTER_DELETE,
                                selectedFilter,
                                getString("DiscardRuleDeleted")
                        );
                    } catch (Exception e1) {
                        System.out.println("Exception while writing into operation log for \"remove filter\" function in AlarmNotificationPanel.java");
                    }


                    refreshFilterList();
                    System.out.println("Suppress rule is deleted.");
                }else {
                    JOptionPane.showMessageDialog((JDialog) getParent(), "Please Select a Suppress Rule Before Deleting...", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });
    }

    /**
     * Called when there's a selection change.
     */
    public void valueChanged(ListSelectionEvent e) {
        // Both buttons are enabled on every selection event, before the selection itself is
        // checked.
        modifyBt.setEnabled(true);
        deleteBt.setEnabled(true);
        // The text area is cleared first, so it only ever shows the description of the current
        // selection.
        descriptionTextArea.setText("");
        String selectedFilter = (String)ruleList.getSelectedValue();
        if (ruleList.getSelectedIndex() != -1 && selectedFilter != null) {
            Vector fltr = allFilter;
            BasicFilter aFilter = null;
            // Each filter whose name equals the selection appends its own block of lines, because
            // the loop does not stop at the first match.
            for (int i = 0; i < fltr.size(); i++) {
            if (selectedFilter.equals(((BasicFilter)fltr.get(i)).getName())) {
            aFilter = (BasicFilter)fltr.get(i);
            Properties filterProp = aFilter.getProperties();
            // The properties are passed through changeBackFilterRuleCritProp on the MO API, and
            // every read below uses the returned object.
            filterProp = FMClientUtil.getMoAPI().changeBackFilterRuleCritProp(filterProp);
            descriptionTextArea.append(getString("Rule_Name") + " : " + aFilter.getName() + "\n");
            String entityType = filterProp.getProperty("entityType");
            // A filter without an entityType property is shown as applying to all entity types.
            if (entityType == null)
              entityType = getString("All");
            else
              entityType = FMClientUtil.getNativeString(entityType);
            descriptionTextArea.append(getString("entityType") + " : " + entityType + "\n");
            String neId = null;
            int selectedType = 2; //0 - All, 1 - NE, 2 - NEType
            String neGrpTitle = null;
            String neTitle = null;
            String neGrpDispName = null;
            String neDispName = null;
            // Whether neTypeLable is present decides the scope shown: if it is, only the NE type
            // line is written; if not, the NE and NE group display names are read instead.
            String neTypDispName = filterProp.getProperty("neTypeLable");
            String neTypeTitle = getString("neType");
            if (neTypDispName == null) {
              neDispName = filterProp.getProperty("source_displayName");
              neGrpDispName = filterProp.getProperty("neGroup_displayName");
              neTitle = getString("neId");
              neGrpTitle = getString("byNEGroup");
              selectedType = 1;
            }
            // With none of the three display names present, the rule is described as covering all
            // network elements.
            if ((neTypDispName == null) && (neDispName == null) && (neGrpDispName == null)) {
                descriptionTextArea.append(getString("NETypSel") + " : " + getString("All") + "\n");
            }
            if (neTypDispName != null) {
              String neType = filterProp.getProperty("neType");
              if (neType != null)
                if (neType.startsWith("!")) {
                  StringTokenizer strTknzr = new StringTokenizer(neTypDispName, ",");
                  String excludeneType = "";
                  while (strTknzr.hasMoreTokens()) {
                    excludeneType = excludeneType + "!" +strTknzr.nextToken();
                    if (strTknzr.hasMoreTokens())
                      excludeneType = excludeneType + ",";
                  }
                  descriptionTextArea.append(neTypeTitle + " : " + excludeneType + "\n");
                } else {
                  descriptionTextArea.append(neTypeTitle + " : " + neTypDispName + "\n");
                }
            }
            if (neDispName != null) {
              String neNames = filterProp.getProperty("source");
              // Same exclusion rule as for NE types, driven by the raw source property and applied
              // to the NE display names.
              if (neNames != null)
                if (neNames.startsWith("!")) {
                  StringTokenizer strTknzr = new StringTokenizer(neDispName, ",");
                  String excludeNE = "";
                  while (strTknzr.hasMoreTokens()) {
                    excludeNE = excludeNE + "!" +strTknzr.nextToken();
                    if (strTknzr.hasMoreTokens())
                      excludeNE = excludeNE + ",";
                  }
                  descriptionTextArea.append(neTitle + " : " + excludeNE + "\n");
                } else {
                  descriptionTextArea.append(neTitle + " : " + neDispName + "\n");
                }
            }
            if (neGrpDispName != null) {
              String neGrp = filterProp.getProperty("neGroup");
              // Same exclusion rule again, driven by the raw neGroup property and applied to the
              // NE group display names.
              if (neGrp != null)
                if (neGrp.startsWith("!")) {
                  StringTokenizer strTknzr = new StringTokenizer(neGrpDispName, ",");
                  String excludeNEGrp = "";
                  while (strTknzr.hasMoreTokens()) {
                    excludeNEGrp = excludeNEGrp + "!" +strTknzr.nextToken();
                    if (strTknzr.hasMoreTokens())
                      excludeNEGrp = excludeNEGrp + ",";
                  }
                  descriptionTextArea.append(neGrpTitle + " : " + excludeNEGrp + "\n");
                } else {
                  descriptionTextArea.append(neGrpTitle + " : " + neGrpDispName + "\n");
                }
            }
            }
            }
        }
    }

    /**
     * Reloads the filters from the alarm API into allFilter and rebuilds the list names with the
     * same type check as initComponents.
     */
    private void refreshFilterList() {
        allFilter = alarmapi.getAllEventDiscardFilter();
        String[] strArray = new String[allFilter.size()];
        for (int i=0; i < allFilter.size(); i++) {
            BasicFilter alaFilter = (BasicFilter)allFilter.get(i);
            // 13 marks an event filter
            if (alaFilter.getFilterType() == 13)
                strArray[i] = ((BasicFilter)allFilter.get(i)).getName();
        }
        ruleList.setListData(strArray);
        // The buttons are disabled after setListData, because replacing the list model clears the
        // selection, and that can fire valueChanged, which would enable them again.
        modifyBt.setEnabled(false);
        deleteBt.setEnabled(false);
    }

     /**
      * Walks up the containers from addBt and returns the first Dialog or Frame it meets, so it
      * only works once the panel built by build has been placed in a window.
      */
     Container getParent() {
        for (Container c = addBt.getParent(); ; c = c.getParent()) {
            if (c instanceof Dialog || c instanceof Frame) {
                return c;
            }
        }
    }

    Component parent = null;
    /**
     * Stores the parent for the delete confirmation, creates the components, and returns a panel
     * that holds the rule list with a column of buttons on its right and the description area
     * below.
     */
    public JComponent build(Component _parent) {
    	parent = _parent;
        initComponents();
        JScrollPane jsp = new JScrollPane(descriptionTextArea);
        // The description area asks for 500 by 100 pixels and scrolls when the text is longer.
        jsp.setPreferredSize(new Dimension(500, 100));
        JPanel descPan = new JPanel(new BorderLayout());

        descPan.add(new JLabel(getString("DescriptionofSelectedRules")), BorderLayout.NORTH);
        descPan.add(jsp, BorderLayout.CENTER);

        JPanel rulePan = new JPanel(new BorderLayout());
        rulePan.add(new JLabel(getString("Rules")), BorderLayout.NORTH);

        JPanel btnPan = new JPanel();
        // The three buttons are stacked in one GridBag column, in rows 0, 1 and 2, by incrementing
        // gridy.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        btnPan.setLayout(gridbag);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = .5;
        c.weighty = .5;
        c.gridy = 0;
        c.gridx = 0;
        c.insets = new Insets(0, 5, 5, 0);
        gridbag.setConstraints(addBt, c);
        btnPan.add(addBt);

        c.gridy++;
        gridbag.setConstraints(modifyBt, c);
        btnPan.add(modifyBt);

        c.gridy++;
        gridbag.setConstraints(deleteBt, c);
        btnPan.add(deleteBt);

        JPanel btnConPan = new JPanel(new BorderLayout());
        // Placing the button grid at NORTH keeps the buttons at the top instead of spreading them
        // over the height of the list.
        btnConPan.add(btnPan, BorderLayout.NORTH);

        JPanel listPan = new JPanel(new BorderLayout());
        listPan.add(btnConPan, BorderLayout.EAST);
        listPan.add(new JScrollPane(ruleList), BorderLayout.CENTER);

        rulePan.add(listPan, BorderLayout.CENTER);


        JPanel contentPan = new JPanel(new BorderLayout());
        contentPan.add(rulePan, BorderLayout.CENTER);
        contentPan.add(descPan, BorderLayout.SOUTH);

        rulePan.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));
        descPan.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));

        // An empty outer margin wraps a titled border, so the title frame sits 5 pixels in from
        // the sides and bottom.
        contentPan.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5), BorderFactory.createTitledBorder(getString("EventRulesSettings"))));

        // Registers the help topic fm_event_rules for the returned panel.
        Actions.registerHelp("fm_event_rules", contentPan, _parent);
        return contentPan;
    }

    private void preselectLookAndTheme() {
        LookAndFeel defaultLaf = UIManager.getLookAndFeel();
        ListModel model = ruleList.getModel();
        int size = model.getSize();
        for(int i = 0; i < size; i++) {
            LookAndFeel laf = (LookAndFeel)model.getElementAt(i);
            if(laf.getClass().equals(defaultLaf.getClass())) {
                ruleList.setSelectedIndex(i);
                break;
            }
        }
    }

    private ListSelectionListener createLookListener() {
        return new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {

                // Avoid unneeded processing when a mouse button
                // is held down over the list, causing a constant
                // stream of selection value changes.
                if (e.getValueIsAdjusting()) {
                    return;
                }
            }
        };
    }

    private ListCellRenderer createLookRenderer() {
        return new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value,
                                                          int index,
                                                          boolean isSelected,
                                                          boolean cellHasFocus) {

                JLabel label = (JLabel) super.getListCellRendererComponent(list,
                        value,
                        index,
                        isSelected,
                        cellHasFocus);
                LookAndFeel laf = (LookAndFeel) value;
                label.setText(laf.getName());
                return label;
            }
        };
    }

    public String getString(String key) {
        // All labels and messages are looked up through FMClientUtil by key.
        return FMClientUtil.getString(key);
    }

    /**
     * Filled with all NE information on the first getNeString call and reused afterwards.
     */
    Properties neProptries = null;
    public String getNeString(String str) {
        // A single trailing "*" is removed before lookup, so "ne1*" is looked up as "ne1"; it
        // returns null when the properties have no entry for the key.
        if (str.endsWith("*"))
            str = str.substring(0, str.length() - 1);
        if (neProptries == null)
            neProptries = FMClientUtil.getMoAPI().getAllNEInformation();
        String neDispName = neProptries.getProperty(str);
        if (neDispName == null) {
            return null;
        }
        return neDispName;
    }
}
