/*
 * Toggle button in the "default" BelongedGroupName group that uses the ZoomView icon and reports
 * the input handler set name "zoom_arount_point". UToolBar compares this name when it restores or
 * refreshes the selection.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;

public class ZoomAroundPointButton extends BaseToggleButton
{
   public ZoomAroundPointButton(UNetwork network)
   {
	  super(network);

      this.putClientProperty("BelongedGroupName", "default");
      this.setIcon(UIParams.getIconByRelativePackagePath(this, "image/ZoomView.png"));
      this.setToolTipText(Utils.getText("network.toolbar.tooltip.ZoomAroundPoint"));
   }
   
   @Override
   public String getInputHandlerSetName()
   {
	  return "zoom_arount_point";
   }
   
}
