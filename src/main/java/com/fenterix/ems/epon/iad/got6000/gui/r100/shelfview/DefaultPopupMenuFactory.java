/*
 * Supplies context menus for the shelf view by handing every popup request, with its target
 * component, element and point, to the ShelfView given at construction.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview;

import com.fenterix.tgcl.PopupMenuFactory;
import com.fenterix.tgcl.model.Element;

import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

class DefaultPopupMenuFactory implements PopupMenuFactory { 

    protected ShelfView shelfView = null;
    
	public DefaultPopupMenuFactory(ShelfView shelfView){
	    this.shelfView = shelfView;
	}
	
    public JPopupMenu createPopupMenu(JComponent target, Element element, Point2D point) {
        // No menu is built here, so a null shelfView makes this call throw.
        return this.shelfView.createContextualPopup(target, element, point);
    } 
        
}
