/*
 * Runs read-only alarm queries for fault management: counts, severities and outstanding sequence
 * numbers per network element (neId) or alarm source. init fills the shared SQL strings and the
 * string length limit that the pooled-connection methods rely on, so it must run before them.
 * Those methods take a connection from DBPool, bind parameters after filtering them through
 * db2str, and release the connection in finally. The other methods build SQL text with escapeSql
 * and run it through DB.query. Exceptions caught here are logged or ignored, and the method
 * returns its default: an empty table, 0 or -1.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.common.db.Table;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

public class FMDBUtil {
    /**
     * Error log that every catch block in this class writes to.
     */
    public static String         sLogFile      = "logs/FMDBUtil.txt";
    /**
     * Zero until init runs, and db2str treats 0 as no limit, so strings are not cut before init.
     */
    public static int            maxStrLength;      //the max alarm string length;
    /**
     * SQL texts that stay null until initPreparedStatement runs, so every pooled-query method
     * depends on init having been called first.
     */
    static String preparedStatementForGetSourceAlarmSeqNo;
    static String preparedStatementForGetSourceAlarmCount;
    static String preparedStatementForGetNeAlarmCount;

    /**
     * init the prepared statements and the max alarm string length
     */
    public static void init() {
        initPreparedStatement();
        maxStrLength = 200;
    }

    public static void initPreparedStatement() {
        // severity < 5 is the filter that the doc comments call not cleared; the NE count query
        // uses the same condition.
        preparedStatementForGetSourceAlarmSeqNo = "select seqNo, entity from alarm where neId = ? and severity < 5";
        preparedStatementForGetSourceAlarmCount = "select count(*) from alarm where source = ? and severity = ?";
        preparedStatementForGetNeAlarmCount = "select count(*) from alarm where neId = ? and severity < 5";
    }
    /**
     * Method to get all not clear alarm seqNo for an NE.
     *
     * @param neId String
     * @return table of seqNo (as string) to alarm entity
     */
    public static Hashtable getAllNeAlarmSeqNoNotClear(String neId) {
        Connection conn = DBPool.acquire();
        PreparedStatement preparedStatement = null;
        Hashtable ht = new Hashtable();
        ResultSet Resultset = null;

        try {
            preparedStatement = conn.prepareStatement(preparedStatementForGetSourceAlarmSeqNo);
            // db2str turns a null neId into the text NULL and cuts long ids to maxStrLength, so a
            // null id only matches rows whose neId is that text.
            preparedStatement.setString(1, db2str(neId));
            Resultset = preparedStatement.executeQuery();

             while (Resultset.next()) {
                int seqNo =  Resultset.getInt(1);
                String entity = Resultset.getString(2);
                // The key is the seqNo as text, so 17 becomes "17". A repeated seqNo overwrites
                // the earlier entity, and a null entity makes Hashtable.put throw, which ends the
                // loop with the rows already stored.
                ht.put(seqNo + "", entity);
            }
        } catch (Exception e) {
            // On any failure the caller still gets a table, empty or partly filled, never null.
            NmsLog.error(sLogFile,
                         "getAllNeAlarmSeqNoNotClear(), Exp :" +
                         NMSUtil.getExceptionString(e));
        }
        finally {
          // The result set is closed before its statement, each in its own try, so a failing close
          // does not skip the other.
          try{
            if (Resultset != null) {
              Resultset.close();
            }
          } catch(Exception exp){
            NmsLog.error(sLogFile,
                         "getAllNeAlarmSeqNoNotClear(), Exp:" +
                         NMSUtil.getExceptionString(exp));
          }
          try{
            if (preparedStatement != null) {
              preparedStatement.close();
            }
          } catch(Exception exp){
            NmsLog.error(sLogFile,
                         "getAllNeAlarmSeqNoNotClear(), Exp:" +
                         NMSUtil.getExceptionString(exp));
          }
          // Runs whether or not the query failed, so the connection goes back to the pool.
          DBPool.release(conn);
        }
        return ht;
    }

    /** The function to return the count of one severity alarm.*/
    public static int getSeverityCounts(String source,int severity) {
       Connection conn = DBPool.acquire();
       PreparedStatement preparedStatement = null;
       int sourceSeverityCount = 0;
       Hashtable ht = new Hashtable();
       ResultSet Resultset = null;
       try {
             preparedStatement = conn.prepareStatement(preparedStatementForGetSourceAlarmCount);
             preparedStatement.setString(1, db2str(source));
             // The severity is bound as text, so 3 becomes "3", and it passes through db2str like
             // the source.
             preparedStatement.setString(2,db2str(severity + ""));
             Resultset = preparedStatement.executeQuery();
             // count(*) yields one row, so the loop just stores it; 0 stays if binding or the
             // query failed.
             while (Resultset.next()) {
                 sourceSeverityCount = Resultset.getInt(1);
             }
       } catch (Exception e) {
           NmsLog.error(sLogFile,
                        "getSeverityCounts(), Exp :" +
                        NMSUtil.getExceptionString(e));
       }
       finally {
         try{
           if(Resultset != null)
             Resultset.close();
           if(preparedStatement != null)
              preparedStatement.close();
         } catch(Exception exp){
           NmsLog.error(sLogFile,
                        "getSeverityCounts(), Exp in closing result set:" +
                        NMSUtil.getExceptionString(exp));
         }
         DBPool.release(conn);
       }
       return sourceSeverityCount;
    }
    /** The function to return the count of not cleared alarms for NE.*/
    public static int getNeAlarmCount(String neId) {
       Connection conn = DBPool.acquire();
       PreparedStatement preparedStatement = null;
       int neAlarmCount = 0;
       Hashtable ht = new Hashtable();
       ResultSet Resultset = null;
       try {
             preparedStatement = conn.prepareStatement(preparedStatementForGetNeAlarmCount);
             preparedStatement.setString(1, db2str(neId));
             Resultset = preparedStatement.executeQuery();
             // A single count row; neAlarmCount keeps 0 if anything before this throws.
             while (Resultset.next()) {
                 neAlarmCount = Resultset.getInt(1);
             }
       } catch (Exception e) {
           NmsLog.error(sLogFile,
                        "getSeverityCounts(), Exp :" +
                        NMSUtil.getExceptionString(e));
       }
       finally {
         try{
           if(Resultset != null)
             Resultset.close();
           if(preparedStatement != null)
              preparedStatement.close();
         } catch(Exception exp){
           NmsLog.error(sLogFile,
                        "getNeAlarmCount(), Exp in closing result set:" +
                        NMSUtil.getExceptionString(exp));
         }
         DBPool.release(conn);
       }
       return neAlarmCount;
    }

    /**The function to return the max severity (the value) alarm for NE*/
    public static int getMaxSeverity(String neId) {
     int maxseverity = -1;
     // Smallest severity number over all of this NE's alarms, with no severity < 5 filter, unlike
     // the count queries; neId is quote-escaped and inlined rather than bound.
     String sql = "select min(severity) from alarm where neId = '" +escapeSql(neId) + "'";
     Table t = DB.query(sql);
     if (t != null && t.RowCounts() > 0){
        try{
        // If the cell cannot be parsed as an int, the exception is ignored and -1 is returned, as
        // it also is when t is null or has no rows.
        maxseverity = Integer.parseInt(t.getValue(0,0));
        } catch(Exception e){
        }
     }
     return maxseverity;
   }

   /**The function to return the count of alarms with the given severity for NE*/
    public static int getMaxSeverityCount(String neId, int severity2) {
     // Only severities 1 to 4 are counted, so 0 or 5 returns 0 without touching the database.
     if(severity2 > 4 || severity2 < 1)
       return 0;
     int count = 0;
     // The range-checked int is appended as digits; only neId goes through escapeSql.
     String sql = "select count(*) from alarm where neId = '" +escapeSql(neId) + "' and severity = " + severity2;
     Table t = DB.query(sql);
     if (t != null && t.RowCounts() > 0){
        try{
        count = Integer.parseInt(t.getValue(0,0));
        } catch(Exception e){
        }
     }
     return count;
   }

   public static int getMaxSourceSeverity(String source) {
     int maxseverity = -1;
     // Works like getMaxSeverity but filters on source; -1 means no result could be parsed.
     String sql = "select min(severity) from alarm where source = '" +escapeSql(source) + "'";
     Table t = DB.query(sql);
     if (t != null && t.RowCounts() > 0){
        try{
        maxseverity = Integer.parseInt(t.getValue(0,0));
        } catch(Exception e){

        }
     }
     return maxseverity;
   }

   /** Doubles single quotes so a value can be embedded in an SQL string literal. */
   private static String escapeSql(String value) {
     // For example, a'b becomes a''b; null stays null, which the callers then concatenate as the
     // text null.
     return value == null ? null : value.replace("'", "''");
   }

   /**
     * method used to filter the string: null becomes "NULL", long strings are cut.
     */
    public static String db2str(String str) {
        // Uses the shared maxStrLength, which is 200 after init and 0 (no cut) before it.
        return db2str(str, maxStrLength);
    }

    /**
     * method used to filter the string, with the given string length.
     */
    public static String db2str(String str, int length) {
        // Returns the four-letter text NULL, not an SQL null, so bound parameters compare against
        // that string.
        if (str == null) {
            return "NULL";
        }
        if (length != 0 && str.length() > length) {
            // Keeps length-1 characters, so with length 200 a 250-character string becomes 199
            // characters; a length of 0 skips the cut.
            str = str.substring(0, length - 1);
        }
        return str;
    }

}
