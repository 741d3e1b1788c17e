/*
 * Creates a new BBPlatformProxy on every call; nothing is cached.
 */
package com.fenterix.em.broadband.common.alarm.util;

public class PlatformProxyFactory {
    public static BBPlatformProxyInf getInstance() {
        return new BBPlatformProxy();
    }
}
