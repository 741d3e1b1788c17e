/*
 * Gives static access to security and log services: it looks up log, auth and user-manager objects
 * in the local registry, converts ints to and from bit sets, and reads and writes the session
 * security parameters in the SESSION_SECURITY_PARAMS table. The parameters are cached in a single
 * eager instance whose blNeedFresh flag controls reloading. setSecurityParams writes to the table,
 * sets the flag and records a user-operation log entry. The next getSecurityParams call sees the
 * flag and rereads the row, so a write is only seen once the following read has run.
 */
package com.fenterix.nms.util;

import com.fenterix.nms.common.DBConnectInf;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.util.LogdbProperties;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.securitydb.LicenseAdaptor;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.SecurityParams;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.util.LogWriter;
import com.fenterix.nms.securitydb.util.SecuritydbProperties;

import java.sql.SQLException;
import java.util.BitSet;
import java.util.ResourceBundle;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Utility class, provide some common stuff.
 *
 */
public class SMAPIUtils {

    /**
     * Each get*API call overwrites these with its newest registry lookup and returns that value,
     * so nothing is reused from one call to the next.
     */
    private static LogMgr theLogMgr = null;
    private static AuthMgr theAuthMgr = null;
    private static SMMgr theSMMgr = null;
    
    /**
     * Cached parameters; this stays null until the first getSecurityParams call loads them.
     */
    private SecurityParams paramStore = null;
    /**
     * Starts true, so the first read always goes to the database.
     */
    private boolean blNeedFresh = true;

    private static SMAPIUtils instance= new SMAPIUtils();
    private SMAPIUtils() {}
    public static SMAPIUtils getInstance() {
        return instance;
    }
    /**
     * If a previous value exists, the new value is assigned while holding that previous object's
     * monitor; the first assignment takes no lock.
     */
    private void setParam(SecurityParams param) {
        if ( paramStore != null ) {
            synchronized ( paramStore ) {
                paramStore = param;
            }
        }else{
            paramStore = param;
        }
    }
    private SecurityParams getParam() {
        return paramStore;
    }
    private void setNeedFresh(boolean blNeedFresh) {
        this.blNeedFresh = blNeedFresh;
    }
    private boolean getNeedFresh() {
        return this.blNeedFresh;
    }

    /**
     * Get a LogMgr for manipulating log database.
     * @return LogMgr an API for interface of LOG Manager
     */
    public static LogMgr getLogAPI()
    {
        // The front-end name is the default, and single-JVM deployments switch to the back-end
        // name; the auth and SM getters instead default to the back-end name.
        String name = "LogFEMgr";
        if (InfFactoryAPI.getInstance().getEnvAdaptorClass().isSingleJVM()) {
            name = "LogBEMgr";
        }
        theLogMgr = (LogMgr)LiteContext.getLocalRepository().lookupObjectInRegistry(name);

        return theLogMgr;
    }

    /**
     *Get a AuthMgr for manipulating authentication database.
     *@return AuthMgr an API for interface of Auth Manager
     */
    public static AuthMgr getAuthAPI()
    {
        // This is the reverse of getLogAPI: "AuthMgrBE" is kept in a single JVM, and only a
        // multi-JVM setup uses "AuthMgr".
        String name = "AuthMgrBE";
        if (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isSingleJVM()) {
            name = "AuthMgr";
        }
        theAuthMgr = (AuthMgr)LiteContext.getLocalRepository().lookupObjectInRegistry(name);

        return theAuthMgr;
    }

    /**
     * Get a SMMgr for manipulating personals info database.
     *
     * @return SMMgr an API for interface of User Manager
     */
    public static SMMgr getSMMgrAPI()
    {
        // Chosen the same way as getAuthAPI: "SMMgrBE" in a single JVM, "SMMgr" otherwise.
        String name = "SMMgrBE";
        if (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isSingleJVM()) {
            name = "SMMgr";
        }
        theSMMgr = (SMMgr)LiteContext.getLocalRepository().lookupObjectInRegistry(name);

        return theSMMgr;
    }

    /**
     * Get the system log identifier string by the log ID number.
     *
     * @param sysId the Syslog ID. It is an integer number.
     * @return String the log ID string related to sysID.
     */
    public static String getSysLogIDString(int sysId) {
        // For example, sysId 7 gives key "SYSLOGID_7". Any failure inside the try, such as a
        // missing key, returns the key itself rather than null.
        String msgKey = "SYSLOGID_" + sysId;
        ResourceBundle rbun = LogdbProperties.getResourceBundle();
        String result = null;
        try {
            result = rbun.getString(msgKey);
        } catch (Exception ex) {
            result = msgKey;
        }
        return result;
    }

