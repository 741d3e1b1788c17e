package com.fenterix.tgcl.network.layout;

import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * The path of a link as a polyline in zoomed logical coordinates: the body, the two edges drawn
 * beside it for the 3D effect (the brighter one on the left of the direction from A to Z, the
 * darker one on the right), and the anchor point halfway along, where the link type icon sits.
 */
public class LinkShape {
    /**
     * @param points the polyline from the A end to the Z end, at least two points
     * @param edgeOffset the distance of the 3D edges from the middle of the body
     */
    LinkShape(Point2D[] points, double edgeOffset) {
        this.points = points;
        bodyShape = createPath(points, 0);
        // The normal points right of A to Z, so the negative offset puts the brighter edge on the
        // left.
        brighterShape = createPath(points, -edgeOffset);
        darkerShape = createPath(points, edgeOffset);
        anchorPoint = computeHalfwayPoint(points);
    }

    public Shape getBodyShape() {
        return bodyShape;
    }

    public Shape getBrighterShape() {
        return brighterShape;
    }

    public Shape getDarkerShape() {
        return darkerShape;
    }

    public Point getAnchorPoint() {
        return anchorPoint;
    }

    /**
     * Same polyline, point by point.
     */
    boolean samePath(LinkShape other) {
        if (other == null || other.points.length != points.length)
            return false;
        for (int i = 0; i < points.length; i++) {
            // Points are compared exactly, so any tiny move counts as a change and causes a
            // repaint.
            if (!points[i].equals(other.points[i]))
                return false;
        }
        return true;
    }

    /**
     * The polyline moved sideways by offset; each inner point moves along the mean of the normals
     * of its two segments.
     */
    private static Shape createPath(Point2D[] points, double offset) {
        GeneralPath path = new GeneralPath();
        for (int i = 0; i < points.length; i++) {
            double nx = 0, ny = 0;
            if (i > 0) {
                double[] n = normal(points[i - 1], points[i]);
                nx += n[0];
                ny += n[1];
            }
            if (i < points.length - 1) {
                double[] n = normal(points[i], points[i + 1]);
                nx += n[0];
                ny += n[1];
            }
            // An end point uses its one segment normal; an inner point uses the sum of its two
            // segment normals, rescaled to unit length.
            double length = Math.sqrt(nx * nx + ny * ny);
            // The length is 0 when the segments around a point reverse or have no length. The
            // point then stays where it is.
            if (length > 0) {
                nx /= length;
                ny /= length;
            }
            double x = points[i].getX() + nx * offset;
            double y = points[i].getY() + ny * offset;
            if (i == 0)
                path.moveTo((float) x, (float) y);
            else
                path.lineTo((float) x, (float) y);
        }
        return path;
    }

    /**
     * The unit normal on the right of the direction from p1 to p2 (y grows downwards).
     */
    static double[] normal(Point2D p1, Point2D p2) {
        double dx = p2.getX() - p1.getX();
        double dy = p2.getY() - p1.getY();
        double length = Math.sqrt(dx * dx + dy * dy);
        // A zero-length segment has no direction and adds nothing to the normals.
        if (length == 0)
            return new double[] { 0, 0 };
        // From (0,0) to (10,0) this gives (0,1), pointing down on screen, which is right of that
        // direction.
        return new double[] { -dy / length, dx / length };
    }

    private static Point computeHalfwayPoint(Point2D[] points) {
        double total = 0;
        for (int i = 1; i < points.length; i++)
            total += points[i - 1].distance(points[i]);
        double remaining = total / 2;
        for (int i = 1; i < points.length; i++) {
            double length = points[i - 1].distance(points[i]);
            // Zero-length segments are skipped. For (0,0), (10,0), (10,10) the total is 20; the
            // first segment's 10 reaches the half at t = 1, giving (10,0).
            if (length >= remaining && length > 0) {
                double t = remaining / length;
                return new Point((int) Math.round(points[i - 1].getX() + (points[i].getX() - points[i - 1].getX()) * t),
                        (int) Math.round(points[i - 1].getY() + (points[i].getY() - points[i - 1].getY()) * t));
            }
            remaining -= length;
        }
        // Reached only when all points coincide, giving the first point.
        return new Point((int) Math.round(points[0].getX()), (int) Math.round(points[0].getY()));
    }

    private final Point2D[] points;
    private final Shape bodyShape;
    private final Shape brighterShape;
    private final Shape darkerShape;
    private final Point anchorPoint;
}
