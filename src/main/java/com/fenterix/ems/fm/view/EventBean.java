/*
 * Builds a ViewCriteria for the event table from a Properties of paging, sorting and column
 * options, then fetches one page of rows through EventDBBean. The Properties path parses
 * fromIndex, viewLength and endIndex with defaults, fills in sort key, order and columns, and
 * passes the whole Properties along as criteria. The ViewCriteria overloads skip that parsing and
 * query directly. Each call builds its own EventDBBean, so nothing is kept between calls.
 */
package com.fenterix.ems.fm.view;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.fe.ViewCounterUpdater;
import com.fenterix.ems.fm.inf.CommonViewBean;

import java.util.Properties;

/**
 * This class is for event view
 */


public class EventBean implements CommonViewBean {
    // this field is for log file name
    public static String sLogFile = "logs/EventBean.txt";

    /**
     * get the data for a view
     */
    public ViewData getTheData(Properties prop) {
        //创建一个EventDBBean对象
        //EventDBBean封装了访问数据库的方法getViewData
        EventDBBean dbbean = new EventDBBean();

        // A missing or non-numeric fromIndex leaves the 1-based start at 1.
        int fromIndex = 1;
        String val = null;

        //从Properties对象中获取fromIndex的值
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

        // The derived end is inclusive: fromIndex 101 and viewLength 100 give 101 + 100 - 1 = 200.
        int endIndex = fromIndex + viewLength - 1;

        if ((val = prop.getProperty("endIndex")) != null) {
            try {
                endIndex = Integer.parseInt(val);
                // An explicit endIndex wins and viewLength is recomputed from it, e.g. fromIndex
                // 101 and endIndex 150 give 50; a non-numeric endIndex throws before either
                // assignment, so both keep their earlier values.
                viewLength = endIndex - fromIndex + 1;
            } catch (Exception ex) {
            }
        }

        // 构建ViewCriteria对象
        ViewCriteria criteria = getViewCriteria(fromIndex, endIndex, viewLength, prop);

        if ((val = prop.getProperty("sortKey")) != null) {
            criteria.setSortKey(val);
        } else {
            criteria.setSortKey("Id");
        }

        if ((val = prop.getProperty("isAscending")) != null) {
            // Only the text true, in any case, gives ascending order; any other value sorts
            // descending.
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
            criteria.setTableColumns(getDefaultTableColumns());
        }


        ViewData viewData = null;
        //从数据库中查询数据
        viewData = dbbean.getViewData(criteria);
        return viewData;

    }

    public ViewData getTheData(ViewCriteria criteria) {
        return getTheData(criteria, null);
    }

    public ViewData getTheData(ViewCriteria criteria, ViewCounterUpdater counter) {


        EventDBBean dbbean = new EventDBBean();
        // Uses the caller's criteria as given, with none of the defaults that the Properties path
        // fills in.
        return dbbean.getViewData(criteria);
    }

    public String getDefaultTableColumns() {
        // return the default fields
        return FMUtil.getDefaultEventDisplayStr();

    }

    /**
     * Get View Criteria
     */
    public ViewCriteria getViewCriteria(int fIndex, int eIndex, int vLen, Properties prop) {
        ViewCriteria criteria = new ViewCriteria();
        criteria.setFromIndex(fIndex);
        criteria.setViewLength(vLen);
        criteria.setEndIndex(eIndex);
        criteria.setCriteriaProperties(prop);
        NmsLog.error(sLogFile, "get view criteria, criteria properties :" + prop);
        return criteria;
    }

}
