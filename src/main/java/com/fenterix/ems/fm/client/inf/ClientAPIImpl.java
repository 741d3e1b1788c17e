/*
 * Connects a client to remote services published in an RMI registry and forwards its requests to
 * them. The constructor records host, port and user, then init looks up the user-view service
 * under a name the subclass supplies, followed by the services bound as "UFaultAPI" and
 * "AlarmCountAPI", and obtains a session id. That id is held statically, so every instance in the
 * JVM shares it. View methods wrap criteria in ClientViewData table models that carry the session
 * id, the view service and the cache, while the other methods forward to the other two services.
 * Most forwarding methods catch every exception, print it and return null, an empty value or a
 * fixed default instead of throwing.
 */
package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.arch.ArchivePolicy;
import com.fenterix.ems.fm.client.browser.AlarmCache;
import com.fenterix.ems.fm.client.browser.ClientViewData;
import com.fenterix.ems.fm.client.browser.NmsClientTableModel;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.fe.AlarmCountAPI;
import com.fenterix.ems.fm.fe.ServerUserViewAPI;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.statistic.StatisticCriteria;
import com.fenterix.ems.fm.statistic.StatisticDataObject;
import com.fenterix.ems.fm.view.UserView;
import com.fenterix.ems.fm.view.ViewCriteria;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * This abstract class manages communications between server and client
 *
 */

public abstract class ClientAPIImpl implements ClientAPI
{
    // RMI name of the server-side user view api
    protected String lookupName;
    /**
     * Remote user-view service; stays null if its lookup in init fails, and the calls that use it
     * then fail inside their catch blocks and return their fallbacks.
     */
    protected ServerUserViewAPI serverCVApi;
    /**
     * Remote service behind the entity-type, filter, archive, mail, SMS, delay-rule and statistic
     * calls; init looks it up only after the user-view lookup succeeds, so it stays null whenever
     * that lookup threw.
     */
    protected UFaultAPI faultapi;
    /**
     * Remote service used only by getAlarmCount; init resets it to null if its lookup throws.
     */
    protected AlarmCountAPI alarmCntAPI;

    /**
     * Static, so one session id serves every instance: init asks the server for it only while it
     * is null, and closeTheSession clears it for all of them at once.
     */
    protected static String sessionId = null;
    /**
     * Holds the constructor's user, but server calls identify the user through getUserName
     * instead.
     */
    public String user = null;

    public String password = null;
    public String hostName = null;
    /**
     * The constructor replaces this value with its port argument before any lookup, so the
     * registry port used is always the one passed in.
     */
    public int rmiRegPort = FMClientUtil.getRMIPort();

    /**
     * Decides what addView(ViewCriteria) does with a view whose properties lack
     * "temporaryCustomView": true marks the view temporary, false saves it.
     */
    boolean saveViewDefault = true;

    /**
     * Passed to every ClientViewData this class creates and returned by getCacheData.
     */
    AlarmCache cache = null;

    boolean finishDownload = false;

    /**
     * Static lazy caches: each getter below fills its vector on the first successful server call
     * and from then on returns that same vector to every instance without asking the server again.
     */
    public static Vector allSRVector = null;  // all Specific Reasons stored

    public static Vector allPCVector = null;  // all probable causes stored

    public static Vector allETVector = null;  // all entitytypes stored
    public static Vector alarmETVector = null;
    public static Vector eventETVector = null;




    /**
     * Delegates with a null password.
     */
    public ClientAPIImpl(String ipAddr, int port, String user) throws Exception {
        this(ipAddr, port, user, null);
    }

    /**
     * Connection failures do not escape: init's exceptions are caught and printed, so construction
     * completes and any remote field that could not be looked up remains null.
     */
    public ClientAPIImpl(String ipAddr, int port, String user, String password) throws Exception {

        System.out.println("ClientAPIImpl(), create new instacne. user= " + user + ";  host="+ ipAddr );
        finishDownload = false;
        serverCVApi = null;
        faultapi = null;
        alarmCntAPI = null;


        rmiRegPort = FMClientUtil.getRMIPort();
        hostName = ipAddr;
        rmiRegPort = port;

        this.user = user;
        this.password = password;
        // getLookupName is abstract and runs here, inside the superclass constructor and before
        // any subclass field initializers, so an implementation must not depend on subclass
        // instance fields.
        this.lookupName = getLookupName();

        try {
            // Must come after the assignments above, because the lookups read hostName, rmiRegPort
            // and lookupName.
            init();
        } catch(Exception e) {
            System.err.println("ClientAPIImpl(), Exception happen:");
            e.printStackTrace();
        }

    }//ClientAPIImpl()


