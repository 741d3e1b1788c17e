/*
 * Stand-in for com.jgoodies.swing.application.ResourceManager from the old JGoodies Swing suite
 * (not served by any registry). Reads an image icon from the class path.
 */
package com.jgoodies.swing.application;

import java.net.URL;
import javax.swing.ImageIcon;

public final class ResourceManager {

    private ResourceManager() {
    }

    /** The icon at the given class-path resource path, or null when there is none. */
    public static ImageIcon readImageIcon(String path) {
        URL url = ResourceManager.class.getClassLoader().getResource(path);
        return url == null ? null : new ImageIcon(url);
    }
}
