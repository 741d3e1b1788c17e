/*
 * Opens the file transfer client window. construct sets it up and shows it, and setUpgrade(null)
 * leaves nothing to run when its frame exits.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.action.BaseAction;

import java.awt.event.ActionEvent;

public class FTPMenuAction extends BaseAction {

  public FTPMenuAction(IApplication anApplication) {
    super(anApplication);

  }

  public void executeAction(ActionEvent e) throws Exception {
    FtpClientWindow cftWindow = new FtpClientWindow(fApplication);
    cftWindow.construct();
    cftWindow.setUpgrade(null);
  }

}
