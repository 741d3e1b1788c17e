/*
 * Runs one mount: once the concurrency check passes, the node is marked busy, the server's mount
 * service builds a unit tree for it, and that tree's children replace the node unit's own. The
 * busy mark is cleared and the blocker released whether or not this worked, and isSucceeded then
 * tells the caller which.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.context.Context;
import com.fenterix.broadband.cft.unit.IMutableUnit;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.workers.ConcurrentManager;
import com.fenterix.broadband.cft.workers.IBlocker;
import com.fenterix.broadband.cft.workers.IConcurrentErrorReporter;
import com.fenterix.common.topo.model.UMapLeaf;

/**
 * Reads the file tree of a node (through the server's mount service) and hangs it under the
 * node's unit; the blocker is passed when done.
 */
public class MountRunner extends IOperRunner
{
    private final IMutableUnit nodeUnit;

    private boolean succeeded;

    public MountRunner(IConcurrentErrorReporter ccErrorReporter, IBlocker blocker, IMutableUnit nodeUnit)
    {
        super(ccErrorReporter, blocker);
        this.nodeUnit = nodeUnit;
    }

    public void run()
    {
        // A refused node returns here, before the try, so the busy set is left alone and
        // breakBlocker in the finally is not reached.
        if (!checkConcurrent(nodeUnit))
            return;
        UMapLeaf node = (UMapLeaf) nodeUnit.getUserObject();
        try
        {
            ConcurrentManager.getInstance().addOperatingUnit(nodeUnit);
            IMutableUnit mounted = ServiceAccessor.getMountService().mount(new Context(node), nodeUnit);
            IUnit[] children = mounted.getChildren();
            // Old children go first so a remount does not add the tree twice, and each new child
            // is given nodeUnit as parent, since it came under the returned unit.
            nodeUnit.clearChildren();
            for (int i = 0; i < children.length; i++)
            {
                IMutableUnit child = (IMutableUnit) children[i];
                child.setParent(nodeUnit);
                nodeUnit.addChild(child);
            }
            succeeded = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ServiceAccessor.getConsole().printError(node.getLabel() + ": " + UIResource.getString("error.reason6"));
        }
        finally
        {
            ConcurrentManager.getInstance().removeOperatingUnit(nodeUnit);
            breakBlocker();
        }
    }

    public boolean isSucceeded()
    {
        return succeeded;
    }
}
