/*
 * Turns a list of Hashtable data rows and a ChartEntity configuration into a JFreeChart. The
 * caller constructs the builder, calls builder(), then reads the result with getChart().
 * createChart picks one of four chart builders from the range axis chart types and the domain
 * column, and each builder converts the rows into one dataset per range axis entry. The first
 * entry fills dataset 0 and its axis; each later entry gets its own dataset index and either
 * shares the axis of the first earlier entry on the same side or gets a new NumberAxis. The params
 * map supplies display names, the "ValueText" range label and the "Granularity" flag.
 */
package com.fenterix.inms.upm.common.templatex;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.templatex.util.CalendarUtils;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.AreaRenderer;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class ChartBuilder {
    /**
     * Each element is a Hashtable row keyed by column name; y values are read from it as Strings
     * and parsed to Double.
     */
    List datas;
    ChartEntity chartEntity;
    JFreeChart jfreechart;
    String title;
    /**
     * Display names keyed by column name, plus the "ValueText" range axis label and the
     * "Granularity" setting read by isTimeChart.
     */
    Map params;

    public ChartBuilder(String title,ChartEntity chartEntity,List datas,Map params) {
        this.datas = datas;
        this.chartEntity = chartEntity;
        this.title = title;
        this.params = params;
    }

    /**
     * Must run before getChart, which returns null until then. The title is set here because every
     * create method passes an empty title to the factory.
     */
    public void builder() {
        jfreechart = createChart();
        jfreechart.setTitle(title);
        jfreechart.setBackgroundPaint(Color.WHITE);
    }

    public JFreeChart getChart() {
        return jfreechart;
    }

    /**
     * The first range axis entry feeds dataset 0, which the factory draws with its default
     * renderer on its default range axis.
     */
    public JFreeChart createTimeChart() {
        RangeAxisEntity rangeAxis = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(0);
        TimeSeriesCollection timeseriescollection = null;
        timeseriescollection = createTimeDatasets(datas, chartEntity.getDomainAxis(), rangeAxis.getYList(),rangeAxis.isReversed());
        JFreeChart jfreechart = ChartFactory.createTimeSeriesChart(
            "",
            getDisplayName(chartEntity.getDomainAxis()),
            (String)params.get("ValueText"),
            timeseriescollection,
            true, true, false
        );
        XYPlot xyplot = jfreechart.getXYPlot();
        if(rangeAxis.getAxisPosition() == RangeAxisEntity.LEFT) {
            xyplot.setRangeAxisLocation(0, AxisLocation.BOTTOM_OR_LEFT);
        } else {
            xyplot.setRangeAxisLocation(0, AxisLocation.BOTTOM_OR_RIGHT);
        }

        DateAxis timeAxis = (DateAxis)xyplot.getDomainAxis();
        // Time axis ticks show the full date and time down to seconds.
        timeAxis.setDateFormatOverride(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));

        int n = chartEntity.getRangeAxisEntities().size();
        // Example: entry positions LEFT, RIGHT, LEFT give dataset 1 a new right-hand axis at index
        // 1, while dataset 2 is mapped to axis 0, shared with entry 0.
        for(int i = 1;i<n;i++) {
            rangeAxis = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(i);
            timeseriescollection = createTimeDatasets(datas, chartEntity.getDomainAxis(), rangeAxis.getYList(),rangeAxis.isReversed());
            xyplot.setDataset(i,timeseriescollection);

            boolean needCreateAxis = true;
            int axisIndex = 0;
            // Finds the first earlier entry on the same side; its index becomes the axis this
            // dataset shares.
            for(int j = 0;j<i;j++){
                RangeAxisEntity rangeAxis1 = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(j);
                if(rangeAxis1.getAxisPosition() == rangeAxis.getAxisPosition()){
                    needCreateAxis = false;
                    axisIndex = j;
                    break;
                }
            }

            if(needCreateAxis){
                NumberAxis numberaxis = new NumberAxis();
                // Lets the axis range fit the data without being stretched down or up to include
                // zero.
                numberaxis.setAutoRangeIncludesZero(false);
                xyplot.setRangeAxis(i,numberaxis);
                if(rangeAxis.getAxisPosition() == RangeAxisEntity.LEFT) {
                    xyplot.setRangeAxisLocation(i, AxisLocation.BOTTOM_OR_LEFT);
                } else {
                    xyplot.setRangeAxisLocation(i, AxisLocation.BOTTOM_OR_RIGHT);
                }
                // A newly created axis takes the same index as its dataset.
                xyplot.mapDatasetToRangeAxis(i,i);
            } else{
                xyplot.mapDatasetToRangeAxis(i,axisIndex);
            }
            // Secondary datasets draw lines without point shapes and show item labels.
            XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);
            renderer.setItemLabelsVisible(true);
            xyplot.setRenderer(i,renderer);
        }


        return jfreechart;
    }

    /**
     * An exact params entry for the column name wins. Otherwise a composite name is split on
     * INDEX_DELIMITER, each part is mapped through params or kept as is, and the parts are joined
     * with "-": name "A;B" with params A="Alpha" and no B gives "Alpha-B". Any other name falls
     * back to np.toString().
     */
    public String getDisplayName(NamePair np){
        if(params.get(np.name)!=null){
            return (String)params.get(np.name);
        }
        if(np.name.indexOf(ChartEntity.INDEX_DELIMITER)!=-1) {
           String[] indices = np.name.split(ChartEntity.INDEX_DELIMITER);
            String displayName = "";
            for(int j = 0, m=indices.length; j<m; j++) {
                displayName += (params.get(indices[j]) != null ? params.get(indices[j]) : indices[j]);
                if(j!=m-1){
                    displayName += "-";
                }
            }
            return displayName;
        }
        return np.toString();
    }

    /**
     * Builds an XY chart for numeric x values; every dataset, dataset 0 included, uses a
     * shapes-only renderer, so points are not joined by lines.
     */
    public JFreeChart createXYChart(){
        RangeAxisEntity rangeAxis = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(0);
        XYSeriesCollection xyseriescollection = null;
        xyseriescollection = createXYDatasets(datas, chartEntity.getDomainAxis(), rangeAxis.getYList(),rangeAxis.isReversed());
        JFreeChart jfreechart = ChartFactory.createXYLineChart(
                "",
                getDisplayName(chartEntity.getDomainAxis()),
                (String)params.get("ValueText"),
                xyseriescollection, PlotOrientation.VERTICAL,
                true,// legend
                true,// tooltips
                false// urls
        );
        XYPlot xyplot = jfreechart.getXYPlot();

        if(rangeAxis.getAxisPosition() == RangeAxisEntity.LEFT) {
            xyplot.setRangeAxisLocation(0, AxisLocation.BOTTOM_OR_LEFT);
        } else {
            xyplot.setRangeAxisLocation(0, AxisLocation.BOTTOM_OR_RIGHT);
        }
        StandardXYItemRenderer renderer = new StandardXYItemRenderer(
              StandardXYItemRenderer.SHAPES);
        xyplot.setRenderer(0,renderer);

        int n = chartEntity.getRangeAxisEntities().size();
        // Same axis-sharing rule as in createTimeChart: reuse the axis index of the first earlier
        // entry on the same side, or create an axis at this index.
        for(int i = 1;i<n;i++) {
            rangeAxis = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(i);
            xyseriescollection = createXYDatasets(datas, chartEntity.getDomainAxis(), rangeAxis.getYList(),rangeAxis.isReversed());
            xyplot.setDataset(i,xyseriescollection);

            boolean needCreateAxis = true;
            int axisIndex = 0;
            for(int j = 0;j<i;j++){
                RangeAxisEntity rangeAxis1 = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(j);
                if(rangeAxis1.getAxisPosition() == rangeAxis.getAxisPosition()){
                    needCreateAxis = false;
                    axisIndex = j;
                    break;
                }
            }

            if(needCreateAxis){
                NumberAxis numberaxis = new NumberAxis();
                numberaxis.setAutoRangeIncludesZero(false);
                xyplot.setRangeAxis(i,numberaxis);
                if(rangeAxis.getAxisPosition() == RangeAxisEntity.LEFT) {
                    xyplot.setRangeAxisLocation(i, AxisLocation.BOTTOM_OR_LEFT);
                } else {
                    xyplot.setRangeAxisLocation(i, AxisLocation.BOTTOM_OR_RIGHT);
                }
                xyplot.mapDatasetToRangeAxis(i,i);
            } else{
                xyplot.mapDatasetToRangeAxis(i,axisIndex);
            }
            renderer = new StandardXYItemRenderer(
                          StandardXYItemRenderer.SHAPES);
            renderer.setItemLabelsVisible(true);

            xyplot.setRenderer(i,renderer);
        }


        return jfreechart;
    }

    /**
     * Builds a pie chart from the first range axis entry alone; further entries are not read.
     */
    public JFreeChart createPieChart(){
        RangeAxisEntity rangeAxis = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(0);

        PieDataset pieDataset = createPieDataset(datas, chartEntity.getDomainAxis(), rangeAxis.getYList(),rangeAxis.isReversed());
        JFreeChart jfreechart = null;
        jfreechart = ChartFactory.createPieChart(
                "",
                pieDataset,
                true,// legend?
                true,// tooltips?
                false// URLs?
        );

        return jfreechart;
    }

    /**
     * Builds a category chart; the first entry's chart type chooses the line, bar or area factory,
     * and later entries can add other renderer types on shared or separate axes.
     */
    public JFreeChart createCategoryChart() {
        RangeAxisEntity rangeAxis = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(0);
        CategoryDataset categorydataset = createCategoryDatasets(datas, chartEntity.getDomainAxis(), rangeAxis.getYList(),rangeAxis.isReversed());
        JFreeChart jfreechart = null;
        if(rangeAxis.getChartType() == RangeAxisEntity.LINE){
            jfreechart = ChartFactory.createLineChart(
                    "",
                    getDisplayName(chartEntity.getDomainAxis()),
                    (String)params.get("ValueText"),
                    categorydataset, PlotOrientation.VERTICAL,
                    true,// legend
                    true,// tooltips
                    false// urls
            );
        }
        else if(rangeAxis.getChartType() == RangeAxisEntity.BAR){
            jfreechart = ChartFactory.createBarChart(
                    "",
                    getDisplayName(chartEntity.getDomainAxis()),
                    (String)params.get("ValueText"),
                    categorydataset, PlotOrientation.VERTICAL,
                    true,// legend
                    true,// tooltips
                    false// urls
            );
        }
        else if(rangeAxis.getChartType() == RangeAxisEntity.AREA){
            jfreechart = ChartFactory.createAreaChart(
                    "",
                    getDisplayName(chartEntity.getDomainAxis()),
                    (String)params.get("ValueText"),
                    categorydataset, PlotOrientation.VERTICAL,
                    true,// legend
                    true,// tooltips
                    false// urls
            );
        }

        CategoryPlot categoryplot = jfreechart.getCategoryPlot();
        categoryplot.setDomainGridlinesVisible(true);
        CategoryAxis categoryAxis = categoryplot.getDomainAxis();
        // Category labels are tilted upward by pi/8 radians, 22.5 degrees.
        categoryAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 8D));
        if(rangeAxis.getAxisPosition() == RangeAxisEntity.LEFT){
            categoryplot.setRangeAxisLocation(0,AxisLocation.BOTTOM_OR_LEFT);
        } else{
            categoryplot.setRangeAxisLocation(0,AxisLocation.BOTTOM_OR_RIGHT);
        }
        int n = chartEntity.getRangeAxisEntities().size();

        for(int i = 1;i<n;i++) {
            rangeAxis = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(i);
            categorydataset = createCategoryDatasets(datas, chartEntity.getDomainAxis(), rangeAxis.getYList(),rangeAxis.isReversed());
            categoryplot.setDataset(i,categorydataset);
            boolean needCreateAxis = true;
            int axisIndex = 0;
            for(int j = 0;j<i;j++){
                RangeAxisEntity rangeAxis1 = (RangeAxisEntity)chartEntity.getRangeAxisEntities().get(j);
                if(rangeAxis1.getAxisPosition() == rangeAxis.getAxisPosition()){
                    needCreateAxis = false;
                    axisIndex = j;
                    break;
                }
            }

            if(needCreateAxis){
                NumberAxis numberaxis = new NumberAxis();
                numberaxis.setAutoRangeIncludesZero(false);
                categoryplot.setRangeAxis(i,numberaxis);
                if(rangeAxis.getAxisPosition() == RangeAxisEntity.LEFT) {
                    categoryplot.setRangeAxisLocation(i, AxisLocation.BOTTOM_OR_LEFT);
                } else {
                    categoryplot.setRangeAxisLocation(i, AxisLocation.BOTTOM_OR_RIGHT);
                }
                categoryplot.mapDatasetToRangeAxis(i,i);
            } else{
                categoryplot.mapDatasetToRangeAxis(i,axisIndex);
            }

            // Each later entry gets a renderer from its own chart type; any type other than BAR or
            // AREA, PIE and POINT included, is drawn as lines without shapes.
            if(rangeAxis.getChartType() == RangeAxisEntity.BAR){
                BarRenderer renderer = new BarRenderer();
                categoryplot.setRenderer(i,renderer);

            } else if(rangeAxis.getChartType() == RangeAxisEntity.AREA) {
               AreaRenderer renderer = new AreaRenderer();
               categoryplot.setRenderer(i,renderer);
            } else {
                LineAndShapeRenderer lineandshaperenderer = new LineAndShapeRenderer(true, false);
                categoryplot.setRenderer(i,lineandshaperenderer);
            }
        }

        return jfreechart;
    }

    /**
     * Returns false when "Granularity" is "B"; otherwise true only if every range axis entry is
     * LINE, which also holds for an empty list.
     */
    public boolean isTimeChart(ChartEntity chartEntity) {
        if(params.get("Granularity")!=null&&params.get("Granularity").equals("B")){
            return false;
        }
        List l = chartEntity.getRangeAxisEntities();
        for (int i = 0, n = l.size(); i < n; i++) {
            if (((RangeAxisEntity)l.get(i)).getChartType() != RangeAxisEntity.LINE) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if any range axis entry is PIE, whatever the others are.
     */
    public static boolean isPieChart(ChartEntity chartEntity) {
        List l = chartEntity.getRangeAxisEntities();
        for (int i = 0, n = l.size(); i < n; i++) {
            if (((RangeAxisEntity)l.get(i)).getChartType() == RangeAxisEntity.PIE) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any range axis entry is POINT.
     */
    public static boolean isPointChart(ChartEntity chartEntity) {
        List l = chartEntity.getRangeAxisEntities();
        for (int i = 0, n = l.size(); i < n; i++) {
            if (((RangeAxisEntity)l.get(i)).getChartType() == RangeAxisEntity.POINT) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order sets precedence: a PIE entry beats a POINT entry, and both beat the time check, so
     * entries LINE and PIE produce a pie chart. A time chart also needs the domain column named
     * "COLLECT_TIME"; everything else becomes a category chart.
     */
    private JFreeChart createChart() {
      if (isPieChart( chartEntity)) {
          return createPieChart();
      }

      if (isPointChart( chartEntity)) {
          return createXYChart();
      }

      if(chartEntity.getDomainAxis().name.equals("COLLECT_TIME") && isTimeChart(chartEntity)) {
          return createTimeChart();
      }

      return createCategoryChart();
    }

    /**
     * Builds one TimeSeries per y column, each filled from every row, so the rows are scanned once
     * per column.
     */
    private static TimeSeriesCollection createTimeDatasets(List datas, NamePair x,List yList, boolean isReversed) {
        TimeSeriesCollection timeseriescollection = new TimeSeriesCollection();
        for (int j = 0, m = yList.size(); j < m; j++) {
            TimeSeries timeseries = new TimeSeries(
                    ((NamePair)yList.get(j)).toString(), Minute.class);

            for (int i = 0, n = datas.size(); i < n; i++) {
                try {
                    Hashtable data = (Hashtable)datas.get(i);
                    Date xData;
                    // The domain name "COLLECT_TIME" is looked up under the row key "COLLECTTIME";
                    // other domain names are used as the key directly.
                    if(x.name.equals("COLLECT_TIME")){
                        xData = (Date)data.get("COLLECTTIME");
                    } else{
                        xData = (Date)data.get(x.name);
                    }
                    Double yData = Double.valueOf((String)data.get(((NamePair)yList.get(j)).name));
                    // A reversed axis negates each value, so "12.5" is plotted as -12.5.
                    if(isReversed){
                        yData = new Double(-yData.doubleValue());
                    }
                    // Points are bucketed by minute; two rows in the same minute leave only the
                    // later value.
                    timeseries.addOrUpdate(new Minute(xData),yData);

                } catch(Exception e) {
                    // A row whose value is missing, not numeric or of the wrong type is skipped
                    // for this series only; the trace is printed and the loop goes on.
                    e.printStackTrace();
                }
            }
            timeseriescollection.addSeries(timeseries);
        }
        return timeseriescollection;
    }

    private static XYSeriesCollection createXYDatasets(List datas,
                                                   NamePair x, List yList, boolean isReversed) {
        XYSeriesCollection xyseriescollection = new XYSeriesCollection();
        for (int j = 0, m = yList.size(); j < m; j++) {
            XYSeries xyseries = new XYSeries(((NamePair)yList.get(j)).toString());

            for (int i = 0, n = datas.size(); i < n; i++) {
                try {
                    Hashtable data = (Hashtable)datas.get(i);

                    // Both x and y must be numeric Strings; a row that fails either parse is
                    // skipped for this series.
                    Double xData = Double.valueOf((String)data.get(x.name));
                    Double yData = Double.valueOf((String)data.get(((NamePair)yList.get(j)).name));
                    if(isReversed){
                        yData = new Double(-yData.doubleValue());
                    }
                    xyseries.add(xData.doubleValue(),yData.doubleValue());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            xyseriescollection.addSeries(xyseries);
        }

        return xyseriescollection;
    }

    /**
     * One category per row and one series per y column; the series key is the column's toString,
     * while the value is looked up by its name.
     */
    private static CategoryDataset createCategoryDatasets(List datas, NamePair x,List yList, boolean isReversed) {
        DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();
        for (int i = 0, n = datas.size(); i < n; i++) {
            try {
                Hashtable data = (Hashtable)datas.get(i);
                String xData = "";
                if(x.name.equals("COLLECT_TIME")){
                    // The collect time may already be a Date, formatted through CalendarUtils, or
                    // another object, used through its toString.
                    if(data.get("COLLECTTIME") instanceof Date) {
                        xData = CalendarUtils.dateToString((Date)data.get("COLLECTTIME"));
                    } else{
                        xData = data.get("COLLECTTIME").toString();
                    }
                } else if(x.name.indexOf(ChartEntity.INDEX_DELIMITER) != -1) {
                    // Joins the row's values for each listed column with "-": name "SITE;CELL"
                    // with values S1 and 7 gives "S1-7".
                    String[] indices = x.name.split(ChartEntity.INDEX_DELIMITER);
                    for(int j = 0,m=indices.length; j<m; j++) {
                        xData += data.get(indices[j]).toString();
                        if(j!=m-1){
                            xData += "-";
                        }
                    }
                } else{
                    xData = data.get(x.name).toString();
                }

                for (int j = 0,m = yList.size(); j < m; j++) {
                    // If a later column of a row fails, the exception ends this row, but values
                    // already added for its earlier columns stay.
                    Double yData = Double.valueOf((String)data.get(((NamePair)yList.get(j)).name));
                    if(isReversed){
                        yData = new Double(-yData.doubleValue());
                    }
                    // A repeated category label replaces the earlier value stored for the same
                    // series.
                    defaultcategorydataset.addValue(yData,yList.get(j).toString(), xData);
                }

            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        return defaultcategorydataset;
    }

    /**
     * Labels each slice as createCategoryDatasets labels categories, except that the collect time
     * must be a Date here.
     */
    private static PieDataset createPieDataset(List datas, NamePair x,List yList, boolean isReversed) {
        DefaultPieDataset pieDataSet = new DefaultPieDataset();
        for (int i = 0, n = datas.size(); i < n; i++) {
            try {
                Hashtable data;
                data = (Hashtable)datas.get(i);
                String xData = "";
                if(x.name.equals("COLLECT_TIME")){
                    xData = CalendarUtils.dateToString((Date)data.get("COLLECTTIME"));
                }
                else if(x.name.indexOf(ChartEntity.INDEX_DELIMITER) != -1) {
                    String[] indices = x.name.split(ChartEntity.INDEX_DELIMITER);
                    for(int j = 0,m=indices.length; j<m; j++) {
                        xData += data.get(indices[j]).toString();
                        if(j!=m-1){
                            xData += "-";
                        }
                    }
                } else{
                    xData = data.get(x.name).toString();
                }
                for (int j = 0,m = yList.size(); j < m; j++) {
                    Double yData = Double.valueOf((String)data.get(((NamePair)yList.get(j)).name));
                    // setValue replaces an existing key, so a repeated label keeps the last value
                    // written for it.
                    pieDataSet.setValue(xData, yData);
                }

            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        return pieDataSet;
    }
}
