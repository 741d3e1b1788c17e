/*
 * Forwards every CommonViewAPI view operation to a delegate that it looks up by module name. On
 * the back end the lookup goes through NMSUtil, and on the front end through FaultFE's back-end
 * lookup. The constructor runs the first lookup. getAPI repeats it only while the delegate is
 * null, and refreshAPI always drops the delegate and looks it up again. Subclasses supply the
 * module name, table name and default display fields by overriding three methods whose base
 * versions return empty strings.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.inf.UserViewListener;
import com.fenterix.ems.fm.view.UserView;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.Vector;

public abstract class CommonViewAPIProxyImpl extends UnicastRemoteObject implements CommonViewAPI, RefreshInterface {
    public String sLogFile = "logs/CommonViewAPIProxyImpl.txt";
    /**
     * Delegate for all forwarding methods; null until a lookup succeeds, and a front-end lookup
     * that throws leaves it null.
     */
    CommonViewAPI api = null;
    /**
     * Records only the constructor's lookup; later getAPI or refreshAPI calls do not update it.
     */
    boolean initSucc = false;

    public CommonViewAPIProxyImpl() throws RemoteException {
        super();
        api = null;
        // getAPIfromBE calls the overridable getModuleName before any subclass field initializers
        // run, so overrides must return constants, as CurrentAlarmViewAPIProxyImpl does.
        getAPIfromBE();
        if (api != null) {
            initSucc = true;
        }

    }

    public CommonViewAPI getAPI() {
        if (api == null) {
            getAPIfromBE();
        }
        return api;
    }

    public void getAPIfromBE() {

        String lookupName = "";
        String module = getModuleName();
        // The match ignores case, so a subclass returning "event" gets EventUserViewAPI and one
        // returning "HISTORYALARM" gets HistoryAlarmUserViewAPI.
        if (module.equalsIgnoreCase("Alarm")) {
            lookupName = "CurrentAlarmUserViewAPI";
        } else
        if (module.equalsIgnoreCase("Event")) {
            lookupName = "EventUserViewAPI";
        } else if (module.equalsIgnoreCase("HistoryAlarm")) {
            lookupName = "HistoryAlarmUserViewAPI";
        }

        // Only the front-end branch catches failures; on the back end an exception from
        // NMSUtil.getAPI or a failed cast reaches the caller, including the constructor.
        if (!BEFEContext.isBESide())
        {
            try {
                api = (CommonViewAPI) FaultFE.getBEAPI(lookupName);
            } catch (Exception ex) {
                NmsLog.error(sLogFile, "Error in lookup up Alarm API from BE:" +
                             NMSUtil.getExceptionString(ex));
            }
        } else {
            api = (CommonViewAPI) NMSUtil.getAPI(lookupName);
        }

    }

    public String getTableName(){
        return "";
    }
    public String getDefaultDisplayFields() {
        return "";
    }
    public String getModuleName(){
        return "";
    }

    /**
     * This and the delegates below use api as it stands and do not retry the lookup, so call
     * getAPI or refreshAPI first if the constructor's lookup may have failed.
     */
    public void registerListener(String user, UserViewListener listener) throws
        RemoteException, UserViewException {
        api.registerListener(user, listener);
    }

    public void unRegisterListener(String user, UserViewListener listener) throws
        RemoteException, UserViewException {
        api.unRegisterListener(user, listener);
    }

    /**
     * With no type or name given, the view name is the view id and the view type is 0.
     */
    public void addView(String user, String viewId, Properties creteria,
                        Properties viewProp) throws RemoteException,
        UserViewException {
        api.addView(user, viewId, viewId, 0, creteria, viewProp);
    }

    public void addView(String user, String viewId, int viewType, Properties creteria,
                        Properties viewProp) throws RemoteException,
        UserViewException {
        api.addView(user, viewId, viewId, viewType, creteria, viewProp);

    }

    /**
     * Adds this module's default display fields, which for the alarm subclass are
     * severity;createTime;source;category;message;ackUser.
     */
    public void addView(String user, String viewId, String viewName, int viewType,
                        Properties creteria, Properties viewProp) throws
        RemoteException, UserViewException {
        api.addView(user, viewId, viewName, viewType, creteria, viewProp,
                    getDefaultDisplayFields());
    }

    public void addView(String user, String viewId, int viewType, Properties creteria,
                        Properties viewProp, String displayField) throws RemoteException,
        UserViewException {
        api.addView(user, viewId, viewId, viewType, creteria, viewProp, displayField);
    }

    public void addView(String user, String viewId, int viewType, Properties creteria,
                        Properties viewProp, String displayField, String otherFields) throws
	    RemoteException, UserViewException {
		api.addView(user,viewId,viewId,viewType,creteria,viewProp, 
					displayField,otherFields);
	}
    /**
     * Passes an empty otherFields string to the eight-argument remote addView.
     */
    public void addView(String user, String viewId, String viewName, int viewType,
                        Properties creteria, Properties viewProp, String displayField) throws
        RemoteException, UserViewException {
        api.addView(user, viewId, viewName, viewType, creteria, viewProp, displayField,"");
    }
	public void addView(String user,String viewId,String viewName,int viewType,
	                    Properties creteria,Properties viewProp,String displayField,
					    String otherFields) throws RemoteException, UserViewException
	{
        api.addView(user, viewId, viewName, viewType, creteria, viewProp, displayField,otherFields);
	}

    public void deleteView(String user, String viewId) throws RemoteException,
        UserViewException {
        api.deleteView(user, viewId);
    }

    public void updateView(String user, String viewId, Properties creteria) throws
        RemoteException, UserViewException {
        api.updateView(user, viewId, creteria);
    }

    public void updateView(String user, String viewId, Properties creteria,
                           String despalyField) throws RemoteException,
        UserViewException {
        api.updateView(user, viewId, creteria, despalyField);
    }

	public void updateView(String user, String viewId, Properties creteria,
		String displayField, String otherFields) throws
	RemoteException, UserViewException{
        api.updateView(user, viewId, creteria, displayField,otherFields);
	}	                           

    public UserView getView(String user, String name) throws RemoteException,
        UserViewException {
        return api.getView(user, name);
    }

    public Vector getAllViewNameForUser(String user, int viewType) throws
        RemoteException, UserViewException {
        return api.getAllViewNameForUser(user, viewType);
    }

    public Vector getAllViewForUser(String user) throws RemoteException,
        UserViewException {
        return api.getAllViewForUser(user);
    }

	//refresh the API to get a fressh one from BE
	public void refreshAPI(){
		// Clearing first means a failed front-end lookup leaves api null instead of keeping the
		// old delegate.
		api = null;
		getAPIfromBE();
	}
}
