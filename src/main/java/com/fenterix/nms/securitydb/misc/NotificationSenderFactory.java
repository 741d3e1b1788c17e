package com.fenterix.nms.securitydb.misc;

/**
 *
 * <p> NotificationSenderFactory</p>
 * <p> Get the notification proxy</p>
 */
public class NotificationSenderFactory {

  public NotificationSenderFactory() {
    // Empty
  }

  /**
   * get the notification sender object,
   * the real logic will be in impl class.
   */
  
  public static NotificationSenderIntf getNotificationSender() {
      // Returns a new instance on every call; callers never get the same sender twice.
      return new NotificationSenderIntfImpl();
   }
}
