/*
 * Toolbar button bound to a network whose constructor loads the PrintPreview icon from an image
 * path relative to its own package and sets its tooltip from a text key.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.ActionEvent;

public class PrintPreviewButton extends BaseButton
{
   public PrintPreviewButton(UNetwork network)
   {
	  super(network);

      this.setIcon(UIParams.getIconByRelativePackagePath(this, "image/PrintPreview.png"));
      this.setToolTipText(Utils.getText("network.toolbar.tooltip.PrintPreview"));
   }
   
   @Override
   protected void doJob(ActionEvent event)
   {
   }

}
