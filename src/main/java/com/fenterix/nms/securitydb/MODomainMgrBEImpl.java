/*
 * Stores managed object domains (MODomain rows) and their links to managed objects, roles, users,
 * user groups and other domains in relational tables, using SQL strings run through
 * PooledRelationalAPI. Simple methods write directly and then refresh SMCache and post an SMEvent.
 * The session-based create, update and delete methods validate input, resolve the session and
 * check authorization first. They then collect every statement into one array, run it with
 * executeTransactionEx, refresh the cache, write a UserOPLog and only then send the change event.
 * The class keeps no instance state: the database, SMCache and the static logger are what the
 * methods share.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.core.MiniObject;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.securitydb.util.LogWriter;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.util.SecuritydbProperties;
import com.fenterix.nms.securitydb.util.SessionUtil;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Back-end implementation of MODomainMgr; every operation reads or writes the database directly,
 * so instances are interchangeable and hold nothing between calls.
 */
public class MODomainMgrBEImpl extends MODomainMgrBase implements MODomainMgr
{

  public List<String> getSupportedNESourceTypes() throws RemoteException
  {
    // The instance returned here is discarded; the call is made only for its side effects, before
    // the static getViewTypes reads the view type list.
    UNMS_SMModuleConf.getInstance();
    return UNMS_SMModuleConf.getViewTypes();
  }
  /**
   * One logger shared by every method; SQL text is logged at debug level before it is executed.
   */
  static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

  /**
   * Upper bound checked by both session-based createMODomain methods: a create is refused as soon
   * as SELECT COUNT(*) on MODomain returns 500 or more.
   */
  public static final int MAXIMUM_MOD_NUMER = 500;
  /**
   * The class <code>MODomainMgrBEImpl</code> will be used to initialize
   * the specific MODomainMgrImpl instance.
   *
   */
  public MODomainMgrBEImpl() throws RemoteException
  {
  }
  
  protected void finalize()
  {
  }

  /**
   * Doubles single quotes so that a value can be embedded in a quoted SQL literal.
   */
  private static String escapeSql(String value)
  {
    // Null passes through unchanged, so callers that concatenate the result into a literal get the
    // text null; for example O'Neil becomes O''Neil, which the database reads back as O'Neil.
    return value == null ? null : value.replace("'", "''");
  }
   
  /**
   * Creates a ManagedObjectDomain
   * @param modomainid The ManagedObjectDomain ID.
   * @param name the name of ManagedObjectDomain.
   * @param description the description of ManagedObjectDomain
   * @param type the type of ManagedObjectDomain
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */
  public MODomain createMODomain(int modomainid,String name,
				 String description,int type)
    throws RemoteException,SQLException{
    // The primary key is derived as MAX(modomain_id)+1 before the insert; the caller's modomainid
    // is stored in the separate managedobjectdomainid column.
    int id=getID();
    // A missing description is stored as an empty literal rather than the concatenated text null.
    if(description==null){
      description="";
    }
    String sqlstatement="INSERT INTO MODomain(modomain_id,managedobjectdomainid,name,description,type) VALUES ("
      +id+","
      +modomainid+",'"
      +escapeSql(name)+"','"
      +escapeSql(description)+"',"
      +type+")";
    // A SQLException from the insert propagates to the caller, so no MODomain object is built and
    // no event is sent.
    PooledRelationalAPI.executeUpdate(sqlstatement);
    // The returned object is built from the arguments and the generated id; the row is not read
    // back.
    MODomain modomain=new MODomain(id,modomainid,name,description,type);
    // A failure while posting the notification is only printed; the inserted row stays.
    try{
        SMEvent sme = new SMEvent();
        sme.setEventType(37);
        Properties pp = new Properties();
        // The event carries the caller-assigned modomainid, not the generated primary key that the
        // returned object holds.
        pp.setProperty("modid", String.valueOf(modomainid));
        sme.setEventObject(pp);
        SMEventNotifier.putChangeEvent(sme);
      }catch(Exception e){
        e.printStackTrace();
      }
    return modomain;
  }

  /**
   * Creates a ManagedObjectDomain
   * @param modomain to-be-created ManagedObjectDomain.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */

  public MODomain createMODomain(MODomain modomain) 
    throws RemoteException,SQLException{
      // Only the managedobjectdomainid, name, description and type of the argument are used; its
      // own ID is ignored because createMODomain(int, ...) always generates a new one.
      return createMODomain(modomain.getManagedObjectDomainID(),modomain.getName(),modomain.getDescription(),modomain.getType());     
      
  }

  /**
   * Deletes a ManagedObjectDomain
   * @param modomainid to-be-deleted ManagedObjectDomain ID.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */

  public void deleteMODomain(int modomainid) 
    throws RemoteException,SQLException{
    // Six statements remove every row that refers to the domain: user, user group, managed object
    // and role links, the domain row itself, and relations where it is either slave or master.
    String sqlstatement[]=new String[6];
    sqlstatement[0]="DELETE FROM Users_MODomain WHERE modomain_id="+modomainid;
    sqlstatement[1]="DELETE FROM UserGroup_MODomain WHERE modomain_id="+modomainid;
    sqlstatement[2]="DELETE FROM MO_MODomain WHERE modomain_id="+modomainid;
    sqlstatement[3]="DELETE FROM MODomain WHERE modomain_id="+modomainid;
    sqlstatement[4]="DELETE FROM MODomainRelation WHERE slavemodid="+modomainid
      +" OR "+"mastermodid"+"="+modomainid;
    sqlstatement[5]="DELETE FROM Role_MODomain WHERE MODomain_ID="+modomainid;
    for(int i=0;i<sqlstatement.length;i++){
      // Each statement is logged before the batch runs, so a failing batch can be matched against
      // the log.
      logger.debug(sqlstatement[i]);
    }
	  // All six statements go to executeTransaction in one call; a SQLException from it propagates
	  // and skips the event below.
	  PooledRelationalAPI.executeTransaction(sqlstatement);
    try{
        SMEvent sme = new SMEvent();
        // Unlike deleteOneMODomain, this path neither refreshes SMCache nor checks for users or
        // roles before deleting.
        sme.setEventType(38);
        Properties pp = new Properties();
        pp.setProperty("modid", String.valueOf(modomainid));
        sme.setEventObject(pp);
        SMEventNotifier.putChangeEvent(sme);
      }catch(Exception e){
        e.printStackTrace();
      }
    
  }
  /**
   * Deletes a ManagedObjectDomain
   * @param modomain the to-be-deleted ManagedobjectDomain.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */
  public void deleteMODomain(MODomain modomain) 
    throws RemoteException,SQLException{
      // Deletes by the system-assigned ID (modomain_id), not by the user-assigned
      // managedobjectdomainid.
      deleteMODomain(modomain.getID());
  }
  
  /**
   * Updates a ManagedObjectDomain
   * @param id the ID of the to-be-modified ManagedObjectDomain.
   * @param modomainid System assigned ID of the to-be-modified
   * ManagedObjectDomain.User assigned ID of the to-be-modified
   * ManagedObjectDomain.
   * @param name the name of the to-be-modified ManagedObjectDomain
   * @param description descirption of the to-be-modified ManagedObjectDomain
   * @param type the type of the to-be-modified ManagedObjectDomain
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */

  public void updateMODomain(int id,int modomainid,String name,String description,int type)
    throws RemoteException,SQLException{
    // -1 for the ints and null for the strings mean leave this column unchanged; when all four are
    // unchanged the method returns without writing or sending an event.
    if((modomainid==-1) && (name==null)
      &&(description==null) &&(type==-1)){
      return;
    }
    String sqlstatement=" UPDATE MODomain SET ";
    // The separator starts empty and becomes a comma after the first column, so only columns after
    // the first get a leading comma. For example modomainid=-1, name="A", description=null, type=2
    // and id=7 yield " UPDATE MODomain SET name='A',type=2 WHERE modomain_id=7".
    String comma="";
    if(modomainid!=-1){
      sqlstatement=sqlstatement+comma+"managedobjectdomainid"+"="+modomainid;
      comma=",";
    }
    if(name!=null){
      sqlstatement=sqlstatement+comma+"name"+"="+"'"+escapeSql(name)+"'";
      comma=",";
    }
    if(description!=null){
      sqlstatement=sqlstatement+comma+"description"+"="+"'"+escapeSql(description)+"'";
      comma=",";
    }
    if(type!=-1){
		  sqlstatement=sqlstatement+comma+"type"+"="+type;
      comma=",";
    }
    // id picks the row; modomainid is only a new column value.
    sqlstatement=sqlstatement+ " WHERE modomain_id="+id;
     PooledRelationalAPI.executeUpdate(sqlstatement);
     try{
       SMEvent sme = new SMEvent();
        sme.setEventType(39);
        Properties pp = new Properties();
        // The event carries modomainid as passed, which is -1 when that column was left unchanged.
        pp.setProperty("modid", String.valueOf(modomainid));
        sme.setEventObject(pp);
        SMEventNotifier.putChangeEvent(sme);
     }catch(Exception e){
        e.printStackTrace();
      }
  }

