/*
 * Represents a named group of objects with its group type and a lazily created list of
 * ObjectGroupMember entries. Identity comes from namePair alone through NamePair's name
 * comparison, and toString shows the pair's resolved display text.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class ObjectGroup implements Serializable {
  private NamePair namePair;
  private ObjectGroupType groupType;
  private List groupMemberList;

  public NamePair getNamePair(){
    return namePair;
  }

  public void setNamePair( NamePair namePair ) {
    this.namePair = namePair;
  }

  public ObjectGroupType getGroupType() {
    return groupType;
  }

  public void setGroupType( ObjectGroupType groupType ) {
    this.groupType = groupType;
  }

  public List getGroupMemberList() {
    return groupMemberList;
  }

  public void setGroupMemberList( List memberList ) {
    this.groupMemberList = memberList;
  }

  /**
   * The list is created on first add. Members are not given a back-reference here, so
   * theObjectGroup on the member is left as the caller set it.
   */
  public void addGroupMember( ObjectGroupMember member ) {
    if ( groupMemberList == null ) {
      groupMemberList = new ArrayList();
    }
    groupMemberList.add( member );
  }

  /**
   * Uses ObjectGroupMember.equals, so the first member with the same memberId is removed. Returns
   * false when the list was never created.
   */
  public boolean deleteGroupMember( ObjectGroupMember member ) {
    if ( groupMemberList == null ) {
      return false;
    }
    return groupMemberList.remove( member );
  }

  public String toString() {
    return namePair.toString();
  }

  /**
   * Groups with the same name string are equal even if their group types or members differ. A null
   * namePair here throws.
   */
  public boolean equals(Object obj) {
    if ((obj != null) && (obj instanceof ObjectGroup)) {
      return namePair.equals(((ObjectGroup) obj).namePair);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return namePair.hashCode();
  }

}
