/*
 * Wizard page for choosing chart parameters through a SelectChart panel. Each display sets the
 * middle-page buttons and, once the TemplateWizard has a data source, binds the chart panel to it.
 * In MODIFY mode the first display then fills the panel from the old chart parameters. next checks
 * that a chart type and X and Y items are chosen before building the TemplateCheck page, and
 * saveData hands the chart tags to the wizard.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.main.TemplateWizardDataIntf;
import com.fenterix.inms.upm.client.template.panel.common.SelectChart;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TemplateChart implements WizardPage, TemplateWizardDataIntf {
    private JPanel panMain = null;

    private JLabel labGuide = null;

    private JPanel panChart = null;

    private SelectChart selchart = null;

    /**
     * Data source the chart panel is bound to. It stays null until the wizard has one; once set it
     * is kept, so later displays do not rebind the panel.
     */
    private DataSource datasource = null;

    /**
     * Counts loadData calls; getDisplayer skips reloading once this is 1 or more.
     */
    private int loadDataTime = 0;

    public TemplateChart() {
        createComponents();
        layoutUI();
    }

    public JPanel getChartPan() {
        return panMain;
    }

    /** Save parameters about chart */
    public void saveData() {
        ArrayList tagList = new ArrayList();
        tagList.addAll(selchart.getData());
        // Transfer the data to wizard bean
        ((TemplateWizard) wizard).setChartParam(tagList);
    }

    /** Verify the chart data is correct or not. */
    private void checkData() throws SwitchVetoException {
        // Checks run in the order type, X item, Y item. The first missing choice shows its
        // information dialog and throws, so only one message appears per attempt.
        if (!selchart.typeSelected()) {

            DialogTool.showInfoDialog(wizard.getDialog(), TemplateGUIConstants.CHART_TYPE_NOSELECT);
            throw new SwitchVetoException(TemplateGUIConstants.CHART_TYPE_NOSELECT);
        }

        if (!selchart.XItemSelected()) {

            DialogTool.showInfoDialog(wizard.getDialog(), TemplateGUIConstants.XITEM_NOSELECT);
            throw new SwitchVetoException(TemplateGUIConstants.XITEM_NOSELECT);
        }

        if (!selchart.YItemSelected()) {
            DialogTool.showInfoDialog(wizard.getDialog(), TemplateGUIConstants.YITEM_NOSELECT);
            throw new SwitchVetoException(TemplateGUIConstants.YITEM_NOSELECT);
        }
    }

    private void createComponents() {
        panMain = new JPanel(new BorderLayout());

        labGuide = new JLabel(TemplateGUIConstants.CHART_GUIDE);

        labGuide.setPreferredSize(new Dimension(500, 45));

        panChart = new JPanel(new BorderLayout());
        selchart = new SelectChart();
    }

    private void layoutUI() {

        JPanel pan = new JPanel(new BorderLayout());
        pan.add(labGuide, BorderLayout.CENTER);
        panMain.add(pan, BorderLayout.NORTH);
        panMain.add(panChart, BorderLayout.CENTER);
    }

    /** Load data */
    private void initData() {
        // Returns early both when the panel is already bound and when the wizard has no data
        // source yet. In the second case the panel is not added, and binding is tried again on the
        // next display.
        if (datasource != null) {
            return;
        }
        datasource = ((TemplateWizard) wizard).getDataSource();
        if (datasource == null) {
            return;
        }
        selchart.setDataSource(datasource);
        selchart.setWizard((TemplateWizard) wizard);
        panChart.add(selchart.getPanel(), BorderLayout.CENTER);
    }

    // calling wizard
    private UTBaseWizard wizard = null;

    /** Interface method */
    public void setWizard(UTBaseWizard wizard) {
        this.wizard = wizard;
    }

    /** Interface method */
    public WizardRoadmap getContents() {
        return null;
    }

    /** Interface method */
    public String getPageTopic() {
        return TemplateGUIConstants.CHART_TOPIC;
    }

    /** Interface method */
    public JPanel getDisplayer() {
        // Settings for wizard button
        wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);
        wizard.setButtonEnabled(WizardConstants.BUT_BACK_ENABLE | WizardConstants.BUT_NEXT_ENABLE |
                WizardConstants.BUT_CANCEL_ENABL | WizardConstants.BUT_HELP_ENABLE);
        // initialize data
        initData();
        // Only for firstly loading
        if (loadDataTime >= 1) {
            return getChartPan();
        }
        // Loading data for firstly loading
        // only MODIFY need to be load data
        if (((TemplateWizard) wizard).getStatus() == TemplateWizard.MODIFY) {
            // Old chart parameters are loaded only on the first MODIFY display, because loadData
            // increments loadDataTime and later displays return at the check above.
            loadData(((TemplateWizard) wizard).getOldChartParams());
        }
        return getChartPan();
    }

    /** Interface method */
    public WizardPage next() throws SwitchVetoException {
        checkData();
        return new TemplateCheck();
    }

    /** Interface method */
    public void back() throws SwitchVetoException {
    }

    /** Interface method */
    public boolean buttonClicked(int buttonIndex) {
        return true;
    }

    /** Interface method */
    public String getHelpID() {
        return null;
    }

    /** Interface method */
    public String getPageKey() {
        return TemplateGUIConstants.CHART_DISPLAY;
    }

    /** Interface method */
    public Object getPageDataModel() {
        // This page offers no data model, and isPageUpdate always answers false, so it never
        // reports a change.
        return "";
    }

    /** Interface method */
    public boolean isPageUpdate(Object oldObject) {
        return false;
    }

    /** After choosing parameters for charts,load information */
    public void loadData(ArrayList data) {
        // The counter goes up before loading. Unlike TemplateBaseInfo, an exception from the chart
        // panel is not caught here.
        loadDataTime++;
        selchart.loadData(data);
    }
}
