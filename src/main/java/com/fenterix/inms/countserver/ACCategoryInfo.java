/*
 * Keeps in-memory alarm counts for each ne, broken down by source and category, plus a per-ne
 * snapshot built from those counts. neCategoryInfo lists the sources of each ne. srcCategoryInfo
 * holds, for each source, a table with one ACInfo per entry of ACServerMgrImpl.theCategoryList.
 * entityInfo records which entities currently have a counted alarm. Every add or reduce method
 * finds the ACInfo for (neid, source, category), changes one severity slot, then calls updateShot
 * to rebuild that ne's snapshot, which getShot returns as a copied map. The non-pure methods also
 * insert or remove the entity key and reload ACSeverityTree from the database on a severity
 * outside 1 to 4, while the pure variants only adjust counts for entities already recorded.
 */
package com.fenterix.inms.countserver;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Information per ne, per source,  format as follows: 
 * neid1 = Vector1{source1, source2, source3}
 * neid2 = Vector2{source4, source5, source6}
 *
 * Each source maps to a table of category ==> ACInfo.
 */

public class ACCategoryInfo
{
	/**
	 * Log file path used by every NmsLog call in this class.
	 */
	private static String sLogFile = "logs/ACCategoryInfo.txt";

	/**
	 * Maps neid to a Vector of source names; a source is added only after a contains check, so it
	 * appears at most once in each ne's vector.
	 */
	private Hashtable neCategoryInfo = null;
	/**
	 * Maps source name to a Hashtable of category name to ACInfo. The key is the source alone, not
	 * the ne and source together, so a source first met under a second ne gets a new zeroed table
	 * that replaces the one already stored.
	 */
	private Hashtable srcCategoryInfo = null;
	/**
	 * Used as a set: each key is an entity whose alarm is counted and the value is always "1";
	 * only presence is ever checked.
	 */
	private Hashtable entityInfo = null;
	
	public Hashtable getSrcCategoryInfo()
	{
		return srcCategoryInfo;
	}

	public Hashtable getNeCategoryInfo()
	{
		return neCategoryInfo;
	}  
	
	public Hashtable getEntityInfo()
	{
		return entityInfo;
	}

	/**
	 * The capacities are sizing hints only; shot starts empty and gains an entry for an ne only
	 * after a count change for that ne.
	 */
	public ACCategoryInfo(){
		neCategoryInfo = new Hashtable(6000);
		srcCategoryInfo = new Hashtable(10000);
		entityInfo = new Hashtable(10000);
		shot = new HashMap<String, AC>();
	}
	
	/**
	 * Shares the object lock with updateShot, so callers never see a half-written map. The clone
	 * is shallow: later puts do not show in the copy, but the AC values are the same objects.
	 */
	public synchronized HashMap<String, AC> getShot()
	{
	  return (HashMap)shot.clone();
	}
	
    /**
     * Recomputes the snapshot of one ne from scratch rather than patching it; source, entity,
     * category, severity and ai are not read. For ne N1 with sources S1 and S2, row i of rtn is
     * the severity array of S1[c] plus S2[c] for category c = theCategoryList[i], and all is the
     * sum over every category. An ne with no source vector is left out of shot.
     */
    private synchronized void updateShot(String neid, String source, String entity, String category, int severity, ACInfo ai){
      Vector srcV = (Vector)neCategoryInfo.get(neid);
      
      if (srcV == null){ 
        return;
      }
                          
      // Each row is replaced below by the array from getSeverityValue; row order follows
      // theCategoryList.
      int[][] rtn = new int[ACServerMgrImpl.theCategoryList.length][4];
      ACInfo all = new ACInfo();
	
      for(int i = 0; i < ACServerMgrImpl.theCategoryList.length ; i++){
        ACInfo infoByCategory = new ACInfo();
        for(int j = 0; j < srcV.size(); j++){
          // Every source of this ne received a full category table from generateNewCategoryInfo
          // when first seen, so the get below finds each listed category.
          Hashtable ht = (Hashtable)srcCategoryInfo.get(srcV.get(j));
          ACInfo tInfo = (ACInfo)ht.get(ACServerMgrImpl.theCategoryList[i]);
          infoByCategory.Add(tInfo);
        }
        
        rtn[i] = infoByCategory.getSeverityValue();
        all.Add(infoByCategory);
      }
      
      AC ac = new AC(rtn);
      ac.setAcInfo(all);
      
      // Overwrites any earlier snapshot for this ne.
      shot.put(neid,ac);
    }
    
