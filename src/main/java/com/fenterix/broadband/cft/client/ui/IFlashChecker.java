/*
 * Reports whether the device at an address has enough flash space for the given length.
 */
package com.fenterix.broadband.cft.client.ui;

public interface IFlashChecker
{
    public boolean hasEnoughFlashSize(String ip, long length);
}
