package com.fenterix.ems.fm.util;

import java.util.Properties;

/**
 * Settings of the ApolSMS SMS gateway (HOSTNAME, sender account, ...). The gateway is an outside
 * service that is not rebuilt here: only the settings are kept.
 */
public class SendApolSMS {

    private static Properties params = new Properties();

    public static synchronized String getParameter(String key) {
        return params.getProperty(key);
    }

    public static synchronized void setParameter(Properties prop) {
        // Stores a copy, so later changes to the caller's Properties do not reach the settings.
        params = (Properties) prop.clone();
    }
}
