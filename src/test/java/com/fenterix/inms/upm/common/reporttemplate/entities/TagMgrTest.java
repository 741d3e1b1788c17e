package com.fenterix.inms.upm.common.reporttemplate.entities;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * How the report side reads a template's tags: lists stored numbered by the template wizard
 * (DISPLAY_TABLE_OBJ0, ...) are read by their name in number order, and the report type of "make
 * report" becomes its TEMPLATETYPE_* tags.
 */
public class TagMgrTest {
    @Test
    public void numberedTagsAreReadByTheirNameInNumberOrder() {
        List tags = new ArrayList();
        // INDEX10 comes before INDEX2 and INDEX0 here, and as text "INDEX10" sorts before
        // "INDEX2", so the a, c, k result shows the order is by number.
        tags.add(new Tag("DISPLAY_TABLE_INDEX10", "k"));
        // This tag shares the prefix DISPLAY_TABLE_INDEX but is not read as one of its items, only
        // under its own name.
        tags.add(new Tag("DISPLAY_TABLE_INDEX_FUNCTION0", "sum"));
        tags.add(new Tag("DISPLAY_TABLE_INDEX2", "c"));
        tags.add(new Tag("DISPLAY_TABLE_INDEX0", "a"));
        tags.add(new Tag("DISPLAY_TABLE_OBJ0", "ifInOctets"));
        TagMgr mgr = new TagMgr(tags);
        assertEquals(Arrays.asList("a", "c", "k"), mgr.getTagObjs("DISPLAY_TABLE_INDEX"));
        assertEquals(Arrays.asList("sum"), mgr.getTagObjs("DISPLAY_TABLE_INDEX_FUNCTION"));
        assertEquals(Arrays.asList("ifInOctets"), mgr.getTagObjs("DISPLAY_TABLE_OBJ"));
    }

    @Test
    public void reportTypeGivesItsTemplateTypeTagsAndNullNone() {
        ReportType type = new ReportType();
        type.type = 'D';
        type.granularity = 'H';
        type.Discrete_time1 = "08:00";
        // The null parameter adds no tag, and neither does the unset Discrete_time2, which is why
        // exactly three tags result.
        TagMgr mgr = new TagMgr(TagMgr.paramsToTagList(Arrays.asList(new Object[] {type, null})));
        assertEquals("D", mgr.getFirstTagValue("TEMPLATETYPE_TYPE"));
        assertEquals("H", mgr.getFirstTagValue("TEMPLATETYPE_GRANULARITY"));
        assertEquals("08:00", mgr.getFirstTagValue("TEMPLATETYPE_DISCRETE_TIME1"));
        assertEquals(null, mgr.getFirstTagValue("TEMPLATETYPE_DISCRETE_TIME2"));
        assertEquals(3, mgr.tags.size());
    }
}
