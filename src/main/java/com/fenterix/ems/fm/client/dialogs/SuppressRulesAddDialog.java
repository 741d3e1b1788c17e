/*
 * Builds a modal Swing dialog in which an operator composes an alarm filter rule from entity type,
 * probable cause, specific reason, network element and severity criteria, then stores it through
 * the alarm API. Each criterion's "..." button opens a picker, writes the raw comma-separated
 * choice into selectedList under a fixed key, and shows a short summary in a read-only field. The
 * OK button merges selectedList with each include/exclude combo into criteriaProp, prefixing
 * excluded items with "!", checks the rule name and the rule count, and adds the filter.
 * Components are created in initComponents before build lays them out, and the Frame constructor
 * runs both before initValue prefills the fields from the given alarms.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.alarmdb.Alarm;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class SuppressRulesAddDialog extends JDialog {

    private JPanel contentPanel;

    /**
     * Only ruleNameField is editable; the other four fields are set read-only in initComponents
     * and show localized or native display text, while the raw values the rule is built from are
     * kept in selectedList.
     */
    private JTextField ruleNameField, probableCauseField, specificReasonField, entityTypeField;

    /**
     * Each combo gets "include" at index 0 and "un-include" at index 1; the OK handler treats
     * index 0 as include and any other index as exclude for that criterion.
     */
    private JComboBox probableCauseCombo, specificReasonCombo, entityTypeCombo;

    private JButton probableCauseBtn, specificReasonBtn, entityTypeBtn;

    /**
     * Filled in initComponents with a single discard entry; its selected index chooses the filter
     * type and the add call in the OK handler.
     */
    private JComboBox rulesCombo;

    private JTextField NEField;

    private JComboBox NECombo;

    private JButton NEBtn;

    private JButton helpButton, okButton, cancelButton;

    ClientAlarmAPI alarmapi = null;

    /**
     * Option arrays handed to the pickers; the three that start as a lone "All" are rebuilt from
     * the cached server vectors each time their button is pressed.
     */
    String[] entityString = { "All" }, probableCauseString = { "All" }, specificReasonString = { "All" };

    /**
     * Raw selections keyed "entity", "pc", "sr", "NE", "NEGroup" and "severity", each a
     * comma-separated list or "All"; the picker handlers write it and the OK handler reads it to
     * build the criteria.
     */
    private Properties selectedList = null;

    UFaultAPI utfaultAPI = null;

    protected String userName = null;

    protected String clientIPAddress = null;

    Topo2FMClientAPI moApi = null;

    /**
     * Option lists fetched from alarmapi on the first press of the matching button and reused on
     * later presses, so the server is asked at most once per list while the dialog lives.
     */
    Vector probableCauseVector = null, specificReasonVector = null, entityVector = null, neVect = null;

    /**
     * NE key to display-name map, loaded lazily by getNeString on its first call.
     */
    Properties neProp = null;

    private JTextField severityField;

    private JComboBox severityCombo;

    private JButton severityBtn;

    /**
     * The array index is the severity code written into the criteria, except Unknown at index 5,
     * which the OK handler writes as -1; All at index 0 means no severity criterion.
     */
    protected String[] severityName = { "All", "Critical", "Major", "Minor", "Warning", "Unknown" };

    /**
     * Criteria handed to the stored filter; the NE handler puts display-name entries here and the
     * OK handler adds the criteria keys before passing a converted copy to the filter.
     */
    Properties criteriaProp = null;

    /**
     * Either "source" or "neType"; it tells the NE picker which kind of selection to preload and
     * is the criteria key under which the OK handler stores the NE value.
     */
    protected String selectedType = "source";

    /**
     * Opens the dialog with every criterion set to All; the API handles and user details must be
     * fetched before initComponents, because the button handlers built there read them.
     */
    public SuppressRulesAddDialog(Dialog parent) {
        super(parent, true);

        alarmapi = FMClientUtil.getAlarmAPI();
        criteriaProp = new Properties();
        utfaultAPI = FMClientUtil.getFaultAPI();
        userName = FMClientUtil.getUserName();
        clientIPAddress = FMClientUtil.getClientAddress();
        moApi = FMClientUtil.getMoAPI();
        // initComponents must run before build, because build adds the components created here to
        // panels and would otherwise be handed null references.
        initComponents();
        build();
        setTitle(getString("AddingSuppressRules"));
        // pack sizes the dialog from the preferred sizes given to each component in
        // initComponents, and the dialog is then fixed at that size.
        pack();
        setResizable(false);
        setLocationRelativeTo(parent);
        // The dialog is modal, so this call blocks until OK or Cancel disposes it and the
        // constructor returns only afterwards.
        setVisible(true);
    }

    /**
     * Opens the dialog prefilled from the given alarms; init must come first because initValue
     * writes into selectedList and into fields that init creates.
     */
    public SuppressRulesAddDialog(final Frame parent, Alarm[] alarms) {
        super(parent, true);
        init();
        initValue(alarms);
        pack();
        setResizable(false);
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    /**
     * Fetches the alarm, fault and MO API handles and the user name and client address used for
     * the operation log, then creates and lays out the components.
     */
    private void init() {
        alarmapi = FMClientUtil.getAlarmAPI();
        criteriaProp = new Properties();
        utfaultAPI = FMClientUtil.getFaultAPI();
        userName = FMClientUtil.getUserName();
        clientIPAddress = FMClientUtil.getClientAddress();
        moApi = FMClientUtil.getMoAPI();
        initComponents();
        build();
        setTitle(getString("AddingSuppressRules"));
    }

    /**
     * Sets the probable cause, specific reason and entity type criteria to the distinct values
     * found across the alarms, leaving the combos on include.
     */
    private void initValue(Alarm[] alarms) {
        // With no alarms every criterion keeps the All default set in initComponents.
        if (alarms == null || alarms.length < 1) {
            return;
        }

        Vector<String> pcVec = new Vector<String>();
        Vector<String> srVec = new Vector<String>();
        Vector<String> etVec = new Vector<String>();
        // Collects distinct values in first-seen order, so alarms with causes A, B, A give the
        // list A, B.
        for (Alarm alarm : alarms) {
            if (!pcVec.contains(alarm.getProbableCause())) {
                pcVec.add(alarm.getProbableCause());
            }

            if (!srVec.contains(alarm.getSpecialReason())) {
                srVec.add(alarm.getSpecialReason());
            }

            if (!etVec.contains(alarm.getEntityType())) {
                etVec.add(alarm.getEntityType());
            }
        }

        String initPCStr = "", initSRStr = "", initETStr = "";
        String initPCText = "", initSRText = "", initETText = "";
        for (String pc : pcVec) {
            initPCStr += pc + ",";
        }

        // commas inside a specific reason are escaped as "^;" so the list stays comma-separated
        for (String sr : srVec) {
            initSRStr += sr.replaceAll(",", "^;") + ",";
        }

        for (String et : etVec) {
            initETStr += et + ",";
        }

        // Drops the trailing comma; each list holds at least one value because at least one alarm
        // was read, so the length is never zero here.
        initPCStr = initPCStr.substring(0, initPCStr.length() - 1);
        initSRStr = initSRStr.substring(0, initSRStr.length() - 1);
        initETStr = initETStr.substring(0, initETStr.length() - 1);

        // The summary shows only the first alarm's values in native form, with "..." added when
        // more than one distinct value exists, matching the format the picker handlers use.
        initPCText = FMClientUtil.getNativeString(alarms[0].getProbableCause());
        initSRText = FMClientUtil.getNativeString(alarms[0].getSpecialReason());
        initETText = FMClientUtil.getNativeString(alarms[0].getEntityType());

        // Example: causes A, B, A store "A,B" under "pc" and show native(A) followed by "...".
        if (pcVec.size() > 1) {
            initPCText += "...";
        }

        if (srVec.size() > 1) {
            initSRText += "...";
        }

        if (etVec.size() > 1) {
            initETText += "...";
        }

        // The stored strings are what the OK handler turns into criteria; the specific reasons
        // keep their "^;" escapes here.
        selectedList.setProperty("pc", initPCStr);
        selectedList.setProperty("sr", initSRStr);
        selectedList.setProperty("entity", initETStr);

        probableCauseField.setText(initPCText);
        specificReasonField.setText(initSRText);
        entityTypeField.setText(initETText);
    }

    /**
     * Gives the anonymous listeners below the dialog itself as parent, since inside them this
     * refers to the listener.
     */
    JDialog getThis() {
        return this;
    }

    /**
     * Creates every component and wires the picker, OK and Cancel handlers; all handlers share
     * selectedList, criteriaProp and selectedType.
     */
    private void initComponents() {

        contentPanel = new JPanel();

        this.setContentPane(contentPanel);

        // Every criterion starts as "All", which the OK handler reads as no restriction when
        // including and rejects when excluding.
        selectedList = new Properties();
        selectedList.setProperty("entity", "All");
        selectedList.setProperty("pc", "All");
        selectedList.setProperty("sr", "All");
        selectedList.setProperty("NE", "All");
        selectedList.setProperty("NEGroup", "All");
        selectedList.setProperty("severity", "All");
        ruleNameField = new JTextField();
        ruleNameField.setPreferredSize(new Dimension(250, 21));

        severityField = new JTextField();
        severityField.setPreferredSize(new Dimension(250, 21));
        severityField.setEditable(false);
        severityField.setText(getString("All"));

        severityCombo = new JComboBox();
        severityCombo.addItem(getString("include"));
        severityCombo.addItem(getString("un-include"));
        severityCombo.setPreferredSize(new Dimension(75, 21));

        severityBtn = new JButton("...");
        severityBtn.setPreferredSize(new Dimension(21, 21));
        severityBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The severity picker works on the fixed severityName list and is preloaded with
                // the current selection, so reopening it shows what was picked before.
                SelectCriteriaDialog scd = new SelectCriteriaDialog(getThis(), severityName, "severity", selectedList
                        .getProperty("severity"));

                int option = scd.showDialog();

                if (option == JOptionPane.OK_OPTION) {
                    // The raw names are stored and later mapped to numeric codes by the OK
                    // handler.
                    selectedList.setProperty("severity", scd.getSelectedCriterias());

                    // Unlike the other summaries, every chosen severity is shown localized and
                    // comma-joined, e.g. "Critical,Major" shows both names.
                    StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                    String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        newStr += FMClientUtil.getString(strTknzr.nextToken());
                        if (strTknzr.hasMoreTokens()) {
                            newStr += ",";
                        }
                    }
                    severityField.setText(newStr);
                }
            }
        });

        probableCauseField = new JTextField();
        probableCauseField.setPreferredSize(new Dimension(250, 21));
        probableCauseField.setEditable(false);
        probableCauseField.setText(getString("All"));

        probableCauseCombo = new JComboBox();
        probableCauseCombo.addItem(getString("include"));
        probableCauseCombo.addItem(getString("un-include"));
        probableCauseCombo.setPreferredSize(new Dimension(75, 21));

        probableCauseBtn = new JButton("...");
        probableCauseBtn.setPreferredSize(new Dimension(21, 21));
        probableCauseBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Fetched once and cached in the field; later presses reuse it even if the server
                // list has changed.
                if (probableCauseVector == null) {
                    probableCauseVector = alarmapi.getProbableCause();
                }
                probableCauseString = (String[]) probableCauseVector.toArray(new String[probableCauseVector.size()]);
                SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(), probableCauseString, "ProbableCause",
                        selectedList.getProperty("pc"));

                int option = scd.showDialog();

                if (option == JOptionPane.OK_OPTION) {
                    // The raw picker result replaces the previous probable cause selection; Cancel
                    // leaves it unchanged.
                    selectedList.setProperty("pc", scd.getSelectedCriterias());

                    // Only the first item is shown, followed by "..." when more follow; for
                    // "X,Y,Z" the field shows native(X) then "..." and the loop breaks after the
                    // first token.
                    StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                    String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String str = strTknzr.nextToken();
                        if (str.equalsIgnoreCase("All")) {
                            newStr += FMClientUtil.getString(str);
                        } else {
                            newStr += FMClientUtil.getNativeString(str);
                        }
                        if (strTknzr.hasMoreTokens()) {
                            newStr += "...";
                            break;
                        }
                    }
                    probableCauseField.setText(newStr);
                }
            }
        });

        specificReasonField = new JTextField();
        specificReasonField.setPreferredSize(new Dimension(250, 21));
        specificReasonField.setEditable(false);
        specificReasonField.setText(getString("All"));

        specificReasonCombo = new JComboBox();
        specificReasonCombo.addItem(getString("include"));
        specificReasonCombo.addItem(getString("un-include"));
        specificReasonCombo.setPreferredSize(new Dimension(75, 21));

        specificReasonBtn = new JButton("...");
        specificReasonBtn.setPreferredSize(new Dimension(21, 21));
        specificReasonBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Same lazy fetch and cache as the probable cause list, using the full specific
                // reason list.
                if (specificReasonVector == null) {
                    specificReasonVector = alarmapi.getAllSpecificReason();
                }
                specificReasonString = (String[]) specificReasonVector.toArray(new String[specificReasonVector.size()]);

                SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(), specificReasonString,
                        "SpecificReason", selectedList.getProperty("sr"));

                int option = scd.showDialog();

                if (option == JOptionPane.OK_OPTION) {
                    selectedList.setProperty("sr", scd.getSelectedCriterias());

                    StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                    String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String str = strTknzr.nextToken();
                        // Escaped commas are restored only for display; the stored "sr" value
                        // keeps "^;" so it can still be split on real commas.
                        if (str.indexOf("^;") >= 0) {
                            str = str.replaceAll("\\^;", ",");
                        }
                        if (str.equalsIgnoreCase("All")) {
                            newStr += FMClientUtil.getString(str);
                        } else {
                            newStr += FMClientUtil.getNativeString(str);
                        }
                        if (strTknzr.hasMoreTokens()) {
                            newStr += "...";
                            break;
                        }
                    }
                    specificReasonField.setText(newStr);
                }
            }
        });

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
        entityTypeBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Entity types are fetched once and cached like the other lists.
                if (entityVector == null) {
                    entityVector = alarmapi.getAlarmEntityType();
                }
                entityString = (String[]) entityVector.toArray(new String[entityVector.size()]);
                SelectCriteriaDialog scd = new SelectCriteriaSubDialog(getThis(), entityString, "entityType",
                        selectedList.getProperty("entity"));

                int option = scd.showDialog();

                if (option == JOptionPane.OK_OPTION) {
                    selectedList.setProperty("entity", scd.getSelectedCriterias());

                    StringTokenizer strTknzr = new StringTokenizer(scd.getSelectedCriterias(), ",");
                    String newStr = "";
                    while (strTknzr.hasMoreTokens()) {
                        String str = strTknzr.nextToken();
                        if (str.equalsIgnoreCase("All")) {
                            newStr += FMClientUtil.getString(str);
                        } else {
                            newStr += FMClientUtil.getNativeString(str);
                        }
                        if (strTknzr.hasMoreTokens()) {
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
        NEBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The NE tree is preloaded with the prior selection: under "source" both the NE
                // and NE group lists are passed, with "" if one is missing, under "neType" only
                // the NE type list.
                Properties alreadySelectedProp = new Properties();
                if (selectedType.equalsIgnoreCase("source")) {
                    String alreadySelectedNE = selectedList.getProperty("NE");
                    if (alreadySelectedNE == null) {
                        alreadySelectedNE = "";
                    }

                    String alreadySelectedNEGrp = selectedList.getProperty("NEGroup");
                    if (alreadySelectedNEGrp == null) {
                        alreadySelectedNEGrp = "";
                    }
                    alreadySelectedProp.put("source", alreadySelectedNE);
                    alreadySelectedProp.put("neGroup", alreadySelectedNEGrp);
                } else {
                    alreadySelectedProp.put("neType", selectedList.getProperty("NE"));
                }

                // The tree returns Properties keyed by "source" or "neType" plus matching
                // display-name keys and an optional "neGroup" pair.
                NETree sct = FMClientUtil.createNETreeAPI(getThis(), "NETypSel", alreadySelectedProp, selectedType);
                int option = sct.showDialog();

                if (option == JOptionPane.OK_OPTION) {
                    Properties prop = sct.getSelectedValues();
                    String selectedValue = prop.getProperty("source");
                    String displayNamekey = "source_displayName";
                    String selectedOptions = prop.getProperty(displayNamekey);

                    String selectedGrpValue = prop.getProperty("neGroup");
                    String selectGrpDispNameKey = "neGroup_displayName";
                    String selectedGrpOptions = prop.getProperty("neGroup_displayName");

                    selectedType = "source";
                    // When no source was returned the choice is treated as an NE type selection,
                    // and selectedType switches so the OK handler stores it under "neType".
                    if (selectedValue == null) {
                        selectedValue = prop.getProperty("neType");
                        selectedType = "neType";
                        displayNamekey = "neTypeLable";
                        selectedOptions = prop.getProperty(displayNamekey);
                    }
                    // Clearing drops display names from any earlier NE choice; these display-name
                    // entries stay in criteriaProp through the OK handler, which removes only the
                    // criteria keys.
                    criteriaProp.clear();
                    if (selectedValue.equalsIgnoreCase("All")) {
                        if (criteriaProp.containsKey(displayNamekey)) {
                            criteriaProp.remove(displayNamekey);
                        }
                    } else {
                        criteriaProp.put(displayNamekey, selectedOptions);
                    }
                    if (selectedGrpValue != null) {
                        if (selectedGrpValue.equalsIgnoreCase("All")) {
                            if (criteriaProp.containsKey(selectGrpDispNameKey)) {
                                criteriaProp.remove(selectGrpDispNameKey);
                            }
                        } else {
                            criteriaProp.put(selectGrpDispNameKey, selectedGrpOptions);
                        }
                    }

                    System.out.println("prop : " + prop);
                    // The raw NE value is stored for the OK handler, while NEGroup is reset to All
                    // whenever the choice was by NE type, since groups apply only to source
                    // selections.
                    selectedList.setProperty("NE", selectedValue);
                    // For source selections the group display names are appended to the NE display
                    // names so the summary covers both; if the NE part is All, the groups alone
                    // are shown.
                    if (selectedType.equals("source")) {
                        selectedList.setProperty("NEGroup", selectedGrpValue == null ? "All" : selectedGrpValue);
                        if (selectedGrpOptions != null && !selectedGrpOptions.equalsIgnoreCase("All")) {
                            if (!selectedOptions.equalsIgnoreCase("All")) {
                                selectedOptions += "," + selectedGrpOptions;
                            } else {
                                selectedOptions = selectedGrpOptions;
                            }
                        }
                    } else if (selectedType.equals("neType")) {
                        selectedList.setProperty("NEGroup", "All");
                    }
                    // Shows the first display name plus "..." when more follow; "ne1,g1" shows
                    // "ne1...", and All is shown localized.
                    StringTokenizer strTknzr = new StringTokenizer(selectedOptions, ",");
                    if (!selectedOptions.equalsIgnoreCase("All")) {
                        String newStr = "";
                        while (strTknzr.hasMoreTokens()) {
                            newStr += strTknzr.nextToken();
                            if (strTknzr.hasMoreTokens()) {
                                newStr += "...";
                                break;
                            }
                        }
                        NEField.setText(newStr);
                        System.out.println("---> newStr : " + newStr);
                    } else {
                        NEField.setText(getString("All"));
                    }
                }
            }
        });

        // Only the discard entry is added, so index 0 is the choice the OK handler sees.
        rulesCombo = new JComboBox();
        rulesCombo.addItem(getString("discard"));
        rulesCombo.setPreferredSize(new Dimension(75, 21));

        helpButton = new JButton(getString("Help"));
        helpButton.setPreferredSize(new Dimension(80, 24));

        cancelButton = new JButton(getString("Cancel"));
        cancelButton.setMnemonic('C');
        cancelButton.setPreferredSize(new Dimension(80, 24));
        // Closes without touching the alarm API, so no rule is stored and earlier picker choices
        // are discarded with the dialog.
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                getThis().setVisible(false);
                getThis().dispose();
            }
        });

        okButton = new JButton(getString("OK"));
        okButton.setMnemonic('O');
        okButton.setPreferredSize(new Dimension(80, 24));
        // Builds criteriaProp criterion by criterion in a fixed order (probable cause, specific
        // reason, entity type, NE, severity), then checks the name and the rule count and adds the
        // filter; any failed check shows a message and returns, leaving the dialog open.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Criteria from an earlier attempt that did not complete are dropped first.
                for (String key : new String[] { "probableCause", "specialReason", "entityType", "source", "neType",
                        "neGroup", "severity" }) {
                    criteriaProp.remove(key);
                }
                // set probableCause filter
                String pcNameList = (selectedList.getProperty("pc"));
                // Including All adds no key, so the filter does not restrict on probable cause.
                if (probableCauseCombo.getSelectedIndex() == 0) {// Include Selected Items
                    if (!pcNameList.equalsIgnoreCase("All")) {
                        criteriaProp.put("probableCause", pcNameList);
                    }
                } else {// Exclude Selected Items
                    // Excluding All would match nothing, so it is refused before anything is
                    // stored.
                    if (pcNameList.equalsIgnoreCase("All")) {
                        JOptionPane.showMessageDialog(
                                getThis(),
                                getString("probableCause") + " : " + getString("inCorrectExcludeAll"));
                        return;
                    }
                    // Each excluded item gets a "!" prefix: "A,B" becomes "!A,!B".
                    StringTokenizer newStrTknzr = new StringTokenizer(pcNameList, ",");
                    pcNameList = "";
                    while (newStrTknzr.hasMoreElements()) {
                        pcNameList += "!" + newStrTknzr.nextElement();
                        if (newStrTknzr.hasMoreElements()) {
                            pcNameList += ",";
                        }
                    }
                    criteriaProp.put("probableCause", pcNameList);
                }
                // The limit is checked on the final string, so "!" prefixes and commas count
                // towards the 4000 characters.
                if (pcNameList.length() > 4000) {
                    JOptionPane.showMessageDialog(
                            getThis(),
                            getString("probableCause") + " : " + getString("criteriaExceedsLimit"));
                    return;
                }

                // set specialReason filter
                String srNameList = (selectedList.getProperty("sr"));
                // Specific reasons follow the same include/exclude rules, and their values still
                // carry the "^;" escapes for commas inside a reason.
                if (specificReasonCombo.getSelectedIndex() == 0) {// Include Selected Items
                    if (!srNameList.equalsIgnoreCase("All")) {
                        criteriaProp.put("specialReason", srNameList);
                    }
                } else {// Exclude Selected Items
                    if (srNameList.equalsIgnoreCase("All")) {
                        JOptionPane.showMessageDialog(
                                getThis(),
                                getString("specialReason") + " : " + getString("inCorrectExcludeAll"));
                        return;
                    }
                    StringTokenizer newStrTknzr = new StringTokenizer(srNameList, ",");
                    srNameList = "";
                    while (newStrTknzr.hasMoreElements()) {
                        srNameList += "!" + newStrTknzr.nextElement();
                        if (newStrTknzr.hasMoreElements()) {
                            srNameList += ",";
                        }
                    }
                    criteriaProp.put("specialReason", srNameList);
                }
                // Same 4000-character limit as probable cause, again counted after any "!"
                // prefixes.
                if (srNameList.length() > 4000) {
                    JOptionPane.showMessageDialog(getThis(), getString("SpecificReason") + " : "
                            + getString("criteriaExceedsLimit"));
                    return;
                }

                // set entityType filter
                String entityName = (selectedList.getProperty("entity"));
                // Entity types follow the same include/exclude rules but have no length limit
                // checked here.
                if (entityTypeCombo.getSelectedIndex() == 0) {// Include Selected Items
                    if (!entityName.equalsIgnoreCase("All")) {
                        criteriaProp.put("entityType", entityName);
                    }
                } else {// Exclude Selected Items
                    if (entityName.equalsIgnoreCase("All")) {
                        JOptionPane.showMessageDialog(
                                getThis(),
                                getString("entityType") + " : " + getString("inCorrectExcludeAll"));
                        return;
                    }
                    StringTokenizer newStrTknzr = new StringTokenizer(entityName, ",");
                    entityName = "";
                    while (newStrTknzr.hasMoreElements()) {
                        entityName += "!" + newStrTknzr.nextElement();
                        if (newStrTknzr.hasMoreElements()) {
                            entityName += ",";
                        }
                    }
                    criteriaProp.put("entityType", entityName);
                }

                // set NE filter
                String neType = selectedList.getProperty("NE");
                String neGrpValue = selectedList.getProperty("NEGroup");
                // The NE value is stored under selectedType, so it lands under "source" or
                // "neType" depending on how the NE tree selection was made; NE groups always go
                // under "neGroup".
                if (NECombo.getSelectedIndex() == 0) {// Include Selected Items
                    System.out.println("neType " + neType);
                    if (!neType.equalsIgnoreCase("All")) {
                        criteriaProp.put(selectedType, neType);
                    }
                    if (!neGrpValue.equalsIgnoreCase("All")) {
                        criteriaProp.put("neGroup", neGrpValue);
                    }
                } else { // Exclude Selected Items
                    // When excluding, NE and group lists are each prefixed separately, and a list
                    // still at All adds nothing.
                    if (!neType.equalsIgnoreCase("All")) {
                        StringTokenizer newStrTknzr = new StringTokenizer(neType, ",");
                        neType = "";
                        while (newStrTknzr.hasMoreElements()) {
                            neType += "!" + newStrTknzr.nextElement();
                            if (newStrTknzr.hasMoreElements()) {
                                neType += ",";
                            }
                        }
                        criteriaProp.put(selectedType, neType);
                    }
                    if (!neGrpValue.equalsIgnoreCase("All")) {
                        StringTokenizer newStrTknzr = new StringTokenizer(neGrpValue, ",");
                        neGrpValue = "";
                        while (newStrTknzr.hasMoreElements()) {
                            neGrpValue += "!" + newStrTknzr.nextElement();
                            if (newStrTknzr.hasMoreElements()) {
                                neGrpValue += ",";
                            }
                        }
                        criteriaProp.put("neGroup", neGrpValue);
                    }
                    // Excluding is refused only when both NE and NE group are All; after
                    // prefixing, a real list never equals All, so any non-All part lets the rule
                    // through.
                    if (neType.equalsIgnoreCase("All") && neGrpValue.equalsIgnoreCase("All")) {
                        JOptionPane.showMessageDialog(
                                getThis(),
                                getString("NETypSel") + " : " + getString("inCorrectExcludeAll"));
                        return;
                    }
                }

                // set SEVERITY filter
                if (severityCombo.getSelectedIndex() == 0) {// Include Selected Items
                    // Each chosen severity name maps to its index in severityName, so
                    // "Critical,Unknown" becomes "1,-1".
                    StringTokenizer selItem = new StringTokenizer(selectedList.getProperty("severity"), ",");
                    boolean allOptionSelected = false;
                    char ch = '1';
                    String newString = "";
                    String tempString;
                    while (selItem.hasMoreElements()) {
                        tempString = (String) selItem.nextElement();
                        char tempCh = ch;
                        for (int i = 0; i < severityName.length; i++) {
                            if (i == 0 && tempString.equalsIgnoreCase("All")) {
                                allOptionSelected = true;
                            } else if (tempString.equalsIgnoreCase(severityName[i])) {
                                // Unknown sits at index 5 but is written as -1.
                                String var = String.valueOf(i);
                                if (var.equals("5"))
                                    var = "-1";
                                newString += var;
                            }
                            tempCh++;
                        }
                        if (selItem.hasMoreElements()) {
                            newString += ",";
                        }
                    }
                    System.out.println("severity newString " + newString);
                    // Selecting All anywhere in the list leaves severity unrestricted.
                    if (!allOptionSelected) {
                        criteriaProp.put("severity", newString);
                    }
                } else {// Exclude Selected Items
                    // Exclude builds the same codes, then refuses the rule if All is among them.
                    StringTokenizer selItem = new StringTokenizer(selectedList.getProperty("severity"), ",");
                    boolean allOptionSelected = false;
                    char ch = '0';
                    String newString = "";
                    String tempString;
                    while (selItem.hasMoreElements()) {
                        tempString = (String) selItem.nextElement();
                        char tempCh = ch;
                        for (int i = 0; i < severityName.length; i++) {
                            if (i == 0 && tempString.equalsIgnoreCase("All")) {
                                allOptionSelected = true;
                            } else if (tempString.equalsIgnoreCase(severityName[i])) {
                                String var = String.valueOf(i);
                                if (var.equals("5"))
                                    var = "-1";
                                newString += var;
                            }
                            tempCh++;
                        }
                        if (selItem.hasMoreElements()) {
                            newString += ",";
                        }
                    }
                    if (allOptionSelected) {
                        JOptionPane.showMessageDialog(getThis(), getString("severity") + " : "
                                + getString("inCorrectExcludeAll"));
                        return;
                    }
                    // Codes are prefixed like the other exclusions: "2,3" for Major and Minor
                    // becomes "!2,!3".
                    StringTokenizer newStrTknzr = new StringTokenizer(newString, ",");
                    newString = "";
                    while (newStrTknzr.hasMoreElements()) {
                        newString += "!" + newStrTknzr.nextElement();
                        if (newStrTknzr.hasMoreElements()) {
                            newString += ",";
                        }
                    }
                    criteriaProp.put("severity", newString);
                    System.out.println("severity newString " + newString);
                }

                BasicFilter alrmFilter = new BasicFilter();
                alrmFilter.setName(ruleNameField.getText().trim());
                // A copy of the criteria passes through moApi before storing, and criteriaProp
                // keeps the unconverted values.
                Properties convertedProp = moApi.changeFilterRuleCritProp((Properties) criteriaProp.clone());
                // Passing a clone keeps criteriaProp unconverted, so a retry after a failed check
                // starts from the original values.
                alrmFilter.setProperties(convertedProp);
                System.out.println("criteriaProp : " + convertedProp);
                // The current rule list serves both the duplicate name check and the rule count
                // limit.
                Vector allFilter = alarmapi.getAllFilter();
                int MAX_ALARM_FILTER = 0;
                // Any failure reading or parsing MAX_SUPPRESS_RULE, including a missing value,
                // falls back to a limit of 64 rules.
                try {
                    MAX_ALARM_FILTER = Integer.parseInt(alarmapi.getParameter("MAX_SUPPRESS_RULE"));
                } catch (Exception ex) {
                    MAX_ALARM_FILTER = 64;
                }

                int allFilterSize = allFilter.size();
                // Names are compared trimmed and ignoring case, so "Rule1 " clashes with an
                // existing "rule1".
                for (int i = 0; i < allFilterSize; i++) {
                    if (ruleNameField.getText().trim().equalsIgnoreCase(
                            ((BasicFilter) allFilter.get(i)).getName())) {
                        JOptionPane.showMessageDialog(getThis(), getString("thisRuleExists"));
                        ruleNameField.requestFocus();
                        return;
                    }
                }
                // The length limit is applied to the untrimmed text, so surrounding spaces count
                // towards the 64 characters.
                if (ruleNameField.getText().length() > 64) {
                    JOptionPane.showMessageDialog(getThis(), getString("InvalidRuleName"));
                    ruleNameField.requestFocus();
                    return;
                }
                // Index 0 is the discard entry, so the filter is stored as a discard filter.
                if (rulesCombo.getSelectedIndex() == 0) {
                    alrmFilter.setFilterType(BasicFilter.TYPE_DISCARD);
                    String ruleName = ruleNameField.getText();
                    ruleName = ruleName.trim();
                    // An empty or all-blank name is refused and focus returns to the name field.
                    if (ruleName != null && !ruleName.equals("")) {
                        // With the rule count already at the limit, a message is shown and the
                        // dialog closes without adding.
                        if (allFilter.size() < MAX_ALARM_FILTER) {
                            alarmapi.addDiscardFilter(alrmFilter);

                            // The filter is already added when logging runs, so a logging failure
                            // is only printed and the dialog still closes.
                            try {
                                utfaultAPI.writeOperationLog(userName, clientIPAddress,
                                        FMConstant.OP_ALARMFILTER_DIS_ADD, ruleNameField.getText(),
                                        getString("DiscardRuleAdded"));
                            } catch (Exception ex) {
                                System.out
                                        .println("Exception while writing into operation log for \"add discard filter\" function");
                            }

                            getThis().setVisible(false);
                            getThis().dispose();
                        } else {
                            JOptionPane.showMessageDialog(getThis(), getString("TotalAlarmFilterExeeds"));
                            getThis().setVisible(false);
                            getThis().dispose();
                        }

                    } else {
                        JOptionPane.showMessageDialog(getThis(), getString("PleasesuppressruleName"));
                        ruleNameField.requestFocus();
                    }
                } else if (rulesCombo.getSelectedIndex() == 1) {
                    alrmFilter.setFilterType(BasicFilter.TYPE_SUPPRESS);
                    String ruleName = ruleNameField.getText();
                    ruleName = ruleName.trim();
                    if (ruleName != null && !ruleName.equals("")) {
                        if (allFilter.size() < MAX_ALARM_FILTER) {
                            alarmapi.addSuppressFilter(alrmFilter);

                            try {
                                utfaultAPI.writeOperationLog(userName, clientIPAddress,
                                        FMConstant.OP_ALARMFILTER_SUP_ADD, ruleNameField.getText(),
                                        getString("SuppressRuleAdded"));
                            } catch (Exception ex) {
                                System.out
                                        .println("Exception while writing into operation log for \"add suppress filter\" function");
                            }
                            getThis().setVisible(false);
                            getThis().dispose();
                        } else {
                            JOptionPane.showMessageDialog(getThis(), getString("TotalAlarmFilterExeeds"));
                            getThis().setVisible(false);
                            getThis().dispose();
                        }

                    } else {
                        JOptionPane.showMessageDialog(getThis(), getString("PleasesuppressruleName"));
                        ruleNameField.requestFocus();
                    }
                } else if (rulesCombo.getSelectedIndex() == 2) {
                    alrmFilter.setFilterType(BasicFilter.TYPE_AGING);
                    String ruleName = ruleNameField.getText();
                    ruleName = ruleName.trim();
                    if (ruleName != null && !ruleName.equals("")) {
                        if (allFilter.size() < MAX_ALARM_FILTER) {
                            alarmapi.addAgingFilter(alrmFilter);

                            try {
                                utfaultAPI.writeOperationLog(userName, clientIPAddress,
                                        FMConstant.OP_ALARMFILTER_AGE_ADD, ruleNameField.getText(),
                                        getString("AgingRuleAdded"));
                            } catch (Exception ex) {
                                System.out
                                        .println("Exception while writing into operation log for \"add aging filter\" function");
                            }
                            getThis().setVisible(false);
                            getThis().dispose();
                        } else {
                            JOptionPane.showMessageDialog(getThis(), getString("TotalAlarmFilterExeeds"));
                            getThis().setVisible(false);
                            getThis().dispose();
                        }
                    } else {
                        JOptionPane.showMessageDialog(getThis(), getString("PleasesuppressruleName"));
                        ruleNameField.requestFocus();
                    }
                }
                System.out.println("Suppress rule is added.");
            }
        });
    }

    private String getMultiSelectedList(String[] originalItems, String selectedItems) {
        StringTokenizer selItem = new StringTokenizer(selectedItems, ",");
        char ch = 'a';
        String newString = "";
        String tempString;
        while (selItem.hasMoreElements()) {
            tempString = (String) selItem.nextElement();
            char tempCh = ch;
            for (int i = 0; i < originalItems.length; i++) {
                if (tempString.equalsIgnoreCase(getString(originalItems[i]))) {
                    newString += tempCh;
                }
                tempCh++;
            }
            if (selItem.hasMoreElements()) {
                newString += ",";
            }
        }
        return newString;
    }

    /**
     * Resolves a localized text for a resource key through FMClientUtil; every label, button and
     * message in the dialog goes through here.
     */
    public String getString(String key) {
        return FMClientUtil.getString(key);
    }

    /**
     * Places the criteria pane in the center and the OK/Cancel bar at the bottom of the content
     * pane set in initComponents.
     */
    private void build() {
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(buildMainPane(), BorderLayout.CENTER);
        contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);
    }

    private Component buildHeader() {
        return new HeaderPanel("Alarm Setting",
                "Seting Rules of Alarm.\nEach tab provides a context-sensitive help button.", ResourceManager
                        .getIcon("aboutDialog.icon"), 80);
    }

    /**
     * Lays out a rule name panel above a criteria grid, one row per criterion: label,
     * include/exclude combo, summary field and "..." button, with a final row for the action
     * combo.
     */
    private Component buildMainPane() {

        JPanel namePane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        // One constraints object is reused for every component; GridBagLayout.setConstraints
        // stores a copy, so later changes to gridx and gridy do not move components already
        // placed.
        GridBagConstraints gbc = new GridBagConstraints();
        namePane.setLayout(gridbag);
        namePane.setBorder(BorderFactory.createTitledBorder(getString("RuleName")));

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(2, 5, 5, 5);

        gbc.gridy = 0;
        gbc.gridx = 0;

        gbc.weightx = 0.5;
        gbc.weighty = 0.5;

        JLabel ruleLabel = new JLabel(getString("RuleName") + ":");
        gbc.weightx = 1;
        gridbag.setConstraints(ruleLabel, gbc);
        namePane.add(ruleLabel);
        gbc.gridx++;

        gbc.weightx = 2;
        gridbag.setConstraints(ruleNameField, gbc);
        namePane.add(ruleNameField);

        JPanel criteriaPanel = new JPanel();
        criteriaPanel.setLayout(gridbag);

        // gridy is reset to 0 so the criteria grid starts its own rows; each later row increments
        // gridy and resets gridx to 0.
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

        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        JLabel label1 = new JLabel(getString("andProbableCause"));
        gridbag.setConstraints(label1, gbc);
        criteriaPanel.add(label1);
        gbc.gridx++;
        gridbag.setConstraints(probableCauseCombo, gbc);
        criteriaPanel.add(probableCauseCombo);
        gbc.gridx++;
        gridbag.setConstraints(probableCauseField, gbc);
        criteriaPanel.add(probableCauseField);
        gbc.gridx++;
        gridbag.setConstraints(probableCauseBtn, gbc);
        criteriaPanel.add(probableCauseBtn);

        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        JLabel label2 = new JLabel(getString("andSpecificReason"));
        gridbag.setConstraints(label2, gbc);
        criteriaPanel.add(label2);
        gbc.gridx++;
        gridbag.setConstraints(specificReasonCombo, gbc);
        criteriaPanel.add(specificReasonCombo);
        gbc.gridx++;
        gridbag.setConstraints(specificReasonField, gbc);
        criteriaPanel.add(specificReasonField);
        gbc.gridx++;
        gridbag.setConstraints(specificReasonBtn, gbc);
        criteriaPanel.add(specificReasonBtn);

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

        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        JLabel label3 = new JLabel(getString("andSeverity"));
        gridbag.setConstraints(label3, gbc);
        criteriaPanel.add(label3);
        gbc.gridx++;
        gridbag.setConstraints(severityCombo, gbc);
        criteriaPanel.add(severityCombo);
        gbc.gridx++;
        gridbag.setConstraints(severityField, gbc);
        criteriaPanel.add(severityField);
        gbc.gridx++;
        gridbag.setConstraints(severityBtn, gbc);
        criteriaPanel.add(severityBtn);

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

        JPanel mainPan = new JPanel(new BorderLayout());

        mainPan.add(namePane, BorderLayout.NORTH);
        mainPan.add(criteriaPanel, BorderLayout.CENTER);
        mainPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        return mainPan;
    }

    /**
     * Buttons are right-aligned with OK before Cancel.
     */
    private JComponent buildButtonBar() {
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        btnPanel.add(okButton);
        btnPanel.add(cancelButton);
        return btnPanel;
    }

    // maps an NE key (a trailing "*" is ignored) to its display name, or returns the key itself
    public String getNeString(String str) {
        // The NE map is fetched once and reused for every later lookup.
        if (neProp == null) {
            neProp = moApi.getAllNEInformation();
        }
        // A trailing "*" is dropped before the lookup, so "ne1*" is looked up as "ne1".
        if (str.endsWith("*")) {
            str = str.substring(0, str.length() - 1);
        }
        String neDispName = neProp.getProperty(str);
        // Keys without a display name are returned as they are, so the result is never null for a
        // non-null key.
        if (neDispName == null) {
            return str;
        } else {
            return neDispName;
        }
    }
}
