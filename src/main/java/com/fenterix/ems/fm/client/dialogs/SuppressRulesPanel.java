/*
 * Lists the alarm filter rules fetched from the alarm API by name and shows a readable description
 * of the selected rule. It also lets the user add, modify or delete rules. build must run first:
 * it calls initComponents, which fetches the filters, fills the list and creates the text area and
 * buttons, and then lays them out. Selecting a rule enables Modify and Delete and rewrites the
 * description from the cached allFilter vector. Add, Modify and a confirmed Delete all end by
 * calling refreshFilterList, which refetches the filters, replaces the list data and disables
 * Modify and Delete again. Delete picks the removal call from the filter's type code and writes an
 * operation log entry.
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
 * Registers itself as the list's selection listener, so every selection change in ruleList arrives
 * at valueChanged below.
 */
final class SuppressRulesPanel
    implements ListSelectionListener
{
    /**
     * Holds only the filter names as Strings, so every handler recovers the BasicFilter by
     * comparing names against a filter vector.
     */
    private JList           ruleList;
    private JTextArea       descriptionTextArea; // for description about
                                                 // every filter rule
    private JButton         addBt;
    private JButton         modifyBt;
    private JButton         deleteBt;

    /**
     * Filled in initComponents; it stays null until build has run.
     */
    ClientAlarmAPI          alarmapi = null;
    /**
     * A Vector of BasicFilter taken from the last getAllFilter call, in the same order as the list
     * entries; valueChanged searches it, while Modify and Delete fetch a fresh vector instead.
     */
    private Vector          allFilter;

    /**
     * The parent is copied to a final local so the anonymous Delete listener can use it as the
     * owner of its confirmation dialog.
     */
    private void initComponents(Component parentComp)
    {
        final Component parent = parentComp;

        String[] ruleNames = {"Alarm Suppress Rule 1", "Alarm Suppress Rule 2", "Alarm Suppress Rule 3",
                "Alarm Suppress Rule 4"};
        ruleList = new JList();
        // Single selection means getSelectedValue names at most one rule, which is what all three
        // handlers rely on.
        ruleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ruleList.addListSelectionListener(this);

        alarmapi = FMClientUtil.getAlarmAPI();
        allFilter = alarmapi.getAllFilter();
        // Index i of the array takes the name of filter i, so list position matches the position
        // in allFilter.
        String[] strArray = new String[allFilter.size()];
        for (int i = 0; i < allFilter.size(); i++)
        {
            strArray[i] = ((BasicFilter) allFilter.get(i)).getName();
        }

        ruleList.setListData(strArray);
        descriptionTextArea = new JTextArea();
        descriptionTextArea.setEditable(false);

        addBt = new JButton(getString("SuppressAdd"));
        addBt.setMnemonic('A');
        addBt.setPreferredSize(new Dimension(80, 24));
        addBt.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // getParent climbs from the Add button to the first enclosing Dialog or Frame, and
                // the cast requires that to be a JDialog; once the constructor returns, the list
                // is reloaded.
                new SuppressRulesAddDialog((JDialog) SuppressRulesPanel.this.getParent());

                // add data in ruleList;
                refreshFilterList();
            }
        });

        modifyBt = new JButton(getString("SuppressModify"));
        modifyBt.setMnemonic('M');
        modifyBt.setPreferredSize(new Dimension(80, 24));
        // Modify and Delete start disabled and are enabled only by valueChanged, so a first click
        // normally already has a selection.
        modifyBt.setEnabled(false);
        modifyBt.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {

                // Null when nothing is selected, but it is only used inside the branch that checks
                // the index.
                String selectedFilter = (String) ruleList.getSelectedValue();
                if (ruleList.getSelectedIndex() != -1)
                { // some rule was
                    // selected
                    Vector fltr = alarmapi.getAllFilter();

                    // The loop does not stop at the first hit, so with duplicate names the last
                    // match is used; when no name matches, null is passed to the dialog.
                    BasicFilter aFilter = null;
                    for (int i = 0; i < fltr.size(); i++)
                    {
                        if (selectedFilter.equals(((BasicFilter) fltr.get(i)).getName()))
                        {

                            aFilter = (BasicFilter) fltr.get(i);
                        }
                    }
                    new SuppressRulesModifyDialog((JDialog) SuppressRulesPanel.this.getParent(), aFilter);

                }
                else
                {
                    // Reached only if no rule is selected, for example when the button was enabled
                    // and the selection later cleared; the list is refreshed in either case.
                    JOptionPane
                            .showMessageDialog((JDialog) SuppressRulesPanel.this.getParent(),
                                    "Please Select a Suppress Rule Before Modifying...", "Error",
                                    JOptionPane.ERROR_MESSAGE);
                }

                // add data in ruleList;
                refreshFilterList();
            }
        });

        deleteBt = new JButton(getString("SuppressDelete"));
        deleteBt.setMnemonic('D');
        deleteBt.setPreferredSize(new Dimension(80, 24));
        deleteBt.setEnabled(false);
        deleteBt.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                String selectedFilter = (String) ruleList.getSelectedValue();

                // YES_NO_OPTION gives YES_OPTION or NO_OPTION, and closing the window returns
                // CLOSED_OPTION, so only an explicit Yes continues.
                int n = JOptionPane.showConfirmDialog(parent, getString("deleteRuleConfirm"),
                        getString("SuppressDelete"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                // No, or closing the dialog with -1, deletes nothing.
                if (n == JOptionPane.YES_OPTION)
                {// YES

                    // The selection is checked after the confirmation, so an empty selection still
                    // shows the question first and then the error.
                    if (ruleList.getSelectedIndex() != -1)
                    { // some rule was selected
                        // Fetched fresh from the API rather than read from allFilter, so the match
                        // is made against the current set of filters.
                        Vector fltr = alarmapi.getAllFilter();

                        BasicFilter aFilter = null;
                        for (int i = 0; i < fltr.size(); i++)
                        {
                            if (selectedFilter.equals(((BasicFilter) fltr.get(i)).getName()))
                            {

                                aFilter = (BasicFilter) fltr.get(i);
                            }
                        }

                        // Determine Filter Type
                        String filterType = "";
                        String LogMessage = "";
                        // These defaults are kept for any type code other than 1, 2 or 3: the
                        // entry is logged as a discard delete and the message key stays empty.
                        String constType = FMConstant.OP_ALARMFILTER_DIS_DELETE;
                        // Type 1 is discard, 2 is suppress and 3 is aging; for example, type 2
                        // calls removeSuppressFilter, logs with key SuppressRuleDeleted and uses
                        // OP_ALARMFILTER_SUP_DELETE.
                        if (aFilter.getFilterType() == 1)
                        {
                            alarmapi.removeDiscardFilter(selectedFilter);
                            filterType = "discard";
                            LogMessage = "DiscardRuleDeleted";
                            constType = FMConstant.OP_ALARMFILTER_DIS_DELETE;
                        }
                        else if (aFilter.getFilterType() == 2)
                        {
                            alarmapi.removeSuppressFilter(selectedFilter);
                            filterType = "suppress";
                            LogMessage = "SuppressRuleDeleted";
                            constType = FMConstant.OP_ALARMFILTER_SUP_DELETE;
                        }
                        else if (aFilter.getFilterType() == 3)
                        {
                            alarmapi.removeAgingFilter(selectedFilter);
                            filterType = "age";
                            LogMessage = "AgingRuleDeleted";
                            constType = FMConstant.OP_ALARMFILTER_AGE_DELETE;
                        }
                        else
                        {
                            // Any other type code is removed through the suppress call.
                            alarmapi.removeSuppressFilter(selectedFilter);
                        }

                        // The log write is wrapped so that a failure only prints a line to
                        // standard output; the filter is already removed and the refresh below
                        // still runs.
                        try
                        {
                            // The message key is replaced by its localized text before it is
                            // logged.
                            LogMessage = getString(LogMessage);
                            FMClientUtil.getFaultAPI().writeOperationLog(FMClientUtil.getUserName(),
                                    FMClientUtil.getClientAddress(),
                                    constType,
                                    selectedFilter, LogMessage);
                        }
                        catch (Exception ex)
                        {
                            System.out
                                    .println("Exception while writing into operation log for \"remove  filter\" function");
                        }

                        // add data in ruleList;
                        refreshFilterList();
                        // The list is reloaded before this message, so the deleted rule has
                        // already disappeared from the UI.
                        System.out.println("Suppress rule is deleted.");

                    }
                    else
                    {
                        JOptionPane.showMessageDialog((JDialog) SuppressRulesPanel.this.getParent(),
                                "Please Select a Suppress Rule Before Deleting...", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }

            }
        });

    }

    /**
     * Runs on every selection event, including intermediate ones, and enables both buttons even
     * when the event leaves nothing selected.
     */
    public void valueChanged(ListSelectionEvent e)
    { // Something has been selected

        modifyBt.setEnabled(true);
        deleteBt.setEnabled(true);

        // Cleared first so that the area only ever describes the rule selected now.
        descriptionTextArea.setText("");
        String selectedFilter = (String) ruleList.getSelectedValue();

        if (ruleList.getSelectedIndex() != -1)
        { // some rule was
            // selected

            // show rules info...
            Vector fltr = allFilter;

            BasicFilter aFilter = null;

            // Every filter whose name matches appends its own block, so duplicate names produce
            // repeated descriptions.
            for (int i = 0; i < fltr.size(); i++)
            {
                if (selectedFilter.equals(((BasicFilter) fltr.get(i)).getName()))
                {
                    aFilter = (BasicFilter) fltr.get(i);

                    // Get Crit String and Conver into readable string.
                    Properties filterProp = aFilter.getProperties();

                    // The raw properties go through the MO API conversion before any key is read;
                    // the result is also printed to standard output.
                    filterProp = FMClientUtil.getMoAPI().changeBackFilterRuleCritProp(filterProp);
                    System.out.println("#### filterProp " + filterProp);
                    descriptionTextArea.append(getString("Rule_Name") + " : " + aFilter.getName() + "\n");

                    // A missing key means the rule does not restrict that field, so the localized
                    // "All" is shown instead.
                    String sPC = filterProp.getProperty("probableCause");
                    if (sPC == null)
                    {
                        sPC = getString("All");
                    }
                    else
                    {
                        sPC = FMClientUtil.getNativeString(sPC);
                    }
                    descriptionTextArea.append(getString("ProbableCause") + " : " + sPC + "\n");

                    String sSR = filterProp.getProperty("specialReason");
                    if (sSR == null)
                    {
                        sSR = getString("All");
                    }
                    else
                    {
                        // Multiple values are stored with "^;" between them and shown with commas
                        // instead, so "a^;b" becomes "a,b"; the caret is escaped because
                        // replaceAll takes a regex.
                        if (sSR.indexOf("^;") >= 0)
                        {
                            sSR = sSR.replaceAll("\\^;", ",");
                        }
                        sSR = FMClientUtil.getNativeString(sSR);
                    }
                    descriptionTextArea.append(getString("SpecificReason") + " : " + sSR + "\n");

                    String entityType = filterProp.getProperty("entityType");
                    if (entityType == null)
                    {
                        entityType = getString("All");
                    }
                    else
                    {
                        entityType = FMClientUtil.getNativeString(entityType);
                    }
                    descriptionTextArea.append(getString("entityType") + " : " + entityType + "\n");

                    // add neType Info. and NE info.
                    String neId = null;
                    int selectedType = 2;
                    String neGrpTitle = null;
                    String neTitle = null;
                    String neGrpDispName = null;
                    String neDispName = null;

                    // The presence of neTypeLable decides the mode: with it, only the NE type line
                    // can appear; without it, the NE and NE-group display names and their titles
                    // are loaded instead.
                    String neTypDispName = filterProp.getProperty("neTypeLable");
                    String neTypeTitle = getString("neType");
                    if (neTypDispName == null)
                    {
                        neDispName = filterProp.getProperty("source_displayName");
                        neGrpDispName = filterProp.getProperty("neGroup_displayName");
                        neTitle = getString("neId");
                        neGrpTitle = getString("byNEGroup");
                        selectedType = 1;
                    }

                    // if neTypDispName, neDispName and neGrpDispName are all null,
                    // then all neTypes and NE are selected.
                    if (neTypDispName == null && neDispName == null && neGrpDispName == null)
                    {
                        // All three display names are null only when the rule names no NE type, NE
                        // or group, so a single "All" line stands for the whole target selection.
                        descriptionTextArea.append(getString("NETypSel") + " : " + getString("All") + "\n");
                    }

                    if (neTypDispName != null)
                    {

                        String neType = filterProp.getProperty("neType");
                        if (neType != null)
                        {
                            // A leading "!" on the raw neType value marks an exclusion, and each
                            // comma-separated display name then gets its own "!", so "A,B" is
                            // shown as "!A,!B".
                            if (neType.startsWith("!"))
                            {

                                StringTokenizer strTknzr = new StringTokenizer(neTypDispName, ",");
                                String excludeneType = "";
                                while (strTknzr.hasMoreTokens())
                                {
                                    excludeneType += "!" + strTknzr.nextToken();
                                    if (strTknzr.hasMoreTokens())
                                    {
                                        excludeneType += ",";
                                    }
                                }
                                descriptionTextArea.append(neTypeTitle + " : " + excludeneType + "\n");
                            }
                            else
                            {
                                // Without the "!" prefix the display names are shown as stored;
                                // when the raw neType key is missing, no line is written at all.
                                descriptionTextArea.append(neTypeTitle + " : " + neTypDispName + "\n");

                            }
                        }
                    }

                    if (neDispName != null)
                    {
                        // Same rule as for NE types: the raw source value decides exclusion, and
                        // the display names are what is printed.
                        String neNames = filterProp.getProperty("source");
                        if (neNames != null)
                        {
                            if (neNames.startsWith("!"))
                            {

                                // For example, a source starting with "!" and display names
                                // "N1,N2" give "!N1,!N2".
                                StringTokenizer strTknzr = new StringTokenizer(neDispName, ",");
                                String excludeNE = "";
                                while (strTknzr.hasMoreTokens())
                                {
                                    excludeNE += "!" + strTknzr.nextToken();
                                    if (strTknzr.hasMoreTokens())
                                    {
                                        excludeNE += ",";
                                    }
                                }
                                descriptionTextArea.append(neTitle + " : " + excludeNE + "\n");
                            }
                            else
                            {
                                descriptionTextArea.append(neTitle + " : " + neDispName + "\n");
                            }
                        }
                    }

                    if (neGrpDispName != null)
                    {
                        // Groups follow the same rule, using the raw neGroup value and
                        // neGroup_displayName.
                        String neGrp = filterProp.getProperty("neGroup");
                        if (neGrp != null)
                        {
                            if (neGrp.startsWith("!"))
                            {
                                StringTokenizer strTknzr = new StringTokenizer(neGrpDispName, ",");
                                String excludeNEGrp = "";
                                while (strTknzr.hasMoreTokens())
                                {
                                    excludeNEGrp += "!" + strTknzr.nextToken();
                                    if (strTknzr.hasMoreTokens())
                                    {
                                        excludeNEGrp += ",";
                                    }
                                }
                                descriptionTextArea.append(neGrpTitle + " : " + excludeNEGrp + "\n");
                            }
                            else
                            {
                                descriptionTextArea.append(neGrpTitle + " : " + neGrpDispName + "\n");
                            }

                        }

                    }

                    // add severity info.
                    String severity = filterProp.getProperty("severity");
                    if (severity != null)
                    {
                        // Severity is a comma list of integer codes, each optionally prefixed with
                        // "!"; each code is mapped to a severity name and then localized, so
                        // "!3,5" gives "!" plus the name for 3, a comma, then the name for 5.
                        StringTokenizer strTknr = new StringTokenizer(severity, ",");
                        String newSevString = "";
                        while (strTknr.hasMoreTokens())
                        {
                            String sevToken = strTknr.nextToken();
                            if (sevToken.startsWith("!"))
                            {
                                // Keeps the text after the first "!", so "!3" becomes "3"; a token
                                // that is not an integer makes parseInt throw
                                // NumberFormatException out of this handler.
                                sevToken = sevToken.substring(sevToken.indexOf('!') + 1);
                                newSevString += "!"
                                        + FMClientUtil.getString(FMClientUtil.getSeverityName(Integer
                                                .parseInt(sevToken)));
                            }
                            else
                            {
                                newSevString += FMClientUtil.getString(FMClientUtil.getSeverityName(Integer
                                        .parseInt(sevToken)));
                            }
                            // A comma is added only between tokens, never after the last one.
                            if (strTknr.hasMoreTokens())
                            {
                                newSevString += ",";
                            }

                        }
                        severity = newSevString;
                    }

                    // Still null only when the severity key was absent, because the branch above
                    // always assigns a string.
                    if (severity == null)
                    {
                        severity = getString("All");
                    }

                    descriptionTextArea.append(getString("severity") + " : " + severity + "\n");
                    // Filter type: Discard, Suppress or Age Filter
                    if (aFilter.getFilterType() == 1)
                    {
                        // Type codes other than 1, 2 and 3 get no filter-type line.
                        descriptionTextArea.append(getString("FilterType") + " : " + getString("discard") + "\n");
                    }
                    else if (aFilter.getFilterType() == 2)
                    {
                        descriptionTextArea.append(getString("FilterType") + " : " + getString("suppress") + "\n");
                    }
                    else if (aFilter.getFilterType() == 3)
                    {
                        descriptionTextArea.append(getString("FilterType") + " : " + getString("age") + "\n");
                    }

                }
            }

        }

    }

    /**
     * Replaces both the cached allFilter and the list contents, so valueChanged then searches the
     * same filters that are on screen.
     */
    private void refreshFilterList()
    {
        // add data in ruleList;

        allFilter = alarmapi.getAllFilter();
        String[] strArray = new String[allFilter.size()];
        for (int i = 0; i < allFilter.size(); i++)
        {
            strArray[i] = ((BasicFilter) allFilter.get(i)).getName();
        }
        // setListData installs a new model, and JList clears the selection when its model changes,
        // which can fire valueChanged and enable the buttons.
        ruleList.setListData(strArray);
        // Disabling after setListData is what leaves Modify and Delete off until the user picks a
        // rule from the new list.
        modifyBt.setEnabled(false);
        deleteBt.setEnabled(false);

    }

    /**
     * Walks up the component tree from the Add button to the nearest Dialog or Frame; it only
     * works after build and once the panel is inside a window.
     */
    Container getParent()
    {
        // The panel itself is not a Component, so the Add button serves as the starting point into
        // the tree.
        Container c = addBt.getParent();
        while (!(c instanceof Dialog || c instanceof Frame))
        {
            c = c.getParent();
        }
        return c;
    }

    /**
     * Must be called before the panel is used, because it creates every component that the
     * listeners and refreshFilterList touch.
     */
    public JComponent build(Component parentComp)
    {
        initComponents(parentComp);

        JScrollPane jsp = new JScrollPane(descriptionTextArea);
        // Fixes the description area's preferred height at 100 pixels, so the rule list takes the
        // remaining height in the dialog.
        jsp.setPreferredSize(new Dimension(500, 100));

        JPanel descPan = new JPanel(new BorderLayout());
        descPan.add(new JLabel(getString("DescriptionofSelectedRules")), BorderLayout.NORTH);
        descPan.add(jsp, BorderLayout.CENTER);

        JPanel rulePan = new JPanel(new BorderLayout());
        rulePan.add(new JLabel(getString("Rules")), BorderLayout.NORTH);

        JPanel btnPan = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        btnPan.setLayout(gridbag);
        // One constraints object is reused for all three buttons: setConstraints stores a copy, so
        // the later gridy changes do not move buttons already placed.
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.5;
        c.weighty = 0.5;
        c.gridy = 0;

        // All buttons share column 0 and take rows 0, 1 and 2, giving a vertical stack with a
        // 5-pixel gap to the left and below each one.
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
        // Placing the button column in NORTH of a BorderLayout keeps the buttons at the top
        // instead of stretching them over the list's height.
        JPanel btnConPan = new JPanel(new BorderLayout());
        btnConPan.add(btnPan, BorderLayout.NORTH);

        JPanel listPan = new JPanel(new BorderLayout());
        listPan.add(btnConPan, BorderLayout.EAST);
        // The list is in CENTER so it takes all the width that the button column on the east side
        // leaves free.
        listPan.add(new JScrollPane(ruleList), BorderLayout.CENTER);

        rulePan.add(listPan, BorderLayout.CENTER);
        JPanel contentPan = new JPanel(new BorderLayout());
        contentPan.add(rulePan, BorderLayout.CENTER);
        // The rule area fills the center and the description sits below it at its preferred
        // height.
        contentPan.add(descPan, BorderLayout.SOUTH);

        rulePan.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));
        descPan.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));

        // An empty outer margin wraps a titled border around the whole content.
        contentPan.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5),
                BorderFactory.createTitledBorder(getString("AlarmSuppressRulesSettings"))));

        // Ties the help topic "fm_alarm_suppress" to this content panel and the given parent
        // component.
        Actions.registerHelp("fm_alarm_suppress", contentPan, parentComp);

        return contentPan;
    }

    private void preselectLookAndTheme()
    {
        LookAndFeel defaultLaf = UIManager.getLookAndFeel();
        ListModel model = ruleList.getModel();
        int size = model.getSize();
        for (int i = 0; i < size; i++)
        {
            LookAndFeel laf = (LookAndFeel) model.getElementAt(i);
            if (laf.getClass().equals(defaultLaf.getClass()))
            {
                ruleList.setSelectedIndex(i);
                break;
            }
        }
    }

    private ListSelectionListener createLookListener()
    {
        return new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                if (e.getValueIsAdjusting())
                {
                    return;
                }
            }
        };
    }

    private ListCellRenderer createLookRenderer()
    {
        return new DefaultListCellRenderer()
        {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus)
            {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                LookAndFeel laf = (LookAndFeel) value;
                label.setText(laf.getName());
                return label;
            }
        };
    }

    /**
     * Every label, title and log message key in this panel is resolved through this single lookup.
     */
    public String getString(String key)
    {
        return FMClientUtil.getString(key);
    }

    /**
     * Cache of all NE information, loaded on the first getNeString call and reused afterwards.
     */
    Properties neProptries = null;

    /**
     * Drops one trailing "*" before the lookup, so "NE1*" and "NE1" resolve to the same entry;
     * returns null when the name has no entry.
     */
    public String getNeString(String neName)
    {
        if (neName.endsWith("*"))
        {
            neName = neName.substring(0, neName.length() - 1);
        }

        // get all Ne information
        if (neProptries == null)
        {
            // The full NE table is fetched once; later calls use the cached Properties and do not
            // see NEs added since then.
            neProptries = FMClientUtil.getMoAPI().getAllNEInformation();
        }

        String neDispName = neProptries.getProperty(neName);

        if (neDispName == null)
        {
            return null;
        }
        else
        {
            return neDispName;
        }
    }
}
