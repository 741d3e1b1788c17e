/*
 * Toolbar button that passes its network to OutputPortal.output2Printer on each action. It answers
 * false to the base class's requestFocusAfterJobDone hook, and takes its icon from a
 * package-relative image and its tooltip from a text key.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.output.OutputPortal;

import java.awt.event.ActionEvent;

public class PrintButton extends BaseButton
{
   public PrintButton(UNetwork network)
   {
	  super(network);

      this.setIcon(UIParams.getIconByRelativePackagePath(this, "image/Print.png"));
      this.setToolTipText(Utils.getText("network.toolbar.tooltip.Print"));
   }
   
   @Override
   protected void doJob(ActionEvent event)
   {
	   OutputPortal.output2Printer(network);
   }
   
   @Override
   protected boolean requestFocusAfterJobDone()
   {
	  return false;
   }

}
