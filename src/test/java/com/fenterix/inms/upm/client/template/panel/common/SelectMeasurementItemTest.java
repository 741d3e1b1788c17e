package com.fenterix.inms.upm.client.template.panel.common;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.inms.upm.server.uiservice.ReportUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A template that sums its items up (the wizard's subtotal page) stores each item's function under
 * its name in this table; the report service reads that name as the item's total function, so a
 * report of such a template can be made (average 2, sum 1, maximum 5, minimum 6).
 */
public class SelectMeasurementItemTest
{
    @Test
    public void storedFunctionsAreTheTotalFunctionsTheReportReads()
    {
        List items = new ArrayList();
        ArrayList tags = new ArrayList();
        // There is one item per function offered, and item i is tagged with function i.
        for (int i = 0; i < SelectMeasurementItem.function.length; i++)
        {
            MeasurementItem item = new MeasurementItem();
            item.setNamePair(new NamePair("item" + i, "Item " + i));
            items.add(item);
            // The tags are matched by index: DISPLAY_TABLE_INDEX<i> names the item and
            // DISPLAY_TABLE_INDEX_FUNCTION<i> names its function.
            tags.add(new Tag("DISPLAY_TABLE_INDEX" + i, "item" + i));
            tags.add(new Tag("DISPLAY_TABLE_INDEX_FUNCTION" + i, SelectMeasurementItem.function[i].name));
        }
        ReportUtil.replaceAllMiFunction(new TagMgr(tags), items);
        byte[] read = new byte[items.size()];
        for (int i = 0; i < read.length; i++)
        {
            read[i] = ((MeasurementItem) items.get(i)).getTotalFunction();
        }
        // The page's function order maps to the total functions 2, 1, 5 and 6, that is average,
        // sum, maximum and minimum.
        assertEquals("[2, 1, 5, 6]", Arrays.toString(read));
    }
}
