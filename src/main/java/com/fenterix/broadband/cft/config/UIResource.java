/*
 * Supplies localized UI strings and named icons from static state set up when the class loads. The
 * locale comes from the language that UTopoUIContext reports, the string bundle is loaded for that
 * locale, and a map from names to icons is filled from two parallel arrays. getString falls back
 * to the key itself when the bundle lacks it, and getIcon returns whatever the map holds.
 */
package com.fenterix.broadband.cft.config;

import com.fenterix.inms.topoui.UTopoUIContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class UIResource {
  private static ResourceBundle bundle;

  public static String getString(String key) {
    // The key doubles as the default, so after the stack trace is printed a missing entry appears
    // in the UI as its key text.
    String val = key;
    try {
      val = bundle.getString(key);
    }
    catch (MissingResourceException ex) {
      ex.printStackTrace(System.err);
    }
    return val;
  }

  public static Icon getIcon(String key) {
    // An unknown key gives null, and so does an entry whose UIManager icon the current look and
    // feel does not define.
    return (Icon) iconMap.get(key);
  }

  private static HashMap iconMap = new HashMap();
  /**
   * Paired with icons by position: entry i of each array belongs with entry i of the other, so
   * both arrays must keep the same length and order.
   */
  private final static String[] iconNames = new String[] {
      "tftp.folder.icon",
      "tftp.file.icon",
      "tftp.upfolder.icon",
      "tftp.upload.icon",
      "tftp.download.icon",
      "tftp.refresh.icon",
      "tftp.delete.icon",
      "tftp.mkdir.icon",
      "tftp.node.icon",
      "tftp.site.icon",
      "tftp.clock.icon",
      "tftp.stop.icon",
      "tftp.icon",
      "tftp.config.icon",
      "tftp.pending.icon",
       "tftp.company.icon",
       "tftp.title.icon"
  };

  private final static Icon[] icons = new Icon[] {
      UIManager.getIcon("FileView.directoryIcon"),
      UIManager.getIcon("FileView.fileIcon"),
      UIManager.getIcon("FileChooser.upFolderIcon"),
      new ImageIcon(UIResource.class.getResource("res/img/upload.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/download.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/refresh.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/delete.gif")),
      UIManager.getIcon("FileChooser.newFolderIcon"),
      new ImageIcon(UIResource.class.getResource("res/img/node.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/site.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/clock.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/stop.jpg")),
      new ImageIcon(UIResource.class.getResource("res/img/tftp32.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/configuration32.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/pending.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/company.gif")),
      new ImageIcon(UIResource.class.getResource("res/img/title.gif"))
  };

  static {
    //set locale
    Locale locale = Locale.US;
    // Only the exact string "chinese" selects Locale.CHINA. A null value or any other text keeps
    // Locale.US.
    String language = UTopoUIContext.getInstance().getLanguage();
    if (language != null && language.equals("chinese")) {
      locale = Locale.CHINA;
    }

    // The bundle base name is this package plus ".res.ui". If no such bundle exists, getBundle
    // throws MissingResourceException, which fails class initialization.
    String bundlePath = UIResource.class.getPackage().getName() + ".res.ui";
    bundle = PropertyResourceBundle.getBundle(bundlePath, locale);

    //initial icon
    for (int i = 0; i < iconNames.length; i++) {
      // Static initializers run in textual order, so this block must stay after the assignments of
      // iconMap, iconNames and icons.
      iconMap.put(iconNames[i], icons[i]);
    }
  }
}
