/*
 * Keeps one process-wide list of resource bundles, one per EMS id, and looks up text in them.
 * getInstance builds the instance on its first call, and the constructor loads the bundles named
 * by the prefix followed by each id. getText then searches those bundles in id order and falls
 * back to the key itself.
 */
package com.fenterix.inms.upm.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides the ems text resource, read from the resource bundles named by
 * the configured prefix and each EMS id.
 */

public class EmsTextResource {
    private String[] EMSID = null;
    /**
     * Static list of loaded bundles, filled by init and read by getText.
     */
    private static List EmsTextResource = null;
    private String textConf = null;
    //Singleton instance
    private static EmsTextResource instance = null;

    /**
     * Returns the singleton instance, created on the first call
     */
    public static synchronized EmsTextResource getInstance(String confFile, String[] EMSID) {
        // Once the instance exists, the arguments of later calls are ignored, so the first caller
        // fixes the prefix and the ids.
        if (instance == null) {
            instance = new EmsTextResource(confFile, EMSID);
        }
        return instance;
    }

    private EmsTextResource(String confFile, String[] EMSID) {
        textConf = confFile;
        this.EMSID = EMSID;
        init();
    }

    /**
     * Initialize the em text resource, called by constructor
     */
    private void init() {
        System.out.println("[EmsTextResource:init] -- Initialize ems text files: " + textConf);
        EmsTextResource = new ArrayList();
        // A bundle that cannot be loaded is printed and skipped, so the list can hold fewer
        // bundles than there are ids. For example, prefix text_ with id A loads the bundle text_A.
        for (int i = 0; i < EMSID.length; i++) {
            try {
                String emsID = EMSID[i];
                System.out.println("resource file=" + textConf + emsID);
                ResourceBundle textResource__ = ResourceBundle.getBundle(textConf+emsID);
                if(textResource__!=null){
                    EmsTextResource.add(textResource__);
                }
            } catch (Exception exc) {
                System.out.println(exc);
            }
        }
        if (EmsTextResource == null) {
            System.out.println(
                    "[EmsTextResource:init] -- The ems resource text files are not correctly boundled!");

        }
    }

    /**
     * The first bundle in id order that has the key wins; a key missing from every bundle, or an
     * empty bundle list, returns the key unchanged.
     */
    public String getText(String _textName) {
        if (EmsTextResource == null) {
            return _textName;
        } else {
            String result = null;
            for (int i = 0; i < EmsTextResource.size(); i++) {
                try {
                    result = ((ResourceBundle) EmsTextResource.get(i)).getString(_textName);

                    if (result != null)
                        break;
                } catch (MissingResourceException mre) {
                    result = null;
                }
            }
            if (result == null) {
                result = _textName;
            }
            return result;
        }
    }
}
