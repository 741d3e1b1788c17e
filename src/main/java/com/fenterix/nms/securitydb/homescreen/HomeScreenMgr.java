package com.fenterix.nms.securitydb.homescreen;

import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Hold a copy of all HomeScreen model
 */
public class HomeScreenMgr {
    private static HomeScreenMgr theMgr = null;
    /**
     * Keyed by model id. It holds only models that passed addHomeScreen's checks, with labels
     * already converted.
     */
    private Hashtable theList = new Hashtable();
    
    private HomeScreenMgr() {
        
    }
    
    /**
     * get instance of the manager
     * @return HomeScreenMgr instance of the manager
     */
    public static HomeScreenMgr getInstance() {
        if(theMgr == null) {
            theMgr = new HomeScreenMgr();
        }
        return theMgr;
    }
    
    /**
     * Add a list of HomeScreen models into the list.
     * @param _ve HomeScreen models
     */
    public void addHomeScreen(Vector _ve) {
    	if( _ve == null)
    		return;
    	// Each element is added on its own: a non-HSModel element throws ClassCastException, which
    	// is printed, and the loop goes on.
    	for(int i=0; i< _ve.size(); i++) {
    		try {
    			HSModel theModel = (HSModel)_ve.elementAt(i);
    			addHomeScreen(theModel);
    		}
    		catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    }
    
    /**
     * Add a HomeScreen model into the list.
     * @param theModel HomeScreen model
     */
    public synchronized boolean addHomeScreen(HSModel theModel) {
    
    	if(theModel == null) {
    		System.err.println("[HomeScreenMgr:addHomeScreen]theModel is null");
    		return false;
    	}
    	if(theModel.getId() == null) {
    		System.err.println("[HomeScreenMgr:addHomeScreen]id is null,theModel=" + theModel);
    		return false;
    	}
    	// The first model wins; a later one with the same id is rejected, not merged or replaced.
    	if(theList.containsKey(theModel.getId())) {
    		System.err.println("[HomeScreenMgr:addHomeScreen]Duplicated Key,theModel=" + theModel);
    		return false;
    	}
    	// Type must be exactly "GUI" or "URL"; the match is case-sensitive, and null fails.
    	if(!"GUI".equals(theModel.getType()) && !"URL".equals(theModel.getType())) {
    		System.err.println("[HomeScreenMgr:addHomeScreen]Type is error,theModel" + theModel);
    		return false;
    	}
    	// Labels may be empty but not null; the address must be non-empty.
    	if(theModel.getLabel() == null || theModel.getEn_Label()==null || theModel.getAddress() == null || theModel.getAddress().length() == 0) {
    		System.err.println("[HomeScreenMgr:addHomeScreen]Other prop is error,theModel" + theModel);
    		return false;
    	}
    	//When add model,convert the Label through the environment adaptor 
    	theModel.setLabel(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(theModel.getLabel()));
    	// Stored only after conversion, so both list getters return the converted label.
    	theList.put(theModel.getId(), theModel);
    	System.err.println("[HomeScreenMgr:addHomeScreen]Success : theModel=" + theModel);
    	return true;
    }

    
    /**
     * Get the HomeScreen list.
     * @return Hashtable HomeScreen list
     */
    public Hashtable getHomeScreenList() {
    	// Returns the live table, not a copy.
    	return theList;
    }
	    
    /**
     * Get the HomeScreen list as strings, keyed by model id.
     * v -> label|en_label|type|address
     */
    public Hashtable getHomeScreenStrList() {
    	if(theList == null)
    		return null;
    	Hashtable ht = new Hashtable();
    	Enumeration propKey = theList.keys();
    	while(propKey.hasMoreElements()) {
    		String key = (String)propKey.nextElement();
    		HSModel themodel = (HSModel)theList.get(key);
    		// Example: labels Map and Map, type GUI, address x give "Map|Map|GUI|x".
    		ht.put(themodel.getId(), themodel.getLabel() + "|" + themodel.getEn_Label() + "|" + themodel.getType() + "|" +
    		        themodel.getAddress());
    	}
    	return ht;
    }
}
