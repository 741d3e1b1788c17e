/*
 * Loads the measurement configuration XML into in-memory model objects and answers lookups and
 * report-SQL questions from them. A single lazily created instance parses the configuration file
 * through XMLUtil when it is built. Then init fills a group-type cache per OMC type and a cache
 * from OMC NamePair to the NeType objects whose NE type an installed DVM supports. Public getters
 * walk that cache down OMC type, NE type, measurement type set (by name and version), measurement
 * type and items. Job-group lookups go through DataSourceUtil or a query on upm_JOBGROUP, and
 * column names come from upm_itemcolumnmapping; generateSql joins these with item formulas to
 * build aggregate SQL expressions, and refresh repeats the load without clearing the per-job-group
 * maps.
 */
package com.fenterix.inms.upm.server.commoninfo;

import com.fenterix.inms.upm.common.commoninfo.entities.CustomizedProperties;
import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItemGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.commoninfo.entities.SimpleMeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.TopoInfoMap;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceLocalIntf;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.util.CommonUtil;
import com.fenterix.inms.upm.server.collector.Collector;
import com.fenterix.inms.upm.server.customized.cmi.CMIService;
import com.fenterix.inms.upm.server.datasource.services.DataSourceUtil;
import com.fenterix.inms.upm.server.uiservice.CMIProcessor;
import com.fenterix.inms.upm.server.uiservice.RPSQL;
import com.fenterix.inms.upm.server.uiservice.ReportUtil;
import com.fenterix.inms.upm.server.utils.StringUtil;
import com.fenterix.inms.upm.server.utils.XMLUtil;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.lite.configfilereader.DVMInfo;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.util.DBAccessUtil;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jdom.Element;


/**
 * Singleton that owns the parsed configuration and the caches built from it; get an instance only
 * through getInstance, because the constructor does the full file load and cache build.
 */
public class MeasurementInfoKit {
    public static String logModule = "CommonInfo";

    /**
     * Created on the first getInstance call under the class lock and never replaced afterwards;
     * refresh reloads data into this same object.
     */
    private static MeasurementInfoKit instance = null;

    /**
     * Path of the configuration file that was last parsed, taken from PMConfMgr.getMeasConfFile in
     * initXMLUtil.
     */
    private String mesItem_confFileName = null;

    /**
     * Element and attribute names used to navigate the configuration XML; every lookup compares
     * them as exact strings, so an element name spelled differently in the file is not found.
     */
    private final String C_OMCType = "OMCType";

    private final String C_NETYPE = "NEType";

    private final String C_MTS = "MeasurementTypeSet";

    private final String C_MT = "MeasurementType";

    private final String C_IndexGroup = "IndexGroup";

    /**
     * Attribute of the first IndexGroup element; get_II_lst copies it into the measurement type as
     * its index select class.
     */
    private final String C_SelectClass = "selectclass";

    private final String C_Index = "index";
    private final String C_InputType = "inputtype";

    private final String C_MeasurementItemDefine = "MeasurementItemDefine";

    private final String C_MesurementItemGroup = "MeasurementItemGroup";

    private final String C_MesurementItem = "MeasurementItem";

    private final String C_OID = "oid";

    private final String C_caltype = "caltype";

    /**
     * The pretreat value is stored both as the item's pretreat type and as its total function, and
     * the value 7 is changed to 2 on the way in.
     */
    private final String C_pretreattype = "pretreat";

    private final String C_collectiontype = "collect";

    private final String C_datatype = "datatype";

    private final String C_dataprecision = "dataprecision";

    private final String C_currentformula = "currentformula";

    private final String C_defaultformula = "defaultformula";

    private final String C_function1 = "function1";

    private final String C_function2 = "function2";

    /**
     * Only "yes" or "no", in any case, change the item's user-define flag; other values leave it
     * as it was.
     */
    private final String C_userdefine = "userdefine";

    private final String C_TopoInfoGroup = "TopoInfoGroup";

    private final String C_TopoInfo = "TopoInfo";

    private final String C_value = "value";

    private final String C_NAME = "name";

    private final String C_MAPPINGNAME = "mappingname";

    private final String C_VERSION = "version";
    private final String C_CustomizedProperties = "CustomizedProperties";

    /**
     * Only the exact value "1" marks a measurement type as combined; any other present value marks
     * it as not combined.
     */
    private final String C_Combine = "combine";

    /**
     * Comma list paired position by position with the version list of the same MeasurementTypeSet
     * element to give each version a display name.
     */
    private final String C_MAPPING_VERSION = "mappingVersion";

    /**
     * OMC NamePair mapped to a List of NeType. init adds a key only together with its first
     * NeType, so every key has a non-empty list. Lookups build the key as a NamePair with a null
     * display part, so they depend on NamePair equality matching on the name alone.
     */
    private Map dataCache = new HashMap();

    /**
     * OMC type name mapped to a List of GroupType. init fills it before it parses any measurement
     * type, because getIndexGroup resolves relatedGroupType names through getGroupType while the
     * types are being parsed.
     */
    private Map groupTypeCache = new HashMap();

    public XMLUtil getXmlUtil() {
        return xmlUtil;
    }

    /**
     * Replaces the parser used by later direct XML reads such as getIndexMappingInReport and
     * getMatchedMTSNamePair, but does not rebuild any cache; refresh calls initXMLUtil, which
     * overwrites the value set here.
     */
    public void setXmlUtil(XMLUtil xmlUtil) {
        this.xmlUtil = xmlUtil;
    }

    /**
     * Stays null when the first parse throws. In that case getOMCs_ catches the resulting
     * exception and returns null, so both caches remain empty instead of failing construction.
     */
    private XMLUtil xmlUtil = null;

    /**
     * The order matters: init reads xmlUtil, so the document must be parsed first.
     */
    private MeasurementInfoKit() {
        initXMLUtil();
        init();
    }

    /**
     * Synchronized so that concurrent first callers do not each parse the file and build separate
     * caches; the first call pays for the whole load.
     */
    public static synchronized MeasurementInfoKit getInstance() {
        if (instance == null) {
            instance = new MeasurementInfoKit();
        }
        return instance;
    }

    /**
     * Returns a new list holding the cache's OMC NamePair keys. Because init adds a key only when
     * it caches an NE type, OMC types whose NE types all lack an installed DVM are absent here,
     * unlike getOMCs_.
     */
    public List getOMCs() {
        List results = null;
        Set keySet = dataCache.keySet();
        results = setToList(keySet);
        return results;
    }

    /**
     * Concatenates the cached NeType lists of every OMC type. getNETypes cannot return null here
     * because every key in dataCache carries a list.
     */
    public List getAllNETyppe() {
        List result = new ArrayList();
        List omcs = getOMCs();
        if (omcs != null) {
            for (Iterator it = omcs.iterator(); it.hasNext();) {
                String omcName = ((NamePair) it.next()).name;
                result.addAll(getNETypes(omcName));
            }
        }
        return result;
    }

    /**
     * Returns the cached list itself, so changes a caller makes to it change the cache; returns
     * null for an OMC type that has no cached NE types.
     */
    public List getNETypes(String omcType) {
        return (List) dataCache.get(new NamePair(omcType, null));
    }

    /**
     * "ALL" recurses once per cached OMC type and joins the results; an unknown OMC type gives an
     * empty list, not null.
     */
    public List getNETypeNames(String omcType) {
        List results = new ArrayList();
        if (omcType.equals("ALL")) {
            List omcs = getOMCs();
            if (omcs != null) {
                for (Iterator it = omcs.iterator(); it.hasNext();) {
                    NamePair np = (NamePair) it.next();
                    List tmp = getNETypeNames(np.name);
                    results.addAll(tmp);
                }
            }
            return results;
        }
        List neTypes = (List) dataCache.get(new NamePair(omcType, null));
        if (neTypes != null) {
            for (Iterator it = neTypes.iterator(); it.hasNext();) {
                NeType neType = (NeType) it.next();
                results.add(neType.getNamePair());
            }
        }
        return results;
    }

    /**
     * Linear scan that returns the first cached NeType whose name equals neTypeName exactly; null
     * when the OMC type or the NE type is not cached.
     */
    public NeType getMeasurementInfo(String omcType, String neTypeName) {
        NeType results = null;
        List neTypes = (List) dataCache.get(new NamePair(omcType, null));
        if (neTypes != null) {
            for (Iterator it = neTypes.iterator(); it.hasNext();) {
                NeType neType = (NeType) it.next();
                if (neType.getNamePair().name.equals(neTypeName)) {
                    results = neType;
                    break;
                }
            }
        }
        return results;
    }

    /**
     * Looks the set up by name only; get_mts_list creates one set per listed version, so which
     * version answers depends on NeType.getMesTypeSet.
     */
    public MeasurementType getMeasurementType(String omcTypeName,
            String neTypeName, String MTSName, String MTName) {
        NeType neType = getMeasurementInfo(omcTypeName, neTypeName);
        if (neType != null) {
            MeasurementTypeSet mesTypeSet = neType.getMesTypeSet(MTSName);
            if (mesTypeSet != null) {
                return mesTypeSet.getMesType(MTName);
            }
        }
        return null;
    }

    /**
     * Same walk as the four-argument form, but it selects the measurement type set by both name
     * and NE version.
     */
    public MeasurementType getMeasurementType(String omcTypeName,
            String neTypeName, String MTSName, String MTName, String Version) {
        NeType neType = getMeasurementInfo(omcTypeName, neTypeName);
        if (neType != null) {
            MeasurementTypeSet mesTypeSet = neType.getMesTypeSet(MTSName,
                    Version);
            if (mesTypeSet != null) {
                return mesTypeSet.getMesType(MTName);
            }
        }
        return null;
    }

    /**
     * Returns null both when the NE type is not cached and when NeType finds no set with that name
     * and version.
     */
    public MeasurementTypeSet getMeasurementTypeSet(String omcTypeName,
            String neTypeName, String MTSName, String neVersion) {
        NeType neType = getMeasurementInfo(omcTypeName, neTypeName);
        if (neType != null) {
            return neType.getMesTypeSet(MTSName, neVersion);
        } else {
            return null;
        }
    }

    /**
     * The long id is cast to int before the lookup, so ids outside the int range wrap around.
     */
    public MeasurementType getMeasurementTypeByDataSource(long dataSourceId) {

        return DataSourceUtil.getDataSource((int) dataSourceId)
                .getMeasurementType();
    }

    /**
     * Unlike getMeasurementTypeByDataSource, this returns null when no data source exists for the
     * id.
     */
    public MeasurementType getMeasurementTypeByJobgroup(long dataSourceId) {
        DataSource ds = DataSourceUtil.getDataSource((int) dataSourceId);
        if (ds != null) {
            return ds.getMeasurementType();
        }
        return null;
    }

    /**
     * Maps each measurement type name in the chosen set to its OID/name pair list. Types with the
     * same name overwrite each other, so the later one in the list wins; the map is empty when
     * nothing matches.
     */
    public HashMap getOidNamePairForMesTypeSet(String omcTypeName,
            String neTypeName, String neVersion, String MTSName) {
        HashMap returnMap = new HashMap();
        NeType neType = getMeasurementInfo(omcTypeName, neTypeName);
        if (neType != null) {
            MeasurementTypeSet mesTypeSet = neType.getMesTypeSet(MTSName,
                    neVersion);
            if (mesTypeSet != null) {
                List temp_MTList = mesTypeSet.getMTList();
                if (temp_MTList != null) {
                    for (int i = 0; i < temp_MTList.size(); i++) {
                        returnMap.put(
                                ((MeasurementType) temp_MTList.get(i))
                                        .getNamePair().name,
                                ((MeasurementType) temp_MTList.get(i))
                                        .getOidNamePairList());
                    }
                }
            }
        }
        return returnMap;
    }

