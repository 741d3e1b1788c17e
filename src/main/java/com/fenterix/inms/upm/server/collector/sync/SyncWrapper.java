/*
 * Holds one sync request for SyncThread: the NE whose collector runs it, the measurement object to
 * sync, and an integer sync type passed through unchanged.
 */
package com.fenterix.inms.upm.server.collector.sync;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

public class SyncWrapper
{
	public  MeasurementObject ne;
	public  MeasurementObject mo;	
	public int syncType;


    public MeasurementObject getNe()
    {
        return ne;
    }

    public MeasurementObject getMo()
    {
        return mo;
    }

    public void setNe(MeasurementObject object)
    {
        ne = object;
    }
   /**
    * The argument order is mo then ne, the reverse of the field order, so callers must pass the
    * measurement object first.
    */
   public SyncWrapper(MeasurementObject mo,MeasurementObject ne, int syncType)
   {
   	this.mo = mo;
   	this.ne = ne;
   	this.syncType = syncType;
   }
	/**
	 * @return Returns the syncType.
	 */
	public int getSyncType() {
		return syncType;
	}
	/**
	 * @param syncType The syncType to set.
	 */
	public void setSyncType(int syncType) {
		this.syncType = syncType;
	}

}
