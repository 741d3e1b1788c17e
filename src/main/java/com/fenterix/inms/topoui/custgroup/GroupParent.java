/*
 * Copies the identifying fields of a USubMap into a parent description for containment checks:
 * symbol id, label, type, allowed NE type and view name. Setters change only this copy.
 */
package com.fenterix.inms.topoui.custgroup;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.util.SwingCommon;

public class GroupParent
{
  private String symbolId;

  private String label;

  private String type;

  private String allowedNEType;
  
  private String viewName;

  public GroupParent(USubMap group)
  {
    symbolId = group.getSymbolId();
    label = group.getLabel();
    type = group.getObjType();
    allowedNEType = group.getAllowedNEType();
    viewName = group.getViewname();
    
    // The three view root types are treated as general groups, so rules written for a plain group
    // also apply at a view root.
    if (SwingCommon.isStringEqual(type, "view_physical") || SwingCommon.isStringEqual(type, "view_public") || SwingCommon.isStringEqual(type, "view_private"))
    {
      type = "group";
    }
  }

  public boolean isGeneralGroup()
  {
    return SwingCommon.isStringEqual(type, "group");
  }

  public boolean isCluster()
  {
    return SwingCommon.isStringEqual(type, "cluster");
  }

  public boolean isRegion()
  {
    return SwingCommon.isStringEqual(type, "region");
  }

  public boolean isSite()
  {
    return SwingCommon.isStringEqual(type, "site");
  }

  public String getSymbolId()
  {
    return symbolId;
  }

  public void setSymbolId(String symbolId)
  {
    this.symbolId = symbolId;
  }

  public String getLabel()
  {
    return label;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  public String getAllowedNEType()
  {
    return allowedNEType;
  }

  public void setAllowedNEType(String allowedNEType)
  {
    this.allowedNEType = allowedNEType;
  }

  public boolean isTypeOf(String typeToCompare)
  {
    return SwingCommon.isStringEqual(type, typeToCompare);
  }
  
  /**
   * True only when the trimmed view name equals the fixed root view file name; the view name must
   * be non-null.
   */
  public boolean isUnderPhysicalView()
  {
    if (viewName.trim().equals("Root_Topo_View.netmap"))
    	return true;
    return false;
  }
  
  public String getViewName()
  {
    return viewName;
  }
}
