/*
 * Moves rows from a table into XML and/or CSV files in batches and deletes each batch from the
 * table once it is written. exportDatabase checks whether a capacity task needs to run and builds
 * one select over all columns, bounded by the time column. It then calls doTrueExport until a
 * batch reports fewer than UNITROWS rows, which includes failures that return 0. doTrueExport
 * appends a row limit in the database's dialect, writes rows in groups of 500 to part files, then
 * deletes the exported ids. The row counter, file number, header flag and capacity budget live in
 * instance fields and carry over from batch to batch.
 */
package com.fenterix.nms.taskmgr.archvmgr.server.export;

import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.taskmgr.archvmgr.server.adapter.ServerFactory;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Types;
import java.util.Properties;
import java.util.Vector;

public class DBCommonClass {

  /**
   * Most rows read per batch, and also the size of the id array that each batch fills.
   */
  private int UNITROWS = 2000;

  /**
   * Rows per output file part; the part suffix is currRows / SPLITFILEROWS + 1, so rows 0 to
   * 99,999 go to _1.
   */
  private int SPLITFILEROWS = 100000;

  /**
   * Rows a capacity task still has to export; each batch takes up to UNITROWS from it.
   */
  private long capacityLeftRecords = 0;

  /**
   * Row count read by isNeedArchive, used to size the capacity budget.
   */
  private long DBRecords = 0;

  // Current rows had written.
  private int currRows = 0;

  private int currFileNO = 1;

  /**
   * True when the next group must start a file with its header; it starts true so the first part
   * gets one.
   */
  boolean  needHeadTail = true;

  /**
   * Exports data from database to a file
   *
   * @param export
   */
  public void exportDatabase(ExportData export) {
    // Check whether archiving is needed first.
    if (!isNeedArchive(export))
      return;

    @SuppressWarnings("unused")
	String dataType = export.getDataType();
    String filePath = export.getFilePath();
    @SuppressWarnings("unused")
	String fileType = export.getFileType();
    long duration = export.getDuration();
    String tableName = export.getTableName();
    String timeItemName = export.getTimeItemName();
    boolean isArchiveByCapacity = export.isCapacityTask();
    long totalRecord = export.getTotalRecord();
    long archiveRecord = export.getArchiveRecord();
    // Rows to export so that totalRecord - archiveRecord rows stay: with 12000 rows, totalRecord
    // 10000 and archiveRecord 3000, 7000 are kept and 5000 exported.
    capacityLeftRecords = DBRecords - ( totalRecord - archiveRecord );

    @SuppressWarnings("unused")
	String csvSeprator = export.getCsvSeparator();
    Vector columnsVec = getColumnsByTableName(tableName);
    // duration is subtracted from epoch milliseconds, so the time column is compared against a
    // millisecond value; a duration of 86400000 selects rows at least one day old.
    long endtime = System.currentTimeMillis() - duration;

    // Columns come in table order; with a, b, c the query becomes select  a,b,c from T where 1=1
    // and ..., and where 1=1 lets every condition be added with and.
    String sqlQry = "select  ";
    for (int i = 0; i < columnsVec.size(); i++) {
      if (i == 0) {
        sqlQry = sqlQry + columnsVec.get(i);
      } else {
        sqlQry = sqlQry + "," + columnsVec.get(i);
      }
    }

    sqlQry = sqlQry + " from  " + tableName + " where 1=1 ";
    
    if(!isArchiveByCapacity ) {
    	sqlQry = sqlQry + " and " + timeItemName + " <=" + endtime;	  
    } else {
    	sqlQry = sqlQry + " and " + timeItemName + " <=";
        // When at most one row is to be kept, the cutoff is a fixed literal and no lookup runs.
        long leftRecords = totalRecord - archiveRecord;        
        if (leftRecords <= 1)
          sqlQry += "9999999999999";
        else {
          sqlQry += this.getCapacityCreateTimePoint(tableName, timeItemName,
              leftRecords);
        }
    }

    // add date to fileName
    Date theDate = new Date(System.currentTimeMillis());
    String tmpStr = theDate.toString();
    // Date.toString gives yyyy-mm-dd and Time.toString gives hh:mm:ss, so the name ends in yymmdd
    // and then hhmm after the data type.
    String dateStr = tmpStr.substring(2, 4) + tmpStr.substring(5, 7) +
        tmpStr.substring(8, 10);
    // add time to fileName
    Time theTime = new Time(System.currentTimeMillis());
    tmpStr = theTime.toString();
    String timeStr = tmpStr.substring(0, 2) + tmpStr.substring(3, 5);
    String fileName = filePath + File.separator + export.getDataType() + dateStr + timeStr;

    int retInt = UNITROWS;

    // Each batch deletes what it exported, so the same query returns the next rows. With a
    // capacity budget of 5000, batches read 2000, 2000 and 1000, and the last one stops the loop.
    // With exactly 4000, a third batch gets a limit of 0, reads nothing and stops it.
    while (retInt == UNITROWS) {
      retInt = doTrueExport(fileName, columnsVec, sqlQry, export);
    }
  }

