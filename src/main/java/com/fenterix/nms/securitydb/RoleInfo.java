/*
 * Serializable holder that groups a Role with its MODomain and a list of privileges; all three
 * start null, and the setters store the given references.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;
import java.util.List;

public class RoleInfo implements Serializable {
    public Role getRole() {
        return fRole;
    }

    public void setRole(Role aRole) {
        fRole = aRole;
    }

    public MODomain getMod() {
        return fMod;
    }

    public void setMod(MODomain aMod) {
        fMod = aMod;
    }

    public List getPrivileges() {
        return fPrivileges;
    }

    public void setPrivileges(List aPrivileges) {
        fPrivileges = aPrivileges;
    }

    Role   fRole = null;
    MODomain  fMod = null;
    List   fPrivileges =null;
}
