package com.fenterix.inms.upm.common.dataprofile;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.TableMapping;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.inms.upm.common.reference.interfaces.Referencable;

import java.io.Serializable;
import java.util.List;

/**
 * DataProfile interfaces class.
 * DataProfile can identify a Measurement Type and version adaptability.
 */
public class DataProfile extends DataSource implements Referencable,Serializable
{
	public static final String RES_FILE = "upmRes.texts.pmtxt";
	private String OMCTypeName;
	private String OMCTypeDisPlayName;
	private String NETypeName;
	private String NETypeDisPlayName;
	private String MTSetName;
	private String MTSetDisPlayName;
	private String version;
    private String MTName;
    private String MTDisPlayName;
	private int id;
	private String name;
	
	/**
	 * equals, compares data profiles by name.
	 * @param obj.
	 * @return boolean.
	 */
	public boolean equals(Object obj)
	{
		if( obj instanceof DataProfile)
			return name.equals(((DataProfile)obj).getName());
		else
			return false;
	}
	
	/**
	 * hashCode, consistent with equals by name.
	 * @return int.
	 */
	public int hashCode()
	{
		return name == null ? 0 : name.hashCode();
	}
	
    /**
     * set data profile id.
     * @param id.
     */
	public void setID(int id)
	{
		this.id = id;
	}
	
	/**
	 * set data profile name.
	 * @param name.
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	
	/**
	 * DataProfile set the indexItem list.
	 * @param indices.
	 */
	public void setIndices(List indices)
	{
		this.indices = indices;
	}
	
	/**
	 * DataProfile set the measurement item list.
	 * @param items.
	 */
	public void setMeasurementItems(List items)
	{
		this.items = items;
	}
	
	public List getDataSources()
	{
		return DataSources;
	}
	public void setDataSources(List dataSources)
	{
		DataSources = dataSources;
	}
	
	/**
	 * DataProfile get the RepeatTime .
	 * @return RepeatTime.
	 */
	public RepeatTime getRepeatTime()
	{
		return repeatTime;
	}
	
	/**
	 * DataProfile set the RepeatTime .
	 * @param repeatTime.
	 */
	public void setRepeatTime(RepeatTime repeatTime)
	{
		this.repeatTime = repeatTime;
	}
	
	/**
	 * All three lists start null and stay null until their setters run.
	 */
	private List DataSources = null;
	private List indices = null;
	private List items = null;
	private int granularity;
	private RepeatTime repeatTime;
	private MeasurementType measurementType;
	
	/**
	 * DataProfile set the granularity.
	 * @param granularity.
	 */
	public void setGranularity(int granularity)
	{
		this.granularity = granularity;
	}
	
	/**
	 * DataProfile get the Data Profile ID.
	 * @return int.
	 */
	public int getID()
	{
		return id;
	}
	
	/**
	 * DataProfile get the Data Profile name.
	 * @return String.
	 */
	public String getName()
	{
		return name;
	}
	
	/**
	 * DataProfile get the granularity.
	 * @return int.
	 */
	public int getGranularity()
	{
		return granularity;
	}
	/**
	 * Get The Index Component Items ,it content the dataFiled datatype
	 *PretreatType type collectname and readname etc
	 * @return IndexItem array.
	 */
	public IndexItem[] getIndices()
	{
		IndexItem[] indexItems = new IndexItem[indices.size()];
		int n = indices.size();
		for(int i = 0; i < n; i++)
		{
			
			indexItems[i] =  (IndexItem)indices.get(i);
		}
		return indexItems;
	}
	
	/**
	 * Get The MeasurementItem components ,it content the dataFiled datatype
	 *PretreatType type collectname and readname ,TotalFunction,calculatetype etc
	 * @return MeasurementItem array.
	 */
    public MeasurementItem[] getMeasureItems()
	{
		MeasurementItem[] measureItems = new MeasurementItem[items.size()];
		int n = items.size();
		for(int i = 0; i < n; i++)
		{
			
			measureItems[i] =  (MeasurementItem)items.get(i);
		}
		return measureItems;
	}
	
	/**
	 * get DataProfile measurementType.
	 * @return  MeasurementType.
	 */
	public MeasurementType getMeasurementType()
	{
		return measurementType;
	}
	
	/**
	 * Set MeasurementType for this data profile
	 * 
	 * @param measurementType .
	 */
	public void setMeasurementType(MeasurementType measurementType)
	{
		this.measurementType = measurementType;
	}
	
	/**
	 *get the Datatable name
	 * @return TableMapping Object.
	 */
	public TableMapping getDataTables()
	{
		return new TableMapping(getID() ,DataSource.DATASOURCE_DATAPROFILE);
	}

	public String getOMCTypeName()
	{
		return OMCTypeName;
	}

	public void setOMCTypeName(String OMCTypeName)
	{
		this.OMCTypeName = OMCTypeName;
	}

	public String getOMCTypeDisPlayName()
	{
		return OMCTypeDisPlayName;
	}

	public void setOMCTypeDisPlayName(String OMCTypeDisPlayName)
	{
		this.OMCTypeDisPlayName = OMCTypeDisPlayName;
	}

	public String getNETypeName()
	{
		return NETypeName;
	}

	public void setNETypeName(String NETypeName)
	{
		this.NETypeName = NETypeName;
	}

	public String getNETypeDisPlayName()
	{
		return NETypeDisPlayName;
	}

	public void setNETypeDisPlayName(String NETypeDisPlayName)
	{
		this.NETypeDisPlayName = NETypeDisPlayName;
	}

	public String getMTSetName()
	{
		return MTSetName;
	}

	public void setMTSetName(String MTSetName)
	{
		this.MTSetName = MTSetName;
	}

	public String getMTSetDisPlayName()
	{
		return MTSetDisPlayName;
	}

	public void setMTSetDisPlayName(String MTSetDisPlayName)
	{
		this.MTSetDisPlayName = MTSetDisPlayName;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getMTName()
	{
		return MTName;
	}

	public void setMTName(String MTName)
	{
		this.MTName = MTName;
	}

	public String getMTDisPlayName()
	{
		return MTDisPlayName;
	}

	public void setMTDisPlayName(String MTDisPlayName)
	{
		this.MTDisPlayName = MTDisPlayName;
	}

    /**
     * toString
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        String dp = "";
        
        // The lists print through string concatenation, so null fields appear as "null" and
        // nothing throws.
        dp = dp + "id:" + getID()
                + "; Name:" + getName()
                + "; MTName:" + getMTName()
                + "; MTDisPlayName:" + getMTDisPlayName()
                + "; MTSetName:" + getMTSetName()
                + "; MTSetDisPlayName:" + getMTSetDisPlayName()
                + "; NETypeName:" + getNETypeName()
                + "; OMCTypeName:" + getOMCTypeName()
                + "; OMCTypeDisPlayName:" + getOMCTypeDisPlayName()
                + "; Version:" + getVersion()
                + "; Granularity:" + getGranularity()
                + "; indices:" + indices
                + "; items:" + items
                + ";DataSources:" + getDataSources();
        
        return dp;
    }

	/**
	 * @see com.fenterix.inms.upm.common.reference.interfaces.Referencable#getReferInstance()
	 */
	public ReferInstance getReferInstance()
	{
		return new ReferInstance( name, "DataProfile" );
	}
}
