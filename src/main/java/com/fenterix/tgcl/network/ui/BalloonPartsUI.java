/*
 * Draws an alarm balloon beside another part of the same element. build reads visibility, position
 * and font settings from UIParams and anchors a Balloon to the depended part's bounds; it caches
 * the balloon's Area, which every geometry query passes to QuasiArea. runOnPulse records the blink
 * counter and requests a repaint. paint draws the balloon only while
 * TGCLSystem.isAlarmColorVisibleByCounter accepts that counter. balloon and area stay null
 * whenever no balloon is shown.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.Balloon;
import com.fenterix.tgcl.network.QuasiArea;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

public class BalloonPartsUI extends AbstractPartsUI
{
   /**
    * Part whose bounds place the balloon; its bounds must be ready before build runs.
    */
   private PartsUI dependedUI;
   private Balloon balloon;
   /**
    * Cached outline of the current balloon, rebuilt on each build and null when hidden.
    */
   private java.awt.geom.Area area;
   private String text;
      
   public BalloonPartsUI(ElementUI elementUI, PartsUI dependedUI)
   {
      super(elementUI);
      
      this.dependedUI = dependedUI;
   }
   
   @Override
   public void build()
   {
      Element element = elementUI.getElement();
      
      boolean visible = UIParams.getElementBoolean(element, UIConstants.ELEMENT_ALARM_BALLOON_VISIBLE);
      if(visible)
      {
         // A visible setting with no alarm text still falls through and clears the balloon.
         text = element.getAlarmState().getTextInfo();
         if(text != null)
         {
            // If dependedUI belongs to the same element with a lower layer, the owner's build has
            // already built it at this point.
            Rectangle2D rect = dependedUI.getBounds2D();
            
            float posXRatio = UIParams.getElementFloat(element, UIConstants.ELEMENT_ALARM_BALLOON_POSITIONX);
            int posYDownValue = UIParams.getElementInteger(element, UIConstants.ELEMENT_ALARM_BALLOON_POSITIONY);
            
            // x takes posXRatio of the width and y moves down by posYDownValue. For example,
            // bounds (100,50,40,20) with ratio 0.5 and 10 give anchor (120,60).
            Point anchor = new Point((int)(rect.getX() + rect.getWidth() * posXRatio), (int)rect.getY() + posYDownValue);
            balloon = new Balloon(text, UIParams.getElementFont(element, UIConstants.ELEMENT_ALARM_BALLOON_FONT), anchor, 1);
            area = new java.awt.geom.Area(balloon.getShape());
            return;
         }
      }
      
      balloon = null;
      area = null;
   }
   
   @Override
   public void paint(Graphics2D g2d, UNetwork network)
   {
      if(balloon != null && TGCLSystem.isAlarmColorVisibleByCounter(count))
      {
         Element element = elementUI.getElement();
         
         // Antialiasing, fractional metrics, font, color and stroke are saved here and restored at
         // the end, so the caller's graphics state is unchanged.
         Object oldAntialiasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
         Object oldFractional = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
         Font oldFont = g2d.getFont();
         Color oldColor = g2d.getColor();
         Stroke oldStroke = g2d.getStroke();
         
         g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
         
         // Fills a black copy shifted SHIFT_3D pixels right and down, then shifts back so the
         // balloon itself draws at its real position over that shadow.
         g2d.translate(SHIFT_3D, SHIFT_3D);
         g2d.setColor(Color.black);
         g2d.fill(balloon.getShape());
         g2d.translate(-SHIFT_3D, -SHIFT_3D);
         
         g2d.setStroke(stroke);
         g2d.setColor(Color.black);
         g2d.draw(balloon.getShape());
         // Fill follows the outline, using the color of the element's highest new alarm severity.
         g2d.setColor(element.getAlarmState().getHighestNewAlarmSeverity().getColor());
         g2d.fill(balloon.getShape());
         
         Point p = balloon.getDrawTextPosition();
         g2d.setColor(UIParams.getElementColor(element, UIConstants.ELEMENT_ALARM_BALLOON_COLOR));
         g2d.setFont(UIParams.getElementFont(element, UIConstants.ELEMENT_ALARM_BALLOON_FONT));
         g2d.drawString(text, p.x, p.y);
         
         g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasing);
         g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, oldFractional);
         g2d.setFont(oldFont);
         g2d.setColor(oldColor);
         g2d.setStroke(oldStroke);
      }
   }
   
   @Override
   public int getLayer()
   {
      // High layer so the owner's sorted paint loop draws the balloon over lower-layer parts.
      return 70;
   }
   
   @Override
   public java.awt.geom.Area createGeomArea()
   {
      return QuasiArea.createGeomArea(area);
   }
   
   @Override
   public boolean contains(Point point)
   {
      return QuasiArea.contains(point, area);
   }

   @Override
   public boolean surrounded(Rectangle2D bounds)
   {
      return QuasiArea.surrounded(bounds, area);
   }

   @Override
   public boolean intersects(Rectangle2D rect)
   {
      return QuasiArea.intersects(rect, area);
   }

   @Override
   public boolean intersects(java.awt.geom.Area areaToIntersect)
   {
      return QuasiArea.intersects(areaToIntersect, area);
   }

   @Override
   public void translate(double tx, double ty)
   {
      QuasiArea.translate(tx, ty, area);
   }

   @Override
   public Rectangle2D getBounds2D()
   {
      return QuasiArea.getBounds2D(area);
   }

   @Override
   public void runOnPulse(long counter, int pulseId)
   {
      // bit 2 marks a blink pulse, bit 1 resets the blink counter
      if((pulseId & 2) != 0)
      {
         if((pulseId & 1) != 0)
         {
            // -1 is the starting value and is also used after a reset.
            count = -1;
         }
         else
         {
        	count = counter;
         }
         
         // Repaints the element only when a balloon exists, so pulses cost nothing for elements
         // without one.
         if(balloon != null)
         {
             elementUI.getNetwork().getRenderer().repaintElement(elementUI.getElement());
         }
      }
   }

   /**
    * Latest blink counter passed to isAlarmColorVisibleByCounter in paint.
    */
   private long count = -1;
   /**
    * Shared 1-pixel outline stroke for all balloons.
    */
   private static Stroke stroke = new BasicStroke(1.0f);
   /**
    * Pixel offset of the drop shadow in both x and y.
    */
   private static final int SHIFT_3D = 3;
}
