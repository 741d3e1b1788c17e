/*
 * Static helpers that run SQL through the shared DBPool. Every entry point except the
 * connection-taking query overload first makes sure the pool is initialised, then acquires a
 * connection and releases it in finally. Reads go through query(Connection, ...), which copies a
 * 1-based, inclusive row window into a Table. Writes run with auto-commit off and are committed or
 * rolled back as one unit.
 */
package com.fenterix.ems.common.db;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

/**
 * This class provides the capability to execute insert, delete, update and
 * query operation on the database through the DBPool.
 * The query operation can return a subset of data by specifying the row indexes
 * of the result set as arguments.
 */
public class DB {
    private static String sLogFile = "logs/DB.txt";

     /**
     * This is a flag to ensure that initDBPool will be called only once in the whole EMS.
     */
    public static boolean initDBPool = false;


    /**
     * Returns a new TransactionDB on every call. Unlike the other entry points, it does not touch
     * the pool flag.
     */
    public static TransactionDB getTransaction()
    {
        return new TransactionDB();
    }


    /**
     * Execute a query operation and return the result in a Table.
     *
     * @param sSql sql statement
     * @return Table
     */
    public static Table query( String sSql ) {
        // The unsynchronised flag check is repeated inside the synchronised initDBPool. At worst,
        // racing first callers log an "already initialized" message.
        if(!initDBPool)
            initDBPool();
        Connection con = null;
        con = DBPool.acquire();
        try {
            // Passing 0, 0 requests every row.
            return query( con, sSql, 0, 0 );
        }
        finally {
            DBPool.release(con);
        }
    }

    /**
     * Execute a query operation and return the result in a Table.
     *
     * @param sSql sql statement
     * @return Table
     */
    public static Table query( String sSql, int iFrom, int iTo ) {
        if(!initDBPool)
            initDBPool();
        // This overload also catches failures outside the inner query and returns null instead of
        // throwing. The connection is still released.
        Connection con = DBPool.acquire();
        try {
            return query( con, sSql, iFrom, iTo );
	}
        catch(Exception e){
            NmsLog.error(sLogFile, "the error is : " + e);
             return null;
        }
        finally {
            DBPool.release(con);
        }
    }

    /**
     * The "where 1=2" query returns no rows but still exposes column metadata. Row 0 holds column
     * names and row 1 holds type names, both 0-based while JDBC columns are 1-based. A table with
     * columns id and name gives result[0] = {id, name}. Any exception yields null.
     */
    public static String[][] getFieldNames(String tablename){
        if(!initDBPool)
            initDBPool();
        Connection con = DBPool.acquire();
        Statement sta = null;
        ResultSet rSet = null;
        String[][] result;
        result = null;
        try{
            sta = con.createStatement();
            rSet = sta.executeQuery("select * from " + tablename + " where 1=2");
            ResultSetMetaData rsmd = rSet.getMetaData();
            result = new String[2][rsmd.getColumnCount()];
            for(int i = 1; i <= rsmd.getColumnCount(); i++){
                result[0][i - 1] = rsmd.getColumnName(i);
                result[1][i - 1] = rsmd.getColumnTypeName(i);
            }
        }
        catch(Exception e){
            result = null;
            return result;
        }
        finally{
            try{
                if(rSet != null)
                    rSet.close();
            }
            catch(Exception e){
            }
            try{
                if(sta != null)
                    sta.close();
            }
            catch(Exception e){
            }
            DBPool.release(con);
        }
        return result;
    }

    /**
     * Execute a query operation and return the result in a Table.
     *
     * @param sSql sql statement
     * @return Table
     */
    public static Table query( Connection  con, String sSql, int iFrom, int iTo ){
         // The caller owns con: it is neither acquired nor released here. A scroll-insensitive
         // result set is required for last() and absolute().
         Statement   stmt = null;
         ResultSet   rs = null;
         Table  resultTable = new Table();
         try{
              stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
              rs = stmt.executeQuery(sSql);

              // An empty result gives an empty Table, not null, and its total row count is never
              // set.
              if( !rs.last())
                  return new Table();

              // After last(), the current row number equals the total row count.
              int iRowCounts = rs.getRow();
              int iColumnCounts = rs.getMetaData().getColumnCount();

              if( iFrom == 0 && iTo == 0){
                  iFrom = 1;
                  iTo = iRowCounts;
              }

              // Bounds are 1-based and inclusive. A start past the last row restarts at 1;
              // an end past it is clamped. E.g. 10 rows, 3..5 fetches rows 3, 4, 5.
              if( iFrom <= 0 || iFrom > iRowCounts)
                  iFrom = 1;
              if( iTo <= 0 || iTo >= iRowCounts)
                  iTo = iRowCounts;

              // For example, 10 rows with a window of 3..5 gives 3 rows. Because the loop below is
              // do-while, the row at iFrom is always read, even when iFrom ends up above iTo.
              int iFetchRows = iTo - iFrom + 1 ;

              rs.absolute(iFrom);
              int i = 0;
              resultTable.setTotalRowsInDB(iRowCounts);
              do{
                 String[] asQueryResult = new String[iColumnCounts];
                 for(int j = 0; j< iColumnCounts;j++){
                     // SQL NULL values become empty strings, so callers never see null cells.
                     String sData = rs.getString(j + 1);
                     if( sData != null)
                         asQueryResult[j] = sData;
                     else
                         asQueryResult[j] = "";
                }
                resultTable.addRow(asQueryResult);
                i++;
              }while( rs.next() && i < iFetchRows);
              return resultTable;
        }catch (Exception e){
            // On an exception the result is null, which is distinct from the empty Table returned
            // for no rows.
            NmsLog.error("DB-->query(String "+ sSql +") Exception:" + e);
            return null;
       }
       finally{
                try{
                  if( rs != null ) rs.close();
                  if( stmt != null ) stmt.close();
                }
               catch (Exception ee){
                   NmsLog.error("DB-->query()--Statement.close() or ResultSet.close() Exception:" + ee);
                }
       }
    }

