/*
 * Hands out one builder, made on first use. getAction first looks in a name-to-action cache. On a
 * miss, create scans ACTION_CLASSES for the name and builds the class through reflection with its
 * no-argument constructor. Only actions that were built are cached, so the same name gives the
 * same object on each later call. clear empties the cache and drops the shared builder, so the
 * next getInstance starts with a fresh builder and fresh action objects.
 */
package com.fenterix.inms.upm.client.main;

import com.fenterix.inms.upm.client.util.UTPMAbstractAction;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared actions of the PM main window (menus, tree pop-ups, tool bar, key strokes), one
 * instance each, found by the internal name they are made with (ClientResource.ACTION_NAME_*).
 * An action is made the first time it is asked for; a name no action has gives null.
 */
public class SystemDefaultActionBuilder
{
    /**
     * Null until the first getInstance, and null again after clear.
     */
    private static SystemDefaultActionBuilder ourInstance = null;

    /**
     * Keyed by the internal action name. A null is never put in, so an unknown or failing name is
     * looked up in ACTION_CLASSES again on every call.
     */
    private final Map actions = new HashMap();

    /**
     * The lock is on the class, so two threads calling at once still get one builder.
     */
    public static synchronized SystemDefaultActionBuilder getInstance()
    {
        if (ourInstance == null)
        {
            ourInstance = new SystemDefaultActionBuilder();
        }
        return ourInstance;
    }

    private SystemDefaultActionBuilder()
    {
    }

    /**
     * Example: the first getAction("Add_MI") misses the map, so create builds
     * AddMeasurementItemAction and the map stores it. A second call returns that same object. The
     * method is synchronized, so two threads cannot each build their own instance for one name.
     */
    public synchronized UTPMAbstractAction getAction(String name)
    {
        UTPMAbstractAction action = (UTPMAbstractAction) actions.get(name);
        if (action == null)
        {
            action = create(name);
            // A null is not cached. For a name that fails, a stack trace is printed and null is
            // returned on every call.
            if (action != null)
            {
                actions.put(name, action);
            }
        }
        return action;
    }

