/*
 * Shows the elements of a UDataBox on a scrollable Swing canvas, with an optional toolbar above
 * it, and keeps the view in step with the box by listening for its events. Added, removed and
 * link-set events go to the NetworkRenderer; changed events go to the first interested handler in
 * a fixed chain of PropertyChangeHandlers. Positions map between physical canvas pixels and
 * logical space by offsetting by the origin of canvasLogicalBounds, and the TZ converters also
 * scale by the zoom policy's physical zoom. Canvas bounds are the union of visible element bounds
 * and the background size. The first bounds are stored at construction and applied only once the
 * viewport has a size. The component also keeps the selection and hidden-element lists, fires
 * selection and input-handler events, and handles full screen and the overview window; clearAll
 * detaches and nulls this state.
 */
package com.fenterix.tgcl.network;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.DataBoxListener;
import com.fenterix.tgcl.DefaultInteractor;
import com.fenterix.tgcl.PropertyChangeEvent;
import com.fenterix.tgcl.PropertyChangeListener;
import com.fenterix.tgcl.QuickLookupList;
import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.UInteractor;
import com.fenterix.tgcl.UView;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.background.Background;
import com.fenterix.tgcl.background.ColorBackground;
import com.fenterix.tgcl.model.Bundle;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.SubNetwork;
import com.fenterix.tgcl.network.actions.DefaultInputHandlerSetProvider;
import com.fenterix.tgcl.network.actions.InputHandlerEvent;
import com.fenterix.tgcl.network.actions.InputHandlerListener;
import com.fenterix.tgcl.network.actions.InputHandlerSet;
import com.fenterix.tgcl.network.actions.InputHandlerSetProvider;
import com.fenterix.tgcl.network.layout.AgentLinkLayout;
import com.fenterix.tgcl.network.layout.DefaultLinkLayout;
import com.fenterix.tgcl.network.layout.LinkLayout;
import com.fenterix.tgcl.network.output.PrintManager;
import com.fenterix.tgcl.network.overview.UOverview;
import com.fenterix.tgcl.network.property.AlarmChangeHandler;
import com.fenterix.tgcl.network.property.BundleChangeHandler;
import com.fenterix.tgcl.network.property.IconChangeHandler;
import com.fenterix.tgcl.network.property.LabelChangeHandler;
import com.fenterix.tgcl.network.property.LocationChangeHandler;
import com.fenterix.tgcl.network.property.PropertyChangeHandler;
import com.fenterix.tgcl.network.property.SelectedChangeHandler;
import com.fenterix.tgcl.network.property.StatesChangeHandler;
import com.fenterix.tgcl.network.property.VisibilityChangeHandler;
import com.fenterix.tgcl.network.selection.NetworkSelectionEvent;
import com.fenterix.tgcl.network.selection.NetworkSelectionListener;
import com.fenterix.tgcl.network.toolbar.NetworkToolBarBuilder;
import com.fenterix.tgcl.network.toolbar.UToolBar;
import com.fenterix.tgcl.network.ui.ElementUI;
import com.fenterix.tgcl.network.zoom.PhysicalZoomPolicy;
import com.fenterix.tgcl.network.zoom.ZoomHistory;
import com.fenterix.tgcl.network.zoom.ZoomManager;
import com.fenterix.tgcl.network.zoom.ZoomPolicy;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JWindow;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * UNetwork is entity view class to render and interact the network data, which is
 * in UDataBox container.
 */
@SuppressWarnings("serial")
public class UNetwork extends JComponent implements UView, DataBoxListener {
    
    /**
     * Canvas placed inside the scroll pane. paintNetwork can also be called with a different
     * source component, in which case the overview refresh is skipped.
     */
    public class NetworkCanvas extends JComponent {
        /**
         * Paint the network.
         * @param paintBgColor - whether background's bgcolor should be painted
         */
        public void paintNetwork(Graphics g, Component source, boolean paintBgColor) {
            // paint background
            Graphics2D g2d = (Graphics2D)g;
            // The composite is installed only when the alpha is below or above full opacity, and
            // it stays on g2d for the background, elements and markers painted after it.
            if (networkAlpha != 1.0f) {
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, networkAlpha));
            }
            
            // The background is painted before the logical translation, so it receives the
            // graphics in physical canvas coordinates; a null background (possible for a
            // subnetwork) paints nothing.
            Background backgroundToDraw = getBackgroundToDraw(); 
            if (backgroundToDraw != null) backgroundToDraw.paint(g2d, network, paintBgColor);
            
            // The physical clip becomes a logical clip by adding the canvasLogicalBounds origin:
            // clip (0,0,200,100) with origin (-50,-30) gives (-50,-30,200,100). A null clip turns
            // culling off, so every visible element is painted.
            Shape clipShape = g2d.getClip();
            Rectangle logicalClipBounds = 
                clipShape == null ? null : convertPhysicalToLogicalT(clipShape.getBounds()).getBounds();
            
            // move from physical space to logical space
            transformPositive(g2d);
            
            // draw nodes and links
            Vector<Element> elements = databox.getAllNodeLinks();
            // Elements are painted in the order getAllNodeLinks returns them, so a later element
            // draws over an earlier one where they overlap.
            for (Element element : elements) {
                if (isElementVisible(element)) {
                    // Only elements that pass isElementVisible reach the renderer, which means
                    // hidden elements, links with a hidden end and links inside collapsed bundles
                    // are never drawn.
                    ElementUI elementUI = renderer.getElementUI(element);
                    
                    // only paint elements lying inside the clip rect
                    if (logicalClipBounds != null && !elementUI.intersects(logicalClipBounds)) {
                        continue;
                    }
                    // The element paints in logical coordinates because of the translation applied
                    // just above.
                    elementUI.paint(g2d, network);
                }
            }
            
            // move from logical space to physical space
            transformNegative(g2d);
            
            // paint markers
            for (HandlerMarker handlerMarker : handlerMarkers) {
                // Markers are drawn after translating back, so they work in physical canvas
                // coordinates and appear over the elements.
                handlerMarker.mark(g2d);
            }
            
            // draw overview rect only when painting this canvas itself,
            // not when the network is painted for another component
            if (source == this && isOverviewVisible()) { 
                // The overview receives the physical clip bounds of this paint.
                overview.refreshOverview(g2d.getClipBounds());
            }
            