    /**
     * Exposes the same registry lookup init uses, so a caller can fetch any other service bound on
     * the same host and port; registry exceptions reach the caller.
     */
    public Remote getAPI(String apiName)
                                             throws RemoteException, NotBoundException, MalformedURLException
    {
        return lookupAPI(apiName);
    }


    /**
     * Builds the RMI URL from host, port and name; for example host "emshost", port 1099 and name
     * "UFaultAPI" give "//emshost:1099/UFaultAPI". Exceptions from Naming.lookup propagate.
     */
    private Remote lookupAPI(String apiName) throws RemoteException, NotBoundException, MalformedURLException {
        return Naming.lookup("//" + hostName + ":" + rmiRegPort + "/" + apiName);
    }


    /**
     * The user-view lookup is not caught here, so if it throws, the other two lookups and the
     * session request are skipped and the constructor's catch prints the error. The next two
     * lookups are wrapped separately, so a failure of one leaves the other and the session request
     * unaffected.
     */
    private void init() throws Exception {
        serverCVApi = (ServerUserViewAPI)lookupAPI(lookupName);
        if(serverCVApi == null) {
            System.out.println("can't not look up for server userview api:");
            return;
        }

        try {
            faultapi = (UFaultAPI)lookupAPI("UFaultAPI");
        }catch (Exception e) {
            System.err.println("Exception while looking up UFaultAPI with server (ClientAPIImpl.java) : ");
            e.printStackTrace();
        }
        
        try {
        	if(alarmCntAPI == null) {
        		alarmCntAPI = (AlarmCountAPI)lookupAPI("AlarmCountAPI");        		
        	}
        }catch (Exception ex) {
        	alarmCntAPI = null;
            System.err.println("Exception while looking up AlarmCountAPI with server (ClientAPIImpl.java) : "+ex);
        }

        // The if guards only the assignment; the println below runs on every init and prints the
        // shared id whether it was just fetched or reused. The server receives this machine's
        // address and getUserName().
        try {
            // the session id is shared by all instances and requested only once
           if(sessionId == null)
            sessionId = serverCVApi.getSessionId(InetAddress.getLocalHost().getHostAddress(), getUserName());
            System.out.println("retrieval sessionId is : "+sessionId);
        } catch (Exception e){
        e.printStackTrace();
        }
    }

    
    /**
     * Returns null, not an empty array, when the server call fails, so callers must test for null;
     * retrieveView and isViewExists both do.
     */
    public String[] getAllUserViewNames(int viewType) {
        try {
            return serverCVApi.getAllUserViewNames(getUserName(), viewType);
        } catch (Exception exception) {
            System.out.println("ClientAPIImpl.getAllUserViewNames(),exception");
            exception.printStackTrace();
            return null;
        }
    }

    /*
     * Always reports success; nothing is saved here.
     */
    public boolean saveView(String viewId) {
        return true;
    }
    
    /*
     * Always reports success; nothing is saved here.
     */
    public boolean saveViewForAll(String viewId) {
        return true;
    }

    /*
     * Delete the user's view with the given id.
     */
    public boolean deleteView(String viewId) {
        // Null or blank ids are rejected without contacting the server; a server failure also
        // gives false, so false does not say which of the two happened.
        if(viewId == null || viewId.trim().equals(""))
            return false;
        try {
        	System.out.println("CliantAPI, removing user view, viewid = "+ viewId);
            serverCVApi.deleteView(getUserName(), viewId);
        } catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
        return true;
    }


    /*
     * Add a user view with the given criteria, empty view properties and the
     * default display and other fields.
     * @param viewId, used as both view id and view name
     * @param viewType, the type of the view
     * @param criteria, the criteria for the view
     * @return always null
     */
    public NmsClientTableModel addView(String viewId, int viewType, Properties creteria)
            throws RemoteException, UserViewException {

        return addView(viewId, viewType, creteria, new Properties());
    }

    /**
     * This method is same as the above with the display fields and other fields
     * set to the defaults of this object
     */
    public NmsClientTableModel addView(String viewId, int viewType,Properties criteria, Properties viewProp)
            throws RemoteException, UserViewException {

        return addView(viewId, viewType, criteria, viewProp,getDefaultDisplayFields());
    }


