/*
 * Builds a read-only Swing table that lists the image entries of one NE element from an upgrade
 * report. The constructor stores the element and then runs the lazy chain getScrollPane → getTable
 * → getTableModel → createData, so the element's "image" children are read once, at construction.
 * getView then returns that same scroll pane on every call. Each child becomes one row whose cells
 * follow the order of COLUMNS, and the result column gets its own renderer, found through its
 * header.
 */
package com.fenterix.nfms.client.view.upgrade;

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

public class UpgradeReportDetailView implements IView {

    private static final String SEQ_NO = UIRes.getString("id");

    private static final String LOCAL_IMAGE = UIRes.getString("local.image");

    private static final String NE_IMAGE = UIRes.getString("ne.image");

    private static final String RESULT = UIRes.getString("upgrade.result");

    // CLT2168 has an extra column: UpgradeObj
    private static final String UPGRADE_OBJ = UIRes.getString("upgrade.object");

    private static final String STATUS = UIRes.getString("task.status");

    private final static String B1205v2_1_ShelfSlot = UIRes.getString("report.b1205v2.1.shelfSlot");
    private final static String B1205v2_1_ModuleType = UIRes.getString("report.b1205v2.1.moduleType");
    private final static String B1205v2_1_OriginalVersion = UIRes
            .getString("report.b1205v2.1.originalVersion");
    private final static String B1205v2_1_UpgradedVersion = UIRes
            .getString("report.b1205v2.1.upgradedVersion");
    private final static String B1205v2_1_UpgradeTime = UIRes.getString("report.b1205v2.1.upgradeTime");
    private final static String B1205v2_1_UpgradeStatus = UIRes
            .getString("report.b1205v2.1.upgradeStatus");

    /**
     * Header order here must match the order in which createData adds cells to each row: sequence
     * number, result, local image, NE image, status.
     */
    private final static String[] COLUMNS = { SEQ_NO, RESULT, LOCAL_IMAGE, NE_IMAGE, STATUS };

    // CLT2161A: without the "STATUS" column
    private final static String[] COLUMS_CLT2161A = { SEQ_NO, RESULT, LOCAL_IMAGE, NE_IMAGE };

    // CLT2168
    private final static String[] COLUMS_CLT2168 = { UPGRADE_OBJ, RESULT };

    //B1205_V2_1
    private final static String[] COLUMS_B1205_v2_1 = { B1205v2_1_ShelfSlot, B1205v2_1_ModuleType,
            B1205v2_1_OriginalVersion, B1205v2_1_UpgradedVersion, B1205v2_1_UpgradeTime,
            B1205v2_1_UpgradeStatus };

    private final static Vector COLUMN_VECTOR = new Vector(Arrays.asList(COLUMNS));

    private final static Vector COLUMN_VEC_CLT2161A = new Vector(Arrays.asList(COLUMS_CLT2161A));

    private final static Vector COLUMN_VEC_CLT2168 = new Vector(Arrays.asList(COLUMS_CLT2168));

    private final static Vector COLUMN_VEC_B1205_v2_1 = new Vector(Arrays.asList(COLUMS_B1205_v2_1));

    /**
     * JDOM element for a single NE; its "image" children become the table rows.
     */
    private final Element neElement;

    public UpgradeReportDetailView(Element neElement) {
        this.neElement = neElement;
        initGUI();
    }

    /**
     * Building the scroll pane here also builds the table and its model, so any failure while
     * reading the element shows up in the constructor rather than on first display.
     */
    private void initGUI() {
        getScrollPane();//init
    }

    public Component getView() {
        return getScrollPane();
    }

    private JScrollPane scrollPane = null;

    private JScrollPane getScrollPane() {
        if (scrollPane == null) {
            scrollPane = new JScrollPane(getTable());
        }
        return scrollPane;
    }

    private UTable table = null;

    private UTable getTable() {
        if (table == null) {
            table = new UTable(getTableModel());
            // The column is found by its header value, so RESULT must stay among the headers
            // returned by getColumnVector.
            TableColumn column = table.getColumn(RESULT);
            column.setCellRenderer(RendererFactory.REPORT_RESULT_RENDERER);
        }
        return table;
    }

    private UTableModel tableModel = null;

    private UTableModel getTableModel() {
        if (tableModel == null) {
            // Overriding isCellEditable to return false makes every cell read-only, whatever
            // UTableModel would otherwise allow.
            tableModel = new UTableModel(createData(), getColumnVector()) {
                public boolean isCellEditable(int row, int col) {
                    return false;
                }
            };
        }
        return tableModel;
    }

    private Vector getColumnVector() {
        return COLUMN_VECTOR;
    }

    private Vector createData() {
        UpgradeTaskReportView.getNeType();
        UpgradeTaskReportView.getUpgradeVersion();

        // JDOM getAttributeValue returns null for a missing attribute, so each value goes through
        // ClientUtil.checkNull with a default: "Unknown" for the result, and an empty string for
        // the image names and the status.
        Vector rows = new Vector();
        // Numbering starts at 1 and follows document order, e.g. two image children give rows 1
        // and 2.
        int seqNo = 1;
        List children = this.neElement.getChildren("image");
        for (Iterator it = children.iterator(); it.hasNext();) {
            Element fileElement = (Element) it.next();
            Vector row = new Vector(4);
            row.add(Integer.valueOf(seqNo++));
            row.add(ClientUtil.checkNull(fileElement.getAttributeValue("isupgraded"), "Unknown"));
            row.add(ClientUtil.checkNull(fileElement.getAttributeValue("src"), ""));
            row.add(ClientUtil.checkNull(fileElement.getAttributeValue("dest"), ""));

            String status = ClientUtil.checkNull(fileElement.getAttributeValue("status"), "");
            // The raw status text goes through unifyResultDisplay for display, after a missing
            // value has been replaced by an empty string.
            status = ClientUtil.unifyResultDisplay(status);
            row.add(status);

            rows.add(row);
        }
        return rows;
    }
}
