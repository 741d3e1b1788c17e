/*
 * Serializable value object for one privilege, holding a string privilege id, a name, a
 * description, an integer status, type and numeric ID, and a Vector of parameter keys. The copy
 * constructor and setPrivilege copy each field and copy the parameter elements into this object's
 * own Vector, so the two objects never share that Vector.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class Privilege implements Serializable{
  private String thePrivilegeID;
  private String theName;
  private String theDescription;
  private int m_iStatus;
  private int m_iType;

  private int m_ID;
  /**
   * Never null: setPrivilegeParams clears and refills this Vector instead of replacing it, and
   * getPrivilegeParams hands out this same Vector for callers to read or edit.
   */
  private Vector m_theParamKeys = new Vector();


  /**
   * constructor method
   */
  public Privilege() {
    // Status, type and ID stay 0, and there are no parameters.
    thePrivilegeID = "";
    theName = "";
    theDescription = "";
  }

  public Privilege(Privilege _privilege){

    // Field initializers run before this body, so the parameter Vector exists before
    // setPrivilegeParams fills it.
    this.setPrivilegeID(_privilege.getPrivilegeID());
    this.setName(_privilege.getName());
    this.setDescription(_privilege.getDescription());
    this.setStatus(_privilege.getStatus());
    this.setType(_privilege.getType());
    this.setID(_privilege.getID());
    this.setPrivilegeParams(_privilege.getPrivilegeParams());
  }

  public void setPrivilege(Privilege _privilege){
    this.setPrivilegeID(_privilege.getPrivilegeID());
    this.setName(_privilege.getName());
    this.setDescription(_privilege.getDescription());
    this.setStatus(_privilege.getStatus());
    this.setType(_privilege.getType());
    this.setID(_privilege.getID());
    this.setPrivilegeParams(_privilege.getPrivilegeParams());
  }

  /**
   * Leaves the parameter Vector empty.
   */
  public Privilege(int id, String privilege, String name, String description,
  int status, int type) {
    thePrivilegeID = privilege;
    theName = name;
    theDescription = description;
    m_iStatus = status;
    m_iType = type;
    m_ID = id;
  }

  public Privilege(int id, String privilege, String name, String description,
  int status, int type, Vector params) {
    thePrivilegeID = privilege;
    theName = name;
    theDescription = description;
    m_iStatus = status;
    m_iType = type;
    m_ID = id;

    setPrivilegeParams(params);
  }

  public String getPrivilegeID() {
    return thePrivilegeID;
  }

  public String getName() {
    return theName;
  }

  public String getDescription() {
    return theDescription;
  }

  public int getStatus() {
    return m_iStatus;
  }

  public void setPrivilegeID(String privilegeID) {
    thePrivilegeID = privilegeID;
  }

  public void setName(String name) {
    theName = name;
  }

  public void setDescription(String description) {
    theDescription = description;
  }

  public void setStatus(int status) {
    m_iStatus = status;
  }

  public int getType() {
    return m_iType;
  }

  public void setType(int type) {
    m_iType = type;
  }

  public void setID(int aID) {
    m_ID = aID;
  }

  public int getID() {
    return m_ID;
  }

  /**
   * A null keys leaves the Vector empty; otherwise elements are copied in iterator order,
   * duplicates included.
   */
  public void setPrivilegeParams(Vector keys) {
    m_theParamKeys.clear();
    if (keys == null)
      return;

    Iterator iterator = keys.iterator();
    while (iterator.hasNext()) {
      m_theParamKeys.addElement(iterator.next());
    }
  }

  public Vector getPrivilegeParams() {
    return m_theParamKeys;
  }


  /**
   * Compares only the numeric ID. Because it takes a Privilege rather than an Object, it is an
   * overload: collections that call equals(Object) still compare by identity.
   */
  public boolean equals(Privilege privilege) {
    if (privilege.getID() == m_ID) {
      return true;
    }
    return false;
  }

  public String toString() {
    return theName;
  }

}