  /**
   * Rejects an entity that is already recorded. Otherwise, when updateIfNull is set, it puts the
   * entity (putObj true) or removes it and returns true; without updateIfNull it logs and returns
   * false.
   */
  private boolean checkEntity(String neid, String source, String entity, boolean updateIfNull, boolean putObj){
    if (entityInfo.get(entity) != null){
      NmsLog.debug(sLogFile, "ACCategoryInfo.checkEntity(...) get error, this entity's alarm already in system, UFM send error notification event, entity = " + entity + " , neid = " + neid + " , source = " + source);
      return false;
    }else if(updateIfNull){    
      if (putObj){
        entityInfo.put(entity, "1");//put entity to entity table
      }else{
        entityInfo.remove(entity);
      }
      return true;
    }else{
      NmsLog.error(sLogFile, "ACCategoryInfo.checkEntity(...) error, entity: " + entity + " doesn't exist in system!");
      return false;
    }
  }
    
    /**
     * Performs the same lookup the add methods do inline: creates the ne vector and source table
     * when missing, maps a null category to "Undefined", and falls back to the "Undefined" entry
     * for a category the table lacks.
     */
    private ACInfo findACInfo(String neid, String source, String entity, String category,int severity){
    	ACInfo acinfo = null;
    	
    	Vector srcV = (Vector)neCategoryInfo.get(neid);
        if (srcV == null){
        	srcV = new Vector();
        	neCategoryInfo.put(neid, srcV);
        }

        if (!srcV.contains(source)){
		  srcV.add(source);
          Hashtable categoryInfo = generateNewCategoryInfo();
          srcCategoryInfo.put(source, categoryInfo);
        }

	      Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
        if (category == null)
          category = "Undefined";
        acinfo = (ACInfo)categoryInfo.get(category);            
        if (acinfo == null)
          acinfo = (ACInfo)categoryInfo.get("Undefined");            

    	return acinfo;
    }
    
    /**
     * True for any value outside 1 to 4 inclusive, the same range the add and reduce methods test
     * inline.
     */
    private boolean isIllegalSeverity(int severity){
    	return (severity < 1 || severity > 4);
    }
      
	/**
	 * Counts a newly acknowledged alarm for an entity not yet recorded, creating the ne and source
	 * entries on first sight.
	 */
	public void addAckValue(String neid, String source, String entity, String category,int severity)
	{
		// A recorded entity means its alarm is already counted, so the call is ignored and the
		// counts do not double.
		if (entityInfo.get(entity) != null){
			NmsLog.debug(sLogFile, "ACCategoryInfo.addAckValue(...) get error, this entity's alarm already in system, UFM send error notification event, entity = " + entity + " , neid = " + neid + " , source = " + source);
			return;
		}
		entityInfo.put(entity, "1");//put entity to entity table
		
		Vector srcV = (Vector)neCategoryInfo.get(neid);
        if (srcV == null){
        	srcV = new Vector();
        	neCategoryInfo.put(neid, srcV);
        }

        // A source new to this ne gets a zeroed table with one ACInfo per listed category.
        if (!srcV.contains(source)){
		  srcV.add(source);
          Hashtable categoryInfo = generateNewCategoryInfo();
          srcCategoryInfo.put(source, categoryInfo); 
        }
        
	    Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
        // For example, category null or "X" (not in the table) is counted under the "Undefined"
        // entry.
        if (category == null)
          category = "Undefined";
        ACInfo acinfo = (ACInfo)categoryInfo.get(category);   
        if (acinfo == null)
          acinfo = (ACInfo)categoryInfo.get("Undefined");
                
        // The entity, ne and source entries were created before this check, so they remain even
        // when the severity is rejected; loadFromDB is then called to rebuild the counts.
        if (severity < 1 || severity > 4){  //system error detected! can't find the right field to be counted, so better reload data from db
			NmsLog.error(sLogFile, "ACCategoryInfo.addAckValue(...) error, the severity: " + severity + " for ne: " + neid + " ,source: " + source + ", entity: " + entity + "is not correct!!!");
			NmsLog.error(sLogFile, "ACCategoryInfo reload AC data from DB!");
            ACSeverityTree.getInstance().loadFromDB();
        }else{
          acinfo.addAckValue(severity);
          updateShot(neid, source, entity, category,severity, acinfo);
        }
    }
	
