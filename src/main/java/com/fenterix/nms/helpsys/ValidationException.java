/*
 * A checked exception thrown by the range and length checks. Its printStackTrace prints only the
 * message text to standard output.
 */
package com.fenterix.nms.helpsys;

public class ValidationException extends java.lang.Exception {

  String message = "Validation Exception Occured";

  public ValidationException() {
  }

  public ValidationException(String msg) {
    message = message + "(" + msg + ")";
  }

  public void printStackTrace() {
    System.out.println(message);
  }
}
