package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataFilter;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataSort;
import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.panel.common.SelectFilter;
import com.fenterix.inms.upm.client.template.panel.common.SelectSort;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Page of the template wizard after the measurement items: the filter of the report rows
 * (SelectFilter) and their sort order, number of rows shown and sum line (SelectSort), over the
 * measurement items chosen. saveData() hands them to the wizard as the template's tags
 * (FILTER_LOGICn / FILTER_INDEXn / FILTER_ALGn / FILTER_VALUEn, SORT_COLUMNn / SORT_ORDERn,
 * SORT_DISPLAY_ROWS, DISPLAY_TABLE_GROUP_SUM).
 */
public class TemplateFilterSort extends JPanel implements WizardPage
{
    /** The numbers of rows a report may show; "0" shows all. */
    public static TemplateDisplayPair[] top = {
            new TemplateDisplayPair("0", TextResource.getText("template_top_all")),
            new TemplateDisplayPair("10", "10"),
            new TemplateDisplayPair("20", "20"),
            new TemplateDisplayPair("50", "50"),
            new TemplateDisplayPair("100", "100")};

    private UTBaseWizard wizard;

    private SelectFilter filter;

    private SelectSort sort;

    public TemplateFilterSort()
    {
        // Two equal rows: the filter above the sort, 5 pixels apart.
        super(new GridLayout(2, 1, 0, 5));
    }

    public void setWizard(UTBaseWizard wizard)
    {
        this.wizard = wizard;
    }

    public WizardRoadmap getContents()
    {
        return null;
    }

    public String getPageTopic()
    {
        return TemplateGUIConstants.FILTER_SORT;
    }

    /**
     * Built on first display from the items chosen; a modified template's filter and sort are
     * loaded into it.
     */
    public JPanel getDisplayer()
    {
        wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);
        wizard.setButtonEnabled(WizardConstants.BUT_BACK_ENABLE | WizardConstants.BUT_NEXT_ENABLE
                | WizardConstants.BUT_CANCEL_ENABL);
        // The panels are built only once. Later visits reuse them and keep the user's edits, with
        // the items offered fixed at the first display.
        if (filter == null)
        {
            TemplateWizard tw = (TemplateWizard) wizard;
            List items = tw.getSelectItemNamePair();
            // A null item list offers no items rather than failing.
            Object[] data = items == null ? new Object[0] : items.toArray();
            filter = new SelectFilter(data);
            sort = new SelectSort(data, true);
            // The old filter and sort load only when the panels are built, so they never overwrite
            // edits made since.
            if (tw.getStatus() == TemplateWizard.MODIFY)
            {
                filter.loadData(tw.getOldFilterItems());
                sort.loadData(tw.getOldSortItems());
            }
            add(filter.getPanel());
            add(sort.getPanel());
        }
        return this;
    }

    /**
     * Hands the filter, sort, rows shown and sum line to the wizard as tags.
     */
    public void saveData()
    {
        // Before the first display nothing is saved, and the wizard keeps its earlier filter and
        // sort values.
        if (filter == null)
        {
            return;
        }
        TemplateWizard tw = (TemplateWizard) wizard;
        ArrayList filterTags = new ArrayList();
        List filters = filter.getFilterItems();
        // Tags are numbered from 0 in list order. For example, two filters give FILTER_LOGIC0 to
        // FILTER_VALUE1, eight tags. Unset fields are stored as "".
        for (int i = 0; i < filters.size(); i++)
        {
            TemplateDataFilter f = (TemplateDataFilter) filters.get(i);
            filterTags.add(new Tag("FILTER_LOGIC" + i, f.getLogic() == null ? "" : f.getLogic().name));
            filterTags.add(new Tag("FILTER_INDEX" + i, f.getItem() == null ? "" : f.getItem().name));
            filterTags.add(new Tag("FILTER_ALG" + i, f.getOperator() == null ? "" : f.getOperator().name));
            filterTags.add(new Tag("FILTER_VALUE" + i, f.getValue() == null ? "" : f.getValue()));
        }
        tw.setFilterParam(filterTags);

        ArrayList sortTags = new ArrayList();
        List sorts = sort.getSortItems();
        // Same numbering as the filters: two sorts give SORT_COLUMN0 to SORT_ORDER1.
        for (int i = 0; i < sorts.size(); i++)
        {
            TemplateDataSort s = (TemplateDataSort) sorts.get(i);
            sortTags.add(new Tag("SORT_COLUMN" + i, s.getItem() == null ? "" : s.getItem().name));
            sortTags.add(new Tag("SORT_ORDER" + i, s.getOrder() == null ? "" : s.getOrder().name));
        }
        tw.setSortParam(sortTags);

        ArrayList topTags = new ArrayList();
        topTags.add(new Tag("SORT_DISPLAY_ROWS", sort.getDisplayTop()));
        // The sum line is stored as the text "TRUE" or "FALSE".
        topTags.add(new Tag("DISPLAY_TABLE_GROUP_SUM", sort.isSubtotal() ? "TRUE" : "FALSE"));
        tw.setDisplayTopParam(topTags);
    }

    /**
     * Refused while the rows shown or the sort columns are not valid; the chart page follows when
     * the template has a chart, else the check page.
     */
    public WizardPage next() throws SwitchVetoException
    {
        // Runs only after getDisplayer has built the panels. The checks run before saveData, so a
        // refused page changes none of the wizard's tags.
        try
        {
            sort.checkDisplayTop();
        }
        catch (Exception e)
        {
            DialogTool.showInfoDialog(wizard.getDialog(), e.getMessage());
            // The veto carries the same message as the dialog; a null message becomes "null".
            throw new SwitchVetoException(String.valueOf(e.getMessage()));
        }
        if (!sort.SortItemsCorrect())
        {
            DialogTool.showInfoDialog(wizard.getDialog(), TextResource.getText("template_sort_error"));
            throw new SwitchVetoException(getPageTopic());
        }
        saveData();
        if (((TemplateWizard) wizard).isChartDisplay())
        {
            // A new page is made on each move forward.
            return new TemplateChart();
        }
        return new TemplateCheck();
    }

    /**
     * Going back keeps the panels and their edits; nothing is saved.
     */
    public void back() throws SwitchVetoException
    {
    }

    public boolean buttonClicked(int buttonIndex)
    {
        return true;
    }

    public String getHelpID()
    {
        return null;
    }

    public String getPageKey()
    {
        return TemplateGUIConstants.FILTER_SORT;
    }

    public Object getPageDataModel()
    {
        return null;
    }

    public boolean isPageUpdate(Object oldObject)
    {
        return false;
    }
}
