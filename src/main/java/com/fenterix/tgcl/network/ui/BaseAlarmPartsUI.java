/*
 * Draws the alarm decorations for one element: a border in the colour of the highest acknowledged
 * alarm, a counter text, and an underline below that text in the colour of the highest new alarm.
 * build works out three rectangles (the border, the counter text and the underline), and each
 * stays null when its part is not shown. paint draws from those rectangles and from strokes, a
 * composite and a font render context that live in static fields. The static fields are shared by
 * every instance and are rebuilt only when the configured value they came from changes. runOnPulse
 * stores a counter that decides, at paint time, whether the border and the underline appear. Hit
 * tests and geometry pass the three rectangles to QuasiArea, and subclasses decide where the
 * counter text goes.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.alarm.AlarmSeverity;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.QuasiArea;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

public abstract class BaseAlarmPartsUI extends AroundRectPartsUI
{

    public BaseAlarmPartsUI(ElementUI elementUI)
    {
        super(elementUI);
    }

    public void build()
    {
        Element element = elementUI.getElement();

        // Clear all three rectangles first, so an element whose alarm has gone leaves no old
        // geometry behind for paint or for hit tests.
        ackBorderBounds = null;
        counterTextBounds = null;
        underlineBounds = null;

        // A null severity means there is no acknowledged alarm, so no border is built and
        // ackBorderBounds stays null.
        highestAckAlarmSeverity = element.getAlarmState().getHighestAckAlarmSeverity();

        if (highestAckAlarmSeverity != null)
        {
            currentAckStrokeOccupiedWidth = UIParams.getFloat( UIConstants.ELEMENT_ALARM_ACKBORDER_STROKEWIDTH);
            currentAckInsets = UIParams.getInteger( UIConstants.ELEMENT_ALARM_ACKBORDER_INSETS);

            // The stroke is static and shared by all instances. It is made again only when the
            // configured width differs from the cached stroke's width.
            if (strokeForAckAlarmBorder == null
                    || strokeForAckAlarmBorder.getLineWidth() != currentAckStrokeOccupiedWidth)
            {
                strokeForAckAlarmBorder = new BasicStroke((float) currentAckStrokeOccupiedWidth);
            }

            // The inherited createBounds places the border around the element using the current
            // insets and stroke width.
            ackBorderBounds = createBounds(currentAckInsets, currentAckStrokeOccupiedWidth);
        }

        // The font render context and the counter bounds are needed when detail display is on and
        // at least one of the two flags is on. The underline also depends on them, because it is
        // placed under the counter text.
        if (TGCLSystem.shouldDisplayDetails(elementUI.getNetwork()) && (UIParams.getElementBoolean( element, UIConstants.ELEMENT_ALARM_COUNTER_VISIBLE)
                || UIParams.getElementBoolean( element, UIConstants.ELEMENT_ALARM_NEWUNDERLINE_VISIBLE)))
        {
            // The static font render context is rebuilt only when either hint flag has changed.
            // The first instance that notices the change updates it for all instances.
            if (isAntiAliased != UIParams.getBoolean( UIConstants.ELEMENT_ALARM_COUNTER_ANTIALIASED)
                    || usesFractionalMetrics != UIParams.getBoolean( UIConstants.ELEMENT_ALARM_COUNTER_FRACTIONALMETRICS))
            {
                isAntiAliased = UIParams.getBoolean( UIConstants.ELEMENT_ALARM_COUNTER_ANTIALIASED);
                usesFractionalMetrics = UIParams.getBoolean( UIConstants.ELEMENT_ALARM_COUNTER_FRACTIONALMETRICS);
                frc = new FontRenderContext(null, isAntiAliased, usesFractionalMetrics);
            }

            text = element.getAlarmState().getTextInfo();

            if (text != null)
            {
                Font countFont = UIParams.getElementFont( element, UIConstants.ELEMENT_ALARM_COUNTER_FONT);
                // getBounds rounds the measured string outward to whole pixels. Its origin is the
                // text baseline, so y is usually negative (the ascent).
                Rectangle2D stringBounds = countFont.getStringBounds(text, frc).getBounds();
                // The subclass turns the measured size into a placement in network coordinates.
                counterTextBounds = getCounterTextBounds(stringBounds);
                // The offset of the string bounds from the baseline is kept, so that paint can
                // turn the top-left corner of counterTextBounds back into a baseline position for
                // drawString.
                stringPositionX = (int) stringBounds.getX();
                stringPositionY = (int) stringBounds.getY();
            }
        }
        //特殊线段
        if (counterTextBounds != null && UIParams.getElementBoolean( element, UIConstants.ELEMENT_ALARM_NEWUNDERLINE_VISIBLE)
                && UIParams.getBoolean( UIConstants.ELEMENT_ALARM_STYLE))
        {
            underlineStartX = (int) counterTextBounds.getX();
            // The underline sits a configured gap below the text. Example: text y 100, height 14
            // and gap 2 give underlineStartY 116.
            underlineStartY = (int) (counterTextBounds.getY() + counterTextBounds.getHeight() + UIParams.getInteger( UIConstants.ELEMENT_ALARM_NEWUNDERLINE_GAPWITHTEXT));

            float underlineSize = UIParams.getFloat( UIConstants.ELEMENT_ALARM_NEWUNDERLINE_STROKEWIDTH);
            int endcap = UIParams.getInteger( UIConstants.ELEMENT_ALARM_NEWUNDERLINE_ENDCAP);

            // The cached underline stroke is replaced when either its width or its end cap no
            // longer matches the configured value.
            if (strokeForNewAlarmUnderline == null || strokeForNewAlarmUnderline.getLineWidth() != underlineSize || strokeForNewAlarmUnderline.getEndCap() != endcap)
            {
                strokeForNewAlarmUnderline = new BasicStroke(underlineSize, endcap, BasicStroke.JOIN_BEVEL);
            }

            if (compositeUnderline == null || currentUnderlineAlpha != UIParams.getFloat( UIConstants.ELEMENT_ALARM_NEWUNDERLINE_ALPHA))
            {
                currentUnderlineAlpha = UIParams.getFloat( UIConstants.ELEMENT_ALARM_NEWUNDERLINE_ALPHA);
                compositeUnderline = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, currentUnderlineAlpha);
            }

            // The hit rectangle is centred vertically on the drawn line. Example: underlineStartY
            // 116 with stroke width 4 gives y 114 and height 4, and the width matches the counter
            // text.
            underlineBounds = Utils.createRectangle2D(underlineStartX, underlineStartY - underlineSize / 2, counterTextBounds.getWidth(), underlineSize);

            // This severity is refreshed only inside this branch. Outside it, the field keeps the
            // value from an earlier build.
            highestNewAlarmSeverity = element.getAlarmState().getHighestNewAlarmSeverity();
        }
    }

    public void paint(Graphics2D g2d, final UNetwork network)
    {
        if (ackBorderBounds != null || counterTextBounds != null || underlineBounds != null)
        {
            Element element = elementUI.getElement();

            // The border is drawn only when the count stored by runOnPulse passes
            // isAlarmColorVisibleByCounter, so successive pulses can show or hide it.
            if (TGCLSystem.isAlarmColorVisibleByCounter(count) && highestAckAlarmSeverity != null)
            {
                paintRectParts(g2d, network, currentAckInsets, currentAckStrokeOccupiedWidth, strokeForAckAlarmBorder, highestAckAlarmSeverity.getColor());
            }

            if (counterTextBounds != null)
            {
                // Save every graphics setting changed below. They are restored at the end, so that
                // painters running later see the original state.
                Object oldAntialiasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                Object oldFractional = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
                Font oldFont = g2d.getFont();
                Color oldColor = g2d.getColor();
                Stroke oldStroke = g2d.getStroke();
                Composite oldComposite = g2d.getComposite();

                // Use the same antialiasing and fractional-metrics flags that were used in the
                // font render context, so the drawn text matches the size measured in build.
                if (isAntiAliased)
                {
                    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                }
                else
                {
                    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
                }

                if (usesFractionalMetrics)
                {
                    g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
                }
                else
                {
                    g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
                }
                //文本
                if (UIParams.getElementBoolean( element, UIConstants.ELEMENT_ALARM_COUNTER_VISIBLE))
                {
                    g2d.setFont(UIParams.getElementFont( element, UIConstants.ELEMENT_ALARM_COUNTER_FONT));
                    g2d.setColor(UIParams.getElementColor( element, UIConstants.ELEMENT_ALARM_COUNTER_COLOR));

                    if (text != null && g2d != null && counterTextBounds != null)
                    {
                        // Subtracting the baseline offset turns the rectangle's top-left into a
                        // baseline point. Example: bounds y 100 and stringPositionY -12 draw the
                        // text at y 112.
                        g2d.drawString(text, (int) (counterTextBounds.getX() - stringPositionX), (int) (counterTextBounds.getY() - stringPositionY));
                    }
                }
                //特殊线段
                if (TGCLSystem.isAlarmColorVisibleByCounter(count)
                        && highestNewAlarmSeverity != null
                        && UIParams.getElementBoolean( element, UIConstants.ELEMENT_ALARM_NEWUNDERLINE_VISIBLE)
                        && UIParams.getBoolean( UIConstants.ELEMENT_ALARM_STYLE))
                {
                    g2d.setComposite(compositeUnderline);
                    g2d.setColor(highestNewAlarmSeverity.getColor());
                    g2d.setStroke(strokeForNewAlarmUnderline);
                    // The line is drawn from the stored start point, with the counter text's width
                    // truncated to an int.
                    g2d.drawLine(underlineStartX, underlineStartY, underlineStartX + (int) counterTextBounds.getWidth(), underlineStartY);
                }

                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasing);
                g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, oldFractional);
                g2d.setFont(oldFont);
                g2d.setColor(oldColor);
                g2d.setStroke(oldStroke);
                g2d.setComposite(oldComposite);
            }
        }
    }

    /**
     * This method and the hit-test and geometry methods below treat the three built rectangles
     * together as one shape through QuasiArea.
     */
    public Area createGeomArea()
    {
        return QuasiArea.createGeomArea(ackBorderBounds, counterTextBounds, underlineBounds);
    }

    public boolean contains(Point point)
    {
        return QuasiArea.contains(point, ackBorderBounds, counterTextBounds, underlineBounds);
    }

    public boolean surrounded(Rectangle2D bounds)
    {
        return QuasiArea.surrounded(bounds, ackBorderBounds, counterTextBounds, underlineBounds);
    }

    public boolean intersects(Rectangle2D rect)
    {
        return QuasiArea.intersects(rect, ackBorderBounds, counterTextBounds, underlineBounds);
    }

    public boolean intersects(Area areaToIntersect)
    {
        return QuasiArea.intersects(areaToIntersect, ackBorderBounds, counterTextBounds, underlineBounds);
    }

    public void translate(double tx, double ty)
    {
        QuasiArea.translate(tx, ty, ackBorderBounds, counterTextBounds, underlineBounds);
        // The underline start point is held separately as ints, so it must move along with the
        // rectangles or paint would draw the line at the old place. The cast truncates toward
        // zero, so 10 + 0.7 becomes 10.
        underlineStartX = (int) (underlineStartX + tx);
        underlineStartY = (int) (underlineStartY + ty);
    }

    public Rectangle2D getBounds2D()
    {
        return QuasiArea.getBounds2D(ackBorderBounds, counterTextBounds, underlineBounds);
    }

    public int getLayer()
    {
        // A fixed layer of 30; the label parts in this document return 50.
        return 30;
    }

    public void runOnPulse(long counter, int pulseId)
    {
        // Only pulses with bit 2 set take effect. Bit 1 then resets the count to -1; otherwise the
        // pulse counter is stored.
        if ((pulseId & 2) != 0)
        {
            if ((pulseId & 1) != 0)
            {
                count = -1L;
            }
            else
            {
                count = counter;
            }

            // A repaint is requested only when the border or the underline exists, since only
            // those two parts depend on count.
            if (ackBorderBounds != null || underlineBounds != null)
            {
                elementUI.getNetwork().getRenderer().repaintElement( elementUI.getElement());
            }
        }
    }

    /**
     * These caches are static, so every alarm part shares one border stroke. The stroke is rebuilt
     * when a build reads a width that differs from the cached one.
     */
    private static double currentAckStrokeOccupiedWidth = 0x80000000;
    private static double currentAckInsets = 0x80000000;
    private static BasicStroke strokeForAckAlarmBorder = null;

    private static BasicStroke strokeForNewAlarmUnderline;

    /**
     * compositeUnderline is created the first time a build draws the underline, and again when the alpha changes.
     */
    private static float currentUnderlineAlpha = 0;
    private static Composite compositeUnderline;

    /**
     * Read once when the class loads; build refreshes these values and the render context when the
     * configured flags change.
     */
    private static boolean isAntiAliased = UIParams.getBoolean( UIConstants.ELEMENT_ALARM_COUNTER_ANTIALIASED);
    private static boolean usesFractionalMetrics = UIParams.getBoolean( UIConstants.ELEMENT_ALARM_COUNTER_FRACTIONALMETRICS);
    private static FontRenderContext frc = new FontRenderContext(null, isAntiAliased, usesFractionalMetrics);

    private Rectangle2D ackBorderBounds;
    private Rectangle2D counterTextBounds;
    private int stringPositionX;
    private int stringPositionY;
    private Rectangle2D underlineBounds;
    private int underlineStartX;
    private int underlineStartY;
    /**
     * Starts at -1, the same value a pulse with bit 1 set puts back.
     */
    private long count = -1L;

    private String text;
    private AlarmSeverity highestAckAlarmSeverity;
    private AlarmSeverity highestNewAlarmSeverity;

    /**
     * Receives the measured string bounds (baseline-relative, in whole pixels) and returns the
     * rectangle where the counter text is placed. paint uses the x, y and width of the returned
     * rectangle.
     */
    protected abstract Rectangle2D getCounterTextBounds(Rectangle2D stringBounds);

}
