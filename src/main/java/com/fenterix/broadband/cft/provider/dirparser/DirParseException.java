package com.fenterix.broadband.cft.provider.dirparser;

/**
 * Exception from IDirParser
 */
public class DirParseException extends Exception {
  /**
   * Constructor of this class
   */
  public DirParseException() {
    super();
  }

  /**
   * Constructor of this class
   * @param msg Error message
   */
  public DirParseException(String msg) {
    super(msg);
  }

  /**
   * Constructor of this class
   * @param msg Error message
   * @param t An instance of Throwable
   */
  public DirParseException(String msg, Throwable t) {
    super(msg, t);
  }

  /**
   * Constructor of this class
   * @param t An instance of Throwable
   */
  public DirParseException(Throwable t) {
    // parseDir wraps I/O failures with this form, so the message is the cause's toString() and the
    // cause stays attached.
    super(t);
  }
}
