/*
 * Runs an upgrade across a semicolon-separated list of network elements. execute reads the job
 * settings from the context and builds one list of image file mappings. Then, for each element, it
 * fills that element's NeInfo with the settings and hands an upgrade executable to the worker. A
 * CountDownLatch sized to the element count makes execute wait before it fires the job-finished
 * event; the loop itself counts down only for elements that throw or are skipped after a cancel.
 */
package com.fenterix.nfms.core.job.upgrade;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.UpgradeExecuteContext;
import com.fenterix.nfms.core.job.FileMap;
import com.fenterix.nfms.core.job.IJobContext;
import com.fenterix.nfms.core.job.Job;
import com.fenterix.nfms.core.job.upgrade.network.NetworkNeInfo;
import com.fenterix.nfms.core.worker.CountDownLatch;
import com.fenterix.nfms.epi.neinfo.INeInfoProvider;
import com.fenterix.nfms.epi.neinfo.NeInfo;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecutable;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecuteMonitor;
import com.fenterix.nfms.epi.upgrade.UpgradeExecutableAdaptor;
import com.fenterix.nfms.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpgradeJob extends Job
{
    private INeInfoProvider neInfoProvider;
    private FileMap[] imageFileMaps;

	public UpgradeJob( String name, File workingFolder )
	{
		super( name, workingFolder );
	}

	public void execute( IJobContext context )
	{
		fireJobToBeExecuted();
		try
		{
	        // The provider is kept in a field because createAndExecute and the cancel path both
	        // look up NeInfo through it, so it must be set before the loop.
	        neInfoProvider = getEPFactory().newNeInfoProvider( context.getProperty( "ne_type" ) );

			String imageFolder = getImageFolder( context );
			imageFileMaps = getFileMaps( context.getProperty( "image_files" ), imageFolder );

			String [] mos = getMos( context.getProperty( "ne_list" ) );
			// One count per element: "a;b" gives 2, and split drops trailing empties, so "a;b;"
			// also gives 2, while an empty string still yields one empty entry.
			setLatch( new CountDownLatch( mos.length ) );


			String strConfigOnly = context.getProperty( "config_only" );
			// Only the exact string "1" turns a flag on; null, "true" or "0" all mean false.
			boolean configOnly = "1".equals( strConfigOnly );

			String strUseFtpConfig = context.getProperty( "use_ftpserver_config" );
			boolean bUseFtpConfig = "1".equals( strUseFtpConfig );

			String upgrade_version = context.getProperty( "upgrade_version" );

			String resetOption = context.getProperty( "reset_option_for_b1205" );
			// Null becomes empty before it is stored as user data, while schedule and time are
			// passed on as they are, null included.
			resetOption = (resetOption == null ? "" : resetOption);

			String schedule = context.getProperty( "Reset_Scheduled" );
			String sTime = context.getProperty( "Scheduled_Time" );


			String upgradeTaskFolder = context.getProperty( "working_home" );
			upgradeTaskFolder = (upgradeTaskFolder == null ? "" : upgradeTaskFolder);

			String strHgwUpgrade = context.getProperty( "IS_HGW_UPGRADE" );
			boolean isHgwUpgrade = "1".equals( strHgwUpgrade );

			String taskName = context.getProperty( "display_name" );

			for ( int i = 0; i < mos.length; i++ )
			{
				try
				{
				    Logger.writeDebugLog( " Current NE for update, NE = " + mos[i] );
					// On cancel, the current element and all later ones are reported as canceled
					// and each is counted down once so await can return. For example, five
					// elements with the cancel seen at i = 2 give three reports and three
					// countdowns.
					if ( isCanceled() )
					{
						String [] mosLeft = new String[mos.length - i];
						System.arraycopy( mos, i, mosLeft, 0, mosLeft.length );
					    for ( int k = 0; k < mosLeft.length; k++ )
					    {
					    	NeInfo neInfo = neInfoProvider.getNeInfo( mosLeft[k] );
							mosLeft[k] = neInfo.getIpAddress();
					    }
						reportCancelNode( mosLeft );
						for ( int m = 0; m < mosLeft.length; m++ )
						{
							getLatch().countDown();
						}
				        Logger.writeDebugLog( " Task is canceled, name = " + getName() );
						break;
					}
					createAndExecute( mos[i], configOnly, bUseFtpConfig, upgrade_version, imageFolder, resetOption, schedule, sTime, upgradeTaskFolder, isHgwUpgrade, taskName );


				}
				catch ( Exception e )
				{
					// A failure for one element is logged and counted down here, so the loop moves
					// on and await does not wait for that element.
					Logger.writeDebugLog( e );
					getLatch().countDown();
				}
			}

			// Blocks until every element has been counted down.
			getLatch().await();
		}
		finally
		{
	        Logger.writeDebugLog( " fire job was executed"  );
			// Sits in finally, so listeners get the finished event even when setup throws.
			fireJobWasExecuted();
		}
	}

	private void reportCancelNode( String[] mos )
	{
		// The cast assumes the job's monitor implements IUpgradeExecuteMonitor. Each address gets
		// begin and then cancel, so the monitor opens and closes its record in that order.
		IUpgradeExecuteMonitor report = (IUpgradeExecuteMonitor) getExecuteMonitor();
		for ( int i=0; i<mos.length; i++ )
		{
			report.beginUpgradeNe( mos[i] );
			report.cancelUpgradeNe( mos[i] );
		}
    }

    private void createAndExecute( String mo,
    			boolean configOnly,
    			boolean bUseFtpConfig,
    			String upgrade_version,
    			String imageFolder,
    			String resetOption,
    			String schedule,
    			String sTime,
    			String upgradeTaskFolder,
    			boolean isHgwUpgrade,
    			String taskName )
    {
		// Job settings are copied into the element's user data under the same keys as the job
		// properties, but booleans become "true" or "false" rather than "1".
		NeInfo neInfo = neInfoProvider.getNeInfo( mo );
		neInfo.setUserData( "config_only", String.valueOf( configOnly ) );
		neInfo.setUserData( "use_ftpserver_config", String.valueOf( bUseFtpConfig) );
		neInfo.setUserData( "upgrade_version", upgrade_version );
		neInfo.setUserData( "image_location", imageFolder );
		neInfo.setUserData( "reset_option_for_b1205", resetOption );
		neInfo.setUserData( "Reset_Scheduled", schedule);
		neInfo.setUserData( "Scheduled_Time", sTime);
		neInfo.setUserData( "working_home", upgradeTaskFolder );
		neInfo.setUserData( "IS_HGW_UPGRADE", String.valueOf( isHgwUpgrade ) );
		neInfo.setUserData( "display_name", taskName );

		// The array is copied per element, so one element's context can't reorder another's list;
		// the FileMap objects themselves are shared.
		UpgradeExecuteContext context = new UpgradeExecuteContext( neInfo, copy( imageFileMaps ) );
		// The executable is chosen from the element's type, its version and its "reserved" user
		// data.
		IUpgradeExecutable upgradeExecutable = getEPFactory().newUpgradeExecutable( neInfo.getType(), neInfo.getVersion(), neInfo.getUserData( "reserved" ) );
		IExecutable executable = new UpgradeExecutableAdaptor( upgradeExecutable );
		workerExecute( context, executable );
    }

    private FileMap[] copy( FileMap[] fileMaps )
    {
        FileMap[] copy = new FileMap[ fileMaps.length ];
        System.arraycopy( fileMaps, 0, copy, 0, fileMaps.length );
        return copy;
    }

	private String[] getMos( String s )
	{
		return s.split( ";" );
	}

	private String getFileNameWithSafeSeprator( String fileName )
	{
		// Only a leading slash or backslash becomes the platform separator; for example, on
		// Windows "/ICM3/a.bin" becomes "\ICM3/a.bin", and inner separators are left alone.
		if ( fileName.startsWith( "\\" ) || fileName.startsWith( "/" ) )
			return File.separator + fileName.substring( 1 );

		return fileName;
	}


	private FileMap[] getFileMaps( String encodeString, String upgradeRoot )
	{
		String[] images = encodeString.split( ";" );
		List list = new ArrayList();
		for ( int i=0; i<images.length; i++ )
		{
			// Example on Unix: root "/img" and entry "/ICM3/a.bin" give src "/img/ICM3/a.bin" and
			// dest "/ICM3/a.bin".
			String src = upgradeRoot + getFileNameWithSafeSeprator( images[i] );
			String dest = images[i].replace( '\\', '/' );

			list.add( new FileMap( src, dest ) );
		}

        return (FileMap[]) list.toArray( new FileMap[list.size()] );
	}

	private FileMap[] discoveryFiles( String imgFolder, NetworkNeInfo ne )
	{

		String targetType = ne.getTargetType();
		String targetVersion  = ne.getTargetVersion();

		String folder = imgFolder + "/" + targetType + "/" + targetVersion;
        Logger.writeDebugLog( " folder= " + folder );
		File file = new File( folder );

		if ( !file.exists() )
			return new FileMap[0];

		List imageList = new ArrayList();
		fill( imageList, file );



        if ( imageList == null || imageList.size() == 0 )
        {
            return new FileMap[0];
        }

		List list = new ArrayList();
		for ( int i=0; i<imageList.size(); i++ )
		{
			String src = (String) imageList.get( i );
			String dest = src.substring( folder.length() );
			dest = dest.replace( '\\', '/' );

			Logger.writeDebugLog( " src img file: " + src );
			Logger.writeDebugLog( " dest img file: " + dest );
			list.add( new FileMap( src, dest ) );
		}


        return (FileMap[]) list.toArray( new FileMap[list.size()] );
	}

	private void fill( List imageList, File file )
	{
		File [] children = file.listFiles();
		if ( children != null )
		{
			for ( int i=0; i<children.length; i++ )
			{
				if ( children[i].isDirectory() )
				{
					fill( imageList, children[i] );
				}
				else
				{
					imageList.add( children[i].getPath() );
				}
			}
		}
	}

	private String getImageFolder( IJobContext context )
	{
		return context.getProperty( "image_location" );
	}

}
