package com.fenterix.ems.fm.inf;

import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.view.UserView;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

/** The CommonView remote Interface
 *
 */
public interface CommonViewAPI extends Remote
{
    /**
        * Add a new user view
        * This will remove any existing view with the same name. The remote
        * users will be updated by using UserViewListener interface
        *
        * @param viewName the name of the new user view
        * @param viewInstances the instances of the user view
        * @param attRule the criteria of the user view
        *
        * @throws RemoteException
        * @throws UserViewException
        */
    public void addView(String userName, String viewName, Properties viewInstances, Properties attRule)
            throws RemoteException, UserViewException;

    /**
     * Add a new user view
     * This will remove any existing view with the same name. The remote
     * users will be updated by using UserViewListener interface
     *
     * @param viewName the name of the new user view
     * @param viewInstances the instances of the user view
     * @param viewType the type of the user view
     * @param attRule the criteria of the user view
     *
     * @throws RemoteException
     * @throws UserViewException
     */
    public void addView(
            String userName,
            String viewName,
            int viewType,
            Properties viewInstances,
            Properties attRule)
            throws RemoteException, UserViewException;
    
    /**
     * viewName and domainName are both Strings and sit next to each other, so swapping them still
     * compiles. Over RMI the Properties arguments reach the server as serialized copies.
     */
    public void addView(
            String userName,
            String viewName,
            String domainName,
            int viewType,
            Properties viewInstances,
            Properties attRule)
            throws RemoteException, UserViewException;   

    /**
        * Add a new user view
        * This will remove any existing view with the same name. The remote
        * users will be updated by using UserViewListener interface
        *
        * @param viewName the name of the new user view
        * @param viewInstances the instances of the user view
        * @param viewType the type of the view
        * @param attRule the criteria of the user view
        *
        * @throws RemoteException
        * @throws UserViewException
        */
    public void addView(
            String userName,
            String viewName,
            int viewType,
            Properties viewInstances,
            Properties attRule,
            String viewDescription)
            throws RemoteException, UserViewException;
 

    /**
     * Add a new user view
     * This will remove any existing view with the same name. The remote
     * users will be updated by using UserViewListener interface
     *
     * @param viewName the name of the new user view
     * @param viewInstances the instances of the user view
     * @param viewType the type of the view
     * @param attRule the criteria of the user view
     *
     * @throws RemoteException
     * @throws UserViewException
     */
    public void addView(
            String userName,
            String viewName,
            int viewType,
            Properties viewInstances,
            Properties attRule,
            String viewDescription,
            String catno)
            throws RemoteException, UserViewException;
        
    /**
     * Same argument order as the six-argument form with domainName, plus a trailing
     * viewDescription.
     */
    public void addView(
            String userName,
            String viewName,
            String domainName,
            int viewType,
            Properties viewInstances,
            Properties attRule,
            String viewDescription)
            throws RemoteException, UserViewException;  
    
    /**
     * Differs from the overload above only by the trailing catno. Three adjacent trailing Strings
     * mean an argument-order mistake is not caught by the compiler.
     */
    public void addView(
            String userName,
            String viewName,
            String domainName,
            int viewType,
            Properties viewInstances,
            Properties attRule,
            String viewDescription,
            String catno)
            throws RemoteException, UserViewException;          
    
    /**
     * Delete a existing user view
     * The remote users will be updated by using UserViewListener interface
     *
     * @param viewName the name of the  user view
     * @throws RemoteException
     * @throws UserViewException
     */
    public void deleteView(String userName, String viewName) throws RemoteException, UserViewException;

    /**
     * Update a user view
     * The remote users will be updated by using UserViewListener interface
     *
     * @param viewName the name of the user view
     * @param viewInstances the instances of the user view
     *
     * @throws RemoteException
     * @throws UserViewException
     */
    public void updateView(String userName, String viewName, Properties viewInstances)
            throws RemoteException, UserViewException;

    /**
     * Adds a description to the three-argument update. Like every method of this Remote interface,
     * it must declare RemoteException.
     */
    public void updateView(String userName, String viewName, Properties viewInstances, String description)
        throws RemoteException, UserViewException;

    /**
     * Adds addor after description. Both are Strings, so their order is not checked by the
     * compiler.
     */
    public void updateView(String userName, String viewName, Properties viewInstances, String description, String addor)
    throws RemoteException, UserViewException;

        /**
         * Register a view listener
         *
         * @param listener the listener
         * @throws RemoteException
         */
    public void registerListener(String userName, UserViewListener listener) throws RemoteException, UserViewException;

    /**
     * unregister a view listener
     *
     * @param listener the listener to unregister
     * @throws RemoteException
     */
    public void unRegisterListener(String userName,UserViewListener listener) throws RemoteException, UserViewException;

    /**
     * Gets a view by its name
     *
     * @param viewName is the name of the wanted view
     * @return the wanted view or null if such view does not exist
     * @throws RemoteException
     */
    UserView getView(String userName, String viewName) throws RemoteException, UserViewException;

    /**
     * Gets the name of all views
     *
     * @param userName The name of the user
     * @param viewLevel the level of the view
     * @return A Vector containing all the views name or empty vector if there are no
     * views
     * @throws RemoteException
     */
    Vector getAllViewNameForUser(String userName, int viewLevel) throws RemoteException, UserViewException;
    
    /**
     * Unlike getAllViewNameForUser, it takes no view level. The raw Vector does not fix the
     * element type, so callers must cast.
     */
    Vector getAllViewForUser(String userName) throws RemoteException, UserViewException;
}
