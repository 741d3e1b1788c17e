package com.fenterix.common.topo.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * <p>
 * Data type used for the object in the server side.
 * It carires the alarm information of a MO.
 * </p>
 */

public class UMEInfoSummary implements Serializable
{

    private String objId = null;
    private Vector theAlarmCountList = null; // array type of UAlarmCountInfo
    private String location = null;
    /**
     * Both states default to 1, unlike NEStatus, whose states start at -1.
     */
    private int usageState = 1;
    private int opState = 1;

    public UMEInfoSummary()
    {}

    /**
     *
     * Sets the ID of the alarm object. The id will be used as the key
     * to store the object in the database in OM.
     *
     * @param _objId new object ID.
     */
    public void setObjId( String _objId )
    {
        objId = _objId;
    }

    /**
     *
     * Gets the ID of the alarm object. We can retrieve the object in
     * the OM side by this ID.
     *
     * @return the object ID.
     */
    public String getObjId()
    {
        return objId;
    }

    public void setAlarmCountList( Vector _alarmCountList )
    {
        // Stored by reference and null until set. No check is made on the element type.
        theAlarmCountList = _alarmCountList;
    }

    public Vector getAlarmCountList()
    {
        return theAlarmCountList;
    }

    public void setLocation( String _location ){
        location = _location;
    }
    public String getLocation()
    {
        return location;
    }
    public void setUsageState( int _usageState )
    {
        usageState = _usageState;
    }
    public int getUsageState(){
        return usageState;
    }
    public void setOpState( int _state )
    {
        opState = _state;
    }
    public int getOpState(){
        return opState;
    }
}
