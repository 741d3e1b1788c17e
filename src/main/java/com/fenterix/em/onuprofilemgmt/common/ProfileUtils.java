/*
 * Static helpers shared by the profile client and server. They convert dotted IPv4 text to and
 * from a long, and lazily look up and cache the remote profile-operation and task-manager stubs,
 * plus a local server-side operations object. They also build SNMP parameters from topology data
 * and write user operation log entries. The cache fields are public static and start null. A
 * failed lookup only prints a stack trace and leaves its field null, so the next call to the
 * getter tries again.
 */
package com.fenterix.em.onuprofilemgmt.common;

import com.fenterix.em.onuprofilemgmt.common.intf.IAllProfileOperation;
import com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignTaskManager;
import com.fenterix.em.onuprofilemgmt.common.intf.impl.AllProfileOperationImpl;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.inms.topoui.TopoMapContext;
import com.fenterix.nms.lite.client.rmi.RemoteTopoAPI;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.session.UserSessionModel;
import com.fenterix.nms.util.APIUtils;
import com.fenterix.nms.util.SMAPIUtils;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

public class ProfileUtils
{
     /**
      * Filled by getProfileOp and stays null until an RMI lookup succeeds.
      */
     public static IAllProfileOperation profileOpration = null;

     /**
      * Filled by getProfileOpServerSide with an object built in this JVM, not a remote stub.
      */
     public static IAllProfileOperation profileOprationServerSide = null;

     public static IProfileAssignTaskManager profileAssignTaskManager = null;

     public static long ip2int(String ipAddress)
     {
          long numeric = 0L;
          int i = 3;
          StringTokenizer st = new StringTokenizer(ipAddress, ".");

          while (st.hasMoreTokens())
          {
               String token = st.nextToken();
               // Multiplication binds before the shift, so this shifts by 8*i and then decrements
               // i.
               numeric += Long.parseLong(token) << 8 * i--;
          }
          return numeric;
     }

     public static String int2ip(long lip)
     {
          StringBuilder sb = new StringBuilder();
          sb.append(Long.toString((lip & 0xFF000000) >> 24));
          sb.append(".");
          sb.append(Long.toString((lip & 0xFF0000) >> 16));
          sb.append(".");
          sb.append(Long.toString((lip & 0xFF00) >> 8));
          sb.append(".");
          sb.append(Long.toString(lip & 0xFF));
          return sb.toString();
     }

     public static synchronized IAllProfileOperation getProfileOp()
     {
          if (profileOpration == null)
          {
               String url = "rmi://" + TopoMapContext.getHostname() + ":" + TopoMapContext.getRmiport();

               url = url + "/onuprofile_allops";
               try
               {
                    profileOpration = (IAllProfileOperation) Naming.lookup(url);
               }
               catch (MalformedURLException e)
               {
                    e.printStackTrace();
               }
               catch (RemoteException e)
               {
                    e.printStackTrace();
               }
               catch (NotBoundException e)
               {
                    e.printStackTrace();
               }
          }

          return profileOpration;
     }

     /**
      * The constructor declares RemoteException, and if it throws, the field stays null and a
      * later call tries again.
      */
     public static synchronized IAllProfileOperation getProfileOpServerSide()
     {
          if (profileOprationServerSide == null)
          {
               try
               {
                    profileOprationServerSide = new AllProfileOperationImpl();
               }
               catch (RemoteException e)
               {
                    e.printStackTrace();
               }
          }
          return profileOprationServerSide;
     }

     public static synchronized IProfileAssignTaskManager getProfileAssignTaskManager()
     {
          if (profileAssignTaskManager == null)
          {
               // The binding name comes from IProfileAssignTaskManager.API_NAME, so the client and
               // the server share one string.
               String url = String.format("rmi://%s:%s/%s", new Object[] { TopoMapContext.getHostname(), TopoMapContext.getRmiport(), IProfileAssignTaskManager.API_NAME });
               try
               {
                    profileAssignTaskManager = (IProfileAssignTaskManager) Naming.lookup(url);
               }
               catch (MalformedURLException e)
               {
                    e.printStackTrace();
               }
               catch (RemoteException e)
               {
                    e.printStackTrace();
               }
               catch (NotBoundException e)
               {
                    e.printStackTrace();
               }
          }
          return profileAssignTaskManager;
     }

