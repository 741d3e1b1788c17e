/*
 * Declares how NE-specific implementations are obtained for an NE type and version. Each constant
 * is the configuration entry name that EPFactory passes to the configuration to find the
 * implementation class for one kind of object. The factory methods each return one such object;
 * EPFactory returns null whenever it cannot build one.
 */
package com.fenterix.nfms.epi;

import com.fenterix.nfms.epi.backup.IBackupExecutable;
import com.fenterix.nfms.epi.download.IDownloadExecutor;
import com.fenterix.nfms.epi.neinfo.INeFileStructureBrowser;
import com.fenterix.nfms.epi.neinfo.INeInfoProvider;
import com.fenterix.nfms.epi.reset.IResetExecutable;
import com.fenterix.nfms.epi.save.ISaveExecutable;
import com.fenterix.nfms.epi.synchronize.ISynchronizeExecutable;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecutable;

/**
 * Factory for the NE specific implementations; the keys name the
 * configuration entries holding the implementation class names.
 */
public interface IEPFactory
{

	/**
	 * Looked up by NE type alone, unlike the other keys, which are combined with a version.
	 */
	String	NEINFO_PROVIDER_KEY						= "NEInfoProvider";

	String	NEFILE_STRUCTURE_BROWSER_PROVIDER_KEY	= "NEFileStructureBrowser";

	String	SAVE_EXECUTABLE_KEY						= "SaveExecutable";
	String	BACKUP_EXECUTABLE_KEY					= "BackupExecutable";
	String	UPGRADE_EXECUTABLE_KEY					= "UpgradeExecutable";
	String	SYNC_EXECUTABLE_KEY						= "SynchronizeExecutable";
	String	DOWNLOAD_EXECUTABLE_KEY					= "DownloadExecutable";
	String	RESET_EXECUTABLE_KEY					= "ResetExecutable";

	public INeInfoProvider newNeInfoProvider ( String type );

	public INeFileStructureBrowser newNeFileSystemDiscover ( String type,
			String version );

	public ISaveExecutable newSaveExecutable ( String type, String version );

	public IBackupExecutable newBackupExecutable ( String type, String version );

	public IUpgradeExecutable newUpgradeExecutable ( String type, String version );

	/**
	 * In EPFactory, null user data falls back to the two-argument form; otherwise the user data
	 * further selects the class.
	 */
	public IUpgradeExecutable newUpgradeExecutable ( String type,
			String version, String userData );

	public ISynchronizeExecutable newSynchronizeExecutable ( String type,
			String version );

	public IDownloadExecutor newDownloadExecutor ( String type, String version );

	public IResetExecutable newResetExecutable ( String type, String version );
}
