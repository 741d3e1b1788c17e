/*
 * Builds a panel in which the user picks measurement objects through one of several input modes
 * chosen in a combo box: tree selection, table input, or customised panels. Each mode has its own
 * card in a CardLayout. `getPanel` must be called first; it clears and rebuilds the combo items
 * and cards from the group type's modes, narrowed to a single mode when a construct type is given.
 * Customised panels come from ConfSvrAgent by OMC type and are created by reflection.
 * `checkSelectedMO` and `getMeasurementObject` dispatch on the key name of the selected combo
 * item. Tree and table results are cached in fields, and customised modes are delegated to the
 * matching pane.
 */
package com.fenterix.inms.upm.client.customized.cmo.panel;

import com.fenterix.inms.upm.client.common.customize.CustomizeObjectGroupingGUI;
import com.fenterix.inms.upm.client.conf.ConfSvrAgent;
import com.fenterix.inms.upm.client.customized.cmo.mgr.GroupObjectClientMgr;
import com.fenterix.inms.upm.client.customized.cmo.model.ComboBoxModelInputMode;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOSelectionParam;
import com.fenterix.inms.upm.client.customized.cmo.util.FormatConvert;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.EMSCustomizeInfo;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Holds the panel `panMO` rather than extending JPanel; callers obtain it from `getPanel`.
 */
public class GroupObjectMOPanel {

    /**
     * used by getMeasurementObject to mark what's type of MO should be return
     */
    public static final int GROUP_FORMAT = 1;

    /**
     * In tree mode this picks `leafTreeMO` instead of `groupTreeMO`; table mode returns
     * `validTableMO` whatever the format.
     */
    public static final int LEAF_FORMAT = 2;

    private JPanel panMO = null;
    private JLabel labMode = null;
    private JComboBox combMode = null;
    private ComboBoxModelInputMode combModelMode = null;
    private CardLayout cardlay = null;
    private JPanel paneCard = null;
    private GroupObjectTablePanel tablePane = null;
    private GroupObjectSelectPanel treePane = null;

    /**
     * Parallel to `customizeTitleList`: the pane at index i belongs to the title at index i, and
     * `getSelectPane` relies on this. `loadData` clears neither list, so entries accumulate across
     * `getPanel` calls and the first matching title wins.
     */
    private List customizePaneList = new ArrayList();
    private List customizeTitleList = new ArrayList();

    /**
     * Owner of every info and confirm dialog, and passed on to customised panes; it stays null
     * after the no-argument constructor unless `setParentWin` is called.
     */
    private Window pwin = null;
    private GroupObjectClientMgr mgr = null;

    private GroupType grouptype = null;
    private MeasurementObject[] selectMO = null;
    /**
     * When non-null, it narrows the offered modes to one; see `loadData`.
     */
    private String constructType = null;

    /**
     * Filled by checkSelectedMO. getMeasurementObject checks only while the one of the current mode
     * and format is null, and loadData does not reset them.
     */
    private MeasurementObject groupTreeMO[] = null;
    private MeasurementObject leafTreeMO[] = null;
    private MeasurementObject[] validTableMO = null;

    /**
     * Constructor of GroupObjectMOPanel
     */
    public GroupObjectMOPanel() {
        super();
        // Builds the Swing components once; `getPanel` later fills them with data.
        init();
    }

    /**
     * Constructor of GroupObjectMOPanel, and with input parent Window
     * 
     * @param parentWin
     *            input parent Window
     */
    public GroupObjectMOPanel(Window parentWin) {
        super();
        this.pwin = parentWin;
        init();
    }

    /**
     * set parent Window for this panel
     * 
     * @param parentWin
     *            parent Window
     */
    public void setParentWin(Window parentWin) {
        this.pwin = parentWin;
    }

    /**
     * Return a JPanel which used to select MeasurementObjects;
     * 
     * @param gt
     *            grouping type
     * @param moes
     *            input MeasurementObject array
     * @param constructType
     *            construct type
     * @return return a JPanel which used to select MeasurementObjects;.
     */
    public JPanel getPanel(GroupType gt, MeasurementObject moes[],
            String constructType) {
        this.grouptype = gt;
        this.selectMO = moes;
        this.constructType = constructType;
        // An empty string is turned into null so that `loadData` does not narrow the mode list.
        if (this.constructType != null && this.constructType.length() == 0)
            this.constructType = null;
        // Rebuilds the combo box and cards for the new data before the panel is returned.
        loadData();
        return panMO;
    }

