/*
 * Shows a modal dialog for managing customized measurement items (CMIs). Four cascading combo
 * boxes (NE type, NE version, measurement type set, measurement type) narrow a table of matching
 * CMIs. getCMIMainFrame hands out one shared instance, and the constructor only builds widgets and
 * wires listeners. init must run afterwards: it gets the service agent, rebuilds dataCache from
 * the measurement info manager, the CMI service and the template data sources, then fills the
 * first combo. Each combo change feeds the next step of CommonAction's chain, ending in a CMI
 * query whose results are filtered by display names into the table.
 */
package com.fenterix.inms.upm.client.customized.cmi;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.customized.cmi.actions.AddCMIAction;
import com.fenterix.inms.upm.client.customized.cmi.actions.DeleteCMIAction;
import com.fenterix.inms.upm.client.customized.cmi.actions.ModifyCMIAction;
import com.fenterix.inms.upm.client.customized.cmi.actions.ReloadCMIAction;
import com.fenterix.inms.upm.client.jobmgmnt.gui.MeasurementInfoMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.tca.util.GuiUtil;
import com.fenterix.inms.upm.client.template.ClientTemplateUtil;
import com.fenterix.inms.upm.client.util.uientity.GridConstraints;
import com.fenterix.inms.upm.client.util.uientity.GridLayoutManager;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class UPMCMIMainFrame extends JDialog
{
    /**
     * Minimum dialog width; createUI enlarges the packed size to at least this.
     */
    public static final int WIDTH = 800;
    /**
     * Minimum dialog height, applied together with WIDTH after pack.
     */
    public static final int HEIGHT = 600;
    /**
     * Action command given to the NE type combo; CommonAction.actionPerformed uses it to pick
     * driveNETypeChange.
     */
    public static final String NETYPE_CHANGE_ACTION = "neTypeChangeAction";
    /**
     * Action command for the NE version combo, routed to driveNEVersionChange.
     */
    public static final String NEVERSION_CHANGE_ACTION = "neVersionChangeAction";
    /**
     * Action command for the measurement type set combo, routed to driveTypeSetChange.
     */
    public static final String MESTYPESET_CHANGE_ACTION = "mesTypeSetChangeAction";
    /**
     * Action command for the measurement type combo, routed to driveTypeChange.
     */
    public static final String MESTYPE_CHANGE_ACTION = "mesTypeChangeAction";
    /**
     * The single dialog returned by getCMIMainFrame; dispose resets it to null so the next call
     * builds a new dialog.
     */
    private static UPMCMIMainFrame owner = null;
    /**
     * Sentinel placed first in the type set and type combos; selecting it widens filtering to
     * every set or type, and it is recognised with equals.
     */
    final static NamePair ALL = new NamePair("All", CMIConstant.ALL);
    /**
     * Maps an OMC type name (the wrapper's outerPair.name) to a list of copied NeType objects.
     * initDataCache rebuilds it while locked on the map itself; the lookup methods read it without
     * locking.
     */
    private Map dataCache = new HashMap();
    private JButton deleteBtn;
    private JButton modifyBtn;
    private JButton addBtn;
    private JButton reloadBtn;
    private JButton closeBtn;

    private JComboBox neTypeComboBox;
    private JComboBox neVersionComboBox;
    private JComboBox mesTypeComboBox;
    private JComboBox mesTypeSetComboBox;

    /**
     * Table of CMIs for the current filter; its rows are replaced as a whole by updateCMITable.
     */
    private CMITable cmiTable = new CMITable();

    /**
     * Remote access to CMIs; null until init runs initAgentService.
     */
    private CMIServiceAgent cmiServiceAgent = null;
    /**
     * Combo events are ignored until init finishes with a non-null agent, so filling combos during
     * start-up does not run the chain.
     */
    private boolean initialized = false;

    /**
     * One listener shared by all four combos; it tells them apart by action command.
     */
    CommonAction commonAction = new CommonAction();

    ActionListener actionListenerAddCMI = new AddCMIAction("add cmi");
    ActionListener actionListenerModifyCMI = new ModifyCMIAction("modify cmi");
    ActionListener actionListenerDeleteCMI = new DeleteCMIAction("delete cmi");
    ActionListener actionListenerReloadCMI = new ReloadCMIAction("reload cmi");
    /**
     * Close button handler; it disposes the dialog, which also clears the shared instance.
     */
    ActionListener actionListenerCloseCMI = new AbstractAction()
    {
        private static final long serialVersionUID = 4022113272697261090L;

        @Override
        public void actionPerformed(ActionEvent e)
        {
            dispose();
        }
    };

    /**
     * Creates the dialog lazily on first call; synchronized so concurrent callers cannot build two
     * instances. It does not call init.
     */
    public synchronized static UPMCMIMainFrame getCMIMainFrame()
    {
        if (owner == null)
            owner = new UPMCMIMainFrame();
        return owner;
    }

    /**
     * Builds a dialog that is modal over the main frame, showing a wait cursor on the main frame
     * while the widgets are created and the listeners attached.
     */
    private UPMCMIMainFrame()
    {
        super(MainFrame.getInstance(), CMIConstant.CMI_MANAGEMENT, true);

        SwingCommon.setCursorWait(MainFrame.getInstance());
        createUI();
        initAction();
        SwingCommon.setCursorDefault(MainFrame.getInstance());
    }

    /**
     * Undoes the tooltip registration made in initAction and clears the shared instance before the
     * normal dispose.
     */
    public void dispose()
    {
        ToolTipManager.sharedInstance().unregisterComponent(cmiTable);
        owner = null;
        super.dispose();
    }

    /**
     * The order matters: initDataCache calls cmiServiceAgent, so the agent must come first, and
     * initEntity reads the cache that initDataCache builds.
     */
    public void init()
    {
        initAgentService();
        initDataCache();
        initEntity();

        if (!isNull(cmiServiceAgent))
            initialized = true;
    }

    private void initAgentService()
    {
        cmiServiceAgent = CMIServiceAgent.getInstance();
    }

    /**
     * Rebuilds the cache in three passes: NE types grouped by OMC name, then existing CMIs
     * attached to their measurement types, then measurement types from template data sources added
     * to their sets.
     */
    private void initDataCache()
    {
        synchronized (dataCache)
        {
            // Clearing first lets a repeated init rebuild the cache from scratch instead of piling
            // onto old entries.
            dataCache.clear();

            List neTypeList = MeasurementInfoMgr.getInstance()
                    .getNeTypeNames();

            if (neTypeList != null)
            {
                for (Iterator it1 = neTypeList.iterator(); it1.hasNext();)
                {
                    NamePairWrapper np_netype = (NamePairWrapper) it1.next();

                    // NE types that cannot be resolved from the mapping or by RMI are skipped and
                    // never reach the cache.
                    NeType neType = getNeType(np_netype);

                    if (neType != null)
                    {
                        // Several NE types can share one OMC name, so each key holds a list that
                        // is created on first use.
                        List lst = (List) dataCache
                                .get(np_netype.outerPair.name);

                        if (lst == null)
                        {
                            lst = new ArrayList();
                            dataCache.put(np_netype.outerPair.name, lst);
                        }

                        // The NeType and each of its sets are rebuilt with fresh lists, so later
                        // additions go into the cached copies' lists; the MeasurementType elements
                        // themselves are the same objects as in the source.
                        NeType newnetype = new NeType();
                        newnetype.setNamePair(neType.getNamePair());
                        newnetype.setOmcTypeNamepair(neType.getOMCType());

                        List mtslist = neType.getMTSList();
                        List newmtslist = new ArrayList();
                        for (ListIterator mtsiter = mtslist.listIterator(); mtsiter
                                .hasNext();)
                        {
                            MeasurementTypeSet mts = (MeasurementTypeSet) mtsiter
                                    .next();
                            MeasurementTypeSet newmts = new MeasurementTypeSet();
                            newmts.setVersionNames(mts.getVersionNames());
                            newmts.setVersion(mts.getVersion());
                            newmts.setNeType(mts.getNeType());
                            newmts.setNamePair(mts.getNamePair());

                            List newmtlist = new ArrayList();
                            for (ListIterator mtiter = mts.getMTList()
                                    .listIterator(); mtiter.hasNext();)
                            {
                                newmtlist.add(mtiter.next());
                            }
                            newmts.setMTList(newmtlist);

                            newmts.setAgentType(mts.getAgentType());

                            newmtslist.add(newmts);
                        }
                        newnetype.setMTSList(newmtslist);

                        lst.add(newnetype);
                    }
                }
            }

            try
            {
                // Passing null fetches every CMI. Each one is attached to the cached measurement
                // type it belongs to, found through OMC name, NE type name (ignoring case), set
                // name and type name.
                CustomizedMI[] cmiArray = cmiServiceAgent.getAllCMIByMT(null);

                for (int i = 0; i < cmiArray.length; i++)
                {
                    MeasurementType mt = cmiArray[i].getMeasurementType();
                    MeasurementTypeSet mts = mt.getMTS();
                    NeType netype = mts.getNeType();

                    String omcName = netype.getOMCType().name;

                    List lst = (List) dataCache.get(omcName);

                    if (lst != null)
                    {
                        for (ListIterator iter = lst.listIterator(); iter
                            .hasNext();)
                        {
                            NeType iternetype = (NeType) iter.next();

                            if (iternetype.getNamePair().name.equalsIgnoreCase(
                                    netype.getNamePair().name)
                                    && iternetype.getOMCType().name
                                            .equalsIgnoreCase(omcName))
                            {
                                MeasurementTypeSet itermts = iternetype
                                        .getMesTypeSet(mts.getNamePair().name);

                                if (null != itermts)
                                {
                                    MeasurementType itermt = itermts
                                            .getMesType(mt.getNamePair().name);

                                    if (null != itermt)
                                    {
                                        MeasurementItem mi = itermt
                                                .getMesItem(cmiArray[i]
                                                        .getNamePair().name);

                                        // Checks by item name, so a CMI already present in the
                                        // type is not added twice.
                                        if (null == mi)
                                        {
                                            itermt
                                                    .addMeasurementItem(cmiArray[i]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (RemoteException e)
            {
                // On a remote failure the CMIs are not attached, but the data source pass below
                // still runs.
                e.printStackTrace();
            }

            // Measurement types used by template data sources are added to the matching cached set
            // when no type of that name is there yet; data sources without a measurement type are
            // skipped.
            DataSource dsArray[] = ClientTemplateUtil.getAllDataSource();
            for (int j = 0; j < dsArray.length; j++)
            {
                if (dsArray[j].getMeasurementType() != null)
                {
                    MeasurementType mt = dsArray[j].getMeasurementType();
                    MeasurementTypeSet mts = mt.getMTS();
                    NeType netype = mts.getNeType();

                    String omcName = netype.getOMCType().name;

                    List lst = (List) dataCache.get(omcName);

                    if (lst != null)
                    {
                        for (ListIterator iter = lst.listIterator(); iter
                            .hasNext();)
                        {
                            NeType iternetype = (NeType) iter.next();

                            if (iternetype.getNamePair().name.equalsIgnoreCase(
                                    netype.getNamePair().name)
                                    && iternetype.getOMCType().name
                                            .equalsIgnoreCase(omcName))
                            {
                                MeasurementTypeSet itermts = iternetype
                                        .getMesTypeSet(mts.getNamePair().name);

                                if (null != itermts)
                                {
                                    MeasurementType itermt = itermts
                                            .getMesType(mt.getNamePair().name);

                                    if (null == itermt)
                                    {
                                        itermts.addMT(mt);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks the NE type up in the manager's mapping by innerPair.name first. On a miss it fetches
     * it by RMI using the whole wrapper and stores a non-null result in the mapping, so the next
     * lookup with the same name is served locally.
     */
    private NeType getNeType(NamePairWrapper typeName)
    {
        NeType tmpNeType = MeasurementInfoMgr.getInstance()
                .getNeTypeFromMapping(typeName.innerPair.name);

        if (tmpNeType == null)
        {
            tmpNeType = MeasurementInfoMgr.getInstance().getNeTypeFromRmi(
                    typeName);
            if (tmpNeType != null)
                MeasurementInfoMgr.getInstance().addNeTypeToMapping(
                        typeName.innerPair.name, tmpNeType);
        }

        return tmpNeType;
    }

    /**
     * Flattens every cached list and keeps one NE type per display name: the first one met that
     * has at least one usable version. The list is then sorted into the NE type combo and the
     * filter chain is started.
     */
    private void initEntity()
    {
        try
        {
            List neTypeList = new ArrayList();
            for (Iterator keyiter = dataCache.keySet().iterator(); keyiter
                    .hasNext();)
            {
                String omctype = (String) keyiter.next();
                neTypeList.addAll((List) dataCache.get(omctype));
            }

            // With nothing cached the method returns here, which also skips setting single
            // selection on the table below.
            if (neTypeList.isEmpty()) return;
            Map displayMap = new HashMap();
            List final_neTypeList = new ArrayList();
            // A type without usable versions does not record its display name. For example, if the
            // first "X" has no version and a later "X" does, the later one is still kept.
            for (int i = 0; i < neTypeList.size(); i++) // remove duplicate
                                                        // element
            {
                NeType netype = (NeType) neTypeList.get(i);
                if (null == displayMap.get(netype.getNamePair().displayName))
                {
                    if (hasVersion(netype))
                    {
                        final_neTypeList.add(netype);
                        displayMap.put(netype.getNamePair().displayName, "");
                    }
                }
            }
            // If the NE types cannot be sorted, the exception is swallowed and the combo keeps the
            // order in which they were collected.
            try
            {
                Collections.sort(final_neTypeList);
            }
            catch (Exception e)
            {
            }

            neTypeComboBox = initComboBox(neTypeComboBox, final_neTypeList
                    .toArray());

            // initialized is still false at this point, so the combo listeners ignore the model
            // change and the chain has to be started by hand.
            commonAction.driveNETypeChange();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        cmiTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Lays out buttons at the bottom right and a two-row filter grid above the CMI table. The
     * first row holds NE type and version, the second holds type set and type.
     */
    private void createUI()
    {
        JPanel mainPanel = new JPanel(new BorderLayout());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        addBtn = new UPMButton(CMIConstant.ADD);
        // Each mnemonic is the first character of the button's label text, so an empty label would
        // fail here.
        addBtn.setMnemonic(addBtn.getText().charAt(0));
        buttonPanel.add(addBtn);

        modifyBtn = new UPMButton(CMIConstant.MODIFY);
        modifyBtn.setMnemonic(modifyBtn.getText().charAt(0));
        buttonPanel.add(modifyBtn);

        deleteBtn = new UPMButton(CMIConstant.DELETE);
        deleteBtn.setMnemonic(deleteBtn.getText().charAt(0));
        buttonPanel.add(deleteBtn);

        reloadBtn = new UPMButton(UPMTextResourceUtil.getText("dp_button_reload"));
        reloadBtn.setMnemonic(reloadBtn.getText().charAt(0));
        buttonPanel.add(reloadBtn);

        closeBtn = new UPMButton(CMIConstant.CLOSE);
        closeBtn.setMnemonic(closeBtn.getText().charAt(0));
        buttonPanel.add(closeBtn);

        JPanel contentPanel = new JPanel(new BorderLayout());

        JPanel filterPanel = new JPanel();
        filterPanel.setLayout(new GridLayoutManager(2, 4,
                new Insets(0, 0, 0, 0), -1, -1));

        JLabel neTypeLabel = new JLabel(CMIConstant.LABEL_NETYPE + ":");
        filterPanel.add(neTypeLabel, new GridConstraints(0, 0, 1, 1,
                8, 0, 0, 0, null, null, null));
        neTypeComboBox = new JComboBox();
        filterPanel.add(neTypeComboBox, new GridConstraints(0, 1, 1, 1,
                8, 1, 2, 0, new Dimension(120,
                        21), new Dimension(120, 21), null));

        JLabel neVersionLabel = new JLabel(CMIConstant.LABEL_NEVERSION + ":");
        filterPanel.add(neVersionLabel, new GridConstraints(0, 2, 1, 1,
                8, 0, 0, 0, null,
                new Dimension(50, 21), null));
        neVersionComboBox = new JComboBox();
        filterPanel.add(neVersionComboBox, new GridConstraints(0, 3, 1, 1,
                8, 1, 2, 0, new Dimension(120,
                        21), new Dimension(120, 21), null));

        JLabel mesTypeSetLabel = new JLabel(CMIConstant.LABEL_MESTYPESET + ":");
        filterPanel.add(mesTypeSetLabel, new GridConstraints(1, 0, 1, 1,
                8, 0, 0, 0, null,
                new Dimension(50, 21), null));
        mesTypeSetComboBox = new JComboBox();
        filterPanel.add(mesTypeSetComboBox, new GridConstraints(1, 1, 1, 1,
                8, 1, 2, 0, new Dimension(120,
                        21), new Dimension(120, 21), null));

        JLabel mesTypeLabel = new JLabel(CMIConstant.LABEL_MESTYPE + ":");
        filterPanel.add(mesTypeLabel, new GridConstraints(1, 2, 1, 1,
                8, 0, 0, 0, null,
                new Dimension(50, 21), null));
        mesTypeComboBox = new JComboBox();
        filterPanel.add(mesTypeComboBox, new GridConstraints(1, 3, 1, 1,
                8, 1, 2, 0, new Dimension(120,
                        21), new Dimension(120, 21), null));

        JPanel tabPan = new JPanel(new BorderLayout());
        tabPan.add(cmiTable.getDisplayer(), BorderLayout.CENTER);
        tabPan.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        contentPanel.add(filterPanel, BorderLayout.NORTH);
        contentPanel.add(tabPan, BorderLayout.CENTER);

        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        mainPanel.add(contentPanel, BorderLayout.CENTER);
        contentPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(2, 5, 0, 5), BorderFactory
                        .createCompoundBorder(BorderFactory
                                .createTitledBorder(CMIConstant.PANEL_CMI_LIST),
                                BorderFactory.createEmptyBorder(0, 5, 5, 5))));

        getContentPane().add(mainPanel);

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        pack();
        // Keeps the packed size if it is larger; otherwise the dialog grows to 800 by 600.
        setSize(Math.max(getWidth(), WIDTH), Math.max(getHeight(), HEIGHT));
        setTitle(CMIConstant.CMI_MANAGEMENT);
        GuiUtil.centerOnScreen(this);
    }

    /**
     * Attaches the button actions, tags each combo with its command, and sets up double-click,
     * tooltips and the selection listener on the table.
     */
    private void initAction()
    {
        this.addBtn.addActionListener(actionListenerAddCMI);
        this.modifyBtn.addActionListener(actionListenerModifyCMI);
        this.deleteBtn.addActionListener(actionListenerDeleteCMI);
        this.reloadBtn.addActionListener(actionListenerReloadCMI);
        this.closeBtn.addActionListener(actionListenerCloseCMI);

        neTypeComboBox.setActionCommand(NETYPE_CHANGE_ACTION);
        neTypeComboBox.addActionListener(commonAction);

        neVersionComboBox.setActionCommand(NEVERSION_CHANGE_ACTION);
        neVersionComboBox.addActionListener(commonAction);

        mesTypeSetComboBox.setActionCommand(MESTYPESET_CHANGE_ACTION);
        mesTypeSetComboBox.addActionListener(commonAction);

        mesTypeComboBox.setActionCommand(MESTYPE_CHANGE_ACTION);
        mesTypeComboBox.addActionListener(commonAction);

        cmiTable.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2)
                {
                    // A double-click acts like the Modify button but passes a null event, so that
                    // action must not depend on its event.
                    actionListenerModifyCMI.actionPerformed(null);
                }
            }
        });

        // These delays are set on the shared tooltip manager, so they apply across the whole
        // application, not just this table.
        ToolTipManager.sharedInstance().registerComponent(cmiTable);
        ToolTipManager.sharedInstance().setInitialDelay(10);
        ToolTipManager.sharedInstance().setReshowDelay(10);
        ToolTipManager.sharedInstance().setDismissDelay(2000);
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);

        // The renderer is registered for the class of column 0, so every column of that class
        // shows its full cell text as a tooltip.
        cmiTable.setDefaultRenderer(cmiTable.getColumnClass(0),
                new DefaultTableCellRenderer()
                {
                    private static final long serialVersionUID = -7256679298936365759L;

                    public Component getTableCellRendererComponent(
                            JTable table, Object value, boolean isSelected,
                            boolean hasFocus, int row, int column)
                    {
                        setToolTipText(String.valueOf(value));
                        return super.getTableCellRendererComponent(table,
                                value, isSelected, hasFocus, row, column);
                    }

                });

        ListSelectionModel rowSM = cmiTable.getSelectionModel();
        // Keeps Modify and Delete in step with the selected CMI; an empty selection leaves the
        // buttons as they were.
        rowSM.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                // Only the final event of a selection gesture is handled, so the buttons are not
                // toggled repeatedly during a drag.
                if (e.getValueIsAdjusting())
                    return;

                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (!lsm.isSelectionEmpty())
                {
                    int selectedRow = lsm.getMinSelectionIndex();
                    CustomizedMI cmi = (CustomizedMI) cmiTable
                            .getTargetByRow(selectedRow);
                    // items of type 3 can be neither modified nor deleted
                    if (cmi.getType() == CustomizedMI.DEFAULT_CMI)
                    {
                        deleteBtn.setEnabled(false);
                        modifyBtn.setEnabled(false);
                    }
                    else
                    {
                        deleteBtn.setEnabled(true);
                        modifyBtn.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Replaces the combo's whole model with the given items and returns the same combo, so the
     * field assignments at the call sites keep the same object.
     */
    private JComboBox initComboBox(JComboBox _newComboBox, Object[] items)
    {
        _newComboBox.setModel(new DefaultComboBoxModel(items));

        return _newComboBox;
    }

    /**
     * A null array is shown as an empty table rather than leaving old rows visible.
     */
    private void updateCMITable(CustomizedMI[] cmiArray)
    {
        Vector v = new Vector();
        if (isNull(cmiArray))
        {
            cmiTable.setRows(v);
            return;
        }

        for (int i = 0; i < cmiArray.length; i++)
        {
            v.add(cmiArray[i]);
        }

        cmiTable.setRows(v);
    }

    /**
     * Collects versions of every cached NE type whose display name matches, ignoring case, across
     * all OMC groups. Versions are walked from last to first, and only those with at least one
     * usable set are kept. Duplicates are then dropped by display name, keeping the first
     * occurrence; for example, "V1" found under two OMC groups appears once.
     */
    private List getAllNEVersionNamePair_By_NeTypeDisplayName(
            String _neTypeDisplayName)
    {
        List versionList = new ArrayList();

        for (Iterator keyiter = dataCache.keySet().iterator(); keyiter
                .hasNext();)
        {
            String omctype = (String) keyiter.next();
            List neTypeList = (List) dataCache.get(omctype);

            for (ListIterator netypeiter = neTypeList.listIterator(); netypeiter
                    .hasNext();)
            {
                NeType iternetype = (NeType) netypeiter.next();

                if (iternetype.getNamePair().displayName
                        .equalsIgnoreCase(_neTypeDisplayName))
                {
                    List tmpList = iternetype.getVersionNames();
                    for (int i = tmpList.size() - 1; i >= 0; i--)
                    {
                        NamePair version = (NamePair) tmpList.get(i);

                        if (hasMTS(iternetype, version.name))
                            versionList.add(tmpList.get(i));
                    }
                }
            }
        }

        Map displayMap = new HashMap();
        List ret_versionList = new ArrayList();
        for (ListIterator iter = versionList.listIterator(); iter.hasNext();)
        {
            NamePair versionNP = (NamePair) iter.next();

            if (null == displayMap.get(versionNP.displayName))
            {
                displayMap.put(versionNP.displayName, "");
                ret_versionList.add(versionNP);
            }
        }

        return ret_versionList;
    }

    /**
     * Collects the set name pairs for the NE type selected in the first combo. The NE type display
     * name must match exactly, while the version display name is matched ignoring case. Only sets
     * with at least one usable measurement type are taken, and duplicates are removed by display
     * name, keeping the first.
     */
    private List getAllMesTypeSetNamePair_By_NeVersionDisplayName(
            String _neVersionDisplayName)
    {
        // Assumes the NE type combo has a selected NeType; callers in the chain return earlier
        // when there is none.
        String netypeDisplayName = ((NeType) neTypeComboBox.getSelectedItem())
                .getNamePair().displayName;
        List mesTypeSetList = new ArrayList();

        for (Iterator keyiter = dataCache.keySet().iterator(); keyiter
                .hasNext();)
        {
            String omctype = (String) keyiter.next();
            List neTypeList = (List) dataCache.get(omctype);

            for (ListIterator netypeiter = neTypeList.listIterator(); netypeiter
                    .hasNext();)
            {
                NeType iternetype = (NeType) netypeiter.next();
                if (!iternetype.getNamePair().displayName.equals(
                        netypeDisplayName)) continue;

                for (ListIterator mtsiter = iternetype.getMTSList()
                        .listIterator(); mtsiter.hasNext();)
                {
                    MeasurementTypeSet mts = (MeasurementTypeSet) mtsiter
                            .next();
                    if (mts.getVersionNames().displayName
                            .equalsIgnoreCase(_neVersionDisplayName)
                            && hasMeasType(mts)) mesTypeSetList.add(mts
                            .getNamePair());
                }
            }
        }

        Map displayMap = new HashMap();
        List ret_mesTypeSetList = new ArrayList();
        for (ListIterator iter = mesTypeSetList.listIterator(); iter.hasNext();)
        {
            NamePair versionNP = (NamePair) iter.next();

            if (null == displayMap.get(versionNP.displayName))
            {
                displayMap.put(versionNP.displayName, "");

                ret_mesTypeSetList.add(versionNP);
            }
        }

        return ret_mesTypeSetList;
    }

    /**
     * True when at least one of the NE type's versions has a usable set according to hasMTS.
     */
    public boolean hasVersion(NeType neType)
    {
        List versionList = neType.getVersions();

        List retList = new ArrayList();
        for (int i = versionList.size() - 1; i >= 0; i--)
        {
            String version = (String) versionList.get(i);
            if (hasMTS(neType, version)) retList.add(versionList.get(i));
        }

        return retList.size() > 0;
    }

    /**
     * True when at least one set of this NE type for the given version has a usable measurement
     * type according to hasMeasType.
     */
    public boolean hasMTS(NeType neType, String version)
    {
        List mtsList = neType.getMesTypeSetByVersion(version);

        List retList = new ArrayList();
        for (int i = mtsList.size() - 1; i >= 0; i--)
        {
            MeasurementTypeSet mts = (MeasurementTypeSet) mtsList.get(i);
            if (hasMeasType(mts)) retList.add(mtsList.get(i));
        }

        return retList.size() > 0;
    }

    /**
     * A measurement type counts only when not all of its items are real-time and the user is
     * authorized for it; the result is true if any type qualifies.
     */
    public boolean hasMeasType(MeasurementTypeSet mts)
    {
        List measTypeList = mts.getMTList();

        List retList = new ArrayList();
        for (int i = measTypeList.size() - 1; i >= 0; i--)
        {
            MeasurementType measType = (MeasurementType) measTypeList.get(i);

            if (!measType.isAllRealTimeMeasurementItem()
                    && PMSecurityMgr.isAuthorized(measType))
            {
                retList.add(measTypeList.get(i));
            }
        }

        return retList.size() > 0;
    }

    /**
     * True when the type has at least one item listed for history PM.
     */
    public boolean hasMeasItem(MeasurementType measType)
    {
        List measItem = measType.getAllMesItemForHistoryPM();

        return (measItem.size() > 0);
    }

    /**
     * Runs the cascade: a change in one combo refills the combos after it and ends by reloading
     * the table.
     */
    class CommonAction extends AbstractAction
    {
        private static final long serialVersionUID = -1690886981309811160L;

        Object oldMesTypeSet = null;

        Object oldMesType = null;

        /**
         * Refills the version combo for the selected NE type with sorted, unique versions, then
         * continues with the version step.
         */
        private void driveNETypeChange()
        {

            if (null == neTypeComboBox.getSelectedItem()) return;

            String netypeDisplayName = ((NeType) neTypeComboBox
                    .getSelectedItem()).getNamePair().displayName;
            // If the versions cannot be sorted, the exception is swallowed and their collected
            // order is kept.
            List oneNEVersions = getAllNEVersionNamePair_By_NeTypeDisplayName(netypeDisplayName);
            try
            {
                Collections.sort(oneNEVersions);
            }
            catch (Exception ex)
            {
            }

            if (!isNull(oneNEVersions))
            {
                neVersionComboBox = initComboBox(neVersionComboBox,
                        oneNEVersions.toArray());
            }

            driveNEVersionChange();
        }

        /**
         * Refills the type set combo with ALL first, followed by the sorted sets of the selected
         * version, and continues with the type set step. It stops when there is no version to work
         * from.
         */
        private void driveNEVersionChange()
        {
            if (neVersionComboBox.getItemCount() == 0) return;

            NamePair neVersion = (NamePair) neVersionComboBox.getSelectedItem();
            if (null == neVersion) return;

            List mesTypeSetList = new ArrayList();
            mesTypeSetList.add(ALL);

            List tmplist = getAllMesTypeSetNamePair_By_NeVersionDisplayName(neVersion.displayName);

            try
            {
                Collections.sort(tmplist);
            }
            catch (Exception ex)
            {
            }
            mesTypeSetList.addAll(tmplist);

            mesTypeSetComboBox = initComboBox(mesTypeSetComboBox, mesTypeSetList
                    .toArray());

            driveTypeSetChange();
        }

        /**
         * Builds the measurement type combo for the selected type set. When the set combo is empty
         * or has no selection, it goes straight to the table step without refilling the type
         * combo.
         */
        private void driveTypeSetChange()
        {
            List mesTypeList = new ArrayList();

            NamePair neVersion = (NamePair) neVersionComboBox.getSelectedItem();
            if (null == neVersion) return;

            if (mesTypeSetComboBox.getItemCount() == 0)
            {
                driveTypeChange();
                return;
            }

            Object selectedMTS = mesTypeSetComboBox.getSelectedItem();

            if (isNull(selectedMTS))
            {
                driveTypeChange();
                return;
            }

            NeType netype = (NeType) neTypeComboBox.getSelectedItem();
            NamePair neversionNamePair = (NamePair) neVersionComboBox
                    .getSelectedItem();
            if (selectedMTS instanceof NamePair)
            {
                // The outer loop visits every entry of the set combo, including ALL, but the
                // branches test the selected set. With ALL selected and two real sets, for
                // example, all three passes add the same types, and the display name check below
                // leaves one of each.
                int mesTypeCount = mesTypeSetComboBox.getItemCount();
                for (int i = 0; i < mesTypeCount; i++)
                {
                    Object temp = mesTypeSetComboBox.getItemAt(i);

                    if (temp instanceof NamePair)
                    {
                        NamePair tempMesTypeSetNamePair = (NamePair) temp;
                        // NE types without an OMC type are skipped, since their cache group cannot
                        // be found.
                        if(null!=netype.getOMCType()){
	                        String omcName = netype.getOMCType().name;
	
	                        List lst = (List) dataCache.get(omcName);
	
	                        if (lst != null)
	                        {
	                            for (ListIterator iter = lst.listIterator(); iter
	                                    .hasNext();)
	                            {
	                                NeType iternetype = (NeType) iter.next();
	
	                                if (iternetype.getNamePair().displayName
	                                        .equalsIgnoreCase(netype.getNamePair().displayName)
	                                        && iternetype.getOMCType().displayName
	                                                .equalsIgnoreCase(netype
	                                                        .getOMCType().displayName))
	                                {
	                                    // With ALL selected, the types of every set of this NE
	                                    // type whose version display name matches the selected
	                                    // version are gathered.
	                                    if (((NamePair) selectedMTS).equals(ALL))
	                                    {
	                                        for (ListIterator mtsiter = iternetype
	                                                .getMTSList().listIterator(); mtsiter
	                                                .hasNext();)
	                                        {
	                                            MeasurementTypeSet itermts = (MeasurementTypeSet) mtsiter
	                                                    .next();
	                                            if (itermts.getVersionNames().displayName
	                                                    .equalsIgnoreCase(neversionNamePair.displayName))
	                                            {
	                                                mesTypeList.addAll(itermts
	                                                        .getMTList());
	                                            }
	                                        }
	                                    }
	                                    else
	                                    {
	                                        // Otherwise the set named by the current combo entry
	                                        // contributes only when it is the selected set and its
	                                        // version matches.
	                                        MeasurementTypeSet itermts = iternetype
	                                                .getMesTypeSet(tempMesTypeSetNamePair.name);
	
	                                        if (null != itermts)
	                                        {
	                                            if(((NamePair) selectedMTS).equals(itermts.getNamePair()) && itermts.getVersionNames().displayName
	                                                    .equalsIgnoreCase(neversionNamePair.displayName)) mesTypeList
	                                                    .addAll(itermts.getMTList());
	                                        }
	                                    }
	                                }
	                            }
	                        }
                        }
                    }
                }
            }

            // ALL heads the list, then the types are sorted and reduced to one per display name.
            // The same real-time and authorization test as hasMeasType drops the rest.
            Map displayMap = new HashMap();
            List final_mesTypeList = new ArrayList();
            final_mesTypeList.add(ALL);
            try
            {
                Collections.sort(mesTypeList);
            }
            catch (Exception ex)
            {
            }
            for (int i = 0, size = mesTypeList.size(); i < size; i++)
            {
                String displayname = ((MeasurementType) mesTypeList.get(i))
                        .getNamePair().displayName;
                if (null == displayMap.get(displayname))
                {
                    
                    MeasurementType mesType = (MeasurementType) mesTypeList.get(i);
                    if(!mesType.isAllRealTimeMeasurementItem() && PMSecurityMgr.isAuthorized(mesType))
                    {
                        final_mesTypeList.add(mesTypeList.get(i));
                        displayMap.put(displayname, "");
                    }
                }
            }

            mesTypeComboBox = initComboBox(mesTypeComboBox, final_mesTypeList
                    .toArray());

            driveTypeChange();
        }

        /**
         * Reloads the table from the four selections and returns without touching it if any
         * selection is missing. ALL fetches every CMI, a specific type fetches only that type's
         * CMIs, and both keep CMIs whose OMC type, NE type, version and set display names match,
         * ignoring case. When the set is ALL, the set name is not checked.
         */
        private void driveTypeChange()
        {
            Object selectedMT = mesTypeComboBox.getSelectedItem();
            NeType netype = (NeType) neTypeComboBox.getSelectedItem();
            NamePair neVersionNamePair = (NamePair) neVersionComboBox
                    .getSelectedItem();
            NamePair mesTypeSetNamePair = null;
            try
            {
                // The cast is guarded so that a set combo item that is not a NamePair only prints
                // a trace and leaves the set as null, which then stops the method.
                mesTypeSetNamePair = (NamePair) mesTypeSetComboBox
                        .getSelectedItem();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            if (isNull(selectedMT) || isNull(netype)
                    || isNull(neVersionNamePair) || isNull(mesTypeSetNamePair)) return;

            if (selectedMT.equals(ALL))
            {
                List cmiList = new ArrayList();
                CustomizedMI[] cmiArray = getAllCMIByMT(null);

                // A failed remote call returns null here, which leaves the previous table rows in
                // place.
                if (isNull(cmiArray)) return;

                for (int i = 0; i < cmiArray.length; i++)
                {
                    MeasurementTypeSet cmiMts = cmiArray[i].getMeasurementType()
                            .getMTS();
                    NeType cmiNeType = cmiArray[i].getMeasurementType()
                            .getMTS().getNeType();

                    if(cmiNeType.getOMCType().displayName
                            .equalsIgnoreCase(netype.getOMCType().displayName)
                            && cmiNeType.getNamePair().displayName
                                    .equalsIgnoreCase(netype.getNamePair().displayName)
                            && cmiMts.getVersionNames().displayName
                                    .equalsIgnoreCase(neVersionNamePair.displayName)
                            && (cmiMts.getNamePair().displayName.equalsIgnoreCase(mesTypeSetNamePair.displayName) || mesTypeSetNamePair.equals(ALL)))
                    cmiList.add(cmiArray[i]);
                }

                updateCMITable((CustomizedMI[]) cmiList
                        .toArray(new CustomizedMI[cmiList.size()]));
            }
            else if (selectedMT instanceof MeasurementType)
            {
                List cmiList = new ArrayList();
                MeasurementType mesType = (MeasurementType) selectedMT;
                CustomizedMI[] cmiArray = getAllCMIByMT(mesType);

                if (isNull(cmiArray)) return;

                for (int i = 0; i < cmiArray.length; i++)
                {
                    MeasurementTypeSet cmiMts = cmiArray[i].getMeasurementType()
                            .getMTS();
                    NeType cmiNeType = cmiArray[i].getMeasurementType()
                            .getMTS().getNeType();

                    if ( cmiNeType.getOMCType().displayName
                            .equalsIgnoreCase(netype.getOMCType().displayName)
                            && cmiNeType.getNamePair().displayName
                                    .equalsIgnoreCase(netype.getNamePair().displayName)
                            && cmiMts.getVersionNames().displayName
                                    .equalsIgnoreCase(neVersionNamePair.displayName)
                            && (cmiMts.getNamePair().displayName.equalsIgnoreCase(mesTypeSetNamePair.displayName) || mesTypeSetNamePair.equals(ALL)))
                    cmiList.add(cmiArray[i]);
                }

                updateCMITable((CustomizedMI[]) cmiList
                        .toArray(new CustomizedMI[cmiList.size()]));
            }
        }

        /**
         * Wraps the agent call so that a RemoteException becomes a printed trace and a null
         * result, which callers treat as "leave the table unchanged".
         */
        private CustomizedMI[] getAllCMIByMT(MeasurementType mt)
        {
            try
            {
                return cmiServiceAgent.getAllCMIByMT(mt);
            }
            catch (RemoteException e)
            {
                e.printStackTrace(System.err);
            }

            return null;
        }

        /**
         * Dispatches on the command set in initAction and does nothing until initialized is true.
         * Any Throwable is caught and printed, so a failure in the chain does not propagate out of
         * the event handler.
         */
        public void actionPerformed(ActionEvent e)
        {
            try
            {
                if (e.getActionCommand() == NETYPE_CHANGE_ACTION
                        && initialized)
                {
                    driveNETypeChange();
                    System.out.println("enter driveNETypeChange");
                }
                else if (e.getActionCommand() == NEVERSION_CHANGE_ACTION
                        && initialized)
                {
                    driveNEVersionChange();
                    System.out.println("enter driveNEVersionChange");
                }
                else if (e.getActionCommand() == MESTYPESET_CHANGE_ACTION
                        && initialized)
                {
                    driveTypeSetChange();
                    System.out.println("enter driveTypeSetChange");
                }
                else if (e.getActionCommand() == MESTYPE_CHANGE_ACTION
                        && initialized)
                {
                    driveTypeChange();
                    System.out.println("enter driveTypeChange");
                }
            }
            catch (Throwable e1)
            {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Exposes the table so code outside this class can read the current rows or selection.
     */
    public CMITable getCmiTable()
    {
        return cmiTable;
    }

    /**
     * Returns the agent set by init, or null before init has run.
     */
    public CMIServiceAgent getCmiServiceAgent()
    {
        return cmiServiceAgent;
    }

    /**
     * Shared null test used throughout the filter chain.
     */
    private boolean isNull(Object o)
    {
        return (o == null);
    }

    /**
     * Exposes the NE type combo; the chain reads its selection as an NeType.
     */
    public JComboBox getNeTypeComboBox()
    {
        return neTypeComboBox;
    }

    /**
     * Exposes the NE version combo; its selection is read as a NamePair.
     */
    public JComboBox getNeVersionComboBox()
    {
        return neVersionComboBox;
    }

    /**
     * Exposes the measurement type combo, which holds ALL followed by MeasurementType objects.
     */
    public JComboBox getMesTypeComboBox()
    {
        return mesTypeComboBox;
    }

    /**
     * Exposes the type set combo, which holds ALL followed by set name pairs.
     */
    public JComboBox getMesTypeSetComboBox()
    {
        return mesTypeSetComboBox;
    }
}
