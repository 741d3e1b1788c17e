/*
 * Keeps an in-memory catalogue of alarm troubleshooting records, loaded from the troubleshoot
 * table and indexed first by NE type and then by alarm id. A second table, refefineshoots, holds
 * only the records whose severity or category has been redefined; its keys are neType and alarmId
 * joined with nothing between them, so NE type "X" with alarm "101" gives "X101".
 * loadTroubleShootsFromDB fills both maps through addShoot. updateTroubleShoot and
 * resetAllTroubleShoot write to the database first and then bring the maps into line.
 * getAlarmDisplayIdMap builds its alarm-id to display-id map lazily from the main catalogue.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.Table;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class TroubleShootMgr
{
	String sLogFile = "logs/TroubleShootMgr.txt";
	/**
	 * Maps NE type to an inner Hashtable of alarm id to TroubleShoot.
	 */
	Hashtable shoots = new Hashtable();
	Hashtable refefineshoots = new Hashtable();
	String heartBeatNeType = null;
    /**
     * Built on the first getAlarmDisplayIdMap call and then reused; no method shown here resets
     * it.
     */
    Map alarmIdMap = null;
		
	public TroubleShootMgr()
	{		
		init();
	}
	
	public void init()
	{
		loadTroubleShootsFromDB();
	}
	
	public void loadTroubleShootsFromDB()
	{
		// The existing maps are not cleared, so a second load overlays rows onto earlier entries;
		// resetAllTroubleShoot clears them before it reloads.
		if (shoots == null)
		{			
			shoots = new Hashtable();
		}
		
		String sql = "select alarmId, neType, severity, category, isADAC, isISA, cause,specificReason, occurCauseDesc,suggestion,comm,refseverity,refcategory,alarmDisplayId from troubleshoot order by neType, alarmId ASC";
		Table table = null;		
		table = DB.query(sql);
		TroubleShoot shoot;
		
		if (table != null && table.RowCounts() > 0)
		{
			for (int i=0; i<table.RowCounts(); i++)
			{
				shoot = new TroubleShoot();				
				
				// Each Properties key follows the column order of the SELECT above, except that
				// column comm is stored under the key "comment".
				Properties prop = new Properties();
				prop.setProperty("alarmId", table.getValue(i, 0));
				prop.setProperty("neType", table.getValue(i, 1));
				prop.setProperty("severity", table.getValue(i, 2));
				prop.setProperty("category", table.getValue(i, 3));
				prop.setProperty("isADAC", table.getValue(i, 4));
				prop.setProperty("isISA", table.getValue(i, 5));
				prop.setProperty("cause", table.getValue(i, 6));
				prop.setProperty("specificReason", table.getValue(i, 7));
				prop.setProperty("occurCauseDesc", table.getValue(i, 8));
				prop.setProperty("suggestion", table.getValue(i, 9));
				prop.setProperty("comment", table.getValue(i, 10));
				prop.setProperty("refseverity", table.getValue(i, 11));
				prop.setProperty("refcategory", table.getValue(i, 12));
				prop.setProperty("alarmDisplayId", table.getValue(i, 13));
				shoot.setProperties(prop);
				
				// Column 1 is neType and column 0 is alarmId, which gives the two-level key.
				addShoot(table.getValue(i, 1), table.getValue(i, 0), shoot);
			}
		}
		
        String sql2 = "select neType from troubleshoot where alarmId='500_500'";
		Table table2 = null;
        table2 = DB.query(sql2);
		NmsLog.error(sLogFile, sql2);
		
        // If several NE types carry alarm 500_500, the last row read wins.
        if (table2 != null && table2.RowCounts() > 0)
		{
			for (int i=0; i<table2.RowCounts(); i++)
			{
                heartBeatNeType = table2.getValue(i, 0);			
			}
		}        	
		
	}
	
	public void addShoot(String neType, String alarmId, TroubleShoot shoot)
	{		
		// A display id that is null, empty or the literal text "null" falls back to the alarm id.
		if (shoot.getAlarmDisplayId() == null || shoot.getAlarmDisplayId().equals("") || shoot.getAlarmDisplayId().equalsIgnoreCase("null"))
		{			
			shoot.setAlarmDisplayId(shoot.getAlarmId());
		}		
		
		if (shoots.containsKey(neType))
		{
			Hashtable neShoots = (Hashtable)shoots.get(neType);
			// A duplicate alarm id under the same NE type is logged and then replaced, so the last
			// row loaded wins.
			if (neShoots.containsKey(alarmId))
			{
				NmsLog.error(sLogFile, "alarmId has been exists:" + alarmId);
				neShoots.put(alarmId, shoot);
			} 
			else 
			{
				neShoots.put(alarmId, shoot);
			}
		}
		else 
		{
			Hashtable neShoots = new Hashtable();
			shoots.put(neType, neShoots);
			neShoots.put(alarmId, shoot);
		}		
		// A record that is not redefined is never removed here; only updateTroubleShoot removes
		// entries from refefineshoots.
		if (shoot.isSeverityRedefined() || shoot.isCategoryRedefined())
		{
			NmsLog.debug(sLogFile, "adding redifined alarm ids :" + shoot.getAlarmId() + ":" + shoot.getNeType());
			refefineshoots.put(neType+alarmId, shoot);
		}
	}
	
	public TroubleShoot getTroubleShoot(String neType, String alarmId)
	{
		if (shoots.containsKey(neType))
		{
			Hashtable neShoots = (Hashtable)shoots.get(neType);
			if (neShoots.containsKey(alarmId))
			{
				return (TroubleShoot)neShoots.get(alarmId);
			}
		}
		
		return null;
	}
	
	/**
	 * Searches every NE type and returns the first match. Hashtable key order is not defined, so
	 * if the same alarm id exists under several NE types, which record comes back is not fixed.
	 */
	public TroubleShoot getTroubleShoot(String alarmId)
	{
		Enumeration e = shoots.keys();
		TroubleShoot shoot = null;
		while (e.hasMoreElements())
		{
			String neType = (String)e.nextElement();
			shoot = getTroubleShoot(neType, alarmId);
			if (shoot != null)
			{
				return shoot;
			}
		}		
		return null;	
	}
    
    public String getHeartBeatNeType()
    {
        return heartBeatNeType;
    }

	public Hashtable getAllTroubleShoot()
	{
		return shoots;
	}
	
	/**
	 * Returns an empty Vector, never null, for an unknown NE type; element order follows Hashtable
	 * enumeration.
	 */
	public Vector getNETroubleShoot(String neType)
	{
		Vector allShoots = new Vector();
		if (shoots.containsKey(neType))
		{
			Hashtable neShoots = (Hashtable)shoots.get(neType);
			Enumeration e = neShoots.keys();
			String alarmId;
			TroubleShoot shoot;
			while (e.hasMoreElements())
			{
				alarmId = (String)e.nextElement();
				shoot = (TroubleShoot)neShoots.get(alarmId);
				allShoots.add(shoot);
			}
		}
		return allShoots;
	}
	
	/**
	 * The only synchronized method. It chooses between SQL INSERT and UPDATE by whether the alarm
	 * id is already in memory, not by querying the table, so the in-memory map must match the
	 * database.
	 */
	public synchronized void updateTroubleShoot(String neType, String alarmId, TroubleShoot shoot)
	{
		Hashtable neShoots = (Hashtable)shoots.get(neType);
		if (neShoots == null)
		{
			neShoots = new Hashtable();
			shoots.put(neType, neShoots);
		}
		
		if (neShoots.containsKey(alarmId))
		{
			updateDBShoot(shoot);
		}
		else 
		{
			addDBShoot(shoot);
		}
		
		// The map is updated only after the SQL call, so the cache follows whatever was last
		// written.
		neShoots.put(alarmId, shoot);		
		/*
		 * Updating the redefine hash map. Add or remove the troubleshoot
		 * for NEtype+alrmid accordingly
		 */
		if (shoot.isSeverityRedefined() || shoot.isCategoryRedefined())
		{			
			refefineshoots.put(neType+alarmId, shoot);
		}
		else 
		{
			if (refefineshoots.containsKey(neType+alarmId))
			{
				refefineshoots.remove(neType+alarmId);
			}
		}
	}
	
	/**
	 * Booleans are stored as 1 or 0. The alarmDisplayId column is not part of this INSERT.
	 */
	public void addDBShoot(TroubleShoot shoot)
	{
        String alarmId = db2str(shoot.getAlarmId());
        String neType = db2str(shoot.getNeType());
		String cause = db2str(shoot.getCause());
		String specificReason = db2str(shoot.getSpecificReason());		
		String suggesstion = db2str(shoot.getSuggestion());
		boolean isAdac = shoot.getIsADAC();
		boolean isISA = shoot.getIsISA();

		int iADAC = 1;
		if (!isAdac) iADAC = 0;
		
		int iIsISA = 1;
		if (!isISA) iIsISA = 0;
		
		int severity = shoot.getSeverity();
		int refseverity = shoot.getRefSeverity();
		
		String category =db2str(shoot.getCategory());
		String refcategory = db2str(shoot.getRefCategory());
		
		String occurCauseDesc = db2str(shoot.getOccurCauseDesc());
		
		String coment = db2str(shoot.getComment());
		
		// Each text value has already passed through db2str, so an embedded quote is doubled
		// before it is placed inside the single-quoted literals.
		String sql = "insert into troubleshoot (alarmId, neType, severity, category, isADAC, isISA, cause,specificReason, occurCauseDesc,suggestion,comm,refseverity,refcategory) values ('" 
		 + alarmId + "','" + neType + "'," + severity + ",'" + category + "'," + iADAC + "," + iIsISA 
		 + ",'" + cause + "','" + specificReason + "','" + occurCauseDesc + "','" + suggesstion + "','" + coment + "'," + refseverity + ",'" + refcategory + "')";
		NmsLog.debug(sLogFile, "add sql= " + sql);
		DB.execute(sql);				
				 
	}
	
	public void updateDBShoot(TroubleShoot shoot)
	{
        String alarmId = db2str(shoot.getAlarmId());
        String neType = db2str(shoot.getNeType());
        String cause = db2str(shoot.getCause());
		String specificReason = db2str(shoot.getSpecificReason());		
		String occurCauseDesc = db2str(shoot.getOccurCauseDesc());
		String suggesstion = db2str(shoot.getSuggestion());
				
		boolean isAdac = shoot.getIsADAC();
		boolean isISA = shoot.getIsISA();			
		
		int iADAC = 1;
		if (!isAdac) iADAC = 0;
		
		int iIsISA = 1;
		if (!isISA) iIsISA = 0;
				
		int severity = shoot.getSeverity();
		int refseverity = shoot.getRefSeverity();
		
		String category =db2str(shoot.getCategory());
		String refcategory = db2str(shoot.getRefCategory());
		
		String coment = db2str(shoot.getComment());
		
		// Writes only severity, category, refseverity and refcategory, matching the row by alarmId
		// and neType.
		String sql = "update troubleshoot set severity = " + severity + ", category='" +
						category  + "', refseverity=" + refseverity + ",refcategory='" + refcategory+ "' where (alarmId='" +
						alarmId + "' and neType='" + neType +"')";
		
		NmsLog.debug(sLogFile, "udpate sql= " + sql);
		DB.execute(sql);		
				 
	}
	
	// returns a value safe for use inside a single-quoted SQL literal
	public String db2str(String s)
	{
		// Null becomes an empty string, and O'Neil becomes O''Neil.
		if (s == null)
			return "";
		else 
			return s.replace("'", "''");
	}
					
	/**
	 * Null entries are skipped; the order follows getNETroubleShoot.
	 */
	public Vector getAlarmIds(String neType)
	{
		Vector neShoots = getNETroubleShoot(neType);
		TroubleShoot shoot;
		Vector alarmIds = new Vector();
		
		for(int i =0; i<neShoots.size(); i++)
		{
			shoot = (TroubleShoot)neShoots.elementAt(i);
			if (shoot != null)
			{
				alarmIds.add(shoot.getAlarmId());
			}
		}
		return alarmIds;
	}
	
	/**
	 * The argument must be the joined key used by refefineshoots, for example "X101", not the bare
	 * alarm id.
	 */
	public boolean isRedefined(String alarmId)
	{
		return refefineshoots.containsKey(alarmId);
	}
	
	public TroubleShoot getRedifinedShoot(String alarmId)
	{
		if (refefineshoots.containsKey(alarmId))
		 return (TroubleShoot)refefineshoots.get(alarmId);
		else 
		  return null;
	}
	
	public Vector getAllRedifinedShoot()
	{
		Vector v = new Vector();
		String alarmId;
		TroubleShoot shoot;
		Enumeration e = refefineshoots.keys();
		while(e.hasMoreElements())
		{
			alarmId = (String)e.nextElement();
			shoot = (TroubleShoot)refefineshoots.get(alarmId);
			v.addElement(shoot);			
		}		
		return v;
	}
	
	public Vector getAllRedifinedAlarmIds()
	{
		Vector v = new Vector();
		String alarmId;
		Enumeration e = refefineshoots.keys();
		while(e.hasMoreElements())
		{
			alarmId = (String)e.nextElement();			
			v.addElement(alarmId);			
		}		
		return v;
	}
	
	/*reset all troubleshoot severity and category values equivalent to actual severity, category 
	 * and reload all troubleshoot data from DB 
	 */
	public Hashtable resetAllTroubleShoot()
	{
		try
		{
			String sql = "update troubleshoot set refseverity = severity, refcategory = category";
			DB.execute(sql);			
			// Both maps are replaced before the reload, so records removed from the table do not
			// remain in memory. If the UPDATE throws, the maps are left as they were; if the
			// reload throws partway through, shoots may be partly filled.
			shoots = new Hashtable();
			refefineshoots =  new Hashtable();
			loadTroubleShootsFromDB();
		}
		catch(Exception e)
		{
			NmsLog.debug(sLogFile, "resetAllTroubleShoot() ,Exp:"+NMSUtil.getExceptionString(e));
		}
		return shoots;
	}
    
    /**
     * Keys are alarm ids alone, so when the same alarm id appears under two NE types, the display
     * id of whichever is enumerated last is kept.
     */
    public Map getAlarmDisplayIdMap()
    {
        if (alarmIdMap == null)
        {
            alarmIdMap = new HashMap();
            Hashtable hash = getAllTroubleShoot();
            Enumeration enums = hash.keys();
            String neType;
            Hashtable hashtable;
            String alarmId;
            TroubleShoot shoot;
            while (enums.hasMoreElements())
            {
                neType = (String)enums.nextElement();
                hashtable = (Hashtable)hash.get(neType);
                Enumeration en = hashtable.keys();
                while (en.hasMoreElements())
                {
                    alarmId = (String)en.nextElement();
                    shoot = (TroubleShoot)hashtable.get(alarmId);
                    alarmIdMap.put(shoot.getAlarmId(), shoot.getAlarmDisplayId());
                }
            }
        }
        return alarmIdMap;
    }

}
