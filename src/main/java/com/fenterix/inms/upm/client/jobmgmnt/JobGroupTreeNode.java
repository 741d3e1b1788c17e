/*
 * Provides a leaf tree node that holds a JobGroup, labelled by its group name, with a right-click
 * menu of job-group actions built only when the node sits under a parent whose user object is a
 * directory. The static getJobGroupNodes turns a list of JobGroup objects into an array of these
 * nodes, and a static flag locks the menus of all such nodes.
 */
package com.fenterix.inms.upm.client.jobmgmnt;

import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class JobGroupTreeNode extends UTPMDefaultTreeNode {
    /**
     * Separate from the lock flags of the directory and parent node classes.
     */
    public static boolean lockMenu = false;
    public JobGroupTreeNode(JobGroup jobGroup)
    {
        super("Job_Group");
        setUserObject(jobGroup);
    }
    
    /**
     * The flag is ignored, and together with the two overrides below this keeps the node a leaf
     * that never accepts children.
     */
    public void setAllowsChildren(boolean flag)
    {
        super.setAllowsChildren(false);
    }

    public boolean isLeaf()
    {
        return true;
    }

    public boolean getAllowsChildren()
    {
        return false;
    }
    
    /**
     * Anything other than a JobGroup, null included, is rejected with a RuntimeException.
     */
    public void setUserObject(Object obj)
    {
        if (obj instanceof JobGroup)
        {   
            super.setUserObject(obj);
            return;
        }
        throw new RuntimeException("Error! Job tree not can only support class JobGroup  class!");
    }

    /**
     * Returns null when the node is detached or the parent holds no object; the cast assumes the
     * parent's user object is a JobGroupDirectory.
     */
    private JobGroupDirectory getParentNodeObject()
    {
        JobGroupDirectory parentObj = null;
        UTPMDefaultTreeNode parent = (UTPMDefaultTreeNode)this.getParent();
        if (parent == null)
        {    
            return null;
        }
        parentObj  = (JobGroupDirectory)parent.getUserObject();
        return parentObj;    
    }
    
    
    public JPopupMenu getPopupMenu()
    {
        // The parent directory is used only as a gate and is not passed to the actions.
        JobGroupDirectory parentObj = this.getParentNodeObject();
        if (parentObj == null)
        {    
            return null;
        }
            
        JPopupMenu  menu   = new JPopupMenu();
        UTPMAbstractAction action = null;
        JMenuItem menuItem = null;
        
        action = SystemDefaultActionBuilder.getInstance().getAction("Add_JobGroup");
        // Actions the builder does not return are skipped rather than aborting the menu.
        if(action != null)
        {
            menuItem = action.getDefaultJMenuItem();
            menu.add(menuItem);
        }
        
        action = SystemDefaultActionBuilder.getInstance().getAction("Delete_JobGroup");
        if(action != null)
        {
            menuItem = action.getDefaultJMenuItem();
            menu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Add_Job_ToGroup");    
        if(action != null)
        {    
            menuItem = action.getDefaultJMenuItem();
            menu.add(menuItem);
            // This separator is added only when the add-job action exists.
            menu.addSeparator();
        }
        
        action = SystemDefaultActionBuilder.getInstance().getAction("Cut_JobGroup_TreeNode");
        if(action != null)
        {
            menuItem = action.getDefaultJMenuItem();
            menu.add(menuItem);
        }
        menu.addSeparator();
        action = SystemDefaultActionBuilder.getInstance().getAction("Pend_JobGroup");
        if(action != null)
        {
            menuItem = action.getDefaultJMenuItem();
            menu.add(menuItem);
        }

        action = SystemDefaultActionBuilder.getInstance().getAction("Resume_JobGroup");
        if(action != null)
        {    
            menuItem = action.getDefaultJMenuItem();
            menu.add(menuItem);
        }
        // Separators are not menu elements, so a menu holding only the separator added above still
        // yields null, as happens when every action is missing.
        if (menu.getSubElements()==null || (menu.getSubElements().length)==0)
        {
            return null;
        }

        if(lockMenu)
        {
        	disableMenu(menu);
        }
        return menu;    
    }
    
    /**
     * Returns null rather than an empty array for a null or empty list; otherwise it returns one
     * node per element in list order, and a non-JobGroup element throws ClassCastException.
     */
    public static JobGroupTreeNode[] getJobGroupNodes(java.util.List dataList)
    {
        if (dataList == null || dataList.size() == 0)
        {    
            return null;
        }    
        JobGroupTreeNode[] arrays = new JobGroupTreeNode[dataList.size()];
        int pos = 0;
        java.util.Iterator iterator = dataList.iterator();
        while (iterator.hasNext())
        {
            JobGroup o = (JobGroup)iterator.next();
            arrays[pos++] = new JobGroupTreeNode(o);
        }
        return arrays;
    }
    
    /**
     * JTree's default renderer uses this text as the node label.
     */
    public String toString()
    {
    	JobGroup jobGroup = (JobGroup)getUserObject();
		return jobGroup.getJobGroupName();
 
    }

}