    /**
     * Resolves the type with the version-aware lookup and returns its OID/name pair list directly.
     */
    public List getOidNamePairForMesType(String omcTypeName, String neTypeName,
            String neVersion, String MTSName, String MTName) {
        MeasurementType temp_MeasurementType = getMeasurementType(omcTypeName,
                neTypeName, MTSName, MTName, neVersion);
        return temp_MeasurementType.getOidNamePairList();
    }

    /**
     * Returns false when the NE type is not cached; the MA flag comes from the numeric "ma"
     * attribute that get_mts_list reads.
     */
    public boolean isMesTypeSetForMA(String omcTypeName, String neTypeName,
            String MTSName, String version) {
        NeType neType = getMeasurementInfo(omcTypeName, neTypeName);
        if (neType != null) {
            MeasurementTypeSet mesTypeSet = neType.getMesTypeSet(MTSName,
                    version);
            return mesTypeSet.isForMA();
        }
        return false;
    }

    /**
     * Job group id mapped to a Properties of itemName plus funName to generated SQL; getReportSQL
     * puts a fresh Properties on every successful call, so only the latest entry per job group is
     * kept.
     */
    private Map item_sql_map = new HashMap();

    /**
     * A null service is replaced with the CMIService singleton before use. The SQL is generated
     * anew on every call, and a null result leaves item_sql_map unchanged.
     */
    public String getReportSQL(long jobGroupId, String itemName, String funName, CMIServiceLocalIntf cmiService, String tableName) {
        if (cmiService == null) {
            cmiService = CMIService.getInstance();
        }
        String result = null;
        Properties map = (Properties) item_sql_map.get(new Long(jobGroupId));
        result = generateSql(jobGroupId, itemName, funName, cmiService, tableName);
        if (result != null) {
            map = new Properties();
            map.setProperty(itemName + funName, result);
            item_sql_map.put(new Long(jobGroupId), map);
        }
        return result;
    }

    /**
     * Returns the string form of the item's NamePair, or null when the job group's measurement
     * type has no item with that name.
     */
    public String getMesItemDisplayname(long jobgroupId, String mesItemName) {
        MeasurementItem mesItem = getMeasurementItemByName(jobgroupId,
                mesItemName);
        if (mesItem != null) {
            return mesItem.getNamePair().toString();
        }
        return null;
    }

    /**
     * Resolves the job group's data source, then its measurement type, then the named item; null
     * at whichever step finds nothing.
     */
    public MeasurementItem getMeasurementItemByName(long jobgroupId,
            String mesItemName) {
        MeasurementItem result = null;
        DataSource ds = DataSourceUtil.getDataSource((int) jobgroupId);
        if (ds != null) {
            MeasurementType mesType = ds.getMeasurementType();
            if (mesType != null) {
                result = mesType.getMesItem(mesItemName);
            }
        }
        return result;
    }

    /**
     * Index item names are mapped to columns with flag "I". Names without a mapping row are
     * dropped, so the list can be shorter than the index list, and it is null when none of them
     * map.
     */
    public List getKeyColumns(long jobGroupId) {
        List results = null;
        DataSource ds = DataSourceUtil.getDataSource((int) jobGroupId);
        if (ds != null) {
            MeasurementType mesType = ds.getMeasurementType();
            if (mesType != null) {
                List indexItemList = mesType.getIndexItemList();
                if (indexItemList != null) {
                    String[] indexes = new String[indexItemList.size()];
                    int cur = 0;
                    for (Iterator it = indexItemList.iterator(); it.hasNext();) {
                        IndexItem indexItem = (IndexItem) it.next();
                        indexes[cur++] = indexItem.getnamePair().name;
                    }
                    results = getColumnNames(jobGroupId, indexes, "I");
                }
            }
        }
        return results;
    }

    /**
     * Returns a column only when exactly one mapping row gives a name; otherwise it returns null.
     */
    public String getIndexColumnByItem(long jobgroupid, String itemName) {
        String[] indexes = { itemName };
        List results = getColumnNames(jobgroupid, indexes, "I");
        if (results != null && results.size() == 1) {
            return (String) results.get(0);
        } else {
            return null;
        }
    }

    /**
     * Data profiles supply their index items directly. Other data sources are resolved through
     * their upm_JOBGROUP row back to the cached configuration. Either way the result holds name
     * pairs and is empty, never null, when nothing is found.
     */
    public List getIndexItemsByJobgroup(long jobGroupId) {
        List results = new ArrayList();
        DataSource ds = DataSourceUtil.getDataSource((int) jobGroupId);
        if (ds != null) {
        	if (ds instanceof DataProfile) {
        		IndexItem[] items = ds.getIndices();
        		if (items != null) {
        			for (int i = 0; i < items.length; i++) {
        				results.add(items[i].getnamePair());
        			}
        		}
        	} else {
        		SimpleMeasurementType s_mesType = getSimpleMesTypeByJobgroup(jobGroupId);
        		if (s_mesType != null) {
        			MeasurementType mesType = getMeasurementType(s_mesType.omcType,
        					s_mesType.neType, s_mesType.mesTypeSet, s_mesType.mesType,
        					s_mesType.neVersion);
        			List indexItemList = mesType.getIndexItemList();
        			if (indexItemList != null) {
        				for (Iterator it = indexItemList.iterator(); it.hasNext();) {
        					IndexItem indexItem = (IndexItem) it.next();
        					results.add(indexItem.getnamePair());
        				}
        			}
        		}
        	}
        }
        return results;
    }

    /**
     * The data source's measurement type supplies the topology map; null only when no data source
     * exists.
     */
    public Map getTopoInfoByJobgroup(long dataSourceId) {
        DataSource ds = DataSourceUtil.getDataSource((int) dataSourceId);
        if (ds != null) {
            return ds.getMeasurementType().getTopoInfo();
        }
        return null;
    }

    /**
     * Both modes leave out items whose collection type is 3. Grouped mode returns filtered copies
     * of the groups followed by the loose items; flat mode returns group items, then loose items.
     * For group G holding a (type 1) and b (type 3), plus loose c (type 0), grouped gives [G with
     * a, c] and flat gives [a, c]. The result is null when there is no data source or type.
     */
    public List getAllMeasurementItems(long jobGroupId, boolean grouped) {
        List results = null;
        List returnResult = null;
        DataSource ds = DataSourceUtil.getDataSource((int) jobGroupId);
        if (ds != null) {
            MeasurementType mesType = ds.getMeasurementType();
            if (mesType != null) {
                results = new ArrayList();
                returnResult = new ArrayList();
                List groups = mesType.getMeasurementItemGroupList();
                List items = mesType.getMeasurementItemList();
                if (grouped) {
                    if (groups != null) {
                        List jobGroups = new ArrayList();
                        for (int k = 0; k < groups.size(); k++) {
                            List temp_ItemList = new ArrayList();
                            List temp_ItemList2 = ((MeasurementItemGroup) groups.get(k))
                                    .getMeasurementItemList();
                            if (temp_ItemList2 != null) {
                                for (int j = 0; j < temp_ItemList2.size(); j++) {
                                    if (((MeasurementItem) temp_ItemList2
                                            .get(j)).getCollectionType() != 3) {
                                        temp_ItemList.add(temp_ItemList2.get(j));
                                    }
                                }
                            }
                            // A new group with the same type and name pair carries the filtered
                            // list, so the cached group keeps its full item list.
                            MeasurementItemGroup temp_MeasurementItemGroup = new MeasurementItemGroup();
                            temp_MeasurementItemGroup
                                    .setMeasurementType(((MeasurementItemGroup) groups
                                            .get(k)).getMeasurementType());
                            temp_MeasurementItemGroup
                                    .setNamePair(((MeasurementItemGroup) groups
                                            .get(k)).getNamePair());
                            temp_MeasurementItemGroup
                                    .setMeasurementItemList(temp_ItemList);
                            jobGroups.add(temp_MeasurementItemGroup);
                        }
                        results.addAll(jobGroups);
                    }
                    if (items != null) {
                        List temp_tempList = new ArrayList();
                        for (int j = 0; j < items.size(); j++) {
                            if (((MeasurementItem) items.get(j))
                                    .getCollectionType() != 3) {
                                temp_tempList.add((MeasurementItem) items
                                        .get(j));
                            }
                        }
                        results.addAll(temp_tempList);
                    }
                    returnResult = results;
                }
                else {
                    if (groups != null) {
                        for (Iterator it1 = groups.iterator(); it1.hasNext();) {
                            MeasurementItemGroup group = (MeasurementItemGroup) it1
                                    .next();
                            results.addAll(group.getMeasurementItemList());
                        }
                    }
                    if (items != null) {
                        results.addAll(items);
                    }
                    for (int i = 0; i < results.size(); i++) {
                        if (((MeasurementItem) results.get(i))
                                .getCollectionType() != 3) {
                            returnResult.add(results.get(i));
                        }
                    }
                }
            }
        }
        return returnResult;
    }

    /**
     * Collects the names of the raw job items of the resolved type; the set drops duplicate names
     * and is empty when the type is not found.
     */
    public Set getMeasurementItem4Job(String omcType_, String neType_,
            String mesTypeSet_, String mesType_, String neVersion) {
        Set result = new HashSet();

        MeasurementType mesType = getMeasurementType(omcType_, neType_,
                mesTypeSet_, mesType_, neVersion);
        if (mesType != null) {
            List items = mesType.getRawMeasurementItemList4Job();
            if (items != null) {
                for (Iterator it = items.iterator(); it.hasNext();) {
                    result.add(((MeasurementItem) it.next()).getNamePair().name);
                }
            }
        }
        return result;
    }

    /**
     * Gathers every item, grouped or loose, skips collection type 3, and adds each item's source
     * columns. An item with an OID yields its own name; a formula item yields the $name$
     * references in its formula.
     */
    public Set getMeasurementColumns(String omcType_, String neType_,
            String mesTypeSet_, String mesType_, String neVersion) {
        Set results = new HashSet();
        MeasurementType mesType = getMeasurementType(omcType_, neType_,
                mesTypeSet_, mesType_, neVersion);
        if (mesType != null) {
            List allItems = new ArrayList();
            List items = mesType.getMeasurementItemList();
            List groups = mesType.getMeasurementItemGroupList();
            if (groups != null) {
                for (Iterator it = groups.iterator(); it.hasNext();) {
                    MeasurementItemGroup group = (MeasurementItemGroup) it
                            .next();
                    allItems.addAll(group.getMeasurementItemList());
                }
            }
            if (items != null) {
                allItems.addAll(items);
            }
            for (Iterator it = allItems.iterator(); it.hasNext();) {
                MeasurementItem item = (MeasurementItem) it.next();
                if (item.getCollectionType() == 3) {
                    continue;
                }
                List columns = getMesColumnByMesItem(item);
                results.addAll(columns);
            }
        }
        return results;
    }

    /**
     * Job group id mapped to the Set from getMeasurementColumns; filled lazily and never cleared,
     * not even by refresh.
     */
    private Map jobgroup_mesCols = new HashMap();

    /**
     * The string overload always returns a set, even an empty one, so every resolved job group is
     * cached on the first call, including one whose type was not found.
     */
    public Set getMeasurementColumns(long jobgroupId) {

        Set result = (Set) jobgroup_mesCols.get(new Long(jobgroupId));
        if (result != null) {
            return result;
        }
        SimpleMeasurementType s_mesType = getSimpleMesTypeByJobgroup(jobgroupId);
        result = getMeasurementColumns(s_mesType.omcType, s_mesType.neType,
                s_mesType.mesTypeSet, s_mesType.mesType, s_mesType.neVersion);
        if (result != null) {
            jobgroup_mesCols.put(new Long(jobgroupId), result);
        }
        return result;

    }

    /**
     * Returns null rather than an empty list when the type has no index items.
     */
    public List getIndexColumns(String omcType_, String neType_,
            String mesTypeSet_, String mesType_) {
        List results = null;
        MeasurementType mesType = getMeasurementType(omcType_, neType_,
                mesTypeSet_, mesType_);
        List indexItemList = mesType.getIndexItemList();
        if (indexItemList != null) {
            for (Iterator it = indexItemList.iterator(); it.hasNext();) {
                IndexItem indexItem = (IndexItem) it.next();
                if (results == null) {
                    results = new ArrayList();
                }
                results.add(indexItem.getnamePair().name);
            }
        }
        return results;
    }

