package com.fenterix.nms.common;

import java.rmi.Remote;

import javax.swing.JFrame;

/**
 * 
 * This interface is used for retrieving context from topology.
 */
public interface TopoApiProxyIf {

    /**
     * Retrieve the window associate with topology.
     * @return JFrame
     */
    JFrame getTopoWindow();
    
    /**
     * Returns name of server that the user is connecting to.
     * @return Name of the server.
     */
    String getServerName();
    
    /**
     * Returns name of user.
     * @return Name of user.
     */
    String getUserName();

    /**
     * Returns RMI port for connecting to server.
     * @return Port number
     */
    int getServerRMIPort();

    /**
     * Retrieves a remote API by name.
     * @param apiName Name of the API.
     * @return Retrieved Remote API
     */
    Remote getAPI(String apiName);

    /**
     * Gets language for current locale.
     * @return Language locale code.
     */
    String getLanguage();

    /**
     * Gets country for current locale.
     * @return Country locale code.
     */
    String getCountry();

    /**
     * Sets the user password.
     * @param passwd Password for EMS.
     */
    void setUserPassword(String passwd);
    
    /**
     * Gets the user password.
     * @return password Password for EMS.
     */
    String getUserPassword();
    
    /**
     * Explicitly opens help window.
     * @param service Service ID.
     */
    void openHelpWindow(String service);
    
    /**
     * Explicitly opens help window.
     * @param window Owner window.
     * @param service Service ID.
     */
    void openHelpWindow(JFrame window, String service);
    
    /**
     * Get user client IP address
     * @return Client IP address
     */
    String getClientIP();
}
