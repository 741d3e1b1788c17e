/*
 * A checked exception thrown by the IP parsing helpers; its message carries the rejected address.
 */
package com.fenterix.common.topo.discovery.util;

public class InvalidIPAddressException  extends Exception {
	public InvalidIPAddressException(String ipAddress)
	{
		super("The input IP Address is not valid : "  + ipAddress);
	}

}
