/*
 * Picks the Role objects whose names appear in a list of name strings, keeping the order of the
 * roles list.
 */
package com.fenterix.nms.sm.client.gui.util;

import com.fenterix.nms.securitydb.Role;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * this class is only used for some DataHelper methods for SM module.
 *
 */
public class SMClientDataHelper {

    /**
     * @param roleNames List
     * @param roles List
     * @return List
     */
    public static List getRolesByName(List roleNames, List roles) {
        List selectedRole = new ArrayList();
        // A null list on either side gives an empty list, never null.
        if (roleNames == null || roles == null) {
            return selectedRole;
        }
        for (Iterator iter = roles.iterator(); iter.hasNext();) {
            Role role = (Role) iter.next();
            for (Iterator nameIter = roleNames.iterator(); nameIter.hasNext();) {
                String name = (String) nameIter.next();
                if (role.getName().equals(name)) {
                    selectedRole.add(role);
                    // Stops at the first matching name so each role is added at most once, even if
                    // names repeat.
                    break;
                }
            }
            // With two names, the scan ends as soon as two roles have matched.
            if (selectedRole.size() == roleNames.size()) {
                break;
            }
        }
        return selectedRole;
    }

}
