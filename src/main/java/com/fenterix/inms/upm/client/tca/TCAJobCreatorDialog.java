/*
 * Builds a new threshold job group through a cascade of combo boxes: each choice of NE type,
 * version or measurement type set clears and refills the next box from TCACommonInfoAgent, and a
 * measurement type choice loads items, intervals, the server's customize info and the object tree.
 * That customize info, held in the customizeInfo field, decides which threshold model is
 * installed, whether events and the precondition panel are offered, which object level is allowed
 * and the threshold count. ok() validates the form, the thresholds and the checked objects,
 * creates the group on the server, adds one job per kept object, shows the per-job results, logs
 * the operation and notifies the OK listeners before closing.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.client.log.PMLogMgr;
import com.fenterix.inms.upm.client.tca.forms.TCAMOSettingPanel;
import com.fenterix.inms.upm.client.tca.util.MessageShowerDialog;
import com.fenterix.inms.upm.client.tca.util.ResultBean;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAJobResultFeedback;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.event.ChangeEvent;

/**
 * Creates a TCA job group: the user picks NE type, version, measurement type set, type, item and
 * interval, sets the thresholds, and checks the objects to watch on the second tab. OK creates the
 * group on the server and adds one threshold job per checked object.
 */
public class TCAJobCreatorDialog extends TCACommonDialog implements ActionListener
{
    /**
     * Object check tree, rebuilt for each measurement type; ok() reads its checked leaf nodes
     * through getAllSelectedMoNode.
     */
    private TCAMOCheckTreeCreatorPanel creatorPanel;

    public TCAJobCreatorDialog(JFrame owner)
    {
        super(owner, null, true);
    }

    void initFirst(Object obj)
    {
        // The argument is ignored, so the dialog always starts without an existing group.
        tcaJobGroup = null;
    }

    void initAction()
    {
        neTypeComboBox.addActionListener(this);
        neTypeComboBox.setActionCommand("NE_TYPE");
        neVersionComboBox.addActionListener(this);
        neVersionComboBox.setActionCommand("NE_VERSION");
        mesTypeSetComboBox.addActionListener(this);
        mesTypeSetComboBox.setActionCommand("MTS");
        mesTypeComboBox.addActionListener(this);
        mesTypeComboBox.setActionCommand("MT");
        alarm.addActionListener(this);
        alarm.setActionCommand("SELECT_ALARM");
        event.addActionListener(this);
        event.setActionCommand("SELECT_EVENT");
    }

