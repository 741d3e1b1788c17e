/*
 * Builds a line chart with two range axes from a graph module, sending even-indexed series to the
 * left axis and odd-indexed series to the right. When iXType is 1, the category strings are parsed
 * as timestamps and plotted on a time axis, bucketed by a granularity code. Otherwise they stay
 * text categories on a category line chart. Each branch builds the first dataset and creates the
 * chart from it, then adds the second dataset on a new axis with its own renderer. Last, it swaps
 * the default legend for a composite with one legend per renderer.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.entity.UPMGraphModule;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItemSource;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.block.BlockBorder;
import org.jfree.chart.block.BlockContainer;
import org.jfree.chart.block.BorderArrangement;
import org.jfree.chart.block.EmptyBlock;
import org.jfree.chart.labels.StandardXYSeriesLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.CompositeTitle;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Day;
import org.jfree.data.time.Hour;
import org.jfree.data.time.Minute;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;

public class UPMChartLineDualAxisImpl implements UPMChartIntf{
	private UPMGraphModule graphmodule = null;

	private String  timeGranularity = null;

	public UPMChartLineDualAxisImpl(UPMGraphModule graphmodule,String timeGranularity){
		this.graphmodule = graphmodule;
		this.timeGranularity = timeGranularity;
	}

	/**
	 * Uses a text looked up by key when the module header is null or only whitespace.
	 */
	private String getHeaderText(){
		String headertext = graphmodule.strHeader;
		if(headertext == null || headertext.trim().equalsIgnoreCase("")){
			headertext = ReportTextResourceAPI.getText("template_GraphDisplay_Curve");
		}
		return headertext;
	}

	private static CategoryDataset create1stCategoryDataset(UPMGraphModule graphmodule, boolean unitary){
		return createCategoryDataset(graphmodule, unitary, 0);
	}

	private static CategoryDataset create2ndCategoryDataset(UPMGraphModule graphmodule, boolean unitary){
		return createCategoryDataset(graphmodule, unitary, 1);
	}

	/**
	 * indexAxis 0 or 1 picks the parity of the series rows taken: with five series, 0 yields
	 * series 0, 2 and 4, and 1 yields 1 and 3. Values are copied unscaled whatever unitary is. Any
	 * cast or index failure is logged and gives null.
	 */
	private static CategoryDataset createCategoryDataset(UPMGraphModule graphmodule, boolean unitary, int indexAxis){

		try{
			Object categories[] = (Object[])graphmodule.vCategories; //column title
			String[] serioes = (String[]) graphmodule.vSerials; //row title
			Number[][] data = (Number[][]) graphmodule.vDatas;

			DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset(); 

			for(int i = indexAxis; i < serioes.length; i=i+2){
				for(int j = 0; j < categories.length; j++){
						defaultcategorydataset.addValue(data[i][j], serioes[i], (String) categories[j]);
				}
			}

			return defaultcategorydataset;

		}catch( Exception ex){
			CommonLogUtil.error("ReportService", "UPMChartLineDualAxisImpl", "createCategoryDataset", ex);
			return null;
		}
	}

	private static TimeSeriesCollection create1stTimeDataSet(UPMGraphModule graphmodule, boolean unitary, String timeGranularity){
		return createTimeDataset(graphmodule, unitary, timeGranularity, 0);
	}

	private static TimeSeriesCollection create2ndTimeDataSet(UPMGraphModule graphmodule, boolean unitary, String timeGranularity){
		return createTimeDataset(graphmodule, unitary, timeGranularity, 1);
	}
	
	/**
	 * Parses every category string as a date, then builds one TimeSeries for each series of the
	 * chosen parity, scaled to its maximum when unitary. Any exception outside the per-date parse,
	 * including a null timeGranularity reaching equals, is logged and gives null.
	 */
	private static TimeSeriesCollection createTimeDataset(UPMGraphModule graphmodule, boolean unitary, String timeGranularity, int indexAxis){
	
		try{
			Object tmpDate[] = (Object[])graphmodule.vCategories; //column title
			String[] serioes = (String[]) graphmodule.vSerials; //row title
			Number[][] data = (Number[][]) graphmodule.vDatas;


			int size = tmpDate.length;

			// Holds Date objects parallel to the categories; a null entry marks a column whose
			// text failed to parse, and every later loop skips that column.
			Object date[] = new Date[size];

			for(int i = 0; i < size; i++){
				try{
					   String tmpTime = (String)tmpDate[i];                   
	                   // normalize date separators to the parser's pattern
	                   if (RPSQL.databasetype == 2){	                		   
	                	   tmpTime = tmpTime.replaceAll("-", "/");
	                   }
	                  
					   // The text must match the yyyy/MM/dd HH:mm:ss pattern; a mismatch throws,
					   // is logged, and nulls only this column instead of failing the whole chart.
					   date[i] = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse( tmpTime );
				}catch( Exception e){
					CommonLogUtil.error("ReportService", "UPMChartLineDualAxisImpl", "createTimeDataset", e);
					date[i] = null;
				}
			}

			TimeSeriesCollection dataset = new TimeSeriesCollection();
			TimeSeries serial;
			String strSer;

			// A step of 2 from indexAxis keeps the same parity split as the category datasets.
			for(int i = indexAxis; i < serioes.length; i+=2){
				// The maximum is taken only over columns with both a parsed date and a value, and
				// it starts at 0, so a series with no positive value keeps its raw values.
				double maxY = 0;
				if( unitary) {
					for(int j = 0; j < date.length; j++) {
						if(date[j] != null && data[i][j] != null){
							Double temp_d = (Double) data[i][j];
							double d1 = (temp_d).doubleValue();
							if(maxY<d1) {
								maxY = d1;
							}
						}
					}
				}

				strSer = serioes[i];
				if( unitary) {
					// The legend name records the scale factor truncated to int, so a maximum of
					// 87.6 shows as "(x87)". It is added even when maxY is 0 and the values stay
					// raw, giving "(x0)".
					strSer += "(x" + (int)maxY + ")";
				}
				// Granularity codes: J uses minutes, D days, M months, and any other value hours;
				// the four branches differ only in the period class.
				if(timeGranularity.equals("J")) {
					serial = new TimeSeries(strSer, org.jfree.data.time.Minute.class);
					for(int j = 0; j < date.length; j++){
						if(date[j] != null && data[i][j] != null){
							if(unitary && (maxY != 0)) {
								Double temp_d = (Double) data[i][j];
								double d1 = (temp_d).doubleValue();
								// addOrUpdate keeps one value per period, so when two samples fall
								// in the same minute, only the later column's value remains.
								serial.addOrUpdate(new Minute((Date)date[j]), new Double(d1 / maxY));
							}
							else {
								serial.addOrUpdate(new Minute((Date)date[j]), data[i][j]);
							}
						}
					}
					dataset.addSeries(serial);
				}
				else if(timeGranularity.equals("D")) {
					serial = new TimeSeries(strSer, org.jfree.data.time.Day.class);
					for(int j = 0; j < date.length; j++){
						if(date[j] != null && data[i][j] != null){
							if(unitary && (maxY != 0)) {
								Double temp_d = (Double) data[i][j];
								double d1 = (temp_d).doubleValue();
								serial.addOrUpdate(new Day((Date)date[j]), new Double(d1 /maxY));
							}
							else {
								serial.addOrUpdate(new Day((Date)date[j]), data[i][j]);
							}
						}
					}
					dataset.addSeries(serial);
				}
				else if(timeGranularity.equals("M")) {
					serial = new TimeSeries(strSer, org.jfree.data.time.Month.class);					
					for(int j = 0; j < date.length; j++){
						if(date[j] != null && data[i][j] != null){
							if(unitary && (maxY != 0)) {
								Double temp_d = (Double) data[i][j];
								double d1 = (temp_d).doubleValue();
								serial.addOrUpdate(new Month((Date)date[j]), new Double(d1 /maxY));
							}
							else {
								serial.addOrUpdate(new Month((Date)date[j]), data[i][j]);
							}
						}
					}
					
					dataset.addSeries(serial);
				}
				else {
					serial = new TimeSeries(strSer, org.jfree.data.time.Hour.class);
					for(int j = 0; j < date.length; j++){
						if(date[j] != null && data[i][j] != null) {
							if(unitary && (maxY != 0)) {
								Double temp_d = (Double) data[i][j];
								double d1 = (temp_d).doubleValue();
								serial.addOrUpdate(new Hour((Date)date[j]), new Double(d1 / maxY));
							}
							else {
								serial.addOrUpdate(new Hour((Date)date[j]), data[i][j]);
							}
						}
					}
					dataset.addSeries(serial);
				}
			}
			dataset.setDomainIsPointsInTime(true);

			return dataset;

		}catch( Exception ex){
			CommonLogUtil.error("ReportService", "UPMChartLineDualAxisImpl", "createTimeDataset", ex);
			return null;
		}

	}
	@Override
	public JFreeChart createChart() {
		JFreeChart jfreechart=null;
		String headertext = getHeaderText();
		// An iXType of 1 selects the time-axis branch; every other value uses text categories.
		if(graphmodule.iXType == 1){
	
		//create1stTimeDataSet
		TimeSeriesCollection timeDataset1 = create1stTimeDataSet(graphmodule, graphmodule.bUnitary, this.timeGranularity);

		jfreechart = ChartFactory.createTimeSeriesChart(headertext, graphmodule.strXTitle, graphmodule.strYTitle, timeDataset1, true,true,false);

		jfreechart.setBackgroundPaint(Color.white);

		XYPlot plot = jfreechart.getXYPlot();
		plot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));
		plot.setDomainCrosshairVisible(true);
		plot.setRangeCrosshairVisible(true);
			
		XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer)plot.getRenderer();
		renderer.setBaseShapesVisible(true);
		renderer.setShapesFilled(true);
		// Legend items get tooltips made of "Tooltip " followed by the series name ({0}).
		renderer.setLegendItemToolTipGenerator(new org.jfree.chart.labels.StandardXYSeriesLabelGenerator("Tooltip {0}"));
		

		DateAxis timeAxis = (DateAxis)plot.getDomainAxis();
		timeAxis.setLabelFont(labelFont);
		timeAxis.setTickLabelFont(labelFont);

		// Tick labels use the same pattern as the parsed input, whatever the granularity.
		timeAxis.setDateFormatOverride(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));

		NumberAxis valueAxis = (NumberAxis)plot.getRangeAxis();
		valueAxis.setLabelFont(labelFont);
		// The auto range need not include zero, so the axis follows the data range.
		valueAxis.setAutoRangeIncludesZero(false);

		TimeSeriesCollection xyDataSet = create2ndTimeDataSet(graphmodule, graphmodule.bUnitary, this.timeGranularity);
		
		// The second dataset goes in slot 1 and is bound to range axis 1, which is created next
		// with the same Y title.
		plot.setDataset(1, xyDataSet); 
		plot.mapDatasetToRangeAxis(1, 1);
		
		NumberAxis axis2 = new NumberAxis(graphmodule.strYTitle);
		axis2.setLabelFont(labelFont);
		axis2.setAutoRangeIncludesZero(false);
		plot.setRangeAxis(1, axis2);
		
		XYLineAndShapeRenderer xylineandshaperenderer1 = new XYLineAndShapeRenderer(); 
		// Series 0 of the second dataset is drawn black; its other series take the renderer's
		// default colours.
		xylineandshaperenderer1.setSeriesPaint(0, Color.black); 
		xylineandshaperenderer1.setBaseShapesVisible(true);
		xylineandshaperenderer1.setShapesFilled(true);
		xylineandshaperenderer1.setLegendItemToolTipGenerator(new StandardXYSeriesLabelGenerator("Tooltip {0}"));
		plot.setRenderer(1, xylineandshaperenderer1);
		
		jfreechart.addSubtitle(createLegendTitle(jfreechart,renderer,xylineandshaperenderer1));

	}else{
		// The category branch mirrors the time branch: even series go on the left axis with the
		// factory renderer, and odd series go on a second axis drawn by a new
		// LineAndShapeRenderer.
		CategoryDataset categoryDataset1 = create1stCategoryDataset(graphmodule, graphmodule.bUnitary);
		jfreechart = ChartFactory.createLineChart(headertext, graphmodule.strXTitle, graphmodule.strYTitle, categoryDataset1, PlotOrientation.VERTICAL,true, true, false);
		jfreechart.setAntiAlias(true);

		CategoryPlot categoryplot = jfreechart.getCategoryPlot();

		CategoryAxis categoryaxis = categoryplot.getDomainAxis();
		// rotate category labels upward by pi/8 (22.5 degrees)
		categoryaxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(0.39269908169872414D));

		categoryaxis.setLabelFont(labelFont);
		categoryaxis.setTickLabelFont(labelFont);

		ValueAxis valueaxis = categoryplot.getRangeAxis();
		valueaxis.setLabelFont(labelFont);

		CategoryItemRenderer categoryitemrenderer = categoryplot.getRenderer();
		categoryitemrenderer.setItemLabelFont(labelFont);
		categoryitemrenderer.setBaseItemLabelFont(labelFont);
		categoryitemrenderer.setItemLabelsVisible(true);

		jfreechart.setBackgroundPaint(Color.white);

		CategoryDataset categoryDataset2 = create2ndCategoryDataset(graphmodule, graphmodule.bUnitary);
		categoryplot.setDataset(1, categoryDataset2); 
		categoryplot.mapDatasetToRangeAxis(1, 1);
		
		NumberAxis axis2 = new NumberAxis(graphmodule.strYTitle);
		axis2.setLabelFont(labelFont);
		axis2.setAutoRangeIncludesZero(false);
		categoryplot.setRangeAxis(1, axis2);
		
		LineAndShapeRenderer lineandshaperenderer1 = new LineAndShapeRenderer(); 
		lineandshaperenderer1.setSeriesPaint(0, Color.black); 
		lineandshaperenderer1.setBaseShapesVisible(true);
		lineandshaperenderer1.setShapesFilled(true);
		
		categoryplot.setRenderer(1, lineandshaperenderer1);

		jfreechart.addSubtitle(createLegendTitle(jfreechart,categoryitemrenderer,lineandshaperenderer1));
		if ( jfreechart.getLegend() != null ){
			jfreechart.getLegend().setItemFont(labelFont);
		}
	}
	return jfreechart;
	

	}
		
	/**
	 * Removes the chart's own legend, then builds a bordered legend for each renderer, the first
	 * on the left and the second on the right. They sit in a border arrangement whose centre holds
	 * a 200-unit-wide empty block that keeps them apart. The composite is placed at the bottom,
	 * and the caller must add it as a subtitle.
	 */
	private CompositeTitle createLegendTitle(JFreeChart jfreechart,LegendItemSource firstRenderer,LegendItemSource secondRenderer){
		jfreechart.removeLegend();
		LegendTitle legendtitle = new LegendTitle(firstRenderer);
		legendtitle.setItemFont(labelFont);
		legendtitle.setMargin(new RectangleInsets(2D, 2D, 2D, 2D));
		legendtitle.setBorder(new BlockBorder());
		legendtitle.setPosition(RectangleEdge.LEFT);

		LegendTitle legendtitle1 = new LegendTitle(secondRenderer);
		legendtitle1.setItemFont(labelFont);
		legendtitle1.setMargin(new RectangleInsets(2D, 2D, 2D, 2D));
		legendtitle1.setBorder(new BlockBorder());
		legendtitle1.setPosition(RectangleEdge.RIGHT);
		BlockContainer blockcontainer = new BlockContainer(new BorderArrangement());
		blockcontainer.add(legendtitle, RectangleEdge.LEFT);
		blockcontainer.add(legendtitle1, RectangleEdge.RIGHT);
		blockcontainer.add(new EmptyBlock(200D, 0.0D));
		CompositeTitle compositetitle = new CompositeTitle(blockcontainer);
		compositetitle.setPosition(RectangleEdge.BOTTOM);
		return compositetitle;
	}

}
