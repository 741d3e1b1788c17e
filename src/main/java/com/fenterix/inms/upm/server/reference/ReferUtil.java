/*
 * Records named instances, each belonging to a named module, and directed references between
 * instances, stored in the module, instance and reference tables. addRef resolves both instances
 * by name, creating module and instance rows with IDs from DBSequenceUtil when they are missing,
 * and then inserts the reference pair unless it already exists. releaseRef, checkRef, getRef and
 * isReferenced resolve names to IDs the same way. The lookup helpers report failures as -1 or null
 * rather than throwing. Public results are OperationResult codes: 0 success, 3 database error, 4/5
 * referenced or not for checkRef, and 1/2 for isReferenced.
 */
package com.fenterix.inms.upm.server.reference;

import com.fenterix.inms.upm.common.reference.entities.ReferConstant;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.util.misc.OperationResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * This class is to manage reference relationship between instances
 */
public class ReferUtil{

	/**
	 * Shared instance created by the synchronized getInstance.
	 */
	private static ReferUtil instance = null;

	public final String INSTANCE_TABLE = "ut_instance";
	public final String MODULE_TABLE = "ut_module";
	public final String INSTANCE_INTER_REFERENCE_TABLE = "ut_instance_inter_reference";

	/**
	 * Set only by the constructor, so assertInitialized passes for any instance obtained from
	 * getInstance.
	 */
	boolean initialized = false;

	private ReferUtil() {
		initialized = true;
	}

	private void assertInitialized() {
		if (!initialized) {
			throw new IllegalStateException("Reference Service has uninitialized yet!");
		}
	}

	public static synchronized ReferUtil getInstance() {
		if (instance == null) {
			instance = new ReferUtil();
		}
		return instance;
	}

	/**
	 * Escape single quotes for use inside an SQL string literal.
	 */
	private static String quote(String value) {
		// Doubles each quote, so O'Brien becomes O''Brien; a null stays null, and concatenation
		// then writes 'null' into the SQL.
		return value == null ? null : value.replace("'", "''");
	}


	/**
	 * Make a reference from referenced to referencee.If the origin of referenced
	 * or referencee is not exist at present, make relative records in database
	 * assigned to them. If you had insert this reference, the operate will
	 * success too.
	 * */
	public OperationResult addRef(ReferInstance referenced,
			ReferInstance referencee) {
		assertInitialized();
		tstamp();
		PMLog.logReferUtil("addRef: referenced = (" + referenced + "); referencee = (" + referencee + ")");

		//Add the referenced instance info to DB.
		long referencedId = addReferInstance2DB(referenced);
		// A negative ID means the lookup or the insert of that instance failed.
		if (referencedId < 0) {
			return newOperationResult(3, ReferConstant.DB_EXCEPTION_MSG);            
		}

		// Add the referencee instance info to DB.
		long referenceeId = addReferInstance2DB(referencee);
		if (referenceeId < 0) {
			return newOperationResult(3, ReferConstant.DB_EXCEPTION_MSG);            
		}            

		//check if the reference have been created.
		if (checkRefExist(referencedId, referenceeId)) {
			return newOperationResult(0, ReferConstant.SUCCESS_MSG);
		}

		// Add the reference to DB.
		String sql = "insert into " + INSTANCE_INTER_REFERENCE_TABLE
				+ " values(" + referencedId + "," + referenceeId + ")";
		
		PMLog.logReferUtil(sql);
		try{
			boolean result = DBUtils.execute(sql);
			if (result) {
				return newOperationResult(0, ReferConstant.SUCCESS_MSG);
			} else {
				return newOperationResult(3, ReferConstant.DB_EXCEPTION_MSG);
			}
		}catch(Exception e){
			e.printStackTrace();
			return newOperationResult(3, ReferConstant.DB_EXCEPTION_MSG);
		}
	}

