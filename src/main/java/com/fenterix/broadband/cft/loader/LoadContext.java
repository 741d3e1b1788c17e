package com.fenterix.broadband.cft.loader;

import com.fenterix.broadband.tftp.protocol.ITFTPProgressNotify;
import com.fenterix.common.topo.model.UMapLeaf;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Properties;

/**
 * One file transfer between this side and a node: the node, its address, the source and
 * destination paths, the node's TFTP port, the node file's properties, the progress the
 * transfer reports to, and properties of the transfer itself (such as "mode" and "loadid").
 */
public class LoadContext implements Serializable
{
    private final UMapLeaf node;

    private final String ipAddress;

    private final String srcPath;

    /**
     * The direction decides which path is the node's: on a download to the node the destination
     * is, on an upload the source is (as GOT6000Provider uses them).
     */
    private final String destPath;

    private final int port;

    private final Hashtable fileProps;

    /**
     * Properties of the transfer, kept apart from the node file's properties; getProperty gives
     * null for a key never set.
     */
    private final Properties properties = new Properties();

    /**
     * The only field that can be changed after construction; server-only handlers report to it,
     * while client loaders report to the notify injected into them.
     */
    private ITFTPProgressNotify notify;

    public LoadContext(UMapLeaf node, String ipAddress, String srcPath, String destPath, int port, Hashtable fileProps)
    {
        this.node = node;
        this.ipAddress = ipAddress;
        this.srcPath = srcPath;
        this.destPath = destPath;
        this.port = port;
        this.fileProps = fileProps;
    }

    public UMapLeaf getNode()
    {
        return node;
    }

    public String getMoType()
    {
        return node.getObjType();
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public String getSrcPath()
    {
        return srcPath;
    }

    public String getDestPath()
    {
        return destPath;
    }

    public int getPort()
    {
        return port;
    }

    public Hashtable getFileProps()
    {
        return fileProps;
    }

    public String getProperty(String key)
    {
        return properties.getProperty(key);
    }

    public void setProperty(String key, String value)
    {
        properties.setProperty(key, value);
    }

    public ITFTPProgressNotify getNotify()
    {
        return notify;
    }

    public void setNotify(ITFTPProgressNotify notify)
    {
        this.notify = notify;
    }
}
