/*
 * Supplies the data-backup code with server environment details through one eagerly created
 * instance: the display language, the root directory and the paths of its XML configuration files.
 * When Flag.isDebug is set, the three config-file methods return bare relative file names and
 * isChinese returns true. Otherwise, backup item and callback files are collected from conf/ngnms
 * first and then from conf/<EMS name> for each EMS that the release info lists. Only files that
 * exist on disk are kept.
 */
package com.fenterix.nms.databackup.server.adaptor;

import com.fenterix.nms.databackup.common.Flag;
import com.fenterix.nms.databackup.common.inf.IServerEnv;
import com.fenterix.util.MiscUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServerEnvAdaptor implements IServerEnv
{
	private ServerEnvAdaptor()
	{
	}
	
	public static ServerEnvAdaptor getInstance()
	{
		return instance;
	}
	
	public boolean isChinese()
	{
		if (Flag.isDebug == true)
		{
			return true;
		}
		// Any language other than "en" (case ignored) counts as Chinese; for example "EN" gives
		// false and "zh" gives true.
		if (true == com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader.getServerLanguage().equalsIgnoreCase("en"))
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Both conversions are identity, so strings are stored and displayed unchanged.
	 */
	public String doDisplayConvert(String ss) 
	{
		return ss;
	}
	
	public String doStoreConvert(String ss) 
	{
		return ss;
	}
	
	public String getBaseDirectory()
	{
		return MiscUtil.getNGNMSRootPath();
	}
	
	public String getColumnConfigFile() 
	{
		if (Flag.isDebug)
		{
			return "Backup_DisplayCoulumn.xml";
		}
		else
		{
			// Joins directly onto the root path, so that path must end with a separator; a root of
			// R/ yields R/conf/ngnms/Backup_DisplayCoulumn.xml.
			return getBaseDirectory() + "conf" + File.separator + "ngnms" + File.separator + "Backup_DisplayCoulumn.xml";
		}
	}
	
	public List<String> getBackupConfigFiles()
	{
		List<String> lstConfigFile = new ArrayList<String>();
		if (Flag.isDebug)
		{
			lstConfigFile.add("Backup_Item.xml");
			return lstConfigFile;
		}
		// A raw List of EMS names, so each element is cast to String in the loop.
		List lstEMS = com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader.getAllEMSNames();
		String sBaseDirecotry = MiscUtil.getNGNMSRootPath() + "conf" + File.separator;
		
		String sFileName = sBaseDirecotry + "ngnms" + File.separator + "Backup_Item.xml";
		// Missing files are skipped, so the result can be empty; it keeps the ngnms file first,
		// then EMS files in list order.
		if (existFile(sFileName))
		{
			lstConfigFile.add(sFileName);
		}
		for (int i = 0; i < lstEMS.size(); i++)
		{
			String sEMSID = (String)lstEMS.get(i);
			sFileName = sBaseDirecotry + sEMSID + File.separator + "Backup_Item.xml";
			if (existFile(sFileName))
			{
				lstConfigFile.add(sFileName);
			}
		}
		return lstConfigFile;
	}

	public List<String> getCallbackFiles()
	{
		List<String> lstConfigFile = new ArrayList<String>();
		if (Flag.isDebug)
		{
			lstConfigFile.add("Backup_CallBack.xml");
			return lstConfigFile;
		}
		List lstEMS = com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader.getAllEMSNames();
		String sBaseDirecotry = MiscUtil.getNGNMSRootPath() + "conf" + File.separator;
		
		String sFileName = sBaseDirecotry + "ngnms" + File.separator + "Backup_CallBack.xml";
		if (existFile(sFileName))
		{
			lstConfigFile.add(sFileName);
		}
		for (int i = 0; i < lstEMS.size(); i++)
		{
			String sEMSID = (String)lstEMS.get(i);
			sFileName = sBaseDirecotry + sEMSID + File.separator + "Backup_CallBack.xml";
			// Same layout as the backup item files: R/conf/<EMS>/Backup_CallBack.xml is added only
			// if it exists.
			if (existFile(sFileName))
			{
				lstConfigFile.add(sFileName);
			}
		}
		return lstConfigFile;
	}
	
	private static boolean existFile(String sFileName)
	{
	    File f = new File(sFileName);
	    return f.exists();
	}
	
    private static ServerEnvAdaptor instance = new ServerEnvAdaptor();
}
