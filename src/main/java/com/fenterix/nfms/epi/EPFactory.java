/*
 * Builds the NE-specific implementation objects by reading a class name from the configuration,
 * keyed by NE type, usually a version, optionally user data, and one of the IEPFactory keys, then
 * loading it by reflection. Every failure, whether lookup, loading, instantiation or the cast, is
 * logged and turned into a null return. newNeInfoProvider shares one instance per class name
 * across calls, while the other methods reuse only the loaded Class and create a new instance each
 * time.
 */
package com.fenterix.nfms.epi;

import com.fenterix.nfms.conf.Configuration;
import com.fenterix.nfms.epi.backup.IBackupExecutable;
import com.fenterix.nfms.epi.download.IDownloadExecutor;
import com.fenterix.nfms.epi.neinfo.INeFileStructureBrowser;
import com.fenterix.nfms.epi.neinfo.INeInfoProvider;
import com.fenterix.nfms.epi.reset.IResetExecutable;
import com.fenterix.nfms.epi.save.ISaveExecutable;
import com.fenterix.nfms.epi.synchronize.ISynchronizeExecutable;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecutable;
import com.fenterix.nfms.log.Logger;

import java.util.HashMap;

/**
 * Creates the configured implementation classes for a NE type and version.
 */
public class EPFactory implements IEPFactory
{

	private Configuration	config;

	/**
	 * Class name to the instance newNeInfoProvider returns; once created, the same object is
	 * handed out on every later call for that name.
	 */
	private HashMap			objectCache	= new HashMap ( 11 );
	/**
	 * Class name to loaded Class, so repeated lookups skip Class.forName but still get a fresh
	 * instance from newInstance.
	 */
	private HashMap			classCache	= new HashMap ( 11 );

	public EPFactory ( Configuration config )
	{
		this.config = config;
	}

	public INeInfoProvider newNeInfoProvider ( String type )
	{
		Logger.writeDebugLog ( "newNeInfoProvider: type = " + type );
		String tsType = NEINFO_PROVIDER_KEY;

		// Only the type is used here; the provider lookup has no version.
		String className = config.getConfig ( type, tsType );
		try
		{
			Logger.writeDebugLog ( "newNeInfoProvider: className = "
					+ className );
			return ( INeInfoProvider ) getObject ( className );
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
			return null;
		}
	}

	public INeFileStructureBrowser newNeFileSystemDiscover ( String type,
			String version )
	{
		String tsType = NEFILE_STRUCTURE_BROWSER_PROVIDER_KEY;

		String className = config.getConfig ( type, version, tsType );
		try
		{
			Class clazz = getClass ( className );
			// newInstance needs an accessible no-argument constructor; its failure, or a class not
			// implementing the interface, ends in the catch below.
			return ( INeFileStructureBrowser ) clazz.newInstance ();
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
			return null;
		}
	}

	public IUpgradeExecutable newUpgradeExecutable ( String type, String version )
	{
		String className = config.getConfig ( type, version,
				UPGRADE_EXECUTABLE_KEY );
		try
		{
			Class clazz = getClass ( className );
			return ( IUpgradeExecutable ) clazz.newInstance ();
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
			return null;
		}
	}

	public IUpgradeExecutable newUpgradeExecutable ( String type,
			String version, String userData )
	{
		Logger.writeDebugLog ( "type=" + type + ", version=" + version
				+ "reserved=" + userData );
		// Without user data the lookup uses three keys; with it the user data is the fourth key.
		if ( userData == null )
		{
			return newUpgradeExecutable ( type, version );
		}
		String className = config.getConfig ( type, version,
				UPGRADE_EXECUTABLE_KEY, userData );
		Logger.writeDebugLog ( "className=" + className );
		try
		{
			Class clazz = getClass ( className );
			return ( IUpgradeExecutable ) clazz.newInstance ();
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
			return null;
		}
	}

	public ISaveExecutable newSaveExecutable ( String type, String version )
	{
		String className = config.getConfig ( type, version,
				SAVE_EXECUTABLE_KEY );
		try
		{
			Class clazz = getClass ( className );
			return ( ISaveExecutable ) clazz.newInstance ();
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
			return null;
		}
	}

	public IBackupExecutable newBackupExecutable ( String type, String version )
	{
		String className = config.getConfig ( type, version,
				BACKUP_EXECUTABLE_KEY );
		try
		{
			Class clazz = getClass ( className );
			return ( IBackupExecutable ) clazz.newInstance ();
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
			return null;
		}
	}

	private Object getObject ( String className ) throws Exception
	{
		Object object = objectCache.get ( className );

		// A missing entry means the class was not yet instantiated; the new object is cached
		// before it is returned.
		if ( object == null )
		{
			object = Class.forName ( className ).newInstance ();
			objectCache.put ( className, object );
		}

		return object;
	}

	private Class getClass ( String className ) throws ClassNotFoundException
	{
		Class clazz = ( Class ) classCache.get ( className );

		if ( clazz == null )
		{
			clazz = Class.forName ( className );
			classCache.put ( className, clazz );
		}

		return clazz;
	}

	public ISynchronizeExecutable newSynchronizeExecutable ( String type,
			String version )
	{
		String className = config.getConfig ( type, version,
				SYNC_EXECUTABLE_KEY );
		// A missing class name returns null here without logging; the other methods pass it to
		// getClass, where the lookup throws and the catch logs it and returns null.
		if ( className == null ) { return null; }

		try
		{
			Class clazz = getClass ( className );
			return ( ISynchronizeExecutable ) clazz.newInstance ();
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
			return null;
		}
	}

	public IDownloadExecutor newDownloadExecutor ( String type, String version )
	{

		String tsType = DOWNLOAD_EXECUTABLE_KEY;
		String tsClassName = config.getConfig ( type, version, tsType );
		try
		{
			Class clazz = getClass ( tsClassName );
			return ( IDownloadExecutor ) clazz.newInstance ();
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
			return null;
		}
	}

	public IResetExecutable newResetExecutable ( String type, String version )
	{
		String tsType = RESET_EXECUTABLE_KEY;
		String tsClassName = config.getConfig ( type, version, tsType );
		try
		{
			Class clazz = getClass ( tsClassName );
			return ( IResetExecutable ) clazz.newInstance ();
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
			return null;
		}
	}

}
