/*
 * Presents one alarm view as a Swing table model: pages of rows, each a Properties keyed by field
 * name, are fetched from a ServerUserViewAPI into cacheData and shown through the columns in
 * displayFields, while startIndex, endIndex and totalRowCount track the 1-based page range.
 * Callers set up the view with a constructor, then fetch with refreshModel or the
 * getNext/getPrevious/getTop/getBottom paging methods, which go through pageTraverseRefresh. After
 * registerForUpdates(panel) succeeds, the server pushes UpdateEvents into the shared events
 * buffer, and an AgeBasedUpdater thread sleeps 100 ms between passes and, once the first fetch is
 * finished, calls sendUpdate. sendUpdate applies each event through processUpdate, which inserts,
 * deletes or merges rows, trims the page, and keeps four severity key lists. processLightPanel
 * uses those lists to turn the panel's lights and sounds on and off. unRegisterForUpdates stops
 * the thread and ends monitor mode.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.fe.ServerUserViewAPI;
import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateListener;
import com.fenterix.ems.fm.fe.ViewCounterUpdater;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * A single instance holds one view's current page and serves both as the JTable model and as the
 * receiver of server update events.
 */
public class ClientViewData implements NmsClientTableModel, UpdateListener {

	/**
	 * True from a successful registerForUpdates(panel) until a successful unRegisterForUpdates;
	 * isMonitor returns it, and adjustTheEdges turns every paging button off while it is set.
	 */
	private boolean registeredForUpdates;

	private ServerUserViewAPI serverCVApi;

	private String sessionId;

	    private String userName;

	    private String viewId;

	    private String keyField;

	    /**
	     * Rows of the current page in display order, so table row i is element i; in monitor mode
	     * new and changed rows are put at index 0.
	     */
	    private java.util.Vector cacheData;

	    /**
	     * Maps each row's "entity" value to the same Properties object that cacheData holds, so
	     * processUpdate can find a row by key and remove it from cacheData by identity; it is
	     * rebuilt by registerForUpdates and by every fetch made while monitoring.
	     */
	    private java.util.HashMap keyProps;

	    /**
	     * Property names read by getValueAt, one per column in order; setUpTableColumns fills it
	     * and makes displayLabels an equal copy.
	     */
	    private String[] displayFields;

	    private String[] displayLabels;

	    private ViewCriteria viewCriteria;

	    private java.util.Properties criteriaProps;

	    /**
	     * Row count of the whole result, not of the page; a value of -1 is reported as 0 by
	     * getTotalRowCount.
	     */
	    private int totalRowCount;

	    /**
	     * 1-based first row of the page within the full result; 0 together with endIndex 0 means
	     * an empty page.
	     */
	    private int startIndex;

	    private int endIndex;

	    /**
	     * Page size used when fetching; in monitor mode processUpdate raises it to
	     * monitorViewLength and uses it as the cap on rows kept.
	     */
	    private int viewLength;

	    /**
	     * Largest page kept while monitoring; processUpdate raises viewLength to this value, and
	     * setIncrement sets both together.
	     */
	    private int monitorViewLength;

	    /**
	     * The four enable flags are derived only by adjustTheEdges; getNext and getPrevious refuse
	     * to move when their flag is false unless a refresh is asked for.
	     */
	    private boolean enableNext;

	    private boolean enablePrev;

	    private boolean enableTop;

	    private boolean enableBottom;

	    private UpdateAdapter adapter;

	    private HistoryAlarmCountAdapter historyAlarmAdapter;

	    /**
	     * Buffer of pushed events, filled by update(...) on the server's callback thread and
	     * drained by sendUpdate on the updater thread; it stays null until registerForUpdates
	     * creates it.
	     */
	    private Vector events = null;

	    private AgeBasedUpdater updateThread = null;

	    /**
	     * Entity keys of the rows at severity "1"; together with the major, minor and warning
	     * lists it decides when processLightPanel may turn a light off.
	     */
	    private ArrayList criticalAlarmKey = new ArrayList();

	    private ArrayList majorAlarmKey = new ArrayList();

	    private ArrayList minorAlarmKey = new ArrayList();

	    private ArrayList warningAlarmKey = new ArrayList();

	    private Vector tableModelListeners;

	    private boolean showLightPanel; // flag for show light panl

	    private NmsClientPanel clientPanelRef = null;

	    /**
	     * The criteria severity list and its size are kept as fields here but are not read
	     * anywhere in this class.
	     */
	    private ArrayList criteriaSeverityList = null;

	    private int criteriaSeverityListSize = 0;

	    /**
	     * Last audio clip started or stopped by processLightPanel; the clips themselves belong to
	     * the static NmsClientPanel.audios vector.
	     */
	    private java.applet.AudioClip currentAudio = null;

	    /**
	     * Set true once a fetch completes and reset to false by registerForUpdates; the updater
	     * thread calls sendUpdate only while it is true, so events wait in the buffer until the
	     * page is loaded.
	     */
	    private boolean dataFeatchingFinished = false; // Data初始化标志

	    /**
	     * Highest numeric "id" among the rows of the last fetch made while monitoring, or -1 when
	     * none parsed; doesEventNeedProcess uses it to drop first-batch events older than the
	     * fetched data.
	     */
	    long maxId = -1;

	    /**
	     * False until the first sendUpdate pass has run; while false, doesEventNeedProcess filters
	     * events by id against maxId.
	     */
	    boolean finishFirstBatch = false;

	    /**
	     * Read from the PROCESS_ALARM_IN_PRE_EMPTIC_LOGIC parameter; when true processLightPanel
	     * lets a more severe alarm's sound replace a less severe one that is playing.
	     */
	    private boolean processAlarmLightInPreEmpLogic = false;
	    /**
	     * Set by getBottom so the next pageTraverseRefresh keeps the computed end row instead of
	     * start plus viewLength minus one; pageTraverseRefresh clears it after one use.
	     */
	    boolean isBottom = false;

	    /**
	     * Creates a view with no criteria and no server API, so fetching methods cannot be used
	     * until those exist; the light-panel settings are still read from the alarm API
	     * parameters.
	     */
	    public ClientViewData() {

	        viewId = "";

	        userName = null;

	        tableModelListeners = new Vector();

	        cacheData = new Vector();

	        keyField = "";

	        displayFields = null;

	        displayLabels = null;

	        startIndex = 0;

	        endIndex = 0;

	        viewLength = 10;

	        monitorViewLength = 500;

	        totalRowCount = 0;

	        serverCVApi = null;

	        viewCriteria = null;

	        criteriaProps = new java.util.Properties();

	        registeredForUpdates = false;

	        canShowLightPanel();
	        canProcessLightWithPreEmptiveLogic();

	    }

	    /**
	     * Builds the model from a ViewCriteria and the server API; the view id, user, page size,
	     * criteria properties and both column strings all come from the criteria.
	     */
	    public ClientViewData(String sessionId, ViewCriteria viewcriteria,
	            ServerUserViewAPI serverCVApi, AlarmCache alarmCache) {

	        viewId = "";

	        userName = null;

	        tableModelListeners = new Vector();

	        cacheData = new Vector();

	        keyField = "";

	        displayFields = null;

	        displayLabels = null;

	        startIndex = 0;

	        endIndex = 0;

	        viewLength = 10;

	        totalRowCount = 0;

	        this.serverCVApi = null;

	        viewCriteria = null;

	        criteriaProps = new java.util.Properties();

	        registeredForUpdates = false;

	        String columnFields = "";

	        String otherFields = "";

	        // Any exception here, such as a null viewcriteria, is only logged, leaving the
	        // defaults set above and possibly no column setup and no adapter.
	        try {
	            this.sessionId = sessionId;

	            viewCriteria = viewcriteria;

	            this.serverCVApi = serverCVApi;

	            this.viewId = viewcriteria.getViewId();

	            this.userName = viewcriteria.getUserName();

	            this.viewLength = viewcriteria.getViewLength();

	            this.criteriaProps = viewcriteria.getCriteriaProperties();

	            // 获取ViewCriteria中的页面布局字段
	            columnFields = viewcriteria.getTableColumns();
	            // 获取ViewCriteria中的一些其它字段
	            otherFields = viewcriteria.getOtherColumns();

	            // 根据字段的不同来进行页面布局显示
	            setUpTableColumns(columnFields, otherFields);

	            // The adapter is created last, so a failure earlier in the block leaves it null;
	            // registerForUpdates tries again to create it in that case.
	            adapter = new UpdateAdapter(this);

	        } catch (Exception e) {

	            log("ClientData : Exception in constructor");
	            e.printStackTrace();
	        }

	        // The parameter checks sit outside the try so the light settings are read even when
	        // the criteria setup failed.
	        canShowLightPanel();
	        canProcessLightWithPreEmptiveLogic();

	    }

