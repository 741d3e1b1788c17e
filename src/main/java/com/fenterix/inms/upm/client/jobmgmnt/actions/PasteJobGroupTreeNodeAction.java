/*
 * Moves a job group or job group directory node, held as the current moved node in
 * JobManagementPanel, under the node selected in the job management tree. actionPerformed checks
 * the PM_JOB_MANAGEMENT right and calls pasteNode. pasteNode rejects invalid targets, sends a move
 * command through the job management CmdExecutor, and on success re-parents the node in the client
 * tree and refreshes the job tables. The moved node is shared static state, so it must be set
 * before a paste; pasteNode clears it once a command result passes its checks. currentNodeInvalid
 * prunes tree nodes that the server reports as gone.
 */
package com.fenterix.inms.upm.client.jobmgmnt.actions;

import com.fenterix.inms.upm.client.jobmgmnt.JobGroupDirectoryTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupParentNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobGroupTreeNode;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementPanel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementTreeModel;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.TableModelMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TableSort_Vector;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class PasteJobGroupTreeNodeAction extends UTPMJobGroupAction
{

    public PasteJobGroupTreeNodeAction()
    {
        super("Paste_JobGroup_TreeNode");
    }

/**     
 * Description:   checks authorization, then pastes the moved node			 
 * @param       ActionEvent 
 * @return      NA
 */       
    public void actionPerformed(ActionEvent e)
    {
        // The superclass handler runs before the authorization check, so its effects happen even
        // when the user lacks the right.
        super.actionPerformed(e);
        if (!PMSecurityMgr.isAuthorized("PM_JOB_MANAGEMENT"))
        {
            PMSecurityMgr.showWarning();
            return;
        }

       pasteNode(); 
    }

/**     
 * Description:   icon name 			 
 * @param       NA 
 * @return      String
 */  
    public String getIconName()
    {
        return "";
    }
    
/**     
 * Description:   get display name ID 			 
 * @param       NA 
 * @return      String
 */       
    public String displayTextID()
    {
        return "JobGroupDir_Menu_Paste";
    }

/**     
 * Description:   paste node	 
 * @param       NA 
 * @return      NA
 */     
    public void pasteNode()
    {
        
        JTree jobGroupMgrTree = SystemTreePanel.getInstance().
                getJobMgmntPanel().getTree();
        JobManagementTreeModel treeModel = SystemTreePanel.getInstance().
                getJobMgmntPanel().getTreeModel();
        //current selected node
        Object obj = jobGroupMgrTree.getLastSelectedPathComponent();
        TreePath path = jobGroupMgrTree.getSelectionPath();
        path.toString().indexOf(((UTPMDefaultTreeNode)obj).toString());
    
        // Targets are checked in this order: the moved node itself, the parent node with directory
        // id 0, any job group leaf, and any descendant of the moved node. Each failure shows an
        // info dialog and returns early, so the moved node stays pending and the user can pick
        // another target.
        if (obj.equals(JobManagementPanel.getCurrentMovedNode()))
        {
            DialogTool.showInfoDialog(MainFrame.getInstance(), 
                TextResource.getText("Cannot_Paste_Under_Itself"));
            return;
        }   

        if ((obj instanceof JobGroupParentNode)&&((JobGroupParentNode)obj).getJobGroupDirectory().getId()==0)
        {
            DialogTool.showInfoDialog(MainFrame.getInstance(), 
                TextResource.getText("Cannot_Paste_Under_The_Dir"));
            return;        	
        }        
        if (obj instanceof JobGroupTreeNode)
        {
            DialogTool.showInfoDialog(MainFrame.getInstance(), 
                TextResource.getText("Cannot_Paste_Under_Leaf_Node"));
            return;       
        	
        }    
        // isChildOfTheParent walks the moved node's whole subtree, so pasting into a grandchild is
        // refused just like pasting into a direct child.
        if (isChildOfTheParent(
                (UTPMDefaultTreeNode)obj, 
                JobManagementPanel.getCurrentMovedNode()))
        {
            DialogTool.showInfoDialog(MainFrame.getInstance(), 
                TextResource.getText("Cannot_Paste_Under_Child_Node"));
            return;
        }
        
        UTPMDefaultTreeNode newParent = (UTPMDefaultTreeNode)obj;
        JobGroupDirectory newParentDir = null;
        // Both parent-node and directory-node targets hold a JobGroupDirectory as user object; for
        // any other node type newParentDir stays null.
        if (newParent instanceof JobGroupParentNode)
        {
            newParentDir = (JobGroupDirectory)newParent.getUserObject();
        }
        if (newParent instanceof JobGroupDirectoryTreeNode)
        {
            newParentDir = (JobGroupDirectory)newParent.getUserObject();
        }
        
        JobGroupDirectory currentMovedDir = null;
        if (JobManagementPanel.getCurrentMovedNode()
                instanceof JobGroupTreeNode)
        {
            
            JobGroup curJobGroup = (JobGroup)((JobGroupTreeNode)
                JobManagementPanel.getCurrentMovedNode()).getUserObject();
            
            // A moved job group is wrapped as a JobGroupDirectory with the group's id and name and
            // the target's id as parent. The server move command therefore receives the same
            // entity type whether a group or a directory is moved.
            currentMovedDir = new JobGroupDirectory(
                curJobGroup.getJobGroupId(), 
                curJobGroup.getName(), 
                newParentDir.getId(),
                1,
                3);   
        }
        if (JobManagementPanel.getCurrentMovedNode()
                instanceof JobGroupDirectoryTreeNode)
        {
            // A moved directory is sent with its old parent id; the client copy's parent id
            // changes only after the server accepts the move.
            currentMovedDir = ((JobGroupDirectoryTreeNode)
                JobManagementPanel.getCurrentMovedNode()).getJobGroupDirectory();
        }
        //begin move
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(
                        CmdExecutor.CMD_JOBMGMNG);
        Object returnObj = null;
        // With no executor the method ends without a dialog, and the moved node stays pending.
        if (cmd != null)
        {
            Object[] arrays = new Object[2];
            arrays[0] = currentMovedDir;
            arrays[1] = newParentDir;
            returnObj = cmd.doSmartCommand(
                JobManagerCmdExecutor.CMD_ACTION_MoveJobGroupDirectory, arrays);
            // A NONE result carries the command's exception. NONE and null both abort with an
            // error dialog before any tree change.
            if (returnObj instanceof NONE 
            		|| returnObj == null)
            {
            	if(returnObj instanceof NONE)
            	{
                NONE none = (NONE) returnObj;
                none.getEx().printStackTrace();
                }
                if(returnObj == null)
                {
                System.out.println("return null");
                }
                DialogTool.showErrorMessageDialog(
                           MainFrame.getInstance(),
                           TextResource.getText(
                                   "Folder_Delete_Error"));            	
                System.out.println("doSmartCommand run error");
                return;
            }
            // String replies are status markers. The four known markers abort with their own
            // message; any other string counts as success and the node is re-parented below.
            if (returnObj instanceof String)
            {
                if (((String)returnObj).equals("current_node_not_exist"))
                {
                    DialogTool.showErrorMessageDialog(
                        MainFrame.getInstance(), 
                        TextResource.getText(
                            "Move_Current_Node_Not_Exist"));
                    // The moved node is gone on the server, so it and any ancestors missing from
                    // the database are pruned, starting from the path stored with the moved node.
                    currentNodeInvalid(
                        JobManagementPanel.getCurrentMovedNode(), 
                        JobManagementPanel.getPathOfCurrentMovedNode());
                    return;
                }
                if (((String)returnObj).equals("new_parent_node_not_exist"))
                {
                    DialogTool.showErrorMessageDialog(
                        MainFrame.getInstance(), 
                        TextResource.getText(
                            "Move_NewParent_Node_Not_Exist"));
                    // Here the target is gone, so pruning starts from the target node and the
                    // current selection path.
                    currentNodeInvalid(newParent, jobGroupMgrTree.getSelectionPath());
                    return;
                }
                // A duplicate name or a failed move leaves both the tree and the pending moved
                // node unchanged.
                if (((String)returnObj).equals("the_same_name_have_exist_in_the_dir"))
                {
                    DialogTool.showErrorMessageDialog(
                        MainFrame.getInstance(), 
                        TextResource.getText(
                            "Move_Duplicate_Name")); 
                    return;
                }
                if (((String)returnObj).equals("move_node_position_fail"))                
                {
                     DialogTool.showErrorMessageDialog(
                        MainFrame.getInstance(), 
                        TextResource.getText(
                            "Move_Fail")); 
                     return;                
                }
                // The node is detached, its user object gets the new parent, then it is added and
                // the children re-sorted, so the client tree mirrors the server. A directory
                // records only the new parent id; a job group keeps a reference to the whole new
                // parent directory.
                JobManagementPanel.getCurrentMovedNode().removeFromParent();
                Object curObj = JobManagementPanel.getCurrentMovedNode().getUserObject();
                if (curObj instanceof JobGroupDirectory)
                {
                    ((JobGroupDirectory)curObj).setParentId(
                        newParentDir.getId());
                }
                if (curObj instanceof JobGroup)
                {
                    JobGroup curJobGroup = (JobGroup)curObj;
                    curJobGroup.setParentDirectory(newParentDir);
                }
                newParent.add(JobManagementPanel.getCurrentMovedNode());
                JobManagementTreeModel.sortChildNode(newParent);
            }
            
            //end move
            JobManagementPanel.setMovable(false);
            // This is reached by every result that passed the checks above, including non-String
            // replies, which skip the re-parenting.
            JobManagementPanel.setCurrentMovedNode(null);
            if (newParent instanceof JobGroupDirectoryTreeNode)
            {
                ((JobGroupDirectoryTreeNode)newParent).
                    verifyInheritedTree();
            }
            // The job group table is rebuilt from the selected directory's groups, sorted
            // ascending on column 0 and repainted; the expand then shows the target's new child.
            List jobGroupList = treeModel.
                    getSelectedDirectoryJobGroupList();
            treeModel.initUserDefinedJobDataAndTable(jobGroupList);
            TableModelMgr.getInstance().updateTablesWithUserDefinedJobGroup();
            TableModelMgr.getInstance().initJobTable();
            ((TableSort_Vector)MainFrame.getInstance().getJobTablePanel().
                getJobGroupTable().getModel()).sortByColumn(0, true);
            TableModelMgr.getInstance().getJobGroupTableModel().fireTableDataChanged();
            jobGroupMgrTree.expandPath(jobGroupMgrTree.getSelectionPath());
        }
    }
    
/**     
 * Description:   check the parent or child			 
 * @param       UTPMDefaultTreeNode, UTPMDefaultTreeNode 
 * @return      boolean
 */     
    public static boolean isChildOfTheParent(UTPMDefaultTreeNode child,
        UTPMDefaultTreeNode parent)
    {
        // This returns true when child lies anywhere below parent. It tests direct parentage
        // first, then recurses into each child, and a parent with no children returns false at
        // once. Example: for A containing B containing C, the call with C and A fails the direct
        // test, recurses into B, finds C's parent is B, and returns true.
        if (parent.getChildCount() == 0) return false;
        
        if (child.getParent() == parent) return true;
        
        Vector children = parent.getChildren();
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            UTPMDefaultTreeNode childNode = 
                (UTPMDefaultTreeNode)children.get(i);
            if (isChildOfTheParent(child, childNode)) return true;
        }
        return false;
    }
