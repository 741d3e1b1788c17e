/*
 * Works out where the helpset file lives for a given help home and language, and shows an error
 * dialog when help can't be opened. Both constructors write static fields, so every instance
 * reports the path set by the most recent construction. The two-argument form picks the Chinese or
 * English helpset, and the three-argument form uses the given file name under html/help.
 */
package com.fenterix.nms.helpsys;

import java.awt.Image;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class HsresHolder {

    /**
     * Static and shared by all instances; each constructor overwrites it.
     */
    public static String helpurl = null;

    public static String language = "chinese"; //the default language is Chinese.
    public static String helpHome = null;

    public HsresHolder(String home, String lang) {
        helpHome = home;
        language = lang;
        init();
    }

    public HsresHolder(String home, String lang, String url) {
        helpHome = home;
        language = lang;
        init(url);
    }

    private void init() {
        try {
            // Any language other than "chinese" (case ignored) gets English; e.g. home "/opt/app"
            // with "English" gives "/opt/app/html/help/IdeHelp_en.hs". A null language throws here
            // and is caught, leaving helpurl unchanged.
            if (language.equalsIgnoreCase("chinese")) {
                helpurl = helpHome + "/html/help/IdeHelp_zh.hs";
            } else {
                helpurl = helpHome + "/html/help/IdeHelp_en.hs";
            }
            System.out.println("the helpurl = " + helpurl);

        } catch (Exception e) {
            System.out.println("the helpurl can't acquired, and find hs file error..");
            e.printStackTrace();
        }
    }

    private void init(String url) {
        // No language check: url "Custom.hs" yields helpHome + "/html/help/Custom.hs".
        helpurl = helpHome + "/html/help/" + url;
        System.out.println("the helpurl = " + helpurl);
    }

    public Image getMessageIcon() {
        ClassLoader cl = this.getClass().getClassLoader();
        return new ImageIcon(cl.getResource("com/fenterix/nms/helpsys/res/error.gif")).getImage();
    }

    public String getHelpURL() {
        return helpurl;
    }

    public void showErrorMessage(Window win) {

        Icon messageIcon = new ImageIcon(getMessageIcon());
        Object[] options = { "OK" };
        JOptionPane theOptionPane = new JOptionPane("Help document does not exist or error!",
                JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, messageIcon, options, options[0]);

        final JDialog dialog1 = theOptionPane.createDialog(win, "Help error");
        // Non-modal, so show() returns at once instead of blocking the caller.
        dialog1.setModal(false);

        dialog1.show();
        return;
    }

}
