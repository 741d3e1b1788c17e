package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.tftp.protocol.ITFTPProgressNotify;

/**
 * The progress of a transfer the server runs (server-only mode): the server's TFTP client
 * counts the blocks here, and the client asks for the count by the transfer's id.
 */
public class ProgressNotify implements ITFTPProgressNotify
{
    /**
     * UploadWorker sets blockCount from the file size in 512-byte blocks before handing this over
     * in the load context.
     */
    private int blockCount;

    private int blockIndex;

    private boolean cancelFlag;

    public int getBlockCount()
    {
        return blockCount;
    }

    public void setBlockCount(int blockCount)
    {
        this.blockCount = blockCount;
    }

    public int getBlockIndex()
    {
        return blockIndex;
    }

    public void setBlockIndex(int blockIndex)
    {
        this.blockIndex = blockIndex;
    }

    public boolean isCancelFlag()
    {
        return cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag)
    {
        this.cancelFlag = cancelFlag;
    }
}
