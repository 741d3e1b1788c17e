/*
 * Toggle button in the "default" BelongedGroupName group that loads the Select icon and tooltip
 * and reports "default_select" as its input handler set name for UToolBar's selection matching.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;

public class SelectButton extends BaseToggleButton
{
   public SelectButton(UNetwork network)
   {
	  super(network);
      this.putClientProperty("BelongedGroupName", "default");
      this.setIcon(UIParams.getIconByRelativePackagePath(this, "image/Select.png"));
      this.setToolTipText(Utils.getText("network.toolbar.tooltip.Selection"));
   }
   
   @Override
   public String getInputHandlerSetName()
   {
	  return "default_select";
   }
   
}
