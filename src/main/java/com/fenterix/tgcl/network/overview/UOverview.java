/*
 * Shows the overview in a dialog owned by the network's window; the view component paints the
 * network through the canvas at a fitting scale and frames the viewport's view rectangle. getScale
 * is shared by the painting and by the mouse handling, which turns overview points back into
 * canvas coordinates to move the viewport. The window's close button goes through the network's
 * setOverviewVisible(false), and closeOverview hands back the location for the next constructor
 * call.
 */
package com.fenterix.tgcl.network.overview;

import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JViewport;

/**
 * A small window with the whole network scaled down and a red frame around the part shown in the
 * network's viewport. Pressing or dragging in it moves the viewport there. The network repaints it
 * whenever its canvas paints (refreshOverview).
 */
public class UOverview {
    /**
     * Preferred size of the view; pack sizes the dialog around it.
     */
    private static final Dimension SIZE = new Dimension(200, 150);

    /**
     * @param lastPosition the screen location of the window when it was last closed, or null
     */
    public UOverview(UNetwork network, Point lastPosition) {
        this.network = network;
        Window owner = Utils.getRootParentComponent(network);
        dialog = new JDialog(owner);
        dialog.setTitle(Utils.getText("network.overview.title"));
        // The dialog does not take keyboard focus, even when clicked.
        dialog.setFocusableWindowState(false);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(view, BorderLayout.CENTER);
        view.setPreferredSize(SIZE);
        MouseAdapter mover = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                moveViewportTo(e.getPoint());
            }

            public void mouseDragged(MouseEvent e) {
                moveViewportTo(e.getPoint());
            }
        };
        view.addMouseListener(mover);
        view.addMouseMotionListener(mover);
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                UOverview.this.network.setOverviewVisible(false);
            }
        });
        dialog.pack();
        // With no remembered position the dialog sits at the network's top-right corner; network
        // at (100,50) with width 800 and a 210-wide dialog gives (690,50). getLocationOnScreen
        // needs a showing component, hence the isShowing check.
        if (lastPosition != null) {
            dialog.setLocation(lastPosition);
        } else if (network.isShowing()) {
            Point p = network.getLocationOnScreen();
            dialog.setLocation(p.x + Math.max(0, network.getWidth() - dialog.getWidth()), p.y);
        }
        dialog.setVisible(true);
    }

    /**
     * Repaints the overview after the network canvas painted the given clip.
     */
    public void refreshOverview(Rectangle clipBounds) {
        view.repaint();
    }

    /**
     * Closes the window.
     * 
     * @return its screen location, to open the next overview there
     */
    public Point closeOverview() {
        // Read before dispose so the next overview can reopen there.
        Point location = dialog.getLocation();
        dialog.setVisible(false);
        dialog.dispose();
        return location;
    }

    private double getScale() {
        Dimension canvasSize = network.getCanvasSize();
        // One scale for both axes keeps the aspect ratio: view 200x150 and canvas 1000x500 give
        // min(0.2, 0.3) = 0.2. Math.max(1, …) prevents division by zero for an empty canvas.
        return Math.min((double) view.getWidth() / Math.max(1, canvasSize.width),
                (double) view.getHeight() / Math.max(1, canvasSize.height));
    }

    private void moveViewportTo(Point overviewPoint) {
        double scale = getScale();
        // The scale is zero while the view has no size yet.
        if (scale <= 0)
            return;
        JViewport viewport = network.getCanvasScrollPane().getViewport();
        Dimension canvasSize = network.getCanvasSize();
        // Centres the viewport on the point: (50,40) at scale 0.2 is canvas (250,200); with a
        // 400x300 viewport this gives (50,50).
        int x = (int) (overviewPoint.x / scale) - viewport.getWidth() / 2;
        int y = (int) (overviewPoint.y / scale) - viewport.getHeight() / 2;
        // The min comes first, so a canvas smaller than the viewport ends at 0.
        x = Math.max(0, Math.min(x, canvasSize.width - viewport.getWidth()));
        y = Math.max(0, Math.min(y, canvasSize.height - viewport.getHeight()));
        viewport.setViewPosition(new Point(x, y));
        view.repaint();
    }

    private final JComponent view = new JComponent() {
        protected void paintComponent(Graphics g) {
            // A copy, so the scale, clip and stroke set here do not leak; it is disposed at the
            // end.
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setColor(Color.white);
            g2d.fillRect(0, 0, getWidth(), getHeight());
            double scale = getScale();
            g2d.scale(scale, scale);
            Dimension canvasSize = network.getCanvasSize();
            g2d.clipRect(0, 0, canvasSize.width, canvasSize.height);
            network.getCanvas().paintNetwork(g2d, this, true);
            // The view rectangle is in canvas coordinates, which the scaled transform maps onto
            // the overview.
            Rectangle viewRect = network.getCanvasScrollPane().getViewport().getViewRect();
            g2d.setColor(Color.red);
            // A width of 1/scale draws a one-pixel frame after scaling; at 0.2 that is 5 canvas
            // units.
            g2d.setStroke(new java.awt.BasicStroke((float) (1 / scale)));
            g2d.draw(viewRect);
            g2d.dispose();
        }
    };

    private final UNetwork network;
    private final JDialog dialog;
}
