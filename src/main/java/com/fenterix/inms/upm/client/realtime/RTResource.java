package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.Color;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Texts and images of the real-time monitoring windows. Texts come from the PM client's text
 * bundle (the key itself when it has none); images are looked up beside this class, e.g.
 * "images/add_line.gif" in com/fenterix/inms/upm/client/realtime/images/.
 */
public class RTResource
{
    /**
     * The curve colors, handed out in this order (one per curve of a window).
     */
    public static final Color[] colors = {Color.red, Color.blue, new Color(0, 150, 0), Color.magenta,
        Color.orange, Color.cyan.darker(), Color.pink.darker(), Color.gray, new Color(128, 0, 0),
        new Color(0, 0, 128), new Color(128, 128, 0), new Color(0, 128, 128), new Color(128, 0, 128),
        Color.darkGray, new Color(255, 128, 64), new Color(64, 128, 255), new Color(128, 255, 64),
        new Color(255, 64, 128), new Color(192, 192, 0), new Color(0, 192, 192), Color.black};

    /**
     * The realtime windows fetch all their texts through here, so the source can be changed in one
     * place.
     */
    public static String getString(String key)
    {
        return TextResource.getText(key);
    }

    /**
     * An empty icon when the image is not there.
     */
    public static ImageIcon getImage(String path)
    {
        // The path is resolved against this class's package; a path starting with "/" is looked up
        // from the classpath root instead.
        URL url = RTResource.class.getResource(path);
        // An empty icon has no size. Callers never get null and can use the result without
        // checking.
        return url == null ? new ImageIcon() : new ImageIcon(url);
    }
}
