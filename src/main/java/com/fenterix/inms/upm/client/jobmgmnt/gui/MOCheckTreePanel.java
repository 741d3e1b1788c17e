/*
 * Lets the user check measurement objects in a JTree of MONode nodes and turns the checks into
 * MeasurementJob objects. A single click toggles a node: MONode.setSelected pushes the state down
 * to the node's descendants, and setSelected/setPureSelected here push it up to its ancestors. A
 * double click on a childless node asks the OMC agent command executor for that object's children
 * under the current measurement type and inserts them. For a node of type "ALL", it first removes
 * objects the job group already uses. setMeasurementType must be called before any double-click
 * expansion. getMeasurementJobList reads the check states and builds one job per network element.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.omcagent.OmcAgentCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A panel that lets users select measurement objects from checkboxes
 * on a treeview 
 */
public class MOCheckTreePanel  extends  JPanel implements
		 MouseListener {
	private static final long serialVersionUID = 966731892081697339L;
	JTree jTree = null; // the default Jtree
	MeasurementType mt=null;
	JobGroup jobGroup = null;
	/**
	 * mouseClicked clears this after filtering out the group's objects. Once false,
	 * getMeasurementJobList no longer takes its whole-network path.
	 */
	boolean allEnabled=true;
	/**
	 * When true, mouseClicked skips removing objects already used by the job group.
	 */
	boolean commonEnabled=false;
	
	public boolean isCommonEnabled() {
		return commonEnabled;
	}

	public void setCommonEnabled(boolean commonEnabled) {
		this.commonEnabled = commonEnabled;
	}
	
	
	public boolean isAllEnabled() {
		return allEnabled;
	}

	public void setAllEnabled(boolean allEnabled) {
		this.allEnabled = allEnabled;
	}

	/**
	 * Sets the mt.
	 * 
	 * @param mt
	 *                The mt to set
	 */
	public void setMeasurementType(MeasurementType mt) {
		this.mt = mt;
	}
	
	public void setJobGroup(JobGroup jobGroup){
		this.jobGroup = jobGroup;
	}
	

	public MOCheckTreePanel() {
		createUI();
	}

	void createUI() {
		MONode top = new MONode(MeasurementObject
				.getRootMeasurementObject());
		jTree = new JTree(top);

		BorderLayout borderLayout = new BorderLayout();
		this.setLayout(borderLayout);
		jTree.addMouseListener(this); // handles expanding and checking nodes

		JScrollPane treeView = new JScrollPane(jTree);
		// The custom renderer draws each node's check state.
		jTree.setCellRenderer(new MOCheckRenderer());
		jTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		this.add(treeView, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel();
		JButton b = new UPMButton("test");
		b.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
			}
		});
		buttonPanel.add(b);
	}

	/**
	 * reset Tree by string such as "allnet" or "" allnet means full network.
	 */

	public void resetTree() {
		// Replaces the whole model root, dropping every loaded child. The new root starts
		// unchecked, and its type "ALL" makes a later double-click apply the job-group filter.
		MONode top = new MONode(new MeasurementObject(null, "allnet", // name
				// is
				// useful
				// when
				// use
				// it
				// in
				// Ne
				// select
				// panel
				TextResource.getText("template_NeFilter_AllNe"), "ALL"));

		((DefaultTreeModel) jTree.getModel()).setRoot(top);
	}

	/**
	 * Collects the checked measurement objects below the given node.
	 */
	private List getCheckedInfo(JTree jTree, MONode node) {
		// A checked node whose children are all unchecked is taken whole; a checked node with
		// checked children, or an unchecked node, is descended into.
		List moList = new ArrayList();
		int childCount = node.getChildCount();
		for (int i = 0; i < childCount; i++) {
			MONode nodeChild = (MONode) node.getChildAt(i);
			if (nodeChild.isSelected()) {
				if (this.getChildsCheckedCount(jTree, nodeChild) == 0) {
					// add checked info
					moList.add(nodeChild.getUserObject());
				} else {
					moList.addAll(getCheckedInfo(jTree, nodeChild));
				}
			} else {
				moList.addAll(getCheckedInfo(jTree, nodeChild));

			}
		}
		return moList;
	}
	
	public List getMeasurementJobList(){
		return getMeasurementJobList(null);
	}

	/**
	 * jg is stored in every job built; the no-argument overload passes null.
	 */
	public List getMeasurementJobList(JobGroup jg) {
		// check info into MeasurementObject

		MONode root = (MONode) jTree.getModel().getRoot();
		List MJobs = new ArrayList();
		MeasurementJob mjob = new MeasurementJob();
		List moList = new ArrayList();

		String neName = "";
		
//      add for all situation
        if(root.isSelected&&allEnabled&&root.getChildCount()==0){
            // Whole-network case: the root is checked and was never expanded. Every object the
            // agent returns for the root and mt becomes its own job, named after that object.
            Object[] paras = new Object[2];
            paras[0] = (MeasurementObject)root.getUserObject();
            paras[1] = mt;
            Object returnObj = null;
            try {
				returnObj = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT)
						.doSmartCommand(OmcAgentCmdExecutor.CMD_ACTION_GetMeasureObjects, paras);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
            // This covers both a failed command (null) and any non-list marker; either case yields
            // an empty job list.
            if(!(returnObj instanceof List)){
                return new ArrayList();
            }
            List l = (List) returnObj;   
            int n = l.size();
            for(int i=0;i<n;i++){
            	MeasurementObject mo = (MeasurementObject)l.get(i);
            	neName = mo.getName();
            	// Each job gets its own fresh list, so no two jobs share one object list.
            	moList = new ArrayList();
            	moList.add(mo);
                mjob = new MeasurementJob(neName, jg, moList);
                MJobs.add(mjob);
            }
            return MJobs;
        }

		// Otherwise there is one job per top-level child that has anything checked. For example, a
		// root holding NE1 (unchecked) with b1 checked and b2 unchecked gives one job named "NE1"
		// with [b1].
		int childCount = root.getChildCount();
		for (int i = 0; i < childCount; i++) {
			MONode nodeChild = (MONode) root.getChildAt(i);
			moList = new ArrayList();
			if (nodeChild.isSelected) {
				moList.add(nodeChild.getUserObject());
			} else {
				moList.addAll(getCheckedInfo(jTree, nodeChild));
			}
			if(moList.size()!=0){
				neName= ((MeasurementObject)nodeChild.getUserObject()).getName();
				mjob = new MeasurementJob(neName, jg, moList);
				MJobs.add(mjob);
			}
		}
		System.out.println(MJobs);
		return MJobs;
	}

	/**
	 * Adds a child node for each measurement object, inheriting the parent's check state.
	 */
	private void createNodes(DefaultMutableTreeNode parentNode, List obj) {
		Iterator it = obj.iterator();
		while (it.hasNext()) {
			MONode node = new MONode((MeasurementObject) it.next());
			// New children copy the parent's state, so a node checked before expansion keeps all
			// its children checked.
			if (((MONode) parentNode).isSelected()) {
				node.setSelected(true);
			} else {
				node.setSelected(false);
			}
			// Appends in list order straight onto the node; mouseClicked expands it afterwards.
			parentNode.insert(node, parentNode.getChildCount());
		}
	}

	/**
	 * expand Tree from TreeNode aNode
	 */
	public void expandTreeNode(JTree jTree, DefaultMutableTreeNode aNode) {
		// For MONode, isLeaf is true only after setIsLeaf, so an unmarked childless node still has
		// its path expanded.
		if (aNode.isLeaf()) {
			return;
		} else {
			jTree.expandPath(new TreePath(aNode.getPath()));
		}
		

		int n = aNode.getChildCount();
		for (int i = 0; i < n; i++) {
			expandTreeNode(jTree, (DefaultMutableTreeNode) aNode.getChildAt(i));
		}
	}

	/**
	 * get a node checked count with node
	 * 
	 * @param jTree
	 * @param node
	 * @return checked count of the children of node
	 */
	public int getChildsCheckedCount(JTree jTree, DefaultMutableTreeNode node) {
		// A node marked as a real leaf returns 0 even if it has children; otherwise only direct
		// children are counted.
		if (node.isLeaf())
			return 0;
		Enumeration elements = node.children();
		if (elements == null)
			return 0;
		int i = 0;
		while (elements.hasMoreElements()) {
			MONode childNode = (MONode) elements.nextElement();
			if (childNode.isSelected()) {
				i++;
			}
		}
		return i;
	}

	/**
	 * set tree node selected
	 */
	public void setSelected(JTree jTree, MONode node, boolean isSelected) {
		// MONode.setSelected also sets all descendants. Upward, checking marks the parent only
		// when every sibling is checked and the parent is not yet checked. Unchecking unchecks
		// every ancestor. For example, with children A and B, checking B while A is checked checks
		// the parent, and unchecking A then unchecks the parent and all nodes above it while B
		// stays checked.
		node.setSelected(isSelected);
		MONode parentNode = (MONode) node.getParent();
		if (parentNode == null)
			return;
		if (isSelected == true) {
			Enumeration elements = parentNode.children();
			if (elements == null)
				return;
			while (elements.hasMoreElements()) {
				MONode brotherNode = (MONode) elements.nextElement();
				if (!brotherNode.isSelected()) {
					return;
				}
			}
			if (parentNode.isSelected()){
				return;
			}
			this.setPureSelected(jTree, parentNode, true);

		} else {
			this.setPureSelected(jTree, parentNode, false);
		}
	}

	/**
	 * Like setSelected, but does not change the node's children.
	 * 
	 */
	public void setPureSelected(JTree jTree, MONode node, boolean isSelected) {
		// The same upward walk, but it does not touch the node's children, so siblings of the
		// clicked node keep their own states.
		node.setPureSelected(isSelected);
		MONode parentNode = (MONode) node.getParent();
		if (parentNode == null)
			return;
		if (isSelected == true) {
			Enumeration elements = parentNode.children();
			if (elements == null)
				return;
			while (elements.hasMoreElements()) {
				MONode brotherNode = (MONode) elements.nextElement();
				if (!brotherNode.isSelected()) {
					return;
				}
			}
			if (parentNode.isSelected()){
				return;
			}

			this.setPureSelected(jTree, parentNode, true);
		} else {
			this.setPureSelected(jTree, parentNode, false);
		}
	}

	public void mouseClicked(MouseEvent e) {

		if (e.getClickCount() == 2) {// expand length of clicked node
			// mt is a required parameter of the agent command, so expansion is refused without it.
			if (mt == null) {
				DialogTool.showInfoDialog(this, TextResource
						.getText("addjobgroup_getmesurementobjecterr"));
				return;
			}
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree
					.getLastSelectedPathComponent();
			// currently just can expend length of leaf not other node
			if (node instanceof MONode && node.getChildCount() == 0) {
				MONode moNode = (MONode)node;
				MeasurementObject mo = (MeasurementObject) moNode.getUserObject();
				Object[] paras = new Object[6];
				paras[0] = mo;
				paras[1] = mt;
	
				Object returnObj = null;
				try {
					returnObj = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT)
							.doSmartCommand(OmcAgentCmdExecutor.CMD_ACTION_GetMeasureObjects, paras);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				// null covers a command that threw an exception; NONE is the executor's no-result
				// marker.
				if (returnObj == null || returnObj instanceof NONE) {
					return;
				}
				// check if this node is all ; if it is get objects used in
				// jobgroups on db.
				if (mo.getMeasurementObjectType().equals("ALL") && mt!=null&&jobGroup!=null&&!commonEnabled) {
					final CmdExecutor cmdJob = CmdExecutor
							.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
					Object[] paras1 = new Object[1];
					paras1[0] = jobGroup;	
					Object obj = cmdJob.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetNEMeasurementObjectsOfJobGroup, paras1);
					if (obj != null && !(obj instanceof NONE)) {
						allEnabled=false;
						Iterator it = ((List)obj).iterator();
						while(it.hasNext()){
							MeasurementObject mo_db = (MeasurementObject)it.next();
							if(((List)returnObj).contains(mo_db)){
								((List)returnObj).remove(mo_db);
							}
						}
					}			
				}
				// Once the children are inserted, the node's subtree is expanded recursively.
				createNodes((MONode) node, (List) returnObj);
				this.expandTreeNode(jTree, node);
				return;
			}
		} else {
			// The row is taken from the click location, not the tree selection; a click off any
			// row returns.
			int x = e.getX();
			int y = e.getY();
			int row = jTree.getRowForLocation(x, y);
			TreePath path = jTree.getPathForRow(row);
			if (path == null) {
				return;
			}
			MONode node = (MONode) path.getLastPathComponent();
			boolean isSelected = !node.isSelected();
			this.setSelected(jTree, node, isSelected);
			((DefaultTreeModel) jTree.getModel()).nodeChanged(node);				
			// Toggling row 0, the root, cascades over the whole tree, so the whole tree is
			// revalidated and repainted rather than relying on the single nodeChanged call.
			if (row == 0) {
				jTree.revalidate();
				jTree.repaint();
			}
		}
	}

	/**
	 * Only clicks are handled; the other MouseListener methods do nothing.
	 */
	public void mousePressed(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

}
