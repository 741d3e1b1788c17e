/*
 * Tree node type that wraps a unit, with node equality delegated to the wrapped units; getRoot
 * starts from the root unit, and wrap returns the same node type for any unit.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.USubMapUnit;

public class DeviceTreeNode extends TreeNodeAdaptor
{

    public DeviceTreeNode(IUnit unit)
    {
        super(unit);
    }

    public static DeviceTreeNode getRoot()
    {
        return new DeviceTreeNode(USubMapUnit.getRoot());
    }

    @Override
	public boolean equals (Object obj)
    {
        if (obj == null)
            return false;
        if (!(obj instanceof DeviceTreeNode))
            return false;
        DeviceTreeNode node = (DeviceTreeNode) obj;
        // Equality rests only on the units, so a newly wrapped node equals an earlier node that
        // holds an equal unit.
        return this.getUnit().equals(node.getUnit());
    }

    @Override
    protected TreeNodeAdaptor wrap(IUnit unit)
    {
        return new DeviceTreeNode(unit);
    }

}
