package com.fenterix.ems.fm.util.correlation;

import java.util.ArrayList;

/**
 * A node of the alarm relation tree. The root holds no alarm; its children are the root cause
 * alarms with their discriminators, and their children the alarms related to them.
 */
public class RelateTreeNode
{
    /** The alarm of a node and the discriminator of its related alarms. */
    static class Self
    {
        AlarmItem item;
        AlarmRelationRule.Discriminator dis;
    }

    /**
     * Final: getSelf() returns this object itself, so changes made through it alter the node.
     */
    private final Self self = new Self();
    private final ArrayList children = new ArrayList();

    /**
     * Makes the root, with no item and no discriminator.
     */
    public RelateTreeNode()
    {
    }

    private RelateTreeNode(AlarmItem item, AlarmRelationRule.Discriminator dis)
    {
        self.item = item;
        self.dis = dis;
    }

    public Self getSelf()
    {
        return self;
    }

    public void clear()
    {
        children.clear();
    }

    public void addChild(AlarmItem item, AlarmRelationRule.Discriminator dis)
    {
        // Children keep their order of adding; removeChild() shifts the indexes of those after it.
        children.add(new RelateTreeNode(item, dis));
    }

    public int size()
    {
        return children.size();
    }

    public RelateTreeNode getChild(int index)
    {
        return (RelateTreeNode) children.get(index);
    }

    public void removeChild(int index)
    {
        children.remove(index);
    }

    /** Whether the alarm follows from the alarm of this node. */
    public boolean isRelateAlarm(AlarmItem item)
    {
        // A node without a discriminator, the root included, relates to no alarm.
        return self.dis != null && self.dis.isRelated(item);
    }
}
