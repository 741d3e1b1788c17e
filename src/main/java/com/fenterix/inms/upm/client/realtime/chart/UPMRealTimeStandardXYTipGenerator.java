package com.fenterix.inms.upm.client.realtime.chart;

import java.text.DateFormat;
import java.text.NumberFormat;

import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYDataset;

/**
 * Tool tips of the real-time curves: time and value, the value being the collected one (not the
 * scaled one drawn) when the point is a UPMRealTimeScaledNumber.
 */
public class UPMRealTimeStandardXYTipGenerator extends StandardXYToolTipGenerator
{
    public UPMRealTimeStandardXYTipGenerator(String format, DateFormat xFormat, NumberFormat yFormat)
    {
        super(format, xFormat, yFormat);
    }

    protected Object[] createItemArray(XYDataset dataset, int series, int item)
    {
        // The parent fills {series name, time, value}; only the value text is swapped below.
        Object[] result = super.createItemArray(dataset, series, item);
        // Other datasets, and points that are plain Numbers, keep the value as drawn.
        if (dataset instanceof TimeSeriesCollection)
        {
            Number value = ((TimeSeriesCollection) dataset).getSeries(series).getValue(item);
            if (value instanceof UPMRealTimeScaledNumber)
            {
                // A point drawn at 25 with scale 0.1 shows 250 in its tool tip.
                result[2] = getYFormat().format(((UPMRealTimeScaledNumber) value).getUnscaledValue());
            }
        }
        return result;
    }
}
