/*
 * Shared base for map API implementations that keeps a per-map edit lock table and finds which map
 * holds an object. Lock entries live in one static vector shared by every instance. lockMapEdit
 * adds an entry unless one exists for the map, canEditMap and getLockUserName read it, and
 * releaseMapEdit removes a client's entries. A separate static list of element user labels backs
 * lock and unlock. getMapNameByObjectId walks the map tree from the physical view, and getBEMapAPI
 * picks the map API by side.
 */
package com.fenterix.common.topo.api;

import com.fenterix.common.notification.UClientContext;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nms.befe.BEAPIProxy;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.rmi.RemoteException;
import java.util.Vector;

public abstract class UMapAPICommonImpl implements UMapAPI
{
	
	
	/**
	 * Returns true when the map is free or already held by the same client; a lock held by another
	 * client gives false and leaves the table unchanged. The user name stays null if the proxy has
	 * no context for the client id.
	 */
	public synchronized boolean lockMapEdit(int clientID, String mapId) throws RemoteException
	{
		UMapLockEntry _entry = getLockedClientIDOfMap(mapId);
		if (null!=_entry) return _entry.getClientID()==clientID;
		UClientContext _client = UAPIProxyImpl.getProxyHandle().getClientContext(clientID);
		theMapLockInfo.addElement(new UMapLockEntry(clientID, mapId, null==_client ? null : _client.getUserName(), null));
		return true;
	}
	

	/**
	 * lockMapEdit adds an entry here only when none matches the map id.
	 */
	private static Vector theMapLockInfo = new Vector();
	/**
	 * Linear search for the first entry whose map id equals mapId; a null mapId, or an entry with
	 * a null map id, never matches.
	 */
	private UMapLockEntry getLockedClientIDOfMap(String mapId)
	{
		if (null==mapId) return null;
		for (int i=0; i<theMapLockInfo.size(); i++)
		{
			UMapLockEntry _entry = (UMapLockEntry) theMapLockInfo.elementAt(i);
			if (null!= _entry.getMapID() && _entry.getMapID().equals(mapId)) return _entry;
		}
		return null;
	}

	private int lockedClientID = -1;
	
	/**
	 * Finds an entry owned by clientId for mapId; a null mapId, or an entry with a null map id,
	 * matches any map of that client, e.g. client 5 holding A then B with mapId null returns A's
	 * entry first.
	 */
	private UMapLockEntry isMapLockByUser(int clientId, String mapId)
	{
		for (int i=0; i<theMapLockInfo.size(); i++)
		{
			UMapLockEntry _entry = (UMapLockEntry) theMapLockInfo.elementAt(i);
			if (_entry.getClientID()==clientId) 
				if (null==mapId || null==_entry.getMapID()) return _entry;
				else if (mapId.equals(_entry.getMapID())) return _entry;
		}
		return null;
	}

	
	
	/**
	 * The loop searches again after each removal until nothing matches, so every matching lock of
	 * the client goes; null mapId releases all of that client's maps, and the result is always
	 * true.
	 */
	public synchronized boolean releaseMapEdit(int clientID, String mapId) throws RemoteException
	{
		UMapLockEntry _entry;
		while (null!=(_entry = isMapLockByUser(clientID, mapId))) theMapLockInfo.removeElement(_entry);
		return true;
	}
	
	
	
	
	/**
	 * Only reports whether the client could edit now; unlike lockMapEdit it takes no lock.
	 */
	public boolean canEditMap(int clientID, String mapId) throws RemoteException
	{
		UMapLockEntry _entry = getLockedClientIDOfMap(mapId);
		return null==_entry || _entry.getClientID()==clientID;
	}
	
	
	public String getLockUserName(String mapId) throws RemoteException
	{
		UMapLockEntry _entry = getLockedClientIDOfMap(mapId);
		return null==_entry ? null : _entry.getUserName();
	}

