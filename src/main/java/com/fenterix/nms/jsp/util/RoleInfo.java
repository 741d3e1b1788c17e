/*
 * Holds one role's name, description, numeric id, status and list of privilege strings. Defaults
 * are description "--", status 1 and an empty privilege list. The full constructor keeps the
 * default description when sDesc is null, and toString joins all fields and each privilege.
 */
package com.fenterix.nms.jsp.util;

import java.util.ArrayList;
import java.util.List;

public class RoleInfo {
    private String sRoleName;

    public RoleInfo() {
    }

    /**
     * Unlike sDesc, a null lstPrivilege is stored as given and replaces the default empty list.
     */
    public RoleInfo(String sRoleName, String sDesc, int nRoleID, List lstPrivilege) {
        setRoleName(sRoleName);
        if (sDesc != null) {
            setDesc(sDesc);
        }
        setRoleID(nRoleID);
        setPrivileges(lstPrivilege);
    }

    public void setRoleName(String sRoleName) {
        this.sRoleName = sRoleName;
    }

    public String getRoleName() {
        return sRoleName;
    }

    public List getPrivileges() {
        return lstPrivilege;
    }

    public void setPrivileges(List lstPrivilege) {
        this.lstPrivilege = lstPrivilege;
    }

    public void setDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public String getDesc() {
        return sDesc;
    }

    public String toString() {
        String s = "RoleName=" + getRoleName() + ";";
        s = s + "Desc=" + getDesc() + ";";
        s = s + "RoleID=" + getRoleID() + ";";
        s = s + "Status=" + getStatus() + ";";
        // Each privilege is cast to String and followed by a comma. Example: privileges ["a","b"]
        // end the string with "Status=1;a,b,".
        List lst = getPrivileges();
        for (int i = 0; i < lst.size(); i++) {
            s = s + (String) lst.get(i) + ',';
        }
        return s;
    }

    public void setRoleID(int nRoleID) {
        this.nRoleID = nRoleID;
    }

    public int getRoleID() {
        return nRoleID;
    }

    public void setStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public int getStatus() {
        return nStatus;
    }

    private String sDesc = "--";
    private int nRoleID;
    private int nStatus = 1;

    private List lstPrivilege = new ArrayList();

}
