package com.fenterix.common.topo.model.custstatus;

import java.io.Serializable;

/**
 * One value of a customized NE status of the topology map configuration (StatusValue): the
 * status, the value and how it is presented (a colour).
 */
public class CustStatusData implements Serializable {

    /**
     * Changing this makes CustStatusData objects serialized before the change unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * One object holds one value, so a status with several values takes several objects with the
     * same statusName.
     */
    private String statusName = null;
    private String statusValue = null;
    private String presentation = null;

    public CustStatusData() {
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public void setPresentation(String presentation) {
        this.presentation = presentation;
    }
}
