package com.fenterix.inms.upm.client.common;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.upm.client.util.ClientLog;
import com.fenterix.inms.upm.client.util.ClientUpmConvertReader;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;

import java.io.File;
import java.util.Locale;
import java.util.Properties;

public class ClientResource
{
    // running model
    public static final int APPLICATION        = 1;
    public static final int PLATFORM           = 2;
    /**
     * Starts as APPLICATION and becomes PLATFORM only at the end of initClientResource().
     */
    public static int RUNNINGMODEL      = APPLICATION;

    /**
     * 1024 x 768 are the default width and height.
     */
    public static int defaultWidth = 1024;
    public static int defaultHeith = 768;

    /**
     * Five parent-directory steps, e.g. "../../../../../" where the separator is "/".
     */
    public static String rootPath = ".." + File.separator + ".." + File.separator + ".." + File.separator + ".."
            + File.separator + ".." + File.separator;
    public static String STRPATH_LOG = "logs" + File.separator;
    public static String STRPATH_IMAGESYSTEM = "upmRes/images/";
    public static String STRPATH_TEXTPATH = "upmRes/texts/";
    public static String STRPATH_XMLPATH = "upmRes/xml/";
    public static String textConf = ClientResource.STRPATH_TEXTPATH + "pmtxt";
    public static Locale localeLanguage = Locale.ENGLISH;
    public static String txtUnKnow = "text_unknow"; //a key name to read from locale text config file.
    public static String remoteSvrIP = null;
    public static int    remoteRmiPort = 1099;
    public static String userName = null;
    public static String passwd = null;
    /**
     * -1 until initClientResource() copies the client id from the main applet. CommInfoCmdExecutor
     * sends this value with every remote call.
     */
    public static long   userID = -1;
    public static String clientIP = null;
    public static String sessionID = null;
    private static ClientLog clientLog = null;

    //Action Internal Name Static
    public static final String ACTION_NAME_ABOUT = "About";  //About
    public static final String ACTION_NAME_HELP = "Help";  //Help
    public static final String ACTION_NAME_PAGESETUP = "PageSetup"; //Page Setup
    public static final String ACTION_NAME_PRINT = "Print"; //Print
    public static final String ACTION_NAME_SYNCHRONIZE = "Synchronized"; // Synchronize
    public static final String ACTION_NAME_SYSTEMEXIT = "Exit"; // Exit UPM
    public static final String ACTION_NAME_ACTIVE_JOBMGMNT = "Active_Jobmanage"; // Active JobManage
    public static final String ACTION_NAME_ACTIVE_TEMPLATE = "Active_Templabe"; // Active Template
    public static final String ACTION_NAME_ACTIVE_REPORT = "Active_Report";  // Active Report
    public static final String ACTION_NAME_ACTIVE_NE = "Active_NE";  // Active NE
    public static final String ACTION_NAME_JOBGROUP_ADD = "Add_JobGroup";//add group
    public static final String ACTION_NAME_ACTUAL_JOBGROUP_ADD = "Actual_Add_JobGroup";//add group
    public static final String ACTION_NAME_JOBGROUP_DELETE = "Delete_JobGroup";//delete group
    public static final String ACTION_NAME_JOBGROUP_PEND = "Pend_JobGroup";//pend group
    public static final String ACTION_NAME_JOBGROUP_RESUME = "Resume_JobGroup";//resume group
    public static final String ACTION_NAME_JOBGROUP_ADDMI = "Add_MI";//add measurement Item
    public static final String ACTION_NAME_JOBGROUP_MAKEREPORT = "Make_Report";//Make Report
    public static final String ACTION_NAME_DEFAULT_JOBGROUP_RELOAD = "ReLoad_DefaultJobGroup";//reload default jobgroup
    public static final String ACTION_NAME_USERDEFINED_JOBGROUP_RELOAD = "ReLoad_UserDefinedJobGroup";//reload user-defined jobgroup
    public static final String ACTION_NAME_JOBGROUP_ADDJOB = "Add_Job_ToGroup";//add job to group
    public static final String ACTION_NAME_JOBGROUP_DELETEJOB = "Delete_Job_FromGroup";// delete job from group
    public static final String ACTION_NAME_JOBGROUP_PENDINGJOB = "Pending_Job_FromGroup";// pending job from group
    public static final String ACTION_NAME_JOBGROUP_EXCUTEJOB = "Excute_Job_FromGroup";// execute job from group
    public static final String ACTION_NAME_JOBGROUP_MODIFYJOB = "Modify_Job_FromGroup";//modify job
    public static final String ACTION_NAME_JOBGROUP_REDOADDMI = "Redo_AddMI_Job_FromGroup";//redo Add MI

    public static final String ACTION_NAME_NEJOB_PENDINGJOB = "Pending_Job_FromNEJob";// pending NE job
    public static final String ACTION_NAME_NEJOB_EXCUTEJOB = "Excute_Job_FromNEJob";// execute NE job
    public static final String ACTION_NAME_NEJOB_DELETEJOB = "Delete_Job_FromNEJob";// delete NE job

