/*
 * Contract for a managed object: typed attribute setters, attribute lookup by name, its
 * distinguished name (DN) and parts, and a string-to-string property view.
 */
package com.fenterix.nms.lite.momodel;

import java.util.Properties;

public interface MOIntf
{
    /**
     * Each primitive overload lets callers store a typed value under a name without boxing it
     * themselves.
     */
    void setAttribute(String attrName, int value);
    void setAttribute(String attrName, short value);
    void setAttribute(String attrName, long value);
    void setAttribute(String attrName, boolean value);
    void setAttribute(String attrName, float value);
    void setAttribute(String attrName, double value);
    void setAttribute(String attrName, Object value);

    MOAttribute getAttribute(String attrName);

    String getRDN();

    String getParentDN();

    String getDN();
    String getProperty(String aPropName);

    Properties getProperties();

    void setProperties(Properties aProperties);

    void setProperty(String aPropName, String aPropValue);

}
