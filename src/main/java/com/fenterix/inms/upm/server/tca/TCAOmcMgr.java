/*
 * Forwards TCA job create, maintain and delete requests over RMI to the OMC TCA service for one
 * OMC type. That service is looked up once in the constructor through the OMCAgentSvr singleton.
 * Remote errors from the forwarding methods propagate to the caller as RemoteException.
 */
package com.fenterix.inms.upm.server.tca;

import com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.OMCTCARemoteIntf;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Propagate TCA job to equipments through OMC RMI.
 */
public class TCAOmcMgr implements TCAMgrIntf
{   
    /**
     * Stays null when the constructor's lookup fails.
     */
    OMCTCARemoteIntf omcService = null;
    
    public TCAOmcMgr( String omcType )
    {
        // The lookup chains agent, then main OMC interface, then TCA interface. Any exception on
        // the way is logged and swallowed, so construction always completes.
        try 
        {
            OMCAgentSvr omcAgentSvr = OMCAgentSvr.getInstance();
            OMCPMMainRemoteIntf omcPMMainRemoteIntf = omcAgentSvr.getOMCPMMainRemoteIntf( omcType );
            this.omcService = omcPMMainRemoteIntf.getOMCTCARemoteIntf();
            // Reached only after all three lookup steps succeed.
            TCAServerLog.log( "succeed to get omc(omcType = "+omcType+") Service" );                        
        }
        catch ( Exception e )
        {
            TCAServerLog.log("In constructor TCAOmcMgr");
            TCAServerLog.log(e);            
        }            
    }   
    
    public List createTCAJob( TCAJobGroup jobGroup, List tcaMeasurementJobs ) throws RemoteException 
    {
     return omcService.createTCAJob( jobGroup, tcaMeasurementJobs );
    }
    
    /**
     * operation is passed through untouched; its codes are interpreted by the remote OMC side.
     */
    public List maintainTCAJob( int operation, TCAJobGroup jobGroup, List tcaMeasurementJobs )
                                 throws RemoteException 
    {        
        return omcService.maintainTCAJob( operation, jobGroup, tcaMeasurementJobs );
    }
    
    public List deleteTCAJob( TCAJobGroup jobGroup, List tcaMeasurementJobs ) throws RemoteException 
    {  
        return omcService.deleteTCAJob( jobGroup, tcaMeasurementJobs );
    }
}