  /**
   * Updates a ManagedObjectDomain
   * @param modomain The to-be-modified ManagedObjectDomain.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */

  public void updateMODomain(MODomain  modomain) 
    throws RemoteException,SQLException{
 	 // Every field of the object is passed, so -1 or null in the object leaves the matching column
 	 // unchanged.
 	 updateMODomain(modomain.getID(),modomain.getManagedObjectDomainID(),modomain.getName(),modomain.getDescription(),modomain.getType());
    
  }
  
  /**
   * Assigns a ManagedObject to a ManagedObjectDomain
   * @param name the name of the ManagedObject to be assign
   * @param ownname the owner of  ManagedObject to be assigned
   * @param modomainid the ID of the ManagedObjectDomain.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */

  public void assignMO(String name,String ownname,
		    	int modomainid) 
		throws RemoteException,SQLException{
		// A null name or owner is stored as the four-character text NULL, because the values are
		// bound as parameters rather than concatenated; removeMO applies the same substitution so
		// its deletes match.
		if(name==null){
			name="NULL";
		}
		if(ownname==null){
			ownname="NULL";
		}
    // Domain 1 gets no insert; for it the call only refreshes the cache and sends the event.
    if(modomainid != 1){
      String sqlstatement="INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES (?,?,?)";
      // Values are bound positionally, so the Vector order must match the three placeholders.
      Vector values=new Vector();
      values.addElement(new Integer(modomainid));
      values.addElement(name);
      values.addElement(ownname);
      PooledRelationalAPI.executeStatement(sqlstatement,values);
    }
    // The target domain is refreshed and then domain 1 every time, so domain 1 is refreshed even
    // when it was not written.
    if(modomainid != 1) {
      SMCache.getInstance().refreshDomain(modomainid);
    }
    SMCache.getInstance().refreshDomain(1);
    
    try{
      SMEvent sme = new SMEvent();
      sme.setEventType(36);
      Properties pp = new Properties();
      pp.setProperty("modid", String.valueOf(modomainid));
      // mo_name_list carries only this one name, with no trailing comma, unlike getMoNameString
      // output.
      pp.setProperty("mo_name_list",name);
      sme.setEventObject(pp);
      SMEventNotifier.putChangeEvent(sme);
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  /**
   * Assigns a ManagedObject to ManagedObjectDomains
   * @param name the name of the ManagedObject to be assign
   * @param ownname the owner of ManagedObject to be assigned
   * @param modomainidList the list of the IDs of ManagedObjectDomains.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */
  
  public void assignMO(String name, String ownname, List modomainidList) 
    throws RemoteException, SQLException
  {
    // A null or empty list returns at once: no insert, no cache refresh and no event.
    if ((modomainidList == null) || (modomainidList.size() < 1)) return;
    
    for (int i = 0; i < modomainidList.size(); i++) {
      int modid = 1;
      // Elements are cast to String and parsed; any element that fails the cast or the parse
      // leaves modid at 1. That entry then only refreshes domain 1 and sends an event, because the
      // int overload skips the insert for domain 1.
      try {
	modid = Integer.parseInt((String)(modomainidList.get(i)));
      }
      catch (Exception e) {
	e.printStackTrace();
      }
      // Each id gets its own insert, refresh and event; a SQLException part way through stops the
      // loop, and inserts already made for earlier ids remain.
      assignMO(name, ownname, modid);
    }
  }

   /**
   * Assigns  ManagedObjects to a ManagedObjectDomain
   * @param nameList the list of name of the ManagedObject to be assign
   * @param ownname the owner of  ManagedObject to be assigned
   * @param modomainid the ID of the ManagedObjectDomain.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */
  
  public void assignMO(Vector nameList, String ownname, int modomainid) 
    throws RemoteException, SQLException
    {
      // An empty or null name list returns before anything is written or sent.
      if((nameList==null)||(nameList.size()==0)) return;
      String sqlList[]=new String[nameList.size()];
      String sqlstatement;
      // A null owner becomes the text NULL, matching the single-name overload.
      if(ownname==null){
	    ownname="NULL";
      }
      for(int i=0;i<nameList.size();i++){
      	String moName=(String)nameList.get(i);
      	// Unlike the single-name overload, domain 1 is not skipped here, values are concatenated
      	// after escapeSql instead of bound, and a null name is not replaced.
      	sqlstatement="INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES ("
      		+String.valueOf(modomainid) +","
      		+"'"+escapeSql(moName)+"'"+","
      		+"'"+escapeSql(ownname)+"'"+")";
      	sqlList[i]=sqlstatement;
      	logger.debug("Assign mo list. One sql is added:"+sqlList[i]);
      }      
      // All inserts are handed over together in one executeTransaction call; only the target
      // domain is refreshed afterwards, not domain 1.
      PooledRelationalAPI.executeTransaction(sqlList);
      SMCache.getInstance().refreshDomain(modomainid);
      try{
	   SMEvent sme = new SMEvent();
	   sme.setEventType(36);
	   Properties pp = new Properties();
	   // The event has only modid; no mo_name_list is set for the list form.
	   pp.setProperty("modid", String.valueOf(modomainid));
	   sme.setEventObject(pp);
	   SMEventNotifier.putChangeEvent(sme);
     	  }catch(Exception e){
	      e.printStackTrace();
	 }
    
    }
  /**
   * Removes a  ManagedObjects based on its system
   * from a ManagedObjectDomain
   * @param systemid the id of the system 
   * @param modomainid the ID of the ManagedObjectDomain.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */

  public void removeAllMO(String systemid, int modomainid) 
    throws RemoteException,SQLException{
    // A null system id becomes the text NULL so that it can match rows stored with that
    // substitution.
    if(systemid==null){
      systemid="NULL";
    }
    // Deletes every object link of the domain whose owner equals systemid, whatever the object
    // name.
    String sqlstatement="DELETE FROM MO_MODomain WHERE modomain_id="+
                                    String.valueOf(modomainid)+
                                    " AND "+
                                    "ownername"+"='"+escapeSql(systemid)+"'";

     PooledRelationalAPI.executeUpdate(sqlstatement);
    // The cache is refreshed only after the delete succeeded; a SQLException skips both the
    // refresh and the event.
    SMCache.getInstance().refreshDomain(modomainid);
    try{
      SMEvent sme = new SMEvent();
      sme.setEventType(34);
      Properties pp = new Properties();
      pp.setProperty("modid", String.valueOf(modomainid));
      sme.setEventObject(pp);
      SMEventNotifier.putChangeEvent(sme);
     }catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Removes a ManagedObject from a ManagedObjectDomain
   * @param name the to-be-removed managedobject name.
   * @param ownname the owner of ManagedObject.
   * @param modomainid The ID of ManagedObjectDomain.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */

  public void removeMO(String name, String ownname,
	       int modomainid) 
    throws RemoteException,SQLException{
    // Null name and owner become the text NULL so that rows stored by assignMO with the same
    // substitution are matched.
    if(name==null){
      name="NULL";
    }
    if(ownname==null){
			ownname="NULL";
		}
    // A row is removed only when domain, name and owner all match; the same name under another
    // owner stays.
    String sqlstatement="DELETE FROM MO_MODomain WHERE modomain_id="+modomainid +" AND "+ "name"+"='"+escapeSql(name)+"'"+" AND "+ "ownername"+"='"+escapeSql(ownname)+"'";
    PooledRelationalAPI.executeUpdate(sqlstatement);

    SMCache.getInstance().refreshDomain(modomainid);
    try{
      SMEvent sme = new SMEvent();
      sme.setEventType(35);
      Properties pp = new Properties();
      pp.setProperty("modid", String.valueOf(modomainid));
      sme.setEventObject(pp);
      SMEventNotifier.putChangeEvent(sme);
     }catch(Exception e){
      e.printStackTrace();
  }
  }

   /**
   * Removes  ManagedObjects from a ManagedObjectDomain
   * @param nameList the name list of the to-be-removed managedobject name
   * @param ownname the owner of ManagedObjects.
   * @param modomainid The ID of ManagedObjectDomain.
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */

  public void removeMO(Vector nameList, String ownname, int modomainid) 
    throws RemoteException,SQLException{
      // An empty or null list returns before any SQL or event.
      if((nameList==null)||(nameList.size()==0)) return;
      String sqlstatement;
      String sqlList[]=new String[nameList.size()];
      if(ownname==null){
	    ownname="NULL";
      }
      for(int i=0;i<nameList.size();i++){
	        // One delete per name, each requiring the same domain and owner; names that match no
	        // row simply delete nothing.
	        sqlstatement="DELETE FROM MO_MODomain WHERE modomain_id="+modomainid +" AND "+ "name"+"='"+ escapeSql((String)nameList.get(i))+"'"+" AND "+ "ownername"+"='"+escapeSql(ownname)+"'";
      	sqlList[i]=sqlstatement;
      }      
      // The deletes are run together through executeTransaction; the refresh and event follow only
      // if it returns normally.
      PooledRelationalAPI.executeTransaction(sqlList);
      SMCache.getInstance().refreshDomain(modomainid);
      try{
		    SMEvent sme = new SMEvent();
		    sme.setEventType(35);
		    Properties pp = new Properties();
		    pp.setProperty("modid", String.valueOf(modomainid));
		    sme.setEventObject(pp);
		    SMEventNotifier.putChangeEvent(sme);
      }catch(Exception e){
	       e.printStackTrace();
      }
  }

  public void removeMO(String name, String ownname) 
    throws RemoteException,SQLException
  {
    // Removes the named object from every domain, whatever its owner.
    String sqlstatement="DELETE FROM MO_MODomain WHERE name='"+escapeSql(name)+"'";
    logger.error("Delete MO:"+name+" "+sqlstatement);
    PooledRelationalAPI.executeUpdate(sqlstatement);
    // The domain ids come from SMCache after the delete but before any refresh, and each returned
    // domain is then refreshed.
    int[] arr = SMCache.getInstance().getDomainIdByMO(name);
    for (int i = 0; i < arr.length; i++)
      SMCache.getInstance().refreshDomain(arr[i]);
    
    try{
      SMEvent sme = new SMEvent();
      // The event carries no properties, so listeners get neither a domain id nor an object name.
      sme.setEventType(35);
      Properties pp = new Properties();
      sme.setEventObject(pp);
      SMEventNotifier.putChangeEvent(sme);
     }catch(Exception e){
      e.printStackTrace();
  }
  }
  
  /**
   * Derives the next primary key as MAX(modomain_id)+1. On an empty table MAX is SQL NULL, getInt
   * returns 0 for it, and the first id is 1; with a maximum of 12 the result is 13.
   */
  private int getID() throws SQLException{
    int id=0;
    String statement="SELECT MAX(modomain_id) FROM MODomain";
    CachedRowSet crs=PooledRelationalAPI.executeQuery(statement);
    if(crs.next()){
      id=crs.getInt(1);
    }
    crs.close();
    id++;
    return id;
  }

  /**
   * Assigns a ManagedObjectDomain to a managedObjectDomain
   * @param slavemodomainid the ID of the slaed managedObjectDomain
   * @param mastermodomainid the ID of the master ManagedObjectDomain
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */

public void assignMOD(int slavemodomainid,int mastermodomainid) 
    throws SQLException, RemoteException{
    
    
    // Relating a domain to itself is ignored without error.
    if( slavemodomainid==mastermodomainid){
      return ;
    }
    // A fresh MODRelationMgr judges the pair; when isLegal is false the method returns without
    // writing anything.
    MODRelationMgr mgr=new MODRelationMgr();
    if(!mgr.isLegal(slavemodomainid,mastermodomainid)){
      return;
    }
    // The relations to drop are read from the same manager after isLegal and are deleted one pair
    // at a time before the new relation is inserted.
    Vector delmods=mgr.getToBEDelMODRelations();
    MODRelation mod_r;
    for(int i=0;i<delmods.size();i++){
      mod_r=(MODRelation)delmods.elementAt(i);
      removeMOD(mod_r.slaveMODID,mod_r.masterMODID); 
    }

    // The relation is stored as a single slave/master row; no cache refresh or event follows on
    // this path.
    String sqlstatement="INSERT INTO MODomainRelation(slavemodid,mastermodid) VALUES ("+slavemodomainid+","+mastermodomainid+")";
    PooledRelationalAPI.executeUpdate(sqlstatement);
    SMMgr smmgr=SMAPIUtils.getSMMgrAPI();
    UsersMgr usersmgr=smmgr.getUsersMgrAPI();
    // Every user is read (null filter) and, for each, its directly assigned domains are compared
    // pairwise.
    Users[] users=usersmgr.readUser(null);
    MODomain[]  mods;
    if(users!=null){
      for(int i=0;i<users.length;i++){
	mods=usersmgr.readMODomain(users[i]);
	
	if(mods!=null){
	  // j and k walk each unordered pair of a user's domains once. When isParent(a, b) holds for
	  // the pair, domain a is removed from that user; when it holds in neither direction both
	  // stay.
	  for(int j=0;j<mods.length-1;j++){
	    for(int k=j+1;k<mods.length;k++){
	      if(mgr.isParent(mods[j].getID(),mods[k].getID())){
		usersmgr.removeMODomain(mods[j],users[i]);
	      }else if(mgr.isParent(mods[k].getID(),mods[j].getID())){
		    usersmgr.removeMODomain(mods[k],users[i]);
	      }
            }  
	  }
        }
      }
    }
    // The same pairwise pruning is repeated for every user group, using the group manager's read
    // and remove calls.
    UserGroupMgr usergroupmgr=smmgr.getUserGroupMgrAPI();
    UserGroup[] usergroups=usergroupmgr.readUserGroup(null);
    if(usergroups!=null){
      for(int i=0;i<usergroups.length;i++){
	mods=usergroupmgr.readMODomain(usergroups[i]);
        if(mods!=null){
	  for(int j=0;j<mods.length-1;j++){
	    for(int k=j+1;k<mods.length;k++){
	      if(mgr.isParent(mods[j].getID(),mods[k].getID())){
	       	usergroupmgr.removeMODomain(mods[j],usergroups[i]);
              }else if(mgr.isParent(mods[k].getID(),mods[j].getID())){
		        usergroupmgr.removeMODomain(mods[k],usergroups[i]);
	      }
            }  
          } 
        }    
      }
      
    }

  }
  /**
   * Assigns a ManagedObjectDomain to a managedObjectDomain
   * @param slavemod the slave managedObjectDomain.
   * @param mastermod the master managedObjectDomain
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */
  
  public void assignMOD(MODomain slavemod, MODomain mastermod) 
    throws SQLException,RemoteException{
      // Relates the two domains by their system IDs.
      assignMOD(slavemod.getID(),mastermod.getID());
  }

   /**
   * Removes a ManagedObjectDomain froma master ManagedObjectDomain .
   * @param slavemodomainid the modomainid of the slavemod managedObjectDomain .
   * @param mastermodomainid the modomainid of the master managedObjectDomain
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */
  public void removeMOD(int slavemodomainid,int mastermodomainid) 
    throws SQLException,RemoteException{
    // Deletes only the exact slave/master pair; relations in the other direction are untouched,
    // and no cache refresh or event follows.
    String sqlstatement="DELETE FROM MODomainRelation WHERE slavemodid="+slavemodomainid +" AND "+ "mastermodid"+"="+mastermodomainid; 
    PooledRelationalAPI.executeUpdate(sqlstatement);
  }  
  
  
  
  /**
   * Removes a ManagedObjectDomain froma master ManagedObjectDomain .
   * @param slavemod the to-be-removed slavemod managedObjectDomain .
   * @param mastermod the to-be-removed master managedObjectDomain
   * @exception RemoteException If an error occurs.
   * @exception SQLException If an error occurs.
   */
  public void removeMOD(MODomain slavemod,MODomain mastermod) 
    throws SQLException,RemoteException{
      // Unrelates the two domains by their system IDs.
      removeMOD(slavemod.getID(),mastermod.getID());
  }


  /**
   * Creates a domain with its objects and user groups in one transaction. Checks run in a fixed
   * order: input, duplicate name, session, authorization, then domain count. Each refusal is a
   * RemoteException whose message is a numeric code.
   */
  public MODomain createMODomain(String sessionKey, MODomainInfo moDomainInfo) 
    throws RemoteException,SQLException {
  	MODomain modomain = moDomainInfo.getMod();
  	List MOes = moDomainInfo.getMoes();
  	// groups must be non-null: its size is read when the statement vector is sized and it is
  	// iterated later.
  	List groups = moDomainInfo.getGroups();
    logger.debug("");
    logger.debug("CREATE MODOMAIN");
    long start=System.currentTimeMillis();
    // A null domain returns null before any session or authorization check, so nothing is logged
    // for it.
    if(modomain == null)
      return null;
    if(modomain.getName() == null || modomain.getName().trim().length() == 0)
      throw new RemoteException(String.valueOf(10303L));
    // The duplicate check compares the stored form of the name produced by doStoreConvert, the
    // same form the insert below writes.
    if(checkSameName(modomain.getName()))
      throw new RemoteException(String.valueOf(10304L));
    if(MOes == null || MOes.size() == 0)
      throw new RemoteException(String.valueOf(10305L));
      
    SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
    if(session == null)
      throw new RemoteException(String.valueOf(10401L));
    // The operation log is built before authorization so that a refusal can be recorded too; the
    // client IP is passed for two of its fields.
    UserOPLog userOPLog = new UserOPLog(4, session.getClientIP(), session.getClientIP(), session.getUserName(), modomain.getName(),"AddMODomain","");
    // On refusal the log is written with status -1 before the exception leaves the method.
    if(!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"AddMODomain")){
        userOPLog.setLogStatus((short) -1);
        LogWriter.writeLog(userOPLog);
        throw new RemoteException(String.valueOf(10306L));
    }
    // Here can check whether the maximum MOD number is over,if so return 
    String sql = " SELECT COUNT(*) FROM MODomain";
    CachedRowSet crs = null;
    try{
      crs = PooledRelationalAPI.executeQuery(sql);
      // COUNT(*) yields one row; reaching the cap throws, and the RemoteException clause rethrows
      // it so the generic catch below does not swallow it.
      while(crs != null && crs.next()){
        int num = crs.getInt(1);
        if(num >= MAXIMUM_MOD_NUMER){
          throw new RemoteException(String.valueOf(10315L));
        }
      }
    }catch(RemoteException ex){
      throw ex;
    }catch(Exception ex){
      // a failed count query does not block the creation
    }
    // The initial capacity is only a sizing hint; child keys and the fixed statements can make the
    // vector grow past it.
    Vector sqlStatements = new Vector(MOes.size()+groups.size());

    //generate MODomain id
    int id=getID();
    /*Delete the original relationships of this mo and the default mod domain*/
    sqlStatements.addElement(" DELETE FROM MO_MODomain WHERE modomain_id = 1");
    // Name and description pass through doStoreConvert before escaping, while the returned
    // MODomain keeps the unconverted values given by the caller.
    sqlStatements.addElement("INSERT INTO MODomain(modomain_id,managedobjectdomainid,name,description,type) VALUES ("
      +id+","
      +modomain.getManagedObjectDomainID()+",'"
      +escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(modomain.getName()))+"','"
      +escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(modomain.getDescription()))+"',"
      +modomain.getType()+")");
    logger.debug("create a mod from mod sql is:" + sqlStatements.lastElement());
    Iterator iterator = MOes.iterator();
    while(iterator.hasNext()){
      MiniObject mo = (MiniObject)iterator.next();
      // A blank object key aborts the whole create before any statement runs, because statements
      // are only collected at this point.
      String moid = mo.getKey();
      if(moid == null || moid.trim().length() == 0)
        throw new RemoteException(String.valueOf(10310L));
      String ownerName = mo.getOwnerName();
      // A blank owner is stored as "-".
      if(ownerName == null || ownerName.trim().length() == 0)
        ownerName = "-";
        sqlStatements.addElement("INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES ("
          +id+",'"
          +escapeSql(moid)+"','"
          +escapeSql(ownerName)+"')");
          logger.debug("create a mod from mo_mod sql is: " + sqlStatements.lastElement());
        // For a container object each child key is inserted as its own link under the parent's
        // owner; a null child list adds nothing.
        if(mo.getContainerType())
        {
          Vector childenKeys = mo.getChildrenKeys();
          if(childenKeys != null){
            Iterator iterChild = childenKeys.iterator();
            while(iterChild.hasNext())
            {
              String childKey= (String)iterChild.next();
              logger.debug("Child Key is :" + childKey);
              String str2 = "INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES ("
              +id+","
              +"'"+escapeSql(childKey)+"'"+","
              +"'"+escapeSql(ownerName)+"'"+")";
              logger.debug("Add child mo sql is : " + str2);
              sqlStatements.addElement(str2);            
            } 
          }
        }
      }
      //Insert the relationship of domain and usergroup
        iterator = groups.iterator();
        while(iterator.hasNext()){
            MiniObject mo = (MiniObject)iterator.next();
            //here get group symbolic name

            String groupid = mo.getKey();
            if(groupid == null || groupid.trim().length() == 0)
              throw new RemoteException(String.valueOf(10310L));
              sqlStatements.addElement("INSERT INTO DOMAIN_USERGROUP(DOMAIN_ID,GROUP_SYMBOLID) VALUES ("
                +id+",'"
                +escapeSql(groupid)+"')");
            logger.debug("create a domain_usergroup sql is: " + sqlStatements.lastElement());
        }

    String[] realStatements = null;
    try{
        // The collected statements are copied into a String array, the form executeTransactionEx
        // takes.
        realStatements = new String[sqlStatements.size()];
        System.arraycopy(sqlStatements.toArray(),0,realStatements,0,sqlStatements.size());
    }catch(Exception e){
      e.printStackTrace();
      logger.error("Copy sql array error:"+e.toString());
      throw new RemoteException(String.valueOf(10001L));
    }
 
 //real transaction
 try
 {

  // All statements are run as one batch; the cache refresh shares the try block, so a SQLException
  // from either is logged with status -1 and turned into a RemoteException.
  PooledRelationalAPI.executeTransactionEx(realStatements);
  SMCache.getInstance().refreshDomain(id);
  }catch(SQLException ex)
  {
    userOPLog.setLogStatus((short) -1);
    LogWriter.writeLog(userOPLog);
    ex.printStackTrace();
    throw new RemoteException(String.valueOf(10010L));
  }
  // Success is logged and recorded as the session's last operation only after the transaction and
  // refresh returned.
  userOPLog.setLogStatus((short) 1);
  LogWriter.writeLog(userOPLog);
  SessionUtil.writeLastOperation(session,userOPLog.getOperation());
  try{
    SMEvent sme = new SMEvent();
    sme.setEventType(34);
    Properties  pp = new Properties();
    pp.setProperty("modid", String.valueOf(id));
    // mo_name_list lists the submitted object keys, comma-joined with a trailing comma; child keys
    // are not included.
    pp.setProperty("mo_name_list",getMoNameString(MOes));
    sme.setEventObject(pp);
    SMEventNotifier.putChangeEvent(sme);
    logger.info("SM event was sent for Adding MOD : " + sme);
  }catch(Exception e){
  e.printStackTrace();
  
}
logger.debug("Successfully create a mod costs time is:"+(System.currentTimeMillis()-start)+"ms");
// Returns the generated primary key with the caller's unconverted name and description.
return new MODomain(id,modomain.getManagedObjectDomainID(),modomain.getName(),modomain.getDescription(),modomain.getType());
  }

