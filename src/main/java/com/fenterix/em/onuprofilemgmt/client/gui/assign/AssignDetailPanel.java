/*
 * Shows the profile assignment history of one port model in an upper table and the parameter
 * changes of the selected assignment in a lower table. The assignment list is loaded once through
 * DBUtil in the constructor, and both tables are built from vectors prepared before the GUI.
 * Selecting a row in the upper table converts that assignment's detail string with ConverUtil and
 * swaps it into the lower table's model. fDataList and the upper table's rows share one order,
 * which the selection handler relies on after mapping the view row back to the model.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.type.ConverUtil;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignAllInfo;
import com.fenterix.em.standard.util.gui.layout.NTLayout;

import java.awt.Dimension;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the assign details of a port and the parameters of the selected assignment.
 */
public class AssignDetailPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Loaded once; row i of fTableData is built from element i, so a model row index selects the
     * matching record here.
     */
    private List<OnuProfileAssignAllInfo> fDataList;

    private JTable fAssignDetailTable;
    private JTable fParameterTable;

    private Vector<Vector<String>> fTableData;
    private Vector<String> fAssignNameVector;

    private Vector<String> fParaNameVector;
    private Vector<Vector<String>> fParaTableData;

    private ICommonPortModel fDataModel;

    /**
     * Constructor
     * 
     * @param aDataModel
     */
    public AssignDetailPanel(ICommonPortModel aDataModel) {
        fDataModel = aDataModel;
        initData();
        initGui();

    }

    private void initData() {
        // initData must precede initGui, because both JTables are constructed directly from the
        // vectors prepared here.
        fDataList = DBUtil.getAssignDetail(fDataModel);
        initAssignData();
        initParaData();
    }

    private void initAssignData() {
        String[] aSSignColunmns = new String[] { RES.getString("profile_type"), RES.getString("profile_name"),
                RES.getString("Assign_Result"), RES.getString("User_Name"), RES.getString("Assign_Time"), };

        fAssignNameVector = new Vector<String>();

        for (String colName : aSSignColunmns) {
            fAssignNameVector.add(colName);
        }

        fTableData = new Vector<Vector<String>>();

        // On a null or empty result the upper table shows its column headers with no rows.
        if (fDataList != null && fDataList.size() > 0) {
            for (OnuProfileAssignAllInfo iter : fDataList) {
                Vector<String> row = new Vector<String>();
                // The profile type serves as a resource key for the shown text, while
                // refreshParameterTable passes the raw type to ConverUtil.
                row.add(RES.getString(iter.getProfileType()));
                row.add(iter.getProfileName());
                row.add(RES.getString(ConverUtil.convertAssignResult(iter.getAssign_result())));
                row.add(iter.getUsername());
                row.add(ConverUtil.ms2DateTime(iter.getLastchgtime()));

                fTableData.add(row);

            }
        }

    }

    private void initParaData() {
        String[] paraColumnNames = new String[] { RES.getString("Parameter"), RES.getString("Old_Value"),
                RES.getString("New_Value"), RES.getString("Result"), };

        fParaNameVector = new Vector<String>();
        for (String colName : paraColumnNames) {
            fParaNameVector.add(colName);
        }

        // Starts empty, so the lower table shows only headers until an assignment row is selected.
        fParaTableData = new Vector<Vector<String>>();

    }

    private void initGui() {
        createAssignDetailTable();
        createParameterTable();
        // Two rows by one column: the assignment table sits above the parameter table.
        NTLayout layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        this.setLayout(layout);

        JScrollPane comp1 = new JScrollPane(fAssignDetailTable);

        JScrollPane comp2 = new JScrollPane(fParameterTable);

        comp1.setPreferredSize(new Dimension(500, 200));
        comp2.setPreferredSize(new Dimension(500, 200));

        this.add(comp1);
        this.add(comp2);

    }

    /**
     * @Function: AssignDetailPanel.createAssignDetailTable
     * @Description(中文): 创建分配明细列表
     */
    private void createAssignDetailTable() {
        fAssignDetailTable = new JTable(fTableData, fAssignNameVector) {

            private static final long serialVersionUID = 1L;

            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        fAssignDetailTable.setAutoCreateRowSorter(true);

        ListSelectionModel selectionModel = fAssignDetailTable.getSelectionModel();
        // Runs on every selection change, including intermediate adjusting events; each call
        // simply rebuilds from the current selection.
        selectionModel.addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                AssignDetailPanel.this.refreshParameterTable();

            }
        });

    }

    /**
     * @Function: AssignDetailPanel.refreshParameterTable
     * @Description: 刷新参数表
     */
    protected void refreshParameterTable() {
        int viewRow = fAssignDetailTable.getSelectedRow();
        // A negative index means the selection was cleared, so the previously shown parameters
        // stay in place.
        if (viewRow < 0) {
            return;
        }
        // The auto-created row sorter can reorder the view, so the view index is converted before
        // indexing fDataList; after sorting, view row 0 may be model row 3, and without the
        // conversion another assignment's parameters would appear.
        int selectedRow = fAssignDetailTable.convertRowIndexToModel(viewRow);
        OnuProfileAssignAllInfo assignAllInfo = fDataList.get(selectedRow);
        String detailinfo = assignAllInfo.getDetailinfo();

        fParaTableData = ConverUtil.convertDetailInfo(assignAllInfo.getProfileType(), detailinfo);

        DefaultTableModel model = (DefaultTableModel) fParameterTable.getModel();
        // Replaces both rows and headers on the table's default model; fParaTableData keeps a
        // reference to the same new vector.
        model.setDataVector(fParaTableData, fParaNameVector);
        model.fireTableDataChanged();

    }

    /**
     * @Function: AssignDetailPanel.createParameterTable
     * @Description(中文):创建参数列表
     */
    private void createParameterTable() {
        fParameterTable = new JTable(fParaTableData, fParaNameVector) {

            private static final long serialVersionUID = 1L;

            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // Sorting is enabled here as well, so users can order parameters by any column.
        fParameterTable.setAutoCreateRowSorter(true);

    }

}