  /**
   * For capacity tasks, checks whether the table holds enough records to archive.
   * @return
   */
  private boolean isNeedArchive(ExportData export) {
    // Time-based tasks always need archiving; capacity tasks need it only when count(*) is at
    // least totalRecord, and an SQL error gives false.
    boolean isCTask = export.isCapacityTask();
    boolean isNeed = false;
    if (!isCTask) {
      isNeed = true;
    } else {
      String sql = "select count(*) from " +  export.getTableName();
      ResultSet theResultSet = null;
      Connection con = null;
      try {
        theResultSet = ServerFactory.getInstance().executeQuery(sql);
        if (theResultSet.next()) {
          // Kept in the field because exportDatabase derives the capacity budget from it.
          DBRecords = theResultSet.getInt(1);
          isNeed = DBRecords >= export.getTotalRecord() ? true : false;
        }
      }
      catch (SQLException e) {
        CommonUtils.nbLog("sql is  " + sql);
        CommonUtils.nbLog("ERROR is  " + e.toString());
      }
    }
    return isNeed;
  }

  private long getCapacityCreateTimePoint(String tableName, String timeItem,
                                          long leftRecords) {
    // Finds the time cutoff for a capacity task with one query per driver type; it stays 0 when
    // the query fails.
    long createTimePoint = 0;
    String sql = null;
    ResultSet theResultSet = null;
    Connection con = null;
    try {
      con = ServerFactory.getInstance().getConnection();
      if ("oracle".equalsIgnoreCase(DBParams.getParams().
                                           getDriverType())) {

        // Oracle: rows in descending time order are numbered with rownum, and the value at
        // position leftRecords - 1 is returned; with leftRecords 7000 that is the 6999th newest
        // time.
        sql = "SELECT " + timeItem +
            " from (select rownum rnum, t." + timeItem + " from (SELECT " +
            timeItem + " FROM ";
        sql += tableName + " order by " + timeItem + " desc) t where rownum <= ";
        sql += (leftRecords - 1) + ") where rnum = " + (leftRecords - 1);

        theResultSet = ServerFactory.getInstance().executeQuery(sql);
        con.close();
      }

      if ("sybase".equalsIgnoreCase(DBParams.getParams().getDriverType())) {
        // Sybase: any earlier archv_tmp table is dropped, the newest leftRecords - 1 time values
        // are copied into it, their minimum is read and the table is dropped again.
        sql = "select name from sysobjects where name = 'archv_tmp'";
        theResultSet = ServerFactory.getInstance().executeQuery(sql);
        if (theResultSet != null && theResultSet.next()) {
          sql = "drop table archv_tmp";
          ServerFactory.getInstance().executeQuery(sql);
        }

        sql = "select top " + (leftRecords - 1) + " " + timeItem +
            " into archv_tmp from " + tableName + " order by " + timeItem + " desc";
          ServerFactory.getInstance().execute(sql);
       sql = "select min(" + timeItem + ") from archv_tmp";
       theResultSet = ServerFactory.getInstance().executeQuery(sql);
       sql = "drop table archv_tmp";
       ServerFactory.getInstance().execute(sql);
      }

      if ("postgresql".equalsIgnoreCase(DBParams.getParams().getDriverType())) {
    	  // PostgreSQL: the newest leftRecords - 1 values are selected in descending order, and
    	  // the first row read below is taken.
    	  sql = "select " + timeItem +
          " from " + tableName + " order by " + timeItem + " desc" + " limit " + (leftRecords - 1) + " offset 0";
          theResultSet = ServerFactory.getInstance().executeQuery(sql);
      }
      
      if (theResultSet.next()) {
        createTimePoint = theResultSet.getLong(1);
      }

    }
    catch (SQLException e) {
      CommonUtils.nbLog("sql is  " + sql);
      CommonUtils.nbLog("ERROR is  " + e.toString());
    }
    return createTimePoint;
  }

