package com.fenterix.nfms.core.ftpconfig;

import com.fenterix.broadband.cft.config.ConfigConstants;

import java.io.Serializable;

/**
 * TFTP options of the transfers: block size (bytes) and timeout (seconds), each sent only when
 * selected, and whether the transfer size is sent. The selections are kept as the text "true" or
 * "false", as they are stored; the route says whether the transfer goes from this host ("local")
 * or through the server.
 */
public class TFTPConfigContext implements Serializable
{
    /**
     * The defaults are 512-byte blocks and a 5-second timeout. Each is sent only when its option
     * is selected.
     */
    private int blocksize = 512;

    private int timeout = 5;

    private String isBlocksizeSelected = "false";

    private String isTimeoutSelected = "false";

    private String isTransferSizeSelected = "false";

    /**
     * New contexts default to the local route.
     */
    private String route = ConfigConstants.ROUTE_LOCAL;

    public int getBlocksize()
    {
        return blocksize;
    }

    public void setBlocksize(int blocksize)
    {
        this.blocksize = blocksize;
    }

    public int getTimeout()
    {
        return timeout;
    }

    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
    }

    public String getIsBlocksizeSelected()
    {
        return isBlocksizeSelected;
    }

    public void setIsBlocksizeSelected(String isBlocksizeSelected)
    {
        this.isBlocksizeSelected = isBlocksizeSelected;
    }

    public boolean isBlocksizeSelected()
    {
        // Only the exact text "true" counts. "TRUE", null or any other value means not selected.
        return "true".equals(isBlocksizeSelected);
    }

    public String getIsTimeoutSelected()
    {
        return isTimeoutSelected;
    }

    public void setIsTimeoutSelected(String isTimeoutSelected)
    {
        this.isTimeoutSelected = isTimeoutSelected;
    }

    public boolean isTimeoutSelected()
    {
        return "true".equals(isTimeoutSelected);
    }

    public String getIsTransferSizeSelected()
    {
        return isTransferSizeSelected;
    }

    public void setIsTransferSizeSelected(String isTransferSizeSelected)
    {
        this.isTransferSizeSelected = isTransferSizeSelected;
    }

    public boolean isTransferSizeSelected()
    {
        return "true".equals(isTransferSizeSelected);
    }

    /**
     * The route has no getter; isLocalRoute compares it with ROUTE_LOCAL, so any other value, null
     * included, means the transfer goes through the server.
     */
    public void setRoute(String route)
    {
        this.route = route;
    }

    public boolean isLocalRoute()
    {
        return ConfigConstants.ROUTE_LOCAL.equals(route);
    }
}
