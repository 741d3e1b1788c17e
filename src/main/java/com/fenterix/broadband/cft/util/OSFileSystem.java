package com.fenterix.broadband.cft.util;

import java.io.File;

/**
 * Where the config file transfer keeps its files on this host: the CFT home (its settings file,
 * tftp.config) is the folder "cft" under the folder the program runs in, and the proxy home,
 * where files on their way between a client and a node are kept, is "proxy" under it. Both paths
 * end with a separator and are made when first asked for.
 */
public class OSFileSystem
{
    public static String getCftHome()
    {
        return home(System.getProperty("user.dir") + File.separator + "cft");
    }

    public static String getCftProxyHome()
    {
        // getCftHome already ends with a separator, so "proxy" is appended directly and gives
        // "<dir>/cft/proxy/".
        return home(getCftHome() + "proxy");
    }

    /**
     * The roots of this host's file systems, for the client file browser.
     */
    public static File[] listRoots()
    {
        return File.listRoots();
    }

    private static String home(String path)
    {
        File dir = new File(path);
        if (!dir.exists())
            dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return path + File.separator;
    }
}
