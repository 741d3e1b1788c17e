package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.util.wizard.WizardRoadmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wizard page after the group-by indices of a single data source were chosen: the profile's
 * indices are those group-by indices (the items are added up over the others). It stands in the
 * wizard under the key of the index page, so the later pages find the profile's indices in the
 * same place for one source as for several.
 */
public class MIGroupBySettingPanel extends IndexSetupPanel
{
    public MIGroupBySettingPanel(DataSource dataSource)
    {
        super(Collections.singletonList(dataSource));
    }

    /**
     * The indices chosen on the group-by page.
     */
    public List getIndices()
    {
        // Before the page is placed in a wizard there is no group-by page to read, so the profile
        // has no indices yet.
        if (wizard == null)
        {
            return new ArrayList();
        }
        // The group-by page is found by its key; a wizard without that page gives no indices, not
        // an error.
        IndexGroupBySettingPanel groupBy = (IndexGroupBySettingPanel) ((DataProfileWizard) wizard)
                .getWizardPage("IndexGroupBySettingPanel");
        return groupBy == null ? new ArrayList() : groupBy.getIndices();
    }

    public void setWizard(com.fenterix.util.wizard.UTBaseWizard wizard)
    {
        super.setWizard(wizard);
        // The table is filled only once a wizard is set, since getIndices reads the group-by page
        // through the wizard.
        if (wizard != null)
        {
            fillTable();
        }
    }

    /** Its step is in the road of IndexGroupBySettingPanel, the page before it. */
    public WizardRoadmap getContents()
    {
        return null;
    }
}
