package com.fenterix.net.tftp.server;

/**<p>
 * The created exception signifies an error occured while performing operations
 * on one or more of the Tftp transfer type. This exception can be thrown by the
 * methods in this package.</p>
 */
public class TftpException extends Exception
{
	/** tftp returned error code */
	short  errorCode = 0;
	/** message  that describes this exception */
	String errorMessage = null;

	/**
	 * Construct a TftpException with the specified error message.
	 * @param message The detailed message that describing this exception.
	 */
	public TftpException(String message)
	{
		// Built from a message alone the code stays 0, as for wrapped I/O failures.
		super(message);
		errorMessage = message;
	}

	/**
	 * Construct a TftpException with both error code and message
	 * @param eCode   The code that describes this exception. 
	 * @param message The detailed message that describes this exception.
	 */
	public TftpException(short eCode, String message)
	{
		super(message);
		errorCode = eCode;
		errorMessage = message;
	}
	/**
	 * returns the error code that describes this exception as used in 
	 * tftp protocol 
	 * @return The tftp protocol error code.
	 */
	public short getErrorCode() { return errorCode; }
	/**
	 * returns the error message that describes this exception as used
	 * in tftp protocol.
	 * @return String The tftp error message.
	 */
	public String getErrorMessage() { return errorMessage; }
	/**
	 * Returns a short description of this Exception. 
	 * The result is the concatenation of:
	 * the name of the class, the tftp error code and
	 * the tftp protocol error message, if available.
	 * @return The String representing this exception. 
	 */
	public String toString()
	{
		// Code and message go on separate lines from the class name, e.g. the class name, a
		// newline, then "2 : Access Violation /x".
		String str = this.getClass().getName();
		// Without a message only the code is printed after the class name.
		if(errorMessage == null)
			return str+"\n"+errorCode;
		else return str+"\n"+errorCode+" : "+errorMessage;
	}

}
