/*
 * Enables fan absent protection on the device after the user confirms. A GponFanStatTable bean for
 * module entity 0 reports the current setting, and the action ends if protection is already on.
 * Otherwise the user is asked to confirm: a cancel throws OperationCanceledException, and any
 * other answer sets the flag on a second table bean.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.util.OperationCanceledException;
import com.fenterix.em.standard.snmp.action.SnmpAction;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFanStatTable;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class FanAbsentProtectionEnableAction extends SnmpAction {

  private static final long serialVersionUID = 7982295085018941499L;

  public FanAbsentProtectionEnableAction(IApplication anApplication) {
    super(anApplication);
  }

  public void executeAction(ActionEvent e) throws Exception {

    GponFanStatTable mbean = new GponFanStatTable(fApplication.getSnmpProxy());

    mbean.setGponModuleEntityFid(0l);
    // get fan absent protection status, if false then enable fan absent protection
    if (mbean.getFanAbsentProtection()) {
      return;
    }

    GponFanStatTable fanModel = new GponFanStatTable(fApplication.getSnmpProxy());

    String msg = fApplication.getActiveDeviceManager().getGuiComposer()
        .getString("Sure_Enable_FanAbsentProtection");

    // Only CANCEL_OPTION stops the action; every other dialog result goes on to enable the
    // protection.
    if (MessageDialog.showConfirmDialog(fApplication, msg) == JOptionPane.CANCEL_OPTION) {
      throw new OperationCanceledException("Enable Fan Absent Protection action canceled");
    }
    fanModel.setFanAbsentProtection(true);
    return;
  }
}
