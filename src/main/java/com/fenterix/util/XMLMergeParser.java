/*
 * Feeds a shared XMLBasicParser a base XML resource and then one variant per id, in that order,
 * through setInputStream and reload. Only what the parser's handleData keeps across reloads
 * carries over; its root node reflects the last file parsed.
 */
package com.fenterix.util;

import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

public class XMLMergeParser
{
	private Class loader;
	private String path;
	private String baseName;
	private Vector allEMSIds; 
	private XMLBasicParser parser;
	
	public XMLMergeParser( Class loader, String path, String baseName, Vector allEMSIds, XMLBasicParser parser )
	{
		this.loader = loader;
		this.path = path;
		this.baseName = baseName;
		this.allEMSIds = allEMSIds;
		this.parser = parser;
	}
	
	
	public void load()
	{
		Vector vAllFilesToLoad = new Vector();
		// For path conf/, base name alarm and ids A and B the list is conf/alarm.xml,
		// conf/alarm_A.xml, conf/alarm_B.xml.
		vAllFilesToLoad.addElement( this.path + this.baseName + ".xml" );
		
		for( int i = 0; i < SwingCommon.getVectorLength( this.allEMSIds ); i++ )
		{
			String emsid = ((String)allEMSIds.elementAt(i));
			vAllFilesToLoad.addElement( this.path + this.baseName + "_" + emsid + ".xml" );
		}
		URL url = null;
		InputStream is = null;
		for( int i = 0; i < SwingCommon.getVectorLength( vAllFilesToLoad ); i++ )
		{
			String file = (String)vAllFilesToLoad.elementAt(i);
			try
			{
			    // Names resolve through Class.getResource; a missing or failing file is logged and
			    // the next one is still tried.
			    url  = loader.getResource( file );
			    is = url.openStream();
			    
			    this.parser.setInputStream(is);
			    this.parser.reload();
			    
			}catch(Exception e )
			{
			    System.out.println( "Warning: load config file failed - " + file ); 
			}
		}
	}	
}
