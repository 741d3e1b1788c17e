/*
 * Main panel of the client: an outlook bar on the left of a split pane and the selected view on
 * the right. Tabs are built in a fixed order. Configuration always comes first, then save, backup,
 * upgrade and reset, each only when ClientConfigure reports it both supported and authorized.
 * Every item is added to the bar model and to ViewRepository under the same tab and item indices.
 * A selection event can therefore look up its view by those indices and swap it into the
 * right-hand side.
 */
package com.fenterix.nfms.client;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.IView;
import com.fenterix.nfms.client.view.ViewBuilder;
import com.fenterix.nfms.server.ClientConfigure;
import com.fenterix.util.swingx.outlookbar.DefaultOutlookBarModel;
import com.fenterix.util.swingx.outlookbar.OutlookBarSelectionEvent;
import com.fenterix.util.swingx.outlookbar.OutlookBarSelectionListener;
import com.fenterix.util.swingx.outlookbar.UOutlookBar;

import java.awt.BorderLayout;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class ClientMainView extends JPanel implements OutlookBarSelectionListener {
    /**
     * Labels are read from UIRes once, when the class is initialized, and shared by every
     * instance.
     */
    private static final String SAVE_TAB, MANUAL_SAVE_ITEM, SAVE_TASK_ITEM, BACKUP_TAB, BACKUP_TASK_ITEM, Clearance_BACKUP_ITEM, MANUAL_BACKUP_ITEM, UPGRADE_TAB, MANUAL_UPGRADE_ITEM,
            UPGRADE_TASK_ITME, UPGRADE_TASK_ITME_GOT6000, CONFIG_TAB, CONFIG_ITEM, RESET_TAB, RESET_TASK_ITEM;
    static {
        SAVE_TAB = UIRes.getString("tab.save");
        MANUAL_SAVE_ITEM = UIRes.getString("item.manual.save");
        SAVE_TASK_ITEM = UIRes.getString("item.save.task");
        BACKUP_TAB = UIRes.getString("tab.backup");
        MANUAL_BACKUP_ITEM = UIRes.getString("item.manual.backup");
        BACKUP_TASK_ITEM = UIRes.getString("item.backup.task");
        Clearance_BACKUP_ITEM = UIRes.getString("item.clearancebackup");
        RESET_TAB = UIRes.getString("tab.reset");
        RESET_TASK_ITEM = UIRes.getString("item.reset.task");
        UPGRADE_TAB = UIRes.getString("tab.upgrade");
        MANUAL_UPGRADE_ITEM = UIRes.getString("item.manual.upgrade");
        UPGRADE_TASK_ITME = UIRes.getString("item.upgrade.task");
        UPGRADE_TASK_ITME_GOT6000 = UIRes.getString("item.upgrade.task.got6000");
        CONFIG_TAB = UIRes.getString("tab.Configuration");
        CONFIG_ITEM = UIRes.getString("item.Configuration");
    }

    /**
     * Index the next tab will get; each add*View method uses it and then increments it once,
     * keeping repository keys aligned with bar tab positions.
     */
    private int tabIndex = 0;
    private final ClientConfigure configure;
    private final ViewBuilder viewBuilder;
    private ViewRepository repository = new ViewRepository();

    public ClientMainView(IClient client, ClientConfigure configure) {
        this.configure = configure;
        this.viewBuilder = new ViewBuilder(client);
        initGUI();
        addViews();
        // Must follow addViews so that the entry at tab 0, item 0 already exists.
        focusFirstTab();
    }

    private void initGUI() {
        this.setLayout(new BorderLayout());
        this.add(getSplitPane(), BorderLayout.CENTER);
    }

    private void addViews() {
        addConfigurationView();
        if (isShowSaveView()) {
            addSaveView();
        }
        if (isShowBackupView()) {
            addBackupView();
        }
        if (isShowUpgradeView()) {
            addUpgradeView();
        }
        if (isShowResetView()) {
            addResetView();
        }
    }

    private void addResetView() {
        getBarModel().addTab(RESET_TAB);

        int itemIndex = 0;
        if (configure.isResetSupported()) {
            getBarModel().addItem(tabIndex, RESET_TASK_ITEM, UIRes.getIcon("img/save_task32.gif"));
            // itemIndex++ keeps the repository position equal to the item's position in the bar.
            repository.putView(tabIndex, itemIndex++, createResetTaskView());

        }
        tabIndex++;
    }

    private boolean isShowResetView() {
        // The reset tab is added only when this is true, so the isResetSupported check inside
        // addResetView always passes when it is reached.
        return configure.isResetAuthorized() && configure.isResetSupported();
    }

    private boolean isShowSaveView() {
        return configure.isSaveSupported() && configure.isSaveAuthorized();
    }

    private void addConfigurationView() {
        getBarModel().addTab(CONFIG_TAB);

        int itemIndex = 0;
        getBarModel().addItem(tabIndex, CONFIG_ITEM, UIRes.getIcon("img/save_task32.gif"));
        // The configuration tab is always added first, so it owns tab 0, item 0, the entry
        // focusFirstTab shows at startup.
        repository.putView(tabIndex, itemIndex, createConfigurationView());

        tabIndex++;
    }

    private IView createConfigurationView() {
        return viewBuilder.buildConfigurationView();
    }

    private void addSaveView() {
        getBarModel().addTab(SAVE_TAB);

        int itemIndex = 0;
        if (configure.isManualSaveSupported()) {
            getBarModel().addItem(tabIndex, MANUAL_SAVE_ITEM, UIRes.getIcon("img/save24.gif"));
            repository.putView(tabIndex, itemIndex++, createManualSaveView());
        }

        // With manual save supported the task item is item 1; without it the task item becomes
        // item 0 because itemIndex was never advanced.
        if (configure.isAutoSaveSupported()) {
            getBarModel().addItem(tabIndex, SAVE_TASK_ITEM, UIRes.getIcon("img/save_task32.gif"));
            repository.putView(tabIndex, itemIndex, createSaveTaskView());
        }
        tabIndex++;
    }

    private IView createManualSaveView() {
        return viewBuilder.buildManualSaveView();
    }

    private IView createSaveTaskView() {
        return viewBuilder.buildSaveTaskView();
    }

    private IView createResetTaskView() {
        return viewBuilder.buildResetTaskView();
    }

    private boolean isShowBackupView() {
        return configure.isBackupSupported() && configure.isBackupAuthorized();
    }

    private void addBackupView() {
        int itemIndex = 0;
        getBarModel().addTab(BACKUP_TAB);

        if (configure.isManualBackupSupported()) {
            getBarModel().addItem(tabIndex, MANUAL_BACKUP_ITEM, UIRes.getIcon("img/backup24.gif"));
            repository.putView(tabIndex, itemIndex++, createManualBackupView());
        }

        if (configure.isAutoBackupSupported()) {
            getBarModel().addItem(tabIndex, BACKUP_TASK_ITEM, UIRes.getIcon("img/backup_task32.gif"));
            // The backup task and clearance items share the auto-backup flag. With manual backup
            // they take items 1 and 2; without it, items 0 and 1.
            repository.putView(tabIndex, itemIndex, createBackupTaskView());
            
            getBarModel().addItem(tabIndex, Clearance_BACKUP_ITEM, UIRes.getIcon("img/backup_task32.gif"));
            repository.putView(tabIndex, ++itemIndex, createClearaceBackupView());
        }
        
        tabIndex++;
    }
    
    private IView createManualBackupView() {
        return viewBuilder.buildManualBackupView();
    }

    private IView createBackupTaskView() {
        return viewBuilder.buildBackupTaskView();
    }
    
    private IView createClearaceBackupView() {
        return viewBuilder.buildClearaceBackupView();
    }
    
    private IView createDeleteBackupView() {
        return viewBuilder.buildDeleteBackupView();
    }

    private boolean isShowUpgradeView() {
        return configure.isUpgradeSupported() && configure.isUpgradeAuthorized();
    }

    private void addUpgradeView() {
        int itemIndex = 0;
        getBarModel().addTab(UPGRADE_TAB);

        if (configure.isManualUpgradeSupported()) {
            getBarModel().addItem(tabIndex, MANUAL_UPGRADE_ITEM, UIRes.getIcon("img/upgrade24.gif"));
            repository.putView(tabIndex, itemIndex++, createManualUpgradeView());
        }

        // Same pattern as backup: the two task items take items 1 and 2 after a manual item,
        // otherwise 0 and 1.
        if (configure.isAutoUpgradeSupported()) {
            getBarModel().addItem(tabIndex, UPGRADE_TASK_ITME, UIRes.getIcon("img/upgrade_task32.gif"));
            repository.putView(tabIndex, itemIndex, createUpgradeTaskView());

            getBarModel().addItem(tabIndex, UPGRADE_TASK_ITME_GOT6000, UIRes.getIcon("img/upgrade_task32.gif"));
            repository.putView(tabIndex, ++itemIndex, createBBS4606UpgradeTaskView());
        }
        tabIndex++;
    }

    private IView createManualUpgradeView() {
        return viewBuilder.buildManualUpgradeView();
    }

    private IView createUpgradeTaskView() {
        return viewBuilder.buildUpgradTaskView();
    }

    private IView createBBS4606UpgradeTaskView() {
        return viewBuilder.buildBBS4606UpgradTaskView();
    }

    private JSplitPane splitPane = null;

    private JSplitPane getSplitPane() {
        if (splitPane == null) {
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
            splitPane.setOneTouchExpandable(true);
            splitPane.setLeftComponent(getOutlookBar());
            // An empty label holds the right side until focusFirstTab or a selection puts a real
            // view there.
            splitPane.setRightComponent(new JLabel());
        }
        return splitPane;
    }

    private void focusFirstTab() {
        int itemIndex = 0;
        // This local shadows the field, so the lookup is always for the key "0:0".
        int tabIndex = 0;
        IView view = repository.getView(tabIndex, itemIndex);
        if (view == null) {
            return;
        }
        getSplitPane().remove(getSplitPane().getRightComponent());
        getSplitPane().setRightComponent(view.getView());
    }

    private UOutlookBar outlookBar = null;

    private UOutlookBar getOutlookBar() {
        if (outlookBar == null) {
            outlookBar = new UOutlookBar();
            outlookBar.addOutlookBarSelectionListener(this);
        }
        return outlookBar;
    }

    private DefaultOutlookBarModel getBarModel() {
        return (DefaultOutlookBarModel) getOutlookBar().getModel();
    }

    public void valueChanged(OutlookBarSelectionEvent event) {
        int itemIndex = event.getItemIndex();
        // A negative item index from the event is treated as item 0, the first item of that tab.
        itemIndex = itemIndex < 0 ? 0 : itemIndex;
        IView view = repository.getView(event.getTabIndex(), itemIndex);
        // No view is registered for that position, so the current right-hand view stays.
        if (view == null) {
            return;
        }
        getSplitPane().remove(getSplitPane().getRightComponent());
        getSplitPane().setRightComponent(view.getView());
    }

    private static class ViewRepository {
        /**
         * Raw map from a "tab:item" string key to its IView; putting the same position again
         * replaces the earlier view.
         */
        HashMap viewMaps = new HashMap();

        public ViewRepository() {
            super();
        }

        public void putView(int tabIdx, int itemIdx, IView view) {
            viewMaps.put(getKey(tabIdx, itemIdx), view);
        }

        private String getKey(int tabIdx, int itemIdx) {
            // For example, tab 2, item 1 gives the key "2:1".
            return new String(tabIdx + ":" + itemIdx);
        }

        public IView getView(int tabIdx, int itemIdx) {
            return (IView) viewMaps.get(getKey(tabIdx, itemIdx));
        }
    }

}
