package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.entity.UPMColumn;
import com.fenterix.inms.upm.server.uiservice.entity.UPMGraphDataModule;
import com.fenterix.inms.upm.server.uiservice.entity.UPMGraphModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Vector;

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;

/**
 * Draws the charts of a report: one chart per y column, over the values of the x column, one
 * series per value of the group column (or one series if there is none). The style
 * (DISPLAY_GRAPH_STYLE) is PIE, BAR, SCATTER (x values are numbers) or CURVE. Each chart is saved
 * as a PNG file beside the report, and an image element of the report refers to it.
 */
public class PresentGraphFactory {
    private final long jobGroupId;
    private final UPMGraphDataModule data;
    private final List imgFileNames = new ArrayList();

    public PresentGraphFactory(long jobGroupId, UPMGraphDataModule data) {
        this.jobGroupId = jobGroupId;
        this.data = data;
    }

    /** The file names of the images made. */
    public List getAllImgFileName() {
        return imgFileNames;
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The HTML of the charts, each height pixels high. */
    public String presentGraph(int height, String timeGranularity) {
        StringBuffer html = new StringBuffer();
        Vector rows = data._vDatas;
        if (data._vXObjs.isEmpty() || rows == null) {
            return "";
        }
        UPMColumn x = (UPMColumn) data._vXObjs.elementAt(0);
        UPMColumn group = data._vGroupObjs.isEmpty() ? null : (UPMColumn) data._vGroupObjs.elementAt(0);
        LinkedHashSet categories = new LinkedHashSet();
        LinkedHashSet groups = new LinkedHashSet();
        for (int r = 0; r < rows.size(); r++) {
            Hashtable row = (Hashtable) rows.elementAt(r);
            categories.add(text(row.get(x.getName())));
            groups.add(group == null ? "" : text(row.get(group.getName())));
        }
        Object[] categoryArray = categories.toArray();
        List categoryList = new ArrayList(categories);
        List groupList = new ArrayList(groups);
        for (int y = 0; y < data._vYObjs.size(); y++) {
            UPMColumn column = (UPMColumn) data._vYObjs.elementAt(y);
            Number[][] values = new Number[groupList.size()][categoryArray.length];
            for (int r = 0; r < rows.size(); r++) {
                Hashtable row = (Hashtable) rows.elementAt(r);
                Object value = row.get(column.getName());
                int s = groupList.indexOf(group == null ? "" : text(row.get(group.getName())));
                int c = categoryList.indexOf(text(row.get(x.getName())));
                if (value != null && !"".equals(value.toString())) {
                    values[s][c] = value instanceof Number ? (Number) value : new Double(value.toString());
                }
            }
            UPMGraphModule chart = new UPMGraphModule();
            chart.strHeader = data._strGPHeader + " " + column.getDisplayName();
            chart.strXTitle = x.getDisplayName();
            chart.strYTitle = column.getDisplayName();
            chart.iXType = x._iColumnType == 3 ? 1 : 0;
            chart.vCategories = categoryArray;
            chart.vSerials = group == null ? new String[] {column.getDisplayName()}
                : (String[]) groupList.toArray(new String[groupList.size()]);
            chart.vDatas = values;
            chart.bUnitary = data.bUnitaryIndex;
            UPMChartIntf impl = "PIE".equalsIgnoreCase(data.strGraphyStyle)
                ? (UPMChartIntf) new UPMChartPieImpl(chart, timeGranularity)
                : "BAR".equalsIgnoreCase(data.strGraphyStyle)
                    ? (UPMChartIntf) new UPMChartBarImpl(chart, timeGranularity)
                    : "SCATTER".equalsIgnoreCase(data.strGraphyStyle)
                        ? (UPMChartIntf) new UPMChartRegressScatterImpl(chart, timeGranularity)
                        : new UPMChartLineImpl(chart, timeGranularity);
            String fileName = data.strPreReportFileName + "_" + jobGroupId + "_" + y + ".png";
            try {
                JFreeChart jfreechart = impl.createChart();
                ChartUtilities.saveChartAsPNG(new File(data.strFileDirectory, fileName), jfreechart, 700, height);
                imgFileNames.add(fileName);
                // the web directory comes as "/" + the report's web folder, itself rooted ("//report_tmp"):
                // one leading "/" keeps it a path of this server, not a host name
                html.append("<p><img src=\"").append(data.strWebDirectory.replaceFirst("^/+", "/")).append("/").append(fileName)
                    .append("\" width=700 height=").append(height).append("></p>\n");
            } catch (Exception e) {
                CommonLogUtil.error("ReportService", "PresentGraphFactory", "presentGraph", e);
            }
        }
        return html.toString();
    }
}
