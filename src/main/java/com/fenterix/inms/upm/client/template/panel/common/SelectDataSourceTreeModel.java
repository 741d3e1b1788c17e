/*
 * Builds and maintains a Swing tree model of job groups: a root parent node with a user-defined
 * job group branch, plus a data-profile branch for data sources that are not job groups. The load
 * methods fetch lists from the job management command executor, rebuild a branch through the
 * synchronize methods, and pass the resulting job group lists to the shared TableModelMgr.
 * Appends, removals and the breadth-first searches work relative to the node returned by
 * UTPMJobGroupAction.getSelectedDirectoryNode(), and they update the selection of the job
 * management panel's JTree. Under a directory, sortChildNode and getNewNodeIndex keep directory
 * nodes first and job group nodes after them, each group ordered alphabetically by toString.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.DataSourceTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupDirectoryTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupParentNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.actions.UTPMJobGroupAction;
import com.fenterix.inms.upm.client.jobmgmnt.gui.TableModelMgr;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.template.ClientTemplateUtil;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree model whose root is a JobGroupParentNode; the tree is filled once, during construction.
 */
public class SelectDataSourceTreeModel extends DefaultTreeModel {
    /**
     * Values for appendLeafNode's parentNodeType that choose the parent of the new node.
     */
    public static final int DEFAULT_PARENT_NODE = 0;
    public static final int USERDEFINED_PARENT_NODE = 1;

    /**
     * Parent of default job groups; synchronizeDefaultJobGroupData refills it, and appendLeafNode
     * and removeLeafNode change it for default groups.
     */
    JobGroupParentNode defaultNode = null;
    JobGroupParentNode userDefinedNode = null;

    public SelectDataSourceTreeModel() {
	// Passing true makes the model decide whether a node is a leaf from its allowsChildren flag,
	// not from whether it has children.
	super( new JobGroupParentNode( JobGroupParentNode.ROOT_JOBGROUP_NAME ), true );
	initData();
    }

    void initData() {
	defaultNode = new JobGroupParentNode( JobGroupParentNode.DEFAULT_JOBGROUP_NAME );
	userDefinedNode = new JobGroupParentNode( JobGroupParentNode.USERDEFINED_JOBGROUP_NAME );
	// The cast holds because the constructor always builds the root as a JobGroupParentNode.
	JobGroupParentNode root = (JobGroupParentNode) getRoot();
        root.add( userDefinedNode );

	/** add all the userdefined job group to parent node */
	addUserDefinedJobGroupData( userDefinedNode );

	 // The user-defined branch is already built at this point, so having no data sources only
	 // leaves out the data-profile branch.
	 DataSource[] dataSources = ClientTemplateUtil.getAllDataSource();
	         if( dataSources == null || dataSources.length == 0 )
	             return;
	 DefaultMutableTreeNode jobGroupNode = new DefaultMutableTreeNode(TemplateGUIConstants.JOB);
	 DefaultMutableTreeNode dataProfileNode = new DefaultMutableTreeNode(TemplateGUIConstants.DATA_PEOFILE);
         	 // Each data source gets a node; JobGroup instances go under the job node and all
         	 // others go under the data-profile node.
         	 for( int i=0; i < dataSources.length; i++ ){
             	            DataSourceTreeNode node = new DataSourceTreeNode( dataSources[i] );
         	            if ( dataSources[i] instanceof JobGroup )
         	                jobGroupNode.add(node);
         	            else
         	                dataProfileNode.add(node);
         	        }
         	 if (jobGroupNode.getChildCount() != 0) {}
         	 // The data-profile branch is attached to the root only when it has at least one
         	 // child, so no empty folder is shown.
         	 if (dataProfileNode.getChildCount() != 0)
         	     root.add(dataProfileNode);
    }

    /**
     * Get default parent JobGroup node.
     * @return  JobGroupParentNode of default JobGroup
     */
    public JobGroupParentNode getDefaultParentNode () {
	return defaultNode;
    }

