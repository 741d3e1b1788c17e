/*
 * Turns report-template object paths, written as segments joined by "$$" and often of the form
 * "type=name", into measurement-object chains, group objects or SimpleObject arrays, and turns
 * them back into strings. It also builds display column lists, which start with NENAME when needed
 * and end with COLLECTTIME, and checks customized object selections for clashing indexes. Type
 * resolution leans on the measurement type's ordered index item list: the level above index
 * position k is position k-1, and the level above position 0 is "NE". Group objects are looked up
 * through the GroupObjectClientMgr singleton, or through a map built by getAllGroupObjectMap. The
 * command wrappers send requests through CmdExecutor and treat a NONE or null reply as failure.
 */
package com.fenterix.inms.upm.client.template.util;

import com.fenterix.inms.upm.client.common.customize.SimpleObject;
import com.fenterix.inms.upm.client.customized.cmo.mgr.GroupObjectClientMgr;
import com.fenterix.inms.upm.client.reportmgmnt.ReportManagerCmdExecutor;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportParam;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateClientUtil {

	/**
	 * Builds the "type=name" path of a measurement object by prefixing its ancestors, with the NE
	 * type shown as the measurement type's NE type name. Example: port P under board B under NE N
	 * gives "Port=P", then "Board=B$$Port=P", then "<neTypeName>=N$$Board=B$$Port=P". The walk
	 * stops once the current object is an NE, or its parent has type ALL, so an ALL root never
	 * appears. Returns "" for a null object.
	 */
	public static String composeMOFullName4Combine(MeasurementObject mo,
			MeasurementType mt) {
		if (mo == null)
			return "";
		MeasurementObject currentMo = mo;
		String ret = "";
		String motype = mo.getMeasurementObjectType();
		if (motype.equalsIgnoreCase("NE")) {
			motype = mt.getNeTypeName();
		}
		ret = motype + "=" + mo.getName();
		String strType = "";
		// An exception during the upward walk is printed, and the path built up to that point is
		// returned.
		try {
			// walk up the parents, prefixing each level as "type=name$$"
			while (currentMo.getParentMeasurementObject() != null
					&& !currentMo.getMeasurementObjectType().equalsIgnoreCase(
							"NE")
					&& !currentMo.getParentMeasurementObject()
							.getMeasurementObjectType().equalsIgnoreCase("ALL")) {
				currentMo = currentMo.getParentMeasurementObject();
				strType = currentMo.getMeasurementObjectType();
				if (strType.equalsIgnoreCase("NE")) {
					strType = mt.getNeTypeName();
				}
				ret = strType + "=" + currentMo.getName() + "$$" + ret;
			}
		} catch (Exception e) {
			System.out
					.println("Error case ! in TemplateClientUtil:getMOFullName4Combine ");
		}
		return ret;
	}

	/**
	 * Returns "type=name" for a group object, where type is the name of the last index item of its
	 * group type, or the NE type name when the group type has no index items. Returns "" when the
	 * object, its full name or the refreshed object is missing, or when any lookup throws.
	 */
	public static String composeGOFullName4Combine(GroupObject go,
			MeasurementType mt) {
		if (go != null && go.getFullName() != null) {
			// A group object without its group type is replaced by the copy the manager holds
			// under the same full name.
			if (go.getGroupType() == null)
				go = GroupObjectClientMgr.getInstance().getGroupObject(
						go.getFullName());
			if (go == null)
				return "";
			try {
				IndexItem[] items = go.getGroupType().getIndexItems();
				String type = null;
				if (items == null || items.length == 0) {
					type = mt.getNeTypeName();
				} else {
					type = items[items.length - 1].getnamePair().name;
				}
				return type + "=" + go.getName();
			} catch (Exception e) {
				System.out
						.println("Error case! in TemplateClientUtil:getGOFullName4Combine ");
				return "";
			}
		} else
			return "";
	}

	/**
	 * Drops everything up to and including the first "=" and looks the rest up as a group object
	 * full name, so "Board=G1" looks up "G1" and a string without "=" is looked up whole.
	 */
	public static GroupObject parseGOFullName(String name, MeasurementType mt) {
		int begin = name.indexOf("=");
		String goID = name;
		if (begin >= 0) {
			goID = name.substring(begin + 1);
		}
		return GroupObjectClientMgr.getInstance().getGroupObject(goID);
	}

	/**
	 * Combined measurement types carry "type=name" in every segment; others carry bare names whose
	 * types come from the index list position.
	 */
	public static MeasurementObject parseMOFullName(String name,
			MeasurementType mt) {
		if (!mt.isCombine())
			return parseMOID(name, mt);
		else
			return parseMOID4Combine(name, mt);
	}

	/**
	 * Parses a bare-name path into a chain linked child to parent and returns the leaf. A single
	 * segment resolves first as a known group object, otherwise as one measurement object typed
	 * with the last index item name, or with a null type when there is no index group. Null or
	 * empty input yields null.
	 */
	private static MeasurementObject parseMOID(String moid, MeasurementType mt) {
		int index = 0;
		String tempstr = "";
		MeasurementObject mo = null;
		MeasurementObject moslide = null;
		if (moid == null || moid.length() == 0)
			return mo;
		if (moid.indexOf("$$") < 0) {
			GroupObjectClientMgr mgr = GroupObjectClientMgr.getInstance();
			GroupObject go = mgr.getGroupObject(moid);
			if (go != null) {
				return go;
			} else {
				if (mt.getIndexGroup() == null) {
					return new MeasurementObject(null, moid, null);
				}
				List list = mt.getIndexGroup().getIndexItemList();
				String motype = null;
				if (list != null) {
					IndexItem index1 = (IndexItem) list.get(list.size() - 1);
					motype = index1.getnamePair().name;
				}
				return new MeasurementObject(null, moid, motype);
			}
		}

		// build the chain from the last "$$" segment up to the first one
		tempstr = moid;
		// Splits from the right, so the first segment cut off becomes the returned leaf and each
		// later one becomes the parent of the previous. For "N1$$B2$$P3", P3 is the leaf, B2 its
		// parent, and the remaining "N1" is attached as the top. A "$$" at position 0 does not
		// count as a separator here.
		while (tempstr.lastIndexOf("$$") > 0) {
			index = tempstr.lastIndexOf("$$");
			String tailstr = tempstr.substring(index + 2);
			// Types are left blank here and filled in by setMOType once the whole chain exists.
			MeasurementObject tailmo = new MeasurementObject(null, tailstr, "");
			if (moslide == null) {
				moslide = tailmo;
				mo = tailmo;
			} else {
				moslide.setParentMeasurementObject(tailmo);
				moslide = tailmo;
			}
			tempstr = tempstr.substring(0, index);
		}

		// Whatever is left of the string after the last split is the topmost ancestor.
		MeasurementObject tailmo = new MeasurementObject(null, tempstr, "");
		moslide.setParentMeasurementObject(tailmo);
		setMOType(mo, mt);
		return mo;
	}

	/**
	 * Assigns types from the leaf upward, using index items from last to first, and gives "NE" to
	 * the level above the first item. With items [Board, Port] and chain P3→B2→N1: P3=Port,
	 * B2=Board, N1=NE. Higher ancestors keep their type. A missing index group or empty list
	 * leaves every type unchanged.
	 */
	private static void setMOType(MeasurementObject mo, MeasurementType mt) {
		List indexList = null;
		try {
			indexList = mt.getIndexGroup().getIndexItemList();
		} catch (Exception e) {
			System.out
					.println("Null value get from datasource. It is error case!");
		}
		if (indexList == null || indexList.size() == 0)
			return;

		int k = indexList.size() - 1;
		MeasurementObject motemp = mo;
		// k runs down to -1, so at most size+1 levels are typed.
		while (motemp != null && k >= -1) {
			if (k == -1) {
				motemp.setMeasurementObjectType("NE");
			} else {
				IndexItem item = (IndexItem) indexList.get(k);
				motemp.setMeasurementObjectType(item.getnamePair().name);
			}
			motemp = motemp.getParentMeasurementObject();
			k--;
		}
	}

	/**
	 * Parses a combined path in which each segment is "type=name" and builds the same leaf-first
	 * chain as parseMOID, taking types from the segments. Example, with NE type name X:
	 * "X=N1$$Board=B2" gives leaf B2 of type Board with parent N1 of type "NE". This reverses
	 * composeMOFullName4Combine.
	 */
	private static MeasurementObject parseMOID4Combine(String moid,
			MeasurementType mt) {
		int index = 0;
		String tempstr = "";
		MeasurementObject mo = null;
		MeasurementObject moslide = null;
		if (moid == null || moid.length() == 0)
			return mo;
		// A single segment loses its "type=" prefix before the group object lookup. If no group
		// object matches, it becomes a measurement object typed with the last index item.
		if (moid.indexOf("$$") < 0) {
			String temp = moid;
			int begin = temp.indexOf("=");
			if (begin >= 0) {
				temp = temp.substring(begin + 1);
			}
			GroupObjectClientMgr mgr = GroupObjectClientMgr.getInstance();
			GroupObject go = mgr.getGroupObject(temp);
			if (go != null) {
				return go;
			} else {
				List list = mt.getIndexGroup().getIndexItemList();
				String motype = null;
				if (list != null) {
					IndexItem index1 = (IndexItem) list.get(list.size() - 1);
					motype = index1.getnamePair().name;
				}
				return new MeasurementObject(null, temp, motype);
			}
		}
		tempstr = moid;
		while (tempstr.lastIndexOf("$$") > 0) {
			index = tempstr.lastIndexOf("$$");
			String tailstr = tempstr.substring(index + 2);
			String type = null;
			String temp = tailstr;
			int begin = tailstr.indexOf("=");
			if (begin >= 0) {
				temp = tailstr.substring(begin + 1);
				type = tailstr.substring(0, begin);
				// The NE type name is matched without regard to case and stored as "NE", as the
				// uncombined chains use.
				if (type.equalsIgnoreCase(mt.getNeTypeName())) {
					type = "NE";
				}
			}
			MeasurementObject tailmo = new MeasurementObject(null, temp, type);
			if (moslide == null) {
				moslide = tailmo;
				mo = tailmo;
			} else {
				moslide.setParentMeasurementObject(tailmo);
				moslide = tailmo;
			}
			tempstr = tempstr.substring(0, index);
		}
		String type = null;
		String temp = tempstr;
		int begin = tempstr.indexOf("=");
		if (begin >= 0) {
			temp = tempstr.substring(begin + 1);
			type = tempstr.substring(0, begin);
			if (type.equalsIgnoreCase(mt.getNeTypeName())) {
				type = "NE";
			}
		}
		MeasurementObject tailmo = new MeasurementObject(null, temp, type);
		moslide.setParentMeasurementObject(tailmo);
		return mo;
	}

	/**
	 * Splits a path into SimpleObjects ordered from the top down, so index 0 is the topmost.
	 * motype is the type of the leaf segment, and the type for each level above comes from
	 * getPrevMOType. Group objects are found in goMap, keyed by full name as getAllGroupObjectMap
	 * builds it. Null or empty input yields an empty array.
	 */
	public static SimpleObject[] parseSimpleObjectFullName(String paramID,
			String motype, MeasurementType mt, Map goMap) {
		if (paramID == null || paramID.length() == 0)
			return new SimpleObject[0];
		if (paramID.indexOf("$$") < 0) {
			SimpleObject[] result = new SimpleObject[1];
			result[0] = getSimpleObject(paramID, motype, goMap);
			return result;
		}
		String tempstr = paramID;
		String tempMoType = motype;
		ArrayList resultList = new ArrayList();
		// Unlike parseMOID, a "$$" at position 0 also splits; the empty prefix it leaves is
		// skipped by the length check below.
		while (tempstr.lastIndexOf("$$") >= 0) {
			int index = tempstr.lastIndexOf("$$");
			String tailstr = tempstr.substring(index + 2);
			SimpleObject obj = getSimpleObject(tailstr, tempMoType, goMap);
			resultList.add(0, obj);
			tempstr = tempstr.substring(0, index);
			try {
				// The level above is derived from the carried type, not from any "type=" prefix on
				// the segment. With items [Board, Port] and "N1$$B2$$P3" with motype Port: P3 is
				// Port, B2 becomes Board, and N1 becomes NE. If the type cannot be resolved, the
				// whole parse gives an empty array.
				tempMoType = getPrevMOType(obj, mt, tempMoType);
			} catch (Exception e) {
				e.printStackTrace();
				return new SimpleObject[0];
			}
		}

		if (tempstr.length() > 0) {
			SimpleObject obj = getSimpleObject(tempstr, tempMoType, goMap);
			resultList.add(0, obj);
		}
		if (resultList.size() > 0) {
			SimpleObject[] resultObj = new SimpleObject[resultList.size()];
			for (int i = 0; i < resultList.size(); i++) {
				resultObj[i] = (SimpleObject) resultList.get(i);
			}
			return resultObj;
		} else
			return new SimpleObject[0];
	}

	/**
	 * Same parse as the goMap overload, but each segment's name is looked up through
	 * GroupObjectClientMgr instead of a prebuilt map.
	 */
	public static SimpleObject[] parseSimpleObjectFullName(String paramID,
			String motype, MeasurementType mt) {
		if (paramID == null || paramID.length() == 0)
			return new SimpleObject[0];
		if (paramID.indexOf("$$") < 0) {
			SimpleObject[] result = new SimpleObject[1];
			result[0] = getSimpleObject(paramID, motype);
			return result;
		}
		String tempstr = paramID;
		String tempMoType = motype;
		ArrayList resultList = new ArrayList();
		while (tempstr.lastIndexOf("$$") >= 0) {
			int index = tempstr.lastIndexOf("$$");
			String tailstr = tempstr.substring(index + 2);
			SimpleObject obj = getSimpleObject(tailstr, tempMoType);
			resultList.add(0, obj);
			tempstr = tempstr.substring(0, index);
			try {
				tempMoType = getPrevMOType(obj, mt, tempMoType);
			} catch (Exception e) {
				e.printStackTrace();
				return new SimpleObject[0];
			}
		}

		if (tempstr.length() > 0) {
			SimpleObject obj = getSimpleObject(tempstr, tempMoType);
			resultList.add(0, obj);
		}
		if (resultList.size() > 0) {
			SimpleObject[] resultObj = new SimpleObject[resultList.size()];
			for (int i = 0; i < resultList.size(); i++) {
				resultObj[i] = (SimpleObject) resultList.get(i);
			}
			return resultObj;
		} else
			return new SimpleObject[0];
	}

	/**
	 * Gives the type of the level above obj. A measurement object takes the index item before
	 * motype. A group object finds the group type named by its moType (ignoring case) and takes
	 * the item before that group type's first index item, or "" if it has no items. Throws when no
	 * group types exist or none matches.
	 */
	private static String getPrevMOType(SimpleObject obj, MeasurementType mt,
			String motype) throws RuntimeException {
		if (obj.getType() == SimpleObject.MEASUREMENT_OBJECT)
			return getMTPrevIndex(motype, mt);
		else {
			GroupType[] gtArray = mt.getIndexGroup().getGroupTypes();
			if (gtArray == null || gtArray.length == 0)
				throw new RuntimeException("It is error case");
			for (int i = 0; i < gtArray.length; i++) {
				if (gtArray[i].getNamePair().name.equalsIgnoreCase(obj
						.getMoType())) {
					if (gtArray[i].getIndexItems() == null
							|| gtArray[i].getIndexItems().length == 0)
						return "";
					else {
						String index = gtArray[i].getIndexItems()[0]
								.getnamePair().name;
						return getMTPrevIndex(index, mt);
					}
				}
			}
			throw new RuntimeException("It is error case");
		}
	}

	/**
	 * Finds index by name (ignoring case) in the index item list and returns the previous item's
	 * name. With [Board, Port]: "Port" gives "Board", "Board" gives "NE", and an unknown name
	 * throws.
	 */
	private static String getMTPrevIndex(String index, MeasurementType mt)
			throws RuntimeException {
		List mtindex = mt.getIndexGroup().getIndexItemList();
		for (int k = 0; k < mtindex.size(); k++) {
			if (((IndexItem) mtindex.get(k)).getnamePair().name
					.equalsIgnoreCase(index)) {
				if (k > 0)
					return ((IndexItem) mtindex.get(k - 1)).getnamePair().name;
				else
					return "NE";
			}
		}
		throw new RuntimeException("It is error case");
	}

	/**
	 * Splits "type=name" at the first "="; the name is the part after it. A name found in goMap
	 * becomes GROUP_OBJECT, typed by its group type's name, and any prefix is ignored. Otherwise
	 * it becomes MEASUREMENT_OBJECT typed by the prefix, or by motype when there is no "=". For
	 * example, "Board=B2" not in the map gives name B2 with type Board.
	 */
	private static SimpleObject getSimpleObject(String moID, String motype,
			Map goMap) {
		SimpleObject obj = new SimpleObject();
		String temp = moID;
		String type = null;
		int begin = temp.indexOf("=");
		if (begin >= 0) {
			temp = moID.substring(begin + 1);
			type = moID.substring(0, begin);
		}
		obj.setName(temp);
		GroupObject go = (GroupObject) goMap.get(temp);
		if (go != null) {
			obj.setType(SimpleObject.GROUP_OBJECT);
			obj.setMoType(go.getGroupType().getNamePair().name);
		} else {
			if (type != null)
				obj.setMoType(type);
			else
				obj.setMoType(motype);
			obj.setType(SimpleObject.MEASUREMENT_OBJECT);
		}
		return obj;
	}

	/**
	 * Same split and typing as the goMap overload, but the group object lookup goes through
	 * GroupObjectClientMgr.
	 */
	private static SimpleObject getSimpleObject(String moID, String motype) {
		SimpleObject obj = new SimpleObject();
		String temp = moID;
		String type = null;
		int begin = temp.indexOf("=");
		if (begin >= 0) {
			temp = moID.substring(begin + 1);
			type = moID.substring(0, begin);
		}
		obj.setName(temp);
		GroupObjectClientMgr mgr = GroupObjectClientMgr.getInstance();
		GroupObject go = mgr.getGroupObject(temp);
		if (go != null) {
			obj.setType(SimpleObject.GROUP_OBJECT);
			obj.setMoType(go.getGroupType().getNamePair().name);
		} else {
			if (type != null)
				obj.setMoType(type);
			else
				obj.setMoType(motype);
			obj.setType(SimpleObject.MEASUREMENT_OBJECT);
		}
		return obj;
	}

	/**
	 * Reverses parseSimpleObjectFullName. It returns {leaf type, "type=name" segments joined by
	 * "$$", Boolean whether any group object is present}. objs must be non-empty because the leaf
	 * is read from the last element. Example: [N1 type NE, B2 type Board] gives {"Board",
	 * "NE=N1$$Board=B2", FALSE}.
	 */
	public static Object[] composeSimpleObjectFullName(
			SimpleObject[] objs, MeasurementType mt) {
		boolean containGO = false;
		String moType = "";
		SimpleObject one = objs[objs.length - 1];
		moType = getMOType(one, mt);
		String tagValue = "";
		for (int k = 0; k < objs.length; k++) {
			if (objs[k].getType() == SimpleObject.GROUP_OBJECT) {
				containGO = true;
			}
			if (tagValue.length() > 0) {
				tagValue += "$$";
			}
			String type = getMOType(objs[k], mt);
			tagValue += (type + "=" + objs[k].getName());
		}
		Object[] result = new Object[3];
		result[0] = moType;
		result[1] = tagValue;
		result[2] = new Boolean(containGO);
		return result;
	}

	/**
	 * Same result shape as composeSimpleObjectFullName, but the path holds bare names, such as
	 * "N1$$B2", with no "type=" prefixes.
	 */
	public static Object[] composeSimpleObjectFullNameForCombin0(
			SimpleObject[] objs, MeasurementType mt) {
		boolean containGO = false;
		String moType = "";
		SimpleObject one = objs[objs.length - 1];
		moType = getMOType(one, mt);
		String tagValue = "";
		for (int k = 0; k < objs.length; k++) {
			if (objs[k].getType() == SimpleObject.GROUP_OBJECT) {
				containGO = true;
			}
			if (tagValue.length() > 0) {
				tagValue += "$$";
			}
			getMOType(objs[k], mt);
			tagValue += (objs[k].getName());
		}
		Object[] result = new Object[3];
		result[0] = moType;
		result[1] = tagValue;
		result[2] = new Boolean(containGO);
		return result;
	}

	/**
	 * A measurement object reports its stored type. A group object reports the last index item of
	 * its group type, or the NE type name from the measurement type set when the group type has
	 * none. Lookup failures are printed and give "".
	 */
	private static String getMOType(SimpleObject oneObj, MeasurementType mt) {
		String moType = "";
		if (oneObj.getType() == SimpleObject.MEASUREMENT_OBJECT) {
			moType = oneObj.getMoType();
		} else {
			try {
				GroupObject go = GroupObjectClientMgr.getInstance()
						.getGroupObject(oneObj.getName());
				IndexItem[] index = go.getGroupType().getIndexItems();
				if (index == null || index.length == 0) {
					moType = mt.getMTS().getNeType().getNamePair().name;
				} else {
					moType = index[(index.length - 1)].getnamePair().name;
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.err.println("Value get from EMS is not correct.");
			}
		}
		return moType;
	}

	/**
	 * Builds the display columns for a customized object selection. A null or empty selection
	 * gives only COLLECTTIME. A measurement type without index items gives an empty list. Each
	 * measurement object adds the index item its type names, once. Each group object adds what
	 * addIndexItem picks for its group type and may set the NE flags. Example with items [Board,
	 * Port] and objects [N1 type NE, P3 type Port]: NE matches nothing, so the result is [NENAME,
	 * Port, COLLECTTIME].
	 */
	public static List getCustomizeDisplayIndex(SimpleObject[] simpleobjs,
			MeasurementType mt) {
		ArrayList indexList = new ArrayList();
		if (simpleobjs == null || simpleobjs.length == 0) {
			indexList
					.add(new NamePair("COLLECTTIME",
							TemplateGUIConstants.COLLECT_TIME));
			return indexList;
		}
		List indexItemlist = mt.getIndexGroup().getIndexItemList();
		if (indexItemlist == null || indexItemlist.size() == 0) {
			return indexList;
		}
		boolean isRelateNE = false;
		boolean groupNE = false;
		ArrayList indexNameList = new ArrayList();
		for (int i = 0; i < simpleobjs.length; i++) {
			if (simpleobjs[i].getType() == SimpleObject.MEASUREMENT_OBJECT) {
				String motype = simpleobjs[i].getMoType();
				for (int k = 0; k < indexItemlist.size(); k++) {
					IndexItem item = (IndexItem) indexItemlist.get(k);
					if (motype
							.equalsIgnoreCase(item.getnamePair().name)
							&& !indexNameList.contains(item.getnamePair().name)) {
						indexList.add(item.getnamePair());
						indexNameList.add(item.getnamePair().name);
						break;
					}
				}
			}
			if (simpleobjs[i].getType() == SimpleObject.GROUP_OBJECT) {
				String gtType = simpleobjs[i].getMoType();
				GroupType[] gtArray = mt.getIndexGroup().getGroupTypes();
				if (gtArray == null || gtArray.length == 0) {
					continue;
				}
				for (int k = 0; k < gtArray.length; k++) {
					GroupType gt = gtArray[k];
					if (gt.getNamePair().name.equalsIgnoreCase(gtType)) {
						addIndexItem(gtArray[k], indexList, indexNameList);
						if (gt.isRelateNE()) {
							isRelateNE = true;
						}
						if (gt.getIndexItems() == null
								|| gt.getIndexItems().length == 0) {
							groupNE = true;
						}
					}
				}
			}
		}
		// NENAME goes to the front only if no group already added it, no group type lacks index
		// items, and no group type is related to NE.
		if (!indexNameList.contains("NENAME")
				&& !groupNE && !isRelateNE) {
			indexList.add(0, new NamePair("NENAME",
					TemplateGUIConstants.NE_NAME));
		}
		indexList
				.add(new NamePair("COLLECTTIME",
						TemplateGUIConstants.COLLECT_TIME));
		return indexList;
	}

	/**
	 * Adds a group type's last index item, or NENAME when it has no items, to list. Each is added
	 * only if its name is not yet in indexNameList. Both lists must be updated together, because
	 * duplicate checks look only at the names.
	 */
	private static void addIndexItem(GroupType gt, List list,
			List indexNameList) {
		IndexItem[] indexitem = gt.getIndexItems();
		if (indexitem == null || indexitem.length == 0) {
			if (!indexNameList.contains("NENAME")) {
				list.add(new NamePair("NENAME", TemplateGUIConstants.NE_NAME));
				indexNameList.add("NENAME");
			}
			return;
		} else {
			int lastIndex = indexitem.length - 1;
			if (!indexNameList.contains(indexitem[lastIndex].getnamePair().name)) {
				list.add(indexitem[lastIndex].getnamePair());
				indexNameList.add(indexitem[lastIndex].getnamePair().name);
			}
		}
	}

	/**
	 * Lists every column: NENAME, each index item in order, then COLLECTTIME. A missing index
	 * group or item list leaves just NENAME and COLLECTTIME.
	 */
	public static List getAllDisplayIndex(MeasurementType mt) {
		List result = new ArrayList();
		result.add(new NamePair("NENAME", TemplateGUIConstants.NE_NAME));
		if (mt.getIndexGroup() == null) {
			result.add(new NamePair("COLLECTTIME",
					TemplateGUIConstants.COLLECT_TIME));
			return result;
		}
		List indexList = mt.getIndexGroup().getIndexItemList();
		if (indexList == null) {
			result.add(new NamePair("COLLECTTIME",
					TemplateGUIConstants.COLLECT_TIME));
			return result;
		}
		for (int i = 0; i < indexList.size(); i++) {
			IndexItem item = (IndexItem) indexList.get(i);
			result.add(item.getnamePair());
		}
		result.add(new NamePair("COLLECTTIME",
				TemplateGUIConstants.COLLECT_TIME));
		return result;
	}

	/**
	 * Builds columns for the group type that spans all indexes: NENAME, then that group type's
	 * last index item, then COLLECTTIME. A missing index group, group type array or full-span
	 * group type gives only COLLECTTIME.
	 */
	public static List getGroupTypeDisplayIndex(MeasurementType mt) {
		List result = new ArrayList();
		if (mt.getIndexGroup() == null) {
			result.add(new NamePair("COLLECTTIME",
					TemplateGUIConstants.COLLECT_TIME));
			return result;
		}
		GroupType[] gtArray = mt.getIndexGroup().getGroupTypes();
		if (gtArray == null) {
			result.add(new NamePair("COLLECTTIME",
					TemplateGUIConstants.COLLECT_TIME));
			return result;
		}
		GroupType gt = getAllIndexGroupType(mt);
		if (gt == null) {
			result.add(new NamePair("COLLECTTIME",
					TemplateGUIConstants.COLLECT_TIME));
			return result;
		}
		IndexItem[] indexItem = gt.getIndexItems();
		// NENAME is kept unless the group type is related to NE and has index items. Example:
		// items [Board, Port] and not NE-related gives [NENAME, Port, COLLECTTIME].
		if (!gt.isRelateNE() || indexItem == null || indexItem.length == 0) {
			result.add(0, new NamePair("NENAME",
					TemplateGUIConstants.NE_NAME));
		}
		if (indexItem != null && indexItem.length > 0)
			result.add(indexItem[indexItem.length - 1].getnamePair());
		result.add(new NamePair("COLLECTTIME",
				TemplateGUIConstants.COLLECT_TIME));
		return result;
	}

	/**
	 * Returns null when the measurement type, its index group or its group types are missing.
	 */
	public static GroupType getAllIndexGroupType(MeasurementType mt) {
		if (mt == null)
			return null;
		if (mt.getIndexGroup() == null)
			return null;
		IndexGroup indexgroup = mt.getIndexGroup();
		GroupType[] gtArray = indexgroup.getGroupTypes();
		if (gtArray == null || gtArray.length == 0)
			return null;
		else {
			// the group type that covers every index of the measurement type
			for (int i = 0; i < gtArray.length; i++) {
				GroupType gt = gtArray[i];
				// Null entries are skipped. Only the count of index items is compared, not their
				// names, and the first match in array order wins.
				if (null != gt
						&& gt.getIndexItems().length == indexgroup
								.getIndexItemList().size())
					return gt;
			}
			return null;
		}
	}

	/**
	 * Returns false when two selected objects claim the same index. A measurement object claims
	 * the index item its type names; a type matching no item, such as NE, claims nothing. A group
	 * object claims the first index item of its named group type. Example: a Port measurement
	 * object together with a group whose group type starts with Port gives false. A null array or
	 * measurement type also gives false.
	 */
	public static boolean checkCustomizeObject(SimpleObject[] simpleobjs,
			MeasurementType mt) {
		if (simpleobjs == null || mt == null)
			return false;
		List indexItemlist = mt.getIndexItemList();
		ArrayList customizeIndexList = new ArrayList();
		for (int i = 0; i < simpleobjs.length; i++) {
			if (simpleobjs[i].getType() == SimpleObject.MEASUREMENT_OBJECT) {
				String motype = simpleobjs[i].getMoType();
				for (int k = 0; k < indexItemlist.size(); k++) {
					IndexItem item = (IndexItem) indexItemlist.get(k);
					if (motype
							.equalsIgnoreCase(item.getnamePair().name)) {
						if (!customizeIndexList.contains(item
								.getnamePair().name)) {
							customizeIndexList.add(item
									.getnamePair().name);
							break;
						} else {
							System.err
									.println("There is repeated index in customize MO!");
							return false;
						}
					}
				}
			}
			if (simpleobjs[i].getType() == SimpleObject.GROUP_OBJECT) {
				String gtType = simpleobjs[i].getMoType();
				if (mt.getIndexGroup() == null)
					continue;
				GroupType[] gtArray = mt.getIndexGroup().getGroupTypes();
				if (gtArray == null || gtArray.length == 0) {
					continue;
				}
				for (int k = 0; k < gtArray.length; k++) {
					GroupType gt = gtArray[k];
					if (!gt.getNamePair().name.equalsIgnoreCase(gtType))
						continue;
					IndexItem[] gtIndexItems = gt.getIndexItems();
					// only the first index item of the group type is checked
					if (gtIndexItems != null && gtIndexItems.length > 0) {
						IndexItem anGTItem = gtIndexItems[0];
						if (customizeIndexList.contains(anGTItem
								.getnamePair().name)) {
							System.err
									.println("There is repeated index in customize MO!");
							return false;
						} else {
							customizeIndexList.add(anGTItem.getnamePair().name);
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Each list element is a SimpleObject array. The check collects the distinct group type names
	 * of group objects whose construct type is "derive" (ignoring case) across all arrays. It
	 * returns false once more than one distinct type appears; reusing one type is allowed. A null
	 * list gives false and an empty list gives true.
	 */
	public static boolean checkCustomizeObject(List list) {
		if (list == null) {
			return false;
		}
		ArrayList gtList = new ArrayList();
		for (int k = 0; k < list.size(); k++) {
			SimpleObject[] simpleobjs = (SimpleObject[]) list.get(k);
			for (int i = 0; i < simpleobjs.length; i++) {
				if (simpleobjs[i].getType() != SimpleObject.MEASUREMENT_OBJECT
						&& simpleobjs[i].getType() == SimpleObject.GROUP_OBJECT) {
					GroupObjectClientMgr mgr = GroupObjectClientMgr
							.getInstance();
					GroupObject go = mgr.getGroupObject(simpleobjs[i].getName());
					if (go.getConstructType().equalsIgnoreCase("derive")) {
						if (!gtList.contains(go.getGroupType().getNamePair().name)) {
							gtList.add(go.getGroupType().getNamePair().name);
						}
					}

				}
			}
		}
		if (gtList.size() > 1) {
			System.err
					.println("multiple derivobject is used in the same mo list");
			return false;
		}
		return true;
	}

	/**
	 * Asks the template executor for every report parameter of the template. A NONE reply has its
	 * exception printed and gives null, as does a null reply or a missing executor.
	 */
	public static ArrayList getSelectedTemplateParam(int templateId) {
		ArrayList params = null;
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(
				CmdExecutor.CMD_TEMPLATE);
		Object obj = null;
		Integer param = new Integer(templateId);
		if (cmd != null) {
			obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_GetAllReportParams,
					param);
			if (obj instanceof NONE || obj == null) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
					return null;
				}
				return null;
			}
		}
		params = (ArrayList) obj;
		return params;
	}

	/**
	 * Same request and failure handling as getSelectedTemplateParam, using the command that
	 * fetches parameters without measurement objects.
	 */
	public static ArrayList getSelectedTemplateParamWithoutMOs(int templateId) {
		ArrayList params = null;
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(
				CmdExecutor.CMD_TEMPLATE);
		Object obj = null;
		Integer param = new Integer(templateId);
		if (cmd != null) {
			obj = cmd.doSmartCommand(
					TemplateCmdExecutor.CMD_ACTION_GetAllReportParamsWithoutMOs, param);
			if (obj instanceof NONE || obj == null) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
					return null;
				}
				return null;
			}
		}
		params = (ArrayList) obj;
		return params;
	}


	/**
	 * Sends {report type id as string, null, null} to the report manager; the null slots mean no
	 * start or end limit. A NONE or null reply gives null.
	 */
	public static List getReportFiles(int reportTypeId) {
		CmdExecutor cmd = null;
		ArrayList reportFileList = null;
		cmd = CmdExecutor
				.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
		Object obj = null;
		String rtId = Integer.toString(reportTypeId);
		Object[] arrays = new Object[3];
		arrays[0] = rtId;
		arrays[1] = null;
		arrays[2] = null;
		if (cmd != null) {
			obj = cmd.doSmartCommand(
					ReportManagerCmdExecutor.CMD_ACTION_GetReportFilesOfTemp,
					arrays);
			if (obj instanceof NONE || obj == null) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
					return null;
				}
				return null;
			}
		}
		reportFileList = (ArrayList) obj;
		return reportFileList;
	}

	/**
	 * Same request as the unbounded overload, with start and end filling the second and third
	 * slots of the argument array.
	 */
	public static List getReportFiles(int reportTypeId, Calendar start,
			Calendar end) {

		CmdExecutor cmd = null;
		String rtId = Integer.toString(reportTypeId);
		ArrayList reportFileList = null;
		cmd = CmdExecutor
				.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
		Object obj = null;
		Object[] arrays = new Object[3];
		arrays[0] = rtId;
		arrays[1] = start;
		arrays[2] = end;
		if (cmd != null) {
			obj = cmd.doSmartCommand(
					ReportManagerCmdExecutor.CMD_ACTION_GetReportFilesOfTemp,
					arrays);
			if (obj instanceof NONE || obj == null) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
					return null;
				}
				return null;
			}
		}
		reportFileList = (ArrayList) obj;
		return reportFileList;
	}

	/**
	 * Fetches the report types attached to a template. A NONE reply has its exception printed; a
	 * NONE or null reply gives null.
	 */
	public static ArrayList getSelectedTemplateType(int templateId) {
		ArrayList types = null;
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(
				CmdExecutor.CMD_TEMPLATE);
		Object obj = null;
		Integer param = new Integer(templateId);
		if (cmd != null) {
			obj = cmd.doSmartCommand(
					TemplateCmdExecutor.CMD_ACTION_GetAllReportTypesOfTemplate, param);
			if (obj instanceof NONE || obj == null) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
					return null;
				}
				return null;
			}
		}
		types = (ArrayList) obj;
		return types;
	}

	/**
	 * Maps each ReportParam to a Tag of its name and value, keeping the order. A null list gives
	 * an empty list.
	 */
	public static ArrayList getTagListByReportParam(
			ArrayList reportparams) {
		ArrayList result = new ArrayList();
		if (reportparams == null)
			return result;
		for (int i = 0; i < reportparams.size(); i++) {
			ReportParam param = (ReportParam) reportparams.get(i);
			Tag tag = new Tag(param.param_name, param.param_value);
			result.add(tag);
		}
		return result;
	}

	/**
	 * Emits one TEMPLATETYPE_TYPE tag per report type, followed by TEMPLATETYPE_AUTO_GEN_FILE "Y".
	 * A null or empty list gives just TEMPLATETYPE_AUTO_GEN_FILE "N".
	 */
	public static ArrayList getTagListByReportType(
			ArrayList reporttype) {
		ArrayList result = new ArrayList();
		if (reporttype == null || reporttype.size() == 0) {
			result.add(new Tag(
					"TEMPLATETYPE_AUTO_GEN_FILE",
					"N"));
			return result;
		}
		for (int i = 0; i < reporttype.size(); i++) {
			ReportType type = (ReportType) reporttype.get(i);
			Tag tag = new Tag("TEMPLATETYPE_TYPE",
					String.valueOf(type.getType()));
			result.add(tag);
		}
		result.add(new Tag("TEMPLATETYPE_AUTO_GEN_FILE",
				"Y"));
		return result;
	}

	/**
	 * A NONE or null reply answers true, so a check that gets no answer is treated as "exists".
	 */
	public static boolean isTemplateExist(int id) {
		CmdExecutor cmd = null;
		cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
		Object obj = new Integer(id);
		boolean flag = false;
		if (cmd != null) {
			obj = cmd.doSmartCommand(
					TemplateCmdExecutor.CMD_ACTION_IsTemplateExist, obj);
			if (obj instanceof NONE || obj == null) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
					return true;
				}
				return true;
			}
		}
		flag = ((Boolean) obj).booleanValue();
		return flag;
	}

	/**
	 * Same request and reply handling as isTemplateExist, applied to the template directory; a
	 * NONE or null reply answers true.
	 */
	public static boolean isTemplateDirExist(int id) {
		CmdExecutor cmd = null;
		cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
		Object obj = new Integer(id);
		boolean flag = false;
		if (cmd != null) {
			obj = cmd.doSmartCommand(
					TemplateCmdExecutor.CMD_ACTION_IsTemplateDirExist, obj);
			if (obj instanceof NONE || obj == null) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
					return true;
				}
				return true;
			}
		}
		flag = ((Boolean) obj).booleanValue();
		return flag;
	}

	/**
	 * Same request and reply handling as isTemplateExist, applied to the template type; a NONE or
	 * null reply answers true.
	 */
	public static boolean isTemplateTypeExist(int id) {
		CmdExecutor cmd = null;
		cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
		Object obj = new Integer(id);
		boolean flag = false;
		if (cmd != null) {
			obj = cmd.doSmartCommand(
					TemplateCmdExecutor.CMD_ACTION_IsTemplateTypeExist, obj);
			if (obj instanceof NONE || obj == null) {
				if (obj instanceof NONE) {
					NONE none = (NONE) obj;
					none.getEx().printStackTrace();
					return true;
				}
				return true;
			}
		}
		flag = ((Boolean) obj).booleanValue();
		return flag;
	}

	/**
	 * Maps each valid group object's full name to the object, the key that
	 * parseSimpleObjectFullName looks up with its goMap. When two objects share a full name, the
	 * later one in the array wins. A null array gives an empty map.
	 */
	public static Map getAllGroupObjectMap() {
		GroupObject[] goes = GroupObjectClientMgr.getInstance()
				.getAllValidGroupObjects();
		Map goMap = new HashMap();
		if (goes != null) {
			for (int i = 0; i < goes.length; i++) {
				goMap.put(goes[i].getFullName(), goes[i]);
			}
		}
		return goMap;
	}
}
