package com.fenterix.nms.lm.client.gui.misc;

import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads the icons of the window: from the file at the given path under the folder the client
 * runs in, else from the class path.
 */
public class Images {
    public static ImageIcon getImage(String path) {
        // A file on disk wins over a class-path resource with the same path.
        if (new File(path).isFile()) {
            return new ImageIcon(path);
        }
        // ClassLoader.getResource takes the path without a leading slash.
        URL url = Images.class.getClassLoader().getResource(path);
        // Never null when nothing is found: the empty ImageIcon has width -1, which LMTreeRenderer
        // checks for.
        return url != null ? new ImageIcon(url) : new ImageIcon();
    }
}
