/*
 * Shows a label above a scrollable checkbox tree of the logic groups nested under a root group,
 * and tracks which node is ticked. The constructor creates the widgets, lays them out and then
 * fills the tree, because the later steps use the fields the first step sets. A mouse listener
 * toggles the node under the cursor and keeps at most one node in the selection list, which the
 * dialog reads through getSeletedNodes.
 */
package com.fenterix.inms.topoui.checkTree;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.v2.TViewsManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class JLogicGroupSelectorPanel extends JPanel{

	public JLogicGroupSelectorPanel(USubMap rootGroup) {
		createComponents();
		layoutUI();
		initTreeValue(rootGroup);
	}
	
	private JLabel selectGroup;
	private JTree tree;
	
	private void createComponents() {
		selectGroup = new JLabel();
		selectGroup.setText(TextResourceAPI.getString("select_logic_group") + ":");
		
		tree = new JTree();	
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);		
		
	}

	private void layoutUI() {
		this.setLayout(new BorderLayout());
		
		JPanel labelPanel = new JPanel();
		FlowLayout fl = new FlowLayout();
		fl.setAlignment(FlowLayout.LEFT);
		labelPanel.setLayout(fl);		
		labelPanel.add(selectGroup);
		
		JScrollPane treePanel = new JScrollPane(tree);
		
		add(labelPanel, BorderLayout.NORTH);
		add(treePanel, BorderLayout.CENTER);
	}
	
	
	/**
	 * The nodes are added before the renderer is set and before expandRow(0), so the root opens
	 * with its children already present.
	 */
	private void initTreeValue(USubMap rootGroup) {
		CheckTreeNode rootNode = new CheckTreeNode(rootGroup);		
		tree.setModel(new DefaultTreeModel(rootNode));
		createNodes(rootNode, rootGroup);	
		tree.setCellRenderer(new CheckTreeRenderer());
		tree.expandRow(0);		

		tree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				int x = e.getX();
				int y = e.getY();
				TreePath path = tree.getPathForLocation(x, y);
				if (path != null) {
					CheckTreeNode node = (CheckTreeNode) path.getLastPathComponent();
				
					// Ticking a node unticks and forgets every earlier node, so the list holds at
					// most one entry; unticking only removes that node.
					node.setSelected(!node.isSelected());					
					if(node.isSelected()){
						for (int i = 0; i < seletedNodes.size(); i++) {
							seletedNodes.get(i).setSelected(false);
						}
						seletedNodes.clear();
						seletedNodes.add(node);
					}
					else{
						seletedNodes.remove(node);						
					}
					
					tree.revalidate();
					tree.repaint();
				}
				else {
					// A press outside any row reports a structure change on the nearest row's
					// node, so the model redraws that branch.
					TreePath closePath = tree.getClosestPathForLocation(x, y);
					CheckTreeNode closestNode = (CheckTreeNode) closePath.getLastPathComponent();
					((DefaultTreeModel)tree.getModel()).nodeStructureChanged(closestNode);
				}
			}
		});

	}
	
	/**
	 * Field initializers run before the constructor body, so this list already exists when
	 * initTreeValue registers the listener that uses it; the getter returns this same list.
	 */
	private List<CheckTreeNode> seletedNodes = new LinkedList<CheckTreeNode>();
	
	public List<CheckTreeNode> getSeletedNodes() {
		return seletedNodes;
	}
	
	private void createNodes(CheckTreeNode parentNode, USubMap parentGroup) {
		Vector v = TViewsManager.getInstance().getAllNodesUnderGroup(parentGroup);		
		for (Object obj : v) {
			if (obj instanceof USubMap) {
				USubMap childMap = (USubMap) obj;
				// Only submaps whose parent symbol id equals this group's id become children, and
				// each one recurses, so the tree follows the group nesting; entries that are not
				// submaps are skipped.
				if (childMap.getParentSymbolId().equals(parentGroup.getSymbolId())) {					
					CheckTreeNode childNode = new CheckTreeNode(childMap);
					parentNode.add(childNode);					
					createNodes(childNode, childMap);
				}
				
			}
		}
	}
}
