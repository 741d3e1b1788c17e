/*
 * Links one measurement type key to the Quartz job that collects it and to the UPM job ids that
 * share that job. EMSJobStore creates one mapping per key, adds ids as jobs arrive, and removes
 * the mapping once deleteId leaves its id list empty. Equality and hash code come from the key
 * alone.
 */
package com.fenterix.em.broadband.common.collector.job;

import com.fenterix.em.broadband.common.collector.util.MeasurementTypeKey;

import java.util.List;

import org.quartz.JobDetail;

class JobMapping
{
    private MeasurementTypeKey mesTypeKey;
    /**
     * Holds Long values; the list given to the constructor is stored as is, not copied.
     */
    private List fUpmJobIds;
    private JobDetail fQuartzJob;
    
    public MeasurementTypeKey getMesType()
    {
        return mesTypeKey;
    }
    
    public int jobCount()
    {
        // A null list counts as zero ids.
        if (fUpmJobIds != null)
        {
            return fUpmJobIds.size();
        }
        return 0;
    }
    
    public void addId(long aJobId)
    {
        // Boxed so contains compares by Long value; adding the same id twice keeps one entry.
        Object value = new Long(aJobId);
        if (!fUpmJobIds.contains(value))
        {
            fUpmJobIds.add(value);
        }
    }
    
    /**
     * this method works when user delete a job from server, to remove it from the mapping.
     * 
     * @param aJobId
     */
    public void deleteId(long aJobId)
    {
        // Boxing selects remove(Object), so the id is matched by value rather than used as an
        // index.
        fUpmJobIds.remove(new Long(aJobId));
    }
    
    public void setMesType(MeasurementTypeKey mesTypeKey)
    {
        this.mesTypeKey = mesTypeKey;
    }
    
    public JobDetail getQuartzJob()
    {
        return fQuartzJob;
    }
    public void setQuartzJob(JobDetail aQuartzJob)
    {
        this.fQuartzJob = aQuartzJob;
    }
    public List getUpmJobIds()
    {
        return fUpmJobIds;
    }
    public void setUpmJobId(List aUpmJobIds)
    {
        this.fUpmJobIds = aUpmJobIds;
    }
    
    public JobMapping(MeasurementTypeKey mesTypeKey, List aId, JobDetail aJob)
    {
        this.mesTypeKey     = mesTypeKey;
        this.fUpmJobIds     = aId;
        this.fQuartzJob  = aJob;
    }
    
    /**
     * compare this class
     */
    public boolean equals(Object aObj)
    {
        // Only the keys are compared; the argument is expected to be a JobMapping.
        return this.mesTypeKey.equals(((JobMapping)aObj).mesTypeKey);
    }
    
    /**
     * Returns hash code
     */
    public int hashCode()
    {
        return mesTypeKey.hashCode();
    }
    
    /**
     * To string
     */
    public String toString()
    {
        return mesTypeKey.toString();
    }

}