    /**
     * Get user defined parent JobGroup node.
     * @return JobGroupParentNode of user defined JobGroup
     */
    public JobGroupParentNode getUserDefinedParentNode () {
	return userDefinedNode;
    }


    /**
     * add a JobGroup node sorting by node name, actually returns the
     * child index of the new node
     *
     * @param newNode  the new node
     * @param parentNode  the parent node of new node
     */
    public static int getNewNodeIndex( UTPMDefaultTreeNode newNode, UTPMDefaultTreeNode parentNode ) {
	// Returns the child index that keeps directories before job groups, each alphabetical,
	// provided the siblings are already sorted. Example: the children are [dirA, dirC, jgB, jgD]
	// and the new job group is "jgC"; the first job group whose name is greater is jgD at i=1, so
	// the method returns 2+1=3.
	if ( parentNode instanceof JobGroupTreeNode )
	    return 0;
	Vector children = parentNode.getChildren();
	if ( children==null )	//no child at all
	    return 0;
	if ( children.size() > 0 ) {
	    // A first child that is a JobGroupParentNode marks the top level, which keeps its fixed
	    // order, so the new node goes first.
	    if ( children.get(0) instanceof JobGroupParentNode )
		return 0;

	    Vector dirVector = new Vector(), jobGroupVector = new Vector();
	    for ( int i=0; i<children.size(); i++ ) {
		if ( children.get(i) instanceof JobGroupDirectoryTreeNode ) {
		    dirVector.add( children.get(i) );
		}
		if ( children.get(i) instanceof JobGroupTreeNode )
		    jobGroupVector.add( children.get(i) );
	    }

	    if ( newNode instanceof JobGroupDirectoryTreeNode ) {
		if ( dirVector.size() == 0 )
		    return 0;
		for ( int i=0; i<dirVector.size(); i++ ) {
		    JobGroupDirectoryTreeNode tempNode = (JobGroupDirectoryTreeNode) dirVector.get(i);
		    if ( tempNode.toString().compareTo(newNode.toString()) > 0 ) {
			return i;
		    }
		}
	    }
	    // With no job groups yet, a new job group goes right after the last directory.
	    if ( newNode instanceof JobGroupTreeNode ) {
		if ( jobGroupVector.size() == 0 )
		    return dirVector.size();
		for ( int i=0; i<jobGroupVector.size(); i++ ) {
		    JobGroupTreeNode tempNode = (JobGroupTreeNode) jobGroupVector.get(i);
		    if ( tempNode.toString().compareTo(newNode.toString()) > 0 ) {
			return dirVector.size()+i;
		    }
		}
	    }
	    // No sibling of the same kind sorts after the new node, so it goes at the end.
	    return children.size();
	}
	else
	    return 0;
    }


    /**
     * add a JobGroup node sorting by JobGroup name
     *
     * @param jobGroup the JobGroup to be added, either the default or user-defined
     * @param parentNodeType the parent node type of the new node of JobGroup
     */
    public void appendLeafNode( JobGroup jobGroup, int parentNodeType ) {
	// Default groups are appended in arrival order. User-defined groups go under the directory
	// selected in the job management tree, at their sorted position.
	JobGroupTreeNode treeNode = null;
	if ( parentNodeType == DEFAULT_PARENT_NODE ) {
	    treeNode = new JobGroupTreeNode( jobGroup );
	    insertNodeInto( treeNode, defaultNode, defaultNode.getChildCount() );
	}

	if ( parentNodeType == USERDEFINED_PARENT_NODE ) {
	    UTPMDefaultTreeNode parentNode = UTPMJobGroupAction.getSelectedDirectoryNode();
	    treeNode = new JobGroupTreeNode( jobGroup );
	    // Siblings are sorted first because getNewNodeIndex scans them in order and returns at the
	    // first greater name.
	    sortChildNode( parentNode );
	    insertNodeInto( treeNode, parentNode, getNewNodeIndex( treeNode, parentNode ) );
	}

	// Selects the new node in the job management tree, so that tree must already have a selection.
	// If a job group is selected, the path first moves up to its directory so that the new path is
	// directory plus new node.
	JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
	TreePath path = jobGroupMgrTree.getSelectionPath();
	if (path.getLastPathComponent() instanceof JobGroupTreeNode)
	    path = path.getParentPath();
	jobGroupMgrTree.setSelectionPath( path.pathByAddingChild(treeNode) );
	jobGroupMgrTree.invalidate();
    } // end appendLeafNode

