/*
 * Lazily created singleton that wraps an operation type and an object into a new event with event
 * type 1100, then hands it to the MITManager singleton.
 */
package com.fenterix.nms.lite.mit;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

/**
 * this class is used to notify the MITManager
 */
public class MITEventProducer {
  
  private static MITEventProducer inst = null;
  
  private ULogger log = ULoggerUtil.getLogger("MIT");
  
  private MITEventProducer() {
    
  }
  
  /**
   * Synchronized, so concurrent first calls still create only one instance.
   */
  public static synchronized MITEventProducer getInstance() {
    if (inst == null) {
      inst = new MITEventProducer();
    }
    return inst;
  }
  
  /**
   * A fresh event is built on each call, so callers never share event objects.
   */
  public void createEvent(int anOperType, Object aEventObject) {
    MITEvent event = new MITEvent();
    event.setEventType(1100);
    event.setOpType(anOperType);
    event.setObj(aEventObject);
    
    MITManager.getInstance().addMITEvent(event);
  }
  
}
