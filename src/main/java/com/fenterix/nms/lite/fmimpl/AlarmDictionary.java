/*
 * Loads alarm dictionary text from the alarmdictionary table once and serves it from memory:
 * distinct names per type (ET, AlarmET, EventET, SP, PC) go into vectors, and PC, SP and ET names
 * keyed by NE type plus code go into maps. The constructor runs on the first getInstance call,
 * picks the name column by server language and runs all eight queries. Each query runs as
 * getConnect, then one load method, then releaseConnect, because all three share the statement,
 * result set and SQL fields. Every query reads only rows whose emsid is in the list from
 * getCurrentEmsIdList.
 */
package com.fenterix.nms.lite.fmimpl;

import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class AlarmDictionary {
    private Statement statement = null;
    private ResultSet theResultSet = null;
    private String sqlString = "";
    private Connection con = null;
    /**
     * Column that holds the display text; the constructor switches it to engname when the server
     * language is en in any case, so every name loaded below is in that language.
     */
    private String colName = "chaname";

    private Vector ET = new Vector();
    private Vector onlyAlarmET = new Vector();
    private Vector onlyEventET = new Vector();
    private Vector alarmET = new Vector();
    private Vector eventET = new Vector();
    private Vector SP = new Vector();
    private Vector PC = new Vector();

    /**
     * Keys are an NE type name followed directly by a code string, so NE type A with code 7 gives
     * A7; values are display names.
     */
    private HashMap pcMap = new HashMap();
    private HashMap spMap = new HashMap();
    private HashMap etMap = new HashMap();

    public Vector getET() {
        return ET;
    }

    public Vector getAlarmET() {
        return alarmET;
    }

    public Vector getEventET() {
        return eventET;
    }

    public Vector getSP() {
        return SP;
    }

    public Vector getPC() {
        return PC;
    }

    /**
     * Builds the key the same way the maps were filled, so (A, 7) looks up A7; returns null when
     * no row produced that key.
     */
    public String getPcMapString(String neType , int code) {
        if(pcMap != null){
            return (String)pcMap.get(neType+code);
        }
        return null;
    }

    public String getSpMapString(String neType , int code) {
        if(spMap != null){
            return (String)spMap.get(neType+code);
        }
        return null;
    }

    public String getEtMapString(String neType , int code) {
        if(etMap != null){
            return (String)etMap.get(neType+code);
        }
        return null;
    }

    private static AlarmDictionary _instance = null;

    public static AlarmDictionary getInstance() {
        if (_instance == null)
            _instance = new AlarmDictionary();
        return _instance;
    }

    private AlarmDictionary() {
        if (LiteReleaseInfoReader.getServerLanguage().equalsIgnoreCase("en"))
            this.colName = "engname";
        getAlarmDataFromDB();
    }

    private void getAlarmDataFromDB() {
        getConnect();
        getAlarmDataFromDBImpl(ET, "ET");
        releaseConnect();

        getConnect();
        getAlarmDataFromDBImpl(onlyAlarmET, "AlarmET");
        releaseConnect();

        getConnect();
        getAlarmDataFromDBImpl(onlyEventET, "EventET");
        releaseConnect();

        getConnect();
        getAlarmDataFromDBImpl(SP, "SP");
        releaseConnect();

        getConnect();
        getAlarmDataFromDBImpl(PC, "PC");
        releaseConnect();

        getConnect();
        getAlarmMapFromDBImpl(pcMap, "PC");
        releaseConnect();

        getConnect();
        getAlarmMapFromDBImpl(spMap, "SP");
        releaseConnect();

        getConnect();
        getAlarmMapFromDBImpl(etMap, "ET");
        releaseConnect();


        //merge the  ET and onlyAlarmET to alarmET
        alarmET.addAll(ET);
        // addAll keeps duplicates, so a name present in both ET and onlyAlarmET appears twice in
        // alarmET; the same holds for eventET below.
        alarmET.addAll(onlyAlarmET);

        //merge the  ET and onlyEventET to eventET
        eventET.addAll(ET);
        eventET.addAll(onlyEventET);
    }

    /**
     * Fans each row out: every NE type in the comma-separated netypelist is paired with every
     * comma-separated code, and each pair maps to the row's name. For netypelist A,B and codes 1,2
     * the keys are A1, A2, B1 and B2. A later row with the same key overwrites the earlier value.
     * Rows with a null netypelist are skipped, and any exception while reading ends the loop and
     * is discarded, keeping the entries put so far.
     */
    private void getAlarmMapFromDBImpl(HashMap strMap , String dataType) {
        Vector emsList = getCurrentEmsIdList();
        String whereEms = getWhereCase(emsList);

        sqlString =
                "select netypelist," +
                this.colName + ",code from alarmdictionary where (type='" +
                dataType + "') and " + whereEms;
        System.out.println("sqlString is ----->" + sqlString);
        try {
            this.theResultSet = this.statement.executeQuery(this.sqlString);
         } catch (SQLException ex11) {
             ex11.printStackTrace();
         }

         try {
             while (this.theResultSet.next()) {
                 String netype = this.theResultSet.getString(1);
                 String strValue = this.theResultSet.getString(2);
                 String codes = theResultSet.getString(3);
                 if(netype != null){
                     StringTokenizer netypeTknzr = new StringTokenizer(netype , ",");
                     while(netypeTknzr.hasMoreElements()){
                         String netypeName = netypeTknzr.nextToken();
                         StringTokenizer codeTknzr = new StringTokenizer(codes , ",");
                         while(codeTknzr.hasMoreTokens()){
                             String code = codeTknzr.nextToken();
                             strMap.put(netypeName + code , strValue);
                         }
                     }
                 }
             }
         } catch (Exception exc) {

         }
    }

    private void getAlarmDataFromDBImpl(Vector inVec, String dataType) {
        Vector emsList = getCurrentEmsIdList();
        String whereEms = getWhereCase(emsList);

        sqlString = "select distinct " + this.colName +
                                     " from alarmdictionary where (type='" +
                                     dataType + "') and " + whereEms;

        System.out.println("sqlString is ----->" + sqlString);
        try {
            this.theResultSet = this.statement.executeQuery(this.sqlString);
        } catch (SQLException ex11) {
            ex11.printStackTrace();
        }

        try {
            while (this.theResultSet.next()) {
                inVec.add(this.theResultSet.getString(1));
            }
        } catch (Exception exc) {

        }
    }

   /**
    * Always starts with Platform and EMS, and returns just those two when no EMS names are
    * configured. For each configured name, BB in any case first contributes its installed DVM
    * names, and then the name itself is added, so [X, BB] gives Platform, EMS, X, the DVM names,
    * BB.
    */
   private Vector getCurrentEmsIdList(){

       Vector emsList = new Vector();
       emsList.add("Platform" );
       emsList.add("EMS" );

       List ems = LiteReleaseInfoReader.getAllEMSNames();
       if( ems == null ){
           return emsList ;
       }

       for( int i = 0 ; i < ems.size() ; i ++ ){
           String str = (String)ems.get(i);

           if( str.equalsIgnoreCase("BB" )){
               emsList.addAll( LiteReleaseInfoReader.getEMSInstalledDVMNames(str) ) ;
           }
           emsList.add( str );
       }
       System.out.println("getSupportedEMS is:" + emsList) ;
       return emsList ;
   }


   /**
    * Starts from the always-false (1=2) so that each entry can be joined with or, and an empty
    * list matches no rows; [EMS] yields (1=2) or (emsid='EMS') wrapped in parentheses. The callers
    * never get the empty string from a null list, because getCurrentEmsIdList always returns a
    * list.
    */
   private String getWhereCase( Vector list ){
       if( list == null ){
           return "";
       }

       String retString = "(1=2)";
       for( int i = 0 ; i < list.size() ; i ++ ){
           retString = retString + " or " + " (emsid='"+list.get(i) + "') ";
       }
       retString = " (" + retString + ") ";
       System.out.println("getWhereCase is:"+retString);
       return retString;
   }

    private void getConnect() {
        try {
            this.con = DBAccess.getInstance().getConnection();
            this.statement = this.con.createStatement();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the result set and statement from the last query, printing any close failure; the
     * second close still runs if the first fails.
     */
    private void releaseConnect() {
        if (this.theResultSet != null) {
            try {
                this.theResultSet.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        if (this.statement != null) {
            try {
                this.statement.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }
}
