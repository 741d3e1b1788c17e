package com.fenterix.ems.fm.conn;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.Table;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.Fault2SecurityInf;
import com.fenterix.ems.fm.inf.Fault2TopoInf;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class Fault2TopoInfImpl implements Fault2TopoInf {

	public Fault2SecurityInf fault2security = null;
	public String sLogFile = "logs/Fault2TopoInfImpl.txt";
	
	/**
	 * The constructor creates the Fault2SecurityInf object
	 */
	public Fault2TopoInfImpl() {
		super();
		fault2security = new Fault2SecurityInfImpl();
	}
	
	/**
	 * NE ids, names and IP addresses are treated as the same string, so each lookup returns its
	 * argument.
	 */
	public String getNeName(String neId) {
		return neId;
	}

	public String getNeId(String neName) {
		return neName;
	}

	public String getNeIdByIp(String ipAddr) {
		return getNeNameByIp(ipAddr);
	}

	public String getNeNameByIp(String ipAddr) {
		return ipAddr;
	}

	public String getIpByNeId(String neId) {
		return neId;
	}

	public Vector getAllNeNames() {
		// With no user given, the lookup runs as "root".
		return getAllNeNames("root");
	}

	/**
	 * Get all the NEs for a certain user
	 * @param user
	 * @return Vector
	 */
	public Vector getAllNeNames(String user) {
		return new Vector();
	}

	public Vector getAllNes() {
		return getAllNes("root");
	}

	public Vector getAllNes(String user) {
		return new Vector();
	}

	public Properties getSnmpPara(String neId) {
		// A null neId reaches the query as the literal 'null' and matches no real address.
		String ipAddr = getIpByNeId(neId);
		String sql = null;
		String val = null;
		Properties prop = new Properties();
		try {
			// quotes are doubled so the address cannot break out of the literal
			String quotedIp = ipAddr == null ? null : ipAddr.replace("'", "''");
			sql = "select COMMUNITY,WRITECOMMUNITY,VERSION,SNMPPORT from topoobject where IPADDRESS ='" + quotedIp + "'";
			Table table = DB.query(sql);
			if (table != null && table.RowCounts() > 0) {
				// Column indexes follow the select list order: community, write community,
				// version, port.
				val = table.getValue(0, 0);
				// If a column reads as null, setProperty throws. The catch below then returns the
				// keys set so far.
				prop.setProperty("GETCOMMUNITY", val);
				val = table.getValue(0, 1);
				prop.setProperty("WRITECOMMUNITY", val);
				val = table.getValue(0, 2);
				prop.setProperty("SNMPVERSION", val);
				val = table.getValue(0, 3);
				prop.setProperty("SNMPPORT", val);
				prop.setProperty("IPADDRESS", ipAddr);
			}
		} catch (Exception e) {
			//If exception here then continue;
			NmsLog.error(sLogFile, "Exception in getting all NEs, "
					+ NMSUtil.getExceptionString(e));
		}
		return prop;
	}
	
	/**
	 * getNeNameByType
	 * @param s
	 * @return Vector
	 */
	public Vector getNeNameByType(String s) 
	{
		return new Vector();
	}

	
	/**
	 * getTypeByNeName
	 * @param s
	 * @return String
	 */
	public String getTypeByNeName(String s) 
	{
		// Every name maps to "MSC", known or not.
		return "MSC";
	}

	
	/**
	 * doesNeExists
	 * @param s
	 * @return boolean
	 */
	public boolean doesNeExists(String s) 
	{
		return true;
	}

	
	/**
	 * getAllNeIpAddress
	 * @return Vector
	 */
	public Vector getAllNeIpAddress() 
	{
		Vector allNe = new Vector();
		String sql = null;

		try
		{
			// Only addresses whose topoobject name also appears in utnetworkelement are returned.
			sql = "select topoobject.IPADDRESS from topoobject,utnetworkelement where topoobject.name = utnetworkelement.name";
			Table table = DB.query(sql);
			if(table!=null && table.RowCounts()>0)
			{
				for(int i=0;i<table.RowCounts();i++)
				{
					String ipAddr = table.getValue(i,0);
					allNe.addElement(ipAddr);
				}
			}
		}
		catch(Exception e)
		{
			//If exception here then continue;
			NmsLog.error(sLogFile, "Exception in getting all NEs, "+NMSUtil.getExceptionString(e));
		}	
		// Empty when there are no rows or the query throws.
		return allNe;
	}

	
	/**
	 * getAllNeIds
	 * @return Vector
	 */
	public Vector getAllNeIds() 
	{
		return new Vector();
	}

	
	/**
	 * getGroupNEs
	 * @param groupList
	 * @param user
	 * @return Hashtable
	 */
	public Hashtable getGroupNEs(Vector groupList, String user) 
    {
        
        return new Hashtable();
    }

	
	/**
	 * doesNeMatchGroup
	 * @param neName
	 * @param groupCriteria
	 * @return boolean
	 */
	public boolean doesNeMatchGroup(String neName, String groupCriteria) 
    {
        return true;
    }

	
	/**
	 * getGroupQuerySQLCriteria
	 * @param criteria
	 * @return String
	 */
	public String getGroupQuerySQLCriteria(String criteria) 
	{
		return "";
	}

}
