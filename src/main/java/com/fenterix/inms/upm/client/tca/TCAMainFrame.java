/*
 * Lists TCA job groups in a Swing table and lets the user add, modify, delete and refresh them and
 * view a group's NE list, all through server calls on a shared TCAServerAgent. The constructor
 * builds the widgets first and then runs init, which loads the groups, wires the button actions
 * and lays out the frame. initEntity fetches every job group, fills a static cache from
 * measurement type to its measurement items, and turns each group's delimited precondition string
 * into a list of item objects before the table receives the rows. The button actions record the
 * current operation in operationNow, and okBtnPressed reads it when a dialog reports OK, so the
 * table is updated without reloading from the server.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.conf.ConfSvrAgent;
import com.fenterix.inms.upm.client.log.PMLogMgr;
import com.fenterix.inms.upm.client.tca.util.GuiUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAJobResultFeedback;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The frame is both the OK listener for the add and modify dialogs and the mouse listener for the
 * table, where a double click starts a modify.
 */
public class TCAMainFrame extends JFrame implements OKListener, MouseListener, ActionListener
{
    /**
     * Holds the bordered panel around the table, not a JScrollPane; createUI assigns it the center
     * panel that wraps the table's displayer.
     */
    private javax.swing.JPanel tcaListScrollPane;
    private JButton deleteBtn;
    private JButton modifyBtn;

    private JButton addBtn;
    private JButton neListBtn;
    private JButton refreshBtn;
    private JButton closeBtn;
    private JPanel mainPanel;
    private TCAListTable tcaListTable;
    /**
     * Static and created when the class loads, so every instance and refresh goes through the same
     * agent.
     */
    public static TCAServerAgent tcaServerAgent = TCAServerAgent.getInstance();

    private final static int ADD = 1;
    private final static int MODIFY = 2;
    private final static int DELETE = 3;
    private final static int NELIST = 4;
    /**
     * Starts at -1 so okBtnPressed does nothing until an add or modify action has run; the DELETE
     * and NELIST values are stored but okBtnPressed ignores them.
     */
    private int operationNow = -1;

    /**
     * Cleared by dispose, so the next getMainFrame call builds a fresh frame that reloads
     * everything from the server.
     */
    private static TCAMainFrame owner = null;

//mapping from MT to Item List
    public static HashMap MTToMIMap = new HashMap();

    /**
     * Synchronized so two threads calling at once cannot each build a frame; later calls return
     * the same instance until it is disposed.
     */
    public synchronized static TCAMainFrame getMainFrame()
    {
        if (owner == null)
        {
            owner = new TCAMainFrame();
        }
        return owner;
    }

    /**
     * createUI must run before init, because init sets text, actions and borders on the buttons,
     * table and panel that createUI creates.
     */
    public TCAMainFrame()
    {
        createUI();
        init();
    }

    /**
     * initEntity fills the table before the actions are wired, and initSelf runs last so pack and
     * sizing see the finished content.
     */
    private void init()
    {
        initEntity();
        initAction();
        initGUILabel();
        initPanelBorder();
        initSelf();
    }

    /**
     * Each mnemonic is the first character of the localized label, so it follows the active
     * language.
     */
    private void initGUILabel()
    {
        this.addBtn.setText(TCAClientResource.ADD);
        this.addBtn.setMnemonic(TCAClientResource.ADD.charAt(0));
        this.modifyBtn.setText(TCAClientResource.MODIFY);
        this.modifyBtn.setMnemonic(TCAClientResource.MODIFY.charAt(0));
        this.deleteBtn.setText(TCAClientResource.DELETE);
        this.deleteBtn.setMnemonic(TCAClientResource.DELETE.charAt(0));
        this.neListBtn.setText(TCAClientResource.NELIST);
        this.neListBtn.setMnemonic(TCAClientResource.NELIST.charAt(0));
        this.refreshBtn.setText(UPMTextResourceUtil.getText("btn_ref"));
        this.refreshBtn.setMnemonic(UPMTextResourceUtil.getText("btn_ref").charAt(0));
        this.closeBtn.setText(TCAClientResource.CLOSE);
        this.closeBtn.setMnemonic(TCAClientResource.CLOSE.charAt(0));
    }

