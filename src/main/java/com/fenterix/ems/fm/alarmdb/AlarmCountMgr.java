/*
 * Keeps alarm counts, read from the alarm table through pooled JDBC connections, and serves them
 * over RMI and by pushing them to registered listeners. A single instance, created on the first
 * getInstance call, starts a background thread and stores itself in FMManager.alarmCountApi.
 * Callers mark the counts stale with setDataChanged(true). Every three seconds, if ENABLE_COUNTMGR
 * is on, the thread clears that flag and runs processUpdate, which builds tables and hands them to
 * fireUpdate. Listeners are kept per user in userListeners and are dropped when a callback throws.
 */
package com.fenterix.ems.fm.alarmdb;

import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.fe.AlarmCountAPI;
import com.fenterix.ems.fm.fe.AlarmCountListener;
import com.fenterix.ems.fm.view.AlarmBean;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class AlarmCountMgr
    extends UnicastRemoteObject
    implements Serializable, AlarmCountAPI {
  String sLogFile = "logs/AlarmCountMgr.txt";
  /**
   * Set only by shutDown; the update thread checks it once per loop, so it stops within about one
   * sleep period after the flag is set.
   */
  boolean shutdownFlag = false;
  /**
   * Raised through setDataChanged and cleared by the update thread before it pushes, so a change
   * arriving while processUpdate runs still triggers one more round.
   */
  boolean dataChanged = false;
  UpdateThread updateThread = null;

  /**
   * hastable< String userId, Vector AlarmCountListener>
   */
  Hashtable userListeners = null;

  public static AlarmCountMgr mgr = null;
  public static boolean showCatoryCount = false;

  /**
   * Gates all pushing in the update thread; while false the thread keeps sleeping and listeners
   * get nothing, though the pull methods still query the database.
   */
  public static boolean ENABLE_COUNTMGR = false;

  //db module
  AlarmBean dbbean = null;

  /**
   * The flags are reset before the thread starts because the thread reads both of them; the last
   * step stores this instance in FMManager.alarmCountApi.
   */
  private AlarmCountMgr() throws RemoteException {
    shutdownFlag = false;
    dataChanged = false;

    userListeners = new Hashtable();
    dbbean = new AlarmBean();
    //update thread
    updateThread = new UpdateThread();
    updateThread.start();
    com.fenterix.ems.fm.FMManager.alarmCountApi = this;
  }

  /**
   * Returns the single alarm count manager instance.
   */
  public static AlarmCountMgr getInstance() {
    // Creation failures are printed and swallowed, so this returns null when the constructor
    // throws.
    if(mgr == null) {
      try {
        mgr = new AlarmCountMgr();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return mgr;

  }

  public synchronized void shutDown() {
    shutdownFlag = true;
  }

  public boolean getDataChanged() {
    return dataChanged;
  }

  public void setDataChanged(boolean b) {
    NmsLog.debug(sLogFile, "setDataChanged(), :" + b);
    dataChanged = b;
  }

  /**
   * Returns early only when no user has registered; a user whose listeners were all removed keeps
   * an entry, so a table is still built for them.
   */
  public void processUpdate() {
    try {
      if (userListeners.size() == 0) {
        NmsLog.debug(sLogFile, "processUpdate(), No alarm count listeners, return directly");
        return;
      }
      // With domain control each user gets a table from AlarmBean built for that user; otherwise
      // one category table is built and sent to every user's listeners. Any failure is logged and
      // the round ends, and since dataChanged was already cleared it is not retried until the next
      // change.
      if (FMUtil.doDomainControl) {
        Enumeration e = userListeners.keys();
        while (e.hasMoreElements()) {
          String user = (String) e.nextElement();
          Hashtable table = getAlarmCountData(user);
          NmsLog.debug(sLogFile, "processUpdate(), properties for user:" + user + " are: " +
                       table);
          fireUpdate(user, table);
        }
      }
      else {
    	  Hashtable table = getAlarmTypeCount();
          fireUpdate(table);
          NmsLog.debug(sLogFile, "processUpdate(), properties are:" + table);
      }
    } catch (Exception e) {
      NmsLog.error(sLogFile, "processUpdate(), fail to udpate:");
      NmsLog.error(sLogFile, NMSUtil.getExceptionString(e));
    }
  }

  public Hashtable getAlarmCountData(String user) {
      return dbbean.getAlarmCountData(user);

  }


  @Override
  public Hashtable getAlarmCount(String user) throws RemoteException {
	  // Without domain control the user argument is ignored and every caller gets the same
	  // category table.
	  if(FMUtil.doDomainControl) {
		  return dbbean.getAlarmCountData(user);
	  }
	  else{
		  return getAlarmTypeCount(); 
	  }
  }

  /**
   * Keys are severity numbers as strings mapped to their counts over all alarms, "5" for the sum
   * of those counts and "6" for alarms whose ackTime is -1. Key "5" is written after the loop, so
   * it holds the sum even when a row had severity 5. On a database error the properties filled so
   * far are returned.
   */
  public Properties getSingleCount() throws RemoteException {
        Properties prop = new Properties();
        String sql = "select severity, count(*) from alarm group by severity";
        String sql2 = "select count(*) from alarm where ackTime = -1";

        Connection conn = null;
        ResultSet resultset = null ;
        Statement stat = null;
        try {
          conn = DBPool.acquire();
          stat = conn.createStatement();
          resultset = stat.executeQuery(sql);
          int total = 0;
          while(resultset.next()) {
            int severity = resultset.getInt(1);
            int count = resultset.getInt(2);
            total += count;
            NmsLog.debug(sLogFile, "severity=" + severity + "; count=" + count);
            prop.setProperty(severity + "", count + "");
          }
          prop.setProperty("5", total + "");
          resultset = stat.executeQuery(sql2);
          if(resultset.next()) {
            int unackcount = resultset.getInt(1);
            prop.setProperty("6", unackcount + "");
          }

        }catch(Exception e) {
          NmsLog.error(sLogFile, "Exception in getAlarmCount(), " + NMSUtil.getExceptionString(e));
        }finally
        {
          try{
            if (stat != null )
              stat.close();
            if(resultset != null)
              resultset.close();
          }catch(Exception ex)
          {
            NmsLog.error(sLogFile, "exception in happen closing resultest" + NMSUtil.getExceptionString(ex));
          }
          DBPool.release(conn);
        }
        return prop;
  }
  /**
   * Builds a map from category to Properties of severity to count for alarms below severity 5. It
   * then adds key "5" to each category as that category's sum, plus a "total" entry with
   * per-severity sums for keys 1 to 5. Example: a category with severity 1 count 2 and severity 3
   * count 4 gets {1=2, 3=4, 5=6}. If it is the only category, total becomes {1=2, 2=0, 3=4, 4=0,
   * 5=6}.
   */
  public Hashtable getAlarmTypeCount() throws RemoteException {

      String sql="select category, severity, count(*) from alarm where severity< 5 group by category,severity";
      Hashtable table = new Hashtable();
      Connection con = null;
      ResultSet resultset = null;
      Statement stat = null;
      int total = 0;

      try {

          con = DBPool.acquire();
          stat = con.createStatement();
          resultset = stat.executeQuery(sql);
          while (resultset.next()) {

            String category = resultset.getString(1);
            int severity = resultset.getInt(2);
            String sSeverity = severity + "";
            int count = resultset.getInt(3);

            Properties prop = (Properties) table.get(category);
            if (prop == null) {
              prop = new Properties();
              table.put(category, prop);
            }
            prop.setProperty(sSeverity, count + "");
            total += count;
              NmsLog.debug(sLogFile,"category=" + category + "severity=" + severity + "; count=" + count);
          }
          //severity of 5 is based on total count
      } catch (Exception e) {
        NmsLog.error(sLogFile, "Exception in getAlarmCount(), " + NMSUtil.getExceptionString(e));
      } finally {
          try {
              if (stat != null) {
                  stat.close();
              }
              if (resultset != null) {
                  resultset.close();
              }
          } catch (Exception ex) {
              NmsLog.error(sLogFile,
                           "exception in happen closing resultest" + NMSUtil.getExceptionString(ex));
          }
          DBPool.release(con);
      }

      //now loop all catory, to add total severity count and severity total count;
      Properties totalProp = new Properties();

      // Indexed by severity; query rows are below 5, so indices 0 to 4 are filled and index 5 is
      // set from total afterwards. Severity 0 is summed here but not copied to totalProp, whose
      // loop starts at 1.
      int[] sevArr = new int[6];

      Enumeration  e = table.keys();

      while (e.hasMoreElements()) {
          String key = (String) e.nextElement();

          Properties sevProp = (Properties) table.get(key);
          int iSevTotal =0;

          Enumeration e2 = sevProp.keys();

          while (e2.hasMoreElements()) {
              String sev = (String) e2.nextElement();
              String value = sevProp.getProperty(sev);
              int iSev = 0;
              int iValue = 0;
              // A value that fails to parse is logged and counts as 0 in the category sum.
              try {
                iSev = Integer.parseInt(sev);
                iValue = Integer.parseInt(value);
                sevArr[iSev] += iValue;
              }catch (Exception ex){
                NmsLog.error(sLogFile, "Integer parser error: sev=" + sev + "; value=" + value);
              }

              iSevTotal += iValue;

          }
          sevProp.setProperty("5", iSevTotal+"");
      }

      sevArr[5] = total;

      for (int j = 1; j < 6; j++) {
          totalProp.setProperty(j+"", sevArr[j]+"");
      }
      table.put("total", totalProp);
      return table;
  }

  @Override
  public Properties getNeAlarmCount(String neId) throws RemoteException {
    Properties prop = new Properties();
    String sql = "select severity, count(*) from alarm where severity < 5 and neId = ?"
        + " group by severity";
    String sql2 = "select count(*) from alarm where severity < 5 and ackTime = -1 and neId = ?";
    Connection con = null;
    ResultSet resultset = null;
    PreparedStatement stat = null;
    PreparedStatement stat2 = null;
    try {
      con = DBPool.acquire();
      stat = con.prepareStatement(sql);
      stat.setString(1, neId);
      resultset = stat.executeQuery();
      int total = 0;
      while (resultset.next()) {
        int severity = resultset.getInt(1);
        int count = resultset.getInt(2);
        total += count;
        NmsLog.debug(sLogFile,
                     "getNeAlarmCount(), neId="+ neId+"severity=" + severity + "; count=" + count);
        prop.setProperty(severity + "", count + "");
      }
      prop.setProperty("5", total + "");
      stat2 = con.prepareStatement(sql2);
      stat2.setString(1, neId);
      resultset = stat2.executeQuery();
      if (resultset.next()) {
        int unackcount = resultset.getInt(1);
        prop.setProperty("6", unackcount + "");
      }

    } catch (Exception e) {
      NmsLog.error(sLogFile,
                   "Exception in getAlarmCount(), " + NMSUtil.getExceptionString(e));
    } finally {
      try {
        if (stat != null) {
          stat.close();
        }
        if (stat2 != null) {
          stat2.close();
        }
        if (resultset != null) {
          resultset.close();
        }
      } catch (Exception ex) {
        NmsLog.error(sLogFile,
                     "exception in happen closing resultest" +
                     NMSUtil.getExceptionString(ex));
      }
      DBPool.release(con);
    }
    return prop;
  }


  @Override
  public void registerForUpdate(String user, AlarmCountListener listen) throws RemoteException {
    NmsLog.debug(sLogFile, "ading one listner:" + listen);
    //put into hash table
    Vector v = (Vector) userListeners.get(user);
    if(v == null) {
      v = new Vector();
      userListeners.put(user, v);
    }
    v.addElement(listen);
  }

  @Override
  public void unRegisterForUpdate(String user, AlarmCountListener listen) throws RemoteException {
    NmsLog.debug(sLogFile, "ading one listner:" + listen);

    Vector v = (Vector) userListeners.get(user);
    if(v == null)
    {//return directly
        return;
    }
    v.removeElement(listen);
  }

  /**
   * Sends the same table to every listener of every user, one after another on the calling thread,
   * so a slow listener delays the rest.
   */
  public void fireUpdate(Hashtable prop) {
    NmsLog.debug(sLogFile, "listener size = " + userListeners.size());

    Enumeration e = userListeners.keys();
    while(e.hasMoreElements()) {
      String user = (String) e.nextElement();

      Vector v = (Vector) userListeners.get(user);
      //fire the update in a sync way;
      for (int i = 0; i < v.size(); i++) {
        AlarmCountListener listen = (AlarmCountListener) v.elementAt(i);
        try {
          listen.updateCount(prop);
        }
        catch (Exception ex) {
          NmsLog.error(sLogFile, "Exception in firetUpdate(), " +
                       NMSUtil.getExceptionString(ex));
          //remove this guy, might be that client is offline
          v.remove(i);
          i--;
        }
      }
    }
  }

  /**
   * Sends only to this user's listeners; users without an entry are skipped, and failing listeners
   * are removed as in the other overload.
   */
  public void fireUpdate(String user, Hashtable prop) {
    Vector v = (Vector) userListeners.get(user);
    if(v == null) {
      return;
    }
    NmsLog.debug(sLogFile, "fire update for user, size = " + v.size() );
      //fire the update in a sync way;
      for (int i = 0; i < v.size(); i++) {
        AlarmCountListener listen = (AlarmCountListener) v.elementAt(i);
        try {
          listen.updateCount(prop);
        }
        catch (Exception ex) {
          NmsLog.error(sLogFile, "Exception in firetUpdate(), " +
                       NMSUtil.getExceptionString(ex));
          //remove this guy, might be that client is offline
          v.remove(i);
          i--;
        }
      }
    
  }

  class UpdateThread
      extends Thread {
    public UpdateThread() {
      super("FM_AlarmCountMgr_UpdateThead");
      NmsLog.error(sLogFile, "init write thread for HistoryAlarmWritter");
    }

    @Override
    public void run() {
      try {
        while (!shutdownFlag) {
          //push changed alarm counts to the listeners
          if(ENABLE_COUNTMGR && getDataChanged()) {
			  NmsLog.warning(sLogFile, "Received alarm count changes message from AlarmMgr");
			  setDataChanged(false);
			  long s1 = System.currentTimeMillis();
			  processUpdate();
			  long s2 = System.currentTimeMillis();
			  NmsLog.warning(sLogFile, "timed used is:" + (s2 - s1));
          }
          //sleep between each update
          schedule();
        }
      }catch (Exception err) {
        err.printStackTrace();
        NmsLog.error(sLogFile, "error in run()" + NMSUtil.getExceptionString(err));
      }
    }

    void schedule() {
      try{
        // An interruption is logged and the loop goes on at once, without waiting for the rest of
        // the period.
        Thread.sleep(3000);
      }
      catch (Exception err) {
        err.printStackTrace();
        NmsLog.error(sLogFile, "Error in sleeping");
      }
    }

  }

}
