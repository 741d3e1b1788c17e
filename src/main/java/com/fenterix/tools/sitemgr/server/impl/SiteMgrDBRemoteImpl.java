/*
 * Serves the site manager operations by routing each call. Site storage goes to the shared
 * SiteDBSerializerImpl, reference calls go to the SiteRefMgrIntf given to the constructor, pings
 * go to a SiteTransferMgrRemoteImpl, and directory listings go straight to the site's FTP server.
 * Storage failures are mostly printed, logged and rethrown as RemoteException carrying only the
 * message. Each listing opens its own FTP connection with getFTPClient and closes it in finally
 * with closeFTPClient.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.NoSiteFoundException;
import com.fenterix.tools.sitemgr.common.SiteReferredException;
import com.fenterix.tools.sitemgr.common.intf.LogIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteRefMgrIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteTransferMgrIntf;
import com.fenterix.tools.sitemgr.server.LogFactory;

import java.io.IOException;
import java.net.URI;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class SiteMgrDBRemoteImpl implements SiteMgrIntf {

	//-----------------------------------------------------------------------//
	//	fields
	//-----------------------------------------------------------------------//

	SiteRefMgrIntf siteRefMgr = null;	

	LogIntf log = null;

	SiteDBSerializerImpl serializer = null;

	private SiteTransferMgrIntf tool = null;

	boolean initialized = false;

	//-----------------------------------------------------------------------//
	//	constructor
	//-----------------------------------------------------------------------//
	public SiteMgrDBRemoteImpl(SiteRefMgrIntf siteRefMgr) {

		this.siteRefMgr = siteRefMgr;

		serializer = SiteDBSerializerImpl.getInstance();

		tool = new SiteTransferMgrRemoteImpl();

		log = LogFactory.newInstance();

		initialized = true;

	}

	//-----------------------------------------------------------------------//
	//	utility 
	//-----------------------------------------------------------------------//
	private void assertInitialized() throws Exception {
		if( ! initialized) {
			throw new Exception("has not initialized!");
		}
	}

	//-----------------------------------------------------------------------//
	//	SiteMgrIntf
	//-----------------------------------------------------------------------//
	// 检查对端的可用性
	public boolean pingSite(SiteIntf site) throws RemoteException {
		// An IOException from the ping is reported as false rather than thrown.
		try {
			return tool.pingSite(site);
		} catch (IOException e) {
			e.printStackTrace(System.err);
			if(log != null) {
				log.log(e);
			}
			return false;
		}
	}
	public SiteIntf[] getSites() throws RemoteException {
		try {
			assertInitialized();
			return serializer.getSite();
		} catch (Exception ioe) {
			ioe.printStackTrace(System.err);
			if(log != null) {
				log.log(ioe);
			}
			throw new RemoteException(ioe.getMessage());
		}
	}
	public void addSite(SiteIntf site) throws RemoteException {
		try {
			assertInitialized();
			
			serializer.addSite(new SiteIntf[]{site});
			
		} catch (Exception ioe) {
			ioe.printStackTrace(System.err);
			if(log != null) {
				log.log(ioe);
			}
			throw new RemoteException(ioe.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf#removeSite(com.fenterix.tools.sitemgr.common.intf.SiteIntf)
	 */
	public void removeSite(SiteIntf site) 
	throws NoSiteFoundException, SiteReferredException, RemoteException {

		try {
			assertInitialized();
		} catch (Exception ioe) {
			ioe.printStackTrace(System.err);
			if(log != null) {
				log.log(ioe);
			}
			throw new RemoteException(ioe.getMessage());
		}
		
		// This call sits outside the try, so NoSiteFoundException and SiteReferredException reach
		// the caller directly instead of being wrapped in RemoteException.
		serializer.deleteSite(site);
	}

	public void modifySite(SiteIntf site) throws NoSiteFoundException, RemoteException {
		try {
			assertInitialized();
			// An unknown name produces no statement in the serializer, so this path does not raise
			// NoSiteFoundException.
			serializer.modifySite(new SiteIntf[]{site});
		} catch (Exception ioe) {
			ioe.printStackTrace(System.err);
			if(log != null) {
				log.log(ioe);
			}
			throw new RemoteException(ioe.getMessage());
		}
	}

	public void clear() throws SiteReferredException, RemoteException {
		try {
			assertInitialized();
			// Passes every stored site to the array delete, which skips referred sites without
			// error, so clear can leave referred sites in place.
			serializer.deleteSite(getSites());
		} catch (Exception ioe) {
			ioe.printStackTrace(System.err);
			if(log != null) {
				log.log(ioe);
			}
			throw new RemoteException(ioe.getMessage());
		}
	}

	public int getSiteCount() throws RemoteException {
		SiteIntf[] sites = getSites();
		// A null result counts as zero sites.
		return sites == null ? 0 : sites.length;
	}



	public boolean isReferred(SiteIntf site) 
										throws NoSiteFoundException, RemoteException {
		// Reference calls are passed to siteRefMgr unchanged and without the initialization check.
		return siteRefMgr.isReferred(site);
	}

	public void referSite(SiteIntf site, Module module) 
										throws NoSiteFoundException, RemoteException {
		siteRefMgr.handleReferSite(site, module);

	}

	public void unreferSite(SiteIntf site, Module module) 
										throws NoSiteFoundException, RemoteException {
		siteRefMgr.handleUnreferSite(site, module);

	}

	public Module[] getReferModules(SiteIntf site) 
										throws NoSiteFoundException, RemoteException {
		return siteRefMgr.getReferModules(site);
	}


	/// 列出当前根目录下的所有子目录
	public FTPFile[] listSiteFiles(SiteIntf site) throws NoSiteFoundException, RemoteException {
		// Returns null when connecting or logging in fails, or when the listing throws.
		FTPClient ftp = getFTPClient(site);

		if (ftp == null) {
			return null;
		}

		try {

			FTPFile[] array = ftp.listFiles();

			// 过滤，不要列出"."和".."(即不要返回显示当前目录和父目录)

			List list = new ArrayList();

			for (int i=0; i<array.length; i++) {
				FTPFile ftpfile = array[i];
				// Plain files are dropped as well, so only subdirectories are returned.
				if (ftpfile.isDirectory()
						&& !ftpfile.getName().equals(".")
						&& !ftpfile.getName().equals("..")) {
					list.add(ftpfile);
				}
			}

			return (FTPFile[])list.toArray(new FTPFile[list.size()]);

		}  catch (IOException e) {
			e.printStackTrace();
		}  finally {
			closeFTPClient(ftp);
		}

		return null;
	}

	public FTPFile[] listSiteFiles(SiteIntf site, String path) throws NoSiteFoundException, RemoteException {
		FTPClient ftp = getFTPClient(site);

		if (ftp == null) {
			return null;
		}

		try {

			// The path is handed to the server as given, either relative to the login directory or
			// absolute.
			FTPFile[] array = ftp.listFiles(path);

			// 过滤，不要列出"."和".."(即不要返回显示当前目录和父目录)
			if (array == null) return null;

			List list = new ArrayList();

			for (int i=0; i<array.length; i++) {
				FTPFile ftpfile = array[i];
				if (ftpfile.isDirectory()
						&& !ftpfile.getName().equals(".")
						&& !ftpfile.getName().equals("..")) {
					list.add(ftpfile);
				}
			}

			return (FTPFile[])list.toArray(new FTPFile[list.size()]);

		}  catch (IOException e) {
			e.printStackTrace();
		}  finally {
			closeFTPClient(ftp);
		}

		return null;
	}

	
	private void closeFTPClient(FTPClient ftp) {
		// A null or unconnected client is left alone; logout and disconnect are tried separately,
		// so a failed logout still disconnects.
		if (ftp == null || !ftp.isConnected()) {
			return;
		}
		try {
			ftp.logout();
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}
		try {
			ftp.disconnect();
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Connects to the URI's host, checks that the server's greeting is a positive completion
	 * reply, and then logs in with the site's trimmed user and password. Any failure, a null user
	 * or password included, closes the half-open client and returns null.
	 */
	private FTPClient getFTPClient (SiteIntf destSite) {

		FTPClient ftp = null;

		try {

			ftp = new FTPClient();

			// first connect host
			URI destURI = destSite.getURI();
			int port = destURI.getPort();

			// URI.getPort returns -1 when the URI names no port, and in that case the library's
			// default FTP port is used.
			if( port <= 0 ) {
				ftp.connect(destURI.getHost());
			} else { 
				ftp.connect(destURI.getHost(),port);
			}

			int replyCode = ftp.getReplyCode();
			if( ! FTPReply.isPositiveCompletion(replyCode) ) {
				throw new Exception("ftp server refused connection");
			}

			// user authority verification
			if( ! ftp.login(destSite.getUser().trim(),destSite.getPassword().trim()) ) {
				throw new Exception("ftp login failed");
			}
			
			return ftp;

		} catch (Exception e) {
			e.printStackTrace(System.err);
			closeFTPClient(ftp);
			return null;
		} 

	}

}