  private int doTrueExport(String fileName, Vector columnsVec, String sqlQry,ExportData export) {

    int retInt = 0;
    long start = 0;
    long end =0;
    ResultSet theResultSet = null;
    ResultSetMetaData rsmd = null;
    Vector retVector = new Vector();
    String trueFileName = null;
    String idItemName = export.getIdItemName();

    try {
      long unit = 0;

      if(export.isCapacityTask()) {
        // A capacity batch takes the smaller of UNITROWS and the remaining budget and subtracts it
        // at once, before the query runs.
        unit = ( capacityLeftRecords > UNITROWS ) ? UNITROWS :  capacityLeftRecords;
        capacityLeftRecords -= unit;
      } else {
        unit = UNITROWS;
      }
      Connection con = ServerFactory.getInstance().getConnection();

      // The limit is appended per dialect: Oracle's rownum joins the where clause, MySQL and
      // PostgreSQL add limit, and Sybase rewrites the select.
      if ("oracle".equalsIgnoreCase(DBParams.getParams().
                                           getDriverType())) {
        sqlQry += " and rownum<= " + unit;
      }
      else if ("mysql".equalsIgnoreCase(DBParams.getParams().
          getDriverType())) {
        sqlQry += " limit 0," + unit;
      }
      else if ("postgresql".equalsIgnoreCase(DBParams.getParams().
    	        getDriverType())) {
    	  sqlQry += " limit " + unit + " offset 0";
      }
      else if ("sybase".equalsIgnoreCase(
          DBParams.getParams().getDriverType())) {
        sqlQry.trim();
        // substring(7) removes select and one of the two spaces after it, so the query becomes
        // select top unit followed by the column list.
        sqlQry = sqlQry.substring(7);
        sqlQry = "select top " + unit + " " + sqlQry;
      }
      con.close();
      start = System.currentTimeMillis();
      CommonUtils.nbLog("execute will start immediately, sql is  " + sqlQry);
      theResultSet = ServerFactory.getInstance().executeQuery(sqlQry);
      end = System.currentTimeMillis();
      System.out.println("Query sql cost : " + (end - start));
      rsmd = theResultSet.getMetaData();
    }
    catch (SQLException ex11) {
      CommonUtils.nbLog("error sql is  " + sqlQry);
      CommonUtils.nbLog("ERROR is  " + ex11.toString());
      return retInt;
    }
	// ids of the exported rows, deleted from the table afterwards
	String[] IDs = new String[UNITROWS];
    try {
    int counts = 0 ;
    while (theResultSet.next()) {
      // retInt counts the rows read in this batch and indexes the id array, which the delete step
      // reads afterwards.
      IDs[retInt] = theResultSet.getString(idItemName);
      Properties tmpProp = new Properties();
      for (int i = 1; i < columnsVec.size() + 1; i++) {
        int rstype = rsmd.getColumnType(i) ;
        String tmpString = theResultSet.getString(i);
        // For DATE columns the text from the first dot on is cut, so a value ending in .0 loses
        // that suffix; null values are written as the string NULL.
        if( rstype == Types.DATE && tmpString != null ) {
         int dot = tmpString.indexOf('.');
         if ( dot != -1  )
         tmpString = tmpString.substring(0,dot);
        }
        if (tmpString == null) {
          tmpString = "NULL";
        }
        tmpProp.put(columnsVec.get(i - 1), tmpString);
      }

      retVector.add(tmpProp);
      // Every 500 rows the group is written to the current part file, with a header first when
      // needHeadTail is set.
      if(++counts == 500){
        trueFileName = fileName + "_" + (currRows/SPLITFILEROWS + 1);

        if (export.getFileType().indexOf("XML") >= 0) {
          if(needHeadTail){
            boolean b = new ExportDataBaseToFile().exportToXMLFileHead(trueFileName);
            if(!b){
              return 0 ;
            }
          }

            boolean b = ExportDataBaseToFile.exportToXMLFileBody(retVector,trueFileName);
            if(!b){
              return 0;
            }
          }
          if (export.getFileType().indexOf("CSV") >= 0) {
          if(needHeadTail){
            boolean b = ExportDataBaseToFile.exportToCSVFileHead(columnsVec,trueFileName,export.getCsvSeparator());
            if(!b){
              return 0;
            }
          }

            start = System.currentTimeMillis();
            boolean b = ExportDataBaseToFile.exportToCSVFileBody(columnsVec,retVector,trueFileName,export.getCsvSeparator());
            if(!b){
              return 0;
            }
          end =System.currentTimeMillis();
          System.out.println("write file cost : " + (end - start) );
        }

        counts = 0;
        retVector.clear();

        try {
          Thread.sleep(5);
        } catch(Exception e) {}

        // currRows grows only by full groups. When it crosses a SPLITFILEROWS boundary, the XML
        // tail closes the file just written and the next group starts a new part with a header.
        currRows += 500;
        if(( currRows/SPLITFILEROWS + 1 ) != currFileNO ) {
          currFileNO = currRows/SPLITFILEROWS + 1;
          if (export.getFileType().indexOf("XML") >= 0) {
            boolean b = new ExportDataBaseToFile().exportToXMLFileTail(trueFileName);
            if(!b){
             return 0;
            }
          }
          needHeadTail = true;
        } else {
          needHeadTail = false;
        }

      }

      retInt++;
    }

    // write the remaining rows
     if(counts >0){
       // UNITROWS is a multiple of 500, so a leftover group only appears when a batch returned
       // fewer rows than UNITROWS, which ends the loop; the XML tail written here therefore closes
       // the final file.
       trueFileName = fileName + "_" + (currRows/SPLITFILEROWS + 1);

        if (export.getFileType().indexOf("XML") >= 0) {
          if(needHeadTail){
            boolean b = new ExportDataBaseToFile().exportToXMLFileHead(trueFileName);
            if(!b){
              return 0 ;
            }
          }

            boolean b = ExportDataBaseToFile.exportToXMLFileBody(retVector,trueFileName);
            if(!b){
              return 0;
            }
            b = new ExportDataBaseToFile().exportToXMLFileTail(trueFileName);
            if(!b){
              return 0;
            }

          }

          if (export.getFileType().indexOf("CSV") >= 0) {
          if(needHeadTail){
            boolean b = ExportDataBaseToFile.exportToCSVFileHead(columnsVec,trueFileName,export.getCsvSeparator());
            if(!b){
              return 0;
            }
          }


            boolean b = ExportDataBaseToFile.exportToCSVFileBody(columnsVec,retVector,trueFileName,export.getCsvSeparator());
            if(!b){
              return 0;
            }
         }
       } else if (!needHeadTail && retInt != UNITROWS
           && export.getFileType().indexOf("XML") >= 0) {
         // With no leftover group, a final batch that leaves an XML file open without its tail
         // gets the tail appended here.
         boolean b = new ExportDataBaseToFile().exportToXMLFileTail(fileName + "_" + (currRows/SPLITFILEROWS + 1));
         if(!b){
           return 0;
         }
       }
    } catch (Exception exc){
      exc.printStackTrace();
      CommonUtils.nbLog("write file failed:"+exc.toString());
      return 0;
    }

    String sql = "";
    try {
        String inSql = "";
        start = System.currentTimeMillis();
        int idNum = 0;
        String hint = "/*" + "+INDEX(" +export.getTableName()+")*/";
        // Ids are joined unquoted into an IN list that is flushed every 999 ids, so 2000 ids give
        // deletes of 999, 999 and 2 rows.
        for(int i=0; i< IDs.length; i++) {
         if( IDs[i] !=null ) {
           idNum++;
           inSql += "".equals(inSql) ? IDs[i] :  ", " + IDs[i];
           if(idNum != 0 && (idNum % 999) ==0 ) {
             sql = "delete " +hint + " from " + export.getTableName() + " where " + idItemName + " in ( " + inSql + ")";
             inSql = "";
             CommonUtils.nbLog("delete(1) will start immediately, sql is  " + sql);
             ServerFactory.getInstance().execute(sql);
          }
         }
       }

        if(!"".equals(inSql)) {
          sql = "delete " +hint + " from " + export.getTableName() + " where " + idItemName + " in ( " + inSql + ")";
          CommonUtils.nbLog("delete(2) will start immediately, sql is  " + sql);
          ServerFactory.getInstance().execute(sql);
        }
      end = System.currentTimeMillis();
      System.out.println("delete cost : " +  (end-start) );
    }
    catch (SQLException e1) {

      e1.printStackTrace();
      CommonUtils.nbLog("------->>>fail !!!cause is :  " + e1.getMessage());
      CommonUtils.nbLog("fail sql is : " + sql);
      // A failed delete returns 0, which stops the batch loop even though the rows were already
      // written to file.
      retInt = 0;
    }

    return retInt;
  }

