/*
 * Builds a grouped SQL query over the historyalarm table from a StatisticCriteria, runs it, and
 * reshapes the rows into StatisticDataObject tables. getQuerySql joins the where clause from
 * getQueryConditionSql (NE, id and time filters plus any domain terms) with select and group-by
 * columns. Those columns come from per-database matrices indexed by dimension and selection type.
 * getStatObject then runs the SQL through getRecordSet, may merge per-NE rows into NE-group rows,
 * turns duration sums into averages and counts into fractions, and may split the result into one
 * sub-table per value of its first column. On Oracle and Sybase the NE and alarm id lists are
 * written to helper tables under a caller-supplied id that the generated SQL selects by, so those
 * inserts happen while the SQL is built, before it runs.
 */
package com.fenterix.ems.fm.statistic;

import com.fenterix.ems.common.db.DBApi;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.TroubleShootMgr;
import com.fenterix.nms.alertdb.util.AlarmUtil;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * This class can understand the statisticCriteria object and translate it into
 * a sql against table "historyalarm"
 */
public class StatisticHelper {


    /**
     * Log file that all tracing in this class goes to.
     */
    private static String    sLogFile = "logs/StatisticHelper.txt";

    /**
     * Display names for severities 1 to 4; seperateAsMultipleTable reads entry severity-1, so
     * severity 2 gives Major.
     */
    private static String[] severityName = new String[] {"Critical", "Major","Minor", "Warning"} ;

    /**
     * Group-by expressions, indexed first by dimension row (1 NE columns, 2 alarm id, category or
     * severity, 3 time) and then by the criteria's selection type for that dimension; row 0 and
     * column 0 hold -1. For Oracle the time row is replaced on each call in getQuerySql.
     */
    private static String[][] infoMatrix = new String[][]
             {{"-1","-1","-1","-1"},
              {"-1","neId","neId","neType"},
              {"-1","alarmId","category","severity"},
              {"-1"," TimeZoneLong2Date(createTime) ", " TimeZoneLong2Month(createTime) ", " TimeZoneLong2Week(createTime) "}} ;

    /**
     * Select-list twin of infoMatrix with the same indexing; the aliases negroup, fmday, fmmonth
     * and fmweek become upper-cased column keys in getRecordSet, which later steps look up as
     * NEGROUP and so on.
     */
    private static String[][] infoMatrix_sel = new String[][]
             {{"-1","-1","-1","-1"},
              {"-1","neId","neId as negroup","neType"},
              {"-1","alarmId","category","severity"},
              {"-1"," TimeZoneLong2Date(createTime) as fmday ", " TimeZoneLong2Month(createTime) as fmmonth ", " TimeZoneLong2Week(createTime) as fmweek "}} ;

    /**
     * MySQL group-by entries name the select aliases directly, which MySQL accepts in group by, so
     * the time expressions are written only once, in infoMatrix_sel_mysql.
     */
    private static String[][] infoMatrix_mysql = new String[][]
             {{"-1","-1","-1","-1"},
              {"-1","neId","neId","neType"},
              {"-1","alarmId","category","severity"},
              {"-1"," fmday ", " fmmonth ", " fmweek "}} ;

    /**
     * MySQL select list; createTime is divided by 1000 for from_unixtime, so it is held in
     * milliseconds. The week form is the week of the month: for day 10 falling on a Tuesday
     * (dayofweek 3), floor((10+4-1)/7)+1 = 2, giving year-month(2).
     */
    private static String[][] infoMatrix_sel_mysql = new String[][]
             {{"-1","-1","-1","-1"},
              {"-1","neId","neId as negroup","neType"},
              {"-1","alarmId","category","severity"},
              {"-1"," date_format(from_unixtime(createTime/1000), '%Y-%m-%d') as fmday ",
                      " date_format(from_unixtime(createTime/1000), '%Y-%m') as fmmonth ",
                      " concat(date_format(from_unixtime(createTime/1000), '%Y-%m('),(floor(((dayofmonth(from_unixtime(createTime/1000)) + (7 - dayofweek(from_unixtime(createTime/1000)))) - 1)/7) + 1),')') as fmweek "}} ;

    /**
     * Sybase group-by expressions turn milliseconds into seconds and add them to the 1970 epoch
     * with dateadd; getQuerySql replaces the time row with offset-adjusted versions on each call.
     */
    private static String[][] infoMatrix_sybase = new String[][]
             {{"-1","-1","-1","-1"},
              {"-1","neId","neId","neType"},
              {"-1","alarmId","category","severity"},
              {"-1"," convert(char(11),dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM')) ",
                    " datename(yy,dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM'))+'-'+datename(mm,dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM')) ",
                    " datename(yy,dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM'))+'-'+datename(wk,dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM')) "
              }} ;

    /**
     * Sybase select list, the same expressions as infoMatrix_sybase plus the aliases.
     */
    private static String[][] infoMatrix_sel_sybase = new String[][]
             {{"-1","-1","-1","-1"},
              {"-1","neId","neId as negroup","neType"},
              {"-1","alarmId","category","severity"},
              {"-1"," convert(char(11),dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM')) as fmday ",
                    " datename(yy,dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM'))+'-'+datename(mm,dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM')) as fmmonth ",
                    " datename(yy,dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM'))+'-'+datename(wk,dateadd(ss,floor(createTime/1000),'1970-01-01 00:00AM')) as fmweek "
              }} ;

