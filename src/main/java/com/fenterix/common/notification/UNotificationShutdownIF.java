/*
 * Single-method callback contract for shutting down a component.
 */
package com.fenterix.common.notification;

public interface UNotificationShutdownIF
{
	public void shutdown();
}
