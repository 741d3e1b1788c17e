package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.CommonTablePanel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TableSort_Vector;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Content panel "JobTablePanel" of the main frame: the job groups the job tree selects (top) and
 * the jobs of the selected group (bottom), each a CommonTablePanel over the table models of
 * TableModelMgr, with the job actions' buttons below.
 */
public class JobTablePanel extends JPanel
{
    private final CommonTablePanel jobGroupCommonTablePanel;

    private final CommonTablePanel jobCommonTablePanel;

    /** The job group table as its callers read it: over a TableSort_Vector of the job group model. */
    private final JTable jobGroupTable;

    /** The job table as its callers read it: over the JobTableModel. */
    private final JTable jobTable;

    public JobTablePanel()
    {
        super(new BorderLayout());
        final TableModelMgr mgr = TableModelMgr.getInstance();
        ModelRows jobGroupRows = new ModelRows(mgr.getJobGroupTableModel())
        {
            List list()
            {
                return TableModelMgr.getInstance().getJobGroupTableModel().getJobGroupList();
            }
        };
        ModelRows jobRows = new ModelRows(mgr.getJobTableModel())
        {
            List list()
            {
                return TableModelMgr.getInstance().getJobTableModel().getJobList();
            }

            // a double click on a job shows its measurement objects
            public void viewObject(Object object)
            {
                MoViewDialog dialog = new MoViewDialog((MeasurementJob) object);
                dialog.setTitle(TextResource.getText("job_panel_moInfo") + ": " + ((MeasurementJob) object).getJobName());
                dialog.setSize(400, 500);
                DialogTool.centerDialogOnScreen(dialog);
            }
        };
        jobGroupCommonTablePanel = new CommonTablePanel(ModelRows.columnNames(mgr.getJobGroupTableModel()),
                jobGroupRows, false);
        jobCommonTablePanel = new CommonTablePanel(ModelRows.columnNames(mgr.getJobTableModel()),
                jobRows, false);
        // both share the selection of the table shown, read and set as rows of the model's list
        jobGroupTable = new ModelRowTable(new TableSort_Vector(mgr.getJobGroupTableModel()),
                jobGroupCommonTablePanel, jobGroupRows);
        jobTable = new ModelRowTable(mgr.getJobTableModel(), jobCommonTablePanel, jobRows);

        // the jobs shown follow the selected job group
        getJobGroupTable().getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                if (e.getValueIsAdjusting())
                {
                    return;
                }
                Object jobGroup = jobGroupCommonTablePanel.getSelectedObject();
                if (jobGroup instanceof JobGroup)
                {
                    updateJobTable((JobGroup) jobGroup);
                }
            }
        });

        SystemDefaultActionBuilder builder = SystemDefaultActionBuilder.getInstance();
        JPanel groupButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        addButton(groupButtons, builder.getAction("Add_JobGroup"));
        addButton(groupButtons, builder.getAction("Delete_JobGroup"));
        addButton(groupButtons, builder.getAction("Pend_JobGroup"));
        addButton(groupButtons, builder.getAction("Resume_JobGroup"));
        addButton(groupButtons, builder.getAction("Add_MI"));
        JPanel jobButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        addButton(jobButtons, builder.getAction("Add_Job_ToGroup"));
        addButton(jobButtons, builder.getAction("Delete_Job_FromGroup"));
        addButton(jobButtons, builder.getAction("Pending_Job_FromGroup"));
        addButton(jobButtons, builder.getAction("Excute_Job_FromGroup"));
        addButton(jobButtons, builder.getAction("Modify_Job_FromGroup"));
        addButton(jobButtons, builder.getAction("Redo_AddMI_Job_FromGroup"));

        JPanel top = new JPanel(new BorderLayout());
        top.add(jobGroupCommonTablePanel, BorderLayout.CENTER);
        top.add(groupButtons, BorderLayout.SOUTH);
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(jobCommonTablePanel, BorderLayout.CENTER);
        bottom.add(jobButtons, BorderLayout.SOUTH);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, bottom);
        split.setResizeWeight(0.5);
        add(split, BorderLayout.CENTER);
    }

    static void addButton(JPanel panel, UTPMAbstractAction action)
    {
        if (action != null)
        {
            panel.add(action.getDefaultJButton());
        }
    }

    public CommonTablePanel getJobGroupCommonTablePanel()
    {
        return jobGroupCommonTablePanel;
    }

    public CommonTablePanel getJobCommonTablePanel()
    {
        return jobCommonTablePanel;
    }

    public JTable getJobGroupTable()
    {
        return jobGroupTable;
    }

    public JTable getJobTable()
    {
        return jobTable;
    }

    /**
     * Shows the jobs of the job group, read from the server.
     */
    public void updateJobTable(JobGroup jobGroup)
    {
        TableModelMgr.getInstance().updateJobTableWithJobGroup(jobGroup);
    }

    /**
     * The number of jobs of the job group on the server, 0 when it cannot be read.
     */
    public static int getJobsCount(JobGroup jobGroup)
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        if (cmd == null)
        {
            return 0;
        }
        // 8207: job count of the group
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetJobCount, new Object[] {jobGroup});
        return obj instanceof Integer ? ((Integer) obj).intValue() : 0;
    }

    /**
     * A table over one of TableModelMgr's table models that shares the selection of the table
     * shown. The table shown may be sorted, so its selected rows are given, and set, as the rows
     * of the selected objects in the model's list.
     */
    static class ModelRowTable extends JTable
    {
        private final CommonTablePanel shown;

        private final ModelRows rows;

        ModelRowTable(TableModel model, CommonTablePanel shown, ModelRows rows)
        {
            super(model);
            this.shown = shown;
            this.rows = rows;
            setSelectionModel(shown.getTable().getSelectionModel());
        }

        public int getSelectedRow()
        {
            Object object = shown.getSelectedObject();
            return object == null || rows.list() == null ? -1 : rows.list().indexOf(object);
        }

        public int[] getSelectedRows()
        {
            List objects = shown.getSelectedObjects();
            int[] selected = new int[objects.size()];
            for (int i = 0; i < selected.length; i++)
            {
                selected[i] = rows.list() == null ? -1 : rows.list().indexOf(objects.get(i));
            }
            return selected;
        }

        /** Selects the row shown of the object at model row index0 (the callers select one row). */
        public void setRowSelectionInterval(int index0, int index1)
        {
            Object object = rows.list().get(index0);
            if (shown.searchRow(object) >= 0)
            {
                shown.locateRow(object);
            }
        }
    }

    /**
     * Rows of a CommonTablePanel taken from one of TableModelMgr's table models: a row shows the
     * model's named columns of an object of its list, and a row vector maps back to the object
     * whose row it equals. The tables are read only.
     */
    abstract static class ModelRows implements CommonTablePanelIntf
    {
        private final AbstractTableModel model;

        ModelRows(AbstractTableModel model)
        {
            this.model = model;
        }

        /** The model's object list. */
        abstract List list();

        /** The columns of the model that have a name. */
        static String[] columnNames(AbstractTableModel model)
        {
            List names = new ArrayList();
            for (int i = 0; i < model.getColumnCount(); i++)
            {
                String name = model.getColumnName(i);
                if ("Exception".equals(name))
                {
                    break;
                }
                names.add(name);
            }
            return (String[]) names.toArray(new String[names.size()]);
        }

        private Vector row(int index)
        {
            Vector v = new Vector();
            int n = columnNames(model).length;
            for (int c = 0; c < n; c++)
            {
                v.add(model.getValueAt(index, c));
            }
            return v;
        }

        public Vector objectToVector(Object object)
        {
            int index = list() == null ? -1 : list().indexOf(object);
            return index < 0 ? new Vector() : row(index);
        }

        public Object vectorToObject(Vector vector)
        {
            List list = list();
            for (int i = 0; list != null && i < list.size(); i++)
            {
                if (row(i).equals(vector))
                {
                    return list.get(i);
                }
            }
            return null;
        }

        public Object modifyObject(Object object, String key)
        {
            return object;
        }

        public Object getAddObject()
        {
            return null;
        }

        public boolean removeObject(Object object)
        {
            return false;
        }

        public List reload()
        {
            return list();
        }

        public String getStringValue(Object object)
        {
            // a job group's begin time (JobGroupTableModel gives the Calendar) as its date and time
            if (object instanceof Calendar)
            {
                return CommonUtil.dateToString(((Calendar) object).getTime(), "yyyy-MM-dd HH:mm:ss");
            }
            return String.valueOf(object);
        }

        public void viewObject(Object object)
        {
        }
    }
}
