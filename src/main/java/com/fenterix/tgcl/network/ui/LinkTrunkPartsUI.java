/*
 * Draws a network link's body as stroked geometry and also serves as the link's hit-test shape.
 * build reads the link's 3D-effect level, shape and width settings from the network's layout and
 * UI parameters, caches two strokes and derives linkArea from them. paint and every QuasiShape
 * method rely on those cached fields, so build must run before either. Other link parts, such as
 * the type icon, read the built LinkShape through getLinkShapes.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.network.QuasiArea;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.layout.DefaultLinkLayout;
import com.fenterix.tgcl.network.layout.LinkShape;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

public class LinkTrunkPartsUI extends AbstractPartsUI {
    /**
     * Geometry from the network's link layout, holding the body, brighter and darker shapes and
     * the anchor point that the type icon centers on.
     */
    private LinkShape linkShape;
    /**
     * Body outline stroked into a filled Area; every hit test, translation and bounds query in
     * this class works on it.
     */
    private Area linkArea;    
    private BasicStroke strokeBody;
    private BasicStroke strokeSelected;
    /**
     * Number of brighter() and darker() steps used for the 3D edges; zero or less turns them off.
     */
    private int valueOf3DEffect;

    // Public constructor -----------------------------------------------------
    public LinkTrunkPartsUI(ElementUI _elementUI) {
        super(_elementUI);
    }
    
    public LinkShape getLinkShapes() {
        return linkShape;
    }

    @Override
    public void build() {
        UNetwork network = elementUI.getNetwork();
        Link link = (Link)elementUI.getElement();
        valueOf3DEffect = UIParams.getElementInteger(link, UIConstants.LINK_3DEFFECT);
        linkShape = network.getLinkLayout().getLinkShape(link);
        // Create stroke
        float basicLinkWidth = DefaultLinkLayout.getBasicLinkWidth(network, link);
        // The body stroke is reused while its width matches, so it is rebuilt only when the layout
        // width changes; cap, join, miter limit and dash come from the link's configured stroke.
        if (strokeBody == null || strokeBody.getLineWidth() != basicLinkWidth) {
            BasicStroke specifiedLinkStroke = UIParams.getElementStroke(link, UIConstants.LINK_STROKE);
            strokeBody = new BasicStroke(basicLinkWidth, 
                    specifiedLinkStroke.getEndCap(), specifiedLinkStroke.getLineJoin(), specifiedLinkStroke.getMiterLimit(), 
                    specifiedLinkStroke.getDashArray(), specifiedLinkStroke.getDashPhase());
        }
        // Extra width added on each side of the selection halo: the configured select width when
        // details are shown, otherwise 1.
        int selectionWidth = TGCLSystem.shouldDisplayDetails(network) ? UIParams.getInteger(UIConstants.LINK_SELECT_WIDTH) : 1;
        // Example: a 3D-inclusive link width of 4 and a select width of 3 give a 10-wide stroke,
        // reaching 3 units beyond each side of the 4-wide link.
        float linkWidth = DefaultLinkLayout.getLinkWidthWith3D(network, link) + selectionWidth * 2;
        if (strokeSelected == null || strokeSelected.getLineWidth() != linkWidth) {
            strokeSelected = new BasicStroke(linkWidth, strokeBody.getEndCap(), strokeBody.getLineJoin());
        }
        // Create area
        linkArea = getLinkShapesArea(linkShape);
    }

    @Override
    public void paint(Graphics2D g2d, UNetwork network) {
        super.paint(g2d, network);
        // Color, stroke and antialiasing are saved here and restored at the end, so later parts
        // painting with the same Graphics2D are unaffected.
        Color oldColor = g2d.getColor();
        Stroke oldStroke = g2d.getStroke();
        Object oldAntialiasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        if (UIParams.getBoolean(UIConstants.LINK_ANTIALIASED)) {
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);            
        } else {
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        }
        
        Color color;
        // The alarm color replaces the configured link color only when the option is on and the
        // element has a highest overall alarm severity; a null severity falls back to the
        // configured color.
        if(UIParams.getBoolean(UIConstants.LINK_ALARMCOLOR_ON_BODY) 
            && elementUI.getElement().getAlarmState().getHighestOverallAlarmSeverity() != null) {
        	color = elementUI.getElement().getAlarmState().
        			getHighestOverallAlarmSeverity().getColor();
        } else {
        	color = UIParams.getElementColor(elementUI.getElement(), UIConstants.LINK_COLOR);
        }
        
        // Paint selection decoration
        if (network.isElementSelected(elementUI.getElement())) {
            g2d.setColor(UIParams.getColor(UIConstants.ELEMENT_SELECT_COLOR));
            g2d.setStroke(strokeSelected);
            g2d.draw(linkShape.getBodyShape());
        }
        
        // Paint body
        g2d.setStroke(strokeBody);
        // Example: a level of 2 draws the brighter shape in the color brightened twice and the
        // darker shape in it darkened twice; the body is then drawn last, in the plain color, over
        // both.
        if (valueOf3DEffect > 0) {
            Color color3D = color;
            for (int i = 0; i < valueOf3DEffect; i++) { color3D = color3D.brighter(); }
            g2d.setColor(color3D);
            g2d.draw(linkShape.getBrighterShape());
            color3D = color;
            for (int i = 0; i < valueOf3DEffect; i++) { color3D = color3D.darker(); }
            g2d.setColor(color3D);
            g2d.draw(linkShape.getDarkerShape());            
        }
        g2d.setColor(color);
        g2d.draw(linkShape.getBodyShape());
        
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasing);
        g2d.setColor(oldColor);
        g2d.setStroke(oldStroke);
    }

    @Override
    public Area createGeomArea() {
        return QuasiArea.createGeomArea(linkArea);
    }

    // QuasiShape methods -----------------------------------------------------
    @Override
    public boolean contains(Point quasiPoint) {
         return QuasiArea.contains(quasiPoint, linkArea);
    }

    @Override
    public boolean surrounded(Rectangle2D quasiRect) {
        return QuasiArea.surrounded(quasiRect, linkArea);
    }

    @Override
    public boolean intersects(Rectangle2D quasiRect) {
        return QuasiArea.intersects(quasiRect, linkArea);
    }

    @Override
    public boolean intersects(Area quasiRect) {
        return QuasiArea.intersects(quasiRect, linkArea);
    }
 
    @Override
    public void translate(double dx,double dy) {
        QuasiArea.translate(dx, dy, linkArea);
    }

    @Override
    public Rectangle2D getBounds2D() {
        return QuasiArea.getBounds2D(linkArea);
    }

    // Other Methods ----------------------------------------------------------
    @Override
    public int getLayer() {
        return LAYER_TRUNK;
    }

    /**
     * With the 3D effect on, the area stroke is 2 wider than the body stroke, which enlarges the
     * hit area; otherwise the body stroke is used unchanged. The stroked shape is taken from the
     * linkShape field.
     */
    private Area getLinkShapesArea(LinkShape ls) {
        if (ls == null) {
            System.err.println("Link " + elementUI.getElement().getLabel() + " doesn't have a LinkShape");
        }
        BasicStroke strokeArea = null;
        if (valueOf3DEffect > 0) {
            strokeArea = new BasicStroke(strokeBody.getLineWidth() + 2, strokeBody.getEndCap(), strokeBody.getLineJoin(), strokeBody.getMiterLimit(), strokeBody.getDashArray(), strokeBody.getDashPhase());
        } else {
            strokeArea = strokeBody;
        }
        return new Area(strokeArea.createStrokedShape(linkShape.getBodyShape()));
    }

}
