/*
 * Builds a line chart from a UPMGraphModule's categories, series names and value matrix, choosing
 * between a time-series chart and a category chart by the module's iXType. createChart picks the
 * header text, builds the matching dataset with one of the two static builders, then styles axes,
 * renderer and legend with labelFont. The value matrix is read as one row per series and one
 * column per category. When bUnitary is set, each series is divided by its own largest value.
 * Either builder logs and returns null instead of throwing when the module's arrays have the wrong
 * types or are too short.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.entity.UPMGraphModule;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardXYSeriesLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.time.Day;
import org.jfree.data.time.Hour;
import org.jfree.data.time.Minute;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.RectangleInsets;

/**
 * 绘制Line折线图
 */
public class UPMChartLineImpl implements UPMChartIntf {
    private UPMGraphModule graphmodule = null;//保存形成统计图表所需要的源数据
    /**
     * Granularity code read only by the time-series path: "J", "D" and "M" pick minute, day and
     * month periods, and any other non-null value picks hours.
     */
    private String timeGranularity = null;
    public UPMChartLineImpl(UPMGraphModule graphmodule, String timeGranularity) {
        this.graphmodule = graphmodule;
        this.timeGranularity = timeGranularity;
    }
    /**
     * Returns the module's own header unless it is null or only whitespace, in which case the
     * localized text for the curve-chart key is used.
     */
    private String getHeaderText() {
        String headertext = null;
        headertext = graphmodule.strHeader;
        if (headertext == null || headertext.trim().equalsIgnoreCase("")) {
            headertext = ReportTextResourceAPI.getText("template_GraphDisplay_Curve");
        }//end if

        return headertext;
    }
    /**
     * Builds one dataset row per series name and one column per category, where data[i][j] is
     * series i at category j, so every row of vDatas must be at least as long as vCategories and
     * every category must be a String.
     */
    private static CategoryDataset createCategoryDataset(UPMGraphModule graphmodule,
                                                         boolean unitary){
        try{
            Object[] categories = (Object[])graphmodule.vCategories; 
            String[] serioes = (String[])graphmodule.vSerials; 
            Number[][] data = (Number[][])graphmodule.vDatas; 

            DefaultCategoryDataset dataset = new DefaultCategoryDataset();

          for (int i = 0; i< serioes.length; i++) {
            // maxY starts at 0.0, so only a positive maximum ever triggers scaling; a series with
            // no positive values is added unscaled.
            double maxY = 0.0;
            if (unitary)
            {
                for (int j = 0; j < categories.length; j++) {
                  if (data[i][j] != null)
                  {
                    // The cast requires each non-null cell to be a Double; any other Number
                    // subclass throws ClassCastException, which the outer catch turns into a null
                    // dataset.
                    Double temp_d = (Double)(data[i][j]);
                    double d1 = temp_d.doubleValue();
                    if (maxY < d1)
                      maxY = d1;
                  }
                }
            }
            for (int j = 0; j< categories.length; j++) {
                if(data[i][j] != null && (Double)data[i][j] > maxY){
                  System.out.println(((Double)data[i][j]).doubleValue());
                }
                // Scaled example: values 50, 200 and 100 with maxY 200 become 0.25, 1.0 and 0.5;
                // null cells are added as null rather than as zero.
                dataset.addValue((unitary && maxY != 0.0 && data[i][j] != null) ? new Double(((Double)data[i][j]).doubleValue() / maxY) : data[i][j],
                                 serioes[i], (String) categories[j]);
            }

          }
          return dataset;
        }catch(Exception ex){
            // Callers get null here, and createChart hands that result straight to the chart
            // factory.
            CommonLogUtil.error("ReportService", "UPMChartLineImpl", "createCategoryDataset",
                                    ex);
              return null;
        }
    }
    

    
    /**
     * Parses each category string as a timestamp and turns each series into one TimeSeries whose
     * period class follows timeGranularity. Each cell is added at the period that contains its
     * timestamp.
     */
    private static TimeSeriesCollection createTimeDataset(UPMGraphModule graphmodule,
    													  boolean unitary,
    													  String timeGranularity){
    	try{
    		Object[] tmpDate = (Object[])graphmodule.vCategories; 
            String[] serioes = (String[])graphmodule.vSerials; 
            Number[][] data = (Number[][])graphmodule.vDatas; 

            
            // date is filled index-aligned with the categories, so column j of the value matrix
            // stays paired with date[j]; an entry that fails to parse leaves a null, and the later
            // loops skip that whole column.
            int size = tmpDate.length;
            Object[] date = new Date[size];
            for (int i = 0; i < size; i++)
            {
              try
              {
                String tmpTime = (String)tmpDate[i];
                // When RPSQL.databasetype is 2, dashes are turned into slashes so that
                // dash-separated date text fits the slash pattern below.
                if (RPSQL.databasetype == 2)
                  tmpTime = tmpTime.replaceAll("-", "/");
                // A string that does not match the date-and-time pattern is logged and leaves
                // date[i] null instead of aborting the whole dataset.
                date[i] = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(tmpTime);
              }
              catch (Exception e)
              {
            	CommonLogUtil.error("ReportService", "UPMChartLineImpl", "createTimeDataset", e);
                date[i] = null;
              }
            }


            TimeSeriesCollection dataset = new TimeSeriesCollection();
            for (int i = 0; i < serioes.length; i++) {
              // Unlike the category builder, maxY here only counts cells whose timestamp parsed,
              // so a value in a dropped column can't become the divisor.
              double maxY = 0.0;
              if (unitary) {
                for (int j = 0; j < date.length; j++) {
                  if ((date[j] != null) && (data[i][j] != null))
                  {
                    Double temp_d = (Double)data[i][j];
                    double d1 = temp_d.doubleValue();
                    if (maxY < d1)
                      maxY = d1;
                  }
                }
              }

              String strSer = serioes[i];
              if (unitary)
                strSer = strSer + "(x" + (int)maxY + ")";
              // Each branch builds its TimeSeries with a different period class but applies the
              // same null-skip and scaling rules; a null timeGranularity throws here and the catch
              // returns null.
              if (timeGranularity.equals("J")) {
                TimeSeries serial = new TimeSeries(strSer, Minute.class);
                for (int j = 0; j < date.length; j++) {
                  if ((date[j] != null) && (data[i][j] != null))
                    if ((unitary) && (maxY != 0.0))
                    {
                      Double temp_d = (Double)data[i][j];
                      double d1 = temp_d.doubleValue();
                      // addOrUpdate keeps one value per period, so when several timestamps fall in
                      // the same minute (or day, month or hour in the other branches), the one
                      // latest in column order wins.
                      serial.addOrUpdate(new Minute((Date)date[j]), new Double(d1 / maxY));
                    }
                    else
                    {
                      serial.addOrUpdate(new Minute((Date)date[j]), data[i][j]);
                    }
                }
                dataset.addSeries(serial);
              } else if (timeGranularity.equals("D"))
              {
                TimeSeries serial = new TimeSeries(strSer, Day.class);
                for (int j = 0; j < date.length; j++) {
                  if ((date[j] != null) && (data[i][j] != null))
                    if ((unitary) && (maxY != 0.0))
                    {
                      Double temp_d = (Double)data[i][j];
                      double d1 = temp_d.doubleValue();
                      serial.addOrUpdate(new Day((Date)date[j]), new Double(d1 / maxY));
                    }
                    else
                    {
                      serial.addOrUpdate(new Day((Date)date[j]), data[i][j]);
                    }
                }
                dataset.addSeries(serial);
              }
              else if (timeGranularity.equals("M"))
              {
                TimeSeries serial = new TimeSeries(strSer, Month.class);
                for (int j = 0; j < date.length; j++) {
                  if ((date[j] != null) && (data[i][j] != null))
                    if ((unitary) && (maxY != 0.0))
                    {
                      Double temp_d = (Double)data[i][j];
                      double d1 = temp_d.doubleValue();
                      serial.addOrUpdate(new Month((Date)date[j]), new Double(d1 / maxY));
                    }
                    else
                    {
                      serial.addOrUpdate(new Month((Date)date[j]), data[i][j]);
                    }
                }
                dataset.addSeries(serial);
              }
              else
              {
                TimeSeries serial = new TimeSeries(strSer, Hour.class);

                for (int j = 0; j < date.length; j++) {
                  if ((date[j] != null) && (data[i][j] != null))
                    if ((unitary) && (maxY != 0.0))
                    {
                      Double temp_d = (Double)data[i][j];
                      double d1 = temp_d.doubleValue();
                      serial.addOrUpdate(new Hour((Date)date[j]), new Double(d1 / maxY));
                    }
                    else
                    {
                      serial.addOrUpdate(new Hour((Date)date[j]), data[i][j]);
                    }
                }
                dataset.addSeries(serial);
              }
            }
            
            dataset.setDomainIsPointsInTime(true);
            return dataset;
        }catch(Exception ex){
        	CommonLogUtil.error("ReportService", "UPMChartLineImpl", "createTimeDataset",
        			ex);
        	return null;
        }
    }
    
