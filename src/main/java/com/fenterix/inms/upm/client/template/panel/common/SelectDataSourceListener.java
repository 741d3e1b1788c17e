package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.common.datasource.DataSource;

/*
 * Listener on data source selection
 *
 */
public interface SelectDataSourceListener {
	/*
	 * Fired when the selected data source has changed
	 *
	 */
	public void valueChanged(DataSource ds);

}
