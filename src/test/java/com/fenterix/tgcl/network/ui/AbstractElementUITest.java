/*
 * Gives an element view two parts: 10x10 squares at x 0 and x 100, each counting its build calls.
 * The left square is removed once after construction and once from inside initializeParts.
 * checkOnlyTheRightSquare then drives build, paint, hit tests, bounds, translate, action, pulse
 * and dispose, and every answer must come from the right square alone.
 */
package com.fenterix.tgcl.network.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * An element view whose subclass took one of its parts out with removeParts still builds, paints,
 * hit-tests and disposes with the parts it has left.
 */
public class AbstractElementUITest {

    private static class SquarePart extends AbstractPartsUI {
        private final Rectangle square;
        private final int layer;
        int built;

        SquarePart(ElementUI elementUI, int x, int layer) {
            super(elementUI);
            this.square = new Rectangle(x, 0, 10, 10);
            this.layer = layer;
        }

        public void build() { built++; }
        public int getLayer() { return layer; }
        public Area createGeomArea() { return new Area(square); }
        public boolean contains(Point p) { return square.contains(p); }
        public boolean surrounded(Rectangle2D r) { return r.contains(square); }
        public boolean intersects(Rectangle2D r) { return square.intersects(r); }
        public boolean intersects(Area a) { return a.intersects(square); }
        public void translate(double dx, double dy) { square.translate((int) dx, (int) dy); }
        public Rectangle2D getBounds2D() { return new Rectangle(square); }
    }

    private static class TwoSquares extends AbstractElementUI {
        /**
         * No initializers on purpose: initializeParts sets these fields while the superclass
         * constructor runs, and an initializer would run afterwards and reset them to null.
         */
        SquarePart left, right;

        TwoSquares() {
            super(null, null);
        }

        /**
         * Reports two parts, one for each addParts call in initializeParts.
         */
        protected int getPartsCount() { return 2; }

        protected void initializeParts() {
            // The two squares sit on different layers, trunk and label.
            left = new SquarePart(this, 0, PartsUI.LAYER_TRUNK);
            right = new SquarePart(this, 100, PartsUI.LAYER_LABEL);
            addParts(left);
            addParts(right);
        }
    }

    private static class RemovesWhileInitializing extends TwoSquares {
        protected void initializeParts() {
            super.initializeParts();
            // Removing the part right after adding it, still inside initialization, is the second
            // path checked.
            removeParts(left);
        }
    }

    @Test
    public void aRemovedPartIsSkipped() {
        TwoSquares ui = new TwoSquares();
        ui.removeParts(ui.left);
        checkOnlyTheRightSquare(ui);

        checkOnlyTheRightSquare(new RemovesWhileInitializing());
    }

    private static void checkOnlyTheRightSquare(TwoSquares ui) {
        // build must reach only the right part: the left count stays 0 and the right becomes 1.
        ui.build();
        assertEquals(0, ui.left.built);
        assertEquals(1, ui.right.built);
        Graphics2D g = new BufferedImage(200, 20, BufferedImage.TYPE_INT_RGB).createGraphics();
        ui.paint(g, null);
        g.dispose();
        // The right square spans x 100 to 110, so (105, 5) hits it; (5, 5) lies only in the
        // removed left square.
        assertTrue(ui.contains(new Point(105, 5)));
        assertFalse(ui.contains(new Point(5, 5)));
        // The rectangle from 0 to 20 overlaps only the removed square, so both intersects forms
        // answer false.
        assertFalse(ui.intersects(new Rectangle(0, 0, 20, 20)));
        assertFalse(ui.intersects(new Area(new Rectangle(0, 0, 20, 20))));
        // The rectangle from x 90 to 120 encloses the square at 100 to 110.
        assertTrue(ui.surrounded(new Rectangle(90, 0, 30, 20)));
        assertEquals(new Rectangle(100, 0, 10, 10), ui.getBounds2D());
        assertEquals(new Rectangle(100, 0, 10, 10), ui.createGeomArea().getBounds());
        // Moving by 5 shifts the remaining square from x 100 to x 105.
        ui.translate(5, 0);
        assertEquals(new Rectangle(105, 0, 10, 10), ui.getBounds2D());
        assertFalse(ui.performActionIfNeed(new Point2D.Double(5, 5), null));
        ui.runOnPulse(1, 0);
        ui.dispose();
    }
}
