package com.fenterix.inms.upm.client.main;

import com.fenterix.inms.upm.client.jobmgmnt.actions.AddJobAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.AddJobGroupAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.AddJobGroupDirectoryAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.CutJobGroupTreeNodeAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.DeleteJobAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.DeleteJobGroupAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.DeleteJobGroupDirectoryAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.ExcuteJobAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.PasteJobGroupTreeNodeAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.PendingJobAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.ReloadDefaultDataAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.ReloadUserDefinedDataAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.RenameJobGroupDirectoryAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.ResumeJobGroupAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.SuspendJobGroupAction;
import com.fenterix.inms.upm.client.main.actions.ActiveJobManagementPanelAction;
import com.fenterix.inms.upm.client.main.actions.ActiveNEManagementPanelAction;
import com.fenterix.inms.upm.client.main.actions.ActiveTemplateMangementPanelAction;
import com.fenterix.inms.upm.client.main.actions.HelpAction;
import com.fenterix.inms.upm.client.main.actions.SystemExitAction;
import com.fenterix.inms.upm.client.preconf.actions.BusyOptionSetAction;
import com.fenterix.inms.upm.client.preconf.preprocess.action.PreprocessAction;
import com.fenterix.inms.upm.client.reportmgmnt.actions.ReportShowAction;
import com.fenterix.inms.upm.client.template.actions.AddTemplateAction;
import com.fenterix.inms.upm.client.template.actions.AddTemplateDirectoryAction;
import com.fenterix.inms.upm.client.template.actions.AddTemplateType;
import com.fenterix.inms.upm.client.template.actions.CloneTemplateAction;
import com.fenterix.inms.upm.client.template.actions.DeleteTemplateAction;
import com.fenterix.inms.upm.client.template.actions.DeleteTemplateDirectoryAction;
import com.fenterix.inms.upm.client.template.actions.DeleteTemplateTypeAction;
import com.fenterix.inms.upm.client.template.actions.MakeTemplateReportAction;
import com.fenterix.inms.upm.client.template.actions.ModifyTemplate;
import com.fenterix.inms.upm.client.template.actions.Modify_TemplateType;
import com.fenterix.inms.upm.client.template.actions.ReLoadTemplateDataAction;
import com.fenterix.inms.upm.client.template.actions.RenameTemplateAction;
import com.fenterix.inms.upm.client.template.actions.RenameTemplateDirectoryAction;
import com.fenterix.inms.upm.client.template.actions.ViewTemplate;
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
    private static SystemDefaultActionBuilder ourInstance = null;

    private final Map actions = new HashMap();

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

    public synchronized UTPMAbstractAction getAction(String name)
    {
        UTPMAbstractAction action = (UTPMAbstractAction) actions.get(name);
        if (action == null)
        {
            action = create(name);
            if (action != null)
            {
                actions.put(name, action);
            }
        }
        return action;
    }

    private UTPMAbstractAction create(String name)
    {
        if ("Exit".equals(name)) return new SystemExitAction();
        if ("Help".equals(name)) return new HelpAction();
        if ("Active_Jobmanage".equals(name)) return new ActiveJobManagementPanelAction();
        if ("Active_Templabe".equals(name)) return new ActiveTemplateMangementPanelAction();
        if ("Active_NE".equals(name)) return new ActiveNEManagementPanelAction();
        if ("Add_JobGroup".equals(name)) return new AddJobGroupAction();
        if ("Add_Job_ToGroup".equals(name)) return new AddJobAction();
        if ("Delete_JobGroup".equals(name)) return new DeleteJobGroupAction();
        if ("Pend_JobGroup".equals(name)) return new SuspendJobGroupAction();
        if ("Resume_JobGroup".equals(name)) return new ResumeJobGroupAction();
        if ("ReLoad_DefaultJobGroup".equals(name)) return new ReloadDefaultDataAction();
        if ("ReLoad_UserDefinedJobGroup".equals(name)) return new ReloadUserDefinedDataAction();
        if ("Pending_Job_FromGroup".equals(name)) return new PendingJobAction();
        if ("Excute_Job_FromGroup".equals(name)) return new ExcuteJobAction();
        if ("Delete_Job_FromGroup".equals(name)) return new DeleteJobAction();
        if ("Add_JobGroup_Directory".equals(name)) return new AddJobGroupDirectoryAction();
        if ("Delete_JobGroup_Directory".equals(name)) return new DeleteJobGroupDirectoryAction();
        if ("Rename_JobGroup_Directory".equals(name)) return new RenameJobGroupDirectoryAction();
        if ("Cut_JobGroup_TreeNode".equals(name)) return new CutJobGroupTreeNodeAction();
        if ("Paste_JobGroup_TreeNode".equals(name)) return new PasteJobGroupTreeNodeAction();
        if ("Add_Template_Directory".equals(name)) return new AddTemplateDirectoryAction();
        if ("Modify_Template_Directory".equals(name)) return new RenameTemplateDirectoryAction();
        if ("Delete_Template_Directory".equals(name)) return new DeleteTemplateDirectoryAction();
        if ("Add_Template".equals(name)) return new AddTemplateAction();
        if ("Modify_Template_Name".equals(name)) return new RenameTemplateAction();
        if ("Modify_Template".equals(name)) return new ModifyTemplate();
        if ("Delete_Template".equals(name)) return new DeleteTemplateAction();
        if ("View_Template".equals(name)) return new ViewTemplate();
        if ("Clone_Template".equals(name)) return new CloneTemplateAction();
        if ("Reload_Template".equals(name)) return new ReLoadTemplateDataAction();
        if ("Make_Report_Template".equals(name)) return new MakeTemplateReportAction();
        if ("AddTemplateType".equals(name)) return new AddTemplateType();
        if ("Modify_TemplateType".equals(name)) return new Modify_TemplateType();
        if ("DeleteTemplateType".equals(name)) return new DeleteTemplateTypeAction();
        if ("Show_Report".equals(name)) return new ReportShowAction();
        if ("BusyOption_Set".equals(name)) return new BusyOptionSetAction();
        if ("Perprocess_config".equals(name)) return new PreprocessAction();
        return null;
    }

    public synchronized void clear()
    {
        actions.clear();
        ourInstance = null;
    }
}
