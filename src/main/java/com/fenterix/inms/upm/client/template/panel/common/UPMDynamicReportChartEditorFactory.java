/*
 * Makes JFreeChart's editor factory return a UPMDynamicReportChartEditor for each chart passed to
 * createEditor.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.editor.ChartEditor;
import org.jfree.chart.editor.ChartEditorFactory;

public class UPMDynamicReportChartEditorFactory implements ChartEditorFactory {

	public ChartEditor createEditor(JFreeChart chart) {
		return new UPMDynamicReportChartEditor( chart);
	}	
}
