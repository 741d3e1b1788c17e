package com.fenterix.inms.upm.client.security;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.security.PMAttribute;
import com.fenterix.inms.upm.common.security.PMSecurityRemoteIntf;
import com.fenterix.nms.securitydb.SMMgr;

import java.rmi.Naming;

import javax.swing.JOptionPane;

/**
 * Rights of the logged-in user in the PM client. An operation (PM_MAIN, PM_TCA, ...) or a
 * measurement type is checked against the user's privileges on the security server (a super user
 * has them all); a template, folder or monitor carries an owner and the users it is shared with,
 * kept by the PM server (PMSecurityRemoteIntf).
 */
public class PMSecurityMgr
{
    /** Shows the real-time and TCA menus of the main window. */
    public static boolean DEBUG = true;

    /**
     * Object types sent to the server with an id to read or write an attribute.
     */
    public static final String FOLDER = "FOLDER";

    public static final String TEMPLATE = "TEMPLATE";

    /**
     * Monitors carry no attribute of their own, so theirs is always read from the server.
     */
    private static final String MONITOR = "MONITOR";

    /**
     * Decided by the security server for the logged-in user (ClientResource.userName).
     */
    public static boolean isAuthorized(String operation)
    {
        return NmsClientUtil.checkPermission(ClientResource.userName, operation);
    }

    /** A job group is open to the user who may use its measurement type. */
    public static boolean isAuthorized(JobGroup jobGroup)
    {
        return isAuthorized(jobGroup.getMeasurementTypeName());
    }

    /** A measurement type is a privilege named by the type's name. */
    public static boolean isAuthorized(MeasurementType measurementType)
    {
        return isAuthorized(measurementType.getNamePair());
    }

    private static boolean isAuthorized(NamePair measurementTypeName)
    {
        // A type without a name pair is always allowed.
        return measurementTypeName == null || isAuthorized(measurementTypeName.name);
    }

    public static void showWarning()
    {
        JOptionPane.showMessageDialog(null, TextResource.getText("msg_no_privilege"),
                TextResource.getText("title_warning"), JOptionPane.WARNING_MESSAGE);
    }

    public static boolean isSuperUser(String userName)
    {
        try
        {
            return getSMMgr().getUsersMgrAPI().isSuperUser(userName);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure to reach the security server counts as not a super user.
            return false;
        }
    }

    /** Every user of the security server (com.fenterix.nms.securitydb.Users), null on failure. */
    public static Object[] getAllUsers()
    {
        try
        {
            return getSMMgr().getUsersMgrAPI().readUser(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The owner and sharing of a report folder, template or real-time monitor: the one the entity
     * carries, else the one the server keeps. One the server does not keep is owned by root, as
     * the server's GetTemplateInfoUtilImpl.getAttribute gives it.
     */
    public static PMAttribute getAttribute(Object obj)
    {
        PMAttribute attribute = null;
        String id = null;
        String type = null;
        if (obj instanceof ReportDirectory)
        {
            attribute = ((ReportDirectory) obj).getAttribute();
            id = String.valueOf(((ReportDirectory) obj).getId());
            type = FOLDER;
        }
        else if (obj instanceof ReportTemplate)
        {
            attribute = ((ReportTemplate) obj).getAttribute();
            id = String.valueOf(((ReportTemplate) obj).getId());
            type = TEMPLATE;
        }
        else if (obj instanceof PMMonitor)
        {
            id = String.valueOf(((PMMonitor) obj).getID());
            type = MONITOR;
        }
        // Asked from the server only when the entity has none; a server failure is printed and
        // falls through to the root default.
        if (attribute == null && id != null)
        {
            try
            {
                attribute = getSecurityIntf().getAttribute(id, type);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Reached also for any other kind of object, which has no id and so never reaches the
        // server.
        if (attribute == null)
        {
            attribute = new PMAttribute();
            attribute.setOwner("root");
        }
        return attribute;
    }

    public static boolean setAttribute(String objID, String objType, PMAttribute attribute)
    {
        try
        {
            return getSecurityIntf().setAttribute(objID, objType, attribute);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A failed call reports false, the same as a refusal by the server.
            return false;
        }
    }

    /** Opens the sharing dialog of the template. */
    public static void shareTemplate(com.fenterix.inms.upm.client.template.TemplateTreeNode treeNode,
            ReportTemplate template)
    {
        PMAuthorizeDialog dialog = new PMAuthorizeDialog(
                com.fenterix.inms.upm.client.main.MainFrame.getInstance());
        dialog.initDialog(treeNode, template);
        dialog.setLocationRelativeTo(com.fenterix.inms.upm.client.main.MainFrame.getInstance());
        dialog.setVisible(true);
    }

    private static SMMgr getSMMgr() throws Exception
    {
        return (SMMgr) NmsClientUtil.getAPI("SMMgr");
    }

    private static PMSecurityRemoteIntf getSecurityIntf() throws Exception
    {
        // Looked up on every call; nothing is cached here.
        PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
        return main.getPMSecurityRemoteIntf();
    }
}
