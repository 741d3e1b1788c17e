/*
 * Shows a modal dialog that collects a named event discard rule and stores it through the alarm
 * API. The two "..." buttons open selection dialogs whose choices are kept as comma-separated
 * values in selectedList, while the read-only fields show only the first chosen name plus "..."
 * when more exist. The OK handler turns those selections into criteriaProp entries, prefixing each
 * value with "!" when the un-include option is chosen, and passes them through the topology API.
 * It then checks the name against existing rules and against the rule limit before adding the
 * filter and writing an operation log. Both the NE button and OK write criteriaProp, and
 * selectedType, set by the last NE selection, decides which key the NE values are stored under.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.inf.NETree;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.ResourceManager;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

final class EventRulesAddDialog extends JDialog
{
    //Variable to store all controls
    private JPanel contentPanel;
    private JTextField ruleNameField;
    private JTextField probableCauseField;
    private JComboBox probableCauseCombo;
    private JButton probableCauseBtn;
    private JTextField specificReasonField;
    private JComboBox specificReasonCombo;
    private JButton specificReasonBtn;
    private JTextField entityTypeField;
    private JComboBox entityTypeCombo;
    private JButton entityTypeBtn;
    private JComboBox rulesCombo;
    private JTextField NEField;
    private JComboBox NECombo;
    private JButton NEBtn;
    private JButton helpButton;
    private JButton okButton;
    private JButton cancelButton;
    ClientAlarmAPI alarmapi = null;
    String[] entityString = {"All"};
    String[] probableCauseString = {"All"};
    String[] specificReasonString = {"All"};
    /**
     * Current selections under the keys entity, NE and NEGroup, each either a comma-separated list
     * or "All"; initComponents seeds all three with "All" so the OK handler can compare them
     * without null checks.
     */
    private Properties selectedList = null;
    UFaultAPI utfaultAPI = null;
    protected String userName = null;
    protected String clientIPAddress = null;

    Topo2FMClientAPI moApi = null;
    /**
     * Entity types fetched on the first press of the entity button and reused afterwards.
     */
    Vector entityVector = null;
    /**
     * Cache filled by getNeString on its first call, mapping an NE key to its display name.
     */
    Properties neProp = null;
    /**
     * Criteria handed to the new filter; the NE button clears it and refills display-name entries,
     * and OK adds the entity, NE and group values before the topology API rewrites it.
     */
    Properties criteriaProp = null;

    /** The <code>NETree</code> selected Type, supported values at the moment are <code>source</code> and <code>neType.</code> */
    protected String selectedType = "source";

    //Constructor
    EventRulesAddDialog(java.awt.Dialog parent)
    {
        // The true flag makes the dialog modal to its parent.
        super(parent, true);

        criteriaProp = new Properties();

        alarmapi = FMClientUtil.getAlarmAPI();

        utfaultAPI = FMClientUtil.getFaultAPI();

        userName = FMClientUtil.getUserName();

        clientIPAddress = FMClientUtil.getClientAddress();

        moApi = FMClientUtil.getMoAPI();

        // Components must exist before build lays them out, since build only places the fields
        // created here.
        initComponents();

        build();

        setTitle(getString("AddingEventRules"));
        pack();
        setResizable(false);
        setLocationRelativeTo(parent);
        // Because the dialog is modal, this call blocks until the dialog is hidden, so the
        // constructor returns only after OK or Cancel closes it.
        setVisible(true);
    }

    /**
     * Lets the anonymous listeners below reach the dialog itself, since this inside them refers to
     * the listener object.
     */
    JDialog getThis()
    {
        return this;
    }

    private void initComponents()
    {
        contentPanel = new JPanel();
        setContentPane(contentPanel);

        // Every key starts at "All", which the OK handler treats as no restriction.
        selectedList = new Properties();
        selectedList.setProperty("entity", "All");
        selectedList.setProperty("NE", "All");
        selectedList.setProperty("NEGroup", "All");
        //All controls initialize here.
        ruleNameField = new JTextField();
        ruleNameField.setPreferredSize(new Dimension(250, 21));
        entityTypeField = new JTextField();
        entityTypeField.setPreferredSize(new Dimension(250, 21));
        entityTypeField.setEditable(false);
        entityTypeField.setText(getString("All"));

        entityTypeCombo = new JComboBox();
        entityTypeCombo.addItem(getString("include"));
        entityTypeCombo.addItem(getString("un-include"));
        entityTypeCombo.setPreferredSize(new Dimension(75, 21));

        entityTypeBtn = new JButton("...");
        entityTypeBtn.setPreferredSize(new Dimension(21, 21));
        entityTypeBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Fetched once; later presses reuse the cached vector without asking the alarm API
                // again.
                if (entityVector == null)
                    entityVector = alarmapi.getEventEntityType();

                entityString = (String[])entityVector.toArray(new String[entityVector.size()]);

                // The sub-dialog receives the entity choices and the current selection string.
                SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(), entityString, "entityType", selectedList.getProperty("entity"));
                int option = scd.showDialog();
                // Only OK applies the choice. Any other result leaves the previous selection
                // and the field text unchanged.
                if ( option == JOptionPane.OK_OPTION )
                {
                    // The full comma-separated selection is kept here; the field below shows only
                    // a short form of it.
                    selectedList.setProperty("entity", scd.getSelectedCriterias());

                    // Only the first choice is shown, followed by "..." when more follow; for
                    // example a selection "a,b,c" displays the text for "a" then "...", and the
                    // loop stops there.
                    String newStr = "";
                    StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                    while (strTknzr.hasMoreTokens())
                    {
                        String str = strTknzr.nextToken();
                        // All is resolved as a resource key, any other value through
                        // getNativeString.
                        if (str.equalsIgnoreCase("All"))
                            newStr += FMClientUtil.getString(str);
                        else
                        {
                            newStr += FMClientUtil.getNativeString(str);
                        }

                        if (strTknzr.hasMoreTokens())
                        {
                            newStr += "...";
                            break;
                        }
                    }
                    entityTypeField.setText(newStr);
                }
            }
        });
        NEField = new JTextField();
        NEField.setPreferredSize(new Dimension(250, 21));
        NEField.setEditable(false);

        NEField.setText(getString("All"));

        NECombo = new JComboBox();
        NECombo.addItem(getString("include"));
        NECombo.addItem(getString("un-include"));
        NECombo.setPreferredSize(new Dimension(75, 21));

        NEBtn = new JButton("...");
        NEBtn.setPreferredSize(new Dimension(21, 21));
        NEBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The tree is seeded from the current selection: in source mode with both the NE
                // list and the group list, otherwise only the NE type list under neType.
                Properties alreadySelectedProp = new Properties();
                if (selectedType.equalsIgnoreCase("source"))
                {
                    String alreadySelectedNE = selectedList.getProperty("NE");
                    if (alreadySelectedNE == null)
                        alreadySelectedNE = "";
                    String alreadySelectedNEGrp = selectedList.getProperty("NEGroup");
                    if (alreadySelectedNEGrp == null)
                        alreadySelectedNEGrp = "";
                    alreadySelectedProp.put("source", alreadySelectedNE);
                    alreadySelectedProp.put("neGroup", alreadySelectedNEGrp);
                }
                else
                    alreadySelectedProp.put("neType", selectedList.getProperty("NE"));
                NETree sct = FMClientUtil.createNETreeAPI(getThis(), "NETypSel", alreadySelectedProp, selectedType);

                int option = sct.showDialog();
                if ( option == JOptionPane.OK_OPTION )
                {
                    Properties prop = sct.getSelectedValues();
                    // A source entry means NEs were picked; with the group keys defaulting to
                    // "All" when the tree returns none.
                    String selectedValue = prop.getProperty("source");
                    String displayNamekey = "source_displayName";
                    String selectedOptions = prop.getProperty(displayNamekey);

                    String selectedGrpValue = prop.getProperty("neGroup", "All");
                    String selectGrpDispNameKey = "neGroup_displayName";
                    String selectedGrpOptions = prop.getProperty("neGroup_displayName", "All");

                    // Starts as source and switches below only if the tree returned no source
                    // entry.
                    selectedType = "source";
                    if (selectedValue == null)
                    {
                        // Without a source entry the result is read as an NE type selection, using
                        // neTypeLable as the display-name key.
                        selectedValue = prop.getProperty("neType");
                        selectedType = "neType";
                        displayNamekey = "neTypeLable";
                        selectedOptions = prop.getProperty(displayNamekey);
                    }

                    // Clearing drops display-name entries left by an earlier NE choice, so only
                    // the current selection is described.
                    criteriaProp.clear();

                    // All adds no display entry; any other value stores its display names under
                    // the source or neType display key.
                    if (selectedValue.equalsIgnoreCase("All"))
                    {
                        if (criteriaProp.containsKey(displayNamekey))
                            criteriaProp.remove(displayNamekey);
                    }
                    else
                    {
                        criteriaProp.put(displayNamekey, selectedOptions);
                    }

                    // The group display names are stored the same way, under neGroup_displayName.
                    if (selectedGrpValue != null)
                    {
                        if (selectedGrpValue.equalsIgnoreCase("All"))
                        {
                            if (criteriaProp.containsKey(selectGrpDispNameKey))
                                criteriaProp.remove(selectGrpDispNameKey);
                        }
                        else
                        {
                            criteriaProp.put(selectGrpDispNameKey, selectedGrpOptions);
                        }
                    }

                    System.out.println("prop : " + prop);

                    // The raw selection, not the display text, is what the OK handler later turns
                    // into criteria.
                    selectedList.setProperty("NE", selectedValue);

                    // In source mode the group display names join the NE names for the field text,
                    // so NE names "N1" with groups "G1" give "N1,G1", and all NEs with "G1" give
                    // just "G1"; in neType mode the group resets to All.
                    if (selectedType.equals("source"))
                    {
                        selectedList.setProperty("NEGroup", selectedGrpValue);
                        if (selectedGrpOptions.equalsIgnoreCase("All"))
                        {
                            //do nothing...
                        }
                        else
                        {
                            if (!selectedOptions.equalsIgnoreCase("All"))
                                selectedOptions = selectedOptions + "," + selectedGrpOptions;
                            else
                                selectedOptions = selectedGrpOptions;
                        }
                    }
                    else if (selectedType.equals("neType"))
                        selectedList.setProperty("NEGroup", "All");

                    // As with entities, only the first name is shown, followed by "..." when more
                    // remain.
                    StringTokenizer strTknzr = new StringTokenizer(selectedOptions, ",");

                    if (!selectedOptions.equalsIgnoreCase("All"))
                    {
                        String newStr = "";
                        while (strTknzr.hasMoreTokens())
                        {
                            newStr += strTknzr.nextToken();
                            if (strTknzr.hasMoreTokens())
                            {
                                newStr += "...";
                                break;
                            }
                        }
                        NEField.setText(newStr);
                        System.out.println("---> newStr : " + newStr);
                    }
                    else
                        NEField.setText(getString("All"));
                }
            }
        });

        rulesCombo = new JComboBox();
        rulesCombo.addItem(getString("discard"));
        rulesCombo.setPreferredSize(new Dimension(75, 21));

        //All buttons initialze here.
        helpButton = new JButton(getString("Help"));
        helpButton.setPreferredSize(new Dimension(80, 24));

        cancelButton = new JButton(getString("Cancel"));
        cancelButton.setMnemonic('C');
        cancelButton.setPreferredSize(new Dimension(80, 24));
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                getThis().setVisible(false);
                getThis().dispose();
            }
        });

        //OK button initialization
        okButton = new JButton(getString("OK"));
        okButton.setMnemonic('O');
        okButton.setPreferredSize(new Dimension(80, 24));
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Index 0 is include and any other index is un-include; un-include needs a
                // concrete list, so excluding All is rejected before anything is saved.
                String entityName = selectedList.getProperty("entity");
                if (entityTypeCombo.getSelectedIndex() == 0)
                {
                    // In include mode All means no entity restriction, so any earlier entityType
                    // entry is removed.
                    if (!entityName.equalsIgnoreCase("All"))
                        criteriaProp.put("entityType", entityName);
                    else
                        criteriaProp.remove("entityType");
                }
                else
                {
                    if (entityName.equalsIgnoreCase("All"))
                    {
                        JOptionPane.showMessageDialog(getThis(), getString("entityType") + " : " + getString("inCorrectExcludeAll"));
                        return;
                    }
                    // Each token gets a ! prefix, so "x,y" becomes "!x,!y".
                    StringTokenizer newStrTknzr = new StringTokenizer(entityName, ",");
                    entityName = "";
                    while (newStrTknzr.hasMoreElements())
                    {
                        entityName += ("!" + (String)newStrTknzr.nextElement());
                        if (newStrTknzr.hasMoreElements())
                            entityName += ",";
                    }

                    criteriaProp.put("entityType", entityName);
                }

                // NE values are stored under selectedType, so the key is either source or neType
                // depending on the last NE selection.
                String neType = selectedList.getProperty("NE");
                String neGrpValue = selectedList.getProperty("NEGroup");

                if (NECombo.getSelectedIndex() == 0)
                {
                    System.out.println("neType " + neType);

                    if (!neType.equalsIgnoreCase("All"))
                        criteriaProp.put(selectedType, neType);
                    if (!neGrpValue.equalsIgnoreCase("All"))
                        criteriaProp.put("neGroup", neGrpValue);
                }
                else
                {
                    // The NE list and the group list are negated separately, each token prefixed
                    // with ! as for entities.
                    if (!neType.equalsIgnoreCase("All"))
                    {
                        StringTokenizer newStrTknzr = new StringTokenizer(neType, ",");
                        neType = "";
                        while (newStrTknzr.hasMoreElements())
                        {
                            neType += ("!" + (String)newStrTknzr.nextElement());
                            if (newStrTknzr.hasMoreElements())
                                neType += ",";
                        }

                        criteriaProp.put(selectedType, neType);
                    }
                    if (!neGrpValue.equalsIgnoreCase("All"))
                    {
                        StringTokenizer newStrTknzr = new StringTokenizer(neGrpValue, ",");
                        neGrpValue = "";
                        while (newStrTknzr.hasMoreElements())
                        {
                            neGrpValue += ("!" + (String)newStrTknzr.nextElement());
                            if (newStrTknzr.hasMoreElements())
                                neGrpValue += ",";
                        }

                        criteriaProp.put("neGroup", neGrpValue);
                    }
                    // Values still equal All here only when they were never negated, so un-include
                    // with both lists at All is refused.
                    if (neType.equalsIgnoreCase("All") && neGrpValue.equalsIgnoreCase("All"))
                    {
                        JOptionPane.showMessageDialog(getThis(), getString("NETypSel") + " : " + getString("inCorrectExcludeAll"));
                        return;
                    }
                }

                BasicFilter alrmFilter = new BasicFilter();
                // The rule name is trimmed before it becomes the filter name.
                alrmFilter.setName(ruleNameField.getText().trim());

                // The topology API returns the criteria to store, and its result replaces
                // criteriaProp, so a later OK press starts from that object.
                criteriaProp = moApi.changeFilterRuleCritProp(criteriaProp);

                alrmFilter.setProperties(criteriaProp);
                System.out.println("criteriaProp : " + criteriaProp);

                //from alarmapi to get total number of alarm filters

                Vector allFilter = alarmapi.getAllEventDiscardFilter();

                //this is maximum number of alarm filter
                int maxAlarmFilter = 64;

                // The server parameter overrides the default limit of 64; a missing or non-numeric
                // value, or any other exception, keeps 64.
                try
                {

                    maxAlarmFilter = Integer.parseInt(alarmapi.getParameter("MAX_EVENT_FILTER_RULE"));
                    System.out.println();
                }
                catch (Exception ex)
                {
                    maxAlarmFilter = 64;
                }

                // Names are compared trimmed and ignoring case, so "Rule1 " clashes with an
                // existing "rule1" and the dialog stays open with focus on the name field.
                int allFilterSize=allFilter.size();
                for (int i=0; i<allFilterSize; i++) // check if this filter have been added before
                {
                    if(ruleNameField.getText().trim().equalsIgnoreCase(((BasicFilter) allFilter.get(i)).getName()))
                    {

                        JOptionPane.showMessageDialog(getThis(), getString("thisRuleExists"));
                        ruleNameField.requestFocus();
                        return;
                    }
                }

                // rulesCombo holds only the discard item, so index 0 is its one choice.
                if(rulesCombo.getSelectedIndex()==0) //discard option is selected
                {
                    alrmFilter.setFilterType(BasicFilter.TYPE_EVENT_DISCARD);
                    String ruleName;
                    ruleName = ruleNameField.getText().trim();
                    //Check total number of filters....if it is smaller than the value,
                    //then are allowed to add more....
                    if(ruleName == null || ruleName.equals(""))
                    {
                        // A blank name shows a message and leaves the dialog open for correction.
                        JOptionPane.showMessageDialog(getThis(), getString("PleasediscardruleName"));
                        ruleNameField.requestFocus();

                    }
                    else
                    {
                        // With the default limit of 64, a list of 63 rules still accepts one more,
                        // while 64 shows the limit message and closes the dialog without adding.
                        if(allFilter.size() < maxAlarmFilter) //this means allowed to add one more
                        {
                            //Add this new Filter into Filter set..
                            alarmapi.addEventDiscardFilter(alrmFilter);
                            // A failure to write the operation log is only printed; the rule stays
                            // added and the dialog still closes.
                            try
                            {
                                utfaultAPI.writeOperationLog(userName, clientIPAddress, FMConstant.OP_EVENTFILTER_ADD, ruleNameField.getText(), getString("DiscardRuleAdded"));
                            }
                            catch (Exception ex)
                            {

                                System.out.println("Exception while writing into operation log for \"add discard filter\" function");
                            }

                            getThis().setVisible(false);
                            getThis().dispose();

                        }
                        else //not allowed to add
                        {
                            JOptionPane.showMessageDialog(getThis(), getString("TotalEventFilterExeeds"));
                            getThis().setVisible(false);
                            getThis().dispose();

                        }
                    }
                }

                System.out.println("Event rule is added.");
            }

        });
    }

    /**
     * Maps each selected display name to a letter code given by the
     * position of the matching item in originalItems, starting at 'a'.
     */
    private String getMultiSelectedList(String[] originalItems, String selectedItems)
    {
        // Each token is matched against every item's translated text, and each match appends that
        // item's letter; with items translating to X, Y, Z the selection "Z,X" gives "c,a". A
        // token with no match adds no letter but still gets its comma.
        StringTokenizer selItem = new StringTokenizer(selectedItems, ",");
        char ch = 'a';
        String newString = "";

        while (selItem.hasMoreElements())
        {
            String tempString = (String) selItem.nextElement();
            // The letter restarts at 'a' for every token, so it always reflects the item's
            // position in originalItems.
            char tempCh = ch;
            for (int i = 0; i < originalItems.length; i++)
            {
                if (tempString.equalsIgnoreCase(getString(originalItems[i])))
                {
                    newString += tempCh;
                }
                tempCh++;
            }
            if (selItem.hasMoreElements())
            {
                newString += ",";
            }
        } //while end
        return newString;
    }

    /**
     * Resolves a resource key to display text through FMClientUtil, used for the labels and
     * messages of this dialog.
     */
    public String getString(String key)
    {
        return FMClientUtil.getString(key);
    }

    /**
     * The main pane fills the center and the button bar sits along the bottom.
     */
    private void build()
    {
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(buildMainPane(), BorderLayout.CENTER);
        contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);
    }

    /**
     * Builds a header panel with a fixed title, tip text, the about-dialog icon and a width of 80.
     */
    private Component buildHeader()
    {
        return new HeaderPanel(
            "Alarm Setting", // Title
            "Seting Rules of Alarm.\n" + "Each tab provides a context-sensitive help button.", // Tip String
            ResourceManager.getIcon("aboutDialog.icon"), // OPTIONAL icon
            80 // width
            );
    }

    private Component buildMainPane()
    {

        JPanel namePane = new JPanel();
        // One GridBagLayout and one constraints object serve both panels; setConstraints stores a
        // copy per component, so later changes to gbc do not alter components already placed.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        namePane.setLayout(gridbag);
        namePane.setBorder(BorderFactory.createTitledBorder(getString("RuleName")));

        gbc.fill = gbc.HORIZONTAL;
        gbc.anchor = gbc.NORTH;
        gbc.insets = new Insets(2, 5, 5, 5); //Sets padding outside Button's object.
        //Add first row elements.
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        //Add RuleName label in first field.
        JLabel ruleLabel = new JLabel(getString("RuleName") + ":");
        // Label weight 1 and field weight 2 share extra width one to two; weightx stays 2 for the
        // criteria rows because it is not reset there.
        gbc.weightx = 1;
        gridbag.setConstraints(ruleLabel, gbc);
        namePane.add(ruleLabel);
        gbc.gridx++;
        //Add ruleName Field In second Field.
        gbc.weightx = 2;
        gridbag.setConstraints(ruleNameField, gbc);
        namePane.add(ruleNameField);

        JPanel criteriaPanel = new JPanel();
        criteriaPanel.setLayout(gridbag);
        //Add first row elements.
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridx = 0;

        JLabel entityType = new JLabel(getString("IfEntityType"));
        gridbag.setConstraints(entityType, gbc);
        criteriaPanel.add(entityType);
        gbc.gridx++;

        gridbag.setConstraints(entityTypeCombo, gbc);
        criteriaPanel.add(entityTypeCombo);

        gbc.gridx++;
        gridbag.setConstraints(entityTypeField, gbc);
        criteriaPanel.add(entityTypeField);

        gbc.gridx++;
        gridbag.setConstraints(entityTypeBtn, gbc);

        criteriaPanel.add(entityTypeBtn);

        //Add second row elements.
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.gridx = 0;

        JLabel neType = new JLabel(getString("NETypSel") + ":");
        gridbag.setConstraints(neType, gbc);
        criteriaPanel.add(neType);
        gbc.gridx++;

        gridbag.setConstraints(NECombo, gbc);
        criteriaPanel.add(NECombo);

        gbc.gridx++;
        gridbag.setConstraints(NEField, gbc);
        criteriaPanel.add(NEField);

        gbc.gridx++;
        gridbag.setConstraints(NEBtn, gbc);
        criteriaPanel.add(NEBtn);

        //Add third row elements.
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.gridx = 0;

        JLabel ruleType = new JLabel(getString("Then"));
        gridbag.setConstraints(ruleType, gbc);
        criteriaPanel.add(ruleType);

        gbc.gridx++;
        gridbag.setConstraints(rulesCombo, gbc);
        criteriaPanel.add(rulesCombo);

        criteriaPanel.setBorder(BorderFactory.createTitledBorder(getString("SetCriteria")));

        //Add two panel in one panel.
        JPanel mainPan = new JPanel(new BorderLayout());
        mainPan.add(namePane, BorderLayout.NORTH);
        mainPan.add(criteriaPanel, BorderLayout.CENTER);
        mainPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        return mainPan;
    }

    private JComponent buildButtonBar()
    {
        // OK and Cancel are right-aligned, OK first.
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(okButton);
        btnPanel.add(cancelButton);
        return btnPanel;
    }

    /**
     * Loads NE information on first use, drops one trailing *, and returns the display name for
     * that key, or the stripped key itself when none is known; for example "ne1*" is looked up as
     * "ne1".
     */
    public String getNeString(String str)
    {
        if (neProp == null)
            neProp = moApi.getAllNEInformation();

        if (str.endsWith("*"))
            str = str.substring(0, str.length() - 1);
        String neDispName = neProp.getProperty(str);

        if (neDispName == null)
            return str;
        else
            return neDispName;
    }
}
