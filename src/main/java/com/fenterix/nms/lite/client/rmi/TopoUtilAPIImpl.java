/*
 * Remote (RMI) service for topology utilities, with three jobs. It translates between
 * managed-object DNs and MO names. It triggers a sync or install of network elements through
 * DiscoveryDaemon and writes each outcome to the user operation log. It stores per-object
 * key/value properties in the userproperty table. In the sync path, syncNE resolves each element,
 * calls SyncME, then the action-level wlog picks the log text and the static wlog fills in user
 * and IP taken from the session list. Property rows are keyed either by a DN or by a composite key
 * that getPrimaryKey joins with '$'; in lookups, null parts of that key become SQL LIKE wildcards.
 */
package com.fenterix.nms.lite.client.rmi;

import com.fenterix.nms.discovery.DiscoveryDaemon;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.mit.MITImpl;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.session.UserSessionModel;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.util.APIUtils;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Remote object that implements TopoUtilAPI; the no-argument UnicastRemoteObject constructor
 * exports each instance for RMI calls as it is built.
 */
public class TopoUtilAPIImpl  extends UnicastRemoteObject implements com.fenterix.nms.lite.client.rmi.TopoUtilAPI {
    /**
     * These numbers are not written to the log as they are: wlog turns them into strings and uses
     * them as keys for getServerInfoAPI().getString, which returns the action text that gets
     * logged.
     */
    private static final int Log_SyncNE = 103;
    private static final int Log_InstallNE = 104;

