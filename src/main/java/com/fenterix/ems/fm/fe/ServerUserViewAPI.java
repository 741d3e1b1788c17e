/*
 * Declares the remote operations on stored views that a client invokes over java.rmi, so every
 * method throws RemoteException and anything passed or returned must be serializable or itself
 * remote. Most calls name a view and carry a session id string of the kind getSessionId returns,
 * while view creation and listing are keyed by user type instead. Operations that read or change a
 * view can also raise UserViewException, and listener registration uses UpdateListener callbacks.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.fm.exp.MaxMonitorExceedException;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.view.UserView;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public interface ServerUserViewAPI extends java.rmi.Remote
{
	/**
	 * Returns the string that the session-keyed methods below take as their first argument, and
	 * endSession accepts the same value.
	 */
	public String getSessionId(String p_sUserType,String p_sUserGroup) throws RemoteException;
	
	public void endSession(String p_sSessionId) throws RemoteException;
	
	public void initForUser(String p_sSessionID) throws RemoteException,UserViewException;

	/**
	 * Both getData overloads share the view name and criteria, and the second adds a
	 * ViewCounterUpdater argument to the same query.
	 */
	public ViewData getData(String p_sSessionId, String p_sViewName, ViewCriteria p_ViewCriterion) throws RemoteException,UserViewException;
	
	public ViewData getData(String p_sSessionId, String p_sViewName, ViewCriteria p_ViewCriterion, ViewCounterUpdater p_ViewCounterUpdater) throws RemoteException,UserViewException;
	
	public Properties getObjectProperties(String p_sSessionId, String p_sObjectName) throws RemoteException,UserViewException;
	
	/**
	 * The addView overloads take no session id; each later one adds an optional group, int view
	 * kind, description or owner to this form's user type, name and two Properties sets.
	 */
	public void addView(String p_sUserType, String p_sViewName, Properties p_Properties, Properties p_CriterionProperties) throws RemoteException,UserViewException;
	
	public void addView(String p_sUserType, String p_sViewName, int p_iUserView, Properties p_Properties, Properties p_CriterionProperties) throws RemoteException,UserViewException;
	
	public void addView(String p_sUserType, String p_sViewName, String userGroup, int p_iUserView, Properties p_Properties, Properties p_CriterionProperties) throws RemoteException,UserViewException;
	
	public void addView(String p_sUserType, String p_sViewName, int p_iUserView, Properties p_Properties, Properties p_CriterionProperties, String p_sDescription) throws RemoteException,UserViewException;
	
	public void addView(String p_sUserType, String p_sViewName, int p_iUserView, Properties p_Properties, Properties p_CriterionProperties, String p_sDescription, String p_sOwner) throws RemoteException,UserViewException;
	
	public void addView(String p_sUserType, String p_sViewName, String userGroup, int p_iUserView, Properties p_Properties, Properties p_CriterionProperties, String p_sDescription) throws RemoteException,UserViewException;
	
	public void addView(String p_sUserType, String p_sViewName, String userGroup, int p_iUserView, Properties p_Properties, Properties p_CriterionProperties, String p_sDescription, String p_sOwner) throws RemoteException,UserViewException;
	
	public void deleteView(String p_sSessionId, String p_sViewName) throws RemoteException,UserViewException;
	
	/**
	 * Listing is keyed by user type and the same int used in addView, not by session.
	 */
	public String[] getAllUserViewNames(String p_sUserType, int p_iUserView) throws RemoteException,UserViewException;
	
	public UserView getView(String p_sSessionId, String p_sViewName) throws RemoteException,UserViewException;
	
	public Properties getAllProperties(String p_sSessionId, String p_sViewName) throws RemoteException,UserViewException;
	
	public Properties getViewProperties(String p_sSessionId, String p_sViewName) throws RemoteException,UserViewException;
	
	public Properties getCriteriaProperties(String p_sSessionId, String p_sViewName) throws RemoteException,UserViewException;
	
	public boolean updateView(String p_sSessionId, String p_sViewName, Properties p_Properties) throws RemoteException,UserViewException;
	
	/**
	 * Unlike its siblings, this overload takes a user group first, plus a single property name and
	 * its new value.
	 */
	public boolean updateView(String p_sUserGroup, String p_sViewName, String p_sProperty, String p_sNewValue, Properties p_Properties) throws RemoteException,UserViewException;
	
	public boolean updateView(String p_sSessionId, String p_sViewName, String p_sNewViewName, Properties p_Properties) throws RemoteException,UserViewException;
	
	public boolean renameView(String p_sSessionId, String p_sViewName, String p_sNewViewName) throws RemoteException,UserViewException;
	
	/**
	 * Of the three registerForUpdates overloads, only this one and the criteria-based one declare
	 * MaxMonitorExceedException, so callers must handle that case for both.
	 */
	public void registerForUpdates(String p_sSessionId, String p_sViewId, String p_sClientSessionId, UpdateListener p_Listener) throws MaxMonitorExceedException, java.rmi.RemoteException;
	
	/**
	 * Unregistering takes no client session id, unlike the matching registration.
	 */
	public void unRegisterForUpdates(String p_sSessionId, String p_sViewId, UpdateListener p_Listener) throws java.rmi.RemoteException;
	
	public void registerForUpdates(String p_sSessionId, String p_sViewName, ViewCriteria p_ViewCriterion, UpdateListener p_Listener) throws MaxMonitorExceedException, java.rmi.RemoteException;
	
	public void unRegisterForUpdates(String p_sSessionId, ViewCriteria p_ViewCriterion, UpdateListener p_Listener) throws java.rmi.RemoteException;
	
	/**
	 * Takes no session and returns a raw Vector, so callers must cast its elements.
	 */
	public Vector loadCurrentAlarmFromServer() throws java.rmi.RemoteException;
	
	/**
	 * This overload registers without view criteria or a client session and declares only
	 * RemoteException.
	 */
	public void registerForUpdates(String p_sSessionId, String p_sViewName, UpdateListener p_Listener) throws java.rmi.RemoteException;
	
	public void unRegisterForUpdates(String p_sSessionId, UpdateListener p_Listener) throws java.rmi.RemoteException;
}
