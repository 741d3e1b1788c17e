/*
 * Remote RMI contract for the FTP operations that FTPServiceImpl implements and binds in the
 * registry. Every method takes the host and credentials on each call and declares RemoteException,
 * which RMI requires of remote interface methods.
 */
package com.fenterix.em.broadband.common.util;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import org.apache.commons.net.ftp.FTPFile;

public interface IFTPServiceFactory extends Remote {
	List<FTPFile> listAll(String host, String user, String pwd, String path,
			String parser) throws RemoteException;

	List<FTPFile> list(String host, String user, String pwd, String path,
			String parser) throws RemoteException;

	boolean put(String host, String user, String pwd, String remotedir,
			String... localfile) throws RemoteException;

	boolean delete(String host, String user, String pwd, String remoteDir)
			throws RemoteException;

	boolean get(String host, String user, String pwd, String remotePath,
			String localFile) throws RemoteException;

	boolean createDir(String host, String user, String pwd, String remotePath)
			throws RemoteException;
}
