/*
 * Panel that paints an optional banner image at its top-left corner underneath its child
 * components. When a banner is set, the panel also takes its preferred size from that image.
 */
package com.fenterix.util.swingx.wizard;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class BannerPane extends JPanel {
    private Image fBanner;

    public BannerPane() {
        super();
    }

    public BannerPane(LayoutManager aLayoutManager) {
        super(aLayoutManager);
    }

    public BannerPane(boolean aIsDoubleBuffered) {
        super(aIsDoubleBuffered);
    }

    public BannerPane(LayoutManager aLayoutManager, boolean aIsDoubleBuffered) {
        super(aLayoutManager, aIsDoubleBuffered);
    }

    public Image getBanner() {
        return fBanner;
    }

    /**
     * With no banner, the panel asks for 180 pixels of width and no height. Because the panel is
     * passed as the image observer, the image may report -1 for width or height while it is still
     * loading.
     */
    public Dimension getPreferredSize() {
        if (fBanner != null) {
            return new Dimension(fBanner.getWidth(this), fBanner.getHeight(this));
        }
        return new Dimension(180, 0);
    }

    public void paint(Graphics g) {
        // The panel is cleared of opacity first so that the superclass paint does not fill the
        // background over the banner drawn just before it.
        this.setOpaque(false);
        if (fBanner != null) {
            g.drawImage(fBanner, 0, 0, this);
        }
        super.paint(g);
    }

    public void setBanner(Image anImage) {
        fBanner = anImage;
    }
}
