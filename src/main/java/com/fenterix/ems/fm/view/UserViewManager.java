package com.fenterix.ems.fm.view;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.relational.RelationalUserView;

import java.util.Vector;

/**
 * Provide the interface for view manager
 */

public class UserViewManager {
    // file for log
    public static String sLogFile = "logs/ViewManager.txt";

    RelationalUserView dbView = null;

    // constructor
    public UserViewManager() {
        super();
        // Each manager creates a fresh RelationalUserView and publishes it as FMManager.dbView,
        // replacing any earlier one.
        dbView = RelationalUserView.createNewInstance();
        FMManager.dbView = dbView;

    }

    /**
     * Add a view in view table
     *
     * @param userName   the user name which request to hava a veiw
     * @param userView the view to add
     * @throws UserViewException if have exception
     */
    public void addView(String userName, UserView userView) throws UserViewException {
        /* Add permission check here
         * if user have permission to add view
         */

        if (!checkPermission(userName, "AddView")) {
            NmsLog.error(sLogFile, "user have no permisstion to create view :" + userName);
            throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
                    "user: " + userName + " have no permisstion to add View");
        }

        // The view is stored under the owner named inside userView, not under userName.
        dbView.addView(userView);
    }

    /**
     * Delete a view
     *
     * @param userName  the user name
     * @param userView  the view to delete
     * @throws UserViewException  if have exception
     */
    public void deleteView(
            String userName, UserView userView) throws UserViewException {


        if (!checkPermission(userName, "deleteView")) {
            NmsLog.error(sLogFile, "user have no permisstion to delete view :" + userName);
            throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
                    "user: " + userName + " have no permisstion to add View");
        }

        // Names are compared ignoring case. A caller who is not the owner may go on only as
        // "root", in any case.
        if (!userName.equalsIgnoreCase(userView.getUserName())) {
            // if not both ,check permisstion first , here do not juge it
            if (!userName.equalsIgnoreCase("root")) {
                NmsLog.error(sLogFile, "user have no permisstion to delete other user's view :" + userName);
                throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
                        "user: " + userName + " have no permisstion to delete View");
            }
        }
        // Deletes by the owner recorded in the view, so root can remove another user's view.
        dbView.deleteView(userView.getUserName(), userView.getModule(),
                userView.getViewId());
    }

    /**
     * Delete a view
     *
     * @param userName  the user name
     * @param module  the module
     * @param viewId  the view id to delete
     * @throws UserViewException  if have exception
     */
    public void deleteView(
            String userName, String module, String viewId) throws UserViewException {


        if (!checkPermission(userName, "deleteView")) {
            NmsLog.error(sLogFile, "user have no permisstion to delete view :" + userName);
            throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
                    "user: " + userName + " have no permisstion to delete View");
        }
        // This form acts only on views filed under userName itself, so no owner comparison is
        // made.
        dbView.deleteView(userName, module, viewId);
    }


    /**
     * Update  a view
     *
     * @param userName  the user name
     * @param userView  the view to update
     * @throws UserViewException  if have exception
     */
    public void updateView(String userName, UserView userView) throws UserViewException {
        /* Add permission check here
         * if user have permission to update view
         */
        if (!checkPermission(userName, "updateView")) {
            NmsLog.error(sLogFile, "user have no permisstion to update view :" + userName);
            throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
                    "user: " + userName + " have no permisstion to update View");
        }

        // Same owner rule as deleteView: only the owner or "root" may update the view.
        if (!userName.equalsIgnoreCase(userView.getUserName())) {
            // if not both ,check permisstion first , here do not juge it
            if (!userName.equalsIgnoreCase("root")) {
                NmsLog.error(sLogFile, "user have no permisstion to delete other user's view :" + userName);
                throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
                        "user: " + userName + " have no permisstion to delete View");
            }
        }


        dbView.updateView(userView);
    }


    /**
     * Get a view by user name ,module,viewid
     *
     * @param userName  the user name
     * @param module    the module name
     * @param viewId   the view number
     * @throws UserViewException  if have exception
     */
    public UserView getView(
            String userName, String module, String viewId) throws UserViewException {
        // call permission and validation funtion first

        if (!checkPermission(userName, "getView")) {
            NmsLog.error(sLogFile, "user have no permisstion to get view :" + userName);
            throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
                    "user: " + userName + " have no permisstion to get View");
        }
        UserView view = dbView.getView(userName, module, viewId);
        // A missing view is logged and returned as null rather than thrown.
        if (view == null) {
            NmsLog.error(sLogFile, "view from RelationalView is null");
        }

        return view;
    }


    /**
     * Get a view by user name ,module and view type
     *
     * @param userName  the user name
     * @param module    the module name
     * @param viewType  the view type
     * @throws UserViewException  if have exception
     */
    public Vector getAllViewNameForUser(
            String userName, String module, int viewType
    ) throws UserViewException {
        // call permission and validation funtion first

        if (!checkPermission(userName, "getView")) {
            NmsLog.error(sLogFile, "user have no permisstion to get view :" + userName);
            throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
                    "user: " + userName + " have no permisstion to get View");
        }
        Vector allView = dbView.getAllViewName(userName, module, viewType);
        // A null result is logged and passed through to the caller unchanged.
        if (allView == null) {
            NmsLog.error(sLogFile, "view from RelationalView is null");
        }

        return allView;
    }

    /**
     * Get a view by user name and module
     *
     * @param userName  the user name
     * @param module    the module name
     * @throws UserViewException    if have exception
     */
    public Vector getAllViewForUser(String userName, String module) throws UserViewException {
        // call permission and validation funtion first

        if (!checkPermission(userName, "getView")) {
            NmsLog.error(sLogFile, "user have no permisstion to get view :" + userName);
            throw new UserViewException(UserViewException.SERURITY_UNPERMIT,
                    "user: " + userName + " have no permisstion to get View");
        }
        Vector allView = dbView.getViewForUser(userName, module);
        if (allView == null) {
            // A null result is logged and passed through to the caller unchanged.
            NmsLog.error(sLogFile, "view from RelationalView is null");
        }

        return allView;
    }

    /**
     * Check user permission,in this version allow all permission
     *
     * @param user      the user name
     * @param operation the operation to perform
     * @return true if have permisstion and false if do not have
     */
    public boolean checkPermission(String user, String operation) {
        // Always true, so the permission branches above never throw. In deleteView and updateView
        // the owner comparison is the only refusal.
        return true;
    }


}
