/*
 * Keeps the registry of group types and containment constraints that decide what a topology group
 * may contain. A lazily created singleton combines four built-in platform group types, added on
 * the first query, with EMS group types and constraints registered through addGroupType and
 * addConstraint. Each query wraps the group in a GroupParent, builds a GroupChild for every
 * candidate type and keeps the candidates that isAllowed accepts. clear destroys the singleton, so
 * the next getInstance starts with empty registries.
 */
package com.fenterix.inms.topoui.custgroup;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.util.SimpleUtils;
import com.fenterix.util.SwingCommon;

import java.util.Vector;

public class CustomizedGroupMgrV2
{
  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized CustomizedGroupMgrV2 getInstance()
  {
    if (instance == null)
      instance = new CustomizedGroupMgrV2();
    return instance;
  }

  public static void clear()
  {
    if (instance == null)
      return;
    instance.destroy();
    instance = null;
  }

  public void destroy()
  {
  }

  public void addConstraint(String constraintClass)
  {
    // SimpleUtils turns the class name into an object, which is then cast; a null result is logged
    // and ignored, so it never enters the constraint list.
    ContainConstraint constraint = (ContainConstraint) SimpleUtils.class2Object(constraintClass);
    if (constraint == null)
    {
      System.err.println("CustomizedGroupMgrV2.addConstraint() - constraint is null");
      return;
    }

    vAllEMSConstraints.addElement(constraint);
  }

  public void addGroupType(GroupType gt)
  {
    vAllEMSGroupTypes.addElement(gt);
  }

  /**
   * Only EMS types are searched, so a name that matches a platform type, or no type, is ignored.
   */
  public void addGrouTypeProp(String typeName, GroupProperty groupProp)
  {
    GroupType gt = getEMSGroupType(typeName);
    if (gt != null)
    {
      gt.addExtendProp(groupProp);
    }
  }

  private GroupType getEMSGroupType(String typeName)
  {
    if (typeName == null)
    {
      return null;
    }
    for (int i = 0; i < vAllEMSGroupTypes.size(); i++)
    {
      GroupType gt = (GroupType) vAllEMSGroupTypes.get(i);
      if (typeName.equals(gt.getTypeName()))
      {
        return gt;
      }
    }
    return null;
  }

  /**
   * Returns GroupType objects, platform types first and then EMS types, each in registration
   * order.
   */
  public Vector getAllowedGroupTypes(USubMap group)
  {
    ensureInitialized();
    GroupParent parent = new GroupParent(group);
    Vector vRet = new Vector();

    for (int i = 0; i < SwingCommon.getVectorLength(vAllPlatformGroupTypes); i++)
    {
      computeAllowedChild(parent, (GroupType) vAllPlatformGroupTypes.elementAt(i), vRet);
    }
    for (int i = 0; i < SwingCommon.getVectorLength(vAllEMSGroupTypes); i++)
    {
      computeAllowedChild(parent, (GroupType) vAllEMSGroupTypes.elementAt(i), vRet);
    }
    return vRet;
  }

  /**
   * Unlike getAllowedGroupTypes, this returns the allowed NE type names as strings, taken from the
   * entire topo map configuration.
   */
  public Vector getAllowedNETypes(USubMap group)
  {
    ensureInitialized();
    GroupParent parent = new GroupParent(group);
    Vector vRet = new Vector();
    Vector vAllNETypes = new Vector(ClientEnv.instance().getEntireTopoMapConfInfo().getNETypes());

    for (int i = 0; i < SwingCommon.getVectorLength(vAllNETypes); i++)
    {
      computeAllowedChild(parent, GroupChild.CT_MANAGED_NE, (String) vAllNETypes.elementAt(i), vRet);
    }
    return vRet;
  }

  public Vector getAllowedUnmanagedNETypes(USubMap group)
  {
    ensureInitialized();
    GroupParent parent = new GroupParent(group);
    Vector vRet = new Vector();

	Vector vAllNETypes = TopoUICommon.getAllUnmanagedNETypes();
	
    for (int i = 0; i < SwingCommon.getVectorLength(vAllNETypes); i++)
    {
	  UTopoMapConfInfo.UnManagedNEMetadata unmanagednetype = (UTopoMapConfInfo.UnManagedNEMetadata) vAllNETypes.elementAt(i);
      // Only the metadata name is tested, and it is the value added to the result.
      computeAllowedChild(parent, GroupChild.CT_UNMANAGED_NE, unmanagednetype.name, vRet);
    }
    return vRet;
  }

