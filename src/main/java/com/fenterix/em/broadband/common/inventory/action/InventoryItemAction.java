package com.fenterix.em.broadband.common.inventory.action;

import com.fenterix.common.inventory.client.InventoryMainFrame;
import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.actions.AlertListFrameAction;

import java.awt.Frame;
import java.rmi.Naming;
import java.util.Properties;

/**
 * Base for inventory menu actions. The device view and alarm browser open only after the user's
 * domain control right is checked through the server's RMI proxy.
 */
public abstract class InventoryItemAction extends UIItemAction {

    /**
     * Check for user privilege
     *
     * @param aMEID ManagedObject ID
     * @return true, if the user has privilege
     */
    protected boolean hasPrivilege(String aMEID) {
        try {
            String serverHost = UTopoUIContext.getInstance().getServerHost();
            // A port that is not a number throws here. The catch below treats that as no
            // privilege.
            int serverPort =
                    Integer.parseInt(UTopoUIContext.getInstance().getServerRMIPort());
            String url = "rmi://" + serverHost + ":" + serverPort + "/" +
                    "UAPIProxy";
            // The proxy is looked up again on every check and never cached.
            UAPIProxy apiProxy = (UAPIProxy) Naming.lookup(url);
            Properties prop = UTopoUIContext.getInstance().getUIProperties();
            String userName = prop.getProperty("USER_NAME");
            if (!apiProxy.canDomainControl(userName, aMEID)) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            // Any failure, whether the lookup, the port parse or the remote call, counts as no
            // privilege.
            ex.printStackTrace(System.err);
            return false;
        }
    }

    /**
     * Returns the inventory main frame
     */
    protected Frame getInventoryFrame() {
        return InventoryMainFrame.getInstance();
    }

    /**
     * Shows error message indicating lack of privileges
     */
    protected void showNoPrivilegeDialog() {
        UTopoUIContext.getInstance().showNoPrivilegeMessage(getInventoryFrame());
    }

    /**
     * Returns an Inventory Manager
     */
    protected InventoryManager getInventoryManager() {
        String serverHost = UTopoUIContext.getInstance().getServerHost();
        int serverPort = Integer.parseInt(UTopoUIContext.getInstance().getServerRMIPort());
        // Each call builds a new manager from the same server host and port.
        return new InventoryManager(serverHost, serverPort);
    }

    /**
     * Launches Device View Manager
     *
     * @param aMEID MEID of chassis, board, port, etc.
     */
    protected void launchDvM(String aMEID) {
        // When the check fails, nothing is opened and only the no-privilege dialog is shown.
        if (hasPrivilege(aMEID))
            UTopoUIContext.getInstance().launchDVM(aMEID, getInventoryFrame(), null, null);
        else
            showNoPrivilegeDialog();
    }

    /**
     * Launches Fault Management (alarm browser)
     *
     * @param aMEID MEID of chassis, board, port etc.
     */
    protected void launchFM(String aMEID) {
        if (hasPrivilege(aMEID))
            AlertListFrameAction.openAlertWin(getInventoryFrame(), aMEID);
        else
            showNoPrivilegeDialog();
    }
}
