/*
 * Builds the Swing menu bar for the performance-management main frame, adding top-level menus
 * according to which modules ConfSvrAgent reports and, for the real-time and TCA menus, whether
 * PMSecurityMgr.DEBUG is set. getPMSystemJMenuBar is the entry point and calls one install method
 * per menu, in the order the menus appear on the bar. Items come either from named actions in
 * SystemDefaultActionBuilder or from getMenu/getMenuItem, which turn one localized text ID into a
 * plain label plus a keyboard mnemonic. Most hand-built item listeners check a PMSecurityMgr right
 * at click time and show a warning when it is missing. One lazily created builder is shared
 * through getInstance, and clear drops it.
 */
package com.fenterix.inms.upm.client.main;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.collector.gui.CollectorMainDialog;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.conf.ConfSvrAgent;
import com.fenterix.inms.upm.client.customized.cmi.UPMCMIMainFrame;
import com.fenterix.inms.upm.client.dataprofile.DataProfileMainDialog;
import com.fenterix.inms.upm.client.datasource.MenuItemAction;
import com.fenterix.inms.upm.client.jobmgmnt.gui.JobTablePanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.NESyncDialog;
import com.fenterix.inms.upm.client.jobmgmnt.gui.RealTimeExamDialog;
import com.fenterix.inms.upm.client.preconf.ReportNotifyConfigDialog;
import com.fenterix.inms.upm.client.realtime.RTSnapshotMainFrame;
import com.fenterix.inms.upm.client.realtime.RealTimeMainFrame;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.tca.TCAMainFrame;
import com.fenterix.inms.upm.client.util.CommonInfoUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.client.util.StringTools;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.common.datasource.DataSourceMenuItemInfo;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.nms.timezone.TimeZoneConfReaderImpl;
import com.fenterix.util.SwingWorker;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.MenuElement;
import javax.swing.WindowConstants;

/**
 * This Class responsibility is to bulit a java menu for main module frame.
 */
public class SystemMenuBuilder
{
    /**
     * Shared builder; null until the first getInstance call and again after clear.
     */
    static SystemMenuBuilder instance = null;

    /**
     * Synchronized so that two threads making the first call at the same moment still end up with
     * a single builder.
     */
    public static synchronized SystemMenuBuilder getInstance()
    {
        if (instance == null)
            instance = new SystemMenuBuilder();

        return instance;
    }

    /**
     * Each call creates a new bar with new items and listeners, so bars from separate calls share
     * no components. Top-level order is File, pre-configuration, job group, template, real time,
     * TCA and Help, following the order of the install calls below.
     */
    public JMenuBar getPMSystemJMenuBar()
    {
        JMenuBar menuBar = new JMenuBar();
        // Asks for a preferred size of 120 by 24 pixels.
        menuBar.setPreferredSize(new Dimension(120, 24));

        // ----------- install system menu-----------------
        this.installFileMenu(menuBar);

        // ----------- install cnfigure menu -----------------
        ConfSvrAgent confmgr = ConfSvrAgent.getInstance();
        // The gate lists the same module flags that installPreConfigMenu tests for its items. The
        // time-zone item inside that menu depends only on the time-zone mode and not on these
        // flags.
        if (confmgr.hasBusyModule() || confmgr.hasGroupObjectModule() || ConfSvrAgent.getInstance().hasCMIModule()
                || confmgr.hasDataProfileModule() || confmgr.hasEmsCustomizedDSModule())
        {
            this.installPreConfigMenu(menuBar);
        }
        // ---------- install job group menu --------------
        if (confmgr.hasJobManageModule())
        {
            this.installJobMgmnMenu(menuBar);
        }
        // ------------ install Template manage menu----------------
        if (confmgr.hasTemplateModule())
        {
            this.installRTMgmnMenu(menuBar);
        }
        // ---------------- install Real Time Manage Menu------------------
        if (PMSecurityMgr.DEBUG)
        {
            if (confmgr.hasRealtimeModule())
            {
                this.installRealTimeMenu(menuBar);
            }
        }

        // ----------- install TCA Management Menu -----------------
        if (PMSecurityMgr.DEBUG)
        {
            if (confmgr.hasTcaModule())
            {
                this.installTCAMenu(menuBar);
            }
        }

        // ----------- install help menu ---------
        this.instalHelpMenu(menuBar);
        return menuBar;
    }

