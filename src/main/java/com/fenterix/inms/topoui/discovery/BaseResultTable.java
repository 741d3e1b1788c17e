/*
 * Table model and view shared by the per-protocol discovery result tables. Found nodes become rows
 * through nodeFound. The check-box column adds or removes nodes in vNodesToInstall. nodeInstalled
 * records the outcome in htNodeToInstallState and takes the node off the install list. Whether the
 * "discover subordinate" column exists depends on DiscoverCommon.isAllNEDisabledFindProxyNE.
 * Without it, column 1 holds the label, so every column test pairs COL_SUBORDINATE or COL_LABEL
 * with that flag. Per-node subordinate options are created on demand and cached in
 * htNodeToDiscoverSubNEInfo until reset.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.CSizeLimitTextField;
import com.fenterix.util.swingx.CheckBoxBooleanRenderer;
import com.fenterix.util.swingx.UBaseTable;
import com.fenterix.util.swingx.UBaseTableCellEditor;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * Encapsulates the commonality between SNMP/RPC discovery ternimal.
 */
public abstract class BaseResultTable extends UBaseTable
{
    public BaseResultTable()
    {
        // Sorting is switched off, so rows keep the order in which nodes were found.
        setHeaderSortingAllowed(false);
    }
        
    public boolean isRowSelectToInstall(int row)
    {
        // Looks up the row's node in the install list; membership is tested with equals through
        // Vector.contains.
        return vNodesToInstall.contains(getTargetByRow(row));
    }
    
    public Vector getNodesToInstall()
    {
        // The caller gets a copy, so changing it does not alter the selection held by the table.
        return new Vector(vNodesToInstall);
    }
    
    public void reset()
    {
        // Rows, selection, install results and cached subordinate options are all cleared together
        // so that a new discovery run starts with no leftover state.
        setRows(null);
        vNodesToInstall.clear();
        htNodeToInstallState.clear();
        htNodeToDiscoverSubNEInfo.clear();
    }
    
    public void nodeFound(DiscoveryNode node)
    {
        appendRow(node);
    }
    
    public void nodeInstalled(DiscoveryNode node, String message)
    {
        // A null message means the install succeeded and is recorded as the shared INSTALL_OK
        // constant; any other text is kept as the failure message.
        if (message == null)
            htNodeToInstallState.put(node, DiscoverCommon.INSTALL_OK);
        else
            htNodeToInstallState.put(node, message);
        
        // Once an install attempt is done the node leaves the install list.
        SwingCommon.removeElementFromVector(vNodesToInstall, node);
        // The node is passed as both the old and the new target so that its row is redrawn with
        // the new install state and the unticked box.
        updateRow(node, node);
    }
        
    /**
     * Column order is select, optional subordinate, label, IP address, NE type, version.
     * fillCommonValueByTarget must add values in the same order and under the same flag check.
     */
    protected void initCommonHeaders(Vector v)
    {
        // The select column is the one with the empty header; selectAllData and unSelectAllData
        // find it by that empty name.
        v.addElement(""); 
        if (!DiscoverCommon.isAllNEDisabledFindProxyNE())
            v.addElement(TextResourceAPI.getString("tableheader_discovery_discover_subordinate"));

        v.addElement(TextResourceAPI.getString("tableheader_discovery_ne_label"));
        v.addElement(TextResourceAPI.getString("tableheader_discovery_ipaddr")); 
        v.addElement(TextResourceAPI.getString("tableheader_discovery_netype")); 
        v.addElement(TextResourceAPI.getString(
            "tableheader_discovery_version"));            
    }
    
    protected void fillCommonValueByTarget(Vector v, DiscoveryNode node)
    {
        // Autoboxed into a Boolean so that the check-box renderer and editor get a boolean cell
        // value.
        v.addElement(vNodesToInstall.contains(node));
        
        if (!DiscoverCommon.isAllNEDisabledFindProxyNE())
            v.addElement(getDiscoverSubNEInfo(node));
        
        v.addElement(node.getUserLabel());
        v.addElement(node.getIpAddress());
        v.addElement(UTopoUIContext.getInstance().getMOTypeLabel(node.getNEType()));
        v.addElement(UTopoUIContext.getInstance().getDisplayVersion(node.getNEType(), node.getVersion()));
    }
    
