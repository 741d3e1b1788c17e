/*
 * Stores discovery policies as rows of the DiscoveryPolicy table and mirrors each one as a
 * scheduled task through UDPolicy2UTask. Every read rebuilds fresh DiscoveryPolicy objects from
 * the database and then sets the status to 2 when the matching task is running. Writes go to the
 * database first and to the task second. Modify is a delete followed by an add, and suspend and
 * resume go through modify before they change the task state. Errors come back as
 * DiscoveryPolicyErrorDef strings, with null meaning success.
 */
package com.fenterix.common.topo.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.common.topo.discovery.util.CommonStringUtil;
import com.fenterix.common.topo.discovery.util.DiscoveryLogger;
import com.fenterix.common.topo.discovery.util.DiscoveryPolicyDB;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public class DiscoveryPolicyMgr	{

	private	static	DiscoveryPolicyMgr	_instance	=	null;
	/**
	 * Joins list fields such as the domain and NE type lists on write and splits them on read;
	 * both directions must use this same value or stored lists will not round-trip.
	 */
	private final String SEPARATOR = "##";
	
	/**
	 * Lazily builds the single manager, so the first call also runs the constructor's database
	 * load and task registration.
	 */
	public	static	synchronized	DiscoveryPolicyMgr	getInstance()	{
		if(_instance	==	null)
			_instance	=	new	DiscoveryPolicyMgr();
		return	_instance;
	}
	/**
	 * Loads every stored policy and registers a task for each one with status 0, so scheduled
	 * policies get tasks again when the process starts; suspended policies (status 1, as written
	 * by suspendDiscoveyPolicy) get no task here.
	 */
	private	DiscoveryPolicyMgr()	{
		/**
		 * init it by the policy db
		 */
		Vector	ve	=	getObjFromDB(null);
		DiscoveryLogger.debug("DiscoveryPolicyMgr:DiscoveryPolicyMgr init ve="+ve);
		// An empty or missing first read is retried once with the same query.
		if(( ve == null) ||( ve.size() == 0	))	{
			ve	=	getObjFromDB(null);
		}
		
		for(int i = 0; (ve != null) && ( i < ve.size() );i++)	{
			// Each policy is registered inside its own try, so one bad row or failed conversion
			// does not stop the rest.
			try	{
				DiscoveryPolicy	theObj	= (DiscoveryPolicy)ve.elementAt(i);
				// status 0: scheduled
				if(theObj.getStatus()	==	0)
					UDPolicy2UTask.addPolicy2Task(theObj);
			}catch(Exception e)	{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * if pName is null, return all the policy
	 * @param pName
	 * @return
	 */
	private	Vector	getObjFromDB(String	pName)	{
		// Builds one DiscoveryPolicy per row. The result is never null: it is empty when the query
		// returns no result set, and it holds the rows read so far if an SQLException stops the
		// loop.
		Vector retVe = new Vector();
		String tableName = "DiscoveryPolicy";
		String querySql = "select * from " + tableName;
		// A null name reads the whole table; otherwise the name is quote-escaped and matched
		// exactly on sName.
		if(pName !=  null) {
			querySql += " where sName=\'" + escapeSql(pName) + "\'";
		}
		
		DiscoveryLogger.debug(this.getClass().getName() + ":: initFromDB() querySql = " + querySql);
		try {
			CachedRowSet filtResult = DiscoveryPolicyDB.executeQuery(querySql);
			if(filtResult == null)
				return	retVe;
			DiscoveryLogger.debug(this.getClass().getName() + ":: initFromDB() filtResult size = " + filtResult.size());
			while(filtResult.next()) {
				DiscoveryPolicy one = new DiscoveryPolicy();
				
				//setName
				String sName = filtResult.getString("sName");
				one.setName(sName);
				
				//setAddToDomain
				List lsDomain = CommonStringUtil.string2List(filtResult.getString("sDomain"), SEPARATOR);
				one.setAddToDomain(lsDomain);
				
				//setCycle
				int nCycle = filtResult.getInt("nCycle");
				one.setCycle(nCycle);
				
				//setExecutedTime, long

				long lExecutedTime = filtResult.getLong("lExecutedTime");
				one.setExecutedTime(lExecutedTime);
				
				//setCommunity
				String sCommunity = filtResult.getString("sCommunity");
				one.setCommunity(sCommunity);
				
				//setWriteCommunity WCommunity
				String wCommunity = filtResult.getString("wCommunity");
				one.setWriteCommunity(wCommunity);
				
				//setSnmpport snmpport
				int snmpport = filtResult.getInt("snmpport");
				one.setSnmpport(snmpport);
				
				//setGWIPAddress
				String sGWIPAddress = filtResult.getString("sGWIPAddress");
				one.setGWIPAddress(sGWIPAddress);
				
				//setEndRPCIndex
				int nEndRPCIndex = filtResult.getInt("nEndRPCIndex");
				one.setEndRPCIndex(nEndRPCIndex);
				
				//setStartIPAddress 
				String sStartIPAddress = filtResult.getString("sStartIPAddress");
				one.setStartIPAddress(sStartIPAddress);
				
				//setProtocolType
				String sProtocolType = filtResult.getString("sProtocolType");
				one.setProtocolType(sProtocolType);
				
				//setOwnerGroup
				String sOwnerGroup = filtResult.getString("sOwnerGroup");
				one.setOwnerGroup(sOwnerGroup);				
				//setChoiceOfFirstTimeDiscovery
				int nChoiceOfFirstTimeDiscovery =filtResult.getInt("nChoiceOfFirstTimeDiscovery");
				one.setChoiceOfFirstTimeDiscovery(nChoiceOfFirstTimeDiscovery);
				
				//setChoiceOfInstalledNE
				int nChoiceOfInstalledNE =filtResult.getInt("nChoiceOfInstalledNE");
				one.setChoiceOfInstalledNE(nChoiceOfInstalledNE);
				
				//setStatus
				int nStatus =filtResult.getInt("nStatus");
				one.setStatus(nStatus);
				
				//setFindProxyNE
				boolean	bFindProxyNE = false;
				// Stored as the text true or false by addPolicy2DB; any value other than true, in
				// any letter case, reads as false.
				if(filtResult.getString("sFindProxyNE").equalsIgnoreCase("true"))
					bFindProxyNE = true;
				one.setFindProxyNE(bFindProxyNE);
				
				//setStartRPCIndex
				int nStartRPCIndex =filtResult.getInt("nStartRPCIndex");
				one.setStartRPCIndex(nStartRPCIndex);
				
				//setEndIPAddress
				String sEndIPAddress =filtResult.getString("sEndIPAddress");
				one.setEndIPAddress(sEndIPAddress);
				
				//setNeType
				List lsNEType = CommonStringUtil.string2List(filtResult.getString("sNEType"), SEPARATOR);
				one.setNeType(lsNEType);

				// Rows whose sName is null are dropped, so every returned policy has a name.
				if(   sName != null )
					retVe.addElement(one);
			}// end while...
		}
		catch (SQLException e1) {
			e1.printStackTrace();
		}

		return	retVe;
	}

	/**
	 * Returns every stored policy, with the status forced to 2 for any whose task UDPolicy2UTask
	 * reports as running; other statuses are left as stored.
	 */
	public	Vector	getListOfDiscoveryPolicy()	{
		
		System.err.println("DiscoveryPolicyMgr:getListOfDiscoveryPolicy ");
		Vector	policyLst	=	getObjFromDB(null);
		System.err.println("DiscoveryPolicyMgr:getListOfDiscoveryPolicy policyLst="+policyLst);
		for(int i=0;policyLst!=null && (i<policyLst.size());i++)	{
			DiscoveryPolicy	one	=	(DiscoveryPolicy)policyLst.elementAt(i);
			// status 2: running
			if(UDPolicy2UTask.isRunning(one.getName()))
				one.setStatus(2);
		}
		return	policyLst;
	}

	/**
	 * Finds a policy by exact name and returns null unless the query yields exactly one row, so
	 * zero matches and duplicate names both read as absent. The running check can raise the
	 * returned status to 2.
	 */
	public	DiscoveryPolicy getDiscoveryPolicy(String name)	{
		Vector tmpVe = getObjFromDB(name);
		DiscoveryPolicy	thePolicy	= null;
		if(	(tmpVe != null) &&( tmpVe.size() == 1) )	{
			thePolicy = (DiscoveryPolicy)tmpVe.elementAt(0);
			if(UDPolicy2UTask.isRunning(name))
				thePolicy.setStatus(2);
		}
		return	thePolicy;
	}

	/**
	 * Rejects a name that already resolves to a policy, writes the row, then registers the task.
	 * If the database write throws, the catch returns INVALID_POLICY before any task is created; a
	 * null theObj ends in INVALID_POLICY through the same catch.
	 */
	public	synchronized String	addDiscoveyPolicy(DiscoveryPolicy	theObj)	{
		try	{
			String	nameKey			= theObj.getName();
			if(getDiscoveryPolicy(nameKey) != null)	{
				DiscoveryLogger.warn(
						this.getClass().getName() + ":: addDiscoveryPolicy() policy already exist,"
						+" policy name= " + theObj.getName());
				return	DiscoveryPolicyErrorDef.POLICY_ALREADY_EXIST;
			}
			
			addPolicy2DB(theObj);
			/**
			 * here we need to convert the policy into one UTask
			 */
			UDPolicy2UTask.addPolicy2Task(theObj);
			return	null;
		}catch(Exception	exx)	{
			exx.printStackTrace();
		}
		return	DiscoveryPolicyErrorDef.INVALID_POLICY;
	}

	/**
	 * 
	 * @param theObj
	 */
	private	void	addPolicy2DB(DiscoveryPolicy theObj)	{
		// Builds a literal INSERT from every field. Null strings for the domain, the communities,
		// the gateway, the start and end addresses and the NE type become empty text, and strings
		// are quote-escaped, e.g. a name a'b is written as 'a''b'.
		String sName            = theObj.getName();
		String sDomain          = CommonStringUtil.list2String(theObj.getAddToDomain(), SEPARATOR);
		if(sDomain == null)
			sDomain = "";
		int nCycle              = theObj.getCycle();
		String sCommunity       = theObj.getCommunity();
		if(sCommunity == null)
			sCommunity = "";
		String wCommunity       = theObj.getWriteCommunity();
		if(wCommunity == null)
			wCommunity = "";
		int snmpport            = theObj.getSnmpport();
		String sGWIPAddress     = theObj.getGWIPAddress();
		if(sGWIPAddress == null)
			sGWIPAddress = "";
		int nEndRPCIndex        = theObj.getEndRPCIndex();
		String sStartIPAddress  = theObj.getStartIPAddress();
		if(sStartIPAddress == null)
			sStartIPAddress = "";
		String sProtocolType    = theObj.getProtocolType();
		String sOwnerGroup      = theObj.getOwnerGroup();
		int nChoiceOfFirstTimeDiscovery   = theObj.getChoiceOfFirstTimeDiscovery();
		int nChoiceOfInstalledNE          = theObj.getChoiceOfInstalledNE();
		int nStatus                       = theObj.getStatus();
		long	lExecutedTime		 = theObj.getExecutedTime();
		boolean	bFindProxyNE	= theObj.getFindProxyNE();
		String sFindProxyNE = "false";
		if(bFindProxyNE)
			sFindProxyNE = "true";
		int nStartRPCIndex        =	theObj.getStartRPCIndex();
		String	sEndIPAddress    = theObj.getEndIPAddress();
		if(sEndIPAddress == null)
			sEndIPAddress = "";
		String sNEType           = CommonStringUtil.list2String(theObj.getNeType(), SEPARATOR);
		if(sNEType == null)
			sNEType = "";
		
		/**
		 * UNCP address is always stored empty
		 */
		String uncpAddress = "";
		
		String insertSql="INSERT INTO DiscoveryPolicy " +
			"( sName, sDomain, nCycle, sCommunity, wCommunity, snmpport, sGWIPAddress,"
			+ "nEndRPCIndex,sStartIPAddress,sProtocolType,sOwnerGroup,"
			+ "nChoiceOfFirstTimeDiscovery,nChoiceOfInstalledNE,nStatus,lExecutedTime,"
			+ "sFindProxyNE,nStartRPCIndex,sEndIPAddress,sNEType,sUNCPAddress)"
			+ "VALUES('"
		    + escapeSql(sName) + "',"
		    + "\'" + escapeSql(sDomain)    + "\'" + "," 
		    + nCycle            + ","
		    + "\'" + escapeSql(sCommunity) + "\'" + ","
		    + "\'" + escapeSql(wCommunity) + "\'" + ","
		    + snmpport          + "," 
		    + "\'" + escapeSql(sGWIPAddress) + "\'" + ","
		    + nEndRPCIndex      + "," 
			+ "\'" + escapeSql(sStartIPAddress) + "\'" + ","
			+ "\'" + escapeSql(sProtocolType) + "\'" +"," 
			+ "\'" + escapeSql(sOwnerGroup) + "\'"    + ","
			
			+ nChoiceOfFirstTimeDiscovery + ","
			+ nChoiceOfInstalledNE + "," 
			+ nStatus              + ","
			+ lExecutedTime        + ","
			+ "\'" + sFindProxyNE	+ "\'" + ","
			+ nStartRPCIndex       + "," 
			+ "\'" + escapeSql(sEndIPAddress)  + "\'" + "," 
			+ "\'" + escapeSql(sNEType)        + "\'" + "," 
			+ "\'" + uncpAddress    + "\'" + ")";
		
		DiscoveryLogger.info("DiscoveryPolicyMgr::addPolicy2DB() insert policy sName =  " + sName);
		try {
			DiscoveryPolicyDB.execute(insertSql);
		} catch (Exception exx) {
			exx.printStackTrace();
			// Rethrown unchecked so that addDiscoveyPolicy reaches its catch and returns
			// INVALID_POLICY without registering a task.
			throw new RuntimeException(exx);
		}
		
		return;
	}

	/**
	 * Replaces a policy by deleting it and then adding theObj under the same name, so its task is
	 * rebuilt from the new settings. Any error from the delete, such as POLICY_NOT_EXIST or
	 * POLICY_ISRUNNING, is returned and nothing is added.
	 */
	public	synchronized String modifyDiscoveyPolicy(DiscoveryPolicy theObj) {
		try	{
			DiscoveryLogger.info(this.getClass().getName() + ":: modifyDiscoveyPolicy() theObj="+theObj);
			String strRet = deleteDiscoveyPolicy(theObj.getName());
			if(strRet != null)	{
				return	strRet;
			}
			addDiscoveyPolicy(theObj);
			return	null;
		}catch(Exception exx)	{
			exx.printStackTrace();
		}
		return	DiscoveryPolicyErrorDef.INVALID_POLICY;
	}

	/**
	 * Removes a policy only when it exists and its task is not running. The row is deleted before
	 * the task, so a database failure returns INVALID_POLICY with the task left in place.
	 */
	public	synchronized String deleteDiscoveyPolicy(String  policyName) {
		try	{
			DiscoveryLogger.info(this.getClass().getName() + ":: modifyDiscoveyPolicy() policyName="+policyName);
			String	nameKey			= policyName;
			if(getDiscoveryPolicy(nameKey) == null)	{
				DiscoveryLogger.warn(
						this.getClass().getName() + ":: deleteDiscoveyPolicy() policy not exist,"
						+" policy name= " + policyName);
				return	DiscoveryPolicyErrorDef.POLICY_NOT_EXIST;
			}	
			
			if(UDPolicy2UTask.isRunning(policyName))	{
				return	DiscoveryPolicyErrorDef.POLICY_ISRUNNING;
			}
			deletePolicy2DB(policyName);
			/**
			 * here we need to remove the task
			 */
			UDPolicy2UTask.deletePolicy2Task(policyName);
			return	null;
		}catch(Exception	exx)	{
			exx.printStackTrace();
		}
		return	DiscoveryPolicyErrorDef.INVALID_POLICY;
	}

	/**
	 * 
	 * @param policyName
	 */
	private	void	deletePolicy2DB(String policyName)	{
		String sName = policyName;
		// Deletes every row with this exact name, so duplicate rows are removed together.
		String deleteSql="delete from DiscoveryPolicy" +
			" where sName =\'" + escapeSql(sName) + "\'";
		
		DiscoveryLogger.info("DiscoveryPolicyMgr::deletePolicy2DB() deleteSql =  " + deleteSql);
		try {
			DiscoveryPolicyDB.execute(deleteSql);
		} catch (Exception exx) {
			exx.printStackTrace();
			throw new RuntimeException(exx);
		}
		
		return;
	}

	/**
	 * doubles single quotes so the value can be placed inside an SQL string literal
	 */
	private	static	String	escapeSql(String value)	{
		// Null passes through as null; otherwise each single quote is doubled, e.g. it's becomes
		// it''s.
		if(value == null)
			return	null;
		return	value.replace("'", "''");
	}

	/**
	 *resume the policy task
	 * 
	 * @param policyName
	 * @return if such policy is not exists return an error,
	 * 		else return null
	 */
	public	String	resumeDiscoveyPolicy(String policyName) {
		// Stores status 0 through modify, which deletes and re-adds the policy and so registers a
		// fresh task, then resumes that task by name. The task call must come after modify because
		// modify replaces the task.
		String	nameKey			= policyName;
		DiscoveryPolicy	theObj	 = getDiscoveryPolicy(nameKey);
		if(theObj == null)	{
			DiscoveryLogger.warn(
					this.getClass().getName() + ":: resumeDiscoveyPolicy() policy not exist,"
					+" policy name= " + policyName);
			return	DiscoveryPolicyErrorDef.POLICY_NOT_EXIST;
		}	
		theObj.setStatus(0);
		
		modifyDiscoveyPolicy(theObj);
		
		UDPolicy2UTask.resumePolicy2Task(policyName);
		return	null;
	}
	
	/**
	 * 
	 * @param policyName
	 * @return if such policy is not exists or it is running return an error
	 * 		else return null
	 */
	public	String	suspendDiscoveyPolicy(String policyName) {
		// Refuses a running policy, stores status 1 through modify (which re-adds the policy with
		// a new task), and only then suspends, so the suspension applies to the task that modify
		// created.
		String	nameKey			= policyName;
		DiscoveryPolicy	theObj	 = getDiscoveryPolicy(nameKey);
		if(theObj == null)	{
			DiscoveryLogger.warn(
					this.getClass().getName() + ":: suspendDiscoveyPolicy() policy not exist,"
					+" policy name= " + policyName);
			return	DiscoveryPolicyErrorDef.POLICY_NOT_EXIST;
		}
		if(UDPolicy2UTask.isRunning(policyName))	{
			return	DiscoveryPolicyErrorDef.POLICY_ISRUNNING;
		}
		theObj.setStatus(1);
		
		modifyDiscoveyPolicy(theObj);
		
		UDPolicy2UTask.suspendPolicy2Task(policyName);
		return	null;
	}
}
