/*
 * Loads, once, the logger implementation named in the module configuration and forwards log calls
 * to it; log drops entries until _getInstance has stored that shared delegate.
 */
package com.fenterix.nms.securitydb;

import java.util.Properties;

import org.apache.log4j.Logger;

public class SMLogOperationAPI implements LogOperationIntf
{
	static Logger logger = Logger.getLogger(SMLogOperationAPI.class.getName());
	private static LogOperationIntf logApiImpl = null;

	/**
	 * @return LogOperationIntf
	 */
	public static LogOperationIntf _getInstance()
	{
		logger.debug("In LogOperationIntf getInstance() function");
		if (logApiImpl == null)
		{
		    logApiImpl = (LogOperationIntf) className2Object(UNMS_SMModuleConf.getInstance().getLogApiClassName());
		}

		return logApiImpl;
	}

	public void log(Properties prop){
	    if(logApiImpl != null){
	    logger.debug("Log  user op log!");
		logApiImpl.log(prop);
	       }
	}

	private static Object className2Object(String clsName)
	{
		logger.debug("Get class by name : " + clsName);

		if (clsName == null)
			return null;

		try
		{
			// The class needs a public no-argument constructor. Any failure, or a null name,
			// yields null, so _getInstance leaves its field unset and tries again on its next
			// call.
			return Class.forName(clsName).newInstance();
		} catch (Throwable e)
		{
			logger.error("Class for "+clsName+" error.");
			e.printStackTrace();
			return null;
		}
	}




}