  /**
   * Same flow as the MODomainInfo overload, but links only managed objects and writes no
   * user-group rows.
   */
  public MODomain createMODomain(String sessionKey, MODomain modomain, List MOes) 
    throws RemoteException,SQLException {
    logger.debug("");
    logger.debug("CREATE MODOMAIN");
    long start=System.currentTimeMillis();
    if(modomain == null)
      return null;
    if(modomain.getName() == null || modomain.getName().trim().length() == 0)
      throw new RemoteException(String.valueOf(10303L));
    if(checkSameName(modomain.getName()))
      throw new RemoteException(String.valueOf(10304L));
    if(MOes == null || MOes.size() == 0)
      throw new RemoteException(String.valueOf(10305L));
      
    SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
    if(session == null)
      throw new RemoteException(String.valueOf(10401L));
    UserOPLog userOPLog = new UserOPLog(4, session.getClientIP(), session.getClientIP(), session.getUserName(), modomain.getName(),"AddMODomain","");
    // The required permission is "AddMODomain"; on refusal the log is written with status -1 and
    // the exception follows.
    if(!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"AddMODomain")){
        userOPLog.setLogStatus((short) -1);
        LogWriter.writeLog(userOPLog);
        throw new RemoteException(String.valueOf(10306L));
    }
    // Here can check whether the maximum MOD number is over,if so return 
    String sql = " SELECT COUNT(*) FROM MODomain";
    CachedRowSet crs = null;
    try{
      crs = PooledRelationalAPI.executeQuery(sql);
      while(crs != null && crs.next()){
        int num = crs.getInt(1);
        // The cap is checked on the current row count; only the RemoteException escapes, any other
        // failure of the count query lets the create continue.
        if(num >= MAXIMUM_MOD_NUMER){
          throw new RemoteException(String.valueOf(10315L));
        }
      }
    }catch(RemoteException ex){
      throw ex;
    }catch(Exception ex){
      // a failed count query does not block the creation
    }
    // The capacity is only a hint; the fixed statements and child keys grow the vector beyond it.
    Vector sqlStatements = new Vector(MOes.size());

