/*
 * Runs FTP operations against remote hosts on behalf of RMI clients. callMain binds this object
 * under the name in __NAME__ and marks it initialized. After that, each remote method opens its
 * own Apache Commons Net FTPClient, connects to FTP_PORT, logs in, does one task and hands the
 * client to release in a finally block. No connection is kept between calls, so every call carries
 * the host and credentials again. Listing methods report failure as null and transfer methods as
 * false, logging the exception instead of throwing it.
 */
package com.fenterix.em.broadband.common.util;

import com.fenterix.em.framework.util.log.ILogger;
import com.fenterix.em.framework.util.log.LoggerController;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;

@SuppressWarnings("unchecked")
public class FTPServiceImpl extends UnicastRemoteObject implements ULRunProcessInterface, IFTPServiceFactory {
	
	/**
	 * Registry name under which callMain binds this service.
	 */
	public static final String __NAME__ = "FTPClientFactory";
	/** The devices' FTP port; the setting ftp.port points it elsewhere (tests). */
	private static final int FTP_PORT = Integer.getInteger("ftp.port", 21);
	private static final long serialVersionUID = 865905854133246617L;

	/**
	 * The UnicastRemoteObject constructor exports this object for remote calls and may itself
	 * throw RemoteException.
	 */
	public FTPServiceImpl() throws RemoteException {
		super();
	}

	 @Override
	 public void callMain(String[] args) {
	        try {
	            com.fenterix.util.RMIUtils.bindRemoteAPI(__NAME__, this);
	        } catch (Exception e) {
	            logger.error("Failed to bind resource "+__NAME__, e);
	        }
	        // Set even when binding failed, so the flag records that callMain ran rather than that
	        // the bind succeeded.
	        isInitialized = true;
	    }
	 @Override
	public boolean isInitialized() {
		return isInitialized;
	}

	@Override
	public void shutDown() {
		// Only clears the flag; the RMI binding made in callMain is left as it is.
		isInitialized = false;
	}
	
	/**
	 * Walks the directory tree depth-first, using pathes as a stack: each listed directory pushes
	 * its subdirectories. For "/a" with a child directory "b", "/a/" is listed first, then
	 * "/a/b/". The result holds every entry found, named by full path. It is null on a failed
	 * login or any exception.
	 */
	public List<FTPFile> listAll(String host, String user, String pwd, String path, String parser)
			throws RemoteException {
		
		if (parser == null) {
			parser = FTPClientConfig.SYST_UNIX;
		}
		
		// A null path throws NullPointerException here, outside the try, so it reaches the caller
		// instead of being logged.
		if(!path.endsWith("/")){
			path+='/';
		}
		
		LinkedList<String> pathes = new LinkedList<String>();
		pathes.push(path);

		FTPClient c = new FTPClient();
		List<FTPFile> re = new Vector<FTPFile>();

		try {
			c.connect(host, FTP_PORT);
			if (!c.login(user, pwd))
				return null;
			
			c.enterLocalPassiveMode();
			c.setFileType(FTP.BINARY_FILE_TYPE);
			
			while (pathes.size() > 0) {
				String tmppath = pathes.pop().toString();
				if(!tmppath.endsWith("/"))
					tmppath += "/";
				// A directory that cannot be entered is skipped silently, so the listing can be
				// partial without any error.
				if (c.changeWorkingDirectory(tmppath)) {
					FTPFile[] fs = c.listFiles();
					for (FTPFile f : fs) {
						if (f != null) {
							// Rewriting the name to the full path gives the stack an absolute
							// directory to enter later, and gives callers full paths.
							f.setName(tmppath + f.getName());
							if (f.getType() == FTPFile.DIRECTORY_TYPE) {
								pathes.push(f.getName());
							}
							re.add(f);
						}
					}
				}
			}
			return re;
		} catch (Exception e) {
			logger.error("Failed to listAll.", e);
			return null;
		} finally {
			// Runs on the early null return as well, so every session is closed.
			release(c);
		}
	}

	/**
	 * Lists one directory without descending into it, prefixing each entry name with the
	 * slash-terminated path.
	 */
	public List<FTPFile> list(String host, String user, String pwd, String path, String parser) throws RemoteException {
		if (parser == null) {
			parser = FTPClientConfig.SYST_UNIX;
		}
		
		if(!path.endsWith("/"))
			path+='/';
		
		FTPClient c = new FTPClient();
		List<FTPFile> re = new Vector<FTPFile>();
		try {
			c.connect(host, FTP_PORT);
			// The short circuit skips the directory change after a failed login; a bad login and a
			// missing directory both return null.
			if (!c.login(user, pwd)
					|| !c.changeWorkingDirectory(path))
				return null;

			// Passive mode has to be set before listFiles, because listFiles opens the data
			// connection.
			c.enterLocalPassiveMode();
			c.setFileType(FTP.BINARY_FILE_TYPE);

			for (FTPFile f : c.listFiles()) {
				if (f != null) {
					f.setName(path + f.getName());
					re.add(f);
				}
			}
			return re;
		} catch (Exception e) {
			logger.error("Failed to list.", e);
			return null;
		} finally {
			release(c);
		}
	}

