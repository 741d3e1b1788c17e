/*
 * Lets the user start a manual synchronization of selected network elements and browse the sync
 * log. The upper tree gets this dialog as its CommonTreePanelIntf, whose getChildObjects fetches
 * the whole NE list once at the root and serves groups from nodeCache. updateTable fills the lower
 * table from the job-management command executor on opening, after every sync and every 10 seconds
 * through a Swing Timer. The sync button sends 1 to 10 selected NEs in a UTSwingWorker;
 * removeObject sends the delete command for one log record.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

public class NESyncDialog extends JDialog implements CommonTreePanelIntf, CommonTablePanelIntf {

    private static final long serialVersionUID = -3875237893790566070L;
    /**
     * Declared as the base type but holds an NESyncTreePanel; the sync handler reads the selection
     * through its getSelectedChildObjects.
     */
    CommonTreePanel treePanel = null;

    public List reload() {
        return null;
    }

    com.fenterix.inms.upm.client.common.gui.CommonTablePanel tablePanel = null;
    JButton syncBtn = new UPMButton(TextResource.getText("neSyncButton"));

    JButton closeBtn = new UPMButton(TextResource.getText("btn_cls"));

    JButton deleteBtn = new UPMButton(TextResource.getText("btn_delSync"));

    /**
     * Created and started at the end of initData; the close button and window closing both stop
     * it, so refreshing ends with the dialog.
     */
    Timer timer;

    /**
     * initPanel must come first: initData's listeners and its first updateTable call use
     * tablePanel and treePanel, which stay null until initPanel builds them.
     */
    public NESyncDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        initPanel();
        initData();

    }

    public void initPanel() {
        // create tree panel
        treePanel = new NESyncTreePanel(MeasurementObject.getRootMeasurementObject(), this);
        // Non-exclusive, so several NEs can be ticked at once; the root itself cannot be selected
        // but can be expanded.
        treePanel.setExclusive(false);

        treePanel.getRoot().setSelectable(false);
        treePanel.getRoot().setExpandEnable(true);
        treePanel.setPreferredSize(new Dimension(700, 300));
        treePanel.setRootNoAsLeaf(treePanel.getRoot());

        JPanel contentPane = new JPanel(new BorderLayout());
        getContentPane().add(contentPane);
        treePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5), BorderFactory
                .createCompoundBorder(BorderFactory.createTitledBorder(TextResource.getText("neSyncSelectInfo")), BorderFactory
                        .createEmptyBorder(0, 5, 5, 5))));
        // create button pane
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        syncBtn.setPreferredSize(new Dimension(150, 24));

        // Each mnemonic is the first character of the localized label, so every label text must be
        // non-empty.
        syncBtn.setMnemonic(syncBtn.getText().charAt(0));

        deleteBtn.setPreferredSize(new Dimension(150, 24));
        deleteBtn.setMnemonic(deleteBtn.getText().charAt(0));

        closeBtn.setPreferredSize(new Dimension(150, 24));
        closeBtn.setMnemonic(closeBtn.getText().charAt(0));

        buttonPanel.add(syncBtn);
        buttonPanel.add(deleteBtn);
        buttonPanel.add(closeBtn);
        // create sync log table
        String[] titles = { 
                TextResource.getText("ne_sync_id"),
                TextResource.getText("ne_sync_nename"),
                TextResource.getText("ne_sync_type"),
                TextResource.getText("ne_sync_starttime"),
                TextResource.getText("ne_sync_endtime"),
                TextResource.getText("ne_sync_memo") };
        // The six column titles match, in order, the six values objectToVector builds per record:
        // ID, NE name, type, start, end and memo.
        tablePanel = new com.fenterix.inms.upm.client.common.gui.CommonTablePanel(titles, this, false);
        tablePanel.setEditable(false);
        tablePanel.scrollpan.setBorder(BorderFactory.createCompoundBorder(
        		BorderFactory.createTitledBorder(TextResource.getText("SyncLog")), BorderFactory
                .createCompoundBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5), BorderFactory.createEtchedBorder())));
        tablePanel.setPreferredSize(new Dimension(700, 250));
        tablePanel.getTable().setRowHeight(20);
        // Add them to the dialog

        contentPane.add(treePanel, BorderLayout.NORTH);
        // Tree on top at its preferred height, the log table in the centre taking the remaining
        // space, buttons at the bottom.
        contentPane.add(tablePanel, BorderLayout.CENTER);
        contentPane.add(buttonPanel, BorderLayout.SOUTH);
        contentPane.setPreferredSize(new Dimension(700, 600));
    }

    public void initData() {
        // Sync flow: confirm, collect the selected objects, check that 1 to 10 were chosen, keep
        // the NE ones and hand them to a worker; declining the confirmation or failing any check
        // ends without contacting the server.
        syncBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JOptionPane jo = new JOptionPane();
                if (JOptionPane.showConfirmDialog(getContentPane(),
                		TextResource.getText("neSyncConfirmMessage"),
                		TextResource.getText("template_confirm"),
                        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                    return;
                }

                List NEs = treePanel.getSelectedChildObjects(treePanel.getRoot());
                if (NEs == null) {
                    return;
                } else if (NEs.size() == 0) {
                    DialogTool.showErrorMessageDialog(NESyncDialog.this,
                    							TextResource.getText("ne_sync_err_none"));
                    return;
                    
                } else if (NEs.size() > 10) {
                    // The count check runs on the list before the NE filter below; for example, 11
                    // selected objects are refused outright rather than sending the first 10.
                    DialogTool.showErrorMessageDialog(NESyncDialog.this,
                    							TextResource.getText("ne_sync_limited"));
                    return;
                }

                // Keeps only objects of type NE; if none remain, the click ends silently.
                List neList = new ArrayList();
                for (int i = 0; i < NEs.size(); i++) {
                    MeasurementObject mo = (MeasurementObject) NEs.get(i);
                    if (mo.getMeasurementObjectType().equals("NE")) {
                        neList.add(mo);
                    }
                }
                if (neList.size() == 0) {
                    return;
                }

                // A foreground, non-interruptible job under the main frame. doConstruct disables
                // sync and delete, sends the NE list with sync type 8, refreshes the log table and
                // returns null; finished re-enables the buttons, keeping them off while the job
                // runs.
                UTSwingWorker job = new UTSwingWorker(new UPMSwingRunnableInterf() {
                    public boolean isBackGround() {
                        return false;
                    }

                    public Icon getRunningIcon() {
                        return null;
                    }

                    public String getTitle() {
                        return TextResource.getText("job_oper_title");
                    }

                    public String getDisplayLabelText() {
                        return TextResource.getText("ne_sync_info");
                    }

                    public boolean isInterruptabled() {
                        return false;
                    }

                    public JFrame getParentFrame() {
                        return MainFrame.getInstance();
                    }

                    public Object doConstruct() {
                        disableButton();
                        Object[] obj = new Object[2];
                        obj[0] = neList;
                        // 8 is the type code that objectToVector shows as a manual sync in the
                        // log.
                        obj[1] = new Integer(8); //manual sync
                        try {
                            CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
                            cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_SyncNEList, obj);
                        } catch (Exception e) {
                            // A failed command is only printed; updateTable still runs, so the log
                            // shows whatever the server did record.
                            e.printStackTrace();
                        }
                        updateTable();
                        return null;
                    }

                    public void finished(Object anObj) {
                        enableButton();
                    }

                });
                job.start();

            }
        });

        closeBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Stops the refresh timer before disposing, so updateTable is not called on a
                // closed dialog.
                timer.stop();
                setVisible(false);
                dispose();
            }
        });

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing through the window frame also stops the timer.
                timer.stop();
            }
        });

        deleteBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JOptionPane jo = new JOptionPane();
                // Asks for confirmation first; only a Yes lets the table panel remove rows.
                if (JOptionPane.showConfirmDialog(getContentPane(),
                		TextResource.getText("neDelSyncLogConfirmMessage"), 
                		TextResource.getText("template_confirm"), 
                        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                    return;
                }

                tablePanel.doRemoveRow();
            }
        });

        // Fills the table once now, since the timer's first refresh comes only after 10 seconds.
        updateTable();

        // Repeats every 10000 ms; a Swing Timer runs its action on the event dispatch thread, so
        // the table refresh happens there.
        timer = new Timer(10000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateTable();
            }
        });
        timer.start();
    }

    /**
     * Called from the sync job's doConstruct; enableButton, called from finished, undoes it.
     */
    private void disableButton() {
        syncBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
    }

    private void enableButton() {
        syncBtn.setEnabled(true);
        deleteBtn.setEnabled(true);
    }

    /**
     * Clears the table first, so a null or non-list result leaves it empty; otherwise inserts the
     * records and selects the first row when there is one.
     */
    public void updateTable() {
        tablePanel.resetTable();

        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetSyncRecords, null);
        if (obj == null || !(obj instanceof List)) {
            return;
        }

        List syncRecords = (List) obj;
        tablePanel.insertRows(syncRecords);
        if (tablePanel.getTable().getRowCount() > 0)
            tablePanel.getTable().setRowSelectionInterval(0, 0);
    }

    // ============implements commonTreePanelIntf

    public Object modifyObject(Object aObj, String aName) {
        return null;
    }

    public Object getAddObject() {
        return null;
    }

    public java.util.List getAddObjects() {
        return null;
    }

    /**
     * Label text: a MeasurementObject shows its display name, or its name when the display name is
     * null; a String is shown as is; anything else uses toString, and a null argument throws
     * NullPointerException.
     */
    public String getStringValue(Object aUserObject) {
        if (aUserObject instanceof MeasurementObject) {
            if (((MeasurementObject) aUserObject).getDisplayName() != null)
                return ((MeasurementObject) aUserObject).getDisplayName();
            else
                return ((MeasurementObject) aUserObject).getName();            
        }
        else if (aUserObject instanceof String) {
            return (String) aUserObject;
        }
        return aUserObject.toString();
    }

    public void viewObject(Object aObj) {
    }

    public Object getAddObject(Object aNode) {
        return null;
    }

    public java.util.List getAddObjects(Object aNode) {
        return null;
    }

    public boolean removeObject(Object aObj) {
        // The row's first element is the record ID string, the first value objectToVector puts in
        // each row.
        String rowid = (String) ((Vector) aObj).get(0);

        // The command gets a two-slot array whose second slot stays null.
        Object[] paras = new Object[2];
        paras[0] = rowid;
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_DeleteSyncRecords, paras);

        // Anything but a Boolean reply, including null, counts as failure.
        if (obj != null && obj instanceof Boolean)
            return ((Boolean) obj).booleanValue();
        return false;
    }

    public boolean removeObjects(java.util.List aObjs) {
        return false;
    }

    public boolean reloadObjects(Object aNode) {
        return false;
    }

    public String[] getMenus(Object aNode) {
        return new String[0];
    }

    public Object getNewChildObject(Object aParentObj) {
        return null;
    }

    public java.util.List getNewChildObjects(Object aParentObj) {
        return null;
    }

    public java.util.List getRemovedChildObjects() {
        return null;
    }

    /**
     * Turns one sync record, a String array read at indexes 0 and 2 to 6, into a table row. Index
     * 3 holds a type code mapped to localized text: 0 add, 1 delete, 2 disconnect, 3 reconnect, 8
     * manual. Indexes 4 and 5 are GMT time strings reformatted for display, an empty index 5
     * meaning the sync is still running, and index 6 is used as a text resource key for the memo.
     * A null record gives a null row.
     */
    public Vector objectToVector(Object aObj) {
        if (aObj == null) {
            return null;
        }
        String[] record = (String[]) aObj;
        Vector v = new Vector();

        // ID
        v.addElement(record[0]);

        // neName
        v.addElement(record[2]);

        // type

        if (record[3].equals("0"))
            // ADD
            v.addElement(TextResource.getText("ne_sync_type_add"));
        else if (record[3].equals("1"))
            // DELETE
            v.addElement(TextResource.getText("ne_sync_type_delete"));
        else if (record[3].equals("2"))
            // DISCONNECT
            v.addElement(TextResource.getText("ne_sync_type_disconnect"));
        else if (record[3].equals("3"))
            // RECONNECT
            v.addElement(TextResource.getText("ne_sync_type_reconnect"));
        else if (record[3].equals("8"))
            // MANUAL
            v.addElement(TextResource.getText("ne_sync_type_manual"));

        // Start date

        Calendar c = CommonUtil.GMTStringToCalendar(record[4]);
        v.addElement(CommonUtil.calendarToString(c));
        // end date
        if (record[5].equals(""))
            v.addElement(TextResource.getText("ne_sync_state_runing"));
        else {
            // A finished sync shows its end time, converted the same way as the start time.
            c = CommonUtil.GMTStringToCalendar(record[5]);
            v.addElement(CommonUtil.calendarToString(c));
        }
        // description
        v.addElement(TextResource.getText(record[6]));

        return v;
    }

    /**
     * Rows are kept in their Vector form, unchanged.
     */
    public Object vectorToObject(Vector v) {
        return v;
    }

    public Object getNewObject() {
        return null;
    }

    /**
     * Carries the root's child list from the worker's finished back to getChildObjects; it keeps
     * the last fetched list between calls.
     */
    public Object returnObject = null;

    /**
     * Child lookup for the tree: an NEGROUP is answered from nodeCache, the root triggers a full
     * NE fetch, and any other object, such as an NE, gets an empty list. For the root, the list
     * returned is whatever returnObject holds once the StdWorkerDialog constructor returns; the
     * worker's finished sets it and closes that dialog.
     */
    public List getChildObjects(Object anObj) {

        MeasurementObject parentMO = (MeasurementObject) anObj;
        if (parentMO.getMeasurementObjectType().equals("NEGROUP")) {
            return getChildMOFromCache(parentMO);
        }

        if (anObj.equals(MeasurementObject.getRootMeasurementObject())) {
            SwingWorker job = new SwingWorker() {
                public Object construct() {
                    // The worker's user object, when it is a StdWorkerDialog, is kept so finished
                    // can close it.
                    if (getUserObject() instanceof StdWorkerDialog) {
                        displayer = (StdWorkerDialog) getUserObject();
                    }
                    CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
                    // No executor, or a null or non-list reply, gives an empty list rather than an
                    // error.
                    if (cmd == null)
                        return new ArrayList();

                    Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetAllNEList, null);
                    if (obj == null || !(obj instanceof List)) {
                        return new ArrayList();
                    }
                    List objList = (List) obj;

                    // The raw list becomes the root's children: unchanged when it has no groups,
                    // otherwise the root's entry from the freshly built cache.
                    List NEs = getChildMOofRoot(MeasurementObject.getRootMeasurementObject(), objList);

                    return NEs;

                }

                public void finished() {
                    returnObject = get();
                    displayer.close();
                }

                private StdWorkerDialog displayer = null;
            };
            StdWorkerDialog dialog = new StdWorkerDialog(this, job, TextResource.getText("job_oper_title"), TextResource
                    .getText("job_oper_wait_msg"), true, 0);

            return (List) returnObject;
        }

        return new ArrayList();
    }

    public Object buildObject(String aText, Object aParentObject) {
        return null;
    }

    private static List sortMeasurementObject(List aList, final String aPropertyName) {
        if (aList == null || aList.size() == 0) {
            return aList;
        }
        java.util.Collections.sort(aList, new Comparator() {
            public int compare(Object object1, Object object2) {
                MeasurementObject firstMeasurementObject = (MeasurementObject) object1;
                MeasurementObject secondMeasurementObject = (MeasurementObject) object2;
                if ("name".equals(aPropertyName)) {
                    String str1 = firstMeasurementObject.getName();
                    int index1 = -1;
                    try {
                        index1 = Integer.parseInt(str1);
                    } catch (NumberFormatException ex) {
                    }
                    String str2 = secondMeasurementObject.getName();
                    int index2 = -1;
                    try {
                        index2 = Integer.parseInt(str2);
                    } catch (NumberFormatException ex) {
                    }
                    if (index1 == -1 && index2 == -1)
                        return str1.compareTo(str2);
                    else if (index1 == -1)
                        return 1;
                    else if (index2 == -1)
                        return -1;
                    if (index1 > index2)
                        return 1;
                    else if (index1 == index2)
                        return 0;
                    else
                        return -1;
                } else if ("displayName".equals(aPropertyName)) {
                    String str1 = firstMeasurementObject.getDisplayName();
                    String str2 = secondMeasurementObject.getDisplayName();
                    return str1.compareTo(str2);
                }
                return 0;
            }
        });
        return aList;
    }

    // create a cache
    List getChildMOofRoot(MeasurementObject wholeNet, List rawObjList) {
        // Decides whether the NE list is grouped, stopping at the first object that is an NEGROUP
        // or whose direct parent is one. Grouped input builds nodeCache and returns the whole
        // network's children from it; otherwise the raw list is returned as a flat list. Example:
        // NE a under the root and NE b under group G, with G under the root; b triggers grouping,
        // the cache holds G with [b] and the root with [a, G], and the result is sorted to [G, a].
        boolean isGroup = false;
        // find a valid object elements,leaf
        System.out.println("rawObjList.size() : " + rawObjList.size());
        for (int i = 0; i < rawObjList.size(); i++) {
            MeasurementObject mo = (MeasurementObject) rawObjList.get(i);
            if (mo.getMeasurementObjectType().equals("NEGROUP")) {
                isGroup = true;
                System.out.println("isGroup :true");
                break;
            } else {
                if (mo.getParentMeasurementObject() != null) {
                    MeasurementObject parentMO = mo.getParentMeasurementObject();
                    if (parentMO.getMeasurementObjectType().equals("NEGROUP")) {
                        isGroup = true;
                        System.out.println("isGroup :true");
                        break;

                    }
                } else
                    System.out.println("isGroup :false");
            }
        }
        if (isGroup) {
            initCache(rawObjList);
            return getChildMOFromCache(wholeNet);

        } else
            return rawObjList;
    }

    /**
     * Maps each parent MeasurementObject to the list of its direct children; null until initCache
     * runs, and replaced whole on each run.
     */
    private Map nodeCache = null;

    /**
     * Builds the parent-to-children map from objects that carry their parent links. Each object
     * walks up its chain, adding itself under its parent and then each ancestor under its own
     * parent, until it reaches the root instance or an object with no parent. The object reached
     * last is then listed under that final parent: the root, or a null key. The contains checks
     * keep each child once per parent even when many NEs share ancestors.
     */
    public void initCache(List list) {
        long start = System.currentTimeMillis();
        nodeCache = new HashMap();
        int n = list.size();
        for (int i = 0; i < n; i++) {
            MeasurementObject node = (MeasurementObject) list.get(i);
            MeasurementObject parent = node.getParentMeasurementObject();
            // cache level by level
            while (parent != null && parent != MeasurementObject.getRootMeasurementObject()) {
                if (nodeCache.keySet().contains(parent)) {
                    List l = (List) nodeCache.get(parent);
                    if (!l.contains(node))
                        l.add(node);
                } else {
                    List l = new ArrayList();
                    l.add(node);
                    nodeCache.put(parent, l);
                }
                // Forward above..
                node = parent;
                parent = parent.getParentMeasurementObject();
            }

            if (nodeCache.keySet().contains(parent)) {
                List l = (List) nodeCache.get(parent);
                // The top-level object is already listed under its parent, so the next object is
                // taken.
                if (l.contains(node))
                    continue;
                else
                    l.add(node);
            } else {
                List l = new ArrayList();
                l.add(node);
                nodeCache.put(parent, l);
            }
        }
        // Logs the number of parents and the build time in whole seconds; integer division turns
        // 1500 ms into 1.
        System.out.println(nodeCache.keySet().size());
        System.out.println((System.currentTimeMillis() - start) / 1000);
    }

    /**
     * Returns an empty list for a parent with no entry, such as an NE or an empty NE group.
     * initCache must have run first. The
     * cached list is sorted in place, groups before NEs and then by display name or else name. The
     * returned list is the cache's own list, so changing it changes the cache.
     */
    public List getChildMOFromCache(MeasurementObject parent) {
        List l = (List) nodeCache.get(parent);
        if (l == null) {
            return new ArrayList();
        }
        // sort, groups before NEs, then by name
        Collections.sort(l, new Comparator() {
            public int compare(Object o1, Object o2) {
                MeasurementObject mo1 = (MeasurementObject) o1;
                MeasurementObject mo2 = (MeasurementObject) o2;
                // Example: a group named Z sorts before an NE named A; two NEs, two groups or any
                // other pair of types fall through to the name comparison.
                if (mo1.getMeasurementObjectType().equals("NEGROUP") && mo2.getMeasurementObjectType().equals("NE"))
                    return -1;
                else if (mo1.getMeasurementObjectType().equals("NE") && mo2.getMeasurementObjectType().equals("NEGROUP"))
                    return 1;
                else {
                    // The display name is preferred, with the plain name when it is null;
                    // String.compareTo makes the order case-sensitive.
                    String moName1, moName2;
                    if (mo1.getDisplayName() != null)
                        moName1 = mo1.getDisplayName();
                    else
                        moName1 = mo1.getName();

                    if (mo2.getDisplayName() != null)
                        moName2 = mo2.getDisplayName();
                    else
                        moName2 = mo2.getName();
                    return moName1.compareTo(moName2);
                }
            }
        });

        return l;
    }

}
