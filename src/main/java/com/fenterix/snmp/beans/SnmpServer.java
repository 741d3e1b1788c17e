/*
 * Holds an SnmpTarget and forwards resource release to it. The target must be set before
 * releaseResources is called.
 */
package com.fenterix.snmp.beans;

public class SnmpServer 
{
	protected com.adventnet.snmp.beans.SnmpTarget adventnetTarget;

    public void releaseResources()
    {
		adventnetTarget.releaseResources();
    }

}
