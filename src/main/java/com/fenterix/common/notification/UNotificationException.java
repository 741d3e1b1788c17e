/*
 * Checked exception that carries only a message.
 */
package com.fenterix.common.notification;

public class UNotificationException extends Exception
{
    public UNotificationException(String message)
    {
        super(message);
    }
}
