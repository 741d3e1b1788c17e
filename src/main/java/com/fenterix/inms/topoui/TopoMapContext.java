package com.fenterix.inms.topoui;

/**
 * The login values of the running client: the server host, web and RMI ports, language, country,
 * user and password. Main stores them before it starts and hands them back to ULogin.main when the
 * session is killed; ULogin stores the user and password it connects with.
 */
public class TopoMapContext {

    /**
     * Every value is kept as the text it was given, including the ports, and is null until set. No
     * setter checks its value.
     */
    private static String hostname = null;
    private static String webport = null;
    private static String rmiport = null;
    private static String language = null;
    private static String country = null;
    private static String username = null;
    private static String password = null;

    private TopoMapContext() {
    }

    public static String getHostname() {
        return hostname;
    }

    public static void setHostname(String _hostname) {
        hostname = _hostname;
    }

    public static String getWebport() {
        return webport;
    }

    public static void setWebport(String _webport) {
        webport = _webport;
    }

    public static String getRmiport() {
        return rmiport;
    }

    public static void setRmiport(String _rmiport) {
        rmiport = _rmiport;
    }

    /**
     * The login's language value, used when a new login is built. It is kept apart from
     * TextResourceAPI.theLanguage, which Main sets there.
     */
    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String _language) {
        language = _language;
    }

    public static String getCountry() {
        return country;
    }

    public static void setCountry(String _country) {
        country = _country;
    }

    public static String getUsername() {
        return username;
    }

    public static void setUsername(String _username) {
        username = _username;
    }

    /**
     * Null until Main or ULogin stores it.
     */
    public static String getPassword() {
        return password;
    }

    public static void setPassword(String _password) {
        password = _password;
    }
}
