/*
 * Holds one DVM entry: name, supported NE type and protocol, install state, version, two display
 * labels, a supported NE list and a find-attach flag. The constructor swaps each null string for a
 * default, so the string getters never return null.
 */
package com.fenterix.nms.lite.configfilereader;

import java.util.ArrayList;

public class DVMInfo {
    String name;
    String installed;
    String version;
    String supportNEType;
    String supportProtocol;
    ArrayList supportNEList;
	String cnDisplayLabel;
	String enDisplayLabel;
    boolean bFindAttach;

    public DVMInfo(String name,String netype, String installed,
            String version,ArrayList supportNEList,String supportProtocol,
            String cnDisplayLabel, String enDisplayLabel,boolean bFindAttach){
        this.name = name;
        this.supportNEType = netype;
        this.installed = installed;
        this.version = version;
        // The list is stored as the reference passed in and gets no default, so getSupportNEList
        // may return null.
        this.supportNEList = supportNEList;
        this.supportProtocol = supportProtocol;
        this.cnDisplayLabel = cnDisplayLabel;
        this.enDisplayLabel = enDisplayLabel;

        if(this.name == null)
            this.name = "";
        // installed is a text flag and defaults to "false" instead of the empty string used for
        // the other strings.
        if(this.installed == null)
            this.installed = "false";
        if(this.version == null)
            this.version = "";
		if (this.supportNEType == null)
			this.supportNEType = "";
        if (this.supportProtocol == null)
            this.supportProtocol = "";
		if (this.cnDisplayLabel == null)
            this.cnDisplayLabel = "";
		if (this.enDisplayLabel == null)
            this.enDisplayLabel = "";
        this.bFindAttach = bFindAttach;
    }

    public String getName() {
        return name;
    }
    public String getInstalled() {
        return installed;
    }
    public String getVersion() {
        return version;
    }
    public ArrayList getSupportNEList() {
        return supportNEList;
    }
    public String getSupportProtocol() {
        return supportProtocol;
    }
    public String getSupportNEType() {
        return supportNEType;
    }
	public String getCnDisplayLabel() {
        return cnDisplayLabel;
    }
	public String getEnDisplayLabel() {
        return enDisplayLabel;
    }
    public boolean isFindAttach() {
        return bFindAttach;
    }
}
