/*
 * Builds the alarm browser's tree of user views from the server and passes view add, delete and
 * lookup requests to the alarm API held in alarmapi. The constructor fetches that API and creates
 * an AlarmTreeView over the panel's tree. It registers that view so server-side view changes reach
 * the tree, and adds a JVM shutdown hook that unregisters the same listener. buildTreeNodes fills
 * either one flat list of views or, when logical group views are supported, a physical branch
 * followed by a logical branch. AlarmTreeView relies on that child order.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.Image;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

public class AlarmMainPanel extends AbstractMainPanel 
{
    /**
     * Remote listener passed to both registration and the shutdown hook; it stays null if
     * constructing AlarmTreeView throws.
     */
    AlarmTreeView viewListener=null;
	ClientAlarmAPI alarmapi = null;

    public AlarmMainPanel()
    {
		// Fetched before the try, so getClientAPI and the add, delete and lookup methods have the
		// API even when listener registration fails.
		alarmapi = FMClientUtil.getAlarmAPI();
        try{
			  viewListener = new AlarmTreeView(tree,this);
              FMClientUtil.registerAlarmUserView(viewListener);
        }catch(Exception e){
              e.printStackTrace();
        }
        // Runs on the shutdown hook's thread, so the listener registered above is unregistered
        // when the client JVM exits.
        Runnable r = new Runnable()
        {
           public void run()
           {
            FMClientUtil.unRegisterAlarmUserView(viewListener);
           }
        };

         //添加客户端退出时候执行的线程
        Runtime.getRuntime().addShutdownHook(new Thread(r));
    }

	/**
	 * Returns the root node, or null when any server call or name comparison throws. In flat mode
	 * views hang directly under the root; otherwise type 0 view names go under the physical node
	 * and type 1 names under the logical node.
	 */
	protected  DefaultMutableTreeNode buildTreeNodes()
	{
       Image im = FMClientUtil.getImage("flange.gif");
	   getChineseCellRender().setLeafIcon(new ImageIcon(im));
       String gbString = getString("AlarmViewTree");
       String phyString = getString("AlarmPhysicalViewTree");
       phyString = FMClientUtil.getIsoString(phyString);
       String logString = getString("AlarmLogicalViewTree");
       logString = FMClientUtil.getIsoString(logString);

       DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(gbString, true);

	   DefaultMutableTreeNode physicalRootNode= new DefaultMutableTreeNode(phyString, true);
       DefaultMutableTreeNode logicalRootNode= new DefaultMutableTreeNode(logString, true);

	  System.out.println("Start to get all user view name from Server.");
	  if(!isSupportLogicalGroupView)
	  {
	      try{
			      ClientAlarmAPI api = FMClientUtil.getAlarmAPI();
	              String[] allviews =api.getAllUserViewNames(0);
	              int allViewsLength=allviews.length;
				  for(int i=0;i<allViewsLength;i++)
				  {
			          DefaultMutableTreeNode viewNode = new DefaultMutableTreeNode(allviews[i]);
					  rootNode.add(viewNode);
			          // DefaultMutableTreeNode.insert first detaches the node from its parent, so
			          // the just-added default view moves to index 0. For names A, Default, B and
			          // default name "default", the children end up Default, A, B.
			          if(allviews[i].equalsIgnoreCase(sDefaultViewName))
			          {
	                     rootNode.insert(viewNode,0);
			          }
	              	}
		  }catch(Exception e){
              e.printStackTrace();
			  return null;
		  }
   	   }
  else{
	  try{

		      ClientAlarmAPI api = FMClientUtil.getAlarmAPI();
	          String[] allviews =api.getAllUserViewNames(0);
	          int allViewsLength=allviews.length;
	  	       for(int i=0;i<allViewsLength;i++)
			  {
	              DefaultMutableTreeNode viewNode = new DefaultMutableTreeNode(allviews[i]);
			      physicalRootNode.add(viewNode);
	              if(allviews[i].equalsIgnoreCase(sDefaultViewName))
	              {
	                 physicalRootNode.insert(viewNode,0);
	              }
	          }
              allviews =api.getAllUserViewNames(1);
	          allViewsLength=allviews.length;
  	          for(int i=0;i<allViewsLength;i++)
     		  {
	              DefaultMutableTreeNode viewNode = new DefaultMutableTreeNode(allviews[i]);
			      logicalRootNode.add(viewNode);
	              // The logical branch uses its own default name, also matched without regard to
	              // case.
	              if(allviews[i].equalsIgnoreCase(sDefaultLogicViewName))
	              {
	                 logicalRootNode.insert(viewNode,0);
	              }
              }

			  // Physical is added before logical, making them children 0 and 1, the indices
			  // AlarmTreeView reads when it inserts or removes nodes.
			  rootNode.add(physicalRootNode);
              rootNode.add(logicalRootNode);
		  }catch(Exception e){
                e.printStackTrace();
			    return null;
		  }
	  }
	  return rootNode;
	}

    public boolean addView(String viewId,int viewType,Properties criteria,String displayFields)
    {
		//save the view to server
        try{
			// An empty Properties is passed as the fourth argument. Any exception yields false,
			// and the printed message assumes the id already exists.
			alarmapi.addView(viewId,viewType,criteria,new Properties(),displayFields);
            return true;
        }catch(Exception e){
            System.out.println("\""+viewId+"\""+" Custom View Already Exists !!!");
            System.out.println("Exception in AlarmMainPanel's addView function.");
            return false;
        }
    }
	
    public boolean addView(String viewId,int viewType,Properties criteria,String displayFields, String otherFields)
    {
		//save the view to server
        try{
			// Same as the four-argument form, but otherFields is also sent to the server.
			alarmapi.addView(viewId,viewType,criteria,new Properties(),displayFields,otherFields);
            return true;
        }catch(Exception e){
            System.out.println("\""+viewId+"\""+" Custom View Already Exists !!!");
            System.out.println("Exception in AlarmMainPanel's addView function.");
            return false;
        }
    }

    public boolean deleteView(String viewId)
    {
		//call server to delete the view

        try{
			alarmapi.deleteView(viewId);
            return true;
		}catch(Exception e){
                   System.out.println("exception in delete view:" + viewId);
                   e.printStackTrace();
              return false;
		}
    }

    public com.fenterix.ems.fm.view.UserView getViewProperties(String viewId)
    {
		//get views from server;
		    try{
			    // The lookup is scoped to the current client user name; any failure is printed and
			    // returns null.
			    return alarmapi.getView(FMClientUtil.getUserName(),viewId);
		    }
            catch(Exception e){
         	    System.out.println("Exception in getViewProperties(AlarmViewPanel.java) :"+viewId);
                        e.printStackTrace();
			return null;
		}
    }

     protected String getRootMulitlanName()
     {
		 return FMClientUtil.getString("AllAlarms");
     }

    protected String getClientType() 
    {
        return "alarm";
    }

    protected ClientAPI getClientAPI() 
    {
        return alarmapi;
    }
}
