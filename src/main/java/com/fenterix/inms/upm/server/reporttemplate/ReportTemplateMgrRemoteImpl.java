/*
 * Exposes report directory, template, type, site and chart operations over RMI for remote clients.
 * Most directory, template and type calls go to one ReportTemplateMgrLocalImpl owned by this
 * instance, and results come back unchanged. Site calls go to the SiteTool singleton. Existence
 * checks and chart storage go to static ReportTemplateUtil methods. The name-based template check
 * is the only method that queries the database itself, through CommonDBUtils.
 */
package com.fenterix.inms.upm.server.reporttemplate;

import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.ReportTemplateMgrRemoteIntf;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.reporttemplate.util.ReportTemplateUtil;
import com.fenterix.inms.upm.server.utils.SiteTool;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ReportTemplateMgrRemoteImpl extends UnicastRemoteObject
    implements ReportTemplateMgrRemoteIntf {
    DBOM dbom;

    /**
     * Created once per remote instance and used for the whole life of that instance, so all
     * delegated calls through one remote object share this local implementation.
     */
    ReportTemplateMgrLocalImpl reportTemplateMagrLocalImpl
        = new ReportTemplateMgrLocalImpl();

    /**
     * The no-argument UnicastRemoteObject constructor exports the object on an anonymous port
     * while it is being built, which is why construction itself can throw RemoteException.
     */
    public ReportTemplateMgrRemoteImpl() throws RemoteException {
    }

    /**
     * Returns only the default directories; the customized ones come from the next method, so a
     * caller that wants every directory needs both calls.
     */
    public ArrayList getAllDefaultReportDirectory() throws RemoteException {
        return reportTemplateMagrLocalImpl.getAllDefaultReportDirectory();
    }

    public ArrayList getAllCustomizedReportDirectory() throws RemoteException {
        return reportTemplateMagrLocalImpl.getAllCustomizedReportDirectory();
    }

    public boolean addReportDirectory(String name) throws RemoteException {
        return reportTemplateMagrLocalImpl.addReportDirectory(name);
    }

    /**
     * @param name
     * @param status
     * @return ReportDirectory
     * @throws RemoteException
     */
    public ReportDirectory addReportDirectoryNew(String name, int status) throws RemoteException{
         // Unlike the boolean addReportDirectory, this returns the created entity, which lets a
         // caller read the new directory's id, as GetTemplateInfoUtilImpl does.
         return reportTemplateMagrLocalImpl.addReportDirectoryNew(name,status);
    }

    public boolean deleteReportDirectory(int directoryId) throws RemoteException {
        return reportTemplateMagrLocalImpl.deleteReportDirectory(directoryId);
    }

    public boolean modifyReportDirectory(int directoryId, String name)
        throws RemoteException {
        return reportTemplateMagrLocalImpl.modifyReportDirectory(directoryId,
            name);
    }

    public boolean isDefaultDirectory(int directoryId) throws RemoteException {
        return reportTemplateMagrLocalImpl.isDefaultDirectory(directoryId);
    }

    public ReportDirectory getReportDirectory(int directoryId)
        throws RemoteException {
        return reportTemplateMagrLocalImpl.getReportDirectory(directoryId);
    }

    public ReportDirectory getReportDirectoryByName(String directoryName)
        throws RemoteException {
        return reportTemplateMagrLocalImpl.getReportDirectoryByName(
            directoryName);
    }

    public ArrayList getAllReportTemplate(int directoryId)
        throws RemoteException {
        return reportTemplateMagrLocalImpl.getAllReportTemplate(directoryId);
    }

    public ReportTemplate getReportTemplate(int templateId)
        throws RemoteException {
        return reportTemplateMagrLocalImpl.getReportTemplate(templateId);
    }

    public boolean addReportTemplate(String name, ArrayList conditions)
        throws RemoteException {
        return reportTemplateMagrLocalImpl.addReportTemplate(name, conditions);
    }
    
    /**
     * Checks the name only within the given parent directory, so the same template name can exist
     * under a different directory id.
     */
    public boolean CheckReportTemplateExist(String templateName,int parentDirectoryId)throws RemoteException {
    	return reportTemplateMagrLocalImpl.checkReportTemplateNameExist(templateName,parentDirectoryId);
    }

    /**
     * @param name
     * @param conditions
     * @return ReportTemplate
     * @throws RemoteException
     */
    public ReportTemplate addReportTemplateNew(String name, ArrayList conditions)
        throws RemoteException {
        // Returns the stored template rather than a success flag, which gives the caller the
        // created record.
        return reportTemplateMagrLocalImpl.addReportTemplateNew(name,
            conditions);
    }


    /**
     * @param name
     * @param newtemplate
     * @return ReportTemplate
     * @throws RemoteException
     */
    public ReportTemplate addCopyTemplateNew(String name, ReportTemplate newtemplate)
            throws RemoteException {
        return reportTemplateMagrLocalImpl.addCopyTemplateNew(name, newtemplate);
    }

    public boolean modifyReportTemplate(int templateId,
        String name,
        ArrayList conditions) throws RemoteException {
        return reportTemplateMagrLocalImpl.modifyReportTemplate(templateId, name,
            conditions);
    }
    
    public boolean modifyReportTemplateName(int templateId, String name) throws RemoteException {
    	return reportTemplateMagrLocalImpl.modifyReportTemplateName(templateId,name);
    }


    public boolean deleteReportTemplate(int templateId) throws RemoteException {
        return reportTemplateMagrLocalImpl.deleteReportTemplate(templateId);
    }

    /**
     * The job group is passed as a String id, unlike the int ids used by the other template
     * methods.
     */
    public boolean deleteReportTemplateByJobGroupId(String jobGroupId) throws RemoteException {
        return reportTemplateMagrLocalImpl.deleteReportTemplateByJobGroupId(jobGroupId);
    }

    public boolean isDefaultReportTemplate(int templateId)
        throws RemoteException {
        return reportTemplateMagrLocalImpl.isDefaultReportTemplate(templateId);
    }

    public ArrayList getAllReportTypes() throws RemoteException {
        return reportTemplateMagrLocalImpl.getAllReportTypes();
    }

    /**
     * Overload of the no-argument type listing that narrows the result by the given id.
     */
    public ArrayList getAllReportTypes(int id) throws RemoteException {
        return reportTemplateMagrLocalImpl.getAllReportTypes(id);
    }

    public ArrayList getAllReportParams(int templateId)
        throws RemoteException {
    	return reportTemplateMagrLocalImpl.getAllReportParams(templateId);
	}

    /**
     * Same lookup as getAllReportParams, but through the local method that leaves out MOs.
     */
    public ArrayList getAllReportParamsWithoutMOs(int templateId)
    	throws RemoteException {
    	return reportTemplateMagrLocalImpl.getAllReportParamsWithoutMOs(
        templateId);
	}

    public ReportType getReportType(int reporttypeId) throws RemoteException {
        return reportTemplateMagrLocalImpl.getReportType(reporttypeId);
    }

    public boolean addReportType(ReportType reporttype) throws RemoteException {
        return reportTemplateMagrLocalImpl.addReportType(reporttype);
    }

    /**
     * @param reporttype
     * @return ReportType
     * @throws RemoteException
     */
    public ReportType addReportTypeNew(ReportType reporttype)throws RemoteException {
        return reportTemplateMagrLocalImpl.addReportTypeNew(reporttype);
    }


    public boolean modifyReportType(ReportType reporttype)
        throws RemoteException {
        return reportTemplateMagrLocalImpl.modifyReportType(reporttype);
    }

    public boolean deleteReportType(int reporttypeId) throws RemoteException {
        return reportTemplateMagrLocalImpl.deleteReportType(reporttypeId);
    }

    public boolean isDefaultReportType(int reporttypeId)
        throws RemoteException {
        return reportTemplateMagrLocalImpl.isDefaultReportType(reporttypeId);
    }

    public ArrayList getAllRegularReportTemplatesOfJobGroup(String jobGroupId) throws RemoteException {
    	return reportTemplateMagrLocalImpl.getAllRegularReportTemplatesOfJobGroup(jobGroupId);
    }
    
    public ArrayList getAllReportTemplateOfJobGroup(String jobGroupId) throws RemoteException {
    	return reportTemplateMagrLocalImpl.getAllReportTemplateOfJobGroup(jobGroupId);
    }
	/**
	 * 获得site模板
	 * @return 
	 */
	public List getAllSite() throws RemoteException{
		// Site operations bypass the local implementation and go through the process-wide SiteTool
		// singleton.
		return SiteTool.getInstance().getAllSite();
	}

	/**
	 * @param site
	 * @param siteDir
	 * @return
	 * @throws RemoteException
	 */
	public List getSiteFiles(SiteIntf site, String siteDir) throws RemoteException{
		return SiteTool.getInstance().getSiteFiles(site,siteDir);
	}
	/**
	 * 引用模板
	 * @return 
	 */
	public boolean referSite(SiteIntf site) throws RemoteException{
		return SiteTool.getInstance().referSite(site);
	}
	/**
	 *取消引用模板
	 * @param site
	 * @return <br> true:取消成功<br>false:取消失败
	 * @throws RemoteException
	 */
	public boolean unreferSite(SiteIntf site) throws RemoteException{
		return SiteTool.getInstance().unreferSite(site);
	}
	
	public String getServerPath()throws RemoteException{
		// Reports the working directory of the server JVM, not of the calling client, so clients
		// can build paths that are valid on the server side.
		return System.getProperty("user.dir");
	}


	public boolean isTemplateDirExist(int id) throws RemoteException {
		// The int-based existence checks go to static ReportTemplateUtil helpers, while the String
		// overload below runs its own query.
		return ReportTemplateUtil.isTemplateDirExist(id);
	}
	public boolean isTemplateExist(int id) throws RemoteException {
		return ReportTemplateUtil.isTemplateExist(id);
	}
	public boolean isTemplateTypeExist(int id) throws RemoteException {
		return ReportTemplateUtil.isTemplateTypeExist(id);
	}
	/**
	 * @param name
	 * @return
	 * @throws RemoteException
	 */
	public boolean isTemplateExist(String name) throws RemoteException {
		String sql = null;
		Vector  rs = null;
		java.util.Hashtable row ;
		java.lang.String result;
		long Number = 0;
		// single quotes are doubled so the name cannot break out of the SQL literal
		sql = "select *  from  upm_reporttemplate where name='" + (name == null ? null : name.replace("'", "''")) + "'";
		try {
			// The result is a Vector of Hashtable rows, and the code reads only the first row.
			rs =CommonDBUtils.getInformation(sql);
			// If no row comes back, elementAt(0) throws, and the catch below turns that into
			// false.
			row =(Hashtable) rs.elementAt(0);	
			// Reads the column stored under the string key "0", not under an Integer key.
			result = (String)row.get(Integer.toString(0));
			// A null or non-numeric value makes Long.valueOf throw NumberFormatException, which
			// also ends as false.
			Number = Long.valueOf(result).longValue();
			// Only a positive number counts as existing; for example "3" gives true, while "0" or
			// "-1" gives false.
			if (Number <= 0){
				return false;
			}
			else{
				return true;
			}
		} catch (Exception e) {
			// Every failure in the lookup, including database errors, is reported as "not
			// existing" rather than as a RemoteException.
			return false;
	    }		
	}

	public List getChartEntities(int templateID) throws RemoteException {
		// Chart data is read and written per template id through static ReportTemplateUtil
		// methods, without the local implementation.
		return ReportTemplateUtil.getChartEntities(templateID);
	}
	public boolean saveChart(int templateID,List charts) throws RemoteException {
		return ReportTemplateUtil.saveChart(templateID, charts);
	}
	public boolean deleteChart(int templateID) throws RemoteException {
		return ReportTemplateUtil.deleteChart(templateID);
	}
	
	public boolean checkChartExist(int templateID) throws RemoteException {
		return ReportTemplateUtil.checkChartExist(templateID);
	}
	public Map loadChart(int templateID) throws RemoteException{
		return ReportTemplateUtil.loadChart(templateID);
	}
}
