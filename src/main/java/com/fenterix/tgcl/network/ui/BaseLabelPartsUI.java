/*
 * Works out where an element's text label goes and paints it beside a rectangle that subclasses
 * supply through getDependedBounds. One static JLabel, shared by every instance, measures the text
 * in build and renders it in paint. build either leaves labelBounds null (label hidden) or sets it
 * to the label's preferred size, placed by the configured position and gap. paint sets the shared
 * label up again before each draw, and hit tests and geometry pass labelBounds to QuasiArea.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.QuasiArea;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public abstract class BaseLabelPartsUI extends AbstractPartsUI
{
    private static final JLabel labelPainter; // not thread safe
    private Rectangle labelBounds;

    static
    {
        // An instance initializer in an anonymous subclass gives the label an empty border, so its
        // preferred size covers the text alone.
        labelPainter = new JLabel()
        {
            {
                setBorder( BorderFactory.createEmptyBorder());
            }
        };
    }

    public BaseLabelPartsUI(ElementUI elementUI)
    {
        super(elementUI);
    }

    public void build()
    {
        Element element = elementUI.getElement();

        // An element for which TGCLSystem.isHolder is true and that has a parent in the data box
        // gets no label.
        if (TGCLSystem.isHolder( element) && elementUI.getNetwork().getDataBox().getParent( element) != null)
        {
            labelBounds = null;
            return;
        }

        if (TGCLSystem.isLink( element) && !elementUI.getNetwork().isLinkLabelDisplayed())
        {
            labelBounds = null;
            return;
        }

        String label = element.getLabel();

        if (TGCLSystem.shouldDisplayDetails( elementUI.getNetwork()) && !Utils.isStringNull( label)
                && UIParams.getElementBoolean( element, UIConstants.ELEMENT_LABEL_VISIBLE))
        {
            // The shared label is given this element's text and font right before it is measured,
            // since other instances change it too.
            labelPainter.setText( label);
            labelPainter.setFont( UIParams.getElementFont( element, UIConstants.ELEMENT_LABEL_FONT));
            Dimension preferredSize = labelPainter.getPreferredSize();

            int labelX = 0;
            int labelY = 0;
            // Positions other than the four handled below leave labelX and labelY at 0, so the
            // label's top-left corner sits at the origin.
            String position = UIParams.getElementString( element, UIConstants.ELEMENT_LABEL_POSITION);
            int gap = 0;

            // getBounds rounds the supplied rectangle out to whole pixels before the integer
            // arithmetic below.
            Rectangle dependedBounds = getDependedBounds().getBounds();

            if (position.equals( "bottom"))
            {
                gap = UIParams.getElementInteger( element, UIConstants.ELEMENT_LABEL_GAP_BOTTOM);
                // Centred below the rectangle. Example: rectangle (100, 50, 40, 30), label 60×14
                // and gap 2 give x = 100 + 20 - 30 = 90 and y = 82.
                labelX = dependedBounds.x + dependedBounds.width / 2 - preferredSize.width / 2;
                labelY = dependedBounds.y + dependedBounds.height + gap;
            }
            else if (position.equals( "right"))
            {
                gap = UIParams.getElementInteger( element, UIConstants.ELEMENT_LABEL_GAP_RIGHT);
                labelX = dependedBounds.x + dependedBounds.width + gap;
                labelY = dependedBounds.y + dependedBounds.height / 2 - preferredSize.height / 2;
            }
            else if (position.equals( "top"))
            {
                gap = UIParams.getElementInteger( element, UIConstants.ELEMENT_LABEL_GAP_TOP);
                labelX = dependedBounds.x + dependedBounds.width / 2 - preferredSize.width / 2;
                labelY = dependedBounds.y - gap - preferredSize.height;
            }
            else if (position.equals( "left"))
            {
                gap = UIParams.getElementInteger( element, UIConstants.ELEMENT_LABEL_GAP_LEFT);
                labelX = dependedBounds.x - gap - preferredSize.width;
                labelY = dependedBounds.y + dependedBounds.height / 2 - preferredSize.height / 2;
            }

            labelBounds = new Rectangle( labelX, labelY, preferredSize.width, preferredSize.height);
        }
        else
        {
            labelBounds = null;
        }
    }

    public void paint(Graphics2D g2d, UNetwork network)
    {
        if (labelBounds != null)
        {
            // Text, font, colour and bounds are all set again here because the shared label may
            // have been set up for another element since build ran.
            labelPainter.setText( elementUI.getElement().getLabel());
            labelPainter.setFont( UIParams.getElementFont( elementUI.getElement(), UIConstants.ELEMENT_LABEL_FONT));
            labelPainter.setOpaque( false);
            labelPainter.setForeground( UIParams.getElementColor( elementUI.getElement(), UIConstants.ELEMENT_LABEL_COLOR));
            labelPainter.setBounds( labelBounds);
            // The label paints at its own origin, so the graphics are translated to labelBounds
            // and translated back afterwards to leave the caller's transform as it was.
            labelPainter.setLocation( 0, 0);

            g2d.translate( labelBounds.x, labelBounds.y);

            labelPainter.paint( g2d);

            g2d.translate( -labelBounds.x, -labelBounds.y);
        }
    }

    public Area createGeomArea()
    {
        return QuasiArea.createGeomArea( labelBounds);
    }

    public boolean contains(Point point)
    {
        return QuasiArea.contains( point, labelBounds);
    }

    public boolean surrounded(Rectangle2D bounds)
    {
        return QuasiArea.surrounded( bounds, labelBounds);
    }

    public boolean intersects(Rectangle2D rect)
    {
        return QuasiArea.intersects( rect, labelBounds);
    }

    public boolean intersects(Area areaToIntersect)
    {
        return QuasiArea.intersects( areaToIntersect, labelBounds);
    }

    public void translate(double tx, double ty)
    {
        QuasiArea.translate( tx, ty, labelBounds);
    }

    public Rectangle2D getBounds2D()
    {
        return QuasiArea.getBounds2D( labelBounds);
    }

    public int getLayer()
    {
        // A fixed layer of 50; the alarm parts in this document return 30.
        return 50;
    }

    /**
     * Returns the rectangle the label is placed around; build calls it only when the label is
     * shown.
     */
    protected abstract Rectangle2D getDependedBounds();
}
