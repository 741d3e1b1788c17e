/*
 * Links a named topology entry and a string value to a list of mapping details and to one
 * MeasurementType. It only stores references, and every field starts as null until a setter is
 * called.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;
import java.util.List;

public class TopoInfoMap implements Serializable {
    private NamePair namePair = null;
    private String value = null;
    private List topoInfo;
    private MeasurementType measurementType;

    public NamePair getNamePair() {
        return namePair;
    }

    public void setNamePair(NamePair namePair_) {
        this.namePair = namePair_;
    }

    public String getValue() {
        return value;
    }

    /**
     * The setter name is all lowercase, unlike getValue, so bean tools that expect setValue will
     * not find it.
     */
    public void setvalue(String value_) {
        this.value = value_;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up here.
     */
    public List getMappingInformation() {
        return topoInfo;
    }

    public void setMappingInformation(List topoInfo_) {
        this.topoInfo = topoInfo_;
    }

    public MeasurementType getMeasurementType() {
        return measurementType;
    }

    public void setMeasurementType(MeasurementType measurementType) {
        this.measurementType = measurementType;
    }
}
