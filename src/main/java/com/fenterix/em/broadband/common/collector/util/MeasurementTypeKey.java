/*
 * Value key of node version, node type and measurement-type name, used to look up job classes in a
 * hash map.
 */
package com.fenterix.em.broadband.common.collector.util;

public class MeasurementTypeKey {
    public String _nodeVersion;
    public String _nodeType;
    public String _measurementTypeName;

    public MeasurementTypeKey(String aVersion, String aType, String aName) {
        _nodeVersion = aVersion;
        _nodeType = aType;
        _measurementTypeName = aName;
    }

    /**
     * All three fields of both keys must be non-null, since equals and hashCode dereference them.
     */
    public boolean equals(Object aObj) {
        if (aObj == null) {
            return false;
        }
        if (aObj instanceof MeasurementTypeKey) {
            MeasurementTypeKey key = (MeasurementTypeKey) aObj;
            return key._measurementTypeName.equals(_measurementTypeName) &&
                    key._nodeType.equals(_nodeType) &&
                    key._nodeVersion.equals(_nodeVersion);
        }
        return false;
    }

    public int hashCode() {
        // Combines the three hashes with a bitwise AND, so equal keys always hash alike.
        return _nodeVersion.hashCode() & _nodeType.hashCode() & _measurementTypeName.hashCode();
    }

    public String toString() {
        // Prints as name[type,version], for example X[t1,v1].
        return _measurementTypeName + "[" + _nodeType + "," + _nodeVersion + "]";
    }
}
