/*
 * Checked exception with only a no-argument constructor, carrying no message.
 */
package com.fenterix.common.topo.utmapapi.util;

public class GenericException extends Exception
{
	public GenericException()
	{}
}
