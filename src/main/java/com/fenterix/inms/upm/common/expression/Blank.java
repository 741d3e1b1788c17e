/*
 * Token for a blank, whose text form is one space.
 */
package com.fenterix.inms.upm.common.expression;

public class Blank
{
	public String toString()
	{
	  return Character.toString(' ');
	}
}
