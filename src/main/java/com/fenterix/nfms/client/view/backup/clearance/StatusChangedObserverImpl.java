/*
 * Turns integer status codes into localized text written into the one text field given at
 * construction. Codes 0 to 4 map to the resource keys for uninitialized, starting, running,
 * stopped and pending, and any other code clears the field.
 */
package com.fenterix.nfms.client.view.backup.clearance;

import com.fenterix.nfms.client.res.UIRes;

import java.io.Serializable;

import javax.swing.JTextField;

public class StatusChangedObserverImpl implements IStatusChangedListener, Serializable {

  /**
   * Transient, so the field reference is not written out when the observer is serialized.
   */
  private transient JTextField tfStatus;

  public StatusChangedObserverImpl(JTextField tf) {
    tfStatus = tf;
  }

  public void onChanged(int newStatus) {
    switch (newStatus) {
      case 0:
        tfStatus.setText(UIRes.getString("Clearance_Un_Initilized"));
        break;
      case 1:
        tfStatus.setText(UIRes.getString("Clearance_Starting"));
        break;
      case 2:
        tfStatus.setText(UIRes.getString("Clearance_Running"));
        break;
      case 3:
        tfStatus.setText(UIRes.getString("Clearance_Stopped"));
        break;
      case 4:
        tfStatus.setText(UIRes.getString("Clearance_Pending"));
        break;
      default:
        tfStatus.setText("");
        break;
    }
  }
}
