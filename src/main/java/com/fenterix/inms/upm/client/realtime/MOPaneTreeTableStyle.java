/*
 * Lets the user pick network elements (NEs) and their measured instances. The top half is an NE
 * tree with a Select button, and the bottom half is a table of NE/instance rows with Index custom
 * and Delete buttons. Selecting exactly one tree node clears the table and, if the node is a leaf,
 * adds that NE with an empty instance. Index custom first needs a measurement type from
 * setMeasType and a selected table row. It then fetches candidate values for the index items and
 * opens PMCustomIndexDialog, which calls back customInstance to add rows. The neObject field is
 * shared between the Select button, setSelectedNE, setSelectedInstance and getSelectedNE.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.gui.NETree;
import com.fenterix.inms.upm.client.jobmgmnt.gui.NETreeNode;
import com.fenterix.inms.upm.client.swingx.SwingToolBox;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreeModel;

public class MOPaneTreeTableStyle extends MOPane implements ActionListener, ListSelectionListener,CustomIndexListener {
    private NETree neTree = null;
    private JDialog parent = null;
    /**
     * Row store: its neList and instanceList are parallel, so one index gives the NE and instance
     * of one table row.
     */
    private InstanceTableModel instanceModel = null;
    private JTable neTable = null;
    private JButton btnIndexCust = new UPMButton(RTResource.getString("Index_custom"));
    private MeasurementType measType = null;
    /**
     * Set by valueChanged from the selected row and not reset when the selection goes away, which
     * is why indexcust also checks the table's selected row.
     */
    private NamePair neForIndexCust=null;
    /**
     * Maps an index item's NamePair to its list of candidate values; cleared at the start of each
     * index customisation and refilled by addIndexItemToMapping.
     */
    private  Hashtable indexItemValueMapping = new Hashtable();
    private CmdExecutor cmdExecutor=null;
    private NamePair neObject = null;

    public MOPaneTreeTableStyle(JDialog parent) {
        // Two rows of equal height: the NE tree on top and the instance table below.
        setLayout(new GridLayout(2, 1));
        this.parent = parent;
        this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(), RTResource.getString("border_measure_object")),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));

        JPanel topPanel = new JPanel(new BorderLayout());
        JPanel bottomPanel = new JPanel(new BorderLayout());
        this.add(topPanel);
        this.add(bottomPanel);


        // Created with empty arguments; the tree gets its real model only in setMeasType.
        neTree = new NETree("", "", "", "");
        topPanel.add(new JScrollPane(neTree), BorderLayout.CENTER );
        JPanel panel = new JPanel();
        JButton selectButton = new UPMButton(RTResource.getString("button_select"));
        selectButton.setActionCommand("neAdd");
        selectButton.addActionListener(this);
        panel.add(selectButton);
        topPanel.add(panel, BorderLayout.SOUTH);

        instanceModel = new InstanceTableModel();
        neTable = SwingToolBox.createTable(instanceModel);
        neTable.setRowSelectionAllowed(true);
        neTable.getSelectionModel().addListSelectionListener(this);

        JScrollPane neTableScrollPane = new JScrollPane(neTable);

        bottomPanel.add(neTableScrollPane, BorderLayout.CENTER);

        panel = new JPanel();
        btnIndexCust.setActionCommand("indexcust");
        btnIndexCust.addActionListener(this);
        panel.add(btnIndexCust);
        panel.add(new JLabel("   "));

        JButton btnDelete = new UPMButton(RTResource.getString("button_delete"));
        btnDelete.setActionCommand("moDelete");
        btnDelete.addActionListener(this);
        panel.add(btnDelete);

        bottomPanel.add(panel, BorderLayout.SOUTH);

    }


    public void setMeasType(MeasurementType measType) {
        this.measType=measType;
        // setNeModel builds a model from the type's OMC type, NE type name, MTS version and
        // reserved value; it takes effect only once passed to setModel on the next line.
        TreeModel temp_TreeModel=neTree.setNeModel(measType.getOMCType(), measType.getNeTypeName(), measType.getMTS().getVersion(), measType.getReserved());
        neTree.setModel(temp_TreeModel);

        instanceModel.setMeasType(measType);
        // A structure change, not just a data change, is fired because the column count depends on
        // the measurement type, so the table must rebuild its columns.
        instanceModel.fireTableStructureChanged();

        // For example, a type with no index items gives one column (NE only), so there is nothing
        // to customise and the button is disabled.
        if (instanceModel.getColumnCount() <= 1) {
            btnIndexCust.setEnabled(false);
        } else {
            btnIndexCust.setEnabled(true);
        }

    }

    /**
     * Returns a new list, so callers can add or remove entries without changing the table rows;
     * the NamePair elements themselves are shared.
     */
    public  List getSelectedInstance() {
        List instanceList = new ArrayList();
        instanceList.addAll(instanceModel.getInstance());
        return instanceList;
    }

    /**
     * The NE set by setSelectedNE, setSelectedInstance or the Select button; empty before any.
     */
    public List getSelectedNE() {
        List instanceList = new ArrayList();
        if (neObject != null) {
            instanceList.add(neObject);
        }

        return instanceList;
    }



     public List getSelectedMO() {
        return null;
    }

    public void setSelectedMO(List moList) {
       
    }

    public int getSelectedNodeCount()
    {       
        return 0;
    }

    public void expandDefault()
    {
       
    }

    /**
     * Called through CustomIndexListener once this pane is registered on the dialog; appends rows
     * to those already shown, and addInstance skips pairs already present.
     */
    public void customInstance(NamePair ne, List instanceList) {
        for (int i = 0; i < instanceList.size(); i++) {
            NamePair instance = (NamePair) instanceList.get(i);
            instanceModel.addInstance(ne, instance);
        }

        instanceModel.fireTableDataChanged();
    }

    public void setSelectedNE(NamePair ne) {
        neObject = ne;
    }

    /**
     * Unlike customInstance, this replaces all rows and also makes ne the selected NE.
     */
    public void setSelectedInstance(NamePair ne, List instanceList) {
        neObject = ne;
        instanceModel.removeAll();

        for (int i = 0; i < instanceList.size(); i++) {
            NamePair instance = (NamePair) instanceList.get(i);
            instanceModel.addInstance(ne, instance);
        }

        instanceModel.fireTableDataChanged();
    }

    /**
     * Row indexes of the table and of the model's lists match, so the selected row picks the NE
     * directly from neList.
     */
    public void valueChanged(ListSelectionEvent e) {
        // The NE of the selected row is the one whose index values are customised.
        if (neTable.getSelectedRow() != -1)
            neForIndexCust = (NamePair) instanceModel.neList.get(neTable.getSelectedRow());
    }

    public  void actionPerformed(ActionEvent e) 
    {
        String commandString=e.getActionCommand();
       if (commandString.equals("neAdd"))
       {
           
           List  temp_TreeNodeList=neTree.getAllSelectionNodes();
           // Only a selection of exactly one node goes on; none or several leave the table and
           // neObject unchanged, so the loop below runs once.
           if ((temp_TreeNodeList==null)||(temp_TreeNodeList.size()!=1)) return;
           
           NETreeNode temp_NETreeNode=null;      
            // The table is emptied before the leaf check, so selecting one branch node clears the
            // table without adding a row and keeps the old neObject.
            emptyTable(); 
           for (int h=0;h<temp_TreeNodeList.size();h++)
           {
               temp_NETreeNode=(NETreeNode)temp_TreeNodeList.get(h);
               if (temp_NETreeNode.isLeafNode())
               {
                NamePair temp_NamePair=(NamePair)temp_NETreeNode.getUserObject();            
                neObject=temp_NamePair;
                // An empty NamePair stands for the NE with no instance chosen yet; index
                // customisation later adds the real instances.
                instanceModel.addInstance(neObject,new NamePair("",""));
              }
           }
           instanceModel.fireTableDataChanged();
      }
       
       else if (commandString.equals("moDelete"))
           {                              
               // The selected row index removes the same position from both parallel lists.
               if (neTable.getSelectedRow()==-1) return;
               instanceModel.remove(neTable.getSelectedRow());
               instanceModel.fireTableDataChanged();
               
           }
       
       else if (commandString.equals("indexcust"))
           {
               if (measType==null) return;
               
               if ((neForIndexCust == null) || (neTable.getSelectedRow() == -1))
               {
                    DialogTool.showInfoDialog(this, TextResource.getText("job_set_lack_ne_for_indexcust"));
                    return;
               }
               // Candidates from an earlier customisation are dropped so only this NE's values are
               // kept.
               indexItemValueMapping.clear();
               
                MeasurementType temp_measurementType=measType;
                List indexItemList = temp_measurementType.getIndexItemList();
        
                // A type with no index items has nothing to customise, so it returns without a
                // message.
                if ((indexItemList == null)||(indexItemList.size()==0)){return;}
                
                List temp_indexValueList = null;
                Object returnObj = null;
                // Slots 0 to 4 are the same for every index item; slot 5 is overwritten with each
                // item's name inside the loop.
                Object[] paras = new Object[6];
                paras[0] = measType.getOMCType();
                paras[1] = measType.getNeTypeName();
                paras[2] = measType.getMTS().getNamePair().name;
                paras[3] = measType.getNamePair().name;
                paras[4] = neForIndexCust.name;                                
                cmdExecutor = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT);
                
                // Fetch the candidate values of every index item whose input type is not 1
                for(int i = 0; i < indexItemList.size(); i ++) {
                    if(((IndexItem)indexItemList.get(i)).getInputType() != IndexItem.InputType_Input) {
                        paras[5] = ((IndexItem)indexItemList.get(i)).getnamePair().name;
                        returnObj = cmdExecutor.doSmartCommand(12292, paras);
                        // A null or NONE reply for any one item stops the whole customisation with
                        // a message; mappings stored for earlier items stay, but the dialog is not
                        // opened.
                        if ((returnObj == null ) || (returnObj instanceof NONE)) {
                            DialogTool.showInfoDialog(this, TextResource.getText("job_set_candidate_indexvalue_cannotget"));
                            return;
                        }
                        temp_indexValueList = (List)returnObj;                        
                        this.addIndexItemToMapping(((IndexItem)indexItemList.get(i)).getnamePair(), temp_indexValueList);
                    }
                }
               
               
                // The dialog gets its parent, type, NE and listener before initDialog, and is
                // sized before it is centred.
                PMCustomIndexDialog InstanceSetDialog = new PMCustomIndexDialog(parent,
                        TextResource.getText("btn_index_customize"));
                
                InstanceSetDialog.setJobDialog(parent);
                InstanceSetDialog.setMeasType(measType);
                InstanceSetDialog.setNE(neForIndexCust);                
                InstanceSetDialog.setListener(this);   
                InstanceSetDialog.initDialog();  
                InstanceSetDialog.setSize(500,300);
                DialogTool.centerDialogOnScreen(InstanceSetDialog);                                       
           }
       
    }

    private void emptyTable()
    {        
        instanceModel.removeAll();
        
    }


    public void addIndexItemToMapping(NamePair indexName, List indexValueList) {
        this.indexItemValueMapping.put(indexName, indexValueList);
    }
   
    
    
    
    /**
     * Table model holding one row per NE/instance pair in two parallel lists.
     */
    class InstanceTableModel extends AbstractTableModel {
        private MeasurementType measType = null;
        private List neList = new ArrayList();
        private List instanceList = new ArrayList();

        public void setMeasType(MeasurementType measType) {
            this.measType = measType;
        }

        /**
         * Both lists are removed at the same index to keep them aligned.
         */
        public void remove(int i) {
            neList.remove(i);
            instanceList.remove(i);
           
        }
        public void removeAll() {
            neList.clear();
            instanceList.clear();
        }
        

        public String getColumnName(int col) {
            if (col == 0) {
                return RTResource.getString("ne_column_name");
            } else {
                return RTResource.getString("instance_column_name");
            }
        }

        public List getInstance() {
            return instanceList;
        }

        /**
         * Skips only an exact duplicate pair: with (NE1, "") present, adding (NE1, "") does
         * nothing, while (NE1, inst2) is appended as a new row.
         */
        public void addInstance(NamePair ne, NamePair instance) {
            for (int i = 0; i < neList.size(); i++) {
                Object obj = neList.get(i);
                if (obj.equals(ne)) {
                    if (instanceList.get(i).equals(instance)) {
                        return;
                    }
                }
            }            
            neList.add(ne);
            instanceList.add(instance);
        }

        public int getRowCount() {
            return neList.size();
        }

        /**
         * Two columns (NE and instance) when the measurement type has index items, otherwise only the NE column.
         */
        public int getColumnCount() {
            if ((measType != null) && (measType.getIndexItemList() != null) &&
                    (measType.getIndexItemList().size() != 0)) {
                return 2;
            } else {
                return 1;
            }
        }

        /**
         * Column 0 shows the NE's display name; any other column shows the instance's display
         * name.
         */
        public Object getValueAt(int row, int col) {
            if (col == 0) {
                return ((NamePair) neList.get(row)).displayName;
            } else {
                return ((NamePair) instanceList.get(row)).displayName;
            }
        }
    }
}
