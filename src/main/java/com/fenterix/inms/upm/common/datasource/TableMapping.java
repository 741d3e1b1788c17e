package com.fenterix.inms.upm.common.datasource;

/**
 * TableMapping the system uses it to indicate the center DB DataTable through
 *the data source information.
 */
public class TableMapping
{
	public static String TABLE_RAW = "RAW";
	
	public static String TABLE_DAY = "DAY";
	
	public static String TABLE_BUSY = "BUSY";
	
	public static String TABLE_MONTH = "MONTH";
	
	public static String TABLE_YEAR = "YEAR";
	
	private int sourceType;

	private int sourceId;

	/**
	 * TableMapping constructor.
	 * @param sourceId
	 *           int
	 * @param sourceType
	 *            int
	 */
	public TableMapping(int sourceId,int sourceType)
	{
		this.sourceId = sourceId;
		this.sourceType=sourceType;	
	}

	/**
	 * TableMapping get specify table type corresponding dataTable.
	 * @param tableType
	 *            String.
	 * @return String dataTable name.
	 */
	public String getTable(String tableType)
	{
		// Example: source type 2, id 5 and table type "RAW" give UPM_RAW_EMS_5. An unrecognised
		// source type gets no suffix, the same as a job group. tableType is inserted unchecked, so
		// pass one of the TABLE_ constants.
		String ds="";
		if(DataSource.DATASOURCE_JOBGROUP==sourceType)
		{
			ds="";
		}
		else if(DataSource.DATASOURCE_DATAPROFILE==sourceType)
		{
			ds="_VIEW";
		}
		else if(DataSource.DATASOURCE_EMS==sourceType)
		{
			ds="_EMS";
		}
		return "UPM_"+tableType+ds+"_"+sourceId;
	}

}
