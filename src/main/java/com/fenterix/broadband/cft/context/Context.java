package com.fenterix.broadband.cft.context;

import com.fenterix.common.topo.model.UMapLeaf;

import java.io.Serializable;

/**
 * The node an operation of the config file transfer is about (mounting its file tree, finding
 * its boards): the node's map leaf and its type, which chooses the plug-in (nodes.xml).
 */
public class Context implements Serializable
{
    private final UMapLeaf node;

    public Context(UMapLeaf node)
    {
        this.node = node;
    }

    public UMapLeaf getNode()
    {
        return node;
    }

    public String getMoType()
    {
        // Read from the map leaf on each call; a null node is not refused by the constructor and
        // only fails here.
        return node.getObjType();
    }
}