    /**
     * Built File menu
     */
    private void installFileMenu(JMenuBar menuBar)
    {
        JMenu fileMenu = this.getMenu("menu_sys");

        // The File menu holds only the Exit action. If the action yields no item, the empty File
        // menu is still added to the bar.
        UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction("Exit");

        JMenuItem menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            fileMenu.add(menuItem);
        }

        menuBar.add(fileMenu);
    }

    /**
     * Built PreConfig menu
     */
    private void installPreConfigMenu(JMenuBar menuBar)
    {
        JMenu preMenu = this.getMenu("menu_preconf");

        UTPMAbstractAction action = null;
        JMenuItem menuItem = null;

        if (ConfSvrAgent.getInstance().hasBusyModule())
        {
            action = SystemDefaultActionBuilder.getInstance().getAction("BusyOption_Set");
            menuItem = action.getDefaultJMenuItem();
            if (menuItem != null)
            {
                preMenu.add(menuItem);
            }
        }
        // Starts as true, so if reading the time-zone configuration throws, the Perprocess_config
        // item is still shown. When the read succeeds, the item is shown only in GMT-based mode.
        boolean isSupportTimezone = true;
        try
        {
            isSupportTimezone = TimeZoneConfReaderImpl.getInstance().isGMTBasedMode();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // do nothing and show by default from user.
        }

        if (isSupportTimezone)
        {
            action = SystemDefaultActionBuilder.getInstance().getAction("Perprocess_config");
            menuItem = action.getDefaultJMenuItem();
            if (menuItem != null)
            {
                preMenu.add(menuItem);
            }
        }

        // Because && binds tighter than ||, this reads as CMI or (group module and
        // group-for-client). That mirrors the conditions of the two blocks below, so the separator
        // appears only when a CMI or grouping item follows it.
        if (ConfSvrAgent.getInstance().hasCMIModule() || 
                ConfSvrAgent.getInstance().hasGroupObjectModule() && ConfSvrAgent.getInstance().hasGroupObjectModuleForClient()
                )
        {
            preMenu.add(new JSeparator());
        }
        
        if (ConfSvrAgent.getInstance().hasCMIModule())
        {
            // The CMI item is built by hand rather than taken from the action builder, so its
            // listener below is its only behaviour.
            JMenuItem cmiMenuItem = getMenuItem("CMI_Configuration");
            cmiMenuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The right is checked on every click, not when the menu is built.
                    if (PMSecurityMgr.isAuthorized("PM_CMI"))
                    {
                        // The frame is made non-modal and centred before loading starts. The
                        // worker then runs frame.init() while a wait dialog with the job_oper
                        // texts is shown.
                        final UPMCMIMainFrame frame = UPMCMIMainFrame.getCMIMainFrame();
                        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                        frame.setModal(false);
                        DialogTool.centerDialogOnScreen(frame);

                        SwingWorker LoadCMI = new SwingWorker()
                        {
                            public Object construct()
                            {
                                // The worker reaches the wait dialog only through its user object.
                                // The displayer field is set only when that object is a
                                // StdWorkerDialog.
                                if (getUserObject() instanceof StdWorkerDialog)
                                    displayer = (StdWorkerDialog) getUserObject();
                                frame.init();
                                return null;
                            }

                            public void finished()
                            {
                                displayer.close();
                                // Modality is switched on only after init has returned and the
                                // wait dialog is closed. The frame is hidden and then shown, so it
                                // comes up as a modal window.
                                frame.setModal(true);
                                frame.setVisible(false);
                                frame.show();
                            }

                            // Holds the wait dialog between construct and finished so that
                            // finished can close it.
                            private StdWorkerDialog displayer = null;
                        };
                        // No reference to this dialog is kept here; it gets the frame, the worker,
                        // the title and the wait message.
                        new StdWorkerDialog(frame, LoadCMI, TextResource.getText("job_oper_title"), TextResource
                                .getText("job_oper_wait_msg"), true, 0);
                    }
                    else
                    {
                        PMSecurityMgr.showWarning();
                    }
                }
            });

            preMenu.add(cmiMenuItem);
        }

        if (ConfSvrAgent.getInstance().hasGroupObjectModule() && 
                ConfSvrAgent.getInstance().hasGroupObjectModuleForClient())
        {
            action = SystemDefaultActionBuilder.getInstance().getAction("Object_Grouping");
            menuItem = action.getDefaultJMenuItem();
            if (menuItem != null)
            {
                preMenu.add(menuItem);
            }
        }

        if (ConfSvrAgent.getInstance().hasDataProfileModule() || ConfSvrAgent.getInstance().hasEmsCustomizedDSModule())
        {
            // The separator sets the data-profile submenu apart from the items above. The submenu
            // is added even when none of its items end up being created.
            preMenu.add(new JSeparator());
            // for emscustomized menu item
            JMenu dpMenu = this.getMenu("dp_menu");
            // Gives the submenu the same empty.gif icon that getMenuItem gives every hand-built
            // item.
            dpMenu.setIcon(ImageResource.getInstance().getIcon("empty.gif"));
            // add the dataprofile menu
            if (ConfSvrAgent.getInstance().hasDataProfileModule())
            {
                menuItem = this.getDateProfileMenuItem();
                if (menuItem != null)
                {
                    dpMenu.add(menuItem);
                }
            }
            // add the ems customized menu
            if (ConfSvrAgent.getInstance().hasEmsCustomizedDSModule())
            {
                List menuItemList = this.getEMSCustomizedDPMenuItem();
                // A null or empty list means no configured entry produced an item. In that case
                // only the data-profile item, if any, goes into the submenu.
                if (menuItemList != null && menuItemList.size() > 0)
                    for (int i = 0; i < menuItemList.size(); i++)
                    {
                        JMenuItem item = (JMenuItem) menuItemList.get(i);
                        dpMenu.add(item);
                    }
            }
            // add the dp menu to the preconfig menu
            preMenu.add(dpMenu);
        }
        menuBar.add(preMenu);

    }
    /**
     * Builds the data-profile item. On click, a user with PM_DATAPROFILE gets the shared
     * DataProfileMainDialog instance, set to dispose on close, sized to 800 by 600 and centred by
     * CommonUtil; anyone else gets the security warning.
     */
    private JMenuItem getDateProfileMenuItem()
    {
        JMenuItem menuItem = this.getMenuItem("dp_menu_item");
        menuItem.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e)
            {
                if( PMSecurityMgr.isAuthorized( "PM_DATAPROFILE"))
                {
                    DataProfileMainDialog frame = DataProfileMainDialog.getInstance();
                    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    frame.setSize(800, 600);
                    CommonUtil.centerWindowOnScreen(frame);
                }else
                    PMSecurityMgr.showWarning();
            }
        });
        return menuItem;
    }
    
    /**
     * Same pattern as the data-profile item, but it opens the shared CollectorMainDialog and needs
     * the PM_JOB_MANAGEMENT right.
     */
    private JMenuItem getCollectorMenuItem()
    {
        JMenuItem menuItem = this.getMenuItem("collector_menu");
        menuItem.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e)
            {
                if( PMSecurityMgr.isAuthorized( "PM_JOB_MANAGEMENT"))
                {
                    CollectorMainDialog frame = CollectorMainDialog.getInstance();
                    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    frame.setSize(800, 600);
                    CommonUtil.centerWindowOnScreen(frame);
                }else
                    PMSecurityMgr.showWarning();
            }
        });
        return menuItem;
    }
    
    
    
    // for emscustom menu item
    private List getEMSCustomizedDPMenuItem()
    {
        List emsCusMenuList = ConfSvrAgent.getInstance().getDSCustomizedMenuInfo();
        if (null == emsCusMenuList || emsCusMenuList.size() == 0)
        {
            System.out.println("[INSTALL_EMS_DS_MENU] null == emsCusMenuList or not define customied menu");
            return null;
        }
        List menuItemList = new ArrayList();
        for (int i = 0; i < emsCusMenuList.size(); i++)
        {
            DataSourceMenuItemInfo menuItemInfo = (DataSourceMenuItemInfo) emsCusMenuList.get(i);
            // getMenu always returns a new JMenu; this menu is used only for the null test that
            // follows.
            JMenu installMenu = this.getMenu(menuItemInfo.getMenuName());
            if (null == installMenu)
            {
                System.out.println("[INSTALL_EMS_DS_MENU] Can not find menu:" + menuItemInfo.getMenuName());
                continue;
            }
            JMenuItem menuItem;
            // The Chinese display label is used only when the client language equals
            // Locale.CHINESE; any other language gets the English label.
            if (ClientResource.localeLanguage.equals(Locale.CHINESE))
                menuItem = new JMenuItem(menuItemInfo.getZhDisplayLable());
            else
                menuItem = new JMenuItem(menuItemInfo.getEnDisplayLable());
            // Declared final so the anonymous listener can capture it. One instance per entry is
            // created while the menu is built and is reused on every click.
            final MenuItemAction menuAction;
            try
            {
                // The configured class is loaded by name and needs a public no-argument
                // constructor and the MenuItemAction type. Any failure, including a
                // ClassCastException, is printed and only that entry is skipped.
                menuAction = (MenuItemAction) (Class.forName(menuItemInfo.getActionClass()).newInstance());
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                continue;
            }
            menuItem.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    menuAction.performItemAction();
                }
            });
            menuItemList.add(menuItem);
        }
        return menuItemList;
    }

    /**
     * Disable top menu under JMenuBar;
     */
    public void disableMenu(JMenu menu)
    {
        if (menu == null)
            return;

        MenuElement[] menuElements = menu.getPopupMenu().getSubElements();

        if (menuElements != null)
        {
            for (int i = 0; i < menuElements.length; i++)
            {
                menuElements[i].getComponent().setEnabled(false);
            }
        }
    }

    /**
     * Enable top menu under JMenuBar;
     */
    public void enableMenu(JMenu menu)
    {
        if (menu == null)
            return;

        MenuElement[] menuElements = menu.getPopupMenu().getSubElements();

        if (menuElements != null)
        {
            for (int i = 0; i < menuElements.length; i++)
            {
                menuElements[i].getComponent().setEnabled(true);
            }
        }
    }

    /**
     * Built job menu
     */
    private void installJobMgmnMenu(JMenuBar menuBar)
    {
        // The job menu holds five job-group actions, a separator, the user-defined reload item,
        // and another separator. The NE-sync and collector items follow, depending on rights and
        // modules.
        JMenu jobmenu = this.getMenu("menu_jobgroup");

        UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction("Add_JobGroup");

        JMenuItem menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            jobmenu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Add_Job_ToGroup");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            jobmenu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Delete_JobGroup");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            jobmenu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Pend_JobGroup");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            jobmenu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Resume_JobGroup");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            jobmenu.add(menuItem);
        }

        jobmenu.addSeparator();

        action = SystemDefaultActionBuilder.getInstance().getAction("ReLoad_DefaultJobGroup");
        menuItem = action.getDefaultJMenuItem();

        action = SystemDefaultActionBuilder.getInstance().getAction("ReLoad_UserDefinedJobGroup");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            jobmenu.add(menuItem);
        }

        jobmenu.addSeparator();

        // the real time exam item is built but not added to the menu
        JMenuItem realtimeExamItem = new JMenuItem(TextResource.getText("job_mesitem_realtime_exam"),
                ImageResource.getInstance().getIcon("empty.gif"));

        // The click checks run in order: a job group row is selected, at least one job is
        // selected, and the group passes CommonInfoUtil.isForMA. The first check that fails shows
        // its info message and stops.
        realtimeExamItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT"))
                {
                    JobTablePanel jobTablePanel = MainFrame.getInstance().getJobTablePanel();
                    int temp_row = jobTablePanel.getJobGroupTable().getSelectedRow();
                    // -1 is what a JTable returns from getSelectedRow when no row is selected.
                    if (temp_row == -1)
                    {
                        DialogTool.showInfoDialog(jobTablePanel, TextResource
                                .getText("job_oper_warning_nojobgroup_selected"));
                        return;
                    }

                    if (jobTablePanel.getJobTable().getSelectedRowCount() == 0)
                    {
                        DialogTool.showInfoDialog(jobTablePanel, TextResource
                                .getText("job_oper_warning_nojob_selected"));
                        return;
                    }

                    // The job group is read from the common table panel, not from the row index
                    // found above.
                    JobGroup jobGroup = (JobGroup) jobTablePanel.getJobGroupCommonTablePanel().getSelectedObject();

                    if (!CommonInfoUtil.isForMA(jobGroup))
                    {
                        DialogTool.showInfoDialog(jobTablePanel, TextResource
                                .getText("jobgroup_realitimeexam_lack"));
                        return;
                    }

                    RealTimeExamDialog realTimeExamDialog = new RealTimeExamDialog(MainFrame.getInstance(), TextResource
                            .getText("job_mesitem_realtime_exam"));

                    // The dialog is sized, centred and shown only when initDialog returns 0; any
                    // other result leaves it hidden.
                    if (realTimeExamDialog.initDialog() == 0)
                    {
                        realTimeExamDialog.setSize(600, 500);
                        DialogTool.centerDialogOnScreen(realTimeExamDialog);
                        realTimeExamDialog.setVisible(true);
                    }
                }
                else
                {
                    PMSecurityMgr.showWarning();
                }
            }
        });

        // Unlike most items, the NE-sync and collector items are gated by the right when the menu
        // is built, so a user without PM_JOB_MANAGEMENT never sees them. The collector listener
        // also checks the right again on each click.
        if (PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT"))
        {
            if (ConfSvrAgent.getInstance().hasNESyncModule())
            {
                JMenuItem neSyncItem = getMenuItem("neSyncItem");
                jobmenu.add(neSyncItem);
                neSyncItem.addActionListener(new ActionListener()
                {

                    public void actionPerformed(ActionEvent e)
                    {
                        // Each click creates a new modal NESyncDialog, sized to 800 by 652 and
                        // centred by CommonUtil using that size.
                        NESyncDialog jDialog = new NESyncDialog(MainFrame.getInstance(), TextResource
                                .getText("neSyncItem"), true);

                        jDialog.setSize(800, 652);
                        CommonUtil.centerDialogOnScreenBySize(jDialog);
                    }
                });

            }
            
            // for UTPM collector 
            if( ConfSvrAgent.getInstance().hasCollectorModule())
            {
                menuItem = getCollectorMenuItem();
                menuItem.setIcon( ImageResource.getInstance().getIcon("empty.gif"));
                if( menuItem != null )
                    jobmenu.add( menuItem );
            }
                
        }

        menuBar.add(jobmenu);
    }

    /**
     * Finds the job group menu in the main frame's menu bar.
     */
    public JMenu getJobMgmnMenu()
    {
        JMenu jobMenu = null;

        Component[] components = MainFrame.getInstance().getJMenuBar().getComponents();
        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
            {
                String labelName = ((JMenu) components[i]).getText();
                if (labelName.equals(StringTools.getPureLabel(TextResource.getText("menu_jobgroup"))))
                {
                    jobMenu = (JMenu) components[i];
                    break;
                }
            }
        }

        return jobMenu;
    }

    /**
     * The template menu holds three directory actions, a separator, four template actions, another
     * separator, the template-type and report-template actions, and finally the report-notify
     * item.
     */
    private void installRTMgmnMenu(JMenuBar menuBar)
    {
        JMenuItem menuItem = null;
        JMenu tempMenu = this.getMenu("menu_template");

        UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction("Add_Template_Directory");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Modify_Template_Directory");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Delete_Template_Directory");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }

        tempMenu.addSeparator();

        action = SystemDefaultActionBuilder.getInstance().getAction("Add_Template");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Modify_Template_Name");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Modify_Template");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Delete_Template");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }

        tempMenu.addSeparator();

        action = SystemDefaultActionBuilder.getInstance().getAction("AddTemplateType");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }
        
        action = SystemDefaultActionBuilder.getInstance().getAction("Make_Report_Template");

        menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }
        
        // The report-notify item is built by hand. Each click opens a new ReportNotifyConfigDialog
        // and checks no right.
        menuItem = getMenuItem("ReportNotifyConfigDialog");
        
        menuItem.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                ReportNotifyConfigDialog dialog = new ReportNotifyConfigDialog();
                dialog.setVisible(true);
            }
            
        });
        
        if (menuItem != null)
        {
            tempMenu.add(menuItem);
        }

        menuBar.add(tempMenu);
    }

    /**
     * add Real Time menu to the menu bar
     * 
     * should be add only when the module is configed in this client
     */
    private void installRealTimeMenu(JMenuBar menuBar)
    {
        // The real-time menu has two hand-built items. Both need the PM_REALTIME right, checked on
        // each click.
        JMenu rtMenu = this.getMenu("menu_realtime");

        // add the realtime exam menu item
        JMenuItem rtItem = this.getMenuItem("menu_realtime_realtime");

        rtMenu.add(rtItem);

        rtItem.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                if (PMSecurityMgr.isAuthorized("PM_REALTIME"))
                {
                    // The frame comes from a static getter, and its title and close behaviour are
                    // set again on every click before it is shown.
                    RealTimeMainFrame frame = RealTimeMainFrame.getMainFrame();
                    frame.setTitle(TextResource.getText("realtime_realtime_main_frame_title"));
                    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    frame.show();
                }
                else
                {
                    PMSecurityMgr.showWarning();
                }
            }

        });

        // add the snapshot exam menu item
        JMenuItem spItem = this.getMenuItem("menu_realtime_snapshot");
        rtMenu.add(spItem);

        spItem.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                if (PMSecurityMgr.isAuthorized("PM_REALTIME"))
                {
                    // Same flow as the real-time item, using the snapshot frame and its own title
                    // text.
                    RTSnapshotMainFrame frame = RTSnapshotMainFrame.getMainFrame();
                    frame.setTitle(TextResource.getText("realtime_snapshot_main_frame_title"));
                    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    frame.show();
                }
                else
                {
                    PMSecurityMgr.showWarning();
                }
            }
        });

        menuBar.add(rtMenu);

    }

    /**
     * Add TCA menu
     */
    private void installTCAMenu(JMenuBar menuBar)
    {
        // The TCA menu has a single configuration item that needs the PM_TCA right on each click.
        JMenu tcaMenu = this.getMenu("TCA_Manager");

        JMenuItem menuItem = getMenuItem("TCA_Configuration");

        menuItem.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                if (PMSecurityMgr.isAuthorized("PM_TCA"))
                {
                    TCAMainFrame frame = TCAMainFrame.getMainFrame();
                    // The title uses the plain label, so the mnemonic marker in the
                    // TCA_Configuration text does not show in the window title.
                    frame.setTitle(StringTools.getPureLabel(TextResource.getText("TCA_Configuration")));
                    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    frame.show();
                }
                else
                {
                    PMSecurityMgr.showWarning();
                }
            }
        });

        tcaMenu.add(menuItem);

        menuBar.add(tcaMenu);
    }

    private void instalHelpMenu(JMenuBar menuBar)
    {
        JMenu helpMenu = this.getMenu("menu_help");

        // Like the File menu, the Help menu holds one action and is added even if that action
        // yields no item.
        UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction("Help");

        JMenuItem menuItem = action.getDefaultJMenuItem();

        if (menuItem != null)
        {
            helpMenu.add(menuItem);
        }

        menuBar.add(helpMenu);
    }

    /**
     * One localized text yields both the menu label and its keyboard mnemonic through StringTools.
     * The mnemonic is set only when it differs from the Uknown_key value. This always returns a
     * new, non-null menu.
     */
    private JMenu getMenu(String txtID)
    {
        String str = TextResource.getText(txtID);
        char mnemonc = StringTools.getMneMonic(str);
        String label = StringTools.getPureLabel(str);

        JMenu tmpMenu = new JMenu(label);
        if (mnemonc != StringTools.Uknown_key)
            tmpMenu.setMnemonic(mnemonc);

        return tmpMenu;
    }

    /**
     * Same as getMenu, but it also gives the item the empty.gif icon. Items built here therefore
     * carry an icon, while action-built items take theirs from the action.
     */
    private JMenuItem getMenuItem(String txtID)
    {
        String str = TextResource.getText(txtID);
        char mnemonc = StringTools.getMneMonic(str);
        String label = StringTools.getPureLabel(str);

        JMenuItem tmpMenuItem = new JMenuItem(label, ImageResource.getInstance().getIcon("empty.gif"));
        if (mnemonc != StringTools.Uknown_key)
            tmpMenuItem.setMnemonic(mnemonc);
        return tmpMenuItem;
    }

    /**
     * Only resets the shared field, so the next getInstance call creates a new builder. Menu bars
     * already built, and builder references callers already hold, stay as they are.
     */
    public void clear()
    {
        instance = null;
    }

}
