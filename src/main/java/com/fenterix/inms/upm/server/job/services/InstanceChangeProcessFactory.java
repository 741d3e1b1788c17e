/*
 * Picks the instance-change handler for a wrapper: a C-mode processor when the type set is not a
 * measurement-agent one, otherwise null.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.entities.OmcParamWrapper;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;

public class InstanceChangeProcessFactory {
    
    //factory method
    public static AbstractInstanceChangeProcess getInstanceChangeProcesser(OmcParamWrapper omcParamWrapper){
    	
     		MeasurementInfoKit measurementInfoKit = MeasurementInfoKit.getInstance();

			 //old measurement mode support    
			if (false == measurementInfoKit.isMesTypeSetForMA(omcParamWrapper.
	        getOmcType(),omcParamWrapper.getNeType(),omcParamWrapper.
	        getMesTypeSet(),omcParamWrapper.getNeVersion())) {
             return new InstanceChangeProcessCMode(omcParamWrapper);
        }

		 // Measurement-agent type sets get no handler, so callers must check for null.
		 return null;

     
    } 
}
