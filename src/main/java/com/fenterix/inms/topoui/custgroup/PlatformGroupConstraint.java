/*
 * Answers whether a group may hold a child by returning 1 or 2 from a fixed table keyed on the
 * child's kind and the parent's kind.
 */
package com.fenterix.inms.topoui.custgroup;

public class PlatformGroupConstraint implements ContainConstraint
{
	public int canContain(GroupParent parent, GroupChild child)
	{
		// The child is classified in this order, so a child that reports both NE-group and
		// managed-NE is judged as a group; a child of none of the three kinds gets 1.
		if(child.isNEGroup())
		{
			return judgeGroupContainGroup(parent, child);	
		}
		else if(child.isManagedNE())
		{
			return judgeGroupContainManagedNE(parent, child);	
		}
		else if(child.isUnmanagedNE())
		{
			return judgeGroupContainUnmanagedNE(parent, child);		
		}
		else
		{
			return 1;
		}
	}
		
	
	private int judgeGroupContainGroup(GroupParent parent, GroupChild child)
	{			
		if(parent.isCluster())
			return(2);
		else if(parent.isRegion())
		{			
			// Example: a region parent with a site group child gives 1, and any other group under
			// a region gives 2.
			if (child.isSite())
				return(1);
			else
				return(2);
		}
		else if(parent.isSite())
		{
			return(2);
		}
		else
		{//NE
			if (child.isSite())
				return(2);
			else
				return(1);
		}		
	}
	
	private int judgeGroupContainManagedNE(GroupParent parent, GroupChild child)
	{			
		if(parent.isCluster())
		{
			if (child.isTypeOf(parent.getAllowedNEType()))
				return(1);
			else
				return(2);		
		}
		else if(parent.isRegion())
			return(2);
		else if(parent.isSite())
		{
			return(1);
		}
		else
		{//NE
			return(1);
		}			
	}
		
	private int judgeGroupContainUnmanagedNE(GroupParent parent, GroupChild child)
	{			
		if(parent.isCluster())
		{
			return(2);
		}	
		else if(parent.isRegion())
			return(2);
		else if(parent.isSite())
		{
			return(1);
		}
		else
		{//NE
			return(1);
		}			
	}

}
