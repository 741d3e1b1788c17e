package com.fenterix.nms.tools.ems.util;

import java.io.Serializable;

/**
 * <p>Title: NMS Instance </p>
 *
 * <p>Description: This class encompasses the basic information about an NMS (Network
 * Management Server) application running on a machine.</p>
 */
public class NmsInstance implements Serializable
{

	/** The host on which the NMS instance / FE server is running.   */
	protected String	 m_host;

	/** The host name on which the NMS instance / FE server is running.   */
	protected String	 m_hostName;
	
	/** The region name */
	protected String m_regionName;
	
	/** The mode of the running instance.  */
	protected String	m_mode;

	/** The version details for the running instance.   */
	protected String 	m_version;
	
	/** The OS details for the instance that is running.  */
	protected String 	m_osType;


    /**
     * Version and OS type reuse the "unknown" mode string as their placeholder. The region name
     * stays null, which dump prints as "null".
     */
    public NmsInstance()
	{
		m_host 		= "none";
		m_hostName 	= "UNKNOWN";
		m_regionName = null;
		
		m_mode 		= EmsUtil.MODE_UNKNOWN;
		m_version	= EmsUtil.MODE_UNKNOWN;
		m_osType	= EmsUtil.MODE_UNKNOWN;
	}

	/**
	* Sets the host on which the EMS instance is running.
	*/
	public void	setHost(String host)
	{
		m_host = host;
	}

	/**
	* Gets the host on which the EMS instance is running.
	*/
    public String getHost()
	{
		return m_host;
	}


	/**
	* Sets the hostname on which the EMS instance is running.
	*/
	public void	setHostName(String hostName)
	{
		m_hostName = hostName;
	}

	/**
	* Gets the hostname on which the EMS instance is running.
	*/
    public String getHostName()
	{
		return m_hostName;
	}

    /**
     * Gets the region on which the EMS instance is running.
     *
     * @return the name of the region
     */
    public String getRegionName()
    {
    	return m_regionName;
    }

    /**
     * Sets the region on which the EMS instance is running.
     *
     * @param name the name of the region
     */
    public void setRegionName(String name)
    {
    	m_regionName = name;
    }

    /**
	* Gets the mode of the EMS instance that is running.
	* The modes can be EmsUtil.MODE_NORMAL, EmsUtil.MODE_DEBUG or EmsUtil.MODE_SIMULATION
	*/
	public String getMode()
	{
		return m_mode;
	}

	/**
	* Sets the mode of the EMS instance.
	* The modes can be EmsUtil.MODE_NORMAL, EmsUtil.MODE_DEBUG or EmsUtil.MODE_SIMULATION
	*/
	public void	setMode(String mode)
	{
		m_mode = mode;
	}


	/**
	 * Sets Version details of the EMS instances.
	 * @param version String representing the version details
	 */	
	public void setVersion( String version )
	{
		m_version = version;
	}
	
	/**
	 * Gets Version details of the EMS instances 
	 */
	public String getVersion()
	{
		return m_version;
	}
	
	/**
	 * Sets the OS details of the machine on which the current ems is running.
	 * @param ostype os details of the machine on which the current ems is running 
	 */	
	public void setOsType( String ostype )
	{
		m_osType = ostype;
	}
	
	/**
	 * Gets details of the OS details of the machine on which the current ems is running
	 * @return os details of the machine on which the current ems is running  
	 */
	public String getOsType()
	{
		return m_osType;
	}
	

	/**
	 * Only the host is shown, for example in lists and combo boxes.
	 */
	public String toString()
	{
		return getHost();
	}

	/**
	 * Method to dump the contents of class for debugging
	 * @return dumped contents as string
	 */
	public String dump()
	{
		// The host name is not part of this dump.
		return
				"Host:"+getHost()+
				",RegionName:"+getRegionName()+
				",Mode:"+getMode()+
				",Version:"+getVersion()+
				",OsType:"+getOsType();
	}
}
