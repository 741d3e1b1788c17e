package com.fenterix.ems.fe.common;

/**
* Describes a back end fail over: the old and new back end host, port
* and RMI port.
*/

public class ULBEFailOverEvent
{
	String m_oldHost;
	String m_newHost;
	int	m_oldPort;
	int	m_newPort;
	int	m_oldRMI;
	int	m_newRMI;

	/**
	 * Builds an event from the old and new back end host, port and RMI port.
	 */
	protected ULBEFailOverEvent(String oldHost, String newHost, int oldPort, int newPort, int oldRMI, int newRMI)
	{
		m_oldHost = oldHost;
		m_newHost = newHost;
		m_oldPort = oldPort;
		m_newPort = newPort;
		m_oldRMI = oldRMI;
		m_newRMI = newRMI;
	}

	/**
	 * Copies all six fields from the given event, which must not be null.
	 */
	protected ULBEFailOverEvent(ULBEFailOverEvent event)
	{
		m_oldHost = event.getOldBEHost();
		m_newHost = event.getNewBEHost();
		m_oldPort = event.getOldBEPort();
		m_newPort = event.getNewBEPort();
		m_oldRMI = event.getOldRMIPort();
		m_newRMI = event.getNewRMIPort();
	}

	public String getOldBEHost()
	{
		return m_oldHost;
	}

	public String getNewBEHost()
	{
		return m_newHost;
	}

	public int getOldRMIPort()
	{
		return m_oldRMI;
	}

	public int getNewRMIPort()
	{
		return m_newRMI;
	}

	public int getOldBEPort()
	{
		return m_oldPort;
	}

	public int getNewBEPort()
	{
		return m_newPort;
	}
}
