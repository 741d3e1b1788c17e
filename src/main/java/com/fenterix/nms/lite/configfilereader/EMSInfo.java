/*
 * Groups the DVM and tool entries under one EMS name, together with an SNMP encryption flag and an
 * SNMP encryption class name. Both lists start empty and are public, so code can add through
 * addDVM and addTool or reach them directly; toString gives only the name.
 */
package com.fenterix.nms.lite.configfilereader;

import java.util.ArrayList;
import java.util.List;

public class EMSInfo {
    private String name;
    public List dvms;
    public List tools;
    private boolean snmpSupportEncrypt = false;
    private String snmpEncryptClass = null;
    /* Constructor */
    public EMSInfo(String name){
        this.name = name;
        dvms = new ArrayList();
        tools = new ArrayList();
    }


    public void addDVM(DVMInfo dvm){
        dvms.add(dvm);
    }

    public void addTool(ToolInfo toolInfo){
    	tools.add(toolInfo);
    }
    public String getName(){
        return name;
    }


	public boolean isSnmpSupportEncrypt() {
		return snmpSupportEncrypt;
	}


	public void setSnmpSupportEncrypt(boolean snmpSupportEncrypt) {
		this.snmpSupportEncrypt = snmpSupportEncrypt;
	}


	public String getSnmpEncryptClass() {
		return snmpEncryptClass;
	}


	public void setSnmpEncryptClass(String snmpEncryptClass) {
		this.snmpEncryptClass = snmpEncryptClass;
	}

    public String toString() {
        return name;
    }
}
