/*
 * Draws an element's icon inside a rectangle scaled by the network's zoom policy. When the classic
 * alarm style is on and the count allows it, the icon is tinted with the colour of the highest new
 * alarm severity. build reads the icon and the alarm severity and computes
 * iconLogicalBoundsZoomed; paint and every hit test use that rectangle. With no icon, a box of the
 * default size is drawn with a lit top-left edge, a shaded bottom-right edge and a grey or
 * alarm-coloured fill. Subclasses change the centre point, selectability, style and icon through
 * the protected hooks.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.ImageHandler;
import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.alarm.AlarmSeverity;
import com.fenterix.tgcl.network.QuasiArea;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.zoom.ZoomPolicy;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

public abstract class BaseIconPartsUI extends AbstractPartsUI {
    private long count = -1L;
    private AlarmSeverity highestNewAlarmSeverity;

    public BaseIconPartsUI(ElementUI elementUI) {
        super(elementUI);
    }

    @Override
    public void build() {
        // The icon must be read before the size below, because getTrunkWidth and getTrunkHeight
        // fall back to the default size only while icon is null.
        icon = getElementIcon();
        highestNewAlarmSeverity = elementUI.getElement().getAlarmState()
                .getHighestNewAlarmSeverity();

        Dimension iconSize = new Dimension(getTrunkWidth(), getTrunkHeight());
        double centerX = getCenterPointOfIconX(iconSize);
        double centerY = getCenterPointOfIconY(iconSize);

        ZoomPolicy zp = elementUI.getNetwork().getZoomPolicy();

        // Unless the subclass reports that the position is already zoomed, the element's centre is
        // scaled by the physical zoom, while the size uses the logical zoom. Example: centre (100,
        // 50), physical zoom 2, logical zoom 1.5 and a 32×32 icon give the rectangle (176, 76, 48,
        // 48).
        if (!isPositionZoomed()) {
            centerX *= zp.getPhysicalZoom();
            centerY *= zp.getPhysicalZoom();
        }

        iconLogicalBoundsZoomed = Utils.createRectangle2D(centerX
                - getTrunkWidth() * zp.getLogicalZoom() / 2.0, centerY
                - getTrunkHeight() * zp.getLogicalZoom() / 2.0, getTrunkWidth()
                * zp.getLogicalZoom(), getTrunkHeight() * zp.getLogicalZoom());
    }

    @Override
    public void paint(Graphics2D g2d, UNetwork network) {
        super.paint(g2d, network);

        if (icon != null) {
            // drawImage stretches the chosen icon to the truncated integer bounds.
            g2d.drawImage(computePaintIcon(icon).getImage(),
                    (int) iconLogicalBoundsZoomed.getX(), (int) iconLogicalBoundsZoomed.getY(),
                    (int) iconLogicalBoundsZoomed.getWidth(), (int) iconLogicalBoundsZoomed.getHeight(), null);
        } else {
            Color oldColor = g2d.getColor();

            Color colorToFill = computePaintColor();

            int x = (int) iconLogicalBoundsZoomed.getX();
            int y = (int) iconLogicalBoundsZoomed.getY();
            int width = (int) iconLogicalBoundsZoomed.getWidth();
            int height = (int) iconLogicalBoundsZoomed.getHeight();

            // Without an icon, a box is drawn with a one-pixel bevel: the top and left edges are
            // brighter, the bottom and right edges darker. The fill is inset by one pixel on each
            // side.
            g2d.setStroke(new BasicStroke(1));
            g2d.setColor(colorToFill.brighter().brighter());

            g2d.drawLine(x, y, x + width, y);
            g2d.drawLine(x, y, x, y + height);

            g2d.setColor(colorToFill.darker().darker());

            g2d.drawLine(x + width, y, x + width, y + height);
            g2d.drawLine(x, y + height, x + width, y + height);

            g2d.setColor(colorToFill);
            g2d.fill(new Rectangle(x + 1, y + 1, width - 2, height - 2));

            g2d.setColor(oldColor);
        }
    }

    public Area createGeomArea() {
        return QuasiArea.createGeomArea(iconLogicalBoundsZoomed);
    }

    public boolean contains(Point point) {
        // When transparent areas are selectable, any point inside the rectangle counts as a hit.
        // Otherwise the point is mapped back to unzoomed icon pixels and ImageHandler decides.
        // Example: point x 200, bounds x 176 and logical zoom 1.5 give pixel 16.
        if (isTransparentSelectable()) {
            return QuasiArea.contains(point, iconLogicalBoundsZoomed);
        } else {
            ZoomPolicy zp = elementUI.getNetwork().getZoomPolicy();

            double pointPositionInIconCoordinateX = (point.getX() - iconLogicalBoundsZoomed.getX())
                    / zp.getLogicalZoom();
            double pointPositionInIconCoordinateY = (point.getY() - iconLogicalBoundsZoomed.getY())
                    / zp.getLogicalZoom();

            return ImageHandler
                    .getInstance()
                    .contains(icon, (int) pointPositionInIconCoordinateX,
                            (int) pointPositionInIconCoordinateY);
        }
    }

    public boolean surrounded(Rectangle2D bounds) {
        return QuasiArea.surrounded(bounds, iconLogicalBoundsZoomed);
    }

    public boolean intersects(Rectangle2D rect) {
        return QuasiArea.intersects(rect, iconLogicalBoundsZoomed);
    }

    public boolean intersects(Area areaToIntersect) {
        return QuasiArea.intersects(areaToIntersect, iconLogicalBoundsZoomed);
    }

    public void translate(double tx, double ty) {
        QuasiArea.translate(tx, ty, iconLogicalBoundsZoomed);
    }

    public Rectangle2D getBounds2D() {
        return QuasiArea.getBounds2D(iconLogicalBoundsZoomed);
    }

    public void runOnPulse(long counter, int pulseId) {
        // Only pulses with bit 2 set take effect, and bit 1 then resets the count to -1.
        if ((pulseId & 2) != 0) {
            if ((pulseId & 1) != 0) {
                count = -1;
            } else {
                count = counter;
            }

            // A repaint is requested only in the classic style and only while a new alarm exists,
            // because only then does the drawn icon or colour depend on count.
            if ((!isNewStyleAlarmDisplay()) && highestNewAlarmSeverity != null) {
                elementUI.getNetwork().getRenderer().repaintElement(elementUI.getElement());
            }
        }
    }

    private ImageIcon computePaintIcon(ImageIcon baseIcon) {
        // A tinted copy is used only when a new alarm exists, the count allows colour and the
        // classic style is on; otherwise the given icon is drawn unchanged.
        if (highestNewAlarmSeverity != null && TGCLSystem.isAlarmColorVisibleByCounter(count)
                && (!isNewStyleAlarmDisplay())) {
            return ImageHandler.getInstance().getRenderedImageIcon(icon,
                    highestNewAlarmSeverity.getColor());
        } else {
            return baseIcon;
        }
    }

    private Color computePaintColor() {
        // The same three conditions as the icon tint choose the alarm colour for the box;
        // otherwise it is light grey.
        if (highestNewAlarmSeverity != null && TGCLSystem.isAlarmColorVisibleByCounter(count)
                && !isNewStyleAlarmDisplay()) {
            return highestNewAlarmSeverity.getColor();
        } else {
            return Color.lightGray;
        }
    }

    /**
     * The element's coordinates are used as the icon's centre; the size argument is not used here.
     */
    protected double getCenterPointOfIconX(Dimension iconSize) {
        return elementUI.getElement().getX();
    }

    protected double getCenterPointOfIconY(Dimension iconSize) {
        return elementUI.getElement().getY();
    }

    protected boolean isTransparentSelectable() {
        return true;
    }

    protected boolean isNewStyleAlarmDisplay() {
        return UIParams.getBoolean(UIConstants.ELEMENT_ALARM_STYLE);
    }

    protected boolean isPositionZoomed() {
        return false;
    }

    protected int getDefaultIconSize() {
        return 32;
    }

    protected ImageIcon getElementIcon() {
        return UIParams.getElementIcon( elementUI.getElement());
    }

    protected int getTrunkWidth() {
        if (icon == null) {
            return getDefaultIconSize();
        } else {
            return icon.getIconWidth();
        }
    }

    protected int getTrunkHeight() {
        if (icon == null) {
            return getDefaultIconSize();
        } else {
            return icon.getIconHeight();
        }
    }

    /**
     * Set by each build. Null selects the box drawing in paint and the default size.
     */
    protected ImageIcon icon;

    /**
     * The icon's drawing and hit rectangle in zoomed coordinates; build sets it, and translate
     * moves it.
     */
    protected Rectangle2D iconLogicalBoundsZoomed;
}
