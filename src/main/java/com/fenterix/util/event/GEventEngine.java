/*
 * Keeps a static, process-wide map from identifiers to listener lists through SimpleUtils;
 * notifyListeners calls processGEvent on each listener stored under the identifier, passes the
 * arguments unchanged and ignores the return values.
 */
package com.fenterix.util.event;

import com.fenterix.util.SimpleUtils;
import com.fenterix.util.SwingCommon;

import java.util.Hashtable;
import java.util.Vector;

public class  GEventEngine{

	public static void clear(){ht.clear();}
	
	public static void addListener( String identifier, GEventListener listener )
	{
		SimpleUtils.put( ht, identifier, listener );
	}
	
	public static void removeListener( String identifier, GEventListener listener )
	{
		SimpleUtils.remove( ht, identifier, listener );
	}
	

	public static void notifyListeners(  String identifier,Object param1, Object param2, int flag )
	{
		Vector vListeners = SimpleUtils.get( ht, identifier );
		for( int i = 0; i < SwingCommon.getVectorLength( vListeners ); i++ )
		{
			GEventListener listener = (GEventListener)vListeners.elementAt(i);
			listener.processGEvent( identifier, param1, param2, flag );
		}
	}

	
	/**
	 * Shared by all callers; clear drops every registration.
	 */
	private static Hashtable ht = new Hashtable();
}
