package com.fenterix.inms.upm.client.template.util;

import com.fenterix.util.wizard.WizardRoadmap;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The steps of the template wizard, as its pages name them: the first page shows the basic steps
 * (base information, measurement objects); the object page adds the rest (measurement items,
 * the chart when the template has one, the check).
 */
public class TemplateWizardRoadmap
{
    /**
     * Each call makes a new, growable list, so no two roadmaps share the list of steps.
     */
    private static WizardRoadmap roadmap(String[] steps)
    {
        WizardRoadmap map = new WizardRoadmap();
        map.setContents(new ArrayList(Arrays.asList(steps)));
        return map;
    }

    public static WizardRoadmap getTemplateRoadmapBasic()
    {
        return roadmap(new String[] {TemplateGUIConstants.SELECTION, TemplateGUIConstants.SELECT_MO_TOPIC});
    }

    /**
     * The chart step sits between the items and the check.
     */
    public static WizardRoadmap getTemplateRoadmapWithChart()
    {
        return roadmap(new String[] {TemplateGUIConstants.SELECT_MI_TOPIC, TemplateGUIConstants.CHART_TOPIC,
                TemplateGUIConstants.CHECK_TOPIC});
    }

    public static WizardRoadmap getTemplateRoadmapWithoutChart()
    {
        return roadmap(new String[] {TemplateGUIConstants.SELECT_MI_TOPIC, TemplateGUIConstants.CHECK_TOPIC});
    }
}
