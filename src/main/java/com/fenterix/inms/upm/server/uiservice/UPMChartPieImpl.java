/*
 * Builds a 3D pie chart from the first row of a UPMGraphModule's value matrix, with one section
 * per category. createChart takes the title from getHeaderText and the dataset from
 * createPieDataset. It then sets section order, depth and percentage labels on the plot.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.entity.UPMGraphModule;

import java.awt.Color;
import java.text.NumberFormat;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.util.Rotation;

/**
 * 绘制Cake饼图
 */
public class UPMChartPieImpl implements UPMChartIntf {
    private UPMGraphModule graphmodule = null; //保存形成统计图表所需要的源数据
    private String timeGranularity = null;

    public UPMChartPieImpl(UPMGraphModule graphmodule, String timeGranularity) {
        this.graphmodule = graphmodule;
        this.timeGranularity = timeGranularity;
    }

    private String getHeaderText() {
        String headertext = null;
        headertext = graphmodule.strHeader;
        if (headertext == null || headertext.trim().equalsIgnoreCase("")) {
            // The fallback header appends the Y-axis title in parentheses to the localized
            // pie-chart text.
            headertext = ReportTextResourceAPI.getText("template_GraphDisplay_Cake") +
                    " (" + graphmodule.strYTitle + ")";
        } //end if

        return headertext;
    }

    /**
     * Reads only data[0], so every other series is ignored and vDatas needs at least one row as
     * long as vCategories. Scaling by the row's largest positive value leaves every share
     * unchanged: 30, 60, 30 and 0.5, 1.0, 0.5 both give 25%, 50%, 25%.
     */
    private static PieDataset createPieDataset(UPMGraphModule graphmodule, boolean unitary) {
        try {
            Object[] categories = (Object[])graphmodule.vCategories;
            String[] serioes = (String[])graphmodule.vSerials;
            Number[][] data = (Number[][])graphmodule.vDatas;

            DefaultPieDataset dataset = new DefaultPieDataset();

            // 饼图只使用第一组数据
            double maxY = 0.0;
            if (unitary) {
                for (int j = 0; j < categories.length; j++) {
                    if (data[0][j] != null) {
                        Double temp_d = (Double) (data[0][j]);
                        double d1 = temp_d.doubleValue();
                        if (maxY < d1) {
                            maxY = d1;
                        }
                    }
                }
            }

            for (int i = 0; i < categories.length; i++) {
                // DefaultPieDataset keys sections by category, so a repeated category overwrites
                // the earlier value instead of adding a second section.
                dataset.setValue((String) categories[i],
                                 (unitary && maxY != 0.0 && data[0][i] != null) ? new Double(( (Double) data[0][i]).doubleValue() / maxY) : data[0][i]);

            }

            return dataset;
        } catch (Exception ex) {
            CommonLogUtil.error("ReportService", "UPMChartPieImpl", "createPieDataset",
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
        PieDataset dataset = createPieDataset(graphmodule,graphmodule.bUnitary);


        // Above ten sections the legend is left off; both calls otherwise build the same chart,
        // with tooltips on and URLs off.
        if (dataset.getItemCount() > 10){
          chart = ChartFactory.createPieChart3D(headertext, dataset, false, true, false);
        } else chart = ChartFactory.createPieChart3D(headertext,
                                              dataset,
                                              true, // legend?
                                              true, // tooltips?
                                              false // URLs?
                              );


        PiePlot3D plot = (PiePlot3D) chart.getPlot();
        // Sections start at the 12 o'clock position and run clockwise, and the 3D depth is 10% of
        // the plot height.
        plot.setStartAngle(90D);
        plot.setDepthFactor(0.10D);
        plot.setDirection(Rotation.CLOCKWISE);
        plot.setLabelGap(0.02D);
        // Labels use only {2}, the section's percentage, in the default percent format, e.g. a
        // value of 30 out of a 120 total prints as 25%.
        plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{2}", NumberFormat.getNumberInstance(), NumberFormat.getPercentInstance()));


        chart.setAntiAlias(true);
        chart.setBackgroundPaint(Color.white);

        //调整图注
        if (chart.getLegend() != null) {
            chart.getLegend().setItemFont(labelFont);
        }//end if


        return chart;
    }

}
