/*
 * Builds a JFreeChart XY area chart of server memory use over time for one host. `intializeChart`
 * stores the host address and file count that `getData` and `getChartTitle` read, so it must run
 * before either. `getData` turns the MemoryObject list from HTTPFileReader into a one-second
 * TimeSeries. The first call creates the chart. Later calls keep the same JFreeChart and only
 * replace its title and dataset. Every call returns a new ChartPanel.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.nms.lite.client.rmi.ScoaAPI;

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

public class AreaChart {

	TimeSeriesCollection xydataset = null;
	JFreeChart jfreechart = null;
	ChartPanel chartpanel = null;
	
	int m_NumberOfFile;
	String m_HostIP = null;
	
	private JFreeChart createChart(TimeSeriesCollection xydataset) {
		String productName=null;
		try {			
			// If the remote call fails, the stack trace is printed and `productName` stays null,
			// so the title starts with the text "null".
			productName = ScoaAPI.getApiFactory().getServerInfoAPI().getProductName();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		JFreeChart jfreechart = ChartFactory.createXYAreaChart(
 				   productName+" "+Messages.getString("Server_Memory_Usage") + " " + m_HostIP, 
 				   Messages.getString("Time"), Messages.getString("Memory Usage - MB"), xydataset,
 				   PlotOrientation.VERTICAL, true, true, false);
 		XYPlot xyplot = jfreechart.getXYPlot();
 		DateAxis dateaxis = new DateAxis(Messages.getString("Time"));
 		// Zero margins make the time axis run exactly from the first sample to the last.
 		dateaxis.setLowerMargin(0.0D);
 		dateaxis.setUpperMargin(0.0D);
 		xyplot.setDomainAxis(dateaxis);
 		xyplot.setForegroundAlpha(0.8F);
 		XYItemRenderer xyitemrenderer = xyplot.getRenderer();
 		// In the tooltip, {0} is the series name, {1} the time in the given date pattern, and {2}
 		// the value with grouping and two decimals. For example, 1234.5 shows as 1,234.50.
 		xyitemrenderer.setToolTipGenerator(new StandardXYToolTipGenerator("{0}: ({1}, {2})", new SimpleDateFormat("EEE, d MMM yyyy HH:mm"), new DecimalFormat("#,##0.00")));
		return jfreechart;
	}
	
	private String getChartTitle()
	{
		String productName=null;
		try {			
			productName = ScoaAPI.getApiFactory().getServerInfoAPI().getProductName();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
		
		// Must match the title built in `createChart`, so a reused chart looks the same as a new
		// one.
		return productName+" "+Messages.getString("Server_Memory_Usage") + " " + m_HostIP;
	}
	
	public ChartPanel intializeChart(String ipAddress, int noOfFiles) {
		m_HostIP = ipAddress;
		m_NumberOfFile   = noOfFiles;
		xydataset = getData();
		// Reusing the chart keeps its axis, alpha and tooltip setup, while the title and data
		// follow the new host and file count.
		if(jfreechart==null)
		{
			jfreechart = createChart(xydataset);
		}
		else
		{
			jfreechart.setTitle(getChartTitle());			
			jfreechart.getXYPlot().setDataset(xydataset);
		}
		chartpanel = new ChartPanel(jfreechart);	
		chartpanel.setPreferredSize(new java.awt.Dimension(700, 400));		
		return chartpanel;
	}

	private TimeSeriesCollection getData() {
		String line = "";
		// Every element is cast to MemoryObject, so any other type throws ClassCastException out
		// of this method.
		ArrayList memList = HTTPFileReader.getData(m_HostIP, m_NumberOfFile);
		
		// Second.class makes every period one second long, so at most one point can exist per
		// second.
		TimeSeries timeseries = new TimeSeries(Messages.getString("Memory Stats"), Second.class);
		for (int index = 0; index < memList.size() ; index++) {
			MemoryObject memObject = (MemoryObject) memList.get(index);
			Second sec1 = memObject.getSecond();
			System.out.println(">>"+sec1.getMinute().getHour()+":"+sec1.getMinute()+":"+sec1.getSecond()+" || "+memObject.getUsedMemory());
			try {
				// TimeSeries rejects a second that is already present. The catch prints the error
				// and skips that sample, so for a repeated second the first value stays.
				timeseries.add(memObject.getSecond(), memObject.getUsedMemory());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return new TimeSeriesCollection(timeseries);
	}
}