    /**
     * This method is same as the above with the other fields set to the default
     * of this object
     */
    public NmsClientTableModel addView(String viewId, int viewType,
            Properties criteria, Properties viewProp, String displayFields)
            throws RemoteException, UserViewException {

        return addView(viewId, viewType, criteria, viewProp, displayFields,getDefaultOtherFields());
    }



    /**
     * Sends the view with viewId used as both id and name, owned by getUserName(). A
     * UserViewException is shown as the localized "CustomViewAlreadyExists" error and then
     * rethrown; any other exception is printed and swallowed. The method returns null in every
     * case that does not throw, so no table model comes back from this chain of overloads.
     */
    public NmsClientTableModel addView(String viewId, int viewType,Properties criteria,
                                        Properties viewProp, String displayFields, String otherFields)
                                        throws RemoteException, UserViewException {
        try {
        	System.out.println("ClientAPIImpl's addView ");
            serverCVApi.addView(getUserName(), viewId, viewId, viewType, criteria, viewProp, displayFields,otherFields);
			
        } catch (UserViewException ex) {
        	System.out.println("Exception in ClientAPIImpl's addView function.");
            // showMessageDialog is modal, so the rethrow below happens only after the user closes
            // the dialog.
            JOptionPane.showMessageDialog(
                null,
                FMClientUtil.getString("CustomViewAlreadyExists"),
                "Error",
                JOptionPane.ERROR_MESSAGE
            );
            throw ex;
        }catch (Exception e){
        	e.printStackTrace();        	
        }
        return null;
    }


    /**
     * Unlike the property-based overloads, this one returns a live ClientViewData model built from
     * the shared session id, the view service and the cache.
     */
    public NmsClientTableModel addView(ViewCriteria viewCriteria){
       if(viewCriteria == null){
            System.out.println("Error creating view, input view criteria is NULL");
            return null;
        }
        Properties viewProp = viewCriteria.getViewProperties();
        ClientViewData clientdata = new ClientViewData(sessionId, viewCriteria, serverCVApi, cache);
        clientdata.setKeyFieldName(getKeyFieldName());

        if (viewProp ==null) viewProp=new Properties();
        // Worked through: "true" means temporary and nothing is saved; any other value, such as
        // "false" or "yes", saves the view; no property at all defers to saveViewDefault.
        String sTemp=viewProp.getProperty("temporaryCustomView");
        if (sTemp !=null ){
            if (! sTemp.equals("true") ) {
                /*
                 * 1. sTemp=true , it's a temporary View, not to save
                 * 2. sTemp=false , it's a new CustomView, will be saved
                */
                clientdata.saveView();
            }
        }
        else
         {
            if (saveViewDefault) {
                // With saveViewDefault true, a view without the property is marked temporary
                // instead of being saved.
                viewProp.setProperty("temporaryCustomView", "true");
            } else {
                clientdata.saveView();
            }

        }
        return clientdata;
    }



    /*
     * Retrieve the data for a view loaded from the persistent view resources.
     * @param viewId, the id of the view
     * The view is sorted by id in descending order.
     */
    public NmsClientTableModel retrieveView(String viewId) {

        if(viewId == null || viewId.trim().equals(""))
            return null;
        UserView view = null;

        String[] as = null;

        try {
            // Any failure here is ignored without a message and handled below like a missing view.
            view = serverCVApi.getView(getUserName(), viewId);
        }catch (Exception e){
        }

        if( FMClientUtil.canShowClientLog() && view != null ) {
           System.out.println("ClientAPIImpl().columns:" + view.getDisplayFields());
        }

        // Both name lists are fetched only to choose a log message; the method returns null
        // whether or not the id is among the user's views. For example, type 0 names ["A","B"] and
        // type 1 names ["C"] combine into ["A","B","C"]; when one list is null the other is used
        // alone.
        if(view == null) {
            String[] physicalView = getAllUserViewNames(0);
            String[] logicalView = getAllUserViewNames(1);
            if(physicalView != null && logicalView != null) {
                as = new String[physicalView.length + logicalView.length];
                System.arraycopy(physicalView, 0, as, 0, physicalView.length);
                System.arraycopy(logicalView, 0, as, physicalView.length, logicalView.length);
            }else if(physicalView != null) {
                as = physicalView;
            }else {
                as = logicalView;
            }

            boolean viewExists = false;

            // Scans from the last name down; when as is null the start index is -1, the loop does
            // not run and the view counts as missing.
            for (int i = (as == null) ? -1 : as.length-1; i > -1; i--) {
                if (viewId.equals(as[i])) {
                    viewExists = true;
                    break;
                }
            }

            if (!viewExists) {
                System.out.println(" " +  viewId + " is not a valid CustomView Id for " + getUserName());
                return null;
            }else
                System.out.println("retrive view error for view:" + viewId);
            return null;
        }

        ViewCriteria viewcriteria = new ViewCriteria(view);


        viewcriteria.getSortKey();
        
        // Both branches set the same order, newest ids first, so the stored view's sort settings
        // are always replaced by "id" descending.
        if(getModuleType().equalsIgnoreCase("Alarm"))
        {
            viewcriteria.setSortKey("id");
            viewcriteria.setIsAscending(false);
            
        }else{
            viewcriteria.setSortKey("id");
            viewcriteria.setIsAscending(false);
        }

        ClientViewData clientdata = new ClientViewData(sessionId, viewcriteria, serverCVApi, cache);
        clientdata.setKeyFieldName(getKeyFieldName());
        return clientdata;
    }


