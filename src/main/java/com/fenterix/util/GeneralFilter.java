/*
 * Single-method predicate deciding whether a given object is accepted.
 */
package com.fenterix.util;

public interface GeneralFilter {
    public boolean accept(Object obj);
}
