/*
 * Serializable checked exception that can be created with or without a detail message.
 */
package com.fenterix.snmp.beans;

import java.io.Serializable;

public class SnmpDataException extends Exception implements Serializable
{
  public SnmpDataException()
  {
  }
  
  public SnmpDataException( String s)
  {
	  super( s );
  }
}
