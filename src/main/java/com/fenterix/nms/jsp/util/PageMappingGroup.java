package com.fenterix.nms.jsp.util;

import java.util.Vector;

/**
 * PageMappingGroup is a set of pages which
 * <br>1. used in one emstype
 * <br>2. should be collected by a same group privilege
 */
public class PageMappingGroup {
    String emsId = null;  //null means for all the EMS
    String privilegeType = null;  //null means unset

    /**
     * Starts empty rather than null, so toString prints "ModuleID:" followed by nothing until it
     * is set.
     */
    String moduleId = "";

    Vector pageURLs;

    public PageMappingGroup() {
        super();
        pageURLs = new Vector(20);
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setEMSId(String _emsId) {
        emsId = _emsId;
    }

    public String getEMSId() {
        return emsId;
    }

    public void setPrivilegeType(String _pt) {
        privilegeType = _pt;
    }

    public String getPrivilegeType() {
        return privilegeType;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void addPageURL(String url) {
        pageURLs.addElement(url);
    }

    /**
     * Returns the group's own Vector, so changes made by the caller show in the group.
     */
    public Vector getPageURLList() {
        return pageURLs;
    }

    /**
     * Null until setGroupPrivilegeID is called.
     */
    private String groupPrivilegeID = null;

    /**
     * Sets the privilege id of the whole group.
     *
     * @param _pid
     */
    public void setGroupPrivilegeID(String _pid) {
        groupPrivilegeID = _pid;
    }

    public String getGroupPrivilegeID() {
        return groupPrivilegeID;
    }

    /**
     * Example: "ModuleID:m1,EMSID:<all>,PrivilegeType:<unset>" when neither emsId nor
     * privilegeType is set.
     */
    public String toString() {
        String rtn = "ModuleID:" + moduleId + ",EMSID:";
        if (emsId == null) {
            rtn += "<all>";
        } else {
            rtn += emsId;
        }
        if (privilegeType == null) {
            rtn += ",PrivilegeType:<unset>";
        } else {
            rtn += ",PrivilegeType:" + privilegeType;
        }
        return rtn;
    }
}
