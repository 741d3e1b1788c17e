/*
 * Shows measurement objects as a lazily filled tree and reports which network elements are
 * selected. Expanding a node makes doTreeExpanded fetch children through the panel interface's
 * getChildObjects, one level ahead, so each visible child already holds its own children.
 * getSelectedChildObjects walks the tree depth first and fills selected but unloaded groups on the
 * way, so their NEs count too. Selecting a single NE node asks the job-management command executor
 * for that NE's measurement jobs and loads them into the shared NE job table.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NEManagementTreePanel extends CommonTreePanel implements TreeSelectionListener {
    /**
     * Registers itself for selection events and an inner listener for expansion events, so lazy
     * loading and the job table both follow the tree; root handles let the top-level nodes be
     * expanded.
     */
    public NEManagementTreePanel(Object root, CommonTreePanelIntf aIntf) {
        super(root, aIntf, false, false, true);
        tree.addTreeExpansionListener(new expandListener());
        tree.addTreeSelectionListener(this);
        tree.setShowsRootHandles(true);
    }

    private static String syncLimit = "5555555666666";
    private static final long serialVersionUID = -3875237893790777777L;

    /**
     * Only filters the click: a disabled panel, a click off any node or a click on a disabled node
     * ends here, and in exclusive mode every node is unselected.
     */
    public void doMouseClicked(MouseEvent e) {
            if (isEnabled == false) {
            return;
        } else  {

            CommonTreeNode node = getNodeByMouseEvent(e);
            if (node == null)
            
                return;
            if (node.isDisabled()) 
                return;
            if (isExclusive) {
                unSelectAllNode();
            }
        }
    }
    /**
     * Forwards expansions to doTreeExpanded; collapsing keeps the loaded children, so a later
     * expansion does not fetch them again.
     */
    private class expandListener implements TreeExpansionListener {
        public void treeExpanded(TreeExpansionEvent e) {
            doTreeExpanded(e);
        }

        public void treeCollapsed(TreeExpansionEvent e) {
        }
    }

    public void doTreeExpanded(TreeExpansionEvent e) {

        TreePath path = e.getPath();
        if (path == null)
            return;
        
        // Assumes every node holds a MeasurementObject; any other user object throws
        // ClassCastException here.
        CommonTreeNode node = (CommonTreeNode) path.getLastPathComponent();
        MeasurementObject mo = (MeasurementObject) node.getUserObject();
        if (mo.getMeasurementObjectType().equals("NE"))
            return;
        // traversal the all sub nodes, add all real child(not grand child)
        if (mo.getMeasurementObjectType().equals("ALL"))
            prepareChildTree(node);
        // Fills every child one level ahead; the ALL node fills its own children first, because
        // with no children this loop would do nothing.
        for (int i = 0; i < node.getChildCount(); i++) {
            prepareChildTree((CommonTreeNode) node.getChildAt(i));
        }
        // Expands the path again now that children may have been inserted under it.
        tree.expandPath(path);
    }

    /**
     * Fetches a node's children only when it has none yet; a node whose fetch returned an empty
     * list is asked again on each call. New children copy the node's selected state, so a group
     * ticked before it was loaded hands that tick to all its members.
     */
    private void prepareChildTree(CommonTreeNode childNode) {
        if (childNode.getChildCount() > 0)
            return;
        MeasurementObject childMO = (MeasurementObject) childNode.getUserObject();
        List grandchildMOList = intf.getChildObjects(childMO);
        if (grandchildMOList.size() > 0) {
            insertNodes(childNode, grandchildMOList);
            for (int i = 0; i < childNode.getChildCount(); i++) {
                ((CommonTreeNode) childNode.getChildAt(i)).setSelected(childNode.isSelected());
            }
        }
    }

    /**
     * Example: the root holds a selected, unloaded group G of NEs a and b plus an unselected NE c;
     * G is filled with a and b marked selected, the recursion returns [a, b], and c is skipped. An
     * unselected, unloaded group adds nothing because it has no children to visit.
     */
    public List getSelectedChildObjects(DefaultMutableTreeNode node) {

        List l = new ArrayList();
        for (int i = 0; i < node.getChildCount(); i++) {
            CommonTreeNode nodeChild = (CommonTreeNode) node.getChildAt(i);
            MeasurementObject mo = (MeasurementObject) nodeChild.getUserObject();
            if (mo.getMeasurementObjectType().equals("NE")) {
                if (nodeChild.isSelected())
                    l.add(mo);
                continue;
            } else {
                // lazy mode
                // the child is selected, but do not fill the child objects,
                // then prepare it
                if (nodeChild.isSelected())
                {
                    prepareChildTree(nodeChild);

                }

                l.addAll(getSelectedChildObjects(nodeChild));
            }
        }
        return l;
    }
    
    /**
     * Reacts only to the new lead path; the root, nodes without a MeasurementObject and objects
     * that are not NEs are ignored. The job query is sent with the NE's name; a missing executor,
     * a null result or a NONE result leaves the job table as it was, and any other result is cast
     * to a List and passed to the table model after initNEJobTable.
     */
    public void valueChanged(TreeSelectionEvent e)
    {
	    TreePath path = e.getNewLeadSelectionPath();
	    if (path == null)
	    return;
	    DefaultMutableTreeNode node =(DefaultMutableTreeNode) path.getLastPathComponent();
	    
	    if(node.isRoot())
	    return;
	    Object mObject = node.getUserObject();
	           	    
	    if(mObject instanceof MeasurementObject){
	    
	    MeasurementObject ne = (MeasurementObject)mObject;
	    
	    if(	ne.getMeasurementObjectType().equals("NE")){
	    		System.out.println(ne.getName());
	            List jobList = new ArrayList();
	            CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
	            if (cmd == null)
	                return ;
	            Object[] paras = new Object[1];
	            paras[0] = ne.getName();
	            Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetMeasurementJobsofNE, paras);
	            if (obj == null)
	                return ;
	            if (obj instanceof NONE)
	            {}
	              else                
	            {                	
	            	jobList =((List) obj); 
	            	TableModelMgr tableModelMgr = TableModelMgr.getInstance();
	  	          	tableModelMgr.initNEJobTable();
	  	             //to get job detail info
	  	            tableModelMgr.setNEJobTablModelViaList(jobList);
	  	          
	                return ;
	            }	    	
	    }
	    }
		
    }
}
