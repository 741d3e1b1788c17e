/*
 * Provides a Swing table model listing network elements. Column 0 holds the NE display name, and
 * each index item adds a column showing the display name stored under that item's key in a row's
 * ObjectInstance index properties. Rows are NeTableRowData pairs of an NE NamePair and an optional
 * ObjectInstance. An NE starts as one empty row from addEmptyRow, and addInstanceRows replaces its
 * rows with one row per instance. Two public Hashtables keyed by the NE's internal name track
 * instance names and instance objects, and deleteRow keeps them in step with the rows.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.ObjectInstance;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class NETableModel extends AbstractTableModel {
    private static final long serialVersionUID = -4299068600494585916L;

    /**
     * Holds NeTableRowData entries. A row whose instance is null is an NE with no instances chosen
     * yet.
     */
    public List neTableRowDataList = new ArrayList();//NAME_PAIR  OBJECT_INSTANCE

    private List indexItemList = null;

    /**
     * Maps each NE name to a Vector of its instance names, filled by addInstanceRows.
     */
    public Hashtable indexInstanceMapping = new Hashtable();//<java.lang.String,java.util.Vector>

    /**
     * @return Returns the indexInstanceMapping.
     */
    public Hashtable getIndexInstanceMapping() {
        return indexInstanceMapping;
    }

    public void addIndexInstanceToMapping(String neName, List instanceNameList) {
        indexInstanceMapping.put(neName, instanceNameList);
    }

    /**
     * Maps each NE name to the instance list that was passed to addInstanceRows. The map stores
     * that same list, so deleteRow's removals change the caller's list.
     */
    public Hashtable objectInstanceMapping = new Hashtable();//<java.lang.String,java.util.List>

    public NETableModel(List indexItemList) {
        this.indexItemList = indexItemList;
    }


    public int getRowCount() {
        return neTableRowDataList.size();
    }

    public int getColumnCount() {
        // Without index items the table has only the NE name column.
        if (indexItemList == null)
            return 1;

        return 1 + indexItemList.size();
    }

    public String getColumnName(int column) {
        // Column 0 and the fallback when there are no index items use the same header text.
        if (column == 0)
            return TextResource.getText("job_table_column5");

        if (indexItemList != null)
        {
            return indexItemList.get(column - 1).toString();
        }
        return TextResource.getText("job_table_column5");
    }

    public Object getValueAt(int row, int column) {
        NeTableRowData temp_NeTableRowData = (NeTableRowData)neTableRowDataList.get(row);
        // Any failure while reading a cell yields an empty cell instead of an exception. That
        // covers a missing property, which makes the NamePair dereference fail, and a value of the
        // wrong type.
        try{
	            if (column == 0) {
	                return temp_NeTableRowData.getNeName().displayName;
	            }
	
	            if (indexItemList == null)
			       return "";
	
			    
	            String temp_indexItemKey = ((IndexItem)indexItemList.get(column - 1)).getnamePair().name;
	            if(temp_NeTableRowData.getObjectInstance()==null)
	            	return "";
	            
	            Properties temp_indexProperties = temp_NeTableRowData.getObjectInstance().getIndexProperty();
	            return ((NamePair)(temp_indexProperties.get(temp_indexItemKey))).displayName;
        }catch(Exception e){
        	return "";
        }
    }
    
    public void addEmptyRow(NamePair neNamePair)
    {
      // NE rows are compared with NamePair.equals. An NE that already has any row, empty or with
      // an instance, is not added again, and neither mapping is touched.
      NeTableRowData temp_NeTableRowData=new NeTableRowData(neNamePair,null);
      for(int i=0;i<neTableRowDataList.size();i++)
      {
        if(neNamePair.equals(((NeTableRowData)neTableRowDataList.get(i)).getNeName()))
      	  return;
      }
      neTableRowDataList.add(temp_NeTableRowData);
      fireTableChanged(new TableModelEvent(this));
    }
    
    public void deleteRow(int i)
    {
       // Out-of-range indexes are ignored silently.
       if(i<0||i>=neTableRowDataList.size())
          return;
       
       NeTableRowData temp_NeTableRowData=(NeTableRowData)neTableRowDataList.get(i);
       neTableRowDataList.remove(i);
       List temp_List=null;
       // For an instance row, that instance is removed from both per-NE lists, and a key is
       // dropped once its list becomes empty. For an empty row, only the index mapping entry for
       // the NE is removed.
       if(temp_NeTableRowData.getObjectInstance()!=null)
       {
	       temp_List=(List)objectInstanceMapping.get(temp_NeTableRowData.getNeName().name);
	       temp_List.remove(temp_NeTableRowData.getObjectInstance());
	       if(temp_List==null||temp_List.size()==0)                   
	         objectInstanceMapping.remove(temp_NeTableRowData.getNeName().name);
	       
	       temp_List=(List)indexInstanceMapping.get(temp_NeTableRowData.getNeName().name);
	       temp_List.remove(temp_NeTableRowData.getObjectInstance().getInstanceName());
	       if(temp_List==null||temp_List.size()==0)                   
	         indexInstanceMapping.remove(temp_NeTableRowData.getNeName().name);
       }
       else
         indexInstanceMapping.remove(temp_NeTableRowData.getNeName().name);
       fireTableChanged(new TableModelEvent(this));
    }

    /**
     * Null arguments are ignored. Otherwise both mappings are overwritten for this NE, its
     * existing rows are removed, and one row per instance is inserted where they were.
     */
    public void addInstanceRows(NamePair neNamePair, List objectInstanceList)
    {
		if(neNamePair==null||objectInstanceList==null)
	      return;
		
		List instanceNameList = new Vector();
		for (int j = 0; j < objectInstanceList.size(); j++) {
			String temp_InstanceName = null;
			temp_InstanceName = ((ObjectInstance) objectInstanceList.get(j))
					.getInstanceName();
			instanceNameList.add(temp_InstanceName);
		}
		if (this.indexInstanceMapping.get(neNamePair.name) != null) {
			this.indexInstanceMapping.remove(neNamePair.name);
		}
		this.addIndexInstanceToMapping(neNamePair.name, instanceNameList);
	      
		if (this.objectInstanceMapping.get(neNamePair.name) != null) {
			this.objectInstanceMapping.remove(neNamePair.name);
		}
		objectInstanceMapping.put(neNamePair.name, objectInstanceList);
	      
		int insertPosition = -1;
		// The i-- after each removal re-examines the element that shifted into slot i. Example:
		// for rows [A,X,X,B] and NE X, both X rows are removed, leaving [A,B] with insertPosition
		// 1.
		for (int i = 0; i < neTableRowDataList.size(); i++) {
			if (neNamePair.equals(((NeTableRowData) neTableRowDataList.get(i))
					.getNeName())) {
				neTableRowDataList.remove(i);
				insertPosition = i;
				i--;
			}
		}

        // An NE with no existing rows gets its instance rows at the top of the table.
        if(insertPosition==-1)
          insertPosition=0;
        
        // Every row is inserted at the same position, so the rows appear in reverse list order.
        // Example: instances [p,q] at position 1 of [A,B] give [A,q,p,B]. An empty instance list
        // removes the NE's rows and adds none.
        for(int j=0;j<objectInstanceList.size();j++)
        {
           NeTableRowData temp_NeTableRowData=new NeTableRowData(neNamePair,(ObjectInstance)objectInstanceList.get(j));
           neTableRowDataList.add(insertPosition,temp_NeTableRowData);
        }  
        fireTableChanged(new TableModelEvent(this));
    }
    
    public boolean allDataAreValid()
    {
     // An empty table is never valid. When index items exist, every row must have an instance.
     // With no index items, any non-empty table passes.
     if(neTableRowDataList.size()==0)
    	return false;
     for(int i=0;i<neTableRowDataList.size();i++)
     {
	     if(indexItemList!=null&&indexItemList.size() != 0) {
	    	 if(((NeTableRowData)neTableRowDataList.get(i)).getObjectInstance()==null)
	    		 return false;
	     }
    }
    return true;
    }
}
