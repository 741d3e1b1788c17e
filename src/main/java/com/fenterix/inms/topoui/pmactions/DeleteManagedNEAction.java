/*
 * Deletes managed network elements from the physical view in one of two modes, chosen by the topo
 * map configuration flag isSupportDeleteMultipleNEs. With the flag set, performAction asks one
 * question for the whole selection. A SwingWorker then runs deleteOneNE for each selected leaf and
 * collects failures for the table built by showDeleteResultDialog. Without the flag, performAction
 * handles the first selected NE on the calling thread and shows each error in a dialog. Both modes
 * check domain control, parent group rights, maintenance state and server-side deletability, then
 * call deleteNE before deleteNode and notify listeners last.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.SelectDialog;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.misc.MessageListBox;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.PhysicalLinkHolder;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.Debugger;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public class DeleteManagedNEAction extends MenuItemAction {

    public void performAction() {

        if (ClientEnv.instance().getEntireTopoMapConfInfo().isSupportDeleteMultipleNEs()) {
            int userOption = SelectDialog.showSelectDialog(Main.getInstance().getMainFrame(),
                    TextResourceAPI.getString("Confirm"), TextResourceAPI.getString("message_confirm_delete_the_selected_multiple_nes"),
                    false,
                    TextResourceAPI.getString("message_delete_nes_with_Links"));
            // An option of 1 abandons the action before any work is done. Only an option of 3 sets
            // deleteNeWithLinks, which makes deleteOneNE skip its per-NE link confirmation.
            if (userOption == 1)
                return;
                        
            deleteNeWithLinks = (userOption == 3);
            
            // Read once here; the worker loops over this vector rather than the live selection
            // object.
            final Vector vecSelectedNodes = selection.getSelectedNodes();

            // Delete multiple managed NEs
            SwingWorker job = new SwingWorker() {
                // Filled from the worker's user object on the first construct call and closed in
                // finished.
                private StdWorkerDialog waitDialog = null;
                // Labels and reasons are added in pairs, so index i of both vectors describes the
                // same NE.
                private Vector vErrorTargets = new Vector();
                private Vector vErrorReasons = new Vector();
                
                public Object construct() {
                    if (waitDialog == null) {
                        waitDialog = (StdWorkerDialog)getUserObject();
                    }
                    
                    // isCanceled is tested before each element, so a cancel stops the loop at the
                    // next NE and NEs already deleted stay deleted. Entries that are not UMapLeaf,
                    // such as groups, are skipped without any record.
                    for (int i = 0; i < SwingCommon.getVectorLength(vecSelectedNodes) && !waitDialog.isCanceled(); i++) {
                        if (vecSelectedNodes.get(i) instanceof UMapLeaf) {
                            UMapLeaf oneNode = (UMapLeaf)vecSelectedNodes.get(i);
                            waitDialog.setMessage(TextResourceAPI.getString("message_delete_ne_working", oneNode.getLabel()));
                            String strReturn = deleteOneNE(oneNode);
                            if (strReturn != null) {
                                vErrorTargets.add(oneNode.getLabel());
                                vErrorReasons.add(strReturn);
                            }
                        }
                    }

                    // The worker needs no result value; outcomes travel in the two error vectors.
                    return null;
                }
                
                public void finished() {
                    super.finished();
                    waitDialog.close();   

                    // If three NEs are selected and one is in maintenance, the table shows one row
                    // and no success message appears.
                    if (vErrorTargets.size() != 0) {
                        showDeleteResultDialog(vErrorTargets, vErrorReasons);                            
                    } else {
                        SwingCommon.showInfoMessage(Main.getInstance().getMainFrame(), 
                                TextResourceAPI.getString("message_delete_nes_succeed"));
                    }
                }
            };
           
            // Start running job
            new StdWorkerDialog(Main.getInstance().getMainFrame(),
                    job, TextResourceAPI.getString("title_waiting"),
                    TextResourceAPI.getString("Deleting NEs, please wait..."), true,
                    true, 0);
            
            return;
        }   



        
        // This mode acts on the first selected symbol only and casts it to UMapLeaf, relying on
        // judgeStatus allowing one managed NE.
        UMapLeaf symbolToDelete = (UMapLeaf)selection.getFirstSymbol();
        // canDomainControl returns error text or null; only null lets the checks go on.
        String strReturn = EditLockManager.getInstance().canDomainControl(
                symbolToDelete.getObjId());
        if (strReturn != null) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), strReturn);
            return;
        }

        USubMap groupParent = TopoUICommon.getParentGroup(symbolToDelete);
        if (false == EditLockManager.getInstance().judgePrivilege(
                Main.getInstance().getMainFrame(), groupParent, true, true)) {
            return;
        }

        // An NE in maintenance state is refused before any server call is made.
        if (MEStatusHolder.getInstance().isSymbolMaintenance(symbolToDelete)) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("mo_in_maintenance_state_cannot_be_deleted"));
            return;
        }

        String strMessage = TServerAgent.getInstance().canDeleteNE(symbolToDelete);
        if (strMessage != null) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), strMessage);
            return;
        }

        // The wording of the confirmation depends on whether the NE has physical links; declining
        // either prompt leaves everything untouched.
        if (PhysicalLinkHolder.getInstance().hasLinkOnNE(symbolToDelete)) {
            if (!SwingCommon.showConfirmMessage(Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("message_delete_the_selected_ne_with_links",
                symbolToDelete.getLabel())))
            {
                return;
            }
        }
        else {
            if (!SwingCommon.showConfirmMessage(Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("message_do_you_really_want_to_delete_the_selected_ne",
                symbolToDelete.getLabel())))
            {
                return;
            }
        }
           
        // Timing key 21 is opened here and closed with the same key only on the success path.
        Debugger.startTiming(21);
        // deleteNE must succeed before deleteNode is called. If deleteNode then fails, its error
        // is shown and listeners are not notified.
        strMessage = TServerAgent.getInstance().deleteNE(symbolToDelete);
        if (strMessage != null) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), strMessage);
            return;
        }

        strMessage = TServerAgent.getInstance().deleteNode(symbolToDelete.getObjId());
        if (strMessage != null) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), strMessage);
            return;
        }

        TViewsManager.getInstance().notifyListeners(symbolToDelete, 2);

        Debugger.endTiming("Delete NE: ", 21);
        
    }


    /**
     * Worker-side counterpart of the single-NE path: it shows no error dialogs and instead returns
     * the first error text, or null on success, for the result table. Parent group rights are
     * tested with canUserEditGroup rather than the interactive judgePrivilege.
     */
    private String deleteOneNE(UMapLeaf symbolToDelete) {
        String strReturn = EditLockManager.getInstance().canDomainControl(
                symbolToDelete.getObjId());
        if (strReturn != null) {
            return strReturn;
        }

        USubMap groupParent = TopoUICommon.getParentGroup(symbolToDelete);
        if (!EditLockManager.getInstance().canUserEditGroup(groupParent)) {
            strReturn = TextResourceAPI.getString("message_cannot_edit_group",
                    TopoUICommon.getGroupLabel(groupParent));
            return strReturn;
        }

        if (MEStatusHolder.getInstance().isSymbolMaintenance(symbolToDelete)) {
            strReturn = TextResourceAPI.getString("mo_in_maintenance_state_cannot_be_deleted");
            return strReturn;
        }

        String strMessage = TServerAgent.getInstance().canDeleteNE(symbolToDelete);
        if (strMessage != null) {
            return strMessage;
        }

        // When deleteNeWithLinks is false, each NE with links asks its own confirmation. Declining
        // records "User cancelled." as that NE's failure reason, and the loop moves on to the next
        // NE.
        if (!deleteNeWithLinks && PhysicalLinkHolder.getInstance().hasLinkOnNE(symbolToDelete)) {
            if (!SwingCommon.showConfirmMessage(Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("message_delete_the_selected_ne_with_links",
                symbolToDelete.getLabel())))
            {
                return "User cancelled.";
            }
        }
           
        Debugger.startTiming(21);
        strMessage = TServerAgent.getInstance().deleteNE(symbolToDelete);
        if (strMessage != null) {
            return strMessage;
        }

        strMessage = TServerAgent.getInstance().deleteNode(symbolToDelete.getObjId());
        if (strMessage != null) {
            return strMessage;
        }

        TViewsManager.getInstance().notifyListeners(symbolToDelete, 2);

        Debugger.endTiming("Delete NE: ", 21);

        return null;
        
    }
    
    public int judgeStatus() {
        // The physical view root gives 0 in both modes.
        if (TopoUICommon.isPhysicalViewRoot(selection.getFirstSymbol())) {
            return 0;
        }
        if (ClientEnv.instance().getEntireTopoMapConfInfo().isSupportDeleteMultipleNEs()) {
            // Support deleting multiple NEs
            if (selection.getSelectedCount() > 0 && 
                    TViewsManager.getInstance().isBelongToPhysicalView(selection.getFirstSymbol()))
            {
                // Only leaves are counted, and the first leaf that cannot be edited returns 2 at
                // once. Two editable NEs plus a group give a flag of 2 and so return 3; groups
                // alone give a flag of 0 and so return 0.
                Vector selectedSymbols = selection.getAllSelectedSymbols();
                int flag = 0;
                for (int i = 0; i < selectedSymbols.size(); i++) {
                    UMapSymbol selectedSymbol = (UMapSymbol)selectedSymbols.get(i);
                    if (selectedSymbol instanceof UMapLeaf) { // skip group
                        if (EditLockManager.getInstance().canEditSymbol(selectedSymbol)) {
                            flag++;
                        } else {
                            return 2;
                        }
                    }
                }
                if (flag == 0) {
                    return 0;
                } else if (flag > 0){
                    return 3;
                }
            } 

            // Reached only when nothing is selected or the first symbol is outside the physical
            // view; only the first symbol's view is tested.
            return super.judgeStatus();
        }
        

        // Without the flag, exactly one managed NE in the physical view is required; it gives 3 if
        // editable and 2 otherwise.
        if (selection.isOnlyOneManagedNESelected() && 
            TViewsManager.getInstance().isBelongToPhysicalView(selection.getFirstSymbol()))
        {
            if (EditLockManager.getInstance().canEditSymbol(selection.getFirstSymbol())) {
                return 3;
            }
            else {
                return 2;
            }
        }
        else {
            return super.judgeStatus();
        }
    }
    
    /**
     * Set by performAction before the worker starts and read by deleteOneNE on the worker. Only
     * the multi-NE path writes it.
     */
    private boolean deleteNeWithLinks = false;
    
    /**
     * Null vectors show nothing. Each row is a two-element vector of label and reason. This relies
     * on both vectors having the same length, which construct keeps by adding to both together.
     */
    private void showDeleteResultDialog(Vector errorTargets, Vector errorReasons) {

        if (errorTargets == null || errorReasons == null)
            return;
        
        Vector vecMessages = new Vector();
        for (int i = 0; i < SwingCommon.getVectorLength(errorTargets); i++) {
            Vector vecRow = new Vector();
            vecRow.add(errorTargets.elementAt(i));
            vecRow.add(errorReasons.elementAt(i));
            vecMessages.add(vecRow);
        }

        UBaseTable resultTable = new UBaseTable() {

            public Vector getAllColumnNames() {
                Vector v = new Vector();
                v.addElement(TextResourceAPI.getString("delete_nes_result_nelabel"));
                v.addElement(TextResourceAPI.getString("delete_nes_result_failed_reason"));
                return v;
            }
            // The row vector itself serves as the cell values in column order; a row that is not a
            // Vector gives null.
            public Vector getValueByTarget(Object obj) {

                if (!(obj instanceof Vector))
                    return null;

                Vector rt = (Vector) obj;

                return rt;
            }

            // Splits the width 2 to 3, so the reason column gets three fifths of it.
            public int[] getColumnWidthRatio() {
                int[] ratios = new int[2];
                ratios[0]=2;
                ratios[1]=3;

                return ratios;
            }
        };

        // Disabled so the list can only be read, not edited or selected.
        resultTable.setEnabled(false);
        resultTable.setRows(vecMessages);


        MessageListBox messageDlg = new MessageListBox(resultTable);
        messageDlg.setSize(450,300);
        messageDlg.setTitle(TextResourceAPI.getString("title_delete_nes_result"));
        SwingCommon.centerWindow(messageDlg);

        messageDlg.setVisible(true);
        
    }

}
