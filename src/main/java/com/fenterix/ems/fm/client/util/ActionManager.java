package com.fenterix.ems.fm.client.util;

import java.util.Hashtable;

import javax.swing.Action;

/**
 * The actions of the alarm browser's menus, tool bars and pop-up menus by id, so that every
 * place that offers an action enables and disables the same object.
 */
public class ActionManager {

    /**
     * Shared by every browser in the JVM. Registering an id again replaces the earlier action, so
     * later calls to get return the new one.
     */
    private static Hashtable actions = new Hashtable();

    /** Registers the action under the id and returns it. */
    public static Action register(String id, Action action) {
        // A null id or action makes Hashtable throw NullPointerException.
        actions.put(id, action);
        return action;
    }

    /** The action registered under this id; an unknown id throws IllegalArgumentException. */
    public static Action get(String id) {
        Action action = (Action) actions.get(id);
        if (action == null) {
            throw new IllegalArgumentException("no action " + id);
        }
        return action;
    }
}
