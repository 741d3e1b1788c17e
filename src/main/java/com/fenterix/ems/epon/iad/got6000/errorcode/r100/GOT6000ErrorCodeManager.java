/*
 * Turns the result of an SNMP request into a localized error message. Construction loads an XML
 * table that maps numeric error codes to message constants. getErrorMessage then reads the code
 * the device recorded for that request, through a GponSnmpErrorRecordTable row keyed by the
 * requester address and request id. It looks that code up in the table. Codes that are blank or
 * not listed fall back to the "-1" entry, with the code appended.
 */
package com.fenterix.ems.epon.iad.got6000.errorcode.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.errorcode.IErrorCodeManager;
import com.fenterix.em.framework.util.log.ILogger;
import com.fenterix.em.framework.util.log.LoggerController;
import com.fenterix.em.standard.resource.DocumentLoader;
import com.fenterix.em.standard.snmp.task.RefreshTask;
import com.fenterix.ems.epon.iad.got6000.proxy.r100.FileParser;

import java.net.URL;
import java.util.List;
import java.util.Properties;

import org.jdom.Document;
import org.jdom.Element;

public class GOT6000ErrorCodeManager implements IErrorCodeManager{
	private static ILogger fLogger = LoggerController.createLogger(FileParser.class);
	private static String ERROR_CODE_PATH = "com/fenterix/ems/epon/iad/got6000/resource/r100/ErrorCode.xml";
	private IApplication fApplication;
	/**
	 * Maps error code id to message constant; it is created only after the root element passes the
	 * check.
	 */
	private Properties fErrorCodeMap;
	
	public GOT6000ErrorCodeManager(IApplication aApplication) {
		fApplication = aApplication;
		initErrorCodeMap();
	}
	
	@SuppressWarnings("unchecked")
	private void initErrorCodeMap() {
		URL url = GOT6000ErrorCodeManager.class.getClassLoader().getResource(ERROR_CODE_PATH);
        Document doc = DocumentLoader.loadDocument(url);
        Element eRoot = doc.getRootElement();
        if (eRoot == null || !eRoot.getName().equals("ErrorCodeList")) {
        	fLogger.error("No ErrorCode element is defined in file: " + ERROR_CODE_PATH);
        	return;
        }
        
        List<Element> codeList = eRoot.getChildren();
        fErrorCodeMap = new Properties();
        for (Element code : codeList) {
        	String id = code.getAttributeValue("id");
        	String constant = code.getAttributeValue("constant");  
        	fErrorCodeMap.setProperty(id, constant);
        }
	}

	/**
	 * Example: the device reports 17 and no entry has that id, so the result is the localized "-1"
	 * text followed by ":17". A blank or failed read gives that text followed by ":-1".
	 */
	public String getErrorMessage(int aRequestId, String aLocalAddress) {
		String errorCode = getErrorCodeFromNE(aRequestId, aLocalAddress);
		if (isExist(errorCode)) {
			String constant = fErrorCodeMap.getProperty(errorCode);
			return fApplication.getActiveDeviceManager().getGuiComposer().getString(constant);
		} else {
			String nullErrorCode = "-1";
			String nullconstant = fErrorCodeMap.getProperty(nullErrorCode);
			if(errorCode == null || errorCode.trim().equals(""))
				return fApplication.getActiveDeviceManager().getGuiComposer().getString(nullconstant) + ":" + nullErrorCode;
			else
				return fApplication.getActiveDeviceManager().getGuiComposer().getString(nullconstant) + ":" + errorCode;
		}
	}

	/**
	 * Blank codes are logged and count as absent.
	 */
	private boolean isExist(String errorCode) {
		if(errorCode == null || errorCode.trim().equals("")){
			fLogger.error("Error Code is not exist.");
			return false;
		}
		return fErrorCodeMap.containsKey(errorCode);
	}

	
	/**
	 * Setting both index parts makes the refresh read the single row the device kept for this
	 * request. A failed task returns null, which callers treat the same as a row without a code.
	 */
	private String getErrorCodeFromNE(int aRequestId, String aLocalAddress) {
		GponSnmpErrorRecordTable mibBean 
				= new GponSnmpErrorRecordTable(fApplication.getSnmpProxy());
		mibBean.setGponSnmpErrorRecordRequestIp(aLocalAddress);
		mibBean.setGponSnmpErrorRecordRequestId((long)aRequestId);
		RefreshTask task = new RefreshTask(mibBean);
		try {
			fApplication.getTaskManager().executeTask(task);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		Long errorCode = mibBean.getGponSnmpErrorRecordErrorCode();
		return errorCode == null ? null : errorCode.toString();
	}

}
