/*
 * Declares one remote entry point that starts a collection run. It takes OMC parameters, an
 * OidInMeasurementType mapping, FTP and collection properties and a recovery reason, and returns a
 * CollectionScheduleResult.
 */
package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.job.entities.CollectionProperty;
import com.fenterix.inms.upm.common.job.entities.FtpProperty;
import com.fenterix.inms.upm.common.job.entities.OmcParamWrapper;
import com.fenterix.inms.upm.common.util.PmException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CollectionScheduleRemoteIntf extends Remote{
	public CollectionScheduleResult startCollection(OmcParamWrapper omcParam,
			OidInMeasurementType oidInMeasurementType, FtpProperty ftpProperty,
			CollectionProperty collectionProperty, String recoverReason)
			throws RemoteException, PmException;
}
