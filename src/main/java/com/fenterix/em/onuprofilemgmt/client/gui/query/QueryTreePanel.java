/*
 * Shows saved profile-assignment search conditions as children of one root node in a grey,
 * single-selection tree, and lets the user add, modify, delete, save as and run them. refresh
 * reloads every condition from DBUtil and rebuilds the root's children. On mouse release, the
 * handler selects the node under the pointer. It then opens a context menu on a right-button
 * release, or runs the query on a left double-click. Running a query hands the selected condition,
 * or null, to the page bar of the main frame's assign panel. Add, modify and save-as each open a
 * dialog holding a QueryDialogPanel built with this panel and a status value.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.query;

import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.OnuProfileMainFrame;
import com.fenterix.em.onuprofilemgmt.client.gui.PageBar;
import com.fenterix.em.onuprofilemgmt.client.gui.QueryAssignPanel;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

@SuppressWarnings("serial")
public class QueryTreePanel extends JPanel {

	/**
	 * The root node's user object is the localized title string, and each child node holds one
	 * ProfileAssignSearchCondition.
	 */
	private DefaultMutableTreeNode 		treeNode;
	private JTree 						tree;
	
	/**
	 * Replaced by each refresh with the list DBUtil returns.
	 */
	private Vector<ProfileAssignSearchCondition> 		fQueryList;

	private OnuProfileMainFrame 		fMainFrame;

	/**
	 * Constructor
	 * 
	 * @param mainFrame
	 */
	public QueryTreePanel(OnuProfileMainFrame mainFrame) {
		fMainFrame = mainFrame;
		// initGui must run first, because refresh fills treeNode and clears the tree's selection,
		// and both are created there.
		initGui();
		refresh();

	}

	@SuppressWarnings("serial")
	private void initGui() {
		treeNode = new DefaultMutableTreeNode(RES.getString("Query_Condition"));
        tree = new JTree(treeNode);

        tree.setCellRenderer(new DefaultTreeCellRenderer()
		{
        	
        	// Both icons are loaded once per renderer from classpath resources.
        	ImageIcon fRootIcon = new ImageIcon(QueryTreePanel.class
					.getResource("/com/fenterix/em/onuprofilemgmt/client/gui/res/onu.png"));
		 	ImageIcon fLeafIcon = new ImageIcon(QueryTreePanel.class
					.getResource("/com/fenterix/em/onuprofilemgmt/client/gui/res/uni.png"));
		 	
		 	@Override
		 	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
          			boolean expanded, boolean leaf, int row, boolean hasFocus) 
		 	{
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                
                DefaultMutableTreeNode node	= (DefaultMutableTreeNode) value;
                // Nodes holding a search condition get the leaf icon, and the root or any other
                // node gets the root icon.
                if ( node.getUserObject() instanceof ProfileAssignSearchCondition ){
                	 setLeafIcon(fLeafIcon);
                }
                else
                {
                	setIcon(fRootIcon);
                }
               
                // The grey non-selected background matches the grey tree background set below.
                setBackgroundNonSelectionColor(Color.GRAY);
                return this;
            }
		});		

        //选择模式
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        //背景颜色
        tree.setBackground(Color.GRAY);
        
        //布局
        setLayout(new BorderLayout());
        
        JScrollPane sp = new JScrollPane(tree);
        add(sp, BorderLayout.CENTER);
        
        tree.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
			}
			public void mouseReleased(MouseEvent e)
			{
				//获取选择模式，清空原有选择，设置当前节点
				TreeSelectionModel selectionModel = tree.getSelectionModel();
				// Selecting the node under the pointer first makes a right-click act on the node
				// that was clicked. Over empty space getPathForLocation gives null, which leaves
				// nothing selected.
				selectionModel.clearSelection();
				selectionModel.setSelectionPath(tree.getPathForLocation(e.getX(), e.getY()));
				
				//获取当前选择路径
				TreePath selectionPath = tree.getSelectionPath();
				
				// isMetaDown is true for the right mouse button. The root is excluded, so
				// right-clicking the root shows no menu, while empty space still does.
				if ( ( e.isMetaDown() ) && 
					(selectionPath == null || selectionPath.getLastPathComponent() != treeNode) )
				{
					showPopupMenu(e);
				} 
				
				// A left double-click on a condition node runs it, and the root is excluded.
				if ( e.getButton() == MouseEvent.BUTTON1 &&  e.getClickCount() == 2
						&& selectionPath != null && selectionPath.getLastPathComponent() != treeNode ) {
					query();
				}
			}
			
		});
	}
	
	private void showPopupMenu(MouseEvent e)
	{
		JPopupMenu popupMenu = new JPopupMenu();
		
		// Only a click on empty space leaves the selection empty, so that case offers Add and
		// Refresh.
		if ( tree.getSelectionCount() == 0 ) {
			JMenuItem addItem = new JMenuItem(RES.getString("Add"));
			addItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					add();
				}
			});
			popupMenu.add(addItem);
			
			JMenuItem refreshItem = new JMenuItem(RES.getString("Refresh"));
			refreshItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					refresh();
				}
			});
			popupMenu.add(refreshItem);
		}
		
		// The caller never opens the menu with the root selected, so these items act on a
		// condition node.
		TreePath selectionPath = tree.getSelectionModel().getSelectionPath();
		if ( selectionPath != null && selectionPath.getLastPathComponent() != null 
				&& selectionPath.getLastPathComponent() instanceof DefaultMutableTreeNode ) {
			JMenuItem modifyItem = new JMenuItem(RES.getString("Modify"));
			modifyItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					modify();
				}
			});
			popupMenu.add(modifyItem);
			
			JMenuItem deleteItem = new JMenuItem(RES.getString("Delete"));
			deleteItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					delete();
				}
			});
			popupMenu.add(deleteItem);
			
			JMenuItem saveAsItem = new JMenuItem(RES.getString("Save_As"));
			saveAsItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					saveAs();
				}
			});
			popupMenu.add(saveAsItem);
		}

		popupMenu.show(QueryTreePanel.this, e.getX(), e.getY());
		
	}
	
	private void add() {
		JDialog d = new JDialog(GuiUtil.getParentFrame(this));
		d.setTitle(RES.getString("Add_Query"));
		QueryDialogPanel panel = new QueryDialogPanel(this,QueryDialogPanel.Status.Add);
		d.add(panel);
		d.pack();
		d.setLocationRelativeTo(d.getParent());
		d.setVisible(true);
	}

	private void delete() {
		int confirmDialog = JOptionPane.showConfirmDialog(GuiUtil
				.getParentFrame(this), RES.getString("Are_you_sure_to_delete"),
				RES.getString("Delete"), JOptionPane.YES_NO_OPTION);
		// Any other answer, including closing the dialog, returns without
		// deleting.
		if (JOptionPane.YES_OPTION != confirmDialog) {
			return;
		} else {
			// The tree is reloaded only when DBUtil reports the deletion succeeded. A "No" or a
			// closed dialog returns earlier and skips the query(null) below.
			if (DBUtil.deleteQuery(getSelectedQuery())) {
				refresh();
			}
		}
		
		//remove the datas from the right panel
		query(null);
	}

	private void modify() {
		JDialog d = new JDialog(GuiUtil.getParentFrame(this));
		d.setTitle(RES.getString("Modify_Query"));
		QueryDialogPanel panel = new QueryDialogPanel(this, QueryDialogPanel.Status.Modify, getSelectedQuery());
		d.add(panel);
		d.pack();
		d.setLocationRelativeTo(d.getParent());
		d.setVisible(true);
	}
	
	private void saveAs() {
		JDialog d = new JDialog(GuiUtil.getParentFrame(this));
		d.setTitle(RES.getString("SaveAs_Query"));
		QueryDialogPanel panel = new QueryDialogPanel(this, QueryDialogPanel.Status.SaveAs, getSelectedQuery());
		d.add(panel);
		d.pack();
		d.setLocationRelativeTo(d.getParent());
		d.setVisible(true);
	}
	
	public void refresh()
	{
		treeNode.removeAllChildren();
		// An empty list leaves the root with no children.
		fQueryList = DBUtil.getQueryList();
		
		for ( ProfileAssignSearchCondition model : fQueryList ) {
			treeNode.add(new DefaultMutableTreeNode(model));
		}
		
		// The old nodes are gone, so any selection is cleared. updateUI then redraws the tree with
		// the new children.
		tree.getSelectionModel().clearSelection();
		tree.updateUI();
	}

	/**
	 * Get selected query
	 * 
	 * @return the query condition of the selected tree node
	 */
	private ProfileAssignSearchCondition getSelectedQuery() {
		// Precondition: a node must be selected, or getSelectionPath returns null. Its user object
		// is cast to a condition, so the root must not be the selected node.
		DefaultMutableTreeNode component = (DefaultMutableTreeNode) tree
				.getSelectionPath().getLastPathComponent();
		return (ProfileAssignSearchCondition) component.getUserObject();
	}

	public void query() {
		query(getSelectedQuery());
	}
	
	public void query(ProfileAssignSearchCondition query){
		// A null query is passed through unchanged; delete uses that to empty the right-hand
		// panel.
		QueryAssignPanel rightPane = fMainFrame.getQueryAssignPanel();
		PageBar pagebar = rightPane.getPagebar();
		pagebar.query(query);
	}
}
