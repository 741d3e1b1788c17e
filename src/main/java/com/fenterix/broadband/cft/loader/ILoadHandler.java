package com.fenterix.broadband.cft.loader;

/**
 * The server's side of a transfer in server-only mode, for a node of one type: moves the file
 * between the node and the server's proxy folder. 0 for success, else an error number.
 */
public interface ILoadHandler
{
    /**
     * Node to proxy: the source path is on the node, the destination on the server.
     */
    int upload2Proxy(LoadContext context);

    int downloadFromProxy(LoadContext context);
}
