package com.fenterix.ems.fm.util;

import java.util.Properties;

/**
 * Settings of the TwSMS SMS gateway (HOSTNAME, sender account, ...). The gateway is an outside
 * service that is not rebuilt here: the settings are kept, and messages for it are written to the
 * log by SendTwSMSThread.
 */
public class SendTwSMS {

    private static Properties params = new Properties();

    public static synchronized String getParameter(String key) {
        return params.getProperty(key);
    }

    public static synchronized void setParameter(Properties prop) {
        // Stores a copy. It is synchronized with getParameter(), so a reader sees either the old
        // set or the new one, never a mix.
        params = (Properties) prop.clone();
    }
}
