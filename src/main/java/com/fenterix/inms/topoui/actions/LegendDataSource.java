/*
 * Supplies legend data to the topology UI. Icon mappings come from the map API obtained through
 * the display manager's proxy. Images are loaded by URL from the web root and cached in a table
 * shared by all instances, keyed by full name.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.inms.topoui.Main;
import com.fenterix.util.SwingCommon;

import java.awt.Component;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

public class LegendDataSource 
{	
	
		public LegendDataSource()
		{
					
		 mapapi=Main.getInstance().getUIDisplayManager().getMapAPIByProxy();
		}

	 
	public Vector getAllMappings()
	{
		Vector vec=null;
		try
		{
			vec=mapapi.getLegendIconMapping();
		}
		catch(RemoteException e)
		{
			// On a RemoteException the trace is printed and null is returned to the caller.
			e.printStackTrace();
		}
		return vec;
	}

	public ImageIcon getImage(Component comp,String dirOnServer,String imageName)
	{
				ImageIcon icon=null;
				if(SwingCommon.isStringNull(imageName)) 
				{ 
					System.err.println("LegendDataSource.getImage(...) imageName is NULL !!!");
				    return null; 
				}
				
				try
				{
					// The parts are joined with no separator added, so dirOnServer must supply it:
					// WEBROOT + "icons/" + "ne.gif".
					String fullName=Main.WEBROOT + dirOnServer+imageName;
					Object obj = htIconName2Object.get(fullName);
					if(obj==null)
					{
						// Spaces are escaped as %20 only for the URL; the cache key keeps the
						// unescaped name.
						String strNormalizedFullName=fullName.replaceAll(" ","%20");
						
						// opening the stream makes a missing image fail with an IOException
						URL url=new URL(strNormalizedFullName);
						InputStream stream = url.openStream();
						stream.close();
						icon=new ImageIcon(url);
						// Only images whose stream opened are cached, so a failed load returns
						// null and is tried again on the next call.
						htIconName2Object.put(fullName,icon);
					
					}
					else	
					{
						icon = (ImageIcon)obj;
				
					}
			
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
					return (icon);
					}
				    private static Hashtable htIconName2Object = new Hashtable();
					private UMapAPI mapapi=null;
}
