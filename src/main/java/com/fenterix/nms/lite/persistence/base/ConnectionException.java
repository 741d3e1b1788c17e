/*
 * A checked exception holding only a message; wrapped errors keep their text.
 */
package com.fenterix.nms.lite.persistence.base;

public class ConnectionException extends Exception{
	public ConnectionException(String message){
		super(message);
	}
}