	/**
	 * Adjusts counts for an entity that must already be recorded and leaves entityInfo unchanged.
	 * An invalid severity is only logged, with no reload.
	 */
	public void pureAddAckValue(String neid, String source, String entity, String category,int severity)
	{
        if (entityInfo.get(entity) == null){ // the entity must already be in the entity table
          NmsLog.error(sLogFile, "ACCategoryInfo.pureAddAckValue(...) error, entity: " + entity + " doesn't exist in system!");
          return;
        }
		
		Vector srcV = (Vector)neCategoryInfo.get(neid);
        if (srcV == null){
        	srcV = new Vector();
        	neCategoryInfo.put(neid, srcV);
        }

        if (!srcV.contains(source)){
		  srcV.add(source);
          Hashtable categoryInfo = generateNewCategoryInfo();
          srcCategoryInfo.put(source, categoryInfo); 
        }
        
	    Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
        if (category == null)
          category = "Undefined";
        ACInfo acinfo = (ACInfo)categoryInfo.get(category);   
        if (acinfo == null)
          acinfo = (ACInfo)categoryInfo.get("Undefined");
                
        if (severity < 1 || severity > 4){
			NmsLog.error(sLogFile, "ACCategoryInfo.pureAddAckValue(...) error, the severity: " + severity + " for ne: " + neid + " ,source: " + source + " is not correct!!!");
        }else{
          acinfo.addAckValue(severity);
          updateShot(neid, source, entity, category, severity, acinfo);
        }
		
	}
	
	/**
	 * Works like addAckValue, but the count goes to ACInfo.addNewValue.
	 */
	public void addNewValue(String neid, String source, String entity, String category,int severity)
	{
		if (entityInfo.get(entity) != null){
			NmsLog.debug(sLogFile, "ACCategoryInfo.addNewValue(...) get error, this entity's alarm already in system, UFM send error notification event, entity = " + entity + " , neid = " + neid + " , source = " + source);
			return;
		}
		entityInfo.put(entity, "1");
		
		Vector srcV = (Vector)neCategoryInfo.get(neid);
        if (srcV == null){
        	srcV = new Vector();
        	neCategoryInfo.put(neid, srcV);
        }

        if (!srcV.contains(source)){
		  srcV.add(source);
          Hashtable categoryInfo = generateNewCategoryInfo();
          srcCategoryInfo.put(source, categoryInfo);
        }
        
	      Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
        if (category == null)
          category = "Undefined";
        ACInfo acinfo = (ACInfo)categoryInfo.get(category);            
        if (acinfo == null)
          acinfo = (ACInfo)categoryInfo.get("Undefined");

        if (severity < 1 || severity > 4){
			NmsLog.error(sLogFile, "ACCategoryInfo.addNewValue(...) error, the severity: " + severity + " for ne: " + neid + " ,source: " + source + ", entity: " + entity + "is not correct!!!");
			NmsLog.error(sLogFile, "ACCategoryInfo reload AC data from DB!");
            ACSeverityTree.getInstance().loadFromDB();
        }else{
          acinfo.addNewValue(severity);
          updateShot(neid, source, entity, category,severity, acinfo);
        }
                        
	}
	
	/**
	 * Pure counterpart of addNewValue: the entity must already be recorded, entityInfo is not
	 * changed, and an invalid severity is only logged.
	 */
	public void pureAddNewValue(String neid, String source, String entity, String category,int severity)
	{
		if (entityInfo.get(entity) == null){
			NmsLog.error(sLogFile, "ACCategoryInfo.pureAddNewValue(...) error, entity: " + entity + " doesn't exist in system!");
			return;
		}
		
	    Vector srcV = (Vector)neCategoryInfo.get(neid);
        if (srcV == null){
        	srcV = new Vector();
        	neCategoryInfo.put(neid, srcV);
        }

        if (!srcV.contains(source)){
		  srcV.add(source);
          Hashtable categoryInfo = generateNewCategoryInfo();
          srcCategoryInfo.put(source, categoryInfo);
        }
        
	    Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
	    if (category == null)
	      category = "Undefined";
	    ACInfo acinfo = (ACInfo)categoryInfo.get(category);            
	    if (acinfo == null)
	      acinfo = (ACInfo)categoryInfo.get("Undefined");

        if (severity < 1 || severity > 4){
			NmsLog.error(sLogFile, "ACCategoryInfo.pureAddNewValue(...) error, the severity: " + severity + " for ne: " + neid + " ,source: " + source + " is not correct!!!");
        }else{
          acinfo.addNewValue(severity);
          updateShot(neid, source, entity, category,severity, acinfo);
        }
                        
	}
		
