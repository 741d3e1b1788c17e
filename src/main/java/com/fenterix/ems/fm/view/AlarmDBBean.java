/*
 * Builds alarm views and per-category severity counts from the current alarms. Both entry points
 * go through rows(), which reads every alarm and turns each into its Properties. When domain
 * control is on and a user is given, rows() keeps only the rows matching that user's domain
 * criteria. The view path hands the rows to ViewRows for criteria, sorting and paging; the count
 * path applies the criteria itself and tallies.
 */
package com.fenterix.ems.fm.view;

import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.relational.RelationalAlarm;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Reads the current alarms (table alarm) for the views and the alarm counts. With domain control
 * on, a user sees only the alarms of the domains FMUtil gives for him.
 */
public class AlarmDBBean {

    public AlarmDBBean() {
    }

    private static Vector rows(String user) {
        Vector alarms = RelationalAlarm.createNewInstance().getAllAlarms();
        Properties domain = null;
        // With control off or no user, domain stays null and ViewRows.matches keeps every row.
        if (FMUtil.doDomainControl && user != null) {
            domain = FMUtil.getDomainCriteria(user);
        }
        Vector rows = new Vector();
        for (int i = 0; alarms != null && i < alarms.size(); i++) {
            Properties row = ((Alarm) alarms.elementAt(i)).getProperties();
            if (ViewRows.matches(row, domain)) {
                rows.addElement(row);
            }
        }
        return rows;
    }

    public ViewData getViewData(ViewCriteria criteria) {
        return ViewRows.getViewData(rows(criteria.getUserName()), criteria,
                FMUtil.getDefaultCurAlarmDisplayStr());
    }

    /**
     * Counts of the alarms meeting the criteria: category -> (severity -> count, "5" -> all of
     * the category), and "total" -> (severity -> count, "5" -> all).
     */
    public Hashtable getAlarmCountData(ViewCriteria criteria) {
        Vector rows = rows(criteria.getUserName());
        Hashtable table = new Hashtable();
        // Indexed by severity 1 to 4, with index 5 as the running total; index 0 is never used.
        int[] sev = new int[6];
        for (int i = 0; i < rows.size(); i++) {
            Properties row = (Properties) rows.elementAt(i);
            if (!ViewRows.matches(row, criteria.getCriteriaProperties())) {
                continue;
            }
            int s;
            try {
                // A missing or non-numeric severity leaves the row uncounted.
                s = Integer.parseInt(row.getProperty("severity"));
            } catch (Exception e) {
                continue;
            }
            // Only severities 1 to 4 are counted, so "5" always equals their sum.
            if (s < 1 || s > 4) {
                continue;
            }
            String category = row.getProperty("category", "");
            Properties p = (Properties) table.get(category);
            if (p == null) {
                p = new Properties();
                table.put(category, p);
            }
            // Example: two "Equipment" alarms of severities 1 and 3 give Equipment -> {1:1, 3:1,
            // 5:2} and total -> {1:1, 2:0, 3:1, 4:0, 5:2}; a category entry has keys only for the
            // severities it holds.
            p.setProperty(s + "", (Integer.parseInt(p.getProperty(s + "", "0")) + 1) + "");
            p.setProperty("5", (Integer.parseInt(p.getProperty("5", "0")) + 1) + "");
            sev[s]++;
            sev[5]++;
        }
        Properties total = new Properties();
        // "total" always carries all five keys, zeros included, even when no alarm is counted.
        for (int j = 1; j < 6; j++) {
            total.setProperty(j + "", sev[j] + "");
        }
        table.put("total", total);
        return table;
    }

    public Hashtable getAlarmCountData(String user) {
        // A fresh ViewCriteria with only the user name set, passed to the criteria version.
        ViewCriteria criteria = new ViewCriteria();
        criteria.setUserName(user);
        return getAlarmCountData(criteria);
    }
}
