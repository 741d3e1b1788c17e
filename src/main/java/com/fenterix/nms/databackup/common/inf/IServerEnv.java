/*
 * Supplies server-side settings: the language choice, string conversions for display and for
 * storage, and lists of configuration and call-back file names. The constants name the expected
 * XML files.
 */
package com.fenterix.nms.databackup.common.inf;

import java.util.List;

public interface IServerEnv
{
	public static final String	BACKUP_ITEM_FILENAME		= "Backup_Item.xml";

	public static final String	BACKUP_CALLBACK_FILENAME	= "Backup_CallBack.xml";

	public static final String	BACKUP_DISPLAYCOLUMN_FILENAME	= "Backup_DisplayCoulumn.xml";
	
	public boolean isChinese();
	
	public String doDisplayConvert(String sValue);
	
	public String doStoreConvert(String sValue);

	public List<String> getBackupConfigFiles();

	public List<String> getCallbackFiles();
}