	/**
	 * Reverses addAckValue. The entity must be recorded and the ne and source must already be
	 * known; if any is missing, the call logs at debug level and changes nothing.
	 */
	public void reduceAckValue(String neid, String source, String entity, String category,int severity)
	{
          if (entityInfo.get(entity) == null){
            NmsLog.debug(sLogFile, "ACCategoryInfo.reduceAckValue(...) get error, this entity's alarm doesn't exist in system, UFM send error notification event, entity = " + entity + " , neid = " + neid + " , source = " + source);
            return;
          }
		
          Vector srcV = (Vector)neCategoryInfo.get(neid);
          if (srcV == null){
		NmsLog.debug(sLogFile, "ACCategoryInfo.reduceAckValue(...) error, there is no alarm in current system for ne: " + neid);
		return;
          }

          if (!srcV.contains(source)){
		  NmsLog.debug(sLogFile, "ACCategoryInfo.reduceAckValue(...) error, there is no alarm in current system for ne: " + neid + ", source: " + source);
          return;
          }
		
          Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
          if (category == null)
            category = "Undefined";
          ACInfo acinfo = (ACInfo)categoryInfo.get(category);            
          if (acinfo == null)
            acinfo = (ACInfo)categoryInfo.get("Undefined");

          if (severity < 1 || severity > 4){
			NmsLog.error(sLogFile, "ACCategoryInfo.reduceAckValue(...) error, the severity: " + severity + " for ne: " + neid + " ,source: " + source + ", entity: " + entity + "is not correct!!!");
			NmsLog.error(sLogFile, "ACCategoryInfo reload AC data from DB!");
              ACSeverityTree.getInstance().loadFromDB();
          }else{
            acinfo.reduceAckValue(severity);
            // The entity is removed only after a valid decrement, so a later add for it is
            // accepted again. On an invalid severity the entity stays recorded and a reload runs
            // instead.
            entityInfo.remove(entity);
            updateShot(neid, source, entity, category, severity, acinfo);
          }
                
	}
	
	// return false if error happens, otherwise return true
	public boolean pureReduceAckValue(String neid, String source, String entity, String category,int severity)
	{
          // Unlike reduceAckValue, this keeps the entity in entityInfo and never reloads. It
          // returns false for a missing entity, ne or source or an invalid severity, and true
          // after the decrement.
          if (entityInfo.get(entity) == null){
            NmsLog.error(sLogFile, "ACCategoryInfo.pureReduceAckValue(...) error, entity: " + entity + " doesn't exist in system!");
            return false;
          }
		
          Vector srcV = (Vector)neCategoryInfo.get(neid);
          if (srcV == null){
		NmsLog.debug(sLogFile, "ACCategoryInfo.pureReduceAckValue(...) error, there is no alarm in current system for ne: " + neid);
		return false;
          }

          if (!srcV.contains(source)){
		  NmsLog.debug(sLogFile, "ACCategoryInfo.pureReduceAckValue(...) error, there is no alarm in current system for ne: " + neid + ", source: " + source);
          return false;
          }
		
          Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
          if (category == null)
            category = "Undefined";
          ACInfo acinfo = (ACInfo)categoryInfo.get(category);            
          if (acinfo == null)
            acinfo = (ACInfo)categoryInfo.get("Undefined");

          if (severity < 1 || severity > 4){
			NmsLog.error(sLogFile, "ACCategoryInfo.pureReduceAckValue(...) error, the severity: " + severity + " for ne: " + neid + " ,source: " + source + " is not correct!!!");
			return false;
          }else{
            acinfo.reduceAckValue(severity);
            updateShot(neid, source, entity, category, severity, acinfo);
			return true;
          }
          
	}
    