    //generate MODomain id
    int id=getID();
    /*Delete the original relationships of this mo and the default mod domain*/
    sqlStatements.addElement(" DELETE FROM MO_MODomain WHERE modomain_id = 1");
    sqlStatements.addElement("INSERT INTO MODomain(modomain_id,managedobjectdomainid,name,description,type) VALUES ("
      +id+","
      +modomain.getManagedObjectDomainID()+",'"
      +escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(modomain.getName()))+"','"
      +escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(modomain.getDescription()))+"',"
      +modomain.getType()+")");
    logger.debug("create a mod from mod sql is:" + sqlStatements.lastElement());
    Iterator iterator = MOes.iterator();
    while(iterator.hasNext()){
      MiniObject mo = (MiniObject)iterator.next();
      String moid = mo.getKey();
      // A blank key aborts before any statement runs, so nothing partial is written.
      if(moid == null || moid.trim().length() == 0)
        throw new RemoteException(String.valueOf(10310L));
      String ownerName = mo.getOwnerName();
      if(ownerName == null || ownerName.trim().length() == 0)
        ownerName = "-";
        sqlStatements.addElement("INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES ("
          +id+",'"
          +escapeSql(moid)+"','"
          +escapeSql(ownerName)+"')");
          logger.debug("create a mod from mo_mod sql is: " + sqlStatements.lastElement());
        // Container objects also link each of their child keys, with the parent's owner or "-".
        if(mo.getContainerType())
        {
          Vector childenKeys = mo.getChildrenKeys();
          if(childenKeys != null){
            Iterator iterChild = childenKeys.iterator();
            while(iterChild.hasNext())
            {
              String childKey= (String)iterChild.next();
              logger.debug("Child Key is :" + childKey);
              String str2 = "INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES ("
              +id+","
              +"'"+escapeSql(childKey)+"'"+","
              +"'"+escapeSql(ownerName)+"'"+")";
              logger.debug("Add child mo sql is : " + str2);
              sqlStatements.addElement(str2);            
            } 
          }
        }
      }

    String[] realStatements = null;
    try{
        realStatements = new String[sqlStatements.size()];
        System.arraycopy(sqlStatements.toArray(),0,realStatements,0,sqlStatements.size());
    }catch(Exception e){
      e.printStackTrace();
      logger.error("Copy sql array error:"+e.toString());
      throw new RemoteException(String.valueOf(10001L));
    }
 
 //real transaction
 try
 {

  // On a SQLException from the batch or the refresh, the log gets status -1 and a RemoteException
  // replaces the SQLException.
  PooledRelationalAPI.executeTransactionEx(realStatements);
  SMCache.getInstance().refreshDomain(id);
  }catch(SQLException ex)
  {
    userOPLog.setLogStatus((short) -1);
    LogWriter.writeLog(userOPLog);
    ex.printStackTrace();
    throw new RemoteException(String.valueOf(10010L));
  }
  userOPLog.setLogStatus((short) 1);
  LogWriter.writeLog(userOPLog);
  SessionUtil.writeLastOperation(session,userOPLog.getOperation());
  try{
    SMEvent sme = new SMEvent();
    sme.setEventType(34);
    Properties  pp = new Properties();
    pp.setProperty("modid", String.valueOf(id));
    // The event lists the submitted keys, in list order, each followed by a comma.
    pp.setProperty("mo_name_list",getMoNameString(MOes));
    sme.setEventObject(pp);
    SMEventNotifier.putChangeEvent(sme);
    logger.info("SM event was sent for Adding MOD : " + sme);
  }catch(Exception e){
  e.printStackTrace();
  
}
logger.debug("Successfully create a mod costs time is:"+(System.currentTimeMillis()-start)+"ms");
return new MODomain(id,modomain.getManagedObjectDomainID(),modomain.getName(),modomain.getDescription(),modomain.getType());
  }

  private String getMoNameString(List MOes)
  {
    // Returns null for a null or empty list. Otherwise every key is followed by a comma, so keys A
    // and B give "A,B,".
    if(MOes == null || MOes.size() == 0)
      return null;
    StringBuffer sb = new StringBuffer();
    int nCount = MOes.size();
    for(int i = 0; i < nCount;i++)
    {
        MiniObject mo = (MiniObject)MOes.get(i);
        sb.append(mo.getKey()+",");
    }
    return sb.toString();
  }
  /**
   * Reports whether a MODomain row with this primary key exists; any failure of the query is
   * logged and treated as not existing.
   */
  private boolean isDomainExist(int domainid)
  {
      logger.debug("In isDomainExist function!");
      boolean result = false;
      String aSql = " Select count(*) FROM MODomain WHERE modomain_id = "+domainid;
      CachedRowSet crs1 = null;
      try
      {
              crs1 = PooledRelationalAPI.executeQuery(aSql);
              if (crs1 != null && crs1.next())
              {
                    int count = crs1.getInt(1);
                    // count(*) is 0 or more, so any positive count means the row exists.
                    if(count <= 0)
                      result = false;
                    else
                      result = true;
                     crs1.close();
              }
      }catch (SQLException e)
      {
        logger.debug(e);
    }catch(Exception ex)
    {
        ex.printStackTrace();
        logger.debug("@@@@@@@@ Check domain exception!");
    }
    // The row set is closed again here so that it is also released when the query threw after
    // creating it.
    if(crs1 != null)
    {
      try
      {
        crs1.close();
      }
      catch(SQLException e1)
      {
         e1.printStackTrace(System.err);
      }
    }
    return result;
  }
  /**
   * Replaces a domain's attributes and its whole object list in one transaction, then sends an
   * event only when the set of object keys actually changed.
   */
  public MODomain updateMODomain(String sessionKey, MODomain modomain, List moes) 
    throws RemoteException,SQLException {
  // A null list is turned into an empty one so that the size and iteration calls below are safe.
  if(moes == null)
        moes = new ArrayList();
  logger.debug("");
  logger.debug("UPDATE MODOMAIN");
  long start = System.currentTimeMillis();
  // The domain must have a positive id and an existing row; otherwise a RemoteException with a
  // numeric code is thrown.
  if(modomain == null || modomain.getID() <= 0 || isDomainExist(modomain.getID()) == false)
    throw new RemoteException(String.valueOf(10307L));
  if(modomain.getName() == null || modomain.getName().trim().length() == 0)
    throw new RemoteException(String.valueOf(10303L));
  // An empty object list is accepted only for domain 1; any other domain must keep at least one
  // object.
  if( !((moes != null && moes.size() != 0) || (modomain.getID() == 1))){
    throw new RemoteException(String.valueOf(10305L));
  }
  // The current membership is read before any statement runs, so the comparison below sees the
  // state prior to the update.
  MODomainInfo aDomain= readMODomainInfo(sessionKey,modomain.getID());
  List oldList = aDomain.getMoes();
  if(oldList == null){
    oldList = new ArrayList();
  }
  // newList is a plain copy of moes in the same order, used only for the comparison.
  List newList = new ArrayList(moes.size());
  Iterator iterator1 = moes.iterator();
  while(iterator1.hasNext()){
    MiniObject mo = (MiniObject)iterator1.next();
    newList.add(mo);
  }
  // chglist holds objects added or removed, compared by key; it decides the log notation and
  // whether an event is sent.
  List chglist = getChange(oldList,newList);
  String sql = "SELECT a.users_id FROM users_role a,role_modomain b  WHERE (b.modomain_id = "+modomain.getID() + " AND b.role_id = a.role_id)";
  SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
  if(session == null)
    throw new RemoteException(String.valueOf(10401L));
  UserOPLog userOPLog = new UserOPLog(4, session.getClientIP(), session.getClientIP(), session.getUserName(), modomain.getName(),"ModifyMODomain","");
  // The audit record names the operation "ModifyMODomain", but authorization asks for
  // "DomainMaintenance".
  if(!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"DomainMaintenance")){
    userOPLog.setLogStatus((short) -1);
    LogWriter.writeLog(userOPLog);
    throw new RemoteException(String.valueOf(10309L));
  }
  //Now the moes can be EMPTY
  if(moes == null)
        moes = new ArrayList();
  Vector sqlStatements = new Vector(moes.size());

  /*We must do a R-D-C for assignd mo list */
    //R
        sqlStatements.addElement( " UPDATE MODomain SET "+"managedobjectdomainid"+"="+modomain.getManagedObjectDomainID()+","
              +"name"+"='"+escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(modomain.getName()))+"'"+","
              +"description"+"='"+escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(modomain.getDescription()))+"'"+","
              +"type"+"="+modomain.getType()
              +" WHERE "+"modomain_id"+"="+modomain.getID()
             );
             logger.debug("update a mod form mod sql is: " + sqlStatements.lastElement());
    //D
      sqlStatements.addElement(" DELETE FROM MO_MODomain WHERE modomain_id = " + modomain.getID());
      // Every link of domain 1 is deleted as well; when the domain being updated is 1 itself, both
      // deletes remove the same rows and the inserts below rebuild it.
      sqlStatements.addElement(" DELETE FROM MO_MODomain WHERE modomain_id = 1");  //Delete the original relationship of this mo and default domain
                      logger.debug("update a mod form mod_mo sql is: "+ sqlStatements.lastElement());
    //C
    Iterator iterator = moes.iterator();
    while(iterator.hasNext()){
        MiniObject mo = (MiniObject)iterator.next();
        String moid = mo.getKey();
        // A blank key aborts the update before anything is executed, leaving the stored domain
        // unchanged.
        if(moid == null || moid.trim().length() == 0)
            throw new RemoteException(String.valueOf(10310L));
        String ownerName = mo.getOwnerName();
          if(ownerName == null || ownerName.trim().length() == 0)
             ownerName = "-";
         sqlStatements.addElement("INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES ("
            +modomain.getID()+",'"
            +escapeSql(moid)+"','"
            +escapeSql(ownerName)+"')");
        logger.debug("update a mod form mod_mo sql is: " + sqlStatements.lastElement());
        // Children of container objects are inserted as separate links with the parent's owner.
        if(mo.getContainerType()){
              Vector childenKeys = mo.getChildrenKeys();
              if(childenKeys != null){
                Iterator iterChild = childenKeys.iterator();
                while(iterChild.hasNext()){
                    String childKey= (String)iterChild.next();
                    logger.debug("Child Key is :" + childKey);
                    String str2 = "INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES ("
                      +modomain.getID()+","
                      +"'"+escapeSql(childKey)+"'"+","
                      +"'"+escapeSql(ownerName)+"'"+")";
                    logger.debug("Add child mo sql is : " + str2);
                    sqlStatements.addElement(str2);             
                } 
              }
          }
    }
    String[] realStatements = null;
    try{
        realStatements = new String[sqlStatements.size()];
        System.arraycopy(sqlStatements.toArray(),0,realStatements,0,sqlStatements.size());
    }catch(Exception e){
      e.printStackTrace();
      logger.error("Copy sql array error:"+e.toString());
      throw new RemoteException(String.valueOf(10001L));
    }
 
 //real transaction
 try
 {
  long lStartTime = System.currentTimeMillis();
  // The batch and the refresh are timed separately and logged at info level.
  PooledRelationalAPI.executeTransactionEx(realStatements);
  logger.info("Update domain:"+(System.currentTimeMillis()-lStartTime));
  lStartTime = System.currentTimeMillis();
  SMCache.getInstance().refreshDomain(modomain.getID());
  logger.info("Refresh domain:"+(System.currentTimeMillis()-lStartTime));
  }catch(SQLException ex)
        {
          userOPLog.setLogStatus((short) -1);
          LogWriter.writeLog(userOPLog);
          throw new RemoteException(String.valueOf(10010L));
        }
        // The notation is added only when keys were added or removed; a change of name or
        // description alone leaves it off.
        if (chglist != null && chglist.size()>0 )
   userOPLog.setNotation(SecuritydbProperties.getResourceString("NE list of this domain has been changed"));
  userOPLog.setLogStatus((short) 1);
  LogWriter.writeLog(userOPLog);
  SessionUtil.writeLastOperation(session,userOPLog.getOperation());
    // The event is sent only when membership changed; mo_name_list then lists the added and
    // removed keys, not the full set.
    if (chglist != null && chglist.size()>0 ) {
      try{
        SMEvent sme = new SMEvent();
        sme.setEventType(34);
        Properties  pp = new Properties();
        pp.setProperty("modid", String.valueOf(modomain.getID()));
        pp.setProperty("mo_name_list",getMoNameString(chglist));
        sme.setEventObject(pp);
        SMEventNotifier.putChangeEvent(sme);
        logger.info("SM event was sent for MOD changed : " + sme);
      }catch(Exception e){
        e.printStackTrace();
      } 
 }