    /**
     * Versioned form of the lookup above, with the same null result for a type without index
     * items.
     */
    public List getIndexColumns(String omcType_, String neType_,
            String mesTypeSet_, String mesType_, String neVersion) {
        List results = null;
        MeasurementType mesType = getMeasurementType(omcType_, neType_,
                mesTypeSet_, mesType_, neVersion);
        List indexItemList = mesType.getIndexItemList();
        if (indexItemList != null) {
            for (Iterator it = indexItemList.iterator(); it.hasNext();) {
                IndexItem indexItem = (IndexItem) it.next();
                if (results == null) {
                    results = new ArrayList();
                }
                results.add(indexItem.getnamePair().name);
            }
        }
        return results;
    }

    /**
     * Walks the cached NE types of the OMC type; the first NE type with a matching name decides
     * the result, and each later step of the chain is called on that NE type's lookups.
     */
    public MeasurementItem getMeasurementItemByName(String omcType,
            String neType, String mesTypeSet, String mesType, String mesItem,
            String neVersion) {
        List neTypeList = getNETypes(omcType);
        if (neTypeList == null || neTypeList.size() == 0) {
            return null;
        }
        for (int i = 0; i < neTypeList.size(); i++) {
            if (((NeType) neTypeList.get(i)).getNamePair().name.equals(neType)) {
                return ((NeType) neTypeList.get(i))
                        .getMesTypeSet(mesTypeSet, neVersion).getMesType(
                                mesType).getMesItem(mesItem);
            }
        }
        return null;
    }

    /**
     * OID mapped to item name. The key holds only the OID, so the first job group that resolves an
     * OID fixes the name returned for every later job group.
     */
    private Map oid_mesItemName = new HashMap();

    /**
     * Searches the flat, filtered item list of the job group and takes the first item whose OID
     * matches. A miss is not cached, so it is searched again next time.
     */
    public String getMesItemNameByOID(String oid, long jobGroupId) {
        String result = (String) oid_mesItemName.get(oid);
        if (result != null) {
            return result;
        }
        List mesItems = getAllMeasurementItems(jobGroupId, false);
        for (Iterator it = mesItems.iterator(); it.hasNext();) {
            MeasurementItem mesItem = (MeasurementItem) it.next();
            String oid_ = mesItem.getOID();
            if (oid_ != null && oid_.equals(oid)) {
                result = mesItem.getNamePair().name;
                break;
            }
        }
        if (result != null) {
            oid_mesItemName.put(oid, result);
        }
        return result;
    }

    /**
     * Reads the configuration file one char at a time through FileReader, which uses the platform
     * default charset. On an error the trace is printed and whatever was read so far is returned.
     */
    public String getXMLFile() {
        StringBuffer fileBuffer = new StringBuffer();
        try {

            File file = new File(PMConfMgr.getMeasConfFile());
            FileReader fileReader = new FileReader(file);
            int readChar = -1;
            while ((readChar = fileReader.read()) > -1) {
                fileBuffer.append((char) readChar);
            }
            fileReader.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fileBuffer.toString();
    }

    /**
     * When RunOnSide is 3 or 4, the file is first overwritten with the text from
     * Collector.getMeasureItemConfig, so the parse below reads that content. A failed parse keeps
     * the previous xmlUtil.
     */
    public void initXMLUtil() {
        if (PMConfMgr.RunOnSide == 3
                || PMConfMgr.RunOnSide == 4) {
            String s = Collector.getMeasureItemConfig();
            File file = new File(PMConfMgr.getMeasConfFile());
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // FileWriter truncates an existing file, so its old content is fully replaced.
                FileWriter fw = new FileWriter(file);
                fw.write(s);
                fw.flush();
                fw.close();
            } catch (IOException ex) {
            	ex.printStackTrace();
            }
        }
        try {
            mesItem_confFileName = PMConfMgr.getMeasConfFile();
            xmlUtil = XMLUtil.newDocument(mesItem_confFileName);

        } catch (Exception e) {
        	e.printStackTrace();
        }

    }

    /**
     * Rebuilds under the cache's own lock from every OMCType element in the XML, whether or not
     * any of its NE types is supported by an installed DVM.
     */
    private void initGroupTypes() {
        synchronized (groupTypeCache) {
            groupTypeCache.clear();
            List omcTypes = getOMCs_();
            if (omcTypes != null) {
                for (Iterator it = omcTypes.iterator(); it.hasNext();) {
                    NamePair omcType = (NamePair) it.next();
                    // Each OMC type name maps to the list from initGroupTypesByOMC, which is null
                    // when the OMC element has no GroupTypeSet.
                    groupTypeCache.put(omcType.name, initGroupTypesByOMC(omcType.name));
                }
            }
        }
    }

