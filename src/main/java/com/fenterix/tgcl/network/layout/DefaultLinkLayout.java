package com.fenterix.tgcl.network.layout;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.ui.ElementUI;
import com.fenterix.tgcl.network.ui.NodeUI;

import java.awt.BasicStroke;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays each visible link out between the link anchor bounds of its two end nodes, leaving the
 * connect point gap (LINK_CONNECTPOINTGAP) free at both ends. Links between the same two nodes
 * run side by side. When the network allows smart link layout, a lone link whose straight path
 * crosses other nodes is routed with one right-angle bend instead, if a bend crosses fewer of
 * them.
 */
public class DefaultLinkLayout implements LinkLayout {
    public DefaultLinkLayout(UNetwork network) {
        this.network = network;
    }

    /**
     * The width of the link body: the LINK_STROKE width scaled by the logical zoom, at least 1.
     */
    public static float getBasicLinkWidth(UNetwork network, Link link) {
        BasicStroke stroke = UIParams.getElementStroke(link, UIConstants.LINK_STROKE);
        float width = (float) (stroke.getLineWidth() * network.getZoomPolicy().getLogicalZoom());
        // The floor of 1 keeps links visible at small zooms: a stroke of 2 at zoom 0.3 gives 0.6,
        // which becomes 1.
        return Math.max(1f, width);
    }

    /**
     * The body width plus the two 3D edges, one pixel each, when LINK_3DEFFECT is on.
     */
    public static float getLinkWidthWith3D(UNetwork network, Link link) {
        float width = getBasicLinkWidth(network, link);
        if (UIParams.getElementInteger(link, UIConstants.LINK_3DEFFECT) > 0)
            width += 2;
        return width;
    }

    /**
     * A link that has not been laid out yet is laid out on its own.
     */
    public LinkShape getLinkShape(Link link) {
        // The shapes come from the last layoutAll and may be stale until it runs again.
        LinkShape shape = shapes.get(link);
        if (shape == null) {
            shape = layoutOne(link, 0);
            // A null shape, as when an end is hidden, is not cached, so it is tried again on the
            // next call.
            if (shape != null)
                shapes.put(link, shape);
        }
        return shape;
    }

    public void layoutAll(boolean repaintChanged) {
        // group the visible links by their pair of end nodes
        Map<List<Element>, List<Link>> groups = new LinkedHashMap<List<Element>, List<Link>>();
        for (Link link : network.getLinksToLayout()) {
            Element a = network.getDataBox().getAEnd(link);
            Element z = network.getDataBox().getZEnd(link);
            List<Element> key = new ArrayList<Element>(2);
            // The pair is put in a fixed order so that links A to Z and Z to A between the same
            // nodes share one key. The LinkedHashMap keeps the groups in the order they were first
            // met.
            if (System.identityHashCode(a) <= System.identityHashCode(z)) {
                key.add(a);
                key.add(z);
            } else {
                key.add(z);
                key.add(a);
            }
            List<Link> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<Link>();
                groups.put(key, group);
            }
            group.add(link);
        }

        Map<Link, LinkShape> newShapes = new HashMap<Link, LinkShape>();
        for (List<Link> group : groups.values()) {
            double spacing = 0;
            for (Link link : group)
                spacing = Math.max(spacing, getLinkWidthWith3D(network, link) + 4);
            Element firstA = network.getDataBox().getAEnd(group.get(0));
            for (int i = 0; i < group.size(); i++) {
                Link link = group.get(i);
                // Offsets are centred on the straight line: three links 9 apart get -9, 0 and 9;
                // two get -4.5 and 4.5.
                double offset = (i - (group.size() - 1) / 2.0) * spacing;
                // offsets are measured on the side of the first link's direction
                if (network.getDataBox().getAEnd(link) != firstA)
                    offset = -offset;
                // Only a link alone between its nodes may be bent; links in a group stay straight.
                LinkShape shape = group.size() == 1 ? layoutAlone(link) : layoutOne(link, offset);
                if (shape != null)
                    newShapes.put(link, shape);
            }
        }

