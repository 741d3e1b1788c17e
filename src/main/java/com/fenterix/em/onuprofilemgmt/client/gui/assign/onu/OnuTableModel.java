/*
 * Backs the ONU table. updateData replaces the row list and resets every check box, and the
 * getters read that list by row index. Columns 1 to 9 show fields of each
 * OnuProfileAssignInfoModel; blank values get localized placeholder text, and ONU type codes and
 * assignment status are mapped to display text. Check marks live in the inherited fSelectedArray,
 * which stays aligned with fOnuData because updateData replaces both together.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign.onu;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.type.ConverUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.util.CheckBoxTableModel;
import com.fenterix.em.onuprofilemgmt.client.util.ActionValidUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;

import java.rmi.RemoteException;
import java.util.Vector;

public class OnuTableModel extends CheckBoxTableModel {

    /**
     * Null until the first updateData; getRowCount treats that as zero rows.
     */
    private Vector<OnuProfileAssignInfoModel> fOnuData;
    /**
     * The entries are resource keys that getColumnName localizes, and their order fixes the column
     * indexes used in getValueAt.
     */
    private static final String[] fColumnNames = new String[] {
        /*0 */ "", 
        /*1 */ "ONU_MAC",
        /*2 */ "ONU_LOID",
        /*3 */ "Onu_Label",
        /*4 */ "Assigned_Profiles",
        /*5 */ "Onu_ConfigType",
        /*6 */ "Onu_RealType",
        /*7 */ "OLT_IP",
        /*8 */ "Port_Index",
        /*9 */ "Assign_Result"
    };

    /**
     * A null condition gives an empty list without a remote call. The check array is rebuilt at
     * the new row count, so 50 rows give 50 false entries and no earlier check marks carry over.
     * On a RemoteException the trace is printed, and the previous rows and check marks stay.
     */
    public void updateData(ProfileAssignSearchCondition aCondition, int aPage,
            int aCountPerPage, boolean isSelectAll) {
        try {
            if (aCondition == null) {
                fOnuData = new Vector<OnuProfileAssignInfoModel>(0);
            } else {
                fOnuData = ProfileUtils.getProfileOp().getLogicalPortAssignInfo(
                        aCondition, aPage, aCountPerPage);
            }

            fSelectedArray = new boolean[fOnuData.size()];
            
            for (int i = 0; i < fOnuData.size(); i++) {
                fSelectedArray[i] = false;
            }
            
            // Listeners learn of the new rows before the all-pages flag is applied.
            super.fireTableDataChanged();
            super.setAllPagesSelected(isSelectAll);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first checked row in row order, or null when no row is checked.
     */
    public OnuProfileAssignInfoModel getSelectedOnu() {
        for (int i = 0; i < fSelectedArray.length; i++) {
            if (fSelectedArray[i]) {
                return fOnuData.get(i);
            }
        }

        return null;
    }

    /**
     * Returns the checked rows in row order, or an empty vector when none is checked.
     */
    public Vector<OnuProfileAssignInfoModel> getSelectedOnuList() {
        Vector<OnuProfileAssignInfoModel> aResult = new Vector<OnuProfileAssignInfoModel>();
        
        for (int i = 0; i < fSelectedArray.length; i++) {
            if (fSelectedArray[i]) {
                aResult.add(fOnuData.get(i));
            }
        }
        
        return aResult;
    }

    public OnuProfileAssignInfoModel getOnuModel(int aIndex) {
        return fOnuData.get(aIndex);
    }

    public int getColumnCount() {
        return fColumnNames.length;
    }

    public int getRowCount() {
        if (fOnuData == null) {
            return 0;
        }

        return fOnuData.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        OnuProfileAssignInfoModel aOnuModel = fOnuData.get(rowIndex);

        switch (columnIndex) {
            case 0:
                // Column 0 is the row's check state as a Boolean.
                return fSelectedArray[rowIndex];

            case 1:
                return aOnuModel.getOnumac();
                
            case 2:
                String aLoId = aOnuModel.getLoid();
                return isNull(aLoId) ? RES.getString("LoID_null") : aLoId;
                
            case 3:
                String aOnuLabel = aOnuModel.getOnulabel();
                return isNull(aOnuLabel) ? RES.getString("Onu_Label_null") : aOnuLabel;
                
            case 4:
                String aProfileNames = aOnuModel.getProfilenames();
                return isNull(aProfileNames) ? RES.getString("Profile_Name_null") : aProfileNames;
                
            case 5:
                return convertOnuType(aOnuModel.getOnutype(), true);
                
            case 6:
                return convertOnuType(aOnuModel.getRealOnuType(), false);

            case 7:
                return aOnuModel.getOltip();
                
            case 8:
                return aOnuModel.getLogicalport();
                
            case 9:
                // ConverUtil first maps the aggregated status to a resource key, which RES then
                // localizes.
                return RES.getString(ConverUtil.convertAssignResult(aOnuModel.getAssignstatusagg()));

        }

        // Any column index outside 0 to 9 yields an empty string.
        return "";
    }

    public String getColumnName(int column) {
        return RES.getString(fColumnNames[column]);
    }

    /**
     * True for null or whitespace-only text; for example, "  " counts as null.
     */
    private boolean isNull(String aStr) {
        return aStr == null || "".equals(aStr.trim());
    }

    /**
     * Null, blank or "0" means no type: isConfig picks the ONU_Un_Config text for the
     * configured-type column and the ONU_Un_Plugin text for the real-type column. Any other value
     * goes through convertHwType. A result equal to the input counts as an unrecognized code and
     * shows the ONU_Un_Know_Type text.
     */
    private String convertOnuType(String aOnuType, boolean isConfig) {
        
        if (isNull(aOnuType) || "0".equals(aOnuType)) {
            if (isConfig) {
                return RES.getString("ONU_Un_Config");
            } else {
                return RES.getString("ONU_Un_Plugin");
            }
        }
        
        String converResult = ActionValidUtil.convertHwType(aOnuType);
        if (aOnuType.equals(converResult)) {
            return RES.getString("ONU_Un_Know_Type");
        } else {
            return converResult;
        }
    }

}
