package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardPage;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;

/**
 * The wizard that makes a data profile: choose the data sources, then the indices (several
 * sources: their common indices; one source: the group-by indices and its items), the items and
 * their names, check and create. The road maps list the steps of the two ways through it, after
 * the first.
 */
public class DataProfileWizard extends UTBaseWizard
{
    /**
     * The first step, the road shown by the first page. The wizard adds the steps of the way
     * taken when the next page comes (UTBaseWizard appends each new page's road).
     */
    public static List dataSourceMap = Arrays.asList(new String[] {
        TextResource.getText("dp_title_select_ds")});

    /** the steps that follow when one data source is grouped by some of its indices */
    public static List groupMap = Arrays.asList(new String[] {
        TextResource.getText("dp_title_select_index"), TextResource.getText("dp_title_mi_group_by"),
        TextResource.getText("dp_title_select_item"), TextResource.getText("dp_title_rename_item"),
        TextResource.getText("dp_panel_check")});

    /** the steps that follow when several data sources are combined */
    public static List indexSetupMap = Arrays.asList(new String[] {
        TextResource.getText("dp_title_index_setup"), TextResource.getText("dp_title_select_item"),
        TextResource.getText("dp_title_rename_item"), TextResource.getText("dp_panel_check")});

    public DataProfileWizard(JDialog owner, String title, boolean modal)
    {
        super(owner, title, modal);
    }

    protected WizardPage getFirstPage()
    {
        // Every run starts from data source selection.
        return new DataSourceSelectPanel();
    }

    protected Dimension get4MainPanePreferredSize4MainPane()
    {
        // The main pane is 640 x 480.
        return new Dimension(640, 480);
    }
}
