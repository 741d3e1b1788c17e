package com.fenterix.nms.securitydb.homescreen;

import java.io.Serializable;

/**
 * One entry of the home screen configuration: an ID, its label in the local language and in
 * English, a type and the address it opens.
 */
public class HSModel implements Serializable {
    /**
     * Fixed value keeps serialized entries readable across builds. Change it only when the field
     * layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String label;
    /**
     * The accessors are getEn_Label/setEn_Label, so bean-based mapping sees this property as
     * "en_Label".
     */
    private String en_Label;
    private String type;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getEn_Label() {
        return en_Label;
    }

    public void setEn_Label(String en_Label) {
        this.en_Label = en_Label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
