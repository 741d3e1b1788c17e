/*
 * Static helpers that treat a group of rectangles or shapes as one combined region, for building
 * an Area union, point containment, enclosure and overlap tests, in-place translation and bounding
 * boxes. Each operation comes as an array version, fixed one-, two- and three-argument overloads
 * that test each argument without allocating an array, and an Area version. Null entries in the
 * group are skipped by the tests, createGeomArea, translate and the array getBounds2D. A null
 * array or Area makes containment and overlap false but enclosure true, since nothing is left to
 * enclose. Most rectangle overloads cast their Rectangle2D arguments to java.awt.Rectangle, so
 * they need Rectangle instances and use its integer tests.
 */
package com.fenterix.tgcl.network;

import com.fenterix.tgcl.Utils;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * If you put {@link Shape} s or {@link Rectangle2D} s into the varags paramenter of the functions
 * this class provided, these shape objects will be treated together as one quasi area.
 */
public class QuasiArea
{
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    //+++++++++++++++++++                          Create Methods                             +++++++++++++++++++//
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    
    
    public static Area createGeomArea( Shape...shapes )
	{
		// A null array gives null, while an array of only nulls or no shapes gives an empty Area.
		if( shapes == null )
		{
			return null;
		}
		
		Area area = new Area(); 
		for (Shape shape : shapes)
		{
			if( shape == null )
			{
				continue;
			}
			// An Area is merged directly and any other shape is first wrapped in a new Area; only
			// the result is changed by add.
			if( shape instanceof Area )
			{
				area.add((Area)shape);
			}
			else
			{
				area.add( new Area(shape) );
			}
		}
		
		return area;
	}
    
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    //+++++++++++++++++++                          Contains Methods                           +++++++++++++++++++//
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    
    public static boolean contains(Point point, Rectangle2D[] rectsToJudge)
    {
        // True as soon as any non-null rectangle contains the point; a null or all-null array
        // gives false.
        if( rectsToJudge == null )
        {
            return false;
        }
        
        for (Rectangle2D r2d : rectsToJudge)
        {
            // The cast to Rectangle means every entry must be a java.awt.Rectangle.
            if( r2d != null && ((Rectangle)r2d).contains( point ) )
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean contains(Point point, Rectangle2D rectsToJudge)
    {
        return rectsToJudge != null && ((Rectangle)rectsToJudge).contains( point );
    }
    
    public static boolean contains(Point point, Rectangle2D rectsToJudge, Rectangle2D rectsToJudge1)
    {
        return (rectsToJudge != null && ((Rectangle)rectsToJudge).contains( point )) ||
               (rectsToJudge1 != null && ((Rectangle)rectsToJudge1).contains( point ));
    }
    
    public static boolean contains(Point point, Rectangle2D rectsToJudge, Rectangle2D rectsToJudge1, Rectangle2D rectsToJudge2)
    {
        return (rectsToJudge != null && ((Rectangle)rectsToJudge).contains( point )) ||
               (rectsToJudge1 != null && ((Rectangle)rectsToJudge1).contains( point )) ||
               (rectsToJudge2 != null && ((Rectangle)rectsToJudge2).contains( point ));
    }
    
    /**
     * Tests the exact outline of the area rather than its bounding box.
     */
    public static boolean contains(Point point, Area area)
	{
		return area != null && area.contains( point );
	}
    
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    //+++++++++++++++++++                          Surounded Methods                           +++++++++++++++++++//
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    
    /**
     * judget weather the rect to judge is surrounding all the rect that need to judge 
     * @param rect
     * @param rectsToJudge
     * @return
     */
    public static boolean surrounded(Rectangle2D rect, Rectangle2D[] rectsToJudge)
    {
        // Every non-null rectangle must lie wholly inside rect: (0, 0, 10, 10) encloses (2, 2, 3,
        // 3) but not (8, 8, 5, 5), which ends at 13.
        if(rectsToJudge == null )
        {
            return true;
        }
        
        // rect must be a java.awt.Rectangle and must not be null, even though the entries may be
        // null.
        Rectangle rectBounds = (Rectangle) rect;
        for (Rectangle2D r2d : rectsToJudge)
        {
            if( r2d != null && !rectBounds.contains(r2d) )
            {
                return false;
            }
        }
        return true;
    }
    
    public static boolean surrounded(Rectangle2D rect, Rectangle2D rectsToJudge)
    {
        // A null rectangle counts as enclosed.
        return rectsToJudge == null || ((Rectangle)rect).contains( (Rectangle)rectsToJudge );
    }
    
    public static boolean surrounded(Rectangle2D rect, Rectangle2D rectsToJudge, Rectangle2D rectsToJudge1)
    {
        return (rectsToJudge == null || ((Rectangle)rect).contains( (Rectangle)rectsToJudge )) &&
               (rectsToJudge1 == null || ((Rectangle)rect).contains( (Rectangle)rectsToJudge1 ));
    }
    
    public static boolean surrounded(Rectangle2D rect, Rectangle2D rectsToJudge, Rectangle2D rectsToJudge1, Rectangle2D rectsToJudge2)
    {
        return (rectsToJudge == null || ((Rectangle)rect).contains( (Rectangle)rectsToJudge )) &&
               (rectsToJudge1 == null || ((Rectangle)rect).contains( (Rectangle)rectsToJudge1 )) &&
               (rectsToJudge2 == null || ((Rectangle)rect).contains( (Rectangle)rectsToJudge2 ));
    }
    
    public static boolean surrounded(Rectangle2D rect, Area area)
	{
		// Compares against the area's integer bounding box, which is rounded outward, so an area
		// that fits inside rect can still give false when its rounded bounds spill past rect.
		return area == null || ((Rectangle)rect).contains( area.getBounds() ); 
	}
    
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    //+++++++++++++++++++                         Intersects Methods                           +++++++++++++++++++//
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    
    /**
     * if any of the rect in rectsToJudge intersect the desired rect, return true,
     * otherwise return false.
     * @param rect
     * @param rectsToJudge
     * @return
     */
    public static boolean intersects(Rectangle2D rect, Rectangle2D[] rectsToJudge)
    {
        // A null array gives false; otherwise true on the first non-null entry that overlaps rect.
        if( rectsToJudge== null )
        {
            return false;
        }
        
        for (Rectangle2D r2d : rectsToJudge)
        {
            // Rectangle.intersects needs a shared interior, so rectangles that only touch, like
            // (0, 0, 10, 10) and (10, 0, 5, 5), do not intersect.
            if( r2d != null && ((Rectangle)r2d).intersects((Rectangle)rect) )
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean intersects(Rectangle2D rect, Rectangle2D rectsToJudge)
    {
        return rectsToJudge != null && ((Rectangle)rect).intersects((Rectangle)rectsToJudge);
    }
    
    public static boolean intersects(Rectangle2D rect, Rectangle2D rectsToJudge, Rectangle2D rectsToJudge1)
    {
        Rectangle rectBounding = (Rectangle)rect;
        return (rectsToJudge != null && rectBounding.intersects((Rectangle)rectsToJudge)) ||
               (rectsToJudge1 != null && rectBounding.intersects((Rectangle)rectsToJudge1));
    }
    
    public static boolean intersects(Rectangle2D rect, Rectangle2D rectsToJudge, Rectangle2D rectsToJudge1, Rectangle2D rectsToJudge2)
    {
        Rectangle rectBounding = (Rectangle)rect;
        return (rectsToJudge != null && rectBounding.intersects((Rectangle)rectsToJudge)) ||
               (rectsToJudge1 != null && rectBounding.intersects((Rectangle)rectsToJudge1)) ||
               (rectsToJudge2 != null && rectBounding.intersects((Rectangle)rectsToJudge2));
    }
    
    public static boolean intersects(Rectangle2D rect, Area area)
	{
		// Tests the area's exact outline against the rectangle, and rect may be any Rectangle2D
		// here.
		return area != null && area.intersects(rect); 
	}
    
    /**
     * if any of the rect in rectsToJudge intersect the desired area, return true,
     * otherwise return false.
     * @param areaToIntersect
     * @param rectsToJudge
     * @return
     */
    public static boolean intersects(Area areaToIntersect, Rectangle2D[] rectsToJudge)
    {
        if( rectsToJudge== null )
        {
            return false;
        }
        
        for (Rectangle2D r2d : rectsToJudge)
        {
            // areaToIntersect is read without a null check, so it must not be null.
            if( r2d != null && areaToIntersect.intersects((Rectangle)r2d) )
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean intersects(Area areaToIntersect, Rectangle2D rectsToJudge)
    {
        return rectsToJudge != null && areaToIntersect.intersects((Rectangle)rectsToJudge);
    }
    
    public static boolean intersects(Area areaToIntersect, Rectangle2D rectsToJudge, Rectangle2D rectsToJudge1)
    {
        return (rectsToJudge != null && areaToIntersect.intersects((Rectangle)rectsToJudge)) ||
               (rectsToJudge1 != null && areaToIntersect.intersects((Rectangle)rectsToJudge1));
    }
    
    public static boolean intersects(Area areaToIntersect, Rectangle2D rectsToJudge, Rectangle2D rectsToJudge1, Rectangle2D rectsToJudge2)
    {
        return (rectsToJudge != null && areaToIntersect.intersects((Rectangle)rectsToJudge)) ||
               (rectsToJudge1 != null && areaToIntersect.intersects((Rectangle)rectsToJudge1)) ||
               (rectsToJudge2 != null && areaToIntersect.intersects((Rectangle)rectsToJudge2));
    }
    
    public static boolean intersects(Area areaToIntersect, Area r)
	{
        // area against area is not supported; always false
        return false;
	}
    
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    //+++++++++++++++++++                         Translate Methods                            +++++++++++++++++++//
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    
    public static void translate(double dx, double dy, Shape...shapes)
	{
		// Shapes are moved in place: an Area is transformed by a translation, a Rectangle2D gets
		// new coordinates, and any other shape type is left where it is.
		if( shapes == null )
		{
			return;
		}
		
		for (Shape shape : shapes)
		{
			if( shape == null )
			{
				continue;
			}
			
			if( shape instanceof Area )
			{
				((Area)shape).transform( AffineTransform.getTranslateInstance( dx, dy ) );
			}
			else if( shape instanceof Rectangle2D )
			{
				Rectangle2D r = (Rectangle2D)shape;
				// On a java.awt.Rectangle, setRect rounds out to integer bounds, so x 10 with
				// width 5 moved by 3.5 becomes x 13 with width 6.
				r.setRect( r.getX() + dx, r.getY() + dy, r.getWidth(), r.getHeight() );
			}
		}
	}
    
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    //+++++++++++++++++++                         Get Bounds2D Methods                         +++++++++++++++++++//
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
    
    public static Rectangle2D getBounds2D( Rectangle2D[] rects )
    {
        // A null array or one with no non-null entries gives null.
        if( rects == null )
        {
            return null;
        }
        
        Rectangle2D cachedBounds = null;
        for (Rectangle2D r2d : rects)
        {
            if( r2d != null )
            {
                // The first non-null rectangle seeds a new rectangle built by
                // Utils.createRectangle2D from its coordinates, and each later one is merged into
                // that by casting both to Rectangle.
                if( cachedBounds != null )
                {
                    ((Rectangle)cachedBounds).add((Rectangle)r2d);
                }
                else
                {
                    cachedBounds = Utils.createRectangle2D(r2d.getX(), r2d.getY(), r2d.getWidth(), r2d.getHeight());
                }
            }
        }
        
        return cachedBounds;
    }
    
    public static Rectangle2D getBounds2D( Rectangle2D r0 )
    {
        // Returns the argument itself, so changing the result changes the caller's rectangle.
        return r0;
    }
    
    public static Rectangle2D getBounds2D( Rectangle2D r1, Rectangle2D r2 )
    {
        // Both arguments are cast to Rectangle before Utils.combineRectangles merges them.
        return Utils.combineRectangles((Rectangle)r1, (Rectangle)r2);
    }
    
    public static Rectangle2D getBounds2D( Rectangle2D r1, Rectangle2D r2, Rectangle2D r3 )
    {
        return Utils.combineRectangles((Rectangle)r1, (Rectangle)r2, (Rectangle)r3);
    }
    
    public static Rectangle2D getBounds2D( Area area )
	{
		// The area's bounds rounded outward to integers, or null for a null area.
		return area != null ? area.getBounds() : null;
	}
}
