package com.fenterix.common.topo.model;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Used a data object to transfer the ONLINE information
 * of a node
 */
public class NEStatus implements Serializable {
    private String name;          // NE name
    /**
     * All three states start at -1, which matches none of the constants below, so -1 shows the
     * state was never set through its setter.
     */
    private int usageState = -1;  // whether the NE is reachable or not
    private int operationState = -1; // whether the NE is managed or not
    private int maintenanceState = -1; // whether the NE is in maintaining state or not
    /**
     * These are public but not final, so they can be reassigned at run time. MAINTENANCE is -2,
     * which keeps it apart from the -1 default.
     */
    public static int USAGE_REACHABLE = 1;
    public static int USAGE_UNREACHABLE = 0;
    public static int OPSTATE_MANAGED = 1;
    public static int OPSTATE_UNMANAGED = 0;
    public static int MAINTENANCE = -2;
    public static int NOT_MAINTENANCE = 2;

    private String type = null;


    /**
     * Null until setExtStatus is called. The table is stored and returned by reference.
     */
    private Hashtable extStatus = null;
    /**
     * @return the network element name.
     */
    public String getName() {
	return name;
    }


    public void setName(String name) {
	this.name = name;
    }

    public String getType() {
	return type;
    }

    public void setType(String type) {
	this.type = type;
    }

    public int getUsageState() {
	return usageState;
    }

    public void setUsageState(int usageState) {
	this.usageState = usageState;
    }

    public int getOperationState() {
	return operationState;
    }

    public void setOperationState(int operationState) {
	this.operationState = operationState;
    }

    public int getMaintenanceState() {
	return maintenanceState;
    }

    public void setMaintenanceState(int maintenanceState) {
	this.maintenanceState = maintenanceState;
    }

    public Hashtable getExtStatus() {
	return extStatus;
    }

    public void setExtStatus(Hashtable _extStatus) {
	this.extStatus = _extStatus;
    }

}
