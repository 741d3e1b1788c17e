package com.fenterix.broadband.cft.unit.impl;

import java.io.File;
import java.io.Serializable;

/**
 * A file or folder on the server, as the server's file service hands it to the client: its
 * name, path, size and whether it is a file, taken when it was made, and the file itself for the
 * server's side.
 */
public class ServerFile implements Serializable
{
    private final File file;

    private final boolean leaf;

    private final long size;

    public ServerFile(File file)
    {
        this.file = file;
        // isFile and length are read once here, so isLeaf and getSize keep the values from when
        // this object was made, even if the file changes later. length gives 0 for a file that
        // does not exist.
        this.leaf = file.isFile();
        this.size = file.length();
    }

    public File getOSFile()
    {
        return file;
    }

    public String getName()
    {
        return file.getName();
    }

    public String getPath()
    {
        return file.getPath();
    }

    public long getSize()
    {
        return size;
    }

    public boolean isLeaf()
    {
        return leaf;
    }

    /**
     * By path, as files compare.
     */
    public int compareTo(ServerFile other)
    {
        return file.compareTo(other.file);
    }

    /**
     * Equality and hash go by the file alone, so two objects made from one path at different times
     * are equal even if their sizes differ.
     */
    public boolean equals(Object o)
    {
        return o instanceof ServerFile && ((ServerFile) o).file.equals(file);
    }

    public int hashCode()
    {
        return file.hashCode();
    }

    public String toString()
    {
        return getName();
    }
}
