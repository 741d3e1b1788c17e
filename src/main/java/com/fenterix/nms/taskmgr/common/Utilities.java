/*
 * Converts file paths between absolute form and a form that starts with the [NMS] marker in place
 * of the NMS root directory. Both methods find the root the same way: the local root dir in server
 * mode, the server's root from the remote server-info API for a client that is not stand-alone,
 * and none otherwise. With no root, or after a RemoteException, the path comes back unchanged.
 * Null or empty input yields an empty string.
 */
package com.fenterix.nms.taskmgr.common;

import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.taskapi.UTaskAPIImpl;

import java.io.File;
import java.rmi.RemoteException;

public class Utilities {
    public static String ROOT_PATH_STR = "[NMS]";
	public static String getEntireDestPath(String dest) {
		if(dest != null && !"".equals(dest)) {
			String entireRootPath = "";
			try {
				if (AppContext.getContext().getWorkingMode().isServer()) {//server
					entireRootPath = LiteContext.getRootDir();
				} else if (UTaskAPIImpl.isStandAlone() != true) {
					entireRootPath =
						ScoaAPI.getApiFactory().getServerInfoAPI().getServerRootDir();
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}

			if ("".equals(entireRootPath)) {
				return dest;
			}
            if(dest.startsWith(ROOT_PATH_STR)) {
                if(!ROOT_PATH_STR.equals(dest)) {
                    // Skips the marker plus one separator character; for example, root /opt/nms/
                    // and [NMS]/data/x give /opt/nms/data/x, so the root is expected to end with a
                    // separator.
                    return entireRootPath + dest.substring(ROOT_PATH_STR.length()+1);//Exclude "\" after "[NMS]"
                } else {
                    return entireRootPath;
                }
            } else {
                return dest;
			}
		}
		return "";
	}
	
    public static String getShrinkDestPath(String dest) {
        if(dest != null && !"".equals(dest)) {
            String entireRootPath = "";
            try {
                	if (AppContext.getContext().getWorkingMode().isServer()) {//server
                    entireRootPath = LiteContext.getRootDir();
                } else if (UTaskAPIImpl.isStandAlone() != true) {
                    entireRootPath =
                        ScoaAPI.getApiFactory().getServerInfoAPI().getServerRootDir();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    
            if ("".equals(entireRootPath)) {
                return dest;
            }
            if(dest.startsWith(entireRootPath)) {
                if(!dest.equals(entireRootPath)) {
                    // The inverse mapping: root /opt/nms/ and /opt/nms/data/x give [NMS] followed
                    // by File.separator and data/x.
                    return ROOT_PATH_STR + File.separator + dest.substring(entireRootPath.length());
                } else {
                    return ROOT_PATH_STR;
                }
            } else {
                return dest;
            }
        }
        return "";
    }
}