	/**
	 * Reverses addNewValue with the same preconditions as reduceAckValue, then removes the entity
	 * after a valid decrement.
	 */
	public void reduceNewValue(String neid, String source, String entity, String category,int severity)
	{
          if (entityInfo.get(entity) == null){
            NmsLog.debug(sLogFile, "ACCategoryInfo.reduceNewValue(...) get error, this entity's alarm doesn't exist in system, UFM send error notification event, entity = " + entity + " , neid = " + neid + " , source = " + source);
            return;
          }
		
          Vector srcV = (Vector)neCategoryInfo.get(neid);
          if (srcV == null){
				NmsLog.debug(sLogFile, "ACCategoryInfo.reduceNewValue(...) error, there is no alarm in current system for ne: " + neid);
				return;
          }

          if (!srcV.contains(source)){
		  NmsLog.debug(sLogFile, "ACCategoryInfo.reduceNewValue(...) error, there is no alarm in current system for ne: " + neid + ", source: " + source);
          return;
          }
		
          Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
          if (category == null)
            category = "Undefined";
          ACInfo acinfo = (ACInfo)categoryInfo.get(category);            
          if (acinfo == null)
            acinfo = (ACInfo)categoryInfo.get("Undefined");

			if (severity < 1 || severity > 4){
				NmsLog.error(sLogFile, "ACCategoryInfo.reduceNewValue(...) error, the severity: " + severity + " for ne: " + neid + " ,source: " + source + ", entity: " + entity + "is not correct!!!");
				NmsLog.error(sLogFile, "ACCategoryInfo reload AC data from DB!");
            ACSeverityTree.getInstance().loadFromDB();
			}else{
            acinfo.reduceNewValue(severity);
            entityInfo.remove(entity);
            updateShot(neid, source, entity, category, severity, acinfo);
          }
                
	}
    
	// return false if error happens, otherwise return true
	public boolean pureReduceNewValue(String neid, String source, String entity, String category,int severity)
	{
          // Pure counterpart of reduceNewValue: the entity stays recorded, there is no reload, and
          // the boolean result follows the same rules as pureReduceAckValue.
          if (entityInfo.get(entity) == null){
            NmsLog.error(sLogFile, "ACCategoryInfo.pureReduceNewValue(...) error, entity: " + entity + " doesn't exist in system!");
            return false;
          }
		
          Vector srcV = (Vector)neCategoryInfo.get(neid);
          if (srcV == null){
			NmsLog.debug(sLogFile, "ACCategoryInfo.pureReduceNewValue(...) error, there is no alarm in current system for ne: " + neid);
			return false;
          }

          if (!srcV.contains(source)){
				NmsLog.debug(sLogFile, "ACCategoryInfo.pureReduceNewValue(...) error, there is no alarm in current system for ne: " + neid + ", source: " + source);
          		return false;
          }
		
          Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
          if (category == null)
            category = "Undefined";
          ACInfo acinfo = (ACInfo)categoryInfo.get(category);            
          if (acinfo == null)
            acinfo = (ACInfo)categoryInfo.get("Undefined");

		  if (severity < 1 || severity > 4){
				NmsLog.error(sLogFile, "ACCategoryInfo.pureReduceNewValue(...) error, the severity: " + severity + " for ne: " + neid + " ,source: " + source + " is not correct!!!");
				return false;
		  }else{
            acinfo.reduceNewValue(severity);
            updateShot(neid, source, entity, category,severity, acinfo);
			return true;
          }
                        
	}
    
    /**
     * Creates separate ACInfo objects per call, so each source's counts are independent of every
     * other source.
     */
    private Hashtable generateNewCategoryInfo(){
    	Hashtable categoryInfo = new Hashtable();
		for(int i = 0; i < ACServerMgrImpl.theCategoryList.length; i ++){
		  categoryInfo.put(ACServerMgrImpl.theCategoryList[i],new ACInfo());
		}
		
		return categoryInfo;
    }
    
    // return true only when all the ACInfo for specified ne are zero; returns false if there is one ACInfo which is non-zero.
    // if no such ne exists in the system, "return true" is default value
    public boolean noAlarms4NE(String neid)
    {
      boolean result = true;
      if (neCategoryInfo == null)
      {
		return result;
      }
      Vector srcV = (Vector)neCategoryInfo.get(neid);
      if (srcV == null)
      {
		return result;
      }
      if (srcCategoryInfo == null)
      {
        return result;  
      }
      // Stops at the first source of the ne that reports alarms.
      for (int i = 0; i < srcV.size(); i++)
      {
        String source = (String)srcV.get(i);
        if (!noAlarms4Source(source))
        {
          result = false;
          break;
        }
      }
      return result;  
    }
    
