/*
 * Shows the per-file results of one network element's backup as a read-only table. The constructor
 * stores a JDOM element, and initGUI forces the lazy chain getScrollPane, getTable, getTableModel,
 * createData. The table is therefore built once, at construction, from that element's "file"
 * children, and getView returns the same scroll pane afterwards. Column headers come from UIRes,
 * and the result column is looked up by its localized header text so the report result renderer
 * can be attached to it.
 */
package com.fenterix.nfms.client.view.backup;

import com.fenterix.nfms.client.comp.UTable;
import com.fenterix.nfms.client.comp.UTableModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.client.view.IView;
import com.fenterix.nfms.client.view.RendererFactory;

import java.awt.Component;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;

import org.jdom.Element;

public class BackupReportDetailView implements IView
{
    private static final String SEQ_NO     = UIRes.getString("id");
    private static final String NE_FILE    = UIRes.getString("ne.file");
    private static final String LOCAL_FILE = UIRes.getString("local.file");
    private static final String RESULT     = UIRes.getString("backup.result");

    /**
     * Column order here must match the order in which createData adds values: sequence number,
     * result, source, then destination.
     */
    private static final String[] COLUMNS        = new String[] { SEQ_NO, RESULT, NE_FILE, LOCAL_FILE };
    private final static Vector   COLUMN_VECTOR  = new Vector<String>(Arrays.asList(COLUMNS));

    private final Element neElement;

    public BackupReportDetailView(Element neElement)
    {
        this.neElement = neElement;
        initGUI();
    }

    private void initGUI()
    {
        getScrollPane();
    }

    public Component getView()
    {
        return getScrollPane();
    }

    //scroll pane
    private JScrollPane scrollPane = null;

    private JScrollPane getScrollPane()
    {
        if (scrollPane == null)
        {
            scrollPane = new JScrollPane(getTable());
        }
        return scrollPane;
    }

    private UTable table = null;

    private UTable getTable()
    {
        if (table == null)
        {
            table = new UTable(getTableModel());
            // getColumn looks the column up by identifier, which is the localized RESULT string
            // placed in COLUMN_VECTOR, so both must come from the same constant.
            TableColumn column = table.getColumn(RESULT);
            column.setCellRenderer(RendererFactory.REPORT_RESULT_RENDERER);
        }
        return table;
    }

    private UTableModel tableModel = null;

    private UTableModel getTableModel()
    {
        if (tableModel == null)
        {
            tableModel = new UTableModel(createData(), getColumnVector());
        }
        return tableModel;
    }

    private Vector getColumnVector()
    {
        return COLUMN_VECTOR;
    }

    /**
     * Builds one row per "file" child in document order, numbered from 1: three children give rows
     * 1, 2 and 3, and none gives an empty table. A missing isbackuped becomes "Unknown", and a
     * missing src or dest becomes an empty string.
     */
    private Vector createData()
    {
        Vector rows = new Vector();
        int seqNo = 1;

        List children = neElement.getChildren("file");
        for (Iterator it = children.iterator(); it.hasNext();)
        {
            Element fileElement = (Element) it.next();
            Vector row = new Vector(4);
            row.add(new Integer(seqNo++));
            row.add(ClientUtil.checkNull(fileElement.getAttributeValue("isbackuped"), "Unknown"));
            row.add(ClientUtil.checkNull(fileElement.getAttributeValue("src"), ""));
            row.add(ClientUtil.checkNull(fileElement.getAttributeValue("dest"), ""));
            rows.add(row);
        }

        return rows;
    }
}
