/*
 * Judges whether a parent group may contain a candidate child, answering allow, deny or no
 * opinion.
 */
package com.fenterix.inms.topoui.custgroup;

public abstract interface ContainConstraint
{
  /**
   * RT_NOT_CARE leaves the decision to the next constraint.
   */
  public static final int RT_NOT_CARE = 0;

  public static final int RT_ALLOW = 1;

  public static final int RT_DENY = 2;

  public abstract int canContain(GroupParent parent, GroupChild child);

}
