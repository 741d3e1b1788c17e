/*
 * Serializable value object for one role: a record ID (m_ID), a separate role ID, name,
 * description and status. The copy constructor and setRole copy all five fields from another Role.
 * equals(Role) compares the record ID alone.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;

public class Role implements Serializable {
    public Role() {
        theName = "";
        theDescription = "";
    }
    public Role(Role _role){
        this.setID(_role.getID());
        this.setName(_role.getName());
        this.setDescription(_role.getDescription());
        this.setStatus(_role.getStatus());
        this.setroleID(_role.getRoleID());
    }
    public void setRole(Role _role){
        this.setID(_role.getID());
        this.setName(_role.getName());
        this.setDescription(_role.getDescription());
        this.setStatus(_role.getStatus());
        this.setroleID(_role.getRoleID());
    }
    public Role(int id, int roleID, String name, String description, int status) {
        m_iRoleID = roleID;
        theName = name;
        theDescription = description;
        m_iStatus = status;
        m_ID = id;
    }

    public int getRoleID() { return m_iRoleID; }
    public String getName() { return theName; }
    public String getDescription() { return theDescription; }
    public int getStatus() { return m_iStatus; }

    public void setroleID(int roleID) { m_iRoleID = roleID; }
    public void setName(String name) { theName = name; }
    public void setDescription(String description) { theDescription = description; }
    public void setStatus( int status ) { m_iStatus=status; }

    public void setID(int aID){
        m_ID=aID;
    }
    public int getID(){
        return m_ID;
    }

    /**
     * Overloads rather than overrides Object.equals, so equals(Object) calls and collections
     * compare by identity. Here, two roles with the same record ID but different names are equal.
     * A null argument throws.
     */
    public boolean equals(Role role){
        if(role.getID() == m_ID) {
          return true;
        }else{
          return false;
        }
    }
    /**
     * Returns only the name, so a role built with the no-argument constructor prints as an empty
     * string.
     */
    public String toString(){
        return theName;
    }

    private int m_iRoleID;
    private String theName;
    private String theDescription;
    private int m_iStatus;
    private int m_ID ;

}