            // sift
            renderer.sift(logicalClipBounds);
        }
        
        /**
         * When the viewport size changed, both branches of the check ask the renderer to
         * revalidate and repaint, so this paint is dropped in favour of the one that follows.
         */
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            // if the viewport's size has changed, there is no need to continue this paint method
            if (detectViewPortSizeChange()) return;
            
            // Skips painting while the canvas is not part of a showing hierarchy.
            if (isShowing()) {
                paintNetwork(g, this, true);
            }
        }
        
        // detect whether the viewport's size has changed to:
        // update preferred size of canvas,
        // and move canvas to valid position if needed
        private boolean detectViewPortSizeChange() {
            // viewportSizeToPaint starts at 0x0, so the first time the viewport has a real size
            // this branch runs.
            Dimension newViewportSize = scrollpane.getViewport().getSize();
            if (!viewportSizeToPaint.equals(newViewportSize)) {
                // This is the only place canvasInitialized becomes true; setLinkLabelDisplayed
                // relies on it before recomputing bounds.
                canvasInitialized = true; //when enter here, it means canvas is initialized
                viewportSizeToPaint = newViewportSize;
                // storedCLB is consumed once: the first size change applies the bounds computed at
                // construction and scrolls synchronously, since this runs inside paint or layout.
                // Later changes recompute everything because the preferred size depends on the
                // viewport size.
                if (storedCLB != null) {
                    setCanvasPreferredSize(storedCLB);
                    storedCLB = null;
                    // move to logical zero when the canvas is initialized
                    moveToLogicalZero(false);
                }
                else {
                    computeCanvasBounds();
                    renderer.revalidateAndRepaintAll();     
                }
                return true;
            }
            else {
                return false;
            }
        }
        
        /**
         * Hit-tests the mouse point in physical coordinates; returning null shows no tooltip.
         */
        @Override
        public String getToolTipText(MouseEvent e) {
            if (isShowToolTip()) {
                Element element = UNetwork.this.getElementPhysicalAt(e.getPoint());
                if (element != null) {
                    return getElementToolTip(element);
                }
            }
            return null;
        }
        
        @Override
        public Dimension getPreferredSize() {
            // Runs the viewport check here too, so the scroll pane's layout sees a preferred size
            // that reflects the current viewport even before the next paint.
            detectViewPortSizeChange();
            return super.getPreferredSize();
        }
    }
    
    /**
     * Smart link layout is enabled by default.
     */
    public UNetwork(UDataBox databox, Background networkBackground) {
        initialize(databox, networkBackground, true);
    }
    
    public UNetwork(UDataBox databox, Background networkBackground, boolean allowSmartLinkLayout) {
        initialize(databox, networkBackground, allowSmartLinkLayout);
    }
    
    /**
     * Field initializers such as renderer, zoomHistory and the lists have already run when this
     * starts. The order matters: the canvas must exist before tooltips register it and before the
     * interactor wraps it, and initDataBox must run before bounds are computed.
     */
    private void initialize(UDataBox databox, Background networkBackground, boolean allowSmartLinkLayout) {
        this.databox = databox;
        // Starts with a PhysicalZoomPolicy; setZoomPolicy can replace it later while keeping the
        // current zoom.
        this.zoomPolicy = new PhysicalZoomPolicy(this);
        this.allowSmartLinkLayout = allowSmartLinkLayout;
        
        // initUI builds the toolbar first, then the canvas and scroll pane, so createToolBar
        // overrides run before canvas and scrollpane exist.
        initUI();
        setShowToolTip(true); // default
        
        // A null background is replaced by a ColorBackground, so the root network always has a
        // background to paint and size.
        if (networkBackground == null) {
            this.networkBackground = new ColorBackground();
        }
        else {
            this.networkBackground = networkBackground;
        }
        
        // Only the provider is set here; no input handler set is installed until
        // setInputHandlerSet is called.
        setInputHandlerSetProvider(new DefaultInputHandlerSetProvider());
        resetToolBarStatus();
        
        // create a default interactor
        interactor = new DefaultInteractor(canvas);
        
        initDataBox(databox);
        
        // The viewport has no size yet, so applying these bounds is deferred;
        // NetworkCanvas.detectViewPortSizeChange picks up storedCLB on the first viewport resize.
        storedCLB = computeCanvasLogicalBounds(null); // compute but not lock, this network's canvas bounds.
        
        // Must run after initDataBox has registered the listener and before any change events
        // arrive, because dataChanged iterates this handler list.
        installPropertyChangeHandlers();
        
        // A change to ALARM_COLOR repaints everything, and a change to DELAYED_UPDATE_INTERVAL
        // forwards the new value to the renderer. Any other global property can change element
        // sizes, so the canvas bounds are recomputed while the logical centre is kept.
        globalAttributeChangeListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyId() == UIConstants.ALARM_COLOR) {
                    renderer.repaintAll();
                } else if (evt.getPropertyId() == UIConstants.DELAYED_UPDATE_INTERVAL) {
                    renderer.changeDelayedUpdateInterval(
                            UIParams.getInteger(UIConstants.DELAYED_UPDATE_INTERVAL));
                }  else {
                    // this operation will cause network layouted, and layout again when text changed
                    Point2D zoomCenter = network.getLogicalZoomedCenter();
                    computeCanvasBounds(); // canvas may change
                    network.setLogicalZoomedCenter(zoomCenter, true);
                }
            }
        };
        // The listener is registered with the global UIParams and stays registered until clearAll
        // removes it.
        UIParams.addGlobalPropertChangeListener(globalAttributeChangeListener);
    }
    
    /**
     * Tears the view down once; alreadyCleared makes repeated calls do nothing. Afterwards the
     * databox, renderer and lists are null, so the network must not be used again.
     */
    public void clearAll(boolean clearDataBoxAlso) {
        if (alreadyCleared)
            return;
        
        UIParams.removeGlobalPropertChangeListener(globalAttributeChangeListener);
        globalAttributeChangeListener = null;
        // The input handlers are uninstalled while the canvas and lists still exist.
        if (currentInputHandlerSet != null) {
            currentInputHandlerSet.uninstall();
        }
        // Closes the overview and caches its position in lastOverviewPosition.
        setOverviewVisible(false);
        // detach from the databox, and clear it too if requested
        databox.removeDataBoxListener(this);
        if (clearDataBoxAlso) {
            databox.clear();
        }
        handlerMarkers.clear();
        inputHandlerListeners.clear();
        currentSelectedElements.clear();
        networkSelectionListeners.clear();
        currentInvisibleElements.clear();
        propertyChangeHandlers.clear();
        // The renderer is reset before being dropped so its per-element state is released.
        renderer.reset();
        
        databox = null;
        handlerMarkers = null;
        inputHandlerListeners = null;
        currentSelectedElements = null;
        networkSelectionListeners = null;
        currentInvisibleElements = null;
        propertyChangeHandlers = null;
        renderer = null;
        // This unregisters the canvas and sets the shared ToolTipManager dismiss delay to 4000 ms,
        // which affects every component using that manager.
        setShowToolTip(false);
        alreadyCleared = true;
    }
    
    public JToolBar getToolBar() {
        return toolbar;
    }
    
    /**
     * Overridable factory called from initUI before the canvas and scroll pane are created. It may
     * return null, since addToolBar and setFullScreen check for that.
     */
    protected JToolBar createToolBar(){
        return NetworkToolBarBuilder.getFullToolBar(this);
    }
    
    /**
     * Lookup by button id works only for a UToolBar; for any other toolbar type it logs to stderr
     * and returns null.
     */
    public AbstractButton getToolBarButton(String toolBarButtonId) {
        if (toolbar instanceof UToolBar) {
            return ((UToolBar)toolbar).getToolBarButton(toolBarButtonId);
        }
        else {
            System.err.println("Toolbar isn't UToolBar");
            return null;
        }        
    }
    
    /**
     * Returns the result of restoreToDefault, or false when the toolbar is not a UToolBar.
     */
    public boolean resetToolBarStatus() {
        if (toolbar instanceof UToolBar) {
            return ((UToolBar)toolbar).restoreToDefault();
        }
        return false;
    }
    
    /**
     * check whether the network's canvas is initialized properly
     */
    public boolean isCanvasInitialized() {
        return canvasInitialized;
    }
    
    /**
     * make this network panel fullscreen or unfullscreen
     */
    public void setFullScreen(boolean toFullScreen) {
        // Moves the scroll pane and toolbar into a JWindow owned by the root parent, or back into
        // this component. Asking for the state already in place does nothing, because
        // overviewRenewNeeded stays false.
        boolean overviewRenewNeeded = false;
        if (toFullScreen && !isInFullScreen()) {
            overviewRenewNeeded = true;
            
            // setFullScreen(true)
            fullScreenWindow = new JWindow(Utils.getRootParentComponent(this)); // make a dummy frame to show the network        
            fullScreenWindow.getContentPane().setLayout(new BorderLayout());
            // put into fulscreen window
            this.remove(scrollpane);
            fullScreenWindow.getContentPane().add(scrollpane, BorderLayout.CENTER);
            if (toolbar != null) {
                this.remove(toolbar);
                fullScreenWindow.getContentPane().add(toolbar, BorderLayout.NORTH);
            }
            // The window is made full screen before pack and setVisible.
            Utils.setFullScreen(fullScreenWindow);
            fullScreenWindow.pack();
            fullScreenWindow.setVisible(true);     
            // Focus goes to the canvas so keyboard input reaches the network in the new window.
            canvas.requestFocus();
        }
        else if (!toFullScreen && isInFullScreen()) {
            overviewRenewNeeded = true;
            
            // setFullScreen(false)
            // remove from frame window
            fullScreenWindow.getContentPane().removeAll();
            fullScreenWindow.setVisible(false);
            fullScreenWindow.dispose();
            fullScreenWindow = null;
            
            // put into normal container
            this.add(scrollpane, BorderLayout.CENTER);
            if (toolbar != null) {
                this.add(toolbar, BorderLayout.NORTH);
            }
            canvas.requestFocus();
            // validate relays out this component now that the scroll pane and toolbar are its
            // children again.
            validate();
        }
        // An open overview is closed and reopened after either switch; closing caches its
        // position, so it comes back in the same place.
        if (overviewRenewNeeded && isOverviewVisible()) {
            // need to renew overview
            setOverviewVisible(false);
            setOverviewVisible(true);
        }
    }
    
    /**
     * check whether this network panel is shown in fullscreen mode
     */
    public boolean isInFullScreen() {
        return fullScreenWindow != null;
    }
    
    /**
     * The overview is created lazily at the last cached position, and closing stores the position
     * closeOverview returns. Calling with the current state does nothing.
     */
    public void setOverviewVisible(boolean visible) {
        if (visible && overview == null) {
            overview = new UOverview(network, lastOverviewPosition);
        } else if (!visible && overview != null) {
            lastOverviewPosition = overview.closeOverview(); // cache overview location
            overview = null;
        }
    }

    public boolean isOverviewVisible() {
        return overview != null;
    }
    
    public boolean isAllowSmartLinkLayout() {
        return allowSmartLinkLayout;
    }
    
    public void setAllowSmartLinkLayout(boolean allowSmartLinkLayout) {
        this.allowSmartLinkLayout = allowSmartLinkLayout;
    }
    
    public boolean isLinkLabelDisplayed() {
        return linkLabelDisplayed;
    }
    
    /**
     * Acts only on a real change. Before the canvas is initialized, nothing is recomputed because
     * the first viewport resize computes the bounds anyway; after that, the bounds are recomputed
     * and the logical centre is restored.
     */
    public void setLinkLabelDisplayed(boolean linkLabelDisplayed) {
        if (this.linkLabelDisplayed != linkLabelDisplayed) {
            this.linkLabelDisplayed = linkLabelDisplayed;
            if (isCanvasInitialized()) {
                Point2D zoomCenter = network.getLogicalZoomedCenter();
                computeCanvasBounds(); // canvas may change
                network.setLogicalZoomedCenter(zoomCenter, true);
            }
        }
    }
    
    public boolean isAllowDragMove() {
        return allowDragMove;
    }
    
    public void setAllowDragMove(boolean allowDragMove) {
        this.allowDragMove = allowDragMove;
    }
    
    public ZoomPolicy getZoomPolicy() {
        return zoomPolicy;
    }
    
    /**
     * The new policy takes over the old policy's physical zoom, so switching policy does not jump
     * the zoom level; passing the current policy is ignored. ZoomManager is told after the switch.
     */
    public void setZoomPolicy(ZoomPolicy newPolicy) {
        if (newPolicy == zoomPolicy)
            return;
        
        ZoomPolicy oldPolicy = zoomPolicy;
        zoomPolicy = newPolicy;
        zoomPolicy.setZoom(oldPolicy.getPhysicalZoom(), true);
        
        ZoomManager.zoomPolicyChanged(this);
    }
    
    public ZoomHistory getZoomHistory() {
        return zoomHistory;
    }
    
    /**
     * While this is non-null, getLogicalZoomedCenter returns it instead of the viewport centre;
     * setting null brings back the viewport-based centre.
     */
    public void setSpecifiedCenterPoint(Point2D specifiedCenterPoint) {
        this.specifiedCenterPoint = specifiedCenterPoint;
    }

    /**
     *  Get alpha blending color percentage of network
     */
    public float getNetworkAlpha() {
        return networkAlpha;
    }

    /**
     *  set alpha blending color percentage of network
     */
    public void setNetworkAlpha(float networkAlpha) {
        // The value is used as the SRC_OVER alpha in paintNetwork, so it must lie in 0..1 because
        // AlphaComposite.getInstance rejects other values at paint time.
        this.networkAlpha = networkAlpha;
        renderer.repaintAll();
    }

    public Background getNetworkBackground() {
        return networkBackground;
    }
    
    public NetworkRenderer getRenderer() {
        return renderer;
    }
    
    /**
     * The root background's size is part of the canvas bounds, so the bounds are recomputed before
     * repainting.
     */
    public void setNetworkBackground(Background networkBackground) {
        this.networkBackground = networkBackground;
        computeCanvasBounds();
        renderer.revalidateAndRepaintAll();
    }
    
    public NetworkCanvas getCanvas() {
        return canvas;
    }
    
    /**
     * Returns the preferred size, not the current size; the call also runs the canvas's
     * viewport-size check.
     */
    public Dimension getCanvasSize() {
        return canvas.getPreferredSize();
    }
    
    public JScrollPane getCanvasScrollPane() {
        return scrollpane;
    }
    
    public SubNetwork getCurrentSubNetwork() {
        return currentSubNetwork;
    }
    
    /**
     * Counts visible elements from databox.iterator(1, false) whose UI intersects the viewport.
     * The view rect is only translated by the canvas origin, matching the translation-only space
     * that elements are painted in.
     */
    public int getVisibleNodeCount() {
        int c = 0;
        Rectangle rect = convertPhysicalToLogicalT(scrollpane.getViewport().getViewRect()).getBounds();
        // Iteration holds the databox monitor, so other code that locks the databox cannot change
        // it during the count.
        synchronized(databox) {
            for (Iterator<Element> iter = databox.iterator(1, false); iter.hasNext();) {
                Element element = iter.next();
                if (isElementVisible(element)) {
                    if (renderer.getElementUI(element).intersects(rect)) {
                        c++;
                    }
                }
            }
        }
        return c;
    }
    
    public int getVisibleLinkCount() {
        int c = 0;
        Rectangle rect = convertPhysicalToLogicalT(scrollpane.getViewport().getViewRect()).getBounds();
        synchronized(databox) {
            for (Iterator<Element> iter = databox.iterator(2, false); iter.hasNext();) {
                Element element = iter.next();
                if (isElementVisible(element)) {
                    if (renderer.getElementUI(element).intersects(rect)) {
                        c++;
                    }
                }
            }            
        }
        return c;
    }

    /**
     * Maps user objects to elements and replaces the selection only when the lists differ.
     * Example: current [A,B] and requested [B,C] give added [C] and removed [A]. A null argument
     * selects nothing.
     */
    public void setSelected(List<Object> userObjects) {
        List<Element> elementsToSelect = new ArrayList<Element>();
        if (userObjects != null) {
            for (Object uo : userObjects) {
                elementsToSelect.add(databox.getElementByUserObject(uo));
            }        
        }
        
        if (!Utils.isListEqual(elementsToSelect, currentSelectedElements)) {
            // genereate add/remove lists as event parameters
            List<Element> addedElements = listSubtract(elementsToSelect, currentSelectedElements);
            List<Element> removedElements = listSubtract(currentSelectedElements, elementsToSelect);
            // The old list is cleared after the added and removed diffs are computed. From here on
            // the selection is the plain ArrayList built above, not a QuickLookupList.
            currentSelectedElements.clear();
            currentSelectedElements = elementsToSelect;
            fireNetworkSelectionChanged(new NetworkSelectionEvent(
                    currentSelectedElements, addedElements, removedElements));
        }
    }
    
    /**
     * Selects every element not in the hidden list. It does not apply the end-node or bundle rules
     * of isElementVisible, and it fires an event even when nothing new is added.
     */
    public void selectAll() {
        // filter out invisible elements
        addElementsIntoSelection(Utils.listSubtract(
                databox.getAllElements(), currentInvisibleElements));
    }
    
    public boolean isElementSelected(Object userObject) {
        return isElementSelected(databox.getElementByUserObject(userObject));
    }
    
    public boolean isElementSelected(Element element) {
        return currentSelectedElements.contains(element);
    }

    /**
     * Returns a new list, so callers may change it without affecting the selection.
     */
    public List<Element> getSelectedNodes() {
        List<Element> elementsToReturn = new ArrayList<Element>();
        for (Element e : currentSelectedElements) {
            if (TGCLSystem.isNode(e)) {
                elementsToReturn.add(e);
            }
        }
        return elementsToReturn;
    }
    
    /**
     * The removed elements are copied before clearing because the event also carries the live
     * selection list, which is empty by then.
     */
    public void clearSelection() {
        if (currentSelectedElements.size() != 0) {
            List<Element> removed = new ArrayList<Element>(currentSelectedElements);
            currentSelectedElements.clear();
            fireNetworkSelectionChanged(
                    new NetworkSelectionEvent(currentSelectedElements, null, removed));
        }        
    }
    
    /**
     * Null and already-selected elements are ignored, so an event fires only for a real addition.
     */
    public void addElementIntoSelection(Element element) {
        if (element == null)
            return;
        if (!currentSelectedElements.contains(element)) {
            currentSelectedElements.add(element);
            List<Element> added = new ArrayList<Element>();
            added.add(element);
            fireNetworkSelectionChanged(
                    new NetworkSelectionEvent(currentSelectedElements, added, null));
        }
    }
    
    /**
     * Unlike the single-element version, this always fires, even when no element was added and the
     * added list is empty.
     */
    public void addElementsIntoSelection(List<Element> elements) {
        if (elements == null)
            return;
        List<Element> added = new ArrayList<Element>();
        for (Element e : elements) {
            if (!currentSelectedElements.contains(e)) {
                currentSelectedElements.add(e);
                added.add(e);
            }
        }
        fireNetworkSelectionChanged(
                new NetworkSelectionEvent(currentSelectedElements, added, null));
    }
    
    /**
     * Fires only when the element was actually selected.
     */
    public void removeElementFromSelection(Element element) {
        if (element == null)
            return;
        if (currentSelectedElements.contains(element)) {
            currentSelectedElements.remove(element);
            List<Element> removed = new ArrayList<Element>();
            removed.add(element);
            fireNetworkSelectionChanged(
                    new NetworkSelectionEvent(currentSelectedElements, null, removed));
        }
    }
    
    /**
     * Like addElementsIntoSelection, this fires even when none of the given elements were
     * selected.
     */
    public void removeElementsFromSelection(List<Element> elements) {
        if (elements == null)
            return;
        List<Element> removed = new ArrayList<Element>();
        for (Element e : elements) {
            if (currentSelectedElements.contains(e)) {
                currentSelectedElements.remove(e);
                removed.add(e);
            }
        }
        fireNetworkSelectionChanged(
                new NetworkSelectionEvent(currentSelectedElements, null, removed));
    }    

    public void setInteractor(UInteractor interactor) {
        this.interactor = interactor;
    }
    
    public UInteractor getInteractor() {
        return interactor;
    }
    
    public UDataBox getDataBox() {
        return databox;
    }
    
    /**
     * Setting the current box again is ignored. The old box is detached, and cleared if asked,
     * before the new one is reset and attached. The bounds are recomputed and the view scrolls to
     * logical zero after pending layout.
     */
    public void setDataBox(UDataBox databoxNew, boolean clearOldBox) {
        if (databoxNew == databox)
            return;
        if (databox != null) {
            databox.removeDataBoxListener(this);
            if (clearOldBox) {
                databox.clear();
            }
        }
        databox = databoxNew;
        initDataBox(databoxNew);
        computeCanvasBounds(); // canvas may change
        moveToLogicalZero(true);
    }
    
    public PrintManager getPrintManager(){
        return printManager;
    }
    
    public void setPrintManager(PrintManager printManager){
        this.printManager = printManager;
    }
    
    /*
     * 继承自UView方法
     * @see com.fenterix.tgcl.UView#getSelectedElements()
     */
    public List<Element> getSelectedElements() {
        // Returns the live selection list, not a copy, so later selection changes show through it.
        return currentSelectedElements;
    }
    
    /**
     * This view accepts no drops: canImport always refuses and importElements returns null.
     */
    public boolean canImport(JComponent target, Element tryingToDropOn, List<Element> elementsToDrop, int dropAction) {
        return false;
    }
    
    public List<Element> importElements(JComponent target, Element dropOn, List<Element> elements) {
        return null;
    }
    
    public void exportCompleted(JComponent target, List<Element> allRelatedElements, List<Element> successfulElements, int action) {
        //don't care...
    }
    
    public void startDnD(List<Element> elementsToDrag) {
        //don't care...
    }
    
    public void stopDnD() {
        //don't care...
    }
    
    /**
     * Events from any source other than the current databox are ignored.
     */
    public void dataChanged(DataBoxEvent event) {
        if (event.getSource() != databox)
            return;
        
        Element elementInEvent = event.getElement();
        
        // A new element's UI is built on demand by the renderer; here the element and its related
        // links are repainted after link layout.
        if (event.getType() == DataBoxEvent.ELEMENT_ADDED) {
            network.getRenderer().repaintElementAndAllRelatedLinksAfterLayoutLinks(elementInEvent);
        }
        else if (event.getType() == DataBoxEvent.ELEMENT_REMOVED) {
            network.getRenderer().repaintElementAndAllRelatedLinksAfterLayoutLinks(elementInEvent);
            network.getRenderer().disposeElementUI(elementInEvent);
            currentSelectedElements.remove(elementInEvent);
            currentInvisibleElements.remove(elementInEvent);
        }
        else if (event.getType() == DataBoxEvent.ELEMENT_CHANGED) {
            // only the first interested handler handles the event
            for (PropertyChangeHandler propertyChangeHandler : propertyChangeHandlers) {
                if (propertyChangeHandler.isInterested(event)) {
                    propertyChangeHandler.handle(event);
                    break;
                }
            }
        }
        else if (event.getType() == DataBoxEvent.ELEMENT_LINK_SET) {
            network.getRenderer().repaintElementAndAllRelatedLinksAfterLayoutLinks(elementInEvent);
        }
    }
    
    /**
     * This order is the priority order used by dataChanged: icon, bundle, selected, visibility,
     * alarm, states, location, label.
     */
    private void installPropertyChangeHandlers() {
        propertyChangeHandlers.add(new IconChangeHandler(this));
        propertyChangeHandlers.add(new BundleChangeHandler(this));
        propertyChangeHandlers.add(new SelectedChangeHandler(this));
        propertyChangeHandlers.add(new VisibilityChangeHandler(this));
        propertyChangeHandlers.add(new AlarmChangeHandler(this));
        propertyChangeHandlers.add(new StatesChangeHandler(this));
        propertyChangeHandlers.add(new LocationChangeHandler(this));
        propertyChangeHandlers.add(new LabelChangeHandler(this));
    }
    
    // ----------------- batch update begin --------
    public void startBatchUpdate() {
        renderer.startBatchUpdate();
    }
    
    public void endBatchUpdate() {
        renderer.endBatchUpdate();
    }
    
    public boolean isInBatchUpdate() {
        return renderer.isInBatch();
    }
    // ----------------- batch update end --------    
    
    // ----------------- visibility begin --------
    public boolean isElementVisible(Element element) {
        if (element == null)
            return false;
        if (currentInvisibleElements.contains(element)) {
            return false;
        }
        if (!databox.contains(element)) {
            return false;
        }
        if (TGCLSystem.isLink(element)) {
            Link link = (Link)element;
            
            //make sure two end nodes are visible
            if (!isElementVisible(databox.getAEnd(link)) || !isElementVisible(databox.getZEnd(link))) {
                return false;
            }
            
            //make sure each ancestor is expanded
            Bundle bundleCursor = link.getBundle();
            while (bundleCursor != null) {
                if (!bundleCursor.isExpanded())
                    return false;
                bundleCursor = bundleCursor.getBundle();
            }
            
            //an expanded bundle itself is not visible
            if (TGCLSystem.isBundle(link)) {
                Bundle bundle = (Bundle)link;
                if (bundle.isExpanded())
                    return false;
            }
        }
        
        return true;
    }
    
    /**
     * A null or empty list throws NullPointerException. Elements already in the requested state
     * are skipped; each real change fires a visibility property event, and newly hidden elements
     * are also removed from the selection.
     */
    public void changeElementVisible(List<Element> elementsToChange, boolean toVisible) {
        if (elementsToChange == null || elementsToChange.size() == 0)
            throw new NullPointerException("elements to set visibility can't be empty");
        
        // The batch groups the repaints caused by the property and selection events fired in the
        // loop.
        network.startBatchUpdate();
        
        for (Element em : elementsToChange) {
            if (toVisible && currentInvisibleElements.contains(em)) {
                currentInvisibleElements.remove(em);
                
                // fire event
                UIParams.getPropertyNotifier().firePropertyChange(em, UIConstants.EVENT_NETWORK_ELEMENT_VISIBLE);
            }
            if (!toVisible && !currentInvisibleElements.contains(em)) {
                currentInvisibleElements.add(em);
                
                // fire event
                UIParams.getPropertyNotifier().firePropertyChange(em, UIConstants.EVENT_NETWORK_ELEMENT_VISIBLE);
                
                // remove element, if exists, from selected set
                removeElementFromSelection(em);
            }
        }
        network.endBatchUpdate();
    }
    // ----------------- visibility end --------
    
    public void ensureVisible(Object userObject) {
        Element element = databox.getElementByUserObject(userObject);
        if (TGCLSystem.isNode(element)) {
            setLogicalZoomedCenter(new Point2D.Double(element.getX(), element.getY()), false);
        }
    }
    
    // ----------------- converters begin --------
    public Point2D.Double convertPhysicalToLogicalT(Point2D physicalPosition) {    
        return new Point2D.Double(physicalPosition.getX() + canvasLogicalBounds.getX(),
                physicalPosition.getY() + canvasLogicalBounds.getY());
    }
    
    public Point2D.Double convertLogicalToPhysicalT(Point2D logicalPosition) {
        return new Point2D.Double(logicalPosition.getX() - canvasLogicalBounds.getX(),
                logicalPosition.getY() - canvasLogicalBounds.getY());
    }
    
    public Point2D.Double convertPhysicalToLogicalTZ(Point2D physicalPosition) {
        return new Point2D.Double((physicalPosition.getX() + canvasLogicalBounds.getX()) / zoomPolicy.getPhysicalZoom(),
                (physicalPosition.getY() + canvasLogicalBounds.getY()) / zoomPolicy.getPhysicalZoom());
    }
    
    public Point2D.Double convertLogicalToPhysicalTZ(Point2D logicalPosition) {
        return new Point2D.Double(logicalPosition.getX() * zoomPolicy.getPhysicalZoom() - canvasLogicalBounds.getX(),
                logicalPosition.getY() * zoomPolicy.getPhysicalZoom() - canvasLogicalBounds.getY());
    }
    
    //rectangles
    public Rectangle2D.Double convertPhysicalToLogicalT(Rectangle2D physicalBounds) {
        return Utils.createDouble(convertPhysicalToLogicalT(new Point2D.Double(physicalBounds.getX(), physicalBounds.getY())),
                physicalBounds.getWidth(), physicalBounds.getHeight());
    }
    
    public Rectangle2D.Double convertLogicalToPhysicalT(Rectangle2D logicalBounds) {
        return Utils.createDouble(convertLogicalToPhysicalT(new Point2D.Double(logicalBounds.getX(), logicalBounds.getY())),
                logicalBounds.getWidth(), logicalBounds.getHeight());
    }
    
    // --------------- coordinate conv end --------
    
    public Element getElementPhysicalAt(Point point) {
        return getElementLogicalAt(convertPhysicalToLogicalT(point));
    }    
    
    /**
     * The point is converted to integers first. Visible elements from databox.iterator(4, true)
     * are tested in order, and the first one the renderer reports as containing the point wins, so
     * iteration order decides hits on overlapping elements. Returns null when none match.
     */
    public Element getElementLogicalAt(Point2D.Double point2d) {
        Point point = Utils.createInteger(point2d);
        synchronized (databox) {            
            Iterator<Element> iter = databox.iterator(4, true);
            while(iter.hasNext()) {
                Element element = iter.next();
                if (isElementVisible(element)) {
                    if (renderer.contain(element, point)) {
                        return element;
                    }
                }
            }
        }
        return null;
    }
    
    public List<Element> getElementsPhysicalBoundedBy(Rectangle bounds) {
        return getElementsLogicalBoundedBy(convertPhysicalToLogicalT(bounds));
    }
    
    /**
     * Returns visible elements from databox.iterator(3, false) for which renderer.surrounded
     * holds. The bounds are widened to the enclosing integer Rectangle first.
     */
    public List<Element> getElementsLogicalBoundedBy(Rectangle2D.Double bounds) {
        List<Element> elementsToReturn = new ArrayList<Element>();
        
        Rectangle boundsInt = bounds.getBounds();
        synchronized (databox) {  
            Iterator<Element> iter = databox.iterator(3, false);
            while(iter.hasNext()) {
                Element element = iter.next();
                if (isElementVisible(element)) {
                    if (renderer.surrounded(element, boundsInt)) {
                        elementsToReturn.add(element);
                    }
                }
            }
        }
        return elementsToReturn;
    }
    
    /**
     * Every element from iterator(2, false) is cast to Link, and only visible links are returned
     * for layout.
     */
    public List<Link> getLinksToLayout() {
        List<Link> links = new ArrayList<Link>();
        for (Iterator<Element> linkIter = databox.iterator(2, false); linkIter.hasNext();) {
            Link link = (Link)linkIter.next();
            if (isElementVisible(link)) {
                links.add(link);
            }
        }
        return links;
    }
    
    public void setToolbarVisible(boolean visible) {
        toolbar.setVisible(visible);
    }
    
    public boolean isToobarVisible() {
        return toolbar.isVisible();
    }
    
    public boolean isShowToolTip() {
        return showToolTip;
    }
    
    /**
     * The dismiss delay is set on the shared ToolTipManager: 2000 ms when tooltips are on and 4000
     * ms when off, for all components using it.
     */
    public void setShowToolTip(boolean flag) {
        showToolTip = flag;
        if (showToolTip) {
            ToolTipManager.sharedInstance().registerComponent(canvas);
            ToolTipManager.sharedInstance().setDismissDelay(2000);
        }
        else {
            ToolTipManager.sharedInstance().unregisterComponent(canvas);
            ToolTipManager.sharedInstance().setDismissDelay(4000);
        }
    }
   
    /**
     * Return the tool tip text for the specified element.
     * This method is invoked every time user entries element to show up the tooltip,
     * so please note the performance of the implementation.
     * If you want to cache the tooltip information, you can cache them yourselves.
     * 
     * @return text the element's tooltip text, return null if no tooltip needed to show up.
     */
    protected String getElementToolTip(Element e) {
        return e.getTooltipText();
    }
    
    /**
     * A listener already registered is not added twice.
     */
    public void addInputHandlerListener(InputHandlerListener listener) { 
        if (!inputHandlerListeners.contains(listener)) {
            inputHandlerListeners.add(listener);
        }
    }
    
    public void removeInputHandlerListener(InputHandlerListener listener) {
        inputHandlerListeners.remove(listener);
    }
    
    /**
     * Listeners are called in registration order on the caller's thread.
     */
    public void fireInputHandlerStatusChanged(InputHandlerEvent event) {
        for (InputHandlerListener listener : inputHandlerListeners) {
            listener.statusChanged(event);
        }
    }
    
    public void addNetworkSelectionListener(NetworkSelectionListener listener) {
        if (!networkSelectionListeners.contains(listener)) {
            networkSelectionListeners.add(listener);
        }
    }
    
    public void removeNetworkSelectionListener(NetworkSelectionListener listener) {
        networkSelectionListeners.remove(listener);
    }

    public void setInputHandlerSetProvider(InputHandlerSetProvider inputHandlerSetProvider) {
        this.inputHandlerSetProvider = inputHandlerSetProvider;
    }
    
    /**
     * The old set's name is captured and the old set uninstalled before the provider creates and
     * installs the new one. The toolbar buttons are then refreshed for the new name, and the hook
     * receives the old name (null on the first call) and the new one.
     */
    public void setInputHandlerSet(String newInputHandlerSetName) {
        String nameOld = null;
        if (currentInputHandlerSet != null) {
            nameOld = currentInputHandlerSet.getName();
            currentInputHandlerSet.uninstall();
        }
        currentInputHandlerSet = inputHandlerSetProvider.createInputHandlerSet(newInputHandlerSetName, this);
        if (currentInputHandlerSet != null) {
            currentInputHandlerSet.install();
        }
        
        // refresh the tool bar button status
        if (toolbar instanceof UToolBar) {
            ((UToolBar)toolbar).refreshButtonStatus(
                    currentInputHandlerSet.getName());
        }
        inputHandlerSetChanged(nameOld, currentInputHandlerSet.getName());
    }
    
    /**
     * Provide this hook method for subclass to override
     */
    protected void inputHandlerSetChanged(String nameOld, String nameNew) {
        // does nothing
    }
        
    /**
     * Markers are painted in the order added, after the elements, and duplicates are ignored.
     */
    public void addHandlerMarker(HandlerMarker marker) {
        if (!handlerMarkers.contains(marker)) {
            handlerMarkers.add(marker);
        }
    }
    
    public void removeHandlerMarker(HandlerMarker marker) {
        handlerMarkers.remove(marker);
    }
    
    /**
     * Compute canvas's preferred size and logical bounds, and set them to canvas component.
     */
    public boolean computeCanvasBounds() {
        ComputedLogicalBounds clb = computeCanvasLogicalBounds(null); // compute however not lock (modify), this network's canvas bounds.
        return setCanvasPreferredSize(clb);
    }
    
    /**
     * Incremental form: the bounds only grow to take in this element, and stay unchanged if they
     * already contain it.
     */
    public boolean computeCanvasBounds(Element elementInvolved) {
        ComputedLogicalBounds clb = computeCanvasLogicalBounds(elementInvolved); // compute but not lock (modify), this network's canvas bounds.
        return setCanvasPreferredSize(clb);
    }
    
    /**
     * A negative extent moves the origin left or up by the logical amount, and width and height
     * grow by the absolute physical amount. Example at zoom 2: width -100 moves x by -50, and both
     * width and preferred width grow by 100.
     */
    public void extendCanvasBounds(int physicalExtendWidth, int physicalExtendHeight) {
        if (physicalExtendWidth == 0 && physicalExtendHeight == 0)
            return;
        
        // Note: this bounds's coordinate is in logical space
        double logicalExtendWidth = physicalExtendWidth / zoomPolicy.getPhysicalZoom();
        double logicalExtendHeight = physicalExtendHeight / zoomPolicy.getPhysicalZoom();
        
        // handle width
        if (physicalExtendWidth < 0) {
            canvasLogicalBounds.x += logicalExtendWidth;
        }
        canvasLogicalBounds.width += Math.abs(physicalExtendWidth);
        
        // handle height
        if (physicalExtendHeight < 0) {
            canvasLogicalBounds.y += logicalExtendHeight;
        }
        canvasLogicalBounds.height += Math.abs(physicalExtendHeight);
        
        Dimension currentCanvasPreferredSize = canvas.getPreferredSize();
        canvas.setPreferredSize(new Dimension(currentCanvasPreferredSize.width + Math.abs(physicalExtendWidth),
                currentCanvasPreferredSize.height + Math.abs(physicalExtendHeight)));
    }   
    
    /**
     * Get logical zoomed center point based on current scrollpane's viewport,
     * or the specified center point if one is set.
     */
    public Point2D getLogicalZoomedCenter() {
        if (specifiedCenterPoint != null)
            return specifiedCenterPoint;
        
        Rectangle rectangle = scrollpane.getViewport().getViewRect();
        double physicalCenterX = (rectangle.x + (rectangle.width / 2.0));
        double physicalCenterY = (rectangle.y + (rectangle.height / 2.0));
        // get center point based on logical zero point as logical coordinate system
        Point2D.Double logicalCenter = convertPhysicalToLogicalT(new Point2D.Double(physicalCenterX, physicalCenterY));
        
        return new Point2D.Double(logicalCenter.getX() / zoomPolicy.getPhysicalZoom(),
                logicalCenter.getY() / zoomPolicy.getPhysicalZoom());
    }
    
    /**
     * The revalidate lets the scroll pane take up a new preferred size before the deferred
     * positioning runs. The view position is clamped at 0 on the low side only. Example: a centre
     * mapping to physical (300,200) in a 400x300 viewport gives view position (100,50).
     */
    public void setLogicalZoomedCenter(Point2D zoomedCenter, boolean shouldRevalidateFirst) {
        // when canvas needs to update,
        // 1. do revalidate
        // 2. then set position
        if (shouldRevalidateFirst)
            canvas.revalidate();
        
        // using SwingUtilities.invokeLater to deal with validating policy of JScrollpane
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // compute logical location based on logical space
                Point2D.Double expectedPhysicalCenter = convertLogicalToPhysicalTZ(zoomedCenter);
                
                Dimension viewportSize = scrollpane.getViewport().getSize();
                double viewPositionX = expectedPhysicalCenter.getX() - (viewportSize.width / 2.0);
                double viewPositionY = expectedPhysicalCenter.getY() - (viewportSize.height / 2.0);
                
                if (viewPositionX < 0)
                    viewPositionX = 0;
                if (viewPositionY < 0)
                    viewPositionY = 0;
                
                scrollpane.getViewport().setViewPosition(new Point((int)viewPositionX, (int)viewPositionY));
                renderer.revalidateAndRepaintAll();
            }
        });
    }
    
    /**
     * The deferred form lets pending layout finish first; the synchronous form is used from the
     * canvas's viewport check, which already runs during layout or paint.
     */
    public void moveToLogicalZero(boolean invokeLater) {
        if (invokeLater) {
            // invokeLater, because so that moving will be done correctly on initialization
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    moveToLogicalZero();
                }
            });
        }
        else {
            moveToLogicalZero();
        }
    }
    
    /**
     * Scrolls so logical (0,0) sits at the viewport's top-left, with each coordinate clamped at 0.
     * Example: origin (-100,-40) gives view position (100,40), while origin (20,10) gives
     * (-20,-10), clamped to (0,0).
     */
    private void moveToLogicalZero() {
        Point point = Utils.createInteger(convertLogicalToPhysicalT(new Point(0, 0)));
        if (point.getX() < 0)
            point.setLocation(0, point.getY());
        if (point.getY() < 0)
            point.setLocation(point.getX(), 0);
        scrollpane.getViewport().setViewPosition(point);
        renderer.revalidateAndRepaintAll();
    }
    
    /**
     * Deferred so the scroll pane has finished validating before the view moves to the top-left.
     */
    public void moveToPhysicalZero() {
        // using SwingUtilities.invokeLater to deal with validating policy
        // of JScrollpane
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                scrollpane.getViewport().setViewPosition(new Point(0, 0));
                renderer.revalidateAndRepaintAll();
            }
        });
    }
    
    /**
     * The location goes through Utils.validateViewLocation before it is applied, in a deferred
     * call for the same validation reason as above.
     */
    public void moveToPhysicalLocation(final Point location) {
        // using SwingUtilities.invokeLater to deal with validating policy
        // of JScrollpane
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Utils.validateViewLocation(scrollpane, location);
                scrollpane.getViewport().setViewPosition(location);
                renderer.revalidateAndRepaintAll();
            }
        });
    }
    
    /**
     * Translates by the negative canvas origin so logical coordinates land on canvas pixels; every
     * call must be paired with transformNegative to restore physical space.
     */
    public void transformPositive(Graphics2D g2d) {
        g2d.translate(-canvasLogicalBounds.getX(), -canvasLogicalBounds.getY());
    }
    
    public void transformNegative(Graphics2D g2d) {
        g2d.translate(canvasLogicalBounds.getX(), canvasLogicalBounds.getY());
    }

    public LinkLayout getLinkLayout() {
        return linkLayout;
    }

    /**
     * the argument shape's bounds is in logical space, not physical space.
     */
    public int getIntersectNodeCount(Shape shape) {
        if (!allowSmartLinkLayout) { // this network has disabled smart link layout
            return 0;
        }
        
        Area area = new Area(shape);
        int i = 0;
        Rectangle rectShape = shape.getBounds();
        synchronized (databox) {
            Iterator<Element> iter = databox.iterator(1, false);
            while(iter.hasNext()) {
                Element element = iter.next();
                if (isElementVisible(element)) {
                    ElementUI elementUI = renderer.getElementUI(element);
                    if (elementUI.intersects(rectShape)) {
                        if (elementUI.intersects(area))
                            i++;
                    }
                }            
            }
        }
        return i;
    }

    /**
     * Listeners hear about the change first, then one property event is fired for each added and
     * each removed element inside a batch. Callers pass null for an empty side, and the loops take
     * their count from Utils.getListSize rather than size().
     */
    protected void fireNetworkSelectionChanged(NetworkSelectionEvent event) {
        for (NetworkSelectionListener listener : networkSelectionListeners) {
            listener.selectionChanged(event);
        }
        
        // fire property changed event
        startBatchUpdate();
        List<Element> changedElements = event.getAddedSelectedElements();
        for (int i=0; i<Utils.getListSize(changedElements); i++) {
            Element element = changedElements.get(i);
            UIParams.getPropertyNotifier().firePropertyChange(
                    element, UIConstants.EVENT_NETWORK_ELEMENT_SELECTED);
        }
        
        changedElements = event.getRemovedSelectedElements();
        for (int i=0; i<Utils.getListSize(changedElements); i++) {
            Element element = changedElements.get(i);
            UIParams.getPropertyNotifier().firePropertyChange(
                    element, UIConstants.EVENT_NETWORK_ELEMENT_SELECTED);
        }
        endBatchUpdate();
    }

    /**
     * Both scrollbars are always shown and scroll 50 pixels per unit. The toolbar is created
     * before the canvas.
     */
    private void initUI() {
        toolbar = createToolBar();
        canvas = new NetworkCanvas();
        scrollpane = new JScrollPane(canvas, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollpane.getHorizontalScrollBar().setUnitIncrement(50);
        scrollpane.getVerticalScrollBar().setUnitIncrement(50);
        
        setLayout(new BorderLayout());
        addToolBar();
        add(scrollpane, BorderLayout.CENTER);
    }
    
    /**
     * Resets all per-box state (subnetwork, renderer, markers, zoom history, selection and hidden
     * lists) without firing selection events, then starts listening to the box.
     */
    private void initDataBox(UDataBox box) {
        currentSubNetwork = ROOT_SUBNETWORK;
        renderer.reset();
        handlerMarkers.clear();
        zoomHistory.clear();
        currentSelectedElements.clear();
        currentInvisibleElements.clear();
        box.addDataBoxListener(this);
    }

    /**
     * A null toolbar is allowed and leaves the NORTH area empty; a toolbar is made non-floatable
     * so it stays in this layout.
     */
    private void addToolBar() {
        // toobar
        if (toolbar != null) {
            toolbar.setFloatable(false);
            this.add(toolbar, BorderLayout.NORTH);
        }
    }
    
    /**
     * A subnetwork other than the shared root uses its own background, which may be null. The root
     * uses the network background, which initialize makes non-null.
     */
    private Background getBackgroundToDraw() {
        Background backgroundToDraw = null;
        if (getCurrentSubNetwork() != UNetwork.ROOT_SUBNETWORK) { //It's a SubNetwork
            backgroundToDraw = getCurrentSubNetwork().getBackground();
        } else {                                                      //It's root network
            backgroundToDraw = getNetworkBackground();
        }
        
        return backgroundToDraw;
    }
    
    /**
     * Full mode (null element) rebuilds the bounds from scratch and always reports a change.
     * Incremental mode reports a change only if the element's non-empty bounds are not already
     * covered. When nothing changed, the current canvasLogicalBounds object is returned as is.
     */
    public ComputedLogicalBounds computeCanvasLogicalBounds(Element elementInvolved) {
        ComputedLogicalBounds result = new ComputedLogicalBounds();

        Rectangle2D.Double clb = null;
        if (elementInvolved == null) {
            // The accumulator starts as an empty Rectangle at (0,0), and Rectangle2D.add takes the
            // plain union, so the result always includes the logical origin: nodes spanning
            // (50,60)-(150,160) give (0,0,150,160).
            currentElementsDecidedBounds = new Rectangle();
            // use node positon as base positon to layout link protion.
            synchronized (databox) {
                Iterator<Element> iter = databox.iterator(1, false);
                while(iter.hasNext()) {
                    Element element = iter.next();
                    if (!isElementVisible(element)) {
                        continue;
                    }
                    ElementUI elementUI = renderer.getElementUI(element);
                    // Node UIs are built before layoutAll because link layout works from node
                    // geometry; link UIs are built only after the layout.
                    elementUI.build(); // must build ElementUI before layout Link
                    // The accumulator is an integer Rectangle, so fractional element bounds are
                    // widened to whole pixels as they are added.
                    currentElementsDecidedBounds.add(elementUI.getBounds2D());
                }
                getLinkLayout().layoutAll(false); // layout ElementUI for all Links
                iter = databox.iterator(2, false);
                while(iter.hasNext()) {
                    Element element = iter.next();
                    if (!isElementVisible(element)) {
                        continue;
                    }
                    ElementUI elementUI = renderer.getElementUI(element);
                    elementUI.build();
                    currentElementsDecidedBounds.add(elementUI.getBounds2D());
                }
            }
            result.isChannged = true;
            // The renderer's delayed-update cache is cleared only after a full rebuild.
            renderer.clearDelayedUpdateCache();
        }
        else { // handle sole element
            result.isChannged = false;
            if (isElementVisible(elementInvolved)) {
                ElementUI elementUI = renderer.getElementUI(elementInvolved);
                elementUI.build();
                Rectangle2D elementBounds = elementUI.getBounds2D();
                // Empty bounds are ignored, so an element with no extent never marks the canvas as
                // changed.
                if ((!elementBounds.isEmpty()) && (!currentElementsDecidedBounds.contains(elementBounds))) {
                    currentElementsDecidedBounds.add(elementBounds);
                    result.isChannged = true;
                }
            }
        }
        
        // now work on these elements' bounds.
        if (result.isChannged) {
            clb = new Rectangle2D.Double();
            clb.add(currentElementsDecidedBounds);
            
            //if there's background to show, add background boudns to clb
            Background backgroundToDraw = getBackgroundToDraw(); 
            Rectangle2D.Double backgroundDecidedBounds = null;
            // The background adds (0,0,width,height), so the canvas always covers the background
            // image from the logical origin.
            if (backgroundToDraw != null && backgroundToDraw.getBackgroundSize(this) != null) {
                Dimension bgsize = backgroundToDraw.getBackgroundSize(this);
                backgroundDecidedBounds = new Rectangle2D.Double(0, 0, bgsize.getWidth(), bgsize.getHeight());
                
            }
            
            // finally compute the clb
            if (backgroundDecidedBounds != null) {
                clb.add(backgroundDecidedBounds);
            }
            
            result.computedCanvasLogicalBounds = clb;
        }
        else {
            result.computedCanvasLogicalBounds = canvasLogicalBounds;
        }            
        return result;
    }
    
    // if certain elements' attributes are changed, cause the canvas's bounds change
    public class ComputedLogicalBounds {
        /**
         * Holds the logical canvas bounds together with the flag saying whether they were
         * recomputed.
         */
        public Rectangle2D.Double computedCanvasLogicalBounds;
        public boolean isChannged;
    }
    
    /**
     * Stores the bounds in canvasLogicalBounds even when unchanged, then sets the preferred size
     * to the larger of the logical size and the viewport size on each axis. Example: 300x900
     * bounds in an 800x600 viewport give 800x900. Returns true if the size changed or the bounds
     * were flagged as changed.
     */
    private boolean setCanvasPreferredSize(ComputedLogicalBounds clb) {
        if (canvas == null) {
            System.err.println("canvas is null");
        }
        
        if (clb == null) {
            System.err.println("clb is null");
        }
        
        if (scrollpane == null) {
            System.err.println("scrollpane is null");
        }
        Dimension oldPreferredSize = canvas.getPreferredSize();
        canvasLogicalBounds = clb.computedCanvasLogicalBounds;
        if (canvasLogicalBounds == null) {
            System.err.println("canvasLogicalBounds is null");
        }
        
        Dimension viewPortSize = scrollpane.getViewport().getSize();
        if (viewPortSize == null)
            System.err.println("viewPortSize is null");
        
        // must adjust the preferred size according to current viewport's size
        Dimension newPreferredSize = new Dimension((int)Math.max(canvasLogicalBounds.getWidth(), viewPortSize.getWidth()),
                (int)Math.max(canvasLogicalBounds.getHeight(), viewPortSize.getHeight()));
        
        if (oldPreferredSize == null || !oldPreferredSize.equals(newPreferredSize)) {
            canvas.setPreferredSize(newPreferredSize);
        }
        else {     
            if (clb.isChannged)
                return true;
            else 
                return false;
        }
        
        return true;
    }
    
    /**
     * Returns the elements of A not found in B, keeping A's order. Used to build the added and
     * removed lists for selection events.
     */
    private static List<Element> listSubtract(List<Element> listA, List<Element> listB) {
        List<Element> listA_B = new ArrayList<Element>();
        
        for (int i=0; i<Utils.getListSize(listA); i++) {
            if (!Utils.isInList(listB, listA.get(i))) {
                listA_B.add(listA.get(i));
            }
        }
        
        return listA_B;
    }
    
    // ------------------ member variables ---------------------
    private UNetwork network = this;
    /**
     * Becomes null after clearAll; many methods lock on this object while iterating it.
     */
    private UDataBox databox; 
    private boolean showToolTip = false;
    /**
     * Alpha used for the SRC_OVER composite; 1.0 leaves the composite unchanged.
     */
    private float networkAlpha = 1.0f;
    
    private UInteractor interactor;
    private JToolBar toolbar;           // The toolbar to perform quick operations
    private JScrollPane scrollpane;
    private NetworkCanvas canvas;
    
    /**
     * Shared sentinel for the top-level view, compared by identity in getBackgroundToDraw; the
     * same instance is shared by every UNetwork.
     */
    public final static SubNetwork ROOT_SUBNETWORK = new SubNetwork();
    private ZoomPolicy zoomPolicy;
    private SubNetwork currentSubNetwork = ROOT_SUBNETWORK;
    /**
     * Created in a field initializer with this, so it exists before initialize runs and can be
     * reset by initDataBox.
     */
    private NetworkRenderer renderer = new NetworkRenderer(this);
    private List<HandlerMarker> handlerMarkers = new ArrayList<HandlerMarker>();
    private Background networkBackground;

    /**
     * Integer union of visible element bounds, kept between calls so incremental updates only grow
     * it; reset on every full computation.
     */
    private Rectangle currentElementsDecidedBounds; // this bounds is only calculated base on view elements!!!
    /**
     * The origin of this rectangle is the offset used by every physical/logical conversion and by
     * transformPositive.
     */
    private Rectangle2D.Double canvasLogicalBounds; // canvas preferred size is based on these bounds and the viewport's size

    private List<InputHandlerListener> inputHandlerListeners = new ArrayList<InputHandlerListener>();
    private InputHandlerSetProvider inputHandlerSetProvider;
    private InputHandlerSet currentInputHandlerSet;
    private ZoomHistory zoomHistory = new ZoomHistory(this);
    /**
     * Starts as a QuickLookupList, but setSelected replaces it with an ArrayList.
     */
    private List<Element> currentSelectedElements = new QuickLookupList<Element>();
    private List<NetworkSelectionListener> networkSelectionListeners = new ArrayList<NetworkSelectionListener>();
    /**
     * Elements hidden explicitly by changeElementVisible; isElementVisible checks this list first.
     */
    private List<Element> currentInvisibleElements = new QuickLookupList<Element>();
    /**
     * Filled once in installPropertyChangeHandlers; its order is the priority order in
     * dataChanged.
     */
    private List<PropertyChangeHandler> propertyChangeHandlers = new ArrayList<PropertyChangeHandler>();

    /**
     * The AgentLinkLayout is given this network and a DefaultLinkLayout;
     * computeCanvasLogicalBounds calls layoutAll on it.
     */
    private LinkLayout linkLayout = new AgentLinkLayout(this, new DefaultLinkLayout(this));
    
    private boolean canvasInitialized = false;
    /**
     * Set in initialize and consumed, then nulled, on the first viewport resize.
     */
    private ComputedLogicalBounds storedCLB; // store the bounds when init network. canvas has no bounds when just initializing
    /**
     * Last viewport size seen by the canvas; a mismatch with the current size triggers the bounds
     * recompute.
     */
    private Dimension viewportSizeToPaint = new Dimension(0, 0); // initial viewport size is zero
    
    /**
     * Optional fixed centre that overrides the viewport centre in getLogicalZoomedCenter.
     */
    private Point2D specifiedCenterPoint;

    // full screen
    private JWindow fullScreenWindow = null;

    // overview
    private UOverview overview = null;
    
    /**
     * Position returned by closeOverview, used to reopen the overview where it was; null until the
     * overview is first closed.
     */
    private Point lastOverviewPosition = null;
    
    private PrintManager printManager = null;
    
    private PropertyChangeListener globalAttributeChangeListener;
    
    private boolean allowSmartLinkLayout = true;
    
    private boolean allowDragMove = true;
    
    private boolean linkLabelDisplayed = true;
    
    /**
     * Guards clearAll so its teardown runs only once.
     */
    private boolean alreadyCleared = false;
}
