/*
 * Carries one change notice from a UDataBox to its listeners. The int type field tells the
 * listener which getters hold data. The generic constructor takes the type from the caller, and
 * each other constructor fixes its own type. Fields that a given constructor does not set stay
 * null.
 */
package com.fenterix.tgcl;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Link;

import java.util.EventObject;

public class DataBoxEvent extends EventObject {
  public DataBoxEvent(
      UDataBox source,
          Element element,
          int type) {
    super(source);
    this.element = element;
    this.type = type;
  }

  /**
   * Reparent notice: the type is fixed to ELEMENT_PARENT_SET, and only element, oldParent and
   * newParent are filled.
   */
  public DataBoxEvent(
      UDataBox source,
          Element element,
          Element oldParent,
          Element newParent) {
    super(source);
    this.element = element;
    this.oldParent = oldParent;
    this.newParent = newParent;
    this.type = ELEMENT_PARENT_SET;
  }

  /**
   * Relink notice: the link is stored as the element and the type is ELEMENT_LINK_SET. The A and Z
   * endpoints are kept both before and after the change.
   */
  public DataBoxEvent(
      UDataBox source,
          Link link,
          Element oldA,
          Element oldZ,
          Element newA,
          Element newZ) {
    super(source);
    this.element = link;
    this.oldNodeA = oldA;
    this.oldNodeZ = oldZ;
    this.newNodeA = newA;
    this.newNodeZ = newZ;
    this.type = ELEMENT_LINK_SET;
  }

  /**
   * Property notice: the type is ELEMENT_CHANGED and the id is passed back by getPropertyId. The
   * other constructors leave that id null.
   */
  public DataBoxEvent(
    UDataBox source,
    Element element,
    Short propertyId
    ) {
    super(source);
    this.element = element;
    this.property = propertyId;
    this.type = ELEMENT_CHANGED;
  }

  public int getType() {
    return type;
  }

  public Element getElement() {
    return element;
  }

  public Element getOldParent() {
    return oldParent;
  }

  public Element getNewParent() {
    return newParent;
  }

  public Element getOldNodeA() {
    return oldNodeA;
  }

  public Element getOldNodeZ() {
    return oldNodeZ;
  }

  public Element getNewNodeA() {
    return newNodeA;
  }

  public Element getNewNodeZ() {
    return newNodeZ;
  }

    public Short getPropertyId() {
        return property;
    }

    private int type;
  private Element element;
  private Element oldParent;
  private Element newParent;
  private Element oldNodeA;
  private Element oldNodeZ;
  private Element newNodeA;
  private Element newNodeZ;
    private Short property;

  /**
   * Values for getType. Only ELEMENT_ADDED and ELEMENT_REMOVED have no dedicated constructor, so
   * they come through the generic one.
   */
  public static final int ELEMENT_ADDED = 1;
  public static final int ELEMENT_REMOVED = 2;
  public static final int ELEMENT_CHANGED = 3;
  public static final int ELEMENT_PARENT_SET = 4;
  public static final int ELEMENT_LINK_SET = 5;
}