    /**
     * get current selected input mode
     * 
     * @return current selected input mode
     */
    public String getInputMode() {
        // Returns the key name of the selected pair, such as "Tree_Select", not its localised
        // label. The combo must hold an item, because a null selection would fail on the field
        // access.
        return ((NamePair) combMode.getSelectedItem()).name;
    }

    /**
     * return current selected measurement object
     * 
     * @param returnFormat,
     *            which type of MO you want get, group MO or leaf MO
     * @return current selected MO in return format
     */
    public MeasurementObject[] getMeasurementObject(int returnFormat) {
        // Takes the cache for the current mode and format; any mode other than "Table_Input",
        // including customised ones, checks a tree cache. If that cache is null, `checkSelectedMO`
        // runs first, which may show dialogs. In table mode `validTableMO` is filled before the
        // confirm dialog, so it is returned even if the user answered No.
        String inputMode = getInputMode();
        // Once the cache of this mode and format is set, later calls return it without reading
        // the panels again.
        if ((inputMode.equalsIgnoreCase("Table_Input") ? validTableMO
                : returnFormat == GroupObjectMOPanel.LEAF_FORMAT ? leafTreeMO : groupTreeMO) == null) {
            checkSelectedMO(returnFormat);
        }

        // A tree-mode format other than the two constants falls through to the error print and the
        // empty array.
        if (inputMode.equalsIgnoreCase("Tree_Select")) {
            if (returnFormat == GroupObjectMOPanel.LEAF_FORMAT)
                return leafTreeMO;
            else if (returnFormat == GroupObjectMOPanel.GROUP_FORMAT)
                return groupTreeMO;

        } else if (inputMode.equalsIgnoreCase("Table_Input")) {

            return validTableMO;
        } else {
            CustomizeObjectGroupingGUI pan = getSelectPane(inputMode);
            if (pan != null)
                return pan.getComponentObjects();

            System.err.println("Can not get the Customize Panel. Error case");
        }
        System.err.println("There is other input mode. It is not correct!");
        // Unmatched cases yield an empty array rather than null.
        return new MeasurementObject[0];
    }

    /**
     * check current selected MO is valid or not
     * 
     * @param retrunformat,
     *            which type of MO you want get, group MO or leaf MO
     * @return true if the current selection is valid
     */
    public boolean checkSelectedMO(int retrunformat) {
        // In tree mode it fills only the cache for the requested format. In table mode it returns
        // the result of the validity filter and the confirm dialog. A customised mode delegates to
        // its pane. It returns true when no pane matches and after a successful tree read.
        List moes = null;
        String inputMode = getInputMode();
        if (inputMode.equalsIgnoreCase("Tree_Select")) {
            try {
                if (retrunformat == GroupObjectMOPanel.LEAF_FORMAT) {
                    moes = treePane.getSelectedLeafMO(true);
                    leafTreeMO = FormatConvert.getMOArray(moes);
                }
                if (retrunformat == GroupObjectMOPanel.GROUP_FORMAT) {
                    moes = treePane.getSelectedGroupMO(true);
                    groupTreeMO = FormatConvert.getMOArray(moes);
                }
            } catch (Exception e) {
                // The exception message is used as a text resource key for the dialog.
                DialogTool.showInfoDialog(pwin, TextResource.getText(e
                        .getMessage()));
                return false;
            }
        } else if (inputMode.equalsIgnoreCase("Table_Input")) {
            try {
                moes = tablePane.getSelectedMO();
            } catch (Exception e) {
                DialogTool.showInfoDialog(pwin, TextResource.getText(e
                        .getMessage()));
                return false;
            }

            // keep only the MOs belonging to the current grouping type
            return checkValidMO(moes);
        } else {
            // Customised modes keep their own selection, so nothing is cached here.
            CustomizeObjectGroupingGUI pan = getSelectPane(inputMode);
            if (pan != null)
                return pan.checkSelectedMO();

            System.err.println("Can not get the Customize Panel. Error case");
        }
        return true;
    }