    /**
     * PostgreSQL group-by expressions using to_timestamp on seconds; getQuerySql replaces the time
     * row on each call, including an ISO year-week format for the week column.
     */
    private static String[][] infoMatrix_postgresql = new String[][]
             {{"-1","-1","-1","-1"},
              {"-1","neId","neId","neType"},
              {"-1","alarmId","category","severity"},
              {"-1"," to_char(to_timestamp(createTime/1000),'YYYY-MM-DD') ", " to_char(to_timestamp(createTime/1000),'YYYY-MM') ", " to_char(to_timestamp(createTime/1000),'YYYY-MM') "}} ;

    private static String[][] infoMatrix_sel_postgresql = new String[][]
             {{"-1","-1","-1","-1"},
              {"-1","neId","neId as negroup","neType"},
              {"-1","alarmId","category","severity"},
              {"-1"," to_char(to_timestamp(createTime/1000),'YYYY-MM-DD') as fmday ", " to_char(to_timestamp(createTime/1000),'YYYY-MM') as fmmonth ", " to_char(to_timestamp(createTime/1000),'YYYY-MM') as fmweek "}} ;

    /**
     * Aggregate select items indexed by the criteria's statItem. Entry 2 is a plain count aliased
     * percentage, which countPercentage later turns into a fraction; entry 3 yields both
     * AGGR_DURATION and COUNTS, the pair countAverageDuration divides; entry 4 yields the duration
     * sum alone.
     */
    private static String[] statItems =        {"-1"," count(*) as counts " ," count(*) as percentage ", " (sum(clearTime - createTime)) as aggr_duration, count(*) as counts "," (sum(clearTime - createTime)) as aggr_duration "} ;


