/*
 * Keeps a popup menu on screen by moving it just before it appears. A static AWT listener records
 * the screen position of the latest right-button mouse event anywhere in the application. Each
 * adjuster registers a popup listener that, when its menu is about to show, checks that point plus
 * the menu size against the screen size. Where the menu would overflow, it is flipped left or up
 * from the point. All instances share the one recorded point.
 */
package com.fenterix.util;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class PopupMenuPositionAdjuster {  

    public PopupMenuPositionAdjuster(JPopupMenu _popup) {
        popup = _popup;
        
        popup.addPopupMenuListener(new PopupMenuListener() {
            @Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                adustPopupMenuPosition();
            }
            
            @Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) { }
            
            @Override
			public void popupMenuCanceled(PopupMenuEvent e) {}
        });        
    }

    /**
     * Example with a 1920x1080 screen, point (1800,900) and a 200x150 menu: 1800+200 = 2000
     * exceeds 1920, so x becomes 1600. 900+150+30 = 1080 is not above 1080, so y stays 900.
     */
    private void adustPopupMenuPosition() {
        Dimension dCurrentSize = popup.getSize();
        // Without a recorded right click, an invoker, or a laid-out size (zero before the first
        // show), the menu keeps its default location.
        if(pointMouseClicked == null || popup.getInvoker() == null ||
                dCurrentSize.getWidth() == 0.0 || dCurrentSize.getHeight() == 0.0)
            return;
        
        Dimension dScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        boolean bOutOfBorderHorizontally = false;
        if(pointMouseClicked.x + dCurrentSize.getWidth() > dScreenSize.getWidth()) {
            bOutOfBorderHorizontally = true;
        }
        
        boolean bOutOfBorderVertically = false;
        // Only the vertical test adds VERTICAL_GAP, so the menu flips up once its bottom would
        // come within 30 pixels of the screen edge.
        if(pointMouseClicked.y + dCurrentSize.getHeight() + VERTICAL_GAP > dScreenSize.getHeight()) {
            bOutOfBorderVertically = true;
        }
        
        Point pointFinalPosition = new Point(pointMouseClicked);
        if(bOutOfBorderHorizontally) {
            pointFinalPosition.x = pointMouseClicked.x - (int)dCurrentSize.getWidth();            
        }        
        if(bOutOfBorderVertically) {
            pointFinalPosition.y = pointMouseClicked.y - (int)dCurrentSize.getHeight();            
        }
        
        popup.setLocation(pointFinalPosition);
    }
    
    private JPopupMenu popup = null;
    private static Point pointMouseClicked;    
    private static final int VERTICAL_GAP = 30;
    
    static {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        toolkit.addAWTEventListener(new AWTEventListener() {
            @Override
			public void eventDispatched(AWTEvent event) {
                // The cast holds because the listener is registered with MOUSE_EVENT_MASK; every
                // such event with the right button down overwrites the shared point.
                MouseEvent evt = (MouseEvent)event;
                if(SwingUtilities.isRightMouseButton(evt)) {
                    pointMouseClicked = evt.getPoint();
                    SwingUtilities.convertPointToScreen(pointMouseClicked, evt.getComponent());  
                }                
            }
        }, AWTEvent.MOUSE_EVENT_MASK);
    }
    
    static {
        pointMouseClicked = null;
    }       
    
}