    // if return true, which means there're no alarms for specified source, otherwise return false
    // if no such source exists, "return true" is default value
    public boolean noAlarms4Source(String source)
    {
      boolean result = true;
      if (srcCategoryInfo == null)
      {
        return result;  
      }
      Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
      if (categoryInfo == null)
      {
        return result;  
      }
      // Checks only the categories in theCategoryList, stopping at the first ACInfo whose noAlarms
      // is false.
      for (int i = 0; i < ACServerMgrImpl.theCategoryList.length; i ++)
      {
        ACInfo acinfo = (ACInfo)categoryInfo.get(ACServerMgrImpl.theCategoryList[i]);
        if (!acinfo.noAlarms())
        {
          result = false;
          break;
        }
      }
      return result;
    }
    
    /**
     * If return true, which means there are dirty data in system, otherwise return false,
     * if there are no memory data for specified ne, return false as default.
     * @param neid
     * @return
     */
    public boolean hasDirtyData4NE(String neid)
    {
      boolean result = false;
      if (neCategoryInfo == null)
      {
		return result;
      }
      Vector srcV = (Vector)neCategoryInfo.get(neid);
      if (srcV == null)
      {
		return result;
      }
      if (srcCategoryInfo == null)
      {
        return result;  
      }
      // Stops at the first source that reports dirty data.
      for (int i = 0; i < srcV.size(); i++)
      {
        String source = (String)srcV.get(i);
        if (hasDirtyData4Source(source))
        {
          result = true;
          break;
        }
      }
      return result;
    }
    
    /**
     * If return true, which means there may be dirty data in system,
     * otherwise means there is no dirty data.
     * 
     * if there are no memory data for specified source, return false as default.
     * 
     * @param source
     * @return
     */
    public boolean hasDirtyData4Source(String source)
    {
      boolean result = false;
      if (srcCategoryInfo == null)
      {
        return result;  
      }
      Hashtable categoryInfo = (Hashtable)srcCategoryInfo.get(source);
      if (categoryInfo == null)
      {
        return result;  
      }
      // Checks each listed category's ACInfo and stops at the first where hasDirtyData is true.
      for (int i = 0; i < ACServerMgrImpl.theCategoryList.length; i ++)
      {
        ACInfo acinfo = (ACInfo)categoryInfo.get(ACServerMgrImpl.theCategoryList[i]);
        if (acinfo.hasDirtyData())
        {
          result = true;
          break;
        }
      }
      return result;
    }
    
    
	/**
	 * Sums one category across every source of every ne. It returns null for a null category, a
	 * category absent from theCategoryList, or any exception, and an empty ACInfo when no source
	 * exists yet.
	 */
	public ACInfo getCategoryAlarmInfo(String category)
	{
		ACInfo info = new ACInfo();
        try
        {
            if (category == null) { return null; }
            
            // make sure that this category is under the standard.
            boolean matched = false;
            // The loop does not stop at a match; the result is the same either way.
            for (int i = 0; i < ACServerMgrImpl.theCategoryList.length; i++)
            {
            	if (category.equals(ACServerMgrImpl.theCategoryList[i]))
            	{
            		matched = true;
            	}
            }
            if (!matched){ return null; }
            
            // sum the ACInfo of this category over all sources
            for (Enumeration srcKeys = srcCategoryInfo.keys(); srcKeys.hasMoreElements();)
            {
                String source = (String) srcKeys.nextElement();
                Hashtable hash = (Hashtable) srcCategoryInfo.get(source);
                // Hashtable keys are unique, so at most one key matches and each source adds its
                // single ACInfo for the category.
                for (Enumeration categoryKeys = hash.keys(); categoryKeys.hasMoreElements();)
                {
                    String categoryKey = (String) categoryKeys.nextElement();
                    if (category.equals(categoryKey))
                    {
                        info.Add((ACInfo) hash.get(categoryKey));
                    }
                }
            }
        }
        catch (Exception e)
        {

            NmsLog.error(sLogFile, "[ACCategoryInfo]:getCategoryAlarmInfo() " + "exp=>" + NMSUtil.getExceptionString(e));
            return null;
        }
		
		return info;
	}
	
	/**
	 * Maps neid to the AC built by the latest updateShot for that ne; it is read and written only
	 * inside the synchronized methods.
	 */
	private HashMap<String, AC> shot;
}
