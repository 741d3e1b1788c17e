package com.fenterix.inms.upm.server.customized.cmo.util;

import com.fenterix.inms.upm.common.commoninfo.entities.CombineObject;
import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.customized.cmo.BasicServiceManager;
import com.fenterix.inms.util.DBUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * Helpers that convert measurement objects, group types and combine objects to and from
 * "$$"-joined "type=name" ID strings.
 */
public class StoreHelper {

	/**
	 * Set NE type;
	 * 
	 * @param ne
	 *            MeasurementObject.
	 * @return void.
	 */
	public static void setNEType (MeasurementObject ne){
		if (ne == null) return;
		ne.setMeasurementObjectType("NE");
		if (ne.getParentMeasurementObject() != null)
			ne.getParentMeasurementObject().setMeasurementObjectType("ALL");
	}
	
	/**
	 * Set Measurement object type;
	 * 
	 * @param mo
	 *            MeasurementObject.
	 * @param indexItems
	 *            a list of indexItem.
	 * @return void.
	 */
	public static void setNEType (MeasurementObject mo, List indexItems){
		if (mo == null || indexItems == null || indexItems.size() == 0) return;
		MeasurementObject temp = mo;
		for(int i = indexItems.size();i>0;i--){
			IndexItem item = (IndexItem)indexItems.get(i-1);
			if (temp == null)
				break;
			temp.setMeasurementObjectType(item.getnamePair().name);
			temp = temp.getParentMeasurementObject();
		}
		if (temp != null){
			temp.setMeasurementObjectType("NE");
			if (temp.getParentMeasurementObject() != null)
				temp.getParentMeasurementObject().setMeasurementObjectType("ALL");
		}
	}
	
	/**
	 * Obtain moid from a groupobject;
	 * 
	 * @param groupobject go.
	 * @return String moid.
	 */
	public static String composeGOID(GroupObject go) {
		String moid = "";
		
		if (go == null)
			return moid;
		
		moid = go
			.getFullName();
		
		return moid;	
	}
	
	/**
	 * Generate a groupobject by groupid;
	 * 
	 * @param type
	 *            int.
	 * @param goid
	 *            groupid.
	 * @return MeasurementObject go
	 */
	public static MeasurementObject parseGOID (int type, String goid){
		return ObjectSetStoreUtil.getGroupObject(type, goid);
	}
	
	/**
	 * Generate a grouptype with required parameters;
	 * 
	 * @param String
	 *            omc, gtname.
	 * @return GroupType
	 */
	public static GroupType getGroupType(String omc, String gtname){
		BasicServiceManager service = BasicServiceManager.getInstance();
		return service.getGroupType(omc, gtname);
	}
	
	/**
	 * Generate a grouptype list with required parameters;
	 * 
	 * @param MeasurementType
	 *            mt.
	 * @return List of GroupType
	 */	
	public static List getRelatedGroupType(MeasurementType mt){
		BasicServiceManager service = BasicServiceManager.getInstance();
		return service.getRelatedGroupType(mt);
	}
	
	/**
	 * Generate the omc and name string array with groupTypeID;
	 * 
	 * @param String
	 *            gtID.
	 * @return String[]
	 */	
	public static String[] parseGroupTypeID(String gtID){
		String[] omc_name = new String[2];
		
		if (gtID == null || gtID.length() == 0)
			return omc_name;
		
		int index = gtID.lastIndexOf("$$");
		
		if (index < 0 || index > gtID.length())
			return omc_name;
		
		String omc = gtID.substring(0, index);
		
		String name = gtID.substring((index+2), gtID.length());
		
		omc_name[0] = omc;
		omc_name[1] = name;
		
		return omc_name;
	}
	
	/**
	 * Generate a grouptypeid with GroupType;
	 * 
	 * @param GroupType
	 *            gt.
	 * @return String
	 */	
	public static String composeGroupTypeID(GroupType gt){
		String id = "";
		if (gt == null)
			return id;
		
		// This is the inverse of parseGroupTypeID only when the name contains no "$$".
		return gt.getOmcType() + "$$" + gt.getNamePair().name;
	}
	
	/**
	 * Get the real low level managed objects in a grouping;
	 * 
	 * @param GroupObject
	 *            go.
	 * @return MeasurementObject[]
	 */	
	public static MeasurementObject[] getIndexLevelComponent(GroupObject go){
		MeasurementObject[] comps = go.getComponentObjects();
		if (comps == null || comps.length == 0)
			return new MeasurementObject[0];
		
		// Duplicate tail names are collapsed. A component for which getIndexFullName returns ""
		// turns into a null element in the result.
		List lowlist = new ArrayList();
		for (int i = 0; i < comps.length; i++){
			String fullname = getIndexFullName(comps[i], go);
			if (!lowlist.contains(fullname))
				lowlist.add(fullname);
		}
		
		MeasurementObject[] moArray = new MeasurementObject[lowlist.size()];
		
		for (int i = 0; i < lowlist.size(); i++){
			MeasurementObject newmo = parseMONameTypeID((String)lowlist.get(i));
			moArray[i] = newmo;
		}
		
		return moArray;
	}
	
