package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.CommonTablePanel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.util.CmdExecutor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Content panel "NETablePanel" of the main frame: the measurement jobs of the NE selected in the
 * NE tree, a CommonTablePanel over TableModelMgr's NE job table model, with the NE job actions'
 * buttons below.
 */
public class NETablePanel extends JPanel
{
    private final CommonTablePanel jobCommonTablePanel;

    public NETablePanel()
    {
        super(new BorderLayout());
        NEJobTableModel model = TableModelMgr.getInstance().getNEJobTableModel();
        jobCommonTablePanel = new CommonTablePanel(JobTablePanel.ModelRows.columnNames(model),
                new JobTablePanel.ModelRows(model)
                {
                    List list()
                    {
                        return TableModelMgr.getInstance().getNEJobTableModel().getJobList();
                    }
                }, false);
        add(jobCommonTablePanel, BorderLayout.CENTER);
        SystemDefaultActionBuilder builder = SystemDefaultActionBuilder.getInstance();
        JPanel jobButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JobTablePanel.addButton(jobButtons, builder.getAction("Delete_Job_FromNEJob"));
        JobTablePanel.addButton(jobButtons, builder.getAction("Pending_Job_FromNEJob"));
        JobTablePanel.addButton(jobButtons, builder.getAction("Excute_Job_FromNEJob"));
        add(jobButtons, BorderLayout.SOUTH);
    }

    public CommonTablePanel getJobCommonTablePanel()
    {
        return jobCommonTablePanel;
    }

    public JTable getJobTable()
    {
        return jobCommonTablePanel.getTable();
    }

    /**
     * Shows the jobs of the NE again, read from the server (as the NE tree does on selection).
     */
    public void updateJobTable(String neName)
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        if (cmd == null)
        {
            return;
        }
        // 8244: measurement jobs of the NE
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetMeasurementJobsofNE, new Object[] {neName});
        if (obj instanceof List)
        {
            TableModelMgr.getInstance().initNEJobTable();
            TableModelMgr.getInstance().setNEJobTablModelViaList((List) obj);
        }
    }
}
