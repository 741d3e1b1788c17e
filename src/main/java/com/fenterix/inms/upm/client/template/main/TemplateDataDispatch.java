/*
 * Keeps the report template, parameter list and type list that the template wizard works on, and
 * hands them out as groups of tags, one group per wizard page. Callers first store the data with
 * setData on the shared instance from getInstance. That state then decides between create and
 * modify mode and whether a first page exists. Each group getter names a fixed set of tag names
 * and asks TemplateTagUtil.getTagList to build tags from the stored parameters, adding tags from
 * the template or the first report type where needed.
 */
package com.fenterix.inms.upm.client.template.main;

import com.fenterix.inms.upm.client.template.panel.TemplateBaseInfo;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportParam;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;

import java.util.ArrayList;
import java.util.Vector;

public class TemplateDataDispatch
{
    private ArrayList params = null;

    private ArrayList types = null;

    private ReportTemplate template = null;

    /**
     * Created lazily by getInstance and shared by every caller, so data from one setData call
     * stays visible until the next one.
     */
    private static TemplateDataDispatch instance = null;

    public static TemplateDataDispatch getInstance()
    {
        if (instance == null)
        {
            instance = new TemplateDataDispatch();
        }
        return instance;
    }

    private TemplateDataDispatch()
    {
    }

    public int getWizardStatus()
    {
        // If either list is missing there is nothing loaded to modify, so the wizard starts in
        // create mode.
        if (this.params == null || this.types == null)
        {
            return TemplateWizard.CREATE;
        }
        else
        {
            return TemplateWizard.MODIFY;
        }
    }

    /**
     * Stores the references as given; passing null for params or types switches later calls back
     * to create mode and makes getFirstPage return null.
     */
    public void setData(ReportTemplate template, ArrayList params, ArrayList types)
    {
        this.template = template;
        this.params = params;
        this.types = types;
    }

    /**
     * Builds a new page on each call rather than reusing one.
     */
    public TemplateBaseInfo getFirstPage()
    {
        if (this.params != null && this.types != null)
        {
            return new TemplateBaseInfo();
        }
        else
        {
            return null;
        }
    }

    public ArrayList getBaseInfo()
    {
        ArrayList tagNameList = new ArrayList();
        tagNameList.add("DISPLAY_GRAPH");
        tagNameList.add("TEMPLATETYPE_REPORT_TIMEZONE");
        tagNameList.add("TEMPLATE_CREATE_TIME");
        tagNameList.add("TEMPLATE_MODIFY_TIME");
        tagNameList.add("SITE_NAME");
        tagNameList.add("SITE_PATH");
        tagNameList.add("SITE_URI");
        tagNameList.add("SITE_DESCRIPTION");
        tagNameList.add("SITE_DISP_NAME");
        // Parameter-backed tags come first, then the template tags, then the report type tags.
        ArrayList tagList = TemplateTagUtil.getTagList(tagNameList, this.params);
        // With no template set, the name and job group id tags are left out.
        if (this.template != null)
        {
            tagList.add(new Tag("TEMPLATE_NAME", this.template.getName()));
            tagList.add(new Tag("TEMPLATE_JOBGROUP_ID", String.valueOf(this.template.getJobGroup_id())));
        }
        // Only the first report type supplies values; for example, a type whose granularity is 15
        // adds Tag("TEMPLATETYPE_GRANULARITY", "15"). Any further types in the list are ignored.
        if (this.types != null && this.types.size() > 0)
        {
            ReportType type = (ReportType) this.types.get(0);
            String tagName = "TEMPLATETYPE_AUTO_GEN_FILE";
            String tagValue = String.valueOf(type.getAuto_gen_file());
            Tag tempTag = new Tag(tagName, tagValue);
            tagList.add(tempTag);
            tagName = "TEMPLATETYPE_FILE_TYPE";
            tagValue = String.valueOf(type.getFile_type());
            tempTag = new Tag(tagName, tagValue);
            tagList.add(tempTag);
            tagName = "TEMPLATETYPE_GRANULARITY";
            tagValue = String.valueOf(type.getGranularity());
            tempTag = new Tag(tagName, tagValue);
            tagList.add(tempTag);
            tagName = "TEMPLATETYPE_TYPE";
            tagValue = String.valueOf(type.getType());
            tempTag = new Tag(tagName, tagValue);
            tagList.add(tempTag);
            tagName = "TEMPLATETYPE_DISCRETE_TIME1";
            tagValue = String.valueOf(type.getDiscrete_time1());
            tempTag = new Tag(tagName, tagValue);
            tagList.add(tempTag);
            tagName = "TEMPLATETYPE_DISCRETE_TIME2";
            tagValue = String.valueOf(type.getDiscrete_time2());
            tempTag = new Tag(tagName, tagValue);
            tagList.add(tempTag);
        }
        return tagList;
    }