    /**
     * Searches the titles by key name, ignoring case; the first match wins. It returns null when
     * none match.
     */
    private CustomizeObjectGroupingGUI getSelectPane(String inputMode) {
        for (int i = 0; i < customizeTitleList.size(); i++) {
            String titleKey = ((NamePair) customizeTitleList.get(i)).name;
            if (inputMode.equalsIgnoreCase(titleKey)) {
                CustomizeObjectGroupingGUI pan = (CustomizeObjectGroupingGUI) customizePaneList
                        .get(i);
                return pan;
            }
        }
        return null;
    }

    /**
     * Lets the manager filter the rows to objects valid for the group type and stores them even
     * before asking. With 5 rows of which 3 are valid, the confirm dialog states 3, and only Yes
     * returns true. No, or closing the dialog, returns false.
     */
    private boolean checkValidMO(List molist) {
        MeasurementObject[] moes = new MeasurementObject[molist.size()];
        for (int i = 0; i < molist.size(); i++) {
            moes[i] = (MeasurementObject) molist.get(i);
        }
        validTableMO = mgr.getValidMeasurementObjects(grouptype, moes);
        if (validTableMO == null || validTableMO.length == 0) {
            System.out.println("There is no valid MO in the input table");
            String mess = "CMO_There_is_no_valid_MO_in_the_input_table";
            DialogTool.showInfoDialog(pwin, TextResource.getText(mess));
            return false;
        } else {
            System.out.println("There are ?? valid MO "
                    + validTableMO.length);
            String mess = "CMO_There_are_valid_measurement_object";
            String mess2 = "CMO_Do_you_want_to_group_them";
            // The count is passed as an argument to the first resource text, and the question from
            // the second resource text follows it on a new line.
            int conf = JOptionPane.showConfirmDialog(pwin, TextResource.getText(
                    mess, Integer.toString(validTableMO.length))
                    + "\n" + TextResource.getText(mess2), TextResource
                    .getText("CMO_Confirm"), JOptionPane.YES_NO_OPTION);
            if (conf == JOptionPane.YES_OPTION)
                return true;
            else if (conf == JOptionPane.NO_OPTION)
                return false;
            else
                return false;
        }
    }

    private void init() {
        // The manager is fetched before anything else, then components are created before the
        // layout and listener steps that use them.
        mgr = GroupObjectClientMgr.getInstance();
        createComponents();
        layoutComponents();
        initListener();
    }

    private void createComponents() {
        labMode = new JLabel(TextResource.getText("CMO_Input_Mode_select"));
        labMode.setPreferredSize(new Dimension(160, 21));
        combModelMode = new ComboBoxModelInputMode();
        combMode = new JComboBox();
        combMode.setPreferredSize(new Dimension(300, 21));
        combMode.setModel(combModelMode);

        cardlay = new CardLayout();
        paneCard = new JPanel(cardlay);
        // Created once and reused by every `getPanel` call, which asks them for fresh panels.
        tablePane = new GroupObjectTablePanel();
        treePane = new GroupObjectSelectPanel();

    }

    private void layoutComponents() {
        panMO = new JPanel();
        panMO.setLayout(new BorderLayout());

        JPanel panNorth = new JPanel(new BorderLayout());
        panNorth.add(labMode, BorderLayout.WEST);
        panNorth.add(combMode, BorderLayout.CENTER);
        panNorth.setBorder(BorderFactory.createEmptyBorder(2, 0, 5, 0));
        panMO.add(panNorth, BorderLayout.NORTH);
        panMO.add(paneCard, BorderLayout.CENTER);
    }

