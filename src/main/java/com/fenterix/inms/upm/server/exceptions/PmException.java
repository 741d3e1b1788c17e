/*
 * Checked exception that carries an optional message and no extra state.
 */
package com.fenterix.inms.upm.server.exceptions;

public class PmException extends Exception {
	  public PmException() {
	    super();
	  }

	  public PmException(String s) {
	    super(s);
	  }
}
