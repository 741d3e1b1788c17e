/*
 * Builds a JFreeChart area chart of server thread counts per minute for one host, using records
 * read by HTTPThreadFileReader.getData. intializeChart stores the host address and file count in
 * fields that getData and the title code read, so it must run first. It then builds a fresh time
 * series. The first call creates the chart, and later calls reuse that chart, replacing only its
 * title and dataset. Each call returns a new 700x400 ChartPanel around the shared chart.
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
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class ThreadChart {
	int m_NumberOfFile;

	String m_HostIP = null;

	/**
	 * The title's product name comes from a remote call; if that throws RemoteException the name
	 * stays null and the title starts with the text "null".
	 */
	private JFreeChart createChart(final TimeSeriesCollection xydataset) {
		String productName = null;
		try {
			productName = ScoaAPI.getApiFactory().getServerInfoAPI().getProductName();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		final JFreeChart jfreechart = ChartFactory.createXYAreaChart(productName + " "
				+ Messages.getString("Server_Thread_Usage") + " " + m_HostIP, Messages.getString("Time"),
				Messages.getString("Thread Count"), xydataset, PlotOrientation.VERTICAL, true, true, false);
		XYPlot xyplot = jfreechart.getXYPlot();
		// A DateAxis replaces the default x axis so the millisecond values of the Minute periods
		// show as dates; zero margins let the series fill the whole width.
		DateAxis dateaxis = new DateAxis(Messages.getString("Time"));
		dateaxis.setLowerMargin(0.0);
		dateaxis.setUpperMargin(0.0);
		xyplot.setDomainAxis(dateaxis);
		xyplot.setForegroundAlpha(0.8f);
		XYItemRenderer xyitemrenderer = xyplot.getRenderer();
		// In tooltips, {0} is the series name, {1} the x value as a date and {2} the thread count,
		// so a count of 1234 shows as 1,234.00.
		xyitemrenderer.setToolTipGenerator(new StandardXYToolTipGenerator("{0}: ({1}, {2})",
				new SimpleDateFormat("EEE, d MMM yyyy HH:mm"), new DecimalFormat("#,##0.00")));
		return jfreechart;
	}

	private String getChartTitle() {
		String productName = null;
		try {
			productName = ScoaAPI.getApiFactory().getServerInfoAPI().getProductName();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return productName + " " + Messages.getString("Server_Thread_Usage") + " " + m_HostIP;
	}

	/**
	 * Kept across calls so intializeChart builds the chart only once and later only swaps its
	 * title and dataset.
	 */
	JFreeChart freeChart = null;

	public ChartPanel intializeChart(String ipAddress, int noOfFiles) {
		m_HostIP = ipAddress;
		m_NumberOfFile = noOfFiles;
		final TimeSeriesCollection xydataset = getData();
		if (freeChart == null) {
			System.out.println("Firstly, create Chart.");
			freeChart = createChart(xydataset);
		} else {
			freeChart.setTitle(getChartTitle());
			System.out.println("No creation for Chart, only set Dataset");
			freeChart.getXYPlot().setDataset(xydataset);
		}

		final ChartPanel chartpanel = new ChartPanel(freeChart);

		chartpanel.setPreferredSize(new Dimension(700, 400));

		return chartpanel;
	}

	/**
	 * Each ThreadObject becomes one point (its minute, its total threads); JFreeChart's
	 * TimeSeries.add rejects a second point for a minute already present.
	 */
	private TimeSeriesCollection getData() {
		String line = "";
		ArrayList threadList = HTTPThreadFileReader.getData(m_HostIP, m_NumberOfFile);
		final TimeSeries timeseries = new TimeSeries(Messages.getString("Thread Stats"), Minute.class);
		for (int index = 0; index < threadList.size(); index++) {
			ThreadObject memObject = (ThreadObject)threadList.get(index);
			Minute sec1 = memObject.getMinute();
			System.out.println(">>" + sec1.getHour() + " || " + memObject.getTotalThreads());
			timeseries.add(memObject.getMinute(), memObject.getTotalThreads());
		}

		return new TimeSeriesCollection(timeseries);
	}
}
