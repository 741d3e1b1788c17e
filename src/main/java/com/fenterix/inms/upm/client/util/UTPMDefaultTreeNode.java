package com.fenterix.inms.upm.client.util;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

/**
 * Tree node tagged with a non-null type string, normally one of the NODETYPE_ constants;
 * subclasses supply the popup menu.
 */
public abstract class UTPMDefaultTreeNode extends DefaultMutableTreeNode {

    // node type definition
    public static final String NODETYPE_JOB="Job_Node";
    public static final String NODETYPE_JOBGROUP="Job_Group";
    public static final String NODETYPE_JOBGROUP_PARENT="Job_Group_Parent";
    public static final String NODETYPE_JOBGROUP_DIRECTORY="Job_Group_Directory";

    public static final String NODETYPE_TEMPLATE_Parent="Template_Parent";
    public static final String NODETYPE_TEMPLATE="Template";
    public static final String NODETYPE_TEMPLATE_DIRECTORY="Template_Directory_Add";

    public static final String NODETYPE_REPORT_TEMPLATE_PARENT="Report_Template_Parent";
    public static final String NODETYPE_REPORT_TEMPLATE="Report_Template";
    public static final String NODETYPE_REPORT_TEMPLATE_REPORTTYPE="Report_Template_Type";


    public static final String NODETYPE_DATASOURCE="DataSource_Node";



    private TreeModel treeModel;

    // node type
    private String nodeType = null;

    public UTPMDefaultTreeNode(String type) {
       if(type==null){
         throw new RuntimeException("Error, node type shouldn't be null!");
       }
       // The stored type is a fresh copy, so it is never the same instance as a NODETYPE_
       // constant; compare it with equals, not ==.
       nodeType=new String(type);
    }

    public UTPMDefaultTreeNode(TreeModel treeModel, String type) {
       if(type==null){
         throw new RuntimeException("Error, node type shouldn't be null!");
       }
       nodeType=new String(type);
       this.treeModel = treeModel;
    }

    public TreeModel getTreeModel() {
        return treeModel;
    }

    public void setTreeModel(TreeModel treeModel) {
        this.treeModel = treeModel;
    }

    public String getNodeType(){
      return nodeType;
    }


    /**
     * Returns true only when this node's user object text sorts strictly after the other's; equal
     * names give false. Both user objects must be non-null.
     */
    @Override
    public boolean isNodeDescendant(DefaultMutableTreeNode anotherNode) {
       // Sort the node by the name of the Job
       String theJob = this.getUserObject().toString();
       String anotherJob = anotherNode.getUserObject().toString();
       if( theJob.compareTo(anotherJob) <= 0 ) {
          return false;    // place this job before the another job
       }
       return true;
    }


    /**
     * override this method to make the tree node can't be deleted.
     *
     * @return boolean the tree node can or can't be deleted.
     */
    public boolean isDeleteable(){
      return true;
    }




    /**
     * should return the popup menu on this tree node
     *
     */
    public abstract JPopupMenu getPopupMenu();
    

    /**
     * 
     * @return JMenuItem[] if not null, will be added into PopupMenu as default menu items.
     */
    public JMenuItem[]  getDefaultMenuItems(){
      return null;
    }
    
 
    public void addChildren(List dataList){
      // A null or empty list adds nothing. Every element must be a UTPMDefaultTreeNode, and add
      // detaches each node from its previous parent first.
      if(dataList==null||dataList.size()==0)
      return;
      Iterator iterator= dataList.iterator();
      while(iterator.hasNext()){
         UTPMDefaultTreeNode o=(UTPMDefaultTreeNode)iterator.next();

         this.add(o);
      }

    }
    
    public Vector getChildren() {
      // This is the live internal vector, null until the first child is added; changing it fires
      // no tree model events.
      return children ;
    }
    
    
    public void setChildren(Vector children) {
      // Nodes in the new vector keep whatever parent they had; their parent links are not updated
      // here.
      this.children = children;
    }
    
    /**
     * helper method to disable menu
     * 
     * @param menu JPopupMenu
     */
    public void disableMenu(JPopupMenu menu){
       // Only the menu's direct elements change; items inside a submenu keep their own state.
       MenuElement[] menuElements=menu.getSubElements();
       if(menuElements!=null)
       for(int i=0;i<menuElements.length;i++){
         menuElements[i].getComponent().setEnabled(false);
       }
    }
    
    
    /**
     * helper method to enable menu
     * 
     * @param menu JPopupMenu
     */
    public void enableMenu(JPopupMenu menu){
       MenuElement[] menuElements=menu.getSubElements();
       if(menuElements!=null)
       for(int i=0;i<menuElements.length;i++){
         menuElements[i].getComponent().setEnabled(true);
       }
    }

}