    /**
     * Returns "select dims, aggregate from historyalarm where ... group by dims". Example: rRow 1
     * with NE group selection (2) picks "neId as negroup", tCol 3 with time type 1 picks the day
     * expression, and statItem 1 adds "count(*) as counts". The group by then repeats neId and the
     * day expression without aliases. Building the where clause may insert rows into the helper id
     * tables.
     */
    public static String getQuerySql(long id, StatisticCriteria cri,Vector allNEsInGroup){
        NmsLog.error(sLogFile, "getQuerySql(),input criteria:" + cri.getProperties());
        int neSelecType         = cri.getNeSelectType() ;
        int idSelectType        = cri.getIdSelectType() ;
        int statType            = cri.getStatisticType() ;
        int statItem            = cri.getStatItem();
        long timeOffset         = cri.getTimeOffset();
        String user             = cri.getUserName();
        Properties domainProp   = FMUtil.getDomainCriteria(user);
        NmsLog.error(sLogFile, "neSelectType=" + neSelecType +", idSelectType=" + idSelectType + ", timeSelectType=" + statType);
        // Maps each dimension row (1 NE, 2 id, 3 time) to the column chosen by the criteria, so
        // matrix[row][selectNumber[row]] yields that dimension's expression; summaryBy, rRow and
        // tCol are row numbers into it.
        int[] selectNumber = new int[4];
         selectNumber[0] = 0 ;
         selectNumber[1] = neSelecType ;
         selectNumber[2] = idSelectType ;
         selectNumber[3] = statType ;
         boolean showDetail     = cri.getShowDetail() ;
         int summaryBy          = cri.getSummaryBy() ;
         int rRow               = cri.getTRow() ;
         int tCol               = cri.getTCol() ;
         cri.getDisplayType() ;
         NmsLog.error(sLogFile, "summaryBy=" + summaryBy +"\t"+", rRow= "+ rRow + ", "+" tcol ="+ tCol);
         // Always begins with " where ( " and ends with " ) " because the time condition is never
         // empty, so the domain terms below can be appended with AND.
         String whereCause = getQueryConditionSql(id, cri,allNEsInGroup);

         // Each domain property value is appended as a further AND term; the keys serve only to
         // iterate.
         if(FMUtil.doDomainControl && domainProp != null){
         	NmsLog.debug(sLogFile, "domain criteria is :"+ domainProp);
         	Enumeration e = domainProp.keys();
         	while (e.hasMoreElements()) {
         	    String key = (String) e.nextElement();
         	    String value = domainProp.getProperty(key);
         	    whereCause = whereCause + "AND " + value ;
         	}
         }
         NmsLog.error(sLogFile, "\n where cause SQL="+whereCause) ;
         String tableList = "";
         String groupList = "";
         String selectSql = "";

         String[][] matrixSel;
         String[][] matrix;

         // These assignments overwrite entries of per-call copies of the static arrays. Every call
         // therefore rewrites the time row with its own timeOffset before reading it.
         if("oracle".equalsIgnoreCase(DBParams.getParams().getDriverType()))
         {
        	// Oracle: the time functions get the offset as a second argument.
        	matrixSel= copyMatrix(infoMatrix_sel);
        	matrixSel[3][1]=" TimeZoneLong2Date(createTime,"+ timeOffset+") as fmday ";
        	matrixSel[3][2]=" TimeZoneLong2Month(createTime,"+ timeOffset+") as fmmonth ";
        	matrixSel[3][3]=" TimeZoneLong2Week(createTime,"+ timeOffset+") as fmweek ";

        	matrix= copyMatrix(infoMatrix);
        	matrix[3][1]=" TimeZoneLong2Date(createTime,"+ timeOffset+")  ";
        	matrix[3][2]=" TimeZoneLong2Month(createTime,"+ timeOffset+")  ";
        	matrix[3][3]=" TimeZoneLong2Week(createTime,"+ timeOffset+")  ";
         }
         else if("sybase".equalsIgnoreCase(DBParams.getParams().getDriverType()))
         {
        	 // Sybase: the offset is added to the millisecond createTime before the conversion to
        	 // seconds, so an offset of 3600000 shifts every row by one hour.
        	 matrixSel= copyMatrix(infoMatrix_sel_sybase);
        	 matrixSel[3][1]=" convert(char(11),dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM')) as fmday ";
        	 matrixSel[3][2]=" datename(yy,dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM'))+'-'+datename(mm,dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM')) as fmmonth ";
        	 matrixSel[3][3]=" datename(yy,dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM'))+'-'+datename(wk,dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM')) as fmweek ";
        	 matrix= copyMatrix(infoMatrix_sybase);
        	 matrix[3][1]=" convert(char(11),dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM')) ";
        	 matrix[3][2]=" datename(yy,dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM'))+'-'+datename(mm,dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM')) ";
        	 matrix[3][3]=" datename(yy,dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM'))+'-'+datename(wk,dateadd(ss,floor((createTime+"+ timeOffset +")/1000),'1970-01-01 00:00AM')) ";
         }
         else if("postgresql".equalsIgnoreCase(DBParams.getParams().getDriverType()))
         {
        	 // PostgreSQL: the offset is added the same way before conversion; the week column
        	 // uses IYYY-IW, the ISO year and week number.
        	 matrixSel= copyMatrix(infoMatrix_sel_postgresql);
        	 matrixSel[3][1]=" to_char(to_timestamp((createTime+"+ timeOffset+")/1000),'YYYY-MM-DD') as fmday ";
        	 matrixSel[3][2]=" to_char(to_timestamp((createTime+"+ timeOffset+")/1000),'YYYY-MM') as fmmonth ";
        	 matrixSel[3][3]=" to_char(to_timestamp((createTime+"+ timeOffset+")/1000),'IYYY-IW') as fmweek ";

	       	 matrix= copyMatrix(infoMatrix_postgresql);
        	 matrix[3][1]=" to_char(to_timestamp((createTime+"+ timeOffset+")/1000),'YYYY-MM-DD') ";
        	 matrix[3][2]=" to_char(to_timestamp((createTime+"+ timeOffset+")/1000),'YYYY-MM') ";
        	 matrix[3][3]=" to_char(to_timestamp((createTime+"+ timeOffset+")/1000),'IYYY-IW') ";
	     }
         else
         {
        	// Other drivers read the MySQL matrices directly; these are not written to, so no copy
        	// is taken.
        	matrixSel= infoMatrix_sel_mysql;
        	matrix= infoMatrix_mysql;
         }

         // With detail, the summaryBy dimension becomes the first result column, ahead of the row
         // and column dimensions. convertToGroupTable and seperateAsMultipleTable rely on this
         // order: three dimension columns with detail, two without, then the aggregates.
         if(showDetail){
         	tableList = matrixSel[summaryBy][selectNumber[summaryBy]]  + ","
         		+ matrixSel[rRow][selectNumber[rRow]]   + ","
         		+ matrixSel[tCol][selectNumber[tCol]]   + "," + statItems[statItem];
         	groupList =  matrix[summaryBy][selectNumber[summaryBy]] + ","
         		+ matrix[rRow][selectNumber[rRow]] + ","
         		+ matrix[tCol][selectNumber[tCol]] ;
         }else{
         	tableList = matrixSel[rRow][selectNumber[rRow]] + ","
         		+ matrixSel[tCol][selectNumber[tCol]] + "," + statItems[statItem];
             groupList =  matrix[rRow][selectNumber[rRow]] + ","
             	+ matrix[tCol][selectNumber[tCol]] ;

         }
         // historyalarm is the only source table; whereCause already carries its leading where.
         selectSql = "select " + tableList + " from  " + "historyalarm" + " " + whereCause ;
         selectSql = selectSql + " group by " + groupList ;
         NmsLog.error(sLogFile, "getQuerySql(), SQL is :");
         NmsLog.error(sLogFile, selectSql) ;
         return selectSql ;

    }

