/*
 * Holds a managed entity's instance name, entity type, MO name and index values as Properties. All
 * four are set once by a constructor and exposed only through getters. Equality and hashing use
 * the instance name alone, and the no-argument constructor leaves every field null.
 */
package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;
import java.util.Properties;

/**
 * This class describe properties of ME managed on UPM interface, such as name, type, and other properties.
 */
public class ObjectInstance implements Serializable {

    private String instanceName;

    private String entityType;

    private String moName;

    /**
     * Stored by reference, and the getter returns the same Properties object, so a caller's
     * changes show up here.
     */
    private Properties indexProperty;

    public ObjectInstance(String instanceName, String entityType, String moName, Properties indexProperty) {
        this.instanceName = instanceName;
        this.entityType = entityType;
        this.moName = moName;
        this.indexProperty = indexProperty;
    }

    public ObjectInstance() {
        this.instanceName = null;
        this.entityType = null;
        this.moName = null;
        this.indexProperty = null;
    }

    public String getInstanceName() {
        return this.instanceName;
    }

    public String getEntityType() {
        return this.entityType;
    }

    public String getMoName() {
        return moName;
    }

    public Properties getIndexProperty() {
        return indexProperty;
    }

    /**
     * This side's instance name must be non-null; a null name on the other object just makes the
     * result false.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ObjectInstance)) {
            return false;
        }
        if (!instanceName.equals(((ObjectInstance) obj).getInstanceName())) {
            return false;
        }
        return true;

    }

    /**
     * Hashes the same single field that equals compares, so equal instances hash alike.
     */
    public int hashCode() {
        return instanceName == null ? 0 : instanceName.hashCode();
    }

    public String toString() {
        return "instanceName=" + instanceName +
                ",moName=" + moName +
                ",entityType=" + entityType +
                ",indexProperty=" + indexProperty;
    }

}
