/*
 * Gives a JPanel base whose every constructor installs a new UPMDynamicReportChartEditorFactory
 * through JFreeChart's static ChartEditorManager, so creating any instance replaces the chart
 * editor factory used across the whole program.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import java.awt.LayoutManager;

import javax.swing.JPanel;

import org.jfree.chart.editor.ChartEditorManager;

/**
 * Panel that registers the UPM chart editor factory when created.
 */
public class UPMDynamicReportChartAbstractPanel extends JPanel {

    /**
     * Each of the four constructors first passes its arguments to the matching JPanel constructor,
     * then registers the factory.
     */
    public UPMDynamicReportChartAbstractPanel() {
        super();
        ChartEditorManager.setChartEditorFactory(new UPMDynamicReportChartEditorFactory());
    }

    public UPMDynamicReportChartAbstractPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
        ChartEditorManager.setChartEditorFactory(new UPMDynamicReportChartEditorFactory());
    }

    public UPMDynamicReportChartAbstractPanel(LayoutManager layout) {
        super(layout);
        ChartEditorManager.setChartEditorFactory(new UPMDynamicReportChartEditorFactory());
    }

    public UPMDynamicReportChartAbstractPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
        ChartEditorManager.setChartEditorFactory(new UPMDynamicReportChartEditorFactory());
    }
}
