/*
 * Builds a point chart and a reversed bar chart from the same single row and parameter map, then
 * reads the plotted values back from the charts' datasets.
 */
package com.fenterix.inms.upm.common.templatex;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.jfree.data.xy.XYDataset;
import org.junit.Test;

/**
 * The chart of a report template (ReportService) over the report's rows: the template's domain
 * axis item along x, its range axis items along y.
 */
public class ChartBuilderTest {
    @Test
    public void pointChartPlotsTheDomainItemAlongXAndReversedBarsNegated() {
        Hashtable row = new Hashtable();
        row.put("IFINDEX", "3");
        row.put("ifInOctets", "1234");
        List rows = Collections.singletonList(row);
        Map params = new HashMap();
        params.put("ValueText", "Value");

        // getChart() is read only after builder() has run on the rows and parameters.
        ChartBuilder points = new ChartBuilder("", chart(RangeAxisEntity.POINT, false), rows, params);
        points.builder();
        XYDataset xy = points.getChart().getXYPlot().getDataset();
        // The row's texts are read as numbers: IFINDEX "3" gives x = 3 and ifInOctets "1234" gives
        // y = 1234 for series 0, item 0.
        assertEquals(3, xy.getXValue(0, 0), 0);
        assertEquals(1234, xy.getYValue(0, 0), 0);

        ChartBuilder bars = new ChartBuilder("", chart(RangeAxisEntity.BAR, true), rows, params);
        bars.builder();
        // With the axis reversed, the same 1234 is plotted as -1234 in the first row and column of
        // the category dataset.
        assertEquals(-1234, bars.getChart().getCategoryPlot().getDataset().getValue(0, 0).doubleValue(), 0);
    }

    /**
     * The domain is IFINDEX and the single left range axis shows ifInOctets with the given type
     * and reversal.
     */
    private static ChartEntity chart(int type, boolean reversed) {
        RangeAxisEntity axis = new RangeAxisEntity(type, RangeAxisEntity.LEFT,
            Collections.singletonList(new NamePair("ifInOctets", "Octets in")));
        axis.setReversed(reversed);
        ChartEntity chart = new ChartEntity();
        chart.setDomainAxis(new NamePair("IFINDEX", "Interface"));
        chart.getRangeAxisEntities().add(axis);
        return chart;
    }
}
