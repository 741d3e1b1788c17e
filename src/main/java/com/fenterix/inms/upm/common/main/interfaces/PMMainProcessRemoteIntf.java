/*
 * Declares the remote entry point of the PM main process. Its getters return the remote interfaces
 * of the other PM services, so a client reaches those services through this one object. Every
 * method but getRemoteService takes no argument, and each declares RemoteException. JobRemoteIntf,
 * PMConfRemoteIntf and PMMailRemoteIntf extend Remote, so when the server returns exported objects
 * for them, the caller receives proxies whose calls run on the server.
 */
package com.fenterix.inms.upm.common.main.interfaces;

import com.fenterix.inms.upm.common.collector.interfaces.CollectorRemoteIntf;
import com.fenterix.inms.upm.common.commoninfo.interfaces.CommonInfoRemoteIntf;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf;
import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.datacollection.interfaces.DataCollectRemoteIntf;
import com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf;
import com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf;
import com.fenterix.inms.upm.common.mail.interfaces.PMMailRemoteIntf;
import com.fenterix.inms.upm.common.modulemgr.PMConfRemoteIntf;
import com.fenterix.inms.upm.common.nbi.intf.PMNBIRemoteIntf;
import com.fenterix.inms.upm.common.omcagent.interfaces.OMCAgentRemoteIntf;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreprocessRemoteIntf;
import com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf;
import com.fenterix.inms.upm.common.reference.interfaces.ReferUtilIntf;
import com.fenterix.inms.upm.common.reportfile.interfaces.ReportFileMgrRemoteIntf;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.NeObjectMgrRemoteIntf;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.ReportTemplateMgrRemoteIntf;
import com.fenterix.inms.upm.common.security.PMSecurityRemoteIntf;
import com.fenterix.inms.upm.common.tca.frame.PMTCAAlarmRemoteIntf;
import com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf;
import com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the service whose client proxy is PMMainProcessRemoteImpl_Stub.
 */
public interface PMMainProcessRemoteIntf extends Remote {
    CMIServiceRemoteIntf getCMIServiceRemoteIntf() throws RemoteException;

    CollectorRemoteIntf getCollectorRemoteIntf() throws RemoteException;

    CommonInfoRemoteIntf getCommonInfoRemoteIntf() throws RemoteException;

    /**
     * The returned PMConfRemoteIntf answers module, customization and EMS id queries; each of its
     * calls is a further remote call that can fail on its own.
     */
    PMConfRemoteIntf getConfIntf() throws RemoteException;

    DataCollectRemoteIntf getDataCollectRemoteIntf() throws RemoteException;

    DataSourceRemoteIntf getDataSourceRemoteIntf() throws RemoteException;

    GroupObjectMgrRemoteIntf getGroupObjectRemoteIntf() throws RemoteException;

    /**
     * The returned job service declares 50 calls, and each of them can again fail with
     * RemoteException after this getter has succeeded.
     */
    JobRemoteIntf getJobRemoteIntf() throws RemoteException;

    NeObjectMgrRemoteIntf getNeObjMgrRemoteIntf() throws RemoteException;

    OMCAgentRemoteIntf getOMCAgentRemoteIntf() throws RemoteException;

    /**
     * The returned PMMailRemoteIntf reads and changes the report mail's SMTP host, sender and
     * recipients.
     */
    PMMailRemoteIntf getPMMailRemoteIntf() throws RemoteException;

    PMNBIRemoteIntf getPMNBIRemoteIntf() throws RemoteException;

    PMSecurityRemoteIntf getPMSecurityRemoteIntf() throws RemoteException;

    PreConfigRemoteIntf getPreConfigRemoteIntf() throws RemoteException;

    PreprocessRemoteIntf getPreprocessIntf() throws RemoteException;

    RTCommonRemoteIntf getRTCommonRemoteIntf() throws RemoteException;

    ReferUtilIntf getReferUtilIntf() throws RemoteException;

    /**
     * Returns a plain Remote for the String p1, so the caller must cast it to the interface it
     * expects; a wrong cast fails with ClassCastException.
     */
    Remote getRemoteService(String p1) throws RemoteException;

    ReportFileMgrRemoteIntf getReportFileMgrRemoteIntf() throws RemoteException;

    ReportTemplateMgrRemoteIntf getReportTemplateMgrRemoteIntf() throws RemoteException;

    ReportUIServiceRemoteIntf getReportUIServiceRemoteIntf() throws RemoteException;

    PMTCAAlarmRemoteIntf getTCAAlarmRemoteIntf() throws RemoteException;

    TCACommonRemoteIntf getTCACommonRemoteIntf() throws RemoteException;
}
