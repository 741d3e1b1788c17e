package com.fenterix.nfms.core.job;

import java.io.Serializable;

/**
 * One file of a transfer: where it is taken from and where it is put (a path on the NE and a
 * path on this host, the one way round for a backup and the other for an upgrade).
 */
public class FileMap implements Serializable
{
    private final String src;

    private final String dest;

    /**
     * Both paths are fixed at construction. Which of them is on the NE depends on whether the
     * operation is a backup or an upgrade.
     */
    public FileMap(String src, String dest)
    {
        this.src = src;
        this.dest = dest;
    }

    public String getSrc()
    {
        return src;
    }

    public String getDest()
    {
        return dest;
    }
}
