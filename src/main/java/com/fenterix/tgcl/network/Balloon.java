/*
 * Builds the outline of a speech-balloon callout whose pointer tip sits exactly at a given point,
 * with a rounded body sized to a text string drawn above it, and works out where that text should
 * be drawn. The constructor does all the work once: it measures the string with a shared font
 * render context, fills the single GeneralPath returned by getShape, and records both the text
 * box's top-left corner and the string bounds' origin. getDrawTextPosition combines those into a
 * baseline point for drawing the string. Only the AS_BOTTOM orientation builds geometry; for any
 * other value the path stays empty.
 */
package com.fenterix.tgcl.network;

import java.awt.Font;
import java.awt.Point;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/** some support utilities for link ui. the balloon will show following this form(while the triangle is the direction of the link)
 *      _____
 *     /     \
 * <>  |     |
 *     \_____/
 *
 *
 */
public class Balloon
{
    public Balloon(String string, Font font, Point pointToShow, int orientation)
    {
        // The bounds are relative to the string's baseline origin, so their y is normally negative
        // (the ascent above the baseline); getBounds rounds them outward to whole pixels.
        Rectangle2D r2d = font.getStringBounds(string, frc).getBounds();
        stringPositionX = r2d.getX();
        stringPositionY = r2d.getY();
        
        if( orientation == AS_BOTTOM )
        {
            
            int borderHGap = TEXT_HGAP / 2;
            int borderVGap = TEXT_VGAP / 2;
            // The body is at least wide enough for two corner radii plus the pointer base and a
            // one-pixel border on each side: centerWidth is 7 + 2 = 9, so the minimum width is 10
            // + 9 = 19, while a 40-pixel string gives max(46, 19) = 46.
            int centerWidth = TRIANGLE_WIDTH + borderHGap * 2;
        	// ---------------------------------------------
            double width = Math.max( r2d.getWidth() + TEXT_HGAP * 2, ROUND_SIZE * 2 + centerWidth );
        	double centerWidthInBalloon = width - ROUND_SIZE * 2;
            double height = Math.max( r2d.getHeight() + TEXT_VGAP, ROUND_SIZE * 2 );
            double centerHeightInBalloon = height - ROUND_SIZE * 2;
            // x1 is the body's left edge, one corner radius left of the pointer's left base
            // corner, so pointToShow.x - 7; with tip y 100 and height 15, y0 is 93 (body bottom)
            // and y1 is 78 (body top).
            double x1 = pointToShow.x - TRIANGLE_LEFT  - ROUND_SIZE;
            double y0 = pointToShow.y - borderVGap - TRIANGLE_HEIGHT;
            double y1 = y0 - height;
            
            GeneralPath triangle = path;
            // Starting at the tip, the path rises up the pointer's vertical edge, then goes
            // clockwise on screen around the body (left side up, top rightward, right side down)
            // and returns along the bottom to x + 7, so closePath draws the slanted pointer edge
            // back to the tip.
            triangle.moveTo( pointToShow.x, pointToShow.y );
            triangle.lineTo( pointToShow.x, pointToShow.y - TRIANGLE_HEIGHT );
            triangle.lineTo( pointToShow.x - TRIANGLE_LEFT, pointToShow.y - TRIANGLE_HEIGHT );
        
        	// Each corner is a quadratic curve whose control point is the bounding-box corner,
        	// giving a radius of ROUND_SIZE; the straight sides are skipped when the body is only
        	// two radii tall or wide.
        	triangle.quadTo( (float)x1, pointToShow.y - TRIANGLE_HEIGHT, (float)x1, pointToShow.y - TRIANGLE_HEIGHT - ROUND_SIZE);
        	if( centerHeightInBalloon > 0 )
        		triangle.lineTo((float)x1, (float)(pointToShow.y - TRIANGLE_HEIGHT - ROUND_SIZE - centerHeightInBalloon));
        	
        	triangle.quadTo( (float)x1, (float)y1, pointToShow.x - TRIANGLE_LEFT, (float)y1 );
        	if( centerWidthInBalloon > 0 )
        		triangle.lineTo((float)(x1 + ROUND_SIZE + centerWidthInBalloon), (float)y1);
            
            triangle.quadTo((float)(x1 + width), (float)y1, (float)(x1 + width), (float)(y1 + ROUND_SIZE));
        	if( centerHeightInBalloon > 0 )
        		triangle.lineTo((float)(x1 + width), (float)(pointToShow.y - TRIANGLE_HEIGHT - ROUND_SIZE));
                
        	triangle.quadTo((float)(x1 + width), pointToShow.y - TRIANGLE_HEIGHT, (float)(x1 + ROUND_SIZE + centerWidthInBalloon), pointToShow.y - TRIANGLE_HEIGHT );

        	triangle.lineTo( pointToShow.x + TRIANGLE_WIDTH, pointToShow.y - TRIANGLE_HEIGHT );
        	triangle.closePath();

        	
        	textX = x1 + (width - r2d.getWidth()) / 2;
        	textY = y1 + (height - r2d.getHeight()) / 2; 
        }
    }
    
    public Shape getShape()
	{
		return path;
	}
    
    public Point getDrawTextPosition()
    {
    	// Subtracting the string bounds' origin turns the text box's top-left corner into the
    	// baseline origin that drawString expects: a box top of 80 and a bounds y of -12 put the
    	// baseline at 92.
    	return new Point( (int)(textX - stringPositionX), (int)(textY - stringPositionY) );
    }
    
	/**
	 * Shared by all instances; the null transform is the identity, with antialiasing on and
	 * fractional metrics off, so measuring does not depend on any screen.
	 */
	private static FontRenderContext frc = new FontRenderContext(null, true, false);    

	private GeneralPath path = new GeneralPath();
	
	private double stringPositionX;
	private double stringPositionY;
	
	private double textX;
	private double textY;

	
	/**
	 * Pixel sizes: the pointer base spans from 2 left to 7 right of the tip and is 7 tall, and
	 * corners have radius 5.
	 */
	private static final int TRIANGLE_LEFT = 2;
	private static final int TRIANGLE_WIDTH = 2 * TRIANGLE_LEFT + 3;    
	private static final int TRIANGLE_HEIGHT = 7;
	private static final int ROUND_SIZE = 5;
	public static final int AS_BOTTOM = 1;
    
    private static final int TEXT_HGAP = 3;
    private static final int TEXT_VGAP = 0;

}
