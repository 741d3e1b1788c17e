/*
 * Static helpers for the report service. They turn report tags into SQL time filters and busy-hour
 * filters, and build views and mapping rows for customized measurement items. They also page query
 * results for the active database type, convert times between a given zone and GMT, name and wrap
 * HTML report files, and drop the temporary tables and views a report leaves behind. No instance
 * state is kept. Shared state lives in the database reached through DBUtils and CommonDBUtils, in
 * the TagMgr objects passed in, and in RPSQL.databasetype, which selects the SQL dialect for
 * paging and dropping views.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.inms.upm.common.uiservice.ReportStyleFactory;
import com.fenterix.inms.upm.common.util.CommonUtil;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.uiservice.entity.UPMColumn;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.timezone.TimeZoneUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members, so callers use the class name and never need an instance.
 */
public class ReportUtil {

    /**
     * The string positoin index lower bound and up bound delimeter
     */
    static final String  INDEX_BETWEEN_DELIM = "$$";
    /**
     * The string position index inner delimeter
     */
    static final String  INDEX_INNER_DELIM = "=";

	/**
	 *  Replace the oldString in replacedString to newString.
	 *  @param replacedString the string to be replaced
	 *  @param oldString the string to be replaced
	 *  @param newString the string to replace oldString
	 *  @return Replaced string.
	 */
    public static String replaceString(String replacedString, String oldString, String newString) {
        // A null old or new string returns the input unchanged.
        if (oldString == null || newString == null) {
            return replacedString;
        }
        // lastIndexOf marks where the unsearched tail starts in the rebuilt string, and subStr
        // holds that tail, so inserted text is never searched again.
        int lastIndexOf = 0;
        int IndexOf = -1;
        String subStr = replacedString;

        // Trace for replaceString("a,b,c", ",", ";"): the first match gives "a;b,c" with
        // lastIndexOf 2, the second gives "a;b;c" with lastIndexOf 4, and then "c" has no comma,
        // so the loop ends; it also stops once the tail would start at or past the last character.
        while (((IndexOf = subStr.indexOf(oldString)) > -1) && (IndexOf != -1) &&
                (lastIndexOf < replacedString.length() - 1)) {
            subStr = replacedString.substring(lastIndexOf + IndexOf + oldString.length());
            replacedString = replacedString.substring(0, lastIndexOf + IndexOf) + newString + subStr;
            lastIndexOf = lastIndexOf + IndexOf + newString.length();
        }
        return replacedString;

    }

    /**
     *  Check if the data is larger than threshold. Always returns false.
     *
     *@param jobgroupid  The job group
     *@param params      The query parameters
     *@return            Return true if large.
     */
    public static boolean isMoreCountForOnCommandReport(long jobgroupid, ArrayList params) {
        // Neither argument is read.
        return false;
    }


    /**
     * Ensures one mapping row with column flag C exists for this customized item in the job group,
     * using the escaped item name as both item name and column name.
     */
    public static void addCMIToItemMapping(long jobGroupID, CustomizedMI cmi) throws Exception {
        String itemFlag = "C";
        String cmiName = cmi.getNamePair().name;
        String quotedName = escapeSqlLiteral(cmiName);
        // check if mapping record exits
        String sql = "select * from upm_itemcolumnmapping where jobgroupid = " + jobGroupID +
                " and itemname='" + quotedName + "' and columnflag='" + itemFlag + "'";
        // The existence check comes before the insert, so repeated calls for the same name add no
        // second row; a null or empty result counts as absent.
        Vector result = DBUtils.getInformation(sql);
        if (result == null || result.size() == 0) {
            // The id comes from the UPM_INDEXANDOID_SEQ sequence and is fetched only when a row is
            // actually inserted.
            int seq = CommonDBUtils.getNextVal("UPM_INDEXANDOID_SEQ");
            sql = "insert into upm_itemcolumnmapping(id, jobgroupid, itemname, " +
                    "columnflag, columname) values(" + seq + ", " + jobGroupID + ",'" + quotedName +
                    "','" + itemFlag + "','" + quotedName + "')";
            DBUtils.execute(sql);
        }
    }

