package com.fenterix.broadband.cft.provider.hznode.got6000;

import com.fenterix.broadband.cft.board.IBoard;

/**
 * The file system of a GOT6000 as its TFTP server serves it: its port, its name in the tree, the
 * listing of its files (HZ dir format) and the folder the listed paths start in.
 */
public class GOT6000Board implements IBoard
{
    /**
     * The port of the node's TFTP server; files of this board are loaded through it.
     */
    private final int tftpPort;

    private final String displayName;

    /**
     * Path of the listing on the node, "/dir.txt" for a GOT6000.
     */
    private final String dirFile;

    /**
     * Folder the listed paths are relative to, "/" for a GOT6000; kept with the port for later
     * loads.
     */
    private final String basePath;

    public GOT6000Board(int tftpPort, String displayName, String dirFile, String basePath)
    {
        this.tftpPort = tftpPort;
        this.displayName = displayName;
        this.dirFile = dirFile;
        this.basePath = basePath;
    }

    public int getTFTPPort()
    {
        return tftpPort;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getDirFile()
    {
        return dirFile;
    }

    public String getBasePath()
    {
        return basePath;
    }
}
