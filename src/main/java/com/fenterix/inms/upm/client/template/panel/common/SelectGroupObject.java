package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.customized.cmo.mgr.GroupObjectClientMgr;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.CheckRenderer;
import com.fenterix.inms.upm.client.util.CheckTreeNode;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Panel holding a one-level check tree: a fixed root with one leaf per group object of the current
 * measurement type. Call init before reading the selection.
 */
public class SelectGroupObject  extends JPanel 
{	
	// set measurement type and it will show the corresponding GO under it
	private MeasurementType  measurementType = null;
	
	// the MO that need to be select
	private MeasurementObject [] selectMO = null;
	private GroupObject   [] allGroupObject = null;
	
	// GUI 
	private JScrollPane span = null;
	private JTree tree = null;
	private CheckTreeNode root = null;
	private DefaultTreeModel treeModel = null;
	
	// constructor method
	public SelectGroupObject()
	{
		createComponents();
		layoutUI();
	}
	
	public void init(MeasurementType mt,MeasurementObject [] selectMO)
	{
		this.measurementType = mt;
		this.selectMO = selectMO;
		initPanel();
	}
	
	// get selected Go from tree
	public List getSelectGO(boolean careNULL )
	{	
		List selectedList = new ArrayList();
		// The root is always created in the constructor, so an empty root means init found no
		// group objects or was never called. careNULL chooses between throwing and returning an
		// empty list.
		if(root == null || root.getChildCount() == 0)
		{
			if(careNULL)
			    throw new RuntimeException("no_MO_is_selected");	
			else
				return new ArrayList();
		}
		// Only direct children of the root are read. The result holds the GroupObject user objects
		// of checked leaves, in tree order.
		for(int i=0;i<root.getChildCount();i++)
		{
			CheckTreeNode node = (CheckTreeNode)root.getChildAt(i);
			if(node.isSelected())
			{
				selectedList.add(node.getUserObject());
			}
		}
		return selectedList;
	}
	
	private void createComponents()
	{
		//root node of the tree
		root = new CheckTreeNode(TemplateGUIConstants.ALL_GROUP_OBJECT);
		root.setDisplayName(TemplateGUIConstants.ALL_GROUP_OBJECT);
		root.setTreeNodeType(CheckTreeNode.CHECK_TREE_NODE_TYPE_GROUP);
		root.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		
		// create tree model
		treeModel = new DefaultTreeModel(root);
		//create tree
		tree = new JTree();
		tree.setModel(treeModel);
		// Clicks are resolved through the tree selection path, so one node is selected at a time.
		// The check state is kept on the nodes themselves.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.putClientProperty("JTree.lineStyle", "Angled");
		tree.expandRow(0);
		
        //set renderer and listener
        tree.setCellRenderer(new CheckRenderer());
        tree.addMouseListener(new NodeSelectionListener());
        
        //put into JScrollPane
        this.span = new JScrollPane(tree);
	}
    
    // layout UI
	private void layoutUI()
	{
		this.setLayout(new BorderLayout());
		this.add(span,BorderLayout.CENTER);	
	}
	
	// draw tree here
	private void initPanel()
	{
		// remove all the children of root
		if(root.getChildCount() > 0)
		   root.removeAllChildren();
		
		// get all the go under the current MeasurementType	
		// root is the tree root node	
		GroupObjectClientMgr mgr = GroupObjectClientMgr.getInstance();
		// Group objects are looked up from the root measurement object down, for the current
		// measurement type.
		allGroupObject = mgr.getGroupObjects(measurementType,
				MeasurementObject.getRootMeasurementObject());
		if(allGroupObject == null 
				|| allGroupObject.length == 0)
		{
			 // With no group objects the root is shown as a leaf and no children are built.
			 root.setTreeNodeType(CheckTreeNode.CHECK_TREE_NODE_TYPE_LEAF);
			 treeModel.nodeStructureChanged(root);
			 return;
		}

		// With a null or empty selectMO every leaf starts unchecked.
		boolean modify = false;
		if (selectMO != null
				&& selectMO.length > 0)		
			modify = true;
		
		for(int i =0;i<allGroupObject.length;i++)
		{
			GroupObject go = allGroupObject[i];
			
			// create node here
			CheckTreeNode node = new CheckTreeNode(go);
			node.setDisplayName((go)
					.getDisplayName());
			node.setTreeNodeType(CheckTreeNode.CHECK_TREE_NODE_TYPE_LEAF);
			node.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
			root.add(node);
			
			if (modify) {
				// mark the node if its GO is among the selected MOs
				for (int k = 0; k < selectMO.length;k++) {
					
					MeasurementObject mo = selectMO[k];
					if (mo instanceof GroupObject) {
					    String moName = ((GroupObject) mo).getFullName();
						// Matching is by full name, ignoring case. Entries of selectMO that are
						// not GroupObjects are skipped.
						if (moName.equalsIgnoreCase(go.getFullName())) {
							node.setSelected(true);
						}
					}
				}
			}
		}
		// Expanded again because the children were added after the first expansion in
		// createComponents.
		treeModel.nodeStructureChanged(root);
		tree.expandRow(0);
	}
	
	//inner class 
	class NodeSelectionListener extends MouseAdapter
    {
        CheckTreeNode workerUsedNode = null;
        public void mouseClicked(MouseEvent e)
        {
            Object source = e.getSource();
            if (source != tree)
            {
                return;
            }

            TreePath path = tree.getSelectionPath();

            if (path == null)
            {
                return;
            }

            CheckTreeNode node = (CheckTreeNode) path.getLastPathComponent();
            // The toggle only takes effect on a single click. A double click still refreshes the
            // parent state without changing the node.
            boolean isSel = !node.isSelected();

            // this is a single tree
            // there is no parent or child
            // when you click it 
            // just set the node to selected
            if (e.getClickCount() == 1)
            {
                node.setSelected(isSel);
            }
            //update all the parent state
            updateParentState(node);

            // Forces the tree to repaint so the renderer shows the changed check marks.
            tree.updateUI();
        }

        /**
         * Walks up to the root. A parent is checked only when every one of its children is
         * checked, and any unchecked child unchecks it.
         */
        private void updateParentState(CheckTreeNode node)
        {
            //when top element of the tree
            //get out from the recursion
            if (node.getParent() == null)
                return;

            CheckTreeNode parent = (CheckTreeNode) node.getParent();

            //if the child element is not selected
            //the father should not be selected
            if (!node.isSelected())
            {
                parent.setSelected4Self(node.isSelected());

                //recursion
                updateParentState(parent);
                return;
            }

            //confirm if all the element is selected
            boolean allSel = true;
            for (int i = 0; i < parent.getChildCount(); i++)
            {
                CheckTreeNode child = (CheckTreeNode) parent.getChildAt(i);
                if (!child.isSelected())
                {
                    allSel = false;
                }
            }

            //set up the state to parent
            parent.setSelected4Self(allSel);
            //recursion
            updateParentState(parent);

        }
    }
}