    /**
     * Runs the SQL and post-processes the rows in a fixed order. The NE-group merge comes first
     * because it sums raw counts and durations; averages and percentages follow, since fractions
     * cannot be summed afterwards. An empty result still returns one empty table.
     */
    public static StatisticDataObject getStatObject(String sql, StatisticCriteria cri,Hashtable neVSgroupTable){
        StatisticDataObject data= new StatisticDataObject();
        data.setCriteria(cri);

        StatTable lTable = getRecordSet(sql) ;
        if(lTable.getRowSize() == 0){
            NmsLog.error(sLogFile, "getStatObject(), no records found for sql="+ sql) ;
            data.addTable(lTable);
            return data ;
        }

        NmsLog.error(sLogFile, "big table before converage");
        NmsLog.error(sLogFile, lTable.getTalbeStr());

        StatTable dataTable = null;

        if(cri.getNeSelectType() == StatisticCriteria.SEL_NE_GROUP && cri.getSummaryBy() != StatisticCriteria.SUMMARY_BY_NEINFO){
        	dataTable = convertToGroupTable(lTable,cri,neVSgroupTable);
        }
        else{
        	dataTable = lTable ;
        }

        NmsLog.error(sLogFile, "table after NE group merge");
        NmsLog.error(sLogFile,dataTable.getTalbeStr());

        if(cri.getStatItem() == StatisticCriteria.STAT_ALARM_AVER_DURATION){
        	countAverageDuration(dataTable);
        }
        NmsLog.error(sLogFile, "table after couting average duration");
        NmsLog.error(sLogFile,dataTable.getTalbeStr());

        // Percentages are computed per output table, so in split mode each sub-table's fractions
        // add up to 1 on their own.
        boolean pFlag = cri.getStatItem() == StatisticCriteria.STAT_ALARM_PERCENTAGE;
        if(cri.getShowDetail()){
        	if(cri.getShowSingleTable()){
        		if(pFlag){
        			countPercentage(dataTable);
        		}
        		data.addTable(dataTable);
        	}else{
        		NmsLog.error(sLogFile, "start to print sub tables*********") ;
        		// Splits on the first column, the summaryBy dimension, giving one sub-table per
        		// distinct value.
        		Vector tables = seperateAsMultipleTable(dataTable);
        		for(int i=0;i<tables.size();i++){
        			StatTable tab = (StatTable)tables.elementAt(i);
        			tab.print();
        			if(pFlag){
        				countPercentage(tab);
        			}
        			NmsLog.error(sLogFile, "After counting percentage:");
        			NmsLog.error(sLogFile,tab.getTalbeStr());
        			data.addTable(tab);
        		}
        	}

        }else{
        	if(pFlag){
        		countPercentage(dataTable);
        	}
        	NmsLog.error(sLogFile, dataTable.getTalbeStr()) ;
        	data.addTable(dataTable);
        }

        return data ;

    }

    /**
     * Groups rows by the value of the first key, keeping the first-seen order of values, and drops
     * that column from every row and from the key list. All sub-tables share the one key vector
     * from getKeys, and rows are moved rather than copied, so the input table is altered. Returns
     * an empty Vector when there are no keys.
     */
    public   static Vector seperateAsMultipleTable(StatTable table){
    	Vector keys = table.getKeys() ;
        if(keys.size()==0) return new Vector();
        String key = (String)keys.elementAt(0);
        keys.remove(key);
        Hashtable duplicateChecker = new Hashtable();
        Vector tableReturn = new Vector();
        Vector data = table.getData();
        for(int i=0;i<data.size();i++){
        	Properties prop =(Properties) data.elementAt(i);
        	String value=(String)prop.remove(key);
        	String subTitleName="";
        	if(key.equalsIgnoreCase("SEVERITY")){
        		// Severity values are 1-based, so "1" maps to Critical; a value outside 1 to 4 or
        		// non-numeric text throws here.
        		int sev = Integer.parseInt(value);
        		sev--;
        		subTitleName = severityName[sev];
        	}else if(key.equalsIgnoreCase("ALARMID")){

        		// The title stays empty when no trouble-shoot manager exists and becomes null for
        		// an alarm id missing from its display map.
        		TroubleShootMgr mgr=FMManager.getTroubleShootMgr();

        		if(mgr!=null)
        		{
        			Map alarmDisplay = mgr.getAlarmDisplayIdMap();
					subTitleName =(String) alarmDisplay.get(value) ;
        		}


        	}else if(key.equalsIgnoreCase("NETYPE")){
        		subTitleName =  AlarmUtil.getNETypeLabel(value);
        	}else{
        		subTitleName = value ;
        	}
        	// duplicateChecker is keyed by the raw value, not the display title, so two values
        	// that share a title still get separate sub-tables.
        	if(!duplicateChecker.containsKey(value)){
        		NmsLog.error(sLogFile, "Addding sub table of keys:"+value) ;
        		StatTable lastTable = new StatTable();
        		Vector lastData = new Vector();
        		lastTable.setKeys(keys);
        		lastTable.setData(lastData);
        		lastTable.setIsSubTable(true);
        		lastTable.setSubTableName(subTitleName);
        		lastData.addElement(prop);
        		duplicateChecker.put(value,lastTable) ;
        		tableReturn.addElement(lastTable);
        	}else{
        		StatTable oldTable = (StatTable)duplicateChecker.get(value);
        		Vector pData = oldTable.getData();
        		pData.addElement(prop);
        	}
        }
        return tableReturn ;
    }

    /**
     * Replaces each row's PERCENTAGE count with its share of the table total, formatted by
     * Double.toString. Example: counts 3 and 1 give a total of 4 and values 0.75 and 0.25. Missing
     * or unparsable counts count as 0.
     */
    public   static void countPercentage(StatTable table){
    	String key="PERCENTAGE";
    	Vector data = table.getData();
    	if(data.size()==0) return ;
    	int t1;
    	double t3;
    	Properties prop;
    	int total=0;
    	for(int i=0;i<data.size();i++){
    		prop =(Properties) data.elementAt(i);
    		t1 = getIntegerValue(prop.getProperty(key)+"");
    		total = total + t1;
    	}
    	for(int i=0;i<data.size();i++){
    		prop =(Properties) data.elementAt(i);
    		t1 = getIntegerValue(prop.getProperty(key+""));
    		t3 = t1*1.0/(total*1.0);
    		prop.setProperty(key, t3+"");
    	}

    }

