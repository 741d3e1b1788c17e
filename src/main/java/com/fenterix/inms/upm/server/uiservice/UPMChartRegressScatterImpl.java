/*
 * Draws a scatter chart in which each category string is an x value and each row of the value
 * matrix supplies one series of y values. createChart builds an XYSeriesCollection through
 * createXYDataset, scaling each row by its maximum first when bUnitary is set. It then swaps the
 * factory's line renderer for a shapes-only renderer with item labels. createRegressDataset can
 * add a second dataset of least-squares lines, one per series, drawn by its own renderer on the
 * same plot.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.server.uiservice.entity.UPMGraphModule;

import java.awt.Color;
import java.util.Arrays;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.function.LineFunction2D;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.statistics.Regression;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class UPMChartRegressScatterImpl
    implements UPMChartIntf {
    private UPMGraphModule graphmodule = null; //保存形成统计图表所需要的源数据
    private String timeGranularity = null;
    public UPMChartRegressScatterImpl(UPMGraphModule graphmodule,
                                      String timeGranularity) {
        this.graphmodule = graphmodule;
        this.timeGranularity = timeGranularity;
    }

    private String getHeaderText() {
        String headertext = null;
        headertext = graphmodule.strHeader;
        if (headertext == null || headertext.trim().equalsIgnoreCase("")) {
            headertext = ReportTextResourceAPI.getText(
                "template_GraphDisplay_DiscretePoint");
        } //end if

        return headertext;
    }
    
    /**
     * Scales each series row in place by its largest value and returns the same module, so
     * graphmodule.vDatas itself is overwritten: a row 2, 8, 4 becomes 0.25, 1.0, 0.5. The maximum
     * comes from sorting a copy of the row, so every cell must be non-null and of one comparable
     * type; a row whose maximum is 0 becomes all zeros instead of dividing by zero.
     */
    private static UPMGraphModule processUnitary(UPMGraphModule datasource){
        Object[] category = (Object[])datasource.vCategories; 
        String[] serioes = (String[])datasource.vSerials; 
        Number[][] data = (Number[][])datasource.vDatas; 
          
        for (int i = 0;i<serioes.length;i++) {
            Number[] tmpData = new Number[data[i].length];
            System.arraycopy(data[i],0,tmpData,0,data[i].length);
            Arrays.sort(tmpData);
            Number maxY = tmpData[tmpData.length-1];
            for( int j=0; j<category.length; j++){
                data[i][j] = maxY.doubleValue() == 0.0
                         ? new Double(0)
                         : new Double(data[i][j].doubleValue() / maxY.doubleValue());
            }
        }//end for
        return datasource;
    }
    
    /**
     * Each category string is the x value and must parse as a double. Blank categories, and the
     * cells a series has no value in, are skipped; a non-numeric category throws
     * NumberFormatException out of this method.
     */
    private static XYDataset createXYDataset(UPMGraphModule datasource, boolean unitary){
        if(unitary == true){
            datasource = processUnitary(datasource);
        }
        
        // Read after processUnitary, so the scaled values are the ones plotted.
        Object[] category = (Object[])datasource.vCategories; 
        String[] serioes = (String[])datasource.vSerials; 
        Number[][] data = (Number[][])datasource.vDatas; 
        
        XYSeriesCollection xyseriescollection = new XYSeriesCollection();
        for (int i = 0;i<serioes.length;i++) {
            // An XYSeries built with only a key sorts its points by x and keeps duplicate x
            // values, so repeated categories add points rather than replacing each other.
            XYSeries xyseries = new XYSeries(serioes[i]);
            for( int j=0; j<category.length; j++){
                if(false==((String)category[j]).trim().equals("") && data[i][j] != null){
                    xyseries.add(Double.parseDouble((String)category[j]),data[i][j].doubleValue());
                }
            }
            xyseriescollection.addSeries(xyseries);
        }//end for
        
        return xyseriescollection;
    }
    /**
     * 该函数用于将线性回归画的点生成一个线
     * @param xydataset XYDataset
     * @param seriesName String
     * @return XYSeries
     */
    private static XYSeries dataset2Series(XYDataset xydataset,
                                           String seriesName) {
        // Copies only series 0 of the given dataset, which is all that the single-series datasets
        // built by sampleFunction2D contain.
        XYSeries xyseries = new XYSeries(seriesName);
        for (int i = 0; i < xydataset.getItemCount(0); i++) {
            double x = xydataset.getXValue(0, i);
            double y = xydataset.getYValue(0, i);
            xyseries.add(x, y);
        }
        return xyseries;
    }

    /**
     * 通过Regression的getOLSRegression方法创建回归点，
     * 根据回归点生成一个Index为1的线状数据集，并且该线状数据集和初始的
     * Index为0的散点数据集为一一对应关系
     * @param plot XYPlot
     * @param serioes String[]
     * @return XYPlot
     */
    private static XYPlot createRegressDataset(XYPlot plot, String[] serioes) {
        // Legend items are captured before the fitted lines are added and then fixed on the plot,
        // so the regression lines get no legend entries of their own.
        XYDataset dataset = plot.getDataset(0);
        LegendItemCollection legendItems = new LegendItemCollection();
        legendItems.addAll(plot.getLegendItems());
        XYSeriesCollection xyseriescollection = new XYSeriesCollection();
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            // getOLSRegression returns the intercept and then the slope of y = a + bx, and it
            // needs at least two points in series i.
            double[] coefficients = Regression.getOLSRegression(dataset, i);
            LineFunction2D linefunction2d = new LineFunction2D(coefficients[0],
                coefficients[1]);
            // Sampling at 2 points between the smallest and largest x of the whole dataset, not
            // just of series i, gives a straight segment over every series' range: with one series
            // on x 1..3 and another on 0..10, both lines run from 0 to 10.
            XYDataset xydataset = DatasetUtilities.sampleFunction2D(
                linefunction2d,
                DatasetUtilities.findMinimumDomainValue(dataset)
                .doubleValue(),
                DatasetUtilities.findMaximumDomainValue(dataset)
                .doubleValue(),
                2, "Fitted Regression Line" + i);
            // serioes is indexed by dataset series, so it needs a name for each series in dataset
            // 0.
            XYSeries xyseries = dataset2Series(xydataset, "Line_" + serioes[i]);
            xyseriescollection.addSeries(xyseries);
        }
        plot.setDataset(1, xyseriescollection);
        plot.setFixedLegendItems(legendItems);
        XYLineAndShapeRenderer xylineandshaperenderer = new
            XYLineAndShapeRenderer();
        XYItemRenderer render = plot.getRenderer(0);
        // Renderer 1 copies each scatter series' paint, so line i uses the paint set for series i,
        // with lines on and markers off.
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            xylineandshaperenderer.setSeriesPaint(i, render.getSeriesPaint(i));
            xylineandshaperenderer.setSeriesLinesVisible(i, true);
            xylineandshaperenderer.setSeriesShapesVisible(i, false);
        }
        plot.setRenderer(1, xylineandshaperenderer);
        return plot;

    }


    @Override
    public JFreeChart createChart() {
        JFreeChart chart = null;
        String headertext = getHeaderText();
        // A non-numeric category also throws out of createChart, since nothing here catches it.
        XYDataset dataset = createXYDataset(graphmodule,graphmodule.bUnitary);
        
        chart = ChartFactory.createXYLineChart(headertext,
                                               graphmodule.strXTitle,
                                               graphmodule.strYTitle, dataset,
                                               PlotOrientation.VERTICAL, true,
                                               true,
                                               false);

        XYPlot plot = chart.getXYPlot();

        ValueAxis domainAxis = plot.getDomainAxis();
        domainAxis.setLabelFont(labelFont);//设置坐标轴标题样式
        domainAxis.setTickLabelFont(labelFont);//设置标签样式

        ValueAxis valueAxis = plot.getRangeAxis();
        valueAxis.setLabelFont(labelFont);//设置坐标轴标题样式


        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);

        // Replacing the factory's line renderer with a SHAPES-only renderer removes the connecting
        // lines, so the points are drawn unjoined.
        StandardXYItemRenderer renderer = new StandardXYItemRenderer(
            StandardXYItemRenderer
            .SHAPES);
        plot.setRenderer(renderer);
        renderer.setItemLabelsVisible(true);
        // The default ItemLabelPosition is used for positive and negative values alike, so every
        // point's label sits in the same place relative to its marker.
        renderer.setPositiveItemLabelPosition(new ItemLabelPosition());
        renderer.setNegativeItemLabelPosition(new ItemLabelPosition());


        if (chart.getLegend() != null) {
            chart.getLegend().setItemFont(labelFont);
        } //end if

        chart.setBackgroundPaint(Color.white);
        chart.setAntiAlias(true);
        return chart;
    }

}
