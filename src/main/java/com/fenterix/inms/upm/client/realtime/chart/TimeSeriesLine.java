package com.fenterix.inms.upm.client.realtime.chart;

import com.fenterix.inms.upm.common.realtime.PMOidInstance;

import org.jfree.data.time.TimeSeries;

/**
 * The series of one curve of a real-time window: the values of one oid instance over time, with
 * the scale its points are drawn at (1 unless set) and the data type used to format them.
 */
public class TimeSeriesLine extends TimeSeries
{
    /** data type "number" of a measurement item */
    private static final byte DATATYPE_NUMBER = 3;

    private PMOidInstance oidInstance;

    /**
     * 1 draws points at their collected value.
     */
    private double scale = 1;

    /**
     * timePeriodClass is the JFreeChart time period type of this series' points.
     */
    public TimeSeriesLine(String name, Class timePeriodClass, PMOidInstance oidInstance)
    {
        super(name, timePeriodClass);
        this.oidInstance = oidInstance;
    }

    public PMOidInstance getOidInstance()
    {
        return oidInstance;
    }

    public double getScale()
    {
        return scale;
    }

    public void setScale(double scale)
    {
        // Points already in the series keep the value they were scaled with.
        this.scale = scale;
    }

    /**
     * Always the number type, whatever the oid instance is.
     */
    public byte getDataType()
    {
        return DATATYPE_NUMBER;
    }
}
