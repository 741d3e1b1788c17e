/*
 * Serializable leaf of the saved tree: a slot known only by its byte id, which alone drives
 * equality, hashing and its text form.
 */
package com.fenterix.nfms.core.job.save.model;

import java.io.Serializable;

public final class SavedSlot implements Serializable
{
	private final byte id;

	public SavedSlot( byte id )
	{
		this.id = id;
	}

	public byte getId()
	{
		return id;
	}

	public boolean equals( Object obj )
	{
		if (this == obj)
			return true;

		if (! (obj instanceof SavedSlot))
			return false;

		final SavedSlot slot = (SavedSlot) obj;

		return id == slot.id;
	}

	public int hashCode()
	{
		return (int)id;
	}

	public String toString()
	{
		return "SavedSlot(id=" + id + ")";
	}
}
