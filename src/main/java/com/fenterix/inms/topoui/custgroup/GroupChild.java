/*
 * Describes a candidate child for a containment check as a kind code (managed NE, unmanaged NE or
 * group) plus a type name. The group-type predicates hold only for the group kind, so a managed NE
 * whose type is named site is not a site.
 */
package com.fenterix.inms.topoui.custgroup;

import com.fenterix.util.SwingCommon;

public class GroupChild
{
  private int childType;
  
  public static final int CT_MANAGED_NE = 1;
  public static final int CT_UNMANAGED_NE = 2;
  public static final int CT_GROUP = 3;
  
  private String targetType;

  public GroupChild(int childType, String type)
  {
    this.childType = childType;
    targetType = type;
  }

  public boolean isManagedNE()
  {
    return (childType == CT_MANAGED_NE);
  }

  public boolean isUnmanagedNE()
  {
    return (childType == CT_UNMANAGED_NE);
  }
  
  public boolean isNEGroup()
  {
    return (childType == CT_GROUP);
  }

  public boolean isGeneralGroup()
  {
    return (isNEGroup() && SwingCommon.isStringEqual(targetType, "group"));
  }

  public boolean isCluster()
  {
    return (isNEGroup() && SwingCommon.isStringEqual(targetType, "cluster"));
  }

  public boolean isRegion()
  {
    return (isNEGroup() && SwingCommon.isStringEqual(targetType, "region"));
  }

  public boolean isSite()
  {
    return (isNEGroup() && SwingCommon.isStringEqual(targetType, "site"));
  }
  
  public String getTargetType()
  {
    return targetType;
  }

  /**
   * Compares only the type name, whatever the kind.
   */
  public boolean isTypeOf(String typeToCompare)
  {
    return SwingCommon.isStringEqual(targetType, typeToCompare);
  }
}
