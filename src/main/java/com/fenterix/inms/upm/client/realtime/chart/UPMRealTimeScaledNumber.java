package com.fenterix.inms.upm.client.realtime.chart;

/**
 * A point of a real-time curve: the value shown (the collected value times the curve's scale) that
 * still knows the collected value, so that the curve can be scaled again later.
 */
public class UPMRealTimeScaledNumber extends Number
{
    /**
     * The collected value, e.g. 250; with scale 0.1 the scaled value is 25.0.
     */
    private final double unscaledValue;

    private final double scaledValue;

    public UPMRealTimeScaledNumber(double unscaledValue, double scaledValue)
    {
        this.unscaledValue = unscaledValue;
        this.scaledValue = scaledValue;
    }

    public double getUnscaledValue()
    {
        return unscaledValue;
    }

    /**
     * All Number views give the scaled value, so the chart draws it; casts truncate, e.g. 2.9
     * gives 2.
     */
    public int intValue()
    {
        return (int) scaledValue;
    }

    public long longValue()
    {
        return (long) scaledValue;
    }

    public float floatValue()
    {
        return (float) scaledValue;
    }

    public double doubleValue()
    {
        return scaledValue;
    }

    public String toString()
    {
        return String.valueOf(scaledValue);
    }
}
