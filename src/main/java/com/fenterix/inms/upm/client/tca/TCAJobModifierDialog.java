/*
 * Edits an existing TCA job group. The group's fixed settings are shown as disabled, single-item
 * combo boxes and radio buttons; the name, threshold rows, alarm/event choice and monitored
 * objects stay editable. initOther fills the form from the group and from the customize info the
 * server agent returns for its measurement type. The alarm and event buttons rebuild the threshold
 * table through doWithTheThresholdTable, and the oldAlarmSelectStatus/oldEventSelectStatus flags
 * stop a repeat click from resetting it. The measurement-object tree panel is built only when its
 * tab is opened. ok() validates, sends the group and its measurement jobs to the server, shows
 * per-job feedback, logs the operation, notifies OK listeners and disposes the dialog.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.client.log.PMLogMgr;
import com.fenterix.inms.upm.client.tca.forms.TCAMOSettingPanel;
import com.fenterix.inms.upm.client.tca.util.MessageShowerDialog;
import com.fenterix.inms.upm.client.tca.util.ResultBean;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.expression.ExpressionUtil;
import com.fenterix.inms.upm.common.expression.TokenCache;
import com.fenterix.inms.upm.common.expression.entities.AnalyseResult;
import com.fenterix.inms.upm.common.expression.entities.SimpleVariable;
import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAJobResultFeedback;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;
import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

/**
 * The dialog is its own ActionListener for the alarm and event buttons, which initAction wires
 * with distinct action commands.
 */
public class TCAJobModifierDialog extends TCACommonDialog implements ActionListener
{

    public TCAJobModifierDialog(final JFrame owner, final TCAJobGroup tcaJobGroup)
    {
        super(owner, tcaJobGroup, true);
    }

    @Override
    void initFirst(Object obj)
    {
        // Any object other than a TCAJobGroup makes this cast throw ClassCastException, so the
        // group under edit must be what reaches initFirst.
        tcaJobGroup = (TCAJobGroup) obj;
    }

    @Override
    void initAction()
    {
        // actionPerformed tells the two buttons apart only by these command strings, so the
        // strings here must match those compared there.
        alarm.addActionListener(this);
        alarm.setActionCommand("SELECT_ALARM");
        event.addActionListener(this);
        event.setActionCommand("SELECT_EVENT");
    }

