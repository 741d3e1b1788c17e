/*
 * Holds fixed English message strings for the results of reference operations. Because they are
 * static final String literals, they are compiled into the code that uses them, so that code must
 * be recompiled after one of them changes.
 */
package com.fenterix.inms.upm.common.reference.entities;

/**
 * Messages of the results of the reference operations.
 */
public class ReferConstant {
    public static final String SUCCESS_MSG = "Success";
    public static final String DB_EXCEPTION_MSG = "Database error";
    public static final String REFERENCED_MSG = "The instance is referenced";
    public static final String UNREFERENCED_MSG = "The instance is not referenced";
    public static final String REFERENCED_BY_NO_OTHER_INSTANCES_MSG = "The instance is referenced by no other instances";
}
