package com.fenterix.tgcl;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Image services of the views: hit tests on the opaque pixels of an icon, and icons tinted with
 * an alarm colour. Tinted icons are cached per icon and colour.
 */
public class ImageHandler {
    /**
     * Made when the class loads. Its caches live as long as the class and are never cleared.
     */
    private static final ImageHandler instance = new ImageHandler();

    public static ImageHandler getInstance() {
        return instance;
    }

    private ImageHandler() {
    }

    /**
     * @return true if the pixel (x, y) of the icon lies inside it and is not fully transparent
     */
    public boolean contains(ImageIcon icon, int x, int y) {
        // Points outside the icon are rejected here because BufferedImage.getRGB throws for them.
        if (icon == null || x < 0 || y < 0 || x >= icon.getIconWidth() || y >= icon.getIconHeight())
            return false;
        // The icon is drawn once and cached, so repeated hit tests on it only read pixels.
        BufferedImage image = toBufferedImage(icon);
        // The top byte of an ARGB pixel is its alpha; any alpha above 0 counts as a hit.
        return (image.getRGB(x, y) >>> 24) != 0;
    }

    /**
     * The icon with its opaque pixels washed in the colour, half the icon and half the colour;
     * transparent pixels stay transparent.
     */
    public synchronized ImageIcon getRenderedImageIcon(ImageIcon icon, Color color) {
        // With no icon or no colour there is nothing to tint, and the argument comes back
        // unchanged.
        if (icon == null || color == null)
            return icon;
        // Keyed by the icon object and then by colour; entries are never removed.
        Map<Color, ImageIcon> byColor = renderedIcons.get(icon);
        if (byColor == null) {
            byColor = new HashMap<Color, ImageIcon>();
            renderedIcons.put(icon, byColor);
        }
        ImageIcon rendered = byColor.get(color);
        if (rendered == null) {
            // At least 1 by 1, because a BufferedImage cannot be made with a width or height of 0
            // or -1; an icon not yet loaded reports -1.
            BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()),
                    Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.drawImage(icon.getImage(), 0, 0, null);
            // SRC_ATOP paints only where the icon is already opaque and keeps the icon's alpha. At
            // 0.5, a white pixel tinted pure red becomes about (255, 128, 128).
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, 0.5f));
            g.setColor(color);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            rendered = new ImageIcon(image);
            byColor.put(color, rendered);
        }
        return rendered;
    }

    /**
     * Synchronized like getRenderedImageIcon, so both caches are only touched under the instance
     * lock.
     */
    private synchronized BufferedImage toBufferedImage(ImageIcon icon) {
        BufferedImage image = images.get(icon);
        if (image == null) {
            // Width and height are at least 1 here, because contains calls this only with a point
            // inside the icon.
            image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.drawImage(icon.getImage(), 0, 0, null);
            g.dispose();
            images.put(icon, image);
        }
        return image;
    }

    private final Map<ImageIcon, BufferedImage> images = new HashMap<ImageIcon, BufferedImage>();
    private final Map<ImageIcon, Map<Color, ImageIcon>> renderedIcons = new HashMap<ImageIcon, Map<Color, ImageIcon>>();
}