	/**
	 * add the referenced info to database.
	 * return the id of the reference.
	 * If the instance already exists, its existing id is returned.
	 * */
	private long  addReferInstance2DB(ReferInstance referInstance) {
		PMLog.logReferUtil("addReferInstance2DB");
		// Check if the module has been added.
		try{
			long referId = getInstanceIdByName(referInstance.getInstName() , referInstance.getModuleName());

			String sql = null;
			// A non-negative ID means the instance already exists, so nothing is inserted.
			if(referId >= 0){
				// the instance has been added.
				return referId;
			}else{
				/*
				 * if(moduleId >= 0) the module has been added,no need to add into
				 * DB again. else add the module into DB.
				 */
				long moduleId = getModuleIdByName(referInstance.getModuleName());

				ArrayList temp = new ArrayList();
				// A module row is added only when no module with this name exists.
				if (moduleId < 0) {
					moduleId = DBSequenceUtil.getNextSequence(MODULE_TABLE);
					sql = "insert into " + MODULE_TABLE + " values(" + moduleId + ",'"
							+ quote(referInstance.getModuleName()) + "'," + "'" + quote(referInstance.getModuleDisplayName()) + "')";
					PMLog.logReferUtil(sql);
					temp.add(sql);
				}
				// get the instanceId from db
				referId = DBSequenceUtil.getNextSequence(INSTANCE_TABLE);

				sql = "insert into " + INSTANCE_TABLE + " values(" + referId + "," + moduleId
						+ ",'" + quote(referInstance.getInstName()) + "','" + quote(referInstance.getInstDisplayName()) 
						+ "','" + quote(referInstance.getDescription()) + "')";
				PMLog.logReferUtil(sql);
				temp.add(sql);
				
				// The module and instance inserts are passed together as one list. On false, -1 is
				// returned, but the IDs already drawn from DBSequenceUtil stay consumed because
				// its cache has advanced.
				boolean tranresult =  DBUtils.executeBatchSQL(temp);
				// Put every sql string into a batch object and execute them at once. 
				if (tranresult) {
					return referId;
				}else {
					return -1;
				}
			}
		}catch(Exception e){
			// Any exception, including one from the sequence or batch calls, is reported as -1.
			return -1;
		} 
	}


