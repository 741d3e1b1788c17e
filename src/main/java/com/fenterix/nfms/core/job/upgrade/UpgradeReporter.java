/*
 * Builds an XML report under an "upgrade-report" root as upgrade events arrive. Each network
 * element gets an "ne" element with start and end times and a result, and each image gets a child
 * "image" element with its source, destination and outcome. Open elements are found through two
 * maps, one keyed by element name and one by name plus image source, and each entry is removed
 * once its element or image is closed. An element must be begun before any image or end call for
 * it, because a call for an element that is not open dereferences null.
 */
package com.fenterix.nfms.core.job.upgrade;

import com.fenterix.nfms.core.job.IJobListener;
import com.fenterix.nfms.core.job.Reporter;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecuteMonitor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.jdom.Element;

public class UpgradeReporter extends Reporter implements IJobListener, IUpgradeExecuteMonitor
{
	public static final String ROOT_TAG = "upgrade-report";

	public static final String RESULT = "result";
	public static final String IMAGE = "image";
	public static final String SRC = "src";
	public static final String DEST = "dest";
	public static final String ISUPGRADED = "isupgraded";
	public static final String LOG = "log";
	public static final String END = "end";
	public static final String START = "start";
	public static final String STATUS = "status";
	public static final String CAUSE = "cause";	
    public static final String STEP = "step" ;
    public static final String SHELF_SLOT = "shelf-slot";
	public static final String MODULE_TYPE = "moduleType";
	public static final String ORIGINAL_VERSION = "originalVersion";
	public static final String UPGRADE_VERSION = "upgradeVersion";
	public static final String UPGRADE_TIME = "upgradeTime";
	public static final String NODE_LABEL = "nodeLabel";
	public static final String NODE_ORIGINAL_VERSION = "nodeOriginalVersion";
	public static final String IS_RESET = "isReset";	
	public static final String IS_BOARD_RESET = "isBoardReset";	
	public static final String NODE_UPGRADE_VERSION = "nodeUpgradeVersion";
	//hgw upgrade
	public static final String HGW_SHELF = "hgw-shelf";			
	public static final String HGW_SLOT = "hgw-slot";			
	public static final String HGW_PORT = "hgw-port";			
	public static final String HGW_TFTP_STATUS = "hgw-tftpStatus";
	public static final String HGW_VERSION_AFTER_RESET = "hgw-versionAfterReset";
	
	/**
	 * Per-element success flag: it is set true on begin, set false by any failed image and never
	 * set back, so one failure decides the result of the one-argument end call.
	 */
	private Hashtable<String, Boolean> htResult = new Hashtable<String, Boolean>();

	private HashMap neElementMap = new HashMap();
	private HashMap imageElementMap = new HashMap();

	public UpgradeReporter( File workingFolder )
	{
		super( workingFolder, ROOT_TAG );
	}
	
	/**
	 * Beginning the same name twice adds a second element and repoints the map at it, leaving the
	 * first element without an end time.
	 */
	public synchronized void beginUpgradeNe(String mo)
	{
		htResult.put(mo, true);
		Element moElement = new Element( "ne" );
		moElement.setAttribute( "name", mo );
		moElement.setAttribute( START, String.valueOf(System.currentTimeMillis()) );
		root.addContent( moElement );

		neElementMap.put( mo, moElement );
	}

    /**
     * dest is used as the attribute name, so any attribute of the open element can be set or
     * overwritten.
     */
    public synchronized void changeUpgradeNe(String moKey, String dest, String value)
    {
        Element neElement = (Element) neElementMap.get( moKey );
        neElement.setAttribute( dest, value);
    }
    
	public synchronized void beginDownloadImage(String mo, String src, String dest)
	{

		Element imageElement = new Element( IMAGE );
		imageElement.setAttribute( SRC, src );
		imageElement.setAttribute( DEST, dest );

		Element neElement = (Element) neElementMap.get( mo );
		neElement.addContent( imageElement );

		// Two images with the same source under one element share a key, so the later one replaces
		// the earlier one in the map.
		imageElementMap.put(getKey(mo, src), imageElement );

	}

