/*
 * Final review page of the template wizard: it gathers the data from the earlier pages, shows a
 * summary, and then creates or modifies the template. Displaying the page makes each earlier page
 * save its input into the TemplateWizard, then rebuilds a TemplateInfo view from the wizard's
 * conditions and data source. next first asks for confirmation when an existing chart would be
 * affected by the changes. It then creates or modifies the template, updates site references, and
 * ends on a TemplateFinish page.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.mgr.TemplateClientMgr;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.templatex.TemplateClientUtils;
import com.fenterix.inms.upm.client.templatex.TemplateTextConstant;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagSet;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TemplateCheck implements WizardPage {
    private JPanel panMain = null;

    private JLabel labGuide = null;

    private JPanel panCheck = null;

    private JLabel labHelp = null;

    public TemplateCheck() {
        createComponents();
        layoutUI();
    }

    public JPanel getCheckPan() {
        return panMain;
    }

    private void createComponents() {
        panMain = new JPanel(new BorderLayout());

        labGuide = new JLabel(TemplateGUIConstants.CHECK_GUIDE);
        labGuide.setPreferredSize(new Dimension(500, 30));

        panCheck = new JPanel(new BorderLayout());

        labHelp = new JLabel(TemplateGUIConstants.CHECK_HELPER);
        labHelp.setPreferredSize(new Dimension(500, 30));

    }

    private void layoutUI() {
        panMain.add(labGuide, BorderLayout.NORTH);
        panMain.add(panCheck, BorderLayout.CENTER);
        panMain.add(labHelp, BorderLayout.SOUTH);
    }

    /**
     * Display the informations about template
     * including the base info,the filter info ,the column info and the chart info.
     * when modify the template,set some different gui information
     */

    private void initData() {
        // In MODIFY mode the guide and help labels switch to their modify texts.
        TemplateWizard tempWizard = (TemplateWizard) wizard;
        if (tempWizard.getStatus() == TemplateWizard.MODIFY) {

            labGuide.setText(TemplateGUIConstants.CHECK_TOPIC_MODIFY);
            labHelp.setText(TemplateGUIConstants.CHECK_HELPER_MODIFY);
        }

        TemplateInfo infoview = new TemplateInfo(tempWizard.getConditions(), tempWizard.getDataSource(), null, true);
        JScrollPane jp = infoview.getPanel();
        // Old content is removed first, so each display shows a single summary built from the
        // current wizard data.
        panCheck.removeAll();
        panCheck.add(jp, BorderLayout.CENTER);
    }

    /**
     * save the template data in the front pages and
     * do nothing for the data in current page.
     */
    private void savaTemplateData() {
        // Pages are looked up by their page keys. The base info, MO filter and filter/sort pages
        // are expected to be present, while the item, subtotal and chart pages are treated as
        // optional and saved only when the wizard returns them.
        TemplateBaseInfo wizardbase = (TemplateBaseInfo) wizard.getWizardPage(TemplateGUIConstants.SELECT_BASICINFO);
        wizardbase.saveData();

        TemplateMOFilter wizardmo = (TemplateMOFilter) wizard.getWizardPage(TemplateGUIConstants.SELECT_INDEX);
        wizardmo.saveData();

        TemplateMIFilter wizardmi = (TemplateMIFilter) wizard.getWizardPage(TemplateGUIConstants.SELECT_ITEM);
        if (wizardmi != null) {
            wizardmi.saveData();
        }

        TemplateMISubtotal wizardmitotal =
                (TemplateMISubtotal) wizard.getWizardPage(TemplateGUIConstants.SELECT_ITEM_TOTAL);
        if (wizardmitotal != null) {
            wizardmitotal.saveData();
        }
        TemplateFilterSort wizardfilter = (TemplateFilterSort) wizard.getWizardPage(TemplateGUIConstants.FILTER_SORT);
        wizardfilter.saveData();

        TemplateChart wizardchart = (TemplateChart) wizard.getWizardPage(TemplateGUIConstants.CHART_DISPLAY);
        if (wizardchart != null) {
            wizardchart.saveData();
        }

    }

    /**
     * if the status is create,create a new template and
     * 		create a connection to the site
     * if the status is modify,compare the old template and new template,
     * if they are identical,not change the connection to the site,
     * if they aren't identical,destroy the old connection and create a new one. 
     * 
     */
    private void actionPerform() throws SwitchVetoException {
        TemplateWizard tempwizard = (TemplateWizard) wizard;
        // Element 0 is the old site and element 1 the new one; anything other than a two-element
        // array leaves site references untouched.
        Object[] siteintfs = tempwizard.getSiteIntfs(); // old site && new site
        if (tempwizard.getStatus() == TemplateWizard.CREATE) {
            // For a new template, the new site is referred only when element 1 is a SiteIntf;
            // otherwise the method returns without touching sites.
            tempwizard.createTemplate();

            if (siteintfs != null && siteintfs.length == 2) {
                if (siteintfs[1] == null || !(siteintfs[1] instanceof SiteIntf)) {
                    return;
                }
                SiteIntf siteintf = (SiteIntf) siteintfs[1];
                TemplateClientMgr.getInstance().referSite(siteintf);
            }
        }

        if (tempwizard.getStatus() == TemplateWizard.MODIFY) {
            tempwizard.modifyTemplate();

            // After modifying, the View_Template action is run with a null event, before any site
            // changes.
            SystemDefaultActionBuilder.getInstance().getAction("View_Template").actionPerformed(null);

            if (siteintfs == null || siteintfs.length != 2) {
                return;
            }

            SiteIntf oldsite = null;
            SiteIntf newsite = null;

            if (siteintfs[1] != null && siteintfs[1] instanceof SiteIntf) {
                newsite = (SiteIntf) siteintfs[1];
            }

            if (siteintfs[0] != null && siteintfs[0] instanceof SiteIntf) {
                oldsite = (SiteIntf) siteintfs[0];
            }

            // Cases: only a new site means refer it, only an old site means unrefer it, and
            // neither means nothing. When both exist they are compared below.
            if (oldsite == null) {
                if (newsite != null) {
                    TemplateClientMgr.getInstance().referSite(newsite);
                }
                return;
            }

            if (newsite == null) {
                if (oldsite != null) {
                    TemplateClientMgr.getInstance().unreferSite(oldsite);
                }
                return;
            }

            try {
                // Sites count as the same when names match ignoring case, users match exactly and
                // passwords match ignoring case; then references are left as they are. Example:
                // old name "Main" and new name "MAIN" with equal user and password keep the
                // current reference. Any exception during the comparison is swallowed, and the
                // code falls through to replacing the reference.
                if (oldsite.getName().equalsIgnoreCase(newsite.getName()) &&
                        oldsite.getUser().equals(newsite.getUser()) &&
                        oldsite.getPassword().equalsIgnoreCase(newsite.getPassword())) {
                    return;
                }
            } catch (Exception e) {

            }
            // For different sites, unreferSite runs on the old site before referSite runs on the
            // new one.
            TemplateClientMgr.getInstance().unreferSite(oldsite);
            TemplateClientMgr.getInstance().referSite(newsite);
        }
    }

    // call wizard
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
        return TemplateGUIConstants.CHECK_TOPIC;
    }

    /** Interface method */
    public JPanel getDisplayer() {
        // Settings for wizard button
        wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);
        wizard.setButtonEnabled(WizardConstants.BUT_BACK_ENABLE | WizardConstants.BUT_NEXT_ENABLE |
                WizardConstants.BUT_CANCEL_ENABL | WizardConstants.BUT_HELP_ENABLE);

        // Earlier pages save first, so the summary built by initData reflects the wizard after
        // every page has pushed its input.
        savaTemplateData();
        // initialize data
        initData();
        return getCheckPan();
    }

    /** Interface method */
    public WizardPage next() throws SwitchVetoException {

        TemplateWizard tempwizard = (TemplateWizard) wizard;
        // Only when a chart exists for this template ID are the group indices and measurement
        // items compared with the old ones. Each difference asks for confirmation, so both
        // changing means two prompts. The chart is deleted once, after every prompt is accepted.
        boolean isChartExist = TemplateClientUtils.checkChartExist(tempwizard.getTemplateID());
        if (isChartExist) {
            boolean chartToDelete = false;
            ArrayList conditions = tempwizard.getConditions();
            // Old and new lists are compared with List.equals, which is order-sensitive, so the
            // same indices in a different order still count as a change.
            List oldGroupIndices = TemplateClientUtils.getIndices(new TagSet(tempwizard.getOldGroupIndexs()));
            List oldMeasurementItems = TemplateClientUtils.getMeasurementItems(new TagSet(tempwizard.getOldMeasurementItems()));
            TagSet tagSet = new TagSet(conditions);
            List groupIndices = TemplateClientUtils.getIndices(tagSet);
            List measurementItems = TemplateClientUtils.getMeasurementItems(tagSet);
            if (!oldGroupIndices.equals(groupIndices)) {
                int result =
                        JOptionPane.showConfirmDialog(tempwizard.getDialog(),
                                TemplateTextConstant.CHART_CHECK_TEMPLATE_INDICES_MODIFICATION);
                if (result != JOptionPane.OK_OPTION) {
                    // A refused prompt returns a TemplateFinish with the cancel guide at once.
                    // Later prompts are not shown, no chart is deleted, and actionPerform never
                    // runs, so the template is neither created nor modified.
                    return new TemplateFinish(TemplateGUIConstants.FINISH_GUIDE_MODIFY_CANCEL);
                } else {
                    // Accepting marks the existing chart for deletion before the template is saved.
                    chartToDelete = true;
                }
            }
            if (!oldMeasurementItems.equals(measurementItems)) {
                int result =
                        JOptionPane.showConfirmDialog(tempwizard.getDialog(),
                                TemplateTextConstant.CHART_CHECK_TEMPLATE_MIS_MODIFICATION);
                if (result != JOptionPane.OK_OPTION) {
                    return new TemplateFinish(TemplateGUIConstants.FINISH_GUIDE_MODIFY_CANCEL);
                } else {
                    chartToDelete = true;
                }
            }
            if (chartToDelete) {
                // Runs before actionPerform, so the chart is removed before the template is
                // created or modified.
                TemplateClientUtils.deleteChart(tempwizard.getTemplateID());
            }
        }
        // Reached when no chart exists, when neither list changed, or when each prompt shown was
        // accepted.
        actionPerform();
        return new TemplateFinish();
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
        return TemplateGUIConstants.CHECK;
    }

    /** Interface method */
    public Object getPageDataModel() {
        return "";
    }

    /** Interface method */
    public boolean isPageUpdate(Object oldObject) {
        // This page has no data model to compare, so it never reports an update.
        return false;
    }
}
