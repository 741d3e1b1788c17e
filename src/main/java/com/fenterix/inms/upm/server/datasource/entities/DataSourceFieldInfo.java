/*
 * Caches the FieldInfo of every index and measure item of one data source, keyed by item name, so
 * later lookups need no more JobGroupUtil calls. The map is filled once, in the constructor, and
 * only when the data source is a JobGroup; for any other source it stays empty.
 */
package com.fenterix.inms.upm.server.datasource.entities;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.FieldInfo;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.server.datasource.services.DataSourceUtil;
import com.fenterix.inms.upm.server.job.utils.JobGroupUtil;
import com.fenterix.inms.upm.server.utils.MCLogUtil;

import java.util.HashMap;

public class DataSourceFieldInfo {

	private DataSourceFieldInfo() {
	}

	public DataSourceFieldInfo(int dsId) {
		m_dsId = dsId;
		m_mapFieldInfo = new HashMap();

		// Any exception is logged and swallowed, so the object is still built and keeps whatever
		// entries were added before the failure.
		try {
			DataSource ds = null;
			if ((ds = DataSourceUtil.getDataSource(dsId)) instanceof JobGroup) {
				for (int i = 0; i < ds.getIndices().length; i++) {
					m_mapFieldInfo.put(ds.getIndices()[i].getnamePair().name,
							JobGroupUtil.getFieldInfo(dsId,
									ds.getIndices()[i].getnamePair().name));
				}

				// Measure items are added after indices, so a measure item named like an index
				// replaces that entry in the map.
				for (int i = 0; i < ds.getMeasureItems().length; i++) {
					m_mapFieldInfo.put(ds.getMeasureItems()[i].getNamePair().name,
							JobGroupUtil.getFieldInfo(dsId,
									ds.getMeasureItems()[i].getNamePair().name));
				}
			}
		} catch (Exception ex) {
			MCLogUtil.error("DataProfile", "[DSFI] " + dsId + "; " + MCLogUtil.getString(ex));
		}
	}

	/**
	 * Returns null for an item with no entry, including every item of a non-JobGroup source.
	 */
	public FieldInfo getFieldInfo(String item) {
		Object o = m_mapFieldInfo.get(item);
		if (o != null) {
			return (FieldInfo) o;
		}
		return null;
	}

	public int getDataSourceId() {
		return m_dsId;
	}

	private HashMap m_mapFieldInfo;
	private int m_dsId;
}
