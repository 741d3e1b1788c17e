/*
 * Serializable record of a view: its numeric id, name, user label, owner, public flag and
 * background settings. Several fields are public and can also be reached through accessors with
 * other names: getName maps to viewname, getOwnerName to owner, getBackGround to background.
 * toString joins the identity fields into one comma-separated line.
 */
package com.fenterix.common.topo.model;

import java.io.Serializable;

public class ViewData implements Serializable {

    public int id;
    public String viewname;
    public String userlabel;
    public String owner;
    public boolean isPublic;
    private int backgroundMode = 0;
    private String backgroundColor = "196-202-245";
    private String backgroundPicture;
    /**
     * A separate field from backgroundPicture, read and written only through
     * getBackGround/setBackGround or directly.
     */
    public String background;

    public String getName() {
        return viewname;
    }

    public void setName(String name) {
        this.viewname = name;
    }

    public String getUserLabel() {
        return userlabel;
    }

    public void setUserLabel(String userLabel) {
        this.userlabel = userLabel;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public String getOwnerName() {
        return owner;
    }

    public void setOwnerName(String ownerName) {
        this.owner = ownerName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public void setBackgroundMode(int backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    public String getBackgroundPicture() {
        return backgroundPicture;
    }

    public void setBackgroundPicture(String backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }

    public String getBackGround() {
        return background;
    }

    public void setBackGround(String backGround) {
        this.background = backGround;
    }

    /**
     * Lists only id, viewname, userlabel, owner and isPublic; the background fields are left out.
     */
    public String toString() {
        return "id=" + id + ",viewname=" + viewname + ",userlabel=" + userlabel + ",owner=" + owner + ",isPublic=" + isPublic;
    }
}
