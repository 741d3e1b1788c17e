package com.fenterix.inms.upm.client.template.datamodel;

import java.util.List;

/**
 * Chart settings of a template. The three lists are untyped, so their layout is fixed only by the
 * numbered comments on each field, and readers must cast entries to match.
 */
public class TemplateDataChart
{
//    1. Display Chart          -boolean
    boolean displayChart = false;
//    2. Chart Type ('dataBar/dataLine')
    String chartType = "";
//    3. Unify Whether combination based on Groups      -boolean
    boolean chartUnify = false;
//    4. Groups:
//    {  key     - the name of the Group Paramater
//       list        }
    List groupList = null;
//    5. X:
//    {  list[0] - the name of the X Paramater
//       list[1] - the function for X
//       key - the group of X     -integer    }
    List xList = null;
    
//    6. Y:
//    {  key    - the list of Parameters
//       list   -  [0 - hasSecondaryAxis    boolean
//                  1 - hasTrendLine        boolean]  }
    List yList = null;
    
    /**
     * Leaves displayChart and chartUnify false, chartType empty, and the group, X and Y lists
     * null.
     */
    public TemplateDataChart()
    {

    }
    
    /**
     * Keeps the caller's lists rather than copies, so later changes the caller makes to them show
     * here too.
     */
    public TemplateDataChart(boolean displayChart, String chartType, boolean chartUnify, List groupList, List xList, List yList)
    {
        this.displayChart = displayChart;
        this.chartType = chartType;
        this.chartUnify = chartUnify;
        this.groupList = groupList;
        this.xList = xList;
        this.yList = yList;
    }

    public boolean isDisplayChart()
    {
        return displayChart;
    }

    public void setDisplayChart(boolean displayChart)
    {
        this.displayChart = displayChart;
    }

    public String getChartType()
    {
        return chartType;
    }

    public void setChartType(String chartType)
    {
        this.chartType = chartType;
    }

    public boolean isChartUnify()
    {
        return chartUnify;
    }

    public void setChartUnify(boolean chartUnify)
    {
        this.chartUnify = chartUnify;
    }

    public List getGroupList()
    {
        return groupList;
    }

    public void setGroupList(List groupList)
    {
        this.groupList = groupList;
    }

    public List getxList()
    {
        return xList;
    }

    public void setxList(List xList)
    {
        this.xList = xList;
    }

    public List getyList()
    {
        return yList;
    }

    public void setyList(List yList)
    {
        this.yList = yList;
    }
}
