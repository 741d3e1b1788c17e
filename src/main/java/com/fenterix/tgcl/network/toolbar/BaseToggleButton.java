package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * A toolbar button that switches its network to an input handler set. The network's toolbar
 * shows which set is current (UToolBar.refreshButtonStatus), so clicking the selected button
 * again keeps it selected.
 */
public abstract class BaseToggleButton extends JToggleButton
{
   protected UNetwork network;

   public BaseToggleButton(UNetwork network)
   {
      this.network = network;
      // Not focusable, so a click leaves the focus with the canvas, which is asked for it again
      // right after the switch.
      setFocusable(false);
      addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // The set name is read on each click, so a subclass may return a different name over
            // time.
            BaseToggleButton.this.network.setInputHandlerSet(getInputHandlerSetName());
            BaseToggleButton.this.network.getCanvas().requestFocus();
         }
      });
   }

   /**
    * The name of the input handler set this button makes current.
    */
   public abstract String getInputHandlerSetName();
}
