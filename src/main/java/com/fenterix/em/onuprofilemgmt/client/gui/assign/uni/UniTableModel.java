/*
 * Supplies rows of UNI port information for one assigned ONU to a check-box table. updateData
 * loads the rows from DBUtil for the held ONU model, rebuilds one selection flag per row and
 * notifies listeners. The selection getters and getValueAt read fSelectedArray and fUniData at the
 * same index; the two stay aligned because updateData rebuilds both together.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign.uni;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.type.ConverUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.util.CheckBoxTableModel;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;

import java.util.Vector;

/**
 * The table model of assigned profiles.
 * 
 */
public class UniTableModel extends CheckBoxTableModel
{

    /**
     * Entries are resource keys that getColumnName translates. The empty first key heads the
     * check-box column, and the order matches the column cases in getValueAt.
     */
    private static final String[] fColumnNames = { "", "Uni_Port", "Assigned_Profiles", "Assign_Result" };

    /**
     * the ONU assigned model
     */
    private OnuProfileAssignInfoModel fOnuModel;
    /**
     * Rows from the last updateData call. The field is null until then, and getRowCount reports
     * that as zero rows.
     */
    private Vector<OnuProfileUniInfo> fUniData;

    public UniTableModel()
    {
    }

    public UniTableModel(OnuProfileAssignInfoModel aOnuModel)
    {
        fOnuModel = aOnuModel;
    }

    public void updateData()
    {
        fUniData = DBUtil.buildUni(fOnuModel);
        // A fresh array sized to the new rows keeps indices aligned with fUniData and drops any
        // earlier selection.
        fSelectedArray = new boolean[fUniData.size()];
        for (int i = 0; i < fUniData.size(); i++)
        {
            fSelectedArray[i] = false;
        }

        super.fireTableDataChanged();
    }

    /**
     * Returns the first checked UNI in row order, or null when no row is checked.
     */
    public OnuProfileUniInfo getSelectedUni()
    {
        for (int i = 0; i < fSelectedArray.length; i++)
        {
            if (fSelectedArray[i])
            {
                return fUniData.get(i);
            }
        }

        return null;
    }

    /**
     * Collects every checked UNI in row order; the result is empty when nothing is checked.
     */
    public Vector<OnuProfileUniInfo> getSelectedUniList()
    {
        Vector<OnuProfileUniInfo> result = new Vector<OnuProfileUniInfo>();
        for (int i = 0; i < fSelectedArray.length; i++)
        {
            if (fSelectedArray[i])
            {
                result.add(fUniData.get(i));
            }
        }

        return result;
    }

    public int getColumnCount()
    {
        return fColumnNames.length;
    }

    public int getRowCount()
    {
        if (null == fUniData)
            return 0;
        return fUniData.size();
    }

    public Object getValueAt(int row, int column)
    {
        OnuProfileUniInfo uniModel = fUniData.get(row);
        switch (column)
        {
        case 0:
            return fSelectedArray[row];
        case 1:
            return uniModel.getUniport();
        case 2:
            String profileNames = uniModel.getProfilenames();
            // Null, blank or whitespace-only names show the localized placeholder instead of an
            // empty cell.
            return isNull(profileNames) ? RES.getString("Profile_Name_null") : profileNames;
        case 3:
            // ConverUtil maps the aggregated assign status to a resource key, which is then
            // localized.
            return RES.getString(ConverUtil.convertAssignResult(uniModel.getAssignStatusAgg()));
        default:
            return "";
        }
    }

    @Override
    public String getColumnName(int column)
    {
        return RES.getString(fColumnNames[column]);
    }

    private boolean isNull(String str)
    {
        return null == str || "".equals(str.trim());
    }

    /**
     * Returns the row's UNI, looked up by model row index, as its port-model interface.
     */
    public ICommonPortModel getUniModel(int index)
    {
        return fUniData.get(index);
    }

}
