/*
 * Turns paging, sorting and column settings from a Properties map into a ViewCriteria and fetches
 * alarm rows or alarm counts through a new AlarmDBBean on each call.
 */
package com.fenterix.ems.fm.view;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.fe.ViewCounterUpdater;
import com.fenterix.ems.fm.inf.CommonViewBean;

import java.util.Hashtable;
import java.util.Properties;

public class AlarmBean implements CommonViewBean {  
	
	public static String sLogFile = "logs/AlarmBean.txt";
	
	public ViewData getTheData(Properties prop) {
		AlarmDBBean dbbean = new AlarmDBBean();
		// Unparsable numbers are silently ignored and the defaults kept: fromIndex 1, viewLength
		// 100.
		int fromIndex = 1;
		String val;
		if ((val = prop.getProperty("fromIndex")) != null) {
			try {
				fromIndex = Integer.parseInt(val);
			} catch (Exception e) {
			}
		}
		int viewLength = 100;
		if ((val = prop.getProperty("viewLength")) != null) {
			try {
				viewLength = Integer.parseInt(val);

			} catch (Exception e) {
			}
		}
		int endIndex = fromIndex + viewLength - 1;
		// An explicit endIndex wins and viewLength is recomputed from it: fromIndex 11 and
		// endIndex 30 give viewLength 20; without endIndex, fromIndex 11 and viewLength 100 give
		// endIndex 110.
		if ((val = prop.getProperty("endIndex")) != null) {
			try {
				endIndex = Integer.parseInt(val);
				viewLength = endIndex - fromIndex + 1;
			} catch (Exception e) {
			}
		}
		ViewCriteria criteria = getViewCriteria(fromIndex, endIndex,
				viewLength, prop);
		if ((val = prop.getProperty("sortKey")) != null) {
			criteria.setSortKey(val);
		} else {
			criteria.setSortKey("id");
		}

		// Any isAscending value other than true, in any letter case, sorts descending, which is
		// also the default; the default sort key is id.
		if ((val = prop.getProperty("isAscending")) != null) {
			if (val.equalsIgnoreCase("true")) {
				criteria.setIsAscending(true);
			} else {
				criteria.setIsAscending(false);
			}
		} else {
			criteria.setIsAscending(false);
		}

		if ((val = prop.getProperty("tableColumns")) != null) {
			criteria.setTableColumns(val);
		} else {
			// Used when the caller sends no tableColumns.
			criteria.setTableColumns(getDefaultTableColumns());
		}

		ViewData viewData = null;
		viewData = dbbean.getViewData(criteria);

		return viewData;
	}

	public ViewData getTheData(ViewCriteria criteria) {
		return getTheData(criteria, null);
	}

	public ViewData getTheData(ViewCriteria criteria,
			ViewCounterUpdater updater) {
		AlarmDBBean dbbean = new AlarmDBBean();
		return dbbean.getViewData(criteria);
	}

	public String getDefaultTableColumns() {
		return FMUtil.getDefaultCurAlarmDisplayStr();
	}

	public ViewCriteria getViewCriteria(int fromIndex, int endIndex,
			int viewLength, Properties prop) {
		ViewCriteria criteria = new ViewCriteria();
		criteria.setFromIndex(fromIndex);
		criteria.setViewLength(viewLength);
		criteria.setEndIndex(endIndex);
		criteria.setCriteriaProperties(prop);
		NmsLog.error(sLogFile,"get view criteria, criteria properties :" + prop);
		return criteria;
	}

	public Hashtable getAlarmCountData(ViewCriteria cre) {
		AlarmDBBean dbbean = new AlarmDBBean();
		return dbbean.getAlarmCountData(cre);
	}

	public Hashtable getAlarmCountData(Properties prop) {
		ViewCriteria criteria = new ViewCriteria();
		// remove takes the user entry out of the caller's Properties, so it is not passed on as a
		// criterion; without a user the counts are taken for root.
		String user = (String) prop.remove("user");
		if (user != null) {
			criteria.setUserName(user);
		} else {
			criteria.setUserName("root");
		}
		criteria.setCriteriaProperties(prop);

		AlarmDBBean dbbean = new AlarmDBBean();
		return dbbean.getAlarmCountData(criteria);
	}

	public Hashtable getAlarmCountData(String user) {
		AlarmDBBean dbbean = new AlarmDBBean();
		return dbbean.getAlarmCountData(user);
	}
}
