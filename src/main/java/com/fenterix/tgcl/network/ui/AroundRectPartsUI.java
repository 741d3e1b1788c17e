/*
 * Draws a rectangular outline around bounds that a subclass supplies through
 * getAroundRectDependedBounds. createBounds gives matching outer bounds that include the full
 * stroke width.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

public abstract class AroundRectPartsUI extends AbstractPartsUI
{
   public AroundRectPartsUI(ElementUI elementUI)
   {
      super(elementUI);
   }

   /**
    * Grows the depended bounds on every side by insets plus strokeWidth, truncated to an int. For
    * example, insets 2 and stroke 1.5 give 3, so (10,20,100,50) becomes (7,17,106,56).
    */
   protected Rectangle2D createBounds(double insets, double strokeWidth)
   {
      Rectangle2D trunkBounds = getAroundRectDependedBounds();
      int extendInsets = (int)(insets + strokeWidth);
      return Utils.createRectangle2D(
            trunkBounds.getX() - extendInsets, 
            trunkBounds.getY() - extendInsets, 
            trunkBounds.getWidth() + extendInsets * 2, 
            trunkBounds.getHeight() + extendInsets * 2);
   }
   
   /**
    * Turns antialiasing on only for this drawing and restores the previous hint afterwards; the
    * stroke and color set here stay on the Graphics2D for the caller.
    */
   protected void paintRectParts(Graphics2D g2d, UNetwork network, double insets, double strokeWidth, Stroke stroke, Color color)
   {
      Object oldHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.setStroke(stroke);
      g2d.setColor(color);
      
      Rectangle2D depended = getAroundRectDependedBounds();
      // Offsets by insets plus half the stroke so the line's center sits there. For example,
      // insets 2 and stroke 3 give (int)3.5 = 3, so x is drawn at depended.x - 4 after the extra
      // one-pixel shift.
      int drawInsets = (int)(insets + strokeWidth / 2);
      g2d.drawRect(
            (int)depended.getX() - drawInsets - 1, 
            (int)depended.getY() - drawInsets - 1, 
            (int)depended.getWidth() + 2 * drawInsets, 
            (int)depended.getHeight() + 2 * drawInsets);
      
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
   }

   protected abstract Rectangle2D getAroundRectDependedBounds();
   
}
