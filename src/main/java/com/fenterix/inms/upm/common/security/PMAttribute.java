package com.fenterix.inms.upm.common.security;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Who owns a PM object, whether its sub folders are shared, and the rights of the users it is
 * shared with.
 */
public class PMAttribute implements Serializable, Cloneable {
    private String owner;

    private boolean sharedSubFolder;

    /** user id to PMPrivilege. */
    private LinkedHashMap users = new LinkedHashMap();

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isOwner(String userID) {
        // A null owner matches nobody, not even a null userID.
        return owner != null && owner.equals(userID);
    }

    public boolean isSharedSubFolder() {
        return sharedSubFolder;
    }

    public void setSharedSubFolder(boolean sharedSubFolder) {
        this.sharedSubFolder = sharedSubFolder;
    }

    /** True when it is shared with some user. */
    public boolean isShared() {
        // Only the users map counts; sharedSubFolder alone does not make it shared.
        return !users.isEmpty();
    }

    public void addUser(String userID, PMPrivilege privilege) {
        // Adding the same user again replaces the privilege but keeps the user's first position in
        // getUsers.
        users.put(userID, privilege);
    }

    public void removeUser(String userID) {
        users.remove(userID);
    }

    public void removeAll() {
        users.clear();
    }

    /** The ids of the users it is shared with. */
    public Object[] getUsers() {
        return users.keySet().toArray();
    }

    /** The rights of the user (empty if it is not shared with him). */
    public PMPrivilege getPrivilege(String userID) {
        PMPrivilege privilege = (PMPrivilege) users.get(userID);
        // The empty privilege made here is not stored, so changes made to it are lost.
        return privilege == null ? new PMPrivilege(userID, "") : privilege;
    }

    public boolean checkPrivilege(String userID, int right) {
        return getPrivilege(userID).checkPrivilege(right);
    }

    /** Drops the users that have no rights left. */
    public void check() {
        for (java.util.Iterator it = users.values().iterator(); it.hasNext();) {
            // Privileges emptied through removePrivilege stay in the map until this runs, and
            // isShared counts them meanwhile.
            if (((PMPrivilege) it.next()).isEmpty()) {
                it.remove();
            }
        }
    }

    public Object clone() {
        try {
            PMAttribute copy = (PMAttribute) super.clone();
            // Only the map is new. The PMPrivilege objects inside are shared with the original, so
            // editing one changes both.
            copy.users = new LinkedHashMap(users);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
