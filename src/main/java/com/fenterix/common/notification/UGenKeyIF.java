package com.fenterix.common.notification;

/**
 * Gives the key that names the object an event carries.
 */
public interface UGenKeyIF
{
    public String getObjectKey(Object obj);
}
