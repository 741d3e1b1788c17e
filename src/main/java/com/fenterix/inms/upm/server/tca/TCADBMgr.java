/*
 * Serves database operations on TCA job groups and their measurement jobs by delegating every call
 * to one TCAAssistant, which is created in the constructor. The public no-argument constructor
 * lets TCAMgrFactory build it from the TCADBMGR class name and then cache and share the instance.
 * The methods add no logic of their own, and exceptions from the assistant reach the caller
 * unchanged. Overloads that take a single job return a TCAJobResultFeedback, and list overloads
 * return a List.
 */
package com.fenterix.inms.upm.server.tca;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAJobResultFeedback;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;

import java.util.List;

public class TCADBMgr implements TCAMgrIntf
{
    /**
     * Assigned once in the constructor and dereferenced by every method.
     */
    TCAAssistant tcaDbAssistant;
    
    public TCADBMgr()
    {
       // If creating the assistant throws, the exception is logged through TCAServerLog and the
       // field stays null; the constructor itself returns normally.
       try{
            tcaDbAssistant = new TCAAssistant();
        }
        catch( Exception e)
        {
            TCAServerLog.log("In constructor TCADBMgr");
            TCAServerLog.log(e);
        } 
    }   

    public List getAllTCAJobGroup() throws Exception
    {
       return tcaDbAssistant.getAllTCAJobGroup();
    }
    
    /**
     * jobType is passed through untouched; its allowed values are decided by the assistant.
     */
    public List getTCAJobForJobGroup( TCAJobGroup tcaJobGroup, int jobType ) throws Exception
    {
      return tcaDbAssistant.getTCAMeasurementJobForGroup( tcaJobGroup, jobType );
    }
    
    /**
     * Returns whatever long value the assistant produces for the created group.
     */
    public long createTCAJobGroup( TCAJobGroup jobGroup ) throws Exception
    {
      return tcaDbAssistant.createTCAJobGroup( jobGroup );        
    }
    
    public void modifyTCAJobGroup(TCAJobGroup jobGroup ) throws Exception
    {
        tcaDbAssistant.modifyTCAJobGroup(jobGroup); 
    }    
    
    public void deleteTCAJobGroup( TCAJobGroup jobGroup ) throws Exception
    {
        tcaDbAssistant.deleteTCAJobGroup(jobGroup);        
    }
    
    /**
     * Single-job form; the list overload below returns a List of results instead of one feedback.
     */
    public TCAJobResultFeedback addTCAJobToJobGroup(TCAJobGroup jobGroup, TCAMeasurementJob tcaMeasurementJob )
                                                    throws Exception
    {
        return tcaDbAssistant.addTCAJobToJobGroup( jobGroup, tcaMeasurementJob );        
    }
    
    public TCAJobResultFeedback deleteTCAJobFromJobGroup(TCAJobGroup jobGroup, TCAMeasurementJob tcaMeasurementJob )
                                                    throws Exception
    {
        return tcaDbAssistant.deleteTCAJobFromJobGroup( jobGroup, tcaMeasurementJob );        
    }   
    
    public List addTCAJobToJobGroup(TCAJobGroup jobGroup, List tcaMeasurementJobs)
                                                throws Exception
    {
        return tcaDbAssistant.addTCAJobToJobGroup( jobGroup,tcaMeasurementJobs );        
    }
    
    /**
     * Suspend and resume each come in a list form and a single-job form, and both forms go to the
     * matching assistant method.
     */
    public List suspendTCAJob( TCAJobGroup jobGroup, List tcaMeasurementJobs ) throws Exception
    {
        return tcaDbAssistant.suspendTCAJob( jobGroup, tcaMeasurementJobs );
    }
    
    public List resumeTCAJob( TCAJobGroup jobGroup, List tcaMeasurementJobs ) throws Exception
    {
        return tcaDbAssistant.resumeTCAJob( jobGroup, tcaMeasurementJobs );
    }
    
    public TCAJobResultFeedback suspendTCAJob( TCAJobGroup jobGroup, TCAMeasurementJob tcaMeasurementJob ) throws Exception
    {
        return tcaDbAssistant.suspendTCAJob( jobGroup, tcaMeasurementJob );
    }
    
    public TCAJobResultFeedback resumeTCAJob( TCAJobGroup jobGroup, TCAMeasurementJob tcaMeasurementJob ) throws Exception
    {
        return tcaDbAssistant.resumeTCAJob( jobGroup, tcaMeasurementJob );
    }
    
    
    public List deleteTCAJobFromJobGroup(TCAJobGroup jobGroup, List tcaMeasurementJobs)
                                                throws Exception
    {
        return tcaDbAssistant.deleteTCAJobFromJobGroup( jobGroup,tcaMeasurementJobs );        
    }
    
    /**
     * Child measurement-object lookup within a job group, handled entirely by the assistant.
     */
    public List getMoInfoChildren(TCAJobGroup tcaJobGroup,   MeasurementObject parentMo) throws Exception
    {
        return tcaDbAssistant.getMoInfoChildren( tcaJobGroup, parentMo );
    }
    
    /**
     * Lookup of measurement objects under parentMo that the database already holds for the given
     * measurement type.
     */
    public List getMoInfoExistInDBForMt( MeasurementType mt, MeasurementObject parentMo ) throws Exception
    {
        return tcaDbAssistant.getMoInfoExistInDBForMt( mt, parentMo );
    }
    
    /**
     * initUniqueId takes either a whole job group or a list of measurement jobs, and each form
     * maps to the assistant method of the same name.
     */
    public void initUniqueId( TCAJobGroup jobGroup ) throws Exception
    {
        tcaDbAssistant.initUniqueId( jobGroup );
    }
    
        public void initUniqueId( List tcaMeasurementJobs ) throws Exception
        {
            tcaDbAssistant.initUniqueId( tcaMeasurementJobs );
        }

}
