/*
 * Serves FSServiceAPI from the local file system of the JVM it runs in, as a singleton remote
 * object created by getUniqueInstance and unexported by shutdown. The listing methods read
 * java.io.File directly and skip hidden entries, except for the root listing in listSubFolder,
 * which checks only isDirectory. The path-based variants return null for a path that is missing or
 * not a directory, while listSubDirs returns an empty array in that case. getDefaultArchDir relies
 * on getCurrentOSType, whose answer is cached in a static field, to pick the separator style, and
 * it creates a backupdata directory under the working directory when that directory is absent.
 */
package com.fenterix.nms.taskmgr.common.fs;

import com.fenterix.nms.taskmgr.common.ServerUtil;

import java.io.File;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class FSServiceAPIImpl extends UnicastRemoteObject implements FSServiceAPI {
    private static FSServiceAPIImpl instance = null;
    private FSServiceAPIImpl() throws RemoteException {
        super();
    }

    public static synchronized FSServiceAPIImpl getUniqueInstance() {
        if (instance == null) {
            try {
                instance = new FSServiceAPIImpl();
            }
            catch (RemoteException e) {
                ServerUtil.writeDebugLog(e);
            }
        }
       return instance;
    }

    public static synchronized void shutdown() {
        if (instance != null) {
            try {
                UnicastRemoteObject.unexportObject(instance, false);
                instance = null;
            }
            catch (NoSuchObjectException e) {
                ServerUtil.writeDebugLog(e);
            }
        }
    }


    /**
     * listFiles gives null when file is not a readable directory, and in that case an empty array
     * is returned rather than null.
     */
    public File[] listSubDirs(File file) throws RemoteException {
        File[] children = file.listFiles();
        List rtList = new ArrayList();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                if (children[i].isDirectory() && !children[i].isHidden()) {
                    rtList.add(children[i]);
                }
            }
        }
        return (File[])rtList.toArray(new File[0]);
    }


    public boolean isValidDirs (String dir) throws RemoteException {
        boolean result = false;
        File path = new File(dir);

        // The result is true only when the path exists and is a directory; a regular file with
        // that name gives false.
        if (path.exists() && path.isDirectory()) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }


    public String[] listSubFolder(String filename) throws RemoteException {
        File[] children = null;
        List rtList = new ArrayList();
        // A null path means list the file system roots, keeping only those for which isDirectory
        // is true.
        if (filename == null) {
            children = File.listRoots();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i].isDirectory()) {
                        rtList.add(children[i].getPath());
                    }
                }
            }
        } else {
            File file = new File(filename);
            // A missing path or a regular file yields null, unlike the empty array returned for an
            // existing empty directory.
            if (file == null || !file.exists() || !file.isDirectory()) {
                return null;
            }
            children = file.listFiles();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (!children[i].isHidden() && children[i].isDirectory()) {
                        rtList.add(children[i].getPath());
                    }
                }
            }
        }
        return (String[])rtList.toArray(new String[0]);
    }



    public String[] listSubFiles(String filename) throws RemoteException {
        File[] children = null;

        // With a null path, the same non-hidden regular-file filter is applied to the file system
        // roots instead of to a directory's children.
        if (filename == null) {
            children = File.listRoots();
        } else {
            File file = new File(filename);
            if (file == null || !file.exists() || !file.isDirectory()) {
                return null;
            }
            children = file.listFiles();
        }

        List rtList = new ArrayList();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                if (!children[i].isHidden() && children[i].isFile()) {
                    rtList.add(children[i].getPath());
                }
            }
        }
        return (String[])rtList.toArray(new String[0]);
    }

    public File[] listRoots() throws RemoteException {
        return File.listRoots();
    }

    public synchronized String getCurrentOSType() throws RemoteException {
        // Computed once per JVM: an os.name containing "Window" maps to OS_WINDOWS and any other
        // value to OS_SOLARIS, so for example "Linux" gives "solaris".
        if (OSName == null) {
            String currOS = System.getProperty("os.name");
            System.err.println("current OS=" + currOS);
            if (currOS.indexOf("Window") != -1) {
                OSName = FSServiceAPI.OS_WINDOWS;
            }  else {
                OSName = FSServiceAPI.OS_SOLARIS;
            }
        }
        return OSName;
    }


    /**
     * Static cache for getCurrentOSType, shared by every instance; it stays null until the first
     * call.
     */
    private static String OSName = null;//windows or solaris
    private String getRootDir()
    {
        String rootDir = null;
        rootDir = System.getProperty("user.dir");
        // The trailing separator lets callers append a name directly, as getDefaultArchDir does
        // with backupdata.
        rootDir = rootDir + File.separator;//add '/' or '\' with OS
        return rootDir;
    }


    public String getDefaultArchDir() throws RemoteException
    {
        String userDir = getRootDir();
        System.err.println("userDir1=" + userDir);
        if (getCurrentOSType().equals(com.fenterix.nms.taskmgr.common.fs.FSServiceAPI.OS_WINDOWS) ) {
            // Both the regex and the replacement need doubled escaping, because "\\\\" stands for
            // one literal backslash; on Windows "C:/app/" becomes "C:\app\", giving
            // "C:\app\backupdata".
            userDir = userDir.replaceAll("/", "\\\\");

        } else {
            userDir = userDir.replaceAll("\\\\", "/");
        }
        System.err.println("userDir2=" + userDir);
        String dir = userDir + "backupdata";
        System.err.println("dir=" + dir);
        String pathName = dir;
        File thePath = new File(pathName);
        boolean isDirExist = thePath.exists() ;
        System.err.println("isDirExist=" + isDirExist + ",pathName=" + pathName);
        // mkdirs also creates any missing parents; its outcome only updates isDirExist, and dir is
        // returned whether or not creation succeeded.
        if (!isDirExist) {
            try {
                isDirExist = thePath.mkdirs() ;//if necessary, create the dir
            } catch(Exception e) {
                System.err.println("Exception while createNewPath" + e.toString());
                e.printStackTrace();
            }
        }

        return dir;
    }

    public long getServerTime()
    {
        // Reads this JVM's clock, giving clients the server's time in milliseconds since the
        // epoch.
        return System.currentTimeMillis();
    }



}