/**     
 * Description:   removes the node and its ancestors missing in the DB			 
 * @param       UTPMDefaultTreeNode, TreePath 
 * @return      NA
 */       
    private void currentNodeInvalid(UTPMDefaultTreeNode currentNode, TreePath path)
    {
        JTree jobGroupMgrTree = SystemTreePanel.getInstance().
            getJobMgmntPanel().getTree();
    	JobManagementTreeModel treeModel = SystemTreePanel.getInstance().
    		getJobMgmntPanel().getTreeModel();
    	// The parent and the parent path are captured before removal, because once the node is
    	// detached its getParent no longer leads up the tree.
    	UTPMDefaultTreeNode parentNode = (UTPMDefaultTreeNode)currentNode.getParent();
    	path = path.getParentPath();
        treeModel.removeNodeFromParent(currentNode);
        // The loop climbs while the ancestor is a directory node that the database no longer has,
        // removing each one and shortening the path. It stops at the first existing directory or
        // at the JobGroupParentNode, which is never removed. Example: for Parent/D1/D2/node, with
        // D2 deleted and D1 present, node and D2 are removed and Parent/D1 becomes the selection.
        while (!(parentNode instanceof JobGroupParentNode) && 
    		!((JobGroupDirectoryTreeNode)parentNode).checkNodeExistInDB())
        {
        	currentNode = (JobGroupDirectoryTreeNode)parentNode;
        	parentNode = (UTPMDefaultTreeNode)parentNode.getParent();
        	path = path.getParentPath();
        	treeModel.removeNodeFromParent(currentNode);
        }
        jobGroupMgrTree.setSelectionPath(path);
    	jobGroupMgrTree.invalidate();
    }
}
