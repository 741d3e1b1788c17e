/*
 * Translates between log operation-type ids and their display names for both system and user logs,
 * and builds the sorted list of user operations. Each name table is fetched once from the log
 * manager through LogManagerClient and kept in LMClientStore, so later lookups reuse the stored
 * Properties instead of calling the server again. When a fetch fails, the stack trace goes to
 * standard error, a mapped message from LMClientUtil.getExceptionMessageByCode is shown in the
 * main status bar, and the getter returns null. The lookup methods treat that null as "no table"
 * and fall back to echoing their input.
 */
package com.fenterix.nms.lm.client.gui.util;

import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.common.LMConstant;

import java.rmi.RemoteException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * This class provides some utilities what call LM service
 *
 */
public class LMClientDataUtil implements LMConstant {

  /**
   * Get sys log id by given type
   * 
   * @param sysLogType
   * @return sysLogId, or -1 if not found
   */
  public static int getSysLogId(String sysLogType) {
      // A null type returns -1 without touching the name table, so no remote fetch happens.
      if (sysLogType == null) {
          return -1;
      }

      // This may trigger the first remote fetch, and null means that fetch failed.
      Properties systLogTypes = getSysLogTypes();
      if (systLogTypes != null) {
          for (Iterator iterator = systLogTypes.entrySet().iterator(); iterator.hasNext();) {
              Map.Entry entry = (Map.Entry) iterator.next();
              // This is a linear scan comparing display names, and the first match in Properties
              // iteration order wins. A key that is not a decimal number makes Integer.valueOf
              // throw NumberFormatException.
              if (entry.getValue().equals(sysLogType)) {
                  return Integer.valueOf((String) entry.getKey()).intValue();
              }
          }
      }
      return -1;
  }

  /**
   * Get sys log type by given id
   * 
   * @param sysLogId
   * @return sysLogType
   */
  public static String getSysLogType(int sysLogId) {
      String sysLogType = String.valueOf(sysLogId);

      Properties systLogTypes = getSysLogTypes();
      if (systLogTypes != null) {
          // The id is used as the property key as its decimal text. For example, id 7 with no
          // entry or a blank name yields "7", which is the same text returned when no table is
          // available.
          sysLogType = systLogTypes.getProperty("" + sysLogId);
          if ((sysLogType == null) || (sysLogType.trim().length() == 0)) {
              sysLogType = "" + sysLogId;
          }
      }
      return sysLogType;
  }
  
  /**
   * Get all sys log types
   * 
   * @return all sys log types
   */
  public static Properties getSysLogTypes() {
      Properties systLogTypes = LMClientStore.getInstance().getSysLogTypes();
      // The server is asked only while the store holds no table, and a successful result is stored
      // before it is returned.
      if (systLogTypes == null) {
          try {
              LogManagerClient lmClient = new LogManagerClient();
              systLogTypes = lmClient.getOperationTypes("SystemOperationType", Locale.getDefault());
              LMClientStore.getInstance().setSysLogTypes(systLogTypes);
          } catch (RemoteException remoteException) {
              remoteException.printStackTrace(System.err);
              // Callers get null rather than an exception, and the user sees the failure only
              // through the status bar.
              LMClientStore.getInstance().getMainStatusbar().setStatusMessage(LMClientUtil.getExceptionMessageByCode(String.valueOf(20075L)));
              return null;
          }
      }
      return systLogTypes;
  }


  /**
   * Get user log type by given id
   * 
   * @param logID
   * @return user log type
   */
  public static String getUserLogType(String logID) {
      // When the table is unavailable or the name is missing or blank, the id text itself is
      // returned.
      String userLogType = String.valueOf(logID);

      Properties userLogTypes = getUserOperationTypes();
      if (userLogTypes != null) {
          userLogType = userLogTypes.getProperty("" + logID);
          if ((userLogType == null) || (userLogType.trim().length() == 0)) {
              userLogType = "" + logID;
          }
      }
      return userLogType;
  }

  /**
   * Get user log id by given type
   * 
   * @param userLogType
   * @return user log id
   */
  public static String getUserLogTypeId(String userLogType) {
      if (userLogType == null) {
          return null;
      }

      String id = null;
      Properties userLogTypes = getUserOperationTypes();
      if (userLogTypes != null) {
          // Unlike getSysLogId, the loop does not stop at a match, so the last matching entry in
          // iteration order wins.
          for (Iterator iterator = userLogTypes.entrySet().iterator(); iterator.hasNext();) {
              Map.Entry entry = (Map.Entry) iterator.next();
              if (entry.getValue().equals(userLogType)) {
                  id = ((String) entry.getKey());
              }
          }
      }
      // With no match or no table, the given name is handed back as the id. For example, "Login"
      // with no entry returns "Login".
      if(id == null){
          id = userLogType;
      }
      return id;
  }

  /**
   * Get all user operation typs
   * 
   * @return all user operation typs
   */
  public static Properties getUserOperationTypes() {
      // This uses the same fetch-once caching as getSysLogTypes, but with its own store slot and
      // its own failure message code.
      Properties userLogTypes = LMClientStore.getInstance().getUserOPLogTypes();
      if (userLogTypes == null) {
          try {
              LogManagerClient lmClient = new LogManagerClient();
              userLogTypes = lmClient.getOperationTypes("UserOperationType", Locale.getDefault());
              LMClientStore.getInstance().setUserOPLogTypes(userLogTypes);
          } catch (RemoteException remoteException) {
              remoteException.printStackTrace(System.err);
              LMClientStore.getInstance().getMainStatusbar().setStatusMessage(LMClientUtil.getExceptionMessageByCode(String.valueOf(20070L)));
              return null;
          }
      }
      return userLogTypes;
  }

  
  /**
   * Refresh  user operations from log manager service
   * @return user operation list
   */
  public static List refreshUserOperations() {
      // The name table is loaded before the operation list, and it may be null, in which case
      // every operation shows its raw key.
      Properties userLogTypes = getUserOperationTypes();
      List retVal = new ArrayList();
      Collator cl = Collator.getInstance();
      try {
          LogManagerClient lmClient = new LogManagerClient();
          List userOperations = lmClient.getUserOperations();
          // A null operation list from the server yields an empty list rather than null.
          if (userOperations == null) {
              return retVal;
          }else{
              for (int i = 0; i < userOperations.size(); i++) {
                  String sKey = (String) userOperations.get(i);
                  String sValue = sKey;
                  // For example, key "op1" mapped to "Add user" becomes KeyValue("op1", "Add
                  // user"), while an unmapped key keeps itself as its value.
                  if(userLogTypes != null && userLogTypes.getProperty(sKey) != null){
                      sValue = userLogTypes.getProperty(sKey);
                  }
                  com.fenterix.nms.lm.client.common.KeyValue kv =
                    new com.fenterix.nms.lm.client.common.KeyValue(sKey, sValue);

                  // Every entry gets the same default-locale Collator before the list is sorted by
                  // KeyValue's natural ordering.
                  kv.setCollator(cl);
                  retVal.add(kv);
              }
          }
          Collections.sort(retVal);

          return retVal;
      } catch (RemoteException remoteException) {
          remoteException.printStackTrace(System.err);
          LMClientStore
                  .getInstance()
                  .getMainStatusbar()
                  .setStatusMessage(
                          LMClientUtil
                                  .getExceptionMessageByCode(String
                                          .valueOf(20070L)));
          // On a remote failure an empty list is returned, which callers cannot tell apart from a
          // server with no operations.
          return new ArrayList();
      }
      
  }
}
