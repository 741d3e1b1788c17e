/*
 * Declares a lookup that returns the data sources available for template creation.
 */
package com.fenterix.inms.upm.client.template.addtemplatebackgroud;

import com.fenterix.inms.upm.common.datasource.DataSource;

public interface GetTemplateInfoUtil
{
	public DataSource[] getAllDataSource();
}
