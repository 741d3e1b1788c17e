/*
 * Holds process-wide static BE server settings: a database type and an execution mode that is
 * loaded lazily from a config file.
 */
package com.fenterix.nms.tools.ems.util;

import java.io.FileInputStream;

public class EmsBEServerUtil extends EmsUtil {

	private static int dbType;
	
	public static void setDbType(int dt)
	{
		dbType=dt;
	}
	
	public static int getDbType()
	{
		return dbType;
	}
	
	public static String getMode()
	{		
		// The file is read only while the mode is still unknown. Setting normal first means a
		// missing or unreadable file leaves it normal, and a blank file also falls back to normal.
		if(m_mode.equals("unknown")){
			try
			{
				m_mode = EmsUtil.MODE_NORMAL;
				FileInputStream	fis = new	FileInputStream("conf/uts/mode.conf");
				if(fis != null)
				{
					byte[] bytes = new byte[fis.available()];
					fis.read(bytes);
					m_mode = new String(bytes).trim();
					if(m_mode.trim().length() < 1) {
						m_mode = EmsUtil.MODE_NORMAL;
					}
				}
			} catch (Exception ex){}

			System.out.println("\n################### Running BE in " + m_mode + " mode ###################");
		}				
		return m_mode;
	}

	public static void setMode(String mode)
	{		
		m_mode = mode;		
		System.out.println("\n################### Running BE in " + m_mode + " mode ###################");
	}

	/**
	 * Starting as unknown makes the first getMode() call load the file.
	 */
	protected static String m_mode = EmsUtil.MODE_UNKNOWN;
}