    // double single quotes so the value is safe inside a SQL string literal
    private static String escapeSqlLiteral(String value) {
        // For example it's becomes it''s; a null value passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Creates or replaces the view tableName_cmiView, which keeps every column of tableName and
     * adds one column per map entry; the value is the SQL expression and the key is its alias.
     * Returns the view name.
     */
    public static String constructViewForCMI(HashMap cmiMap, String tableName) throws Exception {
        String viewSuffix = "_cmiView";
        String sql = "create or replace view " + tableName + viewSuffix;
        sql += " as select " + tableName + ".* ";
        Iterator it = cmiMap.keySet().iterator();
        while (it.hasNext()) {
            String cmiName = (String) it.next();
            String mappedFormula = (String) cmiMap.get(cmiName);
            // Embedded double quotes in the alias are doubled to keep it one quoted identifier,
            // while the formula goes in as is. With the entry x -> a+b on table T, the SQL reads
            // create or replace view T_cmiView as select T.* , a+b "x" from T; column order
            // follows HashMap iteration.
            sql += (", " + mappedFormula + " \"" + cmiName.replace("\"", "\"\"") + "\"");
        }
        sql += (" from " + tableName);
        // The suffix is added only after the SQL is built, because the from clause must still name
        // the base table.
        tableName += viewSuffix;
        DBUtils.execute(sql);
        return tableName;
    }

    /**
     * Returns a new list of the entries that are not CustomizedMI, in input order; each kept entry
     * must be a MeasurementItem or the cast throws ClassCastException.
     */
    public static List filterCMI(List mesItems) {
        ArrayList result = new ArrayList();
        Iterator it = mesItems.iterator();
        Object obj;
        while (it.hasNext()) {
            obj = it.next();
            if (!(obj instanceof CustomizedMI)) {
                result.add((MeasurementItem) obj);
            }
        }
        return result;
    }


    public static CustomizedMI replaceDivision(CustomizedMI cmi) {
        // Works on the object returned by clone() and sets the rewritten formula only there.
        CustomizedMI newCMI = (CustomizedMI) cmi.clone();
        // \x23*[a-zA-Z[0-9][_]]+\x23*\x2f\x23*[a-zA-Z[0-9][_]]+\x23*
        String pattern = "\\x23*[a-zA-Z[0-9][_]]+\\x23*\\x2f\\x23*[a-zA-Z[0-9][_]]+\\x23*";
        Pattern p = Pattern.compile(pattern);
        String formula = newCMI.getFormula();
        String result = new String(formula);
        Matcher m = p.matcher(formula);
        // Match positions come from the unchanged formula while edits go into result, so a rewrite
        // never shifts the position of a later match.
        while (m.find()) {
            String subFormula = formula.substring(m.start(), m.end());
            if (subFormula.indexOf("/") != -1) {
                int pos = subFormula.indexOf("/");
                String subStr = subFormula.substring(pos + 1, subFormula.length());
                // The divisor text after the slash, for example #b# in #a#/#b#, is passed to
                // RPSQL.decode with "0", "null" and itself, and the division is rewritten as the
                // dividend over that expression.
                String targetStr = RPSQL.decode(subStr, "0", "null", subStr);
                result = CommonUtil.replaceStr(result, subFormula, subFormula.substring(0, pos) +
                        "/" + targetStr);
            }
        }
        newCMI.setFormula(result);
        return newCMI;
    }


    // get MI instance from list according to MI name
    private static MeasurementItem getMIbyName(String name, List mesItems) {
        // Returns the first item whose name equals name exactly, or null when the list is null or
        // holds no match.
        MeasurementItem result = null;
        if (mesItems != null) {
            Iterator it = mesItems.iterator();
            MeasurementItem mi;
            while (it.hasNext()) {
                mi = (MeasurementItem) it.next();
                if (mi.getNamePair().name.equals(name)) {
                    result = mi;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * replace the functions of all MIs to specified functions
     * @param tags TagMgr
     * @param mesItems List  the list of all MIs
     */
    public static void replaceAllMiFunction(TagMgr tags, List mesItems) {
        // The two tag lists are read in parallel: the function at index pos applies to the item
        // named at the same index.
        Vector funs = tags.getTagObjs("DISPLAY_TABLE_INDEX_FUNCTION");
        Vector items = tags.getTagObjs("DISPLAY_TABLE_INDEX");
        // If either list is empty, every item keeps its total function.
        if (funs.isEmpty() || items.isEmpty()) {
            return;
        }
        Iterator it = items.iterator();
        int pos = 0;
        while (it.hasNext()) {
            String miName = (String) it.next();
            MeasurementItem mi = getMIbyName(miName, mesItems);
            if (mi != null) {
                // Each function value is a decimal string parsed to a byte. Names with no matching
                // item still advance pos, so the pairing stays aligned.
                mi.setTotalFunction(Byte.parseByte((String) funs.get(pos)));
            }
            pos++;
        }
    }

	/**
	 *  Get time filter from Tags.
	 *
	 *  @param aTagMgr The TagMgr to hold the time filter
	 */
    public static String getTimeFilter(TagMgr aTagMgr) {
        // Builds ( (COLLECTTIME >= s0 AND COLLECTTIME<= e0) OR (...) ) with both bounds inclusive,
        // one group per numbered time pair; two pairs give two groups joined by OR inside the
        // outer parentheses.
        StringBuffer strTimeFilter = new StringBuffer(" (");
        // With no numbered pair the list is empty and the filter is just " ( ) ", plus any busy
        // clause.
        ArrayList _aReportTimes = getDiscreateTimes(aTagMgr);
        for (int i = 0; i < _aReportTimes.size(); i++) {
            Calendar[] times = (Calendar[]) _aReportTimes.get(i);
            if (i > 0) {
                strTimeFilter.append(" OR ");
            }
            RPSQL rpsql = new RPSQL();
            strTimeFilter.append(" (COLLECTTIME >=" + rpsql.to_date(times[0]) + " AND COLLECTTIME<=" + rpsql.to_date(times[1]) + ")");
        }
        strTimeFilter.append(") ");
        // Busy reports, those with granularity B, add an AND clause that limits the period column
        // to the listed busy types.
        if (isBusyReport(aTagMgr)) {
            strTimeFilter.append(" and ( " + getBusyTypeFilter(aTagMgr) + " ) ");
        }
        return strTimeFilter.toString();
    }

    /**
     * Rewrites each TIME_STARTTIME and TIME_ENDTIME tag value from timeZone to GMT using
     * timePattern and merges the results back into the TagMgr passed in, which is also the return
     * value. Outside GMT-based mode, or when either tag list is null, the tags are left as they
     * are.
     */
    public static TagMgr convertTimeTag2GMT(TagMgr tagMgr, String timePattern, String timeZone) {
        TagMgr result = tagMgr;
        if (!CommonUtil.isGMTBasedMode())
            return result;
        List startTimes = tagMgr.getTags("TIME_STARTTIME");
        List endTimes = tagMgr.getTags("TIME_ENDTIME");
        List allTimes = new ArrayList();
        if (startTimes == null || endTimes == null)
            return result;
        allTimes.addAll(startTimes);
        allTimes.addAll(endTimes);
        Iterator it = allTimes.iterator();
        while (it.hasNext()) {
            Tag tag = (Tag) it.next();
            String tagName = tag.strTagName;
            String tagValue = tag.strTagValue;
            tagValue = ReportUtil.convertLocalTimeToGMT(tagValue, timePattern, timeZone);
            // The merged tag keeps the original tag name, and only its value changes.
            result.mergeTags(new Tag(tagName, tagValue));
        }
        return result;
    }

    public static boolean isBusyReport(TagMgr tagMgr) {
        // Only the exact value B of the first TIME_GRANURITY tag marks a busy report. Case
        // matters, and a missing tag gives false.
        String granularity = tagMgr.getFirstTagValue("TIME_GRANURITY");
        if (granularity == null) {
            return false;
        }
        if (granularity.equals("B")) {
            return true;
        }
        return false;
    }

    public static String getBusyTypeFilter(TagMgr tagMgr) {
        // The first TIME_BUSY_TYPE value is a semicolon list. Each entry is trimmed, escaped and
        // quoted, so " peak; low " gives period in ( 'peak','low' ).
        String typeString = tagMgr.getFirstTagValue("TIME_BUSY_TYPE");
        String[] types = typeString.split(";");
        StringBuffer values = new StringBuffer();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                values.append(",");
            }
            values.append("'").append(escapeSqlLiteral(types[i].trim())).append("'");
        }
        return "period in ( " + values.toString() + " )";
    }

	/**
	 *  Get all the numbered start/end time pairs from the tags.
	 *
	 *  @param aTagMgr The TagMgr to hold the time filter
	 *  @return  The ArrayList contains all discreate times
	 */
    private static ArrayList getDiscreateTimes(TagMgr aTagMgr) {
        // Reads the pairs TIME_STARTTIME0/TIME_ENDTIME0, TIME_STARTTIME1/TIME_ENDTIME1 and so on,
        // and stops at the first missing start index; if indexes 0 and 2 exist without 1, only
        // pair 0 is returned.
        ArrayList result = new ArrayList();
        try {
            // Values must follow yyyy/MM/dd HH:mm and are parsed in the JVM default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            String startTime = null;
            String endTime = null;
            Date dtStartTime = null;
            Date dtEndTime = null;
            int number = 0;
            while (true) {
                startTime = aTagMgr.getFirstTagValue("TIME_STARTTIME" + number);
                if (startTime == null) {
                    break;
                }
                endTime = aTagMgr.getFirstTagValue("TIME_ENDTIME" + number);
                dtStartTime = dateFormat.parse(startTime);
                dtEndTime = dateFormat.parse(endTime);
                Calendar calStartTime = Calendar.getInstance();
                calStartTime.setTime(dtStartTime);
                Calendar calEndTime = Calendar.getInstance();
                calEndTime.setTime(dtEndTime);
                Calendar[] times = new Calendar[2];
                times[0] = calStartTime;
                times[1] = calEndTime;
                result.add(times);
                number++;
            }
        } catch (Exception ex) {
            // Any failure, such as a parse error or a missing end time, is logged and ends the
            // reading; pairs read before it are still returned.
            CommonLogUtil.error("ReportService", "ReportUtil", "getDiscreateTimes", ex);
        }
        return result;
    } /*end private ArrayList getDiscreateTimes(TagMgr aTagMgr)*/

    /**
     * convert String columns to UPMColumm
     * @param dsID long
     * @param names Vector the string columns
     * @return Vector
     */
    public static Vector convertColumns(long dsID, Vector names) {
        // Maps each column name to a UPMColumn in input order. The last constructor argument is 3
        // for COLLECTTIME, 2 for TIMESPAN, 1 for NENAME and index columns, and 4 for measurement
        // items.
        Vector ret = new Vector();
	    UPMColumn column = null;

        // The job group's index items are loaded once. Their names identify index columns, and
        // their toString text becomes the display name.
        List indexItems = MeasurementInfoKit.getInstance().getIndexItemsByJobgroup(dsID);
        ArrayList indexNames = new ArrayList();
        Hashtable indexDisplayNameMapping = new Hashtable();
        for (int i = 0; i < indexItems.size(); i++) {
            NamePair namePair = ((NamePair) indexItems.get(i));
            indexNames.add(namePair.name);
            indexDisplayNameMapping.put(namePair.name, namePair.toString());
        }
        for (int i = 0; i < names.size(); i++) {
            String columnName = (String) names.elementAt(i);
	        column = null;

            if (columnName.equals("COLLECTTIME")) {
                column = new UPMColumn(dsID, (String) names.elementAt(i), 3);
            } else if (columnName.equals("TIMESPAN")) {
                column = new UPMColumn(dsID, (String) names.elementAt(i), 2);
            } else if (columnName.equals("NENAME")) {
                column = new UPMColumn(dsID, (String) names.elementAt(i), 1);
            } else if (indexNames.contains(columnName)) {
                column = new UPMColumn(dsID, (String) names.elementAt(i),
                                              (String)indexDisplayNameMapping.get(columnName),
                                              1);
            } else {
                // Any other name is looked up as a measurement item of the job group and labelled
                // with its NamePair text.
                MeasurementItem measureItem = MeasurementInfoKit.getInstance().getMeasurementItemByName(dsID,(String)names.elementAt(i));
                if (measureItem != null)
                    column = new UPMColumn(dsID, (String)names.elementAt(i), measureItem.getNamePair().toString(), 4);
                // Names that match nothing are logged and skipped, so the result can be shorter
                // than names.
                if (column == null) {
                    CommonLogUtil.error("ReportService", "ReportUtil", "convertColumns",
                    				   "MeasurementInfo is Null. Item = " + (String) names.elementAt(i) + " Program discard this Item and continue");
                    continue;
                }
            }
            ret.addElement(column);


        }
        return ret;
    }


    /**
     *  Get the time span in the SQL Query.
     *
     *@param  timeCol      the time column to truncate
     *@param  granularity  the report granularity code
     *@return              the truncate expression, or null for an unknown granularity
     */
    public static String getTimeSpan(String timeCol, String granularity) {
        // Each code is compared without regard to case. J, H and B pass DD to RPSQL.truncate, D
        // passes MM, M passes YYYY, and any other code leaves null.
        String timeSpan = null;
        RPSQL rpsql = new RPSQL();
        if (granularity.equalsIgnoreCase("J")) {
            timeSpan = rpsql.truncate(timeCol, "DD");
        }
        if (granularity.equalsIgnoreCase("H")) {
            timeSpan = rpsql.truncate(timeCol, "DD");
        }
        if (granularity.equalsIgnoreCase("D")) {
            // time span of Daily
            timeSpan = rpsql.truncate(timeCol, "MM");
        }
        if (granularity.equalsIgnoreCase("M")) {
            // time span of Monthly
            timeSpan = rpsql.truncate(timeCol, "YYYY");
        }
        if (granularity.equalsIgnoreCase("B")) {
            // time span of Busy
            timeSpan = rpsql.truncate(timeCol, "DD");
        }

        return timeSpan;

    }

    public static String convertLocalTimeToGMT(String dateTimeString,
            String dateTimePattern, String timeZone) {
        String result = dateTimeString;
        // Outside GMT-based mode the input is returned unchanged.
        if (CommonUtil.isGMTBasedMode() == false) {
            return result;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateTimePattern);
            // One formatter parses in timeZone and then formats in GMT, so only the zone changes
            // between the two steps. With pattern HH:mm and zone GMT+08:00, the input 10:30
            // becomes 02:30.
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
            Date date = format.parse(dateTimeString);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            result = format.format(date);
        } catch (ParseException ex) {
            // A string that does not match the pattern is logged and returned as given.
            CommonLogUtil.error("ReportService", "ReportUtil", "convertLocalTimeToGMT", ex);
        }
        return result;
    }

    public static String convertGMTToLocalTime(String dateTimeString,
            String dateTimePattern, String timeZone) {
        String result = dateTimeString;
        if (CommonUtil.isGMTBasedMode() == false) {
            return result;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateTimePattern);
            // The formatter keeps the JVM default zone for both parsing and formatting. The shift
            // to local time comes from TimeZoneUtils.getLocalTimeByGMT, which receives the parsed
            // millisecond value.
            Calendar cal = TimeZoneUtils.getLocalTimeByGMT(timeZone,
                    format.parse(dateTimeString).getTime());
            result = format.format(cal.getTime());
        } catch (ParseException ex) {
            CommonLogUtil.error("ReportService", "ReportUtil", "convertGMTToLocalTime", ex);
        }
        return result;
    }

    public static int getMinutesDiffWithGMT(String timeZone) {
        // Gives the raw offset in minutes, without daylight saving. GMT+05:30 gives 330, and an
        // unknown zone ID falls back to GMT and gives 0.
        return TimeZone.getTimeZone(timeZone).getRawOffset()/1000/60;
    }
    
    private static String plugTempTable(String originalViewSQL, String tmpTable) {
    	// Adds an identity column id and an into clause before the first " FROM " (uppercase, with
    	// a space on each side), so the select fills tmpTable with numbered rows. A query without
    	// that exact text comes back unchanged.
    	return originalViewSQL.replaceFirst(" FROM ", ", id=identity(12) into " + tmpTable + " FROM ");
    }

    /**
     *  Build the SQL that returns one page of the given query for the current database type.
     *  @param originalViewSQL The SQL query to page
     *  @param currentPageNo The 1-based page number
     *  @param pageCount The number of rows per page
     *  @param tmpTable The temporary table used for paging where needed
     *  @return The paging SQL
     */
    public static String getReportPagingSQL(String originalViewSQL, int currentPageNo, int pageCount, String tmpTable) {
    	StringBuffer result = new StringBuffer();
    	// Rows are numbered from 1. Page 3 with 20 rows per page covers rows 41 through 60.
    	int startRow =  (currentPageNo - 1) * pageCount + 1;
    	int endRow = currentPageNo * pageCount;
    	
    	// Type 1 wraps the query so ROWNUM is assigned before filtering: the inner level keeps
    	// rows up to endRow, and the outer level keeps those from startRow.
    	if (RPSQL.databasetype == 1) {
        	result.append("SELECT B.* from ");
    		result.append("(SELECT A.*, ROWNUM ROW_NUM ");
    		result.append("FROM (SELECT * FROM ("+ originalViewSQL + ")) A ");
    		result.append("where rownum <= "+  endRow + ") B ");
    		result.append("WHERE ROW_NUM >= "+ startRow );
    	} else if (RPSQL.databasetype == 4){
    		// Type 4 uses limit and offset. The offset is startRow - 1 because it counts the rows
    		// skipped: 40 for page 3 of 20.
    		result.append(originalViewSQL + " limit " + pageCount);
    		result.append(" offset " + (startRow - 1));
    	} else if (RPSQL.databasetype == 3) {
        // Type 3 first copies the whole result into tmpTable with an identity column, then pages
        // it by id, so this branch runs SQL itself before returning.
        String sql = plugTempTable(originalViewSQL, tmpTable);
        try {
          DBUtils.execute(sql);
          result.append("select * from " + tmpTable + " where id between " + startRow + " and " + endRow);
        } catch (Exception ex) {
          CommonLogUtil.error("ReportService", "ReportUtil", "getReportPagingSQL", ex);
          // If building the temp table fails, the unpaged query is returned and the caller gets
          // every row.
          result.append(originalViewSQL);
        } 
    	} else {
    		// Any other database type gets the query unpaged.
    		result.append(originalViewSQL);
    	}
    	CommonLogUtil.debug("ReportService", "ReportUtil", "getReportPagingSQL", "sql:" + result.toString());
    	return result.toString();
    }

    public static void dropView(String viewName){
      if (viewName == null) return;
      String sql = null;
      // Type 3 wraps the drop in an existence check on sysobjects entries of type V, so a missing
      // view raises no error. Other types issue a plain drop view and fall back on the catch
      // below.
      switch (RPSQL.databasetype) {
        case 3: {
          sql = "If Exists (SELECT name  FROM sysobjects " +
                 " WHERE name = '" + viewName + "' " +
                 "AND type = 'V') " +
                 "DROP VIEW " + viewName;
          break;
        }
        default: {
          sql = "drop view " + viewName;
          break;
        }
      }
      // Failures are logged rather than thrown, so a caller's cleanup keeps going.
      try {
        CommonLogUtil.error("ReportService", "ReportUtil", "dropView", "sql:" + sql);
        DBUtils.execute(sql);
      } catch (Exception ex) {
        CommonLogUtil.error("ReportService", "ReportUtil", "dropView", ex);
      }
    }

    public static void dropTable(String tblName){
      if (tblName == null) return;
      String sql = null;
      // A null name does nothing, and errors such as a missing table are logged and swallowed.
      sql = "drop table " + tblName;
      CommonLogUtil.info("ReportService", "ReportUtil", "dropTable", "sql:" + sql);
      try {
        DBUtils.execute(sql);
      } catch (Exception ex) {
        CommonLogUtil.error("ReportService", "ReportUtil", "dropTable", ex);
      }
    }

    public static String getURLName(String reportDir,String fileName,String fileType) {
        // Joins directory, name and extension with / and a dot: reports, PM_x and html give
        // reports/PM_x.html.
        return reportDir + "/" + fileName + "." + fileType;
    } /*end public String getURLName()*/

    /**
     *  Build a report file name that does not exist yet in reportDir.
     */

    public static String getReportFileName(long jobGroupId,String reportDir,String fileType) {
        // The base name is PM_, then the current time as yyyyMMdd.HHmmZ in the default zone, then
        // _ and the job group id.
        Calendar curCal = Calendar.getInstance();
        String data_Type = "PM";
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyyMMdd.HHmmZ");
        String generateDateTime = dtFormat.format(curCal.getTime());
        String fileName = data_Type + "_" + generateDateTime + "_" + jobGroupId;
        int count = 1;
        // On a collision it tries the suffixes _-_1, _-_2 and so on until no file with that name
        // and extension exists. The returned name carries neither the directory nor the extension.
        while (true) {
            File reportFile = new File(getURLName(reportDir,fileName, fileType));
            if (!reportFile.exists()) {
                break;
            } else {
                fileName = data_Type + "_" + generateDateTime + "_" + jobGroupId + "_-_" + count;
                ++count;
            }
        }
        return fileName;
    }

    /**
     *	Get Table and HTML end tag.
     */
    public static String getReportEnd() {
        // Emits the closing tags for the TABLE and HTML elements that getReportHead opens.
        ReportOutStream buffer = new ReportOutStream();
        buffer.println("</TABLE></HTML>");
        return buffer.toString();
    }


    /**
     *	Get Table head in html.
     */
    public static String getReportHead(ReportStyleFactory styleFactory) {
        ReportOutStream buffer = new ReportOutStream();
        buffer.println("<HTML>");
        buffer.println("<HEAD>");

        buffer.println("<title>REPORT</title>");
        // The language setting picks the charset: chinese, in any case, gives gb2312, and every
        // other value gives ISO-8859-1.
        String lang = PMConfMgr.getLanguage();
        if (lang.equalsIgnoreCase("chinese")) {
            buffer.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=gb2312\">");
        } else {
            buffer.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\">");
        }

