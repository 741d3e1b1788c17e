package com.fenterix.util.misc;

import java.io.Serializable;

/**
 * The outcome of a server operation as handed back to its caller (also over RMI): whether it
 * succeeded, an error code and message, the exception if one was caught, and up to two objects
 * the operation returns.
 */
public class OperationResult implements Serializable {

	/**
	 * Starts as success, so a failure must be set explicitly; errorCode stays 0 unless set.
	 */
	private boolean success = true;

	private int errorCode;

	private String message;

	/**
	 * The exception and user objects travel over RMI with the result, so they must be serializable
	 * too.
	 */
	private Exception exception;

	private Object userObject;

	private Object userObject1;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	public Object getUserObject1() {
		return userObject1;
	}

	public void setUserObject1(Object userObject1) {
		this.userObject1 = userObject1;
	}
}
