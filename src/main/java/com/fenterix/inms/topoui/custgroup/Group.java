/*
 * Group symbol with no members beyond those inherited from Symbol.
 */
package com.fenterix.inms.topoui.custgroup;

public class Group
    extends Symbol
{
  public Group()
  {
  }
}
