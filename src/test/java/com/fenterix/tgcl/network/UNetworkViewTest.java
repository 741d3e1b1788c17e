/*
 * Builds a UNetwork over a data box of three nodes and two links, shows it in a 640x480 frame at
 * the screen origin, and drives it as a user would. setUp waits until the canvas is initialized
 * and showing, then lets pending repaints run. tearDown disposes the frame and clears the network.
 * All reads and changes of Swing state go through onEdt, which runs a Callable on the event thread
 * and rethrows its exception on the test thread. Mouse input is built as MouseEvents sent straight
 * to the canvas, at physical points converted from the nodes' logical coordinates. Toolbar actions
 * are run by clicking buttons found by name.
 */
package com.fenterix.tgcl.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.network.layout.LinkShape;
import com.fenterix.tgcl.network.toolbar.UToolBar;
import com.fenterix.tgcl.network.ui.NodeUI;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A network view of three nodes and two links in a frame (under Xvfb): it shows the links
 * between the nodes, and selects, drags, pans and zooms through its input handlers and toolbar.
 */
public class UNetworkViewTest {
    private JFrame frame;
    private UNetwork network;
    /**
     * Logical positions are n1 (100,100), n2 (400,100) and n3 (250,300). n1 and n2 sit on one row,
     * with n3 below and between them.
     */
    private Node n1, n2, n3;
    private Link l12, l23;

