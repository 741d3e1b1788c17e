/*
 * Resolves names and display names of measured objects (network elements, index values, group
 * objects) for one job group, whose data source doubles as the job group id. The constructor reads
 * the data source, the index items and their database columns once and caches the OMC type, NE
 * type, measurement type set, measurement type and version in fields. Later lookups pass these
 * cached values to the OMC agent or to the data-source helpers. Composite names join the NE name
 * and index values with "$$", and several methods split them on that separator.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.customized.cmo.GroupObjectServiceStore;
import com.fenterix.inms.upm.server.datasource.services.DataSourceUtil;
import com.fenterix.inms.upm.server.omcagent.OMCAgentSvr;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class NeObjJobImpl
{
	/**
	 * Last entry of the first topology path found in the data source's measurement type.
	 */
	private String topoNeType = null;
	private List topoList=null;
	/**
	 * Names of the job group's index items, in the order the measurement info kit returns them;
	 * getParent treats the first entry as the item directly under the NE.
	 */
	private List indexItemList = null;
	/**
	 * Maps an index item name to its mapped database column.
	 */
	private Hashtable indexItemColumn = new Hashtable();

	/**
	 * These start as empty strings so the equals tests against neType still work when the data
	 * source has no measurement type.
	 */
	private String omcType = new String();
	private String neType = new String();
	private String version = new String();
	private String mesTypeSet = new String();
	private String mesType = new String();
	OMCAgentSvr omcAgentSvr = null; 
	private static String logModule="UPM_EMSInterfaceWrapper";

	public NeObjJobImpl(long jobGroupId)
	{
		omcAgentSvr = OMCAgentSvr.getInstance();

		setTopoNeType(jobGroupId);
		setIndexItemAndColumn(jobGroupId);
		setOmcAndNeType(jobGroupId);
	}

	/**
	 * Only the first value of the topology map is used; its list is kept whole in topoList.
	 */
	private void setTopoNeType(long jobGroupId)
	{
	    DataSource ds = DataSourceUtil.getDataSource((int)jobGroupId);
	    if(ds == null || ds.getMeasurementType() == null) {
	        return;
	    }
	    Collection topoInfo = ds.getMeasurementType().getTopoInfo().values();
	    
	    Iterator iter = topoInfo.iterator();
	    if(iter.hasNext()) {
	        topoList = (List)iter.next();
	        topoNeType = (String) topoList.get(topoList.size() - 1);
	    }
	}

	private void setOmcAndNeType(long jobGroupId)
	{
		DataSource ds =DataSourceUtil.getDataSource((int)jobGroupId);
		
		if(ds != null)
		{
			MeasurementType mesType = ds.getMeasurementType();
			if(mesType!=null)
			{
			    omcType = mesType.getOMCType();
				neType = mesType.getNeTypeName();
				mesTypeSet = mesType.getMesTypeSetName();
				this.mesType = mesType.getNamePair().name;
			    version = mesType.getMTS().getVersion();
			}
		}
	}
	
	/**
	 * The item names are collected before the query, so indexItemList stays filled even if the
	 * later database read fails.
	 */
	private void setIndexItemAndColumn(long jobGroupId)
	{
		MeasurementInfoKit measurementInfoKit = MeasurementInfoKit.getInstance();
		List tempList =  measurementInfoKit.getIndexItemsByJobgroup(jobGroupId);
		
		indexItemList = new ArrayList();
		for(int i=0;i<tempList.size();i++)
		{
		  indexItemList.add(((NamePair)tempList.get(i)).name);
		}
		if(indexItemList==null||indexItemList.size()==0)
		{
			return;
		}

		// COLUMNFLAG 'I' selects the rows that map index items to columns.
		String sql = "SELECT ITEMNAME ,COLUMNAME FROM upm_ITEMCOLUMNMAPPING WHERE JOBGROUPID = " + jobGroupId + " AND COLUMNFLAG = '"+ "I" + "'";
		String[] propertites = new String[2];
		propertites[0] = "ITEMNAME";
		propertites[1] = "COLUMNNAME";

		try
		{
			Vector result = DBUtils.getInformation(sql,propertites);
			Hashtable temp_rowInDatabase =null;
			String key1 = null;
			String key2 = null;
			String value = null;

			// Matches each index item against every returned row; if several rows carry the same
			// item, the last one wins in indexItemColumn.
			for(int i=0;i<indexItemList.size();i++)
			{
				key1 = (String)indexItemList.get(i);

				for(int j=0;j<result.size();j++)
				{
					temp_rowInDatabase = (Hashtable)result.elementAt(j);

					key2 = (String)temp_rowInDatabase.get(propertites[0]);

					if(key1.equals(key2))
					{
						value = (String)temp_rowInDatabase.get(propertites[1]);
						indexItemColumn.put(key1,value);
					}
				 }
			  }
	   }
	   catch(Exception e)
	   {
	   }
	}
	
	/**
	 * Returns name and display-name pairs of the group objects for the job group's measurement
	 * type and the given type; a remote failure yields an empty list.
	 */
	public List getAllNamesOfGroupObject(long jobGroupId, String curNeType)  
	{
		List result = new ArrayList();
		MeasurementInfoKit measurementInfoKit = MeasurementInfoKit.getInstance();
		MeasurementType measurementType = measurementInfoKit.getMeasurementTypeByJobgroup(jobGroupId);
		GroupObject[] groupObjs = null;  
		try
		{
			groupObjs = GroupObjectServiceStore.getGroupObjectService().getGroupObjects(measurementType, curNeType);
		}catch(RemoteException ex)
		{
            ex.printStackTrace();
		}
		if(groupObjs != null){
	      for(int i = 0; i < groupObjs.length; i++){
		  		NamePair names = new NamePair(groupObjs[i].getName(), groupObjs[i].getDisplayName());
          		result.add(names);
	          }	
		}
	  return result;
	}
	
	/**
	 * Data profiles are read locally. For the profile's own NE type, it returns the objects under
	 * an "AllNet" root. For any other type, it uses full names with index names. Other data
	 * sources go through getAllNames.
	 */
	public List getAllNamesFromDataSource(long jobGroupId, String curNeType)
	{
	    List returnList = new ArrayList();
	    DataSource ds = DataSourceUtil.getDataSource((int)jobGroupId);
	    if(ds instanceof DataProfile) {
		    if(neType.equals(curNeType)) {
		    	MeasurementObject root = new MeasurementObject(null, "AllNet", "AllNet", "ALL");
		        MeasurementObject[] nodes = DataSourceUtil.getMeasurementObjects(null, ds, root, false);
		        if(nodes != null){
		          for(int i = 0; i < nodes.length; i++){
			  		NamePair names = new NamePair(nodes[i].getName(), nodes[i].getDisplayName());
	          		returnList.add(names);
		          }	
		        }
		    }else {
		    	MeasurementObject[] objs = DataSourceUtil.getMosByType(null, ds, curNeType);
		    	if(objs != null) {
		    		for(int i=0;i<objs.length;i++) {
		    			NamePair names = new NamePair(objs[i].getMesObjectFullNameWithIndexName(), objs[i].getDisplayName());
		    			returnList.add(names);
		    		}
		    	}
		    }
	    }else {
	    	returnList = getAllNames(jobGroupId, curNeType);
	    }
		
	    return returnList;
	}	

	/**
	 * Chooses one of three sources by the requested type: the NE type, an index item, or anything
	 * else as a group object. Any exception is logged and an empty list is returned.
	 */
	public List getAllNames(long dataSourceId, String curNeType)
	{
		List returnList = new ArrayList();
		
		DataSource ds = DataSourceUtil.getDataSource((int)dataSourceId);
		
		MeasurementType measurementType = ds.getMeasurementType();
		measurementType.getReserved();

	    if(neType.equals(curNeType))
		{
			try
			{
				List returnList1 = new ArrayList();
			    // Each distinct NE name that has a job in this job group is used as input for the
			    // OMC lookup.
			    String sql = "SELECT distinct NENAME FROM upm_JOB  WHERE JOBGROUPID = " + dataSourceId;
				// Rows from this DBUtils call are read by the key "0", the first selected column.
				String key = Integer.toString(0);
				Vector result =null;
				result = DBUtils.getInformation(sql);
				Hashtable temp_rowInDatabase = null;
				for(int i=0;i<result.size();i++)
			    {

				temp_rowInDatabase = (Hashtable)result.elementAt(i);
				returnList1.add(temp_rowInDatabase.get(key));
			    }
			    List returnList2 = new ArrayList();
			    OMCAgentSvr omcAgentSvr = OMCAgentSvr.getInstance();
		  	    // Unlike getMeasurementType, this passes the MTS name pair rather than the
		  	    // measurement type set name.
		  	    com.fenterix.inms.upm.common.job.entities.MeasurementType measureType = new com.fenterix.inms.upm.common.job.entities.MeasurementType(measurementType.getOMCType(), measurementType.getNeTypeName(), measurementType.getMTS().getNamePair().name,measurementType.getNamePair().name,version, measurementType.getAdditionalInfo());
			    returnList2 = getAllNamePair("",returnList1, measureType.getOmcType(), measureType.getNeType(),measureType.getMesTypeSet(),measureType.getMesType(), "NE");
		    	returnList = returnList2;
		    }
			catch(Exception ex)
			{
				PMLog.DEBUG(logModule,ex);
				returnList = new ArrayList();
			}
		}
		else if(indexItemList.contains(curNeType)) // indexName, and cannot be ne name
		{
			try
			{
			    String sql = "SELECT distinct NENAME FROM upm_JOB  WHERE JOBGROUPID = " + dataSourceId;
				String key = Integer.toString(0);
				Vector result =null;
				result = DBUtils.getInformation(sql);
	            List indexList = new ArrayList();
	            Hashtable temp_rowInDatabase = null;
				int size = result.size();
				for(int i=0;i<size;i++)
				{
				    temp_rowInDatabase = (Hashtable)result.elementAt(i);
				    String neName = (String)temp_rowInDatabase.get(key);
				    indexList.add(neName);
			    }
			    returnList = getAllNamePair(null, indexList, omcType, neType, mesTypeSet, mesType, curNeType);
			}
			catch(Exception ex)
			{
				PMLog.DEBUG(logModule,ex);
				returnList = new ArrayList();
			}
        }
		else // group object
		{
		    // Group objects come from the OMC agent for the whole OMC type, not from the database.
		    try
		    {
	    	    com.fenterix.inms.upm.common.job.entities.MeasurementType measureType = new com.fenterix.inms.upm.common.job.entities.MeasurementType(measurementType.getOMCType(), measurementType.getNeTypeName(), measurementType.getMTS().getNamePair().name,measurementType.getNamePair().name,version, measurementType.getAdditionalInfo());
			    returnList = this.omcAgentSvr.getAllNeNames("", omcType, measureType);
		    }
		    catch(Exception e)
		    {
				PMLog.DEBUG(logModule,e);
				returnList = new ArrayList();
		    }
		}
		return returnList;
	}
	
	/**
	 * The user id is passed unchanged to the OMC interface; callers pass either "" or null. A null
	 * answer becomes an empty list.
	 */
	private List getAllNamePair(String userId, List mos, String omcType,String neType,String mesTypeSet,String mesType,String currentType) throws Exception
	{
		List result;
		
		com.fenterix.inms.upm.common.job.entities.MeasurementType measurementType = new com.fenterix.inms.upm.common.job.entities.MeasurementType(omcType,neType,mesTypeSet,mesType,version);
		measurementType.setAdditionalInfoList(MeasurementInfoKit.getInstance().getMeasurementType(omcType,neType,mesTypeSet,mesType,version).getAdditionalInfo());
		OMCPMMainRemoteIntf mainIntf = this.omcAgentSvr.getOMCPMMainRemoteIntf(omcType);
		result = mainIntf.getTopoInfoGetIntf().getAllPossibleValue(userId ,mos,measurementType,currentType);
		if(result==null) result = new ArrayList();
		return result;
	}
    
	
	/**
	 * Lists the measurement objects under parentMO. A group-object parent has no children here, so
	 * the list is empty. With filterByJob, or for non-job-group sources, the data-source helper is
	 * used. Otherwise the OMC agent is asked with the job group's own version. Any exception is
	 * logged and null is returned.
	 */
	public List getAllNames(String clientid, long jobGroupId, String parentName, String parentNeType, String curNeType, MeasurementObject parentMO, boolean filterByJob)
	{
		PMLog.DEBUG(logModule,"getAllNames(long jobGroupId, String parentName, String parentNeType, String curNeType)");
		PMLog.DEBUG(logModule,"jobgroupid="+jobGroupId+",parentName="+parentName+",parentNeType="+parentNeType+", curNeType="+curNeType);
		
		List returnList = new ArrayList();
		
		if(parentMO instanceof com.fenterix.inms.upm.common.customized.cmo.GroupObject) {
			return returnList;
		}

		MeasurementInfoKit measurementInfoKit = MeasurementInfoKit.getInstance();
		MeasurementType measurementType = measurementInfoKit.getMeasurementTypeByJobgroup(jobGroupId);
		List result = null;
		try
		{
			DataSource ds = DataSourceUtil.getDataSource((int)jobGroupId);
			  
			if(filterByJob) {				
				result = new ArrayList(Arrays.asList(DataSourceUtil.getMeasurementObjects(clientid, ds, parentMO, filterByJob)));
			}
			else {
				if(ds instanceof JobGroup) {
					com.fenterix.inms.upm.common.job.entities.MeasurementType mt = getMeasurementType(measurementType);
					mt.setVersion(((JobGroup)ds).getVersion());
					result = this.omcAgentSvr.getMeasureObjects(clientid, parentMO, mt, "");
				}else {
					result = new ArrayList(Arrays.asList(DataSourceUtil.getMeasurementObjects(clientid, ds, parentMO, filterByJob)));
				}
			}
		}
		catch(Exception e)
		{
		    CommonLogUtil.error("ReportService", "NeObjJobImpl", "getAllNames", e);
		}
		return result;
	}
	
	/**
	 * Converts the common-info measurement type to the job entity type, using this object's cached
	 * version.
	 */
	com.fenterix.inms.upm.common.job.entities.MeasurementType getMeasurementType(MeasurementType mesType) {
		return new com.fenterix.inms.upm.common.job.entities.MeasurementType(
				mesType.getOMCType(), mesType.getNeTypeName(), mesType.getMesTypeSetName(),
				mesType.getNamePair().name, version, mesType.getAdditionalInfo());
	}
	
	/**
	 * Works only for index item types; others return null. The NE name is the text before the
	 * first "$$". For the first index item, the parent is the NE itself with its display name.
	 * Otherwise the parent value lies between the last two "$$" markers. For example, "NE1$$A$$B"
	 * gives tmp "NE1$$A" and parent value "A". Any exception, including a deeper name without
	 * "$$", returns null.
	 */
	public NamePair getParent(long jobGroupId, String curNeName, String curNeType, String parentNeType)
	{
		if(!indexItemList.contains(curNeType))
		{
			return null;
		}

		String indexColumn = (String)indexItemColumn.get(curNeType);
		
		String neName = curNeName;
		int dollarIndex = curNeName.indexOf("$$");
		if(dollarIndex != -1)
		{
			neName = curNeName.substring(0,dollarIndex);
		}

		if(((String)indexItemList.get(0)).equals(curNeType))
		{
			try
			{
				OMCAgentSvr omcAgentSvr = OMCAgentSvr.getInstance();
				com.fenterix.inms.upm.common.job.entities.MeasurementType currentMeasurementType = new com.fenterix.inms.upm.common.job.entities.MeasurementType(omcType,neType,null,null,version);
				MeasurementObject currentNodeMeasurementObject = new MeasurementObject(null,neName,null, "NE");
				String neDisplayName = omcAgentSvr.getDisplayName(null,currentNodeMeasurementObject,currentMeasurementType );
		        return new NamePair(neName,neDisplayName);
			}
			catch(Exception e)
			{
		        return null;
			}
		}
		else
		{
			try
			{
				//parent indexvalue
				int dollarLastIndex = curNeName.lastIndexOf("$$");
				String parentIndexValueTmp = curNeName.substring(0,dollarLastIndex);

				int parentDollarLastIndex = parentIndexValueTmp.lastIndexOf("$$");
				String parentIndexValue = parentIndexValueTmp.substring(parentDollarLastIndex + 2 , parentIndexValueTmp.length());
				String parentIndexValueDisplayName = this.omcAgentSvr.getIndexValueDisplayName(omcType, neType, mesTypeSet, mesType,neName, parentNeType, parentIndexValue);
				return new NamePair(parentIndexValue, parentIndexValueDisplayName);
			    
			}
			catch(Exception e)
			{
	     		return null;
			}

		}
	}

	/**
	 * Always returns null.
	 */
	public String getNeNamesSql(long jobGroupId, String neType, String parentNeType, List parentNeNames)throws RemoteException, PmException
	{
	    return null;
	}
	
	/**
	 * Always returns null.
	 */
	public String getMappingView(long jobGroupId, String neType)throws RemoteException, PmException
	{
	    return null;
	}
		
	public String getDiplayNameByName(long jobGroupId, String neName)throws RemoteException, PmException
	{
		return this.omcAgentSvr.getDiplayNameByName(omcType,neType,neName,version);
	}

	/**
	 * The index value is the text after the last "$$". For example, "NE1$$A$$B" passes "B", with
	 * the NE name given by the caller.
	 */
	public String getIndexValueDisplayName(long jobGroupId, String neName, String indexName, String indexValue)throws PmException{
		String indexOriginalValue = indexValue.substring(indexValue.lastIndexOf("$$")+2);
		return this.omcAgentSvr.getIndexValueDisplayName(omcType, neType, mesTypeSet, mesType, neName, indexName, indexOriginalValue);
	}

	/**
	 * Takes the NE name from the same string, before the first "$$". For example, "NE1$$A$$B"
	 * gives NE name "NE1" and value "B".
	 */
	public String getIndexValueDisplayName(long jobGroupId, String indexName, String indexValue)throws PmException{
		String indexOriginalValue = indexValue.substring(indexValue.lastIndexOf("$$")+2);
		String neName = indexValue.substring(0, indexValue.indexOf("$$"));
		return this.omcAgentSvr.getIndexValueDisplayName(omcType, neType, mesTypeSet, mesType, neName, indexName, indexOriginalValue);
	}
	
}