    private void initListener() {
        // Shows the card whose name equals the selected pair's key name. A null selection occurs
        // while `loadData` empties the combo box.
        combMode.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (combMode.getSelectedItem() == null)
                    return;
                cardlay.show(paneCard, ((NamePair) combMode.getSelectedItem()).name);
                combMode.updateUI();
                paneCard.updateUI();
            }
        });
    }

    /**
     * Clearing first keeps repeated `getPanel` calls from stacking items and cards. With no group
     * type or no input modes, the panel is left empty.
     */
    private void loadData() {
        paneCard.removeAll();
        combMode.removeAllItems();
        combMode.updateUI();
        paneCard.updateUI();
        if (grouptype == null) {
            return;
        }
        String inputmode[] = grouptype.getInputMode();
        if (inputmode == null || inputmode.length == 0)
            return;

        // A construct type replaces the group type's mode list with one entry: either one of the
        // two built-in modes, or "EMS_customize" for any other value. For example, "Foo" yields
        // the single mode "EMS_customize", and `setCustomizeItems` then keeps only the pane titled
        // "Foo".
        if (constructType != null && constructType.length() > 0) {
            inputmode = new String[1];
            if (constructType.equalsIgnoreCase("Tree_Select")
                    || constructType.equalsIgnoreCase("Table_Input"))
                inputmode[0] = constructType;
            else
                inputmode[0] = "EMS_customize";
        }

        resetData(inputmode);

        refreshStatus();
    }

    /**
     * Mode strings are compared ignoring case, and unknown ones are skipped. The cards are named
     * with the same keys as the pairs' names, so the listener can show them. With no preset
     * selection, the tree pane gets an empty list.
     */
    private void resetData(String inputmode[]) {
        NamePair selectMode = new NamePair("Tree_Select", TextResource
                .getText("Tree_Select"));
        NamePair inputMode = new NamePair("Table_Input", TextResource
                .getText("Table_Input"));
        for (int i = 0; i < inputmode.length; i++) {
            if (inputmode[i].equalsIgnoreCase("Tree_Select")) {
                combMode.addItem(selectMode);
                List moList = new ArrayList();
                if (selectMO != null)
                    moList = Arrays.asList(selectMO);
                paneCard.add("Tree_Select", treePane.getPanel(
                        new MOSelectionParam(1, moList, grouptype)));
            }
            if (inputmode[i].equalsIgnoreCase("Table_Input")) {
                combMode.addItem(inputMode);
                paneCard.add("Table_Input", tablePane.getPanel(grouptype,
                        selectMO));
            }
            if (inputmode[i].equalsIgnoreCase("EMS_customize")) {
                setCustomizeItems();
            }
        }
    }

    /**
     * Chooses the Chinese title when the default locale's country or language is "zh", ignoring
     * case, and the English title otherwise. The title serves as both key name and label. With a
     * construct type set, entries with other titles are skipped.
     */
    private void setCustomizeItems() {
        String omcType = grouptype.getOmcType();
        EMSCustomizeInfo info[] = ConfSvrAgent.getInstance()
                .getCustomizeInfo(omcType, EMSCustomizeInfo.CMO_MODULE);

        if (info == null || info.length == 0)
            return;

        NamePair pair[] = new NamePair[info.length];
        for (int i = 0; i < info.length; i++) {
            if (!Locale.getDefault().getCountry().equalsIgnoreCase("zh")
                    && !Locale.getDefault().getLanguage().equalsIgnoreCase(
                            "zh")) {
                // international
                String name = info[i].getEn_title();
                pair[i] = new NamePair(name, name);
            } else {
                // china
                String name = info[i].getZh_title();
                pair[i] = new NamePair(name, name);
            }
            if (constructType != null && constructType.length() > 0)
                if (!pair[i].name.equalsIgnoreCase(constructType))
                    continue;

            String classname = info[i].getImplementClass();
            CustomizeObjectGroupingGUI customize = null;
            try {
                // Once any customised pane exists, every later entry reuses that same instance,
                // re-initialised with the current group type and selection, so several titles can
                // map to one pane object.
                if (customizePaneList.size() > 0) {
                    customize = (CustomizeObjectGroupingGUI) customizePaneList
                            .get(0);
                } else {
                    // Created through the class's no-argument constructor. On any exception the
                    // stack trace is printed and the entry gets no combo item or card.
                    customize = (CustomizeObjectGroupingGUI) (Class
                            .forName(classname)).newInstance();
                }
                customize.init(pwin, grouptype, selectMO, false);

                // The title and pane are added together, only after `init` succeeds, which keeps
                // the two lists index-aligned.
                customizeTitleList.add(pair[i]);
                customizePaneList.add(customize);

                combMode.addItem(pair[i]);
                paneCard.add(pair[i].name, customize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Selects the first mode and shows its card directly, so the panel opens on a matching card.
     */
    private void refreshStatus() {
        if (combMode.getItemCount() > 0) {
            combMode.setSelectedIndex(0);
            cardlay.show(paneCard, ((NamePair) combMode.getSelectedItem()).name);
        }
        combMode.updateUI();
        paneCard.updateUI();
    }

}
