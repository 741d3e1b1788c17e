package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.entities.OmcParamWrapper;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;

import java.util.List;
import java.util.Vector;

/**
 * Process-wide singleton buffer of OMC change notices. Duplicate detection relies on
 * OmcParamWrapper.equals.
 */
public class InstanceChangeBufferQueue {
    
    //keep the status parameters of OMC
    private List omcParamWrapperList   = null;
    
    //for singleton mode
    private static InstanceChangeBufferQueue instance = null;
    
    //private constructor
    private InstanceChangeBufferQueue(){
         omcParamWrapperList = new Vector();
    }
    
    /**
     * get reference of this class
     *
     * @return InstanceChangeBufferQueue instance
     */
    public static synchronized InstanceChangeBufferQueue getInstance(){
        if (null == instance){
            instance = new InstanceChangeBufferQueue();
        }
        
        return instance;
    }
    
    /**
     * add instance change inform in back stage
     *
     * @param omcParamWrapper 
     */
    synchronized public void addIntanceChangeInform(OmcParamWrapper omcParamWrapper){
        
        //need not to process instance change of "Measurement Agent"
        if (true == 
         MeasurementInfoKit.getInstance().isMesTypeSetForMA(omcParamWrapper.
	        getOmcType(),omcParamWrapper.getNeType(),omcParamWrapper.
	        getMesTypeSet(),omcParamWrapper.getNeVersion())) {
             // Notices for measurement-agent type sets are dropped here and never queued.
             return;
        }
        
        //add inform
        if (false == omcParamWrapperList.contains(omcParamWrapper)){
            omcParamWrapperList.add (omcParamWrapper);   
        }      
    }
    
    //re-arrange the attribute wrapper list, delete the redundancy wrappers
    synchronized public void reArrangeWrapperList(){
        
        // Keeps the first of each set of equal wrappers and preserves their order. The cost grows
        // with the square of the list size.
        List temp_WrapperList = new Vector();
        
        boolean hasIdentical = false;
        
        for (int i = 0; i < omcParamWrapperList.size(); i++){
            
            hasIdentical = false;
            
            for (int j = 0; j < temp_WrapperList.size(); j++){
                if (omcParamWrapperList.get(i).equals(temp_WrapperList.get(j))){
                    hasIdentical = true;
                }
            }  
            
            if (false == hasIdentical){
                temp_WrapperList.add(omcParamWrapperList.get(i));
            }
        }   
        
        // The field now points to a new list. A list obtained earlier from getWrapperList no
        // longer sees later adds or clears.
        omcParamWrapperList = temp_WrapperList;
        
    }
    
    /**
     * get status parameter wrapper list of OMC
     *
     * @return omcParamWrapperList 
     */
    public List getWrapperList(){
        // Returns the live list without locking, so callers iterating it can run alongside
        // addIntanceChangeInform.
        return omcParamWrapperList;
    }
    
    /**
     * clear the status parameter wrapper list of OMC
     */
    public synchronized void clearWrapperList(){
        omcParamWrapperList.clear();
    }
}