    /**
     * Runs one statement in its own transaction. It returns true only after a successful commit.
     * On any failure it rolls back and returns false.
     */
    public static boolean execute( String sSql ) {
        if(!initDBPool)
            initDBPool();
        Connection  con  = null;
        Statement   stmt = null;

        con = DBPool.acquire();

        try{
              con.setAutoCommit(false);
              stmt = con.createStatement();
              stmt.execute( sSql );
              con.commit();
        }
        catch (Exception e){
            NmsLog.error("DB-->run(" + sSql + ") Exception:" + e);
            try{
                con.rollback();
            }catch(Exception ex){}
            return false;
        }
        finally{
                try{
                   if( stmt != null ) stmt.close();
                }
                catch (Exception ee){
                   NmsLog.error("DB-->run()--Statement.close() Exception:" + ee);
                }
                DBPool.release(con);
       }

        return true;
    }

    /**
     * Execute all statements in one transaction.
     */
    private static boolean execute( String[] asSql ){
         // All statements share one Statement and one commit. If any one fails, the whole batch is
         // rolled back and false is returned.
         if(!initDBPool)
            initDBPool();
        Connection  con  = null;
        Statement   stmt = null;

        try{
             con = DBPool.acquire();
             con.setAutoCommit(false);

             stmt = con.createStatement();
             for( int i = 0; i < asSql.length; i++ )
                 stmt.execute( asSql[i] );
             con.commit();
       }
       catch (Exception e){
            NmsLog.error(NMSUtil.getExceptionString(e));
            try{
                con.rollback();
            }catch(Exception ex){}
            return false;
       }
       finally{
                if( stmt != null ) {
                    try{ stmt.close(); }catch(Exception ex){}
                }

                DBPool.release(con);

       }
       return true;
    }

    public static void disconnect(){

    }

    /**
     * Wraps a query in rowid/rownum paging. Only the first lowercase "from" is used. For "select a
     * from t where x=1" with a window of 11..20, the result is "select a  from t where rowid in (
     * select rid from ( select rownum rno,rowid rid from  (select rowid from t where x=1)  where
     * rownum <= 20 ) where rno >= 11 )".
     */
    public static String getPagingSql(String sql,int iFrom, int iTo){
         int start = sql.indexOf("from");
         String selectSql = sql.substring(0,start);
         String removeSelectSql = sql.substring(start);
         //get the tablenames
         String tablename = getTableName(sql);
         String rowIdSelectSql = " (select rowid "+removeSelectSql+") " ;
         String pre = " where rowid in ( select rid from ( select rownum rno,rowid rid from ";
         String end = " where rownum <= " + iTo + " ) where rno >= " + iFrom +" )";
         return selectSql +" from "+tablename + pre + rowIdSelectSql + end;
    }


    /**
     * Skips the five characters of "from " after the first lowercase "from", then returns text up
     * to the next space. "select a from t where x=1" gives "t", and "select * from t" gives "t".
     */
    public static String getTableName(String sql){
        int first = sql.indexOf("from");
        int start = first + 5;
        String endSql = sql.substring(start);
        int spaceIndex = endSql.indexOf(" ");
        if(spaceIndex != -1)
            return  endSql.substring(0,spaceIndex);
        else
            return  endSql;
    }

    /**
     * Synchronised, and it rechecks the flag, so only one caller builds the pool. FMUtil is
     * initialised first when fmInfs is empty. The password is masked in both outputs.
     */
    public synchronized static void initDBPool(){
        if(initDBPool){
            NmsLog.error(sLogFile, "call to init DBPool, but pool has been initialized already");
            return;
        }

        NmsLog.error(sLogFile, "initDBPool(), Initializing DB Pool....");
        if( FMUtil.fmInfs.isEmpty())
            FMUtil.init();
        String driverName = FMUtil.getDBParamsReader().getDriverName();
        String dbURL = FMUtil.getDBParamsReader().getURL();
        String dbuser = FMUtil.getDBParamsReader().getUserName();
        String dbpasswd = FMUtil.getDBParamsReader().getPassword();
        int minConnection = 2;
        int maxConnection = 5;
        System.out.println(driverName + "," + dbURL + "," + dbuser + ",******");
        NmsLog.error(sLogFile, "initDBPool(), driver=" + driverName + ", url=" + dbURL + ", user=" + dbuser + ", password=******");
        try{
            DBPool.initFlag = false;
            DBPool.initPool(driverName, dbURL, dbuser, dbpasswd);
            // The flag is set only when initPool returns normally, so after a failure the next DB
            // call tries again.
            initDBPool = true;
        }catch(Exception e){
            System.out.println("initDBPool(), exception:");
            NmsLog.error(sLogFile, "initDBPool(), exception:");
            NmsLog.error(sLogFile, NMSUtil.getExceptionString(e));
        }
    }

    /**
     * Does nothing when the pool was never initialised. The flag is cleared even if closePool
     * throws, so the next DB call re-initialises.
     */
    public synchronized static void closeDBPool(){
        if(!initDBPool){
            return;
        }
        try{
            DBPool.closePool();
        }catch(Exception e){
            NmsLog.error(sLogFile, "closeDBPool(), exception:");
            NmsLog.error(sLogFile, NMSUtil.getExceptionString(e));
        }
        initDBPool = false;
    }

}
