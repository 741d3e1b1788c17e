/*
 * Declares the RMI contract for reading the server's environment and installation: root directory,
 * host and ports, product and platform details, locale, installed managed-element types, EMS
 * names, configuration directories and text lookup. It also has one operation that asks the server
 * to shut down, given a user name and password. Lists and the Hashtable are untyped, so callers
 * cast the elements. ServerClientAPIFactoryImpl hands out the single shared instance through
 * getServerInfoAPI.
 */
package com.fenterix.nms.lite.client.rmi;

import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;

public interface ServerInfoAPI extends Remote {

    public ULXMLNode mergerXMLFile(String xmlfilepath) throws RemoteException;
    public String getServerRootDir() throws RemoteException;
    public String getServerHost() throws RemoteException;
    public String getServerHttpPort() throws RemoteException;
    /**
     * The port comes back as a String, so callers parse it themselves before using it as a number.
     */
    public String getServerRMIPort() throws RemoteException;

    public String getProductVersion() throws RemoteException;
    public String getProductName() throws RemoteException;
    public String getServerLanguage() throws RemoteException;
    public String getServerCountry() throws RemoteException;
    public boolean isLCTModel() throws RemoteException;
    public List getALLInstalledMETypes_includedHostedME() throws RemoteException;
    public List getALLInstalledMETypes() throws RemoteException;
    public List getAllValidConfDirs() throws RemoteException;

    public List getALLInstalledEmsNames() throws RemoteException;
    
    public String getUserName() throws RemoteException;
    public String getCompanyName() throws RemoteException;
    
    public List getALLInstalledMEInfo() throws RemoteException;
    
    public List getEMSInstalledMETypes(String emsname) throws RemoteException;

    
    public String getString(String aTextID) throws RemoteException;
    
    public String getPlatformVersion() throws RemoteException ;
    
    public Hashtable getInfoModelConfigData() throws RemoteException;
   
    public List getGlobalInstalledTools() throws RemoteException;
    
    /**
     * Credentials travel as ordinary String arguments in the remote call.
     */
    public void shutDownServer(String userName, String password) throws RemoteException;
}
