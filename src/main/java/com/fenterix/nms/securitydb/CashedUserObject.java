/*
 * Holds one user's cached privilege names, accessible MO names, role IDs and domain IDs, plus a
 * user name, all filled through setters. The privilege, role and MO name setters store a shallow
 * copy of the given Vector, so later changes to the caller's Vector are not seen. The domain list
 * is stored as passed in. The getters return the stored Vectors themselves.
 */
package com.fenterix.nms.securitydb;

import java.util.Vector;

public class CashedUserObject {
    private Vector m_privileges; //privileges name list
    private Vector m_moNameList; //The MO list which user can access
    private Vector m_roleList; //the role list user based
    private Vector m_domainList; //the domain list for user can access.
    private String m_userName; //user name

    public CashedUserObject() {
    }

    public void setUserName(String name) {
        m_userName = name;
    }

    public String getUserName() {
        return m_userName;
    }

    public void setDomainList(Vector list) {
        m_domainList = list;
    }

    public Vector getDomainList() {
        return m_domainList;
    }

    public void setPrivileges(Vector list) {
        // A null list makes clone throw NullPointerException; the same holds for setRoleList.
        m_privileges = (Vector) list.clone();
    }

    public Vector getPrivileges() {
        return m_privileges;
    }

    public void setMONameList(Vector list) {
        // A null or empty list is stored as null, so getMONameList returns null rather than an
        // empty Vector in both cases.
        if ((list == null) || (list.size() == 0)) {
            m_moNameList = null;
        } else {
            m_moNameList = (Vector) list.clone();
        }
    }

    public Vector getMONameList() {
        return m_moNameList;
    }

    public void setRoleList(Vector list) {
        m_roleList = (Vector) list.clone();
    }

    public Vector getRoleList() {
        return m_roleList;
    }
}
