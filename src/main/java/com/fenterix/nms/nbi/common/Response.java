package com.fenterix.nms.nbi.common;

import java.io.Serializable;

/**
 * The class <tt>Response</tt> represents response of a request made to NBI
 * server.
 * 
 */
public class Response implements Serializable {

	/** response code for success. */
	public final static int SUCCESS = 0;

	/** response code for failure. */
	public final static int FAILURE = 1;

	/** id of the response. */
	private long fId;

	/** return code of the response. */
	private int fReturnCode = SUCCESS;

	/** error message contained in the response. */
	private String fErrorMessage;

	/** output data content contained in the response. */
	private Object fOutputData;

	/**
	 * Constructs a Response, setting the result code to <tt>SUCCESS</tt>, and
	 * leaving the error message and output data empty.
	 * 
	 * @see #SUCCESS
	 */
	public Response() {
		this(SUCCESS, null, null);
	}

	/**
	 * Constructs a Response using the given output data, setting the result
	 * code to <tt>SUCCESS</tt> and leaving the error message empty.
	 * 
	 * @param aOutputData
	 *            data describing the result of the executed command
	 * @see #SUCCESS
	 */
	public Response(Object aOutputData) {
		this(SUCCESS, null, aOutputData);
	}

	/**
	 * Constructs a Response using the given return code, error message and
	 * output data.
	 * 
	 * @param aReturnCode
	 *            SUCCESS if the request was processed succesfully; FAILURE
	 *            otherwise
	 * @param aErrorMessage
	 *            describes an error condition of NBI core; null if returnCode
	 *            equals to SUCCESS.
	 * @param aOutputData
	 *            data describing the result of the executed command
	 * @see #SUCCESS
	 */
	public Response(int aReturnCode, String aErrorMessage, Object aOutputData) {
		// Any int is accepted. The error message is not checked against the return code.
		fReturnCode = aReturnCode;
		fOutputData = aOutputData;
		fErrorMessage = aErrorMessage;
	}

	/**
	 * Returns id of this response.
	 * 
	 * @return id of this response.
	 */
	public long getId() {
		// Stays 0 until setId is called. AbstractTask.setResponse copies the request id in.
		return fId;
	}

	/**
	 * Sets id to this response.
	 * 
	 * @param aId
	 *            the id of the matching request
	 */
	public void setId(long aId) {
		// Pairs this response with its request. Request ids are creation times in milliseconds, so
		// they can repeat.
		fId = aId;
	}

	/**
	 * Returns the return code for the response.
	 * 
	 * @return SUCCESS if the command succeeded, FAILURE otherwise
	 * @see #SUCCESS
	 */
	public int getReturnCode() {
		return fReturnCode;
	}

	/**
	 * Any int is accepted. In AbstractTask's operation log, only SUCCESS is recorded as status 1;
	 * every other code is recorded as -1.
	 */
	public void setReturnCode(int aReturnCode) {
		fReturnCode = aReturnCode;
	}

	/**
	 * Returns the error message of this response.
	 * 
	 * @return a description describing an error condition in NBI core.
	 */
	public String getErrorMessage() {
		return fErrorMessage;
	}

	/**
	 * Sets error message of this response.
	 * 
	 * @param fErrorMessage
	 *            the error message
	 */
	public void setErrorMessage(String fErrorMessage) {
		// The parameter shadows the field, so the this qualifier is required.
		this.fErrorMessage = fErrorMessage;
	}

	/**
	 * Returns the output data for the response.
	 * 
	 * @return the output data for this Response.
	 */
	public Object getOutputData() {
		return fOutputData;
	}

	public void setOutputData(Object fOutputData) {
		// The parameter shadows the field, so the this qualifier is required.
		this.fOutputData = fOutputData;
	}
}
