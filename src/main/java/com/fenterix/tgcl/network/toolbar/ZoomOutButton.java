/*
 * Toolbar button that calls ZoomManager.zoomOut with its network on each action. It loads the
 * ZoomOut icon from a path relative to its package and takes its tooltip from a text key.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.zoom.ZoomManager;

import java.awt.event.ActionEvent;

public class ZoomOutButton extends BaseButton
{
   public ZoomOutButton(UNetwork network)
   {
	  super(network);

      this.setIcon(UIParams.getIconByRelativePackagePath(this, "image/ZoomOut.png"));
      this.setToolTipText(Utils.getText("network.toolbar.tooltip.ZoomOut"));
   }
   
   @Override
   protected void doJob(ActionEvent e)
   {
	  ZoomManager.zoomOut(network);
   }

}