  /**
   * Platform types come first in the combined list, so a platform type wins over an EMS type of
   * the same name.
   */
  public GroupType getGroupTypeByTypeName(String type)
  {
    Vector v = getAllGroupTypes();
    for (int i = 0; i < SwingCommon.getVectorLength(v); i++)
    {
      GroupType gt = (GroupType) v.elementAt(i);
      if (SwingCommon.isStringEqual(gt.getTypeName(), type))
        return gt;
    }
    return null;
  }

  public Vector getAllGroupTypes()
  {
    ensureInitialized();
    Vector v = new Vector(vAllPlatformGroupTypes);
    v.addAll(vAllEMSGroupTypes);
    return v;
  }

  /**
   * A null type is logged and refused; otherwise the full allowed list is computed and searched by
   * name.
   */
  public boolean isGroupTypeAllowed(USubMap groupParent, String groupType)
  {
    if (groupType == null)
    {
      System.err.println("CustomizedGroupMgrV2.isGroupTypeAllowed() - groupType is null");
      return false;
    }

    Vector vAllowedGroupTypes = getAllowedGroupTypes(groupParent);
    for (int i = 0; i < SwingCommon.getVectorLength(vAllowedGroupTypes); i++)
    {
      GroupType gt = (GroupType) vAllowedGroupTypes.elementAt(i);
      if (SwingCommon.isStringEqual(groupType, gt.getTypeName()))
        return true;
    }
    return false;
  }

  public boolean isNETypeAllowed(	USubMap groupParent, UMapLeaf ne)
  {
    ensureInitialized();
  	GroupParent parent = new GroupParent(groupParent);
  	
	// The child kind follows the leaf's managed flag, and its object type is the type name that is
	// checked.
	GroupChild child = new GroupChild(ne.isManaged()?GroupChild.CT_MANAGED_NE:GroupChild.CT_UNMANAGED_NE, ne.getObjType());
	return isAllowed(parent, child);
  }

  private void computeAllowedChild(GroupParent parent, GroupType gt, Vector vRet)
  {
    GroupChild child = new GroupChild(GroupChild.CT_GROUP, gt.getTypeName());
    if (isAllowed(parent, child))
      vRet.addElement(gt);
  }

  private void computeAllowedChild(GroupParent parent, int childType, String netype, Vector vRet)
  {
    GroupChild child = new GroupChild(childType, netype);
    if (isAllowed(parent, child))
      vRet.addElement(netype);
  }

  /**
   * EMS constraints are asked in registration order, and the first RT_ALLOW or RT_DENY decides;
   * RT_NOT_CARE and any other value pass to the next one. For example, constraints answering 0 and
   * then 2 deny the child without asking the platform constraint. When none decides, only RT_ALLOW
   * from the platform constraint admits the child.
   */
  private boolean isAllowed(GroupParent parent, GroupChild child)
  {
    for (int i = 0; i < SwingCommon.getVectorLength(vAllEMSConstraints); i++)
    {
      ContainConstraint constraint = (ContainConstraint) vAllEMSConstraints.elementAt(i);

      int judgement = constraint.canContain(parent, child);
      if (judgement == ContainConstraint.RT_NOT_CARE)
        continue;
      if (judgement == ContainConstraint.RT_ALLOW)
        return true;
      if (judgement == ContainConstraint.RT_DENY)
        return false;
    }

    // all EMS constraints don't care,we ask platform constraints for help
    if (platformConstraint.canContain(parent, child) == ContainConstraint.RT_ALLOW)
      return true;
    return false;
  }

  /**
   * Runs once per instance. Every public method that reaches isAllowed calls it first, because
   * isAllowed needs platformConstraint set.
   */
  private void ensureInitialized()
  {
    if (initialized != true)
    {
      vAllPlatformGroupTypes.addElement(new GroupType("group", TextResourceAPI
          .getString("cb_group_type_general"), "icon_group_group.gif", false));
      vAllPlatformGroupTypes.addElement(new GroupType("cluster", TextResourceAPI
          .getString("cb_group_type_cluster"), "icon_group_cluster.gif", false));
      vAllPlatformGroupTypes.addElement(new GroupType("region", TextResourceAPI
          .getString("cb_group_type_region"), "icon_group_region.gif", false));
      vAllPlatformGroupTypes.addElement(new GroupType("site", TextResourceAPI
          .getString("cb_group_type_site"), "icon_group_site.gif", false));

      platformConstraint = new PlatformGroupConstraint();

      initialized = true;
    }
  }

  private static CustomizedGroupMgrV2 instance = null;

  /**
   * Constraints from addConstraint, consulted before the platform constraint.
   */
  private Vector vAllEMSConstraints = new Vector();

  private Vector vAllEMSGroupTypes = new Vector();

  private Vector vAllPlatformGroupTypes = new Vector();

  private ContainConstraint platformConstraint = null;

  private boolean initialized = false;
}
