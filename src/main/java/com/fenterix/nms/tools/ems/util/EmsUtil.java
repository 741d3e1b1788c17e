package com.fenterix.nms.tools.ems.util;

/**
 * <p>Title: EmsUtil.java</p>
 *
 * <p>Description: Contains all the common utility functions that can be used by all
 * modules. </p>
 */
public class EmsUtil
{

	public static final String MODE_UNKNOWN = "unknown";
	public static final String MODE_DEBUG = "debug";
	public static final String MODE_SIMULATION = "simulation";
	public static final String MODE_NORMAL = "normal";	

    /**
     * getAllModes returns this array itself, so changing an element changes it for every caller.
     * "unknown" comes first.
     */
    protected static final	String[] m_modes = new String[]{
                                                          MODE_UNKNOWN,
                                                          MODE_NORMAL,
                                                          MODE_DEBUG,
                                                          MODE_SIMULATION};

    public static String[] getAllModes()
    {
    	return m_modes;
    }


}
