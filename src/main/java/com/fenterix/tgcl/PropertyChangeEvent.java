/*
 * Tells a listener that one property of an Element changed. The element itself is the event
 * source, and getSourceElement casts it back.
 */
package com.fenterix.tgcl;

import com.fenterix.tgcl.model.Element;

import java.util.EventObject;

public class PropertyChangeEvent extends EventObject {
  
  public PropertyChangeEvent(Element element, Short pId) {
    super(element);
    propertyId = pId;
  }
  
  public Element getSourceElement() {
    return (Element)getSource();
  }
  
  public Short getPropertyId() {
    return propertyId;
  }
  
  public void setPropertyId(Short pId) {
    propertyId = pId;
  }
  
  private Short propertyId;
}
