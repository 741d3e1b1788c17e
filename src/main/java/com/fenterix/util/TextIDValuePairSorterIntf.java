/*
 * Contract for sorting a TextIDValuePair, returning the sorted pair.
 */
package com.fenterix.util;

public interface TextIDValuePairSorterIntf{
    public TextIDValuePair sort(TextIDValuePair idValuePair);
}
