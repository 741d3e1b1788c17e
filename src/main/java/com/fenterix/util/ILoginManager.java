/*
 * Contract for logging in with a ULoginInfo and tracking whether login initialization has
 * finished.
 */
package com.fenterix.util;

public interface ILoginManager {


    public void login(ULoginInfo UieLoginInfo);

    public ULoginInfo getLoginInfo();

    public boolean isLoginInitializationDone();

    public void setLoginInitializationDone(boolean done);
    
}