    /**
     * This method builds a temporary view from the given criteria, showing the first 20 records
     * @param criteria
     * @return NmsClientTableModel for the view data
     */
    public NmsClientTableModel retrieveView(Properties criteria){
        if(criteria == null)
                return null;

        ViewCriteria viewcriteria = new ViewCriteria();
        viewcriteria.setUserName(getUserName());
        // The "viewid" entry is removed from the caller's own Properties object, so that object no
        // longer holds it after the call; without the entry the view id "All" is used.
        String viewid = criteria.getProperty("viewid");
        if (viewid != null) {
            viewcriteria.setViewId(viewid);
            criteria.remove("viewid");
        }else{
            viewcriteria.setViewId("All");
        }

        // The view is flagged temporary and takes the subclass's default columns rather than any
        // saved ones.
        viewcriteria.setIsTemporaryView(true);
        viewcriteria.setCriteriaProperties(criteria);

        viewcriteria.setTableColumns(getDefaultDisplayFields());
        viewcriteria.setOtherColumns(getDefaultOtherFields());
        viewcriteria.setSortKey("id");
        viewcriteria.setIsAscending(false);

        // Requests the first page: rows 1 through 20, a window of 20 rows, under the id-descending
        // order set above.
        viewcriteria.setFromIndex(1);
        viewcriteria.setEndIndex(20);
        viewcriteria.setViewLength(20);

        ClientViewData clientdata = new ClientViewData(sessionId, viewcriteria, serverCVApi, cache);
        clientdata.setKeyFieldName(getKeyFieldName());

        return clientdata;

    }




    /**
     * Name of the field ClientViewData uses as each row's key; set on every model this class
     * builds.
     */
    protected abstract String getKeyFieldName();

    public ServerUserViewAPI getServerAPI() {
        return serverCVApi;
    }

    /**
     * Reads the name from FMClientUtil rather than from the user field, and every server call made
     * here identifies the user with this value.
     */
    public String getUserName() {
        return FMClientUtil.getUserName();
    }

    public String getSessionId() {
        return sessionId;
    }
    /**
     * Registry name of the user-view service, read once during construction.
     */
    protected abstract String getLookupName();

    /**
     * Default column lists, fetched each time a view is added or built from Properties without
     * explicit columns.
     */
    public abstract String getDefaultDisplayFields();

    public abstract String getDefaultOtherFields();

    /**
     * viewId must be non-null whenever the server returns any names, since equals is called on it;
     * a failed name request counts as not found.
     */
    public boolean isViewExists(String viewId,int viewType) {
        String[] as = getAllUserViewNames(viewType);
        boolean viewExists = false;
        for (int i = (as == null) ? -1 : as.length-1; i > -1; i--) {
            if (viewId.equals(as[i])) {
                viewExists = true;
                break;
            }
        }
        return viewExists;
    }

    public AlarmCache getCacheData() {
        return cache;
    }


