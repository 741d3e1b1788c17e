/*
 * Keeps one shared, synchronized list of (client id, event type, object key) records. addItem
 * appends a record, and getClientID finds the newest record whose type and key match, removes it
 * and returns its client id, or -1 if none matches, so each record answers a single lookup.
 */
package com.fenterix.common.notification;

import java.util.Vector;

public class UOperationRecorder
{
	private static UOperationRecorder _instance = null;
	public static synchronized UOperationRecorder getInstance()
	{
		if(_instance != null)
			return _instance;

		_instance = new UOperationRecorder();
		_instance.theList = new Vector(6);
		return _instance;
	}

	/* controls the size of vector: cleared once 600 records are reached */
	static int MAX_SIZE = 600;

	private Vector theList = null;


	public synchronized void addItem(int _clientId, int _eventType, String _objKey)
	{
		// When the list reaches 600 records it is emptied entirely before the new record is added,
		// so every unmatched earlier record is dropped at once.
		if(theList.size() >= MAX_SIZE)
			theList.clear();

		ThreeElements threeE = new ThreeElements();
		threeE.clientID = _clientId;
		threeE.eventType = _eventType;
		threeE.objKey = _objKey;
		theList.addElement(threeE);
	}


	public synchronized int getClientID(int _eventType, String _objKey)
	{
		int idx = theList.size() -1;
		for(int i = idx; i >= 0; i--)
		{
			ThreeElements threeE = (ThreeElements)theList.elementAt(i);
			if(threeE.eventType == _eventType )  
				if(threeE.objKey.equals(_objKey))
				{
					theList.remove(threeE);
					return threeE.clientID;
				}
		}
		return -1;
	}


	class ThreeElements
	{
		int clientID = -1;
		int eventType;
		String objKey;
	}
}
