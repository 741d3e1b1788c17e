/*
 * Table model source and download observer in one object. It keeps one DefaultTableModel per task
 * name, built from the NE copies last passed to setData. It rewrites a row whenever the download
 * service reports a copy's progress through callback. Each row holds a tick box, the NECopy, its
 * backup runtime and a status text.
 */
package com.fenterix.nfms.client.view.backup.download;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.epi.download.IDownloadObserver;
import com.fenterix.nfms.epi.download.NECopy;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

  public class DownloadTableModel implements IDownloadObserver,Serializable
  {
	  private static final long serialVersionUID = -2676319633832292933L;
	static final String COLUMN_NAME[] = { UIRes.getString("Selected"),
	    UIRes.getString("Node"), UIRes.getString("Backup_Runtime"),UIRes.getString("Download_Status")};
	  /**
	   * Cache of table models keyed by task name; a model is built on the first request and reused
	   * for later ones.
	   */
	  private transient Hashtable fhtModel = new Hashtable();
	  private transient Vector fData = null;
	  private int fRetries = 0;

	  private Vector convertToVector(String column[]) {
			Vector tvCol = new Vector();
			for (int i = 0; i < column.length; i++) {
				tvCol.add(column[i]);
			}
			return tvCol;
		}
	  
	  /**
	   * Maps status 0 to not started, 1 to in progress, 2 to success and 3 to failed; any other
	   * value shows an empty cell.
	   */
	  private String parserStatus(NECopy copy){
		  String tsText = "";
		  int status = copy.getStatus();
		  switch(status){
		  case 0:
			  tsText = UIRes.getString("Downloading_NOT_START");
			  break;
		  case 1:
			  tsText = UIRes.getString("Downloading_IN_PROGRESS");
			  break;
		  case 3:
			  tsText = UIRes.getString("Downloading_FAILED");
			  break;
		  case 2:
			  tsText = UIRes.getString("Downloading_SUCCESS");
			  break;
		  default:
			  tsText = "";
		  }
		  return tsText;
	  }
	  
	  /**
	   * Matches rows by the MO display name of the NE inside each copy, not by object identity.
	   * Any exception during the scan is printed and reported as -1, the same result as no match.
	   */
	  private int getIndexfromModel(NECopy copy,DefaultTableModel model){
		  Vector rows = model.getDataVector();
		  try{
		  for(int i=0;i<rows.size();i++){
			  Vector row = (Vector)rows.get(i);
			  NECopy tCopy = (NECopy)row.get(1);
			  if(tCopy.getNe().getMoDisplayName().equals(copy.getNe().getMoDisplayName())) return i;
		  }
		  return -1;
		  }catch(Exception r){
			  r.printStackTrace();
		  }
		  return -1;
	  }
	  
	  public void callback(NECopy copy,String taskName) {
		  DefaultTableModel model = getModel(taskName);
		  if(model==null){
			  return ;
		  } 
		  updateModel(copy, model);
	  }

	/**
	 * Replaces the matching row in place with a freshly built row, so the tick in column 0 is
	 * reset to false; copies with no matching row are ignored.
	 */
	protected void updateModel(NECopy copy, DefaultTableModel model) {
		int tiIndex = getIndexfromModel(copy,model);
		  if(tiIndex ==-1) return ;
		  model.removeRow(tiIndex);
		  model.insertRow(tiIndex,newRow(copy));
		  model.fireTableDataChanged();
	}

	protected Vector newRow(NECopy copy) {
		Vector tvRow = new Vector();
		tvRow.add(new Boolean("false"));
		tvRow.add(copy);
		tvRow.add(copy.getBackupRuntime());
		tvRow.add(parserStatus(copy));
		return tvRow;
	}

	public void setRetries(int retries) {
	    fRetries = retries;
	  }

	  public int getRetries() {
	    return fRetries;
	  }

	  public void setData(Vector data, String taskName) {
	    fData = data;
	  }
	  protected Vector newTableData() {
		    Vector tRows = new Vector();
		    if (fData == null) return tRows;
		    for (int i = 0; i < fData.size(); i++) {
		      NECopy copy = (NECopy) fData.get(i);
		      tRows.add(newRow(copy));
		    }	    
		    return tRows;
		  }

	/**
	 * Column 0 is the only editable column and reports Boolean.class, so JTable draws it as a
	 * checkbox; column names come from COLUMN_NAME.
	 */
	public DefaultTableModel getModel(String taskname){
	 	 Object o = fhtModel.get(taskname);
		  DefaultTableModel model;
		  if(o==null){
			  model = new DefaultTableModel(newTableData(),convertToVector(COLUMN_NAME)){
				  public boolean isCellEditable(int row,int column){
					  if(column==0) return true;
					  else return false;
				  }
				public String getColumnName(int aCol) {
					return COLUMN_NAME[aCol];
				}
				public Class getColumnClass(int columnIndex) {
					if (columnIndex == 0) {
						return Boolean.class;
					}
					return super.getColumnClass(columnIndex);
				}
			  };
			  fhtModel.put(taskname,model);
		  }
		  else{
			  model = (DefaultTableModel)o;
		  }	
		  return model;
	  }
  }
