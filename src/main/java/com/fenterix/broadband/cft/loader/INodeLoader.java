package com.fenterix.broadband.cft.loader;

import com.fenterix.broadband.tftp.protocol.ITFTPProgressNotify;

/**
 * Moves files between this host and a node of one type (client-only mode). Results are 0 for
 * success, else the error number of the TFTP client (error.reason&lt;n&gt; texts).
 */
public interface INodeLoader
{
    /**
     * Progress sink for the transfers that follow; download sends this host's file to the node,
     * and upload fetches a file from the node.
     */
    void injectProcessCallBack(ITFTPProgressNotify notify);

    int download(LoadContext context);

    int upload(LoadContext context);
}
