/*
 * Keeps one ElementUI per model element, created on first request and registered with the blink
 * scheduler, and turns change notifications into repaints of the network's canvas. Repaint
 * requests map logical bounds to physical ones and pad them before asking the canvas to repaint.
 * Between startBatchUpdate and the matching endBatchUpdate, requests are only recorded as a union
 * of logical bounds, flags for a full repaint or revalidation, and links to rebuild; all of it is
 * flushed when the outermost batch ends. A separate path stores old and new element bounds in a
 * DelayedUpdateCache, which a lazily started Swing Timer flushes through actionPerformed. reset
 * drops all this state.
 */
package com.fenterix.tgcl.network;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.model.Bundle;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.network.layout.AgentLinkLayout;
import com.fenterix.tgcl.network.ui.ElementUI;
import com.fenterix.tgcl.pulse.PulseScheduler;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

public class NetworkRenderer implements ActionListener
{
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    //+++++++++++++++++++                         Batch Process Methods                       +++++++++++++++++++//
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    
    public void startBatchUpdate()
    {
        // Batches nest: every start must be paired with an end, and only the end that brings the
        // count back to zero flushes.
        batchCount++;
    }
    
    boolean isInBatch()
    {
        return batchCount > 0;
    }
    
    public void endBatchUpdate()
    {
        // An unmatched end is ignored, so the count never goes below zero.
        if( !isInBatch() )
        {
            return;
        }
            
        batchCount--;
        if( batchCount == 0 )
        {
	    	// The network's link layout must be an AgentLinkLayout here, since it is cast without
	    	// a check.
	    	AgentLinkLayout linkLayout = (AgentLinkLayout)network.getLinkLayout();
	    	if( linkLayout.hasCachedLayout() )
	    	{
	    		// The count is raised around the layout so any repaint requested through this
	    		// renderer during it is collected into the batch state, which is flushed below,
	    		// rather than painted at once.
	    		batchCount++;
	    		linkLayout.doRealLayout( true );
	    		batchCount--;
	    	}
	    	if( !elementsDelayedToRebuild.isEmpty() )
	    	{
		    	// The same temporary raise makes each rebuild only add to the batch bounds or set
		    	// the revalidate flag; the list is cleared afterwards so nothing is rebuilt twice.
		    	batchCount++;
	    		for ( Element element : elementsDelayedToRebuild )
	            {
		    		repaintBoundsBothOriginalAndCurrent( element );
	            }
		    	batchCount--;
		    	elementsDelayedToRebuild.clear();
	    	}

	    	// Only the strongest pending request runs, because a full revalidate covers a full
	    	// repaint and a full repaint covers any region; with the count now zero these calls
	    	// act immediately.
	    	if(revalidateAndRepaintAllSet)
            {
    	    	revalidateAndRepaintAll();
            }
            else if(repaintAllSet)
            {
            	repaintAll();
            }
            else if(batchUpdateLogicalBounds != null)
            {
    	        repaintLogical(batchUpdateLogicalBounds);
            }
            
	        // Cleared after flushing so the next batch starts with no pending requests.
	        revalidateAndRepaintAllSet = false;
	    	repaintAllSet = false;
	    	batchUpdateLogicalBounds = null;
        }
    }
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    //+++++++++++++++++++                           Model2UI Methods                          +++++++++++++++++++//
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    /**
     * Get the UI of an element. If it never exists, create a new instance.
     * 
     * @param element
     * @return a ElementUI, just like {@link NodeUI}
     */
    public ElementUI getElementUI(Element element)
    {
    	// The first request for an element creates its UI through the UI mapper, registers it for
    	// blinking and caches it; later calls return the same instance until disposeElementUI or
    	// reset removes it.
    	ElementUI elementui = htElement2ElementUI.get( element );
        if (elementui == null)
        {
            elementui = UIParams.getUIMapper().createUI(network, element);
            PulseScheduler.getBlinkScheduler().register(elementui);
            htElement2ElementUI.put(element, elementui);
        }
        return elementui;
    }
    