	/**
	 * Get indexlevel mo name string
	 */
	private static String getIndexFullName(MeasurementObject mo, GroupObject go){
		if (mo == null)
			return "";
		if (go.getGroupType() == null)
			return "";
		if (go.getGroupType().getIndexItems() == null || go.getGroupType().getIndexItems().length == 0)
			return "";
		List list = Arrays.asList(go.getGroupType().getIndexItems());
		
		String fullname = mo.getMesObjectFullName();
		
		return getTailString(fullname, "$$", list.size());
	}
	/**
	 * Get the substring by appointed times
	 */
	private static String getTailString(String oldString, String subString, int count){
		String result = "";
		
		String longstring = oldString;
		
		for(int i = 0; i < count; i ++){
			int loc = longstring.lastIndexOf(subString);
			
			if (loc < 0)
				break;
			
			String tail = longstring.substring(loc + 2);
			
			if (result.length() > 0) {
				result =  tail + "$$" + result;
			} else
				result = tail;
			
			longstring = longstring.substring(0, loc);
		}
		
		return result;
	}
	
	/**
	 * Obtain combinedobjectID from a combineobject;
	 * 
	 * @param CombineObject co.
	 * @return String id.
	 */	
	public static String composeCombinedObjectID(CombineObject co){
		if (co == null) {
			System.err.println("Error! the parem of combineobject is null");
			return "";
		}
		if (co.getName() != null)
			return co.getName();
		else {
			System.err.println("The parem co name is null. It is error!");
			return "";
		}
	}
	
	/**
	 * Generate a combineobject by combinedobjectID;
	 * 
	 * @param String
	 *            id.
	 * @return CombineObject co
	 */	
	public static CombineObject parseCombinedObjectID(String id){
		if (id == null || id.length() == 0)
			return null;
		String sql = "select * from upm_COMBINEOBJECT" + 
		" where name='" + ObjectSetStoreUtil.escapeSql(id) +"'"; 		
		List setlist = null;
		
		try {
			setlist = DBUtils.getInformation(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (setlist == null || setlist.size() == 0) {
			return null;
		}
		
		String name = id;
		String type = null;
		HashMap map = new HashMap();
		
		for(int i = 0; i < setlist.size(); i ++){
			Hashtable ht = (Hashtable)setlist.get(i);
			// Result columns are read by position: 1 is the type (taken from the first row), 2 is
			// the map key and 3 is the member ID. For a repeated key, the later row wins.
			if (type == null)
				type = (String) ht.get(Integer.toString(1));
			
			String key = (String) ht.get(Integer.toString(2));
			String value = (String) ht.get(Integer.toString(3));
			
			MeasurementObject mo = parseMONameTypeID(value);
			
			map.put(key, mo);
		}
		
		CombineObject co = new CombineObject(name, type, map);
		
		return co;
	}
	
	/**
	 * Generate measurementobject ID based on measuremnobjecttype and name;
	 * 
	 * @param MeasurementObject
	 *            mo.
	 * @return String id.
	 */	
	public static String composeMONameTypeID(MeasurementObject mo){
		if (mo == null)
			return "";
		MeasurementObject currentMo = mo;
		String currentMoType = "";
		String ret = mo.getMeasurementObjectType()
		+ "=" + mo.getName();
		//more than one level is set
		while (!currentMo.getMeasurementObjectType().equalsIgnoreCase(
				"NE")) {
			currentMo = currentMo.getParentMeasurementObject();
			// the parent is not existed
			if (currentMo == null) {
				return ret;
			}
			currentMoType = currentMo
			.getMeasurementObjectType();
			// "ALL" type is the beginning of the relation
			if (currentMoType.equalsIgnoreCase("ALL")) {
				return ret;
			}
			ret = currentMoType + "=" + currentMo.getName() + "$$" + ret;
		}
		
		return ret;
	}
	
	/**
	 * Generate measurementobject based on the id;
	 * 
	 * @param String
	 *            moid.
	 * @return MeasurementObject mo.
	 */	
	public static MeasurementObject parseMONameTypeID(String moid){
		if (moid == null || moid.length() == 0)
			return null;
		MeasurementObject mo = null;
		MeasurementObject moslide = null;
		
		if (moid.indexOf("$$") < 0) {
			String[] temp = getTypeName(moid);
			return new MeasurementObject(null, temp[1], temp[0]);
		}
		
		String tempstr = moid;
		// The condition is > 0, so a "$$" at position 0 is not split here and stays inside the
		// topmost segment.
		while(tempstr.lastIndexOf("$$") > 0) {
			int index = tempstr.lastIndexOf("$$");
			String tailstr = tempstr.substring(index+2);
			String[] temp = getTypeName(tailstr);
			MeasurementObject tailmo = new MeasurementObject
						(null, temp[1], temp[0]);
			if (moslide == null) {
				
				moslide = tailmo;
				mo = tailmo;
				
			} else {
				
				moslide.setParentMeasurementObject(tailmo);
				moslide = tailmo;
				
			}
			
			tempstr = tempstr.substring(0, index);
		}
		
		String[] temp = getTypeName(tempstr);
		MeasurementObject tailmo = new MeasurementObject
					(null, temp[1], temp[0]);
		
		moslide.setParentMeasurementObject(tailmo);
		
		return mo;
	}
	
	/**
	 * Get mo type and mo name;
	 * 
	 * @param String
	 *            str.
	 * @return String[] mo.
	 */	
	private static String[] getTypeName(String str){
		String[] result = new String[2];
		
		// Splits at the first "=". For example, "C=a=b" gives type C and name "a=b". With no "=",
		// the type is null and the whole string is the name.
		int index = str.indexOf("=");
		if (index < 0) {
			result[0] = null;
			result[1] = str;
			return result;
		}
		
		String type = str.substring(0, index); 
		String name = str.substring(index+1);
		
		result[0] = type;
		result[1] = name;
		
		return result;
	}
}
