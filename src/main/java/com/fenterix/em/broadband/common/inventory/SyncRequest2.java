/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenterix.em.broadband.common.inventory;

public class SyncRequest2
{
}
