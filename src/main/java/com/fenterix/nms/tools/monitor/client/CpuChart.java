/*
 * Builds a JFreeChart area chart of CPU usage over time for one server host. intializeChart
 * records the host and file count, and getData reads samples through HTTPCpuFileReader into a
 * per-second TimeSeries. On the first call the chart is created; on later calls it is retitled and
 * given the new dataset. Each call wraps the same chart object in a fresh 700x400 ChartPanel.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.nms.lite.client.rmi.ScoaAPI;

import java.awt.Dimension;
import java.rmi.RemoteException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class CpuChart
{
    TimeSeriesCollection xydataset = null;
    JFreeChart jfreechart = null;
    ChartPanel chartpanel = null;
    int m_NumberOfFile;
    String m_HostIP = null;


    private JFreeChart createChart(TimeSeriesCollection xydataset)
    {
        String sProdName = null;
        try
        {
            // If the product name lookup throws, sProdName stays null and string concatenation
            // puts the text "null" at the start of the title.
            sProdName = ScoaAPI.getApiFactory().getServerInfoAPI().getProductName();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        JFreeChart jfreechart = ChartFactory.createXYAreaChart(
                sProdName + " " + Messages.getString("Server_CPU_Usage") + " " + m_HostIP,
                Messages.getString("Time"), // x-axis label
                Messages.getString("CPU Usage - %"), // y-axis label
                xydataset, // data
                PlotOrientation.VERTICAL, true, // create legend?
                true, // generate tooltips?
                false // generate URLs?
        );
        XYPlot xyplot = jfreechart.getXYPlot();
        DateAxis dateaxis = new DateAxis(Messages.getString("Time"));
        // Zero margins make the area start and end exactly at the first and last sample times.
        dateaxis.setLowerMargin(0.0D);
        dateaxis.setUpperMargin(0.0D);
        xyplot.setDomainAxis(dateaxis);
        // 0.8 alpha leaves the filled area slightly see-through so the gridlines behind it show.
        xyplot.setForegroundAlpha(0.8F);
        XYItemRenderer xyitemrenderer = xyplot.getRenderer();
        // Tooltips show the series name, then the time in a day-month-year hour:minute form, then
        // the usage with two decimals.
        xyitemrenderer.setToolTipGenerator(new StandardXYToolTipGenerator("{0}: ({1}, {2})",
                new SimpleDateFormat("EEE, d MMM yyyy HH:mm"), new DecimalFormat("#,##0.00")));
        return jfreechart;
    }


    private String getChartTitle()
    {

        String sProdName = null;
        try
        {
            sProdName = ScoaAPI.getApiFactory().getServerInfoAPI().getProductName();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }

        return sProdName + " " + Messages.getString("Server_CPU_Usage") + " " + m_HostIP;
    }

    /**
     * This method is called each time the server request for the Chart has changed.
     * @param ipAddress String containing the server IP Address
     * @param noOfFiles   the number of files requested.
     * @return ChartPanel
     */
    public ChartPanel intializeChart(String ipAddress, int noOfFiles)
    {
        m_HostIP = ipAddress;
        m_NumberOfFile = noOfFiles;
        xydataset = getData();
        // Only the first call builds the chart. Later calls keep its axes, renderer and tooltip
        // settings and change just the title and data.
        if (jfreechart == null)
        {
            jfreechart = createChart(xydataset);
        }
        else
        {
            jfreechart.setTitle(getChartTitle());
            jfreechart.getXYPlot().setDataset(xydataset);
        }

        // A new panel is made on every call, so callers must swap the returned panel into their
        // container.
        chartpanel = new ChartPanel(jfreechart);
        chartpanel.setPreferredSize(new Dimension(700, 400));
        return chartpanel;
    }

    private TimeSeriesCollection getData()
    {
        // Reads samples for the current host and file count, so those fields must be set before
        // this runs, as intializeChart does.
        ArrayList cputList = HTTPCpuFileReader.getData(m_HostIP, m_NumberOfFile);

        TimeSeries timeseries = new TimeSeries(Messages.getString("CPU Stats"), Second.class);

        for (int index = 0; index < cputList.size(); index++)
        {
            CpuObject cpu = (CpuObject) cputList.get(index);

            Second sec = cpu.getSecond();
            System.out.println(">>" + sec.getMinute().getHour() + ":" + sec.getMinute() + ":" + sec.getSecond() +
                    " || " + cpu.getCpuUsage());

            try
            {
                // TimeSeries refuses a second value for a Second it already holds. The exception
                // is caught, so a duplicate sample is dropped and the earlier value stays.
                timeseries.add(cpu.getSecond(), cpu.getCpuUsage());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return new TimeSeriesCollection(timeseries);
    }

}
