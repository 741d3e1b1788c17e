package com.fenterix.broadband.cft.loader;

import com.fenterix.common.topo.model.UMapLeaf;

import java.io.Serializable;

/**
 * A file to erase on a node: the node, the file's path and the node's TFTP port.
 */
public class EraseContext implements Serializable
{
    private final UMapLeaf node;

    private final String path;

    private final int port;

    public EraseContext(UMapLeaf node, String path, int port)
    {
        this.node = node;
        this.path = path;
        // GOT6000Provider sends the erase to this port and drops a leading "/" from the path.
        this.port = port;
    }

    public UMapLeaf getNode()
    {
        return node;
    }

    public String getMoType()
    {
        return node.getObjType();
    }

    public String getPath()
    {
        return path;
    }

    public int getPort()
    {
        return port;
    }
}
