/*
 * Wizard page where the user enters template base information and picks a data source, combining a
 * SelectBaseInfo panel with a SelectDataSource panel built around it. setWizard must be called
 * before the page is displayed, because display, validation and saving all go through the wizard
 * field. Each display resets the button state and re-attaches the base-info panel. In MODIFY mode
 * the first display also fills both panels from the wizard's old base info. next validates the
 * input and pushes the data source, chart flag and site settings into the TemplateWizard, while
 * saveData turns the input into tags with creation and modification times.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.main.TemplateWizardDataIntf;
import com.fenterix.inms.upm.client.template.panel.common.SelectBaseInfo;
import com.fenterix.inms.upm.client.template.panel.common.SelectDataSource;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.template.util.TemplateWizardRoadmap;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class TemplateBaseInfo implements WizardPage, TemplateWizardDataIntf {
    private String dataSourcePanTitle = null;

    private JPanel panCenter = null;

    private JPanel panTempInfo = null; // Template information

    private JPanel panDataSource = null; // Data source

    private TitledBorder titleBorderDataSource = null;

    private JLabel labGuide = null;

    private SelectBaseInfo baseInfo = null; // Template info including
                                            // template name,description,site

    private SelectDataSource dataSrouce = null; // data source info

    /**
     * Counts calls to loadData; once it reaches 1, getDisplayer stops reloading. getDisplayer
     * calls loadData only in MODIFY mode, so in CREATE mode this stays 0 unless loadData is called
     * from elsewhere.
     */
    private int loadDataTime = 0;

    /**
     * Template name recorded by next after validation. It starts empty, so isPageUpdate reports a
     * change for any non-empty name until next has run once.
     */
    private String OldTemplateName = "";

    public TemplateBaseInfo() {
        createComponents();
        layoutUI();
    }

    public JPanel getTemplateBaseInfoPane() {
        return panCenter;
    }

    /** save template basic data */
    public void saveData() {
        // Starts from the base-info tags and appends two time tags according to the wizard status;
        // if the status is neither CREATE nor MODIFY, no time tags are added.
        ArrayList tagList = new ArrayList();
        tagList.addAll(baseInfo.getBaseInfoData());
        // create template
        if (((TemplateWizard) wizard).getStatus() == TemplateWizard.CREATE) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A new template gets the current time as its creation time, formatted as
            // year-month-day followed by 24-hour hour:minute:second, and "--" as its modification
            // time.
            tagList.add(new Tag("TEMPLATE_CREATE_TIME", sdf.format(Calendar.getInstance().getTime())));
            tagList.add(new Tag("TEMPLATE_MODIFY_TIME", "--"));
        }
        // modify template
        if (((TemplateWizard) wizard).getStatus() == TemplateWizard.MODIFY) {
            // A modified template keeps the creation time held by the base-info panel, falling
            // back to "--" when none was loaded, and gets the current time as its modification
            // time.
            String createtime = "--";
            if (baseInfo.getStrCreateTime() != null) {
                createtime = baseInfo.getStrCreateTime();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            tagList.add(new Tag("TEMPLATE_CREATE_TIME", createtime));
            tagList.add(new Tag("TEMPLATE_MODIFY_TIME", sdf.format(Calendar.getInstance().getTime())));
        }

        // TemplateName is special
        ((TemplateWizard) wizard).setBaseInfo(tagList);
        ((TemplateWizard) wizard).setTemplateName(baseInfo.getTemplateName());
    }

    private void createComponents() {

        dataSourcePanTitle = TemplateGUIConstants.DATA_SOURCE_BORDER_TITLE;

        panCenter = new JPanel();

        panTempInfo = new JPanel(new BorderLayout());// information

        panDataSource = new JPanel();// data source
        panDataSource.setBorder(BorderFactory.createTitledBorder(dataSourcePanTitle));

        labGuide = new JLabel(TemplateGUIConstants.INPUT_TEMPLATE_INFO);
        labGuide.setPreferredSize(new Dimension(600, 25));

        String tempInfoPanTitle = TemplateGUIConstants.TEMPLATE_INFO_BORDER_TITLE;
        panTempInfo.setBorder(BorderFactory.createTitledBorder(tempInfoPanTitle));

        // Created here rather than in layoutUI because layoutUI passes it to the SelectDataSource
        // constructor, so createComponents must run first.
        baseInfo = new SelectBaseInfo();
    }

    private void layoutUI() {
        panDataSource.setLayout(new BorderLayout());

        dataSrouce = new SelectDataSource(baseInfo);

        panDataSource.add(dataSrouce.getPanel(), BorderLayout.CENTER);

        panCenter.setLayout(new BorderLayout());

        JPanel norPan = new JPanel(new BorderLayout());
        norPan.add(labGuide, BorderLayout.NORTH);
        norPan.add(panTempInfo, BorderLayout.CENTER);
        panCenter.add(norPan, BorderLayout.NORTH);

        panCenter.add(panDataSource, BorderLayout.CENTER);
        panCenter.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    /** Initialize the base information data. */
    private void initData() {
        // Maps the wizard status to the panel's user case: MODIFY gives TEMPLATE_MODIFY, and any
        // other status gives TEMPLATE_ADD.
        int user_case = SelectBaseInfo.TEMPLATE_ADD;
        if (((TemplateWizard) wizard).getStatus() == TemplateWizard.MODIFY) {
            user_case = SelectBaseInfo.TEMPLATE_MODIFY;
        }

        baseInfo.setUserCase(user_case);
        baseInfo.setOwner(wizard.getDialog());
        // Runs on every display, so the same base-info panel is added to the WEST of panTempInfo
        // each time the page is shown.
        panTempInfo.add(baseInfo.getPanel(), BorderLayout.WEST);
    }

    /** Verify the base data is correct or not. */
    private void checkData() throws SwitchVetoException {
        // check data of template information
        baseInfo.checkData();

        // When nothing is selected, an information dialog is shown and then SwitchVetoException
        // propagates out of next, so no data reaches the wizard.
        DataSource datasource = dataSrouce.getSelectedDataSource();
        // DataSource must be selceted
        if (datasource == null) {
            DialogTool.showInfoDialog(wizard.getDialog(), TemplateGUIConstants.DATA_SOURCE_NO_SELECT);
            throw new SwitchVetoException(TemplateGUIConstants.DATA_SOURCE_NO_SELECT);
        }
    }

    // calling wizard
    private UTBaseWizard wizard = null;

    /** Interface method */
    public void setWizard(UTBaseWizard wizard) {
        this.wizard = wizard;
    }

    /** Interface method */
    public WizardRoadmap getContents() {
        return TemplateWizardRoadmap.getTemplateRoadmapBasic();
    }

    /** Interface method */
    public String getPageTopic() {
        return TemplateGUIConstants.SELECTION;
    }

    /** Interface method */
    public JPanel getDisplayer() {
        // Settings for wizard button
        wizard.setButtonVisible(WizardConstants.BUT_FIRST_PAGE);
        wizard.setButtonEnabled(WizardConstants.BUT_NEXT_ENABLE |
                WizardConstants.BUT_CANCEL_ENABL | WizardConstants.BUT_HELP_ENABLE);
        // initialize data
        initData();
        // Only for firstly loading
        if (loadDataTime >= 1) {
            // Returning here on later displays keeps whatever the user has edited instead of
            // overwriting it with the old base info again.
            return getTemplateBaseInfoPane();
        }
        // Loading data for firstly loading
        // only MODIFY need to be load data
        if (((TemplateWizard) wizard).getStatus() == TemplateWizard.MODIFY) {
            // Only MODIFY loads stored values, and loadData increments loadDataTime, so this
            // happens once per page instance.
            loadData(((TemplateWizard) wizard).getOldBaseInfo());
        }
        return getTemplateBaseInfoPane();
    }

    /** Interface method */
    public WizardPage next() throws SwitchVetoException {
        // check data
        checkData();
        // Recorded only after checkData passes, so a vetoed attempt leaves the previous name for
        // isPageUpdate to compare against.
        OldTemplateName = baseInfo.getTemplateName();

        TemplateWizard tempWizard = (TemplateWizard) wizard;
        // transfer data ,including datasource ,chartdisplay
        tempWizard.setDataSource(dataSrouce.getSelectedDataSource());
        tempWizard.setChartDisplay(baseInfo.isChartSelected());
        // Called once the new data source and chart flag have already been set on the wizard.
        tempWizard.refreshMeasurementItemList();
        // Setting info should be transfered to next step
        tempWizard.setSiteIntfs(baseInfo.getSiteIntfs());

        // Each successful next builds a fresh TemplateMOFilter page.
        return new TemplateMOFilter();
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
    public String getPageKey() {// key
        return TemplateGUIConstants.SELECT_BASICINFO;
    }

    /** Interface method */
    public Object getPageDataModel() { // datasource,chartdisplay
        // Position matters: index 0 holds the selected data source ID and index 1 the chart flag,
        // and isPageUpdate reads them back by these positions.
        Integer inter = new Integer(dataSrouce.getSelectedDataSource().getID());
        Boolean bool = new Boolean(baseInfo.isChartSelected());
        ArrayList list = new ArrayList();
        list.add(inter);
        list.add(bool);
        return list;
    }

    /** Interface method */
    @SuppressWarnings("deprecation")
	public boolean isPageUpdate(Object oldObject) {
        // Checks run in order, and the first one that finds a change returns true: empty name,
        // name differing from OldTemplateName, site settings the base-info panel reports as not
        // correct, then a stored model that is not a two-element list.
        if (baseInfo.getTemplateName() == null || baseInfo.getTemplateName().length() == 0) {
            return true;
        }
        if (!OldTemplateName.equals(baseInfo.getTemplateName())) {
            return true;
        }
        if (!baseInfo.isSiteCorrect()) {// does site setting change?
            return true;
        }

        if (!(oldObject instanceof ArrayList)) {

            return true;
        }

        ArrayList oldlist = (ArrayList) oldObject;
        if (oldlist.size() != 2) {

            return true;
        }

        Boolean oldbool = (Boolean) oldlist.get(1);

        // check chart display setting
        if (oldbool.booleanValue() != baseInfo.isChartSelected()) {

            ((TemplateWizard) wizard).setChartDisplayReset(true);
            ((TemplateWizard) wizard).setChartDisplay(baseInfo.isChartSelected());
            // A changed chart flag is pushed to the wizard with the reset flag set, and slot 1 of
            // the stored list is overwritten in place so later calls compare against the new
            // value. A chart change alone does not return true. Example: stored [7, false], chart
            // now selected, data source ID still 7: the reset flag is set, the list becomes [7,
            // true] and the method returns false.
            oldlist.remove(1);
            oldlist.add(1, new Boolean(baseInfo.isChartSelected()));
        } else {

            ((TemplateWizard) wizard).setChartDisplayReset(false);
        }
        // check data source setting
        Integer oldid = (Integer) oldlist.get(0);
        DataSource update = dataSrouce.getSelectedDataSource();

        // Only the data source decides the final result: no selection or a different ID gives
        // true, and the same ID gives false.
        if (update == null) { // not select

            return true;
        }

        if (oldid.intValue() != update.getID()) { // changed

            return true;
        }
        return false; // no need to update
    }

    /** load data */
    public void loadData(ArrayList data) {
        // Incremented before loading, so the page counts as loaded even if loading fails.
        // Exceptions from either panel are printed and not rethrown, and an exception from the
        // data-source panel skips the base-info load.
        loadDataTime++;
        try {
            dataSrouce.loadData(data);
            baseInfo.loadData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
