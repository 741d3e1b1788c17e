package com.fenterix.em.broadband.common.inventory.action;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.inms.topoui.actions.ExtCustomAlarmBrowser;

import java.util.Properties;

public class LaunchFMEventActioin extends InventoryItemAction {

  /**
   * The action performed.
   */
  protected void performItemAction() {
    // as the device manager and the alarms do (InventoryItemAction): only for an NE of the user's domain
    if (!hasPrivilege(theObjName)) {
      showNoPrivilegeDialog();
      return;
    }
    // Both the NE id and the window title come from theObjName. The title is the localized label,
    // a space, then the name.
    Properties properties = new Properties();
    properties.setProperty("neId", theObjName);
    properties.setProperty("title",
                           FMClientUtil.getString("Custom_Event_Browser_for_NE") +
                           " " + theObjName);
    try {
      new ExtCustomAlarmBrowser("Event", properties);
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
