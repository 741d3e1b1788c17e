/*
 * Toolbar button bound to a network that also implements PropertyChangeListener. Its constructor
 * loads the Up.gif icon from a path relative to its package and sets the tooltip from the
 * network.toolbar.tooltip.Up text key.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class UpButton extends BaseButton implements PropertyChangeListener
{
   public UpButton(UNetwork network)
   {
	  super(network);

      this.setIcon(UIParams.getIconByRelativePackagePath(this, "image/Up.gif"));
      this.setToolTipText(Utils.getText("network.toolbar.tooltip.Up"));
   }
   
   @Override
   public void propertyChange(PropertyChangeEvent evt)
   {
   }
   
   @Override
   protected void doJob(ActionEvent e)
   {
   }

}
