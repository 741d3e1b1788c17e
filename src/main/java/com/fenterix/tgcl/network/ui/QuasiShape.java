/*
 * Geometry and hit-testing operations a part provides: containing a point, being surrounded by or
 * intersecting a rectangle or area, translation and bounds, plus conversion to a real Area.
 */
package com.fenterix.tgcl.network.ui;

import java.awt.Point;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

public interface QuasiShape {
    public Area createGeomArea();

    // methods : quasi shape only --------------------------------------------- 
    public boolean contains(Point quasiPoint);

    public boolean surrounded(Rectangle2D quasiRect);

    public boolean intersects(Rectangle2D quasiRect);

    public boolean intersects(Area quasiRect);

    // methods : BasicUI & quasi shape ----------------------------------------
    public void translate(double dx,double dy);

    public Rectangle2D getBounds2D();
}
