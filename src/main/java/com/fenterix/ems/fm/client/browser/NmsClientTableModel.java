/*
 * Declares a paged, server-backed table model. Besides the Swing TableModel methods, it keeps a
 * window over a larger result set: a start and end index and an increment, moved by the next,
 * previous, top and bottom calls. It also carries view metadata (criteria, display fields, sort
 * column and order) and row access by key. Once a model is registered for updates, server
 * notifications reach update(UpdateEvent). Panels use the key lookups, setRow and the client type
 * to act on rows without going back through the table.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.fe.ServerUserViewAPI;
import com.fenterix.ems.fm.fe.UpdateEvent;

import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

import javax.swing.table.TableModel;

public interface NmsClientTableModel extends TableModel {
    public boolean setIncrement(int increment);

    /**
     * The window is given as start and end indexes into the full result set, whose size
     * getTotalRowCount reports; the boolean tells whether the model accepted the change.
     */
    public boolean setViewRange(int startIndex, int endIndex);

    public Vector getNext();

    public Vector getNext(int increment);

    public Vector getNext(int increment, boolean saveIt);

    public Vector getPrevious();

    public Vector getPrevious(int increment);

    public Vector getPrevious(int increment, boolean saveIt);

    public Vector getTop();

    public Vector getTop(int incrementSize);

    public Vector getBottom();

    public Vector getBottom(int incrementSize);

    public int getTotalRowCount();

    public String getViewId();

    public boolean changeName(String newName);

    public Properties getCriteriaProperties();

    public boolean changeCriteriaProperties(Properties newHashtable);

    public String[] getDisplayFields();

    public String[] getDisplayLabels();

    public boolean setDisplayFields(String[] newFieldAry);

    public boolean setDisplayFields(String[] newFieldAry, String[] newLabelAry);

    /**
     * Maps a visible row number to that row's key; the event and history panels pass this key to
     * their client API to fetch the full record.
     */
    public String getKey(int rowNumber);

    public Properties getRow(int rowNumber);

    public boolean setKeyFieldName(String newKeyField);

    public String getKeyFieldName();

    public int getStartIndex();

    public void setStartIndex(int newStartIndex);

    public int getEndIndex();

    public int getIncrement();

    public Vector refreshModel();

    public Vector getCacheData();

    public boolean registerForUpdates();

    /**
     * The panel overload lets the model reach the owning panel when updates arrive;
     * unRegisterForUpdates ends that subscription.
     */
    public boolean registerForUpdates(NmsClientPanel nmsClientPanel);

    public boolean unRegisterForUpdates();

    public boolean setOrderByColumn(String columnName, boolean isAscending);

    public String getOrderByColumn();

    public boolean isAscendingOrder();

	public boolean isMonitor();
	
	/**
	 * When registered for update events via a listener, this method is called
	 * upon notifications from the server.
	 * 
	 * @param evt
	 *            an <code>UpdateEvent</code> object.
	 */
	public void update(UpdateEvent evt); 
		

	/**
         * updateTabelModelData, add new rows to alarm tabel model
         */
        public void update();
	
	public ArrayList getUpdateEventProperties();
	/**
	 * Sets the column and order used for the default sorting.
	 */
	public void setDefaultSortKey(String columnName, boolean isAscending) ;
	
	public ArrayList getCriticalAlarmKey();
	
	public ArrayList getMajorAlarmKey();
	
	public ArrayList getMinorAlarmKey();
	
	public ArrayList getWarningAlarmKey();

     public String getSessionId();
     
     public ServerUserViewAPI getServerViewAPI();
     
     /**
      * The history panel calls this with a column name and its new value to patch one cell after
      * an acknowledge, and ignores the returned Properties.
      */
     public Properties setRow(int row, String str, String str2) ;
     
     public void setClientType(String clientType) ;
     
     public String getClientType() ;
     
     public void setNmsClientPanelRef(NmsClientPanel panel);
     
     public Vector pageTraverseRefresh();

}