	/**
	 * check if the reference has been created.
	 * */
	private boolean checkRefExist(long referencedId, long referenceeId) {
		PMLog.logReferUtil("checkRefExist");
		String sql = "select * from ut_instance_inter_reference where referencedId = "
				+ referencedId
				+ " and referenceeId = "
				+ referenceeId;
		PMLog.logReferUtil(sql);
		try {

			@SuppressWarnings("unchecked")
			Vector vec = DBUtils.getInformation(sql);
			// Any matching row means the reference exists; a query error is treated as not
			// existing.
			if (vec == null || vec.size() == 0) {
				return false;
			}
			return true;
		} catch (Exception e) {
			PMLog.logReferUtil(e);
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Delete a reference from referenced to referencee.
	 * */
	public OperationResult releaseRef(ReferInstance referenced, ReferInstance referencee){
		assertInitialized();
		tstamp();
		PMLog.logReferUtil("releaseRef: referenced = (" + referenced + "); referencee = (" + referencee + ")");
		long referencedId = getInstanceIdByName(referenced.getInstName() , referenced.getModuleName());
		// An instance that is unknown by name can have no reference, so releasing reports success.
		if(referencedId < 0){
			return newOperationResult(0, ReferConstant.SUCCESS_MSG);
		}

		long referenceeId = getInstanceIdByName(referencee.getInstName() , referencee.getModuleName());
		if(referenceeId < 0){
			return newOperationResult(0, ReferConstant.SUCCESS_MSG);
		}
	    boolean result ;
		// The delete is issued only when the pair is found; otherwise the release is already done
		// and reports success.
		if(checkRefExist( referencedId ,  referenceeId))
		{
		// delet this reference from database
			String sql = "delete from ut_instance_inter_reference where referencedId = " + referencedId +
						" and referenceeId = " + referenceeId;
			PMLog.logReferUtil(sql);
			try{
				result = DBUtils.execute(sql);
				if(result){
					return newOperationResult(0, ReferConstant.SUCCESS_MSG);
				}
				else{
					return newOperationResult(3, ReferConstant.DB_EXCEPTION_MSG);
				}
			}catch(Exception e){
				return newOperationResult(3, ReferConstant.DB_EXCEPTION_MSG);
			} 
		}
		return newOperationResult(0, ReferConstant.SUCCESS_MSG);
	}

	/**
	 *Check if a reference from referenced to referencee is exist.
	 */
	public OperationResult checkRef(ReferInstance referenced,ReferInstance referencee){
		assertInitialized();
		tstamp();
		PMLog.logReferUtil("checkRef: referenced = (" + referenced + "); referencee = (" + referencee + ")");
		ReferInstance [] referInstance = getRef(referenced);
		// A null from getRef, for an unknown instance or an error, falls through to code 5, as
		// does an array with no equal element.
		if(referInstance != null){
			for(int i = 0;i < referInstance.length;i++){
				if(referInstance[i].equals(referencee)){
					//found an existing reference
					return newOperationResult(4, ReferConstant.REFERENCED_MSG);
				}
			}
		}
		//no reference is found
		return newOperationResult(5, ReferConstant.UNREFERENCED_MSG);
	}

	/**
	 * Get all the instance that referenced by the specified instance
	 */
	public ReferInstance[] getRef(ReferInstance referenced) {
		assertInitialized();
		tstamp();
		PMLog.logReferUtil("getRef: referenced = (" + referenced + ")");
		// Get referenced instance_id from DB
		long instId = getInstanceIdByName(referenced.getInstName(), referenced.getModuleName());
		// null here means the instance is unknown, while an empty array means it has no
		// references.
		if (instId < 0) {
			return null;
		}
		String sql = "select * from ut_instance_inter_reference where referencedId = " + instId;
		PMLog.logReferUtil(sql);
		try{
			String[] props = {"REFERENCEDID","REFERENCEEID"};
			@SuppressWarnings("unchecked")
			Vector vec = DBUtils.getInformation(sql, props);
			List referInstanceList = new ArrayList();

			if (vec == null || vec.size() == 0) {
				//Return no refercene if none found
				return new ReferInstance[0];
			} else {			
				for (int i = 0; i < vec.size(); i++) {
					Hashtable hs = (Hashtable) vec.get(i);

					// Each row gives one referencee ID; IDs whose instance can no longer be loaded
					// are skipped, so the array can be shorter than the row count.
					String strID = hs.get("REFERENCEEID").toString();
					long id = Long.parseLong(strID);
					ReferInstance referInstance = getInstanceById(id);

					if(referInstance != null ){
						referInstanceList.add(referInstance);
					}
				}
				return (ReferInstance[]) referInstanceList.toArray(new ReferInstance[referInstanceList.size()]);
			}
		}catch(Exception e){
			e.printStackTrace();
			PMLog.logReferUtil(e);
			return null;
		}
	}


	/**
	 * Whether the specified instance is referenced by other instances
	 */
	public OperationResult isReferenced(ReferInstance referenced) {
		assertInitialized();
		tstamp();
		PMLog.logReferUtil("isReferenced: referenced = (" + referenced + ")");
		ReferInstance[] referInstance = getRef(referenced);
		// A null result and an empty one both give code 1; code 2 carries the referenced instances
		// in userObject1.
		if (null == referInstance || referInstance.length == 0) {
			return newOperationResult(1, ReferConstant.REFERENCED_BY_NO_OTHER_INSTANCES_MSG);
		} else {
			OperationResult operResult = newOperationResult(2, "");
			operResult.setUserObject1(referInstance);
			return operResult;
		}
	}

	/*
	 * Get Instance by it's id.
	 */
	private ReferInstance getInstanceById(long id) {
		assertInitialized();
		PMLog.logReferUtil("getInstanceById");
		String sql = "select * from ut_instance" 
					 + " where id = " + id;
		PMLog.logReferUtil(sql);
		try{
			String[] props = { "id", "moduleid", "name", "displayname","DESCRIPTION" };
			@SuppressWarnings("unchecked")
			Vector vec = DBUtils.getInformation(sql, props);
			if (vec == null || vec.size() == 0) {
				return null;
			}
			ReferInstance referInstance = null;
			Hashtable hs = (Hashtable) vec.get(0);
			String instName = hs.get("name").toString();
			String instDisplayName = hs.get("displayname").toString();
			String modelid = hs.get("moduleid").toString(); 
			// If the module row is missing, getModuleById returns null; the NullPointerException
			// on module.getName is then caught below and null is returned.
			Module module = getModuleById(Long.parseLong(modelid));
			String description = hs.get("DESCRIPTION").toString();
			referInstance = new ReferInstance(instName, module.getName(), 
					instDisplayName, module.getDisplayName(), description);
			return referInstance;
		}catch(Exception e){  
			e.printStackTrace(); 
			PMLog.logReferUtil(e);
			return null;
		} 
	}
	
	/*
	 * Get Module By Id.
	 */
	private Module getModuleById(long id)
	{
		assertInitialized();
		PMLog.logReferUtil("getModuleById");
		String sql = " select * from "+ MODULE_TABLE + " where id = " + id;
		PMLog.logReferUtil(sql);
		try{
			String[] props = { "id", "name", "displayname"};
			@SuppressWarnings("unchecked")
			Vector vec = DBUtils.getInformation(sql, props);
			if (vec == null || vec.size() == 0) {
				return null;
			} 
			Module module = null;
			Hashtable ht = (Hashtable) vec.get(0);
			String name = ht.get("name").toString();
			String displayName = ht.get("displayname").toString();
			module = new Module(name,displayName);
			return module;
		}catch(Exception e){
			e.printStackTrace(); 
			PMLog.logReferUtil(e);
			return null;
		}
	}

	/**
	 * get the instanceId of an instance by its name and module name
	 * 
	 * */
	private long getInstanceIdByName(String instName,String moduleName) {
		assertInitialized();
		// The module is resolved first; an unknown module returns -1 without querying the instance
		// table.
		long moduleId = getModuleIdByName(moduleName); 
		if(moduleId < 0){
			return -1;
		}
		PMLog.logReferUtil("getInstanceIdByName, instance name = " + instName); 
			String sql =  "select id from" + " " + INSTANCE_TABLE + " where moduleId = " +  moduleId + " and name = " + "'" + quote(instName) + "'" ;
			PMLog.logReferUtil(sql);
			try {
				String[] props = { "id" };
				@SuppressWarnings("unchecked")
				Vector vec = DBUtils.getInformation(sql, props);
				if(vec == null || vec.size() == 0){
					//if the instance not exist , return -1.
					return -1;  
				}else{
					try{
						Hashtable ht = (Hashtable)vec.get(0);
						String strID = ht.get("id").toString();
						 
						PMLog.logReferUtil("module id = " + strID);
						return Long.parseLong(strID);
					} catch(Exception e){
						e.printStackTrace();
						PMLog.logReferUtil(e);
						return -1;
					}
				}
			} catch(Exception e){
				e.printStackTrace();
				PMLog.logReferUtil(e);
				return -1;
			}
	}

	/**
	 * Get the moduleId of a module by its name.
	 * */
	private long getModuleIdByName(String name) {
		assertInitialized();  
		PMLog.logReferUtil("getModuleIdByName , module name = " + name);
		String sql = "select id from" + " " + MODULE_TABLE + " where name = " + "'" + quote(name) + "'";
		PMLog.logReferUtil(sql);
		try {
			String[] props = { "id" };
			@SuppressWarnings("unchecked")
			Vector vec = DBUtils.getInformation(sql, props); 
			if(vec == null || vec.size() == 0){
				return -1;
			}else{
				try{
					Hashtable ht = (Hashtable)vec.get(0);
					String strid = ht.get("id").toString();
					PMLog.logReferUtil("module id = " + strid);
					return Long.parseLong(strid);
				}catch(Exception e){
					e.printStackTrace();
					return -1;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			PMLog.logReferUtil(e);
			return -1;
		}
	}
	
	/**
	 * Builds every OperationResult in this class and logs each code and message sent back.
	 */
	private OperationResult newOperationResult(int errorCode, String msg) {
		OperationResult operationResult = new OperationResult();
		operationResult.setErrorCode(errorCode);
		operationResult.setMessage(msg);
		PMLog.logReferUtil("Code = " + errorCode + "; Msg = " + msg);
		
		return operationResult;
	}
	
	/**
	 * Writes a time banner to the ReferUtil log. Month gets +1 because Calendar.MONTH starts at 0,
	 * and fields are not zero-padded, so 9:05:03 prints as 9:5:3.
	 */
	private void tstamp() {
		Calendar c = Calendar.getInstance();
		int Y = c.get(Calendar.YEAR);  
		int M = c.get(Calendar.MONTH) + 1;
		int D = c.get(Calendar.DAY_OF_MONTH);
		int h = c.get(Calendar.HOUR_OF_DAY);
		int m = c.get(Calendar.MINUTE);
		int s = c.get(Calendar.SECOND);
		PMLog.logReferUtil("************** Time is now:" + Y + "-" + M + "-" + D + " "+ h + ":" + m + ":" + s +"******************");
	}

	/**
	 * Name/display-name pair read from the module table; equality and hash use only the name.
	 */
	private class Module {

		String name;
		
		String displayName;

		public Module(String name,String displayName){
			this.name = name;
			this.displayName = displayName;
		}
		
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
		
		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof Module)) return false;

			final Module module = (Module) o;

			// Two modules whose names are both null count as equal.
			if (name != null ? !name.equals(module.name) : module.name != null) return false;

			return true;
		}

		@Override
		public int hashCode() {
			return (name != null ? name.hashCode() : 0);
		}
	}
}
