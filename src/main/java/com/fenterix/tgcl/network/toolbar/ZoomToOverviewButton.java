/*
 * Toolbar button that calls ZoomManager.zoomToOverview with its network on each action. It shows
 * the FitToContents icon, loaded relative to its package, and takes its tooltip from the
 * ZoomToOverview text key.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.zoom.ZoomManager;

import java.awt.event.ActionEvent;

public class ZoomToOverviewButton extends BaseButton
{
   public ZoomToOverviewButton(UNetwork network)
   {
	  super(network);

      this.setIcon(UIParams.getIconByRelativePackagePath(this, "image/FitToContents.png"));
      this.setToolTipText(Utils.getText("network.toolbar.tooltip.ZoomToOverview"));
   }
   
   @Override
   protected void doJob(ActionEvent e)
   {
	  ZoomManager.zoomToOverview(network);
   }

}