    /**
     * remove the specified JobGroup
     *
     * @param jobGroup JobGroup to be removed now
     */
    public void removeLeafNode( JobGroup jobGroup ) {
        // The selected directory is used only for user-defined groups; only its direct children
        // are searched, so groups deeper in the tree are not found.
        DefaultMutableTreeNode currentSelectedNode = UTPMJobGroupAction.getSelectedDirectoryNode();
        if ( jobGroup==null )
            return;
	    int size = 0;
        // Default groups are matched with equals, user-defined ones by getJobGroupId; in both
        // cases only the first match is removed.
        if (jobGroup.isDefault()) {
            size = defaultNode.getChildCount();
        if ( size == 0 )
    	    return;
        DefaultMutableTreeNode node = null;
        JobGroup temp_JobGroup = null;
        for ( int i=0; i<size; i++ ) {
           node = ((DefaultMutableTreeNode) defaultNode.getChildAt(i));
    	   temp_JobGroup = (JobGroup) node.getUserObject();
    	   if ( jobGroup.equals(temp_JobGroup) ) {
    	       removeNodeFromParent( node );
    	       break;
    	   }
        }
	}
        else {
            size = currentSelectedNode.getChildCount();
            if ( size == 0 )
                return;
            DefaultMutableTreeNode node = null;
            JobGroup temp_JobGroup = null;
            for ( int i=0; i<size; i++ ) {
               node = (DefaultMutableTreeNode) currentSelectedNode.getChildAt(i);
               if ( node instanceof JobGroupTreeNode ) {
                    temp_JobGroup = (JobGroup) node.getUserObject();
                    if ( jobGroup.getJobGroupId() ==  temp_JobGroup.getJobGroupId() ) {
                        JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
            	        // The selection is read before the removal so that the parent path can
            	        // still be reselected afterwards, when a job group was selected.
            	        TreePath path = jobGroupMgrTree.getSelectionPath();
            	        Object obj = path.getLastPathComponent();
            	        TreePath parentPath = path.getParentPath();
            	        removeNodeFromParent( node );
            	        if (obj instanceof JobGroupTreeNode)
            	            jobGroupMgrTree.setSelectionPath( parentPath );
                        break;
                        }
               }
            }
        }
    } // end removeLeafNode

    public void addDefaultJobGroupData( JobGroupParentNode defaultNode ) {
	// Does nothing if no executor exists, if the result is the NONE marker, or if the result is
	// not a List; otherwise it rebuilds the default branch and passes the same list to the table
	// manager.
	CmdExecutor cmd = CmdExecutor.getCmdExecutor( CmdExecutor.CMD_JOBMGMNG );
	if ( cmd != null ) {
	    Object obj = cmd.doSmartCommand( JobManagerCmdExecutor.CMD_ACTION_GetDefaultJobGroups, null );
	    if ( obj instanceof NONE )
		return;
	    if ( !( obj instanceof List ) )
		return;
	    List dataList = (List) obj;
	    synchronizeDefaultJobGroupData( dataList );
	    initDefaultJobDataAndTable( dataList );
	}
    }

