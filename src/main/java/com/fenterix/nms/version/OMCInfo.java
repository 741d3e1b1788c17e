/*
 * Serializable record of one OMC's name, version and config file path. VersionInfo keeps a list of
 * these and copies each one in setVersionInfo.
 */
package com.fenterix.nms.version;

import java.io.Serializable;

public class OMCInfo implements Serializable{
	
    public OMCInfo(){
    }
    
    /**
     * oi must be non-null; there is no null check here, unlike the CompanyInfo copy constructor.
     */
    public OMCInfo(OMCInfo oi){
        this.setName(oi.getName());
        this.setVersion(oi.getVersion());
        this.setConfigFile(oi.getConfigFile());
    }
    
    public OMCInfo(String sName, String sVersion, String sConfigFile){
        this.setName(sName);
        this.setVersion(sVersion);
        this.setConfigFile(sConfigFile);
    }
	
    public void setVersion(String sVersion){
            this.sVersion = sVersion;
    }

    public String getVersion(){
            return this.sVersion;
    }
	
    public void setName(String sName){
            this.sName = sName;
    }
	
    public String getName(){
            return this.sName;
    }

    public void setConfigFile(String sConfigFile){
            this.sConfigFile = sConfigFile;
    }
	
    public String getConfigFile(){
            return this.sConfigFile;		
    }
	
    /**
     * All three fields start as null and stay null until set, unlike the empty-string defaults in
     * CompanyInfo.
     */
    private String sVersion ;
    private String sName ;
    private String sConfigFile;
	
}
