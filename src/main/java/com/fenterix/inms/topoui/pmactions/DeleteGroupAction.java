/*
 * Deletes one selected topology group after a privilege check on its parent group and a user
 * confirmation. The server calls run on a background SwingWorker behind a modal wait dialog. The
 * wait text and the delete steps depend on whether the group belongs to the physical view. A group
 * outside it is emptied through deleteWholeGroup, while a physical-view group has its managed
 * object removed through the remote topo API; both then go through deleteGroup. judgeStatus sets
 * the menu state from the single selected group.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.util.Vector;

public class DeleteGroupAction extends MenuItemAction {

    /**
     * Runs on the worker thread and returns false at the first failing step, so no later step runs
     * after a failure. A non-empty error list from deleteWholeGroup is dropped without a message,
     * while the other two failures each show one.
     */
    private boolean deleteGroup(USubMap groupToDelete) {

        if ( !TViewsManager.getInstance().isBelongToPhysicalView(groupToDelete)) {
            Vector errors = TServerAgent.getInstance().deleteWholeGroup(groupToDelete);
            if (errors.size() != 0) {
                return false;
            }
        }
        
        if (TViewsManager.getInstance().isBelongToPhysicalView(groupToDelete)) {
            // A physical-view group with no object id skips the remote deleteMO and goes straight
            // to deleteGroup.
            if (!SwingCommon.isStringNull(groupToDelete.getObjId())) {
                try {
                    ScoaAPI.getApiFactory().getRemoteTopoAPI().deleteMO(groupToDelete.getObjId());
                } catch (Exception e) {
                    e.printStackTrace();
                    SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), "message_failed_to_delete_group_object");
                    return false;
                }
            }
        }
        // A non-null return is the error text to show; null means the group was deleted.
        String strMessage = TServerAgent.getInstance().deleteGroup(groupToDelete);
        if (strMessage != null) {
            SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), strMessage);
            return false;
        }

        return true;
    }

    
    public void performAction() {

        // The cast relies on judgeStatus allowing the action only when exactly one group is
        // selected.
        final USubMap groupToDelete = (USubMap)selection.getFirstSymbol();
        USubMap groupParent = TopoUICommon.getParentGroup(groupToDelete);
        // Privilege is judged on the parent group, not on the group itself; if it is refused,
        // nothing is deleted and no confirmation is asked.
        if (false == EditLockManager.getInstance().judgePrivilege(
                ClientEnv.instance().getMainFrame(), groupParent, true, true)) {
            return;
        }

        if (!SwingCommon.showConfirmMessage(ClientEnv.instance().getMainFrame(),
            TextResourceAPI.getString("message_do_you_really_want_to_delete_the_selected_group",
                groupToDelete.getLabel())))
        {
            return;
        }

        SwingWorker job = new SwingWorker() {
            public Object construct() {
                // The user object is the StdWorkerDialog the job is passed to below; it is cached
                // so that finished can close it.
                if (waitDialog == null) {
                    waitDialog = (StdWorkerDialog)getUserObject();
                }
                // The boolean result is boxed as the worker's value, but finished does not read
                // it, so any failure is reported only by the messages deleteGroup shows itself.
                return deleteGroup(groupToDelete);
           }
           
            public void finished() {
                super.finished();
                waitDialog.close(); 
            }

            private StdWorkerDialog waitDialog = null;
        };
        
        String strWaitMessage = TextResourceAPI.getString("waitmessage_delete_group_in_physical_view",
                groupToDelete.getLabel());
        if (!TViewsManager.getInstance().isBelongToPhysicalView(groupToDelete)) {
            strWaitMessage = TextResourceAPI.getString("waitmessage_delete_group_in_customized_view",
                    groupToDelete.getLabel());            
        }
        // Creating the dialog with the job starts the deletion; performAction returns without
        // waiting for the result.
        new StdWorkerDialog(Main.getInstance().getMainFrame(),
                job, TextResourceAPI.getString("title_waiting"),
                strWaitMessage, true, 0);
    }

    public int judgeStatus() {
        if (selection.isOnlyOneGroupSelected()) {

            USubMap groupToDelete = (USubMap)selection.getFirstSymbol();
            // An editable group with no descendants gives 3. An editable group with descendants
            // gives 3 only outside the physical view, so a non-empty physical-view group gives 2,
            // as does any group that cannot be edited.
            if (EditLockManager.getInstance().canEditSymbol(groupToDelete) &&
                !TViewsManager.getInstance().hasDescendants(groupToDelete))
            {
                return 3;
            }
            else if (EditLockManager.getInstance().canEditSymbol(groupToDelete) &&
                     !TViewsManager.getInstance().isBelongToPhysicalView(groupToDelete))
             {
                 return 3;
             }                       
            return 2;
        }
        else {
            // Any selection other than exactly one group is judged by the base class.
            return super.judgeStatus();
        }
    }
}
