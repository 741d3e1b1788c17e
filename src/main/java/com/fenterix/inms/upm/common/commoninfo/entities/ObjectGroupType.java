package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


/**
 * Describes a kind of object group: its name pair, an OMC type, a selection class and a lazily
 * created list of the ObjectGroup instances of this type. As with the other entity types here,
 * equality uses only the NamePair's name, and the group list is shared with callers rather than
 * copied.
 */
public class ObjectGroupType implements Serializable {
  private NamePair namePair;
  private NamePair omcType_namePair;


  private String selectClass;
  private List objectGroupList;

  public String getSelectClass() {
    return selectClass;
  }

  public void setSelectClass(String selectClass) {
    this.selectClass = selectClass;
  }

  public List getObjectGroupList() {
    return objectGroupList;
  }

  public void setObjectGroupList( List groupList ) {
    this.objectGroupList = groupList;
  }

  /**
   * Creates the list on first add and accepts a group whose name is already listed. This does not
   * set the group's own groupType.
   */
  public void addObjectGroup( ObjectGroup group ) {
    if ( objectGroupList == null ) {
      objectGroupList = new ArrayList();
    }
    objectGroupList.add( group );
  }

  /**
   * ObjectGroup.equals compares name pairs, so this removes the first group with the same name.
   * Returns false if the list is null.
   */
  public boolean deleteObjectGroup( ObjectGroup group ) {
    if ( objectGroupList == null ) {
      return false;
    }
    return objectGroupList.remove( group );
  }

  public NamePair getNamePair() {
    return namePair;
  }

  public void setNamePair( NamePair namePair ) {
    this.namePair = namePair;
  }

  public NamePair getOMCTypeNamePair() {
    return omcType_namePair;
  }

  public void setOMCTypeNamePair( NamePair namePair_ ) {
    this.omcType_namePair = namePair_;
  }

  public String toString() {
    return namePair.toString();
  }

  /**
   * The OMC type and selectClass are not compared, so two types with the same name under different
   * OMC types count as equal.
   */
  public boolean equals(Object obj) {
    if ((obj != null) && (obj instanceof ObjectGroupType)) {
      return namePair.equals(((ObjectGroupType) obj).namePair);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return namePair.hashCode();
  }

}
