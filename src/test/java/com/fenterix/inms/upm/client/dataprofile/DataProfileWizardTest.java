package com.fenterix.inms.upm.client.dataprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.util.wizard.WizardRoadmap;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The data profile wizard lists its steps on the left: it starts with the first page's road and
 * adds the road of each page that comes next (UTBaseWizard). Each way through it lists every
 * step once.
 */
public class DataProfileWizardTest
{
    @Test
    public void severalSourcesWayListsEachStepOnce()
    {
        WizardRoadmap road = new WizardRoadmap();
        road.setContents(new ArrayList(DataProfileWizard.dataSourceMap));

        road.appendContents(new IndexSetupPanel(new ArrayList()).getContents());

        assertEquals(Arrays.asList(new String[] {TextResource.getText("dp_title_select_ds"),
            TextResource.getText("dp_title_index_setup"), TextResource.getText("dp_title_select_item"),
            TextResource.getText("dp_title_rename_item"), TextResource.getText("dp_panel_check")}),
            road.getContents());
    }

    @Test
    public void groupWayAddsItsStepsOnceAtTheGroupByIndexPage()
    {
        WizardRoadmap road = new WizardRoadmap();
        road.setContents(new ArrayList(DataProfileWizard.dataSourceMap));
        WizardRoadmap group = new WizardRoadmap();
        group.setContents(DataProfileWizard.groupMap); // IndexGroupBySettingPanel's road
        road.appendContents(group);

        assertEquals(6, road.getContents().size());
        assertEquals(TextResource.getText("dp_panel_check"), road.getContents().get(5));
        // the items page after it adds nothing more
        assertNull(new MIGroupBySettingPanel(new JobGroup()).getContents());
    }
}
