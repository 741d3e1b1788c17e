package com.fenterix.nms.securitydb;

import java.io.Serializable;

/**
 * This class describes a Managed Object Domain. Such a domain could contain all
 * kinds of NEs and software objects. It could be anything in UNMS system.
 */
public class MODomain implements Serializable {

    /**
	 * Construct an empty MODomain object.
	 */
    public MODomain() {
        // The ID fields stay 0, and the type starts at -1 rather than 0.
        theName = "";
        theDescription = "";
        theType = -1;
    }

    /**
	 * Construct an MODomain object based on another MODomain object
	 * 
	 * @param _modomain
	 */
    public MODomain(MODomain _modomain) {
        // Copies all five fields; a null argument throws NullPointerException.
        this.setName(_modomain.getName());
        this.setDescription(_modomain.getDescription());
        this.setManagedObjectDomainID(_modomain.getManagedObjectDomainID());
        this.setID(_modomain.getID());
        this.setType(_modomain.getType());
    }

    /**
	 * Copy all attributes of another MODomain into this one.
	 * 
	 * @param _modomain
	 */
    public void setMODomain(MODomain _modomain) {
        // Same copy as the copy constructor, applied in place; a null argument throws
        // NullPointerException.
        this.setName(_modomain.getName());
        this.setDescription(_modomain.getDescription());
        this.setManagedObjectDomainID(_modomain.getManagedObjectDomainID());
        this.setID(_modomain.getID());
        this.setType(_modomain.getType());
    }

    /**
	 * Initialize a MODomain object.
	 * 
	 * @param id
	 *            database ID of an MODomain object.
	 * @param managedObjectDomainID
	 *            UNMS managed object domain ID.
	 * @param name
	 *            a String contains managed object domain name.
	 * @param description
	 *            a String contains a simple description of this MODomain.
	 * @param type
	 *            the type of this managed object domain.
	 */
    public MODomain(int id, int managedObjectDomainID, String name,
            String description, int type) {

        m_iManagedObjectDomainID = managedObjectDomainID;
        theName = name;
        theDescription = description;
        m_ID = id;
        theType = type;
    }

    /**
	 * This method is getting the managed object domain ID.
	 * 
	 * @return the managed object domain ID.
	 */
    public int getManagedObjectDomainID() {
        return m_iManagedObjectDomainID;
    }

    /**
	 * This method is getting the name.
	 * 
	 * @return a String.
	 */

    public String getName() {
        return theName;
    }

    /**
	 * This method is getting a simple description of this domain.
	 * 
	 * @return the description of the domain
	 */
    public String getDescription() {
        return theDescription;
    }

    /**
	 * This method is for getting the type of this MODomain
	 * 
	 * @return the type
	 */
    public int getType() {
        return theType;
    }

    /**
	 * This method is setting the managed object domain ID.
	 * 
	 * @param managedObjectDomainID
	 *            UNMS managed object domain ID.
	 */
    public void setManagedObjectDomainID(int managedObjectDomainID) {
        m_iManagedObjectDomainID = managedObjectDomainID;
    }

    /**
	 * This method is setting the name.
	 * 
	 * @param name
	 *            a String.
	 */
    public void setName(String name) {
        theName = name;
    }

    /**
	 * This method is setting a simple description of this domain.
	 * 
	 * @param description
	 *            the description of the domain
	 */
    public void setDescription(String description) {
        theDescription = description;
    }

    /**
	 * This method is setting the managed object domain type.
	 * 
	 * @param type
	 *            the type of this managed object domain.
	 */
    public void setType(int type) {
        theType = type;
    }

    /**
	 * Set the database ID of the MODomain.
	 * 
	 * @param aID
	 *            an integer.
	 */
    public void setID(int aID) {
        m_ID = aID;
    }

    /**
	 * Return the database ID of a MODomain object.
	 * 
	 * @return an integer.
	 */
    public int getID() {
        return m_ID;
    }

    /**
     * Compares only the database ID, so domains with different names but equal IDs count as equal.
     * This overloads rather than overrides Object.equals, so Vector.contains and other
     * equals(Object) callers still compare by identity; hashCode is unchanged. A null argument
     * throws NullPointerException.
     */
    public boolean equals(MODomain modomain) {
        if (modomain.getID() == this.m_ID)
            return true;
        return false;
    }

    /**
     * Anything rendering this with toString shows the name, or null if the name was set to null.
     */
    public String toString() {
        return theName;
    }

    // declare attributes.

    private int m_iManagedObjectDomainID; // corresponding to UNMS MANAGED_OBJECT_DOMAIN_ID.

    private String theName; // corresponding to UNMS NAME;

    private String theDescription; // corresponding to UNMS ManagedObjectDomain.DESCRIPTION

    private int m_ID; // corresponding to UNMS ID.

    private int theType;
}
