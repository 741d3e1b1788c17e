/*
 * Shows the candidate values for one index item as a list and keeps the dialog's value mapping in
 * step with what the user selects. The constructor sets the selection mode, fetches the candidates
 * once, fills the list model and only then attaches the panel as its own listener. getCandidates
 * asks the OMC agent executor for the candidates and falls back to an empty list. valueChanged
 * replaces the item's entry in the dialog's mapping, under the item's name pair, whenever the
 * selection settles.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.omcagent.OmcAgentCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The tab of an index item whose values are chosen (input type 2: one value, 3: several): the
 * candidate values the OMC agent gives for the item (command 12292) in a list; the chosen ones are
 * handed to the index dialog's mapping as they change.
 */
class SelectionPanel extends JPanel implements ListSelectionListener
{
    private IndexItem indexItem;

    private PMCustomIndexDialog jobInstanceSetDialog;

    private JList candidateList = new JList(new DefaultListModel());

    public SelectionPanel(IndexItem indexItem, PMCustomIndexDialog jobInstance)
    {
        super(new BorderLayout());
        this.indexItem = indexItem;
        this.jobInstanceSetDialog = jobInstance;
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // Only InputType_Singleselect limits the list to one value; any other input type allows
        // several ranges picked with Ctrl and Shift.
        candidateList.setSelectionMode(indexItem.getInputType() == IndexItem.InputType_Singleselect
            ? ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // The list is filled once here and never refreshed. An item with no measurement type, or
        // an agent that fails, leaves the list empty.
        List candidates = getCandidates();
        for (int i = 0; i < candidates.size(); i++)
        {
            ((DefaultListModel) candidateList.getModel()).addElement(candidates.get(i));
        }
        // The listener is attached after the model is filled, so only the user's later selections
        // reach the dialog.
        candidateList.addListSelectionListener(this);
        add(new JScrollPane(candidateList), BorderLayout.CENTER);
    }

    private List getCandidates()
    {
        MeasurementType mt = indexItem.getMeasurementType();
        if (mt == null)
        {
            return new ArrayList();
        }
        // Parameter order: OMC type, NE type name, measurement type set name (null when there is
        // none), measurement type name, a slot left null, and the index item's name.
        Object[] paras = new Object[6];
        paras[0] = mt.getOMCType();
        paras[1] = mt.getNeTypeName();
        paras[2] = mt.getMTS() == null ? null : mt.getMTS().getNamePair().name;
        paras[3] = mt.getNamePair().name;
        paras[4] = null;
        paras[5] = indexItem.getnamePair().name;
        Object returnObj = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT).doSmartCommand(OmcAgentCmdExecutor.CMD_ACTION_GetCandidateIndexMembers, paras);
        // A NONE is how the executor reports a failure, so it is treated like no answer.
        if (returnObj == null || returnObj instanceof NONE)
        {
            return new ArrayList();
        }
        // Any other non-null result must be a List; any other type would throw here, inside the
        // constructor.
        return (List) returnObj;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Events fired while a drag selection is still moving are skipped, so the dialog receives
        // only the final selection.
        if (e.getValueIsAdjusting())
        {
            return;
        }
        List chosen = new ArrayList();
        // The values come back in list order. An empty selection gives an empty list, which is
        // still stored.
        Object[] values = candidateList.getSelectedValues();
        for (int i = 0; i < values.length; i++)
        {
            chosen.add(values[i]);
        }
        // The item's old entry is removed first, so the mapping holds the current selection rather
        // than an earlier one.
        jobInstanceSetDialog.getIndexItemValueMapping().remove(indexItem.getnamePair());
        jobInstanceSetDialog.addIndexItemToMapping(indexItem.getnamePair(), chosen);
    }
}