    /**
     * Issues two commands: one for all user-defined job groups and one for the directory listing
     * of parentNode's directory id. paras[0] stays null when the node's user object is not a
     * JobGroupDirectory.
     */
    public void addUserDefinedJobGroupData( UTPMDefaultTreeNode parentNode ) {
	CmdExecutor cmd = CmdExecutor.getCmdExecutor( CmdExecutor.CMD_JOBMGMNG );
	if ( cmd != null ) {
	    Object obj = cmd.doSmartCommand( JobManagerCmdExecutor.CMD_ACTION_GetUserDefinedJobGroups, null );
	    if ( obj instanceof NONE )
		return;

	    List allTheJobGroupList = (List) obj;

	    Object paras[] = new Object[1];
	    Object dirObj = parentNode.getUserObject();
	    if ( dirObj instanceof JobGroupDirectory )
		paras[0] = new Long( ((JobGroupDirectory) dirObj).getId() );
	    Object obj_2 = cmd.doSmartCommand( JobManagerCmdExecutor.CMD_ACTION_GetAllJobGroupDirectory, paras );
	    if ( obj_2 instanceof NONE )
		return;

	    List directoryList = (List) obj_2;

	    // Only the job groups that were actually placed in the tree reach the table manager.
	    List childJobGroupList = synchronizeUserDefinedJobGroupData( allTheJobGroupList, directoryList, parentNode );
	    initUserDefinedJobDataAndTable( childJobGroupList );
	}
    }

    /**
     * A null list leaves the branch as it is; otherwise the branch is cleared and each JobGroup is
     * appended in list order, unsorted.
     */
    public void synchronizeDefaultJobGroupData( List dataList ) {
	if ( dataList == null ) {
	    return;
	}
        removeAllChildren( defaultNode );
	for ( int t = 0; t < dataList.size(); t++ ) {
	    JobGroup data = (JobGroup) dataList.get( t );
	    JobGroupTreeNode treenode =new JobGroupTreeNode( data );
	    insertNodeInto( treenode, defaultNode, defaultNode.getChildCount() );
	}
    }

    /**
     * @param jobGroupList list of all jobgroup
     * @param parentNode the parent node that contains all the sub directories
     */
    public List synchronizeUserDefinedJobGroupData( List jobGroupList, List directoryList, UTPMDefaultTreeNode parentNode ) {
	// The branch is cleared before the empty check, so empty input leaves it empty. Walks
	// breadth-first from parentNode: for each queued node, matching entries of type 2 become
	// directory nodes and are queued, then matching entries of type 1 are paired by id with job
	// groups. Example: with parent dir 10, entries {11,parent 10,type 2}, {12,parent 10,type 1},
	// {13,parent 11,type 1} and groups 12 and 13, group 12 lands under 10, dir 11 under 10, and
	// group 13 under 11.
	List returnList = new ArrayList();
        if ( parentNode instanceof JobGroupParentNode )
	    removeAllChildren( userDefinedNode );
	else
	    removeAllChildren( UTPMJobGroupAction.getSelectedDirectoryNode() );

	if ( (jobGroupList == null || jobGroupList.size() == 0 ) &&
	    (directoryList == null || directoryList.size() == 0) ) {
	    return new ArrayList();
	}


	List tempNodeList = new ArrayList();
	// tempNodeList is the work queue; its head is processed and then removed.
	tempNodeList.add( parentNode );
	Iterator it = tempNodeList.iterator();
	UTPMDefaultTreeNode treeNodeParent = null;
	UTPMDefaultTreeNode treeNodeChild = null;
	JobGroupDirectory parentDir = null;

	while ( it.hasNext() ) {
	    treeNodeParent = (UTPMDefaultTreeNode) it.next();
	    if ( treeNodeParent instanceof JobGroupTreeNode )
		continue;

	    if ( treeNodeParent instanceof JobGroupParentNode )
		parentDir = ( (JobGroupParentNode) treeNodeParent ).getJobGroupDirectory();
	    if ( treeNodeParent instanceof JobGroupDirectoryTreeNode )
		parentDir = ( (JobGroupDirectoryTreeNode) treeNodeParent ).getJobGroupDirectory();

	    for ( int i=0; i<directoryList.size(); i++ ) {
		JobGroupDirectory childDir = (JobGroupDirectory) directoryList.get( i );
		// A parent is linked to its children through getParentId matching the parent directory's
		// getId.
		if ( childDir.getParentId() == parentDir.getId() && childDir.getType() == 2 ) {
		    treeNodeChild = new JobGroupDirectoryTreeNode( childDir );
		    insertNodeInto( treeNodeChild, treeNodeParent, treeNodeParent.getChildCount() );
		    tempNodeList.add( treeNodeChild );
		}
	    }

	    for ( int i=0; i<directoryList.size(); i++ ) {
		JobGroupDirectory childDir = (JobGroupDirectory) directoryList.get( i );
		if ( childDir.getParentId() == parentDir.getId() && childDir.getType() == 1 ) {
		    for ( int k=0; k<jobGroupList.size(); k++ ) {
			if ( ( (JobGroup)jobGroupList.get(k) ).getID() == childDir.getId() ) {
			    // Matched groups are removed from the caller's list so that a group is placed only
			    // once; the list passed in is changed.
			    JobGroup jobGroup = (JobGroup)jobGroupList.remove( k );
                    // Records on the job group the directory it was placed under.
                    jobGroup.setParentDirectory( parentDir );
			    treeNodeChild = new JobGroupTreeNode( jobGroup );
			    insertNodeInto( treeNodeChild, treeNodeParent, treeNodeParent.getChildCount() );
			    returnList.add( jobGroup );
			}
		    }
		}
	    }

	    tempNodeList.remove(0);
	    // A fresh iterator is needed because changing the list invalidates the old one, which
	    // would throw ConcurrentModificationException on its next use.
	    it = tempNodeList.iterator();
	}
	return returnList;
    }

