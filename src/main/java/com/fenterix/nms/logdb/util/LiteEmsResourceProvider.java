/*
 * Supplies the names of all EMS types by asking the environment adaptor for its supported list.
 */
package com.fenterix.nms.logdb.util;

import com.fenterix.nms.common.EMSResourceProvider;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.util.List;

public class LiteEmsResourceProvider implements EMSResourceProvider{

    public List getAllEmsNames(){
        return  InfFactoryAPI.getInstance().getEnvAdaptorClass().getSupportedEMS();
       
    }    
}