    @Before
    public void setUp() throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                UDataBox box = new UDataBox("test");
                n1 = node("n1", 100, 100);
                n2 = node("n2", 400, 100);
                n3 = node("n3", 250, 300);
                box.addElement(n1);
                box.addElement(n2);
                box.addElement(n3);
                // l12 joins the two nodes of the top row, and l23 runs from n2 down to n3.
                l12 = link(box, "l12", n1, n2);
                l23 = link(box, "l23", n2, n3);
                // Created after the box holds all five elements.
                network = new UNetwork(box, null);
                frame = new JFrame("network");
                frame.getContentPane().add(network);
                frame.setSize(640, 480);
                // Placed at the screen origin so the screen coordinates and the screenshot area
                // are known.
                frame.setLocation(0, 0);
                frame.setVisible(true);
                return null;
            }
        });
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Both are required: a canvas can exist before it shows, and screen conversions
                // need it showing.
                return network.isCanvasInitialized() && network.getCanvas().isShowing();
            }
        });
        settle();
    }

    @After
    public void tearDown() throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                frame.dispose();
                network.clearAll(true);
                return null;
            }
        });
    }

    /**
     * Uses the name as both user object and label. The logical location set here is what
     * physical() and elementAtLogical() read.
     */
    private static Node node(String name, double x, double y) {
        Node node = new Node();
        node.setUserObject(name);
        node.setLabel(name);
        node.setLocation(x, y);
        return node;
    }

    private static Link link(UDataBox box, String name, Node a, Node z) {
        Link link = new Link();
        link.setUserObject(name);
        box.addElement(link);
        // Joins the link's two ends, a and z.
        box.setLink(link, a, z);
        return link;
    }

    @Test
    public void showsNodesAndLinks() throws Exception {
        LinkShape shape = onEdt(new Callable<LinkShape>() {
            public LinkShape call() {
                return network.getLinkLayout().getLinkShape(l12);
            }
        });
        assertNotNull(shape);
        // the link runs between its nodes, outside their icons
        Rectangle body = shape.getBodyShape().getBounds();
        // With n1 at x 100 and n2 at x 400, the body's bounds must lie strictly inside that span.
        assertTrue(body.x > 100 && body.x + body.width < 400);
        // the element at the middle of the link is the link, at a node the node
        assertSame(l12, elementAtLogical(shape.getAnchorPoint().x, shape.getAnchorPoint().y));
        // (250,300) is n3's logical location, so the lookup there must hit the node.
        assertSame(n3, elementAtLogical(250, 300));
        assertEquals(3, network.getVisibleNodeCount());
        assertEquals(2, network.getVisibleLinkCount());
        // Kept under target for a visual check of the drawing.
        screenshot("target/tgcl-network.png");
    }

    @Test
    public void pressSelectsAndCtrlAddsAndRectangleSelects() throws Exception {
        Point p1 = physical(n1);
        // A press and release at n1's centre, with no modifier, selects only n1.
        mouse(MouseEvent.MOUSE_PRESSED, p1, 0);
        mouse(MouseEvent.MOUSE_RELEASED, p1, 0);
        assertEquals(1, selected().size());
        assertSame(n1, selected().get(0));
        Point p3 = physical(n3);
        // Ctrl adds n3 to the selection instead of replacing it.
        mouse(MouseEvent.MOUSE_PRESSED, p3, InputEvent.CTRL_DOWN_MASK);
        mouse(MouseEvent.MOUSE_RELEASED, p3, InputEvent.CTRL_DOWN_MASK);
        assertTrue(selected().contains(n1) && selected().contains(n3));
        // a rectangle around n1 and n2 on empty space
        Point from = new Point(p1.x - 60, p1.y - 60);
        Point to = new Point(physical(n2).x + 60, p1.y + 60);
        // The first short drag step starts the rectangle, before the move to the far corner.
        mouse(MouseEvent.MOUSE_PRESSED, from, 0);
        mouse(MouseEvent.MOUSE_DRAGGED, new Point(from.x + 10, from.y + 10), 0);
        mouse(MouseEvent.MOUSE_DRAGGED, to, 0);
        mouse(MouseEvent.MOUSE_RELEASED, to, 0);
        List<Element> selected = selected();
        // l12 lies inside the rectangle together with both of its ends, so it is selected as well.
        // n3 lies below the rectangle and is not.
        assertTrue(selected.contains(n1) && selected.contains(n2) && selected.contains(l12));
        assertFalse(selected.contains(n3));
    }

    @Test
    public void dragMovesTheNodeAndItsLinks() throws Exception {
        LinkShape before = linkShape(l23);
        Point p3 = physical(n3);
        mouse(MouseEvent.MOUSE_PRESSED, p3, 0);
        // The asserts below expect one physical pixel per logical unit at the starting zoom. A
        // move of +30,+20 on screen takes n3 from (250,300) to (280,320).
        mouse(MouseEvent.MOUSE_DRAGGED, new Point(p3.x + 10, p3.y + 5), 0);
        mouse(MouseEvent.MOUSE_DRAGGED, new Point(p3.x + 30, p3.y + 20), 0);
        mouse(MouseEvent.MOUSE_RELEASED, new Point(p3.x + 30, p3.y + 20), 0);
        // Link shapes are rebuilt by delayed layout, so the test waits before comparing them.
        settle();
        assertEquals(280.0, n3.getX(), 0.001);
        assertEquals(320.0, n3.getY(), 0.001);
        // A new shape object with a moved anchor shows that the link followed its end node.
        assertNotSame(before, linkShape(l23));
        assertFalse(before.getAnchorPoint().equals(linkShape(l23).getAnchorPoint()));
    }

    @Test
    public void toolbarZoomsInAndPanMovesTheView() throws Exception {
        double zoomBefore = network.getZoomPolicy().getPhysicalZoom();
        final double widthBefore = nodeWidth();
        // Two ZoomIn clicks. The node's width must grow by the same factor as the zoom.
        click("ZoomIn");
        click("ZoomIn");
        settle();
        double zoom = network.getZoomPolicy().getPhysicalZoom();
        assertTrue(zoom > zoomBefore);
        // The 2.5 px tolerance allows for rounding. For example, a 32 px icon at zoom 1.0 should
        // measure about 48 px at zoom 1.5.
        assertEquals(widthBefore * zoom / zoomBefore, nodeWidth(), 2.5);

        // big enough to scroll
        click("ZoomIn");
        click("ZoomIn");
        click("ZoomIn");
        settle();
        // Pan switches to the pan handlers, which currentHandlerSet reads back from the selected
        // toolbar button.
        click("Pan");
        assertEquals("pan", currentHandlerSet());
        Point start = onEdt(new Callable<Point>() {
            public Point call() {
                // Starting at (100,100) leaves room to scroll both ways. The position actually
                // applied is read back as the start.
                network.getCanvasScrollPane().getViewport().setViewPosition(new Point(100, 100));
                return network.getCanvasScrollPane().getViewport().getViewPosition();
            }
        });
        // the mouse moves 40 left and 30 up on the screen while the canvas moves under it
        Point pressedOnScreen = onEdt(new Callable<Point>() {
            public Point call() {
                Point p = network.getCanvasScrollPane().getViewport().getViewPosition();
                // The press point lies 200,150 into the visible area. It is turned into screen
                // coordinates so the later steps can be given as screen offsets.
                p.translate(200, 150);
                SwingUtilities.convertPointToScreen(p, network.getCanvas());
                return p;
            }
        });
        mouseOnScreen(MouseEvent.MOUSE_PRESSED, pressedOnScreen, 0, 0);
        mouseOnScreen(MouseEvent.MOUSE_DRAGGED, pressedOnScreen, -20, -10);
        mouseOnScreen(MouseEvent.MOUSE_DRAGGED, pressedOnScreen, -40, -30);
        mouseOnScreen(MouseEvent.MOUSE_RELEASED, pressedOnScreen, -40, -30);
        Point end = onEdt(new Callable<Point>() {
            public Point call() {
                return network.getCanvasScrollPane().getViewport().getViewPosition();
            }
        });
        // The mouse moves 40 left and 30 up, so the view scrolls 40 right and 30 down, for example
        // from (100,100) to (140,130).
        assertEquals(new Point(start.x + 40, start.y + 30), end);
        assertTrue("view did not move: " + start + " -> " + end, end.x > start.x && end.y > start.y);

        // Escape goes back to the default set
        onEdt(new Callable<Object>() {
            public Object call() {
                // Reset directly on the event thread instead of through a key event.
                network.resetToolBarStatus();
                return null;
            }
        });
        assertEquals("default_select", currentHandlerSet());
    }

    // ---------------------------------------------------------------- helpers

    private String currentHandlerSet() throws Exception {
        // Maps the selected toolbar button to a handler-set name. Pan gives pan, Selection gives
        // default_select, and neither gives null.
        return onEdt(new Callable<String>() {
            public String call() {
                UToolBar toolbar = (UToolBar) network.getToolBar();
                for (String name : new String[] { "Selection", "Pan" }) {
                    if (toolbar.getToolBarButton(name).isSelected())
                        return name.equals("Pan") ? "pan" : "default_select";
                }
                return null;
            }
        });
    }

    private double nodeWidth() throws Exception {
        return onEdt(new Callable<Double>() {
            public Double call() {
                // The width of n1's link-anchor bounds in physical pixels, used to measure how far
                // the zoom changed it.
                return (double) ((NodeUI) network.getRenderer().getElementUI(n1)).getLinkAnchorBounds().width;
            }
        });
    }

    private LinkShape linkShape(final Link link) throws Exception {
        return onEdt(new Callable<LinkShape>() {
            public LinkShape call() {
                return network.getLinkLayout().getLinkShape(link);
            }
        });
    }

    private void click(final String buttonName) throws Exception {
        // doClick runs the button's action as a user click would.
        onEdt(new Callable<Object>() {
            public Object call() {
                ((UToolBar) network.getToolBar()).getToolBarButton(buttonName).doClick();
                return null;
            }
        });
    }

    private List<Element> selected() throws Exception {
        return onEdt(new Callable<List<Element>>() {
            public List<Element> call() {
                // Copied on the event thread, so the test holds a fixed list of what was selected
                // at that moment.
                return new java.util.ArrayList<Element>(network.getSelectedElements());
            }
        });
    }

    private Element elementAtLogical(final double x, final double y) throws Exception {
        return onEdt(new Callable<Element>() {
            public Element call() {
                return network.getElementLogicalAt(new Point2D.Double(x, y));
            }
        });
    }

    private Point physical(final Element element) throws Exception {
        return onEdt(new Callable<Point>() {
            public Point call() {
                // Applies the view's current zoom and translation. The result is rounded to the
                // nearest pixel, so 250.4 becomes 250.
                Point2D p = network.convertLogicalToPhysicalTZ(new Point2D.Double(element.getX(), element.getY()));
                return new Point((int) Math.round(p.getX()), (int) Math.round(p.getY()));
            }
        });
    }

    private void mouse(final int id, final Point p, final int modifiers) throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                // Button 1 is marked as held on press and drag and cleared on release, so the
                // handlers see a left-button drag.
                int mods = modifiers | (id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK);
                // Sent straight to the canvas, without the system event queue or the real pointer.
                network.getCanvas().dispatchEvent(new MouseEvent(network.getCanvas(), id, System.currentTimeMillis(),
                        mods, p.x, p.y, 1, false, MouseEvent.BUTTON1));
                return null;
            }
        });
    }

    private void mouseOnScreen(int id, Point screenPoint, int dx, int dy) throws Exception {
        final Point onScreen = new Point(screenPoint.x + dx, screenPoint.y + dy);
        Point p = onEdt(new Callable<Point>() {
            public Point call() {
                Point inCanvas = new Point(onScreen);
                // Converted when the event is sent, after any scrolling from earlier steps.
                // Because panning moves the canvas, the same screen offset lands on a different
                // canvas point after each step.
                SwingUtilities.convertPointFromScreen(inCanvas, network.getCanvas());
                return inCanvas;
            }
        });
        mouse(id, p, 0);
    }

    private void screenshot(String path) throws Exception {
        settle();
        final AtomicReference<Rectangle> bounds = new AtomicReference<Rectangle>();
        onEdt(new Callable<Object>() {
            public Object call() {
                // The screen bounds of the whole frame, read on the event thread.
                bounds.set(new Rectangle(frame.getLocationOnScreen(), frame.getSize()));
                return null;
            }
        });
        // Creates the target folder if it is missing, before ImageIO writes the file.
        new File(path).getParentFile().mkdirs();
        // Robot captures what is on the display, so this needs a real or virtual screen.
        ImageIO.write(new Robot().createScreenCapture(bounds.get()), "png", new File(path));
    }

    /**
     * Lets the delayed repaints and layouts of the view run.
     */
    private static void settle() throws Exception {
        // The sleep lets repaints and layouts fire. The empty invokeAndWait then returns only
        // after every event queued before it has run.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Checks the condition on the event thread every 50 ms for up to 10 s. If it still does
        // not hold, the test fails with a message.
        long end = System.currentTimeMillis() + 10000;
        while (!onEdt(condition) && System.currentTimeMillis() < end)
            Thread.sleep(50);
        assertTrue("condition not reached", onEdt(condition));
    }

    /**
     * The callable's exception is caught on the event thread and rethrown here, so the test sees
     * its original type. An Error still surfaces as invokeAndWait's InvocationTargetException.
     */
    private static <T> T onEdt(final Callable<T> callable) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Exception> error = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    result.set(callable.call());
                } catch (Exception e) {
                    error.set(e);
                }
            }
        });
        if (error.get() != null)
            throw error.get();
        return result.get();
    }
}