	public boolean put(String host, String user, String pwd, String remotedir,
			String... localfile) throws RemoteException {
		// Normalises Windows separators, so "a\\b" becomes "a/b" for both createDir and the
		// directory change below.
		remotedir = remotedir.replaceAll("\\\\", "/");
		// Runs in a separate session and its result is ignored; the changeWorkingDirectory below
		// decides whether uploading proceeds.
		createDir(host, user, pwd, remotedir);
		FTPClient c = new FTPClient();
		boolean b = true;
		try {
			c.connect(host, FTP_PORT);
			if (!c.login(user, pwd))
				return false;
			c.setFileType(FTP.BINARY_FILE_TYPE);
			if (c.changeWorkingDirectory(remotedir)) {
				for (String file : localfile) {
					InputStream is = null;
					try {
						File f = new File(file);
						// Missing local files are skipped without touching b, so a call whose
						// files are all missing still returns true.
						if (!f.exists()) {
							continue;
						}
						is = new FileInputStream(file);
						// storeFile runs before the && so that every remaining file is still
						// uploaded after a failure. b stays false once any upload fails. The
						// remote name is only the local file's base name.
						b = c.storeFile(f.getName(), is) && b;
						
					} catch (Exception ex) {
						ex.printStackTrace();
						b = false;
					} finally {
						if (is != null) {
							// An IOException from close leaves this loop and reaches the outer
							// catch, which logs it and returns false.
							is.close();
						}
					}
				}
				return b;
			}
			// The target directory could not be entered, even after createDir.
			return false;
		} catch (Exception e) {
			logger.error("Failed to put.", e);
			b = false;
		} finally {
			release(c);
		}
		return b;
	}

	public boolean delete(String host, String user, String pwd,
			String remoteDir) throws RemoteException {
		FTPClient c = new FTPClient();
		try {
			c.connect(host, FTP_PORT);
			if (!c.login(user, pwd))
				return false;
			// remoteDir goes to DELE, so it must name a file, not a directory.
			return c.deleteFile(remoteDir);
		} catch (Exception e) {
			logger.error("Failed to delete.", e);
			return false;
		} finally {
			release(c);
		}
	}

	public boolean get(String host, String user, String pwd, String remotePath,
			String localFile) throws RemoteException {
		// Only the local path is normalised; remotePath is sent to the server as given.
		localFile = localFile.replaceAll("\\\\", "/");
		FTPClient c = new FTPClient();
		try {
			c.connect(host, FTP_PORT);
			if (!c.login(user, pwd))
				return false;

			c.setBufferSize(1024);
			c.enterLocalPassiveMode();
			c.setFileType(FTP.BINARY_FILE_TYPE);

			// A local name with no '/' makes lastIndexOf return -1, and substring then throws, so
			// get returns false.
			String localDir = localFile
					.substring(0, localFile.lastIndexOf("/"));
			File tmpFile = new File(localDir);
			if (!tmpFile.exists()) {
				tmpFile.mkdirs();
			}

			// Creates or truncates the local file before the download starts, so a failed
			// retrieval can leave an empty or partial file.
			FileOutputStream os = new FileOutputStream(localFile);
			try {
				return c.retrieveFile(remotePath, os);
			} finally {
				os.close();
			}
		} catch (Exception e) {
			logger.error("Failed to get.", e);
			return false;
		} finally {
			release(c);
		}
	}

	/**
	 * Returns true at once if the path can already be entered. Otherwise it creates every prefix
	 * as an absolute path: "a/b/c" makes "/a/", "/a/b/", "/a/b/c/". Empty segments from leading or
	 * doubled slashes are skipped. Results of the intermediate makeDirectory calls are ignored,
	 * because prefixes that already exist simply fail.
	 */
	public boolean createDir(String host, String user, String pwd,
			String remotePath) throws RemoteException {
		remotePath = remotePath.replaceAll("\\\\", "/");
		FTPClient c = new FTPClient();
		try {
			c.connect(host, FTP_PORT);
			if (!c.login(user, pwd)) {
				return false;
			}

			if (c.changeWorkingDirectory(remotePath)) {
				return true;
			}

			String[] dirs = remotePath.split("/");
			String createDirName = "";
			for (int i = 0; i < dirs.length; i++) {
				if (dirs[i] == null || dirs[i].equals(""))
					continue;
				createDirName = "/";
				for (int j = 0; j <= i; j++) {
					if (dirs[j] == null || dirs[j].equals(""))
						continue;
					createDirName += dirs[j] + "/";
				}
				c.makeDirectory(createDirName);
			}
			c.setBufferSize(1024);
			c.enterLocalPassiveMode();
			c.setFileType(FTP.BINARY_FILE_TYPE);
			// If the loop already created the directory, makeDirectory fails here, and
			// changeWorkingDirectory then confirms that the directory exists.
			return c.makeDirectory(remotePath) || c.changeWorkingDirectory(remotePath);
		} catch (Exception e) {
			logger.error("Failed to create dir.", e);
			return false;
		} finally {
			release(c);
		}
	}
	
	/**
	 * disconnect sits in finally so the socket is closed even when logout throws.
	 */
	private void release(FTPClient c) {
		try {
			c.logout();
		} catch (IOException e) {
			logger.error("Faled to release client", e);
		} finally {
			try {
				c.disconnect();
			} catch (IOException e) {
				logger.error("Faled to release client", e);
			}
		}
	}
	protected boolean isInitialized = false;
	private ILogger logger = LoggerController.createLogger(FTPServiceImpl.class);
}