	    /**
	     * When true, refreshModel returns the rows passed in the constructor without asking the
	     * server, and setDefaultSortKey does nothing.
	     */
	    private boolean isCorrelated = false;
	    /**
	     * Requested range for the next fetch, kept apart from startIndex and endIndex so those
	     * change only after the server answers.
	     */
	    int tempStartIndex;
	    int tempEndIndex;
	    int tempViewLength;
	    /**
	     * Result of the last pageTraverseRefresh fetch, written by the SwingWorker and read
	     * afterwards on the calling thread.
	     */
	    ViewData viewdata;
	    /**
	     * Builds a read-only model over a fixed list of alarms with the default current-alarm
	     * columns and "entity" as key; there is no server API or criteria behind it.
	     */
	    public ClientViewData(boolean isCorrelated, Vector vect){
	    	this.isCorrelated = isCorrelated;
	    	
	    	viewId = "";

	    	userName = null;

	    	tableModelListeners = new Vector();

	    	cacheData = new Vector();

	    	keyField = "entity";

	    	displayFields = null;

	    	displayLabels = null;

	    	startIndex = 0;

	    	endIndex = 0;

	    	viewLength = 10;

	    	monitorViewLength = 500;

	    	totalRowCount = 0;

	    	serverCVApi = null;

	    	viewCriteria = null;

	    	criteriaProps = new java.util.Properties();

	    	registeredForUpdates = false;
	    	
	    	// 根据字段的不同来进行页面布局显示
	    	setUpTableColumns(FMClientUtil.getDefaultCurAlarmDisplayStr(),"");
	    	
	    	// Each Alarm is turned into its Properties, keeping the vector's order as the row
	    	// order.
	    	for(int i=0; i<vect.size(); i++){
	    		cacheData.add(((Alarm)vect.get(i)).getProperties());
	    	}
	    }
	    
	    /**
	     * Joins the plain columns and the extra columns into one field list and tells listeners
	     * the header changed. Example: columns "a;b" and other columns "x=Label;y" give fields [a,
	     * b, Label, y], and labels equal the fields.
	     */
	    public void setUpTableColumns(String columns, String othterColumns) {

	        Vector vTable = getColumnsFields(columns);

	        Vector vOtherTable = new Vector();

	        // A null second argument adds no extra columns; otherwise the string is trimmed before
	        // parsing.
	        if (othterColumns != null) {
	            // 将其他字段也存放到显示字段中
	            vOtherTable = getOtherFields(othterColumns.trim());
	        }

	        int iFieldSize = vTable.size() + vOtherTable.size();
	        displayFields = new String[iFieldSize];
	        displayLabels = new String[iFieldSize];
	        int j = 0;
	        int vTableSize = vTable.size();
	        for (; j < vTableSize; j++) {
	            displayFields[j] = (String) vTable.elementAt(j);
	            displayLabels[j] = displayFields[j];

	        }
	        // sj marks where the extra fields begin, so j - sj indexes vOtherTable from zero.
	        int sj = j;
	        for (; j < iFieldSize; j++) {
	            // 将其他字段也存放到显示字段中
	            displayFields[j] = (String) vOtherTable.elementAt(j - sj);
	            displayLabels[j] = displayFields[j];
	        }
	        // Listeners get a HEADER_ROW event so JTables rebuild their columns from the new field
	        // list.
	        updateTableHeader();
	    }

	    // 获取要显示的列的字段
	    public java.util.Vector getColumnsFields(String columns) {
	        // Splits on ";" with StringTokenizer, which skips empty tokens: "a;;b" gives [a, b],
	        // and null gives an empty vector.
	        java.util.Vector vector = new java.util.Vector();
	        if (columns == null)
	            return vector;
	        StringTokenizer tokenizer = new StringTokenizer(columns, ";");
	        while (tokenizer.hasMoreTokens()) {
	            String key = tokenizer.nextToken();
	            vector.add(key);
	        }
	        return vector;
	    }

	    public java.util.Vector getOtherFields(String fields) {
	        // Null, empty, or "NULL" in any case give no fields. Each ";" token keeps only its
	        // last "="-separated piece: "sev=Severity" gives "Severity", "a=b=c" gives "c",
	        // "plain" gives "plain", and a token of only "=" gives nothing.
	        java.util.Vector vector = new java.util.Vector();
	        if (fields == null || fields.equalsIgnoreCase("NULL")
	                || fields.equals(""))
	            return vector;
	        StringTokenizer tokenizer = new StringTokenizer(fields, ";");
	        while (tokenizer.hasMoreTokens()) {
	            String key = tokenizer.nextToken();
	            StringTokenizer tokenizer1 = new StringTokenizer(key, "=");
	            while (tokenizer1.hasMoreTokens()) {
	                String key1 = tokenizer1.nextToken();
	                if (!tokenizer1.hasMoreTokens())
	                    vector.add(key1);
	            }
	        }

	        return vector;
	    }

	    /**
	     * Sets the page size and the monitor cap to the same value without fetching; doAjust has
	     * no body, so the new size applies from the next fetch.
	     */
	    public boolean setIncrement(int increment) {

	        viewLength = increment;

	        monitorViewLength = increment;

	        doAjust();

	        return true;

	    }

	    public int getTotalRowCount() {

	        if (this.totalRowCount == -1)
	            return 0;
	        else
	            return this.totalRowCount;

	    }

	    public Vector getNext() {
	        return getNext(this.viewLength);
	    }

	    public Vector getNext(int count) {
	        return getNext(count, false);
	    }

	    /**
	     * Asks for the page after the current one. Example: start 1, end 10, count 10 gives a
	     * requested start of 11, and pageTraverseRefresh then sets end 20. With needRefresh the
	     * current range is fetched again even on the last page.
	     */
	    public Vector getNext(int count, boolean needRefresh) {

	        tempStartIndex = this.startIndex ;
	        tempEndIndex = this.endIndex ;
	        // On the last page, with no refresh asked for, the current rows come back unchanged
	        // and nothing is fetched.
	        if (enableNext == false && needRefresh == false) {

	            System.err.println("Cannot perform getNext from the last page");

	            return cacheData;
	        }

	        viewLength = count;
	        tempViewLength = viewLength ;
	        if (needRefresh == false) {
	        	tempStartIndex = tempEndIndex + 1;
	        	tempEndIndex += count;
	            if (tempEndIndex > this.totalRowCount) {
	            }
	        }
	        // After a fetch the new page is in cacheData; this call returns cacheData only on its
	        // early exits and null otherwise.
	        return pageTraverseRefresh();
	    }

	    /**
	     * Normalises the requested range, writes it into viewCriteria, fetches through a
	     * SwingWorker shown by a StdWorkerDialog, and then moves the result into cacheData, the
	     * indices, the enable flags and, while monitoring, keyProps and maxId.
	     */
	    public Vector pageTraverseRefresh() {
	    	boolean isCancelled = false ;
	        try {
	        	System.out.println("pageTraverseRefresh()");
	           
	            // Example: a requested start of 0 becomes 1, and with viewLength 10 the end
	            // becomes 10 unless getBottom set isBottom, in which case its end is kept once.
	            if (this.tempStartIndex <= 0)
	            	this.tempStartIndex = 1;
	            if (this.tempViewLength == 0)
	            	this.tempViewLength = 20;
	            if (this.tempEndIndex < this.tempStartIndex)
	            	this.tempEndIndex = this.tempStartIndex + viewLength-1;
	            if (!this.isBottom){
	            	this.tempEndIndex = this.tempStartIndex + viewLength-1;
	            }else{
	            	this.isBottom= false;
	            }

	            this.viewCriteria.setViewLength(tempViewLength);
	            this.viewCriteria.setFromIndex(this.tempStartIndex);
	            this.viewCriteria.setEndIndex(this.tempEndIndex);
	            // The current total is sent as a string property, e.g. "57", alongside the range.
	            this.viewCriteria.getCriteriaProperties().put("total", "" + this.totalRowCount);
	            System.out.println("EndIndex : " + this.endIndex);
	            System.out.println("StartIndex : " + this.startIndex);
	            
	            if (FMClientUtil.canShowClientLog()) {
	                System.out.println("Criteria is :"
	                        + viewCriteria.getCriteriaProperties());

	                System.out
	                        .println("Viewprp is :"
	                                + viewCriteria.getViewProperties());

	            }

	            // The server call runs in construct(); the "historyalarm" client type also gets a
	            // new HistoryAlarmCountAdapter, through which the server reports the total row
	            // count later instead of in the returned data.
	            SwingWorker worker = new SwingWorker() {
	                public Object construct() {
	                	try{
	                		if(ClientViewData.this.getClientType().equalsIgnoreCase("historyalarm")){

	    	                    ClientViewData.this.historyAlarmAdapter = new HistoryAlarmCountAdapter();

	    	                    ClientViewData.this.viewdata = ClientViewData.this.serverCVApi.getData(ClientViewData.this.sessionId, ClientViewData.this.userName,

	    	                    ClientViewData.this.viewCriteria, ClientViewData.this.historyAlarmAdapter);

	    	                }else{

	    	                    ClientViewData.this.viewdata = ClientViewData.this.serverCVApi.getData(ClientViewData.this.sessionId, ClientViewData.this.userName,

	    	                    ClientViewData.this.viewCriteria);

	    	                }
	             		}catch(java.lang.Exception ex){
	             			// A failed call is only printed; construct returns null in every case.
	             			System.out.println("Error :" + ex.getMessage());
	             		}

	                    return null;

	                }

	                // Closes the wait dialog if it is the worker's user object and shows a message
	                // only when construct returned a String.
	                public void finished() {
	                    super.finished();
	                    Object objReturn = this.get();
	                    if (this.getUserObject() instanceof StdWorkerDialog) {
	                        ((StdWorkerDialog) this.getUserObject()).close();
	                    }
	                    if (objReturn instanceof String) {
	                        SwingCommon.showInfoMessage(null, objReturn);
	                        return;
	                    }
	                }
	            };

	            new StdWorkerDialog(
	                    (javax.swing.JFrame) null, worker, FMClientUtil
	                            .getString("Please_Wait_"), FMClientUtil
	                            .getString("Operation_in_progress"), true, true,
	                    0);
	            // viewdata, written by the worker, is read here once the dialog constructor has
	            // returned.
	            System.out.println("----> AFter fetch data");
	            if (isCancelled == true)
	                return cacheData;
	            // No data empties the page and zeroes the indices; adjustTheEdges then turns all
	            // four paging flags off, because start 0 is not above 1 and end 0 is not below
	            // total 0.
	            if (viewdata == null) {

	                cacheData = new Vector();
	                this.totalRowCount = 0;
	                this.endIndex = 0;
	                this.startIndex = 0;

	                this.adjustTheEdges();
	                return cacheData;

	            }

	            cacheData = viewdata.getData();

	            // 修正 endIndex

	            this.startIndex = viewdata.getFromIndex();

	            // The end reported by the server is replaced by the real page end: a page from row
	            // 21 with 7 rows gives end 27.
	            this.endIndex = viewdata.getEndIndex();

	            // 修正totoalRowCount
	            boolean flag = false;

	            if (cacheData != null) {

	                int i = cacheData.size();

	                if (i > 0) {

	                    this.endIndex = this.startIndex + i - 1;

	                }

	            }

	            // For other client types the total comes from the returned data; a short page
	            // marks the real end, so e.g. from 21 with 7 rows, viewLength 10 and a reported
	            // total of 30 gives total 27, and Next is turned off.
	            if ((!(getClientType().equalsIgnoreCase("historyalarm")))) {

	                this.totalRowCount = viewdata.getTotalLength();

	                if ((this.endIndex - this.startIndex) + 1 < viewLength) {

	                    if (this.totalRowCount > this.endIndex)

	                        this.totalRowCount = this.endIndex;

	                }

	            }

	            this.adjustTheEdges();

	            // While monitoring, keyProps is rebuilt and maxId recomputed; ids "12", "40" and
	            // "x" give maxId 40, with unparsable ids skipped.
	            maxId = -1;
	            /* need to do this only if it is a monitor client */
	            if ((cacheData != null) && isMonitor()) {
	                keyProps = new java.util.HashMap();
	                for (int i = 0; i < cacheData.size(); i++) {
	                    Properties prop = (Properties) cacheData.elementAt(i);
	                    String key = prop.getProperty("entity");
	                    keyProps.put(key, prop);
	                    String idString = prop.getProperty("id");
	                    if (idString != null) {
	                        try {
	                            long idValue = Long.parseLong(idString);
	                            if (idValue > maxId) {
	                                maxId = idValue;
	                            }
	                        } catch (Exception e) {

	                        }
	                    }
	                }
	            }

	            /* Data初始化完成 */
	            System.out.println("ClientViewData(), maxId is : " + maxId
	                    + ", setting dataFetchingFinish flag to true");

	            // Lets the updater thread start draining the events buffer.
	            this.dataFeatchingFinished = true;

	        } catch (Exception exception) {
	            log("Exception in ClientData during refreshModel");
	            log("----------------------------------------");
	            exception.printStackTrace();

	        }

	        return null;
	    }