    protected void fillInstallStateByTarget(Vector v, DiscoveryNode node)
    {
        // A missing entry means no install has been tried for this node, so the cell stays empty.
        String str = (String) htNodeToInstallState.get(node); 
        if (str == null)
            // Wherether this NE is selected for install, DO NOT display messages.
            v.addElement(null);
        else if (str == DiscoverCommon.INSTALL_OK)
            v.addElement(TextResourceAPI.getString("discover_install_ok"));
        else
            v.addElement(str);
    }
    
    /**
     * A new renderer object is returned on each call; columns with no special renderer get null.
     */
    public TableCellRenderer getColumnRenderer(int column)
    {
        // Select to install
        if (column == COL_SELECT)
            return new CheckBoxBooleanRenderer();
            
        if (column == COL_SUBORDINATE && !DiscoverCommon.isAllNEDisabledFindProxyNE())
            return new SubNEChoiceRenderer();
            
        return null;
    }
    
    public int getPreferredWidth()
    {
        return 0;
    }
    
    public boolean isCellEditable(int row, int column)
    {
        // The base table's answer is checked first, and a column it refuses is never editable
        // here.
        boolean columnallowed = super.isCellEditable(row, column);
        
        if(!columnallowed)
        {
            return false;
        }    
        
        // Rules by column: the check box stays editable until the node is installed successfully;
        // the subordinate option needs the node selected and its DiscoverSubNEInfo to allow
        // editing; the label needs the node selected. When the subordinate column is absent, index
        // COL_SUBORDINATE is the label column.
        DiscoveryNode node = (DiscoveryNode)getTargetByRow(row);
        
        // Select to install
        if (column == COL_SELECT)
            // Can only be set before a node is install.
            return htNodeToInstallState.get(node) != DiscoverCommon.INSTALL_OK;
        else if (column == COL_SUBORDINATE && !DiscoverCommon.isAllNEDisabledFindProxyNE())
            // Can set if only it is selected for install and the this NE 
            // can be edit.
            return vNodesToInstall.contains(node) && getDiscoverSubNEInfo(node).isAllowEdit();
        // User Label
        else if (column == COL_LABEL && !DiscoverCommon.isAllNEDisabledFindProxyNE()
				|| column == COL_SUBORDINATE && DiscoverCommon.isAllNEDisabledFindProxyNE())
        {
            // Can only be set when the node is selected for install.
            return vNodesToInstall.contains(node);
        }
        // IP, type, version and the install-state columns are never editable.
        return false;
    }

    public TableCellEditor getColumnEditor(int column)
    {
        // Each editor is built on first request and then reused for later edits of that column.
        if (column == COL_SELECT)
        {
            if (editorOfSelect == null)
                editorOfSelect = new UBaseTableCellEditor(this, new JCheckBox());

            return editorOfSelect;
        }
        else if (column == COL_SUBORDINATE && !DiscoverCommon.isAllNEDisabledFindProxyNE())
        {
            if (editorOfDiscoverSub == null)
                editorOfDiscoverSub = new SubNEChoiceEditor( this );
                
            return editorOfDiscoverSub;
        }
        else if (column == COL_LABEL && !DiscoverCommon.isAllNEDisabledFindProxyNE()
				|| column == COL_SUBORDINATE && DiscoverCommon.isAllNEDisabledFindProxyNE())
        {
            if (editorOfLabel == null)
                editorOfLabel = new UBaseTableCellEditor(this,
                                    new CSizeLimitTextField());

            return editorOfLabel;
        }
           
        return null;
    }
 