    /**
     * Divides AGGR_DURATION by COUNTS in each row, storing AVER_DURATION and removing the two
     * source columns; 9000 over 3 gives 3000.0. The key list is changed to end with AVER_DURATION
     * even when the pair is absent.
     */
    public   static void countAverageDuration(StatTable table){
    	Vector keys = table.getKeys();
    	Vector data = table.getData();
    	if(data.size()==0) return ;
    	long t1, t2 ;
    	double t3;
    	Properties prop;
    	if(keys.contains("AGGR_DURATION") && keys.contains("COUNTS")){
    		for(int i=0;i<data.size();i++){
    			prop =(Properties) data.elementAt(i);
    			t1 = getLongValue(prop.remove("AGGR_DURATION")+"");
    			t2 = getIntegerValue(prop.remove("COUNTS")+"");
    			t3 = t1*1.0/(t2*1.0);
    			prop.setProperty("AVER_DURATION", t3+"");
    		}
    	}
    	keys.remove("AGGR_DURATION") ;
    	keys.remove("COUNTS");
    	keys.addElement("AVER_DURATION") ;
    }

    /**
     * Lenient parse: null, empty or non-integer text such as 0.5 returns 0 instead of throwing.
     */
    public static int getIntegerValue(String str){
    	if(str == null || str.equals(""))  return 0 ;
    	int i = 0 ;
    	try{
    		i=Integer.parseInt(str);
    	}catch(Exception e){}
    	return i ;
    }

    /**
     * Long counterpart of getIntegerValue with the same rules, used for duration sums and merged
     * aggregates.
     */
    private static long getLongValue(String str){
    	if(str == null || str.equals(""))  return 0 ;
    	long l = 0 ;
    	try{
    		l=Long.parseLong(str);
    	}catch(Exception e){}
    	return l ;
    }

    /**
     * Clones each row array so getQuerySql can overwrite the time row without touching the shared
     * static matrices; the strings are immutable and need no copy.
     */
    private static String[][] copyMatrix(String[][] m){
    	String[][] copy = new String[m.length][];
    	for(int i=0;i<m.length;i++){
    		copy[i] = m[i].clone();
    	}
    	return copy ;
    }

    /**
     * Fans each per-NE row out to every group that its NEGROUP value (the aliased neId) belongs to
     * in neVSgroupTable. Rows sharing a group and the same other dimension values are merged by
     * summing their aggregate columns as longs. Example: NE1 and NE2, both in group G, with counts
     * 2 and 3 on the same day become one row for G with 5. Any exception, such as an neId missing
     * from the map, is logged, and the table keeps its original rows because setData runs only at
     * the end.
     */
    public static StatTable convertToGroupTable(StatTable lTable,StatisticCriteria cri,Hashtable neVSgroupTable){
    	try{
    		if(lTable.getRowSize()==0 || lTable.getColumnSize()== 0)
    			return lTable;
    		Hashtable keyValidater = new Hashtable();
    		Vector keys = lTable.getKeys() ;
    		Vector data = lTable.getData();
    		Vector newData = new Vector();
    		Vector groupList ;
    		Properties prop ;
    		Properties oldProp ;
    		String tempKey ;
    		String tempStr;
    		String key ;
    		String value ;
    		String group ;
    		String neId ;
    		// Number of leading dimension columns in getQuerySql's select order: three when detail
    		// adds the summaryBy column, else two; the columns after them are aggregates.
    		int countStartPlace=2;
    		if(cri.getShowDetail()){
    			countStartPlace=3;
    		}else{
    			countStartPlace=2;
    		}
    		for(int i=0; i<data.size(); i++){
    			prop =(Properties) data.elementAt(i) ;
    			neId = prop.getProperty("NEGROUP")  ;
    			groupList =(Vector)neVSgroupTable.get(neId);
    			for(int m=0; m<groupList.size();m++){
    				group = (String)groupList.elementAt(m);
    				tempStr = group ;
    				// Builds the merge key as group_value_value from the dimension columns except
    				// NEGROUP, so the key ignores the original neId.
    				for(int j=0;j<countStartPlace;j++){
    					key = (String)keys.elementAt(j);
    					if(key.equalsIgnoreCase("NEGROUP")) continue ;
    					value = prop.getProperty(key);
    					tempStr = tempStr + "_" + value ;
    				}
    				NmsLog.error(sLogFile, tempStr);
    				oldProp = (Properties)keyValidater.get(tempStr);
    				if(oldProp==null){
    					// The first row for a key is cloned, leaving the source row untouched, and
    					// relabelled with the group name.
    					oldProp = (Properties)prop.clone() ;
    					oldProp.setProperty("NEGROUP", group) ;
    					keyValidater.put(tempStr,oldProp);
    					newData.addElement(oldProp);
    				}else{
    					// Aggregates are parsed with getLongValue, so non-integer text adds as 0.
    					for(int n=countStartPlace;n<keys.size();n++){
    						tempKey = (String)keys.elementAt(n) ;
    						long t1 = getLongValue(oldProp.getProperty(tempKey));
    						long t2 = getLongValue(prop.getProperty(tempKey));
    						long t3 = t1+t2 ;
    						oldProp.setProperty(tempKey, t3+"");
    					}
    				}
    			}
    		}
    		lTable.setData(newData);
    	}catch(Exception e){
    		NmsLog.error(sLogFile, "exp:" + NMSUtil.getExceptionString(e));
    	}
    	return lTable ;
    }

