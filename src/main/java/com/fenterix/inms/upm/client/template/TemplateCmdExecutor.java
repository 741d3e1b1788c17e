/*
 * Routes report template commands from the client command table to the remote template manager.
 * One lazily created instance registers itself under CMD_TEMPLATE, and init hands it the remote
 * object. actionSelected then turns each command id and its parameters into one remote call,
 * boxing boolean answers as Boolean. clear undoes the registration and drops the instance, so the
 * next getInstance builds and registers a fresh one, which needs init again.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.ReportTemplateMgrRemoteIntf;

import java.rmi.Remote;

/**
 * Client-side dispatcher of the report template commands (CMD_TEMPLATE): each command id is one
 * call on the server's ReportTemplateMgrRemoteIntf. The ids count up from baseAction in the order
 * of that interface. Parameters come as one value or as an Object[] of the call's arguments;
 * failures come back as a NONE, never thrown.
 */
public class TemplateCmdExecutor extends CmdExecutor
{
    static final int baseAction = 20481;
    /**
     * The ids are not contiguous, and only the ids listed here are dispatched; any other id,
     * baseAction itself included, falls to the default branch.
     */
    public static final int CMD_ACTION_GetAllDefaultReportDirectory = 20482;
    public static final int CMD_ACTION_GetAllCustomizedReportDirectory = 20483;
    public static final int CMD_ACTION_DeleteReportDirectory = 20485;
    public static final int CMD_ACTION_ModifyReportDirectory = 20486;
    public static final int CMD_ACTION_GetAllReportTemplate = 20489;
    public static final int CMD_ACTION_GetReportTemplate = 20490;
    public static final int CMD_ACTION_DeleteReportTemplate = 20493;
    public static final int CMD_ACTION_GetAllReportTypesOfTemplate = 20496;
    public static final int CMD_ACTION_DeleteReportType = 20500;
    public static final int CMD_ACTION_GetAllReportParams = 20502;
    public static final int CMD_ACTION_AddReportDirectoryNew = 20509;
    public static final int CMD_ACTION_IsTemplateDirExist = 20536;
    public static final int CMD_ACTION_IsTemplateExist = 20537;
    public static final int CMD_ACTION_IsTemplateTypeExist = 20538;
    public static final int CMD_ACTION_GetAllReportParamsWithoutMOs = 20539;
    public static final int CMD_ACTION_AddCopyTemplateNew = 20540;
    public static final int CMD_ACTION_GetReportDirectoryByName = 20582;
    public static final int CMD_ACTION_ModifyReportTemplateName = 20592;

    private ReportTemplateMgrRemoteIntf templateRemoteInterf = null;

    private static TemplateCmdExecutor ourInstance = null;

    /**
     * Synchronized so that two threads asking at once cannot both build an instance and register
     * twice.
     */
    public static synchronized TemplateCmdExecutor getInstance()
    {
        if (ourInstance == null)
        {
            ourInstance = new TemplateCmdExecutor();
        }
        return ourInstance;
    }

    private TemplateCmdExecutor()
    {
        // Each new instance puts itself under CMD_TEMPLATE as soon as it is built.
        putToTable(CMD_TEMPLATE, this);
    }

    public void init(Remote remoteSvr)
    {
        // Any other kind of remote object is ignored, leaving the interface and isInitialized as
        // they were.
        if (remoteSvr instanceof ReportTemplateMgrRemoteIntf)
        {
            templateRemoteInterf = (ReportTemplateMgrRemoteIntf) remoteSvr;
            isInitialized = true;
        }
    }

    public ReportTemplateMgrRemoteIntf getTemplateRemoteInterf()
    {
        return templateRemoteInterf;
    }

    /** Argument i of the command: paras itself for i 0 when it is not an array. */
    private static Object arg(Object paras, int i)
    {
        // With an array, i indexes it directly; an index past its end throws, and actionSelected
        // returns that as a NONE.
        if (paras instanceof Object[])
        {
            return ((Object[]) paras)[i];
        }
        if (i == 0)
        {
            return paras;
        }
        // Reached when argument 1 or later is asked of a single value, e.g. ModifyReportDirectory
        // given just 5.
        throw new IllegalArgumentException("argument " + i + " missing");
    }

