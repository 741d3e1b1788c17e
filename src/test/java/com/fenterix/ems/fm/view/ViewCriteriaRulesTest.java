package com.fenterix.ems.fm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

/**
 * The criteria of the alarm, history and event views: which rows a view shows, in which order,
 * and which page of them.
 */
public class ViewCriteriaRulesTest {

    private static Properties row(String severity, String source, String ackTime, String createTime) {
        Properties p = new Properties();
        p.setProperty("severity", severity);
        p.setProperty("source", source);
        p.setProperty("ackTime", ackTime);
        p.setProperty("createTime", createTime);
        return p;
    }

    @Test
    public void criteriaChooseTheRows() {
        Properties r = row("1", "olt-7", "-1", "1000");
        Properties c = new Properties();
        c.setProperty("severity", "Critical,Major");
        c.setProperty("source", "olt-*");
        assertTrue(ViewRows.matches(r, c));
        c.setProperty("ackStatus", "!-1");
        assertFalse(ViewRows.matches(r, c));
        c.setProperty("ackStatus", "-1");
        c.setProperty("createTime", "<between> 500 and 1500");
        assertTrue(ViewRows.matches(r, c));
        c.setProperty("createTime", "<between> 1001 and ");
        assertFalse(ViewRows.matches(r, c));
        c.remove("createTime");
        c.setProperty("logicalGroup", "3");
        assertTrue(ViewRows.matches(r, c));
        c.setProperty("severity", "3,4");
        assertFalse(ViewRows.matches(r, c));
    }

    @Test
    public void aViewIsASortedPage() {
        Vector rows = new Vector();
        for (int i = 1; i <= 5; i++) {
            rows.addElement(row(i % 2 == 0 ? "2" : "1", "ne" + i, "-1", (i * 100) + ""));
        }
        ViewCriteria c = new ViewCriteria();
        Properties crit = new Properties();
        crit.setProperty("severity", "1");
        c.setCriteriaProperties(crit);
        c.setSortKey("createTime");
        c.setIsAscending(false);
        c.setFromIndex(2);
        c.setViewLength(5);
        ViewData d = ViewRows.getViewData(rows, c, "severity;source");
        assertEquals(3, d.getTotalLength());
        assertEquals(2, d.getData().size());
        assertEquals("ne3", ((Properties) d.getData().elementAt(0)).getProperty("source"));
        assertEquals("ne1", ((Properties) d.getData().elementAt(1)).getProperty("source"));
        assertTrue(d.getEnablePrevious());
        assertFalse(d.getEnableNext());
        assertEquals(2, d.getKeys().size());
    }
}
