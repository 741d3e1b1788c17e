/*
 * Builds a line chart from a ChartEntity and a list of record maps, and swaps it into an embedded
 * JFreeChart panel. Each update call creates a fresh dataset and chart, replacing the last one;
 * only the title, set at construction, carries over.
 */
package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.templatex.ChartEntity;
import com.fenterix.inms.upm.common.templatex.RangeAxisEntity;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Draws a chart of a template (ChartEntity) over records (Map of column name to value): one line
 * per measurement item of its range axes, over the values of its domain axis (split by the
 * divide index when it has one).
 */
public class ChartPanel extends JPanel
{
    private final String title;

    /**
     * Starts with no chart, so nothing is drawn until update is first called.
     */
    private final org.jfree.chart.ChartPanel chartPanel = new org.jfree.chart.ChartPanel(null);

    public ChartPanel(String title)
    {
        super(new BorderLayout());
        this.title = title;
        add(chartPanel, BorderLayout.CENTER);
    }

    public void update(ChartEntity chartEntity, List datas)
    {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        NamePair domain = chartEntity.getDomainAxis();
        NamePair divide = chartEntity.getDivideIndex();
        for (int r = 0; datas != null && r < datas.size(); r++)
        {
            Map record = (Map) datas.get(r);
            Object x = domain == null ? null : record.get(domain.name);
            // A record with no domain value falls back to its row index as the category, e.g. the
            // third record becomes "2".
            String category = x == null ? String.valueOf(r) : x.toString();
            Object part = divide == null ? null : record.get(divide.name);
            List axes = chartEntity.getRangeAxisEntities();
            for (int a = 0; axes != null && a < axes.size(); a++)
            {
                List ys = ((RangeAxisEntity) axes.get(a)).getYList();
                for (int i = 0; ys != null && i < ys.size(); i++)
                {
                    NamePair y = (NamePair) ys.get(i);
                    Object value = record.get(y.name);
                    if (value == null)
                    {
                        // A missing value leaves a gap in that line rather than a zero.
                        continue;
                    }
                    // With a divide index, each part gets its own line per item, e.g. an item
                    // shown as "Load" with part "A" becomes series "Load A".
                    String series = part == null ? y.toString() : y.toString() + " " + part;
                    // The value is parsed from its text, so non-numeric text throws
                    // NumberFormatException.
                    dataset.addValue(Double.parseDouble(value.toString()), series, category);
                }
            }
        }
        // Legend and tooltips are on, URLs off; the range axis has no label.
        JFreeChart chart = ChartFactory.createLineChart(title, domain == null ? "" : domain.toString(), "",
                dataset, PlotOrientation.VERTICAL, true, true, false);
        chartPanel.setChart(chart);
    }
}
