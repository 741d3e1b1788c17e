/*
 * Keeps per-element listener lists and delivers property changes only to listeners registered for
 * the changed element. Elements are matched by their equals and hashCode, as HashMap keys.
 */
package com.fenterix.tgcl;

import com.fenterix.tgcl.model.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PropertyChangeNotifier {
  
  public void addPropertyChangeListener(Element element, PropertyChangeListener listener) {
    List<PropertyChangeListener> list = htElement2Listeners.get(element);
    if (list == null) {
      list = new ArrayList<>(2);
      htElement2Listeners.put(element, list);
    }
    // A listener already registered for the element is not added a second time, so each fire
    // reaches it once.
    if (list.contains(listener) == false)
      list.add(listener);
  }
  
  public void removePropertyChangeListener(Element element, PropertyChangeListener listener) {
    List<PropertyChangeListener> list = htElement2Listeners.get(element);
    if (list != null) {
      list.remove(listener);
      // The element's entry is dropped once its last listener is removed, so the map holds only
      // elements that have listeners.
      if (list.size() == 0)
        htElement2Listeners.remove(element);
    }
  }
  
  public void firePropertyChange(Element source, Short propertyId) {
    List<PropertyChangeListener> list = htElement2Listeners.get(source);
    // No event is built when nothing listens. Otherwise a single event object is shared by every
    // listener, called in registration order.
    if (list != null) {
      PropertyChangeEvent event = new PropertyChangeEvent(source, propertyId);
      for (PropertyChangeListener listener : list)
        listener.propertyChange(event);    
    }
  }
  
  private HashMap<Element,List<PropertyChangeListener>> htElement2Listeners = new HashMap<>();
}