    /**
     * remove all the child node of a certain node
     */
    void removeAllChildren( DefaultMutableTreeNode parent ) {
	int size = parent.getChildCount();
	if ( size == 0 )
	    return;
	// Always takes the first child because indices shift after each removal; removeNodeFromParent
	// fires a removal event to listeners for every node.
	while ( parent.getChildCount() > 0 ) {
	    DefaultMutableTreeNode node = (DefaultMutableTreeNode) parent.getFirstChild();
	    removeNodeFromParent( node );
	}
    }

    /**
     * remove the whole job group tree
     */
    public void clearAll() {
	// Only the root's children are removed; the root itself stays in the model.
	DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
	if ( root == null )
	    return;
	removeAllChildren( root );
    }

    public void initDefaultJobDataAndTable( List jobGroupList ) {
           //set default data list to model
           TableModelMgr tableModelMgr = TableModelMgr.getInstance();
           tableModelMgr.setDefaultJobList( jobGroupList );
           tableModelMgr.initJobGroupTableModel();
       }

    public void initUserDefinedJobDataAndTable( List jobGroupList ) {
	//set userdefined data list to model
	TableModelMgr tableModelMgr = TableModelMgr.getInstance();
	// Only stores the list; unlike the default variant, no table model is initialized here.
	tableModelMgr.setUserDefinedJobList( jobGroupList );
    }

    public List getSelectedDirectoryJobGroupList() {
	// Collects the user objects of every job group node at any depth below the selected directory,
	// breadth-first; a directory with no children gives an empty list.
	UTPMDefaultTreeNode parentNode = UTPMJobGroupAction.getSelectedDirectoryNode();

	List returnList = new ArrayList();
	List tempList = new ArrayList();
	tempList.add( parentNode );
	Iterator it = tempList.iterator();
	while( it.hasNext() ) {
	    // The queue head is read by index, and the iterator is rebuilt after each remove(0) only
	    // to test whether work remains.
	    parentNode = (UTPMDefaultTreeNode) tempList.get(0);
	    Vector tempVector = parentNode.getChildren();
	    if ( tempVector == null || tempVector.size()==0 ) {
		tempList.remove(0);
		it = tempList.iterator();
		continue;
	    }
	    for ( int i=0; i<tempVector.size(); i++ ) {
		if ( tempVector.get(i) instanceof JobGroupTreeNode ) {
		    JobGroupTreeNode jobGroupTreeNode = (JobGroupTreeNode) tempVector.get(i);
		    returnList.add( jobGroupTreeNode.getUserObject() );
		}
		else {
		    // Every non-job-group child is queued, so its own children are visited later.
		    tempList.add( tempVector.get(i) );
		}
	    }
	    tempList.remove(0);
	    it = tempList.iterator();
	}
	return returnList;
    }

