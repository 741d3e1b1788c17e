package com.fenterix.inms.upm.client.jobmgmnt.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.NetElement;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

import org.junit.Test;

/**
 * The job actions (modify, real-time exam) read the selected job as a row of TableModelMgr's job
 * list through getJobTable(); the table shown may be sorted by a header click, so the row they
 * get must be the selected job's place in the list, not its place on the screen.
 */
public class JobTablePanelTest
{
    @Test
    public void selectionInSortedTableGivesTheJobsListRow() throws Exception
    {
        JobGroup group = new JobGroup();
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.DAY_OF_MONTH, -1);
        group.setBeginTime(begin);
        List jobs = new ArrayList();
        // List order is b, c, a, so sorting by name puts a-job (list row 2) on screen row 0.
        jobs.add(new MeasurementJob(1, 0, "b-job", 1, null, new NetElement("ne1", "ne1"), group, null));
        jobs.add(new MeasurementJob(2, 0, "c-job", 1, null, new NetElement("ne2", "ne2"), group, null));
        jobs.add(new MeasurementJob(3, 0, "a-job", 1, null, new NetElement("ne3", "ne3"), group, null));
        TableModelMgr.getInstance().getJobTableModel().setJobList(jobs);

        JobTablePanel panel = new JobTablePanel();
        panel.getJobCommonTablePanel().doReload();
        JTable shown = panel.getJobCommonTablePanel().getTable();
        TableModel shownModel = shown.getModel();
        // sort is looked up on the shown model's runtime class; setAccessible lets the call go
        // through even when that class is not public. The arguments are column 0 and true.
        Method sort = shownModel.getClass().getMethod("sort", int.class, boolean.class);
        sort.setAccessible(true);
        sort.invoke(shownModel, 0, true);
        assertEquals("a-job", shown.getValueAt(0, 0));

        shown.setRowSelectionInterval(0, 0);

        // Screen row 0 must come back as list row 2, the place TableModelMgr's list gives a-job.
        assertEquals(2, panel.getJobTable().getSelectedRow());
        assertSame(jobs.get(2), TableModelMgr.getInstance().getJobTableModel()
                .getARow(panel.getJobTable().getSelectedRows()[0]));

        // and a model row selected through getJobTable() is the one shown selected
        panel.getJobTable().setRowSelectionInterval(1, 1);
        // List row 1 is c-job. The shown table must select it at its sorted place, not at screen
        // row 1.
        assertEquals("c-job", shown.getValueAt(shown.getSelectedRow(), 0));
    }

    @Test
    public void headerClickAfterColumnDragSortsTheClickedColumn()
    {
        JobGroup group = new JobGroup();
        group.setBeginTime(Calendar.getInstance());
        List jobs = new ArrayList();
        jobs.add(new MeasurementJob(1, 0, "b-job", 1, null, new NetElement("ne3", "ne3"), group, null));
        jobs.add(new MeasurementJob(2, 0, "c-job", 1, null, new NetElement("ne1", "ne1"), group, null));
        jobs.add(new MeasurementJob(3, 0, "a-job", 1, null, new NetElement("ne2", "ne2"), group, null));
        TableModelMgr.getInstance().getJobTableModel().setJobList(jobs);

        JobTablePanel panel = new JobTablePanel();
        panel.getJobCommonTablePanel().doReload();
        JTable shown = panel.getJobCommonTablePanel().getTable();
        // the NE column (model column 1) dragged in front of the job name, then its header clicked
        shown.moveColumn(1, 0);
        JTableHeader header = shown.getTableHeader();
        Rectangle first = header.getHeaderRect(0);
        // One button-1 click two pixels inside the first header cell, as a user's click would
        // land.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                first.x + 2, first.y + 2, 1, false, MouseEvent.BUTTON1));

        assertEquals("ne1", shown.getValueAt(0, 0));
        assertEquals("ne3", shown.getValueAt(2, 0));
    }

    @Test
    public void operationStatusColumnShowsItsText()
    {
        // the fourth column (3) of the job table: 1 normal, 2 update failed
        JobGroup group = new JobGroup();
        group.setBeginTime(Calendar.getInstance());
        MeasurementJob job = new MeasurementJob(1, 0, "a-job", 1, null, new NetElement("ne1", "ne1"), group, null);
        job.setOperationStatus(1);
        List jobs = new ArrayList();
        jobs.add(job);
        // Operation status 1 must show as "Normal" in column 3.
        assertEquals("Normal", new JobTableModel(jobs).getValueAt(0, 3));
    }

    @Test
    public void jobGroupBeginTimeIsShownAsDateAndTime() throws Exception
    {
        // the begin time column of the job group table (JobGroupTableModel gives the Calendar)
        Calendar begin = Calendar.getInstance();
        // clear() zeroes the milliseconds and every field not set, so the text is fully fixed.
        begin.clear();
        begin.set(2026, Calendar.DECEMBER, 12, 20, 15, 0);
        JobTablePanel panel = new JobTablePanel();
        JTable shown = panel.getJobGroupCommonTablePanel().getTable();
        // The renderer of column 7 is asked directly with the Calendar value, so the table needs
        // no rows.
        Component cell = shown.getCellRenderer(0, 7).getTableCellRendererComponent(shown, begin,
                false, false, 0, 7);
        assertEquals("2026-12-12 20:15:00", ((JLabel) cell).getText());
    }
}
