/*
 * Contract for chart builders: createChart returns a finished JFreeChart, with shared fonts.
 */
package com.fenterix.inms.upm.server.uiservice;

import java.awt.Font;

import org.jfree.chart.JFreeChart;

public interface UPMChartIntf {

	static final Font headerFont = new Font("",Font.BOLD,12);
	static final Font labelFont = new Font("",Font.PLAIN,9) ;

	public JFreeChart createChart();

}