    /** The class of each action, by the name it is asked for. */
    private static final String[][] ACTION_CLASSES = {
        {"Exit", "com.fenterix.inms.upm.client.main.actions.SystemExitAction"},
        {"Help", "com.fenterix.inms.upm.client.main.actions.HelpAction"},
        {"Active_Jobmanage", "com.fenterix.inms.upm.client.main.actions.ActiveJobManagementPanelAction"},
        {"Active_Templabe", "com.fenterix.inms.upm.client.main.actions.ActiveTemplateMangementPanelAction"},
        {"Active_NE", "com.fenterix.inms.upm.client.main.actions.ActiveNEManagementPanelAction"},
        {"Active_Report", "com.fenterix.inms.upm.client.main.actions.ActiveReoportManagementPanelActon"},
        {"Add_JobGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.AddJobGroupAction"},
        {"Add_Job_ToGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.AddJobAction"},
        {"Delete_JobGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.DeleteJobGroupAction"},
        {"Pend_JobGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.SuspendJobGroupAction"},
        {"Resume_JobGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.ResumeJobGroupAction"},
        {"ReLoad_DefaultJobGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.ReloadDefaultDataAction"},
        {"ReLoad_UserDefinedJobGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.ReloadUserDefinedDataAction"},
        {"Pending_Job_FromGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.PendingJobAction"},
        {"Excute_Job_FromGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.ExcuteJobAction"},
        {"Delete_Job_FromGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.DeleteJobAction"},
        {"Add_MI", "com.fenterix.inms.upm.client.jobmgmnt.actions.AddMeasurementItemAction"},
        {"Modify_Job_FromGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.ModifyJobAction"},
        {"Redo_AddMI_Job_FromGroup", "com.fenterix.inms.upm.client.jobmgmnt.actions.RedoAddMIAction"},
        {"Pending_Job_FromNEJob", "com.fenterix.inms.upm.client.jobmgmnt.actions.PendingNEJobAction"},
        {"Excute_Job_FromNEJob", "com.fenterix.inms.upm.client.jobmgmnt.actions.ExcuteNEJobAction"},
        {"Delete_Job_FromNEJob", "com.fenterix.inms.upm.client.jobmgmnt.actions.DeleteNEJobAction"},
        {"Add_JobGroup_Directory", "com.fenterix.inms.upm.client.jobmgmnt.actions.AddJobGroupDirectoryAction"},
        {"Delete_JobGroup_Directory", "com.fenterix.inms.upm.client.jobmgmnt.actions.DeleteJobGroupDirectoryAction"},
        {"Rename_JobGroup_Directory", "com.fenterix.inms.upm.client.jobmgmnt.actions.RenameJobGroupDirectoryAction"},
        {"Cut_JobGroup_TreeNode", "com.fenterix.inms.upm.client.jobmgmnt.actions.CutJobGroupTreeNodeAction"},
        {"Paste_JobGroup_TreeNode", "com.fenterix.inms.upm.client.jobmgmnt.actions.PasteJobGroupTreeNodeAction"},
        {"Add_Template_Directory", "com.fenterix.inms.upm.client.template.actions.AddTemplateDirectoryAction"},
        {"Modify_Template_Directory", "com.fenterix.inms.upm.client.template.actions.RenameTemplateDirectoryAction"},
        {"Delete_Template_Directory", "com.fenterix.inms.upm.client.template.actions.DeleteTemplateDirectoryAction"},
        {"Add_Template", "com.fenterix.inms.upm.client.template.actions.AddTemplateAction"},
        {"Modify_Template_Name", "com.fenterix.inms.upm.client.template.actions.RenameTemplateAction"},
        {"Modify_Template", "com.fenterix.inms.upm.client.template.actions.ModifyTemplate"},
        {"Delete_Template", "com.fenterix.inms.upm.client.template.actions.DeleteTemplateAction"},
        {"View_Template", "com.fenterix.inms.upm.client.template.actions.ViewTemplate"},
        {"Clone_Template", "com.fenterix.inms.upm.client.template.actions.CloneTemplateAction"},
        {"Reload_Template", "com.fenterix.inms.upm.client.template.actions.ReLoadTemplateDataAction"},
        {"Make_Report_Template", "com.fenterix.inms.upm.client.template.actions.MakeTemplateReportAction"},
        {"AddTemplateType", "com.fenterix.inms.upm.client.template.actions.AddTemplateType"},
        {"Modify_TemplateType", "com.fenterix.inms.upm.client.template.actions.Modify_TemplateType"},
        {"DeleteTemplateType", "com.fenterix.inms.upm.client.template.actions.DeleteTemplateTypeAction"},
        {"Show_Report", "com.fenterix.inms.upm.client.reportmgmnt.actions.ReportShowAction"},
        {"BusyOption_Set", "com.fenterix.inms.upm.client.preconf.actions.BusyOptionSetAction"},
        {"Perprocess_config", "com.fenterix.inms.upm.client.preconf.preprocess.action.PreprocessAction"},
        {"Object_Grouping", "com.fenterix.inms.upm.client.preconf.actions.ObjectGroupDefineAction"},
    };

    /**
     * Makes the action of that name from its class; null for a name no action has, or an action
     * class that cannot be made.
     */
    private UTPMAbstractAction create(String name)
    {
        // A linear scan in which the first row whose name equals the argument decides. A later row
        // with the same name would never be used. A null name matches no row, because equals is
        // called on the table entry.
        for (int i = 0; i < ACTION_CLASSES.length; i++)
        {
            if (ACTION_CLASSES[i][0].equals(name))
            {
                try
                {
                    // The class must have a no-argument constructor. A missing class, a
                    // constructor that throws, or a class that is not a UTPMAbstractAction each
                    // raises an Exception, and the catch below handles it.
                    return (UTPMAbstractAction) Class.forName(ACTION_CLASSES[i][1]).getDeclaredConstructor().newInstance();
                }
                catch (Exception e)
                {
                    // The failure is only printed. The caller sees the same null as for an unknown
                    // name; JobTablePanel.addButton, for one, then adds no button.
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Actions handed out before this call stay with their holders, so a later getAction on the new
     * builder gives different objects. A caller that kept this builder can still use it, but with
     * an empty cache.
     */
    public synchronized void clear()
    {
        actions.clear();
        // The next getInstance makes a new builder rather than reusing this one.
        ourInstance = null;
    }
}
