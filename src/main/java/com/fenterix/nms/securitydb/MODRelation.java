/*
 * Holds one link from a slave domain ID to its master domain ID, as public fields.
 */
package com.fenterix.nms.securitydb;

public class MODRelation {
    public int slaveMODID;
    public int masterMODID;

    public MODRelation(int slaveMODID, int masterMODID) {
        this.slaveMODID = slaveMODID;
        this.masterMODID = masterMODID;
    }

}