    /**
     * Builds the set of NE type names supported by installed DVMs, rebuilds group types, then
     * rebuilds dataCache from the XML keeping only supported NE types. An exception midway is
     * printed and leaves the caches partly built.
     */
    private void init() {
        // Used only as a set: each key maps to itself, and init checks only that a value exists.
        Map<String, String> mapType = new HashMap<String, String>();
        List dvms = LiteReleaseInfoReader.getAllInstalledDVMInfoList();

        for (int j = 0; j < dvms.size(); j++) {
            DVMInfo info = (DVMInfo) dvms.get(j);
            mapType.put(info.getSupportNEType(), info.getSupportNEType());
        }

        try {
            initGroupTypes();
            // Holding the dataCache lock stops two refresh calls from interleaving their clear and
            // fill steps.
            synchronized (dataCache) {
                dataCache.clear();
                List omcTypes = getOMCs_();
                if (omcTypes != null) {
                    for (Iterator it = omcTypes.iterator(); it.hasNext();) {

                        NamePair np_omcType = (NamePair) it.next();
                        List neTypeList = getNETypes_(np_omcType.name);
                        if (neTypeList != null) {
                            for (Iterator it2 = neTypeList.iterator(); it2
                                    .hasNext();) {
                                NamePair np_netype = (NamePair) it2.next();
                                NeType neType = getMeasurementInfo_(
                                        np_omcType.name, np_netype.name);

                                // only NE types supported by an installed DVM are cached
                                if (neType != null
                                        && mapType.get(np_netype.name) != null) {
                                    // The XML NamePair of the OMC becomes the key, so getOMCs
                                    // returns display names together with the names.
                                    List lst = (List) dataCache.get(np_omcType);
                                    if (lst == null) {
                                        lst = new ArrayList();
                                        dataCache.put(np_omcType, lst);
                                    }
                                    lst.add(neType);
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One NamePair per OMCType element, built from its name and mappingname attributes. Returns
     * null when XMLUtil finds no elements or any step throws.
     */
    private List getOMCs_() {
        List results = null;
        try {
            List lst_omc = xmlUtil.getElements(C_OMCType);
            if (lst_omc == null) {
                return null;
            }
            results = new ArrayList();
            for (Iterator it = lst_omc.iterator(); it.hasNext();) {
                Element el_omc = (Element) it.next();
                results.add(new NamePair(el_omc.getAttributeValue(C_NAME),
                        getDispName(el_omc.getAttributeValue(C_MAPPINGNAME))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Returns NETypeNamePair entries for the NEType elements under the named OMCType, or null when
     * the OMC type or its NE types are missing.
     */
    private List getNETypes_(String omcType) {
        List results = null;
        try {
            Element el_omctype = xmlUtil
                    .getElement(C_OMCType, C_NAME, omcType);
            if (el_omctype == null) {
                return results;
            }
            List lst_neType = xmlUtil.getElements(C_NETYPE, el_omctype);
            if (lst_neType != null) {
                for (Iterator it = lst_neType.iterator(); it.hasNext();) {
                    Element el_netype = (Element) it.next();
                    NamePair namePair = new NETypeNamePair(el_netype
                            .getAttributeValue(C_NAME), getDispName(el_netype
                            .getAttributeValue(C_MAPPINGNAME)));
                    if (results == null) {
                        results = new ArrayList();
                    }
                    results.add(namePair);
                }
            } else {
                return null;
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return results;
    }

    /**
     * Builds an NeType with the NE and OMC name pairs and its measurement type sets. If parsing
     * throws after the NeType is created, the trace is printed and the partly filled object is
     * still returned.
     */
    private NeType getMeasurementInfo_(String omcType, String neTypeName) {
        NeType neType = null;
        try {
			Element el_omc = xmlUtil.getElement(C_OMCType, C_NAME, omcType);
            if (el_omc == null) {
                return null;
            }
            Element el_NeType = xmlUtil.getElement(C_NETYPE, C_NAME,
                    neTypeName, el_omc);
            if (el_NeType == null) {
                return null;
            }
            neType = new NeType();
            neType.setNamePair(new NETypeNamePair(neTypeName, getDispName(el_NeType
                    .getAttributeValue(C_MAPPINGNAME))));
            neType.setOmcTypeNamepair(new NamePair(omcType, getDispName(el_omc
            		.getAttributeValue(C_MAPPINGNAME))));
            List mts_List = get_mts_list(el_NeType, neType, xmlUtil);
            if (mts_List != null) {
                neType.setMTSList(mts_List);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return neType;
    }

    /**
     * Expands each MeasurementTypeSet element into one set per comma-separated version. For
     * version "V1,V2" and mappingVersion "M1,M2" it makes two sets named by (V1, M1) and (V2, M2).
     * mappingVersion needs at least as many entries as version.
     */
    private List get_mts_list(Element el_NeType, NeType neType, XMLUtil xmlUtil) {
        List results = null;
        List lst_mts_el = xmlUtil.getElements(C_MTS, el_NeType);
        if (lst_mts_el == null) {
            return null;
        }
        for (Iterator it = lst_mts_el.iterator(); it.hasNext();) {
            Element el_mts = (Element) it.next();
            // one measurement type set per comma-separated version
            String[] versions = el_mts.getAttributeValue(C_VERSION).split(",");
            if (versions != null) {
                for (int i = 0; i < versions.length; i++) {
                    MeasurementTypeSet mts = new MeasurementTypeSet();
                    mts.setNamePair(new NamePair(el_mts.getAttributeValue(C_NAME), getDispName(el_mts
                    		.getAttributeValue(C_MAPPINGNAME))));
                    // Without a mappingVersion, each version is its own display name.
                    if(el_mts.getAttributeValue(C_MAPPING_VERSION) != null && !el_mts.getAttributeValue(C_MAPPING_VERSION).equals("")) {
                        String[] mappingVersions = el_mts.getAttributeValue(C_MAPPING_VERSION).split(",");
						mts.setVersionNames(new NamePair(versions[i], mappingVersions[i]));
                    }
                    else {
						mts.setVersionNames(new NamePair(versions[i], versions[i]));
					}
                    // Only a numeric "ma" value is applied; a missing or non-numeric one leaves
                    // the set's default MA setting.
                    String maValue = el_mts.getAttributeValue("ma");
                    
        			if(maValue != null && StringUtil.isNumberString(maValue)) {
        				mts.setForMAorNot(Integer.parseInt(maValue));
        			}
                    mts.setNeType(neType);
                    // The stored version is trimmed, while the version name pair above keeps the
                    // text exactly as split, spaces included.
                    mts.setVersion(versions[i].trim());
                    // get_mt_list parses new objects on every call, so each version gets its own
                    // measurement types and never shares them with another version.
                    List lst_MT = get_mt_list(el_mts, mts, xmlUtil);
                    mts.setMTList(lst_MT);
                    if (results == null) {
                        results = new ArrayList();
                    }
                    results.add(mts);
                }
            } else {
                MeasurementTypeSet mts = new MeasurementTypeSet();
                mts.setNamePair(new NamePair(el_mts.getAttributeValue(C_NAME), getDispName(el_mts
                		.getAttributeValue(C_MAPPINGNAME))));
                String maValue = el_mts.getAttributeValue("ma");
    			if(maValue != null && StringUtil.isNumberString(maValue)) {
    				mts.setForMAorNot(Integer.parseInt(maValue));
    			}
                mts.setNeType(neType);
                String version = el_mts.getAttributeValue(C_VERSION);
                String mappingVersion = el_mts.getAttributeValue(C_MAPPING_VERSION);
                mts.setVersion(version);
                mts.setVersionNames(new NamePair(version, mappingVersion));
                List lst_MT = get_mt_list(el_mts, mts, xmlUtil);
                mts.setMTList(lst_MT);
                if (results == null) {
                    results = new ArrayList();
                }
                results.add(mts);
            }
        }
        return results;
    }

    /**
     * Builds one MeasurementType per element. It reads the type's attributes, customized handler
     * and additional infos, then assembles its items, indexes and topology, and finally computes
     * the calculation and divisor flags from the items.
     */
    private List get_mt_list(Element el_mts, MeasurementTypeSet mts,
            XMLUtil xmlUtil) {
        List lst_mt_el = xmlUtil.getElements(C_MT, el_mts);
        if (lst_mt_el == null) {
            return null;
        }
        List results = null;
        for (Iterator it = lst_mt_el.iterator(); it.hasNext();) {
            Element el_mt = (Element) it.next();
            MeasurementType mt = new MeasurementType();
            // The measurementTypeID attribute is copied only when present, so an absent one leaves
            // the type's default.
            String id = el_mt.getAttributeValue("measurementTypeID");
            if(id != null){
            	mt.setMeasurementTypeID(id);
            }

            // The other tca attributes are read only when tcaManagable is non-empty; otherwise the
            // type is marked not TCA-manageable by a null value.
            String tcaManageable = el_mt.getAttributeValue("tcaManagable");
            if (tcaManageable != null && tcaManageable.length() > 0) {
            	mt.setTcaManageable(tcaManageable);
            	
            	String tcaInterval = el_mt.getAttributeValue("tcaInterval");
            	if(tcaInterval != null && tcaInterval.length() > 0) {
            		mt.setTcaInterval(tcaInterval);
            	}
            	
            	String tcaOperation = el_mt.getAttributeValue("tcaOperation");
            	if(tcaOperation != null && tcaOperation.length() > 0) {
            		mt.setTcaOperation(tcaOperation);
            	}
            	
            	String tcaPrecondition = el_mt.getAttributeValue("tcaPrecondition");
            	if(tcaPrecondition != null && tcaPrecondition.length() > 0) {
            		mt.setTcaPrecondition(tcaPrecondition);
            	}
            	
            	String tcaNotificationType =  el_mt.getAttributeValue("tcaNotificationType");
            	if(tcaNotificationType != null && tcaNotificationType.length() > 0) {
            		mt.setTcaNotificationType(tcaNotificationType);
            	}
            	
            	String tcaisEventSupported =  el_mt.getAttributeValue("tcaIsEventSupported");
            	if(tcaisEventSupported != null && tcaisEventSupported.length() > 0) {
            		mt.setTcaIsEventSupported(tcaisEventSupported);
            	}
            } else {
            	mt.setTcaManageable(null);
            }
            // A missing granularity falls back to the literal "15$$30$$60"; a present but empty
            // attribute is stored as empty.
            String granularity =el_mt.getAttributeValue("granularity");
            if(granularity != null)
            	mt.setGranularity(granularity);
            else
            	mt.setGranularity("15$$30$$60");
            
            // A missing repeattype is stored as an empty string, so the type never holds null for
            // it.
            String repeatType = el_mt.getAttributeValue("repeattype");
            if(repeatType != null)
               	mt.setRepeatType(repeatType);
            else
            	mt.setRepeatType("");

            // An empty securityControl value is treated the same as a missing one and stored as
            // null.
            String isMeasurementTypeSecurityControl = el_mt.getAttributeValue("securityControl");
            if(isMeasurementTypeSecurityControl != null && isMeasurementTypeSecurityControl.length() > 0)
            	mt.setMeasureTypeSecurityControl(isMeasurementTypeSecurityControl);
            else
            	mt.setMeasureTypeSecurityControl(null);
            
            // Only the name of the Handler child is taken; a CustomizedProperties element without
            // a Handler still sets an empty properties object.
            Element e_cProps = el_mt.getChild(C_CustomizedProperties);
            if (e_cProps != null) {
                CustomizedProperties cprops = new CustomizedProperties();
                Element e_Handler = e_cProps.getChild("Handler");
                if (e_Handler != null) {
                    cprops.setHandleName(e_Handler.getAttributeValue("name"));
                }
                mt.setCustomizedProperties(cprops);
            }
            
            // Only the first AdditionalInfos child is used. The array is sized to its
            // AdditionalInfo children and filled in document order with their name and value
            // attributes.
            List additionalInfosList = el_mt.getChildren("AdditionalInfos");
            if(additionalInfosList.size() != 0) {
            	Element additionalInfosElement = (Element)additionalInfosList.get(0);
            	List additionalInfoList = additionalInfosElement.getChildren("AdditionalInfo");
            	int additionalInfoSize = additionalInfoList.size();
            	AdditionalInfo[] additionalInfoArray = new AdditionalInfo[additionalInfoSize];
				
            	Iterator additionalInfoIter = additionalInfoList.iterator();
            	int i = 0;
            	while(additionalInfoIter.hasNext()) {
            		Element additionalInfoElement = (Element)additionalInfoIter.next();
            		AdditionalInfo additionalInfo = new AdditionalInfo(additionalInfoElement.getAttributeValue("name"), additionalInfoElement.getAttributeValue("value"));
            		additionalInfoArray[i++] = additionalInfo;
            	}
            	mt.setAdditionalInfo(additionalInfoArray);
            	
            }
            // A non-numeric collectType prints a trace and sets 0; a missing one leaves the type's
            // default.
            String collectType = el_mt.getAttributeValue("collectType");
            if (collectType != null) {
				int cType = 0;
				try {
					cType = Integer.parseInt(collectType);
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
				mt.setCollectType(cType);
			}
            // Any present value other than "0" enables multi-job support.
            String xmlMultiJobSupport = el_mt.getAttributeValue("multiJobSupport");
			if (xmlMultiJobSupport != null) {
				mt.setMultiJobSupport(!xmlMultiJobSupport.equals("0"));
			}
            
			String strCombine = el_mt.getAttributeValue(C_Combine);
			if(strCombine != null) {
				mt.setCombine(strCombine.equals("1"));
			}
				
			
			
            mt.setMTS(mts);

            // assembleMT must run first, because the calculation and divisor flags below read the
            // item lists that it fills.
            assembleMT(mt, el_mt, xmlUtil);
            mt.setNeedCalculate(isMeasurementTypeCalNeeded(mt));
            mt.setNeedDivisor(needDivisor(mt));
            if (results == null) {
                results = new ArrayList();
            }
            results.add(mt);
        }
        return results;
    }
    
    /**
     * True when any item returned by getAllMesItemForHistoryPM has an external variable other than
     * -1; that variable holds the numeric "divisor" attribute read in parseMesItemList.
     */
    private static boolean needDivisor(MeasurementType mesType) {
    	boolean result = false;
    	if(mesType != null) {
    		List miList = mesType.getAllMesItemForHistoryPM();
    		if(miList != null) {
    			for(Iterator it = miList.iterator(); it.hasNext();) {
    				MeasurementItem mi = (MeasurementItem) it.next();
    				if(mi.getExternalVariable() != -1) {
    					result = true;
    					break;
    				}
    			}
    		}
    	}
    	return result;
    }

    /**
     * Fills the type's name pair, delay hour and reserved text, then its item groups, loose items
     * and index items. The index group, when one exists, receives the same index list object as
     * the type.
     */
    private void assembleMT(MeasurementType mt, Element el_mt, XMLUtil xmlUtil) {
        mt.setNamePair(new NamePair(el_mt.getAttributeValue(C_NAME), getDispName(el_mt
                .getAttributeValue(C_MAPPINGNAME))));

        // delayHour is parsed only when the attribute exists; a non-numeric value throws and
        // aborts parsing of this NE type.
        if (el_mt.getAttribute("delayHour") != null) {

            mt.setDelayHour(Integer.parseInt(el_mt.getAttributeValue("delayHour")));
        }

        String reserved = el_mt.getAttributeValue("reserved");
        mt.setReserved(reserved);

        List lst_MIGroup = get_MIG_lst(el_mt, mt, xmlUtil);
        mt.setMeasurementItemGroupList(lst_MIGroup);
        List lst_MI = get_MI_lst(el_mt, mt, xmlUtil);
        mt.setMeasurementItemList(lst_MI);
        List lst_II = get_II_lst(el_mt, mt, xmlUtil);
        mt.setIndexItemList(lst_II);

        IndexGroup ixGroup = getIndexGroup(el_mt, mt, xmlUtil);
        if (ixGroup != null) {
            ixGroup.setIndexItemList(lst_II);
        }

        List topoMaps = get_topMap(el_mt, mt, xmlUtil);
        mt.setTopoInfoMap(topoMaps);
    }

    /**
     * Returns null when the type has no MeasurementItemDefine child, even if an IndexGroup sits
     * directly under the type. Otherwise it registers the new group on the type before returning
     * it.
     */
    private IndexGroup getIndexGroup(Element el_mt, MeasurementType mt,
            XMLUtil xmlUtil) {
        Element el_mesItemDef = el_mt.getChild(C_MeasurementItemDefine);
        if (el_mesItemDef == null) {
            return null;
        }
        // the IndexGroup may sit under MeasurementItemDefine or directly under the MeasurementType
        Element el_ixGroup = el_mesItemDef.getChild(C_IndexGroup);
        if (el_ixGroup == null) {
            el_ixGroup = el_mt.getChild(C_IndexGroup);
            if (el_ixGroup == null) {
                return null;
            }
        }
        IndexGroup ixGroup = new IndexGroup();
        ixGroup.setMesType(mt);
        // inputMode "a, b" becomes the list [a, b] after the split and trim.
        String inputMode = el_ixGroup.getAttributeValue("inputMode");
        if (inputMode != null && (!inputMode.equals(""))) {
            String[] inputModes = inputMode.split(",");
            for (int i = 0; i < inputModes.length; i++) {
                inputModes[i] = inputModes[i].trim();
            }
            ixGroup.setInputMode(Arrays.asList(inputModes));
        }

        // Spaces are removed before splitting, so "A, B" gives [A, B]. Each name is resolved in
        // groupTypeCache under the type's OMC type, and an unknown name leaves a null entry in the
        // array.
        String gTypeNames = el_ixGroup.getAttributeValue("relatedGroupType");
        if (gTypeNames != null && (!gTypeNames.equals(""))) {
            gTypeNames = gTypeNames.replaceAll(" ", "");
            String[] gNames = gTypeNames.split(",");
            if (gNames != null) {
                GroupType[] gts = new GroupType[gNames.length];
                for (int i = 0; i < gNames.length; i++) {
                    String omcType = mt.getOMCType();

                    String name = gNames[i];
                    gts[i] = getGroupType(omcType, name);
                }
                ixGroup.setGroupTypes(gts);
                if (gts.length != 0 ) {
                }
            }
        }

        mt.setIndexGroup(ixGroup);
        return ixGroup;
    }

    /**
     * Reads index items from the first IndexGroup that XMLUtil finds under the type; null when
     * there is none or it has no index elements.
     */
    private List get_II_lst(Element el_mt, MeasurementType mt, XMLUtil xmlUtil){

        List lst_indexGroup = xmlUtil.getElements(C_IndexGroup, el_mt);
        if(lst_indexGroup==null)
            return null;
        List results = null;
        Iterator it = lst_indexGroup.iterator();
        // only the first IndexGroup is read
        if(it.hasNext()){
            Element el_indexGroup = (Element)it.next();
            mt.setIndexSelectClass(el_indexGroup.getAttributeValue(C_SelectClass));

            List lst_index = xmlUtil.getElements(C_Index,el_indexGroup);
            if (lst_index == null){
                return null;
            }
            for(Iterator it1=lst_index.iterator();it1.hasNext();){
                Element el_index = (Element)it1.next();
                IndexItem indexItem = new IndexItem();
                indexItem.setNamePair(new NamePair(el_index.getAttributeValue(C_NAME), getDispName(el_index
                        .getAttributeValue(C_MAPPINGNAME))));
                indexItem.setMeasurementType(mt);
                // inputtype is parsed with Byte.valueOf, so it must be present and fit in a byte;
                // otherwise parsing of this NE type stops with an exception.
                indexItem.setInputType(Byte.valueOf(el_index.getAttributeValue(C_InputType)));
                if(el_index.getAttributeValue("mibtype")!=null)
                    indexItem.setMibType(el_index.getAttributeValue("mibtype"));
                // The same first-AdditionalInfos rule as for measurement types applies to each
                // index item.
                List additionalInfosList = el_index.getChildren("AdditionalInfos");
                if(additionalInfosList != null && additionalInfosList.size() != 0) {
                    Element additionalInfosElement = (Element)additionalInfosList.get(0);
                    List additionalInfoList = additionalInfosElement.getChildren("AdditionalInfo");
                    int additionalInfoSize = additionalInfoList.size();
                    AdditionalInfo[] additionalInfoArray = new AdditionalInfo[additionalInfoSize];
                    
                    Iterator additionalInfoIter = additionalInfoList.iterator();
                    int i = 0;
                    while(additionalInfoIter.hasNext()) {
                        Element additionalInfoElement = (Element)additionalInfoIter.next();
                        AdditionalInfo additionalInfo = new AdditionalInfo(additionalInfoElement.getAttributeValue("name"), additionalInfoElement.getAttributeValue("value"));
                        additionalInfoArray[i++] = additionalInfo;
                    }
                    indexItem.setAdditionalInfo(additionalInfoArray);
                }

                if (results == null){
                    results = new ArrayList();
                }
                results.add(indexItem);
            }
        }
        return results;
    }

    /**
     * Uses only the first MeasurementItemDefine. Each MeasurementItemGroup becomes a group tied to
     * the type, and its items come from get_MI_ingroup_lst.
     */
    private  List get_MIG_lst(Element el_mt, MeasurementType mt, XMLUtil xmlUtil) {
        List lst = xmlUtil.getElements(C_MeasurementItemDefine, el_mt);
        if (lst == null) {
            return null;
        }
        Element element = (Element) lst.get(0);
        lst = xmlUtil.getElements(C_MesurementItemGroup, element);
        if (lst == null) {
            return null;
        }
        List results = new ArrayList();
        for (Iterator it = lst.iterator(); it.hasNext();) {
            Element el_mig = (Element) it.next();
            MeasurementItemGroup mig = new MeasurementItemGroup();
            mig.setNamePair(new NamePair(el_mig.getAttributeValue(C_NAME), getDispName(el_mig
                    .getAttributeValue(C_MAPPINGNAME))));
            mig.setMeasurementType(mt);
            List lst_mi = get_MI_ingroup_lst(el_mig, mt, xmlUtil);
            mig.setMeasurementItemList(lst_mi);

            results.add(mig);
        }
        return results;
    }

    /**
     * Reads the items under a group element with getDirectElements and parses them like loose
     * items.
     */
    private List get_MI_ingroup_lst(Element el_mig, MeasurementType mt,
            XMLUtil xmlUtil) {
        List lst_mi = xmlUtil.getDirectElements(C_MesurementItem, el_mig);
        return parseMesItemList(lst_mi, mt);
    }

    /**
     * Loose items are read with getDirectElements under the first MeasurementItemDefine, the same
     * call used for each group element.
     */
    private List get_MI_lst(Element el_mt, MeasurementType mt, XMLUtil xmlUtil) {
        List lst = xmlUtil.getElements(C_MeasurementItemDefine, el_mt);
        if (lst == null) {
            return null;
        }
        Element element = (Element) lst.get(0);
        List lst_mi = xmlUtil.getDirectElements(C_MesurementItem, element);
        return parseMesItemList(lst_mi, mt);
    }

    /**
     * Parses each MeasurementItem element into a model item linked to the type. Numeric attributes
     * are applied only when StringUtil accepts them as numbers, so missing or non-numeric values
     * leave the item's defaults; a null input list gives null.
     */
    private List parseMesItemList(List lst_mi, MeasurementType mt) {
        if (lst_mi == null) {
            return null;
        }
        List results = new ArrayList();
        for (Iterator it = lst_mi.iterator(); it.hasNext();) {
            Element el_mi = (Element) it.next();
            MeasurementItem mi = new MeasurementItem();
            mi
                    .setNamePair(new NamePair(el_mi.getAttributeValue(C_NAME), getDispName(el_mi
                            .getAttributeValue(C_MAPPINGNAME))));
            mi.setOID(el_mi.getAttributeValue(C_OID));
            
            String tcaDirection = el_mi.getAttributeValue("tcaDirection");
            if (tcaDirection != null && tcaDirection.length() > 0) {
            	mi.setTcaDirection(tcaDirection);
            }
            String tcaSampleType = el_mi.getAttributeValue("tcaSampleType");
            if(tcaSampleType != null && tcaSampleType.length() > 0) {
            	mi.setTcaSampleType(tcaSampleType);
            }
            String tcaThresholdCount = el_mi.getAttributeValue("tcaThresholdCount");
            if(tcaThresholdCount != null && tcaThresholdCount.length() > 0) {
            	mi.setTcaThresholdCount(tcaThresholdCount);
            }
            String tcaClearValue = el_mi.getAttributeValue("tcaClearValue");
            if(tcaClearValue != null && tcaClearValue.length() > 0) {
            	mi.setTcaClearValue(tcaClearValue);
            }
            
            mi.setMeasurementType(mt);

            // Byte.valueOf throws for values outside -128 to 127, even when the text is numeric.
            String attrValue = el_mi.getAttributeValue(C_caltype);
            if (StringUtil.isNumberString(attrValue)) {
                mi
                        .setCalculateType(Byte
                                .valueOf(attrValue));
            }
            attrValue = el_mi.getAttributeValue(C_datatype);
            if (StringUtil.isNumberString(attrValue)) {
                mi
                        .setDataType(Byte
                                .valueOf(attrValue));
            }
            attrValue = el_mi.getAttributeValue(C_pretreattype);
            if (StringUtil.isNumberString(attrValue)) {
                // pretreat type 7 is read as 2
                if(attrValue.equalsIgnoreCase(String.valueOf(7))){
                	attrValue = String.valueOf(2);
                }
                // For pretreat="7" both the pretreat type and the total function become 2; for
                // pretreat="5" both become 5.
                mi
                        .setPretreatType(Byte
                                .valueOf(attrValue));
                mi
                .setTotalFunction(Byte
                        .valueOf(attrValue));
            }
            attrValue = el_mi.getAttributeValue(C_collectiontype);
            if (StringUtil.isNumberString(attrValue)) {
                mi
                        .setCollectionType(Byte.valueOf(attrValue));
            }

            attrValue = el_mi.getAttributeValue(C_dataprecision);
            if (StringUtil.isNumberString(attrValue)) {
                mi
                        .setDataPrecision(Byte.valueOf(attrValue));
            }


            // The formulas are stored as written. $name$ references in the current formula are
            // later read by getMesColumnByMesItem and replaced by generateSql.
            mi.setDefaultFormula(el_mi.getAttributeValue(C_defaultformula));
            mi.setCurrentFormula(el_mi.getAttributeValue(C_currentformula));

            mi.setFunction1(el_mi.getAttributeValue(C_function1));
            mi.setFunction2(el_mi.getAttributeValue(C_function2));
            
            // The numeric divisor attribute becomes the external variable checked by needDivisor,
            // getMesColumnByMesItem and generateSql.
            attrValue = el_mi.getAttributeValue("divisor");
			if(attrValue != null && StringUtil.isNumberString(attrValue)) {
				mi.setExternalVariable(Integer.parseInt(attrValue));
			}
            
            attrValue = el_mi.getAttributeValue(C_userdefine);
            if (attrValue != null) {
                if (attrValue.equalsIgnoreCase("yes")) {
                    mi.setUserDefine(true);
                } else if (attrValue.equalsIgnoreCase("no")) {
                    mi.setUserDefine(false);
                }
            }
            results.add(mi);
        }
        return results;
    }

    /**
     * Uses only the first TopoInfoGroup. Each TopoInfo keeps its raw value and the list of parts
     * split at ':'.
     */
    private List get_topMap(Element el_mt, MeasurementType mt, XMLUtil xmlUtil) {
        List lst = xmlUtil.getElements(C_TopoInfoGroup, el_mt);
        if (lst == null) {
            return null;
        }
        Element el_topGroup = (Element) lst.get(0);

        lst = xmlUtil.getElements(C_TopoInfo, el_topGroup);
        if (lst == null) {
            return null;
        }
        List results = new ArrayList();

        for (Iterator it = lst.iterator(); it.hasNext();) {
            Element el_topoMap = (Element) it.next();

            TopoInfoMap topoInfo = new TopoInfoMap();

            topoInfo.setNamePair(new NamePair(el_topoMap.getAttributeValue(C_NAME), getDispName(el_topoMap
                    .getAttributeValue(C_MAPPINGNAME))));
            topoInfo.setvalue(el_topoMap.getAttributeValue(C_value));
            topoInfo.setMeasurementType(mt);

            List list = get_topo_info(topoInfo.getValue());
            topoInfo.setMappingInformation(list);
            results.add(topoInfo);
        }
        return results;
    }

    /**
     * StringTokenizer skips empty tokens, so "a::b" gives [a, b] and "" gives null; a null value
     * would make the constructor throw.
     */
    private List get_topo_info(String topoInfos) {
        List results = null;
        StringTokenizer st = new StringTokenizer(topoInfos, ":");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (results == null) {
                results = new ArrayList();
            }
            results.add(token);
        }
        return results;
    }

    /**
     * Job group id mapped to its upm_JOBGROUP row; filled only when a row is found, and never
     * cleared, not even by refresh.
     */
    private Map map_simpleMesType = new HashMap();
    /**
     * Element and attribute names read from GroupTypeSet blocks by initGroupTypesByOMC and
     * initIndexOfGroupType.
     */
    private final String C_GroupTypeSet = "GroupTypeSet";
    private final String C_GroupType = "GroupType";

    private final String C_mibType = "mibtype";

    /**
     * Reads the OMC type, NE type, set, type and version of a job group from its first
     * upm_JOBGROUP row. A missing row or a query error returns null without caching it, so the
     * query runs again on the next call.
     */
    private SimpleMeasurementType getSimpleMesTypeByJobgroup(long jobgroupId) {
        SimpleMeasurementType result = (SimpleMeasurementType) map_simpleMesType
                .get(new Long(jobgroupId));
        if (result != null) {
            return result;
        }
        final String[] props = { "OMCTYPE", "NETYPE", "MESTYPESET", "MESTYPE",
                "VERSION" };
        String sql = "select omctype,netype,mestypeset,mestype,version from upm_JOBGROUP where id ="
                + jobgroupId;
        try {

            Vector results = DBUtils.getInformation(sql, props);
            if (results != null && results.size() > 0) {
                Hashtable ht = (Hashtable) results.get(0);
                result = new SimpleMeasurementType();
                result.omcType = (String) ht.get("OMCTYPE");
                result.neType = (String) ht.get("NETYPE");
                result.mesTypeSet = (String) ht.get("MESTYPESET");
                result.mesType = (String) ht.get("MESTYPE");
                result.neVersion = (String) ht.get("VERSION");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (result != null) {
            map_simpleMesType.put(new Long(jobgroupId), result);
        }
        return result;
    }

    /**
     * Maps each item in order and keeps only the names that resolve; returns null when the array
     * is null or no item maps.
     */
    private List getColumnNames(long jobGroupId, String[] items, String flag) {
        List result = null;
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                String columnName = mapToColumnName(jobGroupId, items[i], flag);
                if (columnName != null) {
                    if (result == null) {
                        result = new ArrayList();
                    }
                    result.add(columnName);
                }
            }
        }
        return result;
    }

    /**
     * Queries the mapping table and takes COLUMNAME from the first row; null when no row matches
     * or the query throws. Callers pass "I" for index items, "M" for measurement items and "C" for
     * customized items.
     */
    public String mapToColumnName(long jobgroupId, String itemName, String flag) {
        String result = null;
        final String[] props = { "COLUMNAME" };
        // single quotes are doubled so the values stay inside their SQL literals
        String sql = "select COLUMNAME from upm_itemcolumnmapping where jobgroupid="
                + jobgroupId
                + " AND columnflag='"
                + String.valueOf(flag).replace("'", "''")
                + "' AND ITEMNAME='" + String.valueOf(itemName).replace("'", "''") + "'";
        try {
            Object[] objs = new Object[3];
            objs[0] = new Long(jobgroupId);
            objs[1] = flag;
            objs[2] = itemName;
            Vector results = DBUtils.getInformation(sql, props);

            if (results != null && results.size() > 0) {
                Hashtable ht = (Hashtable) results.get(0);
                result = (String) ht.get("COLUMNAME");
            }
        } catch (Exception e) {
        	e.printStackTrace();

        }
        return result;
    }

    /**
     * Builds the SQL text for one item of a job group. With a formula and an external variable of
     * -1, it substitutes mapped columns for $name$ references, wraps the divisor, aggregates and
     * rounds. Otherwise it aggregates the item's own "M" column, or for a customized item uses its
     * "C" column or its grouped formula.
     */
    private String generateSql(long jobGroupId, String mesItemName, String funName, CMIServiceLocalIntf cmiService, String tableName) {
        String results = null;
        DataSource ds = DataSourceUtil.getDataSource((int) jobGroupId);
        if (ds != null) {
            MeasurementType mesType = ds.getMeasurementType();
            if (mesType != null) {
                MeasurementItem mesItem = mesType.getMesItem(mesItemName);
                // Needs the item to exist; an unknown item name reaches getMesColumnByMesItem as
                // null and throws.
                List mesColumns = getMesColumnByMesItem(mesItem);
                HashMap itemMap = new HashMap();
                if (mesColumns == null) {
                    return null;
                }
                String measureItemFormula = mesItem.getCurrentFormula();
                measureItemFormula = measureItemFormula == null ? ""
                        : measureItemFormula;
                if ((mesItem.getExternalVariable() == -1)
						&& (measureItemFormula != null)
                        && (measureItemFormula.length() > 0)) {

                    // Each $name$ reference maps to its "M" column, so formula "$a$/$b$" with a to
                    // C1 and b to C2 gives the map {a: C1, b: C2}.
                    for (Iterator itt = mesColumns.iterator(); itt.hasNext();) {
                        String itemName = (String) itt.next();
                        String columnName = mapToColumnName(jobGroupId,
                                itemName, "M");
                        itemMap.put(itemName, columnName);
                    }
                    // With pretreat type 7, each mapped column is wrapped on its own using its
                    // item's total function, and the whole-formula wrap further down is skipped.
                    if (mesItem.getPretreatType() == 7) {
                        Iterator keyIter = itemMap.keySet().iterator();
                        while (keyIter.hasNext()) {
                            String key = (String) keyIter.next();
                            String measureItemName = (String) itemMap.get(key);
                            MeasurementItem measureItem = getMeasurementItemByName(
                                    jobGroupId, key);
                            String newValue = createFieldSQL(funName,
                                    measureItemName, measureItem, tableName);
                            itemMap.put(key, newValue);
                        }
                    }
                    // Replaces every $key$ with its value; continuing the example, "$a$/$b$"
                    // becomes "C1/C2".
                    Iterator keyIter = itemMap.keySet().iterator();
                    while (keyIter.hasNext()) {
                        String key = (String) keyIter.next();
                        String value = (String) itemMap.get(key);

                        measureItemFormula = CommonUtil.replaceStr(
                                measureItemFormula, "$" + key + "$", value);
                    }

                    // guard the divisor against zero
                    int divideIndex = -1;
                    // indexOf returns 0 when '/' is the first character; that case skips the
                    // decode but still sets divideIndex to 0, so the result is rounded later.
                    if ((divideIndex = measureItemFormula.indexOf("/")) > 0) {

                        String decodeString = measureItemFormula
                                .substring(divideIndex + 1);



                        // RPSQL.decode receives the text after the first '/' and the whole
                        // formula, with "0" and "0" on MySQL and with "0" and "null" elsewhere.
                        if (DBAccessUtil.isMySQL()) {
                            measureItemFormula = RPSQL.decode(
                                    decodeString,
                                    "0",
                                    "0",
                                    measureItemFormula);
                        } else {
                            measureItemFormula = RPSQL.decode(decodeString,
                                    "0", "null", measureItemFormula);
                        }

                    }
                    // Several referenced columns use the pretreat-type mapping; a single column
                    // uses the total-function mapping. For "C1/C2", pretreat 2 and a non-empty
                    // funName the text is wrapped in avg(...).
                    if (mesItem.getPretreatType() != 7) {
                        if (mesColumns.size() > 1) {
                            measureItemFormula = createFieldSQL(funName,
                                    measureItemFormula, mesItem);
                        } else {
                            measureItemFormula = createFieldSQL(funName,
                                    measureItemFormula, mesItem, tableName);
                        }
                    }

                    results = measureItemFormula;
                    // Only formulas that contain '/' are rounded: precision 0 to 2 rounds to 2
                    // places and a larger precision rounds to that many, so precision 4 gives a
                    // round to 4 places.
                    if (divideIndex != -1) {
                        int precision = mesItem.getDataPrecision();
                        if (precision == 0 || precision <= 2) {
                              results = RPSQL.round(results, 2);
                        } else {
                            results = RPSQL.round(results, precision);
                        }
                    }
                } else {
                    // 65535 is passed to the CMI service unchanged. A plain item becomes its
                    // aggregated "M" column.
                    if (!cmiService.checkCMIByName(mesItemName, 65535)) {
                        results = mapToColumnName(jobGroupId, mesItemName, "M");

                        results = createFieldSQL(funName, results, mesItem, tableName);
                    } else {
                        // Without an aggregate function, a customized item that has its own "C"
                        // column is returned as that column and returns early.
                        if (funName == null || funName.equals("")) {
                            results = mapToColumnName(jobGroupId, mesItemName, "C");
                            if (results != null && !results.equals("")) {
                                results = createFieldSQL(funName, results, mesItem, tableName);
                                return results;
                            }
                        }
                        // Otherwise the customized item's formula is expanded by
                        // getGroupedMappingFormula.
                        CustomizedMI cmi = null;
                        cmi = cmiService.getCMIByName(mesItemName, 65535);

                        results = getGroupedMappingFormula(jobGroupId, funName, cmi, tableName);
                    }

                }
            }
        }
        return results;
    }

    /**
     * Chooses the aggregate from the item's total function: 1, 4 and unknown values give sum, 2
     * and 3 give avg, 5 gives max and 6 gives min. Value 7 keeps the caller's funName, and an
     * empty funName returns the column unwrapped. For total function 5 with funName "avg", column
     * C1 becomes "max(C1)".
     */
    private String createFieldSQL(String funName, String columanName,
			MeasurementItem mesItem, String tableName) {
		if ((funName != null) && (funName.length() != 0)) {
			switch (mesItem.getTotalFunction()) {
			case 1:
				funName = "sum";
				break;
			case 2:
				funName = "avg";
				break;
			case 3:
				funName = "avg";
				break;
			case 4:
				funName = "sum";
				break;
			case 5:
				funName = "max";
				break;
			case 6:
				funName = "min";
				break;
			case 7:
				break;
			default:
				funName = "sum";
			}
			columanName = funName + "(" + columanName + ")";
		}
		return columanName;
	}

    /**
     * Same mapping as the four-argument form, but driven by the pretreat type instead of the total
     * function.
     */
    private String createFieldSQL(String funName, String columanName,
            MeasurementItem mesItem) {
        if ((funName != null) && (funName.length() != 0)) { 
            switch (mesItem.getPretreatType()) {
            case 1:
                funName = "sum";
                break;
            case 2:
                funName = "avg";
                break;
            case 3:
                funName = "avg";
                break;
            case 4:
                funName = "sum";
                break;
            case 5:
                funName = "max";
                break;
            case 6:
                funName = "min";
                break;
            case 7:
                break;
            default:
                funName = "sum";
            }
                columanName = funName + "(" + columanName + ")";
        }
        return columanName;
    }

    /**
     * Returns the item's own name when it has a non-blank OID or an external variable of 1.
     * Otherwise it returns the $...$ names in the current formula, and an empty list when there is
     * no formula.
     */
    private List getMesColumnByMesItem(MeasurementItem mesItem) {
        List results = new ArrayList();
        String oid = mesItem.getOID();
        if ((oid != null && oid.trim().length() > 0)
                || mesItem.getExternalVariable() == 1) {
            results.add(mesItem.getNamePair().name);
        } 	else {
            // collect the item names enclosed in $...$ in the formula
            String formula = mesItem.getCurrentFormula();
            if (formula != null) {
                int startIndex;
                int nextIndex;
                int next2Index;
                StringBuffer formulaBuffer = new StringBuffer(formula);

                // Each pass finds an opening '$' and the next '$' after it and takes the text
                // between them, so "($a$+$b$)*2" gives [a, b]. An opening '$' without a closing
                // one makes substring throw.
                for (startIndex = 0; startIndex < formulaBuffer.length(); startIndex = next2Index + 1) {
                    nextIndex = formulaBuffer.toString().indexOf("$",
                            startIndex);
                    if (nextIndex == -1) {
                        return results;
                    }
                    next2Index = formulaBuffer.toString().indexOf("$",
                            nextIndex + 1);
                    String measureItemName = formulaBuffer.substring(
                            nextIndex + 1, next2Index);
                    results.add(measureItemName);
                }
            }
        }
        return results;
    }

    /**
     * Copies the set in iteration order; for a HashMap key set that order is unspecified.
     */
    private List setToList(Set set) {
        if (set == null) {
            return null;
        }
        List lst = new ArrayList();
        for (Iterator it = set.iterator(); it.hasNext();) {
            lst.add(it.next());
        }
        return lst;
    }

    /**
     * Returns the mapping name unchanged; every name pair built here therefore shows the XML
     * mappingname, or null when the attribute is missing.
     */
    private String getDispName(String mapName) {
    	return mapName;
    }

    /**
     * Data profiles always map. Otherwise it reads the XML directly, finds the job group's OMC, NE
     * type, set and type, and returns false only when no set matches or the index element says
     * mapInReport="false" in any case. A missing attribute or an index not found returns true.
     */
    public boolean getIndexMappingInReport(long jobGroupID, String indexName) {
        DataSource ds = DataSourceUtil.getDataSource((int) jobGroupID);
        if (ds instanceof DataProfile)
            return true;
        SimpleMeasurementType s_mesType = getSimpleMesTypeByJobgroup(jobGroupID);
        Element omcElement = xmlUtil.getElementInElemnt(xmlUtil.getDocument()
                .getRootElement(), C_OMCType, C_NAME, s_mesType.omcType);
        Element neTypeElement = xmlUtil.getElementInElemnt(omcElement,
                C_NETYPE, C_NAME, s_mesType.neType);
        List measurementTypeSetTypeElements = xmlUtil
                .getElementsInElemnt(neTypeElement, C_MTS, C_NAME,
                        s_mesType.mesTypeSet);
        Element measurementTypeSetTypeElement = null;
        if (null != measurementTypeSetTypeElements
                && measurementTypeSetTypeElements.size() > 0) {
            // A single set with the name is used whatever its version. With several sets of that
            // name, the first whose comma list contains the job group's version is chosen, so "V1,
            // V2" matches V2 after the trim.
            if (measurementTypeSetTypeElements.size() == 1)
                measurementTypeSetTypeElement = (Element) measurementTypeSetTypeElements
                        .get(0);
            else if (measurementTypeSetTypeElements.size() > 1) {
                for (ListIterator mtsIter = measurementTypeSetTypeElements
                        .listIterator(); mtsIter.hasNext();) {
                    Element mts = (Element) mtsIter.next();
                    String versionstr = mts.getAttributeValue("version");
                    List versionlist = splitVersionsByComma(versionstr);
                    if (versionlist.contains(s_mesType.neVersion)) {
                        measurementTypeSetTypeElement = mts;
                        break;
                    }
                }
            }
            if (null == measurementTypeSetTypeElement)
                return false;
            Element measurementTypeElement = xmlUtil.getElementInElemnt(
                    measurementTypeSetTypeElement, C_MT, C_NAME,
                    s_mesType.mesType);
            // Only the first IndexGroup child is examined, and its non-element children are
            // skipped.
            List childrenList = measurementTypeElement.getChildren(C_IndexGroup);
            if (!childrenList.isEmpty()) {
                Element indexGroupElement = (Element) childrenList.get(0);
                childrenList = indexGroupElement.getChildren();
                Iterator iter = childrenList.iterator();
                while (iter.hasNext()) {
                    Object currentObject = iter.next();
                    if (!(currentObject instanceof Element))
                        continue;
                    Element indexElement = (Element) currentObject;
                    if (indexElement.getAttributeValue(C_NAME)
                            .equalsIgnoreCase(indexName)) {
                        String indexValue = indexElement
                                .getAttributeValue("mapInReport");
                        if (indexValue == null || indexValue.length() == 0)
                            return true;
                        if (indexValue.equalsIgnoreCase("false"))
                            return false;

                        return true;
                    }
                }
                return true;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as one loose item has a calculate type other than 1; items that sit only inside
     * groups are not checked.
     */
    public static boolean isMeasurementTypeCalNeeded(
            MeasurementType mesType) {
        List itemList = mesType.getMeasurementItemList();
        for (Iterator iter = itemList.iterator(); iter.hasNext();) {
            MeasurementItem mt = (MeasurementItem) iter.next();
            if (mt.getCalculateType() != 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates one job-entity MeasurementType per cached type, taking the version from its set;
     * because sets are split per version, a type listed for two versions appears twice.
     */
    public List getAllMeasurementType() {
        List measurementTypeList = new ArrayList();
        List omcTypeList = getOMCs();
        for (Iterator omcIter = omcTypeList.iterator(); omcIter.hasNext();) {
            NamePair omc = (NamePair) omcIter.next();
            for (Iterator netTpeiter = getNETypes(omc.name).iterator(); netTpeiter
                    .hasNext();) {
                NeType neType = (NeType) netTpeiter.next();
                for (Iterator measurementTypeSetIter = neType.getMTSList()
                        .iterator(); measurementTypeSetIter.hasNext();) {
                    MeasurementTypeSet measurementTypeSet = (MeasurementTypeSet) measurementTypeSetIter
                            .next();
                    // Sets whose XML has no MeasurementType elements hold a null list and are
                    // skipped.
                    if (measurementTypeSet.getMTList() == null)
                        continue;
                    for (Iterator iter = measurementTypeSet.getMTList()
                            .iterator(); iter.hasNext();) {
                        MeasurementType measurementType = (MeasurementType) iter
                                .next();
                        measurementTypeList.add(new com.fenterix.inms.upm.common.job.entities.MeasurementType(
                                measurementType.getOMCType(), measurementType
                                        .getNeTypeName(), measurementType
                                        .getMesTypeSetName(), measurementType
                                        .getNamePair().name,
                                measurementTypeSet.getVersion(),
                                measurementType.getAdditionalInfo()));
                    }
                }
            }
        }
        return measurementTypeList;
    }

    /**
     * Returns the cached model objects themselves, in HashMap iteration order over OMC types, so
     * changes to them change the cache.
     */
    public List getAllCommonMeasurementType() {
        List result = new ArrayList();

        Collection c = dataCache.values();
        Iterator it = c.iterator();
        while (it.hasNext()) {
            List NeTypes = (List) it.next();
            Iterator itNeType = NeTypes.iterator();
            while (itNeType.hasNext()) {
                NeType netype = (NeType) itNeType.next();
                List mtsList = netype.getMTSList();
                if (mtsList != null) {
                    Iterator itMts = mtsList.iterator();
                    while (itMts.hasNext()) {
                        MeasurementTypeSet mts = (MeasurementTypeSet) itMts
                                .next();
                        if (mts.getMTList() != null) {
                            Iterator itMT = mts.getMTList().iterator();
                            while (itMT.hasNext()) {
                                result.add((MeasurementType) itMT.next());
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Uses the first cached NE type, across all OMC types, whose name matches and whose
     * version-less lookup finds the type; the version in the result comes from the set that lookup
     * returned.
     */
    public com.fenterix.inms.upm.common.job.entities.MeasurementType getNewMeasurementType(
            String neTypeName, String measurmentTypeSetName,
            String measurementTypeName) {
        com.fenterix.inms.upm.common.job.entities.MeasurementType result = null;
        List neTypes = getAllNETyppe();
        if (neTypes != null) {
            for (Iterator it = neTypes.iterator(); it.hasNext();) {
                NeType neType = (NeType) it.next();
                if (neType.getNamePair().name.equals(neTypeName)) {
                    MeasurementType mesType = getMeasurementType(neType
                            .getOMCType().name, neTypeName,
                            measurmentTypeSetName, measurementTypeName);
                    if (mesType != null) {
                        result = new com.fenterix.inms.upm.common.job.entities.MeasurementType(
                                mesType.getOMCType(), mesType.getNeTypeName(),
                                mesType.getMesTypeSetName(), mesType
                                        .getNamePair().name, mesType.getMTS()
                                        .getVersion(), mesType
                                        .getAdditionalInfo());
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Versioned form: the same first-match search, with the set selected by neVersion.
     */
    public com.fenterix.inms.upm.common.job.entities.MeasurementType getNewMeasurementType(
            String neTypeName, String measurmentTypeSetName,
            String measurementTypeName, String neVersion) {
        com.fenterix.inms.upm.common.job.entities.MeasurementType result = null;
        List neTypes = getAllNETyppe();
        if (neTypes != null) {
            for (Iterator it = neTypes.iterator(); it.hasNext();) {
                NeType neType = (NeType) it.next();
                if (neType.getNamePair().name.equals(neTypeName)) {
                    MeasurementType mesType = getMeasurementType(neType
                            .getOMCType().name, neTypeName,
                            measurmentTypeSetName, measurementTypeName,
                            neVersion);
                    if (mesType != null) {
                        result = new com.fenterix.inms.upm.common.job.entities.MeasurementType(
                                mesType.getOMCType(), mesType.getNeTypeName(),
                                mesType.getMesTypeSetName(), mesType
                                        .getNamePair().name, mesType.getMTS()
                                        .getVersion(), mesType
                                        .getAdditionalInfo());
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns 2 when the NE type is not cached; otherwise it returns the agent type of the set
     * chosen by name and version.
     */
    public int getAgentType(String omcTypeName, String neTypeName,
            String MTSName, String version) {
        NeType neType = getMeasurementInfo(omcTypeName, neTypeName);
        if (neType != null) {
            MeasurementTypeSet mesTypeSet = neType.getMesTypeSet(MTSName,
                    version);
            return mesTypeSet.getAgentType();
        }
        return 2;
    }

    /**
     * Exact name match over the type's index items; null when none matches or the type has no
     * index list.
     */
    public IndexItem getIndexItem(MeasurementType mt, String indexName) {
        IndexItem result = null;
        List indexItemList = mt.getIndexItemList();
        if (indexItemList != null) {
            for (Iterator it = indexItemList.iterator(); it.hasNext();) {
                IndexItem indexItem = (IndexItem) it.next();
                if (indexItem.getnamePair().name.equals(indexName)) {
                    result = indexItem;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Replaces every ##item## in the customized formula with its "M" column, so "##a##+##a##" with
     * a mapped to C1 becomes "C1+C1". An item without a mapping inserts the text "null". With no
     * raw items, the formula is returned as is, or "" when it is null.
     */
    public String getMappingFormula(long jobGroupID, CustomizedMI cmi) {
        String itemFlag = "M";
        String[] rawItems = cmi.getRawItems();
        if (rawItems == null || rawItems.length == 0) {
            if (cmi.getFormula() == null) {
                return "";
            } else {
                return cmi.getFormula();
            }
        }
        String formula = cmi.getFormula();

        if (formula != null) {
            // replace each ##item## with its mapped column
            for (int i = 0; i < rawItems.length; i++) {
                String mappedItem = getInstance().mapToColumnName(jobGroupID, rawItems[i], itemFlag);
                String src = "##" + rawItems[i] + "##";

                int st = formula.indexOf(src);

                while (-1 != st) {
                    formula = formula.substring(0, st) + mappedItem
                            + formula.substring(st + src.length());
                    st = formula.indexOf(src);
                }
            }
        } else {

            formula = "";
        }

        return formula;
    }

    /**
     * Used by generateSql for customized items. After ReportUtil.replaceDivision, an item for
     * which containTotal4CMI holds becomes its own aggregated "C" column. Otherwise each ##item##
     * that resolves to a measurement item is replaced by its aggregated "M" column.
     */
    public String getGroupedMappingFormula(long jobGroupID, String funName, CustomizedMI cmi, String tableName) {

    	cmi = ReportUtil.replaceDivision(cmi);

        String itemFlag = "M";
        if (CMIProcessor.containTotal4CMI(cmi)) {
            return getInstance().createFieldSQL(funName,
                    mapToColumnName(jobGroupID, cmi.getNamePair().name, "C"),
                    cmi, tableName);
        }
        String[] rawItems = cmi.getRawItems();
        if (rawItems == null || rawItems.length == 0) {
            if (cmi.getFormula() == null) {
                return "";
            } else {
                return cmi.getFormula();
            }
        }
        String formula = cmi.getFormula();

        for (int i = 0; i < rawItems.length; i++) {
        	if(rawItems[i] != null) {
        		String mappedItem = getInstance().mapToColumnName(jobGroupID, rawItems[i], itemFlag);

        		MeasurementItem mi = getInstance().getMeasurementItemByName(jobGroupID,
        				rawItems[i]);
        		if(mi != null){
        			// An empty funName leaves the column unwrapped. A non-empty one passes "avg",
        			// which createFieldSQL replaces by the total-function aggregate unless that
        			// total function is 7.
        			if (funName == null || funName.equals("")) {
        				mappedItem = getInstance().createFieldSQL("",
        						mappedItem, mi, tableName);
        			} else {
        				mappedItem = getInstance().createFieldSQL("avg",
        						mappedItem, mi, tableName);
        			}
        			// Items with no MeasurementItem for the job group keep their ##item## text in
        			// the formula.
        			String src = "##" + rawItems[i] + "##";

        			int st = formula.indexOf(src);

        			while (-1 != st) {
        				formula = formula.substring(0, st) + mappedItem
        				+ formula.substring(st + src.length());
        				st = formula.indexOf(src);
        			}
        		}
        	}
        }

        return formula;
    }


    /**
     * Returns a new array copied from the cached list of the OMC type, or null when that type has
     * no group types.
     */
    public GroupType[] getAllGroupTypes(String omcType) {
        GroupType[] result = null;
        if (!groupTypeCache.isEmpty()) {
            List gtList = (List) groupTypeCache.get(omcType);
            if (gtList != null) {
                result = new GroupType[gtList.size()];
                for (int i = 0; i < gtList.size(); i++) {
                    result[i] = (GroupType) gtList.get(i);
                }
            }
        }
        return result;
    }

    /**
     * Builds the GroupType list of one OMC type from its GroupTypeSet. relateNE "0" gives false,
     * any other present value true, and a missing one uses the one-argument constructor.
     * aggregateMode must parse as an int, and inputMode "a, b" loses its spaces and becomes [a,
     * b].
     */
    private List initGroupTypesByOMC(String omcType) {
        List result = null;
        Element el_omctype = xmlUtil.getElement(C_OMCType, C_NAME, omcType);
        if (el_omctype != null) {
            Element el_groupTypeSet = el_omctype.getChild(C_GroupTypeSet);
            if (el_groupTypeSet != null) {
                List el_groupTypes = el_groupTypeSet.getChildren(C_GroupType);
                if (el_groupTypes != null) {
                    Iterator it = el_groupTypes.iterator();
                    result = new ArrayList();
                    while (it.hasNext()) {
                        Element el_groupType = (Element) it.next();
                        String groupTypeName = el_groupType
                                .getAttributeValue(C_NAME);
                        String groupTypeMappingName = el_groupType.getAttributeValue(
                        		C_MAPPINGNAME);
                        String relateNE = el_groupType.getAttributeValue("relateNE");
                        GroupType groupType = null;
                        if (relateNE != null) {
                            groupType = new GroupType(new NamePair(
                                    groupTypeName, groupTypeMappingName),
                                    !(relateNE.equals("0")));
                        } else {
                            groupType = new GroupType(new NamePair(
                                    groupTypeName, groupTypeMappingName));

                        }
                        String aggregateMode = el_groupType
                                .getAttributeValue("aggregateMode");
                        if (aggregateMode != null) {
                            groupType.setAggregate(Integer
                                    .parseInt(aggregateMode));
                        }
                        String inputMode = el_groupType
                                .getAttributeValue("inputMode");
                        if (inputMode != null) {
                            inputMode = inputMode.replaceAll(" ", "");
                            groupType.setInputMode(inputMode.split(","));
                        }
                        groupType.setOmcType(omcType);
                        groupType.setIndexItems(initIndexOfGroupType(el_groupType));
                        List additionalInfosList = el_groupType.getChildren("AdditionalInfos");
                        if(additionalInfosList != null && additionalInfosList.size() != 0) {
                        	Element additionalInfosElement = (Element)additionalInfosList.get(0);
                        	List additionalInfoList = additionalInfosElement.getChildren("AdditionalInfo");
                        	int additionalInfoSize = additionalInfoList.size();
                        	AdditionalInfo[] additionalInfoArray = new AdditionalInfo[additionalInfoSize];
                        	
                        	Iterator additionalInfoIter = additionalInfoList.iterator();
                        	int k = 0;
                        	while(additionalInfoIter.hasNext()) {
                        		Element additionalInfoElement = (Element)additionalInfoIter.next();
                        		AdditionalInfo additionalInfo = new AdditionalInfo(additionalInfoElement.getAttributeValue("name"), additionalInfoElement.getAttributeValue("value"));
                        		additionalInfoArray[k++] = additionalInfo;
                        	}
                        	groupType.setAdditionalInfo(additionalInfoArray);
                        }
                        
                        result.add(groupType);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds the array from the GroupType's index children in document order. A missing inputtype
     * leaves the default, while a non-numeric or out-of-range one makes Byte.parseByte throw.
     */
    private IndexItem[] initIndexOfGroupType(Element el_groupType) {
        IndexItem[] result = null;
        if (el_groupType != null) {
            List indexList = el_groupType.getChildren(C_Index);
            if (indexList != null) {
                result = new IndexItem[indexList.size()];
                for (int i = 0; i < indexList.size(); i++) {
                    Element el_index = (Element) indexList.get(i);
                    String name = el_index.getAttributeValue(C_NAME);
                    String mappingName = el_index
                            .getAttributeValue(C_MAPPINGNAME);
                    String inputtype = el_index
                            .getAttributeValue(C_InputType);

                    String mibtype = el_index.getAttributeValue(C_mibType);
                    IndexItem indexx = new IndexItem();
                    result[i] = indexx;
                    indexx.setNamePair(new NamePair(name, mappingName));
                    if (inputtype != null) {
                        indexx.setInputType(Byte.parseByte(inputtype));
                    }
                    indexx.setMibType(mibtype);
                    List additionalInfosList = el_index.getChildren("AdditionalInfos");
                    if(additionalInfosList != null && additionalInfosList.size() != 0) {
                    	Element additionalInfosElement = (Element)additionalInfosList.get(0);
                    	List additionalInfoList = additionalInfosElement.getChildren("AdditionalInfo");
                    	int additionalInfoSize = additionalInfoList.size();
                    	AdditionalInfo[] additionalInfoArray = new AdditionalInfo[additionalInfoSize];
                    	
                    	Iterator additionalInfoIter = additionalInfoList.iterator();
                    	int j = 0;
                    	while(additionalInfoIter.hasNext()) {
                    		Element additionalInfoElement = (Element)additionalInfoIter.next();
                    		AdditionalInfo additionalInfo = new AdditionalInfo(additionalInfoElement.getAttributeValue("name"), additionalInfoElement.getAttributeValue("value"));
                    		additionalInfoArray[j++] = additionalInfo;
                    	}
                    	indexx.setAdditionalInfo(additionalInfoArray);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Exact name match within the OMC type's cached list; null when the cache is empty, the OMC
     * type is unknown or no name matches.
     */
    public GroupType getGroupType(String omcType, String groupName) {
        GroupType result = null;
        if (!groupTypeCache.isEmpty()) {
            List gtList = (List) groupTypeCache.get(omcType);
            if (gtList != null) {
                for (Iterator it = gtList.iterator(); it.hasNext();) {
                    GroupType gt = (GroupType) it.next();
                    if (groupName.equals(gt.getNamePair().name)) {
                        result = gt;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Re-parses the file and rebuilds group types and dataCache; the per-job-group maps such as
     * map_simpleMesType and jobgroup_mesCols keep their old entries.
     */
    public void refresh() {
        initXMLUtil();
        init();
    }

    /**
     * Index of the first item whose name equals ixType, or -1 when none does; so for the list
     * [ifIndex, port] and "port" the result is 1.
     */
    public static int getIndexPos(List ixList, String ixType) {
        int result = -1;
        for (int i = 0; i < ixList.size(); i++) {
            IndexItem item = (IndexItem) ixList.get(i);
            if (item.getnamePair().name.equals(ixType)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Splits on commas and trims each part, so "V1, V2" gives [V1, V2]; null gives an empty list.
     */
    private List splitVersionsByComma(String versionStr) {
        List versionlist = new ArrayList();
        if (null == versionStr)
            return versionlist;
        String[] versions = versionStr.split(",");
        if (null == versions)
            return versionlist;
        for (int i = 0; i < versions.length; i++) {
            versionlist.add(versions[i].trim());
        }
        return versionlist;
    }
    
    /**
     * Finds a MeasurementTypeSet element under the named OMC type, in the XML itself, whose
     * version text equals the given version exactly. It returns the first set that has the given
     * name or whose best measurement type scores above 0.8 against the item names; otherwise null.
     */
    public NamePair getMatchedMTSNamePair(String omcTypeName, String version, String mtsName, String mtName, List miList) {
		if(miList == null) {
			return null;
		}
    	List omcTypeElementList = xmlUtil.getElements(C_OMCType);
    	if(omcTypeElementList == null) {
    		return null;
    	}
    	List mtsElement_FiltedByOMCType_List = new ArrayList();
    	for(Iterator omcTypeElementListIt = omcTypeElementList.iterator(); omcTypeElementListIt.hasNext();) {
    		Element omcTypeElement = (Element)omcTypeElementListIt.next();
    		String omcTypeNameLocal = omcTypeElement.getAttributeValue(C_NAME);
    		// When several OMCType elements share the name, the last one's set list replaces the
    		// earlier ones.
    		if(omcTypeNameLocal.equals(omcTypeName)) {
    			mtsElement_FiltedByOMCType_List = xmlUtil.getElements(C_MTS, omcTypeElement);
    		}
    	}
    	
    	List mtsElement_FiltedByNEVersion_List = new ArrayList();
    	for(Iterator mtsElement_FiltedByOMCType_ListIt = mtsElement_FiltedByOMCType_List.iterator(); 
    	mtsElement_FiltedByOMCType_ListIt.hasNext();) {
    		Element mtsElement = (Element)mtsElement_FiltedByOMCType_ListIt.next();
    		String versionLocal = mtsElement.getAttributeValue(C_VERSION);
    		// The comparison is on the raw attribute, so a set listed as "V1,V2" matches only the
    		// version string "V1,V2" and not "V1".
    		if(versionLocal.equals(version)) {
    			mtsElement_FiltedByNEVersion_List.add(mtsElement);
    		}
    	}
    	
    	// a set matches by name, or when its best measurement type matches more than 80% of the items
    	for(Iterator mtsElement_FiltedByNEVersion_ListIt = mtsElement_FiltedByNEVersion_List.iterator(); 
    	mtsElement_FiltedByNEVersion_ListIt.hasNext();) {
    		Element mtsElement = (Element)mtsElement_FiltedByNEVersion_ListIt.next();
    		String mtsNameLocal = mtsElement.getAttributeValue(C_NAME);
    		if(mtsNameLocal.equals(mtsName)) {
    			String mappingName = mtsElement.getAttributeValue(C_MAPPINGNAME);
    			return new NamePair(mtsNameLocal, mappingName);
    		}
    		List mtElementList = xmlUtil.getElements(C_MT, mtsElement);
    		if(mtElementList == null) {
    			continue;
    		}
    		float mostMatchingRate = 0;
    		Element mostMatchingElement = null;
    		for(Iterator mtElementListIt = mtElementList.iterator(); mtElementListIt.hasNext();) {
    			float matchingRate = 0;
    			Element mtElement = (Element)mtElementListIt.next();
    			String mtNameLocal = mtElement.getAttributeValue(C_NAME);
    			if(mtNameLocal.equals(mtName)) {
    				// Each point is 1/n, where n is the size of miList: one for a matching type
    				// name and one for each item-name match. A name repeated in miList scores more
    				// than once.
    				matchingRate = matchingRate + 1f/(float)miList.size();
    			}
    			List miDefineElementList = xmlUtil.getElements(C_MeasurementItemDefine, mtElement);
    			if(miDefineElementList == null || miDefineElementList.size() == 0) {
    				// A type without MeasurementItemDefine is skipped even when its name matched,
    				// so that name point is lost.
    				continue;
    			}
    			Element miDefineElement = (Element)miDefineElementList.get(0);
    			List miElementList = xmlUtil.getElements(C_MesurementItem, miDefineElement);
    			if(miElementList == null) {
    				continue;
    			}
    			
    			for(Iterator miElementListIt = miElementList.iterator(); miElementListIt.hasNext();) {
    				Element miElement = (Element)miElementListIt.next();
    				String miNameLocal = miElement.getAttributeValue(C_NAME);
    				for(Iterator miListIt = miList.iterator(); miListIt.hasNext();) {
    					String miName = (String)miListIt.next();
    					if(miNameLocal.equals(miName)) {
    						matchingRate = matchingRate + 1f/(float)miList.size();
    					}
    				}
    			}
    			if(matchingRate > mostMatchingRate) {
    				mostMatchingRate = matchingRate;
    				mostMatchingElement = mtElement;
    			}
    		}
    		// With five names, a type that matches by name and has four matching items scores 1.0
    		// and wins. Four matching items alone score 0.8, which is not above 0.8.
    		if(mostMatchingRate > 0.8) {
    			String mtsMappingName = mtsElement.getAttributeValue(C_MAPPINGNAME);
    			return new NamePair(mtsNameLocal, mtsMappingName);
    		}
    	}
    	
    	return null;
    }
}