logger.info("Successfully update a mod costs time is:"+(System.currentTimeMillis()-start)+"ms");
// Returns a new MODomain built from the caller's values, not read back from the database.
return new MODomain(modomain.getID(),modomain.getManagedObjectDomainID(),modomain.getName(),modomain.getDescription(),modomain.getType());
  }
  /**
   * Same flow as the list overload but also replaces the domain's user-group links in the same
   * transaction.
   */
  public MODomain updateMODomain(String sessionKey, MODomainInfo moDomainInfo) 
    throws RemoteException,SQLException {
    logger.debug("");
      logger.debug("UPDATE MODOMAIN");
      long start = System.currentTimeMillis();
  MODomain modomain = moDomainInfo.getMod();
  List moes = moDomainInfo.getMoes();
  // groups must be non-null: it sizes the statement vector and is iterated later.
  List groups = moDomainInfo.getGroups();
  if(modomain == null || modomain.getID() <= 0 || isDomainExist(modomain.getID()) == false)
    throw new RemoteException(String.valueOf(10307L));
  if(modomain.getName() == null || modomain.getName().trim().length() == 0)
    throw new RemoteException(String.valueOf(10303L));
  // moes is used here and below without a null substitution, so callers supply a list, which may
  // be empty for domain 1.
  if( !((moes != null && moes.size() != 0) || (modomain.getID() == 1))){
    throw new RemoteException(String.valueOf(10305L));
  }
  // The stored membership is read before the batch runs, so the comparison uses the state prior to
  // the update.
  MODomainInfo aDomain= readMODomainInfo(sessionKey,modomain.getID());
  List oldList = aDomain.getMoes();
  if(oldList == null){
    oldList = new ArrayList();
  }
  List newList = new ArrayList(moes.size());
  Iterator iterator1 = moes.iterator();
  while(iterator1.hasNext()){
    MiniObject mo = (MiniObject)iterator1.next();
    newList.add(mo);
  }
  // The change list covers objects only; group changes do not affect the notation or the event.
  List chglist = getChange(oldList,newList);
  String sql = "SELECT a.users_id FROM users_role a,role_modomain b  WHERE (b.modomain_id = "+modomain.getID() + " AND b.role_id = a.role_id)";
  SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
  if(session == null)
    throw new RemoteException(String.valueOf(10401L));
  UserOPLog userOPLog = new UserOPLog(4, session.getClientIP(), session.getClientIP(), session.getUserName(), modomain.getName(),"ModifyMODomain","");
  if(!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"DomainMaintenance")){
    userOPLog.setLogStatus((short) -1);
    LogWriter.writeLog(userOPLog);
    throw new RemoteException(String.valueOf(10309L));
  }
  //Now the moes can be EMPTY
  if(moes == null)
        moes = new ArrayList();
  Vector sqlStatements = new Vector(moes.size()+groups.size());

  /*We must do a R-D-C for assignd mo list */
    //R
        sqlStatements.addElement( " UPDATE MODomain SET "+"managedobjectdomainid"+"="+modomain.getManagedObjectDomainID()+","
              +"name"+"='"+escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(modomain.getName()))+"'"+","
              +"description"+"='"+escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(modomain.getDescription()))+"'"+","
              +"type"+"="+modomain.getType()
              +" WHERE "+"modomain_id"+"="+modomain.getID()
             );
             logger.debug("update a mod form mod sql is: " + sqlStatements.lastElement());
    //D
      sqlStatements.addElement(" DELETE FROM MO_MODomain WHERE modomain_id = " + modomain.getID());
      sqlStatements.addElement(" DELETE FROM MO_MODomain WHERE modomain_id = 1");  //Delete the original relationship of this mo and default domain
                      logger.debug("update a mod form mod_mo sql is: "+ sqlStatements.lastElement());
    //C
    Iterator iterator = moes.iterator();
    while(iterator.hasNext()){
            MiniObject mo = (MiniObject)iterator.next();
            String moid = mo.getKey();
            // A blank key stops the update before anything is executed.
            if(moid == null || moid.trim().length() == 0)
                throw new RemoteException(String.valueOf(10310L));
            String ownerName = mo.getOwnerName();
              if(ownerName == null || ownerName.trim().length() == 0)
                 ownerName = "-";
             sqlStatements.addElement("INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES ("
                +modomain.getID()+",'"
                +escapeSql(moid)+"','"
                +escapeSql(ownerName)+"')");
            logger.debug("update a mod form mod_mo sql is: " + sqlStatements.lastElement());
            if(mo.getContainerType()){
                  Vector childenKeys = mo.getChildrenKeys();
                  if(childenKeys != null){
                    Iterator iterChild = childenKeys.iterator();
                    while(iterChild.hasNext()){
                        String childKey= (String)iterChild.next();
                        logger.debug("Child Key is :" + childKey);
                        String str2 = "INSERT INTO MO_MODomain(modomain_id,name,ownername) VALUES ("
                          +modomain.getID()+","
                          +"'"+escapeSql(childKey)+"'"+","
                          +"'"+escapeSql(ownerName)+"'"+")";
                        logger.debug("Add child mo sql is : " + str2);
                        sqlStatements.addElement(str2);             
                    } 
                  }
              }
        }
    //Need to insert select from domain user group
    sqlStatements.addElement(" DELETE FROM DOMAIN_USERGROUP WHERE DOMAIN_ID = "+modomain.getID());
    logger.debug("delete groups from domain_usergroup sql is: " + sqlStatements.lastElement());
      iterator = groups.iterator();
      while(iterator.hasNext()){ 
            MiniObject mo = (MiniObject)iterator.next();
            //here get group symbolic name

            String groupid = mo.getKey();
            // A blank group key aborts the update before execution, like a blank object key.
            if(groupid == null || groupid.trim().length() == 0)
              throw new RemoteException(String.valueOf(10310L));
              sqlStatements.addElement("INSERT INTO DOMAIN_USERGROUP(DOMAIN_ID,GROUP_SYMBOLID) VALUES ("
                +modomain.getID()+",'"
                +escapeSql(groupid)+"')");
            logger.debug("create a domain_usergroup sql is: " + sqlStatements.lastElement());
        }
    String[] realStatements = null;
    try{
        realStatements = new String[sqlStatements.size()];
        System.arraycopy(sqlStatements.toArray(),0,realStatements,0,sqlStatements.size());
    }catch(Exception e){
      e.printStackTrace();
      logger.error("Copy sql array error:"+e.toString());
      throw new RemoteException(String.valueOf(10001L));
    } 
 //real transaction
 try
 {
  long lStartTime = System.currentTimeMillis();
  // Objects and groups are written by one executeTransactionEx call, followed by the cache refresh
  // in the same try block.
  PooledRelationalAPI.executeTransactionEx(realStatements);
  logger.info("Update domain:"+(System.currentTimeMillis()-lStartTime));
  lStartTime = System.currentTimeMillis();
  SMCache.getInstance().refreshDomain(modomain.getID());
  logger.info("Refresh domain:"+(System.currentTimeMillis()-lStartTime));
  }catch(SQLException ex)
        {
          userOPLog.setLogStatus((short) -1);
          LogWriter.writeLog(userOPLog);
          throw new RemoteException(String.valueOf(10010L));
        }
        if (chglist != null && chglist.size()>0 )
   userOPLog.setNotation(SecuritydbProperties.getResourceString("NE list of this domain has been changed"));
  userOPLog.setLogStatus((short) 1);
  LogWriter.writeLog(userOPLog);
  SessionUtil.writeLastOperation(session,userOPLog.getOperation());
    // Only an object-membership change triggers the event; its list holds the added and removed
    // object keys.
    if (chglist != null && chglist.size()>0 ) {
      try{
        SMEvent sme = new SMEvent();
        sme.setEventType(34);
        Properties  pp = new Properties();
        pp.setProperty("modid", String.valueOf(modomain.getID()));
        pp.setProperty("mo_name_list",getMoNameString(chglist));
        sme.setEventObject(pp);
        SMEventNotifier.putChangeEvent(sme);
        logger.info("SM event was sent for MOD changed : " + sme);
      }catch(Exception e){
        e.printStackTrace();
      } 
 }
