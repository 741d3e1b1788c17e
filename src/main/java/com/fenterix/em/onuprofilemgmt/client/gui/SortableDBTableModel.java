/*
 * Table model backed by its own vector of OnuProfileData rather than DefaultTableModel's storage.
 * Column names come from the constructor, and getValueAt chooses which fields to show based on
 * each row's profile type. setDBData swaps in a new vector and fires a data-changed event so
 * attached tables read it again.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class SortableDBTableModel extends DefaultTableModel {
    private static final long serialVersionUID = 1L;
    private String[] fColumnNames;
    /**
     * getDBData returns this same vector, so row indexes from a table map straight onto it.
     */
    private Vector<OnuProfileData> fDBData = new Vector<OnuProfileData>();

    public SortableDBTableModel(String[] aColumnNames) {
        this(aColumnNames, new Vector<OnuProfileData>());
    }

    public SortableDBTableModel(String[] aColumnNames, Vector<OnuProfileData> aDBData) {
        fColumnNames = aColumnNames;
        setDBData(aDBData);
    }

    @Override
    public int getRowCount() {
        // also called from the super constructor, before fDBData is initialised
        if (fDBData != null) {
            return fDBData.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getColumnCount() {
        return fColumnNames.length;
    }

    @Override
    public String getColumnName(int col) {
        return fColumnNames[col];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Out-of-range indexes give null instead of throwing.
        if (rowIndex < 0 || rowIndex >= getRowCount() || columnIndex < 0
                || columnIndex > getColumnCount()) {
            return null;
        }
        OnuProfileData row = fDBData.get(rowIndex);
        // For batch profiles, column 0 is the level, column 1 the name and column 2 the joined
        // parameter values.
        if("batch_profile".equals(row.getProfile_type())){
            int profile_level = row.getProfile_level();
            switch(columnIndex){
                case 0:
                    // A level of -1 shows as ONU and 1 as UNI; any other level is shown as its
                    // number.
                    if(-1 == profile_level)
                        return "ONU";
                    else if(1 == profile_level)
                        return "UNI";
                    else
                        return profile_level;
                case 1:
                    return row.getName();
                case 2:
                    return buildNameList(row.getParas());
                default: return null;
            }
        }else{
            // For other profile types, column 0 is the type name passed through RES and column 1
            // the name; other columns are empty.
            switch(columnIndex){
                case 0:
                    return RES.getString(row.getProfile_type());
                case 1:
                    return row.getName();
                default: return null;
            }
        }
    }

    /**
     * Joins the non-blank parameter values with commas, e.g. values "a", " ", null and "b" give
     * "a,b". Kept values are not trimmed, and an empty result is "".
     */
    private Object buildNameList(Vector<OnuProfileParas> vector) {
        StringBuilder sb = new StringBuilder();
        for(OnuProfileParas para : vector){
            if(para.getValue() != null && !"".equals(para.getValue().trim()))
                sb.append(para.getValue()).append(",");
        }
        if(sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public Vector<OnuProfileData> getDBData() {
        return fDBData;
    }

    public void setDBData(Vector<OnuProfileData> aDBData) {
        fDBData = aDBData;
        // Notifying listeners makes an attached JTable ask for the row count and cell values
        // again.
        super.fireTableDataChanged();
    }
}
