package com.fenterix.nms.securitydb;

/**
 * LoginException is thrown by LoginMgr when it meets a problem during login.
 */
public class LoginException extends RuntimeException {
	public LoginException( String s ) {
		super( s );
		// Holds the same text as getMessage(), in a package-private field.
		theErrorMsg = s;
	}
	String theErrorMsg = null;
}