    /**
     * Writes an edited cell back to the node. Booleans in the select column change the install
     * list. Booleans in the subordinate column update both the node's find-attached flag and the
     * cached DiscoverSubNEInfo, so the editor and later renders agree. Values of other types are
     * ignored in these two columns.
     */
    protected void setTargetValueAt(Object objTarget, Object objNewValue, int row, int column)
    {
        DiscoveryNode node = (DiscoveryNode) objTarget;
        
        // select
        if (column == COL_SELECT)
        {
            if (objNewValue instanceof Boolean)
            {
                if (((Boolean)objNewValue).booleanValue())
                    SwingCommon.addElementToVector(vNodesToInstall, node);
                else
                    SwingCommon.removeElementFromVector(vNodesToInstall, node);
            }    
        }
        else if (column == COL_SUBORDINATE && !DiscoverCommon.isAllNEDisabledFindProxyNE())
        {
            if (objNewValue instanceof Boolean)
            {
            	if (((Boolean)objNewValue).booleanValue())
                {
                    node.setFindAttachedNE(true);
                    getDiscoverSubNEInfo(node).setDiscoverSubNE(true);
                }
            	else
                {
                    node.setFindAttachedNE(false);
                    getDiscoverSubNEInfo(node).setDiscoverSubNE(false);
                }
            }
        }
        else if (column == COL_LABEL && !DiscoverCommon.isAllNEDisabledFindProxyNE() ||
				column == COL_SUBORDINATE && DiscoverCommon.isAllNEDisabledFindProxyNE())
        {
            // A label edit is applied only if it is non-empty and SwingCommon.isValidLabel accepts
            // it; otherwise the node keeps its old label.
            String s = new String((String) objNewValue);
            
            // Checks the label is valid before changing the value to the node
            if (s != null && !s.equals("") && SwingCommon.isValidLabel(s))
                node.setUserLabel(s);
        }    
    }
    
    /**
     * The options are built once per node from the node's NE type and cached. Later edits
     * therefore persist until reset clears the cache.
     */
    private DiscoverSubNEInfo getDiscoverSubNEInfo(DiscoveryNode node)
    {
        DiscoverSubNEInfo info = 
            (DiscoverSubNEInfo)htNodeToDiscoverSubNEInfo.get(node);
        
        if(info != null)
        {
            return info;
        }
        else
        {    
            info = DiscoverCommon.createDiscoverSubNEInfo(node);
            htNodeToDiscoverSubNEInfo.put(node, info);
            return info;
        }
    }

    /**
     * Every column with an empty header is treated as the select column. Each row whose node is
     * not already installed successfully is ticked through setValueAt; installed rows are left
     * unchanged.
     */
    public void selectAllData()
    {
        //set all the sleected cells to true;
        for(int index = 0; index < getColumnCount(); index ++)
        {
            if(getColumnName(index).equals(""))
            {
                for(int j = 0; j < getRowCount(); j ++)
                {
                    DiscoveryNode node = (DiscoveryNode)getTargetByRow(j);
                    if(htNodeToInstallState.get(node) != DiscoverCommon.INSTALL_OK)
                    {    
                        setValueAt(new Boolean(true), j, index);
                    }
                }
            }
        }

    }

    /**
     * Mirror of selectAllData: unticks all rows except those whose node was installed
     * successfully.
     */
    public void unSelectAllData()
    {
        //set all the sleected cells to false
        for(int index = 0; index < getColumnCount(); index ++)
        {
            if(getColumnName(index).equals(""))
            {
                for(int j = 0; j < getRowCount(); j ++)
                {
                    DiscoveryNode node = (DiscoveryNode)getTargetByRow(j);
                    if(htNodeToInstallState.get(node) != DiscoverCommon.INSTALL_OK)
                    {    
                        setValueAt(new Boolean(false), j, index);
                    }
                }
            }
        }
    }
    
    /**
     * These indexes assume the header order built in initCommonHeaders; when the subordinate
     * column is absent, index 1 is the label column.
     */
    private static final int COL_SELECT      = 0;
    private static final int COL_SUBORDINATE = 1;
    private static final int COL_LABEL = 2;

    private UBaseTableCellEditor   editorOfSelect = null;
    private SubNEChoiceEditor   editorOfDiscoverSub = null;
    private UBaseTableCellEditor   editorOfLabel   = null;
    
    /**
     * Nodes ticked for install; adds and removes go through SwingCommon helpers.
     */
    private Vector vNodesToInstall = new Vector();
    /**
     * Maps a node to INSTALL_OK or a failure message; nodes with no entry have had no install
     * attempt.
     */
    private Hashtable htNodeToInstallState = new Hashtable();
    private Hashtable htNodeToDiscoverSubNEInfo = new Hashtable();
}
