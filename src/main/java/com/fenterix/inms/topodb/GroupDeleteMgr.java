package com.fenterix.inms.topodb;

import com.fenterix.common.topo.model.USubMap;

/**
 * The way to delete a whole group of a kind. No EMS in this installation brings one, so no group
 * can be deleted whole (the caller reports "not_support_whole_delete").
 */
public class GroupDeleteMgr
{
    private static final GroupDeleteMgr instance = new GroupDeleteMgr();

    public static GroupDeleteMgr getInstance()
    {
        return instance;
    }

    /** The whole-group delete for the group, or null. */
    public DeleteWholeGroupInf getDeleteGroupImpl(USubMap group)
    {
        // Always returns null, so every caller takes the path for a group that cannot be deleted
        // whole.
        return null;
    }
}
