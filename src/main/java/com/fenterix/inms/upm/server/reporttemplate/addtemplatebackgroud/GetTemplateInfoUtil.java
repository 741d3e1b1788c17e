package com.fenterix.inms.upm.server.reporttemplate.addtemplatebackgroud;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;

import java.util.ArrayList;

/**
 * Server-side lookups for adding templates in the background: data sources, report directories,
 * and creating a directory.
 */
public interface GetTemplateInfoUtil {

	/**
	 * get all DataSource
	 * @return DataSource[] 
	 */
	public DataSource[] getAllDataSource();
	
	/**
	 * get all ReportDirectory
	 * @return ArrayList
	 */
	public ArrayList getAllReportDirectory();
	
	/**
	 * add a ReportDirectory
	 * @return ReportDirectory
	 */
	public ReportDirectory addReportDirectory(String name,int status);

	
}
