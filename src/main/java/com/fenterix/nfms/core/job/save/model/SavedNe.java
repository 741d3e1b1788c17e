/*
 * Serializable snapshot of one managed object, known by name and type, that owns an ordered list
 * of SavedShelf entries. Name and type alone decide equality and hashing, so the shelves never
 * affect them.
 */
package com.fenterix.nfms.core.job.save.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SavedNe implements Serializable
{
	private final String moName;
	private final String moType;

	private List shelves;

	/**
	 * A null or empty name or type throws NullPointerException carrying the given message.
	 */
	public SavedNe( String moName, String moType )
	{
		shelves = new ArrayList();
		assertNotNull( moName, "Name is null!" );
		assertNotNull( moType, "Type is null!" );
		this.moName = moName;
		this.moType = moType;
	}

	public String getName()
	{
		return moName;
	}

	public String getType()
	{
		return moType;
	}

	/**
	 * Each call returns a fresh array, so callers can't change the list through it.
	 */
	public SavedShelf[] getShelves()
	{
		return (SavedShelf[]) shelves.toArray( new SavedShelf[shelves.size()] );
	}

	public void addShelf( SavedShelf shelf )
	{
		shelves.add( shelf );
	}

	public void removeShelf( SavedShelf shelf )
	{
		// Removal goes through SavedShelf.equals, so it drops the first shelf with the same id.
		shelves.remove( shelf );
	}

	public boolean equals( Object obj )
	{
		if (obj == this)
			return true;

		if (! (obj instanceof SavedNe))
			return false;

		final SavedNe ne = (SavedNe) obj;

		return moName.equals( ne.moName ) && moType.equals( ne.moType );
	}

	public int hashCode()
	{
		return moName.hashCode() ^ moType.hashCode();
	}

	public String toString()
	{
		return moName;
	}

	/**
	 * The first argument is the checked value and the second is the message; an empty string fails
	 * just as null does.
	 */
	private void assertNotNull( String msg, String param )
	{
		if ( msg == null || msg.length() == 0 )
			throw new NullPointerException( param );
	}
}
