package com.fenterix.ems.fm.fe;

/**
 * Implementations decide the ordering and how null arguments are handled.
 */
public interface StringComparator
{
	/**
	This method returns an integer comparing the two arguments
	*/
	public int compareString(String s1, String s2);
}