	public synchronized void endDownloadImage(String mo, String src, String dest, boolean rslt)
	{

		String imageKey = getKey( mo, src );
		Element imageElement = (Element) imageElementMap.get( imageKey );
		String sr = "";
		if(rslt)
			sr ="true";
		else
			sr ="false";

		imageElement.setAttribute( ISUPGRADED, sr );

		imageElementMap.remove( imageKey );
		if (!rslt)
			this.htResult.put(mo, rslt);

	}

	/**
	 * Example: element "ne1" and source "/img/a.bin" give "ne1:/img/a.bin".
	 */
	private String getKey( String mo, String src )
	{
		return mo + ":" + src;
	}

	private void updateNeElement( String mo, boolean b )
	{
		String str = b ? "true" : "false";

		Element neElement = (Element) neElementMap.get( mo );
		neElement.setAttribute( RESULT, str );
	}

	public synchronized void endUpgradeNe(String mo)
	{
		/*
		 * if the task is canceled by user, update node status now
		 */
		if ( isCancled() )
		{
			cancelUpgradeNe( mo );
			return;
		}
		/*
		 * a node without a recorded result counts as failed
		 */
		boolean blResult = true;
		// Example: an element whose images all succeeded still holds true from begin and is
		// reported true, while one failed image makes it false.
		if (htResult.get(mo) == null || !htResult.get(mo).booleanValue())
			blResult = false;
		
		this.updateNeElement(mo, blResult);

		Element neElement = (Element) neElementMap.remove( mo );
		neElement.setAttribute( END, String.valueOf(System.currentTimeMillis()) );
	}

	public synchronized void cancelUpgradeNe( String mo )
	{
		updateNeElement( mo, false );

		Element neElement = (Element) neElementMap.remove( mo );
		neElement.setAttribute( END, String.valueOf(System.currentTimeMillis()) );
		// Canceled elements always report false and get the "Stopped" status, whatever their
		// images did.
		neElement.setAttribute( STATUS, "Stopped" );
	}

	/**
	 * Ignores htResult: a null, empty or "OK" reason marks success, and any other text, for
	 * example "Timeout", marks failure and is kept as the cause.
	 */
	public synchronized void endUpgradeNe( String mo, String failReason )
	{
		if ( failReason == null )
		{
			failReason = "";
		}

		if ( "OK".equals( failReason ) || "".equals( failReason ) )
		{
			updateNeElement( mo, true );
		}
		else
		{
			updateNeElement( mo, false );
		}

		Element neElement = (Element) neElementMap.remove( mo );
		neElement.setAttribute( END, String.valueOf(System.currentTimeMillis()) );
		neElement.setAttribute( CAUSE, failReason );
	}

	public synchronized void endDownloadImage( String mo, String src, String dest, boolean result, String failReason )
	{
		String imageKey = getKey( mo, src );
		Element imageElement = (Element) imageElementMap.get( imageKey );

		String sr = "";
		if( result )
			sr ="true";
		else
			sr ="false";
		imageElement.setAttribute( ISUPGRADED, sr );

		// Unlike the four-argument form, this also stores the reason on the image, with null
		// becoming empty.
		imageElement.setAttribute( STATUS, failReason == null ? "" : failReason );
		
		imageElementMap.remove( imageKey );
		
		if ( !result )
		{
			this.htResult.put(mo, result);
		}
	}
	
	public String getCurrentTime()
	{
        // A new formatter is built on each call and uses the default time zone, giving local time
        // as 19-character text.
        SimpleDateFormat dateFormat = new SimpleDateFormat(); 
        dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");  
        Date createDate = new Date(System.currentTimeMillis()); 
        return dateFormat.format(createDate);
	}
}
