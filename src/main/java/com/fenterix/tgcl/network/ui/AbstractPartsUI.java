/*
 * Base for a single piece of an element's UI that holds its owning ElementUI. It supplies
 * do-nothing build, paint, action and pulse handlers and layer 0, and leaves the geometry methods
 * of PartsUI to subclasses. dispose drops the owner reference.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

public abstract class AbstractPartsUI implements PartsUI
{
   protected ElementUI elementUI;
   
   public AbstractPartsUI(ElementUI elementUI)
   {
      this.elementUI = elementUI;
   }
   
   @Override
   public void build()
   {
   }
   
   @Override
   public void paint(Graphics2D g2d, UNetwork network)
   {
      
   }
   
   @Override
   public void dispose()
   {
      elementUI = null;
   }
   
   /**
    * Default layer 0 places plain parts below any part returning a higher value in the owner's
    * sort.
    */
   @Override
   public int getLayer()
   {
      return 0;
   }

   @Override
   public boolean performActionIfNeed(Point2D.Double logicalPosition, MouseEvent mouseEvent)
   {
      return false;
   }

   @Override
   public void runOnPulse(long counter, int pulseId)
   {
   }

}
