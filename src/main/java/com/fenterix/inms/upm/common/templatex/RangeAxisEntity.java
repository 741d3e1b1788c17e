/*
 * Describes one range axis of a chart: its chart type, its side, whether its values are negated,
 * and the y columns drawn against it. Defaults are a LINE chart on the LEFT side, not reversed,
 * with an empty column list.
 */
package com.fenterix.inms.upm.common.templatex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RangeAxisEntity implements Serializable{
    /**
     * Chart type codes; a PIE or POINT entry anywhere switches ChartBuilder to a pie or XY chart.
     */
    public static final int LINE = 0;
    public static final int BAR = 1;
    public static final int PIE = 2;
    public static final int AREA = 3;
    public static final int POINT = 4;
    /**
     * Axis side codes; ChartBuilder lets entries with the same code share one axis.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private int chartType = LINE;
    private int axisPosition = LEFT;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isReversed() {
        return isReversed;
    }

    public void setReversed(boolean reversed) {
        isReversed = reversed;
    }

    /**
     * When true, ChartBuilder negates each y value before adding it.
     */
    private boolean isReversed = false;

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public int getAxisPosition() {
        return axisPosition;
    }

    public void setAxisPosition(int axisPosition) {
        this.axisPosition = axisPosition;
    }

    public List getYList() {
        return yList;
    }

    public void setYList(List yList) {
        this.yList = yList;
    }

    public RangeAxisEntity(){

    }

    public RangeAxisEntity(int chartType,int axisPosition,List yList){
        this.chartType = chartType;
        this.axisPosition = axisPosition;
        this.yList = yList;
    }

    /**
     * ChartBuilder reads each element as a NamePair column descriptor.
     */
    private List yList = new ArrayList();
}