     /**
      * Only the first managed element at the address is used. When there is none, or any exception
      * occurs, the parameter object is returned with only what its constructor set.
      */
     public static SnmpParameter getSnmpParameter(String oltIP)
     {
          SnmpParameter p = new SnmpParameter(oltIP);
          try
          {
               RemoteTopoAPI topoAPI = ScoaAPI.getApiFactory().getRemoteTopoAPI();
               List<ManagedElement> l = topoAPI.getMEListByAddress(oltIP);
               if ((l != null) && (l.size() > 0))
               {
                    ManagedElement me = l.get(0);
                    p.setReadCommunity(me.getReadCommunity());
                    p.setWriteCommunity(me.getWriteCommunity());
                    p.setTargetPort(me.getSnmpPort());
               }
          }
          catch (Exception e)
          {
               System.err.println("[ProfileUtils.getSnmpParameter()], threw exception, node IP Address : " + oltIP);
               e.printStackTrace();
          }

          return p;
     }

     /**
      * Always answers false and contacts nothing.
      */
     public static boolean saveOltConfiguration(String oltIP)
     {
          return false;
     }

     /**
      * A clientId of -999 marks an operation run by the server and is logged as user SYSTEM from
      * SERVER-IP. Any other id is resolved through the session table. Each missing part falls back
      * to a placeholder, and the host name always takes the IP value. Every exception, including
      * one from the log API, is caught and printed, so a caller never sees a failure.
      */
     public static void recordOpLog(int clientId, String opObj, String operation, String notation, int logLevel, short opResult)
     {
          UserOPLog aOpLog = new UserOPLog();
          aOpLog.setLevel(logLevel);

          aOpLog.setLogStatus(opResult);
          try
          {
               System.out.println(">>Map-Log,ClientID:" + clientId);
               String cip = null;
               String chostname = null;
               String cusername = null;
               if (clientId != -999)
               {
                    String[] retInfo = getUserInfoFromSession(clientId);
                    if (retInfo != null)
                    {
                         cusername = retInfo[0];
                         cip = retInfo[1];
                         chostname = cip;
                    }

               }
               else
               {
                    cip = "SERVER-IP";
                    chostname = cip;
                    cusername = "SYSTEM";
               }
               if (cip == null)
                    cip = "UNKNOWN-IPADDR";
               if (chostname == null)
                    chostname = cip;
               if (cusername == null)
                    cusername = "UNKNOWN-USER";
               aOpLog.setIP(cip);
               aOpLog.setHostName(chostname);
               aOpLog.setUserName(cusername);
               aOpLog.setNotation(notation);
               aOpLog.setOperateObj(opObj);
               aOpLog.setOperation(operation);
               // A null return from the log call is what this code reports as a successful log.
               if (APIUtils.getLogAPI().getUserOPLogMgrAPI().log(aOpLog) == null)
               {
                    System.err.println("log Sucessfully: cip=" + cip + " operation=" + operation);
               }
          }
          catch (Exception e)
          {
               e.printStackTrace();
          }
     }

     /**
      * Scans every session and returns {userName, clientIP, null} for the first session whose
      * client-info table has a first key that parses to clientId. It returns null when nothing
      * matches or when the session table cannot be fetched.
      */
     private static String[] getUserInfoFromSession(int clientId)
     {
          try
          {
               Hashtable theAll = SMAPIUtils.getSMMgrAPI().getUserSessionMgr().getSessions();
               Enumeration en = null;
               if (theAll != null)
                    en = theAll.keys();
               while ((en != null) && (en.hasMoreElements()))
               {
                    try
                    {
                         UserSessionModel themodel = (UserSessionModel) theAll.get(en.nextElement());
                         Hashtable ht = themodel.getClientInfo();

                         // Only the first key is compared. A non-numeric key or a null table
                         // throws inside the inner try, which prints the error and moves on to the
                         // next session.
                         if ((ht.keys().hasMoreElements()) && (clientId == Integer.parseInt((String) ht.keys().nextElement())))
                         {
                              String[] userInfo = new String[3];
                              userInfo[0] = themodel.getUserName();
                              userInfo[1] = themodel.getClientIP();
                              System.err.println("UDefaultMapAPIImpl:getUserInfoFromSession userName=" + userInfo[0] + ",ip=" + userInfo[1]);

                              return userInfo;
                         }
                    }
                    catch (Exception e)
                    {
                         e.printStackTrace();
                    }
               }
          }
          catch (Exception exx)
          {
               exx.printStackTrace();
               return null;
          }
          return null;
     }
}
