/*
 * Fetches a file from a network element by FTP and returns a location where the caller can open
 * it. downloadTftpFile chooses the route. In LCT mode a local FTP client saves the file into a
 * folder under the JVM temp directory and returns the local path. Otherwise a remotely looked-up
 * FTP factory saves it under the server's ftp_root_dir and returns an HTTP URL to that copy. Both
 * routes read from the same NE directory, name the copy after the NE address and file name, and
 * return null when the transfer fails.
 */
package com.fenterix.ems.epon.iad.got6000.proxy.r100;

import com.fenterix.em.broadband.common.util.FTPServiceImpl;
import com.fenterix.em.broadband.common.util.IFTPServiceFactory;
import com.fenterix.em.framework.util.log.ILogger;
import com.fenterix.em.framework.util.log.LoggerController;
import com.fenterix.inms.topoui.Main;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;

import java.io.File;
import java.rmi.RemoteException;

/**
 * Static initialization builds the HTTP root from AppContext's front-end host address and
 * Main.SERVER_PORT, so the application context must be ready before this class is first used.
 */
public class DownloadUtil
{
    private static ILogger fLogger = LoggerController.createLogger(DownloadUtil.class);
    /**
     * FTP client file root path.
     */
    static final String FTP_CLIENT_ROOT_DIR = System.getProperty("java.io.tmpdir") + File.separator
                                              + "ftp_root_dir";
    /**
     * This path is relative to the server's FTP root, and the same relative path is appended to
     * HTTP_SERVER_ROOT_DIR to form the download URL.
     */
    static final String FTP_SERVER_ROOT_DIR = "ftp_root_dir";

    /**
     * HTTP server file root path.
     */
    static final String HTTP_SERVER_ROOT_DIR = "http://"
                                               + AppContext.getContext().getWorkingMode().getFrontEnd().getHostAddress()
                                               + ":" + Main.SERVER_PORT + "/";

    public static String downloadTftpFile(String ipAddress, String neFileName)
    {
        if (LiteContext.isLCTModel())
        {
            return download2Client(ipAddress, neFileName);
        }
        return download2Server(ipAddress, neFileName);
    }

    /**
     * 从NE上下载一个TFTP文件
     * 
     * @param neFileName
     *            NE端的文件名
     * @return 下载到服务器端的文件名
     */
    private static String download2Server(String ipAddress, String neFileName)
    {
        String serverFile = FTP_SERVER_ROOT_DIR + File.separator + ipAddress + "_" + neFileName;
        try
        {
            // The factory is looked up remotely by name. If the lookup yields null, the method
            // returns null before any transfer is tried.
            IFTPServiceFactory factory = (IFTPServiceFactory) ScoaAPI.getApiFactory().getRemoteAPI("FTPClientFactory");
            if (factory == null)
            {
                fLogger.debug("The IFTPServiceFactory is null");
                return null;
            }
            String path = getPath(neFileName);
            if (factory.get(ipAddress, "<FTP_USER>", "<FTP_PASSWORD>", path, serverFile))
            {
                fLogger.debug("FTP file is ready in [" + serverFile + "]: of NMS Server");
                return HTTP_SERVER_ROOT_DIR + serverFile;
            }
            else
            {
                fLogger.error("Failed to download FTP file from NE[" + ipAddress + "]: " + path + "to NMS Server");
                return null;
            }
        }
        catch (Exception e)
        {
            // Any exception from the lookup or the transfer is logged and turned into null, the
            // same result as a failed get.
            fLogger.error("Failed to download FTP file from NE[" + ipAddress + "] to NMS Server");
            e.printStackTrace();
            return null;
        }
    }

    private static String download2Client(String ipAddress, String neFileName)
    {
        String localFile = FTP_CLIENT_ROOT_DIR + File.separator + ipAddress + "_" + neFileName;
        try
        {
            // In LCT mode the FTP client runs in this JVM, so the file lands on the local disk
            // under the temp directory.
            IFTPServiceFactory factory = new FTPServiceImpl();
            String path = getPath(neFileName);
            if (!factory.get(ipAddress, "<FTP_USER>", "<FTP_PASSWORD>", path, localFile))
            {
                return null;
            }
            else
            {
                fLogger.debug("Local file is ready in [" + localFile + "]: ");
                return localFile;
            }
        }
        catch (RemoteException e)
        {
            // Only RemoteException is caught here. Any other exception from the transfer
            // propagates to the caller of downloadTftpFile.
            fLogger.debug("Failed to download FTP file from NE[" + ipAddress + "]: " + e.getMessage());
            e.printStackTrace();
            return null;
        }

    }

    private static String getPath(String neFileName)
    {
        // Both routes read from this fixed NE directory, with the file name appended unchanged.
        return "/ramdisk:0/getbulk/" + neFileName;
    }
}
