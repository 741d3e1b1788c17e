/*
 * Keeps the server host, the RMI port and the locale in static fields shared by the whole process;
 * init() does nothing.
 */
package com.fenterix.ems.fm.trap.forward.gui;

public class ModuleClientContext {

    public static String serverHost;
    public static int rmiPort;
    public static String language = "chinese";
    public static String country = "CN";

    public static void init() {

    }
}
