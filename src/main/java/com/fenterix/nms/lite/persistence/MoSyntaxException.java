/*
 * A checked exception that carries only a message and no cause.
 */
package com.fenterix.nms.lite.persistence;

public class MoSyntaxException extends Exception
{

  public MoSyntaxException(String message)
  {
    super(message);
  }
}
