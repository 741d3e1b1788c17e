/*
 * Declares the remote calls a client makes on the report template service, covering report
 * directories, templates and their parameters, report types, the templates of job groups, sites,
 * and template charts. Because it extends java.rmi.Remote, every method declares RemoteException,
 * and arguments and results cross the wire by serialization. Entity and list element types must
 * therefore be Serializable. Collections are raw ArrayList, List and Map, so the compiler does not
 * check their element types.
 */
package com.fenterix.inms.upm.common.reporttemplate.interfaces;

import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.rmi.Remote;

/**
 * Interface of the service that ReportTemplateMgrRemoteImpl implements.
 */
public interface ReportTemplateMgrRemoteIntf extends Remote {
    ArrayList getAllDefaultReportDirectory() throws RemoteException;

    ArrayList getAllCustomizedReportDirectory() throws RemoteException;

    boolean addReportDirectory(String name) throws RemoteException;

    /**
     * Unlike addReportDirectory, it also takes an int status and returns a ReportDirectory instead
     * of a boolean.
     */
    ReportDirectory addReportDirectoryNew(String name, int status) throws RemoteException;

    boolean deleteReportDirectory(int directoryId) throws RemoteException;

    boolean modifyReportDirectory(int directoryId, String name) throws RemoteException;

    boolean isDefaultDirectory(int directoryId) throws RemoteException;

    ReportDirectory getReportDirectory(int directoryId) throws RemoteException;

    ReportDirectory getReportDirectoryByName(String directoryName) throws RemoteException;

    ArrayList getAllReportTemplate(int directoryId) throws RemoteException;

    ReportTemplate getReportTemplate(int templateId) throws RemoteException;

    boolean addReportTemplate(String name, ArrayList conditions) throws RemoteException;

    boolean CheckReportTemplateExist(String templateName,int parentDirectoryId) throws RemoteException;

    /**
     * Takes the same arguments as addReportTemplate but returns a ReportTemplate instead of a
     * boolean.
     */
    ReportTemplate addReportTemplateNew(String name, ArrayList conditions) throws RemoteException;

    ReportTemplate addCopyTemplateNew(String name, ReportTemplate newtemplate) throws RemoteException;

    boolean modifyReportTemplate(int templateId, String name, ArrayList conditions) throws RemoteException;

    boolean modifyReportTemplateName(int templateId, String name) throws RemoteException;

    boolean deleteReportTemplate(int templateId) throws RemoteException;

    /**
     * Job groups are identified by a String id here and in the job group queries below, while
     * directories, templates and types use int ids.
     */
    boolean deleteReportTemplateByJobGroupId(String jobGroupId) throws RemoteException;

    boolean isDefaultReportTemplate(int templateId) throws RemoteException;

    ArrayList getAllReportTypes() throws RemoteException;

    /**
     * An overload of the no-argument getAllReportTypes; the compiler picks it by the argument
     * list.
     */
    ArrayList getAllReportTypes(int id) throws RemoteException;

    ArrayList getAllReportParams(int templateId) throws RemoteException;

    ArrayList getAllReportParamsWithoutMOs(int templateId) throws RemoteException;

    ReportType getReportType(int reporttypeId) throws RemoteException;

    boolean addReportType(ReportType reporttype) throws RemoteException;

    ReportType addReportTypeNew(ReportType reporttype) throws RemoteException;

    boolean modifyReportType(ReportType reporttype) throws RemoteException;

    boolean deleteReportType(int reporttypeId) throws RemoteException;

    boolean isDefaultReportType(int reporttypeId) throws RemoteException;

    ArrayList getAllRegularReportTemplatesOfJobGroup(String jobGroupId) throws RemoteException;

    ArrayList getAllReportTemplateOfJobGroup(String jobGroupId) throws RemoteException;

    List getAllSite() throws RemoteException;

    /**
     * The site argument is serialized by value, unless the object passed is an exported Remote
     * object, in which case a stub is sent.
     */
    List getSiteFiles(SiteIntf site, String siteDir) throws RemoteException;

    boolean referSite(SiteIntf site) throws RemoteException;

    boolean unreferSite(SiteIntf site) throws RemoteException;

    String getServerPath() throws RemoteException;

    boolean isTemplateDirExist(int id) throws RemoteException;

    boolean isTemplateExist(int id) throws RemoteException;

    boolean isTemplateTypeExist(int id) throws RemoteException;

    /**
     * isTemplateExist is overloaded on int and String, so a number passed as a String goes to this
     * name check, not the id check.
     */
    boolean isTemplateExist(String name) throws RemoteException;

    List getChartEntities(int templateID) throws RemoteException;

    /**
     * The elements of charts are serialized together with the list, so each must be Serializable.
     */
    boolean saveChart(int templateID,List charts) throws RemoteException;

    boolean deleteChart(int templateID) throws RemoteException;

    boolean checkChartExist(int templateID) throws RemoteException;

    Map loadChart(int templateID) throws RemoteException;
}
