package com.fenterix.em.onuprofilemgmt.server.ndop.profileop;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.type.ConverUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignFetch;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;
import com.fenterix.em.onuprofilemgmt.server.ndop.IPropertisAware;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 
 * Provides assign and fetch operation for an OnuProfile. It splits an Onu
 * Profile into multiple snmp mibbeans which is handled by
 * AbstractProfileAssignFetch.
 * 
 */
public abstract class AbstractProfileAssignFetch
		implements
			IProfileAssignFetch {

	private static ULogger logger = ULoggerUtil.getLogger("profileMgmt");

	Vector<SnmpMibBean> beans = null;

	/**
	 * One proxy per OLT ip, created on first request and reused for the life of this instance.
	 */
	Map<String, ISnmpProxy> ip2proxy = new HashMap<String, ISnmpProxy>();

	/**
	 * return a snmp proxy with given ip address. if same ip is requested second
	 * time, the previous created proxy object is returned.
	 * 
	 * @param ip
	 * @return ISnmpProxy
	 */
	public ISnmpProxy createSnmpProxy(final String ip) {
		if (ip2proxy.get(ip) == null) {
			SnmpParameter p = ProfileUtils.getSnmpParameter(ip);
			SnmpProxy proxy = new SnmpProxy(p);
			ip2proxy.put(ip, proxy);
			return proxy;
		} else {
			return ip2proxy.get(ip);
		}
	}

	/**
	 * Prepare the snmpmibbeans according to the logical port and profile type.
	 * It's the responsibility of subclass to create all needed snmpmibbeans to
	 * operate all need fields for the profile type. Also it should be aware of
	 * the original context, means get oltip, onuplid, logicalport, ,if it's
	 * needed.
	 * 
	 * @param logicalPortModel
	 * @param profileType
	 * @return a vector of applicable snmp mibbeans for the profile type
	 */
	public abstract Vector<SnmpMibBean> getSnmpMibBeans(
			final ICommonPortModel logicalPortModel, final String profileType);

	/**
	 * set the properties of the snmpbean with the data in map. the map is built
	 * with profileParaToMap() <br>
	 * If some property value is null in map, then turn it into 0 for int and
	 * long type property, or null for other property.
	 * 
	 * @param bean
	 * @param map
	 */
	protected void updateBeanFromMap(SnmpMibBean bean, Map<String, String> map) {
		// Each property is handled on its own. A reflection failure is printed and the loop goes
		// on with the next one. A non-numeric value for an int or long property throws
		// NumberFormatException, which is not caught here.
		Map m = getAllProperties(bean);
		for (Object o : m.entrySet()) {
			Map.Entry en = (Map.Entry) o;
			try {
				String propertyName = en.getKey().toString();
				PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor(
						bean, propertyName);
				String value = map.get(propertyName);
				if (value != null) {
					if (pd.getPropertyType() == String.class) {
						PropertyUtils.setProperty(bean, propertyName, value
								.trim());
					} else if (pd.getPropertyType() == Integer.class
							|| pd.getPropertyType() == int.class) {
						PropertyUtils.setProperty(bean, propertyName, Integer
								.parseInt(value.trim()));
					} else if (pd.getPropertyType() == Long.class
							|| pd.getPropertyType() == long.class) {
						PropertyUtils.setProperty(bean, propertyName, Long
								.parseLong(value.trim()));
					} else if (pd.getPropertyType() == byte[].class) {
						// byte[] properties are stored in the map as text and turned back with
						// ConverUtil.str2byte, the reverse of updateMapFromBean.
						PropertyUtils.setProperty(bean, propertyName, ConverUtil
								.str2byte(value.trim()));
					} else {
						PropertyUtils.setProperty(bean, propertyName, value
								.trim());
					}
				} else {
					if (pd.getPropertyType() == Integer.class
							|| pd.getPropertyType() == int.class) {
						PropertyUtils.setProperty(bean, propertyName,0); 
					} else if (pd.getPropertyType() == Long.class
							|| pd.getPropertyType() == long.class) {
						PropertyUtils.setProperty(bean, propertyName,0l); 
					} else {
						// value is null
						PropertyUtils.setProperty(bean, propertyName, value); 
					}
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * convert the snmpbean properties to map, in which the byte[] properties
	 * are converted to string with ConverUtil.byte2Str() method.
	 * 
	 * @param map
	 * @param bean
	 */
	protected void updateMapFromBean(Map map, SnmpMibBean bean) {
		// A null property is kept as a key with a null value rather than left out.
		Map m = getAllProperties(bean);
		for (Object o : m.entrySet()) {
			Map.Entry en = (Map.Entry) o;
			if (en.getValue() != null) {
				if (en.getValue().getClass() == byte[].class) {
					map.put(en.getKey().toString(), ConverUtil
							.byte2Str((byte[]) en.getValue()));
				} else {
					map.put(en.getKey().toString(), en.getValue().toString());
				}
			} else {
				map.put(en.getKey().toString(), null);
			}
		}
	}

	/**
	 * Convert a vector of profile parameters read from the database to map.
	 * 
	 * @param v
	 * @return Map
	 */
	protected Map<String, String> profileParaToMap(Vector<OnuProfileParas> v) {
		// When a key repeats in the parameters, the last value wins.
		Map<String, String> m = new HashMap<String, String>();
		for (OnuProfileParas p : v) {
			m.put(p.getKey(), p.getValue());
		}
		return m;
	}

	/**
	 * handle the assiging profile before assigning to remote equipment.
	 * operation(task and context) is also provided. If operation is not
	 * finished, the assigning operation is break.
	 * 
	 * @param logicalPortModel
	 * @param profileData
	 * @param taskContext
	 * @param map
	 * @return int 0: task breaked; 1: beans are assigned; other: beans are
	 *         not assigned
	 */
	protected int preAssignHandleBeans(final ICommonPortModel logicalPortModel,
			final OnuProfileData profileData, Map<String, Object> taskContext,
			final Map<String, String> map) {
		return 1;
	}

	/**
	 * handle the assiging profile after assigning to remote equipment.
	 * operation(task and context) is also provided. If operation is not
	 * finished, the assigning operation is break.
	 * 
	 * @param bean
	 * @param logicalPortModel
	 * @param profileData
	 * @return true: continue task false: break task
	 */
	protected boolean postAssignHandleBean(final SnmpMibBean bean,
			final ICommonPortModel logicalPortModel,
			final OnuProfileData profileData) {
		return true;
	}

	/**
	 * handle the bean before its fetch operation.
	 * 
	 * @param bean
	 * @param logicalPortModel
	 * @param profileType
	 * @param map
	 * @return true: fetch the bean false: skip the bean
	 */
	protected boolean preFetchHandleBean(final SnmpMibBean bean,
			final ICommonPortModel logicalPortModel, final String profileType,
			final Map<String, String> map) {
		return true;
	}

	/**
	 * handle the map after fetch done. a good use of this method, is to write
	 * data to result map, and these data will be write into database
	 * 
	 * @param map
	 * @return int 1: task not breaked; other: task breaked
	 */
	protected int doAfterFetch(Map<String, String> map) {
		return 1;
	}

	/**
	 * Assign the profileData to physical port, if it's a uni profile and
	 * assigned outside, type of logicalPortModel is OnuProfileUniInfo, if it's
	 * an absolutely logical port, the type of logicalPortModel is
	 * OnuProfileAssgnInfoModel. All operation is done inside the action, no
	 * need to rewrite this method when implements a new onu profile.
	 * 
	 * @param logicalPortModel
	 * @param profileData
	 * @return map with the fetched values and assign results of the items, and
	 *         the overall assign result under the key "RESULT".
	 */
	@Override
	public Map<String, String> assignProfile(
			final ICommonPortModel logicalPortModel,
			final OnuProfileData profileData,
			final Map<String, Object> taskContext) {
		// Overall RESULT is 1 when everything is assigned or assignment is skipped, 2 when nothing
		// was assigned, and 3 when some beans were written before a failure.
		int sucessFlag = 2; // 2-no bean is assigned yet,3-one or more
							// beans assigned,1-successfull.
		Map<String, String> map = fetchProfileData(logicalPortModel, profileData
				.getProfile_type());
		// beans is cached on this instance. The model and type of the first call decide the beans
		// for all later calls.
		if (beans == null) {
			beans = getSnmpMibBeans(logicalPortModel, profileData
					.getProfile_type());
		}

		if (beans == null) {
			logger.log("beans is null");
			updateTerminated(map);
			map.put("RESULT", Integer.toString(2));
			return map;
		}
		if (doAfterFetch(map) != 1) {
			logger.log("do after fetch failed,so break.");
			updateTerminated(map);
			map.put("RESULT", Integer.toString(2));
			return map;
		}
		for (SnmpMibBean b : beans) {
			if (b instanceof IPropertisAware) {
				((IPropertisAware) b).updatePropertiesMap(map, profileData);
			}
		}
		// 0 stops with RESULT 2, 1 writes the beans, and any other value skips writing but still
		// reports RESULT 1.
		int prehandleRe = preAssignHandleBeans(logicalPortModel, profileData,
				taskContext, map);
		if (prehandleRe == 0) {
			logger.log("preAssignHandleBeans failed");
			updateTerminated(map);
			map.put("RESULT", Integer.toString(2));
			return map;
		}
		if (prehandleRe == 1) {
			for (SnmpMibBean bean : beans) {
				// Every non-index property of the bean is overwritten from the profile parameters.
				// A parameter missing from the profile becomes 0 for int and long, or null
				// otherwise.
				updateBeanFromMap(bean, profileParaToMap(profileData.getParas()));
				try {
					if (bean.modify()) {
						if (postAssignHandleBean(bean, logicalPortModel,
								profileData)) {
						} else {
							throw new MibBeanException("FALSE WHEN POST HANDLE");
						}
					} else {
						throw new MibBeanException("FALSE RETURNED");
					}
				} catch (MibBeanException e) {
					e.printStackTrace();
					updateAssignResult(bean, map, 2); // 2 means assign failed
					updateTerminated(map);
					// Beans written before this failure keep their flag-1 results.
					// updateTerminated only marks entries that do not yet contain "@_@".
					if (sucessFlag == 2) {
						map.put("RESULT", Integer.toString(2));
					} else {
						map.put("RESULT", Integer.toString(3));
					}
					return map;
				}
				// Set only after a successful write, so a failure on the first bean still reports
				// 2.
				sucessFlag = 3; // try set to 3, because we have mib bean to
								// assign
				updateAssignResult(bean, map, 1);
			}
		}
		map.put("RESULT", Integer.toString(1));
		return map;
	}

	/**
	 * change terminated item into error with result 4, and its current value
	 * is maked empty.
	 * 
	 * @param resultMap
	 */
	protected void updateTerminated(Map resultMap) {
		// Turns every untouched entry into "old@_@@_@4"; for example "10" becomes "10@_@@_@4".
		// Entries already carrying a result keep it.
		for (Object o : resultMap.entrySet()) {
			Map.Entry en = (Map.Entry) o;
			String cValue = en.getValue() == null ? "" : en.getValue().toString();
			if (cValue.indexOf("@_@") == -1) {
				String oldNewResult = cValue + "@_@" + "" + "@_@"
						+ 4;
				resultMap.put(en.getKey(), oldNewResult);
			}
		}
	}

	/**
	 * update the assign result into map, where the new value, and is_good flag
	 * are updated. The value in map is seperated by @_@.
	 * 
	 * @param bean
	 * @param resultMap
	 * @param result
	 *            : 1 good ; 2 error
	 */
	protected void updateAssignResult(SnmpMibBean bean, Map resultMap,
			int result) {
		// Only properties whose key was already in the map from the fetch get a result. Properties
		// never fetched are not added.
		Map m = getUsedProperties(bean);
		for (Object o : m.entrySet()) {
			Map.Entry en = (Map.Entry) o;
			String oldNewResult = null;
			Object beanPropertyValue = en.getValue();
			Object mapOldValue = resultMap.get(en.getKey().toString());
			if (beanPropertyValue != null) {
				if (beanPropertyValue.getClass() == byte[].class) {
					if (mapOldValue != null) {
						oldNewResult = mapOldValue.toString()
								+ "@_@"
								+ (ConverUtil
										.byte2Str((byte[]) beanPropertyValue))
								+ "@_@" + result;
					}
				} else {
					if (mapOldValue != null) {
						oldNewResult = mapOldValue.toString() + "@_@"
								+ beanPropertyValue.toString() + "@_@" + result;
					}
				}
			} else {
				if (mapOldValue != null) {
					oldNewResult = mapOldValue.toString() + "@_@" + "" + "@_@"
							+ result;
				}
			}
			if (oldNewResult != null) {
				resultMap.put(en.getKey().toString(), oldNewResult);
			}
		}
	}

	/**
	 * remove items which not in this model. The assign result is built on item
	 * based, means each field's assign result is stored in the map. Some item
	 * has no assign result, such as uni port profile, and some item has an
	 * return value, and the new return value is wrote into a separate item.
	 * 
	 * @param map
	 * @return
	 */
	@Deprecated
	protected Map removeUnusedItems(Map map) {
		Vector delKey = new Vector();
		for (Object o : map.entrySet()) {
			Map.Entry en = (Map.Entry) o;
			String key = en.getKey().toString();
			if ("RESULT".equals(key)) {
				continue;
			}
			String value = en.getValue().toString();
			String[] vs = value.split("@_@");
			if (vs.length == 3 && (!vs[2].equals("") || !vs[3].equals(""))) {
				// not remove this norma item
			} else {
				delKey.add(en.getKey());
			}
		}
		for (Object o : delKey) {
			map.remove(o);
		}
		return map;
	}

	protected Map getUsedProperties(SnmpMibBean bean) {
		if (bean instanceof IPropertisAware) {
			return ((IPropertisAware) bean).retrieveUsedProperties();
		} else {
			return getAllProperties(bean);
		}
	}

	/**
	 * get all properties of the bean, including some common properties, and
	 * some profile used properties, which are removed in later process.
	 * 
	 * @param bean
	 * @return
	 */
	protected Map getAllProperties(SnmpMibBean bean) {
		Map<String, String> m = null;
		try {
			m = (Map) PropertyUtils.describe(bean);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Bean bookkeeping properties are dropped so they are never written from the profile or
		// reported as items. Subclasses then drop their index properties.
		m.remove("indexPrefix"); 
		m.remove("rowsToFetch"); 
		m.remove("class"); 
		m.remove("usedProperties"); 

		removeFromMapProperties(m);
		return m;
	}

	/**
	 * remove items in m, which are not in the owing parts.
	 * 
	 * @param m
	 */
	protected abstract void removeFromMapProperties(Map m);

	/**
	 * fetch data of the bean and return it in a map.
	 * 
	 * @param logicalPortModel
	 * @param profileType
	 * @return Map
	 */
	@Override
	public Map<String, String> fetchProfileData(
			final ICommonPortModel logicalPortModel, final String profileType) {
		if (beans == null) {
			beans = getSnmpMibBeans(logicalPortModel, profileType);
		}
		Map<String, String> map = new HashMap<String, String>();
		// A bean whose retrieve returns false or throws adds nothing to the map. When beans share
		// a property name, the later bean's value wins.
		for (SnmpMibBean bean : beans) {
			// The hook may also fill the map, and it can skip a bean by returning false.
			if (preFetchHandleBean(bean, logicalPortModel, profileType, map)) {
				try {
					if (bean.retrieve()) {
						updateMapFromBean(map, bean);
					}
				} catch (MibBeanException e) {
					e.printStackTrace();
				}
			}
		}
		return map;
	}
}
