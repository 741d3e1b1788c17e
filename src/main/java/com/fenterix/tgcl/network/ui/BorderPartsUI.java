/*
 * Draws a selection rectangle around an element's trunk part, and around its alarm part when one
 * is given, only while the network reports the element as selected. build scales the configured
 * stroke width and insets by the logical zoom and computes the border bounds through the inherited
 * createBounds. The width, insets, stroke and color are static, so the last build of any instance
 * sets what every instance paints with. The part never reports a click hit.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.QuasiArea;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

public class BorderPartsUI extends AroundRectPartsUI {

	public BorderPartsUI(ElementUI elementUI, BaseAlarmPartsUI alarmPartsUI, BaseIconPartsUI nodeTrunkPartsUI) {
		super(elementUI);
		this.alarmPartsUI = alarmPartsUI;
		this.nodeTrunkPartsUI = nodeTrunkPartsUI;
	}

	@Override
	public void build() {
		double zoom = elementUI.getNetwork().getZoomPolicy().getLogicalZoom();

		currentStrokeOccupiedWidth = UIParams.getFloat(UIConstants.ELEMENT_SELECT_STROKEWIDTH) * zoom;

		currentInsets = UIParams.getInteger(UIConstants.ELEMENT_SELECT_INSETS) * zoom;

		color = UIParams.getColor(UIConstants.ELEMENT_SELECT_COLOR);

		// The stroke is rebuilt only when the scaled width changes; for example, a width of 2 at
		// zoom 1.5 needs a 3.0 stroke.
		if (stroke == null || stroke.getLineWidth() != currentStrokeOccupiedWidth)
			stroke = new BasicStroke((float) currentStrokeOccupiedWidth);

		borderBounds = createBounds(currentInsets, currentStrokeOccupiedWidth);
	}

	@Override
	public void paint(Graphics2D g2d, UNetwork network) {
		Element element = elementUI.getElement();

		if (network.isElementSelected(element)) {
			paintRectParts(g2d, network, currentInsets, currentStrokeOccupiedWidth, stroke, color);
		}
	}

	@Override
	public Area createGeomArea() {
		// cannot click it
		return null;
	}

	@Override
	public boolean contains(Point pt) {
		return false;
	}

	@Override
	public boolean surrounded(Rectangle2D rect) {
		return true;
	}

	@Override
	public boolean intersects(Rectangle2D rect) {
		return QuasiArea.intersects(rect, borderBounds);
	}

	@Override
	public boolean intersects(Area area) {
		return QuasiArea.intersects(area, borderBounds);
	}

	@Override
	public void translate(double x, double y) {
		QuasiArea.translate(x, y, borderBounds);
	}

	@Override
	public Rectangle2D getBounds2D() {
		return QuasiArea.getBounds2D(borderBounds);
	}

	@Override
	public int getLayer() {
		return 40;
	}

	@Override
	protected Rectangle2D getAroundRectDependedBounds() {
		if (alarmPartsUI != null) {
			// With an alarm part, both parts' bounds are cast to Rectangle and merged, so the
			// border surrounds both.
			return Utils.combineRectangles((Rectangle) alarmPartsUI.getBounds2D(), (Rectangle) nodeTrunkPartsUI.getBounds2D());
		}
		else {
			return nodeTrunkPartsUI.getBounds2D();
		}
	}

	/**
	 * These start at Integer.MIN_VALUE until the first build sets them.
	 */
	private static double currentStrokeOccupiedWidth = Integer.MIN_VALUE;
	private static double currentInsets = Integer.MIN_VALUE;

	private static BasicStroke stroke;
	private static Color color;

	private Rectangle2D borderBounds;

	private PartsUI alarmPartsUI;
	private PartsUI nodeTrunkPartsUI;
}