	    public Vector getPrevious() {

	        return getPrevious(this.viewLength);

	    }

	    public Vector getPrevious(int count) {

	        return getPrevious(count, false);

	    }

	    /**
	     * Asks for the page before the current one. Example: start 21, end 30, count 10 gives a
	     * requested start of 11, and pageTraverseRefresh sets end 20; with needRefresh the start
	     * is end - count + 1 = 21, so the same page is fetched again.
	     */
	    public Vector getPrevious(int count, boolean needRefresh) {

	        tempStartIndex = this.startIndex;
	        tempEndIndex = this.endIndex;
	        // On the first page, with no refresh asked for, the current rows come back unchanged.
	        if (enablePrev == false && needRefresh == false) {

	            System.err.println("Cannot perform getPrevious from the first page");

	            return cacheData;

	        }

	        viewLength = count;
	        tempViewLength = viewLength;
	        if (needRefresh) {
	        	tempStartIndex = tempEndIndex - tempViewLength + 1;
	        } else {
	        	tempStartIndex -= tempViewLength;
	        }
	        doAjust();
	        return pageTraverseRefresh();

	    }

	    public Vector getTop() {

	        return getTop(viewLength);

	    }

	    /**
	     * Jumps to rows 1..count, but only when the total is positive; otherwise it returns a new
	     * empty vector and leaves all state alone.
	     */
	    public Vector getTop(int count) {

	        viewLength = count;
	        tempStartIndex = startIndex;
	        tempEndIndex = endIndex;
	        tempViewLength = viewLength;

	        if (totalRowCount > 0) {
	            tempStartIndex =  1;
	            tempEndIndex = tempViewLength;
	            doAjust();

	            return pageTraverseRefresh();
	        }

	        return new java.util.Vector();

	    }

	    public Vector getBottom() {

	        return getBottom(viewLength);

	    }

	    /**
	     * Computes the last page from the total. Example with count 10: total 57 gives remainder
	     * 7, start 51, end 57; total 60 gives remainder 0, taken as a full page, so start 51 and
	     * end 60; total 0 gives start 1. A count of 0 throws ArithmeticException from the modulo.
	     */
	    public Vector getBottom(int count) {
	        viewLength = count;
	        tempViewLength = viewLength ;
	        int lastPageNumber = totalRowCount%tempViewLength ;
	        if (lastPageNumber == 0)
	        	lastPageNumber = tempViewLength;
	        tempStartIndex= totalRowCount - lastPageNumber ;
	        if (tempStartIndex<0)
	        	tempStartIndex = 0 ;
	        tempStartIndex++ ;
	        tempEndIndex = totalRowCount ;
	        // Keeps the computed end through the next pageTraverseRefresh, where a short last page
	        // would otherwise get start + viewLength - 1 as its end.
	        isBottom = true;
	        doAjust();
	        return pageTraverseRefresh();

	    }

	    public String getViewId() {

	        return viewId;

	    }

	    /**
	     * Renaming is not done here; the result is false in every case.
	     */
	    public boolean changeName(String name) {

	        return false;

	    }

	    public Properties getCriteriaProperties() {

	        return criteriaProps;

	    }

	    /**
	     * For a stored view the new properties are saved on the server under userName and viewId
	     * before the page is fetched again; a temporary view is only refetched. Any exception
	     * returns false.
	     */
	    public boolean changeCriteriaProperties(Properties properties) {

	        try {

	            boolean flag = true;

	            viewCriteria.setCriteriaProperties(criteriaProps);

	            criteriaProps = properties;

	            if (viewCriteria.getIsTemporaryView() == false)

	                serverCVApi.updateView(userName, viewId, properties);

	            refreshModel();

	            return flag;

	        } catch (Exception customviewexception) {

	            log("ClientData : Exception during changeCriteriaProps"
	                    + customviewexception);

	            return false;

	        }

	    }

	    public String[] getDisplayFields() {

	        return displayFields;

	    }

	    public String[] getDisplayLabels() {

	        return displayLabels;

	    }

	    public boolean setDisplayFields(String[] fields) {

	        return setDisplayFields(fields, fields);

	    }

	    /**
	     * Columns cannot be replaced through this method; it returns false and leaves
	     * displayFields unchanged.
	     */
	    public boolean setDisplayFields(String[] fields, String[] labels) {

	        return false;

	    }

	    /**
	     * Returns the key field's value for a row, or null when there is no key field or the row
	     * lacks that property.
	     */
	    public String getKey(int rowIndex) {

	        if (keyField == null)

	            return null;

	        if (cacheData == null) {

	        } else {

	            Properties properties = getRow(rowIndex);

	            String keyValue = properties.getProperty(keyField);

	            if (keyValue != null)

	                return keyValue;

	        }

	        return null;

	    }

	    /**
	     * Returns null for an index at or beyond the page size; a negative index throws inside the
	     * try and also gives null.
	     */
	    public Properties getRow(int index) {

	        if (cacheData == null || cacheData.size() <= index)

	            return null;

	        try {

	            return (Properties) cacheData.elementAt(index);

	        } catch (Exception exception) {

	            System.err.println("Error in getRow :" + exception);

	            return null;

	        }

	    }

	    /**
	     * Only changes a property the row already has, and returns the same row object after the
	     * change, or null when the key or row is missing.
	     */
	    public Properties setRow(int index, String key, String value) {

	        if (cacheData == null || cacheData.size() <= index)

	            return null;

	        try {

	            Properties prop = (Properties) cacheData.elementAt(index);

	            if (!prop.containsKey(key))

	                return null;

	            prop.setProperty(key, value);

	            cacheData.set(index, prop);

	            return (Properties) cacheData.elementAt(index);

	        } catch (Exception exception) {

	            System.err.println("Error in setRow :" + exception);

	            return null;

	        }

	    }

	    public boolean setKeyFieldName(String keyFieldName) {

	        this.keyField = keyFieldName;

	        return true;

	    }

	    public String getKeyFieldName() {

	        return keyField;

	    }

	    public int getStartIndex() {

	        return startIndex;

	    }

	    public void setStartIndex(int startInd) {

	        startIndex = startInd;

	    }

	    public int getEndIndex() {

	        return endIndex;

	    }

	    public int getIncrement() {

	        return viewLength;

	    }

	    /**
	     * Sets the range without fetching. A start of 0 or less becomes 1, and reversed bounds are
	     * swapped by an arithmetic trick: from 30, to 10 gives from = 40 - 30 = 10 while to takes
	     * 30, so viewLength is 21.
	     */
	    public boolean setViewRange(int from, int to) {

	        if (from <= 0)
	            from = 1;
	        if (from > to) {

	            from = (from + to) - (to = from);

	        }

	        startIndex = from;

	        endIndex = to;

	        viewLength = (to - from) + 1;

	        return true;

	    }

