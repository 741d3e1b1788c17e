/*
 * Base for an element's on-screen form built from a fixed-size array of PartsUI pieces. A subclass
 * states how many pieces there are and registers them through addParts during construction. Each
 * drawing, geometry, input and pulse call is then forwarded to the non-null parts in ascending
 * layer order. dispose releases the parts and references, after which the object must not be used
 * again.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Comparator;

public abstract class AbstractElementUI implements ElementUI, PropertyChangeListener
{
   /**
    * Network and element are kept only for the getters and are cleared by dispose.
    */
   private UNetwork network;
   private Element element;
   /**
    * Fixed length set once from getPartsCount; slots addParts never filled stay null.
    */
   private PartsUI[] partsUIs;
   
   public AbstractElementUI(UNetwork network, Element element)
   {
      this.network = network;
      this.element = element;
      
      // Both calls run before a subclass's own field initializers, so getPartsCount and
      // initializeParts must not rely on the subclass's instance fields.
      partsUIs = new PartsUI[getPartsCount()];
      initializeParts();
      // An empty slot, such as one removeParts cleared, sorts last; the loops below skip it.
      Arrays.sort(partsUIs, Comparator.nullsLast(partsuicomparator));
   }
   
   protected abstract int getPartsCount();
   
   protected abstract void initializeParts();
   
   /**
    * Places the part in the first empty slot; when all slots are taken the part is silently
    * dropped. For example, with getPartsCount 2, a third addParts call has no effect. Parts added
    * after construction are not re-sorted by layer.
    */
   protected void addParts(PartsUI partsUI)
   {
      for(int i = 0; i < partsUIs.length; i++)
      {
         if(partsUIs[i] != null) continue;
         
         partsUIs[i] = partsUI;
         break;
      }
   }
   
   /**
    * Matches by identity and clears only the first occurrence, leaving a null slot behind that
    * the loops skip and addParts fills again.
    */
   protected void removeParts(PartsUI partsUI)
   {
      for(int i = 0; i < partsUIs.length; i++)
      {
         if(partsUIs[i] != partsUI) continue;
         
         partsUIs[i] = null;
         break;
      }
   }
   
   @Override
   public void propertyChange(PropertyChangeEvent evt)
   {
   }
   
   @Override
   public void build()
   {
      // Builds in layer order, so a part built here can rely on lower-layer parts of the same
      // element having been built first.
      for(PartsUI partsUI : partsUIs)
      {
         if(partsUI == null) continue;
         partsUI.build();
      }
   }
   
   @Override
   public void paint(Graphics2D g2d, UNetwork network)
   {
      // Lower layers paint first and higher layers draw over them; a layer-70 balloon lands on top
      // of layer-0 parts.
      for(PartsUI partsUI : partsUIs)
      {
         if(partsUI == null) continue;
         partsUI.paint(g2d, network);
      }
   }
   
   @Override
   public void dispose()
   {
      // Disposes each part before nulling the array; any later call that loops over partsUIs would
      // fail on the null array.
      for(PartsUI partsUI : partsUIs)
      {
         if(partsUI == null) continue;
         partsUI.dispose();
      }
      
      partsUIs = null;
      element = null;
      network = null;
   }
   
   @Override
   public Area createGeomArea()
   {
      // Union of every part's area; the result is an empty Area when no part contributes one.
      Area result = new Area();
      for(PartsUI partsUI : partsUIs)
      {
         if(partsUI == null) continue;
         Area area = partsUI.createGeomArea();
         if(area != null) result.add(area);
      }

      return result;
   }
   
   @Override
   public boolean contains(Point p)
   {
      // Hit when any part contains the point.
      for(PartsUI partsUI : partsUIs)
      {
    	  if(partsUI == null) continue;
    	  if(partsUI.contains(p)) return true;
      }
      
      return false;
   }

   @Override
   public boolean surrounded(Rectangle2D bounds)
   {
      // Every part must lie inside the bounds; with no parts the answer is true.
      for(PartsUI partsUI : partsUIs)
      {
    	  if(partsUI == null) continue;
    	  if(!partsUI.surrounded(bounds)) return false;
      }
      
      return true;
   }

   @Override
   public boolean intersects(Rectangle2D rect)
   {
      for(PartsUI partsUI : partsUIs)
      {
    	  if(partsUI == null) continue;
    	  if(partsUI.intersects(rect)) return true;
      }
      
      return false;
   }

   @Override
   public boolean intersects(Area areaToIntersect)
   {
      for(PartsUI partsUI : partsUIs)
      {
    	  if(partsUI == null) continue;
    	  if(partsUI.intersects(areaToIntersect)) return true;
      }
      
      return false;
   }

   @Override
   public void translate(double tx, double ty)
   {
      for(PartsUI partsUI : partsUIs)
      {
    	  if(partsUI == null) continue;
    	  partsUI.translate(tx, ty);
      }
   }

   @Override
   public Rectangle2D getBounds2D()
   {
      // Union of the parts' non-null bounds, or null when none has bounds. The first is rebuilt
      // from its coordinates through Utils.createRectangle2D, and later ones are added into that
      // result.
      Rectangle cachedBounds = null;
      for(PartsUI partsUI : partsUIs)
      {
         if(partsUI == null) continue;
         Rectangle r = (Rectangle) partsUI.getBounds2D();
         if(r == null) continue;
         
         if(cachedBounds != null)
         {
            cachedBounds.add(r);
         }
         else
         {
            cachedBounds = (Rectangle) Utils.createRectangle2D(r.getX(), r.getY(), r.getWidth(), r.getHeight());
         }
      }

      return cachedBounds;
   }
   
   @Override
   public Element getElement()
   {
      return element;
   }
   
   @Override
   public UNetwork getNetwork()
   {
      return network;
   }
   
   @Override
   public boolean performActionIfNeed(Point2D.Double logicalPosition, MouseEvent mouseEvent)
   {
      // Offers the event in ascending layer order and stops at the first part that reports it
      // handled. The lowest layer gets the first chance, the reverse of paint stacking.
      for(PartsUI partsUI : partsUIs)
      {
         if(partsUI == null) continue;
         boolean handled = partsUI.performActionIfNeed(logicalPosition, mouseEvent);
         if(handled) return true;
      }
      
      return false;
   }

   @Override
   public void runOnPulse(long counter, int pulseId)
   {
	  for(PartsUI partsUI: partsUIs)
	  {
		 if(partsUI == null) continue;
		 partsUI.runOnPulse(counter, pulseId);
	  }
   }
   
   /**
    * Orders parts by ascending getLayer value; the constructor wraps it with nullsLast.
    */
   private static Comparator<PartsUI> partsuicomparator = new Comparator<PartsUI>()
   {
      public int compare(PartsUI parts1, PartsUI parts2)
      {
         return parts1.getLayer() - parts2.getLayer();
      }
   };

}
