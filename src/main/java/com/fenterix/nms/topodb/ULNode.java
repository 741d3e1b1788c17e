package com.fenterix.nms.topodb;

/**
 * This class represents real ip nodes type TopoObject.
 *
 *
 */
public class ULNode
    extends ULTopoObject
{

    public ULNode() {
        // Runs after the superclass constructors, so "Node" replaces any classname they set.
        setClassname("Node");
    }
}
