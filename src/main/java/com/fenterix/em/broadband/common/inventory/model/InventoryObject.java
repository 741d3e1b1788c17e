/*
 * Base type for the inventory model objects, carrying DN, parent DN, MEID, user label and a merged
 * set of user properties. Equality and hash code depend on the DN alone.
 */
package com.fenterix.em.broadband.common.inventory.model;

import java.util.Enumeration;
import java.util.Properties;

public class InventoryObject {
    private String fDN;

    private String fParentDN;

    private String fMEID;

    private String fUserLabel;

    private Properties userProperties;

    public String getDN() {

        return fDN;
    }

    public void setDN(String aDN) {

        fDN = aDN;
    }

    public String getParentDN() {

        return fParentDN;
    }

    public void setParentDN(String aParentDN) {

        fParentDN = aParentDN;
    }

    public String getMEID() {

        return fMEID;
    }

    public void setMEID(String aMEID) {

        fMEID = aMEID;
    }

    public String getUserLabel() {

        return fUserLabel;
    }

    public void setUserLabel(String aUserLabel) {

        fUserLabel = aUserLabel;
    }

    public Properties getUserProperties() {
        return userProperties;
    }

    /**
     * Merges rather than replaces: with both present each incoming key overwrites or adds, so
     * {a=1} plus {a=2, b=3} gives {a=2, b=3}; with none held yet the incoming object itself is
     * kept, and null is ignored, so the properties cannot be cleared.
     */
    public void setUserProperties(Properties userProerties) {
        if(userProperties != null && userProerties != null){
            for(final Enumeration e = userProerties.keys(); e.hasMoreElements();) {
                final Object key = e.nextElement();
                userProperties.put(key, userProerties.get(key));
            }
        }else if(userProerties != null){
            userProperties = userProerties;
        }
    }

    /**
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(Object anObject) {
        if (this == anObject)
            return true;
        if (!(anObject instanceof InventoryObject))
            return false;
        InventoryObject tInventoryObject = (InventoryObject) anObject;
        // Covers the same string and both DNs null, so two objects without a DN are equal,
        // matching hashCode's 0 for a null DN.
        if (fDN == tInventoryObject.getDN())
            return true;
        if (fDN == null || tInventoryObject.getDN() == null)
            return false;
        return (tInventoryObject.getDN().equals(this.fDN));
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return fDN == null ? 0 : fDN.hashCode();
    }
}
