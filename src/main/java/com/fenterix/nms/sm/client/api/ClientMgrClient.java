/*
 * Client-side facade over the server's ClientInfoMgr for settings such as panel and class names,
 * menus, security parameters, server time and option flags. Each call fetches SMMgr from the
 * CommonClientAPI registry, asks it for its ClientInfoMgr and forwards the call. If either is
 * missing, the call throws IllegalArgumentException, while RemoteException and SQLException go to
 * the caller. Option properties are cached in a static field shared by every instance, and the
 * flag and password-length getters parse values out of that cached set. getInstance returns an
 * eagerly created shared instance, though the public default constructor still allows others.
 */
package com.fenterix.nms.sm.client.api;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.securitydb.ClientInfoMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.SecurityParams;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.SMConstant;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

public class ClientMgrClient implements SMConstant {
    /**
     * Registry key under which SecurityFrameAction puts the SMMgr handle.
     */
    final String smServerName = "SMMgr";

    public String getMODPanelName() throws RemoteException, SQLException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        // This unchecked exception is not among the declared ones, so callers that catch only
        // RemoteException or SQLException will not stop it.
        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        ClientInfoMgr clientMgr;
        
        clientMgr = smmgr.getClientInfoMgr();
        
        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");            
        }
               
        // The value comes straight from the server; nothing is cached here.
        return clientMgr.getMODPanelName();
        
    }
    
    
    public String getTopoApiClassName() throws RemoteException, SQLException {
            CommonClientAPI.getInstance();
            SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

            if (smmgr == null) {
                throw new IllegalArgumentException("NO SM Server found!!!");
            }    
        
        
            ClientInfoMgr clientMgr;
            
            clientMgr = smmgr.getClientInfoMgr();
            
            if(clientMgr == null){
                throw new IllegalArgumentException("No Client manager server found!");            
            }
        
            // Returned as a plain string; turning it into a class is left to the caller.
            return clientMgr.getTopoApiClassName();   
        
    }
    
    
    public String test() throws RemoteException, SQLException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }    

        ClientInfoMgr clientMgr;
        
        clientMgr = smmgr.getClientInfoMgr();
        
        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");            
        }
        
        // Forwarded unchanged, with the same lookup and checks as the other calls.
        return clientMgr.test();
        
    }    
    
    public long getServerTime() throws RemoteException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }    

        ClientInfoMgr clientMgr;
        
        clientMgr = smmgr.getClientInfoMgr();
        
        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");            
        }
        
        // Returns the server's clock value; it is not compared with or adjusted to the local
        // clock.
        return clientMgr.getServerTime();
    }    
    
    
    public boolean isShowLogRefColumn() throws RemoteException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }   

        ClientInfoMgr clientMgr;
        
        clientMgr = smmgr.getClientInfoMgr();
        
        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");            
        }
        
        return clientMgr.isShowLogRefColumn();
    }

    
    public boolean isAllowSessionTimeoutCheck() throws RemoteException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }
    
        
        ClientInfoMgr clientMgr;
        
        clientMgr = smmgr.getClientInfoMgr();
        
        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");            
        }
        
        return clientMgr.isAllowSessionTimeoutCheck();  
        
    }

    public void setSecurityParams(SecurityParams param) 
                throws RemoteException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }


        ClientInfoMgr clientMgr;

        clientMgr = smmgr.getClientInfoMgr();

        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");
        }

        // The caller supplies only the parameters, and the current session key from
        // ClientCommonStore is added so the server knows which session makes the change.
        clientMgr.setSecurityParams(ClientCommonStore.getInstance().getSessionKey(), param);

    }

    public SecurityParams getSecurityParams() 
                throws RemoteException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }


        ClientInfoMgr clientMgr;

        clientMgr = smmgr.getClientInfoMgr();

        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");
        }

        // Unlike the setter, the read sends no session key.
        return clientMgr.getSecurityParams();

    }

    public boolean isShowSessionType() throws RemoteException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        ClientInfoMgr clientMgr;

        clientMgr = smmgr.getClientInfoMgr();

        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");
        }

        // The flag is fetched from the server on every call, not cached like the option
        // properties.
        return clientMgr.isShowSessionType();
    }

    public boolean isCustomMenuEnabled() throws RemoteException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }


        ClientInfoMgr clientMgr;

        clientMgr = smmgr.getClientInfoMgr();

        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");
        }

        return clientMgr.isCustomMenuEnabled();
    }

    /**
     * Raw List, with element types set by the server side.
     */
    public List getSessionPopupMenu() throws RemoteException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }


        ClientInfoMgr clientMgr;

        clientMgr = smmgr.getClientInfoMgr();

        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");
        }

        return clientMgr.getSessionPopupMenu();
    }

    /**
     * Raw Hashtable, whose keys and values are whatever the server returns.
     */
    public Hashtable getCustomMenuBar() throws RemoteException {
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }


        ClientInfoMgr clientMgr;

        clientMgr = smmgr.getClientInfoMgr();

        if(clientMgr == null){
            throw new IllegalArgumentException("No Client manager server found!");
        }

        return clientMgr.getCustomMenuBar();
    }

    public Properties getPropertyOfOption() throws RemoteException {
        // options are fetched from the server once and cached
        if (optionProperties != null) return optionProperties;
        CommonClientAPI.getInstance();
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI(smServerName);

        if (smmgr == null) {
            throw new IllegalArgumentException("NO SM Server found!!!");
        }

        ClientInfoMgr api = smmgr.getClientInfoMgr();

        if (api == null) {
            throw new IllegalArgumentException("No Client manager server found!");
        }

        optionProperties = api.getPropertyOfOption();

        return optionProperties;
    }

    public boolean isShowAlarmLampOption() throws RemoteException {
        // The assignment writes back the same cached object and does not refresh it.
        optionProperties = getPropertyOfOption();

        // A missing entry defaults to "0", so an absent option reads as false.
        String sShowAlarmLampOption =
            optionProperties.getProperty("ShowAlarmLampOption", "0");

        // Any non-zero integer counts as true, so " 2 " trims to 2 and gives true. Non-numeric
        // text throws NumberFormatException, which this method does not catch.
        if (Integer.parseInt(sShowAlarmLampOption.trim()) == 0) return false;

        return true;
    }

    public boolean isTelnetAuth() throws RemoteException {
        optionProperties = getPropertyOfOption();

        // Reads the ShowTelnetAuth key with the same "0" default and non-zero rule as the alarm
        // lamp flag.
        String sShowAlarmLampOption =
            optionProperties.getProperty("ShowTelnetAuth", "0");

        if (Integer.parseInt(sShowAlarmLampOption.trim()) == 0) return false;

        return true;
    }

    /**
     * Returns 6 when the fetch or parse fails, for example when MinPwdLen is "abc" or when no SM
     * server is registered, because every exception is caught.
     */
    public int getMinPwdLen() {
        int nMinPwdLen = 6;

        try {
            optionProperties = getPropertyOfOption();

            nMinPwdLen =
                Integer.parseInt(optionProperties.getProperty("MinPwdLen", "6").trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nMinPwdLen;
    }

    /**
     * Returns 64 on any failure, the same way getMinPwdLen falls back to 6; the two bounds are not
     * checked against each other.
     */
    public int getMaxPwdLen() {
        int nMaxPwdLen = 64;

        try {
            optionProperties = getPropertyOfOption();

            nMaxPwdLen =
                Integer.parseInt(optionProperties.getProperty("MaxPwdLen", "64").trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nMaxPwdLen;
    }

    /**
     * Static, so all instances, including ones built with the public constructor, share a single
     * cached options set.
     */
    private static Properties optionProperties = null;

    public static ClientMgrClient getInstance() {
        return instance;
    }

    /**
     * Created once when the class is initialized; the constructor touches no other state, so
     * static initialization order does not matter here.
     */
    private static ClientMgrClient instance = new ClientMgrClient();
}