        // The whole map is swapped at once. Links no longer laid out drop out of it and are not
        // repainted here.
        Map<Link, LinkShape> oldShapes = shapes;
        shapes = newShapes;
        if (repaintChanged) {
            for (Map.Entry<Link, LinkShape> entry : newShapes.entrySet()) {
                // A link with no old shape compares as changed and is repainted.
                if (!entry.getValue().samePath(oldShapes.get(entry.getKey())))
                    network.getRenderer().linkShapeChanged(entry.getKey());
            }
        }
    }

    private LinkShape layoutAlone(Link link) {
        LinkShape straight = layoutOne(link, 0);
        if (straight == null || !network.isAllowSmartLinkLayout())
            return straight;
        // A bend replaces the straight path only if it crosses strictly fewer nodes. On a tie
        // between the two corners, the first corner wins.
        int crossed = countCrossed(link, straight);
        if (crossed == 0)
            return straight;
        Rectangle rectA = getAnchorBounds(network.getDataBox().getAEnd(link));
        Rectangle rectZ = getAnchorBounds(network.getDataBox().getZEnd(link));
        if (rectA == null || rectZ == null)
            return straight;
        LinkShape best = straight;
        // bend at the corner below or above the A end, then at the corner beside it
        Point2D[] corners = { new Point2D.Double(rectA.getCenterX(), rectZ.getCenterY()),
                new Point2D.Double(rectZ.getCenterX(), rectA.getCenterY()) };
        for (Point2D corner : corners) {
            LinkShape bent = layoutBent(link, rectA, rectZ, corner);
            if (bent == null)
                continue;
            int bentCrossed = countCrossed(link, bent);
            if (bentCrossed < crossed) {
                crossed = bentCrossed;
                best = bent;
            }
        }
        return best;
    }

    /**
     * The nodes crossed by the shape; the intersect count includes the two ends, which the link
     * touches through its gap.
     */
    private int countCrossed(Link link, LinkShape shape) {
        Shape stroked = new BasicStroke(getLinkWidthWith3D(network, link)).createStrokedShape(shape.getBodyShape());
        // The floor of 0 covers ends that are not counted, such as ends that are not nodes.
        return Math.max(0, network.getIntersectNodeCount(stroked) - 2);
    }

    private LinkShape layoutBent(Link link, Rectangle rectA, Rectangle rectZ, Point2D corner) {
        int gap = UIParams.getElementInteger(link, UIConstants.LINK_CONNECTPOINTGAP);
        // A corner inside either end's bounds leaves no room for a bend.
        if (rectA.contains(corner) || rectZ.contains(corner))
            return null;
        // Each end leaves from the centre of its bounds towards the corner, not towards the other
        // end.
        Point2D start = exitPoint(rectA, new Point2D.Double(rectA.getCenterX(), rectA.getCenterY()), corner, gap);
        Point2D end = exitPoint(rectZ, new Point2D.Double(rectZ.getCenterX(), rectZ.getCenterY()), corner, gap);
        return new LinkShape(new Point2D[] { start, corner, end }, getEdgeOffset(link));
    }

    /**
     * A straight link, moved sideways by offset.
     */
    private LinkShape layoutOne(Link link, double offset) {
        Rectangle rectA = getAnchorBounds(network.getDataBox().getAEnd(link));
        Rectangle rectZ = getAnchorBounds(network.getDataBox().getZEnd(link));
        if (rectA == null || rectZ == null)
            return null;
        Point2D centerA = new Point2D.Double(rectA.getCenterX(), rectA.getCenterY());
        Point2D centerZ = new Point2D.Double(rectZ.getCenterX(), rectZ.getCenterY());
        double[] n = LinkShape.normal(centerA, centerZ);
        Point2D pA = new Point2D.Double(centerA.getX() + n[0] * offset, centerA.getY() + n[1] * offset);
        Point2D pZ = new Point2D.Double(centerZ.getX() + n[0] * offset, centerZ.getY() + n[1] * offset);
        int gap = UIParams.getElementInteger(link, UIConstants.LINK_CONNECTPOINTGAP);
        Point2D start = exitPoint(rectA, pA, pZ, gap);
        Point2D end = exitPoint(rectZ, pZ, pA, gap);
        // overlapping nodes leave no room: the link joins the two points as they are
        if (start.distance(pZ) > pA.distance(pZ)) {
            start = pA;
            end = pZ;
        }
        return new LinkShape(new Point2D[] { start, end }, getEdgeOffset(link));
    }

    private double getEdgeOffset(Link link) {
        // Half the body width plus half a pixel puts the 3D edges just outside the body: width 3
        // gives 2.
        return getBasicLinkWidth(network, link) / 2.0 + 0.5;
    }

    /**
     * Where the way from p towards target leaves rect, moved on by gap. A p outside rect is
     * returned as it is.
     */
    private static Point2D exitPoint(Rectangle2D rect, Point2D p, Point2D target, int gap) {
        double dx = target.getX() - p.getX();
        double dy = target.getY() - p.getY();
        double length = Math.sqrt(dx * dx + dy * dy);
        // A zero-length way or a p outside rect has no exit, so p comes back unchanged.
        if (length == 0 || !rect.contains(p))
            return p;
        double ux = dx / length;
        double uy = dy / length;
        // t ends as the distance along the unit direction to the first side the way crosses.
        double t = Double.MAX_VALUE;
        if (ux > 0)
            t = Math.min(t, (rect.getMaxX() - p.getX()) / ux);
        else if (ux < 0)
            t = Math.min(t, (rect.getMinX() - p.getX()) / ux);
        if (uy > 0)
            t = Math.min(t, (rect.getMaxY() - p.getY()) / uy);
        else if (uy < 0)
            t = Math.min(t, (rect.getMinY() - p.getY()) / uy);
        // The gap is capped at the full length so the point never passes the target. For rect x
        // 0..10, p at x 5, target at x 30 and gap 4: t = 5 + 4 = 9, giving x 14.
        t = Math.min(t + gap, length);
        return new Point2D.Double(p.getX() + ux * t, p.getY() + uy * t);
    }

    /**
     * The bounds a link ends at: the icon of a node, or the whole element for other kinds.
     */
    private Rectangle getAnchorBounds(Element end) {
        if (end == null || !network.isElementVisible(end))
            return null;
        ElementUI ui = network.getRenderer().getElementUI(end);
        if (ui instanceof NodeUI) {
            // The UI is built once on a NullPointerException. A second one from the retry is not
            // caught.
            try {
                return ((NodeUI) ui).getLinkAnchorBounds();
            } catch (NullPointerException e) {
                // the node's UI has not been built yet
                ui.build();
                return ((NodeUI) ui).getLinkAnchorBounds();
            }
        }
        // For elements other than nodes, getBounds rounds the float bounds out to whole pixels.
        return ui.getBounds2D().getBounds();
    }

    private final UNetwork network;
    /**
     * Replaced as a whole by layoutAll, never changed in place.
     */
    private Map<Link, LinkShape> shapes = new HashMap<Link, LinkShape>();
}
