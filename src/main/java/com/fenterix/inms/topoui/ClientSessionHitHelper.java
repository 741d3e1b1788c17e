/*
 * Process-wide registry of running long tasks. Callers add a task, keep the returned id and remove
 * that id when the task ends. isBusy reports true while any id remains.
 */
package com.fenterix.inms.topoui;

import java.util.Vector;

public class ClientSessionHitHelper {

  private static ClientSessionHitHelper thehelper = null;

  private static Vector TaskQueue;

  private ClientSessionHitHelper() {}

  public static synchronized ClientSessionHitHelper getInstance() {
    if (thehelper == null) {
      thehelper = new ClientSessionHitHelper();
      // The queue is created only together with the first instance, so isBusy also checks it for
      // null.
      TaskQueue = new Vector();
    }
    return thehelper;
  }

  public synchronized String addLongTimeTask(String taskModule) {
    // The id is the module name, an underscore and the current time in milliseconds, for example
    // "report_<millis>".
    String retStr = taskModule + "_" + System.currentTimeMillis();
    TaskQueue.addElement(retStr);
    return retStr;
  }

  public void removeLongTimeTask(String taskId) {
    TaskQueue.removeElement(taskId);
  }

  public boolean isBusy(){
    if (TaskQueue != null && TaskQueue.size() > 0){
      return true;
    }
    return false;
  }

  /**
   * Drops all pending ids, so isBusy returns false until a new task is added.
   */
  public void reset(){
    TaskQueue = new Vector();
  }

}
