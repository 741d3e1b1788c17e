/*
 * Checked exception that can be created with or without a detail message.
 */
package com.fenterix.snmp;

public class TransportException extends Exception {
	public TransportException() {
	}

	public TransportException(String s) {
		super(s);
	}
}
