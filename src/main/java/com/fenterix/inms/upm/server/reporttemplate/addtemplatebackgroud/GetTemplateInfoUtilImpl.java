/*
 * Gathers data sources and default report directories, and creates report directories together
 * with a security attribute. Each call builds a new DataSourceRemoteImpl or
 * ReportTemplateMgrRemoteImpl, which exports a new RMI object, and calls it in-process. Creating a
 * directory has to come before its "FOLDER" attribute is written, because the attribute is keyed
 * by the id of the new directory.
 */
package com.fenterix.inms.upm.server.reporttemplate.addtemplatebackgroud;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.ReportTemplateMgrRemoteIntf;
import com.fenterix.inms.upm.common.security.PMAttribute;
import com.fenterix.inms.upm.server.datasource.services.DataSourceRemoteImpl;
import com.fenterix.inms.upm.server.reporttemplate.ReportTemplateMgrRemoteImpl;
import com.fenterix.inms.upm.server.security.PMSecurityMgrServer;

import java.util.ArrayList;

public class GetTemplateInfoUtilImpl implements GetTemplateInfoUtil {

    /**
     * get all DataSource
     *
     * @return DataSource[]
     */
    public DataSource[] getAllDataSource() {
		// Stays null if building the data source object or fetching from it fails, so callers must
		// handle a null array.
		DataSource [] datasources = null;
		try{
  		  DataSourceRemoteIntf datasourceintf = new DataSourceRemoteImpl();
		  datasources = datasourceintf.getDataSources();
	   }catch(Exception ex){
	   	  ex.printStackTrace();
	   }
      return datasources;
    }
	
    /**
     * get all ReportDirectory
     *
     * @return ArrayList
     */
    public ArrayList getAllReportDirectory() {
       // Starts as an empty list, so on failure the caller gets an empty list instead of null.
       ArrayList al = new ArrayList();
       try{
    	  ReportTemplateMgrRemoteIntf reporttemplateintf = new ReportTemplateMgrRemoteImpl();
    	 
    	  // Only the default directories are returned; customized ones are not included.
    	  al = reporttemplateintf.getAllDefaultReportDirectory();
       }catch(Exception ex){
      	  ex.printStackTrace();
       }
       return al;
    }

    /**
     * add a ReportDirectory
     *
     * @return ReportDirectory
     */
    public ReportDirectory addReportDirectory(String name,int status) {
       // If the add fails, the error is propagated and no folder attribute is written.
       ReportDirectory reportdir=new ReportDirectory();
       try{
    	 ReportTemplateMgrRemoteIntf reporttemplateintf = new ReportTemplateMgrRemoteImpl();
    	 reportdir = reporttemplateintf.addReportDirectoryNew(name,status);
       }catch(Exception ex){
        ex.printStackTrace();
        throw new RuntimeException(ex);
       }
       
		// The attribute key is the new directory id as text, for example id 12 gives "12" with
		// object type "FOLDER".
		PMAttribute attribute = getAttribute(Integer.toString(reportdir.id), "FOLDER");
		// Owner is set to "root" even when an existing attribute had another owner, so the stored
		// attribute always ends up owned by root.
		attribute.setOwner("root");
		PMSecurityMgrServer.getInstance().setAttribute(Integer.toString(reportdir.id), "FOLDER", attribute);
       return reportdir;
    }
    
	/**
	 * Never returns null: a lookup exception or a missing attribute gives a new PMAttribute owned
	 * by "root".
	 */
	public PMAttribute getAttribute(String obj_id,String obj_type){
		PMAttribute attribute = null;
		try{
		  attribute = PMSecurityMgrServer.getInstance().getAttribute(obj_id,obj_type);
		}catch(Exception e){
			e.printStackTrace();
		}
		if(attribute == null){
			attribute = new PMAttribute();
			attribute.setOwner("root");
		}
		return attribute;
	}
}