logger.info("Successfully update a mod costs time is:"+(System.currentTimeMillis()-start)+"ms");
return new MODomain(modomain.getID(),modomain.getManagedObjectDomainID(),modomain.getName(),modomain.getDescription(),modomain.getType());
  }

  /**
   * Compares two ME lists ,and returns changed MEs
   * dependence of two MOE lists is diffrent.
   */
  public static List getChange(List oldList,List newList){
    // The tables map each key to itself and serve only as sets; duplicate keys within one list
    // collapse.
    Hashtable htOld = new Hashtable();
    Hashtable htNew = new Hashtable();
    if(oldList != null){
      for(int i=0;i<oldList.size();i++){
        MiniObject mo = (MiniObject)oldList.get(i);
        htOld.put(mo.getKey(),mo.getKey());
      }
    }
    if(newList != null){
      for(int i=0;i<newList.size();i++){
        MiniObject mo = (MiniObject)newList.get(i);
        htNew.put(mo.getKey(),mo.getKey());
      }
    }
    List lstChange = new ArrayList();
    for(int i=0;i<newList.size();i++){
        MiniObject mo = (MiniObject)newList.get(i);
        if(htOld.containsKey(mo.getKey()) == false){
          lstChange.add(mo);
        }
    }
    for(int i=0;i<oldList.size();i++){
        MiniObject mo = (MiniObject)oldList.get(i);
        if(htNew.containsKey(mo.getKey()) == false){
          lstChange.add(mo);
        }
    }
    return lstChange;
  }

  /**
   * Compares two ME lists ,and returns changed MEs
   * dependence of two MOE lists is diffrent.
   */
  private List getChangedMOes(List oldList,List newList){
    
    //First to get two list to get duplicate
    List dupList = new ArrayList();
    // Only the duplicate scan is guarded against a null old list; newList is iterated in every
    // case.
    if(oldList != null){
    Iterator iterator2 = newList.iterator();
        while(iterator2.hasNext()){
          MiniObject mo = (MiniObject)iterator2.next();
          logger.debug("The new list of mo key : " + mo.getKey());
          Iterator iterator = oldList.iterator();
          while(iterator != null && iterator.hasNext()){
                MiniObject oldmo = (MiniObject)iterator.next();
                logger.debug("The old list of mo key : " + oldmo.getKey());
                if(oldmo.getKey().equalsIgnoreCase(mo.getKey()))
                {
                    dupList.add(mo);
                    logger.debug("The duplicate MO was added : " + mo.getKey());
                }
          }
      }
    }
    
    //Now get the different ones from new list
    List chgMolist = new ArrayList();
    if(newList != null){
        Iterator iterator3 = newList.iterator();
        while(iterator3.hasNext()){
            MiniObject mo = (MiniObject)iterator3.next();
            logger.debug("The new list of mo key : " + mo.getKey());
            boolean bFound = false;
            Iterator iterator = dupList.iterator();
            while(iterator != null && iterator.hasNext() ){
                    MiniObject oldmo = (MiniObject)iterator.next();
                    logger.debug("The duplicated list of mo key : " + oldmo.getKey());
                    if(oldmo.getKey().equalsIgnoreCase(mo.getKey())){
                      bFound = true;
                      break;
                    }
             }
              // Objects of the new list whose key is not shared go to the result first, in
              // new-list order.
              if(bFound == false){
                    chgMolist.add(mo);
                    logger.debug("The changed MO added from old list: " + mo.getKey());
              }
        }
    }
    //Now get the different ones from old list
    if(oldList != null){
        Iterator iterator4 = oldList.iterator();
        while(iterator4.hasNext())
        {
            MiniObject mo = (MiniObject)iterator4.next();
            logger.debug("The old list of mo key : " + mo.getKey());
            boolean bFound = false;
            Iterator iterator = dupList.iterator();

            while(iterator != null && iterator.hasNext() ){
                    MiniObject oldmo = (MiniObject)iterator.next();
                    logger.debug("The duplicated list of mo key : " + oldmo.getKey());
                    if(oldmo.getKey().equalsIgnoreCase(mo.getKey())){
                      bFound = true;
                      break;
                    }
            }
            // Then objects of the old list whose key is not shared, in old-list order.
            if(bFound == false){
                chgMolist.add(mo);
                logger.debug("The changed MO added from old list: " + mo.getKey());
            }
        }
    }
    return chgMolist;
  }

  /*Actually delete domain and its relationships*/
  public void deleteOneMODomain(String sessionKey,int modomainid, int type) 
    throws RemoteException,SQLException{
    long start = System.currentTimeMillis();
    logger.debug("");
    logger.debug("DELETE MODOMAIN");

    // Non-positive ids are refused, and domain 1 can never be deleted through this method.
    if(modomainid <= 0)
        throw new RemoteException(String.valueOf(10311L)); 
    if(modomainid == 1)
        throw new RemoteException(String.valueOf(10312L));

    SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
    if(session == null)
        throw new RemoteException(String.valueOf(10401L));
    // The domain info is read before deleting, so its object keys remain available for the event
    // after the rows are gone.
    MODomainInfo aDomain = readMODomainInfo(sessionKey,modomainid);
    if(aDomain == null)
        throw new RemoteException(String.valueOf(10311L));
    String sql ="SELECT name FROM MODomain WHERE modomain_id = "+modomainid;
    String modName = null;
    CachedRowSet crs=null;
    try{
      crs = PooledRelationalAPI.executeQuery(sql);
      if(crs != null && crs.next()){
        // The stored name goes through doDisplayConvert so that the operation log shows the
        // display form.
        modName = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(1));
      }
    }catch(SQLException ex){
      logger.debug(ex);
      throw new RemoteException(String.valueOf(10010L)); 
    }

    UserOPLog userOPLog = new UserOPLog(4, session.getClientIP(), session.getClientIP(), session.getUserName(), modName,"DeleteMODomain","");
    // The operation log is built before authorization so that a refused delete is recorded with
    // status -1.
    if(!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"DeleteMODomain")){
        userOPLog.setLogStatus((short) -1);
        LogWriter.writeLog(userOPLog);
        throw new RemoteException(String.valueOf(10313L));      
    }

