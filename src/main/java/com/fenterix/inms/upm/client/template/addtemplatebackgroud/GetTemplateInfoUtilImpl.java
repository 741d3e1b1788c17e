/*
 * Implements GetTemplateInfoUtil by handing back the array from
 * ClientTemplateUtil.getAllDataSource as is, with no filtering or copying here.
 */
package com.fenterix.inms.upm.client.template.addtemplatebackgroud;

import com.fenterix.inms.upm.client.template.ClientTemplateUtil;
import com.fenterix.inms.upm.common.datasource.DataSource;

public class GetTemplateInfoUtilImpl implements GetTemplateInfoUtil
{
	public GetTemplateInfoUtilImpl()
		{}
	
	public DataSource[] getAllDataSource()
	{
		DataSource[] datasources = null;
		datasources = ClientTemplateUtil.getAllDataSource();
		return datasources;
	}
}
