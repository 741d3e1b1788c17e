/*
 * Holds the type, version and vendor of one supported NE entry; the constructor turns each null
 * argument into an empty string, so the getters never return null.
 */
package com.fenterix.nms.lite.configfilereader;

public class DVMSupportNEInfo {
    String type;
    String version;
    String vendor;

    public DVMSupportNEInfo(String type, String version, String vendor){
        this.type = type;
        this.version = version;
        this.vendor = vendor;

        if(this.type == null)
            this.type = "";
        if(this.version == null)
            this.version = "";
        if(this.vendor == null)
            this.vendor = "";
    }

    public String getType() {
        return type;
    }
    public String getVersion() {
        return version;
    }
    public String getVendor() {
        return vendor;
    }
}
