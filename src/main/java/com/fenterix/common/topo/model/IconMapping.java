package com.fenterix.common.topo.model;

import java.io.Serializable;

/**
 * Which icon the map shows for a type of entity (a row of the icon map table): the entity type,
 * the type name and the icon's name. An icon named by an image file (with an extension) is a
 * picture kept on the server; a bare name is one of the client's own icons.
 */
public class IconMapping implements Serializable {

    private static final long serialVersionUID = 1L;

    private String iconName = null;
    private String type = null;
    private int entityType = 0;

    public IconMapping() {
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public boolean isImageRemote() {
        // Only a dot after the first character counts, anywhere in the name. "router.gif" is
        // remote, while "router" and ".gif" are the client's own icons.
        return iconName != null && iconName.lastIndexOf('.') > 0;
    }

    /** Every mapping may be given another icon. */
    public boolean isUpdatable() {
        return true;
    }
}
