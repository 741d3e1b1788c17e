/*
 * Adds to the topology interface one remote call. It takes a collection group together with
 * collection property and resource lists and returns a JobOperateResult.
 */
package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;

import java.rmi.RemoteException;
import java.util.List;

/**
 * To get the resource info of a collection group
 */
public interface TopoInfoGet5RemoteIntf extends TopoInfoGetRemoteIntf {
	
	public JobOperateResult getResourceInfo(
			JobGroup collectionGroup,
			List collectionPropertyList, List resourceList)throws RemoteException;

}
