/*
 * Caches managed elements keyed by map leaf, asking TServerAgent on a miss and storing only
 * non-null results. getMEByNeDN and setManagedElement search the cached entries by DN, ignoring
 * case, and the latter reloads a matching entry from the agent. clear empties the table and drops
 * it, and no method creates a new one, so clear is the last call an instance can take.
 */
package com.fenterix.inms.topoui.cache;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.util.Enumeration;
import java.util.Hashtable;

public class SimpleMECache {
	
	public ManagedElement getMEByMapLeaf(UMapLeaf ne) {
		ManagedElement me = (ManagedElement) htMapLeaf2ME.get(ne);
		if (me == null) {
			me = TServerAgent.getInstance().getMONodeByMapLeaf(ne);
			// Hashtable rejects null values, so a miss is not stored and the agent is asked again
			// on the next call for that leaf.
			if(me!=null) htMapLeaf2ME.put(ne, me);
		}
		return me;
	}
	
	public ManagedElement getMEByNeDN(String sDN)
	{
		if(sDN==null) return null;
		
		Enumeration e = htMapLeaf2ME.elements();
		while(e.hasMoreElements())
		{
			ManagedElement me = (ManagedElement) e.nextElement();
			// Enumeration order of a Hashtable is unspecified, so if two cached elements share a
			// DN either may be returned.
			if(me.getDN().equalsIgnoreCase(sDN))
			{
				return me;
			}
		}
		return null;
	}
	
	public ManagedElement setManagedElement(String sDN)
	{
		if(sDN==null) return null;
		
		Enumeration e = htMapLeaf2ME.keys();
		while(e.hasMoreElements())
		{
			Object ne = e.nextElement();
			ManagedElement oldme = (ManagedElement) htMapLeaf2ME.get(ne);
			if(oldme.getDN().equalsIgnoreCase(sDN))
			{
				ManagedElement me = TServerAgent.getInstance().getMONodeByMapLeaf((UMapLeaf)ne);
				if(me!=null) htMapLeaf2ME.put(ne, me);
				// Returns straight after the put, so the enumeration is never advanced after the
				// table changes; a null reload is returned while the old entry stays cached.
				return me;
			}
		}
		return null;
	}
	
	public void clear() {
		htMapLeaf2ME.clear();
		htMapLeaf2ME = null;
	}
	
	private Hashtable htMapLeaf2ME = new Hashtable();
}