    /**
     * Runs the query on the connection from DBApi.getQueryConnetion and copies every row into
     * Properties keyed by upper-cased column names, so an alias like negroup becomes NEGROUP. SQL
     * NULL is stored as an empty string, since Properties cannot hold null. On any exception the
     * table is returned with whatever rows were read so far, possibly none.
     */
    public static StatTable getRecordSet(String sql){
    	StatTable table = new StatTable() ;
    	Vector keys = new Vector() ;
    	Vector data = new Vector() ;
    	table.setKeys(keys);
    	table.setData(data) ;
    	Statement stat = null;
    	ResultSet rs = null;
		try{
	    	Connection conn = DBApi.getQueryConnetion();

			stat = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
		    rs = stat.executeQuery(sql);
		    ResultSetMetaData mdata  = rs.getMetaData();
		    int colCounts = mdata.getColumnCount();
		    String strColumn = "";
		    for(int i = 1; i <= colCounts;i++){
		    	String key = mdata.getColumnName(i);
		    	key = key.toUpperCase();
		    	if(key==null){
		    		NmsLog.error(sLogFile, "getRecordSet(), the table column is null, column index is:" + i + 1);
		    	} else{
		    		keys.addElement(key);
		    		strColumn  = strColumn + key + ",";
		    	}
		    }
		    NmsLog.error(sLogFile, "getRecordSet(), column name are:" + strColumn);
		    while(rs.next()){
		    	Properties   prop = new Properties();
			    for(int i = 1; i <= colCounts;i++){
			    	String key = (String)keys.elementAt(i-1);
			    	String value = rs.getString(i);
			    	if(value == null) value = "";
			    	prop.setProperty(key, value);
			    }
			    data.addElement(prop );
			}
		}catch(Exception e){
		    NmsLog.error(sLogFile, "getRecordSet(), Exp:" + NMSUtil.getExceptionString(e));
		}finally{
			try{
				if(rs != null) rs.close();
				if(stat!=null) stat.close() ;
			}catch(Exception e){
				NmsLog.error(sLogFile, "getRecordSet(), Exp in finally : " + NMSUtil.getExceptionString(e)) ;
			}

		}
		return table ;

    }

    /**
     * Joins the NE, id and time conditions with "and" inside one " where ( ... ) ", skipping empty
     * parts; firstTime records whether the where has been opened yet. Example: a time filter alone
     * gives " where ( ( createTime between 100 and 200 ) ) ".
     */
    public static String getQueryConditionSql(long id,StatisticCriteria cri,Vector allNEsInGroup){
    	boolean firstTime = true;
    	String sql="";
    	String neSqlStr = getNEConditionSql(id, cri,allNEsInGroup);
    	if(neSqlStr != null && !neSqlStr.equals("") && firstTime){
    		sql = sql + " where ( " + neSqlStr ;
    		firstTime = false;
    	}
    	String miscSelection = getMISCConditionSql(id, cri) ;
    	if(miscSelection != null&& !miscSelection.equals("")){
    		if(firstTime){
    			sql = sql + " where ( " + miscSelection ;
    			firstTime = false;
    		}else{
    			sql = sql + " and " + miscSelection ;
    		}
    	}
    	String timeSelStr = getTimeConditionSql(cri) ;
    	if(timeSelStr != null && !timeSelStr.equals("")){
    		if(firstTime){
    			sql = sql + " where ( " + timeSelStr ;
    			firstTime = false;
    		}else{
    			sql = sql + " and " + timeSelStr ;
    		}

    	}
    	if(!firstTime) sql = sql + " ) " ;
    	NmsLog.error(sLogFile, "getQueryConditionSql() , sql=" + sql);
    	return sql ;
    }

    /**
     * Inclusive range on createTime; the bounds are used as given, in the same units as the
     * column.
     */
    public static String getTimeConditionSql(StatisticCriteria cri){
    	long fromTime = cri.getStatStartTime();
    	long endTime = cri.getStatEndTime();
    	String timeConn = "( createTime between " + fromTime + " and " + endTime + " )";
    	NmsLog.error(sLogFile, "getTimeConditionSql(), sql=" + timeConn);
    	return timeConn ;
    }

    /* On oracle and sybase the selected NE ids are stored in fm_neId_table as
     * (id, neId) rows and the condition selects them by id.
     * */

