package com.fenterix.inms.topoui.picmgr;

import com.fenterix.common.topo.model.IconMapping;
import com.fenterix.inms.topoui.Main;
import com.fenterix.util.SwingCommon;

import java.awt.Component;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * The pictures kept on the server (such as the NE icons under images/general/neicons/), read over
 * HTTP from the server's web root. Loaded pictures are cached by their URL for all instances.
 */
public class ImageDataSource {

    /**
     * Shared by all instances and keyed by the unescaped URL. Only pictures read successfully are
     * stored, so a failed one is tried again on the next call.
     */
    private static Hashtable htUrl2Icon = new Hashtable();

    public ImageDataSource() {
    }

    /**
     * The mapping's icon in the server folder; null when it cannot be read.
     */
    public ImageIcon getImage(Component comp, String dirOnServer, IconMapping mapping) {
        String imageName = mapping == null ? null : mapping.getIconName();
        if (SwingCommon.isStringNull(imageName)) {
            return null;
        }
        // For example Main.WEBROOT + "images/general/neicons/" + "olt.png"; dirOnServer must end
        // with "/".
        String fullName = Main.WEBROOT + dirOnServer + imageName;
        ImageIcon icon = (ImageIcon) htUrl2Icon.get(fullName);
        if (icon != null) {
            return icon;
        }
        try {
            // URL does not escape spaces itself: "my icon.png" becomes "my%20icon.png".
            URL url = new URL(fullName.replaceAll(" ", "%20"));
            // ImageIcon does not report a missing picture, so the stream is opened first to make a
            // failure throw here; then nothing is cached and null is returned.
            InputStream stream = url.openStream();
            stream.close();
            icon = new ImageIcon(url);
            htUrl2Icon.put(fullName, icon);
        } catch (Exception ex) {
            System.err.println("ImageDataSource: can't read " + fullName + ": " + ex);
        }
        return icon;
    }
}
