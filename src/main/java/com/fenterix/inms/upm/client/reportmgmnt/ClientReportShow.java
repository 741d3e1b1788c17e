package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.template.ReportShow;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.reportfile.entities.ReportFile;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The reports of one report type of a template: a time span chooser (ReportShow) on top that
 * lists the stored report files of the type, and the table of those files (name, report time,
 * file, status).
 */
public class ClientReportShow extends JPanel
{
    private final ReportType reportType;

    private final DefaultTableModel tableModel = new DefaultTableModel(new Object[] {
            TextResource.getText("report_file_name"), TextResource.getText("report_file_time"),
            TextResource.getText("report_file_file"), TextResource.getText("report_file_status")}, 0)
    {
        // Read-only view; rows change only through setTable and deleteAllReportFiles.
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    };

    public ClientReportShow(int templateId, ReportType reportType)
    {
        super(new BorderLayout());
        this.reportType = reportType;
        // The chooser finds this panel through setParentDialog and the report type id.
        ReportShow show = new ReportShow();
        show.setReportTypeId(reportType.getId());
        show.setParentDialog(this);
        add(show, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(tableModel)), BorderLayout.CENTER);
    }

    public int getReportTypeId()
    {
        return reportType.getId();
    }

    /**
     * Shows the report files (ReportFile); null shows none.
     */
    public void setTable(List reportFiles)
    {
        // Old rows are dropped first, so each call replaces the table.
        tableModel.setRowCount(0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; reportFiles != null && i < reportFiles.size(); i++)
        {
            ReportFile file = (ReportFile) reportFiles.get(i);
            Calendar time = file.getReport_Time();
            // A file without a report time gets an empty time cell.
            tableModel.addRow(new Object[] {file.Report_Name, time == null ? "" : format.format(time.getTime()),
                    file.getFile_Name(), file.Status});
        }
    }

    /**
     * Deletes all stored report files of the report type on the server; whether that was done.
     */
    public boolean deleteAllReportFiles()
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        // No report executor registered: nothing is deleted and the rows stay.
        if (cmd == null)
        {
            return false;
        }
        Object obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_DeleteReportFilesOfTempType,
                String.valueOf(reportType.getId()));
        // Only an explicit TRUE clears the table; FALSE or a NONE leaves the rows shown.
        if (Boolean.TRUE.equals(obj))
        {
            tableModel.setRowCount(0);
            return true;
        }
        return false;
    }
}