    public static String getNEConditionSql(long id,StatisticCriteria cri,Vector allNEsInGroup){
    	// Returns "" when the criteria's NE list is empty, even for group selection, which then
    	// filters by allNEsInGroup instead of that list. NE ids and types are quoted through
    	// toSqlLiteral, so two types A and B give " (  neType in ( 'A','B' ))". On Oracle and
    	// Sybase the ids go to fm_neId_table under id and are selected from there.
    	String conSql = " ( ";
    	int neSelecType = cri.getNeSelectType();
    	String neSelectStr = cri.getNeSelectStr() ;
    	Vector neList = FMUtil.splitString(neSelectStr, ",");
    	if(neList == null || neList.size() == 0) return "" ;
    	if(neSelecType == StatisticCriteria.SEL_NE){
    		if(!tempTableSupported()){
	    		conSql = conSql + "neId in ( ";
	    		for(int i=0;i<neList.size();i++){
	    			if(i==0){
	    				conSql = conSql + toSqlLiteral(neList.elementAt(i));
	    			}else{
	    				conSql =conSql + "," + toSqlLiteral(neList.elementAt(i));
	    			}
	    		}
	    		conSql = conSql + " )" ;
    		}else{
    			// Rows are inserted and committed now, before the SQL runs; nothing here removes
    			// them, and deleteRecordFromTempTable with type 1 clears them by id.
    			insertNeIdToTempTable(id,neList);
    	    	conSql = conSql + "neId in ( ";
    	    	conSql = conSql + " select neId from fm_neId_table where id = " + id ;
    	    	conSql = conSql + " )" ;
    		}
    	}
    	else if(neSelecType == StatisticCriteria.SEL_NE_TYPE){
    		conSql = conSql + " neType in ( ";
    		for(int i=0;i<neList.size();i++){
    			if(i==0){
    				conSql = conSql + toSqlLiteral(neList.elementAt(i));
    			}else{
    				conSql =conSql + "," + toSqlLiteral(neList.elementAt(i));
    			}
    		}
    		conSql = conSql + " )" ;
    	}
    	else if(neSelecType == StatisticCriteria.SEL_NE_GROUP){
    		if(allNEsInGroup == null || allNEsInGroup.size()==0)
    			return "";
    		if(!tempTableSupported()){
    			conSql = conSql + "neId in ( " ;
        		for(int j=0;j<allNEsInGroup.size();j++){
        			if(j==0){
        				conSql = conSql + toSqlLiteral(allNEsInGroup.elementAt(j));
        			}else{
        				conSql =conSql + "," + toSqlLiteral(allNEsInGroup.elementAt(j));
        			}
        		}
        		conSql = conSql + " )" ;
    		}else{
    			insertNeIdToTempTable(id,allNEsInGroup);
    			conSql = conSql + "neId in ( ";
    	    	conSql = conSql + "select neId from fm_neId_table where id = " + id ;
    	    	conSql = conSql +  " )" ;
    		}
    	}
    	conSql = conSql + ")" ;
    	NmsLog.error(sLogFile, "getNEConditionSql(), sql=" + conSql);
    	return conSql ;
    }

    /**
     * Builds the alarm id, category or severity filter, or "" for an empty list. Severity values
     * are trimmed and parsed as ints, so "1, 3" gives " ( severity in ( 1,3 ) ) ", and non-numeric
     * text throws NumberFormatException to the caller. Other values become quoted strings, and
     * only alarm ids use the helper table on Oracle and Sybase.
     */
    public static String getMISCConditionSql(long id, StatisticCriteria cri){
    	int idSelectType = cri.getIdSelectType() ;
    	String idSelectStr = cri.getIdSelectStr();
    	Vector idList = FMUtil.splitString(idSelectStr, ",");
    	if(idList == null || idList.size() == 0) return "";
    	String tableName = getMISCTable(idSelectType);
    	String conSql =" ( " + tableName + " in ( ";
    	if(idSelectType == StatisticCriteria.SEL_ALARMID){
    		if(!tempTableSupported()){
	    		for(int i=0;i<idList.size();i++){
	    			if(i==0){
	    				conSql = conSql + toSqlLiteral(idList.elementAt(i));
	    			}else{
	    				conSql =conSql + "," + toSqlLiteral(idList.elementAt(i));
	    			}

	    		}
	    		conSql = conSql + " ) ) ";
    		}else{
    			// Alarm ids go to fm_alarmId_table under id; deleteRecordFromTempTable with any
    			// type other than 1 clears them.
    			insertAlarmIdToTempTable(id,idList);
    	    	conSql = conSql + " select alarmId from fm_alarmId_table where id =" + id + " ) )" ;
    		}
    	}else{
    		for(int i=0; i<idList.size();i++){
    			if(idSelectType==StatisticCriteria.SEL_SEVERITY){
    				if(i==0){
    					conSql = conSql + Integer.parseInt(String.valueOf(idList.elementAt(i)).trim()) ;
        			}else{
        				conSql =conSql + "," + Integer.parseInt(String.valueOf(idList.elementAt(i)).trim())  ;
        			}
    			}else{
        			if(i==0){
        				conSql = conSql + toSqlLiteral(idList.elementAt(i));
        			}else{
        				conSql =conSql + "," + toSqlLiteral(idList.elementAt(i));
        			}
    			}
        	}
        	conSql = conSql + " ) ) ";
    	}

    	NmsLog.error(sLogFile, "getMISCConditionSql(), sql=" + conSql);
    	return conSql ;
    }

    /**
     * Maps the id selection type to its historyalarm column, falling back to alarmId after logging
     * an unknown type.
     */
    public static String getMISCTable(int type){
    	if(type == StatisticCriteria.SEL_ALARMID){
    		return "alarmId" ;
    	}else if(type == StatisticCriteria.SEL_CATEGORY){
    		return "category" ;
    	}else if(type == StatisticCriteria.SEL_SEVERITY){
    		return "severity" ;
    	}
    	NmsLog.error(sLogFile,"getMISCTable(), incorrect table type:: "+ type) ;
    	return "alarmId";
    }

    /**
     * Same mapping for NE selection types; both the single-NE and NE-group types filter on neId.
     */
    public static String getNETable(int type){
    	if(type == StatisticCriteria.SEL_NE){
    		return "neId" ;
    	}
    	else if(type == StatisticCriteria.SEL_NE_GROUP){
    		return "neId";
    	}
    	else if(type == StatisticCriteria.SEL_NE_TYPE){
    		return "neType";
    	}
    	NmsLog.error(sLogFile,"getNETable(), incorrect ne info type:: "+ type) ;
    	return "neId";
    }

