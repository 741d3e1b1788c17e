/*
 * Serializable request to assign profiles to one port, carrying the requesting client id and user
 * name, the ONU/UNI type code, the profile ids and the target port model. Every field but the task
 * group UUID is set once in the constructor and can only be read; the UUID starts as "" and can be
 * set later.
 */
package com.fenterix.em.onuprofilemgmt.common.model;

import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;

import java.io.Serializable;
import java.util.List;

public class ProfileAssignTaskModel implements Serializable {
    private static final long serialVersionUID = -8816933996714239845L;
    
    private String userName;
    private int onuUniType;
    private List<Integer> profileIDs;
    private ICommonPortModel logicalPortModel;
    private int clientId;
    /**
     * Empty until setTaskGroupUUID is called.
     */
    private String taskGroupUUID = "";

    public ProfileAssignTaskModel(int clientId, String userName,
            int onuUniType, List<Integer> profileIDs, ICommonPortModel logicalPortModel) {
        super();
        this.clientId = clientId;
        this.userName = userName;
        this.onuUniType = onuUniType;
        // The list reference is stored as given, so later changes to the caller's list show here.
        this.profileIDs = profileIDs;
        this.logicalPortModel = logicalPortModel;
    }


    public String getUserName() {
        return userName;
    }

    public int getOnuUniType() {
        return onuUniType;
    }

    public List<Integer> getProfileIDs() {
        return profileIDs;
    }

    public ICommonPortModel getLogicalPortModel() {
        return logicalPortModel;
    }
    
    public int getClientId() {
        return clientId;
    }
    
    public String getTaskGroupUUID() {
        return taskGroupUUID;
    }
    
    public void setTaskGroupUUID(String uuid) {
        this.taskGroupUUID = uuid;
    }
    
    /**
     * Formats every field on one line; the port model appears through its own toString.
     */
    @Override
    public String toString() {
        return String.format("[userName: %s; onuUniType: %d; profileIDs : %s; logicalPortModel: %s; clientId: %d; taskUUID: %s]",
                userName, onuUniType, profileIDs, logicalPortModel, clientId, taskGroupUUID);
    }
}
