/*
 * Measurement object built from a HashMap of parts: it passes a null parent to its superclass, and
 * its hash code is the map's.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.util.HashMap;

public class CombineObject extends com.fenterix.inms.upm.common.job.entities.MeasurementObject
{
    private HashMap objectMap=null;
    
    public CombineObject( String objType, HashMap objectMap )
    {
        this(String.valueOf(objectMap.hashCode()),objType,objectMap); // name is derived from the map's hash code
    }
    
    public CombineObject( String name, String objType, HashMap objectMap )
    {
	    super(null,name,objType);
        this.objectMap = objectMap;
    }

    public HashMap getObjectMap()
    {
        return objectMap;
    }

    public void setObjectMap( HashMap objectMap )
    {
        this.objectMap = objectMap;
    }
    
    /**
     * The hash follows the map's current contents, so changing the map later changes it; an empty
     * map gives 0.
     */
    public int hashCode()
    {
        return this.objectMap.hashCode();
    }
}