    /**
     * The inner empty border pads outside the titled border, and the outer empty border pads
     * between the title frame and the table.
     */
    private void initPanelBorder()
    {

        tcaListScrollPane.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 5, 0, 5),
                BorderFactory.createTitledBorder(TCAClientResource.TCALIST)),
                BorderFactory.createEmptyBorder(0, 5, 5, 5)));
    }

    /**
     * Add, modify, delete, NE list and refresh use Action objects, which also take over the button
     * text; the text is set again afterwards by initGUILabel, which runs later.
     */
    private void initAction()
    {
        addBtn.setAction(new OnAddAction());
        modifyBtn.setAction(new OnModifyAction());
        deleteBtn.setAction(new OnDeleteAction());
        neListBtn.setAction(new OnNeListAction());
        refreshBtn.setAction(new OnRefreshAction());
        // Close goes through this frame's actionPerformed by command string instead of an Action.
        closeBtn.setActionCommand("CLOSE");
        closeBtn.addActionListener(this);
    }

    /**
     * Also serves as the refresh handler, so it may run many times; the static cache is not
     * cleared between runs, so item lists cached earlier are reused.
     */
    private void initEntity()
    {
        //build the MT -> list<mi> map and resolve each job group's precondition items
        List tcaJobGroupList = tcaServerAgent.getAllTCAJobGroup();
        if (tcaJobGroupList != null)
        {

            // Orders groups by ascending job group id; for ids 7 and 3 the difference is 4, so 7
            // compares as greater and 3 comes first.
            Collections.sort(tcaJobGroupList, new Comparator()
            {
                public int compare(Object o1, Object o2)
                {
                    TCAJobGroup tcaJobGroup1 = (TCAJobGroup) o1;
                    TCAJobGroup tcaJobGroup2 = (TCAJobGroup) o2;
                    return (tcaJobGroup1.getJobGroupId() - tcaJobGroup2.getJobGroupId()) >= 0 ? 1 : -1;

                }
            });
        }

        if (tcaJobGroupList != null)
        {
            TCAJobGroup tcaJobGroup = null;
            List mesItemList;

            for (int i = 0; i < tcaJobGroupList.size(); i++)
            {
                mesItemList = null;
                tcaJobGroup = (TCAJobGroup) tcaJobGroupList.get(i);
                // Groups with no measurement type skip item resolution entirely and keep whatever
                // raw item list they already had.
                if (null != tcaJobGroup.getMeasurementType())
                {
                    // A cache hit avoids the NE type and measurement type set lookups on the
                    // server side.
                    mesItemList = (List) MTToMIMap.get(tcaJobGroup.getMeasurementType());
                    if (mesItemList == null)
                    {
                        // The NE type is looked up by name only; the second part of the name pair
                        // is null.
                        NeType tempNeType = TCACommonInfoAgent.getInstance().getNeType(new NamePairWrapper(tcaJobGroup.getNeType(), null));
                        if (null != tempNeType)
                        {
                            List mtsList = TCACommonInfoAgent.getInstance().getMTS(tempNeType, tcaJobGroup.getVersion());
                            MeasurementTypeSet mts = null;
                            Object candidate = null;

                            // Takes the first measurement type set whose name matches the group's
                            // set name; later sets with the same name are ignored.
                            for (int j = 0; j < mtsList.size(); j++)
                            {
                                candidate = mtsList.get(j);
                                if ((((MeasurementTypeSet) candidate).getNamePair().name.equals(tcaJobGroup.getMeasurementTypeSetName().name)))
                                {
                                    mts = (MeasurementTypeSet) candidate;
                                    break;
                                }
                            }
                            // When no set matches, nothing is cached, so the same lookup is tried
                            // again on the next refresh.
                            if (null != mts)
                            {
                                // If the set has no type of that name, null is stored under the
                                // key, and because a null lookup is treated as a miss the lookup
                                // repeats on later runs.
                                MeasurementType mt = mts.getMesType(tcaJobGroup.getMeasurementTypeName().name);
                                if (mt != null)
                                {
                                    mesItemList = mt.getMeasurementItemList();
                                }

                                MTToMIMap.put(tcaJobGroup.getMeasurementType(), mesItemList);
                            }
                        }
                    }

                    // Maps item name to item so each precondition token can be turned into its
                    // object in one lookup; with no item list the map stays empty.
                    HashMap miMap = new HashMap();
                    MeasurementItem mi = null;

                    if (null != mesItemList)
                    {
                        for (int k = 0; k < mesItemList.size(); k++)
                        {
                            mi = (MeasurementItem) mesItemList.get(k);
                            miMap.put(mi.getNamePair().name, mi);
                        }
                    }

                    // Only groups with a non-empty precondition string get a raw item list; other
                    // groups keep their current value.
                    if ((tcaJobGroup.getPreConditionItemList() != null) && (!tcaJobGroup.getPreConditionItemList().equals("")))
                    {
                        // StringTokenizer treats "$$" as a set of delimiter characters, so each
                        // "$" splits and runs of "$" are skipped; "A$$B" gives the tokens "A" and
                        // "B".
                        StringTokenizer st = new StringTokenizer(tcaJobGroup.getPreConditionItemList(), "$$");
                        List miRawItemList = new ArrayList();
                        while (st.hasMoreTokens())
                        {
                            // A token with no matching item name adds null, so the list keeps one
                            // entry per token in the original order.
                            miRawItemList.add(miMap.get(st.nextToken()));
                        }
                        tcaJobGroup.setMIRawItemList(miRawItemList);
                    }
                }
            }
        }

        // A copy is passed, so the table's rows do not share the list returned by the server
        // agent; a null result shows an empty table.
        tcaListTable.setRows(tcaJobGroupList == null ? new Vector() : new Vector(tcaJobGroupList));
    }

    private void initSelf()
    {
        // pack runs before setSize, so the fixed 800 by 600 size replaces the packed size.
        getContentPane().add(mainPanel);
        pack();
        // Closing the window from the title bar disposes this frame, as the Close button does.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setSize(800, 600);
        this.setIconImage(ImageResource.getInstance().getImageIcon("mainframe.gif").getImage());
        GuiUtil.centerOnScreen(this);
    }

    /**
     * Called by the add or modify dialog on OK; objects that are not TCAJobGroup are ignored.
     */
    public void okBtnPressed(Object o)
    {

        if (!(o instanceof TCAJobGroup))
        {
            return;
        }

        // Add appends the returned group, while modify passes the same object as both old and new
        // row so the table redraws it in place.
        if (operationNow == ADD)
        {
            tcaListTable.appendRow((TCAJobGroup) o);
        }
        if (operationNow == MODIFY)
        {
            tcaListTable.updateRow(o,
                    o);
        }
    }

    /**
     * Any click count above one counts, so a double click runs the same path as the Modify button,
     * including its no-selection message.
     */
    public void mouseClicked(MouseEvent e)
    {
        if (e.getClickCount() > 1)
        {
            // Passes a null event, which works because OnModifyAction never reads its event.
            modifyBtn.getAction().actionPerformed(null);
        }
    }

    public void mouseEntered(MouseEvent e)
    {}

    public void mouseExited(MouseEvent e)
    {}

    public void mousePressed(MouseEvent e)
    {}

    public void mouseReleased(MouseEvent e)
    {}

    /**
     * Only the Close button registers this listener, with the command "CLOSE".
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals("CLOSE"))
        {
            release();
        }
    }

    /**
     * Opens a modal creator dialog; the new group reaches the table through okBtnPressed, not
     * through a reload.
     */
    class OnAddAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            operationNow = ADD;

            TCACommonDialog dialog = new TCAJobCreatorDialog(TCAMainFrame.this);
            dialog.setTitle(TCAClientResource.ADD + " TCA");
            dialog.addOKListener(TCAMainFrame.this);
            // Modal, so show blocks until the dialog closes, and operationNow is still ADD when
            // okBtnPressed runs.
            dialog.setModal(true);
            dialog.setSize(600, 700);
            dialog.setResizable(false);
            GuiUtil.centerOnScreen(dialog);
            dialog.show();
        }
    }

    /**
     * Works on the first selected group only, even when several rows are selected.
     */
    class OnModifyAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            // Set before the checks, so a cancelled or rejected modify still leaves operationNow
            // at MODIFY.
            operationNow = MODIFY;
            Vector v = tcaListTable.getSelectedTargets();
            if ((v == null) || (v.size() == 0))
            {
                DialogTool.showInfoDialog(TCAMainFrame.this, TCAClientResource.NOTCASELECTED);
                return;
            }
            TCAJobGroup tcaJobGroup = (TCAJobGroup) v.get(0);

            // A group the server no longer has is removed from the table right away instead of
            // being opened.
            if (!isStillExist(tcaJobGroup))
            {
                DialogTool.showInfoDialog(TCAMainFrame.getMainFrame(), TextResource.getText("TCA_JOBGROUP_NOT_EXIST", tcaJobGroup.getName()));
                tcaListTable.deleteRow(tcaJobGroup);
                return;
            }

            // Groups without a measurement type cannot be edited here; the user is only told so.
            if (null == tcaJobGroup.getMeasurementType())
            {
                DialogTool.showInfoDialog(TCAMainFrame.getMainFrame(), TextResource.getText("TCA_history_tcajob_mt_not_supported_now",
                        tcaJobGroup.getName()));
                return;
            }

            // Unlike the add dialog, this one is not made modal here; it is shown through
            // DialogTool.centerDialogOnScreen.
            TCACommonDialog dialog = new TCAJobModifierDialog(TCAMainFrame.this, tcaJobGroup);
            dialog.setTitle(TCAClientResource.MODIFY + " TCA");
            dialog.addOKListener(TCAMainFrame.this);
            dialog.setSize(600, 700);
            dialog.setResizable(false);
            DialogTool.centerDialogOnScreen(dialog);
        }
    }

    /**
     * Deletes every selected group, first removing its jobs and then, after a second prompt,
     * force-deleting the groups whose jobs could not all be removed.
     */
    class OnDeleteAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            operationNow = DELETE;
            Vector v = tcaListTable.getSelectedTargets();
            if ((v == null) || (v.size() == 0))
            {
                DialogTool.showInfoDialog(TCAMainFrame.this, TCAClientResource.NOTCASELECTED);
                return;
            }

            // Nothing is deleted unless the user answers Yes.
            int retVal = DialogTool.showYesNoDialog(TCAMainFrame.this, TCAClientResource.DELETETCAJOBGROUPCONFIRMTITLE, TCAClientResource.
                    DELETETCAJOBGROUPCONFIRMMESSAGE);

            if (retVal == JOptionPane.YES_OPTION)
            {
                List failedTcaJobGroup = new ArrayList();
                // A successful delete removes the group on the server and from the table; only a
                // failure moves index forward.
                int index=0;
                while (index<v.size())
                {
                    TCAJobGroup tcaJobGroup = (TCAJobGroup) v.get(index);
                    // The group record is deleted only when every job in it was removed; failed
                    // groups are collected for the second prompt.
                    if(!deleteOneTCAJobGroup(tcaJobGroup))
                    {
                        failedTcaJobGroup.add(tcaJobGroup);
                        index++;
                        continue;
                    }
                    else
                    {
                        tcaServerAgent.deleteTCAJobGroup(tcaJobGroup);
                        tcaListTable.deleteRow(tcaJobGroup);
                    }
                }

                // The user is asked again only when at least one group failed; answering No leaves
                // those groups on the server and in the table.
                if (failedTcaJobGroup.size() > 0)
                {
                    // A Yes here deletes each failed group even though its jobs were not all
                    // removed, and logs that delete with a success status.
                    retVal = DialogTool.showYesNoDialog(TCAMainFrame.this, TCAClientResource.DELETETCAJOBGROUPCONFIRMTITLE,TCAClientResource.DELETETCAJOBUNDERJOBGROUPFAIL);
                    if (retVal == JOptionPane.YES_OPTION)
                    {
                        for (int j = 0; j < failedTcaJobGroup.size(); j++)
                        {
                            TCAJobGroup temp = (TCAJobGroup) failedTcaJobGroup.get(j);
                            tcaServerAgent.deleteTCAJobGroup(temp);
                            tcaListTable.deleteRow(temp);

                            String operationObj = TextResource.getText("TCA_Name") + ": " + temp.getName();
                            String remarkStr = TextResource.getText(TCAClientResource.RESID_DELETETCAJOBGROUP) + ": " +
                                    "TCAJobGroupID = " + temp.getJobGroupId() + ", " +
                                    "TCAJobGroupName = " + temp.getName();
                            PMLogMgr.getInstance().log(4, operationObj, TCAClientResource.RESID_DELETETCAJOBGROUP, remarkStr,
                            (short) 1);
                        }
                    }
                }
            }
        }

        /**
         * Removes all jobs of one group and writes one operation log entry with status 1 on
         * success or -1 on failure.
         */
        private boolean deleteOneTCAJobGroup(TCAJobGroup tcaJobGroup)
        {
            // Passing null as the second argument requests removal of the group's jobs; the
            // returned list holds one feedback per job.
            List tcaMeasurementJobFeedBack = tcaServerAgent.deleteTCAJobFromJobGroup(tcaJobGroup, null);

            int size;
            boolean succeed = true;
            // A null or empty feedback list counts as failure, so a group with no reported jobs
            // goes to the second prompt.
            if (tcaMeasurementJobFeedBack == null || 0 == tcaMeasurementJobFeedBack.size())
            {
                succeed = false;

            }
            else
            {
                size = tcaMeasurementJobFeedBack.size();

                for (int i = 0; i < size; i++)
                {
                    TCAJobResultFeedback resultFeedback = (TCAJobResultFeedback) tcaMeasurementJobFeedBack.get(i);
                    // Only error code 1 counts as success; the first other code stops the scan and
                    // marks the group failed.
                    if (resultFeedback.getErrorCode() != 1)
                    {
                        succeed = false;
                        break;
                    }
                }
            }
            String operationObj = TextResource.getText("TCA_Name") + ": " + tcaJobGroup.getName();
            String remarkStr = TextResource.getText(TCAClientResource.RESID_DELETETCAJOBGROUP) + ": " +
                    "TCAJobGroupID = " + tcaJobGroup.getJobGroupId() + ", " +
                    "TCAJobGroupName = " + tcaJobGroup.getName();
            // The remark repeats the group id and name, so the log entry identifies the group even
            // if its name changes later.
            PMLogMgr.getInstance().log(4, operationObj, TCAClientResource.RESID_DELETETCAJOBGROUP, remarkStr,
                    (succeed ? (short) 1 : (short) -1));


            return succeed;
        }
    }

    /**
     * Like modify, it uses only the first selected group and drops stale rows before opening the
     * modal NE list dialog.
     */
    class OnNeListAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            operationNow = NELIST;
            Vector v = tcaListTable.getSelectedTargets();
            if ((v == null) || (v.size() == 0))
            {
                DialogTool.showInfoDialog(TCAMainFrame.this, TCAClientResource.NOTCASELECTED);
                return;
            }

            TCAJobGroup tcaJobGroup = (TCAJobGroup) v.get(0);

            // A group counts as existing only while the server still returns at least one
            // measurement job for it.
            if (!isStillExist(tcaJobGroup))
            {
                DialogTool.showInfoDialog(TCAMainFrame.getMainFrame(), TextResource.getText("TCA_JOBGROUP_NOT_EXIST", tcaJobGroup.getName()));
                tcaListTable.deleteRow(tcaJobGroup);
                return;
            }

            TCANeListDialog dialog = new TCANeListDialog(TCAMainFrame.this, tcaJobGroup);
            dialog.setTitle(TCAClientResource.NELIST);
            dialog.setModal(true);
            dialog.setSize(400, 500);
            dialog.setResizable(false);
            GuiUtil.centerOnScreen(dialog);
            dialog.show();

        }
    }

    /**
     * Reruns initEntity, which fetches the groups again and replaces all table rows; the item
     * cache is kept.
     */
    class OnRefreshAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            initEntity();
        }
    }

    /**
     * Clears the singleton instance and disposes the frame.
     */
    public void dispose()
    {
        // Cleared before the superclass call; this runs for any instance, which covers the
        // title-bar close through DISPOSE_ON_CLOSE and the Close button through release.
        owner = null;
        super.dispose();
    }

    /**
     * Does nothing when no frame exists, so it can be called more than once.
     */
    public static void release()
    {
        if (owner != null)
        {
            owner.dispose();
        }
    }

    /**
     * Builds the widgets without text or actions; those are set later by init.
     */
    private void createUI()
    {
        javax.swing.JPanel panel = new javax.swing.JPanel(new BorderLayout());
        mainPanel = panel;

        javax.swing.JPanel scrollListPanel = new javax.swing.JPanel(new BorderLayout());
        panel.add(scrollListPanel, BorderLayout.CENTER);
        tcaListScrollPane = scrollListPanel;

        javax.swing.JPanel buttonPanel = new javax.swing.JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.add(buttonPanel, BorderLayout.SOUTH);

        addBtn = new UPMButton();
        modifyBtn = new UPMButton();
        deleteBtn = new UPMButton();
        neListBtn = new UPMButton();
        refreshBtn = new UPMButton();
        closeBtn = new UPMButton();

        buttonPanel.add(addBtn);
        buttonPanel.add(modifyBtn);
        buttonPanel.add(deleteBtn);

        // The NE list button is always created and given an action, but it is only shown when the
        // configuration server reports the NE list module.
        if (ConfSvrAgent.getInstance().hasTcaNeListModule())
        {
            buttonPanel.add(neListBtn);
        }
        buttonPanel.add(refreshBtn);
        buttonPanel.add(closeBtn);

        tcaListTable = new TCAListTable();
        // The table forwards its mouse events here, which is how a double click reaches
        // mouseClicked.
        tcaListTable.addMouseListener(this);
        tcaListTable.setRowHeight(20);
        tcaListScrollPane.add(tcaListTable.getDisplayer(), BorderLayout.CENTER);
    }

    /**
     * Judges existence by the group's jobs on the server, so an empty or null result means the
     * group is treated as gone.
     */
    private boolean isStillExist(TCAJobGroup _tcaJobGroup)
    {
        List alltcajobs = tcaServerAgent.getAllTCAMeasurementJob(_tcaJobGroup);
        if ((null == alltcajobs) || (alltcajobs.size() <= 0))
        {
            return false;
        }
        return true;
    }


}
