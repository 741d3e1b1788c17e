package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * A toolbar button that does one job on its network when clicked, then gives the keyboard focus
 * back to the network's canvas.
 */
public abstract class BaseButton extends JButton
{
   protected UNetwork network;

   public BaseButton(UNetwork network)
   {
      this.network = network;
      // The button never takes the focus, so a click does not pull it away from the canvas.
      setFocusable(false);
      addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            doJob(e);
            if (requestFocusAfterJobDone())
            {
               BaseButton.this.network.getCanvas().requestFocus();
            }
         }
      });
   }

   protected abstract void doJob(ActionEvent e);

   /**
    * Override to return false to leave the focus where doJob put it.
    */
   protected boolean requestFocusAfterJobDone()
   {
      return true;
   }
}
