/*
 * Shows a JTree in the popup of a JComponentComboBox and keeps the tree's selected node as the
 * combo's one and only item. The constructor builds the tree inside a scroll pane, installs it as
 * the popup component, then sets the model, which makes the root the combo item. Choosing a node
 * fires valueChanged, which replaces the combo item with that node and closes the popup;
 * setSelectedItem goes the other way, turning a DefaultMutableTreeNode into a tree selection path.
 * An inner renderer highlights the node under the mouse and draws one group icon for every node.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.util.SwingCommon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This is a subclass of JComponentComboBox. The purpose of this class is to display a JTree in the popup.
 */
public class JTreeComboBox extends JComponentComboBox implements TreeSelectionListener {
	
	private static final long serialVersionUID = 6457388981687216998L;
	private JTree tree = null;
	/**
	 * Must be assigned before initializeTree runs, because initializeTree passes it to
	 * tree.setRootVisible.
	 */
	protected boolean rootVisible = false;
	private TreeCellRenderer renderer;
	
	/**
	 * The constructor that takes an initial tree model.
	 */
	public JTreeComboBox(TreeModel treeModel) {
		this(treeModel, false);
	}
		
	/**
	 * The constructor that takes an initial tree model and also a rootVisible attribute.
	 */
	public JTreeComboBox(TreeModel treeModel, boolean rootVisible) {
		this.rootVisible = rootVisible;
		// Order matters: initializeTree creates the tree, and setTreeModel then calls
		// tree.setModel on it.
		initializeTree();
		setTreeModel(treeModel);
	}
    
	/**
	 * CustomTreeRenderer delegates cell building to this renderer when it is set, and still
	 * applies its hover colors on top.
	 */
	public void setCellRenderer(TreeCellRenderer theRenderer) {
		renderer = theRenderer;
        invalidate();
	}

	public JTree getTree()
	{
		return tree;
	}
	
	public void setExpendAll(Boolean bool)
	{
		toggleExpandAll(tree, true);
	}
	
    /**
     * Expand or collapse all nodes in the specified JTree 
     */
	public static void toggleExpandAll(JTree tree, boolean expand) {
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		toggleExpandAll(tree, new TreePath(root), expand);        
	}
    
	/**
	 * Post-order walk: children are handled before their parent, so for root, child A and
	 * grandchild B the order is B, A, root.
	 */
	public static void toggleExpandAll(JTree tree, TreePath parent, boolean expand)
	{
		try{
			TreeNode node = (TreeNode) parent.getLastPathComponent();
			if (node.getChildCount() >= 0) {
				for (Enumeration e = node.children(); e.hasMoreElements();) {
					TreeNode n = (TreeNode) e.nextElement();
					TreePath path = parent.pathByAddingChild(n);
					toggleExpandAll(tree, path, expand);
				}
			}

			if (expand) {
				tree.expandPath(parent);
			} else {
				tree.collapsePath(parent);
			}
		}catch (Exception e){
		}
	}	
	
	/**
	 * @see javax.swing.JComboBox#setSelectedItem(Object)
	 */
	public void setSelectedItem(Object anObject) {
		// The argument must be a DefaultMutableTreeNode or null; node.getPath gives the
		// root-to-node chain, and selecting it fires valueChanged, which makes the node the combo
		// item.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)anObject;
		if (node != null)
		{
			tree.setSelectionPath(new TreePath(node.getPath()));        
		}
		
		// Clearing the tree selection also fires valueChanged, which finds no node and leaves the
		// combo item as it was.
		if( anObject == null && tree != null)
		{
			tree.setSelectionPath(null);
		}
	}
    
    /**
     * Initialize the tree
     */
    private void initializeTree() {
        tree = new JTree();
		tree.setCellRenderer(new CustomTreeRenderer());
        // Eight rows show before the scroll pane starts scrolling.
        tree.setVisibleRowCount(8);
        tree.setRootVisible(rootVisible);
		tree.addTreeSelectionListener(this);
		// With single selection, getLastSelectedPathComponent in valueChanged is the one chosen
		// node.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setShowsRootHandles(true);
				
		JScrollPane scroller = new JScrollPane(tree);
		scroller.setBorder(BorderFactory.createEmptyBorder());
        tree.setBorder(BorderFactory.createEmptyBorder());
		
		// Throws RuntimeException if the current look and feel gave the combo no BasicComboPopup.
		setPopupComponent(scroller);
		setPreferredSize(new Dimension(-1, 27));
    }
	
	
	
	
	/**
	 * This method must be implemented in order to listen to selection changes in the tree.
	 */
	public void valueChanged(TreeSelectionEvent e) {		
		// Fires for every selection change, including a cleared selection, hence the null check.
		TreeNode selectedNode = (TreeNode)tree.getLastSelectedPathComponent();        
        
        if ( selectedNode != null)
        {
            setSelection(selectedNode);
        	hidePopup();
		}
	}

