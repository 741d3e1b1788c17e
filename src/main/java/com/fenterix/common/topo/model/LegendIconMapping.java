/*
 * Serializable bean holding three strings, desc_en, desc_zh and icon_name, each read and written
 * by a plain getter and setter; all three start null and nothing checks their values.
 */
package com.fenterix.common.topo.model;

import java.io.Serializable;

public class LegendIconMapping implements Serializable {
    public String getDesc_en() {
        return desc_en;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    public String getDesc_zh() {
        return desc_zh;
    }

    public void setDesc_zh(String desc_zh) {
        this.desc_zh = desc_zh;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    private String desc_en = null;
    private String desc_zh = null;
    private String icon_name = null;
}
