/*
 * Converts device objects between the lite ManagedElement model and ULManagedObject instances, and
 * caches the converted objects by MO name. me2mo and mo2me rename property keys and translate
 * between the two status encodings. Each then creates an empty instance of the class configured
 * for the device type, using MITShadowConfigReader, and loads the properties into it. getModel
 * serves cached objects and builds a missing one from the MIT on first request, while addModel and
 * deleteModel keep the cache in step with changes. The singleton owns one reader, so the mapping
 * is read once per process.
 */
package com.fenterix.nms.lite.mit;

import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 
 * 主要用来构造AdventNet中针对一个模型所需要的ULManagedObject对象
 */
public class MITShadowModel {

	private static MITShadowModel inst = null;

	/**
	 * Keyed by MO name; the synchronized wrapper makes each single get, put or remove atomic.
	 */
	private Map map = Collections.synchronizedMap(new HashMap());

	/**
	 * Built with the singleton, so the mapping file is read when getInstance is first called.
	 */
	private MITShadowConfigReader reader = new MITShadowConfigReader();

	private MITShadowModel() {
	}

	public synchronized static MITShadowModel getInstance() {
		if (inst == null) {
			inst = new MITShadowModel();
		}
		return inst;
	}

	/**
	 * Update or create a object instance for a MO.
	 * 
	 * @param moname
	 * @param me
	 */
	public void addModel(String moname, ManagedElement me) {
		// Overwrites any cached object for the name, so a changed element replaces its old
		// converted object.
		ULManagedObject mo = me2mo(me);
		map.put(moname, mo);
	}

	/**
	 * delete a MO.
	 * 
	 * @param moname
	 */
	public void deleteModel(String moname) {
		map.remove(moname);
	}