    /**
     * Returns null when the fetch fails and leaves the cache null, so the next call retries the
     * server; once filled, the cached vector is returned without a server call. The next four
     * getters follow the same pattern with their own vectors.
     */
    public Vector getAllEntityType()
   {
      try{
          if(allETVector == null)
              allETVector = faultapi.getAllEntityType();
      }catch(Exception e)
      {
              e.printStackTrace();
              return null;
      }
      return allETVector;
   }//getAllEntityType

    public Vector getAlarmEntityType()
    {
      try{
          if(alarmETVector == null)
               alarmETVector = faultapi.getAlarmEntityType();
      }catch(Exception e)
      {
              e.printStackTrace();
              return null;
      }
      return alarmETVector;
    }//getAlarmEntityType

    public Vector getEventEntityType()
    {
      try{
          if(eventETVector == null)
              eventETVector = faultapi.getEventEntityType();
      }catch(Exception e)
      {
              e.printStackTrace();
              return null;
      }
       return eventETVector;
    }//getEventEntityType

    public Vector getProbableCause()
   {
      try{
          if (allPCVector == null)
              allPCVector = faultapi.getProbableCause();
      }catch(Exception e)
      {
              e.printStackTrace();
              return null;
      }
      return allPCVector;
   }//getProbableCause

    public Vector getAllSpecificReason()
   {
      try{
          if (allSRVector == null)
              allSRVector = faultapi.getAllSpecificReason();
      }catch(Exception e)
      {
              e.printStackTrace();
              return null;
      }
      return allSRVector;
   }//getAllSpecificReason

