package com.fenterix.ems.fm.view;

import com.fenterix.ems.fm.Severity;
import com.fenterix.ems.fm.util.StringCompareUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * What the three view beans share: choosing the rows that meet a view's criteria, sorting them
 * and cutting out the requested page.
 * <p>
 * A criterion is keyed by the row field. Its value is a StringCompareUtil pattern (a comma list,
 * "*" wildcards), "!" before it negates it, and "&lt;between&gt; T1 and T2" is a range of
 * numbers (either bound may be empty). "ackStatus" tests the ackTime field. A severity pattern may
 * name severities ("Critical") as well as give their numbers. Criteria naming no field of the row
 * (groups, logic, extended criteria) do not restrict it.
 */
class ViewRows {

    /**
     * A null criteria set lets every row through. Otherwise every criterion that applies must
     * match, and the first one that fails rejects the row.
     */
    static boolean matches(Properties row, Properties criteria) {
        if (criteria == null) {
            return true;
        }
        for (Enumeration e = criteria.propertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            String pattern = criteria.getProperty(key);
            // The "ackStatus" criterion is tested against the row's ackTime value.
            String field = key.equals("ackStatus") ? "ackTime" : key;
            if (pattern == null || pattern.equals("") || pattern.equalsIgnoreCase("All")
                    || !row.containsKey(field)) {
                continue;
            }
            // Only the pattern is trimmed here; the row value goes to the matcher as it is.
            if (!matchValue(field, row.getProperty(field), pattern.trim())) {
                return false;
            }
        }
        return true;
    }

    static boolean matchValue(String field, String value, String pattern) {
        // Each leading "!" flips the result again, so "!!x" matches like "x".
        if (pattern.startsWith("!")) {
            return !matchValue(field, value, pattern.substring(1));
        }
        // Only the first "and" splits the bounds: "<between>10 and 20" gives 10 to 20, both
        // inclusive, so 15 matches. "<between>5" has no "and" and means 5 or more.
        if (pattern.startsWith("<between>")) {
            String range = pattern.substring("<between>".length());
            int and = range.indexOf("and");
            long v;
            // A row value that is not a whole number is never in range, so a negated range always
            // matches it.
            try {
                v = Long.parseLong(value.trim());
            } catch (Exception ex) {
                return false;
            }
            String from = (and < 0 ? range : range.substring(0, and)).trim();
            String to = (and < 0 ? "" : range.substring(and + 3)).trim();
            return (from.equals("") || v >= Long.parseLong(from)) && (to.equals("") || v <= Long.parseLong(to));
        }
        // The plain pattern is tried first, so a severity criterion of "3" still matches the
        // number itself.
        if (StringCompareUtil.checkString(value, pattern)) {
            return true;
        }
        // Only when the number fails to match is the severity's name tried, for example
        // "Critical". A value that is not a number fails.
        if (field.equals("severity")) {
            try {
                Severity s = Severity.getSeverity(Integer.parseInt(value.trim()));
                return s != null && StringCompareUtil.checkString(s.getName(), pattern);
            } catch (Exception ex) {
                return false;
            }
        }
        return false;
    }

    /**
     * The page of the rows (Properties) that meet the criteria, sorted by the criteria's sort key;
     * keys are the view's columns.
     */
    static ViewData getViewData(Vector allRows, ViewCriteria criteria, String defaultColumns) {
        // The filtered rows keep the order of allRows, and the sort below does not reorder equal
        // rows.
        Vector rows = new Vector();
        for (int i = 0; i < allRows.size(); i++) {
            Properties row = (Properties) allRows.elementAt(i);
            if (matches(row, criteria.getCriteriaProperties())) {
                rows.addElement(row);
            }
        }
        final String sortKey = criteria.getSortKey();
        final boolean asc = criteria.getIsAscending();
        if (sortKey != null) {
            // Two values are compared as numbers only when both parse as long; otherwise they are
            // compared as strings. A missing field sorts as "".
            Collections.sort(rows, new Comparator() {
                public int compare(Object o1, Object o2) {
                    String a = ((Properties) o1).getProperty(sortKey, "");
                    String b = ((Properties) o2).getProperty(sortKey, "");
                    int c;
                    try {
                        c = Long.compare(Long.parseLong(a), Long.parseLong(b));
                    } catch (NumberFormatException e) {
                        c = a.compareTo(b);
                    }
                    return asc ? c : -c;
                }
            });
        }
        int total = rows.size();
        // A view length of zero or less puts every matching row on one page.
        int length = criteria.getViewLength() > 0 ? criteria.getViewLength() : total;
        // fromIndex counts from 1, and anything below 1 is read as 1.
        int from = Math.max(1, criteria.getFromIndex());
        // The end index is inclusive: with 25 rows, from 21 and length 10 gives end 25. When from
        // is past total, end falls below from and the page is empty.
        int end = Math.min(total, from + length - 1);
        ViewData data = new ViewData();
        Vector page = new Vector();
        for (int i = from; i <= end; i++) {
            page.addElement(rows.elementAt(i - 1));
        }
        data.setData(page);
        data.setTotalLenght(total);
        // An empty result reports fromIndex 0 rather than 1.
        data.setFromIndex(total == 0 ? 0 : from);
        data.setEndIndex(end);
        data.setViewLength(length);
        data.setEnablePrevious(from > 1);
        data.setEnableNext(end < total);
        data.setCriteriaProperties(criteria.getCriteriaProperties());
        data.setSortKey(sortKey);
        data.setIsAscending(asc);
        String columns = criteria.getTableColumns() != null ? criteria.getTableColumns() : defaultColumns;
        Vector keys = new Vector();
        // Columns are separated by ";", and empty entries such as ";;" are dropped.
        StringTokenizer st = new StringTokenizer(columns, ";");
        while (st.hasMoreTokens()) {
            keys.addElement(st.nextToken());
        }
        data.setKeys(keys);
        return data;
    }
}
