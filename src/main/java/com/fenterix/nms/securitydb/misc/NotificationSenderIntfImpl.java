/*
 * Implements the sender interface with both methods empty, so any event passed in is discarded.
 */
package com.fenterix.nms.securitydb.misc;

/**
 *
 * <p> NotificationSenderIntfImpl</p>
 * <p> NotificationSender implementation</p>
 */
public class NotificationSenderIntfImpl implements NotificationSenderIntf {

    public void sendEvent(Object event) {

    }

    public void registerListener() {

	}
}
