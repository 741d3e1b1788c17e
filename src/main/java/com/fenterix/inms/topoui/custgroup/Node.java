package com.fenterix.inms.topoui.custgroup;

/**
 * An NE as the group constraints see it: a symbol that is not a group.
 */
public class Node
    extends Symbol
{
  /**
   * Adds nothing to Symbol; only the type marks the symbol as an NE.
   */
  public Node()
  {
  }
}
