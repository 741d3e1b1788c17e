/*
 * Builds a network of two nodes and one link on the Swing thread and shows it in a 400x300 frame.
 * It then prints the network through the Printable from OutputPortal onto a 300x300 white image
 * whose paper has a 20-point margin. The test checks that only page 0 exists, that the margin
 * corner stays white and that more than 50 pixels inside the imageable area are drawn. The frame
 * is disposed on the Swing thread even when an assertion fails.
 */
package com.fenterix.tgcl.network.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Printing a network: one page with the network drawn on it, scaled into the page.
 */
public class OutputPortalTest {
    @Test
    public void networkPrintsOnOnePage() throws Exception {
        // One-element arrays let the anonymous Runnable hand the network and frame back to the
        // test thread, since a local variable it captures must be final.
        final UNetwork[] network = new UNetwork[1];
        final JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                UDataBox box = new UDataBox("print");
                Node a = new Node();
                a.setUserObject("a");
                a.setLocation(50, 50);
                Node z = new Node();
                z.setUserObject("z");
                // With z at (900, 700) the network spans at least 850 by 650 before any scaling,
                // which is far more than the 260-point square it is printed into.
                z.setLocation(900, 700);
                box.addElement(a);
                box.addElement(z);
                Link link = new Link();
                link.setUserObject("az");
                box.addElement(link);
                box.setLink(link, a, z);
                network[0] = new UNetwork(box, null);
                frame[0] = new JFrame();
                frame[0].getContentPane().add(network[0]);
                frame[0].setSize(400, 300);
                frame[0].setVisible(true);
            }
        });
        // Gives the frame time to be laid out and painted before the network is printed from this
        // thread.
        Thread.sleep(500);
        try {
            final Printable printable = OutputPortal.getPrintable(network[0]);
            PageFormat page = new PageFormat();
            Paper paper = new Paper();
            paper.setSize(300, 300);
            // The imageable area runs from 20 to 280 on each axis, which leaves a 20-point margin
            // on every side of the 300-point paper.
            paper.setImageableArea(20, 20, 260, 260);
            page.setPaper(paper);
            final BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.white);
            // A white background means that any pixel that is not white counts as drawn.
            g.fillRect(0, 0, 300, 300);
            assertEquals(Printable.PAGE_EXISTS, printable.print(g, page, 0));
            // Page index 1 must be refused, because the network fits on page 0 alone.
            assertEquals(Printable.NO_SUCH_PAGE, printable.print(g, page, 1));
            g.dispose();
            // the margin stays blank and the network is drawn inside the imageable area
            assertEquals(Color.white.getRGB(), image.getRGB(5, 5));
            // Counts the pixels that are not white for x and y from 20 to 279, which is the
            // 260x260 imageable area.
            int drawn = 0;
            for (int x = 20; x < 280; x++)
                for (int y = 20; y < 280; y++)
                    if (image.getRGB(x, y) != Color.white.getRGB())
                        drawn++;
            assertTrue("nothing printed", drawn > 50);
        } finally {
            // Disposing happens on the Swing thread inside finally, so the frame goes away even
            // when an assertion above fails.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    frame[0].dispose();
                }
            });
        }
    }
}
