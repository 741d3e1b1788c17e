/*
 * Shows a tree of data sources from `SelectDataSourceTreeModel` and passes each selection of a
 * `DataSource` node to the listener given to the constructor. A label under the tree shows the
 * name of the clicked node. The constructor creates the model before the tree that uses it, then
 * lays out the panel and adds the mouse listener. `loadData` selects the data source whose ID is
 * stored in a template tag and then locks the tree.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.jobmgmnt.JobGroupParentNode;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.nms.timezone.TimeZoneConfReaderImpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class SelectDataSource {
	
	//Components
	private JScrollPane scrollpanDataSource=null;
	private JTree treeDataSource=null;
	private JLabel treeNodeNotation=null;
	//Tree's root node
	private UTPMDefaultTreeNode rootNode=null;
	
	private JPanel panMain=null;
	
	/**
	 * Called only for `DataSource` selections, so it must be non-null once such a node can be
	 * selected.
	 */
	private SelectDataSourceListener intf = null;
	
	SelectDataSourceTreeModel jbtreemodel;

	public SelectDataSource(SelectDataSourceListener intf){
		this.intf = intf;
		createNode();
		createComponents();	
		layourComponents();
		initListener();
	}
	public JPanel getPanel(){
		return panMain;
	}
	
	/**
	 * Returns null when nothing is selected or when the selected node holds another user object,
	 * such as a `String` label.
	 */
	public DataSource getSelectedDataSource(){
		TreePath path=this.treeDataSource.getSelectionPath();
		if(path==null) return null;
		
		Object userobject=((DefaultMutableTreeNode)this.treeDataSource.getSelectionPath().getLastPathComponent()).getUserObject();
		if(userobject instanceof DataSource)
		{
			return (DataSource)userobject;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * The match uses the first TEMPLATE_JOBGROUP_ID value, and the tree root must be a
	 * `JobGroupParentNode`. Selecting the match fires the tree selection listener, so `intf` is
	 * notified just as for a user click.
	 */
	public void loadData(ArrayList data)
	{					
		TagMgr aTagMgr=new TagMgr(data);
		Vector valVec=null;
		String value=null;

		valVec=aTagMgr.getTagValue("TEMPLATE_JOBGROUP_ID");
		// With no ID tag, the method returns before the tree is disabled, so the tree stays
		// editable.
		if(valVec==null)
		{
			System.out.println("There datasource id is not exist");
			return;
		}
		value=(String)valVec.get(0);
		this.setSelectPath(value,(JobGroupParentNode)jbtreemodel.getRoot());
		
		TreePath path=this.treeDataSource.getSelectionPath();
		if(path!=null)
		{
			Object userobj=((DefaultMutableTreeNode)this.treeDataSource.getSelectionPath().getLastPathComponent()).getUserObject();
			
			if(userobj instanceof String)
			{
				treeNodeNotation.setText(TemplateGUIConstants.DESCRIPTION+(String)userobj);
			}
			else if(userobj instanceof DataSource  )
			{
				String label=((DataSource)userobj).getName();
				treeNodeNotation.setText(TemplateGUIConstants.DESCRIPTION+label);
			}
		}
		
		// The tree is disabled whether or not a matching node was found.
		this.treeDataSource.setEditable(false);
		this.treeDataSource.setEnabled(false);	
	}	
	
	/**
	 * Depth-first search comparing `String.valueOf(getID())` with the ID, ignoring case; an ID of
	 * 42 matches "42". After a match, the search still goes on through the subtrees of nodes that
	 * did not match, and each later match replaces the single selection.
	 */
	private void setSelectPath(String dataSourceID,DefaultMutableTreeNode node)
	{
		if(node==null || dataSourceID==null)
			return;
		
		Object userobj=(node).getUserObject();
		if(userobj instanceof DataSource)
		{
			String nodeID=String.valueOf(((DataSource)userobj).getID());
			if(nodeID.equalsIgnoreCase(dataSourceID))
			{
				this.treeDataSource.setSelectionPath(new TreePath(node.getPath()));
				return;
			}
		}

		if(node.getChildCount()==0)
			return;
		
		//Recursive
		DefaultMutableTreeNode child=null;
		for(int i=0;i<node.getChildCount();i++)
		{
			child=(DefaultMutableTreeNode)node.getChildAt(i);
			this.setSelectPath(dataSourceID,child);
		}
	}
	
	/**
	 * Create Node.
	 *
	 */
	private void createNode(){
		
		jbtreemodel = new SelectDataSourceTreeModel();
	}
	/**
	 * Create components and show for the first time.
	 *
	 */
	private void createComponents(){
		
		//Create tree 
		this.panMain=new JPanel();
		this.treeDataSource=new JTree();
		this.treeDataSource.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		this.treeDataSource.getSelectionModel().addTreeSelectionListener(
				new TreeSelectionListener(){				
					public void valueChanged(TreeSelectionEvent e) {
						DataSource ds=getSelectedDataSource();
						if(ds==null){
							//do nothing;
						}
						else{
							intf.valueChanged(getSelectedDataSource());							
						}
					}
				}
			);
		this.treeDataSource.setModel(jbtreemodel);
		
		
		this.scrollpanDataSource=new JScrollPane(treeDataSource);		

		boolean isTimezoneshow = false;
		try {
			// An exception while reading the time-zone setting is treated as non-GMT mode, giving
			// the taller 160-pixel tree.
			isTimezoneshow = TimeZoneConfReaderImpl.getInstance().isGMTBasedMode();
		}
		catch (Exception ex) {
			System.out.println("Exception in TimeZoneUtils.isGMTBasedMode()");

		}

		if (isTimezoneshow) {
			this.scrollpanDataSource.setPreferredSize(new Dimension(480, 130));
		}
		else {
			this.scrollpanDataSource.setPreferredSize(new Dimension(480, 160));
		}
		
		
		this.treeNodeNotation=new JLabel(TemplateGUIConstants.DESCRIPTION);
		this.treeNodeNotation.setPreferredSize(new Dimension(480, 25));
		
		// Expands the root so its first level of children shows.
		this.treeDataSource.expandRow(0);
		
	}
	/**
	 * Put the components into layers frames.
	 *
	 */
	private void layourComponents(){

		this.panMain.setLayout(new BorderLayout());
		this.panMain.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));
		this.panMain.add(this.scrollpanDataSource,BorderLayout.CENTER);
		this.panMain.add(treeNodeNotation,BorderLayout.SOUTH);
	
	}
	/**
	 * Process the tree notation event
	 *
	 */
	private void initListener(){
		this.treeDataSource.addMouseListener(new TreeMouseListener());
		
	}
	class TreeMouseListener extends MouseAdapter
	{
		/**
		 * Reads the selection the click has just made. A `String` node shows its text, a
		 * `DataSource` node shows its name, and any other node leaves the label unchanged.
		 */
		public void mouseClicked(MouseEvent e)
		{
			TreePath path=treeDataSource.getSelectionPath();
			if(path==null) return;
			
			DefaultMutableTreeNode node=(DefaultMutableTreeNode)path.getLastPathComponent();
			Object userobj=(node).getUserObject();
			
			if(userobj instanceof String)
			{
				treeNodeNotation.setText(TemplateGUIConstants.DESCRIPTION+(String)userobj);
			}
			if(userobj instanceof DataSource  )
			{
				String label=((DataSource)userobj).getName();
				treeNodeNotation.setText(TemplateGUIConstants.DESCRIPTION+label);
			}			
		}
	
	}

}