	    /**
	     * In monitor mode all four flags are off. Otherwise Previous/Top need a start above 1 and
	     * Next/Bottom need an end below the total: start 11, end 20, total 57 turns all four on.
	     */
	    private void adjustTheEdges() {
	        if (registeredForUpdates) {
	            enablePrev = false;

	            enableTop = false;

	            enableNext = false;

	            enableBottom = false;

	            return;
	        }

	        if (startIndex <= 1) {

	            enablePrev = false;

	            enableTop = false;

	        } else {
	            enablePrev = true;

	            enableTop = true;

	        }
	        if (endIndex >= totalRowCount) {

	            enableNext = false;

	            enableBottom = false;

	        } else {

	            enableNext = true;

	            enableBottom = true;

	        }
	    }

	    /**
	     * Fetches the current page on the calling thread, with no wait dialog. The end is always
	     * reset to start + viewLength - 1 before the request, so start 0 and viewLength 0 become
	     * start 1, length 20, end 20.
	     */
	    public synchronized Vector refreshModel() {
	        try {
	        	System.out.println("refreshModel()");
	            // Correlated models have no server behind them and return their fixed rows.
	            if (this.isCorrelated == true){
	            	System.out.println("cacheData size is : " + cacheData.size());
	            	return this.cacheData ;
	            }
	            if (this.startIndex <= 0)
	            	this.startIndex = 1;
	            if (this.viewLength == 0)
	            	this.viewLength = 20;
	            if (this.endIndex < this.startIndex)
	            	this.endIndex = this.startIndex + viewLength-1;
	            this.endIndex = this.startIndex + viewLength-1;
	            viewCriteria.setViewLength(viewLength);

	            viewCriteria.setFromIndex(this.startIndex);

	            viewCriteria.setEndIndex(this.endIndex);

	            if (FMClientUtil.canShowClientLog()) {
	                System.out.println("Criteria is :"
	                        + viewCriteria.getCriteriaProperties());

	                System.out
	                        .println("Viewprp is :"
	                                + viewCriteria.getViewProperties());

	            }

	            // This local viewdata hides the field of the same name, so the page read by
	            // pageTraverseRefresh is not touched here.
	            ViewData viewdata;
	            if(getClientType().equalsIgnoreCase("historyalarm")){

	                historyAlarmAdapter = new HistoryAlarmCountAdapter();

	                System.out.println("----> Inside History Alarm   ");

	                viewdata = serverCVApi.getData(sessionId, userName,

	                viewCriteria, historyAlarmAdapter);

	            }else{

	                viewdata = serverCVApi.getData(sessionId, userName,

	                viewCriteria);

	            }

	            if (viewdata == null) {

	                cacheData = new Vector();
	                this.totalRowCount = 0;
	                this.endIndex = 0;
	                this.startIndex = 0;

	                this.adjustTheEdges();
	                return cacheData;
	            }

	            cacheData = viewdata.getData();

	            // 修正 endIndex

	            this.startIndex = viewdata.getFromIndex();

	            this.endIndex = viewdata.getEndIndex();

	            // 修正totoalRowCount
	            boolean flag = false;

	            if (cacheData != null) {

	                int i = cacheData.size();

	                if (i > 0) {

	                    // As in pageTraverseRefresh, the end follows the real row count: from 1
	                    // with 8 rows gives end 8.
	                    this.endIndex = this.startIndex + i - 1;

	                }

	            }

	            // The total is taken from the returned data here without the short-page clamp that
	            // pageTraverseRefresh applies.
	            if ((!(getClientType().equalsIgnoreCase("historyalarm")))) {

	                this.totalRowCount = viewdata.getTotalLength();

	                if ((this.endIndex - this.startIndex) + 1 < viewLength) {

	                }

	            }

	            this.adjustTheEdges();

	            /* update maxId of the new data */
	            maxId = -1;
	            /* need to do this only if it is a monitor client */
	            if ((cacheData != null) && isMonitor()) {
	                keyProps = new java.util.HashMap();
	                for (int i = 0; i < cacheData.size(); i++) {
	                    Properties prop = (Properties) cacheData.elementAt(i);
	                    String key = prop.getProperty("entity");
	                    keyProps.put(key, prop);
	                    String idString = prop.getProperty("id");
	                    if (idString != null) {
	                        try {
	                            long idValue = Long.parseLong(idString);
	                            if (idValue > maxId) {
	                                maxId = idValue;
	                            }
	                        } catch (Exception e) {

	                        }
	                    }
	                }
	            }

	            /* Data初始化完成 */
	            System.out.println("ClientViewData(), maxId is : " + maxId
	                    + ", setting dataFetchingFinish flag to true");

	            this.dataFeatchingFinished = true;

	            // Callers such as setOrderByColumn treat a non-null return as success and null,
	            // from the exception path, as failure.
	            return cacheData;
	        } catch (Exception exception) {

	            log("Exception in ClientData during refreshModel");
	            log("----------------------------------------");
	            exception.printStackTrace();
	            return null;
	        }

	    }
	    /**
	     * doSort and doAjust have no body; the paging methods and setIncrement call doAjust, which
	     * changes nothing.
	     */
	    public void doSort(){    	
	    	
	    }
	    public void doAjust(){
	    	
	    	
	    }
	    /**
	     * Clamps the indices to the total. Examples with viewLength 10: total 0 gives 0..0; total
	     * 7 gives 1..7; total 57 with start 55 gives start 48 and end 57.
	     */
	    public void adjustIndex(){
	        if (totalRowCount <= 0) { // 当行数小于0时, startInd和endInd都为0
	            startIndex = 0;
	            endIndex = 0;
	        } else if ((totalRowCount > 0) && (totalRowCount <= viewLength)) { // 行数少于view大小
	            startIndex = 1;
	            endIndex = totalRowCount;
	        } else {
	            if (startIndex > totalRowCount - viewLength + 1) // 修正变化后的startInd
	                startIndex = totalRowCount - viewLength + 1;
	            if (startIndex < 0)
	                startIndex = 1;
	            endIndex = startIndex + viewLength - 1; // 修正变化后的endInd
	            if (endIndex > totalRowCount)
	                endIndex = totalRowCount;
	        }
	        
	    }

	    public Vector getCacheData() {
	        return cacheData;

	    }

	    /**
	     * Returns true without contacting the server or changing any state; monitoring is started
	     * only by the overload that takes the panel.
	     */
	    public synchronized boolean registerForUpdates() {

	        return true;

	    }

	    /**
	     * Switches the model into monitor mode: resets state, re-indexes the current rows by
	     * "entity", registers the adapter with the server, repaints tables, starts the updater
	     * thread and adds a shutdown hook that unregisters.
	     */
	    public synchronized boolean registerForUpdates(
	            NmsClientPanel clientPanelRef) {

	        // The panel reference is stored before the duplicate check, so even a refused second
	        // call replaces it.
	        this.clientPanelRef = clientPanelRef;

	        if (registeredForUpdates == true) {

	            System.err
	                    .println("Cannot register for updates : Already registered for updates.");

	            return false;

	        }

	        // A missing adapter is created again here; the message prints whenever it was null,
	        // even if this attempt succeeds.
	        if (adapter == null) {
	            try {
	                adapter = new UpdateAdapter(this);
	            } catch (Exception e) {

	            }
	            System.err.println("UpdateAdapter is null.");
	        }
	        // Clearing these makes the updater wait for the next completed fetch and makes
	        // doesEventNeedProcess filter the first batch by id again.
	        dataFeatchingFinished = false;
	        finishFirstBatch = false;
	        criticalAlarmKey.clear();
	        majorAlarmKey.clear();
	        minorAlarmKey.clear();
	        warningAlarmKey.clear();

	        // Newest-first order by createTime is only set on the criteria here and applies from
	        // the next fetch.
	        viewCriteria.setSortKey("createTime");
	        viewCriteria.setIsAscending(false);

	        keyProps = new java.util.HashMap();
	        // The rows are copied into a new vector and each is keyed by "entity"; with duplicate
	        // entities the later row wins in keyProps while both stay in cacheData.
	        Vector all = new Vector(1200);
	        int cacheDataSize = cacheData.size();

	        for (int i = 0, sz = cacheDataSize - 1; i <= sz; i++) {

	            Properties prop = (Properties) cacheData.elementAt(i);

	            String key = prop.getProperty("entity");

	            keyProps.put(key, prop);

	            all.add(prop);

	        }

	        cacheData = all;

	        events = new Vector();

	        try {

	            // A stored view is registered by its id, a temporary one by its full criteria;
	            // unRegisterForUpdates makes the same choice.
	            if (viewCriteria.getIsTemporaryView() == false) {

	                serverCVApi.registerForUpdates(sessionId, userName, viewId,
	                        adapter);

	            } else {

	                serverCVApi.registerForUpdates(sessionId, userName,
	                        viewCriteria, adapter);

	            }

	            registeredForUpdates = true;
	            if (registeredForUpdates == false) {
	                return registeredForUpdates;
	            }
	            if (registeredForUpdates) {
	                System.out
	                        .println("[ClientViewData] Register for updates Successful");
	            }

	        } catch (Exception regException) {

	            System.err
	                    .println("ClientViewData : registerForUpdates could not be performed"
	                            + regException);
	            // The failure message names the server's MAX_MONITOR parameter, or "8" when the
	            // parameter is absent.
	            String maxLimit = FMClientUtil.getAlarmAPI().getParameter(
	                    "MAX_MONITOR");
	            if (maxLimit == null)
	                maxLimit = "8";
	            String s = FMClientUtil.getString("registerForUpdateFailed")
	                    + "\n"
	                    + FMClientUtil.getString("registerForUpdateMakeSure")
	                    + "(" + FMClientUtil.getString("monMaxLimit") + "  "
	                    + maxLimit + ")";

	            javax.swing.JOptionPane.showMessageDialog(null, s);

	            return false;

	        }

	        try {

	            // JTable listeners are revalidated and repainted rather than sent an event,
	            // matching fireTableChanged.
	            int i = tableModelListeners.size();

	            for (int j = 0; j < i; j++) {

	                TableModelListener listener = (TableModelListener) tableModelListeners
	                        .elementAt(j);

	                if (listener instanceof JTable) {
	                    ((JTable) listener).revalidate();
	                    ((JTable) listener).repaint();
	                }
	            }

	        } catch (Exception exception) {

	            System.out
	                    .println("ClientData : Exception when notifying listeners");

	        }

	        // The updater is started only after registration succeeded; unRegisterForUpdates stops
	        // it and drops the reference.
	        this.updateThread = this.new AgeBasedUpdater(100);

	        this.updateThread.start();

	        Runnable r = new Runnable() {

	            public void run() {

	                ClientViewData.this.unRegisterForUpdates();

	            }

	        };

	        // Each successful registration adds its own hook, which unregisters at JVM exit if
	        // still registered.
	        Runtime.getRuntime().addShutdownHook(new Thread(r));

	        return true;

	    }

