/*
 * Wraps a list of constraints but gives fixed answers. canContain returns RT_NOT_CARE, so the
 * manager passes over it. The group and node checks return 1, the RT_ALLOW value.
 */
package com.fenterix.inms.topoui.custgroup;

import java.util.List;

public class FinalContainConstraint
    implements ContainConstraint
{
  private List _list = null;
  
  public FinalContainConstraint(List list)
  {
    _list = list;
  }
  
  public int canContain(GroupParent parent, GroupChild child)
  {
    return 0;
  }
  
  public int canContainGroup(Group parent, Group childGroup)
  {
  	int len = _list.size();
  	ContainConstraint oneCst = null;
  	for(int i=0; i<len; i++)
  	{
  	  oneCst = (ContainConstraint)_list.get(i);  	  
  	}
    return 1;
  }
  
  public int canContainNode(Group parent, Node childNode)
  {
  	int len = _list.size();
  	ContainConstraint oneCst = null;
  	for(int i=0; i<len; i++)
  	{
  	  oneCst = (ContainConstraint)_list.get(i);  	  
  	}
    return 1;
  }
}
