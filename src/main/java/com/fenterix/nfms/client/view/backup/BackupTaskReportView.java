/*
 * Report table for a backup task run, with one row per "ne" element of the report XML giving the
 * name, start and end time, file counts and status. fillTableModel rebuilds the whole data vector
 * from the root element on each call. initGUI uses the column identifiers here to attach the name
 * and time renderers to the inherited table. showDetailView opens BackupReportDetailView in a
 * dialog for the selected element when that element has file children, and otherwise shows a
 * message.
 */
package com.fenterix.nfms.client.view.backup;

import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.dialog.ViewDialog;
import com.fenterix.nfms.client.model.SortableNeElement;
import com.fenterix.nfms.client.model.TaskReportModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.client.view.RendererFactory;
import com.fenterix.nfms.client.view.TaskReportView;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

import org.jdom.Element;

public class BackupTaskReportView extends TaskReportView
{
    private static final String   NE_NAME       = UIRes.getString("ne.name");
    private static final String   START_TIME    = UIRes.getString("start.time");
    private static final String   END_TIME      = UIRes.getString("end.time");
    private static final String   TOTAL         = UIRes.getString("total.files");
    private static final String   SUCCESS       = UIRes.getString("success.files");
    private static final String   FAILED        = UIRes.getString("failed.files");
    private static final String   STATUS        = UIRes.getString("backup.status");

    private static final String[] COLUMS        = new String[] {
            NE_NAME,
            START_TIME,
            END_TIME,
            TOTAL,
            SUCCESS,
            FAILED,
            STATUS
                                };
    private final static Vector   COLUM_VECTOR  = new Vector<String>(Arrays.asList(COLUMS));

    public BackupTaskReportView(final TaskReportModel model)
    {
        super(model);
        initGUI();
    }

    /**
     * super.initGUI runs first so that getTable returns a built table before the renderers are
     * attached.
     */
    protected final void initGUI()
    {
        super.initGUI();

        rendererTable();

    }

    protected final void showDetailView()
    {
        Element neElement = getSelectedNe();
        if (neElement == null)
        {
            JOptionPane.showMessageDialog(this, UIRes.getString("no_detail_report"));
            return;
        }

        // A null list and an empty list show the same message, so the detail dialog opens only
        // when there is at least one file row.
        List children = neElement.getChildren("file");
        if (children == null || 0 == children.size())
        {
            JOptionPane.showMessageDialog(this, UIRes.getString("no_detail_report"));
            return;
        }

        BackupReportDetailView detailView = new BackupReportDetailView(neElement);
        ViewDialog dialog = DialogManager.createViewDialog(this, detailView, UIRes.getString("title.detail.report"));
        dialog.setSize(700, 300);
        DialogManager.showDialog(dialog, false);

    }

    private void rendererTable()
    {
        TableColumn column = getTable().getColumn(NE_NAME);
        column.setCellRenderer(RendererFactory.REPORT_NE_RENDERER);

        column = getTable().getColumn(START_TIME);
        column.setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);

        column = getTable().getColumn(END_TIME);
        column.setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);
    }

    protected Vector getColumnVector()
    {
        return COLUM_VECTOR;
    }

    protected void fillTableModel(final Element root)
    {
        List nes = root.getChildren("ne");
        Vector vData = new Vector(nes.size());

        for (Iterator it = nes.iterator(); it.hasNext();)
        {
            Element ne = (Element) it.next();

            // Seven values are added per row, in COLUMS order. The initial capacity only sizes the
            // vector, which grows as values are added.
            Vector row = new Vector(4);

            row.add(new SortableNeElement(ne));

            String sStartTime = ne.getAttributeValue("start");
            sStartTime = convert(sStartTime);
            String sEndTime = ne.getAttributeValue("end");
            sEndTime = convert(sEndTime);

            // The converted times go in as strings, and a missing attribute becomes "0".
            row.add(ClientUtil.checkNull(sStartTime, "0"));
            row.add(ClientUtil.checkNull(sEndTime, "0"));

            // new Integer parses the attribute, so a non-numeric count throws
            // NumberFormatException and stops the refill; a missing count is treated as 0.
            row.add(new Integer(ClientUtil.checkNull(ne.getAttributeValue("total"), "0")));

            row.add(new Integer(ClientUtil.checkNull(ne.getAttributeValue("success"), "0")));
            row.add(new Integer(ClientUtil.checkNull(ne.getAttributeValue("fail"), "0")));

            // An explicit status is used as a UIRes key. Otherwise success needs a total other
            // than "0" and a fail of exactly "0". Total "5" with fail "0" gives success; total "5"
            // with fail "2", or a missing total, gives failure.
            String status = ne.getAttributeValue("status");
            if (status != null)
            {
                row.add(UIRes.getString(status));
            }
            else
            {
                String total = ne.getAttributeValue("total");
                String fail = ne.getAttributeValue("fail");
                if (total != null && !total.equals("0") && fail != null && fail.equals("0"))
                    row.add(UIRes.getString("backup_success"));
                else
                    row.add(UIRes.getString("backup_failure"));
            }

            vData.add(row);
        }

        getTableModel().setDataVector(vData, getColumnVector());
    }

    /**
     * Converts a time in milliseconds to a timestamp string; returns the input
     * unchanged if it is null or not a number.
     */
    private String convert(String sTime)
    {
        if (sTime == null)
        {
            return sTime;
        }

        try
        {
            // The text is read as milliseconds since the epoch and rendered by Timestamp.toString
            // in the default time zone. Any parse failure is swallowed, leaving the original text
            // in sTime.
            sTime = new Timestamp(Long.parseLong(sTime)).toString();
        }
        catch (Exception e)
        {
        }

        return sTime;
    }
}
