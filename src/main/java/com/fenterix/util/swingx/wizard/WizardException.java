/*
 * Unchecked exception for wizard errors, with an optional message.
 */
package com.fenterix.util.swingx.wizard;

public class WizardException extends RuntimeException
{
  public WizardException()
  {
    super();
  }

  public WizardException(String message)
  {
    super(message);
  }
}