	protected boolean isPhysicalMap = true;
	
	
	/**
	* This method is used to set the map flag.
	* @param  physicalOrLogical	the flag of the synchronization of the overlay maps. 
	* true--physical
	* false--logical
	* @throws RemoteException
	*/
	public void setPhysicalOrLogical(boolean physicalOrLogical) throws RemoteException
	{
		isPhysicalMap = physicalOrLogical;
	}

	
	/**
	 * 
	 * @return the locked map ID Vector
	 */
	public static Vector getMapLockList()
	{
		// Returns the static vector itself, so changes made by callers alter the lock table.
		return theMapLockInfo;
	}

	/**
	 * Always -1 here; subclasses may override it.
	 */
	public int getLockedClientIdByObjId(String objId)
	{
		return -1;
	}

	/**
	 * Result slot for the recursive search below, reset to null at the start of each
	 * getMapNameByObjectId call.
	 */
	private String theTempReturnMapName = null;
	protected String getMapNameByObjectId(String objId)
	{
		theTempReturnMapName = null;
		ULogUtil.info("UMapAPICommonImpl>> enter getMapNameByObjectId,objId:" + objId);
		// The search starts at the physical root view, so only objects reachable from it can be
		// found.
		_getMapNameByObjectId(objId, UMapAPI.PHYSICAL_VIEW_NAME);
		if (theTempReturnMapName == null)
		{
			ULogUtil.info("UMapAPICommonImpl>> enter getMapNameByObjectId,return null for objId:" + objId);
		}
		return theTempReturnMapName;
	}
	
	/**
	 * Searches the map and its sub maps recursively for the object and stores
	 * the name of the map containing it in theTempReturnMapName.
	 * @param objId
	 * @param mapName
	 */
	private void _getMapNameByObjectId(String objId, String mapName)
	{
		try
		{
			// Once a match is stored every pending branch stops, so the first leaf found in
			// depth-first order wins.
			if (theTempReturnMapName!=null) return;
			// Each level asks the proxy's map API for that map's contents, then recurses into sub
			// maps by their symbol id.
			Vector vMapInfo = UAPIProxyImpl.getProxyHandle().getMapAPI().getMapTree(mapName);
			if(vMapInfo==null) return ;
			
			for(int i=0;i<vMapInfo.size();i++)
			{
				UMapSymbol symbol = (UMapSymbol)vMapInfo.elementAt(i);
				if(symbol instanceof USubMap)
				{
					_getMapNameByObjectId(objId, symbol.getSymbolId());
				}
				else if(symbol instanceof UMapLeaf)
				{
					if(objId.equals(symbol.getObjId()))
					{
						// The result is the leaf's parent symbol id.
						theTempReturnMapName = symbol.getParentSymbolId();
						return;
					}
						
				}
			}
		}
		catch(Exception exx)
		{
			// Errors are printed and swallowed, leaving the result null if nothing was found yet.
			exx.printStackTrace();
		}
		return;
	}	
	
	// used for lock or unlock me when being added or modified or deleted
	private static Vector htLocker = new Vector();
	/**
	 * Returns 0 and records the element's user label when nobody holds it, 1 when the label is
	 * already held, and -1 on any exception, e.g. a null element.
	 */
	public int lock(ManagedElement me) throws RemoteException {
		try
		{
			if(htLocker == null)
			{
				htLocker = new Vector();
			}
			synchronized (htLocker)
			{
			if(htLocker.contains(me.getUserLabel()))
				return 1;
			else{	
			htLocker.addElement(me.getUserLabel());
			return 0;
			}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * Returns 0 when the label was held and is now removed, 1 when it was not held, and -1 on any
	 * exception.
	 */
	public int unlock(ManagedElement me) throws RemoteException {
		try
		{
			if(htLocker == null)
			{
				htLocker = new Vector();
			}
			if(!htLocker.remove(me.getUserLabel()))
				return 1;
			else
				return 0;
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		
	}

	/**
	 * On the back-end side the map API comes from the local proxy, otherwise from the back-end
	 * proxy; an exception is printed and null returned.
	 */
	public synchronized  UMapAPI getBEMapAPI()
	{
		try
		{
			if(BEFEContext.isBESide())
			{
				return  UAPIProxyImpl.getProxyHandle().getMapAPI();
			}
			else
			{
				return BEAPIProxy.getBEMapAPI();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

}
