/*
 * Static diagnostic helpers: console logging gated by a global debug flag, modal Swing dialogs,
 * and wall-clock timers. Debug and info lines print only after turnDebuggerOn, while warnings and
 * errors always go to stderr tagged with the current thread's name. Timers keep start times in one
 * shared table keyed by an Integer id or by a String, and the matching endTiming prints the
 * elapsed milliseconds.
 */
package com.fenterix.util;

import java.util.Hashtable;

import javax.swing.JOptionPane;

public class Debugger {

    public static void println(Object obj) {
        if (bInDebugging) {
            System.out.println("[Debug]:" + obj);
        }
    }

    public static void printInfo(Object obj) {
        if (bInDebugging) {
            System.out.println("[Info]:[" + Thread.currentThread().getName() + "]" + obj);
        }
    }

    public static void printWarning(Object obj) {
        System.err.println("[Warning]:[" + Thread.currentThread().getName() + "]" + obj);
    }

    public static void printError(Object obj) {
        System.err.println("[Error]:[" + Thread.currentThread().getName() + "]" + obj);
    }

    public static void showInfomation(Object obj) {
        JOptionPane.showMessageDialog(null, obj, "Infomation", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showInternalError(Object obj) {
        JOptionPane.showMessageDialog(null, obj, "Internal Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Returns the JOptionPane code of the choice: YES_OPTION, NO_OPTION, CANCEL_OPTION, or
     * CLOSED_OPTION when the dialog is closed.
     */
    public static int showConfirmDialog(Object obj) {
        return JOptionPane.showConfirmDialog(null, obj, "Confirm", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
    }

    public static void turnDebuggerOn() {
        bInDebugging = true;
    }

    public static void turnDebuggerOff() {
        bInDebugging = false;
    }

    public static void startTiming(int id) {
        if (ht == null) {
            ht = new Hashtable();
        }
        // Starting again with the same id overwrites the earlier start time.
        ht.put(new Integer(id), new Long(System.currentTimeMillis()));
    }

    /**
     * Prints to stdout whatever the debug flag says. The start entry is kept, so repeated calls
     * all measure from the same start.
     */
    public static void endTiming(String str, int id) {
        Long l = ht == null ? null : (Long) ht.get(new Integer(id));
        if (l == null) {
            System.out.println(str + "no start");
        } else {
            System.out.println(str + new Long(System.currentTimeMillis() - l.longValue()));
        }
    }

    public static void startTiming(String str) {
        if (ht == null) {
            ht = new Hashtable();
        }
        ht.put(str, new Long(System.currentTimeMillis()));
    }

    /**
     * Goes through printInfo, so nothing appears unless debugging is on.
     */
    public static void endTiming(String str) {
        Long l = ht == null ? null : (Long) ht.get(str);
        if (l == null) {
            printInfo(str + "no start");
        } else {
            printInfo("------[time-cost] " + str + ": " + new Long(System.currentTimeMillis() - l.longValue()));
        }
    }

    /**
     * Forces a NullPointerException and prints its stack trace, which shows the current call path
     * without disturbing the caller.
     */
    public static void insertException() {
        try {
            Integer i = null;
            i.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static boolean bInDebugging = false;
    private static long lBaseTime = 0;
    /**
     * Shared by both timer forms and created on the first startTiming call. An end call before any
     * start reports "no start".
     */
    private static Hashtable ht = null;
}