    private static int intArg(Object paras, int i)
    {
        Object o = arg(paras, i);
        // Accepts a Number or anything whose text parses as an int: Integer 7 and "7" both give 7,
        // while "x" or null throws NumberFormatException, which actionSelected turns into a NONE.
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o));
    }

    protected Object actionSelected(int cmdID, Object paras)
    {
        try
        {
            switch (cmdID)
            {
                case CMD_ACTION_GetAllDefaultReportDirectory:
                    return templateRemoteInterf.getAllDefaultReportDirectory();
                case CMD_ACTION_GetAllCustomizedReportDirectory:
                    return templateRemoteInterf.getAllCustomizedReportDirectory();
                case CMD_ACTION_DeleteReportDirectory:
                    return Boolean.valueOf(templateRemoteInterf.deleteReportDirectory(intArg(paras, 0)));
                case CMD_ACTION_ModifyReportDirectory:
                    return Boolean.valueOf(templateRemoteInterf.modifyReportDirectory(intArg(paras, 0),
                            (String) arg(paras, 1)));
                case CMD_ACTION_GetAllReportTemplate:
                    // The single parameter is the directory id, such as the Integer the template
                    // tree model passes.
                    return templateRemoteInterf.getAllReportTemplate(intArg(paras, 0));
                case CMD_ACTION_GetReportTemplate:
                    return templateRemoteInterf.getReportTemplate(intArg(paras, 0));
                case CMD_ACTION_DeleteReportTemplate:
                    return Boolean.valueOf(templateRemoteInterf.deleteReportTemplate(intArg(paras, 0)));
                case CMD_ACTION_GetAllReportTypesOfTemplate:
                    return templateRemoteInterf.getAllReportTypes(intArg(paras, 0));
                case CMD_ACTION_DeleteReportType:
                {
                    Object type = arg(paras, 0);
                    // The type can be given as a ReportType, whose id is used, or as the id
                    // itself, e.g. Integer 12.
                    int id = type instanceof ReportType ? ((ReportType) type).getId() : intArg(paras, 0);
                    return Boolean.valueOf(templateRemoteInterf.deleteReportType(id));
                }
                case CMD_ACTION_GetAllReportParams:
                    return templateRemoteInterf.getAllReportParams(intArg(paras, 0));
                case CMD_ACTION_AddReportDirectoryNew:
                    return templateRemoteInterf.addReportDirectoryNew((String) arg(paras, 0), intArg(paras, 1));
                case CMD_ACTION_IsTemplateDirExist:
                    return Boolean.valueOf(templateRemoteInterf.isTemplateDirExist(intArg(paras, 0)));
                case CMD_ACTION_IsTemplateExist:
                    // A String argument asks by name; anything else is read as an int id.
                    if (arg(paras, 0) instanceof String)
                    {
                        return Boolean.valueOf(templateRemoteInterf.isTemplateExist((String) arg(paras, 0)));
                    }
                    return Boolean.valueOf(templateRemoteInterf.isTemplateExist(intArg(paras, 0)));
                case CMD_ACTION_IsTemplateTypeExist:
                    return Boolean.valueOf(templateRemoteInterf.isTemplateTypeExist(intArg(paras, 0)));
                case CMD_ACTION_GetAllReportParamsWithoutMOs:
                    return templateRemoteInterf.getAllReportParamsWithoutMOs(intArg(paras, 0));
                case CMD_ACTION_AddCopyTemplateNew:
                    return templateRemoteInterf.addCopyTemplateNew((String) arg(paras, 0), (ReportTemplate) arg(paras, 1));
                case CMD_ACTION_GetReportDirectoryByName:
                    return templateRemoteInterf.getReportDirectoryByName((String) arg(paras, 0));
                case CMD_ACTION_ModifyReportTemplateName:
                    return Boolean.valueOf(templateRemoteInterf.modifyReportTemplateName(intArg(paras, 0),
                            (String) arg(paras, 1)));
                default:
                    // An unknown id comes back as a NONE whose text ends with that id.
                    return new NONE(TextResource.getText("unknown_cmdid") + cmdID);
            }
        }
        catch (Exception e)
        {
            // This catches remote errors and the argument errors from arg and intArg alike.
            return new NONE(e);
        }
    }

    public void clear()
    {
        // Dropping ourInstance as well means a later getInstance creates and registers a new
        // executor, rather than handing back this unregistered one.
        deleteFromTable(CMD_TEMPLATE);
        templateRemoteInterf = null;
        isInitialized = false;
        ourInstance = null;
    }
}
