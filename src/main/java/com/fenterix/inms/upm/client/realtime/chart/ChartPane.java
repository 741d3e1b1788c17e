package com.fenterix.inms.upm.client.realtime.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Date;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;

/**
 * The chart of a real-time window: a time series chart (time across, values up) whose curves are
 * added by the window as datasets of the plot. The time axis either moves with the newest point
 * (pane move) or shows the window set by setTimeWindow; the value axis runs from 0 to the maximum
 * height unless it ranges automatically.
 */
public class ChartPane extends JPanel
{
    private JFreeChart chart;

    private ChartPanel chartPanel;

    /**
     * Starts true, matching the domain axis's default of ranging automatically.
     */
    private boolean paneMove = true;

    private int maxHeight = 0;

    public ChartPane()
    {
        super(new BorderLayout());
        // No title, axis labels, dataset or legend; tool tips on, URLs off. Curves arrive later as
        // datasets.
        chart = ChartFactory.createTimeSeriesChart(null, null, null, null, false, true, false);
        XYPlot plot = chart.getXYPlot();
        plot.setBackgroundPaint(Color.white);
        plot.setDomainGridlinePaint(Color.lightGray);
        plot.setRangeGridlinePaint(Color.lightGray);
        chartPanel = new ChartPanel(chart);
        add(chartPanel, BorderLayout.CENTER);
    }

    public JFreeChart getChart()
    {
        return chart;
    }

    public ChartPanel getChartPanel()
    {
        return chartPanel;
    }

    public void setTitle(String title)
    {
        chart.setTitle(title);
    }

    /**
     * true: the time axis follows the newest point; false: it shows the window last set.
     */
    public void setPaneMove(boolean move)
    {
        paneMove = move;
        // Automatic range makes the axis follow the data, spanning the fixed width from
        // setTimePeriod.
        chart.getXYPlot().getDomainAxis().setAutoRange(move);
    }

    /**
     * The width of the time axis in minutes.
     */
    public void setTimePeriod(long minute)
    {
        ValueAxis axis = chart.getXYPlot().getDomainAxis();
        // Minutes to milliseconds: 5 minutes gives 300000.
        axis.setFixedAutoRange(minute * 60 * 1000);
        if (!paneMove)
        {
            // A still axis keeps its right edge and moves its left edge back by the new width.
            double upper = axis.getUpperBound();
            axis.setRange(upper - minute * 60 * 1000, upper);
        }
    }

    public void setTimeWindow(long from, long to)
    {
        // An empty or reversed window is ignored and the axis stays as it is.
        if (to <= from)
        {
            return;
        }
        ((DateAxis) chart.getXYPlot().getDomainAxis()).setRange(new Date(from), new Date(to));
    }

    public int getMaxHeight()
    {
        return maxHeight;
    }

    /**
     * Takes effect on the value axis while it does not range automatically.
     */
    public void setMaxHeight(int max)
    {
        // Kept even while the axis ranges automatically, so getMaxHeight still reports it.
        maxHeight = max;
        ValueAxis axis = chart.getXYPlot().getRangeAxis();
        if (!axis.isAutoRange())
        {
            axis.setRange(0, max);
        }
    }

    /**
     * Redraws the curves after points were added.
     */
    public void repaintLine()
    {
        // Tells the chart its data changed before the panel is repainted.
        chart.fireChartChanged();
        chartPanel.repaint();
    }
}
