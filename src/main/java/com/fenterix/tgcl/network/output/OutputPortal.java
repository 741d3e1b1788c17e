package com.fenterix.tgcl.network.output;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Sends the whole network (not only the visible part) to a printer, on one page scaled to fit,
 * or to a PNG image file.
 */
public class OutputPortal {

    /**
     * Asks for the printer in the print dialog, then prints.
     */
    public static void output2Printer(UNetwork network) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(getPrintable(network));
        // Nothing is printed when the dialog is cancelled.
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                // A print failure is shown in a message box, not thrown.
                JOptionPane.showMessageDialog(network, e.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Asks for the file in a save dialog, then writes the image.
     */
    public static void output2Image(UNetwork network) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("PNG Image(.png)", "png"));
        if (chooser.showSaveDialog(network) != JFileChooser.APPROVE_OPTION)
            return;
        File file = chooser.getSelectedFile();
        // The extension check ignores case, so "map.PNG" is kept and "map" becomes "map.png".
        if (!file.getName().toLowerCase().endsWith(".png"))
            file = new File(file.getPath() + ".png");
        try {
            ImageIO.write(createImage(network), "png", file);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(network, e.getMessage(), "Export Image", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The network as it is painted on its canvas, the whole canvas.
     */
    static BufferedImage createImage(UNetwork network) {
        Dimension size = network.getCanvasSize();
        // At least 1 in each size, as BufferedImage rejects zero sizes. The RGB type has no alpha,
        // so the image has no transparency.
        BufferedImage image = new BufferedImage(Math.max(1, size.width), Math.max(1, size.height),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = image.createGraphics();
        // The clip covers the whole image, so all of the network is painted, not only the part in
        // view.
        g2d.setClip(0, 0, image.getWidth(), image.getHeight());
        network.getCanvas().paintNetwork(g2d, network, true);
        g2d.dispose();
        return image;
    }

    /**
     * One page: the network scaled down (never up) to the imageable area of the page.
     */
    static Printable getPrintable(final UNetwork network) {
        return new Printable() {
            public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
                // Everything goes on page 0; asking for any later page ends the job.
                if (pageIndex > 0)
                    return NO_SUCH_PAGE;
                Graphics2D g2d = (Graphics2D) graphics;
                Dimension size = network.getCanvasSize();
                // The scale fits both sides and is never above 1: a 2000x1000 canvas on a 500x700
                // area gives min(1, 0.25, 0.7) = 0.25.
                double scale = Math.min(1.0, Math.min(pageFormat.getImageableWidth() / Math.max(1, size.width),
                        pageFormat.getImageableHeight() / Math.max(1, size.height)));
                g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
                g2d.scale(scale, scale);
                // The clip is set after scaling, so it is in canvas units.
                g2d.clipRect(0, 0, size.width, size.height);
                network.getCanvas().paintNetwork(g2d, network, false);
                return PAGE_EXISTS;
            }
        };
    }
}
