/*
 * Toggle button in the "default" BelongedGroupName group that reports "zoom_to_rectangle" as its
 * input handler set name for UToolBar matching. It shares the ZoomView icon with
 * ZoomAroundPointButton and uses its own tooltip key.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;

public class ZoomToRactangleButton extends BaseToggleButton
{
   public ZoomToRactangleButton(UNetwork network)
   {
	  super(network);

      this.putClientProperty("BelongedGroupName", "default");
      this.setIcon(UIParams.getIconByRelativePackagePath(this, "image/ZoomView.png"));
      this.setToolTipText(Utils.getText("network.toolbar.tooltip.ZoomToRectangle"));
   }
   
   @Override
   public String getInputHandlerSetName()
   {
	  return "zoom_to_rectangle";
   }
   
}
