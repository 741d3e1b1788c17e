/*
 * Sets the client up in two steps. First, initSystem() loads texts and images and makes every
 * command executor, then looks up the main process over RMI and hands each executor its remote
 * interface. Second, initGUI() fills the single MainFrame with the parts from the menu, tool bar
 * and tree builders and adds the five named content panels. The executors are made before the
 * lookup, so a failed lookup still leaves each one made and registered.
 */
package com.fenterix.inms.upm.client.main;

import com.fenterix.inms.upm.client.comInfo.CommInfoCmdExecutor;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.datasource.DataSourceCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.omcagent.OmcAgentCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTablePanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.NETablePanel;
import com.fenterix.inms.upm.client.preconf.PMMailCmdExecutor;
import com.fenterix.inms.upm.client.preconf.PreconfCmdExecutor;
import com.fenterix.inms.upm.client.preconf.preprocess.mgr.PreprocessCmdExecutor;
import com.fenterix.inms.upm.client.reportmgmnt.ReportManagerCmdExecutor;
import com.fenterix.inms.upm.client.tca.TCAServerAgent;
import com.fenterix.inms.upm.client.template.ClientTemplateAdd;
import com.fenterix.inms.upm.client.template.CreateReportByTemplate;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;

import java.rmi.Naming;

import javax.swing.JPanel;

/**
 * Start of the PM client: initSystem() points the images at ClientResource.STRPATH_IMAGESYSTEM
 * and binds the command executors to the services of the PM
 * main process (rmi://remoteSvrIP:remoteRmiPort/PMMainProcess); initGUI() builds the main frame
 * from the menu, tool bar and tree builders and its content panels. An executor whose service
 * cannot be had stays uninitialized and answers every command with a NONE.
 */
public class SystemInitialize
{
    private static SystemInitialize ourInstance = null;

    /**
     * Makes the one instance lazily, under the class lock.
     */
    public static synchronized SystemInitialize getInstance()
    {
        if (ourInstance == null)
        {
            ourInstance = new SystemInitialize();
        }
        return ourInstance;
    }

    private SystemInitialize()
    {
    }

    public void initSystem()
    {
        // MainFrame's constructor reads its title through TextResource, so this must run before
        // initGUI().
        TextResource.init(ClientResource.textConf, ClientResource.localeLanguage);
        ImageResource.getInstance().setImagePath(ClientResource.STRPATH_IMAGESYSTEM);
        // each executor registers itself under its command key when made
        JobManagerCmdExecutor job = JobManagerCmdExecutor.getInstance();
        CommInfoCmdExecutor comInfo = CommInfoCmdExecutor.getInstance();
        TemplateCmdExecutor template = TemplateCmdExecutor.getInstance();
        PreconfCmdExecutor preconf = PreconfCmdExecutor.getInstance();
        PreprocessCmdExecutor preprocess = PreprocessCmdExecutor.getInstance();
        DataSourceCmdExecutor dataSource = DataSourceCmdExecutor.getInstance();
        ReportManagerCmdExecutor report = ReportManagerCmdExecutor.getInstance();
        OmcAgentCmdExecutor omcAgent = OmcAgentCmdExecutor.getInstance();
        PMMailCmdExecutor mail = PMMailCmdExecutor.getInstance();
        try
        {
            // The URL is built from ClientResource's server address and port. Any lookup or remote
            // call that throws stops the chain at that point, and every executor after it is left
            // without its interface.
            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                    + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
            job.init(main.getJobRemoteIntf());
            comInfo.init(main.getCommonInfoRemoteIntf());
            template.init(main.getReportTemplateMgrRemoteIntf());
            preconf.init(main.getPreConfigRemoteIntf());
            preprocess.init(main.getPreprocessIntf());
            dataSource.init(main.getDataSourceRemoteIntf());
            // The report executor is initialized twice, first with the report UI service and then
            // with the report file manager interface.
            report.init(main.getReportUIServiceRemoteIntf());
            report.init(main.getReportFileMgrRemoteIntf());
            omcAgent.init(main.getOMCAgentRemoteIntf());
            mail.init(main.getPMMailRemoteIntf());
            // The TCA agent takes its interface through a setter rather than an init. Because it
            // comes last, any earlier failure leaves it unset.
            TCAServerAgent.getInstance().setTcaSvrIntf(main.getTCACommonRemoteIntf());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the main frame; false when that fails.
     */
    public boolean initGUI()
    {
        // Throwable is caught rather than only Exception, so errors while loading classes or
        // building Swing parts also end in a false result.
        try
        {
            MainFrame frame = MainFrame.getInstance();
            SystemTreePanel treePanel = SystemTreePanel.getInstance();
            // The tree panel supplies both the left tree pane and the template panel that
            // MainFrame.getTemplatePanel() returns later.
            frame.initFrame(SystemMenuBuilder.getInstance().getPMSystemJMenuBar(),
                    SystemToolBarBuilder.getInstance().getPMSystemToolBar(),
                    treePanel.getTreeTablePanel(), treePanel.getTemplateMgmntPanel());
            // These names are the keys that MainFrame's activeContentPanel(), getJobTablePanel()
            // and getNETablePanel() look up, so renaming one here makes those lookups return null.
            frame.addContentPanel("JobTablePanel", new JobTablePanel());
            frame.addContentPanel("NETablePanel", new NETablePanel());
            frame.addContentPanel("Add_ReportTemplate", new ClientTemplateAdd());
            frame.addContentPanel("CreateReportByTemplate", new CreateReportByTemplate());
            // ReportShow starts as an empty panel.
            frame.addContentPanel("ReportShow", new JPanel());
            return true;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Drops only this singleton; MainFrame is disposed and dropped by its own clear().
     */
    public static synchronized void clear()
    {
        ourInstance = null;
    }
}