    public JobGroupTreeNode getNodeOfJobGroup( JobGroup jobGroup ) {
	// Searches breadth-first below the selected directory and returns the first job group node
	// whose getJobGroupId equals the argument's, or null when there is none.
	UTPMDefaultTreeNode parentNode = UTPMJobGroupAction.getSelectedDirectoryNode();
	List tempList = new ArrayList();
	tempList.add( parentNode );
	Iterator it = tempList.iterator();
	while( it.hasNext() ) {
	    parentNode = (UTPMDefaultTreeNode) tempList.get(0);
	    Vector tempVector = parentNode.getChildren();
	    if ( tempVector == null || tempVector.size()==0 ) {
		tempList.remove(0);
		it = tempList.iterator();
		continue;
	    }
	    for ( int i=0; i<tempVector.size(); i++ ) {
		if ( tempVector.get(i) instanceof JobGroupTreeNode ) {
		    JobGroupTreeNode jobGroupTreeNode = (JobGroupTreeNode) tempVector.get(i);
		    if ( ( (JobGroup) jobGroupTreeNode.getUserObject() ).getJobGroupId() == jobGroup.getJobGroupId() )
			return jobGroupTreeNode;
		}
		else {
		    tempList.add( tempVector.get(i) );
		}
	    }
	    tempList.remove(0);
	    it = tempList.iterator();
	}
	return null;
    }

    /**
     * Sorting of folder and job group under a certain node
     * @param parentNode UTPMDefaultTreeNode
     */
    public static void sortChildNode( UTPMDefaultTreeNode parentNode ) {
	// Reorders the children in place: directories first, then job groups, each by repeated minimum
	// selection on toString, with ties kept in their existing order. Example: [jgB, dirZ, jgA,
	// dirM] becomes [dirM, dirZ, jgA, jgB].
	if ( parentNode instanceof JobGroupTreeNode )
	    return;
	Vector children = parentNode.getChildren();
	if ( children==null )	//no child at all
	    return;
	if ( children.size() > 0 ) {
	    if ( children.get(0) instanceof JobGroupParentNode )
		return;

	    Vector tempVector = new Vector();
	    Vector dirVector = new Vector(), jobGroupVector = new Vector();
	    for ( int i=0; i<children.size(); i++ ) {
		if ( children.get(i) instanceof JobGroupDirectoryTreeNode ) {
		    dirVector.add( children.get(i) );
		}
		if ( children.get(i) instanceof JobGroupTreeNode )
		    jobGroupVector.add( children.get(i) );
	    }

	    // Picks children.size() minus the job group count nodes from dirVector, one minimum per
	    // pass.
	    while ( tempVector.size() < children.size() - jobGroupVector.size() ) {
		JobGroupDirectoryTreeNode minNode = (JobGroupDirectoryTreeNode) dirVector.get(0);
		for ( int i=0; i<dirVector.size(); i++ ) {
		    JobGroupDirectoryTreeNode tempNode = (JobGroupDirectoryTreeNode) dirVector.get(i);
		    if ( minNode.toString().compareTo(tempNode.toString()) > 0 ) {
			minNode = tempNode;
		    }
		}
		tempVector.add( minNode );
		dirVector.remove( minNode );
	    }
	    while ( tempVector.size() < children.size() ) {
		JobGroupTreeNode minNode = (JobGroupTreeNode) jobGroupVector.get(0);
		for ( int i=0; i<jobGroupVector.size(); i++ ) {
		    JobGroupTreeNode tempNode = (JobGroupTreeNode) jobGroupVector.get(i);
		    if ( minNode.toString().compareTo(tempNode.toString()) > 0 ) {
			minNode = tempNode;
		    }
		}
		tempVector.add( minNode );
		jobGroupVector.remove( minNode );
	    }

	    // The sorted order is written back into the vector from getChildren; Vector.set fires no
	    // tree model events, so the tree is refreshed with updateUI.
	    for ( int i=0; i<children.size(); i++ ) {
		children.set( i, tempVector.get(i) );
	    }

	    JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().getTree();
	    jobGroupMgrTree.updateUI();
	}
    } // end sortChildNode

}
