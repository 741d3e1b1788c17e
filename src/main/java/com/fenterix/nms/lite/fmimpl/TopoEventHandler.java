/*
 * Reacts to topology events by keeping the alarm notification holder's set of managed objects
 * current and, on deletion, purging the deleted element from fault data. onEvent dispatches on the
 * operation type: an add registers the element's MO name with the holder, and a delete removes it
 * from the holder and then calls removeNEFromFMView. That method clears the element's alarms
 * through the AlarmAPI found in the local repository. It then walks every user's current-alarm
 * views, stripping the MO name from each view's source_displayName criterion and saving the view
 * back.
 */
package com.fenterix.nms.lite.fmimpl;

import com.fenterix.common.topo.AlarmNotificationHolder;
import com.fenterix.common.topo.impl.inms.AlarmNotificationHolderInitial;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.util.StringCompareUtil;
import com.fenterix.ems.fm.view.UserView;
import com.fenterix.nms.fault.TopoEventPreHandler;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public class TopoEventHandler implements TopoEventPreHandler {
    public TopoEventHandler() {}
    
    public void onEvent(int anOperType, Object aEventObject) {
            // The holder is fetched on every event and may be null; in that case only the view
            // cleanup of a delete still runs.
            AlarmNotificationHolder holder = AlarmNotificationHolderInitial.getInstance().getAlarmNotificationHolder();
            switch (anOperType) {
            // Type 201 expects a ManagedElement; any other object type causes a ClassCastException
            // here.
            case 201:
                    ManagedElement me = (ManagedElement)aEventObject;
                    if (holder != null)
                    {
                            holder.addOneMO(me.getMOName());
                    }
                    break;
            // Type 202 accepts either a ManagedElement or the MO name as a String. Failures in the
            // view cleanup are printed and never reach the caller. Other operation types do
            // nothing.
            case 202:
                    String moName = null;
                    if (aEventObject instanceof ManagedElement) {
                            me = (ManagedElement)aEventObject;
                            moName = me.getMOName();
                    } else {
                            moName = (String)aEventObject;
                    }
                    if ( holder != null){
                            holder.deleteOneMO(moName);
                    }
                    try {
                            removeNEFromFMView(moName);
                    } catch (Exception ex) {
                            ex.printStackTrace();
                    }
            }
    }

    public void removeNEFromFMView(String moName) throws RemoteException
    {
             AlarmAPI alarmAPI = (AlarmAPI)LiteContext.getLocalRepository().lookupObjectInRegistry("AlarmAPI");

             if (alarmAPI != null)
             {
                     // Alarms are cleared with the user id "root" before any view work, so they
                     // are removed even if the later user lookup fails.
                     alarmAPI.clearNeAlarm(moName, "root");
             }
             Users theUsers[] = null;
             try
             {
                     // Users are read with a null argument. Any exception ends the method here
                     // with every view untouched, while a null result just skips the loop.
                     theUsers =SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().readUser(null);
             }
             catch (Exception e)
             {
                     e.printStackTrace();
                     return;
             }

             if (theUsers != null)
             {
                     for (int i = 0; i < theUsers.length; i++)
                     {
                             String user = theUsers[i].getUserID();
                             try
                             {
                                     // The view API is looked up again for each user; an exception
                                     // anywhere in one user's processing is printed and the loop
                                     // moves on to the next user.
                                     CommonViewAPI alarmViewApi = (CommonViewAPI)LiteContext.getLocalRepository().lookupObjectInRegistry("CurrentAlarmUserViewAPI");
                                     Vector vt = alarmViewApi.getAllViewForUser(user);
                                     if (vt != null)
                                     {
                                             for (int j = 0; j < vt.size(); j++)
                                             {
                                                     // Errors for a single view are swallowed silently so
                                                     // that one bad view does not stop the other views of
                                                     // the same user.
                                                     try
                                                     {
                                                             UserView uv = (UserView)vt.elementAt(j);
                                                             String viewId = uv.getViewId();
                                                             Properties prop = uv.getCriteriaProperties();
                                                             //get the user`s view info.
                                                             String source_displayName = (String)prop.remove("source_displayName");
                                                             // Views without a source filter are not changed and
                                                             // not saved back.
                                                             if (source_displayName == null || source_displayName.length() == 0)
                                                             {
                                                             }
                                                             else
                                                             {
                                                                     System.err.println("[DeleteNeAlarm]" + "removeNEFromFMView=>begin. user:" + user + ",viewId:" + viewId + ",prop:" + prop + ",source_displayName:" + source_displayName);
                                                                     // Only the first entry equal to moName is removed,
                                                                     // e.g. "NE1,NE2,NE3" with moName NE2 becomes
                                                                     // "NE1,NE3".
                                                                     Vector vt1 = StringCompareUtil.String2Vector(source_displayName, ",");
                                                                     //if the view included alarm source name == moName, then remove it.
                                                                     for (int k = 0; k < vt1.size(); k++)
                                                                     {
                                                                             String name1 = (String)vt1.elementAt(k);
                                                                             if (name1.equals(moName))
                                                                             {
                                                                                     vt1.removeElementAt(k);
                                                                                     break;
                                                                             }
                                                                     }
                                                                     source_displayName = StringCompareUtil.Vector2String(vt1, ",");
                                                                     // If the deleted element was the view's only source,
                                                                     // the joined list is empty and source_displayName
                                                                     // stays removed, so the saved criteria carry no such
                                                                     // entry.
                                                                     if (source_displayName == null || source_displayName.length() == 0)
                                                                     {
                                                                     }
                                                                     else
                                                                     {
                                                                             prop.put("source_displayName", source_displayName);
                                                                     }
                                                                     System.err.println("[DeleteNeAlarm]" + "removeNEFromFMView=>end. user:" + user + ",viewId:" + viewId + ",prop:" + prop);
                                                                     //update the user view.
                                                                     alarmViewApi.updateView(user, viewId, prop);
                                                             }
                                                     }
                                                     catch (Exception ex1)
                                                     {
                                                     }
                                             }
                                     }
                             }
                             catch (Exception ex)
                             {
                                     ex.printStackTrace();
                             }
                     }
             }
    }
}
