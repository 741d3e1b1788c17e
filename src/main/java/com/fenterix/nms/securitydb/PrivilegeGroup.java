/*
 * Serializable group holding an id, a name and a list of Privilege objects. The constructors and
 * setPrivilegeGroup turn a null name into an empty string and a null list into a new ArrayList. A
 * non-null list is stored as given, so a copy shares that list with its source. addPrivilege and
 * removePrivilege change the list in place.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PrivilegeGroup implements Serializable {
  /**
   * Stays -1 until an id is set.
   */
  int fId = -1;
  String fName = null;
  List fPrivilegeList = null;

  public PrivilegeGroup() {
    fId = -1;
    fName = "";
    fPrivilegeList = new ArrayList();
  }
  
  public PrivilegeGroup(int aId, String aName, List aPrivilegeList){
    fId = aId;
    fName = aName == null ? "" : aName;
    fPrivilegeList = aPrivilegeList == null ? new ArrayList() : aPrivilegeList;
  }
  
  /**
   * A null _group leaves the field defaults: id -1, a null name and a null list.
   */
  public PrivilegeGroup(PrivilegeGroup _group){
    if(_group != null){
      this.setId(_group.getId());
      this.setName((_group.getName() == null)? "" : _group.getName());
      this.setPrivilegeList((_group.getPrivilegeList() == null)?new ArrayList() : _group.getPrivilegeList() );
     }
  }
  
  public void setPrivilegeGroup(PrivilegeGroup _group){
    if(_group != null){
      this.setId(_group.getId());
      this.setName((_group.getName() == null)? "" : _group.getName());
      this.setPrivilegeList((_group.getPrivilegeList() == null)?new ArrayList() : _group.getPrivilegeList() );
    }
  }

  /**
   * Null privileges are ignored. A null list is created on the first add, and duplicates are kept.
   */
  public void addPrivilege(Privilege privilege) {
    if (privilege == null)
      return;

    if (fPrivilegeList == null) {
      fPrivilegeList = new ArrayList();
    }

    fPrivilegeList.add(privilege);
  }

  /**
   * Finds the first privilege whose ID equals privilegeId and removes the first occurrence of that
   * same object; with no match, nothing changes.
   */
  public void removePrivilege(int privilegeId) {
    if (fPrivilegeList == null)
      return;

    Iterator iterator = fPrivilegeList.iterator();
    Privilege removePrivilege = null;
    while (iterator.hasNext()) {
      Privilege privilege = (Privilege) iterator.next();
      if (privilege.getID() == privilegeId) {
        removePrivilege = privilege;
        break;
      }
    }

    if (removePrivilege != null)
      fPrivilegeList.remove(removePrivilege);
  }

  public List getPrivilegeList() {
    return fPrivilegeList;
  }

  /**
   * Stores the given list as is, null included.
   */
  public void setPrivilegeList(List aPrivilege) {
    fPrivilegeList = aPrivilege;
  }

  public int getId() {
    return fId;
  }

  public void setId(int aId) {
    fId = aId;
  }

  public String getName() {
    return fName;
  }

  public void setName(String aName) {
    fName = aName;
  }

  public String toString() {
    return fName;
  }

}
