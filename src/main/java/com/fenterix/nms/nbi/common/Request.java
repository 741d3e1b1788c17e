package com.fenterix.nms.nbi.common;

import com.fenterix.nms.nbi.core.ISession;

import java.io.Serializable;

/**
 * The class <tt>Request</tt> represents a request sent by a client.
 * 
 */
public class Request implements Serializable {
	/** Numerically valued ID identifying this request. */
	private long fId;

	/**
	 * Textual name that identifies the command that the specified
	 * Request asks to execute.
	 */
	private String fName;

	/** Input data for the specified Request. */
	private Object fInputData;

	/**
	 * Session of the client that created the specified Request.
	 */
	private ISession fSession;

	/**
	 * Nothing in this class changes the type, so it stays NORMAL.
	 */
	private String fType = NORMAL;

	public static final String NORMAL = "Normal";

	/**
	 * Constructs a Request using the given name, input data and session.
	 * 
	 * @param aName
	 *            name of the request.
	 * @param aInputData
	 *            input data of the request.
	 * @param aSession
	 *            session of the request.
	 */
	public Request(ISession aSession, String aName, Object aInputData) {
		fSession = aSession;
		fName = aName;
		fInputData = aInputData;

		// The id is the creation time in milliseconds. Two requests built in the same millisecond
		// share an id.
		fId = System.currentTimeMillis();
	}

	/**
	 * @return type of this request.
	 */
	public String getType() {
		return fType;
	}

	/**
	 * @return Id of this request.
	 */
	public long getId() {
		return fId;
	}

	/**
	 * @return name of this request.
	 */
	public String getName() {
		return fName;
	}

	/**
	 * @return session of this request.
	 */
	public ISession getSession() {
		return fSession;
	}

	/**
	 * @return input data of this request.
	 */
	public Object getInputData() {
		return fInputData;
	}

	/**
	 * Equality compares only the id and session; name, input data and type are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof Request))
			return false;

		final Request tRequest = (Request) o;

		if (fId != tRequest.fId)
			return false;
		if (fSession != null ? !fSession.equals(tRequest.fSession)
				: tRequest.fSession != null)
			return false;

		return true;
	}
}
