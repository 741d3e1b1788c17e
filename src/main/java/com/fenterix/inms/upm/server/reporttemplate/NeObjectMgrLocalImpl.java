package com.fenterix.inms.upm.server.reporttemplate;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.datasource.services.DataSourceUtil;
import com.fenterix.inms.upm.server.job.services.NeObjJobImpl;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds topoInfo and itemInfo per instance. getAllNames depends on topoInfo being set first
 * through setTopoInfo.
 */
public class NeObjectMgrLocalImpl
{

	ArrayList topoInfo = null;

	ArrayList itemInfo = null;

	// Gets the topologic information set from MaesureType
	public Map getTopoInfoSet(String dataSourceId)
	{
		// Returns an empty map when the data source is missing or has no measurement type. Only
		// the second case is logged. A non-numeric id throws NumberFormatException.
		Map result = new HashMap();
		DataSource ds = DataSourceUtil.getDataSource(
				Integer.parseInt(dataSourceId));
		if (ds != null)
		{
			MeasurementType mt = ds.getMeasurementType();
			if (mt != null)
			{
				result = mt.getTopoInfo();
			} else
			{
				CommonLogUtil.error("ReportService",
						"NeObjectMgrLocalImpl", "getTopoInfoSet",
						"getTopoInfoSet error: cant't get MeasurementType of datasource");
			}
		}

		return result;
	}

	// Gets the topologic information tree for a single measure type
	public ArrayList getTopoInfo(String jobGroupId, Object key)
	{
		Map topoInfoSet = getTopoInfoSet(jobGroupId);
		// Returns null when the key has no entry.
		return (ArrayList) topoInfoSet.get(key);
	}

	/**
	 * get the topologic information tree
	 * @return ArrayList with a list of the topologic node.
	 */
	public ArrayList getTopoInfo()
	{
		return topoInfo;
	}

	/**
	 * set the topologic information
	 * @param jobGroupId
	 * @param key
	 */
	public void setTopoInfo(String jobGroupId, Object key)
	{
		Map topoInfoSet = getTopoInfoSet(jobGroupId);
		topoInfo = (ArrayList) topoInfoSet.get(key);
	}

	/**
	 * get the NE meta data(include all measurement item)
	 * @return ArrayList with a list item of NE meta data
	 */
	public ArrayList getItemInfo()
	{
		return itemInfo;
	}

	/**
	 * only obtains the MeasurementInfoKit instance; the NE meta data is not changed
	 * @param jobGroupId
	 */
	public void setItemInfo(String jobGroupId)
	{
		MeasurementInfoKit.getInstance();
	}

	/**
	 * set the topologic information
	 * @param topoInfo ArrayList with a list of the topologic node.
	 */
	public boolean setTopoInfo(ArrayList topoInfo)
	{
		this.topoInfo = topoInfo;
		return true;
	}

	/**
	 * set the NE meta data(include all measurement item)
	 * @param itemInfo ArrayList with a list item of NE meta data
	 */
	public boolean setItemInfo(ArrayList itemInfo)
	{
		this.itemInfo = itemInfo;
		return true;
	}

	/** 
	 * get display name from NE name in a certain NE type
	 * @param name NE name
	 * @param netype NE Type
	 * @return the display name of NE
	 */
	public String getDisplayName(String name, String netype)
	{
		return "";
	}

	/** 
	 * get name from NE display name in a certain NE type
	 * @param displayname NE display name
	 * @param netype NE Type
	 * @return the name of NE
	 */
	public String getNameByDisplayName(String displayname, String netype)
	{
		return "";
	}

	/**
	 * get all instances of a NE Type
	 * @param jobGroupId
	 * @param netype
	 * @return ArrayList a list of instance of NE name
	 */
	public ArrayList getAllNames(String jobGroupId, String netype)
	{
		return new ArrayList();
	}

