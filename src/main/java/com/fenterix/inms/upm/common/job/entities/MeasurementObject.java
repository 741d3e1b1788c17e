/*
 * Models one node in a tree of measurement objects, such as an NE or something beneath it. Each
 * node holds a type and a name, stored in the inherited BaseObject fields, plus an optional link
 * to its parent. The constructors fill more of the inherited fields as they take more arguments,
 * and getRootMeasurementObject builds a parentless node of type "ALL". The name-building methods
 * start at this node and climb the parent chain, putting each ancestor in front of the result.
 * Equality looks only at type and name.
 */
package com.fenterix.inms.upm.common.job.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.BaseObject;

import java.util.HashMap;
import java.util.Locale;

/**
 * This class is used to identify a measurement object on NE, for example the NE itself.
 * The parentMeasurementObject can be null.
 */
public class MeasurementObject extends BaseObject {

    /**
     * Upward link only, with null marking a top node; every name-building loop stops when it
     * reaches null.
     */
    private MeasurementObject parentMeasurementObject;

    public MeasurementObject(MeasurementObject parentMeasurementObject, String name, String measurementObjectType) {
        this.setObjectType(measurementObjectType);
        this.setName(name);
        this.parentMeasurementObject = parentMeasurementObject;
    }

    public MeasurementObject(MeasurementObject parentMeasurementObject, String name, String displayName, String measurementObjectType) {
        this.setObjectType(measurementObjectType);
        this.setName(name);
        this.setDisplayName(displayName);
        this.parentMeasurementObject = parentMeasurementObject;

    }

    public MeasurementObject(MeasurementObject parentMeasurementObject, String name, String displayName, String measurementObjectType, String distinctName) {
        this.setObjectType(measurementObjectType);
        this.setName(name);
        this.setDisplayName(displayName);
        this.parentMeasurementObject = parentMeasurementObject;
        this.setDistinctName(distinctName);
    }

    /**
     * extendInfo is passed straight to the inherited setter.
     */
    public MeasurementObject(MeasurementObject parentMeasurementObject, String name, String displayName, String measurementObjectType, String distinctName, HashMap extendInfo) {
        this.setObjectType(measurementObjectType);
        this.setName(name);
        this.setDisplayName(displayName);
        this.parentMeasurementObject = parentMeasurementObject;
        this.setDistinctName(distinctName);
        this.setExtendInfo(extendInfo);
    }

    public MeasurementObject getParentMeasurementObject() {
        return parentMeasurementObject;
    }

    public void setParentMeasurementObject(MeasurementObject parentMO) {
        this.parentMeasurementObject = parentMO;
    }

    public String getMeasurementObjectType() {
        return this.getObjectType();
    }

    public void setMeasurementObjectType(String measurementObjectType) {
        this.setObjectType(measurementObjectType);
    }

    /**
     * Parent and display name are ignored, so same-named objects of the same type compare equal
     * even under different NEs. A null type or name matches only null.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MeasurementObject)) return false;

        final MeasurementObject measurementObject = (MeasurementObject) o;

        if (getMeasurementObjectType() != null ? !getMeasurementObjectType().equals(measurementObject.getMeasurementObjectType()) : measurementObject.getMeasurementObjectType() != null)
            return false;
        if (getName() != null ? !getName().equals(measurementObject.getName()) : measurementObject.getName() != null)
            return false;


        return true;
    }

    /**
     * Builds a new root on each call. The display label follows the JVM default locale: English
     * gets "All Ne" and any other language gets the other label. The distinct name is the empty
     * string.
     */
    public static MeasurementObject getRootMeasurementObject() {

        String wholeNetworkDisplayName = "All Ne";
        if(!("en".equalsIgnoreCase(Locale.getDefault().getLanguage())))
        {
            wholeNetworkDisplayName = "全网";
        }
        return new MeasurementObject(null, "AllNet", wholeNetworkDisplayName, "ALL", "");
    }

    public String toString() {
        String info = "";
        MeasurementObject mo = this;

        // Climbs from this node through its parents, putting each name plus "-" in front. For P
        // under N, where N has no parent, this gives "N-P-". The walk stops at a null node, a null
        // type, or a type exactly equal to "ALLNet".
        while (mo != null && mo.getMeasurementObjectType() != null && !mo.getMeasurementObjectType().equals("ALLNet")) {
            info = mo.getName() + "-" + info;
            mo = mo.getParentMeasurementObject();
        }
        return "MeasurementObject[" +
                "mo(" + info + ")" + ";" +
                "measurementObjectType(" + getMeasurementObjectType() + ")" + ";" +
                "]"
                ;
    }

    public String getMesObjectFullName() {
        if (this == null) {
            return "";
        }

        MeasurementObject currentMo = this;
        String ret = this.getName();
        // Climbs while there is a parent, the current node's type is not NE, and the parent's type
        // is not "ALL"; the current and parent types must be non-null. Example: board B under NE N
        // under the root gives "B", then "N$$B", and then stops because N is NE. An NE gives just
        // its own name.
        while (currentMo.getParentMeasurementObject() != null
                && !currentMo.getMeasurementObjectType().equalsIgnoreCase("NE")
                && !currentMo.getParentMeasurementObject().getMeasurementObjectType().equalsIgnoreCase("ALL")) {
            currentMo = currentMo.getParentMeasurementObject();
            ret = currentMo.getName() + "$$" + ret;
        }
        return ret;
    }

    public String getMesObjectFullNameWithIndexName() {
        if (this == null) {
            return "";
        }

        MeasurementObject currentMo = this;
        // Each segment is TYPE=name, with an NE type written as NENAME. Example: "PORT" named 3
        // under NE N gives "PORT=3", then "NENAME=N$$PORT=3", and stops at N. There is no check
        // for an "ALL" parent, so a chain with no NE climbs to the top, root included.
        String ret = ("NE".equalsIgnoreCase(this.getMeasurementObjectType()) ? "NENAME" : this.getMeasurementObjectType()) + "=" + this.getName();
        while (currentMo.getParentMeasurementObject() != null
                && !currentMo.getMeasurementObjectType().equalsIgnoreCase("NE")) {
            currentMo = currentMo.getParentMeasurementObject();
            if (currentMo.getMeasurementObjectType().equalsIgnoreCase("NE")) {
                ret = "NENAME=" + currentMo.getName() + "$$" + ret;
            } else {
                ret = currentMo.getMeasurementObjectType() + "=" + currentMo.getName() + "$$" + ret;
            }
        }
        return ret;
    }

}