    /**
     * Filter add and remove calls are one-way: failures are printed and not reported, so a caller
     * cannot tell whether the server applied the change. The overloads taking a String remove by
     * filter name rather than by filter object.
     */
    public void addSuppressFilter(BasicFilter filter)
    {
        try{
            faultapi.addSuppressFilter(filter);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }//addSuppressFilter

    public void removeSuppressFilter(BasicFilter filter)
    {
      try{
            faultapi.removeSuppressFilter(filter);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }//removeSuppressFilter

    public void removeSuppressFilter(String filterName)
    {
      try{
            faultapi.removeSuppressFilter(filterName);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }//removeSuppressFilter


    public void addAgingFilter(BasicFilter filter)
    {
        try{
            faultapi.addAgingFilter(filter);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }//addAgingFilter

    public void removeAgingFilter(BasicFilter filter)
    {
        try{
            faultapi.removeAgingFilter(filter);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }//removeAgingFilter

    public void removeAgingFilter(String filterName)
    {
        try{
            faultapi.removeAgingFilter(filterName);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }//removeAgingFilter


    public void addDiscardFilter(BasicFilter filter)
    {
        try{
            faultapi.addDiscardFilter(filter);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }//addDiscardFilter

    public void removeDiscardFilter(BasicFilter filter)
    {
        try{
            faultapi.removeDiscardFilter(filter);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }//removeDiscardFilter

    public void removeDiscardFilter(String filterName)
    {
        try{
            faultapi.removeDiscardFilter(filterName);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }//removeDiscardFilter

    public Hashtable getAllTroubleShoots()
    {
        return FMClientUtil.getAllTroubleShoots();
    }

     public Hashtable getAllRedefinedTroubleShoots()
     {
         return FMClientUtil.getAllRedefinedTroubleShoots();
     }

    public Vector getAllNETroubleShoots(String neType)
    {

        return FMClientUtil.getAllNETroubleShoots(neType);
    }

    public void updateTroubleShoot(TroubleShoot shoot)
    {
        FMClientUtil.updateTroubleShoot(shoot);
    }

    /**
     * Concatenates discard, suppress and aging filters in that order; for example two discard
     * filters, one suppress filter and no aging filters give three elements with the discard
     * filters first. A failure at any of the three calls drops what was gathered and returns null.
     */
    public Vector getAllFilter()
    {
        Vector allFilter = new Vector();
        try{
            Vector filterVect = faultapi.getAllDiscardFilter();
            for(int i = 0;i<filterVect.size();i++)
            {
                allFilter.add(filterVect.get(i));
            }

            filterVect = faultapi.getAllSuppressFilter();
            for(int i = 0;i<filterVect.size();i++)
            {
                allFilter.add(filterVect.get(i));
            }


            filterVect = faultapi.getAllAgingFilter();
            for(int i = 0;i<filterVect.size();i++)
            {
                allFilter.add(filterVect.get(i));
            }
            return allFilter;
        }catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }

    }//getAllFilter




    /**
     * On failure returns the empty vector made here; on success returns whatever the server sent.
     */
    public Vector getCurrentArchiveSchedule(String archiveSource)
    {
       Vector currArchSche = new Vector();
       try{
           currArchSche = faultapi.getCurrentArchiveSchedule(archiveSource);
       }catch(Exception e)
       {
           e.printStackTrace();
       }
       return currArchSche;
    }//getCurrentArchiveSchedule

    public void manuallyArchive(ArchivePolicy archivePolicy)
    {
        try{

            faultapi.manuallyArchive(archivePolicy);
        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }//manuallyArchive

    public void setArchiveSchedule(Vector archivePolicys)
    {
       try{

           faultapi.setArchiveSchedule(archivePolicys);
       }catch(Exception e)
       {
           e.printStackTrace();
       }
    }//setArchiveSchedule



   /**
    * Counts are requested for getUserName(); returns null on any failure, including when
    * AlarmCountAPI could not be looked up at construction.
    */
   public Hashtable getAlarmCount()
   {
       Hashtable alrmCnt = new Hashtable();
       try{
           alrmCnt = alarmCntAPI.getAlarmCount(getUserName());
       }catch(Exception e)
       {
    	   alrmCnt = null;
           e.printStackTrace();
       }
       return alrmCnt;
   }

  public void setParameter(String key,String value)
  {
      try{
          faultapi.setParameter(key,value);
      }catch(Exception e)
      {
          e.printStackTrace();
      }
  }

  /**
   * Returns null both on failure and when the server answers null, so a null result does not tell
   * the two apart.
   */
  public String getParameter(String key)
  {
      String value = null;
      try{
          value = faultapi.getParameter(key);
          return value;
      }catch(Exception e)
      {
          e.printStackTrace();
          return null;
      }
  }

    public void neAlarmSync(Vector ipAddrs)
    {
        try{
            faultapi.neAlarmSync(ipAddrs);
        }catch(Exception e)
       {
          e.printStackTrace();
       }

    }


    /**
     * The user argument takes no part; the view is fetched for getUserName(). Despite the throws
     * clause, every exception is caught here and null is returned.
     */
    public UserView getView(String user, String viewId)
               throws RemoteException, UserViewException {

        UserView view = null;

        try{
            view = serverCVApi.getView(getUserName(), viewId);
            return view;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Falls back to 60 days whenever the server call fails.
     */
    public int getAgingDaysForArchive(){
        try{
            return faultapi.getAgingDaysForArchive();
        }catch( Exception e){
            e.printStackTrace();
        }

        return 60;
    }


    public void setAgingDaysForArchive(
        int days
    ){
        try{
            faultapi.setAgingDaysForArchive(days);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    public Vector getAlarmReport(Properties criteria, int style){
        Vector vect = null;
        try {
                vect = new Vector();


        }catch(Exception e){
            vect = new Vector();
        }

        return vect;
    }


    /**
     * to reset all troubleShoot from server to client
     */
    public Hashtable resetAllTroubleShoot()
    {
        return FMClientUtil.resetAllTroubleShoot();
    }

    /**
     * Returns null on failure rather than the empty vector created above.
     */
    public Vector getAllAutoAckFilter()
    {
        Vector allAutoAckFilter = new Vector();
        try{
             allAutoAckFilter = faultapi.getAllAutoAckFilter();
             return allAutoAckFilter;
         }catch(Exception e)
         {
             e.printStackTrace();
             return null;
         }

    }

    public void addAutoAckFilter(BasicFilter filter)
    {
        try{
            faultapi.addAutoAckFilter(filter);
        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }

     public void removeAutoAckFilter(String filterName)
    {
        try{
            faultapi.removeAutoAckFilter(filterName);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    public void setElapsedTime(long interval)
    {
        try{
            faultapi.setElapsedTime(interval);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

     public void setAutoAckFlag(boolean flag)
     {
        try{
            faultapi.setAutoAckFlag(flag);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public Properties getSendMailProp(){
        Properties prop = null;
        try {
            prop = faultapi.getSendMailProp();
            return prop;

        }catch(Exception e) {

              e.printStackTrace();
              return null;
        }
    }

    public void setSendMailProp(Properties prop)
    {
        try{
            faultapi.setSendMailProp(prop);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads false when the server call fails, which callers cannot tell from a real false.
     */
    public boolean getAutoAckFlag()
    {
        boolean autoAckFlag = false;
        try{
            autoAckFlag = faultapi.getAutoAckFlag();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return autoAckFlag;
    }

    /**
     * Reads 0 when the server call fails.
     */
    public long getElapsedTime()
    {
        long elapTime = 0;
        try{
            elapTime = faultapi.getElapsedTime();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return elapTime;
    }

    /**
     * Unlike most methods here, the delay-rule reads and writes let exceptions reach the caller;
     * only delDelayRules swallows them.
     */
    public Vector GetAllDelayRules(String neID) throws Exception,AlarmOperationException
    {
        Vector delayRules = null;
        delayRules = faultapi.GetAllDelayRules(neID);
        System.out.println("delayRules Size is : " + delayRules.size());
        return delayRules;
    }

    public void delDelayRules(String neId,int ruleId)
    {
        try{
            faultapi.delDelayRules(neId,ruleId);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

     /**
      * Returns null on failure.
      */
     public Map getAllEntitytypeMap()
    {
        Map entityMap = null;
        try{
            entityMap =  faultapi.getAllEntityTypeMap() ;
            return entityMap;
        }catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public void addDelayRules(String neID,Properties p) throws Exception,
                                                AlarmOperationException
    {
        faultapi.addDelayRules(neID,p);
    }

    public void updateDelayRules(String neID,Properties p) throws Exception,
                                                AlarmOperationException
    {
         faultapi.updateDelayRules(neID,p);
    }

   /**
    * Returns null on failure.
    */
   public Vector getNeAlarmIds(String neType)
   {
       Vector alarmId =null;

       try{
           alarmId = faultapi.getNeAlarmIds(neType);
       }catch(Exception e)
       {
           e.printStackTrace();
       }
       return alarmId;

   }

    public void addEventDiscardFilter(BasicFilter filter)
    {
         try{
            faultapi.addEventDiscardFilter(filter);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void removeEventDiscardFilter(String filterName)
    {
       try{
            faultapi.removeEventDiscardFilter(filterName);
        }catch(Exception e)                                     {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on failure, since vect is still null when the server call throws.
     */
    public Vector getAllEventDiscardFilter()
   {
       Vector vect = null;
       try{
            vect = faultapi.getAllEventDiscardFilter();
            return vect;
       }catch(Exception e)
       {
           e.printStackTrace();
           return vect;
       }
   }


    /**
     * Builds a sorted array of distinct alarm ids from every trouble-shoot entry of every NE type.
     * Duplicates are removed before trimming, so two ids that differ only in surrounding spaces
     * both survive and read the same afterwards. Example: entries with ids "B2", "A1", "B2" give
     * wordList ["B2","A1"], sorted to ["A1","B2"].
     */
    public String[] getAllAlarmIds()
    {
         Hashtable hash = FMClientUtil.getAllTroubleShoots();
         Vector troubleShootVect = new Vector();
         Enumeration m_enum = hash.keys();
         ArrayList wordList = new ArrayList();
         while(m_enum.hasMoreElements())
         {
            String str = (String)m_enum.nextElement();
            troubleShootVect.addAll(((Hashtable)hash.get(str)).values()); // NE type -> (alarm id -> TroubleShoot)
         }
         for (int i = 0; i < troubleShootVect.size(); i++)
           {
               TroubleShoot ts = ((TroubleShoot) troubleShootVect.get(i));
               Object alarmid = ts.getAlarmId();
               // contains compares with equals, so only the first occurrence of each id is kept.
               if(!wordList.contains(alarmid))
               {
                wordList.add(ts.getAlarmId());
               }
           }
         // Sized to the distinct count before sorting; if the sort or the String cast throws, the
         // catch prints the error and the remaining slots stay null.
         String [] alarmId = new String[wordList.size()];

         try {

            Collections.sort(wordList);
            Iterator iter = wordList.iterator();
             int i = 0;
                while (iter.hasNext()) {
                    alarmId[i] = ((String)iter.next()).trim();
                    i++;
                }
            }catch(Exception e){
                System.out.println("Exception while sorting Alarm Id list" +
                    "(AlarmKnowledgeBase.java) : " + e);
            }

         return alarmId;


    }

    /**
     * Reports for getUserName(); the two-argument overload further down lets the caller name the
     * user. Returns null on failure.
     */
    public StatisticDataObject getReport(StatisticCriteria criteria)
   {
       StatisticDataObject statDataObj = null;
       try{
            statDataObj = faultapi.getReport(criteria,FMClientUtil.getUserName());
            return statDataObj;
       }catch(Exception e)
       {
           e.printStackTrace();
           return statDataObj;
       }
   }


    /**
     * This method is equivalent to the resetAllTroubleShoot method, but only
     * for the given NE type
     */
    public void resetAllTroubleShoot(String neType)
    {
        FMClientUtil.resetAllTroubleShoot(neType);
    }


    /**
     * Returns null on failure.
     */
    public Vector getAllEventIDs(){
        Vector vect = null;
        try {
            vect = faultapi.getAllEventId();
            return vect;

            }catch(Exception e){
            e.printStackTrace();
            return vect;


        }
   }

    /**
     * Test sends report nothing back; a failure is only printed.
     */
    public void sendTestMail(String toAddressList){
        try{
            faultapi.sendTestMail(toAddressList);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void sendTestSMS(String toAddressList){
        try{
            faultapi.sendTestSMS(toAddressList);        
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * One-way like the other setters: a failure is printed and not reported.
     */
    public void setSMSPara(Properties prop)
    {
        try{
            faultapi.setSMSPara(prop);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    
    }
    
    /**
     * Never returns null: a null reply or a failed call both become an empty Properties.
     */
    public Properties getSMSPara()
    {
        Properties prop = null;
        try{
            prop = faultapi.getSMSPara();
            if(prop != null)
                return prop;
            else
                return new Properties();               
        }catch(Exception e)
        {
            e.printStackTrace();
            return new Properties();
        }
    
    }

    /**
     * Close the client session.
     */
    
    public void closeTheSession()
    {
        // Ends the shared session for every instance. The id is cleared only when endSession
        // succeeds; after that, getSessionId reads null until a newly constructed instance's init
        // requests a fresh id.
        System.out.println("Closes the client session. "+sessionId);
        try
        {
           serverCVApi.endSession(sessionId);
           sessionId = null;
               
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Adding and removing statistic rules are one-way; failures are printed and not reported.
     */
    public void addStatisticRule(StatisticCriteria criteria)
    {
         try{
            faultapi.addStatisticRule(criteria);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void removeStatisticRule(String ruleId)
   {
       try{
            faultapi.removeStatisticRule(ruleId);
       }catch(Exception e)
       {
           e.printStackTrace();
       }
   }
    
    /**
     * Returns an empty vector on failure.
     */
    public Vector getAllStatisticRule()
    {
        try{
            return faultapi.getAllStatisticRule();
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return new Vector();
    }
    
    /**
     * Keeps rules whose user name equals userName exactly; rules with no user name never match.
     * For example, rules owned by "ops", "admin" and nobody, filtered for "ops", leave one rule. A
     * failure gives an empty vector.
     */
    public Vector getAllStatisticRule(String userName)
    {
        try{
            Vector allStatRule = faultapi.getAllStatisticRule();
            Vector userStatRule = new Vector();
            for (int i = 0; i < allStatRule.size(); i++)
            {
                StatisticCriteria statCritria = (StatisticCriteria)allStatRule.get(i);
                if( statCritria.getUserName() != null && statCritria.getUserName().equals(userName))
                    userStatRule.add(statCritria);
            }
            return userStatRule;
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return new Vector();
    }

     public StatisticDataObject getReport(StatisticCriteria criteria,String UserName)
   {
       StatisticDataObject statDataObj = null;
       try{
            statDataObj = faultapi.getReport(criteria,UserName);
            return statDataObj;
       }catch(Exception e)
       {
           e.printStackTrace();
           return statDataObj;
       }
   }
     
    /**
     * The three map-string lookups turn a numeric code for an NE type into text; each returns null
     * on failure, the same as when the server itself answers null.
     */
    public String getPcMapString(String neType,int pcCode)
    {
        String pcStr = null;
        try{
            pcStr = faultapi.getPcMapString(neType,pcCode);
            return pcStr;
        }catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    public String getSpMapString(String neType,int spCode)
    {
        String spStr = null;
        try{
            spStr = faultapi.getSpMapString(neType,spCode);
            
            return spStr;
        }catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    public String getEtMapString(String neType,int etCode)
    {
        String etStr = null;
        try{
            etStr = faultapi.getEtMapString(neType,etCode);
            return etStr;
        }catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

}//ClientAPIImpl()
