/*
 * Builds a vertical 3D bar chart from a graph module that holds category titles, series titles and
 * a series-by-category matrix of numbers. createChart gets the header from getHeaderText and turns
 * the matrix into a dataset with createCategoryDataset, which can scale each series to its own
 * maximum. It then styles the axes, item labels, bar width and legend with the shared label font.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.entity.UPMGraphModule;

import java.awt.Color;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class UPMChartBarImpl implements UPMChartIntf{

	private UPMGraphModule graphmodule = null;

	private String  timeGranularity = null;

	public UPMChartBarImpl(UPMGraphModule graphmodule, String timeGranularity){
		this.graphmodule = graphmodule;
		this.timeGranularity = timeGranularity;
	}

	/**
	 * Uses a text looked up by key when the module header is null or only whitespace.
	 */
	private String getHeaderText(){
		String headertext = graphmodule.strHeader;
		if(headertext == null || headertext.trim().equalsIgnoreCase("")){
			headertext = ReportTextResourceAPI.getText("template_GraphDisplay_Column");
		}
		return headertext;
	}

	/**
	 * Logs and returns null if any cast or index fails, for example when a data row is shorter
	 * than the category array or a value is a Number that is not a Double.
	 */
	private static CategoryDataset createCategoryDataset(UPMGraphModule graphmodule, boolean unitary){
		try{
			Object categories[] = (Object[])graphmodule.vCategories; //column title
			String[] serioes = (String[]) graphmodule.vSerials; //row title
			Number[][] data = (Number[][]) graphmodule.vDatas;

			DefaultCategoryDataset defaultcategorydataset = new DefaultCategoryDataset();

			for (int i = 0; i < serioes.length; i++){
				// maxY starts at 0, so only positive values raise it, and a series with no
				// positive value keeps its raw numbers.
				double maxY = 0;
				if( unitary){
					for(int j = 0; j < categories.length; j++) {
						if(data[i][j] != null){
							Double temp_d = (Double) data[i][j];
							double d1 = (temp_d).doubleValue();
							if(maxY<d1) {
								maxY = d1;
							}
						}
					}
				}
					
				for(int j = 0; j < categories.length; j++){
					// In unitary mode each value is divided by its series maximum, so values 2, 5
					// and 10 become 0.2, 0.5 and 1.0; null cells stay null.
					defaultcategorydataset.addValue(unitary && (maxY != 0) && data[i][j] != null ?
							new Double(((Double)data[i][j]).doubleValue() / maxY) : data[i][j],
							serioes[i], (String) categories[j]);
				}
			}

			return defaultcategorydataset;

		}catch( Exception ex){
			CommonLogUtil.error("ReportService", "UPMChartBarImpl", "createCategoryDataset", ex);
			return null;
		}
	}
	@Override
	public JFreeChart createChart(){
		
		JFreeChart jfreechart = null;

		String headertext = getHeaderText();

		CategoryDataset categorydataset = createCategoryDataset(graphmodule, graphmodule.bUnitary);

		jfreechart = ChartFactory.createBarChart3D(headertext, graphmodule.strXTitle, graphmodule.strYTitle, categorydataset,
				PlotOrientation.VERTICAL, true, true, false);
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

		BarRenderer lBarRender = (BarRenderer) categoryitemrenderer;
		// Caps each bar at 5% of the category axis length, so a few categories do not give very
		// wide bars.
		lBarRender.setMaximumBarWidth(0.05);

		jfreechart.setBackgroundPaint(Color.white);

		if ( jfreechart.getLegend() != null ){
			jfreechart.getLegend().setItemFont(labelFont);
		}

		return jfreechart;

	}

}