	    /**
	     * Removes the adapter from the server and stops the updater; a failure keeps monitor mode
	     * on and returns false, and calling it when not registered also returns false.
	     */
	    public synchronized boolean unRegisterForUpdates() {

	        if (registeredForUpdates == true) {

	            try {

	                if (viewCriteria.getIsTemporaryView() == false) {

	                    serverCVApi.unRegisterForUpdates(sessionId, viewId,
	                            adapter);

	                } else {

	                    serverCVApi.unRegisterForUpdates(sessionId, viewCriteria,
	                            adapter);

	                }

	                registeredForUpdates = false;

	                // stopSchedule only clears the loop flag, so the thread ends after its current
	                // pass and sleep.
	                this.updateThread.stopSchedule();

	                this.updateThread = null;

	                System.err.println("UnRegister for update:" + viewId);

	                viewCriteria.setIsAscending(false);

	                return true;

	            } catch (Exception exception) {

	                exception.printStackTrace();

	                return false;

	            }

	        }

	        System.err
	                .println("Cannot unregister for updates : Should have registered for updates to unregister.");

	        return false;

	    }

	    /**
	     * Accepts a sort key only if it is one of displayFields; null is accepted and passed on as
	     * the sort key. The page is then refetched, and the result tells whether that fetch
	     * returned data.
	     */
	    public boolean setOrderByColumn(String sortKey, boolean isAscending) {

	        if (displayFields == null) {

	            log("Cannot set order by column, display fields is null");

	            return false;

	        }

	        int i = displayFields.length;

	        if (sortKey != null) {

	            boolean flag = false;

	            for (int j = 0; j < i; j++)

	                if (sortKey.equals(displayFields[j]))

	                    flag = true;

	            if (flag == false) {

	                log(" Cannot set order by column, columnName not in view ");

	                return false;

	            }

	        }

	        viewCriteria.setSortKey(sortKey);

	        viewCriteria.setIsAscending(isAscending);

	        Vector vector = refreshModel();

	        return vector != null;

	    }

	    /**
	     * Sets the sort order for the next fetch without fetching; correlated models have no
	     * criteria, so the call is ignored there.
	     */
	    public void setDefaultSortKey(String sortKey, boolean isAscending) {
	        if (isCorrelated == false){
	        	viewCriteria.setSortKey(sortKey);
	        	viewCriteria.setIsAscending(isAscending);
	        }

	    }

	    public String getOrderByColumn() {

	        return viewCriteria.getSortKey();

	    }

	    public boolean isAscendingOrder() {

	        return viewCriteria.getIsAscending();

	    }

	    /**
	     * Only logs; no dialog is shown.
	     */
	    public static synchronized void showDialog() {

	        log("connection failed to sever");

	    }

	    /**
	     * Unregisters a still-registered view when the object is finalized.
	     */
	    protected void finalize() throws java.lang.Throwable {

	        if (registeredForUpdates == true)

	            unRegisterForUpdates();

	        super.finalize();

	    }

	    /**
	     * Prints the current time of day and the message on separate lines.
	     */
	    private static void log(String message) {

	        System.out
	                .println(new Time(System.currentTimeMillis()).toString());

	        System.out.println(message);

	    }

	    /**
	     * Unlike fireTableChanged, this sends the HEADER_ROW event to every listener, JTables
	     * included, so they rebuild their columns.
	     */
	    private void updateTableHeader() {

	        int i = tableModelListeners.size();

	        for (int j = 0; j < i; j++) {

	            TableModelListener listener = (TableModelListener) tableModelListeners
	                    .elementAt(j);

	            TableModelEvent event = new TableModelEvent(this,
	                    TableModelEvent.HEADER_ROW);

	            listener.tableChanged(event);

	        }

	    }

	    /**
	     * Counts only the rows on the current page, not totalRowCount.
	     */
	    public int getRowCount() {

	        return cacheData.size();

	    }

	    public int getColumnCount() {

	        if (displayFields == null) {

	            return 0;

	        } else {

	            return displayFields.length;

	        }

	    }

	    public String getColumnName(int columnIndex) {

	        if (displayFields.length > columnIndex) {

	            return displayFields[columnIndex];

	        } else {

	            return null;

	        }

	    }

	    /**
	     * Every column is reported as String, matching the string values getValueAt returns.
	     */
	    public Class getColumnClass(int columnIndex) {

	        return "test".getClass();

	    }

	    public boolean isCellEditable(int rowIndex, int columnIndex) {

	        return false;

	    }

