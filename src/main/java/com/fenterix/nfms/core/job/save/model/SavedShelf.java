/*
 * Serializable shelf in the saved tree, keyed by a byte id, that owns an ordered list of SavedSlot
 * entries; the id alone decides equality.
 */
package com.fenterix.nfms.core.job.save.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SavedShelf implements Serializable
{
	private final byte id;

	private List slots;

	public SavedShelf( byte id )
	{
		slots = new ArrayList();
		this.id = id;
	}

	public byte getId()
	{
		return id;
	}

	public SavedSlot[] getSlots()
	{
		return (SavedSlot[]) slots.toArray( new SavedSlot[slots.size()] );
	}

	public void addSlot( SavedSlot slot )
	{
		slots.add( slot );
	}

	public void removeSlot( SavedSlot slot )
	{
		// Drops the first slot whose id matches, as SavedSlot.equals compares only ids.
		slots.remove( slot );
	}

	public boolean equals( Object obj )
	{
		if (obj == this)
			return true;

		if (! (obj instanceof SavedShelf))
			return false;

		final SavedShelf shelf = (SavedShelf) obj;

		return id == shelf.id;
	}

	/**
	 * Widening keeps the sign, so id -1 hashes to -1.
	 */
	public int hashCode()
	{
		return (int)id;
	}

	public String toString()
	{
		return "SavedShelf(id=" + id + ")";
	}
}
