package com.fenterix.inms.upm.client.customized.cmo.panel;

import com.fenterix.inms.upm.client.customized.cmo.mgr.GroupObjectClientMgr;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.BaseMOTreePanel;
import com.fenterix.inms.upm.client.util.CheckTreeNode;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Tree_Select" input of an object group: the measurement objects of the group type as a check
 * tree under the whole network (an object's ancestors make the levels above it). The checked
 * objects are read either as the group's members (leaf format) or as the top-most checked objects
 * (group format).
 */
public class GroupObjectSelectPanel extends BaseMOTreePanel
{
    /** the objects of the group type, read once per panel */
    private MeasurementObject[] members;

    /**
     * The objects are read once per panel. A failed read leaves an empty array that is not read
     * again for this panel.
     */
    private MeasurementObject[] getMembers()
    {
        if (members == null)
        {
            members = GroupObjectClientMgr.getInstance().getAllMeasurementObjects(param.getGroupType());
            if (members == null)
            {
                members = new MeasurementObject[0];
            }
        }
        return members;
    }

    /**
     * The distinct objects, each an object of the group type or one of its ancestors, whose parent
     * is the given object (objects without a parent, or under the whole network, below the root).
     */
    public MeasurementObject[] getChildMO(MeasurementObject parentMO)
    {
        // A null parentMO and the root node's object both mean the top level.
        boolean isRoot = parentMO == null || parentMO.equals(root.getUserObject());
        List children = new ArrayList();
        MeasurementObject[] all = getMembers();
        for (int i = 0; i < all.length; i++)
        {
            // Each member is climbed toward the top; the first object at or above it whose parent
            // is the given object is a child. For example, a member C under B under A, asked for
            // A's children, gives B.
            for (MeasurementObject mo = all[i]; mo != null; mo = mo.getParentMeasurementObject())
            {
                MeasurementObject parent = mo.getParentMeasurementObject();
                // At the top level a child has no parent or a whole-network parent. Below it, the
                // parent must be equal to parentMO and have the same full name.
                boolean under = isRoot ? parent == null || MeasurementObject.WholeNetwork_Type.equals(parent.getObjectType())
                                       : parentMO.equals(parent)
                                         && parentMO.getMesObjectFullName().equals(parent.getMesObjectFullName());
                if (under)
                {
                    // Many members share ancestors, so duplicates by full name are dropped.
                    if (!sameFullName(children, mo))
                    {
                        children.add(mo);
                    }
                    // Climbing stops at the first match, so each member adds at most one child.
                    break;
                }
            }
        }
        return (MeasurementObject[]) children.toArray(new MeasurementObject[children.size()]);
    }

    private static boolean sameFullName(List list, MeasurementObject mo)
    {
        for (int i = 0; i < list.size(); i++)
        {
            if (((MeasurementObject) list.get(i)).getMesObjectFullName().equals(mo.getMesObjectFullName()))
            {
                return true;
            }
        }
        return false;
    }

    private boolean isMember(MeasurementObject mo)
    {
        MeasurementObject[] all = getMembers();
        for (int i = 0; i < all.length; i++)
        {
            // A member must be both equal to the object and have the same full name.
            if (all[i].equals(mo) && all[i].getMesObjectFullName().equals(mo.getMesObjectFullName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The checked objects of the group type; a checked node not opened yet stands for all the
     * objects of the group type below it. With isNullCare an empty choice is refused (the
     * exception's message is the text key).
     */
    public List getSelectedLeafMO(boolean isNullCare) throws Exception
    {
        List result = new ArrayList();
        collectLeaves(root, result);
        if (isNullCare && result.isEmpty())
        {
            throw new Exception("CMO_Please_select_measurement_object");
        }
        return result;
    }

    private void collectLeaves(CheckTreeNode node, List result)
    {
        MeasurementObject mo = (MeasurementObject) node.getUserObject();
        // A checked node that was never opened stands for every member at or below it, found by
        // climbing up from each member.
        if (node.isSelected() && node.getChildCount() == 0)
        {
            MeasurementObject[] all = getMembers();
            for (int i = 0; i < all.length; i++)
            {
                for (MeasurementObject up = all[i]; up != null; up = up.getParentMeasurementObject())
                {
                    // For a checked, unopened root, every member is taken.
                    if (node == root || (up.equals(mo) && up.getMesObjectFullName().equals(mo.getMesObjectFullName())))
                    {
                        if (!result.contains(all[i]))
                        {
                            result.add(all[i]);
                        }
                        break;
                    }
                }
            }
            return;
        }
        // An opened, checked node is added only if it is itself a member. Its children are then
        // visited whether they are checked or not.
        if (node.isSelected() && node != root && isMember(mo) && !result.contains(mo))
        {
            result.add(mo);
        }
        for (int i = 0; i < node.getChildCount(); i++)
        {
            collectLeaves((CheckTreeNode) node.getChildAt(i), result);
        }
    }

    /**
     * The top-most checked objects: each checked node whose parent is not checked (the children of
     * a checked root). With isNullCare an empty choice is refused.
     */
    public List getSelectedGroupMO(boolean isNullCare) throws Exception
    {
        List result = new ArrayList();
        if (root.isSelected())
        {
            // A checked root that was never opened is expanded first, so that its children exist
            // to be read.
            if (root.getChildCount() == 0)
            {
                expandTreeNode(root, false);
            }
            for (int i = 0; i < root.getChildCount(); i++)
            {
                result.add(((CheckTreeNode) root.getChildAt(i)).getUserObject());
            }
        }
        else
        {
            // The search does not go below the first checked node on each path.
            collectTops(root, result);
        }
        if (isNullCare && result.isEmpty())
        {
            throw new Exception("CMO_Please_select_measurement_object");
        }
        return result;
    }

    private void collectTops(CheckTreeNode node, List result)
    {
        for (int i = 0; i < node.getChildCount(); i++)
        {
            CheckTreeNode child = (CheckTreeNode) node.getChildAt(i);
            if (child.isSelected())
            {
                result.add(child.getUserObject());
            }
            else
            {
                collectTops(child, result);
            }
        }
    }
}
