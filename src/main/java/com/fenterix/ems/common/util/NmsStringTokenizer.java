/*
 * Splits a string on a whole delimiter string, not on single characters. Each nextToken() returns
 * the text up to the next occurrence of the delimiter and moves startPointer past it.
 */
package com.fenterix.ems.common.util;

import java.util.NoSuchElementException;

public class NmsStringTokenizer {
    private String parseString = null;
    private String delimiter = null;
    private int startPointer = 0;
    private int previousPointer = 0;
    private int length = 0;

    private static int count = 0;

    public NmsStringTokenizer(String s, String s1){
   	parseString = s;
	delimiter = s1;
	length = parseString.length();
    }

    public boolean hasMoreTokens(){
	return startPointer < length;
    }

    /**
     * Adjacent delimiters give an empty token, and a trailing delimiter gives none: "a,,b," split
     * on "," yields "a", "", "b".
     */
    public String nextToken(){
	if (startPointer >= length){
	    throw new NoSuchElementException();
	}

	int i = parseString.indexOf(delimiter, startPointer);

	String s = null;
	if (i < 0){
            s = parseString.substring(startPointer);
	    startPointer = length;
        }else{
            s = parseString.substring(startPointer, i);
	    startPointer = i+delimiter.length();
        }

	return s;
    }
}
