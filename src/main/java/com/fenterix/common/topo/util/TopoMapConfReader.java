/*
 * Loads the topology map XML configuration into process-wide static tables: a main file under the
 * root path first, then one TopoMap_Config.xml per EMS id. The XMLBasicParser base passes elements
 * to handleData, which dispatches on the element name. It writes into the shared UTopoMapConfInfo,
 * the API class-name table or the custom status table. Some elements depend on earlier ones:
 * NEProperty uses the type set by the last NEPropertySet, ConstraintGroupType uses the class from
 * the last CustomizeGroup, and StatusValue uses the name from the last CustomStatus. Only a master
 * reader resets the tables in onParsingBegin and loads the per-EMS files in onParsingEnd. The
 * per-EMS readers are non-master and merge into the same tables.
 */
package com.fenterix.common.topo.util;

import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.common.topo.model.custdvm.OpenDvmConstraintData;
import com.fenterix.common.topo.model.custgroup.GroupType;
import com.fenterix.common.topo.model.custstatus.CustStatusData;
import com.fenterix.inms.global.Global;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.util.MiscUtil;
import com.fenterix.util.SmartCharEncoder;
import com.fenterix.util.XMLBasicParser;

import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class TopoMapConfReader extends XMLBasicParser {
	/**
	 * Singleton built by getInstance; it is left null after a failed load so the next call tries
	 * again.
	 */
	private static TopoMapConfReader _instance = null;
	/**
	 * EMS ids whose per-EMS files are merged in onParsingEnd; set from outside via SetEMSIDList or
	 * filled lazily from LiteReleaseInfoReader.
	 */
	private static Vector theEMSIdList = null;
	/**
	 * Read by onParsingBegin and onParsingEnd. A reader becomes master through getInstance or
	 * reload; the per-EMS readers stay false, so they neither clear the shared tables nor load
	 * more files.
	 */
	private boolean isMaster = false; // the flag tag shows this instance is
										// master instance or not

	private Hashtable MOEntryInfoList; // ems and maintained mo entryname

	public Hashtable getMOEntryInfoList() {
		return MOEntryInfoList;
	}

	public void setMOEntryInfoList(Hashtable mOEntryInfoList) {
		MOEntryInfoList = mOEntryInfoList;
	}

	/**
	 * Must be called before the first getInstance or onParsingEnd to take effect, since both fill
	 * the list only while it is null.
	 */
	public static void SetEMSIDList(Vector emsIdList) {
		theEMSIdList = emsIdList;
	}

	private static String theLanAbbr = null;

	/**
	 * The given value is kept only if the server call throws RemoteException; otherwise the server
	 * language replaces it. The field is static, so it applies to every reader, and each
	 * constructor calls this again.
	 */
	public static void SetLanguageAbbr(String lanAbbr) {
		theLanAbbr = lanAbbr;
		try {
			theLanAbbr = ScoaAPI.getApiFactory().getServerInfoAPI()
					.getServerLanguage();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Relative to MiscUtil.getNGNMSRootPath(); the per-EMS files use the pattern
	 * conf/<emsId>/TopoMap_Config.xml instead.
	 */
	public static String DOC_FILE = "conf/inms/TopoMap_Config.xml";

	/**
	 * Synchronized so concurrent first calls build a single instance. Returns null rather than
	 * throwing when loading fails.
	 */
	public synchronized static TopoMapConfReader getInstance() {
		if (_instance != null) {
			return _instance;
		}

		try {
			if (theEMSIdList == null) {
				// when initialize TopoMapConfReader, get all ems id
				theEMSIdList = new Vector();
				theEMSIdList.addAll(LiteReleaseInfoReader.getAllEMSNames());
				System.err
						.println("LiteReleaseInfoReader.getAllEMSNames()="
								+ LiteReleaseInfoReader.getAllEMSNames());
			}

			String theXMLDocPath = MiscUtil.getNGNMSRootPath() + DOC_FILE;
			_instance = new TopoMapConfReader(theXMLDocPath);
			// Set before doLoad because onParsingBegin and onParsingEnd check this flag; a reader
			// left at the default false would neither create the shared tables nor merge the
			// per-EMS files.
			_instance.isMaster = true;
			_instance.doLoad();

			return _instance;
		} catch (Exception exx) {
			System.err.println(exx.getMessage());
			// Cleared so a later call retries instead of returning a half-loaded reader.
			_instance = null;
			return null;
		}
	}

	/**
	 * The constructors only store the source and set the language; nothing is parsed until doLoad
	 * or reload.
	 */
	public TopoMapConfReader(String xmlFile) {
		super(xmlFile);
		SetLanguageAbbr("en");
	}

	public TopoMapConfReader(InputStream is) {
		super(is);
		SetLanguageAbbr("en");
	}

	/**
	 * These getters return the static tables themselves. onParsingBegin replaces them with new
	 * objects, so a caller holding an old reference keeps the old data after a reload.
	 */
	public UTopoMapConfInfo getEntireTopoMapConfInfo() {
		return theEntireConfInfo;
	}

	public Hashtable getAPIImplConf() {
		return theAPIImplementationClassNames;
	}

	public boolean isSupportTopoChangeEvent() {
		return supportTopoChangeEvent;
	}

	public Hashtable getCustStatusList() {
		return theCustStatusList;
	}

	/**
	 * Shared by all readers; per-EMS readers add to the master's object rather than to their own.
	 */
	private static UTopoMapConfInfo theEntireConfInfo = null;
	/**
	 * Set by NEPropertySet and consulted by the NEProperty elements that follow; null when the
	 * type attribute was missing or a duplicate.
	 */
	private String currentNEType = null;
	private UTopoMapConfInfo.NEMetadata currentNEMetadata = null;
	/**
	 * The default "Root" is restored when a RootMapLabel element has no label for the current
	 * language.
	 */
	public static String rootMapLabel = "Root";
	private static Hashtable theAPIImplementationClassNames = null;
	/**
	 * Only ever set to true in handleData; onParsingBegin does not reset it.
	 */
	private static boolean supportTopoChangeEvent = false;
	/**
	 * Static, so a CustomizeGroup class applies to every following ConstraintGroupType element,
	 * across readers too, until another CustomizeGroup appears.
	 */
	private static String currentConstraintClassName = null;
	/**
	 * Carried from a CustomStatus element to the StatusValue elements after it.
	 */
	private String statusName = null;
	private static Hashtable theCustStatusList = null;

	/**
	 * Called per element, with sNodeName matched case-insensitively. Branches that return early
	 * skip the rest; the others fall through the remaining checks, which cannot match the same
	 * name. Every path returns true.
	 */
	protected boolean handleData(String sNodeName, String sNodeVal,
			Hashtable htAttr, boolean isLeaf) {

		if (sNodeName.equalsIgnoreCase("LanguageOption")) {
		}

		if (sNodeName.equalsIgnoreCase("RootMapLabel")) {
			// Looks up, for example, "en_label" when the language is "en".
			rootMapLabel = (String) htAttr.get(theLanAbbr + "_label");
			if (rootMapLabel == null) {
				rootMapLabel = "Root";
			}
		}

		if (sNodeName.equalsIgnoreCase("TopoAPI")) {
			String className = (String) htAttr.get("class");
			if (className != null) {
				// These four tags fill the class-name table under the fixed keys "topoapi",
				// "mapapi", "alarmapi" and "smlm_bridge"; an entry from a later file replaces an
				// earlier one.
				theAPIImplementationClassNames.put("topoapi", className);
			}
			return true;
		}

		if (sNodeName.equalsIgnoreCase("MapAPI")) {
			String className = (String) htAttr.get("class");
			if (className != null) {
				theAPIImplementationClassNames.put("mapapi", className);
			}
			return true;
		}

		if (sNodeName.equalsIgnoreCase("AlarmAPI")) {
			String className = (String) htAttr.get("class");
			if (className != null) {
				theAPIImplementationClassNames.put("alarmapi", className);
			}
			return true;
		}

		if (sNodeName.equalsIgnoreCase("SMLM_Bridge")) {
			String className = (String) htAttr.get("class");
			if (className != null) {
				theAPIImplementationClassNames.put("smlm_bridge", className);
			}
			return true;
		}

		if (sNodeName.equalsIgnoreCase("NEType")) {
			String nameVal = (String) htAttr.get("name");
			// Duplicates are skipped, so the vector keeps the first-seen order of distinct names.
			if (theEntireConfInfo.theNETypes.contains(nameVal) == false) {
				theEntireConfInfo.theNETypes.addElement(nameVal);
			}
			return true;
		}

		if (sNodeName.equalsIgnoreCase("UnmanagedNEType")) {
			String nameVal = (String) htAttr.get("name");
			// Uses Global's language rather than theLanAbbr, with the "_displaylabel" suffix, for
			// example "zh_displaylabel".
			String sTagOfLabel = Global.getInstance().getLanguageAbbr()
					+ "_displaylabel";
			String labelVal = (String) htAttr.get(sTagOfLabel);
			if ("zh".equals(Global.getInstance().getLanguageAbbr())
					&& labelVal != null) {
				try {
					// For Chinese, the label's chars are taken as ISO-8859-1 bytes and re-read as
					// GB2312. If that fails, the label is left unchanged.
					labelVal = new String(labelVal.getBytes("iso-8859-1"),
							"gb2312");
				} catch (Exception ex1) {
				}
			}

			String iconName = (String) htAttr.get("iconname");
			if (nameVal != null) {
				UTopoMapConfInfo.UnManagedNEMetadata theNew = new UTopoMapConfInfo.UnManagedNEMetadata();
				theNew.name = nameVal;
				// The display name defaults to the type name when no localized label exists.
				theNew.displayName = theNew.name;
				theNew.iconName = iconName;
				if (labelVal != null) {
					theNew.displayName = labelVal;
				}
				theEntireConfInfo.getUnmanagedNETypes().put(nameVal, theNew);
			}

			return true;
		}

		if (sNodeName.equalsIgnoreCase("GroupType")) {
			String nameVal = (String) htAttr.get("name");
			if (theEntireConfInfo.theNEGroupTypes.contains(nameVal) == false) {
				theEntireConfInfo.theNEGroupTypes.addElement(nameVal);
				// A name that is both an NE type and a group type is still added and only logged;
				// NE types read later are not compared.
				if (theEntireConfInfo.theNETypes.contains(nameVal) == true) {
					ULogUtil
							.info("Please check config file: Duplicated NE Group type with NE type:"
									+ nameVal);
				}

			}
			return true;
		}

		if (sNodeName.equalsIgnoreCase("SNMPVersion")) {
			String nameVal = (String) htAttr.get("name");
			if (theEntireConfInfo.theSNMPVersions.contains(nameVal) == false) {
				theEntireConfInfo.theSNMPVersions.addElement(nameVal);
			}
			return true;
		}

		if (sNodeName.equalsIgnoreCase("IconMapping")) {
			String type = (String) htAttr.get("Type"); // primary key: name
			String jtgoIcontype = (String) htAttr.get("JTGO_NEType_Name"); // one
																			// type
																			// represent
																			// icon
			String iconFile = (String) htAttr.get("IconFile");
			String finalIconSetting = null;

			// An empty IconFile counts as absent, so IconFile="" with JTGO_NEType_Name="router"
			// stores "router".
			if (iconFile != null && iconFile.length() > 0) {
				finalIconSetting = iconFile;
			} else {
				finalIconSetting = jtgoIcontype;
			}

			if (type == null) {
				return true;
			}
			theEntireConfInfo.theNEIconConfig.put(type, finalIconSetting);
			return true;
		}

		if (sNodeName.equalsIgnoreCase("ConstraintRule")) {
			String grouptype = (String) htAttr.get("GroupType");
			String acceptableNETypes = (String) htAttr
					.get("AcceptableNETypes");

			// Both attributes are required or the rule is skipped; a list that is empty after
			// splitting on ";" also stores nothing.
			if (grouptype == null || acceptableNETypes == null) {
				return true;
			}

			Vector theVec = MiscUtil.stringlist2Vector(acceptableNETypes, ";");
			// note: if need validation on the acceptableNETypes is in the
			// valid-netype list, we would do it here.
			if (theVec == null || theVec.size() == 0) {
				return true;
			} else {
				theEntireConfInfo.theNEGroupConstraintRule.put(grouptype,
						theVec);
			}

			return true;
		}

		if (sNodeName.equalsIgnoreCase("NEPropertySet")) {
			currentNEType = (String) htAttr.get("type");
			if (currentNEType != null) {
				// Only the first NEPropertySet for a type creates metadata. A duplicate clears
				// currentNEType, so its NEProperty children fail the check in that branch.
				if (findNEMetadata(currentNEType) == null) {
					currentNEMetadata = new UTopoMapConfInfo.NEMetadata(
							currentNEType);
					theEntireConfInfo.theNEMetadataList
							.addElement(currentNEMetadata);

				} else {
					currentNEType = null;
					ULogUtil
							.info("Please check TopoMap conf files, duplicated NE type is for NEProperties def.");
				}

				{
					// The flag attributes below are applied only in their non-default direction:
					// need_input_ip only when "false", the others only when "true".
					String needInputIP = (String) htAttr.get("need_input_ip");
					if (needInputIP != null
							&& needInputIP.equalsIgnoreCase("false")) {
						theEntireConfInfo.setIPAddressInputOption(
								currentNEType, false);
					}
				}

				{
					String showNEName = (String) htAttr.get("show_ne_name");
					if (showNEName != null
							&& showNEName.equalsIgnoreCase("true")) {
						theEntireConfInfo.setShowNEName(currentNEType, true);
					}
				}
				{
					String allowModifyIP = (String) htAttr
							.get("allow_modify_ip");
					if (allowModifyIP != null
							&& allowModifyIP.equalsIgnoreCase("true")) {
						theEntireConfInfo.setAllowModifiyIPAddress(
								currentNEType, true);
					}
				}

				{
					String needCheckChange = (String) htAttr
							.get("need_ems_check");
					if (needCheckChange != null
							&& needCheckChange.equalsIgnoreCase("true")) {
						theEntireConfInfo.setNeedEMSCheck(currentNEType, true);
					}
				}

				{
					String EMSClassName = (String) htAttr.get("ems_hook");
					if (null != EMSClassName
							&& !EMSClassName.equals("")) {
						theEntireConfInfo.setEMSHook(currentNEType, EMSClassName);
					}

				}
			}
			return true;
		}

		if (sNodeName.equalsIgnoreCase("CustomizeGroup")) {
			// Stays in effect for the ConstraintGroupType elements that follow, until the next
			// CustomizeGroup.
			currentConstraintClassName = (String) htAttr.get("constrain");
			return true;
		}

		if (sNodeName.equalsIgnoreCase("ConstraintGroupType")) {
			GroupType newGType = new GroupType();
			newGType.setName((String) htAttr.get("name"));
			newGType.setIcon((String) htAttr.get("icon"));
			newGType.setEn_label((String) htAttr.get("en_label"));
			newGType.setZh_label((String) htAttr.get("zh_label"));

			theEntireConfInfo.saveGroupContainConstraintData(
					currentConstraintClassName, newGType);
			return true;
		}
		if (sNodeName.equalsIgnoreCase("OpenDvmConstraintNEType")) {
			OpenDvmConstraintData theData = new OpenDvmConstraintData();
			theData.setNetype((String) htAttr.get("name"));
			String planStr = (String) htAttr.get("planning");
			// Only the exact lower-case "true" enables these two flags, unlike the
			// case-insensitive checks elsewhere.
			theData.setPlanning(planStr != null && planStr.equals("true"));

			String unreachStr = (String) htAttr.get("unreachable");
			theData.setUnreachable(unreachStr != null
					&& unreachStr.equals("true"));

			theEntireConfInfo.saveOpenDVMConstraintData(theData);

			return true;
		}

		if (sNodeName.equalsIgnoreCase("NEProperty")) {
			// Needs a preceding NEPropertySet that created new metadata; properties under a
			// duplicate or nameless set are dropped.
			if (currentNEType != null && currentNEMetadata != null) {
				String propKey = (String) htAttr.get("key");
				if (propKey == null) {
					return true;
				}

				String creation_input = (String) htAttr.get("is_mandatory");
				String dataType = (String) htAttr.get("datatype");
				String enum_values = (String) htAttr.get("enum_values");

				String default_value = (String) htAttr.get("default_value");
				if (default_value != null) {
					currentNEMetadata.setDefaultValue(propKey, default_value);
				}

				{
					String allow_modify = (String) htAttr.get("allow_modify");
					// Modification is allowed unless the attribute is "false"; an absent attribute
					// means allowed.
					if (allow_modify != null
							&& allow_modify.equalsIgnoreCase("false")) {
						currentNEMetadata.addKeyAllowModificationInfo(propKey,
								false);
					} else {
						currentNEMetadata.addKeyAllowModificationInfo(propKey,
								true);
					}
				}

				{
					String isProtocolAddr = (String) htAttr
							.get("isProtocolAddress");
					if (isProtocolAddr != null
							&& isProtocolAddr.equalsIgnoreCase("true")) {
						currentNEMetadata.addProtocolAddrKey(propKey);
					}
				}

				{
					String show_on_createNEDialog = (String) htAttr
							.get(UTopoMapConfInfo.NEMetadata.STR_SHOW_ON_CREATENE_DIALOG);
					if (show_on_createNEDialog != null
							&& show_on_createNEDialog.equalsIgnoreCase("false")) {
						currentNEMetadata
								.setGeneralConfigForOneColumn(
										propKey,
										UTopoMapConfInfo.NEMetadata.STR_SHOW_ON_CREATENE_DIALOG,
										"false");
					}
				}

				// is_mandatory defaults to "true"; only an explicit "false" is stored as "false".
				if (creation_input != null
						&& creation_input.equalsIgnoreCase("false")) {
					currentNEMetadata.addKey(propKey, "false", dataType);
				} else {
					currentNEMetadata.addKey(propKey, "true", dataType);
				}

				if (enum_values != null && enum_values.length() > 0) {
					Vector theVec = MiscUtil.stringlist2Vector(enum_values, ";");
					if (theVec != null) {
						currentNEMetadata.setKeyEnumValues(propKey, theVec);
					}
				}

				// Tries the localized label first, then the plain "label" attribute; with neither,
				// the key gets no label.
				String labelOfKey = (String) htAttr.get(theLanAbbr + "_label");
				if (labelOfKey == null) {
					labelOfKey = (String) htAttr.get("label");
				}

				if (labelOfKey != null) {
					currentNEMetadata.setLabel(propKey, labelOfKey);
				}
			}
			return true;
		}

		// logical / physical view support
		if (sNodeName.equalsIgnoreCase("ViewSetting")) {
			String valLogical = (String) htAttr.get("support_logical");
			String valPhy = (String) htAttr.get("support_physical");

			// A view changes from its UTopoMapConfInfo starting value only when its attribute is
			// "false" in any case. This branch does not return, so the remaining checks still run.
			if (valLogical != null && valLogical.equalsIgnoreCase("false")) {
				theEntireConfInfo.bSupportLogicalView = false;
			}

			if (valPhy != null && valPhy.equalsIgnoreCase("false")) {
				theEntireConfInfo.bSupportPhysicalView = false;
			}
		}

		if (sNodeName.equalsIgnoreCase("Type4Link")) {
			String typeName = (String) htAttr.get("name");
			if (typeName != null) {
				if (theEntireConfInfo.theNETypes4DisplayLink
						.contains(typeName) == false) {
					theEntireConfInfo.theNETypes4DisplayLink
							.addElement(typeName);
				}
			}
			return true;
		}

		// The property entry means meta data in system level (global/general)
		if (sNodeName.equalsIgnoreCase("SystemPropertyEntry")) {
			String key = (String) htAttr.get("name");
			String value = (String) htAttr.get("value");
			// A missing name or value is logged and the entry is skipped.
			if (key == null || value == null) {
				ULogUtil.info("TopoMapConfReader - SystemPropertyEntry: key="
						+ key + ", value=" + value);
				return true;
			} else {
				theEntireConfInfo.setSystemProperty(key, value);
			}
		}

		// customized menu configuration
		if (sNodeName.equalsIgnoreCase("CustomizeMenu")) {
			String className = (String) htAttr.get("class");
			theEntireConfInfo.setCustMenuList(className);
		}

		if (sNodeName.equalsIgnoreCase("TransNodeAction")) {
			if (htAttr != null) {
				String className = (String) htAttr.get("class");
				if (null != className && !className.equals("")) {
					theEntireConfInfo.setImportNeActionClass(className);
				}
			}
		}
		
		// trans node action for a specific NE type
		if(sNodeName.equalsIgnoreCase("SpecialTransNodeAction"))
		{
			String neType=(String)htAttr.get("netype");

			String transNodeAction=(String)htAttr.get("class");
			
			theEntireConfInfo.addTransNodeActionOfType(neType,transNodeAction);
			
		}

		// whether realtime topo change events are supported
		if (sNodeName.equalsIgnoreCase("SupportTopoChangeEvent")) {
			if (htAttr != null) {
				String value = (String) htAttr.get("value");
				if (value != null && value.equalsIgnoreCase("true"))

					supportTopoChangeEvent = true;
			}
		}

		// customized status
		if (sNodeName.equalsIgnoreCase("CustomStatus")) {
			String motype = (String) htAttr.get("type");
			if (motype != null) {
				motype = motype.trim();
			}
			statusName = (String) htAttr.get("statusname");
			if (statusName != null) {
				statusName = statusName.trim();
			}
			if (motype != null && statusName != null) {
				// Each status name is appended to the list for its type, repeats included; for
				// example, two CustomStatus elements for type "X" with names "a" and "b" give
				// ["a", "b"].
				if (theCustStatusList.containsKey(motype)) {
					List list = (List) theCustStatusList.get(motype);
					list.add(statusName);
					theCustStatusList.put(motype, list);
				} else {
					List list = new ArrayList();
					list.add(statusName);
					theCustStatusList.put(motype, list);
				}

			}
		}

		// Needs a preceding CustomStatus; the last status name read is attached to each value.
		if (sNodeName.equalsIgnoreCase("StatusValue")) {
			String statusvalue = (String) htAttr.get("value");
			String presentation = (String) htAttr.get("presentation");// color
																		// value
			if (statusName != null && statusvalue != null
					&& presentation != null) {
				CustStatusData theCustStatusData = new CustStatusData();
				theCustStatusData.setStatusName(statusName);
				theCustStatusData.setStatusValue(statusvalue);
				theCustStatusData.setPresentation(presentation);
				theEntireConfInfo.saveCustomStatusData(theCustStatusData);
			}

		}

		// NE action hooks
		if (sNodeName.equalsIgnoreCase("NEActionHook")) {
			String type = (String) htAttr.get("name");
			String actionHook = (String) htAttr.get("class");
			if (type != null && actionHook != null) {

				theEntireConfInfo.setMEActionHook(type, actionHook);

			}

		}
		
		// information monitor threshold
        if(sNodeName.equalsIgnoreCase("InformationMonitor")) {
            try {
                String support = (String)htAttr.get("support");
                if(support.equalsIgnoreCase("true")) {
                    theEntireConfInfo.setSupportInfoMonitor(true);
                    String maxMonitorInfoCount=(String)htAttr.get("maxMonitorInfoCount");
                    int iMaxMonitorInfoCount = Integer.parseInt(maxMonitorInfoCount);
                    // Clamped to 50..1000: for example, 5000 becomes 1000, 10 becomes 50, and 300
                    // is kept.
                    if(iMaxMonitorInfoCount > 1000)
                    {
                        iMaxMonitorInfoCount = 1000;
                    }else if(iMaxMonitorInfoCount < 50)
                    {
                        iMaxMonitorInfoCount = 50;
                    }
                    theEntireConfInfo.setMaxMonitorInfoCount(iMaxMonitorInfoCount);
                }else {
                    // false
                    theEntireConfInfo.setSupportInfoMonitor(false);
                }
                
            } catch (Exception e) {
                // missing or invalid attribute, fall back to the default count
                theEntireConfInfo.setMaxMonitorInfoCount(200);
                e.printStackTrace();
            }
        }
        
 
		// alarm refresh threshold
        if(sNodeName.equalsIgnoreCase("AlarmProcessingParams")) {
            try {
                String alarmRefreshCount = (String)htAttr.get("AlarmRefreshCountEachCycle");
                String alarmRefreshCycleInterval = (String)htAttr.get("AlarmRefreshCycleInterval");
                // Both values are required. If the first parses and the second throws, the first
                // value has already been stored.
                if( null != alarmRefreshCount && null != alarmRefreshCycleInterval ) {
                    theEntireConfInfo.setAlarmRefreshCountEachCycle(Integer.parseInt(alarmRefreshCount));
                    theEntireConfInfo.setAlarmRefreshCycleInterval(Integer.parseInt(alarmRefreshCycleInterval));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		
        
        // SupportDeleteMultipleNEs flag
        if (sNodeName.equalsIgnoreCase("SupportDeleteMultipleNEs")) {
            if (htAttr != null) {
                String value = (String) htAttr.get("value");
                if (value != null && value.equalsIgnoreCase("true"))
                    theEntireConfInfo.setSupportDeleteMultipleNEs(true);
            }
        }

	
		// flag for the initial display of link labels
		if(sNodeName.equalsIgnoreCase("IsLinkLabelVisible"))
		{
			if(htAttr != null)
			{
				String value=(String)htAttr.get("value");
				// Only "true" or "false" change the setting; any other value leaves it as it was.
				if(value!=null&&value.equalsIgnoreCase("true"))
					theEntireConfInfo.setLinkLabelVisible(true);
				if(value!=null&&value.equalsIgnoreCase("false"))
					theEntireConfInfo.setLinkLabelVisible(false);
			}
		}
		
        // pon tree comparator
        if(sNodeName.equalsIgnoreCase("PonTreeComparator")) {
            if( null != htAttr){
                String value = (String)htAttr.get("class");
                if(null != value){
                    theEntireConfInfo.setPonTreeCompatorClass(value);
                }
            }
        }
		
		// To add customized onu label change resort rule
		if(sNodeName.equalsIgnoreCase("OnuLabelChangeResort")) {
            if( null != htAttr){
                String value = (String)htAttr.get("class");
                if(null != value){
                    theEntireConfInfo.setOnuLabelChangeResortClass(value);
                }
            }
		}
		
        // To add customized onu view diagram
        if(sNodeName.equalsIgnoreCase("ONUViewDiagram")) {
            if( null != htAttr){
                String value = (String)htAttr.get("active");
                boolean support = false;
                // Any value other than "true" disables the diagram. The provider class is read
                // only when the diagram is enabled, but the support flag is stored either way.
                if( "true".equalsIgnoreCase(value) ){
                    support = true;
                }
                if( support==true ){
                    String strClass = (String)htAttr.get("provider");
                    if( null != strClass && !strClass.equalsIgnoreCase("")){
                        theEntireConfInfo.setOnuViewProvider(strClass);
                    }
                    
                }              
                
                theEntireConfInfo.setSupportOnuDiagram(support);
            }
        }
        
        if(sNodeName.equalsIgnoreCase("NEFindAttribute")) {
            try {
                String name = (String)htAttr.get("name");
                String label = (String)htAttr.get(theLanAbbr + "_label");
                // Uses the same ISO-8859-1 to GB2312 re-decoding as unmanaged NE labels, but based
                // on theLanAbbr and only when SmartCharEncoder reports an ISO string.
                if( "zh".equalsIgnoreCase(theLanAbbr) && SmartCharEncoder.is_iso_string(label) ){
                    label = new String(label.getBytes("iso-8859-1"), "GB2312");
                }
                if( null != name && null != label){
                    UTopoMapConfInfo.NEFindCustomAttribute attribute = new UTopoMapConfInfo.NEFindCustomAttribute();
                    attribute.name = name;
                    attribute.label = label;
                    
                    theEntireConfInfo.addNEFindCustomAttribute(attribute);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }          
        }
        
        // lock screen interval
        if( sNodeName.equalsIgnoreCase("LockScreenInterval"))
        {
            try
            {
                String lockInterval = (String)htAttr.get("lockInterval");
                // A missing or non-numeric value lands in the catch, which sets 600.
                int iLockInterval = Integer.parseInt(lockInterval);
                theEntireConfInfo.setLockInterval(iLockInterval);
            }
            catch(Exception e)
            {
                // default lock interval
                theEntireConfInfo.setLockInterval(600);
                e.printStackTrace();
            }
            
        }
		

		return true;
	}

	/**
	 * Linear scan with case-sensitive equals. Returns the first match, or null when the list or
	 * the type is null.
	 */
	public UTopoMapConfInfo.NEMetadata findNEMetadata(String neType) {
		if ((theEntireConfInfo.theNEMetadataList == null) || (neType == null)) {
			return null;
		}

		for (int i = 0; i < theEntireConfInfo.theNEMetadataList.size(); i++) {
			UTopoMapConfInfo.NEMetadata _data = (UTopoMapConfInfo.NEMetadata) theEntireConfInfo.theNEMetadataList
					.elementAt(i);
			if (_data.getNEType().equals(neType)) {
				return _data;
			}
		}

		return null;
	}

	/**
	 * Makes this reader master, so reloading even a per-EMS reader replaces the shared tables
	 * before parsing.
	 */
	public boolean reload() {
		isMaster = true; // set true firstly when reload, in order to reset the
							// conf

		// clear data before parsing
		onParsingBegin();

		return super.reload();
	}

	/**
	 * Replaces the three shared tables with new ones; a non-master reader skips this, so its data
	 * adds to the master's.
	 */
	protected void onParsingBegin() {
		if (isMaster) {
			theEntireConfInfo = new UTopoMapConfInfo();
			theAPIImplementationClassNames = new Hashtable();
			theCustStatusList = new Hashtable();
		}
	}

	protected void onParsingEnd() {
		if (isMaster) {
			// in case theEMSIdList is not initialized
			if (theEMSIdList == null) {
				// Same lazy fill as in getInstance, for a master that was made through reload
				// rather than getInstance.
				theEMSIdList = new Vector();
				theEMSIdList.addAll(LiteReleaseInfoReader.getAllEMSNames());
				System.err
						.println("LiteReleaseInfoReader.getAllEMSNames()="
								+ LiteReleaseInfoReader.getAllEMSNames());
			}
			// load extra TopoMap_Config file for all ems
			for (int i = 0; i < theEMSIdList.size(); i++) {
				String emsId = (String) theEMSIdList.elementAt(i);
				// For example, emsId "abc" gives <root>conf/abc/TopoMap_Config.xml.
				String theExtraXmlFiles = MiscUtil.getNGNMSRootPath()
						+ "conf/" + emsId + "/TopoMap_Config.xml";

				TopoMapConfReader theReader = new TopoMapConfReader(
						theExtraXmlFiles);
				// Non-master, so its parse neither wipes the tables just filled nor loads the EMS
				// files again.
				theReader.isMaster = false;
				boolean loadStatus = theReader.doLoad();
				// The load result is only logged; a missing or failing file does not stop the
				// loop.
				ULogUtil.debug("To load TopoMap Config file:"
						+ theExtraXmlFiles + ", load-status:" + loadStatus);
			}
		}
	}
}
