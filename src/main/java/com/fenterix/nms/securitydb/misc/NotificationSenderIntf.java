package com.fenterix.nms.securitydb.misc;

/**
 *
 * <p> NotificationSender</p>
 */

public interface NotificationSenderIntf
{
  /**
   * call the only one API of notification,
   * eventObj is the relevant event.
   *
   * @param eventObj event object to send
   */

   public void sendEvent(Object eventObj);

  /**
   * call this API to register a notification listener,
   * if is is needed for the implementation.
   *
   */

   public void registerListener();
}
