package com.fenterix.tgcl.background;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Background that draws an image, optionally over a fill color
 * 
 */
public class PictureBackground extends ColorBackground {

	/**
	 * @param imgUrl
	 *            the image URL to the image file
	 */
	public PictureBackground(URL imgUrl) {
		try {
			image = new ImageIcon(imgUrl);
		} catch (Exception ex) {
			// On failure the image stays null, so paint draws only the fill and getBackgroundSize
			// returns null.
			image = null;
			ex.printStackTrace();
		}
	}

	/**
	 * @param absolutePackagePath
	 *            the absolute package path like /com/fenterix/tgo/image.gif
	 */
	public PictureBackground(String absolutePackagePath) {
		try {
			// The path is resolved from the classpath root only when it starts with a slash;
			// otherwise it is looked up relative to this class's package.
			image = new ImageIcon(PictureBackground.class.getResource(absolutePackagePath));
		} catch (Exception ex) {
			image = null;
			ex.printStackTrace();
		}
	}

	/**
	 * @param imgIcon
	 *            ImageIcon object to initialize
	 */
	public PictureBackground(ImageIcon imgIcon) {
		this.image = imgIcon;
	}

	/**
	 * @param imgUrl
	 *            the image URL to the image file
	 * @param fillColor
	 * 			  Color to fill 
	 */
	public PictureBackground(URL imgUrl, Color fillColor) {
		super(fillColor);
		try {
			image = new ImageIcon(imgUrl);
		} catch (Exception ex) {
			image = null;
			ex.printStackTrace();
		}
	}

	/**
	 * @param absolutePackagePath
	 *            the absolute package path like /com/fenterix/tgo/image.gif
	 * @param fillColor
	 * 			  Color to fill
	 */
	public PictureBackground(String absolutePackagePath, Color fillColor) {
		super(fillColor);
		try {
			image = new ImageIcon(PictureBackground.class.getResource(absolutePackagePath));
		} catch (Exception ex) {
			image = null;
			ex.printStackTrace();
		}
	}

	/**
	 * @param imgIcon
	 *            ImageIcon object to initialize
	 * @param fillColor
	 * 			  Color to fill
	 */
	public PictureBackground(ImageIcon imgIcon, Color fillColor) {
		super(fillColor);
		this.image = imgIcon;
	}
	
	public void setAutoFit(boolean isAutoFit) {
		this.isAutoFit = isAutoFit;
	}

	public void paint(Graphics2D g2D, UNetwork network, boolean fillsBkgColor) {
		// The fill is painted first, outside the transform, so the image lies over it.
		super.paint(g2D, network, fillsBkgColor);
		if (image != null) {
			network.transformPositive(g2D);
			if (isAutoFit) {
				// With auto-fit, each paint replaces the stored image with one scaled to the
				// network's width and height, so getBackgroundSize then reports that scaled size.
				image = new ImageIcon(image.getImage().getScaledInstance(network.getWidth(), network.getHeight(),
						Image.SCALE_DEFAULT));
			}
			// Drawn size is the icon size times the physical zoom, truncated: a 400x300 image at
			// zoom 1.5 draws as 600x450.
			g2D.drawImage(image.getImage(), 0, 0, 
					(int) (image.getIconWidth() * network.getZoomPolicy().getPhysicalZoom()), 
					(int) (image.getIconHeight() * network.getZoomPolicy().getPhysicalZoom()), null);
			network.transformNegative(g2D);
		}
	}

	public Dimension getBackgroundSize(UNetwork network) {
		double zoom = network.getZoomPolicy().getPhysicalZoom();
		return image == null ? null : new Dimension(
				(int) (image.getIconWidth() * zoom), (int) (image.getIconHeight() * zoom));
	}

	/**
	 * On by default; setAutoFit(false) keeps the image at its own size.
	 */
	private boolean isAutoFit = true;	// flag indicate wether the image should auto-fitting the size of network
	private ImageIcon image;
}
