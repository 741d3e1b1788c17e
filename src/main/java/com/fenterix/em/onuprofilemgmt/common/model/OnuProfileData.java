/*
 * Serializable bean for one ONU profile: its id, name, type string, level, parameter list and a
 * tri-state assigned flag.
 */
package com.fenterix.em.onuprofilemgmt.common.model;

import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.io.Serializable;
import java.util.Vector;

public class OnuProfileData implements Serializable {
    private static final long serialVersionUID = 3907241649629328469L;
    private int profile_data_id;
    private String name;
    private String profile_type;
    private int profile_level;
    private Vector<OnuProfileParas> paras;
    /**
     * Boolean rather than boolean so null can stand for "not set", separate from true and false.
     */
    private Boolean isAssinged = null;

    /**
     * True only for the exact type "batch_profile"; the constructor sets profile_type to "", so a
     * new object answers false.
     */
    public boolean isBatchProfile() {
        if (profile_type.equals("batch_profile")) {
            return true;
        }
        return false;
    }

    public OnuProfileData() {
        name = "";
        profile_type = "";
    }

    public int getProfile_data_id() {
        return profile_data_id;
    }

    public void setProfile_data_id(int profile_data_id) {
        this.profile_data_id = profile_data_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_type() {
        return profile_type;
    }

    public void setProfile_type(String profile_type) {
        this.profile_type = profile_type;
    }

    public int getProfile_level() {
        return profile_level;
    }

    public void setProfile_level(int profile_level) {
        this.profile_level = profile_level;
    }
    
    public Boolean getIsAssinged() {
        return isAssinged;
    }
    
    public void setIsAssinged(Boolean isAssinged) {
        this.isAssinged = isAssinged;
    }
    
    public Vector<OnuProfileParas> getParas() {
        return paras;
    }
    
    public void setParas(Vector<OnuProfileParas> paras) {
        this.paras = paras;
    }

}