    public ArrayList getMeasurementObjects()
    {
        ArrayList tagNameList = new ArrayList();
        tagNameList.add("MO_TOPONAME");
        tagNameList.add("MO_ALL_NES");
        tagNameList.add("MO_MIN_NETYPE");
        tagNameList.add("MO_INPUT_MODE");
        tagNameList.add("TEMPLATE_MO_GROUP");
        tagNameList.add("JOB_MO_TREE_MODE");

        ArrayList list = TemplateTagUtil.getTagList(tagNameList, this.params);
        TagMgr tagmgr = new TagMgr(list);
        Vector vec = tagmgr.getTagValue("MO_MIN_NETYPE");

        // The values of MO_MIN_NETYPE are themselves tag names to look up.
        if (vec != null && vec.size() > 0)
        {
            // The name list is reused for the second lookup: if MO_MIN_NETYPE holds the values A
            // and B, tags named A and B are fetched from the parameters and appended after the
            // first lookup's tags.
            tagNameList.clear();
            for (int i = 0; i < vec.size(); i++)
            {
                tagNameList.add(vec.get(i).toString());
            }
            list.addAll(TemplateTagUtil.getTagList(tagNameList, this.params));
        }

        return list;
    }

    // True if any parameter name starts with DISPLAY_TABLE_INDEX_FUNCTION.
    public boolean isOldVersionGrouped()
    {
        // With no parameters loaded, neither old-version check can succeed.
        if (this.params == null)
            return false;
        for (int i = 0; i < this.params.size(); i++)
        {
            ReportParam ele = (ReportParam) this.params.get(i);
            if (ele.param_name.startsWith("DISPLAY_TABLE_INDEX_FUNCTION"))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns true only when a parameter whose name starts with DISPLAY_TABLE_GROUP_EACH has the
     * value TRUE in any letter case; a null value on such a parameter throws NullPointerException.
     */
    public boolean isOldVersionGroupEach()
    {
        if (this.params == null)
        {
            return false;
        }
        for (int i = 0; i < this.params.size(); i++)
        {
            ReportParam ele = (ReportParam) this.params.get(i);
            if (ele.param_name.startsWith("DISPLAY_TABLE_GROUP_EACH"))
            {
                String value = ele.param_value;
                if (value.equalsIgnoreCase("TRUE"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Also returns tags for DISPLAY_TABLE_GROUP_EACH, which getGroupIndexs includes as well.
     */
    public ArrayList getMeasurementItems()
    {
        ArrayList tagNameList = new ArrayList();
        tagNameList.add("DISPLAY_TABLE_INDEX");
        tagNameList.add("DISPLAY_TABLE_INDEX_FUNCTION");
        tagNameList.add("DISPLAY_TABLE_GROUP_EACH");
        tagNameList.add("DISPLAY_TABLE_OBJ");
        return TemplateTagUtil.getTagList(tagNameList, this.params);
    }

    public ArrayList getGroupIndexs()
    {
        ArrayList tagNameList = new ArrayList();
        tagNameList.add("DISPLAY_TABLE_GROUP_OBJ");
        tagNameList.add("DISPLAY_TABLE_GROUP_EACH");
        return TemplateTagUtil.getTagList(tagNameList, this.params);
    }

    public ArrayList getFilterItems()
    {
        ArrayList tagNameList = new ArrayList();
        tagNameList.add("FILTER_LOGIC");
        tagNameList.add("FILTER_INDEX");
        tagNameList.add("FILTER_ALG");
        tagNameList.add("FILTER_VALUE");
        return TemplateTagUtil.getTagList(tagNameList, this.params);
    }

    public ArrayList getSortItems()
    {
        ArrayList tagNameList = new ArrayList();
        tagNameList.add("SORT_COLUMN");
        tagNameList.add("SORT_ORDER");
        tagNameList.add("SORT_DISPLAY_ROWS");
        tagNameList.add("DISPLAY_TABLE_GROUP_SUM");
        return TemplateTagUtil.getTagList(tagNameList, this.params);
    }

    public ArrayList getChartParams()
    {
        ArrayList tagNameList = new ArrayList();
        tagNameList.add("DISPLAY_GRAPH_STYLE");
        tagNameList.add("DISPLAY_GRAPH_UNITARY");
        tagNameList.add("DISPLAY_GRAPH_GROUP");
        tagNameList.add("DISPLAY_GRAPH_X");
        tagNameList.add("DISPLAY_GRAPH_Y");
        return TemplateTagUtil.getTagList(tagNameList, this.params);
    }

    /**
     * Returns -1 when no template has been set; getTemplateID follows the same rule.
     */
    public int getTemplateDirID()
    {
        if (template != null)
        {
            return this.template.getDirectory_id();
        }
        return -1;
    }

    public int getTemplateID()
    {
        if (template != null)
        {
            return this.template.getId();
        }
        return -1;
    }
}