//Only domain without user can be deleted.  constraint check
    sql ="SELECT count(*) FROM users_role a,role_modomain b  WHERE (b.modomain_id = "+modomainid + " AND b.role_id = a.role_id)";
    try{
      crs = PooledRelationalAPI.executeQuery(sql);
      if(crs != null && crs.next()){
         int count = crs.getInt(1);
         if(count !=0){
          throw new RemoteException(String.valueOf(10314L)); 
         }
      }
    }catch(SQLException ex){
      logger.debug(ex);
      throw ex;
    }
    // The array has room for seven statements but num counts the five filled in, and only those
    // five are copied into realSqls.
    String sqlstatement[]=new String[7];
    int num=0;
    sqlstatement[num++]="DELETE FROM Users_MODomain WHERE modomain_id="+modomainid;
    sqlstatement[num++]="DELETE FROM MO_MODomain WHERE modomain_id="+modomainid;
    sqlstatement[num++]="DELETE FROM MODomain WHERE modomain_id="+modomainid;
    sqlstatement[num++]="DELETE FROM Role_MODomain WHERE MODomain_ID="+modomainid;
    sqlstatement[num++]="DELETE FROM DOMAIN_USERGROUP WHERE DOMAIN_ID = "+modomainid;
    // The logging loop covers the whole array, so the two unfilled slots are logged as null.
    for(int i=0;i<sqlstatement.length;i++)
      logger.debug(sqlstatement[i]);
    String[] realSqls = new String[num];
    // Copying the first num entries keeps null slots out of the batch handed to
    // executeTransactionEx.
    System.arraycopy(sqlstatement,0,realSqls,0,num);
    try{
  // The five deletes and the cache refresh share one try block; a SQLException from either logs
  // status -1 and becomes a RemoteException.
  PooledRelationalAPI.executeTransactionEx(realSqls);
  SMCache.getInstance().refreshDomain(modomainid);
    }catch(SQLException ex){
          userOPLog.setLogStatus((short) -1);
          LogWriter.writeLog(userOPLog);
    logger.debug(ex);
    throw new RemoteException(String.valueOf(10010L)); 
    }
  userOPLog.setLogStatus((short) 1);
  LogWriter.writeLog(userOPLog);
  SessionUtil.writeLastOperation(session,userOPLog.getOperation());
    
        try{
          SMEvent sme = new SMEvent();
          sme.setEventType(38);
          Properties pp = new Properties();
            pp.setProperty("modid", String.valueOf(modomainid));
            // mo_name_list comes from the domain info read before the delete; a domain with no
            // objects yields a null value.
            pp.setProperty("mo_name_list",getMoNameString(aDomain.getMoes()));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
            logger.info("SM event was sent for deleting MOD : " + sme);
        }catch(Exception e){
          e.printStackTrace();
    }
    logger.debug("delete one MODomain success!!");
    logger.debug("Successfully update a mod costs time is:"+(System.currentTimeMillis()-start)+"ms");
  }

  /**
   * Returns true when a domain with the same stored name exists, compared after doStoreConvert and
   * escaping. A query failure is logged and returns false, so the create goes on as if the name
   * were free.
   */
  private boolean checkSameName(String modName)
  {
    String sqlstatement =" SELECT COUNT(*) FROM MODomain WHERE name='"+escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(modName))+"'";
    CachedRowSet crs=null;
    try{
      crs = PooledRelationalAPI.executeQuery(sqlstatement);
      if(crs != null && crs.next())
      {
        //Domain exist 
        if(crs.getInt(1) > 0)
          return true;
      }
    }catch(SQLException e)
    {
      logger.debug(e);
    }
    return false;

  }   


                   /**
                    * Delegates tree building to the default NE source implementation; when none is
                    * available the method returns null.
                    */
                   public CheckTreeNode getMOTree(String parentKey,String type,Vector selKeys,boolean showLeaf) throws RemoteException,SQLException{
                          CheckTreeNode treeNode=null;
                          NeSourceInterface neSourceInf = InfFactoryAPI.getInstance().getNESourceImplClass();
                          if(neSourceInf != null)
                            treeNode= neSourceInf.getMOTree(parentKey,type,selKeys,showLeaf);
                          logger.debug("Get CheckTree Node succeed!");
                          return treeNode;

                }

    /**
     * Same as the four-argument form but picks the NE source implementation by neSourceType; an
     * unknown type yields null when the factory returns no implementation.
     */
    public CheckTreeNode getMOTree(String neSourceType,String parentKey,String type,Vector selKeys,boolean showLeaf) throws RemoteException,SQLException {
                      CheckTreeNode treeNode=null;
                      NeSourceInterface neSourceInf = InfFactoryAPI.getInstance().getNESourceImplClass(neSourceType);
                      if(neSourceInf != null)
                        treeNode= neSourceInf.getMOTree(parentKey,type,selKeys,showLeaf);
                      logger.debug("Get CheckTree Node succeed!");
                      return treeNode;
    }
  
  /**
   * Delegates to the default NE source implementation and returns its map of groups for the user
   * as is.
   */
  public Map<String,String> getSelectedGroups(String userName) throws RemoteException,SQLException
  {
    return InfFactoryAPI.getInstance().getNESourceImplClass().getSelectedGroups(userName);
  }
}
