/*
 * Remote interface that hands out the authentication, authorization and login sub-APIs, each fetch
 * able to fail with RemoteException.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;

public abstract interface AuthMgr extends Remote, UCommonModuleAPI
{
    public abstract AuthenticationMgr getAuthenticationMgrAPI()
            throws RemoteException;

    public abstract AuthorizationMgr getAuthorizationMgrAPI()
            throws RemoteException;

    public abstract LoginMgr getLoginMgrAPI()
            throws RemoteException;
}
