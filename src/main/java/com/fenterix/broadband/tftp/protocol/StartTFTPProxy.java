package com.fenterix.broadband.tftp.protocol;

import com.fenterix.net.tftp.server.TftpServer;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.util.ULRunProcessInterface;

/**
 * Start TFTP Proxy for remote files delete, copy,  etc. via TFTP
 * 
 */
public class StartTFTPProxy implements ULRunProcessInterface
{
	private boolean isInitialized = false;
    private TftpServer server;

	public void callMain(String args[]) {
	    if (isInitialized) {
			return;
		}

	    // Generate local directory to start server
        String dir = ULPureUtils.rootDir;
        // UDP port: the process argument in conf/PlugIn_ProcessRegistry_BE.xml, else the standard 69
        server = new TftpServer(dir, args != null && args.length > 0 ? Integer.parseInt(args[0]) : 69, 3000);

	    // Start TFTP Server
	    try {
			server.start();
		    TFTPProxy.startTFTPProxy();
		} catch (Exception exc) {
			exc.printStackTrace();
			System.out.println("Error In Start TFTP Proxy");
			System.out.println(exc.getMessage());
			return;
		} finally {
			isInitialized = true;
		}
	}
	
	public boolean isInitialized() {
		return this.isInitialized;
	}
	
	public void shutDown() {
	    try {
	      TFTPProxy.stopTFTPProxy();
	      if (server != null) server.stop();
	    } finally {
	      isInitialized = false;
	    }
	}
}
