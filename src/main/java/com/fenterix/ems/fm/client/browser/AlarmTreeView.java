/*
 * Receives view add and delete notifications from the server through RMI and mirrors them in the
 * alarm browser's JTree. Being a UnicastRemoteObject, it is exported when constructed, which is
 * why the constructor can throw RemoteException. viewChanged moves itself onto the Swing event
 * thread and then edits the tree model whose layout AlarmMainPanel.buildTreeNodes created: either
 * a flat list of view nodes, or a physical branch at child 0 and a logical branch at child 1.
 * Every call that reaches the event thread ends by asking the panel to close any frame open for
 * that view.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.ActionManager;
import com.fenterix.ems.fm.inf.UserViewListener;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class AlarmTreeView extends UnicastRemoteObject implements UserViewListener,Serializable
{
   private JTree tree;
   AlarmMainPanel browser;
   /**
    * Holds the ids inserted by add notifications. It is checked so a repeated add notification
    * does not insert a second node, and an id is cleared on delete so it can be added again.
    */
   ArrayList notifiedViewIds = new ArrayList();
   public AlarmTreeView(JTree tree,AlarmMainPanel browser) throws RemoteException
   {
       this.tree = tree;
	   this.browser = browser;
   }
   public void viewChanged(int operation,String viewId,int viewType)
   {
     // RMI delivers callbacks on its own threads, while Swing models must be changed on the event
     // dispatch thread. The call is therefore re-posted there with the same arguments, and the
     // current thread returns.
     if(!SwingUtilities.isEventDispatchThread())
     {
         SwingUtilities.invokeLater(() -> viewChanged(operation,viewId,viewType));
         return;
     }
     DefaultTreeModel model;
     DefaultMutableTreeNode rootNode;
    
     // 1: view added
     if(operation == 1)
     {
          if(!browser.isSupportLogicalGroupView)
          {
      
              if(!notifiedViewIds.contains(viewId))
              {
                  DefaultMutableTreeNode node = new DefaultMutableTreeNode(viewId);
                  model = (DefaultTreeModel)tree.getModel();
                  rootNode = (DefaultMutableTreeNode)model.getRoot();
                  // The new view is appended after the root's existing children.
                  model.insertNodeInto(node,rootNode,rootNode.getChildCount());
                  model.reload();
    		      tree.setSelectionPath(new TreePath(node.getPath()));
                  notifiedViewIds.add(viewId);
              }
              else
              {
                  System.out.println("Received Notification for \"New View Added\". But "+viewId+" was already added.");
              }
          }
          else
          {
              if(!notifiedViewIds.contains(viewId))
              {
                  DefaultMutableTreeNode node = new DefaultMutableTreeNode(viewId);
                  model = (DefaultTreeModel)tree.getModel();
                  rootNode = (DefaultMutableTreeNode)model.getRoot();
                  // Indices 0 and 1 hold the physical and logical branch nodes, in the order
                  // buildTreeNodes added them.
                  DefaultMutableTreeNode physicalRootNode=(DefaultMutableTreeNode)model.getChild(rootNode,0);
                  DefaultMutableTreeNode logicalRootNode=(DefaultMutableTreeNode)model.getChild(rootNode,1);
                  // Type 0 goes to the physical branch; every other type, not only 1, goes to the
                  // logical branch.
                  if(viewType==0)
                      model.insertNodeInto(node,physicalRootNode,physicalRootNode.getChildCount());
                  else
                      model.insertNodeInto(node,logicalRootNode,logicalRootNode.getChildCount());
                  model.reload();
     		      tree.setSelectionPath(new TreePath(node.getPath()));
                  notifiedViewIds.add(viewId);
              }
              else
              {
                  System.out.println("Received Notification for \"New View Added\". But "+viewId+" was already added.");
              }
          }
	 }
     // 3: view deleted
     else if(operation==3)
     {
         model = (DefaultTreeModel)tree.getModel();
         rootNode = (DefaultMutableTreeNode)model.getRoot();
         if(!browser.isSupportLogicalGroupView)
         {
            int counts= rootNode.getChildCount();
            for(int i=0;i<counts;i++)
            {
               DefaultMutableTreeNode node = (DefaultMutableTreeNode)rootNode.getChildAt(i);
               Object obj = node.getUserObject();
               // Matching is exact and case-sensitive against the node's String user object, and
               // only the first match is removed.
               if(obj instanceof String && obj.equals(viewId))
               {
                   model.removeNodeFromParent(node);
                   if(notifiedViewIds.contains(viewId))
                   {
                       notifiedViewIds.remove(viewId);
                   }
                   break;
               }
            }
         }else{
             boolean findView=false;
             DefaultMutableTreeNode physicalRootNode=(DefaultMutableTreeNode)model.getChild(rootNode,0);
             DefaultMutableTreeNode logicalRootNode=(DefaultMutableTreeNode)model.getChild(rootNode,1);
             int counts=physicalRootNode.getChildCount();
             for(int i=0;i<counts;i++)
             {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)physicalRootNode.getChildAt(i);
                Object obj = node.getUserObject();
                if(obj instanceof String && obj.equals(viewId))
                {
                    model.removeNodeFromParent(node);
                    if(notifiedViewIds.contains(viewId))
                    {
                        notifiedViewIds.remove(viewId);
                    }
                    findView=true;
                    break;
                }
              }
              // The logical branch is searched only when no physical node matched, so at most one
              // node is removed per notification.
              if(!findView)
              {
                  counts=logicalRootNode.getChildCount();
                for(int i=0;i<counts;i++)
                {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode)logicalRootNode.getChildAt(i);
                    Object obj = node.getUserObject();
                    if(obj instanceof String && obj.equals(viewId))
                    {
                        model.removeNodeFromParent(node);
                        if(notifiedViewIds.contains(viewId))
                        {
                            notifiedViewIds.remove(viewId);
                        }
                        break;
                    }
                 }
              }
            }
            model.reload();
            // If nothing is selected after the removal, the actions that work on the selected view
            // are disabled.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
            if(node==null)
            {
                ActionManager.get("deleteActiveView").setEnabled(false);
                ActionManager.get("displayViewProperties").setEnabled(false);
            }
      }
      // Reached after every operation code, including additions and codes other than 1 and 3. The
      // close is queued for a later event-thread turn rather than run inside this tree update.
      String newViewId = viewId;
      Runnable doHelloWorld = new Runnable()
      {
                public void run()
                {
                    closeOpenFrames(newViewId);
                }
      };

      SwingUtilities.invokeLater(doHelloWorld);
   }

   public void closeOpenFrames(String viewId)
   {
       browser.closeFrame(viewId);
   }
}
