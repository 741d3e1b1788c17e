/*
 * FIFO of keys with their latest data; putting a queued key again replaces its data but keeps its
 * place, so put(a,1), put(b,2), put(a,3) followed by next gives 3, then 2.
 */
package com.fenterix.util.misc;

import java.util.Hashtable;
import java.util.Vector;

public class  QuickQueue{
	public synchronized void put( Object key, Object data )
	{
		if( htQuickLookup.get(key) == null )
		{
			vQueue.addElement( key );
		}
		htQuickLookup.put(key,data);
	}
	
	public synchronized Object next()
	{
		if( vQueue.size() == 0 ) return null;
		Object key = vQueue.remove(0);
		return htQuickLookup.remove( key );
	}
	
	public synchronized int size()
	{
		return vQueue.size();
	}
	private	Hashtable htQuickLookup = new Hashtable();
	private Vector vQueue = new Vector();
}