	    /**
	     * Returns "" for a row past the page, a missing field or a value of "NULL" in any case. In
	     * "specialReason" each "^;" becomes a comma: "a^;b" gives "a,b". A column index past
	     * displayFields throws.
	     */
	    public Object getValueAt(int rowIndex, int columnIndex) {

	        if (cacheData == null || rowIndex >= cacheData.size())

	            return "";

	        Properties properties = getRow(rowIndex);

	        String fieldName = displayFields[columnIndex];

	        if (properties == null || fieldName == null)

	            return "";

	        String fieldValue = properties.getProperty(fieldName);

	        if (fieldValue == null || fieldValue.equalsIgnoreCase("NULL")) {

	            return "";

	        }
	        if (fieldName.equalsIgnoreCase("specialReason")
	                && fieldValue.indexOf("^;") >= 0) {

	            fieldValue = fieldValue.replaceAll("\\^;", ",");

	        }

	        return fieldValue;

	    }

	    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

	    }

	    /**
	     * The same listener is added at most once, and removal only happens when it is present.
	     */
	    public void addTableModelListener(TableModelListener listener) {

	        if (!tableModelListeners.contains(listener))

	            tableModelListeners.addElement(listener);

	    }

	    public void removeTableModelListener(TableModelListener listener) {

	        if (tableModelListeners.contains(listener))

	            tableModelListeners.removeElement(listener);

	    }

	    /**
	     * JTable listeners are revalidated and repainted instead of receiving the event; other
	     * listeners get the event itself. Exceptions from any listener are logged and end the
	     * loop.
	     */
	    protected synchronized void fireTableChanged(TableModelEvent event) {

	        try {

	            int i = tableModelListeners.size();

	            for (int j = 0; j < i; j++) {

	                TableModelListener listener = (TableModelListener) tableModelListeners
	                        .elementAt(j);

	                if (listener instanceof JTable) {
	                    ((JTable) listener).revalidate();
	                    ((JTable) listener).repaint();
	                } else {
	                    listener.tableChanged(event);
	                }

	            }

	        } catch (Exception exception) {

	            log("ClientViewData-->fireTableChanged(), Exception in ClientData during fireTableChanged : "
	                    + exception);

	        }

	        return;

	    }

	    /**
	     * Saving is not done here; the result is false in every case.
	     */
	    public boolean saveView() {

	        return false;

	    }

	    public boolean isMonitor() {

	        return registeredForUpdates;

	    }

	    /**
	     * 处理动态数据的添加、删除和更新
	     * 
	     * @param evt
	     *            UpdateEvent
	     */

	    public void processUpdate(UpdateEvent evt) {

	        // Type 1 adds an alarm, type 2 deletes one, and types 3 to 5 merge new values into an
	        // existing row; any other type is only reported. Each path keeps cacheData, keyProps,
	        // the indices and, when the light panel is on, the severity lists in step.
	        String key = evt.getKey();
	        Properties prop = evt.getProperties();
	        Properties old;
	        String sSeverity = "";
	        int iSeverity = 0;
	        int type = evt.getType();

	        // A new alarm whose severity is 5 or above, or does not parse as a number, is dropped
	        // before any state changes.
	        if (type == 1) {

	            try {
	                sSeverity = prop.getProperty("severity");
	                iSeverity = Integer.parseInt(sSeverity);

	                if (iSeverity >= 5) {
	                    return;
	                }
	            } catch (Exception ex) {
	                ex.printStackTrace();
	                return;
	            }

	            // A repeated key replaces the old row with the new one at the top without changing
	            // the counts; the severity list entry and the light are taken from the old row's
	            // severity value.
	            if (keyProps.containsKey(key)) {

	                if (FMClientUtil.canShowClientLog()) {
	                    System.err
	                            .println("[processUpdate] Duplicated Alarm Comes....Key"
	                                    + key);
	                }
	                old = (Properties) keyProps.remove(key);

	               
	                cacheData.remove(old);

	                cacheData.add(0, prop);

	                keyProps.put(key, prop);

	                if (showLightPanel == true) {
	                    removeKeyFromSeverityVector(key);

	                    String sSeverity1 = "";
	                    sSeverity1 = old.getProperty("severity");

	                    addKeyToSeverityVector(key, sSeverity1);

	                    processLightPanel(sSeverity1, "");

	                }

	                adjustTheEdges();

	                return;

	            }

	            // New alarms go to the top, and the total and end each grow by one, so an empty
	            // page with end 0 becomes rows 1..1.
	            cacheData.add(0, prop);

	            keyProps.put(key, prop);

	            totalRowCount++;

	            endIndex++;
	            if (endIndex > 0)
	                startIndex = 1;
	            else {

	                endIndex = 0;

	                startIndex = 0;

	            }

	            if (showLightPanel == true) {

	                addKeyToSeverityVector(key, sSeverity);

	                processLightPanel(sSeverity, "");

	            }

	            // Monitor mode keeps more rows than a normal page: viewLength 10 with a cap of 500
	            // becomes 500.
	            if (viewLength < monitorViewLength)

	                viewLength = monitorViewLength;

	            // Once the page exceeds viewLength, the bottom row is dropped along with its key
	            // and severity entry: with viewLength 500 an end of 501 drops one row and sets end
	            // back to 500, while totalRowCount keeps the added row.
	            if (endIndex > viewLength) {

	                Properties delProp = (Properties) cacheData.lastElement();

	                cacheData.remove(delProp);

	                String sOldKey = delProp.getProperty("entity");

	                keyProps.remove(sOldKey);

	                if (showLightPanel == true) {

	                    removeKeyFromSeverityVector(sOldKey);

	                }

	                endIndex = viewLength;

	            }

	            adjustTheEdges();

	        } else if (type == 2) {

	            // The key leaves keyProps first; if its row is no longer in cacheData the method
	            // returns there, skipping adjustTheEdges.
	            old = (Properties) keyProps.remove(key);

	            if (old != null) {

	                if (!cacheData.contains(old)) {

	                    if (FMClientUtil.canShowClientLog()) {

	                        System.out.println("Buffer does not contain data for key:" + key);

	                    }

	                    return;

	                }

	                cacheData.remove(old);

	                totalRowCount--;

	                endIndex--;
	                // End and start go back to 0 once the last row is deleted.
	                if (endIndex <= 0) {

	                    endIndex = 0;

	                    startIndex = 0;

	                }

	                if (showLightPanel == true) {

	                    // The string "5" tells processLightPanel that a row was removed, and the
	                    // returned type names the severity list that lost the key.
	                    String removedKeyType = removeKeyFromSeverityVector(key);

	                    processLightPanel("5", removedKeyType);

	                }

	            }

	            adjustTheEdges();

	        } else if ((type == 3)
	                || (type == 4)
	                || (type == 5)) {

	            boolean keyPropsContains = true;

	            // An unknown key is treated as new: its incoming properties become the row and are
	            // inserted at the top as for type 1.
	            old = (Properties) keyProps.remove(key);

	            if (old == null) {
	                // keyProps中不存在该key

	                if (FMClientUtil.canShowClientLog()) {

	                    System.out.println("Does not contain key:" + key);

	                }

	                keyPropsContains = false;

	                keyProps.put(key, prop);

	                old = prop;

	            }

	            if (!cacheData.contains(old)) {

	                if (FMClientUtil.canShowClientLog()) {

	                    System.out.println("Old Buffer does not contain prop:");

	                }

	                cacheData.add(0, old);

	                if (keyPropsContains) {
	                    keyProps.put(key, old);
	                }

	                totalRowCount++;

	                endIndex++;
	                if (endIndex > 0)
	                    startIndex = 1;
	                else {

	                    endIndex = 0;

	                    startIndex = 0;

	                }

	                if (showLightPanel == true) {

	                    String sSeverity1 = "";
	                    sSeverity1 = old.getProperty("severity");

	                    // An unparsable severity throws NumberFormatException out of
	                    // processUpdate; sendUpdate's catch then fires a table change and drops
	                    // the rest of the batch.
	                    iSeverity = Integer.parseInt(sSeverity1);

	                    addKeyToSeverityVector(key, sSeverity1);

	                    processLightPanel(sSeverity1, "");

	                }

	                // Same trimming rule as for new alarms: beyond viewLength the bottom row and
	                // its key are dropped and end is set to viewLength.
	                if (endIndex > viewLength) {

	                    Properties delProp = (Properties) cacheData.lastElement();

	                    cacheData.remove(delProp);

	                    String sOldKey = delProp.getProperty("entity");

	                    keyProps.remove(sOldKey);

	                    if (showLightPanel == true) {

	                        removeKeyFromSeverityVector(sOldKey);

	                    }

	                    endIndex = viewLength;

	                }

	                adjustTheEdges();

	                return;

	            }

	            // A known row is taken out and its severity entry dropped before the merge, so the
	            // row can move to the top and be listed under its new severity.
	            cacheData.remove(old);

	            if (showLightPanel == true) {

	                removeKeyFromSeverityVector(key);

	            }

	            if (old != null) {

	                // The update must carry ackTime, or equals is called on null; "-1" blanks
	                // ackUser before the merge.
	                if (prop.getProperty("ackTime").equals("-1")) {

	                    prop.setProperty("ackUser", "");
	                }

	                // Values are copied onto the existing Properties object, so keyProps and
	                // cacheData keep the same reference; fields missing from the update keep their
	                // old values.
	                Enumeration e = prop.keys();

	                while (e.hasMoreElements()) {

	                    String alarmkey = (String) e.nextElement();

	                    old.setProperty(alarmkey, prop.getProperty(alarmkey));

	                }

	                cacheData.add(0, old);

	                keyProps.put(key, old);

	                // Update Table Model 成功以后建立或重置警告灯

	                if (showLightPanel == true) {

	                    String sSeverity1 = "";
	                    sSeverity1 = old.getProperty("severity");

	                    iSeverity = Integer.parseInt(sSeverity1);

	                    addKeyToSeverityVector(key, sSeverity1);

	                    processLightPanel(sSeverity1, "");

	                }

	            }

	            adjustTheEdges();

	        } else {

	            System.err.println("invalid type carrited in update event:"
	                    + type);

	        }

	    }

	    /**
	     * Severities "1" to "4" map to lights and sounds at indices 0 to 3; the light is turned on
	     * unless it is already winking. The string "5" means a removal and turns off the removed
	     * type's light and sound once its key list is empty. Without the sound option, a beep
	     * replaces the clip.
	     */
	    private void processLightPanel(String sSeverity, String removedKeyType) {

	        if (processAlarmLightInPreEmpLogic == true) {

	            int iSeverity = Integer.parseInt(sSeverity);

	            if (iSeverity < 5) {

	                if (!clientPanelRef.lights[iSeverity - 1].isWink()) {

	                    clientPanelRef.lights[iSeverity - 1].turnOn();

	                }

	                if (clientPanelRef.selectSoundBlaster.equalsIgnoreCase("true")) {

	                    // In this branch at most one sound is meant to play: the scan finds the
	                    // first playing index, and a lower index is the more severe alarm because
	                    // the lists run Critical, Major, Minor, Warning.
	                    int currentSeverityPlaying = -1;

	                    if (NmsClientPanel.isAudioPlaying[iSeverity - 1] == false) {

	                        for (int k = 0; k < 4; k++) {

	                            if (NmsClientPanel.isAudioPlaying[k] == true) {

	                                currentSeverityPlaying = k;

	                                break;

	                            }

	                        }

	                        // A more severe arrival replaces the playing sound: with Minor (index
	                        // 2) playing, a Major alarm (index 1) stops it and loops Major. With
	                        // Critical playing, a Minor alarm starts nothing.
	                        if (currentSeverityPlaying != -1) {

	                            // to kill the playing Aux if new Alarm Come has
	                            // severity higher
	                            if (currentSeverityPlaying > (iSeverity - 1)) {

	                                currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                                        .elementAt(currentSeverityPlaying);

	                                currentAudio.stop();

	                                NmsClientPanel.isAudioPlaying[currentSeverityPlaying] = false;

	                                currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                                        .elementAt(iSeverity - 1);

	                                currentAudio.loop();

	                                NmsClientPanel.isAudioPlaying[iSeverity - 1] = true;

	                                clientPanelRef.isRing = true;

	                            }

	                        } else {

	                            currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                                    .elementAt(iSeverity - 1);

	                            currentAudio.loop();

	                            NmsClientPanel.isAudioPlaying[iSeverity - 1] = true;

	                            clientPanelRef.isRing = true;

	                        }

	                    }

	                } else

	                    java.awt.Toolkit.getDefaultToolkit().beep();

	            } else if (iSeverity == 5) {

	                // to set clearLight in case 0f no alrm left

	                // Order : Critical, Major, Minor, Warning

	                if ((this.getCriticalAlarmKey()).size() == 0
	                        && removedKeyType.equals("Critical")) {

	                    clientPanelRef.lights[0].turnOff();

	                
	                    currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                            .elementAt(0);

	                    currentAudio.stop();

	                    NmsClientPanel.isAudioPlaying[0] = false;

	                } else if (this.getMajorAlarmKey().size() == 0
	                        && removedKeyType.equals("Major")) {

	                    clientPanelRef.lights[1].turnOff();

	                    currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                            .elementAt(1);

	                    currentAudio.stop();

	                    NmsClientPanel.isAudioPlaying[1] = false;

	                } else if (this.getMinorAlarmKey().size() == 0
	                        && removedKeyType.equals("Minor")) {

	                    clientPanelRef.lights[2].turnOff();

	                    currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                            .elementAt(2);

	                    currentAudio.stop();

	                    NmsClientPanel.isAudioPlaying[2] = false;

	                } else if (this.getWarningAlarmKey().size() == 0
	                        && removedKeyType.equals("Warning")) {

	                    clientPanelRef.lights[3].turnOff();

	                    currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                            .elementAt(3);

	                    currentAudio.stop();

	                    NmsClientPanel.isAudioPlaying[3] = false;

	                }

	                // to check if there is some blinking light then play
	                // corresponding sound

	                for (int i = 0; i < 4; i++) {

	                    // After a removal, the first winking light in severity order has its sound
	                    // looped again, so the most severe remaining alarm is heard.
	                    if (clientPanelRef.lights[i].isWink()) {

	                        currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                                .elementAt(i);

	                        currentAudio.loop();

	                        NmsClientPanel.isAudioPlaying[i] = true;

	                        return;

	                    }

	                }

	            }

	        } else {

	            // Without pre-emption each severity's sound is started on its own, and several
	            // clips may loop at once.
	            int iSeverity = Integer.parseInt(sSeverity);

	            if (iSeverity < 5) {

	                if (!clientPanelRef.lights[iSeverity - 1].isWink()) {

	                    clientPanelRef.lights[iSeverity - 1].turnOn();

	                }

	                if (clientPanelRef.selectSoundBlaster.equalsIgnoreCase("true")) {

	                    if (NmsClientPanel.isAudioPlaying[iSeverity - 1] == false) {

	                        currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                                .elementAt(iSeverity - 1);

	                        currentAudio.loop();

	                        NmsClientPanel.isAudioPlaying[iSeverity - 1] = true;

	                        clientPanelRef.isRing = true;

	                    }

	                } else

	                    java.awt.Toolkit.getDefaultToolkit().beep();

	            } else if (iSeverity == 5) {

	                // to set clearLight in case 0f no alrm left

	                // Order : Critical, Major, Minor, Warning	
	                if ((this.getCriticalAlarmKey()).size() == 0
	                        && removedKeyType.equals("Critical")) {

	                    clientPanelRef.lights[0].turnOff();

	                    currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                            .elementAt(0);

	                    currentAudio.stop();

	                    NmsClientPanel.isAudioPlaying[0] = false;

	                } else if (this.getMajorAlarmKey().size() == 0
	                        && removedKeyType.equals("Major")) {

	                    clientPanelRef.lights[1].turnOff();

	                    currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                            .elementAt(1);

	                    currentAudio.stop();

	                    NmsClientPanel.isAudioPlaying[1] = false;

	                } else if (this.getMinorAlarmKey().size() == 0
	                        && removedKeyType.equals("Minor")) {

	                    clientPanelRef.lights[2].turnOff();

	                    currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                            .elementAt(2);

	                    currentAudio.stop();

	                    NmsClientPanel.isAudioPlaying[2] = false;

	                } else if (this.getWarningAlarmKey().size() == 0
	                        && removedKeyType.equals("Warning")) {

	                    clientPanelRef.lights[3].turnOff();

	                    currentAudio = (java.applet.AudioClip) NmsClientPanel.audios
	                            .elementAt(3);

	                    currentAudio.stop();

	                    NmsClientPanel.isAudioPlaying[3] = false;

	                }

	            }

	        }

	    }

	    /**
	     * Severity "1" goes to the critical list, "2" to major, "3" to minor and "4" to warning;
	     * any other value is ignored. A key can appear twice in a list, and removal takes out one
	     * entry.
	     */
	    private void addKeyToSeverityVector(String key, String sevStr) {

	        if (sevStr.equals("1")) {

	            criticalAlarmKey.add(key);

	        } else if (sevStr.equals("2")) {

	            majorAlarmKey.add(key);

	        } else if (sevStr.equals("3")) {

	            minorAlarmKey.add(key);

	        } else if (sevStr.equals("4")) {

	            warningAlarmKey.add(key);

	        }

	    }

	    boolean cricticalKeyremoved = false;

	    boolean majorKeyRemoved = false;

	    boolean minorKeyRemoved = false;

	    boolean warningKeyRemoved = false;

	    /**
	     * Removes one entry of the key from each of the four lists and reports the first list that
	     * held it, in Critical, Major, Minor, Warning order, or "NoKeyType" when none did.
	     */
	    private String removeKeyFromSeverityVector(String key) {

	        cricticalKeyremoved = false;

	        majorKeyRemoved = false;

	        minorKeyRemoved = false;

	        warningKeyRemoved = false;

	        cricticalKeyremoved = criticalAlarmKey.remove(key);

	        majorKeyRemoved = majorAlarmKey.remove(key);

	        minorKeyRemoved = minorAlarmKey.remove(key);

	        warningKeyRemoved = warningAlarmKey.remove(key);

	        if (cricticalKeyremoved) {

	            return "Critical";

	        } else if (majorKeyRemoved) {

	            return "Major";

	        } else if (minorKeyRemoved) {

	            return "Minor";

	        } else if (warningKeyRemoved) {

	            return "Warning";

	        } else

	            return "NoKeyType";

	    }

	    public ArrayList getCriticalAlarmKey() {

	        return criticalAlarmKey;

	    }

	    public ArrayList getMajorAlarmKey() {

	        return majorAlarmKey;

	    }

	    public ArrayList getMinorAlarmKey() {

	        return minorAlarmKey;

	    }

	    public ArrayList getWarningAlarmKey() {

	        return warningAlarmKey;

	    }

	    public String getSessionId() {

	        return sessionId;

	    }

	    public ServerUserViewAPI getServerViewAPI() {

	        return serverCVApi;

	    }

	    /**
	     * Adds a single pushed event; events is null until registerForUpdates creates it.
	     */
	    public void update(UpdateEvent evt) {

	        events.add(evt);

	    }

	    /**
	     * Caps the buffer at 1000 events. A batch over 1000 first empties the buffer; otherwise
	     * the oldest events are dropped, so 900 buffered plus 300 new gives 1200 and the first 200
	     * are removed.
	     */
	    public void update(Vector updateEvents) {

	        if (FMClientUtil.canShowClientLog()) {

	            System.out.println("[update] update(), batch update Size is : "
	                    + updateEvents.size());

	        }

	        if (updateEvents.size() > 1000) {

	            events.clear();

	            System.out.println("[update] Drop old buffer!!!!");

	        }

	        events.addAll(updateEvents);
	        if (events.size() > 1000) {

	            int dropCount = events.size() - 1000;

	            System.out
	                    .println("[update] Dropping header " + dropCount
	                            + " records");

	            for (int i = 0; i < dropCount; i++) {

	                events.remove(0);

	            }

	            // Only on overflow, an updater thread that has died is replaced by a new one with
	            // the same settings.
	            if ((updateThread != null) && (!updateThread.isAlive())) {

	                System.out.println("[update] updateThread is not Alive");

	                System.out.println("[update] cont : "
	                        + updateThread.cont);

	                updateThread = null;

	                updateThread = this.new AgeBasedUpdater(100);

	                updateThread.start();

	            }

	        }

	        if (FMClientUtil.canShowClientLog()) {

	            System.out.println("[update] Events size is :" + events.size()
	                    + ", dataFetchFlag=" + this.dataFeatchingFinished);

	        }

	        // The caller's vector is emptied after its events are copied into the buffer.
	        updateEvents.clear();

	        updateEvents = null;

	    }

	    public void update() {

	    }

	    /**
	     * Id of the last event whose "id" parsed, kept across calls, so an event without an id is
	     * judged by the previous event's id.
	     */
	    long updateAlarmNotifyID = 0;

	    /**
	     * Working copy of one batch; it is cleared in the finally block, so events not applied
	     * when an exception occurs are dropped.
	     */
	    Vector allUpdateEvents = new Vector();

	    /**
	     * Applies all buffered events on the updater thread, then notifies the table and restores
	     * the selected row by its entity key, clearing the selection when that row is gone.
	     */
	    public void sendUpdate() {

	        UpdateEvent evt;
	        boolean flag = false;

	        try {
	            if (events.size() == 0) {

	                return;

	            }

	            // Vector methods lock on the vector itself, so holding that lock keeps update from
	            // adding between the copy and the clear.
	            synchronized (events) {

	                allUpdateEvents.addAll(events);

	                events.clear();

	            }

	            int allUpdateEventsSize = allUpdateEvents.size();

	            int selectRow = clientPanelRef.clientTable.getSelectRow();

	            int newSelectRow = -1;

	            String entity = null;

	            if (selectRow >= 0) {

	                entity = clientPanelRef.clientTable.getEntity(selectRow);
	            }

	            // Batches under 10 are applied in one pass, and the selection is searched only
	            // when a row was selected.
	            if (allUpdateEventsSize < 10) {

	                for (int i = 0; i < allUpdateEventsSize; i++) {
	                    evt = (UpdateEvent) allUpdateEvents.elementAt(i);
	                    flag = doesEventNeedProcess(evt);
	                    if (flag) {
	                        processUpdate(evt);

	                    }

	                }

	                TableModelEvent event = new TableModelEvent(this);

	                fireTableChanged(event);

	                if (entity != null) {

	                    for (int i = 0; i < cacheData.size(); i++) {

	                        Properties prop = (Properties) cacheData.elementAt(i);

	                        String key = prop.getProperty("entity");

	                        if (key.equals(entity)) {

	                            newSelectRow = i;

	                        }

	                    }

	                }

	                if (selectRow >= 0) {

	                    if (newSelectRow < 0) {

	                        clientPanelRef.clientTable.clientTable
	                                .clearSelection();

	                    } else {

	                        clientPanelRef.clientTable.clientTable
	                                .getSelectionModel().setSelectionInterval(
	                                        newSelectRow, newSelectRow);

	                    }

	                }

	            } else {

	                // Large batches run in chunks of 200 with a 50 ms pause after each: 450 events
	                // run as 0..199, 200..399 and 400..449, and the start then moves past the end,
	                // so the loop stops with each event applied once.
	                if (allUpdateEvents.size() >= 200) {

	                    int processStartIndex = 0;

	                    int processEndIndex = 199;

	                    while (processStartIndex < allUpdateEventsSize) {

	                        for (int i = processStartIndex; i <= processEndIndex; i++) {

	                            evt = (UpdateEvent) allUpdateEvents.get(i);
	                            flag = doesEventNeedProcess(evt);
	                            if (flag) {
	                                processUpdate(evt);

	                            }

	                        }

	                        processStartIndex += 200;

	                        if (processStartIndex >= allUpdateEventsSize) {

	                            processStartIndex = processEndIndex + 1;

	                        }

	                        processEndIndex += 200;

	                        if (processEndIndex >= allUpdateEventsSize) {

	                            processEndIndex = allUpdateEventsSize - 1;

	                        }

	                        try {

	                            Thread.sleep(50);

	                        } catch (Exception e) {

	                            System.out.println("update[], sleep exception:"
	                                    + e);

	                        }

	                    }

	                } else {

	                    // Batches of 10 to 199 are applied in one pass without pauses.
	                    for (int i = 0; i < allUpdateEventsSize; i++) {

	                        evt = (UpdateEvent) allUpdateEvents.elementAt(i);
	                        flag = doesEventNeedProcess(evt);
	                        if (flag) {
	                            processUpdate(evt);
	                        }

	                    }

	                }

	                TableModelEvent event = new TableModelEvent(this);

	                fireTableChanged(event);

	                // Here the search runs even with no selection; equals against a null entity
	                // never matches, so newSelectRow stays -1.
	                for (int i = 0; i < cacheData.size(); i++) {

	                    Properties prop = (Properties) cacheData.elementAt(i);

	                    String key = prop.getProperty("entity");

	                    if (key.equals(entity)) {

	                        newSelectRow = i;

	                    }

	                }

	                if (selectRow >= 0) {

	                    if (newSelectRow < 0) {

	                        clientPanelRef.clientTable.clientTable
	                                .clearSelection();

	                    } else {

	                        clientPanelRef.clientTable.clientTable
	                                .getSelectionModel().setSelectionInterval(
	                                        newSelectRow, newSelectRow);

	                    }

	                }

	            }

	            // The first pass, successful or not, ends id filtering in doesEventNeedProcess.
	            if (finishFirstBatch == false) {

	                finishFirstBatch = true;

	            }

	        } catch (Exception e) {

	            // An exception still sends the table a change event so it shows whatever was
	            // applied.
	            TableModelEvent event = new TableModelEvent(this);

	            fireTableChanged(event);

	            e.printStackTrace();

	        } finally {

	            allUpdateEvents.clear();

	            if (finishFirstBatch == false) {

	                finishFirstBatch = true;

	            }

	        }

	        return;

	    }

	    /* 判定此update event是否需要进行处理 */
	    public boolean doesEventNeedProcess(UpdateEvent evt) {

	        // After the first batch every event is processed. Before that, an event is kept when
	        // its id is at least maxId: with maxId 40, id 38 is discarded and 40 is kept. An id
	        // that does not parse lets the event through.
	        boolean flag = true;
	        try {
	            if (finishFirstBatch == true) {
	                return flag;
	            }

	            String notifyId = evt.getProperties().getProperty("id");
	            if (notifyId != null) {
	                updateAlarmNotifyID = Long.parseLong(notifyId);
	            }
	            if (updateAlarmNotifyID >= maxId) {
	                if (flag) {
	                    return true;
	                }
	            } else {
	                flag = false;
	                System.out
	                        .println("doesEventNeedProcess(), discarding message:"
	                                + evt.getKey()
	                                + " , type="
	                                + evt.getType()
	                                + ", prop:" + evt.getProperties());
	            }
	        } catch (Exception e) {
	            flag = true;
	            System.out.println("doesEventNeedProcess(), exp:" + e);
	        }

	        return flag;
	    }

	    /**
	     * Returns a new empty list on every call.
	     */
	    public ArrayList getUpdateEventProperties() {

	        return new ArrayList();
	        
	    }

	    /**
	     * Polling thread that runs sendUpdate about every 100 ms while cont is true; the refresh
	     * value is stored but the loop sleeps a fixed 100 ms.
	     */
	    class AgeBasedUpdater extends Thread {

	        long refresh;

	        boolean cont = true;

	        public long getRefresh() {

	            return this.refresh;

	        }

	        public void setRefresh(long interval) {

	            refresh = interval;

	        }

	        public void run() {

	            while (this.cont) {

	                try {

	                    /* 当Data已经初始化完成以后，才进行Update处理. */
	                    if (dataFeatchingFinished)
	                        sendUpdate();

	                    // sendUpdate runs only after a fetch has set dataFeatchingFinished; until
	                    // then events collect in the buffer.
	                    Thread.sleep(100);

	                } catch (Exception e) {

	                    // After an exception the loop sleeps again before printing, then goes on
	                    // with the next pass.
	                    try {

	                        sleep(100);

	                    } catch (Exception ex) {
	                    }

	                    e.printStackTrace();

	                }

	            }

	        }

	        /**
	         * Only clears the loop flag; the thread is not interrupted and ends after its current
	         * pass.
	         */
	        public void stopSchedule() {

	            cont = false;

	        }

	        public synchronized void cleanup() {

	            this.stopSchedule();

	        }

	        /**
	         * Names the thread so it can be told apart in thread dumps.
	         */
	        AgeBasedUpdater(long interval) {

	            super("ClientViewData.AgeBasedUpdater");

	            refresh = interval;

	        }

	    }

	    private void print(String label, int value) {

	        try {

	            System.out.println(label + ":" + value);

	        } catch (Exception ex) {
	        }

	    }

	    /**
	     * SHOW_ALARM_LIGHT_PANEL set to "true" in any case turns the light handling on; null or
	     * empty turns it off; any other value leaves the current setting.
	     */
	    private void canShowLightPanel() {

	        ClientAPI alarmAPI = FMClientUtil.getAlarmAPI();

	        String lightPanelParam = alarmAPI
	                .getParameter("SHOW_ALARM_LIGHT_PANEL");

	        if ((lightPanelParam == null) || (lightPanelParam.equals(""))) {

	            showLightPanel = false;

	        } else {

	            if (lightPanelParam.equalsIgnoreCase("true")) {

	                showLightPanel = true;

	            }

	        }

	    }

	    /**
	     * Both "true" and "false" are matched in any case; another value leaves the current
	     * setting, which starts as false.
	     */
	    private void canProcessLightWithPreEmptiveLogic() {

	        ClientAPI alarmAPI = FMClientUtil.getAlarmAPI();

	        String preEmpParam = alarmAPI
	                .getParameter("PROCESS_ALARM_IN_PRE_EMPTIC_LOGIC");

	        if ((preEmpParam == null) || (preEmpParam.equals(""))) {

	            processAlarmLightInPreEmpLogic = false;

	        } else {

	            if (preEmpParam.equalsIgnoreCase("true")) {

	                processAlarmLightInPreEmpLogic = true;

	            } else if (preEmpParam.equalsIgnoreCase("false")) {

	                processAlarmLightInPreEmpLogic = false;

	            }

	        }

	        System.out
	                .println("[ClientViewData] processAlarmLightInPreEmpLogic : "
	                        + processAlarmLightInPreEmpLogic);

	    }

	    private void printMsg() {

	        print("...................................", 0);

	        print("criticalAlarmKey", criticalAlarmKey.size());

	        print("majorAlarmKey", majorAlarmKey.size());

	        print("minorAlarmKey", minorAlarmKey.size());

	        print("warningAlarmKey", warningAlarmKey.size());

	    }

	    /**
	     * "historyalarm" in any case makes fetches pass a HistoryAlarmCountAdapter and take the
	     * total from its callback instead of from the fetched data.
	     */
	    String clientType = "alarm";

	    public void setClientType(String clientType) {

	        this.clientType = clientType;

	    }

	    public String getClientType() {

	        return clientType;

	    }

	    NmsClientPanel nmsClientPanel = null;

	    /**
	     * This panel is separate from clientPanelRef and is only used by HistoryAlarmCountAdapter;
	     * it has to be set before a history fetch, since the count callback calls it.
	     */
	    public void setNmsClientPanelRef(NmsClientPanel nmsClientPanel) {

	        this.nmsClientPanel = nmsClientPanel;

	    }

	    /**
	     * RMI-exported callback that the server calls with the history result's row count; it sets
	     * totalRowCount, asks the panel to refresh its status and recomputes the paging flags.
	     */
	    class HistoryAlarmCountAdapter extends UnicastRemoteObject implements
	            ViewCounterUpdater, Serializable {

	        transient ViewCounterUpdater clientlistener;

	        public HistoryAlarmCountAdapter() throws RemoteException {

	            super();

	        }

	        public void update(long count, long seqNo) throws RemoteException {

	            System.out.println("------>>> Total Row Count is : " + count);

	            System.out.println("------>>> SeqNo is : " + seqNo);

	            // The long count is cast to int, so counts above Integer.MAX_VALUE wrap around.
	            totalRowCount = (int) count;

	            nmsClientPanel.updateViewStatus();

	            adjustTheEdges();

	        }

	    }

	}
