/*
 * Reads conf/ngnms/timeinfo.xml under the working directory once, at construction, into three
 * maps, and serves their contents as time zone objects and flags. When the enable flag is true,
 * the constructor saves the previous default zone ID in a system property and then switches the
 * JVM default to GMT; getLocalTimeZone later returns that saved ID. getAllTimeZone joins the zone
 * map and the daylight-saving map by ID into SimpleTimeZone objects sorted by raw offset. Clients
 * call getInstance, which returns the registry stub rather than a local instance.
 */
package com.fenterix.nms.timezone;

import com.fenterix.nms.app.AppContext;
import com.fenterix.rmi.RMIRepository;
import com.fenterix.xml.XmlLoader;

import java.io.FileInputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.Vector;

public class TimeZoneConfReaderImpl implements TimeZoneConfReader
{
	/**
	 * Registry name that getInstance looks up.
	 */
	public static final String SERVICE_NAME = "TimeZoneConf";

	/**
	 * Maps a zone ID to the attribute Properties of its TimeZone element, keyed by the ID
	 * attribute; getTimeZoneMap returns this map as is.
	 */
	private Map timeZoneMap = new HashMap();

	private Map map = new HashMap();

	/**
	 * Maps a zone id to the attributes of its DaylightSaving element, keyed by the lowercase id
	 * attribute.
	 */
	private Map daylightSavingMap = new HashMap();

	public TimeZoneConfReaderImpl()
	{
		try
		{

			XmlLoader loader = new XmlLoader(new FileInputStream(System.getProperty("user.dir")
					+ "/conf/ngnms/timeinfo.xml")) {

				protected boolean handleData(String sNodeName, String sNodeVal, Properties htAttr,
						boolean isLeaf)
				{
					if (sNodeName.equalsIgnoreCase("EnableTimeZone"))
					{
						map.putAll(htAttr);
					}
					if (sNodeName.equalsIgnoreCase("TimeZone"))
					{
						timeZoneMap.put(htAttr.get("ID"), htAttr);
					}
					if (sNodeName.equalsIgnoreCase("DaylightSaving"))
					{
						daylightSavingMap.put(htAttr.get("id"), htAttr);
					}				
					return true;
				}
			};

			loader.load();

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		try
		{
			// This must run after load, because the flag comes from attributes the handler copied;
			// a missing file leaves the map empty and GMT mode off.
			if (isGMTBasedMode())
			{
				// The prior ID is saved before the switch so that getLocalTimeZone can still
				// report the zone the JVM started with.
				System.setProperty("nms.old.timezone", TimeZone.getDefault().getID());
				System.setProperty("user.timezone", "GMT");
				TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Returns null when no working mode is set; otherwise returns the stub bound in the registry
	 * at the mode's RMI host and port.
	 */
	public static TimeZoneConfReader getInstance()
	{
        AppContext.Mode mode = AppContext.getContext().getWorkingMode();
        if (mode == null)
        {
            return null;
        }
        RMIRepository.RMIKey key = new RMIRepository.RMIKey(mode.getRmiHost().getHostAddress(), mode.getRmiPort());
        return (TimeZoneConfReader) RMIRepository.getRepository(key).lookupObjectInRegistry(TimeZoneConfReaderImpl.SERVICE_NAME);		
	}

	public boolean isGMTBasedMode() throws RemoteException
	{
		return "true".equals(map.get("enable"));
	}

	public Vector getAllTimeZone() throws RemoteException
	{
		List res = new ArrayList();
		Set keySet = timeZoneMap.keySet();
		for(Iterator it =keySet.iterator();it.hasNext();)
		{
			String id = (String)it.next();
			Map tmap = (Map)timeZoneMap.get(id);
			Map dmap = (Map)daylightSavingMap.get(id);
			
			
			// A zone is included only when a DaylightSaving entry with a string useDaylight value
			// exists for its ID; any other zone is skipped.
			Object obj = (dmap == null) ? null : dmap.get("useDaylight");
			
			if(obj !=  null && obj instanceof String)
			{
				String useDaylight = (String)obj;		
				TimeZone ctz = null;
				if(useDaylight.equalsIgnoreCase("true"))
				{
					// The values go straight to SimpleTimeZone, so offsets, times and savings are
					// milliseconds and months use Calendar's zero-based numbering; a missing or
					// non-numeric attribute throws NumberFormatException out of the call.
					int rawOffset = Integer.parseInt((String)dmap.get("offset"));
					
					int startMonth = Integer.parseInt((String)dmap.get("startMonth"));
					
					int startDay = Integer.parseInt((String)dmap.get("startDay"));
					
					int startDayOfWeek = Integer.parseInt((String)dmap.get("startDayOfWeek"));
					
					int startTime = Integer.parseInt((String)dmap.get("startTime"));
					
					int startTimeMode = Integer.parseInt((String)dmap.get("startTimeMode"));
					
					int endMonth = Integer.parseInt((String)dmap.get("endMonth"));
					
					int endDay = Integer.parseInt((String)dmap.get("endDay"));
					
					int endDayOfWeek = Integer.parseInt((String)dmap.get("endDayOfWeek"));
					
					int endTime = Integer.parseInt((String)dmap.get("endTime"));
					
					int endTimeMode = Integer.parseInt((String)dmap.get("endTimeMode"));
					
					int dstSavings = Integer.parseInt((String)dmap.get("dstSavings"));
					
					ctz = new SimpleTimeZone(rawOffset,id,startMonth,startDay,startDayOfWeek,
							startTime,startTimeMode,endMonth,endDay,endDayOfWeek,endTime,endTimeMode,dstSavings);
				}
				else
				{
					// Without DST only the TimeZone element's offset is used; for example,
					// 28800000 gives a fixed zone that the popup shows as GMT+08:00.
					int offset = Integer.parseInt((String)tmap.get("offset"));
					ctz = new SimpleTimeZone(offset,id);
				}
				
				if (ctz != null)
					res.add(ctz);			
			}			
		}
		// Sorts by ascending raw offset; zones with equal offsets keep the HashMap iteration
		// order, because the sort is stable.
		Comparator comp = new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				TimeZone t1 = (TimeZone) o1;
				TimeZone t2 = (TimeZone) o2;
				return t1.getRawOffset() - t2.getRawOffset();
			}
		};

		Collections.sort(res, comp);
		return new Vector(res);
	}

	public Map getTimeZoneMap() throws RemoteException
	{
		return timeZoneMap;
	}

	public String getLocalTimeZone() throws RemoteException
	{
		String tid = System.getProperty("nms.old.timezone");
		if (tid == null)
			tid = TimeZone.getDefault().getID();
		return tid;

	}
}
