/*
 * Shows one page of ONU rows with a check-box column, loaded through OnuTableModel from a search
 * condition, a page number and a page size. The condition, page and page size are held here and
 * read only when refresh runs, so the setters take effect on the next refresh. getAllPageOnuList
 * skips the model and asks the profile operation for every matching row in one call.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign.onu;

import com.fenterix.em.onuprofilemgmt.client.gui.util.CheckBoxTable;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;

import java.rmi.RemoteException;
import java.util.Vector;

public class OnuTable extends CheckBoxTable {

    private OnuTableModel fTableModel;
    private ProfileAssignSearchCondition fCondition;
    /**
     * Page numbering starts at 1, and a page holds 50 rows until the setters change it.
     */
    private int                     fPage = 1;
    private int                     fCountPerPage = 50;

    public OnuTable(OnuTableModel aTableModel) {
        super(aTableModel);
        fTableModel = aTableModel;
        this.initGui();
    }
    
    public OnuTable(ProfileAssignSearchCondition aCondition) {
        this(new OnuTableModel());
        
        // The condition must be set before refresh runs; while it is still null, updateData loads
        // an empty list.
        fCondition = aCondition;
        this.refresh();
    }
    
    private void initGui() {
        this.getColumnModel().getColumn(0).setPreferredWidth(10);
        this.getColumnModel().getColumn(1).setPreferredWidth(100);
    }
    
    /**
     * Passes the inherited all-pages flag so the model keeps that state after it reloads.
     */
    public void refresh() {
        fTableModel.updateData(fCondition, fPage, fCountPerPage, isAllPageSelected);
    }

    public ProfileAssignSearchCondition getCondition() {
        return fCondition;
    }

    public void setCondition(ProfileAssignSearchCondition fCondition) {
        this.fCondition = fCondition;
    }

    public int getPage() {
        return fPage;
    }

    public void setPage(int fPage) {
        this.fPage = fPage;
    }

    public int getCountPerPage() {
        return fCountPerPage;
    }

    public void setCountPerPage(int fCountPerPage) {
        this.fCountPerPage = fCountPerPage;
    }

    public OnuTableModel getTableModel() {
        return fTableModel;
    }
    
    /**
     * Requests page 1 with the page size set to the total row count for the condition, so all
     * matching rows come back at once. On a RemoteException it prints the trace and returns null.
     */
    public Vector<OnuProfileAssignInfoModel> getAllPageOnuList() {
        try {
            return ProfileUtils.getProfileOp().getLogicalPortAssignInfo(fCondition, 1, DBUtil.getOnuCountByQuery(fCondition));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        
        return null;
    }

}
