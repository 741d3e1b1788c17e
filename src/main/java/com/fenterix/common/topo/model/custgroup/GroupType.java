package com.fenterix.common.topo.model.custgroup;

import java.io.Serializable;

/**
 * A group type allowed by a group constraint of the topology map configuration
 * (ConstraintGroupType): its name, icon and labels.
 */
public class GroupType implements Serializable {

    /**
     * Changing this makes GroupType objects serialized before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The fields have setters only, so the values are set here and read through serialization.
     */
    private String name = null;
    private String icon = null;
    private String en_label = null;
    private String zh_label = null;

    public GroupType() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setEn_label(String en_label) {
        this.en_label = en_label;
    }

    public void setZh_label(String zh_label) {
        this.zh_label = zh_label;
    }
}
