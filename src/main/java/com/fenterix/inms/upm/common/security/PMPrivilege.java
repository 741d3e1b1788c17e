package com.fenterix.inms.upm.common.security;

import java.io.Serializable;

/**
 * The rights a user has on a PM object (template, directory, monitor), kept as a text of right
 * letters ("V" for VIEW).
 */
public class PMPrivilege implements Serializable {
    /** The right to see the object. */
    public static final int VIEW = 1;

    /**
     * Indexed by the right constant, so VIEW = 1 picks "V". A right outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] LETTERS = {"", "V"};

    private String userID;

    private String privilege = "";

    public PMPrivilege() {
    }

    public PMPrivilege(String userID, String privilege) {
        this.userID = userID;
        // A null privilege is stored as empty text, so isEmpty and indexOf never meet null.
        this.privilege = privilege == null ? "" : privilege;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /** The rights as stored (upm_obj_privilege.privilege). */
    public String getPrivilege() {
        return privilege;
    }

    public boolean isEmpty() {
        return privilege.length() == 0;
    }

    public boolean checkPrivilege(int right) {
        return privilege.indexOf(LETTERS[right]) >= 0;
    }

    public void addPrivilege(int right) {
        // The guard keeps each letter at most once, so a single removePrivilege clears the right
        // completely.
        if (!checkPrivilege(right)) {
            privilege += LETTERS[right];
        }
    }

    public void removePrivilege(int right) {
        privilege = privilege.replace(LETTERS[right], "");
    }
}