    void initOther()
    {
        // Creation is all done in ok(), so apply() is left empty and its button hidden.
        applyBtn.setVisible(false);
        creatorPanel = new TCAMOCheckTreeCreatorPanel(this);
        monitorInstancePanel.add(creatorPanel, BorderLayout.CENTER);
        List neTypes = TCACommonInfoAgent.getInstance().getNeTypeList();
        for (int i = 0; i < neTypes.size(); i++)
        {
            neTypeComboBox.addItem(neTypes.get(i));
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        if ("NE_TYPE".equals(cmd))
        {
            // Adding the first item to an emptied combo box selects it, and Swing then fires that
            // box's action event, so each refill here cascades down through version, set and type
            // until measurementTypeSelected runs.
            neVersionComboBox.removeAllItems();
            NeType neType = getSelectedNeType();
            if (neType != null)
            {
                List versions = TCACommonInfoAgent.getInstance().getVersion(neType);
                for (int i = 0; i < versions.size(); i++)
                {
                    neVersionComboBox.addItem(versions.get(i));
                }
            }
        }
        else if ("NE_VERSION".equals(cmd))
        {
            mesTypeSetComboBox.removeAllItems();
            NeType neType = getSelectedNeType();
            NamePair version = (NamePair) neVersionComboBox.getSelectedItem();
            if (neType != null && version != null)
            {
                List mtsList = TCACommonInfoAgent.getInstance().getMTS(neType, version.name);
                for (int i = 0; i < mtsList.size(); i++)
                {
                    mesTypeSetComboBox.addItem(new MTSItem((MeasurementTypeSet) mtsList.get(i)));
                }
            }
        }
        else if ("MTS".equals(cmd))
        {
            mesTypeComboBox.removeAllItems();
            MTSItem mts = (MTSItem) mesTypeSetComboBox.getSelectedItem();
            if (mts != null)
            {
                List mtList = TCACommonInfoAgent.getInstance().getMeasType(mts.mts);
                for (int i = 0; i < mtList.size(); i++)
                {
                    mesTypeComboBox.addItem(new MTItem(
                            (com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType) mtList.get(i)));
                }
            }
        }
        else if ("MT".equals(cmd))
        {
            measurementTypeSelected();
        }
        else if ("SELECT_EVENT".equals(cmd))
        {
            // The status flags keep a repeated click on the already chosen radio button from
            // wiping the thresholds the user has typed.
            if (!oldEventSelectStatus)
            {
                resetThresholdTable(true);
                oldAlarmSelectStatus = false;
                oldEventSelectStatus = true;
            }
        }
        else if ("SELECT_ALARM".equals(cmd))
        {
            if (!oldAlarmSelectStatus)
            {
                resetThresholdTable(false);
                oldAlarmSelectStatus = true;
                oldEventSelectStatus = false;
            }
        }
    }

    private NeType getSelectedNeType()
    {
        Object item = neTypeComboBox.getSelectedItem();
        // The combo box holds NamePairWrapper entries, which the agent maps back to the full
        // NeType.
        return item == null ? null : TCACommonInfoAgent.getInstance().getNeType((NamePairWrapper) item);
    }

    /**
     * A new measurement type gives new items, intervals, customize info and object tree.
     */
    private void measurementTypeSelected()
    {
        mesItemComboBox.removeAllItems();
        intervalComboBox.removeAllItems();
        // Cleared first so that a type without customize info leaves it null; getThresholdCount
        // then falls back to 1 and resetThresholdTable to the model with a clear value column.
        customizeInfo = null;
        MTItem mt = (MTItem) mesTypeComboBox.getSelectedItem();
        if (mt == null)
        {
            // With no type selected the tree is still reset, with a null type.
            creatorPanel.measurementTypeChanged(null);
            return;
        }
        List items = mt.mt.getAllMesItemForRealTime();
        for (int i = 0; i < items.size(); i++)
        {
            mesItemComboBox.addItem(((MeasurementItem) items.get(i)).getNamePair());
        }
        MeasurementType jobMT = TCACommonInfoAgent.getInstance().getJobMeasType(mt.mt);
        // One server round trip per type selection; its result drives every later step of this
        // method and of ok().
        customizeInfo = TCAMainFrame.tcaServerAgent.getCustomizeInfo(jobMT);
        if (customizeInfo != null && customizeInfo.getInterval() != null)
        {
            // The interval setting is a list separated by TCAClientResource.DELIM; each trimmed
            // token becomes one combo entry via getIntervalInfo.
            StringTokenizer st = new StringTokenizer(customizeInfo.getInterval(), TCAClientResource.DELIM);
            while (st.hasMoreTokens())
            {
                intervalComboBox.addItem(getIntervalInfo(st.nextToken().trim()));
            }
        }
        if (customizeInfo != null)
        {
            String isEvent = customizeInfo.getTcaIsEventSupported();
            // Events are offered only when the setting reads "yes" in any case; when customizeInfo
            // is null neither visibility is touched.
            event.setVisible(isEvent != null && isEvent.equalsIgnoreCase("yes"));
            preConditionPanel.setVisible("yes".equalsIgnoreCase(customizeInfo.getTcaPrecondition()));
        }
        // Every new type starts in alarm mode with an empty alarm table, and the flags are set to
        // match so the next alarm click does not reset again.
        alarm.setSelected(true);
        oldAlarmSelectStatus = true;
        oldEventSelectStatus = false;
        resetThresholdTable(false);
        creatorPanel.measurementTypeChanged(jobMT);
    }

    /**
     * Installs the empty threshold model for alarms or events, with or without a clear value as
     * the customize info says.
     */
    private void resetThresholdTable(boolean bEvent)
    {
        // The no-clear models are chosen only when the setting is exactly "no" ignoring case; a
        // missing setting or missing customize info keeps the clear value column.
        String clearValue = customizeInfo == null ? null : customizeInfo.getThresholdClearValue();
        boolean noClear = clearValue != null && clearValue.equalsIgnoreCase("no");
        if (bEvent)
        {
            thresholdTableModel = noClear ? (TCAThresholdTableModelBase) new TCAEventNoClearValueTableModel(new ArrayList())
                                          : new TCAEventThresholdTableModel(new ArrayList());
            // The event table gets one row at once, and with add and delete disabled for events
            // the user edits only the rows the model provides; the alarm table starts empty, so
            // ok() refuses it until a row is added.
            thresholdTableModel.insertRow(0);
        }
        else
        {
            thresholdTableModel = noClear ? (TCAThresholdTableModelBase) new TCANoClearValueTableModel(new ArrayList())
                                          : new TCAThresholdTableModel(new ArrayList());
        }
        addThresholdBtn.setEnabled(!bEvent);
        deleteThresholdBtn.setEnabled(!bEvent);
        thresholdTable.setModel(thresholdTableModel);
        ((TCAThresholdTable) thresholdTable).setHeaderRenderer();
    }

    void ok()
    {
        // Commits a cell still being edited so its value reaches getTCAThreshold; a false result
        // aborts without a message.
        if (!stopTableEditing())
            return;
        // Keyed by field so each field reports at most one error, and linked so the messages
        // appear in the order name, type, thresholds.
        Map errorMap = new LinkedHashMap();
        String groupName = name.getText() == null ? "" : name.getText().trim();
        if (groupName.length() == 0)
        {
            errorMap.put(TCAClientResource.NAME, new ResultBean(TCAClientResource.NAME, 1, TCAClientResource.NAME_ERROR_EMPTY));
        }
        else
        {
            List groups = TCAMainFrame.tcaServerAgent.getAllTCAJobGroup();
            // A null group list counts as no groups; names clash ignoring case, so "Core" is
            // refused when "CORE" exists.
            for (int i = 0; groups != null && i < groups.size(); i++)
            {
                if (((TCAJobGroup) groups.get(i)).getName().equalsIgnoreCase(groupName))
                {
                    errorMap.put(TCAClientResource.NAME, new ResultBean(TCAClientResource.NAME, 1, TCAClientResource.NAME_HAS_EXISTED));
                    break;
                }
            }
        }
        MTItem mt = (MTItem) mesTypeComboBox.getSelectedItem();
        // Any of the three missing selections gives the same single message.
        if (mt == null || mesItemComboBox.getSelectedItem() == null || intervalComboBox.getSelectedItem() == null)
        {
            errorMap.put(TCAClientResource.MESTYPE, new ResultBean(TCAClientResource.MESTYPE, 1, TCAClientResource.MOTREEERROR));
        }
        List thresholdList = thresholdTableModel.getTCAThreshold();
        if (thresholdList.isEmpty())
        {
            errorMap.put(TCAClientResource.THRESHOLD, new ResultBean(TCAClientResource.THRESHOLD, 1, TCAClientResource.THRESHOLD_ERROR_MSG_EMPTY));
        }
        if (!errorMap.isEmpty())
        {
            StringBuffer errMsg = new StringBuffer();
            for (java.util.Iterator it = errorMap.values().iterator(); it.hasNext();)
            {
                errMsg.append(((ResultBean) it.next()).getDescription()).append("\n");
            }
            DialogTool.showInfoDialog(this, errMsg.toString());
            return;
        }
        // The verifier shows its own message when it refuses, so this just returns.
        if (!new ThresholdVerifier(this).varifyThreshold(thresholdList, rising.isSelected()))
        {
            return;
        }
        List selectedNodes = creatorPanel.getAllSelectedMoNode();
        List mos = new ArrayList();
        for (int i = 0; i < selectedNodes.size(); i++)
        {
            MeasurementObject mo = ((MoInfo) ((TCAMONode) selectedNodes.get(i)).getUserObject()).getMo();
            // Only objects that have a parent measurement object are kept; a checked node whose
            // object has none yields no job.
            if (mo.getParentMeasurementObject() != null)
            {
                mos.add(mo);
            }
        }
        if (mos.isEmpty())
        {
            DialogTool.showInfoDialog(this, TCAClientResource.INSATNCEEMPTY);
            return;
        }
        // When the customize info names an object level, every kept object must be of that type
        // ignoring case; the first mismatch stops the whole creation.
        NamePair leaf = customizeInfo == null ? null : customizeInfo.getMesObjectLevel();
        if (leaf != null)
        {
            for (int i = 0; i < mos.size(); i++)
            {
                if (!((MeasurementObject) mos.get(i)).getMeasurementObjectType().equalsIgnoreCase(leaf.name))
                {
                    DialogTool.showInfoDialog(this, TCAClientResource.MONOTLeaf + " " + leaf);
                    return;
                }
            }
        }

        TCAJobGroup group = buildJobGroup(groupName, mt, thresholdList);
        // Stays -1 for the log unless at least one job is added.
        short logstatus = -1;
        try
        {
            // A returned -1 means the group was not created; the return still runs the finally
            // block, so the failed attempt is logged.
            long id = TCAMainFrame.tcaServerAgent.createTCAJobGroup(group);
            if (id == -1)
            {
                DialogTool.showErrorMessageDialog(this, TCAClientResource.TCA_Create_Fail);
                return;
            }
            // The server id goes into the group before the jobs are built, since each job and the
            // add call below are tied to it.
            group.setJobGroupId(id);
            List jobs = new ArrayList();
            for (int i = 0; i < mos.size(); i++)
            {
                jobs.add(TCAMOSettingPanel.newJob(id, (MeasurementObject) mos.get(i), i));
            }
            List feedback = TCAMainFrame.tcaServerAgent.addTCAJobToJobGroup(group, jobs);
            int suc = 0;
            int fail = 0;
            errorMap.clear();
            for (int i = 0; feedback != null && i < feedback.size(); i++)
            {
                TCAJobResultFeedback result = (TCAJobResultFeedback) feedback.get(i);
                // The index prefix keeps the map keys distinct when two jobs show the same object
                // name, so no result overwrites another.
                String resultId = i + ":" + getTCAMeasurementObjWholeDisplayName(result.getJob());
                // An error code of 1 means success and maps to result code 0; any other code
                // counts as a failure.
                int code = result.getErrorCode() == 1 ? 0 : 1;
                if (code == 0)
                    suc++;
                else
                    fail++;
                // The message text is looked up by "TCA_" plus the code, for example "TCA_5" for
                // code 5, falling back to the server's own error string when no text exists.
                String message = TextResource.getText("TCA_" + result.getErrorCode());
                if (message == null)
                {
                    message = result.getErrorString();
                }
                errorMap.put(resultId, new ResultBean(resultId, code, message));
            }
            if (!errorMap.isEmpty())
            {
                new MessageShowerDialog(this, errorMap).show();
            }
            if (suc > 0)
            {
                // Status 1 when every job was added, 111 when some failed; if none succeeded it
                // stays -1. For codes 1, 1, 5 this gives two successes, one failure and 111.
                logstatus = fail > 0 ? (short) 111 : (short) 1;
            }
        }
        finally
        {
            // Runs whether the try block finished, returned early or threw, so every attempt
            // leaves a log entry with the status worked out above.
            String operationObj = TextResource.getText("TCA_Name") + ": " + group.getName();
            String remarkStr = TextResource.getText(TCAClientResource.RESID_CREATETCAJOBGROUP) + ": "
                + "TCAJobGroupID = " + group.getJobGroupId() + ", " + "TCAJobGroupName = " + group.getName();
            PMLogMgr.getInstance().log(4, operationObj, TCAClientResource.RESID_CREATETCAJOBGROUP, remarkStr, logstatus);
        }

        // Listeners are reached only when the group was created; an early return or an exception
        // skips them and leaves the dialog open.
        for (int i = 0; i < okListenerList.size(); i++)
        {
            ((OKListener) okListenerList.get(i)).okBtnPressed(group);
        }
        dispose();
    }

    private TCAJobGroup buildJobGroup(String groupName, MTItem mt, List thresholdList)
    {
        NamePair item = (NamePair) mesItemComboBox.getSelectedItem();
        NamePair interval = (NamePair) intervalComboBox.getSelectedItem();
        // A fresh job measurement type is fetched and given the chosen item name and interval as
        // additional info.
        MeasurementType jobMT = TCACommonInfoAgent.getInstance().getJobMeasType(mt.mt);
        // new Integer throws NumberFormatException if the interval name is not numeric.
        jobMT.setAdditionalInfoList(new AdditionalInfo[] {new AdditionalInfo("mesItem", item.name),
                new AdditionalInfo("interval", new Integer(interval.name))});

        TCAJobGroup group = new TCAJobGroup();
        group.setName(groupName);
        group.setOmcType(mt.mt.getMTS().getNeType().getOMCType());
        group.setNeType(mt.mt.getMTS().getNeType().getNamePair());
        group.setVersion(mt.mt.getMTS().getVersion());
        group.setMeasurementTypeSetName(mt.mt.getMTS().getNamePair());
        group.setMeasurementTypeName(mt.mt.getNamePair());
        group.setMeasurementType(mt.mt);
        group.setMeasurementItem(item);
        group.setInterval(Integer.parseInt(interval.name));
        // Direction 1 is rising and 2 falling; sample type 1 is absolute and 2 the other choice.
        group.setDirection(rising.isSelected() ? 1 : 2);
        group.setSampleType(absolute.isSelected() ? 1 : 2);
        group.setThresholdList(thresholdList);
        group.setNotificationType(getNotificationType());
        return group;
    }

    public void apply()
    {
    }

    /**
     * Any failure, including null customize info or a count that is not a number, gives one
     * threshold.
     */
    public int getThresholdCount()
    {
        try
        {
            return Integer.parseInt(customizeInfo.getThresholdCount());
        }
        catch (Exception e)
        {
            return 1;
        }
    }

    public void stateChanged(ChangeEvent e)
    {
    }

    /** A measurement type set in the combo box, shown by its name. */
    private static class MTSItem
    {
        /**
         * The entity is kept for the next lookup, while toString gives the name the combo box
         * displays.
         */
        final MeasurementTypeSet mts;

        MTSItem(MeasurementTypeSet mts)
        {
            this.mts = mts;
        }

        public String toString()
        {
            // String.valueOf shows "null" rather than throwing when the set has no name pair.
            return String.valueOf(mts.getNamePair());
        }
    }

    /** A measurement type in the combo box, shown by its name. */
    private static class MTItem
    {
        /**
         * Fully qualified because the job package's MeasurementType is also imported; this one is
         * the common-info type the agent converts.
         */
        final com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType mt;

        MTItem(com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType mt)
        {
            this.mt = mt;
        }

        public String toString()
        {
            return String.valueOf(mt.getNamePair());
        }
    }
}