    /*
     * 生产Chart
     */
    @Override
    public JFreeChart createChart() {
        JFreeChart chart = null;
        String headertext = getHeaderText();
        // iXType 1 selects the time-axis path; every other value draws a category line chart.
        if (graphmodule.iXType == 1) {
        	
        	TimeSeriesCollection dataset = createTimeDataset(graphmodule,graphmodule.bUnitary,timeGranularity);
        	
        	chart = ChartFactory.createTimeSeriesChart(headertext,
                    graphmodule.strXTitle,
                    graphmodule.strYTitle, dataset, true, true, false);
        	chart.setBackgroundPaint(Color.white);
        	
        	XYPlot plot = chart.getXYPlot();

        	// Pads the plot area 5 units on every side away from the axes.
        	plot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));
        	plot.setDomainCrosshairVisible(true);
        	plot.setRangeCrosshairVisible(true);
        	
        	//设置曲线属性
        	XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer)plot.getRenderer();
        	// The cast relies on createTimeSeriesChart installing an XYLineAndShapeRenderer;
        	// visible, filled shapes put a solid marker on every data point along the line.
        	xylineandshaperenderer.setBaseShapesVisible(true);
        	xylineandshaperenderer.setShapesFilled(true);
        	// Legend item tooltips read "Tooltip " followed by the series name, which fills {0}.
        	xylineandshaperenderer.setLegendItemToolTipGenerator(new StandardXYSeriesLabelGenerator("Tooltip {0}"));
        	//设置时间轴
        	DateAxis timeAxis = (DateAxis)plot.getDomainAxis();
        	timeAxis.setLabelFont(labelFont); //设置坐标轴标题样式
        	timeAxis.setTickLabelFont(labelFont);//设置标签样式
        	// Tick labels always show the full timestamp, whatever the granularity, so monthly
        	// points still print day and time fields.
        	timeAxis.setDateFormatOverride(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));
            
        	//设置纵轴
        	NumberAxis valueAxis = (NumberAxis)plot.getRangeAxis();
        	valueAxis.setLabelFont(labelFont);
        	// The range axis fits the data instead of stretching to zero, so values between 900
        	// and 1000 fill the plot height instead of being squashed near the top.
        	valueAxis.setAutoRangeIncludesZero(false);
        	
        	//设置图例字体
        	if (chart.getLegend() != null) {
        		chart.getLegend().setItemFont(labelFont);
        	}
        }	
        else {
            CategoryDataset dataset = createCategoryDataset(graphmodule,graphmodule.bUnitary);
            chart = ChartFactory.createLineChart(headertext,
                                                 graphmodule.strXTitle,
                                                 graphmodule.strYTitle, dataset,
                                                 PlotOrientation.VERTICAL, true, true, false);
                
            chart.setAntiAlias(true);

            CategoryPlot plot = chart.getCategoryPlot();

            CategoryAxis categoryAxis = plot.getDomainAxis();
            // Category tick labels are rotated upward by 0.3927 radians, which is π/8 or 22.5
            // degrees, so long category names overlap less.
            categoryAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(0.39269908169872414D));
            categoryAxis.setLabelFont(labelFont);//设置坐标轴标题样式
            categoryAxis.setTickLabelFont(labelFont);//设置标签样式

            ValueAxis valueAxis = plot.getRangeAxis();
            valueAxis.setLabelFont(labelFont);//设置坐标轴标题样式

            CategoryItemRenderer renderer = plot.getRenderer();
            renderer.setItemLabelFont(labelFont);
            renderer.setBaseItemLabelFont(labelFont);
            // Item labels are switched on so each point prints its value, which is the scaled
            // fraction when bUnitary is set.
            renderer.setItemLabelsVisible(true);
            chart.setBackgroundPaint(Color.white);

            if (chart.getLegend() != null) {
                chart.getLegend().setItemFont(labelFont);
            }//end if
        }//end if

       
        return chart;
    }

}