	/**
	 * Sets the tree model of this component
	 * @param model
	 */
	public void setTreeModel(TreeModel model) {
		tree.setModel(model);
		// The model must be non-null; its root becomes the combo item, but it is not selected in
		// the tree.
		setSelection(model.getRoot());
	}
	
	/**
	 * Sets selection in the combo
	 * @param item selected item in the combo
	 * @see javax.swing.JComboBox#removeAllItems()
	 * @see javax.swing.JComboBox#addItem(Object)
	 */
	protected void setSelection(Object item) {
		// Keeps exactly one item: clearing and then adding to the now-empty default combo model
		// makes the added item the selected one.
		removeAllItems();
		addItem(item);
	}
    
    /**
     * A subclass of DefaultTreeCellRenderer, with the ability to highlight the moused-over value
     */
    private class CustomTreeRenderer extends DefaultTreeCellRenderer {
		private static final long serialVersionUID = 8646652222159747516L;
		
		/**
		 * Node currently under the mouse, or null when the pointer is over no row.
		 */
		protected Object lastNode = null;
        private final Color SELECTED_BG = new Color(153,153,204);
        public CustomTreeRenderer() {
            setOpaque(true);
            // Uses the outer tree field, so this renderer can only be built after initializeTree
            // has assigned the tree.
            tree.addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent me) {                                       
                    TreePath treePath = tree.getPathForLocation(me.getX(), me.getY());
                    Object value = treePath != null? treePath.getLastPathComponent() : null;

                       // Repaints only when the hovered node changes, not on every mouse move.
                       if( value != lastNode )
                       {
                           lastNode = value;
                           tree.repaint();
                       } 
                   
                    
                }
            });
        }
        
        /* (non-Javadoc)
         * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(JTree, Object, boolean, boolean, boolean, int, boolean)
         */
        public java.awt.Component getTreeCellRendererComponent( JTree tree, Object value, boolean isSelected, 
                boolean isExpanded, boolean isLeaf, int row, boolean hasFocus) {   
            Component label;
                
            
            if( renderer == null )
            {
                label = super.getTreeCellRendererComponent(tree, value, isSelected, isExpanded, isLeaf, row, hasFocus);
            }
            else
            {
                label = renderer.getTreeCellRendererComponent(tree, value, isSelected, isExpanded, isLeaf, row, hasFocus);    
            }
            
            
            // The hovered node is highlighted; when the mouse is over no node, the selected node
            // is highlighted instead, and every other row gets the combo box colors.
            if( value == lastNode || (lastNode == null && isSelected) )
            {
                label.setBackground(SELECTED_BG);
                label.setForeground(Color.BLUE.darker());
                
            }
            else
            {
            	label.setBackground(UIManager.getColor("ComboBox.background"));
            	label.setForeground(UIManager.getColor("ComboBox.foreground"));                    		
            }
            return label;
        }

        /**
         * @see  javax.swing.tree.DefaultTreeCellRenderer#getLeafIcon()
         */        
    	public Icon getLeafIcon()
    	{
    		// Leaf, open and closed nodes all get this same icon.
    		return iconGroup; 
    	}

    	/**
    	 * @see  javax.swing.tree.DefaultTreeCellRenderer#getOpenIcon()
    	 */        
    	public Icon getOpenIcon()
    	{
    		return iconGroup; 
    	}

    	/**
    	 * @see  javax.swing.tree.DefaultTreeCellRenderer#getClosedIcon()
    	 */        
    	public Icon getClosedIcon()
    	{
    		return iconGroup; 
    	}	
    	
    	
    	/**
    	 * Loaded through SwingCommon.getResourceURL each time a renderer is created.
    	 */
    	private ImageIcon iconGroup = new ImageIcon(SwingCommon.getResourceURL(this, "res/inv_tree_group.gif"));	
    }
}