  /**
   * Fetches the columns for a table
   *
   * @param tableName
   * @return
   */
  private Vector getColumnsByTableName(String tableName) {
      return getColumnsByTableNameBase(tableName);
  }

  /**
   * Fetches the columns for a table
   *
   * @param tableName
   * @return
   */
  private Vector getColumnsByTableNameBase(String tableName) {
    Vector retVector = new Vector();
    // where 1=2 matches no rows, so only the metadata is used, to list column names in table
    // order; failures return null.
    String sqlString = "select * from " + tableName + " where 1=2";

    ResultSet theResultSet = null;
    try {
      theResultSet = ServerFactory.getInstance().executeQuery(sqlString);
    }
    catch (SQLException ex11) {
      CommonUtils.nbLog("sqlString is  " + sqlString);
      CommonUtils.nbLog("ERROR is  " + ex11.toString());
      return null;
    }

    try {
      ResultSetMetaData tmpResultSetMetaData = theResultSet.getMetaData();
      int columnCount = tmpResultSetMetaData.getColumnCount();
      for (int i = 1; i <= columnCount; i++) {
        retVector.add(tmpResultSetMetaData.getColumnName(i));
      }
      theResultSet.close();
    }
    catch (Exception exc) {
      exc.printStackTrace();
      return null;
    }
    return retVector;
  }

  
  /**
   * Returns null after printing the trace when the query fails, and also when no adapter is set.
   */
  public ResultSet excuteQuery(String sql) {
	  ResultSet rs = null;
	
	  try {
	      rs = ServerFactory.getInstance().executeQuery(sql);
	    }
	    catch (SQLException e) {
	      e.printStackTrace();
	    }   
	  return  rs;
  }

}