	/**
	 * This function is used to get parent Ne object from jobGroupId,current Ne name,current Ne type and parent Ne type.
	 * @param jobGroupId;
	 * @param curNeName;
	 * @param curNeType;
	 * @param parentNeType
	 */
	public NamePair getParent(String jobGroupId, String curNeName,
			String curNeType, String parentNeType)
	{
		NeObjJobImpl neObjJobImpl = new NeObjJobImpl(Long.parseLong(jobGroupId));
		return neObjJobImpl.getParent(Long.parseLong(jobGroupId),
				curNeName, curNeType, parentNeType);
	}
	/**
	 * get all instances of a NE Type
	 * @param clientid the client IP address to calculate client NE type
	 * @param jobGroupId
	 * @param parentName
	 * @param toposys
	 * @param netype 
	 * @param parentMO the parent object of the netype, the parameter combination is not applicable
	 * @param filterByJob whether will be filtered by job
	 * @return ArrayList a list of instance of netype
	 */
	public ArrayList getAllNames(String clientid, String jobGroupId,
			String parentName, String toposys, String netype,
			MeasurementObject parentMO, boolean filterByJob)
	{
		ArrayList subNeNames = new ArrayList();

		// jobGroupId must parse as a long, or NumberFormatException is thrown.
		NeObjJobImpl neObjJobImpl = new NeObjJobImpl(Long.parseLong(jobGroupId));
		// getTopoInfo() must not be null here. With no filters and a single topo level, names are
		// fetched without parent or toposys.
		if (parentName == null && toposys == null && netype == null
				&& getTopoInfo().size() == 1)
		{
			subNeNames = new ArrayList(neObjJobImpl.getAllNames(clientid,
					Long.parseLong(jobGroupId), null, null, netype, parentMO,
					filterByJob));
		}

		if (netype != null)
		{
			// j is one past the index of netype in topoInfo. With levels [A,B,C], netype C gives
			// j=3, which equals the size, so names are fetched. B gives j=2, and the result stays
			// empty. A type that is not listed gives -1 and is fetched unfiltered by level.
			int j = -1;
			for (int i = 0; i < topoInfo.size(); i++)
			{
				if (netype.equals(topoInfo.get(i)))
				{
					j = i + 1;
					break;
				}
			}
			System.out.println(" topo index :" + j); //$NON-NLS-1$
			if (j > -1 && topoInfo.size() > j)
			{
				// netype is not the last topo level: nothing is listed
			} else if (j > -1 && topoInfo.size() == j)
			{
				List moList = neObjJobImpl.getAllNames(clientid,
						Long.parseLong(jobGroupId), parentName, toposys,
						netype, parentMO, filterByJob);
				// A null from NeObjJobImpl becomes an empty list.
				if (moList != null)
				{
					subNeNames = new ArrayList(moList);
				} else
				{
					subNeNames = new ArrayList();
				}
			} else if (j == -1)
			{
				List moList = neObjJobImpl.getAllNames(clientid,
						Long.parseLong(jobGroupId), parentName, toposys,
						netype, parentMO, filterByJob);
				if (moList != null)
				{
					subNeNames = new ArrayList(moList);
				} else
				{
					subNeNames = new ArrayList();
				}
			}
		} else
		{
			List moList = neObjJobImpl.getAllNames(clientid,
					Long.parseLong(jobGroupId), parentName, toposys, netype,
					parentMO, filterByJob);
			if (moList != null)
			{
				subNeNames = new ArrayList(moList);
			} else
			{
				subNeNames = new ArrayList();
			}
		}

		// Never null: it starts as an empty list and every branch assigns a list.
		return subNeNames;
	}

	/**
	 * get all instances of a NE Type
	 * @param clientid the client IP address to calculate client NE type
	 * @param jobGroupId
	 * @param parentName
	 * @param toposys
	 * @param netype 
	 * @param parentMO the parent object of the netype, the parameter combination is not applicable
	 * @return ArrayList a list of instance of netype
	 */
	public ArrayList getAllNames(String clientid, String jobGroupId,
			String parentName, String toposys, String netype,
			MeasurementObject parentMO)
	{
		// Same query with filterByJob set to false.
		return getAllNames(clientid, jobGroupId, parentName, toposys, netype,
				parentMO, false);
	}
}