    public TopoUtilAPIImpl() throws RemoteException
    {

    }
    /**
     * Strings that do not start with "Network#" are taken to be names already and come back
     * unchanged. Otherwise the object is looked up by DN and its name is read: getName for a
     * ULManagedObject, getMOName for anything else, which is cast to ManagedElement.
     */
    public String MEDn2MOName(String MEdn) throws RemoteException{
        if(!MEdn.startsWith( "Network#" )){
            return MEdn;
        }
        MOIntf mo =ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOByDN(MEdn);
        if(mo instanceof ULManagedObject){
            return ((ULManagedObject) mo).getName( );
        }else{
            return ((ManagedElement)mo ).getMOName();
        }
    }
    /**
     * Managed elements are tried first. If none matches, the name is searched in the "name" index
     * of ULManagedObject. Returns null when neither has a match or when that search throws.
     */
    public String MOName2MEDn(String moName) throws RemoteException{
        RemoteTopoAPI remoteTopoAPI =ScoaAPI.getApiFactory().getRemoteTopoAPI();
        ManagedElement me =remoteTopoAPI.getMEByMoName( moName );
        if(me != null){
            return me.getDN();
        }

        // Not a managed element: look the name up among the UL managed objects
        try{
            // Several objects may share the name; only the DN of the first one in the list is
            // returned.
            List moes=MITImpl.getInstance().getMOesByModelNameAndIndex( "ULManagedObject","name",moName );
            if(moes ==null || moes.size()==0){
                return null;
            }
            return ((ULManagedObject)moes.get( 0 )).getDN();

        } catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }
    public void initilize(String []args)throws RemoteException{

    }
    /**
     * Each entry is a DN. The result holds only the messages of the elements that failed, so an
     * empty vector means every sync call returned normally; its positions do not line up with the
     * input.
     */
    public Vector syncNE(Vector neNames)throws RemoteException{
        Vector ret = new Vector();
        ManagedElement me=null;
        if ( (neNames == null) || (neNames.size() == 0))
        {
            return ret;
        }

        for ( int i = 0; i < neNames.size(); i++)
        {
            String dn = (String) neNames.elementAt(i);

            // Call server side function to do the sync
            try
            {
                me = (ManagedElement)APIUtil.getTopoAPI().getMOByDN(dn);
                // A failure is caught per element, so the remaining DNs are still synced.
                DiscoveryDaemon.getInstance().SyncME(me);
            }
            catch (Exception e)
            {
                e.printStackTrace();
             ret.add( e.getMessage());
            }
        }
        return ret;

    }
    /**
     * Entries here are MO names looked up with getMEByMoName, even though the loop variable is
     * called dn. Each successful element adds null to the result and each exception adds its
     * message, and the loop goes on after an exception. When an element is reported unsyncable or
     * unreachable, a message is added and the method returns at once, leaving the later names
     * unprocessed.
     */
    public Vector syncNE(int clientId,String action,Vector neNames)throws RemoteException{
        Vector ret = new Vector();
        String dn="";
        if ( (neNames == null) || (neNames.size() == 0))
        {
            return ret;
        }
        // A null action counts as sync, and the match is case-insensitive. For example, "Install"
        // gives isSync false, but wlog checks for the exact string "install", so that call is
        // logged with the sync action text.
        boolean isSync=action==null?true:action.equalsIgnoreCase( "sync" );
        for ( int i = 0; i < neNames.size(); i++)
        {
            dn = (String) neNames.elementAt(i);

            // Call server side function to do the sync
            try
            {
                ManagedElement me=APIUtil.getTopoAPI().getMEByMoName( dn );
                List nes=DiscoveryDaemon.getInstance().SyncME(me,isSync);
                // This is a reference comparison: only the shared Collections.EMPTY_LIST instance
                // means "cannot sync". Any other empty list falls to the last branch and is
                // counted as a success.
                if(nes== Collections.EMPTY_LIST){
                    ret.addElement( ScoaAPI.getApiFactory().getServerInfoAPI().getString(isSync?"Can_not_sync_this_NE":"Can_not_install_this_NE" ));
                    wlog(clientId,action,me.getUserLabel(),false);
                    return ret;
                }else if(nes.size()==1){
                    ManagedElement toCheckMe=(ManagedElement)nes.get( 0 );
                    if(toCheckMe.getCommunicationState()==ManagedElement.USAGE_UNREACHABLE){
                        ret.addElement( ScoaAPI.getApiFactory().getServerInfoAPI().getString(isSync?"Can_not_sync_this_NE":"Can_not_install_this_NE" ));
                        wlog(clientId,action,me.getUserLabel(),false);
                        return ret;
                    }else{
                        ret.addElement( null);
                    }
                }else{
                    // Two or more returned elements are accepted without any reachability check.
                    ret.addElement( null);
                }
                wlog(clientId,action,me.getUserLabel(),true);

            }
            catch (Exception e)
            {
                e.printStackTrace();
                // The input name is logged here, because the element may not have been resolved
                // before the exception.
                wlog(clientId,action,dn,false);
                 ret.add( e.getMessage());
            }
        }//end of loop
        return ret;
    }
     /**
      * Chooses the log text and level. The default is the sync text at level 4; an action equal to
      * exactly "install" switches to the install text at level 5. The notation is always a single
      * space. A RemoteException while fetching the text is printed and nothing is logged.
      */
     private void wlog(int clientId,String action,String nelabel,boolean isSuccess){
        try{
            int iLevel = 4;
            String strLog4Action = ScoaAPI.getApiFactory().getServerInfoAPI().getString(String.valueOf(Log_SyncNE));
             if ((action != null) && action.equals("install"))
                 {
                    strLog4Action = ScoaAPI.getApiFactory().getServerInfoAPI().getString(String.valueOf(Log_InstallNE));
                    iLevel = 5;
                 }
            wlog(clientId,
                    nelabel, strLog4Action,
                    " ", iLevel,isSuccess);

        }catch(RemoteException e){
            e.printStackTrace();
        }
    } 
       /**
        * Builds and sends one UserOPLog entry with status 1 for success and -1 for failure. Client
        * IDs -999 and -1 are recorded as user SYSTEM, with the server host prefixed by
        * "SERVER-IP". Other IDs are resolved through the session list, and anything still unknown
        * gets an UNKNOWN placeholder. The host name is always set equal to the IP. All exceptions
        * are caught here, so logging cannot make the sync call fail.
        */
       private static void wlog(int clientId, String opObj, String operation, String notation, int logLevel, boolean isSuccess)
    {
        UserOPLog aOpLog = new UserOPLog();
          aOpLog.setLevel(logLevel);
          if (isSuccess)
          {
            aOpLog.setLogStatus((short)1);
          } else {
            aOpLog.setLogStatus( (short)(-1));
          }
           try {
           System.out.println(">>Map-Log,ClientID:"+clientId);
          String cip = null;
          String chostname = null;
          String cusername = null;
          if ((clientId == -999) || (clientId == -1)) {
            cip = "SERVER-IP" + LiteContext.getServerHost();
            chostname = cip;
            cusername = "SYSTEM";
          } else {
            String[] retInfo = getUserInfoFromSession(clientId);
            if (retInfo != null) {
              cusername = retInfo[0];
             cip = retInfo[1];
              chostname = cip;
            }
          }
          if (cip == null) {
            cip = "UNKNOWN-IPADDR";
          }
          if (chostname == null) {
            chostname = cip;
          }
          if (cusername == null) {
            cusername = "UNKNOWN-USER";
          }
          aOpLog.setIP(cip);
          aOpLog.setHostName(chostname);
          aOpLog.setUserName(cusername);
          aOpLog.setNotation(notation);
          aOpLog.setOperateObj(opObj);
          aOpLog.setOperation(operation);
          // The message goes to stderr only when the log API returns null.
          if (APIUtils.getLogAPI().getUserOPLogMgrAPI().log( aOpLog) == null) {
            System.err.println("log Sucessfully: cip=" + cip + " " + "operation=" +
                               operation);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
     }
       /**
        * Scans every user session, reading each session's client-info table and parsing its first
        * key as an integer client ID. On a match it returns the user name at index 0 and the
        * client IP at index 1; the other slot is left null. An exception while reading one
        * session, such as a non-numeric key, skips that session. Returns null when no session
        * matches or the session table is missing.
        */
       private static String[] getUserInfoFromSession(int clientId) {
        try {
            Hashtable theAll =
                 SMAPIUtils.getSMMgrAPI().getUserSessionMgr().getSessions();
          Enumeration en = null;
          if (theAll != null) {
            en = theAll.keys();
          }
          while ((en != null) && en.hasMoreElements()) {
            try {
              UserSessionModel themodel =
                      (UserSessionModel) theAll.get(en.nextElement());
              Hashtable ht = themodel.getClientInfo();
              // Only the first key of the client-info table is compared; for example, a table
              // keyed "12" matches clientId 12.
              if (ht.keys().hasMoreElements() &&
                  (clientId == Integer.parseInt((String) ht.keys().nextElement()))) {
                String[] userInfo = new String[3];
                userInfo[0] = themodel.getUserName();
                userInfo[1] = themodel.getClientIP();
                System.err.println("UDefaultMapAPIImpl:getUserInfoFromSession userName=" +
                                   userInfo[0] + ",ip=" + userInfo[1]);
                return userInfo;
              }

            } catch (Exception e) {
              e.printStackTrace();
            }
          } //while ends
           return null;
        }
        catch (Exception exx) {
          exx.printStackTrace();
          return null;
        }
    }   

    /**
     * Syncs an element that is already resolved. Errors are printed and swallowed, so the caller
     * cannot tell that a sync failed.
     */
    public void resyncME(ManagedElement me) throws RemoteException
    {
        try {
            DiscoveryDaemon.getInstance ().SyncME (me);
        } catch (Exception e) {
            e.printStackTrace ();
        }
	
     }
   /**
    * Replaces the stored properties of dn. All existing rows are deleted first, then one row is
    * inserted per key. If an insert fails, the rows deleted and inserted before it stay as they
    * are, and the SQLException is rethrown as a RemoteException.
    */
   public void saveProperties(String dn, Properties prop)throws RemoteException{
        Enumeration keys=prop.keys();
        deleteProperties(dn);
        String insertUserPropSql ="insert into userproperty(modn,propname,propvalue)values(?,?,?)";
        // One prepared statement is reused for every row; all three parameters are bound again on
        // each pass.
        PreparedStatement onePrepared = null;
        try
        {
            onePrepared = DBAccess.getInstance(  ).getConnection().prepareStatement(insertUserPropSql);
            while (keys.hasMoreElements())
            {
                String key = (String) keys.nextElement();
                String value = prop.getProperty(key);
                onePrepared.setString(1, dn);
                onePrepared.setString(2, key);
                onePrepared.setString(3, value);
                onePrepared.execute();
            }
        }
        catch (SQLException e)
        {
            DBAccess.log.debug("insertUserProp", e);
            throw new RemoteException("insertUserProp", e);
        }
        finally
        {
            if (onePrepared != null)
            {
                try
                {
                    onePrepared.close();
                }
                catch (SQLException nll){}
            }
        }
    }

    /**
     * Rows whose name or value is null are skipped. A dn with no rows gives an empty Properties. A
     * SQLException is only logged at debug level, and the caller gets whatever was read before the
     * error.
     */
    public Properties loadproperties(String dn)throws RemoteException{
         Properties myRet=new Properties();
        String selectUserPropSql = "select propname,propvalue from userproperty where modn=?";
        PreparedStatement onePrepared = null;
        try
        {
            onePrepared = DBAccess.getInstance(  ).getConnection().prepareStatement(selectUserPropSql);
            onePrepared.setString(1, dn);
            ResultSet rs=onePrepared.executeQuery();
            while(rs.next()){
                String key=rs.getString(1);
                String value=rs.getString(2);
                if(key!=null&&value!=null){
                    myRet.setProperty(key,value);
                }
            }
            rs.close();
        }
        catch (SQLException e)
        {
            DBAccess.log.debug("getUserProp", e);
        }
        finally
        {
            if (onePrepared != null)
            {
                try
                {
                    onePrepared.close();
                }
                catch (SQLException nll){}
            }
        }
        return myRet;

    }
    /**
     * Errors are logged at debug level and not thrown, so saveProperties goes on to insert even if
     * this delete failed.
     */
    public void deleteProperties(String dn)throws RemoteException{
         String deleteUserPropSql = "delete from userproperty where modn=?";
        PreparedStatement onePrepared = null;
        try
        {
            onePrepared = DBAccess.getInstance(  ).getConnection().prepareStatement(deleteUserPropSql);
            onePrepared.setString(1, dn);
            onePrepared.executeUpdate();
        }
        catch (SQLException e)
        {
            DBAccess.log.debug("deleteUserProp", e);
        }
        finally
        {
            if (onePrepared != null)
            {
                try
                {
                    onePrepared.close();
                }
                catch (SQLException nll){}
            }
        }
     }

    /**
     * Null parts become empty segments, so {"a", null, "c"} is stored under "a$$c".
     */
    public void saveProperties(String[] key,Properties prop)throws RemoteException{
         String sPrimaryKey=getPrimaryKey(key,false);
         saveProperties(  sPrimaryKey,prop );
     }
     /**
      * Deletes the rows of every stored key that matches the pattern, with null parts acting as
      * wildcards.
      */
     public void deleteProperties(String[]key) throws RemoteException{
        Vector keys=getAllMatchedKeys(key);//find all matched key;
        for(Iterator iterator=keys.iterator();iterator.hasNext();){//all matched keys's information delete once in turn.
            String primaryKey=(String)iterator.next();
            deleteProperties( primaryKey );
        }
     }
    /**
     * Returns one Properties object per matching key, in the order the query returned the keys.
     */
    public Vector loadProperties(String[] key) throws RemoteException{
         Vector vect=new Vector();
        Vector keys=getAllMatchedKeys(key);//find all matched key;
        for(Iterator iterator=keys.iterator();iterator.hasNext();){
            String s=(String)iterator.next();
            vect.addElement( loadproperties(  s) );
        }
         return vect;
    }
    /**
     * Builds a LIKE pattern in which each null part becomes "%"; for example, {"a", null, "c"}
     * gives "a$%$c". Because "%" also matches '$', one null part can span several stored segments.
     * A SQL error leaves the vector partly filled or empty.
     */
    private Vector getAllMatchedKeys(String [] key){
        String sPrimeKey=getPrimaryKey(key,true);
        Vector keys=new Vector();
          String sql="select distinct modn from userproperty where modn like ?";
          PreparedStatement onePrepared = null;
        try
        {
            onePrepared = DBAccess.getInstance(  ).getConnection().prepareStatement(sql);
            onePrepared.setString(1, sPrimeKey);
            ResultSet rs=onePrepared.executeQuery();
            while(rs.next()){
                keys.addElement( rs.getString(1) );
            }
        }
        catch (SQLException e)
        {
            DBAccess.log.debug("loadProperties", e);
        }
        finally
        {
            if (onePrepared != null)
            {
                try
                {
                    onePrepared.close();
                }
                catch (SQLException nll){}
            }
        }
        return keys;
     }

      /**
       * Appends each part followed by '$'. A null part adds "$" in storage mode, or "%$" when flag
       * is true. Tracing {"a", null} with flag true gives "a$" then "a$%$", which the final trim
       * turns into "a$%". An empty array would make the trim call substring(0, -1), which throws.
       */
      private String getPrimaryKey(String []key,boolean flag){
         String sPrimeKey="";
        for (int i=0;i<key.length;i++){
            String s=key[i];
            if(s==null){
                if(flag){
                    sPrimeKey+="%$";
                }else{
                    sPrimeKey+="$";
                }
            }else{
                sPrimeKey+=s+"$";
            }
        }//end for
        sPrimeKey= sPrimeKey.substring(0,sPrimeKey.length()-1);
        return sPrimeKey;
    }
    /**
     * Collects property keys that do not start with "Network#", then every MOName in
     * Managedelement. Names found in both sources appear twice. On a SQL error, the names
     * collected so far are returned.
     */
    public Vector loadCompleteMOName()throws RemoteException{
         Vector keys = new Vector();
          String sql="select distinct modn from userproperty";
          String sql_1="select distinct MOName from Managedelement";
         try
          {
              CachedRowSet rs=DBAccess.getInstance().executeQuery( sql );
              while(rs.next()){
                  String name=rs.getString(1);
                  // DN-style keys are left out of this list; the MO names of managed elements come
                  // from the second query instead.
                  if(name.startsWith( "Network#" )){
                      continue;
                  }
                  keys.addElement(name);
              }
              CachedRowSet rs_1=DBAccess.getInstance().executeQuery( sql_1 );
              while(rs_1.next()){
                  keys.addElement(rs_1.getString(1));
              }
          }
          catch (SQLException e)
          {
              DBAccess.log.debug("loadCompleteMOName", e);
          }
         return keys;
    }

}
