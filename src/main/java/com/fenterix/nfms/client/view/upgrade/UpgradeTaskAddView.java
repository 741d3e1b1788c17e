/*
 * Builds the form for creating or editing an upgrade task from three stacked parts: a property
 * panel, a schedule panel and an NE-plus-image panel. Three flags (bHideImageListView,
 * bHideConfigOnlyCheckBox, bHideFtpConfigCheckBox) are shared state. setSelect sets them when the
 * NE type combo box changes, and refresh sets them from an existing task's ne_type. refresh,
 * checkCommit and commit then read them to show widgets, to validate and to decide which optional
 * parameters to write. The constructor runs initGUI before setSelect and refresh, because both use
 * the property view, the image list view and the container pane.
 */
package com.fenterix.nfms.client.view.upgrade;

import com.fenterix.nfms.client.code.UpgradeNeListCoder;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.nfms.client.layout.VSpacer;
import com.fenterix.nfms.client.model.NeContainerModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.NeContainerView;
import com.fenterix.nfms.client.view.TaskAddView;
import com.fenterix.nfms.client.view.TaskManageView;
import com.fenterix.nfms.client.view.TaskPropertyView;
import com.fenterix.nfms.client.view.TaskScheduleView;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class UpgradeTaskAddView extends TaskAddView implements ItemListener {
    private static final String NETWORK = "NETWORK";
    private static final String NON_NETWORK = "NON-NETWORK";
    public UpgradeTaskAddView(TaskManageView parentView) {
        this(parentView, null);
    }

    /**
     * For a new task (null), setSelect("*") runs first and sets the flags to hide both check boxes
     * and show the image list; refresh then finds task null, leaves those flags as they are and
     * applies them.
     */
    public UpgradeTaskAddView(TaskManageView parentView, UTask task) {
        super(parentView, task);
        initGUI();

        if (task == null) {
            setSelect("*");
        }

        refresh();
    }

    private void initGUI() {
        setLayout(new NTLayout(4, 1, 0, 8));

        add(getTaskPropertyView());
        add(getTaskScheduleView());
        add(createNeAndImagePanel());
        add(new VSpacer());
    }

    public void refresh() {
        super.refresh();

        // Stays false when there is no task or the support lookup fails, which leaves the
        // reset-after-upgrade controls disabled.
        boolean blEnable = false;
        if (task != null) {

            Properties props = task.getTaskParameters();
            String type = props.getProperty("ne_type");

            bHideImageListView = false;
            // For an existing task the config-only box is shown only when ne_type is exactly
            // "GOT6000"; the FTP box is hidden and the image list shown.
            bHideConfigOnlyCheckBox = !type.equals("GOT6000");
            bHideFtpConfigCheckBox = true;

            try {
                // The NE types that support "ResetExecutable" come from the topology service, and
                // a match on ne_type enables the reset controls; any exception is printed and
                // blEnable stays false.
                String[] arrType =
                        parentView.getTopoModel().getTopoMapService()
                                .getSupportNeIDs("ResetExecutable");
                for (int i = 0; i < arrType.length; i++) {
                    if (type.equals(arrType[i])) {
                        blEnable = true;
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        
        ((UpgradeTaskPropertyView) getTaskPropertyView())
                .setEnable_ResetAfterUpgradeComponents(blEnable);

        if (bHideFtpConfigCheckBox) {
            ((UpgradeTaskPropertyView) getTaskPropertyView()).getFtpConfigCheckBox().setVisible(
                    false);
        } else {
            ((UpgradeTaskPropertyView) getTaskPropertyView()).getFtpConfigCheckBox().setVisible(
                    true);
        }
        if (bHideConfigOnlyCheckBox) {
            ((UpgradeTaskPropertyView) getTaskPropertyView()).getConfigOnlyCheckBox().setVisible(
                    false);
        } else {
            ((UpgradeTaskPropertyView) getTaskPropertyView()).getConfigOnlyCheckBox().setVisible(
                    true);
        }

        // When the image list is hidden, the container pane is cleared and refilled with only the
        // NE container view, and removeAll first keeps a second copy from being added. Otherwise
        // the NE table viewport is set to 400 by 200 and the image list reloads.
        if (bHideImageListView) {
            getImageListView().setVisible(false);
            getContainerPane().removeAll();
            getContainerPane().add(getNeContainerView(), BorderLayout.CENTER);

        } else {
            getNeContainerView().setTableViewportSize(400, 200);
            getImageListView().refresh();
        }
    }

    protected final TaskPropertyView newTaskPropertyView() {
        // Registering this view as the NE type listener is what sends combo box changes to
        // itemStateChanged and on to setSelect.
        UpgradeTaskPropertyView view =
                new UpgradeTaskPropertyView(parentView.getModel(), parentView.getTopoModel(), task);
        view.addNeTypeItemListener(this);
        return view;
    }

    protected final TaskScheduleView newTaskScheduleView() {
        long serverTime = parentView.getModel().getServerTime();
        return new TaskScheduleView(task, serverTime, false);
    }

    protected NeContainerModel newNeContainerModel() {
        ITopoMapService topoMapService = parentView.getTopoModel().getTopoMapService();
        return new NeContainerModel(task, new UpgradeNeListCoder(), topoMapService);
    }
    
    private CardLayout  cardLayout = null;
    private CardLayout getCardLayout(){
        if ( cardLayout == null ) {
            cardLayout = new CardLayout();
        }
        return cardLayout; 
    }
    
    private JPanel pnlNEContainer = null;
    private JPanel getNEContiner(){
        if ( pnlNEContainer == null ) {
            pnlNEContainer = new JPanel( getCardLayout() );
        }
        return pnlNEContainer;
    }

    protected NeContainerView getNeContainerView() {
        return super.getNeContainerView();
    }

    JPanel containerPane = null;

    private JPanel getContainerPane() {
        if (containerPane == null) {
            containerPane = new JPanel();
            containerPane.setLayout(new BorderLayout());
        }
        return containerPane;
    }

    /**
     * The image list sits on the west side, and the NE container view is wrapped in containerPane
     * so refresh and setSelect can swap its contents without rebuilding this panel.
     */
    private JPanel createNeAndImagePanel() {
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(getImageListView(), BorderLayout.WEST);

        getContainerPane().add(getNeContainerView(), BorderLayout.CENTER);
        pane.add(getContainerPane(), BorderLayout.CENTER);
        return pane;
    }

	private ImageListView imageListView = null;

    private ImageListView getImageListView() {
        if (imageListView == null) {
        	// The cast relies on the property view being the UpgradeTaskPropertyView that
        	// newTaskPropertyView creates.
        	UpgradeTaskPropertyView propView = (UpgradeTaskPropertyView) getTaskPropertyView();
            imageListView = new ImageListView(this, propView, task);
        }
        return imageListView;
    }
    
    public String checkCommit() {
        String errMsg = super.checkCommit();
        if (errMsg != null) {
            return errMsg; // stop here
        }
        
        UpgradeTaskPropertyView propView = (UpgradeTaskPropertyView) this.getTaskPropertyView();
        // A reset schedule value of 1 requires the reset time to be strictly later than the
        // run-once upgrade time; e.g. an upgrade at 5000 with a reset at 5000 is rejected, while a
        // reset at 5001 passes.
        if ( propView.getResetSchedule() == 1 ) {
            long resetTime = propView.getResetScheduleTime();
            TaskScheduleView scheduleView = this.getTaskScheduleView();
            long upgradeTime = scheduleView.getRunOnceTime();
            if ( resetTime <= upgradeTime ) {
                return UIRes.getString( "ResetTime_is_Before_UpgradeTime" );
            }
        }

        // The image list's own check runs only while the list is shown, and its message, or null,
        // becomes the result.
        if (!bHideImageListView) {
            return getImageListView().checkCommit();
        } else {
            return null;
        }
    }

    public void commit() {
        UTask task = newTask();

        UpgradeTaskPropertyView propertyView = (UpgradeTaskPropertyView) getTaskPropertyView();
        // The name is set before getUpgradeTaskFolder is called, since the folder is looked up by
        // TaskUtil.getDisplayName of this task.
        task.setName("nfms.upgrade.task." + propertyView.getTaskName());
        task.setModuleName("UpgradeTaskGroup");

        // ---- Task Handler ----
        task.setHandlerClassName("com.fenterix.nfms.core.task.UpgradeTask");
        Properties prop = task.getTaskParameters();

        // ---- Task Parameters ----
        prop.setProperty("image_location", propertyView.getImageLocation());
        prop.setProperty("upgrade_version", propertyView.getUpgradeVersion());
        prop.setProperty("image_files", getImageFiles());
        prop.setProperty("thread.mode", propertyView.getThreadMode());
        prop.setProperty("ne_type", propertyView.getNeType());

        String upgradeTaskFolder = parentView.getModel().getUpgradeTaskFolder(TaskUtil.getDisplayName(task));
        prop.setProperty("working_home", upgradeTaskFolder);
        prop.setProperty("reset_option", String.valueOf(propertyView.getResetOption()));
        // Reset values are stored as decimal strings through String.valueOf, because Properties
        // setProperty takes strings.
        prop.setProperty("Reset_Scheduled", String.valueOf(propertyView.getResetSchedule()));
        prop.setProperty("Scheduled_Time", String.valueOf(propertyView.getResetScheduleTime()));

        // config_only and use_ftpserver_config are written only when their check boxes are shown,
        // so a hidden box leaves its key absent from the task.
        if (!bHideConfigOnlyCheckBox) {
            prop.setProperty("config_only", String.valueOf(propertyView.getConfigOnlyOption()));
        }

        if(!bHideFtpConfigCheckBox){
            prop.setProperty("use_ftpserver_config", String.valueOf(propertyView.getFtpConfigOption()));
        }
        
        
        // setTask receives the task only after its name, handler and all parameters are in place.
        setTask(task);
    }

    private String getImageFiles() {
        return getImageListView().getImageFiles();
    }


    private boolean bHideImageListView = false;
    private boolean bHideConfigOnlyCheckBox = false;
    private boolean bHideFtpConfigCheckBox = false;

    /**
     * Test for item change in NE type
     */
    public void itemStateChanged(ItemEvent e) {
        Object ss=e.getSource();
        if(ss instanceof JComboBox){
            // For a combo box the event item is the chosen NE type string, cast directly.
            String select=(String)e.getItem();
            setSelect(select);
        }
    }

    private void setSelect(String select) {
        boolean blEnable = false;
        try {
            String[] arrType =
                    parentView.getTopoModel().getTopoMapService().getSupportNeIDs(
                            "ResetExecutable");
            for (int i = 0; i < arrType.length; i++) {
                if (select.equals(arrType[i])) {
                    blEnable = true;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ((UpgradeTaskPropertyView) getTaskPropertyView())
                .setEnable_ResetAfterUpgradeComponents(blEnable);

        ((UpgradeTaskPropertyView) getTaskPropertyView()).getConfigOnlyCheckBox().setVisible(false);
        ((UpgradeTaskPropertyView) getTaskPropertyView()).getFtpConfigCheckBox().setVisible(false);
        // Whatever NE type was chosen, both optional check boxes end up hidden and the image list
        // shown, with the NE container re-added on its own to the container pane.
        try
        {
                bHideConfigOnlyCheckBox = true;
                bHideFtpConfigCheckBox = true;
                bHideImageListView = false;
                
                getImageListView().setVisible(true);
                getContainerPane().removeAll();
                getContainerPane().add(getNeContainerView(), BorderLayout.CENTER);
          
        }
        catch (Exception ex)
        {
                ex.printStackTrace();
        }
    }

}
