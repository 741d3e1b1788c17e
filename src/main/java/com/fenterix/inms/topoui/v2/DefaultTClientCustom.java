package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.model.IconMapping;
import com.fenterix.inms.topoui.intf.TClientCustomIntf;
import com.fenterix.inms.topoui.res.DummyClass;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * The client's icon customization: the icon mappings are the server's (its icon map table), and
 * an icon that is not a server picture is one of the client's own images under
 * res/images/general/neicons/, named after the icon with ".png" or ".gif".
 */
public class DefaultTClientCustom implements TClientCustomIntf {

    public Vector getAllKnownIconMappings() {
        try {
            // Read from the server at every call. A failure gives an empty Vector, so callers find
            // no mapping for any type.
            Vector v = ClientEnv.instance().getMapAPI().getIconMappings();
            return v == null ? new Vector() : v;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new Vector();
        }
    }

    /**
     * A blank image when the client has no image of that name.
     */
    public Image getImageByMapping(IconMapping mapping) {
        // The mapping must not be null; a null icon name gives the blank image.
        String name = mapping.getIconName();
        if (name != null) {
            // .png is tried before .gif: icon "olt" looks for olt.png, then olt.gif, relative to
            // DummyClass's package.
            URL url = DummyClass.class.getResource("images/general/neicons/" + name + ".png");
            if (url == null) {
                url = DummyClass.class.getResource("images/general/neicons/" + name + ".gif");
            }
            if (url != null) {
                return new ImageIcon(url).getImage();
            }
        }
        // Never null: a 1x1 image whose pixels are all zero, so fully transparent.
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }
}
