package com.fenterix.ems.fm.inf;

import java.util.Vector;

/**
 *
 * <p>Description: </p>The logical group interface at fault module.
 *  This is a abstracted interface that will be called when doing some
 * operation on logical group. This interface will be implemented in
 * the seperate class.
 * It allow the programmer to change the function or new more
 * functions withoug modify the fault module's code directly.
 */
public interface Fault2LogicalGroupInf
{
    /**
     * To check if a node belong to a set of logicalGroups
     * @param node the node's name
     * @param logicalGroups a set of logicalGroups that the user can managed
     * @return true if this node belong to any one of the set of
     * logicalGroups that the user can managed
     */
    boolean isMatchLogicalGroup(String node, Vector logicalGroups);
}
