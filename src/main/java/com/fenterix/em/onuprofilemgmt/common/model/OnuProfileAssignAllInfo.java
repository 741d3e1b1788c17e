/*
 * Extends a stored profile assignment with the assigned profile's name and type, so one object
 * carries both the assignment and what it refers to.
 */
package com.fenterix.em.onuprofilemgmt.common.model;

import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileAssign;

/**
 * An assignment of a profile together with the profile's name and type.
 */
public class OnuProfileAssignAllInfo extends OnuProfileAssign {
    private static final long serialVersionUID = 1L;

    /**
     * Both extra fields are plain strings that stay null until their setters run.
     */
    private String profileName;
    private String profileType;

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileType() {
        return profileType;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }
}
