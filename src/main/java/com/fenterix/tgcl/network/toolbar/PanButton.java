/*
 * Toggle button for a network view that sets the client property BelongedGroupName to "default",
 * loads the Pan icon and tooltip, and reports the "pan" input handler set name that UToolBar
 * matches against.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;

public class PanButton extends BaseToggleButton
{
   public PanButton(UNetwork network)
   {
	  super(network);

      this.putClientProperty("BelongedGroupName", "default");

      this.setIcon(UIParams.getIconByRelativePackagePath(this, "image/Pan.png"));
      this.setToolTipText(Utils.getText("network.toolbar.tooltip.Pan"));
   }
   
   @Override
   public String getInputHandlerSetName()
   {
	  return "pan";
   }
   
}