    @Override
    void initOther()
    {
        name.setText(tcaJobGroup.getName());
        neTypeComboBox.addItem(tcaJobGroup.getNeType());
        NamePair version = null;
        NamePairWrapper tempNeTypeName = null;
        NeType tempNeType = null;
        // The NE type name pair serves as both halves of the wrapper used to look up the NeType
        // and its version list.
        tempNeTypeName = new NamePairWrapper(tcaJobGroup.getNeType(), tcaJobGroup.getNeType());
        tempNeType = TCACommonInfoAgent.getInstance().getNeType(tempNeTypeName);
        if (tempNeType != null)
        {
            List versionlist = tempNeType.getVersionNames();
            // Sorting is attempted but a failure is swallowed. Only the one matching version is
            // added below, so the order never reaches the combo box.
            try
            {
                Collections.sort(versionlist);
            }
            catch (Exception e)
            {

            }
            ListIterator versioniter = versionlist.listIterator();
            while (versioniter.hasNext())
            {
                NamePair np = (NamePair) versioniter.next();

                // Only the version whose name equals the group's version string is added, and the
                // loop stops at the first match.
                if (np.name.equals(tcaJobGroup.getVersion()))
                {
                    version = np;
                    neVersionComboBox.addItem(version);
                    break;
                }
            }
        }
        // This fallback runs when the NeType is unknown or no version matched, so the version box
        // still shows the group's raw version string.
        if (neVersionComboBox.getItemCount() == 0)
        {
            neVersionComboBox.addItem(tcaJobGroup.getVersion());
        }
        mesTypeSetComboBox.addItem(tcaJobGroup.getMeasurementTypeSetName());
        mesTypeComboBox.addItem(tcaJobGroup.getMeasurementTypeName());
        // Everything else in initOther depends on the measurement type and its name pair. Without
        // them, only a console message is printed and the remaining controls are left unfilled.
        if (null != tcaJobGroup.getMeasurementType()
            && tcaJobGroup.getMeasurementType().getNamePair() != null)
        {
            // The item list is looked up with the measurement type as key, so it relies on that
            // type's equals/hashCode matching the map's keys.
            List mesItemList = (List) TCAMainFrame.MTToMIMap.get(tcaJobGroup.getMeasurementType());
            MeasurementItem item;
            int selectInd = -1;
            if (mesItemList != null)
            {
                for (int i = 0; i < mesItemList.size(); i++)
                {
                    item = (MeasurementItem) mesItemList.get(i);
                    mesItemComboBox.addItem(item.getNamePair());
                    // The match ignores case and the loop does not break, so the last match wins.
                    // For items "a", "B", "b" and group item "b", selectInd ends as 2.
                    if (tcaJobGroup.getMeasurementItem().name.equalsIgnoreCase(item.getNamePair().name))
                    {
                        selectInd = i;
                    }
                }
            }
            // If no item matched, the first item is selected whenever the list is non-empty.
            if (-1 != selectInd)
            {
                mesItemComboBox.setSelectedIndex(selectInd);
            }
            else
            {
                if (mesItemComboBox.getItemCount() > 0)
                {
                    mesItemComboBox.setSelectedIndex(0);
                }
            }

            intervalComboBox.addItem(getIntervalInfo(String.valueOf(tcaJobGroup.getInterval())));

            // These selectors fix which job group this is, so they are read-only while modifying.
            neTypeComboBox.setEnabled(false);
            neVersionComboBox.setEnabled(false);
            mesTypeSetComboBox.setEnabled(false);
            mesTypeComboBox.setEnabled(false);
            mesItemComboBox.setEnabled(false);
            intervalComboBox.setEnabled(false);

            // apply() is empty in this dialog, so its button is hidden.
            applyBtn.setVisible(false);

            // Direction 1 selects rising and any other value falling. Sample type 1 selects
            // absolute and any other value delta.
            if (tcaJobGroup.getDirection() == 1)
            {
                rising.setSelected(true);
            }
            else
            {
                falling.setSelected(true);
            }

            if (tcaJobGroup.getSampleType() == 1)
            {
                absolute.setSelected(true);
            }
            else
            {
                delta.setSelected(true);
            }

            rising.setEnabled(false);
            falling.setEnabled(false);
            absolute.setEnabled(false);
            delta.setEnabled(false);

            // The measurement type built here carries the item and interval as additional info.
            // That info is copied onto the group's own measurement type before the customize info
            // is requested.
            MeasurementType mesType = getMeasurementTypeFromTCAJobGroup();
            tcaJobGroup.getMeasurementType().setAdditionalInfo(mesType.getAdditionalInfoList());
            // A null customize info leaves the threshold table, the pre-condition panel and the
            // alarm/event buttons as they were.
            customizeInfo = TCAMainFrame.tcaServerAgent.getCustomizeInfo(mesType);

            if (customizeInfo != null)
            {
                // The table is built from event.isSelected() before doWithGenerate picks the
                // default buttons. The notification-type branches below then override both buttons
                // and table from the stored group.
                doWithTheThresholdTable(event.isSelected());
                doWithPreCondition();
                doWithGenerate();
            }

            // Type 2 is event and type 1 is alarm. For any other value, doWithGenerate's selection
            // stands and neither old-status flag is set here.
            if (tcaJobGroup.getNotificationType() == 2)
            {
                event.setSelected(true);
                alarm.setSelected(false);
                oldEventSelectStatus = true;
                oldAlarmSelectStatus = false;
                List threlist = tcaJobGroup.getThresholdList();
                if (threlist != null && threlist.size() > 0)
                {
                    TCAThreshold tt = (TCAThreshold) threlist.get(0);
                    // The first threshold row decides the model. For example, threshold 80 with
                    // clear 80 uses the no-clear-value model, while threshold 80 with clear 70
                    // uses the full one.
                    if (tt.getClearValue() == tt.getThresholdValue())
                    {
                        thresholdTableModel = new TCAEventNoClearValueTableModel(new ArrayList());
                    }
                    else
                    {
                        thresholdTableModel = new TCAEventThresholdTableModel(new ArrayList());
                    }
                    // The model is attached before reflesh so the table shows the group's stored
                    // rows. An empty or null list keeps the model chosen by
                    // doWithTheThresholdTable.
                    thresholdTable.setModel(thresholdTableModel);
                    thresholdTableModel.reflesh(tcaJobGroup.getThresholdList());
                }
            }
            else if (tcaJobGroup.getNotificationType() == 1)
            {
                event.setSelected(false);
                alarm.setSelected(true);
                oldEventSelectStatus = false;
                oldAlarmSelectStatus = true;
                List threlist = tcaJobGroup.getThresholdList();
                if (threlist != null && threlist.size() > 0)
                {
                    TCAThreshold tt = (TCAThreshold) threlist.get(0);
                    if (tt.getClearValue() == tt.getThresholdValue())
                    {
                        thresholdTableModel = new TCANoClearValueTableModel(new ArrayList());
                    }
                    else
                    {
                        thresholdTableModel = new TCAThresholdTableModel(new ArrayList());
                    }
                    thresholdTable.setModel(thresholdTableModel);
                    thresholdTableModel.reflesh(tcaJobGroup.getThresholdList());
                }
            }

            // The pre-condition is re-parsed only when the panel is visible, which
            // doWithPreCondition sets from the customize info.
            if (preConditionPanel.isVisible() && tcaJobGroup.getPreCondition() != null)
            {
                AnalyseResult ar = null;
                List varList = new ArrayList();
                String oneMI = "";
                MeasurementItem mi = null;
                HashMap tempMap = new HashMap();

                // Each measurement item name becomes a parser variable whose name and display name
                // are identical.
                for (int index = 0; mesItemList != null && index < mesItemList.size(); index++)
                {
                    mi = (MeasurementItem) mesItemList.get(index);
                    tempMap.put(mi.getNamePair().name, mi);
                    oneMI = mi.getNamePair().name;
                    varList.add(new SimpleVariable(oneMI, oneMI));
                }
                try
                {
                    // The saved expression is parsed against the UPM function and operator lists.
                    // Error code 0 puts the display-name form, without variable delimiters, into
                    // the label; any other code informs the user. Exceptions are printed and the
                    // label is left unchanged.
                    ar = ExpressionUtil.analyse(
                        tcaJobGroup.getPreCondition().toString(), TokenCache.getUpmFuncList(),
                        TokenCache.getUpmAllOperatorList(), varList);

                    if (tcaJobGroup.getPreCondition() != null && ar.getErrorCode() == 0)
                    {
                        preConditionFormulaLabel.setText(ExpressionUtil.removeVarDelimit(ar
                            .getExpression().getStringByDisplayName()));

                    }
                    else if (tcaJobGroup.getPreCondition() != null)
                    {
                        DialogTool.showInfoDialog(
                            TCAJobModifierDialog.this,
                            UPMTextResourceUtil.getText("TCA_exp_can_not_parse_old_expression"));
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        }
        else
        {
            System.out
                .println("selected tcaJobGroup's measurementtype is null, and its name is "
                    + tcaJobGroup.getMeasurementTypeName().name);
        }
    }

    /**
     * Switches the threshold table between event and alarm mode. Event mode disables add/delete
     * and starts with one fresh row, while alarm mode reloads the group's saved thresholds. A
     * clear-value setting that is null, empty or "yes" picks the models with a clear value; "no"
     * picks the no-clear-value models. Any other string leaves the current model untouched,
     * because both tests fail.
     */
    private void doWithTheThresholdTable(boolean bEvent)
    {
        if (customizeInfo == null)
        {
            return;
        }

        if (bEvent)
        {
            addThresholdBtn.setEnabled(false);
            deleteThresholdBtn.setEnabled(false);
        }
        else
        {
            addThresholdBtn.setEnabled(true);
            deleteThresholdBtn.setEnabled(true);
        }

        String clearValue = customizeInfo.getThresholdClearValue();
        if (clearValue == null || clearValue.length() == 0
            || clearValue.equalsIgnoreCase("yes"))
        {
            if (bEvent)
            {
                thresholdTableModel = new TCAEventThresholdTableModel(new ArrayList());
                thresholdTableModel.insertRow(0);
            }
            else
            {
                thresholdTableModel = new TCAThresholdTableModel(new ArrayList());
                thresholdTableModel.reflesh(tcaJobGroup.getThresholdList());
            }
            // The header renderer is re-applied after every model swap. The cast requires the
            // table to be a TCAThresholdTable.
            thresholdTable.setModel(thresholdTableModel);
            ((TCAThresholdTable) thresholdTable).setHeaderRenderer();
        }
        if (clearValue != null && clearValue.equalsIgnoreCase("no"))
        {
            if (bEvent)
            {
                thresholdTableModel = new TCAEventNoClearValueTableModel(new ArrayList());
                thresholdTableModel.insertRow(0);
            }
            else
            {
                thresholdTableModel = new TCANoClearValueTableModel(new ArrayList());
                thresholdTableModel.reflesh(tcaJobGroup.getThresholdList());
            }
            thresholdTable.setModel(thresholdTableModel);
            ((TCAThresholdTable) thresholdTable).setHeaderRenderer();
        }
    }

    /**
     * Shows the pre-condition panel only when the customize info says "yes", ignoring case. This
     * dereferences customizeInfo, so callers must ensure it is non-null, as initOther does.
     */
    public void doWithPreCondition()
    {

        String sIsPreConditionSupported = customizeInfo.getTcaPrecondition();
        if (sIsPreConditionSupported != null
            && sIsPreConditionSupported
                .equalsIgnoreCase("yes"))
        {
            preConditionPanel.setVisible(true);
        }
        else
        {
            preConditionPanel.setVisible(false);
        }

    }

    /**
     * The event button is visible only when events are supported. Its default selection comes from
     * the notification type: "event" selects event, while null, empty, "alarm" or any unrecognized
     * value selects alarm. Unsupported events hide the button and select alarm. Both buttons end
     * enabled in every case.
     */
    public void doWithGenerate()
    {
        String sIsEventSupported = customizeInfo.getTcaIsEventSupported();
        String sIsAlarm = customizeInfo.getTcaNotificationType();

        if (sIsEventSupported != null
            && sIsEventSupported.equalsIgnoreCase("yes"))
        {
            event.setVisible(true);

            if (sIsAlarm == null || sIsAlarm.length() == 0
                || sIsAlarm.equalsIgnoreCase("alarm"))
            {
                event.setSelected(false);
                alarm.setSelected(true);
            }
            else if (sIsAlarm.equalsIgnoreCase("event"))
            {
                alarm.setSelected(false);
                event.setSelected(true);
            }
            else
            {
                event.setSelected(false);
                alarm.setSelected(true);
            }
        }
        else
        {
            event.setVisible(false);
            alarm.setSelected(true);
        }
        alarm.setEnabled(true);
        event.setEnabled(true);
    }

    /**
     * Builds a fresh MeasurementType from the group's name pairs. It attaches exactly two
     * additional-info entries, "mesItem" with the item name and "interval" boxed as an Integer,
     * which serve as the filter for the customize-info request.
     */
    private MeasurementType getMeasurementTypeFromTCAJobGroup()
    {
        MeasurementType mesType = new MeasurementType();
        mesType.setOmcType(tcaJobGroup.getOmcType().name);
        mesType.setNeType(tcaJobGroup.getNeType().name);
        mesType.setMesTypeSet(tcaJobGroup.getMeasurementTypeSetName().name);
        mesType.setMesType(tcaJobGroup.getMeasurementTypeName().name);
        mesType.setVersion(tcaJobGroup.getVersion());

        AdditionalInfo infoForFilter[] = new AdditionalInfo[2];
        infoForFilter[0] = new AdditionalInfo("mesItem", tcaJobGroup.getMeasurementItem().name);
        infoForFilter[1] = new AdditionalInfo("interval", new Integer(tcaJobGroup.getInterval()));
        mesType.setAdditionalInfoList(infoForFilter);
        return mesType;
    }

    @Override
    void ok()
    {
        List tcaMeasurementJobs = new ArrayList();
        // Pending cell edits must be committed first, so that getTCAThreshold below reads the
        // values the user typed; if committing fails, nothing is saved.
        if (!stopTableEditing())
            return;
        // The tree panel exists only if the user opened the MO tab. Otherwise the group's current
        // jobs are fetched from the server and resubmitted.
        if (null != moCheckTreePanel)
        {
            MeasurementObject nes[] = moCheckTreePanel.getSelectedNEs();
            if (nes == null || nes.length == 0)
            {
                DialogTool.showInfoDialog(this, TCAClientResource.INSATNCEEMPTY);
                return;
            }

            List selectMOs = moCheckTreePanel.getAllSelectedNodeMOs();
            // Every selected object must be at the leaf level or already be part of the original
            // selection. The message names the leaf level's display name.
            if (!isSelectLeaf(selectMOs))
            {

                NamePair leaf = getLeafNamePair();
                leaf.toString();
                DialogTool.showInfoDialog(this, TCAClientResource.MONOTLeaf + " "
                    + leaf.showDisplayName);
                return;

            }
            tcaMeasurementJobs = moCheckTreePanel.getMeasurementJobList();
        }
        else
        {
            tcaMeasurementJobs = TCAMainFrame.tcaServerAgent.getAllTCAMeasurementJob(tcaJobGroup);
        }

        List thresholdList = thresholdTableModel.getTCAThreshold();
        // The LinkedHashMap keeps messages in insertion order, so a name error is listed before a
        // threshold error.
        Map errorMap = new LinkedHashMap();

        List tcaJobGroupList = TCAMainFrame.tcaServerAgent.getAllTCAJobGroup();
        if (!(name.getText() != null && !name.getText().equals("")))
        {
            errorMap.put(TCAClientResource.NAME, new ResultBean(TCAClientResource.NAME,
                1, TCAClientResource.NAME_ERROR_EMPTY));
        }
        else
        {
            // The duplicate check runs only when the name really changed. Renaming "Cpu" to " cpu
            // " trims and matches ignoring case, so no check is made.
            if (!name.getText().trim().equalsIgnoreCase(tcaJobGroup.getName().trim()))
            {
                if (isNameExisted(name.getText(), tcaJobGroupList))
                {
                    errorMap.put(TCAClientResource.NAME, new ResultBean(TCAClientResource.NAME,
                        1, TCAClientResource.NAME_HAS_EXISTED));
                }
            }
        }
        if (thresholdList.isEmpty())
        {
            errorMap.put(TCAClientResource.THRESHOLD, new ResultBean(TCAClientResource.THRESHOLD,
                1, TCAClientResource.THRESHOLD_ERROR_MSG_EMPTY));
        }

        // All validation errors are shown together, one per line, and the dialog stays open.
        if (!errorMap.isEmpty())
        {
            StringBuffer errMsg = new StringBuffer("");
            for (Iterator iterator = errorMap.keySet().iterator(); iterator.hasNext();)
            {
                Object id = iterator.next();
                ResultBean result = (ResultBean) errorMap.get(id);
                errMsg.append(result.getDescription());
                errMsg.append("\n");
            }
            DialogTool.showInfoDialog(this, errMsg.toString());
            return;
        }
        // The verifier checks the rows against the selected direction; a false result stops the
        // save.
        if (!(new ThresholdVerifier(this)).varifyThreshold(thresholdList, rising.isSelected()))
        {
            return;
        }
        else
        {
            // The group is mutated only after validation succeeds, and the name is stored trimmed.
            tcaJobGroup.setName(name.getText().trim());
            tcaJobGroup.setThresholdList(thresholdTableModel.getTCAThreshold());
            tcaJobGroup.setNotificationType(getNotificationType());

            short logstatus = -1;
            try
            {

                List jobFeedBack;
                // The same code 4 is passed to maintainTCAJob and to the log call in the finally
                // block.
                jobFeedBack = TCAMainFrame.tcaServerAgent.maintainTCAJob(4,
                    tcaJobGroup, tcaMeasurementJobs);

                // Returning here still runs the finally block, which logs with status -1. No
                // listener is notified and the dialog stays open; an exception from the call is
                // logged the same way.
                if (jobFeedBack == null || 0 == jobFeedBack.size())
                {
                    DialogTool.showErrorMessageDialog(this, TCAClientResource.TCA_Update_Fail);
                    return;
                }

                errorMap.clear();

                int suc_count = 0;
                int fail_count = 0;
                int size = jobFeedBack.size();
                for (int i = 0; i < size; i++)
                {
                    TCAJobResultFeedback tcaJobResult = (TCAJobResultFeedback) jobFeedBack.get(i);
                    if (null != tcaJobResult.getJob())
                    {
                        TCAMeasurementJob job = tcaJobResult.getJob();
                        MeasurementObject mo = job.getTcaMeasurementObject();
                        // Walks from the job's object up through its parents, asking the server
                        // for each level's display name, so the whole display name built below
                        // uses resolved names.
                        while (null != mo)
                        {
                            String modisplayName = TCAMainFrame.tcaServerAgent.getMoDisplayName(
                                tcaJobGroup, mo);
                            mo.setDisplayName(modisplayName);
                            mo = mo.getParentMeasurementObject();
                        }
                    }
                    // The index prefix keeps map keys unique even when two jobs share a display
                    // name; keys come out as "0:…", "1:…".
                    String id = i + ":" + getTCAMeasurementObjWholeDisplayName(tcaJobResult.getJob());
                    // a feedback code of 1 means success, stored as result code 0
                    int errorCode = tcaJobResult.getErrorCode() == 1
                                    ? 0
                                    : 1;
                    if (errorCode == 0)
                    {
                        suc_count++;
                    }
                    else
                    {
                        fail_count++;
                    }

                    // The message text is looked up as "TCA_" plus the feedback code, for example
                    // "TCA_1". When no text exists, the server's error string is used.
                    String message = TextResource.getText("TCA_"
                        + tcaJobResult.getErrorCode());
                    if (message == null)
                    {
                        message = tcaJobResult.getErrorString();
                    }
                    errorMap.put(id, new ResultBean(id, errorCode, message));
                }
                if (!errorMap.isEmpty())
                {
                    new MessageShowerDialog(this, errorMap).show();
                }
                // Mixed results log 111 and all successes log 1. All failures leave -1.
                if (suc_count > 0 && fail_count > 0)
                {
                    logstatus = 111;
                }
                else if (suc_count > 0 && fail_count == 0)
                {
                    logstatus = 1;
                }

            }
            finally
            {
                // Logged in finally, so every attempt is recorded whether it succeeded, failed or
                // threw.
                String operationObj = TextResource.getText("TCA_Name") + ": "
                    + tcaJobGroup.getName();
                String remarkStr = TextResource.getText(TCAClientResource.RESID_MODIFYTCAJOBGROUP)
                    + ": " + "TCAJobGroupID = " + tcaJobGroup.getJobGroupId() + ", "
                    + "TCAJobGroupName = " + tcaJobGroup.getName();
                PMLogMgr.getInstance().log(4, operationObj,
                    TCAClientResource.RESID_MODIFYTCAJOBGROUP, remarkStr, logstatus);
            }

            // Listeners receive the modified group only after a non-empty feedback list has been
            // processed; then the dialog closes.
            if (okListenerList != null)
            {
                int size = okListenerList.size();
                for (int i = 0; i < size; i++)
                {
                    OKListener ol = (OKListener) okListenerList.get(i);
                    ol.okBtnPressed(tcaJobGroup);
                }
            }

            dispose();
        }
    }

    /**
     * The match is exact but ignores case, and neither name is trimmed. A null or empty group list
     * yields false.
     */
    private boolean isNameExisted(String tcaJobGroupName, List tcaJobGroupList)
    {
        boolean existed = false;
        if (tcaJobGroupList != null && tcaJobGroupList.size() > 0)
        {
            TCAJobGroup jobGroup;
            for (int i = 0; i < tcaJobGroupList.size(); i++)
            {
                jobGroup = (TCAJobGroup) tcaJobGroupList.get(i);
                if (jobGroup.getName().equalsIgnoreCase(tcaJobGroupName))
                {
                    existed = true;
                    break;
                }
            }
        }
        return existed;
    }

    /**
     * The leaf level comes from the customize info, which must be non-null here.
     */
    private NamePair getLeafNamePair()
    {
        return customizeInfo.getMesObjectLevel();
    }

    /**
     * An empty selection fails. An object of the leaf type passes. Any other object passes only if
     * its full name equals one in the originally selected list; one stray non-leaf object fails
     * the whole check.
     */
    protected boolean isSelectLeaf(List MOs)
    {
        if (MOs.size() == 0)
            return false;

        List originalMolist = moCheckTreePanel.getSelectParams().getSelectedMO();
        ListIterator iter = MOs.listIterator();
        while (iter.hasNext())
        {
            MeasurementObject gos = (MeasurementObject) iter.next();
            if (gos.getMeasurementObjectType().equals(getLeafNamePair().name))
                continue;
            else
            {
                boolean isInOriginalMOs = false;
                ListIterator oiter = originalMolist.listIterator();
                while (oiter.hasNext())
                {
                    MeasurementObject omo = (MeasurementObject) oiter.next();

                    if (omo.getMesObjectFullName().equals(gos.getMesObjectFullName()))
                    {
                        isInOriginalMOs = true;
                        break;
                    }

                }
                if (!isInOriginalMOs)
                {
                    System.out.println("get selectGroups is " + gos.getMeasurementObjectType());
                    return false;
                }

            }

        }
        return true;
    }

    @Override
    public void apply()
    {

    }

    /**
     * The count comes from the customize info string. A null or non-numeric value such as "abc"
     * falls back to 1, while "3" gives 3.
     */
    @Override
    public int getThresholdCount()
    {
        int count = 1;

        try
        {
            count = Integer.parseInt(customizeInfo.getThresholdCount());
        }
        catch (NumberFormatException e)
        {
            count = 1;
        }

        return count;
    }

    /**
     * The information tab needs no work. The pre-condition/MO tab builds the tree panel lazily.
     */
    @Override
    public void stateChanged(ChangeEvent e)
    {
        if (e.getSource() instanceof JTabbedPane
            && parentPane.getSelectedComponent().getName().equalsIgnoreCase(TAB_NAME_INFORMATION))
        {
        }
        else if (e.getSource() instanceof JTabbedPane
            && parentPane.getSelectedComponent().getName()
                .equalsIgnoreCase(TAB_NAME_PRECONF_AND_MO))
        {
            // A rebuild is needed when no panel exists or the panel holds a different job group.
            boolean visibleFlg = (null == moCheckTreePanel
                || null == moCheckTreePanel.getTcaJobGroup() || !moCheckTreePanel.getTcaJobGroup()
                .equals(tcaJobGroup));
            if (visibleFlg)
            {
                // The wait cursor is restored in finally, so a failure while building the panel
                // does not leave it spinning.
                try
                {
                    Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
                    setCursor(hourglassCursor);
                    moCheckTreePanel = new TCAMOSettingPanel(this, tcaJobGroup);
                    monitorInstancePanel.setLayout(new BorderLayout());
                    monitorInstancePanel.add(moCheckTreePanel);

                }
                finally
                {
                    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                    setCursor(normalCursor);
                }
            }
        }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Only a real change of button rebuilds the table, so clicking the already-selected button
        // keeps its rows. Switching to event starts from one new row, while switching to alarm
        // reloads the group's saved thresholds.
        if (e.getActionCommand().equalsIgnoreCase("SELECT_EVENT"))
        {
            if (!oldEventSelectStatus)
            {
                doWithTheThresholdTable(true);
                oldAlarmSelectStatus = false;
                oldEventSelectStatus = true;
            }
        }
        else if (e.getActionCommand().equalsIgnoreCase("SELECT_ALARM"))
        {
            if (!oldAlarmSelectStatus)
            {
                doWithTheThresholdTable(false);
                oldAlarmSelectStatus = true;
                oldEventSelectStatus = false;
            }
        }
    }

}
