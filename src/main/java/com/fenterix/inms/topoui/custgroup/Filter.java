/*
 * Single-method predicate that accepts or rejects an arbitrary object.
 */
package com.fenterix.inms.topoui.custgroup;

public abstract interface Filter
{
  public abstract boolean accept(Object obj);
}
