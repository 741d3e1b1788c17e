/*
 * Identifies a measurement type by five strings (OMC type, NE type, measurement type set,
 * measurement type and version) plus an optional array of AdditionalInfo name/value entries.
 * getAdditionalProperty looks up a value by name in that array. equals and hashCode both use the
 * five strings. toString prints only four of them, leaving out the version and the additional
 * info.
 */
package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * This class describe type information of the measurement object.
 */
public class MeasurementType implements Serializable {
    private String omcType;

    private String neType;

    private String mesTypeSet;

    private String mesType;

    private String version;

    /**
     * Null until set, and getAdditionalProperty treats null as having no entries. The setter and
     * getter pass the same array reference in and out.
     */
    private AdditionalInfo[] additionalInfoList = null ;

    public MeasurementType() {
    }

    public MeasurementType(String omcType, String neType, String mesTypeSet,
                           String mesType, String version) {
        this.omcType = omcType;
        this.neType = neType;
        this.mesTypeSet = mesTypeSet;
        this.mesType = mesType;
        this.version = version;
    }

    /**
     * Runs the five-argument constructor first, then attaches the array.
     */
    public MeasurementType(String omcType, String neType, String mesTypeSet,
                           String mesType, String version, AdditionalInfo[] additionalInfoList) {
        this(omcType, neType, mesTypeSet, mesType, version);
        this.additionalInfoList = additionalInfoList;
    }

    public String getOmcType() {
        return this.omcType;
    }

    public void setOmcType(String omcType) {
        this.omcType = omcType;
    }

    public String getNeType() {
        return this.neType;
    }

    public void setNeType(String neType) {
        this.neType = neType;
    }

    public String getMesTypeSet() {
        return this.mesTypeSet;
    }

    public void setMesTypeSet(String mesTypeSet) {
        this.mesTypeSet = mesTypeSet;
    }

    public String getMesType() {
        return this.mesType;
    }


    public AdditionalInfo[] getAdditionalInfoList() {
        return additionalInfoList;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setMesType(String mesType) {
        this.mesType = mesType;
    }

    public void setAdditionalInfoList(AdditionalInfo[] additionalInfoList) {
        this.additionalInfoList = additionalInfoList;
    }

    /**
     * Scans in array order and returns the value of the first entry whose name equals propName, so
     * any later duplicate is never reached. It returns null when the array is null or nothing
     * matches. Every entry, and its parameter name, must be non-null.
     */
    public Object getAdditionalProperty(String propName) {
        Object result = null;
        if (additionalInfoList != null) {
            for (int i = 0; i < additionalInfoList.length; i++) {
                AdditionalInfo info = additionalInfoList[i];
                if (info.getParameterName().equals(propName)) {
                    result = info.getParameterValue();
                    break;
                }

            }
        }
        return result;
    }

    public String toString() {
        String result =
                "MeasurementType[" +
                        "omcType(" + omcType + ")" + ";" +
                        "neType(" + neType + ")" + ";" +
                        "mesTypeSet(" + mesTypeSet + ")" + ";" +
                        "mesType(" + mesType + ")" +
                        "]"
                ;
        return result;

    }

    /**
     * All five strings on this side are dereferenced, so they must be non-null. A null field on
     * the other side only makes the result false. The version counts here even though toString
     * does not show it.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof MeasurementType)) {
            return false;
        }

        MeasurementType mtObj = (MeasurementType) obj;
        if (!this.omcType.equals(mtObj.getOmcType())) {
            return false;
        }
        if (!this.neType.equals(mtObj.getNeType())) {
            return false;
        }
        if (!this.version.equals(mtObj.getVersion())) {
            return false;
        }
        if (!this.mesTypeSet.equals(mtObj.getMesTypeSet())) {
            return false;
        }
        if (!this.mesType.equals(mtObj.getMesType())) {
            return false;
        }

        return true;
    }

    /**
     * Uses the 17/31 polynomial over the same five fields as equals, with null counting as 0, so
     * equal objects get equal hashes.
     */
    public int hashCode() {
        int result = 17;
        result = 31 * result + (omcType == null ? 0 : omcType.hashCode());
        result = 31 * result + (neType == null ? 0 : neType.hashCode());
        result = 31 * result + (version == null ? 0 : version.hashCode());
        result = 31 * result + (mesTypeSet == null ? 0 : mesTypeSet.hashCode());
        result = 31 * result + (mesType == null ? 0 : mesType.hashCode());
        return result;
    }

}
