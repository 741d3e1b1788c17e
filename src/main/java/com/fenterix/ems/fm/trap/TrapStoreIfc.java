package com.fenterix.ems.fm.trap;

/**
 * Trap Store fetch the trap and persistence it in file system.
 */

public interface TrapStoreIfc
{
	/**
	 * Returns false when the port cannot be opened or prepared.
	 */
	public boolean init (int port);
	public Object getTheTrapPDU();
	public void close ();

	public void shutDown();
}
