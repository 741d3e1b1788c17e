/*
 * Back-end core: the constructor builds the four sub-services once, rooting the server file system
 * at a data directory under the working directory, and the getters hand those same instances to
 * every caller.
 */
package com.fenterix.broadband.cft.server.impl;

import com.fenterix.broadband.cft.server.ICftCore;
import com.fenterix.broadband.cft.server.ILoadService;
import com.fenterix.broadband.cft.server.IMountService;
import com.fenterix.broadband.cft.server.IServerFS;
import com.fenterix.broadband.cft.server.ITopoMapService;

import java.io.File;
import java.rmi.RemoteException;

public class CftCore implements ICftCore {

  private IServerFS serverFS;
  private ILoadService loadService;
  private IMountService mountService;
  private ITopoMapService topoMapService;

  public CftCore() {
    // A RemoteException from any sub-service constructor is only printed, leaving that field and
    // the later ones null.
    try {
      this.serverFS = new ServerFS(getRoot());
      this.loadService = new LoadService();
      this.mountService = new MountService();
      this.topoMapService = new TopoMapService();
    } catch (RemoteException e) {
      e.printStackTrace(System.err);
    }
  }

  public File getRoot() {
    // For example, working directory /opt/app gives /opt/app/data; the directory is not created
    // here.
    String home = System.getProperty("user.dir") + File.separatorChar + "data";
    return new File(home);
  }

  public String getMode() throws RemoteException {
    String mode = System.getProperty(CFT_MODE);
    // An unset property means server-client; a set value is lowercased, so SERVER-ONLY matches
    // SERVER_MODE.
    if (mode == null) {
      mode = BOTH_MODE;
    } else {
      mode = mode.toLowerCase();
    }

    return mode;
  }

  public IServerFS getServerFS() throws RemoteException {
    return this.serverFS;
  }

  public IMountService getMountService() throws RemoteException {
    return this.mountService;
  }

  public ILoadService getLoadService() throws RemoteException {
    return this.loadService;
  }

  public ITopoMapService getTopoMapService() throws RemoteException {
    return this.topoMapService;
  }
}