    /**
     * Inserts every NE id as an (id, neId) row in one batch and one transaction, then restores the
     * connection's previous auto-commit setting. Errors are logged, not thrown, so the caller's
     * SQL still selects by id.
     */
    public static void insertNeIdToTempTable(long id, Vector neId){
    	Connection conn = null;
    	PreparedStatement stat = null ;
		String idStr = "";
		String sql = "insert into fm_neId_table (id, neId) values (?, ?)";
    	try{
			conn = FMUtil.getDefaultActionInf().getConnection();
			boolean flag =  conn.getAutoCommit() ;
			conn.setAutoCommit(false);
			stat = conn.prepareStatement(sql);
			for(int i =0 ;i< neId.size();i++){
				stat.setLong(1,id );
				stat.setString(2,(String)neId.elementAt(i))  ;
				idStr = idStr  + (String)neId.elementAt(i)+",";
				stat.addBatch() ;
			}
			NmsLog.error(sLogFile, "neIdList =" + idStr + ", id=" + id ) ;
			stat.executeBatch() ;
			conn.commit();
			conn.setAutoCommit(flag) ;
		}catch(Exception e){
			NmsLog.error(sLogFile,"insertNeIdToTempTable(), exp:" + NMSUtil.getExceptionString(e)) ;

		}finally {
			try{
				stat.close(); FMUtil.getDefaultActionInf().releaseConnection(conn);
			}catch(Exception ex){
				NmsLog.error(sLogFile,"insertNeIdToTempTable().finally, exp:" + NMSUtil.getExceptionString(ex)) ;
			}

		}

    }
    /**
     * Alarm id counterpart of insertNeIdToTempTable, with the same batch and commit steps.
     */
    public static void insertAlarmIdToTempTable(long id, Vector alamrIds){
    	Connection conn = null;
    	PreparedStatement stat = null ;
		String idStr = "";
		String sql = "insert into fm_alarmId_table (id, alarmId) values (?, ?)";
    	try{
			conn = FMUtil.getDefaultActionInf().getConnection();
			boolean flag =  conn.getAutoCommit() ;
			conn.setAutoCommit(false);
			stat = conn.prepareStatement(sql);
			for(int i =0 ;i< alamrIds.size();i++){
				stat.setLong(1,id );
				stat.setString(2,(String)alamrIds.elementAt(i))  ;
				idStr = idStr  + (String)alamrIds.elementAt(i)+",";
				stat.addBatch() ;
			}
			NmsLog.error(sLogFile, "alarmIdList =" + idStr + ", id=" + id ) ;
			stat.executeBatch() ;
			conn.commit();
			conn.setAutoCommit(flag) ;
		}catch(Exception e){
			NmsLog.error(sLogFile,"insertAlarmIdToTempTable(), exp:" + NMSUtil.getExceptionString(e)) ;

		}finally {
			try{
				stat.close(); FMUtil.getDefaultActionInf().releaseConnection(conn);
			}catch(Exception ex){
				NmsLog.error(sLogFile,"insertAlarmIdToTempTable().finally, exp:" + NMSUtil.getExceptionString(ex)) ;
			}

		}
    }

    /**
     * Removes one query's helper rows by id: type 1 targets fm_neId_table and any other type
     * fm_alarmId_table. It runs under the connection's current auto-commit setting.
     */
    public static void deleteRecordFromTempTable(int type, long id){
    	Connection conn = null;
    	PreparedStatement stat = null ;
		String sql = "delete from fm_neId_table where id = ?";
		String sql2 = "delete from fm_alarmId_table where id = ?";
    	try{
			conn = FMUtil.getDefaultActionInf().getConnection();
			if  (type == 1){
				stat = conn.prepareStatement(sql);
			}
			else{
				stat = conn.prepareStatement(sql2);
			}
			stat.setLong(1,id);
			stat.execute() ;
		}catch(Exception e){
			NmsLog.error(sLogFile,"insertAlarmIdToTempTable(), exp:" + NMSUtil.getExceptionString(e)) ;
		}finally {
			try{
				stat.close(); FMUtil.getDefaultActionInf().releaseConnection(conn);
			}catch(Exception ex){
				NmsLog.error(sLogFile,"insertAlarmIdToTempTable().finally, exp:" + NMSUtil.getExceptionString(ex)) ;
			}

		}
    }

    /**
     * Oracle and Sybase are the drivers whose queries use the fm_neId_table and fm_alarmId_table
     * helper tables; other drivers get inline in-lists.
     */
    private static boolean tempTableSupported()
    {
    	return "oracle".equalsIgnoreCase(DBParams.getParams().getDriverType())
    	  || "sybase".equalsIgnoreCase(DBParams.getParams().getDriverType());
    }

    /**
     * Quotes a value as a SQL string by doubling single quotes, so ab'c becomes 'ab''c'. On
     * drivers other than Oracle, Sybase and PostgreSQL, backslashes are doubled too, because MySQL
     * treats backslash as an escape in strings by default.
     */
    private static String toSqlLiteral(Object value)
    {
    	String str = String.valueOf(value);
    	String driver = DBParams.getParams().getDriverType();
    	if(!"oracle".equalsIgnoreCase(driver) && !"sybase".equalsIgnoreCase(driver)
    	  && !"postgresql".equalsIgnoreCase(driver)){
    		str = str.replace("\\", "\\\\");
    	}
    	return "'" + str.replace("'", "''") + "'";
    }

    
}
