/*
 * Holds a table of containment verdicts indexed by parent and child type. Its canContain always
 * answers RT_NOT_CARE, which leaves manager queries to other constraints.
 */
package com.fenterix.inms.topoui.custgroup;

public class GenericGroupConstraint
    implements ContainConstraint
{
  String[] _types = {"group", "cluster", "region", "site", "custom", "node"};
  
  /**
   * Rows are parent indexes 0–4 and columns are child indexes 0–5 from findIndex, and each cell
   * holds an RT_ code. For example, a region parent (2) with a site child (3) gives 1, allow.
   */
  int[][] _matrix = {{1, 1, 1, 2, 0, 1},           
                     {2, 2, 2, 2, 2, 1},
                     {2, 2, 2, 1, 2, 2},
                     {2, 2, 2, 2, 2, 1}, 
                     {0, 2, 2, 2, 0, 0}};
                     
  public GenericGroupConstraint()
  {
  }
  
  public int canContain(GroupParent parent, GroupChild child)
  {
    return RT_NOT_CARE;
  }
  
  /**
   * Nodes map to 5, the first four type names map to their positions, and any other type maps to
   * 4. Parent lookups pass false, so they never exceed 4, which matches the five rows.
   */
  private int findIndex(String type, boolean isNode)
  { 
    if (isNode)
    	return 5;
    	
    for (int i=0; i<4; i++)
    {
      if (_types[i].equals(type))    
        return i;     
    }
    
    return 4;
  }  
  
  public int canContainGroup(Group parent, Group childGroup)
  {
    String par = parent.getObjType();
    String sub = childGroup.getObjType();  	
    int iPar = findIndex(par, false);
    int iSub = findIndex(sub, false);    
  	int ret = _matrix[iPar][iSub];
  	
    return ret;
  }
  
  public int canContainNode(Group parent, Node childNode)
  {
    String par = parent.getObjType();
    String sub = childNode.getObjType();
    int iPar = findIndex(par, false);
    int iSub = findIndex(sub, true);
  	int ret = _matrix[iPar][iSub];
  	
    return ret;
  }  
}
