/*
 * A checked exception that keeps its own cause field, apart from Throwable's, and folds that cause
 * into its message, string form and stack traces.
 */
package com.fenterix.management.transaction;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ULUserTransactionException extends java.lang.Exception {

  protected Throwable cause;

  public ULUserTransactionException() {
  }

    public ULUserTransactionException(String s) {
        super(s);
    }

  public ULUserTransactionException(String s, Throwable cause) {
    super(s);
    this.cause = cause;
  }

  public String getMessage() {
    if (cause == null)
      return super.getMessage();
    else
      return super.getMessage() + " ; nested exception is: \n\t" + cause.toString();
  }

  public String toString() {
    return (cause != null) ? super.toString() + ", Cause: " + cause : super.toString();
  }

  public void printStackTrace() {
    printStackTrace(System.err);
  }

  public void printStackTrace(PrintStream stream) {
    if (cause == null) super.printStackTrace(stream);
    else {
      // With a cause, this prints the exception's string form and then the cause's trace instead
      // of its own frames. Locking the stream keeps both parts together against other writers that
      // lock it too.
      synchronized (stream) {
        stream.println(this);
        cause.printStackTrace(stream);
      }
    }
  }

  public void printStackTrace(PrintWriter writer) {
    if (cause == null) super.printStackTrace(writer);
    else {
      synchronized (writer) {
        writer.println(this);
        cause.printStackTrace(writer);
      }
    }
  }
}
