/*
 * Shows expand and collapse indicator icons just right of a link's type part and turns left clicks
 * on them into bundle expand or collapse. build decides which icons apply: the expand icon when
 * the element counts as a bundle, and the collapse icon when the link belongs to a bundle. It lays
 * them out from the type part's current bounds, so it must run after that part is built. paint
 * draws whichever icons build chose, and the hit tests use the same two rectangles, either of
 * which may be null.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.Bundle;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.network.QuasiArea;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class LinkECPartsUI extends AbstractPartsUI {

	public LinkECPartsUI(ElementUI elementUI, LinkTypePartsUI linkTypePartsUI) {
		super(elementUI);
		this.link = (Link) elementUI.getElement();
		this.dependedUI = linkTypePartsUI;
	}

	@Override
	public void build() {
		// Both icons are loaded once for the class; if either is missing, build stops here and the
		// flags keep their false default, so paint draws nothing.
		if (expandIcon == null || collapseIcon == null)
			return;
		expandIconBounds = null;
		collapseIconBounds = null;

		showExpandIndicator = TGCLSystem.isBundle(elementUI.getElement());
		showCollapseIndicator = link.getBundle() != null;

		Rectangle dependedBounds = dependedUI.getBounds2D().getBounds();
		int dependedBoundsRightCenterX = dependedBounds.x + dependedBounds.width;
		// Example with type bounds (100, 40, 30, 10) and an 8 by 8 expand icon: the right x is 130
		// and the center y is 44, giving the expand rectangle (131, 40, 8, 8); the collapse icon
		// then starts at x 140.
		int dependedBoundsRightCenterY = dependedBounds.y + dependedBounds.height / 2 - 1;

		int xCursor = dependedBoundsRightCenterX + 1;

		if (showExpandIndicator) {
			expandIconBounds = new Rectangle(xCursor, dependedBoundsRightCenterY - expandIcon.getIconHeight() / 2, expandIcon.getIconWidth(), expandIcon.getIconHeight());
			xCursor += (expandIcon.getIconWidth() + 1);
		}

		if (showCollapseIndicator) {
			collapseIconBounds = new Rectangle(xCursor, dependedBoundsRightCenterY - collapseIcon.getIconHeight() / 2, collapseIcon.getIconWidth(), collapseIcon.getIconHeight());
		}
	}

	@Override
	public void paint(Graphics2D g, UNetwork network) {
		if (showExpandIndicator) {
			g.drawImage(expandIcon.getImage(), expandIconBounds.x, expandIconBounds.y, null);
		}

		if (showCollapseIndicator) {
			g.drawImage(collapseIcon.getImage(), collapseIconBounds.x, collapseIconBounds.y, null);
		}
	}

	@Override
	public Area createGeomArea() {
		return QuasiArea.createGeomArea(expandIconBounds, collapseIconBounds);
	}

	@Override
	public boolean contains(Point pt) {
		return QuasiArea.contains(pt, expandIconBounds, collapseIconBounds);
	}

	@Override
	public boolean surrounded(Rectangle2D rect) {
		return QuasiArea.surrounded(rect, expandIconBounds, collapseIconBounds);
	}

	@Override
	public boolean intersects(Rectangle2D rect) {
		return QuasiArea.intersects(rect, expandIconBounds, collapseIconBounds);
	}

	@Override
	public boolean intersects(Area area) {
		return QuasiArea.intersects(area, expandIconBounds, collapseIconBounds);
	}

	@Override
	public void translate(double x, double y) {
		QuasiArea.translate(x, y, expandIconBounds, collapseIconBounds);
	}

	@Override
	public Rectangle2D getBounds2D() {
		return QuasiArea.getBounds2D(expandIconBounds, collapseIconBounds);
	}

	@Override
	public int getLayer() {
		return 80;
	}

	@Override
	public boolean performActionIfNeed(Point2D.Double logicalPanelPosition, MouseEvent mouseEvent) {
		// Only the left button acts; false tells the caller the click was not used.
		if (!SwingUtilities.isLeftMouseButton(mouseEvent)) {
			return false;
		}

		if (expandIconBounds != null && expandIconBounds.contains(logicalPanelPosition)) {
			// The cast relies on the expand bounds existing only after build found the element to
			// be a bundle.
			Bundle bundle = (Bundle) elementUI.getElement();
			bundle.setExpanded(true);
			return true;
		}
	
		if (collapseIconBounds != null && collapseIconBounds.contains(logicalPanelPosition)) {
			Link memberLink = (Link) elementUI.getElement();

			if (memberLink.getBundle() != null) {
				memberLink.getBundle().setExpanded(false);
			} else {
				System.err.println("Something wrong in bundle processing: link.getBundle() is null");
			}
			// Reports the click as handled even when the link has no bundle.
			return true;
		}

		return false;
	}

	private static final ImageIcon expandIcon = UIParams.getIconByAbsolutePackagePath(UIParams.getString(UIConstants.LINK_ICON_EXPAND));

	private static final ImageIcon collapseIcon = UIParams.getIconByAbsolutePackagePath(UIParams.getString(UIConstants.LINK_ICON_COLLAPSE));

	private LinkTypePartsUI dependedUI;
	private boolean showExpandIndicator;
	private boolean showCollapseIndicator;
	private Rectangle expandIconBounds;
	private Rectangle collapseIconBounds;

	private Link link;
}