    /**
     * Bit i of the result equals bit i of the int, because the binary string is read from its last
     * character. For example, 6 gives "110", which sets bits 1 and 2. A negative int gives a
     * 32-character string, so bit 31 is set.
     */
    public static BitSet convertIntToBits(int source)
    {
        String binStr = Integer.toBinaryString(source);
        BitSet bits = new BitSet();
        for (int i = 0; i < binStr.length(); i++)
        {
            char tmp = binStr.charAt(binStr.length() - 1 - i);
            if (tmp == '0') {
                bits.clear(i);
            } else if (tmp == '1') {
                bits.set(i);
            }
        }
        return bits;
    }

    /**
     * Walks from bt.size()-1, which is the set's capacity rather than its highest set bit, so the
     * string has leading zeros that parseInt accepts. For example, {1,2} gives 6. Any set bit at
     * 31 or above makes the value too large for parseInt, which then throws NumberFormatException,
     * so a negative int from convertIntToBits does not convert back.
     */
    public static int convertBitsToInt(BitSet bt)
    {
        String result = "";
        for (int i = bt.size() - 1; i >= 0; i--) {
            if (bt.get(i)) {
                result += "1";
            } else {
                result += "0";
            }
        }

        return Integer.parseInt(result, 2);
    }

    /**
     * Reloads every SMCache entry; an SQLException is printed and not passed to the caller.
     */
    public static void clearDirtyData()
    {
        try {
            SMCache.getInstance().refreshAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the two-argument form, but passes a null session key to the log writer.
     */
    public static void setSecurityParams(SecurityParams param)
    {
        setSecurityParams(null, param);
    }

    /**
     * param must be non-null, since every field is read from it. If the table has any row, the
     * UPDATE has no WHERE clause and so rewrites every row; otherwise one row is inserted. Values
     * are concatenated straight into the SQL text.
     */
    public static void setSecurityParams(String sSessionKey, SecurityParams param) {
        String sSQL = null;
        // update or insert session security table
        if (isSecurityParamsSetToDB()) {
            sSQL = "update  SESSION_SECURITY_PARAMS set " + " SESSIONDEFAULTIDLETIME " + "=" +
                param.getSessionDefaultIdleTime() + "," + " SESSIONNEVEREXPIRENUMBER " + "=" +
                param.getMaxNeverExpireNum() + "," +
                " SESSIONTHREADCHECKINTERVAL " + "=" + param.getSessionThreadCheckInterval() + "," +
                " SESSIONALLOWHANDSHAKEWITHTOPO " + "=" + param.getSessionAllowHandshakeWithTopo() +
                "," + " SESSIONALLOWHANDSHAKEFAILTIMES " + "=" +
                param.getSessionAllowHandshakeFailTimes() + "," + " SESSIONALLOWTIMEOUT " + "=" +
                param.getSessionAllowTimeout() + "," +
                " LOGINALLOWFAILTIMES " + "=" + param.getLoginAllowFailTimes() + "," +
                " LOGINLOCKTIME " + "=" + param.getLoginLockTime() + "," +
                " LOGINLOCKTHREADPERIOD " + "=" +
                param.getLoginLockThreadPeriod() + "," + " LOGINFAILDURATION " +
                "=" + param.getLoginFailDuration() +
                "," + " IDLEDATE " + "=" + param.getIdleDate();
        } else {
            sSQL = "insert into  SESSION_SECURITY_PARAMS (" +
                "  SESSIONDEFAULTIDLETIME" + ", " + " SESSIONNEVEREXPIRENUMBER" +
                ", " + " SESSIONTHREADCHECKINTERVAL" + ", " +
                " SESSIONALLOWHANDSHAKEWITHTOPO" + ", " +
                " SESSIONALLOWHANDSHAKEFAILTIMES" + ", " +
                " SESSIONALLOWTIMEOUT" + ", " +
                " LOGINALLOWFAILTIMES" + ", " +
                " LOGINLOCKTIME" + ", " + " LOGINLOCKTHREADPERIOD" + ", " +
                " LOGINFAILDURATION" + ",IDLEDATE ) values( " +
                param.getSessionDefaultIdleTime() + "," + param.getMaxNeverExpireNum() +
                "," + param.getSessionThreadCheckInterval() + "," +
                param.getSessionAllowHandshakeWithTopo() + "," +
                param.getSessionAllowHandshakeFailTimes() + "," +
                param.getSessionAllowTimeout() + "," +
                param.getLoginAllowFailTimes() +
                "," + param.getLoginLockTime() + "," +
                param.getLoginLockThreadPeriod() + "," + param.getLoginFailDuration() +
                "," + param.getIdleDate() + ")";
        }

        // Stays -1 if executeUpdate throws, and becomes 1 once it returns; this status goes into
        // the log entry.
        short nStatus = -1;    //default status is failure
        try {
            getDBConnectionProvider().executeUpdate(sSQL);
            nStatus = 1;   //status change to success
        } catch (SQLException e) {
            e.printStackTrace();
        }

        //set a flag to indicate that fresh data is needed from database
        getInstance().setNeedFresh(true);

        // write log for this operation
        UserOPLog log = new UserOPLog(5,
                                      "SYSTEM",
                                      "SYSTEM",
                                      "SYSTEM",
                                      "Security Policy",
                                      SecuritydbProperties.getResourceString("SecurityPolicyUpdate"),
                                      "-");
        // The log entry is written whether the update succeeded or failed, and the refresh flag
        // has already been set either way.
        log.setLogStatus(nStatus);
        LogWriter.writeLog(sSessionKey, log);
    }

    /**
     * Reloads when nothing is cached or after a write. The session default number is then forced
     * to 20 on the cached object itself, replacing the license-based value set by getParamFromDB.
     */
    public static SecurityParams getSecurityParams() {
        SecurityParams param = getInstance().getParam();
        if ( param == null || getInstance().getNeedFresh()) {
            param = getParamFromDB();
            getInstance().setParam(param);
            getInstance().setNeedFresh(false);
        }
        param.setSessionDefaultNumber(20);
        return param;
    }

    /**
     * Columns 1 to 11 map to the setters in the order of the SELECT list. If the table is empty or
     * the query fails, the fields keep their SecurityParams defaults.
     */
    private static SecurityParams getParamFromDB() {
        String sqlstatement =
            "select SESSIONDEFAULTIDLETIME, SESSIONNEVEREXPIRENUMBER, " +
            "SESSIONTHREADCHECKINTERVAL, SESSIONALLOWHANDSHAKEWITHTOPO, " +
            "SESSIONALLOWHANDSHAKEFAILTIMES, SESSIONALLOWTIMEOUT, " +
            "LOGINALLOWFAILTIMES, LOGINLOCKTIME, LOGINLOCKTHREADPERIOD, " +
            "LOGINFAILDURATION,IDLEDATE from SESSION_SECURITY_PARAMS";
        CachedRowSet crs = null;
        SecurityParams params = new SecurityParams();
        try {
            crs = getDBConnectionProvider().executeQuery(sqlstatement);
            // Only the first row is read; any further rows are ignored.
            if (crs != null && crs.next()) {
                params.setSessionDefaultIdleTime(crs.getInt(1));
                params.setMaxNeverExpireNum(crs.getInt(2));
                params.setSessionThreadCheckInterval(crs.getInt(3));
                params.setSessionAllowHandshakeWithTopo(crs.getInt(4));
                params.setSessionAllowHandshakeFailTimes(crs.getInt(5));
                params.setSessionAllowTimeout(crs.getInt(6));
                params.setLoginAllowFailTimes(crs.getInt(7));
                params.setLoginLockTime(crs.getInt(8));
                params.setLoginLockThreadPeriod(crs.getInt(9));
                params.setLoginFailDuration(crs.getInt(10));
                params.setIdleDate(crs.getInt(11));
            }
        } catch (Exception ex) {
            // failure to read database, next time need get param from DB again
            getInstance().setNeedFresh(true);
            ex.printStackTrace();
        }
        if(null!=crs) {
            try {
                crs.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Set even when the read failed, so the returned object always carries the license's
        // session limit at this point.
        params.setSessionDefaultNumber(LicenseAdaptor.getInstance().getMaxSessionNum());
        return params;
    }

    /**
     * Reports true only when count(*) is above zero. Any error reports false, which makes
     * setSecurityParams choose INSERT.
     */
    public static boolean isSecurityParamsSetToDB()
    {
        String sqlstatement = "select count(*) from SESSION_SECURITY_PARAMS";
        boolean result = false;
        CachedRowSet crs = null;
        try{
            crs = getDBConnectionProvider().executeQuery(sqlstatement);
            if(crs != null && crs.next()) {
                if(crs.getInt(1) > 0){
                    result = true;
                }
            }
        }catch(Exception ex){
            ex.printStackTrace(System.err);
            result = false;
        }
        if(null!=crs){
            try{
                crs.close();
            }catch(SQLException e){
                e.printStackTrace(System.err);
            }
        }
        return result;
    }

    /**
     * Asks the factory for the connection provider on each call instead of keeping a reference.
     */
    private static DBConnectInf getDBConnectionProvider(){
        return InfFactoryAPI.getInstance().getDBConnectClass();
    }
}
