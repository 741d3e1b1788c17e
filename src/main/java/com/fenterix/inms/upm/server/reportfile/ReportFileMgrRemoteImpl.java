package com.fenterix.inms.upm.server.reportfile;

import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.reportfile.interfaces.ReportFileMgrRemoteIntf;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

/**
 * RMI server object. Report calls go to ReportFileMgrLocalImpl. It also reads and writes the
 * measure item file and keeps reference counts per client.
 */
public class ReportFileMgrRemoteImpl extends java.rmi.server.UnicastRemoteObject implements
		ReportFileMgrRemoteIntf {
	public ReportFileMgrLocalImpl reportFileMgrLocalImpl;

	/**
	 * check whether the report name is still free
	 * 
	 * @param reportName
	 *            the report name to check
	 * @return true if no report file with this name exists; false otherwise
	 *         or on error
	 */
	public boolean checkReportName(String reportName) throws RemoteException {
		long Number = 0L;
		try
		{
			// Doubling single quotes keeps the name inside the SQL literal. A null name is sent as
			// the text null.
			String escapedName = reportName == null ? null : reportName.replace("'", "''");
			String sql = "select count(*) from upm_reportfile where report_name ='" + escapedName + "'";
			Vector result = CommonDBUtils.getInformation(sql);
			if (result == null)
			{
				return false;
			}
			// Reads count(*) from the first row under key "0". An empty result throws and is
			// caught, so the name is reported as taken.
			Hashtable row = (Hashtable) result.elementAt(0);
			Number = Long.valueOf((String) row.get(Integer.toString(0)));
			if (Number <= 0L)
			{
				return true;
			}
			return false;
		} catch (Exception e)
		{
			// Any failure reports the name as not free.
			return false;
		}
	}

	public ReportFileMgrRemoteImpl() throws RemoteException {
		reportFileMgrLocalImpl = new ReportFileMgrLocalImpl();
	}

	// gets the report files of a template in the given time range
	public ArrayList getReportFilesOfTemp(String tempid, Calendar starttime,
			Calendar endtime) throws RemoteException {
		return reportFileMgrLocalImpl.getReportFilesOfTemp(tempid, starttime,
				endtime);
	}

	/**
	 * delete all the reportfiles and summary
	 * table and dailyreport obj according the templatetypeid
	 * 
	 * @param tempTypeID
	 *            the templatetypeid to delete
	 * 
	 * @return true if delete all the data successfully false otherwise
	 */
	public boolean deleteReportFilesOfTempType(String tempTypeID) {
		return reportFileMgrLocalImpl.deleteReportFilesOfTempType(tempTypeID);
	}

	/**
	 * delete all the reportfiles and summary
	 * table and dailyreport obj according the TempID
	 * 
	 * @param tempID
	 *            the ID of the template to delete
	 * 
	 * @return true if delete all the data successfully false otherwise
	 */
	public boolean deleteReportFilesOfTemp(String tempID) {
		return reportFileMgrLocalImpl.deleteReportFilesOfTemp(tempID);
	}

	/**
	 * get all the daily reports files from database,
	 * 
	 * @param starttime
	 *            start of the time range
	 * @param endtime
	 *            end of the time range
	 * @return the daily report files
	 */
	public ArrayList getDyReportFiles(Calendar starttime, Calendar endtime)
			throws RemoteException {
		return reportFileMgrLocalImpl.getDyReportFiles(starttime, endtime);
	}

	/**
	 * delete the specified report in the database
	 * 
	 * @param filename
	 *            the report file
	 * @return true if the recore is deleted;false otherwise
	 */
	public boolean deleteReportObj(String filename) throws RemoteException {
		return reportFileMgrLocalImpl.deleteReportObj(filename);
	}

	public boolean saveReportFile(String tempId, String filename, Calendar reportTime,
			String reportName, String extraInfo) throws RemoteException {
		return reportFileMgrLocalImpl.saveReportFile(tempId, filename,
				reportTime, reportName, extraInfo);
	}

	public boolean saveReportObj(String tempId, String fileName,
			Calendar reportTime, String reportName, String fileAmount,
			String type, String status, String extraInfo)
			throws RemoteException {
		return reportFileMgrLocalImpl.saveReportObj(tempId, fileName, reportTime,
				reportName, fileAmount, type, status, extraInfo);
	}

	/**
	 * gets all the regular report templates which have reports
	 * 
	 * @return the ArrayList of the templates
	 */
	public ArrayList getAllRegularReportTemplateHavingReport()
			throws RemoteException {
		return reportFileMgrLocalImpl.getAllRegularReportTemplateHavingReport();
	}

	public ArrayList GetAllCustomizedReportTemplateHavingReport()
			throws RemoteException {
		return reportFileMgrLocalImpl
				.GetAllCustomizedReportTemplateHavingReport();
	}

	public ArrayList getAllReportsWithoutTemplate() throws RemoteException {
		return reportFileMgrLocalImpl.getAllReportsWithoutTemplate();
	}

	/**
	 * Reads the whole file with the platform default charset. On a read error it returns whatever
	 * was read before the failure.
	 */
	public String getMeasureItemFile() throws RemoteException {
		String mesItem_confFileName = getMeasureItemFilePath();
		File measureItemFile = new File(mesItem_confFileName);
		StringBuffer fileContent = new StringBuffer();
		FileReader fr = null;
		try
		{
			fr = new FileReader(measureItemFile);
			int readChar = -1;
			while ((readChar = fr.read()) > -1)
			{
				fileContent.append((char) readChar);
			}
		} catch (IOException ex)
		{
			ex.printStackTrace();
		} finally
		{
			if (fr != null)
			{
				try
				{
					fr.close();
				} catch (IOException ex)
				{
					ex.printStackTrace();
				}
			}
		}
		return fileContent.toString();
	}

	private String getMeasureItemFilePath() throws RemoteException {
		String confFilePath = PMConfMgr.WebNMSRootDir + "/conf/inms/upm/";
		return confFilePath + "mesItems_upm.xml";
	}

	public boolean saveMeasureItemFile(String fileContent)
			throws RemoteException {
		String measureItemFile = getMeasureItemFilePath();
		try
		{
			// Replaces the whole file content. Returns false on any IO error.
			FileWriter fw = new FileWriter(measureItemFile);
			fw.write(fileContent);
			fw.close();
			return true;
		} catch (IOException ex)
		{
			ex.printStackTrace();
		}
		return false;
	}

	public int currentWriteKey = -1;

	public int getEditKey() throws RemoteException {
		return 0;
	}

	/**
	 * Maps client IP to its reference count, stored as a decimal string.
	 */
	private Hashtable reportClientRef = new Hashtable();
	/**
	 * add a report client reference, if the client is not in the hashtable,
	 * the new one will be put in the hashtable 
	 * @param clientIP report client IP address
	 */
	public synchronized void addReportClientRef(String clientIP) throws RemoteException {
		if(reportClientRef.containsKey(clientIP)){//there is the client 
			String strCount = (String)reportClientRef.get(clientIP);
			if(strCount != null){
			    reportClientRef.put(clientIP,String.valueOf(Integer.parseInt(strCount) + 1));			    
			}
		}else{//no this client
		    reportClientRef.put(clientIP,"1");
		}
	}
	/**
	 * release a report client reference, if it's none,then remove it form the hashtable
	 * @param clientIP client REPORT Ip address
	 */
	public synchronized void releaseReportClientRef(String clientIP) throws RemoteException {
		if(reportClientRef.containsKey(clientIP)){//there is the client 
			String strCount = (String)reportClientRef.get(clientIP);
			if(strCount != null){
			    int currCount = Integer.parseInt(strCount);
			    if(currCount > 1){
			        reportClientRef.put(clientIP,String.valueOf( currCount - 1 ));
			    }else{
			        reportClientRef.remove(clientIP);
			    }			    
			}
		}
	}
	/**
	 * get the report client reference according to a key,
	 * i.e. IP address of the client.
	 * if the client IP is not in the hashtable, zero(0) will be returned 
	 * @param clientIP
	 * @return the reference count of the client
	 */
	public synchronized int getReportClientRef(String clientIP) throws RemoteException {
		int result = 0;
		if(reportClientRef.containsKey(clientIP)){//there is the client 
			String strCount = (String)reportClientRef.get(clientIP);
			if(strCount != null){
			    result = Integer.parseInt(strCount);
			}
		}
		//if the hashtable elements more than 500, clean it
		if( reportClientRef.size() > 500 )
		    reportClientRef.clear();
		return result;
	}
	
}
