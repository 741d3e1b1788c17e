/*
 * Reports that a parent group may not hold a given subgroup or node, passing both names to the
 * base exception as properties under fixed keys.
 */
package com.fenterix.inms.topoui.custgroup;

import java.util.Properties;

public class ConstraintFail
    extends OperationException
{
  private String _parentGroup = null;
  
  private String _subGroupOrNode = null;
  
  public ConstraintFail(String parentGroup, String subGroupOrNode)
  {
    super("constraint check fail");
    
    // Properties is a Hashtable, so a null argument throws NullPointerException here.
    Properties prop = new Properties();
    prop.put("parentGroup", parentGroup);
    prop.put("subGroupOrNode", subGroupOrNode);
    setProperties(prop);
  }
}
