/*
 * Implements the remote UAlarmAPI for the lite server. Per-element and per-category alarm counts
 * come from ACServerMgrImpl's counts; overall counts by category come from a grouped SQL query on
 * the alarm table. It also supplies severity colours, per-element report rows filtered by the
 * user's authorization, and a reload of ACSeverityTree from the database. Alarm lookup by MO or
 * map, and the ack, delete and clear calls, do no work and return an empty vector or false.
 */
package com.fenterix.nms.lite.topouiimpl;

import com.fenterix.common.topo.api.UAlarmAPI;
import com.fenterix.common.topo.model.GenericAlarm;
import com.fenterix.common.topo.model.UAlarmCountInfo;
import com.fenterix.ems.fm.Severity;
import com.fenterix.inms.countserver.ACInfo;
import com.fenterix.inms.countserver.ACServerMgrImpl;
import com.fenterix.inms.countserver.ACSeverityTree;
import com.fenterix.inms.topoui.alarm.NEReportInfo;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.nms.util.SMAPIUtils;
import com.fenterix.nms.util.ULSeverityInfo;
import com.fenterix.util.EncodingTransformer;

import java.awt.Color;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public class UAlarmAPILiteImpl extends UnicastRemoteObject implements UAlarmAPI
{
	public UAlarmAPILiteImpl()throws RemoteException
	{
	}

	/* (non-Javadoc)
	 * @see com.fenterix.common.topo.api.UAlarmAPI#getAlarmByMO(java.lang.String)
	 */
	@Override
	public Vector getAlarmByMO( String moName ) throws RemoteException
	{
		// Always a fresh empty vector; no alarm lookup is made.
		return new Vector(  );

	}

	/* (non-Javadoc)
	 * @see com.fenterix.common.topo.api.UAlarmAPI#getAlarmCountInfoByMap(java.lang.String)
	 */
	@Override
	public Vector getAlarmCountInfoByMap( String mapID ) throws RemoteException
	{
		return new Vector(  );

	}
	
	@Override
	public Vector getAlarmCountInfoByMO(String dn)  throws RemoteException 
	{
	    // The one-argument form treats dn as a network element.
	    return getAlarmCountInfoByMO(dn , true);
	}

	@Override
	public Vector getAlarmCountInfoByMO( String dn , boolean isNode ) throws RemoteException
	{
		ACInfo acInfo = null;
		// isNode selects network-element counts; otherwise dn is looked up as an alarm source.
		if(isNode)
		    acInfo =ACServerMgrImpl.getInstance().getNEACInfo(dn);
		else
		    acInfo =ACServerMgrImpl.getInstance().getSourceACInfo(dn);
		// null means no count information exists, which differs from a vector of zero counts.
		if(acInfo == null)
			return null;

		Vector theRet = new Vector();
		// Result always has four entries, in the fixed order critical, major, minor, warning.
		int[] severityList = new int[]{ManagedElement.CRITICAL,ManagedElement.MAJOR,ManagedElement.MINOR,ManagedElement.WARNING};
		for ( int i=0;i<severityList.length;i++ )
		{
			// The acknowledged count is the total minus the new count, so a total of 5 with 2 new
			// gives 3; negative results are clamped to 0.
			int ackCnt = acInfo.getSeverityAlarmCount(severityList[i]) - acInfo.getNewSeverityAlarmCount(severityList[i]);
			int cnt = acInfo.getSeverityAlarmCount(severityList[i]);
			if ( cnt < 0 )
			{
				cnt = 0;
			}

			if ( ackCnt < 0 )
			{
				ackCnt = 0;
			}
			UAlarmCountInfo countInfo = new UAlarmCountInfo( severityList[i], ackCnt, cnt );
			theRet.addElement( countInfo );
		}
		return theRet;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.common.topo.api.UAlarmAPI#getAlertCountInfoByMOAndCategory(java.lang.String, java.lang.String)
	 */
	@Override
	public Vector getAlertCountInfoByMOAndCategory( String moName,
	        String category ) throws RemoteException
	{
	    // Delegates with isNode set to true.
	    return getAlertCountInfoByMOAndCategory(moName , category , true);
	}
	
	@Override
	public Vector getAlertCountInfoByMOAndCategory( String moName,
	        String category , boolean isNode) throws RemoteException
	{
		int[][] retData = null;
		if(isNode)
		    retData = ACServerMgrImpl.getInstance().getNEACCategoryInfo(moName);		
		else
		    retData = ACServerMgrImpl.getInstance().getSourceACCategoryInfo(moName);		
		// Case-insensitive linear search; the position found selects the row of retData for this
		// category.
		int categoryIndex = -1;
		for ( int i = 0;ALARM_CATEGORIES!=null && i < ALARM_CATEGORIES.length;i++ )
		{
			if ( ALARM_CATEGORIES[i].equalsIgnoreCase(category) )
			{
				categoryIndex = i;
				break;
			}
		}
		// An unknown category is reported before the data is checked, so it returns null even when
		// data exists.
		if ( categoryIndex == -1 )	// can not find this category
		{
			System.err.println("[UDefaultAlarmAPIImpl:getAlertCountInfoByMOAndCategory]Can not find this category ="+category);
			return null;
		}
		if ( retData == null )
		{
			System.err.println("[UDefaultAlarmAPIImpl:getAlertCountInfoByMOAndCategory]Can not get alarm data,moName="+moName);
			return null;
		}

		Vector theRet = new Vector();
		int[] severityList = new int[]{ManagedElement.CRITICAL,ManagedElement.MAJOR,ManagedElement.MINOR,ManagedElement.WARNING};
		for ( int i=0;i<severityList.length;i++ )
		{
			// The row comes from the category position and the column from the severity value
			// minus one. The acknowledged count stays 0 because the category data carries no
			// acknowledgement figures.
			int cnt = retData[categoryIndex][severityList[i]-1];//num is started at ManagedElement.CRITICAL
			int ackCnt = 0;
			if ( cnt < 0 )
			{
				cnt = 0;
			}

			if ( ackCnt < 0 )
			{
				ackCnt = 0;
			}
			UAlarmCountInfo countInfo = new UAlarmCountInfo( severityList[i], ackCnt, cnt );
			theRet.addElement( countInfo );
		}
		return theRet;
	}

	/**
	 * Alarm categories
	 */
	public final static String[] ALARM_CATEGORIES ={"communication","qualityOfService","equipment","processingError","environment"};
	/**
	 * Message keys matched to ALARM_CATEGORIES by position; getAlarmCategoriesLabel returns them.
	 */
	private final static String[] ALARM_CATEGORIES_KEY = {"AC_Communication","AC_QoS","AC_Equipment","AC_ProcessingError","AC_Environment"};

    /* (non-Javadoc)
     * @see com.fenterix.common.topo.api.UAlarmAPI#getAlarmCategories()
     */
    @Override
    public String[] getAlarmCategories() throws RemoteException
    {
        return ALARM_CATEGORIES;
    }

    /* (non-Javadoc)
     * @see com.fenterix.common.topo.api.UAlarmAPI#getAlarmCategoriesLabel()
     */
    @Override
    public String[] getAlarmCategoriesLabel() throws RemoteException
    {
        return ALARM_CATEGORIES_KEY;
    }

	/* (non-Javadoc)
	 * @see com.fenterix.common.topo.api.UAlarmAPI#getAlarmCountInfoByCategory(java.lang.String)
	 */
	@Override
	public Vector getAlarmCountInfoByCategory( String category ) throws RemoteException
	{
		CachedRowSet rs = null;
		Statement  severitySQLHandle = null;
		Vector retVec = null;
		try
		{
			// Counts non-cleared alarms per severity in ascending severity order. Only severities
			// that have rows appear, so the result can hold fewer than four entries. A null
			// category counts across all categories.
			String sql = "select count(*),severity from alarm where severity!=" + ManagedElement.CLEAR;
			if(category == null)
				sql = sql + " group by severity order by severity";
			else
				sql = sql + " and category='"+category.replace("'", "''")+"' group by severity order by severity";
			rs = DBAccess.getInstance().executeQuery(sql);
			retVec =new Vector();
			while(rs.next())
			{
				int cnt = rs.getInt(1);
				int severity = rs.getInt(2);
				// The acknowledged count is always reported as 0 here.
				UAlarmCountInfo aCountInfo = new UAlarmCountInfo(severity,/*ack*/0,cnt);
				retVec.addElement(aCountInfo);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Any failure in the query or while reading rows returns null rather than the rows
			// read so far.
			return null;
		}
		finally
		{
			try
			{
				rs.close();
				severitySQLHandle.close();
				severitySQLHandle=null;
			}
			catch(Exception ex)
			{

			}
			rs = null;
		}
		return retVec;
	}

    @Override
    public boolean ackAlarm(GenericAlarm alarm) throws RemoteException
    {
        return false;
    }
    
    @Override
    public boolean deleteAlarm(GenericAlarm alarm) throws RemoteException
    {
        return false;
    }

    @Override
    public boolean clearAlarm(GenericAlarm alarm) throws RemoteException
    {
        return false;
    }
	
	/**
	 * Static table that each getSeverityColorInfo call replaces with a new one.
	 */
	private static Hashtable theRtn = null;
 	/**
	 * 获取所有与App相关的alarm severity的配置信息
	 */
 	@Override
 	public Hashtable getSeverityColorInfo() throws RemoteException 
 	{
 		try
 		{
 			theRtn = new Hashtable();
 			ULSeverityInfo severityInfo = ULSeverityInfo.getInstance();
 			Vector theNames = severityInfo.getNames();
 			for(int i=0;i<theNames.size();i++)
 			{
 				String theNameTmp = (String)theNames.elementAt(i);
 				// Grey is kept when the severity name is unknown or the lookup throws, so every
 				// configured name gets a colour.
 				Color cl = new Color(128,128,128);		//grey color
 				try
 				{
 	 				Severity severity = Severity.getSeverity(theNameTmp);
 	 				if(severity != null)
 	 				{
 	 					cl = severity.getColor();
 	 				}
 				}
 				catch(Exception ex)
 				{
 					ex.printStackTrace();
 				}
 				theRtn.put(theNameTmp,cl);
 			}
 		}
 		catch(Exception ex)
 		{
 			ex.printStackTrace();
 			return null;
 		}
 		return theRtn;
 	}
 	
    /**
     * Display strings are looked up in the message resources once, when the class loads.
     */
    public final static String STR_MANAGED   =  EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("mostatus_managed")); 
	public final static String STR_UNMANGED  =  EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("mostatus_unmanaged")); 
	public final static String STR_REACHABLE =  EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("mostatus_reachable")); 
	public final static String STR_UNREACHABLE = EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("mostatus_unreachable")); 

	@Override
	public Vector getNEAlarmReports(String userName) throws RemoteException 
	{
		boolean isSuper = false;
		Vector allAuthMO = null;
		Vector retVet = new Vector();
		try
		{			
		    try
			{
	        	// If this lookup throws, isSuper stays false and allAuthMO stays null. The check
	        	// below then skips every element, so the result is an empty vector.
	        	isSuper = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName);
	        	if(!isSuper)
	        	{		        	
		        	allAuthMO = SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().getMONameList(userName);
	        	}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			List moList = ScoaAPI.getApiFactory().getRemoteTopoAPI().getAllMEList();
			
			if(moList == null)
				return retVet;
			
			for (int i=0;i<moList.size();i++) 
			{
				try
				{
				    ManagedElement me = (ManagedElement)moList.get(i);
				    // Users who are not super users see only elements whose MO name appears in
				    // their authorized list.
				    if(!isSuper && (allAuthMO == null || !allAuthMO.contains(me.getMOName()))) 
				    	continue;
					NEReportInfo neInfo = new NEReportInfo();
					ACInfo acInfo =ACServerMgrImpl.getInstance().getNEACInfo(me.getMOName());
					neInfo.strLabel = me.getUserLabel();
					neInfo.strType = me.getType();
					
		        	int iOperationState = me.getOperationState();
		    		// Managed elements get "managed, reachable" or "managed, unreachable"; any
		    		// other operation state gets only the unmanaged label.
		    		if(iOperationState == ManagedElement.OPSTATE_MANAGED)
		    		{	
		    			neInfo.strState = STR_MANAGED+", "; 
		    	        	int iUsageState = me.getUsageState();
		    			if(iUsageState == ManagedElement.USAGE_REACHABLE)
		    				neInfo.strState += STR_REACHABLE;
		    			else
		    				neInfo.strState += STR_UNREACHABLE;
		    		}
		    		else 
		    		{
		    			neInfo.strState = STR_UNMANGED; 
		    		}

					neInfo.strIPAddress = me.getIpAddress();
					neInfo.strVersion = me.getSwVersion();		
					neInfo.strLocation = me.getLocation();
	
					
	    			// When the element has no count information, all four counts are 0.
	    			int cnt = acInfo == null ? 0 : acInfo.getSeverityAlarmCount(ManagedElement.CRITICAL);
	    			neInfo.strCritical = new Integer(cnt);
	    	
	    			cnt = acInfo == null ? 0 : acInfo.getSeverityAlarmCount(ManagedElement.MAJOR);
	    			neInfo.strMajor = new Integer(cnt);
	    	
	    			cnt = acInfo == null ? 0 : acInfo.getSeverityAlarmCount(ManagedElement.MINOR);
	    			neInfo.strMinor = new Integer(cnt);

	    			cnt = acInfo == null ? 0 : acInfo.getSeverityAlarmCount(ManagedElement.WARNING);
	    			neInfo.strWarning = new Integer(cnt);
					retVet.add(neInfo);
				}
				catch(Exception ex)
				{
					// A failure on one element drops only that element's row.
					ex.printStackTrace();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return retVet;
	}

    /**
     *  Rebuilds the alarm count cache from the database.
     */
    @Override
    public boolean syncAlarmCountInfoWithDB() throws RemoteException {
        try{
            // Returns true only when the reload finishes without an exception.
            ACSeverityTree.getInstance().loadFromDB();
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
}