        // The factory's style text goes inside HEAD. The returned fragment ends inside an open
        // table cell, which later report content fills before getReportEnd closes the table.
        buffer.println(styleFactory.getCSCStyle());
        buffer.println("</HEAD>");
        buffer.println("<TABLE BORDER=0 ALIGN=CENTER WIDTH=85%><TR><TD align=center>");
        return buffer.toString();
    }

    /**
     * check the specified item name is exist in the item list
     * @param itemName String
     * @param items Vector
     * @return boolean
     */
    public static boolean isItemExist(String itemName, Vector items) {
        // Compares itemName with each UPMColumn name exactly. A null argument gives false, and
        // every element must be a UPMColumn or the cast fails.
        boolean result = false;
        if (itemName == null || items == null)
            return result;
        Iterator it = items.iterator();
        UPMColumn object;
        while (it.hasNext()) {
            object = (UPMColumn) it.next();
            if (object.getName().equals(itemName)) {
                result = true;
                break;
            }
        }
        return result;
    }
    /**
     * Drop all the temporary table/view create by a report job
     */
    public static void dropReportTempTables() {
        // Drop the temp_insert/temp_views of all the mi
		// Refer 'TEMP/_INSERT/_'+miname, 'TEMP/_VIEW/_'+miname
        List tables = CommonDBUtils.getTables("TEMP/_INSERT/_%");
        // Each group below is fetched by a name pattern, dropped one name at a time and logged; n
        // holds the size of the current group's list.
        int n = tables.size();
        for (int i = 0; i < n; i++) {
            CommonDBUtils.dropTable((String) tables.get(i));
            CommonLogUtil.info("ReportService", "ReportUtil", "dropReportTempTables", "drop table:" + tables.get(i));
        }

        // TEMP_VIEW entries are fetched with getTables and removed with dropTable, like the insert
        // tables above.
        tables = CommonDBUtils.getTables("TEMP/_VIEW/_%");
        n = tables.size();
        for (int i = 0; i < n; i++) {
            CommonDBUtils.dropTable((String) tables.get(i));
            CommonLogUtil.info("ReportService", "ReportUtil", "dropReportTempTables", "drop table:" + tables.get(i));
        }
        // Drop the inner views of all the mi
        // Refer 'UT/_UPM/%/_i'
        List views = CommonDBUtils.getViews("UT/_UPM/_%/_i");
        // Inner views are the only group fetched with getViews and removed with dropView.
        n = views.size();
        for (int i = 0; i < n; i++) {
            CommonDBUtils.dropView((String) views.get(i));
            CommonLogUtil.info("ReportService", "ReportUtil", "dropReportTempTables", "drop view:" + views.get(i));
        }

        // Drop the output tables of all the mi
        // Refer 'UT/_UPM/%/_o'
        tables = CommonDBUtils.getTables("UT/_UPM/_%/_o");
        // Output tables are fetched and dropped after the inner views.
        n = tables.size();
        for (int i = 0; i < n; i++) {
            CommonDBUtils.dropTable((String) tables.get(i));
            CommonLogUtil.info("ReportService", "ReportUtil", "dropReportTempTables", "drop table:" + tables.get(i));
        }

        // Drop the tables of all the filter in report
        // Refer 'UT/_UPM/_FILTER/_%'
        tables = CommonDBUtils.getTables("UT/_UPM/_FILTER/_%");
        // Filter tables use the FILTER pattern and are dropped the same way.
        n = tables.size();
        for (int i = 0; i < n; i++) {
            CommonDBUtils.dropTable((String) tables.get(i));
            CommonLogUtil.info("ReportService", "ReportUtil", "dropReportTempTables", "drop table:" + tables.get(i));
        }

        // Drop the paging tables
        tables  = CommonDBUtils.getTables("pagingTable/_%");
        // Paging tables are the last group; the method returns after this loop.
        n = tables.size();
        for(int i = 0; i < n; i++){
          CommonDBUtils.dropTable((String)tables.get(i));
          CommonLogUtil.info("ReportService","ReportUtil","dropReportTempTables","drop table:" + tables.get(i));
        }
    }

}
