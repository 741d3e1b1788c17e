package com.fenterix.nms.lite.modelbridge;

/**
 * Parser Not Found
 *
 */
public class ParserNotReadyException extends Exception {
	
	/**
	 * Constructor of ParserNotReadyException
	 */
	public ParserNotReadyException(){
		super();
	}

	/**
	 * Constructor of ParserNotReadyException
	 * @param message
	 */
	public ParserNotReadyException(String message){
		// ModelBridge throws this form with a message naming the object and its unconfigured type.
		super(message);
	}
	
	/**
	 * Constructor of ParserNotReadyException
	 * @param cause
	 */
	public ParserNotReadyException(Throwable cause){
		super(cause);
	}

}
