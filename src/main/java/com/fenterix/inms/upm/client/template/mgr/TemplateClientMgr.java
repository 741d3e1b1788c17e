/*
 * Each public method forwards one call to the server's report template manager and turns any
 * exception into a printed stack trace plus a neutral result. The only state is the lazily made
 * single instance; the remote interface is fetched from TemplateCmdExecutor on every call. A false
 * or null result therefore means either that the server answered so or that the call failed, and
 * callers cannot tell the two apart.
 */
package com.fenterix.inms.upm.client.template.mgr;

import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.ReportTemplateMgrRemoteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

import java.util.ArrayList;
import java.util.List;

/**
 * The template calls the wizards and dialogs make on the server's report template manager (the
 * interface TemplateCmdExecutor was given). A failed call is printed and gives null (false for
 * the checks).
 */
public class TemplateClientMgr
{
    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static TemplateClientMgr instance = null;

    /**
     * Synchronized so that two threads calling it first cannot each build an instance.
     */
    public static synchronized TemplateClientMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TemplateClientMgr();
        }
        return instance;
    }

    private TemplateClientMgr()
    {
    }

    /**
     * Not cached: each call asks TemplateCmdExecutor again, so a newly set remote interface is
     * used at once. If it gives null, the method call on it throws a NullPointerException, which
     * the callers' catch blocks turn into false or null.
     */
    private ReportTemplateMgrRemoteIntf remote()
    {
        return TemplateCmdExecutor.getInstance().getTemplateRemoteInterf();
    }

    /**
     * Whether a template of that name is in the directory (id as text).
     */
    public boolean CheckReportTemplateExist(String templateName, String directoryId)
    {
        try
        {
            // A directory id that is not a whole number, such as "abc", throws
            // NumberFormatException here, so the check answers false. An id of "12" is passed on
            // as 12.
            return remote().CheckReportTemplateExist(templateName, Integer.parseInt(directoryId));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates the template from its condition tags; the new template, null on failure.
     */
    public ReportTemplate addReportTemplate(String name, ArrayList conditions)
    {
        try
        {
            // The conditions are the template's Tag list, passed through unchanged.
            return remote().addReportTemplateNew(name, conditions);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public boolean modifyReportTemplate(int templateId, String name, ArrayList conditions)
    {
        try
        {
            // False also when the server refuses the change, not only when the call fails.
            return remote().modifyReportTemplate(templateId, name, conditions);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds the report type of a template; the stored type, null on failure.
     */
    public ReportType addTemplateType(ReportType type)
    {
        try
        {
            return remote().addReportTypeNew(type);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public boolean modifyReportType(ReportType type)
    {
        try
        {
            return remote().modifyReportType(type);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public List getAllSite()
    {
        try
        {
            // Null on failure, unlike an empty list, which is a successful answer with no sites.
            return remote().getAllSite();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public List listSiteFiles(SiteIntf site, String path)
    {
        try
        {
            return remote().getSiteFiles(site, path);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public boolean referSite(SiteIntf site)
    {
        try
        {
            // The server's own boolean is returned; an exception also gives false.
            return remote().referSite(site);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public boolean unreferSite(SiteIntf site)
    {
        try
        {
            return remote().unreferSite(site);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public String getServerPath()
    {
        try
        {
            return remote().getServerPath();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
