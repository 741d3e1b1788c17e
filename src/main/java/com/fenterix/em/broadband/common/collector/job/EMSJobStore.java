package com.fenterix.em.broadband.common.collector.job;

import com.fenterix.em.broadband.common.collector.util.MeasurementTypeKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.quartz.JobDetail;

/**
 * Each NE has one job store, which stored all time measurement type mapping to quartz job.
 *  
 */
public class EMSJobStore
{  
    /**
     * Several keys may map to the same Quartz detail. Each mapping holds the UPM job ids that
     * share it.
     */
    private Map<MeasurementTypeKey, JobMapping> fDispatchedJobs = new HashMap<MeasurementTypeKey, JobMapping>();
    /**
     * One store per NE name, created on demand. Only getStore is synchronized, so instance methods
     * rely on callers for thread safety.
     */
    private static Map<String, EMSJobStore> fJobStores = new HashMap<String, EMSJobStore>();
    
    private String fNeName;
    private int fNeStatus = 6;
    
    private static Logger fgLogger = Logger.getLogger(EMSJobStore.class);
    
    private EMSJobStore(String neName) {
        fNeName = neName;
    }
    
    public int getNeStatus()
    {
        return fNeStatus;
    }
    
    public void setNeStatus(int aNeStatus)
    {
        fNeStatus = aNeStatus;
    }
    
    /**
     * Remove all mappings from this store.
     *
     * @return - the distinct quartz jobs that were mapped.
     */
    public List removeAllQuartzJobs()
    {
        // A List with a contains check rather than a Set, so detail equality uses
        // JobDetail.equals. Order follows HashMap iteration, which is unspecified.
        List quartzJobs = new ArrayList();
        for (Iterator keys = fDispatchedJobs.keySet().iterator(); keys.hasNext();)
        {
            MeasurementTypeKey tMesType = (MeasurementTypeKey) keys.next();
            JobMapping tMapping = fDispatchedJobs.get(tMesType);
            JobDetail tJob = tMapping.getQuartzJob();
            if (quartzJobs.contains(tJob))
            {
                continue;
            }
            else
            {
                quartzJobs.add(tJob);
            }
        }
        // The store is left empty but stays registered under its NE name.
        fDispatchedJobs.clear();
        return quartzJobs;
    }   
    
    /**
     * Add new record to store a dispatched job
     * Do not known the fate of the old mapping, so do not allow the 
     * same key to be replace the previous one.
     * 
     * @param mesKey mapping's key
     * @param jobId upm job id
     * @param quartzJob quartz job
     */
    public void addJob(final MeasurementTypeKey mesKey, final long jobId, final JobDetail quartzJob)
    {
        fgLogger.debug("EMSJobStore["+fNeName+"]->addJob...");
        // For an existing key the id joins that mapping and the quartzJob argument is ignored, so
        // the first detail stored for a key stays.
        if (fDispatchedJobs.containsKey(mesKey))
        {
            JobMapping tMap = fDispatchedJobs.get(mesKey);
            tMap.addId(jobId);
        }
        else
        {
            List tList = new ArrayList();
            // Each new mapping gets its own mutable list, which addId and deleteId change in
            // place.
            tList.add(new Long(jobId));
            JobMapping tMapping = new JobMapping(mesKey, tList,quartzJob);
            fDispatchedJobs.put(mesKey, tMapping);
        }
        
        fgLogger.debug("EMSJobStore["+fNeName+"]->addJob="+fDispatchedJobs.size());
    }
    
    /**
     * To get the EMSJobStore instance
     *
     * @return EMSJobStore
     */
    public synchronized static EMSJobStore getStore(final String aMoName)
    {
        // Later calls with the same name return the same instance, so state set on a store
        // persists.
        Object o = fJobStores.get(aMoName);
        if (o == null)
        {
            EMSJobStore store  = new EMSJobStore(aMoName);
            fJobStores.put(aMoName, store);
            return store;
        }
        return (EMSJobStore)o;
    }
    
    /**
     * Whether exist one measurement type  
     *
     * @return boolean
     */
    public boolean containMesType(final MeasurementTypeKey simpleMesType)
    {
        return fDispatchedJobs.containsKey(simpleMesType);
    }
    
    /**
     * Whether exist one job class .  
     *
     * @return boolean
     */
    public boolean containJobClass(Class aJobClass)
    {
        for (Iterator keys = fDispatchedJobs.keySet().iterator(); keys.hasNext();)
        {
            Object key = keys.next();
            JobMapping mapping = fDispatchedJobs.get(key);
            // Uses equals on Class objects, so a subclass of aJobClass does not match.
            if (mapping.getQuartzJob().getJobClass().equals(aJobClass))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * To quartz job instance based on specific measurement type
     *
     * @param simpleMesType - measurement type instance with id set only.
     * @return - the mapped quartz job detail(id not set).
     */
    public JobDetail findJobDetailBy(MeasurementTypeKey simpleMesType)
    {
        Object o = fDispatchedJobs.get(simpleMesType);
        if (o == null)
        {
            return null;
        }
        return ((JobMapping)o).getQuartzJob();
    }
    
    
    /**
     * To quartz job instance based on specific measurement type
     *
     * @param types - measurement type instances with id only.
     * @return quartz job detail of the first mapped type.
     */
    public JobDetail findJobDetailBy(List<MeasurementTypeKey> types)
    {
        // Keys are tried in list order, and the detail of the first mapped key wins. An empty list
        // gives null.
        for (MeasurementTypeKey key : types)
        {
            Object o = fDispatchedJobs.get(key);
            if (o != null)
            {
                return ((JobMapping)o).getQuartzJob();
            }
        }
        return null;
    }
    
    /**
     * Delete Measurement Type
     *
     * @param mesType - measurement type instance with id only.(MO set)
     */
    public void deleteMesType(MeasurementTypeKey mesType) {
        fgLogger.debug("EMSJobStore["+fNeName+"]->deleteMesType...");
        // Removes the key whatever ids remain in its mapping. A missing key is ignored.
        fDispatchedJobs.remove(mesType);
        fgLogger.debug("EMSJobStore["+fNeName+"]"+fDispatchedJobs.size());
    }
    
    /**
     * Delete UPM Job
     *
     * @param jobId - job id.
     */
    public void deleteUpmJob(long jobId) {
        fgLogger.debug("EMSJobStore["+fNeName+"]->deleteUPMJob...");
        Object key;
        JobMapping mapping;
        for (Iterator keys = fDispatchedJobs.keySet().iterator(); keys.hasNext();) {
            key = keys.next();
            mapping = fDispatchedJobs.get(key);
            // The id is removed from every mapping visited, not just one.
            mapping.deleteId(jobId);
            if (mapping.jobCount() == 0) {
                // Removing through the iterator lets the loop go on without
                // ConcurrentModificationException.
                keys.remove();
            }
        }
        fgLogger.debug("EMSJobStore["+fNeName+"]->deleteUpmJob="+fDispatchedJobs.size());
        
    }
    

}
