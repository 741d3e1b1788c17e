/*
 * Provides a tree node that holds a JobGroupDirectory, builds a right-click menu of directory
 * actions bound to that directory, and checks through the job management command executor whether
 * the directory still exists. verifyInheritedTree uses that check to prune a deleted directory,
 * and any deleted ancestors, from the job management tree. Menu locking is shared by all instances
 * through a static flag.
 */
package com.fenterix.inms.upm.client.jobmgmnt;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class JobGroupDirectoryTreeNode extends UTPMDefaultTreeNode{
    
    /**
     * Replaced by a new menu on every getPopupMenu call, so enable states reflect the current
     * movable state and lock flag.
     */
    private JPopupMenu menu = null;
    private JobGroupDirectory jobGroupDirectory = null;
    /**
     * Static, so setting it locks the menus of every directory node at once.
     */
    public static boolean lockMenu = false;

    public JobGroupDirectoryTreeNode(JobGroupDirectory jobGroupDirectory)
    {
        super("Job_Group_Directory");
        // setUserObject throws on anything that is not a JobGroupDirectory, null included, so the
        // field below is set only after a valid value is accepted.
        this.setUserObject(jobGroupDirectory);
        this.jobGroupDirectory = jobGroupDirectory;
    }
    public void setUserObject(Object obj)
    {
        if (obj instanceof JobGroupDirectory)
        {    
            super.setUserObject(obj);
            return;
        }
        throw new RuntimeException("Error! Just JobGroupDirectory class was supported!");
    }
    
    /**
     * Each action is pointed at this directory before its menu item is taken, so choosing the item
     * acts on this directory; items that come back null are left out.
     */
    void addUserDefinedAction(JPopupMenu menu, JobGroupDirectory jobGroupDirectory)
    {
        UTPMAbstractAction action = null;
        JMenuItem menuItem = null;
        
        action = SystemDefaultActionBuilder.getInstance().getAction("Add_JobGroup");
        action.setActionObject(jobGroupDirectory);
		
        menuItem = action.getDefaultJMenuItem();
        if (menuItem != null)
        {    
            menu.add(menuItem);
        }
        menu.addSeparator();
        
        action = SystemDefaultActionBuilder.getInstance().getAction("Add_JobGroup_Directory");
        action.setActionObject(jobGroupDirectory);
        menuItem = action.getDefaultJMenuItem();
        if (menuItem != null)
        {    
            menu.add(menuItem);
        }
        
        action = SystemDefaultActionBuilder.getInstance().getAction("Rename_JobGroup_Directory");
        action.setActionObject(jobGroupDirectory);
        menuItem = action.getDefaultJMenuItem();
        if (menuItem != null)
        {    
            menu.add(menuItem);
        }
        
        action = SystemDefaultActionBuilder.getInstance().getAction("Delete_JobGroup_Directory");
        action.setActionObject(jobGroupDirectory);
        menuItem = action.getDefaultJMenuItem();
        if (menuItem != null)
        {    
            menu.add(menuItem);
        }
        menu.addSeparator();
        action = SystemDefaultActionBuilder.getInstance().getAction("Cut_JobGroup_TreeNode");
        action.setActionObject(jobGroupDirectory);
        menuItem = action.getDefaultJMenuItem();
        if (menuItem != null)
        {
            menu.add(menuItem);
        }
        
        action = SystemDefaultActionBuilder.getInstance().getAction("Paste_JobGroup_TreeNode");
        action.setActionObject(jobGroupDirectory);
        menuItem = action.getDefaultJMenuItem();
        // Paste is enabled only while JobManagementPanel.isMovable() reports true.
        if (JobManagementPanel.isMovable())
        {
            menuItem.setEnabled(true);
        } else{
            menuItem.setEnabled(false);
        }
        if (menuItem != null)
        {
            menu.add(menuItem);
        }
        menu.addSeparator();
        action = SystemDefaultActionBuilder.getInstance().getAction("ReLoad_UserDefinedJobGroup");
        action.setActionObject(jobGroupDirectory);
        menuItem = action.getDefaultJMenuItem();
        if (menuItem != null)
        {
            menu.add(menuItem);
        }
    }
    
    public JPopupMenu getPopupMenu()
    {
        Object obj = this.getUserObject();
        if (!(obj instanceof JobGroupDirectory))
        {    
            return null;
        }    
        JobGroupDirectory jobGroupDirectory = (JobGroupDirectory)obj;
        menu = null;
        menu = new JPopupMenu();
        addUserDefinedAction(menu,  jobGroupDirectory);
        if (lockMenu)
        {
        	disableMenu(menu);
        }
        return menu;
    }
    
    public JobGroupDirectory getJobGroupDirectory()
    {
        return jobGroupDirectory;
    }
	   
    public String toString()
    {
        return ((JobGroupDirectory)getUserObject()).getName();
    }
    
    /**
     * Returns false only when the command returns Boolean false; a missing executor, a null or
     * NONE result, or any other result type counts as existing, so a failed query never causes the
     * node to be pruned.
     */
    public boolean checkNodeExistInDB(){
        Object obj = null;
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        
        if(cmd != null){
            Object[] arrays = new Object[1];
            arrays[0]= this.getJobGroupDirectory();
            // query the directory by its primary key
            obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_CheckJobGroupDirectoryExist, arrays);        
            if(obj instanceof NONE || obj == null){
                if(obj instanceof NONE) {
                    NONE none = (NONE)obj;
                    none.getEx().printStackTrace();                
                }
                if(obj == null){
                    System.out.println("return null");
                }
                System.out.println("doSmartCommand run error");
                return true;
            }         
             
            if(obj instanceof Boolean){
                return ((Boolean)obj).booleanValue();
            }         
     }
     return true;
    }
    
    public void verifyInheritedTree(){
        // Nothing happens while the directory still exists.
        if(checkNodeExistInDB() == true) return;
        DialogTool.showInfoDialog(MainFrame.getInstance(),
                TextResource.getText("Node_Has_Neen_Deleted"));
        JTree    jobGroupMgrTree = SystemTreePanel.getInstance().
        getJobMgmntPanel().getTree();
        // This assumes the tree's current selection is this node, since the path is shortened one
        // level for each removed node.
        TreePath treePath = jobGroupMgrTree.getSelectionPath();
        JobGroupDirectoryTreeNode curTreeNode = this;
        // The parent is read before removal because removing the node detaches it from its parent.
        UTPMDefaultTreeNode parentNode = (UTPMDefaultTreeNode) getParent();
        JobManagementTreeModel treeModel = SystemTreePanel.getInstance().
        getJobMgmntPanel().getTreeModel();
        treeModel.removeNodeFromParent(curTreeNode);
        treePath = treePath.getParentPath();
		
        // The walk stops at the first ancestor that still exists or at the fixed parent node. For
        // example, with the selection Root/UserDefined/A/B where A and B are both deleted, B is
        // removed, A fails the check and is removed too, and the selection moves to UserDefined.
        while(!(parentNode instanceof JobGroupParentNode)){
            // The cast assumes every ancestor below the JobGroupParentNode is a directory node.
            if(((JobGroupDirectoryTreeNode)parentNode).checkNodeExistInDB()==true){
                break; 
            }
            curTreeNode = (JobGroupDirectoryTreeNode)parentNode;
            parentNode = (UTPMDefaultTreeNode)parentNode.getParent();
            treeModel.removeNodeFromParent(curTreeNode);
            treePath = treePath.getParentPath();
        }
        
        jobGroupMgrTree.setSelectionPath(treePath);
        jobGroupMgrTree.invalidate();
    }
}
