/*
 * Provides a remote service that loads a handler class by name to move a file to or from the
 * proxy, erases node files through a factory-made eraser, maps paths into the proxy home directory
 * and reports or cancels running loads. Each upload or download stores the context's progress
 * notifier under its "loadid" property in a shared map, prunes finished entries and then runs the
 * handler. Progress and stop requests find notifiers by that id. Handler loading and running
 * failures, and unsupported erase nodes, reach clients as RemoteException.
 */
package com.fenterix.broadband.cft.server.impl;

import com.fenterix.broadband.cft.config.UnsupportedNodeException;
import com.fenterix.broadband.cft.loader.EraseContext;
import com.fenterix.broadband.cft.loader.IEraser;
import com.fenterix.broadband.cft.loader.ILoadHandler;
import com.fenterix.broadband.cft.loader.LoadContext;
import com.fenterix.broadband.cft.loader.LoaderFactory;
import com.fenterix.broadband.cft.server.ILoadService;
import com.fenterix.broadband.cft.util.OSFileSystem;
import com.fenterix.broadband.tftp.protocol.ITFTPProgressNotify;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LoadService extends UnicastRemoteObject implements ILoadService {

  public LoadService() throws RemoteException {
  }

  public int upload2Proxy(String handlerClazz, LoadContext context) throws RemoteException {
    try {
      System.err.println("upload2Proxy called!");
      // The class is loaded without static initialization, and asSubclass throws
      // ClassCastException if it does not implement ILoadHandler, which the catch below wraps.
      ILoadHandler handler = Class.forName(handlerClazz, false, LoadService.class.getClassLoader()).asSubclass(ILoadHandler.class).newInstance();

      putLoads(context.getProperty("loadid"), context.getNotify());
      // Pruning runs on every transfer request, after the new entry is stored, so finished loads
      // leave the map only when a later transfer starts.
      clearLoads();
      return handler.upload2Proxy(context);

    } catch (Exception e) {
      e.printStackTrace();
      throw new RemoteException(e.getMessage(), e);
    }
  }

  public int downloadFromProxy(String handlerClazz, LoadContext context) throws RemoteException {
    try {
      ILoadHandler handler = Class.forName(handlerClazz, false, LoadService.class.getClassLoader()).asSubclass(ILoadHandler.class).newInstance();

      putLoads(context.getProperty("loadid"), context.getNotify());
      clearLoads();

      return handler.downloadFromProxy(context);

    } catch (Exception e) {
      e.printStackTrace();
      throw new RemoteException(e.getMessage(), e);

    }
  }

  public int eraseNodeFile(EraseContext context) throws RemoteException {
    try {
      IEraser eraser = LoaderFactory.newEraser(context.getMoType());

      return eraser.erase(context);

    } catch (UnsupportedNodeException e) {
      e.printStackTrace();
      throw new RemoteException("Unsupported Node!", e);
    }
  }

  public String createProxyFile(String path) throws RemoteException {
    // Cuts at the last '/' or, only if there is none, the last '\'; "dir\img.bin" gives "img.bin",
    // a name without separators stays whole.
    int idx = path.lastIndexOf("/");
    if (idx == -1) {
      idx = path.lastIndexOf("\\");
    }

    String fileName = path.substring(idx + 1);
    return OSFileSystem.getCftProxyHome() + fileName;
  }

  public void deleteProxyFile(String file) throws RemoteException {
    File f = null;
    try {
      f = new File(file);
      // Deletion needs the canonical path under the proxy home; any failure, including a false
      // result from delete, is only printed or ignored.
      if (isInProxyHome(f)) {
        f.delete();
      } else {
        System.err.println("File is not in proxy home: " + file);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }

  private static boolean isInProxyHome(File f) throws IOException {
    File base = new File(OSFileSystem.getCftProxyHome()).getCanonicalFile();
    File target = f.getCanonicalFile();
    // The walk starts at the parent, so the proxy home itself never matches, while files at any
    // depth below it do.
    for (File p = target.getParentFile(); p != null; p = p.getParentFile()) {
      if (p.equals(base)) {
        return true;
      }
    }
    return false;
  }

  public int getCurrentProgress(String loadId) throws RemoteException {
    ITFTPProgressNotify notify = (ITFTPProgressNotify) loadMap.get(loadId);
    if (notify != null) {
      // Ids that were never stored or were already pruned report 0.
      return notify.getBlockIndex();
    } else {
      return 0;
    }
  }

  public void stopOneLoad(String loadId) throws RemoteException {
    ITFTPProgressNotify notify = (ITFTPProgressNotify) loadMap.get(loadId);
    if (notify != null) {
      notify.setCancelFlag(true);
    }
  }

  private void putLoads(Object key, ITFTPProgressNotify notify) {
    try {
      loadMap.put(key, notify);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // calls of several clients put, read and drop loads at once
  Map loadMap = Collections.synchronizedMap(new HashMap());

  // drop loads that were cancelled or have transferred all blocks
  private synchronized void clearLoads() {
    try {
      // Iterates over a copy of the keys so entries can be removed during the loop.
      Object[] ary = loadMap.keySet().toArray();
      for (int i = 0; i < ary.length; i++) {
        ITFTPProgressNotify notify = (ITFTPProgressNotify) loadMap.get(ary[i]);
        // A load counts as finished once its block index reaches the block count, for example 40
        // of 40.
        if (notify.isCancelFlag() || (notify.getBlockIndex() >= notify.getBlockCount())) {
          loadMap.remove(ary[i]);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