    public static final String ACTION_NAME_TEMPLATE_DIRECTORY_ADD = "Add_Template_Directory";//add template directory
    public static final String ACTION_NAME_TEMPLATE_DIRECTORY_DELETE = "Delete_Template_Directory";//delete template directory
    public static final String ACTION_NAME_TEMPLATE_DIRECTORY_MODIFY = "Modify_Template_Directory";//modify template directory
    public static final String ACTION_NAME_TEMPLATE_DIRECTORY_VIEW = "View_Template_Directory";//view template directory
    public static final String ACTION_NAME_TEMPLATE_NAME_MODIFY = "Modify_Template_Name";//modify template name
    public static final String ACTION_NAME_TEMPLATE_ADD = "Add_Template";//add MA template
    public static final String ACTION_NAME_TEMPLATE_DELETE = "Delete_Template";//delete MA template
    public static final String ACTION_NAME_TEMPLATE_MODIFY = "Modify_Template";//modify Template
    public static final String ACTION_NAME_TEMPLATE_VIEW = "View_Template";//view Template
    public static final String ACTION_NAME_TEMPLATE_MAKEREPORT = "Make_Report_Template";//make report from Template
    public static final String ACTION_NAME_TEMPLATE_RELOAD = "Reload_Template";//reload Template
    public static final String ACTION_NAME_TEMPLATE_CLONE = "Clone_Template";//clone MA template
    public static final String ACTION_NAME_TEMPLATE_TYPE_MODIFY = "Modify_TemplateType";//modify template type
    public static final String ACTION_NAME_TEMPLATE_TYPE_ADD = "AddTemplateType";//add template type
    public static final String ACTION_NAME_TEMPLATE_TYPE_DELETE = "DeleteTemplateType";//delete template type

    public static final String ACTION_NAME_REPORT_Show = "Show_Report";//Show MA Report

    public static final String ACTION_NAME_PRECONF_FAMULARDEFINE = "Famular_Define"; //Famular Define
    public static final String ACTION_NAME_PRECONF_OBJGROUPDEFINE = "ObjectGroup_Define"; //ObjectGroup Define
    public static final String ACTION_NAME_PRECONF_OBJCOMBINEDEFINE = "ObjectCombine_Define"; //ObjectCombine Define
    public static final String ACTION_NAME_PRECONF_BUSYOPTIONDEFINE = "BusyOption_Set"; //Busy Option Set
    public static final String ACTION_NAME_PRECONF_OBJECTGROUPING = "Object_Grouping"; //Object Grouping
    public static final String ACTION_PREPROCESS_CONFIG = "Perprocess_config";

    public static final String ACTION_NAME_JOBGROUP_DIRECTORY_ADD = "Add_JobGroup_Directory";//add jobgroup directory
    public static final String ACTION_NAME_JOBGROUP_DIRECTORY_DELETE = "Delete_JobGroup_Directory";//delete jobgroup directory
    public static final String ACTION_NAME_JOBGROUP_DIRECTORY_RENAME = "Rename_JobGroup_Directory";//rename jobgroup directory
    public static final String ACTION_NAME_JOBGROUP_TREENODE_CUT = "Cut_JobGroup_TreeNode";//cut jobgroup directory
    public static final String ACTION_NAME_JOBGROUP_TREENODE_PASTE = "Paste_JobGroup_TreeNode";//paste jobgroup directory
    public static final String ACTION_NAME_TEMPLATE_MAKE_DYN_REPORT = "Generate_Dynamic_Report";//View Dynamic Report

    /**
     * Fills the static connection, user and locale fields from PMConfMgr and the UTopoUIContext.
     * It must run before any executor sends userID to the server.
     */
    public static void initClientResource()
    {
        System.out.println("[ClientResource:initClientResource] -- Before UPM initialize, default locale is :"+Locale.getDefault());

        String lang = com.fenterix.inms.upm.common.modulemgr.PMConfMgr.getLanguage();
        // Any language value other than "chinese" or "english" (case ignored) leaves
        // localeLanguage as it was, ENGLISH by default.
        if (lang.equalsIgnoreCase("chinese"))
        {
            localeLanguage = Locale.CHINESE;
        }
        else if (lang.equalsIgnoreCase("english"))
        {
            localeLanguage = Locale.ENGLISH;
        }

        remoteSvrIP = PMConfMgr.getUPMServiceIP();
        remoteRmiPort = Integer.parseInt(PMConfMgr.getUPMServicePort());
        UTopoUIContext uTopoUIContext = UTopoUIContext.getInstance();
        Properties prop = uTopoUIContext.getUIProperties();
        userName = prop.getProperty("USER_NAME");
        userID = uTopoUIContext.getMainApplet().getClientID();

        clientIP = Main.CLIENT_HOST_IP;
        sessionID = Main.JSP_Session_ID;

        // The log is created only once. If creation throws, the error is printed, clientLog stays
        // null and the next call tries again.
        if (null == clientLog)
        {
            try
            {
              clientLog = new ClientLog("c:\\upm.log", 1000);
            }
            catch (Exception ioException)
            {
              ioException.printStackTrace();
            }
        }
        //change Model
        RUNNINGMODEL = PLATFORM;
        ClientUpmConvertReader.getInstance();
    }
}
