/*
 * Builds a ViewCriteria for the history alarm table from a Properties of paging, sorting and
 * column options and fetches one page through HistoryAlarmDBBean. The Properties path parses
 * fromIndex, viewLength and endIndex, fills defaults for sort key id, descending order and the
 * FMUtil history alarm columns, then queries. The ViewCriteria overloads query directly,
 * optionally with a ViewCounterUpdater. A fresh HistoryAlarmDBBean is made for each call.
 */
package com.fenterix.ems.fm.view;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.fe.ViewCounterUpdater;
import com.fenterix.ems.fm.inf.CommonViewBean;

import java.util.Properties;

public class HistoryAlarmBean implements CommonViewBean {
    // this field is for log file name
    public static String sLogFile = "logs/HistoryAlarmBean.txt";

    /**
     * get the data for a view
     */
    public ViewData getTheData(Properties prop) {
        HistoryAlarmDBBean dbbean = new HistoryAlarmDBBean();
        int fromIndex = 1;
        String val = null;

        // get from index value
        if ((val = prop.getProperty("fromIndex")) != null) {
            try {
                fromIndex = Integer.parseInt(val);
            } catch (Exception ex) {
            }
        }

        // default is 100 records for each view
        int viewLength = 100;

        if ((val = prop.getProperty("viewLength")) != null) {
            try {
                viewLength = Integer.parseInt(val);
            } catch (Exception ex) {
            }
        }

        // Inclusive end: fromIndex 1 and the default viewLength 100 give 100.
        int endIndex = fromIndex + viewLength - 1;

        if ((val = prop.getProperty("endIndex")) != null) {
            try {
                endIndex = Integer.parseInt(val);
                // A numeric endIndex overrides the derived one and resets viewLength, e.g.
                // fromIndex 21 and endIndex 40 give 20; if parsing fails, both values stay as they
                // were.
                viewLength = endIndex - fromIndex + 1;
            } catch (Exception ex) {
            }
        }

        ViewCriteria criteria = getViewCriteria(fromIndex, endIndex, viewLength, prop);

        if ((val = prop.getProperty("sortKey")) != null) {
            criteria.setSortKey(val);
        } else {
            criteria.setSortKey("id");
        }

        if ((val = prop.getProperty("isAscending")) != null) {
            if (val.equalsIgnoreCase("true")) {
                criteria.setIsAscending(true);
            } else {
                // default is false
                criteria.setIsAscending(false);
            }
        } else {
            criteria.setIsAscending(false);
        }

        if ((val = prop.getProperty("tableColumns")) != null) {
            criteria.setTableColumns(val);
        } else {
            // Columns fall back to the FMUtil history alarm default only when tableColumns is
            // absent; a present but empty value is kept as is.
            criteria.setTableColumns(getDefaultTableColumns());
        }

        ViewData viewData = null;
        viewData = dbbean.getViewData(criteria);

        return viewData;
    }

    @Override
    public ViewData getTheData(ViewCriteria criteria) {
        return getTheData(criteria, null);
    }

    @Override
    public ViewData getTheData(ViewCriteria criteria, ViewCounterUpdater counter) {
        HistoryAlarmDBBean dbbean = new HistoryAlarmDBBean();
        // Without a counter the one-argument query is used; otherwise the counter is handed to
        // HistoryAlarmDBBean along with the criteria.
        if (counter == null) {
            return dbbean.getViewData(criteria);
        } else {
            return dbbean.getViewData(criteria, counter);
        }
    }

    public String getDefaultTableColumns() {
        // return the default fields
        return FMUtil.getDefaultHisAlarmDisplayStr();
    }

    /**
     * Get View Criteria
     *
     * @param fIndex fromIndex
     * @param eIndex endIndex
     * @param vLen   view length
     * @param prop   condition properties
     */
    protected ViewCriteria getViewCriteria(int fIndex, int eIndex, int vLen, Properties prop) {
        ViewCriteria criteria = new ViewCriteria();
        criteria.setFromIndex(fIndex);
        criteria.setViewLength(vLen);
        criteria.setEndIndex(eIndex);
        // The caller's Properties object itself is stored, so later changes to it show up in the
        // criteria.
        criteria.setCriteriaProperties(prop);

        NmsLog.error(sLogFile, "Get view criteria, criteria properties :" + prop);
        return criteria;
    }
}