    /**
     * get the rectangle bounds of element.
     * @param element
     * @return the bounds of associate ui.
     */
    public Rectangle getLogicalBounds(Element element)
    {
        if(element != null)
        {
        	// Asking for bounds can create the element's UI as a side effect; getBounds rounds the
        	// result outward to an integer Rectangle.
        	Rectangle2D r = getElementUI(element).getBounds2D();
        	if( r != null )
        	{
        		return r.getBounds();
        	}
            return null;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * get the rectangle bounds of total elements
     * @param elements
     * @return the bounds of associate ui
     */
    public Rectangle getLogicalBounds(List<Element> elements)
    {
        // The first non-null element bounds become the accumulator and are grown in place;
        // elements with no bounds are skipped, and the result is null if none have any.
        Rectangle         bounds = null;
        Element           e      = null;
        Rectangle         r      = null;
        
        for( int i = 0; i < Utils.getListSize( elements ); i++ )
        {
            e = elements.get( i );
            r = getLogicalBounds(e);
            if( r != null )
            {
                if( bounds == null )
                {
                    bounds = r;
                }
                else
                {
                    bounds.add( r );
                }
            }
            
        }
        return bounds;
    }
    
    /**
     * quickly call element ui judget the point if it is within the area thar
     * have been judged as it is, by calling {@link ElementUI#contains(Point)}
     * @param ele
     * @param mousePoint
     * @return true if element contains the point
     */
    public boolean contain(Element ele, Point mousePoint)
    {
    	ElementUI elementUI = getElementUI(ele);
    	return elementUI.contains(mousePoint);
    }
    
    /**
     * quickly call element ui judget if the bounds is surrounding the area that have
     * been judged as it is, by calling {@link ElementUI#surrounded(Rectangle2D)}
     * @param ele
     * @param bounds
     * @return true if associate ElementUI surounds the bounds
     */
    public boolean surrounded(Element ele, Rectangle2D bounds)
    {
    	ElementUI elementUI = getElementUI(ele);
    	return elementUI.surrounded(bounds);
    }

    /**
     * Repaint the bounds of obj
     * 
     * @param obj
     */
    public void repaintElement(Element obj)
    {
        // Nothing is repainted before the canvas exists.
        if(obj != null && network.isCanvasInitialized())
        {
            repaintLogical(getLogicalBounds(obj));
        }
    }
    
    /**
     * Repaint the bounds of objs
     * 
     * @param elements
     */
    public void repaintElement(List<Element> elements)
    {
        if(elements == null || elements.size() == 0 || !network.isCanvasInitialized())
        {
            return;
        }
            
        repaintLogical(getLogicalBounds(elements));
    }
    
    /**
     * repaint the whole canvas, or defer it until the batch ends when in batch
     */
    public void repaintAll()
    {   
        // Inside a batch only the flag is set; endBatchUpdate performs the repaint.
        if( isInBatch() )
        {
            repaintAllSet = true;
        }
        else
        {
            network.getCanvas().repaint();
        }
    }
    
    public void revalidateAndRepaintAll()
    {
        if( isInBatch() )
        {
        	revalidateAndRepaintAllSet = true;
        }
        else
        {
        	network.getCanvas().revalidate();
        	network.getCanvas().repaint();
        }
    }
    
    public void repaintLogical(Rectangle bounds)
    {
        // Null or empty bounds are ignored, both inside and outside a batch.
        if(bounds == null || bounds.isEmpty())
        {
            return;
        }
        
        if( isInBatch() )
        {
            // The first region is copied so later adds do not grow the caller's rectangle.
            if( batchUpdateLogicalBounds == null )
            {
                batchUpdateLogicalBounds = new Rectangle(bounds);
            }
            else
            {
                batchUpdateLogicalBounds.add( bounds );
            }
        }
        else
        {
            // The logical region is converted to canvas coordinates and padded by 10 pixels on
            // every side.
            Rectangle2D.Double physicalBounds = network.convertLogicalToPhysicalT(bounds);
            repaintPhysical(Utils.createInteger(physicalBounds), 10);
        }
    }
    
    /**
     * performa repaint physical area with the rect extended by insets
     * 
     * @param clip
     * @param insets
     */
    public void repaintPhysical(Rectangle clip, int insets)
    {
        // clip must not be null, since it is read without a check.
        if(clip.isEmpty())
        {
            return;
        }
            
        // Insets grow the region on all four sides: clip (100, 50, 20, 10) with insets 10 repaints
        // (90, 40, 40, 30).
        network.getCanvas().repaint(clip.x - insets, clip.y - insets, clip.width + insets * 2, clip.height + insets * 2);
    }
    
    /**
     * repaint bounds of element both before and after its canvas bounds are recomputed.
     * @param element
     */
    public void repaintBoundsBothOriginalAndCurrent(Element element)
    {
        // Captured before the bounds are recomputed, so the area the element used to cover is
        // repainted too.
        Rectangle         oldLogicalBounds = getLogicalBounds(element);
        
        // When computeCanvasBounds reports true, the whole canvas is revalidated and repainted
        // instead of the two rectangles.
        if(network.computeCanvasBounds(element))
        {
            revalidateAndRepaintAll();
        }
        else
        {
            repaintLogical(oldLogicalBounds); //repaint the old rect bounds
            repaintElement(element);          //repaint the new rect bounds
        }
    }
    
    /**
     * 
     * 1. repaint the node bounds both original and current<br>
     * 2. relayout all links<br>
     * 3. repaint all related links, delayed while in batch
     * @param obj
     */
    public void repaintElementAndAllRelatedLinksAfterLayoutLinks(Element obj)
    {
        // step 1
        if (TGCLSystem.isNode(obj))
        {
            // rebuild bounds 
            repaintBoundsBothOriginalAndCurrent( obj );
        }
        // relayout
        network.getLinkLayout().layoutAll(true);
        
        // repaint related links
        List<Link> links = null;
        // A node's links come from the data box and a bundle's from the bundle itself; a link
        // passed in is handled on its own below.
        if (TGCLSystem.isNode(obj))
        {
            links = network.getDataBox().getAllLinks((Node) obj);
        }
        else if (TGCLSystem.isBundle(obj))
        {
            links = ((Bundle) obj).getLinks();
        }
        if (links != null)
        {
	        for (Link link : links)
	        {
	            repaintElementSupportingDelay(link);
	        }
        }


        if (TGCLSystem.isLink( obj ))
        {
            repaintElementSupportingDelay(obj);
        }
    }
    
    private void repaintElementSupportingDelay(Element element)
    {
        if (isInBatch())
        {
            // Each element is queued at most once per batch; contains is a linear scan of the
            // list.
            if (!elementsDelayedToRebuild.contains( element ))
            {
                elementsDelayedToRebuild.add( element );
            }
        }
        else
        {
            repaintBoundsBothOriginalAndCurrent( element );
        }
    }
    
    public void linkShapeChanged(Link link)
    {
        repaintBoundsBothOriginalAndCurrent( link );
        
        // A link that is no longer visible after its shape change is dropped from the selection.
        if( !network.isElementVisible(link) )
        {
            network.removeElementFromSelection(link);
        }
    }
    
    public NetworkRenderer(UNetwork network)
    {
        super();
        this.network = network;
    }
    
    public void reset()
    {
        // Every cached UI is unregistered from the blink scheduler before the map is cleared, so
        // none keep receiving pulses.
        Iterator<ElementUI> it = htElement2ElementUI.values().iterator();
        while(it.hasNext())
        {
            ElementUI eui = it.next();
            PulseScheduler.getBlinkScheduler().unregister(eui);
        }
        
        if( delayedUpdateTimer != null )
        {
        	delayedUpdateTimer.stop();
        	delayedUpdateTimer = null;
        }
        
        delayedUpdateCache.clear();
        
        htElement2ElementUI.clear();
        elementsDelayedToRebuild.clear();
        
        // The batch count is forced to zero, so an open batch is abandoned without flushing its
        // pending requests.
        revalidateAndRepaintAllSet = false;
    	repaintAllSet = false;
    	batchUpdateLogicalBounds = null;
    	batchCount = 0;
    }
    
    public void disposeElementUI( Element element )
    {
    	// Does nothing for an element whose UI was never created; otherwise the UI is
    	// unregistered, disposed and forgotten, and a later getElementUI creates a fresh one.
    	ElementUI elementui = htElement2ElementUI.remove( element );
    	if( elementui != null )
    	{
    		PulseScheduler.getBlinkScheduler().unregister(elementui);
    		elementui.dispose();
    	}
    }
    
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    //+++++++++++++++++++                        Update Delay                                 +++++++++++++++++++//
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//

    public void repaintOriginalAndCurrentBoundsAllowingDelay(Element ele)
    {
        // The timer is created on first use with the configured interval and, being a Swing Timer,
        // keeps firing until reset stops it.
        if(delayedUpdateTimer == null)
        {
            delayedUpdateTimer = new Timer(UIParams.getInteger(UIConstants.DELAYED_UPDATE_INTERVAL),this);
            delayedUpdateTimer.start();
        }
            
        ElementUI elementUI = getElementUI(ele);
        Rectangle2D bounds = elementUI.getBounds2D();
        if( bounds != null )
        {
            delayedUpdateCache.store( bounds.getBounds() );
        }
        // computeCanvasBounds runs between the two reads, so the first stored rectangle is the old
        // bounds and the second the recomputed ones; when it reports true, only the revalidate
        // flag is set.
        if(network.computeCanvasBounds(ele))
        {
            delayedUpdateCache.setNeedRevalidate(true);
        }
        else
        {
            bounds = elementUI.getBounds2D();
            if( bounds != null )
            {
                delayedUpdateCache.store( bounds.getBounds() );
            }
        }
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Each tick either revalidates and repaints everything or repaints the union of stored
        // rectangles, then empties the cache.
        if(delayedUpdateCache.isNeedRevalidate())
        {
            revalidateAndRepaintAll();   
            delayedUpdateCache.clear();
        }
        else
        {
            // With nothing stored the union is null and the tick does nothing.
            Rectangle boundsToUpdate = delayedUpdateCache.getBoundsToUpdate();
            if( boundsToUpdate != null )
            {
                repaintLogical(boundsToUpdate); 
                delayedUpdateCache.clear();
            }
        }
    }
    
    public void sift(Rectangle clipRect)
    {
        delayedUpdateCache.sift(clipRect);
    }
    
    /**
     * Only changes a timer that already exists; before the first delayed repaint a new timer still
     * reads its interval from UIParams.
     */
    public void changeDelayedUpdateInterval(int interval)
    {
        if(delayedUpdateTimer != null)
        {
            delayedUpdateTimer.setDelay(interval);
        }
    }
    
    public void clearDelayedUpdateCache()
    {
        delayedUpdateCache.clear();
    }
    
    private UNetwork                     network;
    
    /**
     * One UI per element, filled by getElementUI and emptied by disposeElementUI and reset.
     */
    private Map<Element, ElementUI> htElement2ElementUI = new HashMap<Element, ElementUI>();
    
    // about batch
    private int                         batchCount = 0;
    /**
     * Pending batch requests, acted on and cleared by the outermost endBatchUpdate.
     */
    private boolean                     revalidateAndRepaintAllSet = false;
    private boolean                     repaintAllSet = false;
    private Rectangle                   batchUpdateLogicalBounds = null;
    
    /**
     * Links whose bounds must be recomputed at the end of the batch, without duplicates.
     */
    private List<Element>              elementsDelayedToRebuild = new ArrayList<Element>();
    
    private DelayedUpdateCache          delayedUpdateCache   = new DelayedUpdateCache();
    /**
     * Null until the first delayed repaint and again after reset.
     */
    private Timer                       delayedUpdateTimer   = null;
}
