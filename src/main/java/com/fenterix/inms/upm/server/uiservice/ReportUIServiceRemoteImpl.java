/*
 * Runs report jobs for remote clients over RMI, each job kept as a service under a random numeric
 * id. A client calls startService to create and register a ReportService wrapped in
 * ReportServiceConcurrentImp. It then passes the returned id to processReport and to the progress
 * getters, and last to getFileName, which returns the report URL and drops the id. All instances
 * share three static values: the id-to-service map, the list of ids in the order they were
 * registered, and the count of processReport calls in progress.
 */
package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.uiservice.ExceedServiceException;
import com.fenterix.inms.upm.common.uiservice.ServiceNotExistException;
import com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf;
import com.fenterix.inms.upm.server.utils.MCLogUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class ReportUIServiceRemoteImpl extends UnicastRemoteObject implements
		ReportUIServiceRemoteIntf {

	/**
	 * Limits both the number of registered services and the number of processReport calls running
	 * at once.
	 */
	private static final int _MAXSERVICENUM = 10;

	/**
	 * Count of processReport calls in progress. It is changed only under the class lock and is
	 * volatile, so startService can read the current value without taking the lock.
	 */
	private static volatile int _CURSERVICENUM = 0;

	private static final int _PAGEMAXLINES = 200;

	private static final int _CACHESIZE = 10;

	public ReportUIServiceRemoteImpl() throws RemoteException {
		super();
	}

	private static final SecureRandom _serviceIdRandom = new SecureRandom();

	/**
	 * Draws random longs until one is not already a key. The method is synchronized on the class
	 * like addService, so the check sees the map as addService leaves it. Ids can be negative,
	 * which gives keys such as "-42".
	 */
	public synchronized static long getServiceId() {
		long id;
		do {
			id = _serviceIdRandom.nextLong();
		} while (_theServices.containsKey(Long.toString(id)));
		return id;
	}

	/**
	 * Maps the decimal string of a service id to its ReportServiceIF. Every lookup first converts
	 * the long id with Long.toString so the keys match.
	 */
	private static Hashtable _theServices = new Hashtable(1000);

	/**
	 * Holds the same id strings in registration order, so index 0 is always the oldest and is the
	 * first to be evicted.
	 */
	private static Vector _theVServices = new Vector(1000);

	// Keeps at most _MAXSERVICENUM services; the oldest one is dropped first.
	private static synchronized void addService(long service,
			ReportServiceIF reportservice) {
		// Example: with ten ids registered, adding an eleventh removes the id at index 0 from both
		// collections before appending, which leaves ten.
		if (_theVServices.size() >= _MAXSERVICENUM) {
			String strserviceid = (String) (_theVServices.remove(0));
			_theServices.remove(strserviceid);
		}
		_theVServices.addElement(Long.toString(service));
		_theServices.put(Long.toString(service), reportservice);
	}

	public long startService(long _lJobId, int templateID, ArrayList params)
			throws RemoteException, Exception {
		// Rejects new services while ten processReport calls are running. The number of registered
		// services is bounded separately, by eviction in addService.
		if (_CURSERVICENUM >= _MAXSERVICENUM)
			throw new ExceedServiceException();
		long service = getServiceId();
		ReportServiceIF reportservice = new ReportServiceConcurrentImp(
				new ReportService(_lJobId, templateID, params));
		addService(service, reportservice);
		return service;
	}

	public boolean processReport(long serviceId) throws Exception, RemoteException {
		synchronized (ReportUIServiceRemoteImpl.class) {
			_CURSERVICENUM++;
		}
		try {
			boolean bResult;
			bResult = false;
			ReportServiceIF reportService = null;
			try {
				reportService = (ReportServiceIF) (_theServices
						.get(Long.toString(serviceId)));
				if (reportService == null) {
					throw new ServiceNotExistException();
				}
				// The boolean from displayReport is what the client receives. Any exception from
				// it, or the ServiceNotExistException above, reaches the client unchanged.
				bResult = reportService.displayReport();
			} catch (Exception e) {
				throw e;
			} finally {
				reportService = null;
			}
			return bResult;
		} finally {
			// The decrement is in the outer finally, so the counter drops back even when the id is
			// unknown or displayReport throws.
			synchronized (ReportUIServiceRemoteImpl.class) {
				_CURSERVICENUM--;
			}
		}

	}

	public int getFileNumber(long serviceId) throws RemoteException {
		return 1;
	}

	public String getFileName(long serviceId) throws RemoteException, ServiceNotExistException {

		ReportServiceIF reportService = (ReportServiceIF) (_theServices
				.get(Long.toString(serviceId)));
		if (reportService == null) {
			throw new ServiceNotExistException();
		}
		// Removing the id here makes getFileName a one-time call. Afterwards, every lookup for
		// this id throws ServiceNotExistException.
		_theVServices.remove(Long.toString(serviceId));
		_theServices.remove(Long.toString(serviceId));
		return reportService.getReportURL();
	}

	public int getCurrentPageNo(long serviceId)
			throws RemoteException, ServiceNotExistException {
		ReportServiceIF reportService = (ReportServiceIF) (_theServices
				.get(Long.toString(serviceId)));
		if (reportService == null) {
			throw new ServiceNotExistException();
		}
		return reportService.getCurrentPageNo();
	}

	public int getTotalPageCount(long serviceId)
			throws RemoteException, ServiceNotExistException {
		ReportServiceIF reportService = (ReportServiceIF) (_theServices
				.get(Long.toString(serviceId)));
		if (reportService == null) {
			throw new ServiceNotExistException();
		}
		return reportService.getTotalPageCount();
	}

	public String getReportExtraInfo(long serviceId)
			throws RemoteException, ServiceNotExistException {
		ReportServiceIF reportService = (ReportServiceIF) (_theServices
				.get(Long.toString(serviceId)));
		if (reportService == null) {
			// Logs before throwing, so the failure is also recorded in the server log.
			MCLogUtil.error("ReportService", "reportService == " + "null");
			throw new ServiceNotExistException();
		}
		return reportService.getReportExtraInfo();
	}

	public boolean checkStatusOfFile(long serviceId, int fileid) throws RemoteException {
		return true;
	}

	public String getMsg(long serviceId) throws RemoteException, ServiceNotExistException {
		ReportServiceIF reportService = (ReportServiceIF) (_theServices
				.get(Long.toString(serviceId)));
		if (reportService == null) {
			throw new ServiceNotExistException();
		}
		return reportService.getCurrentMsg();
	}

	public float getCurrentPercent(long serviceId)
			throws RemoteException, ServiceNotExistException {
		ReportServiceIF reportService = (ReportServiceIF) (_theServices
				.get(Long.toString(serviceId)));
		if (reportService == null) {
			throw new ServiceNotExistException();
		}
		int percent = reportService.getProcessPercent();
		// Converts a whole-number percentage to a fraction; for example, 45 becomes 0.45f.
		return (float) percent / 100f;
	}

	public void releaseService(long serviceId) throws RemoteException, ServiceNotExistException {
		ReportServiceIF reportService = (ReportServiceIF) (_theServices
				.get(Long.toString(serviceId)));
		if (reportService == null) {
			throw new ServiceNotExistException();
		}
		// Only asks the service to stop. The id stays registered until getFileName removes it or
		// addService evicts it.
		reportService.stopSerice();
	}

	public boolean isMoreMaxCount(long JobId, ArrayList params) throws RemoteException {
		// Hands the check to ReportUtil.isMoreCountForOnCommandReport with the same job id and
		// parameters, and returns its answer.
		return ReportUtil.isMoreCountForOnCommandReport(JobId, params);
	}
}