	/**
	 * get object instance according to MO name.
	 * 
	 * @param moname
	 * @return the cached or newly built object, or null if not found
	 */
	public ULManagedObject getModel(String moname) {
		// The first getModel for an unseen name asks the MIT, converts the element and caches it,
		// and later calls return that same instance until addModel or deleteModel changes it. A
		// name unknown to the MIT gives null and caches nothing, so the MIT is asked again next
		// time.
		if (map.containsKey(moname)) {
			return (ULManagedObject) map.get(moname);
		} else {
			try {
				ManagedElement me = MITImpl.getInstance().getMEByMoName(moname);
				if (me == null) {
					return null;
				}
				ULManagedObject mo = me2mo(me);
				map.put(moname, mo);
				return mo;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

	}

	/**
	 * 把ManagedElement对象转换成轻模型对应的ULManagedObject
	 * 
	 * @param me
	 */
	public final ULManagedObject me2mo(ManagedElement me) {
		ULManagedObject mo;
		// Lite key names are removed and the AdventNet names set in their place; userLabel is kept
		// and also copied to displayName.
		Properties prop = me.getProperties();
		// 对Name的值进行处理

		prop.remove("MOName");
		prop.setProperty("name", me.getMOName());
		if (me.getUserLabel() != null) {
			prop.remove("userLabel");
			prop.setProperty("displayName", me.getUserLabel());
			prop.setProperty("userLabel", me.getUserLabel());
		}

		if (me.getType() != null) {
			prop.remove("type");
			prop.setProperty("type", me.getType());
		}

		if (me.getSwVersion() != null) {
			prop.remove("softwareVersion");
			prop.setProperty("swVersion", me.getSwVersion());
			prop.setProperty("version", me.getSwVersion());
		}

		if (me.getIpAddress() != null) {
			prop.remove("IPAddress");
			prop.setProperty("ipAddress", me.getIpAddress());
		}

		if (me.getIpMask() != null) {
			prop.remove("IPMask");
			prop.setProperty("netmask", me.getIpMask());
		}

		int cStatus = 0;
		int oStatus = 0;

		cStatus = me.getCommunicationState();
		oStatus = me.getOperationalState();
		int status;
		// Operational state takes priority over reachability: an unmanaged element gets 5 even if
		// unreachable, a managed but unreachable one gets 2, and any other gets 1.
		if (oStatus == ManagedElement.OPSTATE_UNMANAGED) {
			status = 5;
		} else if (cStatus == ManagedElement.USAGE_UNREACHABLE) {
			status = 2;
		} else {
			status = 1;
		}

		prop.setProperty("status", String.valueOf(status));
		prop.setProperty("managed", String
				.valueOf((oStatus == ManagedElement.OPSTATE_MANAGED)));
		int maintenanceStatus = me.getMaintenanceState();
		// Set to the string true only when the maintenance state is -2.
		prop.setProperty("maintenanceStatus", String
				.valueOf(maintenanceStatus == -2));

		// The lite state keys are dropped because status, managed and maintenanceStatus now carry
		// that information.
		prop.remove("communicationState");
		prop.remove("operationalState");
		prop.remove("usageState");

		prop.remove("objectInstance");

		// The class is chosen by the element's type; a type with no configured AdventNet class
		// yields null here.
		mo = getCloneAdventNetModel(me.getType());
		mo.setProperties(prop);
		return mo;
	}

	/**
	 * 把ULManagedObject对象转换成对应的ManagedElement
	 * 
	 * @param mo
	 */
	public ManagedElement mo2me(ULManagedObject mo) {
		ManagedElement me;
		Properties prop = mo.getProperties();
		// Reverses me2mo by renaming AdventNet keys back to their lite names before the element is
		// built.
		prop.remove("FQN");

		String key = "name";

		String value = prop.getProperty(key);
		String moName = null;
		if (value != null) {
			prop.setProperty("MOName", value);
			moName = value;
			prop.remove(key);
		}

		key = "displayName";
		value = prop.getProperty(key);

		// displayName takes priority over userLabel; if neither is set, the MO name fills both,
		// e.g. name=sw1 with no labels gives userLabel=displayName=sw1.
		if (value == null) {
			value = prop.getProperty("userLabel");
		}

		if (value != null) {
			prop.remove(key);
			prop.setProperty("userLabel", value);
			prop.setProperty("displayName", value);
		} else {
			if (moName != null) {
				prop.setProperty("userLabel", moName);
				prop.setProperty("displayName", moName);
			}
		}

		key = "type";
		value = prop.getProperty(key);
		if (value != null) {
			prop.remove(key);
			prop.setProperty("type", value);
		}

		key = "swVersion";
		value = prop.getProperty(key);
		// swVersion takes priority, and only the key actually found is removed, so if both keys
		// exist, version stays in the properties.
		if (value == null) {
			key = "version";
			value = prop.getProperty(key);
		}
		if (value != null) {
			prop.remove(key);
			prop.setProperty("softwareVersion", value);
		}

		key = "ipAddress";
		value = prop.getProperty(key);
		if (value != null) {
			prop.remove(key);
			prop.setProperty("IPAddress", value);
		}
		key = "netmask";
		value = prop.getProperty(key);
		if (value != null) {
			prop.remove(key);
			prop.setProperty("IPMask", value);
		}
		key = "status";
		value = prop.getProperty(key);
		if (value != null) {
			int aStatus = 0;
			int cStatus = 0;
			int oStatus = 0;
			try {
				// A status of 0 is treated as 1. An unparsable value or an unlisted status such as
				// 3 matches none of the cases below, so both states are written as 0.
				aStatus = Integer.parseInt(value);
				if (aStatus == 0) {
					aStatus = 1;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (aStatus == 5) {
				cStatus = ManagedElement.USAGE_UNREACHABLE;
				oStatus = ManagedElement.OPSTATE_UNMANAGED;
			} else if (aStatus == 1) {
				cStatus = ManagedElement.USAGE_REACHABLE;
				oStatus = ManagedElement.OPSTATE_MANAGED;
			} else if (aStatus == 2) {
				cStatus = ManagedElement.USAGE_UNREACHABLE;
				oStatus = ManagedElement.OPSTATE_MANAGED;
			}
			prop.remove(key);

			prop.setProperty("communicationState", String.valueOf(cStatus));
			prop.setProperty("operationalState", String.valueOf(oStatus));

		}
		// 特殊状态处理：维修状态
		key = "maintenanceStatus";
		value = prop.getProperty(key);
		if (value != null) {
			prop.remove(key);
			// The comparison ignores case, and a true flag replaces the operational state derived
			// from status with -2.
			if (value.equalsIgnoreCase("true")) {
				prop.setProperty("operationalState",
						String.valueOf(-2));
			}

		}
		// The class is chosen by the object's own type, not by the type value in the renamed
		// properties.
		me = getCloneLiteModel(mo.getType());
		me.setProperties(prop);
		return me;
	}

	/**
	 * 根据设备类型，获得一个新的ULManagedObject对象的实例
	 * 
	 * @param type
	 * @return 新实例；类型未配置或创建失败时返回null
	 */
	private final ULManagedObject getCloneAdventNetModel(String type) {
		// Class.forName plus newInstance needs an accessible no-argument constructor; any failure
		// is printed and null is returned.
		String clazz = reader.getAdventNetModelClass(type);
		if (clazz == null) {
			return null;
		}
		try {
			Object obj = Class.forName(clazz).newInstance();
			return (ULManagedObject) obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据设备类型，获得一个新的ManagedElement对象的实例
	 * 
	 * @param type
	 * @return 新实例；类型未配置或创建失败时返回null
	 */
	private final ManagedElement getCloneLiteModel(String type) {
		String clazz = reader.getLiteModelClass(type);
		if (clazz == null) {
			return null;
		}
		try {
			Object obj = Class.forName(clazz).newInstance();
			return (ManagedElement) obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 判断类型为type的设备的对象实例，是否有被配置
	 * 
	 * @param type
	 *            类型
	 * @return 如果该类型配置了轻模型类，则返回true
	 */
	public boolean isConfigedModel(String type) {
		// Checks only the lite mapping, so a type that has only an AdventNet class counts as not
		// configured.
		if (reader.getLiteModelClass(type) != null) {
			return true;
		}
		return false;
	}

}
