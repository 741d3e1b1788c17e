/*
 * Rate-limits alarms per entity and severity. A configuration file is read into suppressTables,
 * which maps each entity to a table from severity string to Properties holding lasttime,
 * suppresscount and suppressinterval. doSuppress returns null for an alarm that arrives within
 * suppressinterval milliseconds of the last alarm it let through for the same pair, and returns
 * the alarm otherwise; a pair seen for the first time is added with DEFAULT_SUP_INTERVAL and
 * passes. addCondition and doSuppress are synchronized on the instance, while getSuppressInterval
 * reads without the lock.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.common.util.XMLDataReader;
import com.fenterix.ems.common.util.XMLNode;
import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class AlarmEventSuppress
{
	String sLogFile="logs/AlarmEventSuppress.txt";
	boolean succ = false;
	String conf_file = "conf/alert/alarmevent_suppress.conf";
	/**
	 * Static, so a defaultinterval read from the file changes it for every instance and for later
	 * getSuppressInterval calls.
	 */
	public static long DEFAULT_SUP_INTERVAL = 5000L;

	//entity -> (severity -> suppress properties)
	Hashtable suppressTables = new Hashtable(1000);

	  public AlarmEventSuppress()
	  {
		init();
	  }

	  public void init()
	  {
			// If loading throws, succ stays false and doSuppress passes every alarm unchanged.
			succ = initTableFromFile();
	  }

	  public boolean initTableFromFile()
	  {
			try
			{
				  XMLDataReader reader = new XMLDataReader(conf_file,false);
				  XMLNode root = reader.getRootNode();
				  Vector vroot = root.getChildNodes();

				  // The first child of the root element carries defaultinterval; a value that does
				  // not parse as a long leaves the current default.
				  XMLNode root1 = (XMLNode)vroot.elementAt(0);
				  String default_interval = (String)root1.getAttribute("defaultinterval");
				  if(default_interval!=null)
				  {
						try
						{
							  DEFAULT_SUP_INTERVAL = (Long.valueOf(default_interval)).longValue();
						}
						catch(Exception e){}
				  }

				  NmsLog.debug(sLogFile,"Default suppress time interval was set to:"+default_interval);

				  // The second child holds the condition elements; if it has none, loading counts
				  // as successful with an empty table.
				  XMLNode root2 = (XMLNode)vroot.elementAt(1);
				  Vector allChilds = root2.getChildNodes();
				  if(allChilds==null||allChilds.size()==0)
						return true;

				  int size = allChilds.size();
				  XMLNode temp ;


				  for(int i=0;i<size;i++)
				  {
						temp = (XMLNode)allChilds.elementAt(i);
						//only element nodes
						if(temp.getNodeType()!=1)
							  continue;
						String entity = (String) temp.getAttribute("entity");
						String severity = (String) temp.getAttribute("severity");
						String sspint = (String) temp.getAttribute("suppressinterval");
						// An unparsable suppressinterval falls back to the default, but an entry
						// missing entity, severity or suppressinterval is skipped below.
						long suppressinterval = DEFAULT_SUP_INTERVAL;
							  try
						{
							  suppressinterval = (Long.valueOf(sspint)).longValue();
						}
						catch(Exception e){}

						// Each window starts at load time, so with interval 5000 an alarm arriving
						// 3000 ms after loading is already suppressed.
						long lasttime = System.currentTimeMillis();
						if(entity==null||severity==null||sspint==null)
						{
							  NmsLog.debug(sLogFile,"entity,severity,suppressinterval must all be filled");
							  continue;
						}

						addCondition(entity,severity,lasttime,suppressinterval);
				  }

					return true;
				  }
				  catch(Exception e)
				  {
						NmsLog.debug(sLogFile,"Error in init alamr suppress condisiton from file con/alert/alarmevent_suppress.conf");
						return false;
				  }
		}

	  public synchronized void addCondition(String entity,String severity, long lasttime,long suppressinterval)
	  {
			NmsLog.debug(sLogFile,"Add suppress table: entity"+entity+"; severity:"+severity);
			// Adding a pair that already exists resets its count to 0 and restarts its window at
			// lasttime.
			if(suppressTables.containsKey(entity))
			{
				  Hashtable stsh = (Hashtable)suppressTables.get(entity);
				  if(stsh.containsKey(severity))
				  {
						NmsLog.debug(sLogFile,"redifined suppress condistion");
						Properties property = (Properties)stsh.get(severity);
						property.setProperty("lasttime",lasttime+"");
						property.setProperty("suppresscount","0");
						property.setProperty("suppressinterval",suppressinterval+"");
				  }
				  else
				  {
						  Properties property = new Properties();
						  property.setProperty("lasttime",lasttime+"");
						  property.setProperty("suppresscount","0");
						  property.setProperty("suppressinterval",suppressinterval+"");
						  stsh.put(severity,property);
				  }
			}
			else
			{
				  Hashtable stsh = new Hashtable();
					  Properties property = new Properties();
						  property.setProperty("lasttime",lasttime+"");
						  property.setProperty("suppresscount","0");
						  property.setProperty("suppressinterval",suppressinterval+"");
						  stsh.put(severity,property);

				  suppressTables.put(entity,stsh);
			}
	  }

	  public synchronized Alarm doSuppress(Alarm event)
	  {
			try
			{
				if(!succ)
				{
					  NmsLog.error(sLogFile,"suppres table is not init successfully in filter init");
					  return event;
				}
				long receivedtime = System.currentTimeMillis();

				String entity = event.getEntity().toString();
				// Severity is matched as the string form of getSeverity(), so configured severity
				// values must be written the same way.
				String severity = event.getSeverity()+"";
				if(suppressTables.containsKey(entity))
				{
					  Hashtable stsh = (Hashtable)suppressTables.get(entity);
					  if(stsh.containsKey(severity))
					  {
							Properties property = (Properties)stsh.get(severity);
							String slasttime = property.getProperty("lasttime");
							long lasttime = Long.valueOf(slasttime).longValue();
							String ssuppressinterval = property.getProperty("suppressinterval");
							long suppressinterval = Long.valueOf(ssuppressinterval).longValue();
							String ssuppresscount = property.getProperty("suppresscount");
							long suppresscount = Long.valueOf(ssuppresscount).longValue();

							// The window is measured from the last alarm passed, not the last
							// received: with lasttime 10000 and interval 5000, an alarm at 14000
							// is dropped and lasttime stays 10000, while one at 15000 passes and
							// sets lasttime to 15000.
							if((receivedtime-lasttime)<suppressinterval)
							{
								  NmsLog.debug(sLogFile,"suppress pdu : enterprise :"+entity+"; severity:"+severity);
								  suppresscount++;
								  // This time is stored under its own key, which doSuppress never
								  // reads back.
								  property.setProperty("last received time: ",receivedtime+"");
								  property.setProperty("suppresscount",suppresscount+"");
								  stsh.put(severity,property);
								  return null;
							}
							else
							{
								  NmsLog.debug(sLogFile,"Not suppress pdu : en:"+entity +"; st:"+severity);
								  NmsLog.debug(sLogFile,"before this pdu, system have suppres "+suppresscount+" pdu");
								  suppresscount = 0;
								  property.setProperty("lasttime",receivedtime+"");
								  property.setProperty("suppresscount",suppresscount+"");
								  stsh.put(severity,property);
								  return event;
							}
					  }
					  else
					  {
							// An unknown severity or entity passes and starts a default window
							// from now.
							addCondition(entity,severity,receivedtime,DEFAULT_SUP_INTERVAL);
							return event;
					  }
				}
				else
				{
					  addCondition(entity,severity,receivedtime,DEFAULT_SUP_INTERVAL);
					  return event;
				}

			}
			catch(Exception e)
			{
				  NmsLog.error(sLogFile,"Exception happen");
				  NmsLog.error(sLogFile,NMSUtil.getExceptionString(e));
			}
			// Any exception, such as a stored value that fails to parse, lets the alarm through.
			return event;
	  }

	/**
	* Returns the suppress interval of the given entity and severity,
	* or DEFAULT_SUP_INTERVAL if none is set.
	* @param entity
	* @param severity
	* @return the suppress interval
	*/
	public String getSuppressInterval(String entity, String severity)
	{
		// Returned as a string; the stored property comes back unparsed.
		String sInterval = DEFAULT_SUP_INTERVAL+"";
		if(suppressTables.containsKey(entity))
		{
			Hashtable stsh = (Hashtable)suppressTables.get(entity);
			if(stsh.containsKey(severity))
			{
				Properties property = (Properties)stsh.get(severity);
				sInterval = property.getProperty("suppressinterval");
			}
		}
		return sInterval;
	}

	public void printTableSize()
	{
		int entitysize = suppressTables.size();
		NmsLog.error(sLogFile,"Current entity size is :"+entitysize);
	}
}
