/*
 * Panel that supplies data for a lazily expanded tree of measurement objects, rooted at the
 * whole-network object. When the root expands, getChildObjects fetches all NEs from the
 * job-management executor. If any NE is a group or has a group parent, initCache maps each
 * ancestor to its children and the root's children come from that cache; otherwise the flat list
 * is returned. Groups read their children from the same cache, so they can only expand after the
 * root has loaded. Every editing callback except removeObject returns null, false or an empty
 * array.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.UTPMPanel;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JScrollPane;

/**
 * NE Management panel: shows a tree with the whole network as root and the
 * NE groups and NEs below it.
 */
public class NEManagementPanel
    extends UTPMPanel implements CommonTreePanelIntf
{
    private static final long serialVersionUID = -3875237893790566777L;
    public static final String panelName = "NEPanel";
    public Object returnObject = null;
    /**
     * Stays null until initCache runs; getChildMOFromCache depends on it being set.
     */
    private Map nodeCache = null;
    /**
     * CommonTreePanel
     */
    CommonTreePanel neTreePanel = null;

    public NEManagementPanel()
    {
        super(panelName);
        initPanel();
    }

    public void initPanel()
    {

        neTreePanel = new NEManagementTreePanel(MeasurementObject.
                                            getRootMeasurementObject(), this);

        neTreePanel.setExclusive(false);
        neTreePanel.getRoot().setSelectable(false);
        neTreePanel.getRoot().setExpandEnable(true);
        neTreePanel.setRootNoAsLeaf(neTreePanel.getRoot());

        JScrollPane treePanel = new JScrollPane(neTreePanel);
        setLayout(new BorderLayout());
        add(treePanel, BorderLayout.CENTER);
    }
    
    public Object getNewObject()
    {
        return null;
    }

    /**
     * Children of an NE group come from the node cache; children of the root
     * are fetched from the server.
     */

    public List getChildObjects(Object parent)
    {
        MeasurementObject parentMO = (MeasurementObject)parent;
        
       // The "NEGROUP" type is checked before the root test, which uses equals against the root
       // object.
       if(parentMO.getMeasurementObjectType().equals("NEGROUP"))
       {
    	   return getChildMOFromCache(parentMO) ;
       }
       else if(parent.equals(MeasurementObject.getRootMeasurementObject())){
    	   CmdExecutor cmd = CmdExecutor.
      	     getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
       // With no executor, or a reply that is null or not a List, the root shows no children.
       if (cmd == null) {
           return new ArrayList();
       }
       List NEs;
       Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetAllNEList, null);
       if (obj != null && obj instanceof List)
       {

       	   NEs =getChildMOofRoot( MeasurementObject.getRootMeasurementObject(),(List) obj);
       }
       else
       {
           return new ArrayList();
       }
       return NEs;
      }else {
    	  return new ArrayList();
      }

         

    }
    
    /**
     * The cached list itself is sorted in place and returned, so the caller shares the cache
     * entry. A parent with no entry gets a new empty list.
     */
    public List getChildMOFromCache(MeasurementObject parent){
    
    	List l = (List)nodeCache.get(parent);
    	// Returns an empty list when the parent has no cache entry.
    	if( l == null)
    		return new ArrayList();
        Collections.sort(l, new Comparator()
        {

          public int compare(Object o1, Object o2)
          {
            MeasurementObject mo1 = (MeasurementObject) o1;
            MeasurementObject mo2 = (MeasurementObject) o2;
            // Groups sort before NEs. Other pairs compare display names, falling back to the name,
            // with String.compareTo. For example, group "B" comes before NE "A", and NE "n10"
            // before NE "n2".
            if (mo1.getMeasurementObjectType().equals("NEGROUP")
                && mo2.getMeasurementObjectType().equals("NE"))
            {
              return -1;

            }
            else if (mo1.getMeasurementObjectType().equals("NE")
                     && mo2.getMeasurementObjectType().equals("NEGROUP"))
            {
              return 1;
            }
            else
            {
              String moName1 = null;
              String moName2 = null;
              if (mo1.getDisplayName() != null)
                moName1 = mo1.getDisplayName();
              else
                moName1 = mo1.getName();

              if (mo2.getDisplayName() != null)
                moName2 = mo2.getDisplayName();
              else
                moName2 = mo2.getName();

              return moName1.compareTo(moName2);

            }
          }
        });

    	return l;

    }
    
    
    List getChildMOofRoot(MeasurementObject wholeNet,List rawObjList){
    	  boolean isGroup = false;
    	  System.out.println("rawObjList.size() : "+rawObjList.size());
          // The scan stops at the first object that is a group or whose direct parent is a group;
          // only the direct parent is checked.
          for(int i=0; i<rawObjList.size();i++)
          {
        	  MeasurementObject mo = (MeasurementObject)rawObjList.get(i);
        	  if(mo.getMeasurementObjectType().equals("NEGROUP"))
        	  {
        		  isGroup = true;
        		  System.out.println("isGroup :true"); 
        		  break;
        	  }
        	  else{
        		  if(mo.getParentMeasurementObject() != null )
        		  {
        			    MeasurementObject parentMO = mo.getParentMeasurementObject();
        			    if(parentMO.getMeasurementObjectType().equals("NEGROUP"))
        			    {
        			    	isGroup = true;
        	        		  System.out.println("isGroup :true"); 
        	        		  break;
        			    }
        		  }
        		  else
        	        		  System.out.println("isGroup :false"); 
        	  }
          }
          if(isGroup )
          {
        	  //NE groups present: build the parent/children cache
        	  initCache(rawObjList);
        	  // initCache files the top-level objects under the root object, so looking up
        	  // wholeNet returns them.
        	  return getChildMOFromCache(wholeNet);
          }
          else
          {
        	  //no groups: the NEs hang directly under the root
        		return rawObjList;

          }
          
    }
    
   /**
    * Maps every ancestor of the given objects to its direct children.
    */
   public void initCache(List list){
	   long start = System.currentTimeMillis();
	   // A new map replaces the old one, so entries from an earlier call are dropped.
	   nodeCache = new HashMap();
       int n = list.size();
       for(int i =0;i<n;i++)
       {
    	  MeasurementObject node = (MeasurementObject)list.get(i);
    	  MeasurementObject parent = node.getParentMeasurementObject();
    	  // The loop climbs from each object, adding the current node once to its parent's list,
    	  // and stops when the parent is null or the root instance itself (compared with ==). For
    	  // example, NE x in group G1 in group G0 gives G1→[x] and G0→[G1], and the step after the
    	  // loop adds root→[G0].
    	  while(parent!=null && parent != MeasurementObject.getRootMeasurementObject())
    	  {
    		  if(nodeCache.keySet().contains(parent))
    		  {
    			  List l = (List)nodeCache.get(parent);
    			  if(!l.contains(node)) //make sure the list is not duplicated
    			  l.add(node);
    		  }
    		  else
    		  {
    			  List l = new ArrayList();
        		  l.add(node);  
    			  nodeCache.put(parent,l);
    		  }
        	  node = parent;
        	  parent = parent.getParentMeasurementObject();
    	  }
   		  // The top node is filed under the root, or under a null key if its chain ends without
   		  // reaching the root; HashMap accepts null keys.
   		  if(nodeCache.keySet().contains(parent))
		  {
			  List l = (List)nodeCache.get(parent);
			  if(!l.contains(node)) //make sure the list node is not duplicated
			  l.add(node);
		  }
		  else
		  {
			  List l = new ArrayList();
    		  l.add(node);
			  nodeCache.put(parent,l);
		  } 
    	 
       }
       System.out.println(nodeCache.keySet().size());
       // Integer division reports the elapsed time in whole seconds.
       System.out.println((System.currentTimeMillis() - start)/1000);
   }
    
    
    public String getStringValue(Object o)
    {
        if (o instanceof MeasurementObject)
        {
        	// A measurement object shows its display name, falling back to its name when that is
        	// null.
        	if(((MeasurementObject)o).getDisplayName() != null )
                return ( (MeasurementObject) o).getDisplayName();
        	else
                return ( (MeasurementObject) o).getName();
        }
        else if (o instanceof String)
        {
            return (String) o;
        }
        else
        {
            return o.toString();
        }
    }

    public boolean removeObjects(List l)
    {
        return false;
    }

    public boolean removeObject(Object o)
    {
        // Expects a Vector whose first element is the row id String; the second argument slot
        // stays null. Only a Boolean reply is returned, and anything else counts as false.
        String rowid = (String)((Vector) o).get(0);
        Object[] paras = new Object[2];
        paras[0] = rowid;
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);      
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_DeleteSyncRecords, paras);      
        if(obj!=null  &&  obj instanceof Boolean) {
          return (Boolean)obj; 
        }else{
          return false;
        }
    }

    public boolean reloadObjects(Object o)
    {
        return false;
    }

    public List getAddObjects(Object o)
    {
        return null;
    }

    public Object modifyObject(Object o, String string)
    {
        return null;
    }

    public Object getAddObject(Object o)
    {
        return null;
    }

    public String[] getMenus(Object o)
    {
    	// An empty array gives the tree nodes no context menu entries.
    	String[] menu = {};
        return menu;
    }

    public void panelDestroy()
    {
    }

}
