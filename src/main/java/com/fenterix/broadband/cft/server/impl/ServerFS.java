/*
 * An RMI remote object that serves file-system operations confined to one root directory. Each
 * method passes the OS file behind its ServerFile argument through underRoot before touching the
 * disk, and new paths built from a parent and a name are checked again once joined. Results go
 * back to the caller as fresh ServerFile wrappers, and any path that resolves outside the root is
 * refused with a RemoteException.
 */
package com.fenterix.broadband.cft.server.impl;

import com.fenterix.broadband.cft.server.IServerFS;
import com.fenterix.broadband.cft.unit.impl.ServerFile;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ServerFS extends UnicastRemoteObject implements IServerFS {
    private ServerFile root;

    public ServerFS(File root) throws RemoteException {
        this.root = new ServerFile(root);
    }

    public ServerFile getRoot() throws RemoteException {
        return this.root;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * The trailing separator stops a root such as /data from accepting /data2, while /data/x
     * passes. On success it returns the file as given.
     */
    private File underRoot(File file) throws RemoteException {
        try {
            String base = root.getOSFile().getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            if (path.equals(base) || path.startsWith(prefix)) {
                return file;
            }
        } catch (IOException e) {
            throw new RemoteException("Failed to resolve path!", e);
        }
        throw new RemoteException("Path is outside the root dir!");
    }

    /**
     * Both the parent and the joined child are checked, so a name like "../x" is rejected before
     * mkdir runs. A false result from mkdir, for example when the directory already exists,
     * becomes a RemoteException.
     */
    public ServerFile mkDir(ServerFile parent, String name) throws RemoteException {
        File dir = underRoot(new File(underRoot(parent.getOSFile()), name));

        if (!dir.mkdir()) {
            throw new RemoteException("Failed to create dir!");
        }

        return new ServerFile(dir);
    }

    /**
     * Creates any missing ancestors and reports failure as false instead of throwing.
     */
    public boolean mkDir(ServerFile dir) throws RemoteException {
        return underRoot(dir.getOSFile()).mkdirs();
    }

    public boolean deleteFile(ServerFile file) throws RemoteException {
        return underRoot(file.getOSFile()).delete();
    }

    public ServerFile getParent(ServerFile file) throws RemoteException {
        // The root counts as having no parent, so upward navigation stops there.
        if (file.equals(root)) {
            return null;
        }

        File parent = underRoot(file.getOSFile()).getParentFile();

        if (parent == null) {
            return null;
        } else {
            return new ServerFile(parent);
        }
    }

    public ServerFile[] getChildren(ServerFile parent) throws RemoteException {
        File parentFile = underRoot(parent.getOSFile());

        File[] osFileChildren = parentFile.listFiles();

        // listFiles gives null for a non-directory or an I/O error, which yields an empty array.
        int len = (osFileChildren == null) ? 0 : osFileChildren.length;

        ServerFile[] serverFileChildren = new ServerFile[len];

        for (int i = 0; i < len; i++) {
            serverFileChildren[i] = new ServerFile(osFileChildren[i]);
        }

        return serverFileChildren;
    }

	  public boolean hasChildren(ServerFile file) throws RemoteException {
		File[] osFileChildren = underRoot(file.getOSFile()).listFiles();
		return (osFileChildren == null || osFileChildren.length == 0)? false : true;
	  }

    /**
     * Only builds the wrapper; nothing is created on disk.
     */
    public ServerFile newFile(ServerFile parent, String name) throws RemoteException {
    	File f = underRoot(new File(underRoot(parent.getOSFile()), name));
    	return new ServerFile(f);
    }
}
