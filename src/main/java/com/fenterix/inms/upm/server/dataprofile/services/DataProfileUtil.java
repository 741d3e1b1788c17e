/*
 * Creates, deletes and reloads data profiles. A data profile is a derived data source whose
 * indices and measurement items come from one or more underlying sources, and whose data is read
 * through generated database views. Creation validates the profile, allocates an ID and resolves
 * every source item to a physical column. It then queues view DDL, column-mapping rows and profile
 * rows into one transaction, raising reference counts on the sources first and lowering them again
 * if the transaction fails. Loading reads the profile, link, index and item tables into maps keyed
 * by ID, then resolves each profile recursively so that a profile built on another profile sees
 * that profile's real items. Most steps report through an OperationResult, often carrying a map or
 * the profile in userObject1.
 */
package com.fenterix.inms.upm.server.dataprofile.services;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.TopoInfoMap;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.dataprofile.DataProfileCMI;
import com.fenterix.inms.upm.common.dataprofile.DataProfileIndex;
import com.fenterix.inms.upm.common.dataprofile.DataProfileMeasureItem;
import com.fenterix.inms.upm.common.dataprofile.IndexWrapper;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.EMSDataSource;
import com.fenterix.inms.upm.common.datasource.FieldInfo;
import com.fenterix.inms.upm.common.datasource.TableMapping;
import com.fenterix.inms.upm.common.expression.Expression;
import com.fenterix.inms.upm.common.expression.ExpressionUtil;
import com.fenterix.inms.upm.common.expression.TokenCache;
import com.fenterix.inms.upm.common.expression.entities.AnalyseResult;
import com.fenterix.inms.upm.common.expression.entities.SimpleVariable;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.common.reference.interfaces.Referencable;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.datasource.services.DataSourceUtil;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.reference.ReferUtil;
import com.fenterix.inms.upm.server.utils.MCLogUtil;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.util.misc.OperationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Holds only static helpers, and the private constructor blocks instantiation. Column lookups
 * share one HashMap keyed by FieldNameKey objects built from a data source ID and an item name.
 * getDataSourcesFieldsNameMapping fills that map for the sources, and createDataProfile adds the
 * profile's own column aliases before the SQL builders read it.
 */
public class DataProfileUtil
{
    private DataProfileUtil()
    {
    }

    /**
     * Checks, in order: the profile itself, its data source list, that it has at least one
     * measurement item, that the list is not empty, and then each source. The first failure
     * returns with success false and error code 0. Null references get the DP_NULL_POINTER_ERR
     * text and empty collections get DP_UNKNOWN_ERR. A profile that passes leaves success true,
     * and createDataProfile relies on that to continue.
     */
    private static OperationResult checkDataProfileParaValid(DataProfile dp)
    {
        OperationResult operResult = new OperationResult();

        operResult.setSuccess(true);

        if (null == dp)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(0);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_NULL_POINTER_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[CHECK_DP_VALID] null == dp");
            return operResult;
        }

        PMLog.logDataProfile("[CHECK_DP_VALID] " + dp.toString());

        List sourceList = null;
        DataSource ds = null;

        // The list is captured once and reused below. A null list has to stop here, before the
        // size and element checks dereference it.
        if (null == 
            (sourceList = dp.getDataSources()))
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(0);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_NULL_POINTER_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[CHECK_DP_VALID] null == dp.getDataSources()"
                                 + "; DP Name:" + dp.getName());
            return operResult;
        }

        if (dp.getMeasureItems().length <= 0)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(0);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[CHECK_DP_VALID] .getMeasureItems() <= 0"
                                 + "; DP Name:" + dp.getName());
            return operResult;
        }

        if (0 == sourceList.size())
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(0);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[CHECK_DP_VALID] 0 == dp.getDataSources().size()"
                                 + "; DP Name:" + dp.getName());
            return operResult;
        }
        // Each source must be non-null, have at least one measurement item and have a measurement
        // type. The view builder and the measurement-type builder later read these from every
        // source of the list.
        for (int i = 0; i < sourceList.size(); i++)
        {
            if (null == sourceList.get(i))
            {
                operResult.setSuccess(false);
                operResult.setErrorCode(0);
                operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_NULL_POINTER_ERR", "upmRes.texts.pmtxt"));
                PMLog.logDataProfile("[CHECK_DP_VALID] null == sourceList.get(" + i + ")"
                                  + "; DP Name:" + dp.getName());
                return operResult;
            }
            ds = (DataSource)sourceList.get(i);
            if (ds.getMeasureItems().length <= 0)
            {
                operResult.setSuccess(false);
                operResult.setErrorCode(0);
                operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                PMLog.logDataProfile("[CHECK_DP_VALID] " 
                                     + "sourceList.get(" + i + ")" + ".getMeasureItems() <= 0"
                                     + "; DSID=" + ds.getID()
                                     + "; DP Name:" + dp.getName());
                return operResult;
            }
            if (ds.getMeasurementType() == null)
            {
                operResult.setSuccess(false);
                operResult.setErrorCode(0);
                operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_NULL_POINTER_ERR", "upmRes.texts.pmtxt"));
                PMLog.logDataProfile("[CHECK_DP_VALID] ds.getMeasurementType() == null, dsid;" 
                  + ds.getID() + "; DP Name:" + dp.getName());
                return operResult;
            }
        }
        return operResult;
    }

    /**
     * Runs the create steps inside a do/while(false), so any failing step can break out while
     * keeping its OperationResult. On success the result's userObject1 is the same dp, now
     * carrying its new ID and its measurement type. After a failure userObject1 is also dp, which
     * may already hold an allocated ID. Exceptions thrown while building SQL, such as a missing
     * column mapping or a negative sequence value, land in the outer catch and become
     * DP_UNKNOWN_ERR with error code 0.
     */
    public static OperationResult createDataProfile(DataProfile dp)
    {
        OperationResult operResult = new OperationResult();
        int id = 0;
        ArrayList sqlArray = null;
        HashMap dataSourcesFieldsNameMap = null;

        operResult.setSuccess(true);

        PMLog.logDataProfile("[CREATE_DP] Start create dataprofile."
            + "dp:" + dp.getName());
        try
        {
            do
            {
                //parameter check
                if (!(operResult = checkDataProfileParaValid(dp)).isSuccess())
                {
                    break;
                }

                //dataprofile duplicate name check
                if (!(operResult = checkDuplicateName(dp)).isSuccess())
                {
                    break;
                }
                // The profile ID is taken from the UPM_JOBGROUP_SEQ sequence, and a negative value
                // counts as failure. The ID has to be set on dp before the alias loops below,
                // because every key for the profile's own items is built from dp.getID().
                if ((id = CommonDBUtils.getNextVal("UPM_JOBGROUP_SEQ")) < 0)
                {
                    operResult.setErrorCode(0);
                    operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                    operResult.setSuccess(false);
                    PMLog.logDataProfile("[CREATE_DP] DBUtils.getNextVal(UPM_JOBGROUP_SEQ) error");
                    break;
                }

                dp.setID(id);
                //getDataSourcesFieldsNameMapping
                if (!(operResult = getDataSourcesFieldsNameMapping(dp)).isSuccess())
                {
                    operResult.setUserObject1(null);
                    break;
                }
                // This one map is extended with the profile's aliases below and then passed to the
                // view, mapping and definition builders.
                dataSourcesFieldsNameMap = (HashMap)operResult.getUserObject1();

                //insert map between index/MI and DB fields
                for (int i = 0; i < dp.getIndices().length; i++)
                {
                    dataSourcesFieldsNameMap.put(new FieldNameKey(dp.getID(), dp.getIndices()[i].getnamePair().name), "INDEX" + i);
                }
                for (int i = 0; i < dp.getMeasureItems().length; i++)
                {
                    dataSourcesFieldsNameMap.put(new FieldNameKey(dp.getID(), dp.getMeasureItems()[i].getNamePair().name), "ST" + i);
                }
                // The three builders only append statements, and nothing reaches the database
                // until executeTransaction. The list order is view drops and creates, then
                // column-mapping inserts, then the profile row, source links, index definitions
                // and item definitions.
                sqlArray = new ArrayList();
                //create view sql
                addCreateDataProfileViewSql(dp, dataSourcesFieldsNameMap, sqlArray);

                //store index/MI in DB
                addStoreDataProfileFieldsSql(dp, dataSourcesFieldsNameMap, sqlArray);

                //store dataprofile in DB
                addStoreDataProfileSql(dp, sqlArray);

                // Reference counts on the sources are raised before the transaction runs, and each
                // failure branch below lowers them again. If lowering also fails, that is only
                // logged, and the DP_DB_ERR result with error code 1 is still returned.
                if (!(operResult = increaseReferCountOfDataSources(dp)).isSuccess())
                {
                    break;
                }
                try
                {
                    // executeTransaction signals failure either by returning false or by throwing.
                    // Both paths undo the reference increase and report DP_DB_ERR.
                    if (false == DBUtils.executeTransaction(sqlArray))
                    {
                        if (!(operResult = decreaseReferCountOfDataSources(dp)).isSuccess())
                        {
                            PMLog.logDataProfile("[CREATE_DP] After add data source error, can not decrease the refer count");
                        }
                        operResult.setSuccess(false);
                        operResult.setErrorCode(1);
                        operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
                        PMLog.logDataProfile("[CREATE_DP] DBUtils.executeTransaction error, sql:"
                            + sqlArray);
                        break;
                    }
                    else
                    {
                        PMLog.infoDataProfile("[CREATE_DP] sql:" + sqlArray);
                    }
                }
                catch (Exception ex)
                {
                    if (!(operResult = decreaseReferCountOfDataSources(dp)).isSuccess())
                    {
                        PMLog.logDataProfile("[CREATE_DP] After add data source error, can not decrease the refer count");
                    }
                    operResult.setSuccess(false);
                    operResult.setErrorCode(1);
                    operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
                    PMLog.logDataProfile("[CREATE_DP] " + PMLog.getString(ex));
                    PMLog.logDataProfile("[CREATE_DP] DBUtils.executeTransaction error, sql:"
                        + sqlArray);
                    break;
                }

                // The measurement type is built only after the statements succeed. It depends on
                // MeasurementInfoKit finding a measurement type set for the profile's OMC type, NE
                // type, set name and version.
                constructMT4Dp(dp);
            }
            while (false);
        }
        catch (Exception ex)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(0);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[CREATE_DP] " + PMLog.getString(ex));
        }
        operResult.setUserObject1(dp);
        PMLog.logDataProfile("[CREATE_DP] End create dataprofile."
                + "dp:" + dp.getID() + ", " + dp.getName());
        
        // Starts a GetMOThread with the profile once the result is filled in. The caller gets the
        // result without waiting for that thread.
        Thread thread = new GetMOThread(dp);
        thread.start();
        return operResult;
    }
    
    /**
     * Copies the map's values into a new list in HashMap iteration order, which is not insertion
     * order. A null map gives an empty list.
     */
    public static List getList(HashMap map)
    {
        List list = new ArrayList();
        if (map != null)
        {
            for (Iterator it = map.values().iterator(); it.hasNext(); )
            {
                list.add(it.next());
            }
        }
        return list;
    }

    /**
     * Builds the profile's MeasurementType from its sources and stores it on dp. The measurement
     * type set and the topology mapping come from MeasurementInfoKit using the profile's own OMC,
     * NE, set and version names. Group types come from the first data source only. The type is
     * combinable only when every source has a measurement type and each reports isCombine; an
     * empty or null source list also clears it.
     */
    private static void constructMT4Dp(DataProfile dp)
    {
        boolean combine = true;
        HashMap mapInputMode = new HashMap();
        GroupType[] groupTypes = null;
        MeasurementType mt = new MeasurementType();
        mt.setNamePair(new NamePair(dp.getMTName(), dp.getMTDisPlayName()));
        mt.setMTS(MeasurementInfoKit.getInstance().getMeasurementTypeSet(dp.getOMCTypeName(), dp.getNETypeName(), dp.getMTSetName(), dp.getVersion()));
        //set topo info
        Map topoInfoMap = ((MeasurementType)(mt.getMTS().getMTList().get(0))).getTopoInfo();
        ArrayList topoInfoList = new ArrayList();
        if (null != topoInfoMap)
        {
            for (Iterator iterator = topoInfoMap.entrySet().iterator();
                 iterator.hasNext(); )
            {
                Map.Entry value = (Map.Entry)iterator.next();
                TopoInfoMap tpMap = new TopoInfoMap();
                tpMap.setMeasurementType(mt);
                tpMap.setNamePair((NamePair)value.getKey());
                tpMap.setMappingInformation((List)value.getValue());
                topoInfoList.add(tpMap);
            }
        }
        mt.setTopoInfoMap(topoInfoList);
        // Walks every source. A missing measurement type is logged and clears combine. Otherwise
        // any non-combinable type clears combine, each input mode is collected into mapInputMode,
        // and the first source supplies the group types.
        if (null != dp.getDataSources() && dp.getDataSources().size() > 0)
        {
            for (int i = 0; i <dp.getDataSources().size(); i++)
            {
                if (((DataSource)dp.getDataSources().get(i)).getMeasurementType() == null)
                {
                    MCLogUtil.error("DataProfile", "[CONSTRUCT_MT] "
                            + " ((DataSource)dp.getDataSources().get(i)).getMeasurementType() == null, i:" + i
                            + ", ds:" + ((DataSource)dp.getDataSources().get(i)).getID());
                    combine = false;
                }
                else
                {
                    if (!((DataSource)dp.getDataSources().get(i)).getMeasurementType().isCombine())
                    {
                        combine = false;
                    }
                    List inputMode = ((DataSource)dp.getDataSources().get(i)).getMeasurementType().getIndexGroup().getInputMode();
                    if (null != inputMode)
                    {
                        for (int j = 0; j <inputMode.size(); j++)
                        {
                            mapInputMode.put(inputMode.get(j), inputMode.get(j));
                        }
                    }
                    //use first ds's group info
                    if (0 == i)
                    {
                        // Only index 0 supplies group types. If the first source has no
                        // measurement type, groupTypes stays null and no group types are
                        // inherited.
                        groupTypes = ((DataSource)dp.getDataSources().get(i)).getMeasurementType().getIndexGroup().getGroupTypes();
                    }
                }
            }
        }
        else
        {
            MCLogUtil.error("DataProfile", "[CONSTRUCT_MT] "
                    + " + dp.getDataSources() == null");
            combine = false;
        }

        // Group types that survive inheritance are collected here and then copied into an array of
        // exactly that size for the index group.
        List newGroupTypes = new ArrayList();
        if (groupTypes != null)
        {
            GroupType newGroupType;
            IndexItem newIndexItem[];
            List newIndexList;
            IndexItem[] iis;
            boolean inherit;
            IndexItem newItem;
            // A source group type is copied only if every one of its index items maps to a profile
            // index built on the first source's index of the same name. A single miss drops the
            // whole group type. For example, a group over indices A and B is kept only if the
            // profile has one index wrapping first-source A and one wrapping first-source B. The
            // copy then lists those profile indices in the same order.
            for(int i = 0; i < groupTypes.length; i++)
            {
                inherit = true;
                iis = groupTypes[i].getIndexItems();
                newIndexList = new ArrayList();
                if (null != iis)
                {
                    for(int j = 0; j < iis.length; j++)
                    {
                        //find the dp index built on this index of the first ds
                        newItem = getNewIndexItem(dp, iis[j].getnamePair().name);
                        if (newItem == null)
                        {
                            inherit = false;
                            break;
                        }
                        else
                        {
                            newIndexList.add(newItem);
                        }
                    }
                }
                // A group type whose index list is null leaves inherit true, so it is copied with
                // an empty index array.
                if (inherit)
                {
                    newGroupType = new GroupType(groupTypes[i].getNamePair(), groupTypes[i].isRelateNE());
                    newGroupType.setAggregate(groupTypes[i].getAggregate());
                    newGroupType.setInputMode(groupTypes[i].getInputMode());
                    newGroupType.setOmcType(groupTypes[i].getOmcType());
                    newIndexItem = new IndexItem[newIndexList.size()];
                    for(int m = 0; m < newIndexList.size(); m++)
                    {
                        newIndexItem[m] = (IndexItem)newIndexList.get(m);
                    }
                    newGroupType.setIndexItems(newIndexItem);
                    newGroupTypes.add(newGroupType);
                }
            }
        }
        else
        {
           MCLogUtil.info("DataProfile", "[CONSTRUCT_GROUPTYPE] groupType is null, dp:" + dp.getID());

        }

        GroupType newGroupTypeArray[] = new GroupType[newGroupTypes.size()];
        for(int m = 0; m < newGroupTypes.size(); m++)
        {
            newGroupTypeArray[m] = (GroupType)newGroupTypes.get(m);
        }

        // The new index group always offers the single input mode Tree_Select and lists the
        // profile's indices. The measurement type's item and index lists are new lists built from
        // the profile's arrays. The granularity is the profile's granularity as text, and the
        // repeat type is empty.
        mt.setCombine(combine);
        IndexGroup indexGroup = new IndexGroup();
        indexGroup.setInputMode(Arrays.asList(new String[]{"Tree_Select"}));
        indexGroup.setIndexItemList(getList(dp.getIndices()));
        indexGroup.setGroupTypes(newGroupTypeArray);
        mt.setIndexGroup(indexGroup);
        mt.setMeasurementItemList(getList(dp.getMeasureItems()));
        mt.setIndexItemList(getList(dp.getIndices()));
        mt.setGranularity(String.valueOf(dp.getGranularity()));
        mt.setRepeatType("");
        dp.setMeasurementType(mt);
    }
    /**
     * Returns the first profile index that has a wrapper pointing at the profile's first data
     * source (compared by ID) with the given index name. The parameter named ds is the profile.
     * Besides returning null when nothing matches, it returns null as soon as an index has no
     * wrapper list or a wrapper has no data source. It does so even if a later index would have
     * matched.
     */
    private static IndexItem getNewIndexItem(DataProfile ds, String indexItem)
    {
        if (ds == null || indexItem == null || ds.getDataSources() == null)
        {
            MCLogUtil.info("DataProfile", "[getBaseIndexSeq] ds:" + ds + ", indexItem:" + indexItem
                    + ", ds.getDataSources:" + (ds == null ? null : ds.getDataSources()));
            return null;
        }
        IndexItem[] indices = ds.getIndices();
        if (indices == null)
        {
            MCLogUtil.info("DataProfile", "[getBaseIndexSeq] indices == null, ds:" + ds.getID());
            return null;
        }

        List indexWrapperList;
        for (int i = 0; i < indices.length; i++)
        {
            indexWrapperList = ((DataProfileIndex)indices[i]).getIndices();
            if (indexWrapperList == null)
            {
                MCLogUtil.info("DataProfile", "[getBaseIndexSeq] indexWrapperList == null, ds:" + ds.getID() + ", i:" + i);
                return null;
            }
            for (int j = 0; j < indexWrapperList.size(); j++)
            {
                if (((IndexWrapper)indexWrapperList.get(j)).getDataSource() == null)
                {
                    MCLogUtil.info("DataProfile", "[getBaseIndexSeq] ((IndexWrapper)indexWrapperList.get(j)).getDataSource() == null, ds:" 
                            + ds.getID() + ", j:" + j + ", i:" + i);
                    return null;
                }
                if (((IndexWrapper)indexWrapperList.get(j)).getDataSource().getID() == ((DataSource)ds.getDataSources().get(0)).getID() &&
                    ((IndexWrapper)indexWrapperList.get(j)).getIndex().getnamePair().name.equals(indexItem))
                {
                    return indices[i];
                }
            }
        }
        return null;
    }

    /**
     * Array-to-list overload used to hand the profile's index and item arrays to the measurement
     * type. A null array gives an empty list.
     */
    private static List getList(Object[] objArray)
    {
        ArrayList list = new ArrayList();
        if (null != objArray)
        {
            for (int i = 0; i < objArray.length; i++)
            {
                list.add(objArray[i]);
            }
        }
        return list;
    }

    /**
     * Deletes a profile only if the reference check finds nothing using it. Any error code other
     * than 1 from isReferenced is reported as referenced, with error code 3 and DP_REFERED_ERROR.
     * Otherwise the deletes and view drops are queued, and reference counts on the sources are
     * lowered first. If the transaction returns false or throws, the counts are raised again and
     * DP_DB_ERR with error code 1 is returned.
     */
    public static OperationResult removeDataProfile(DataProfile dp)
    {
        OperationResult operResult = new OperationResult();
        ArrayList sqlArray = null;

        operResult.setSuccess(true);

        if (null == dp)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(0);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_NULL_POINTER_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[REMOVE_DP] null == dp");
            return operResult;
        }
            PMLog.logDataProfile("[REMOVE_DP] Remove dataprofile begin, dp:" + dp.getID());

            if ((operResult = ReferUtil.getInstance().isReferenced(dp.getReferInstance())).getErrorCode() != 1)
            {
                operResult.setSuccess(false);
                operResult.setErrorCode(3);
                operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_REFERED_ERROR", "upmRes.texts.pmtxt"));
                PMLog.logDataProfile("[REMOVE_DP] The dataprofile is refered." + dp.getID());
            }
            else
            {
                // The profile ID is the key in five tables: its own upm_DATASOURCE row, its source
                // links, its index and item definitions (whose DATASOURCE_ID holds the profile ID)
                // and its column mappings (whose JOBGROUPID holds the profile ID). The busy, day,
                // month and year views are always dropped.
                sqlArray = new ArrayList();
                sqlArray.add("DELETE FROM upm_DATASOURCE WHERE ID=" + dp.getID());
                sqlArray.add("DELETE FROM upm_DATAPROFILE_DATASOURCE" + " WHERE DATAPROFILE_ID=" + dp.getID());
                sqlArray.add("DELETE FROM upm_DATAPROFILE_INDEX" + " WHERE DATASOURCE_ID=" + dp.getID());
                sqlArray.add("DELETE FROM upm_DATAPROFILE_ITEM" + " WHERE DATASOURCE_ID=" + dp.getID());
                sqlArray.add("DELETE FROM upm_ITEMCOLUMNMAPPING" + " WHERE JOBGROUPID=" + dp.getID());
                sqlArray.add("DROP VIEW " + dp.getDataTables().getTable(TableMapping.TABLE_BUSY));
                sqlArray.add("DROP VIEW " + dp.getDataTables().getTable(TableMapping.TABLE_DAY));
                sqlArray.add("DROP VIEW " + dp.getDataTables().getTable(TableMapping.TABLE_MONTH));
                sqlArray.add("DROP VIEW " + dp.getDataTables().getTable(TableMapping.TABLE_YEAR));
                // The raw view is created only when granularity is below 60 (see
                // addCreateDataProfileViewSql), so it is dropped only under the same condition.
                if (dp.getGranularity() < 60)
                {
                    sqlArray.add("DROP VIEW " + dp.getDataTables().getTable(TableMapping.TABLE_RAW));
                }

                // If lowering the reference counts fails, the result carries that failure and no
                // statement is run.
                if ((operResult = decreaseReferCountOfDataSources(dp)).isSuccess())
                {
                    try
                    {
                        if (false == DBUtils.executeTransaction(sqlArray))
                        {
                            if (!(operResult = increaseReferCountOfDataSources(dp)).isSuccess())
                            {
                                PMLog.logDataProfile("[REMOVE_DP] After delete data source error, can not increase the refer count, id" + dp.getID());
                            }
                            operResult.setSuccess(false);
                            operResult.setErrorCode(1);
                            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
                            PMLog.logDataProfile("[REMOVE_DP] DBUtils.executeTransaction error, sqlArray:."
                                    + sqlArray);
                        }
                        else
                        {
                             PMLog.infoDataProfile("[REMOVE_DP] sql:" + sqlArray);
                        }
                    }
                    catch (Exception ex)
                    {
                        if (!(operResult = increaseReferCountOfDataSources(dp)).isSuccess())
                        {
                            PMLog.logDataProfile("[REMOVE_DP] After delete data source error, can not increase the refer count, id" + dp.getID());
                        }
                        operResult.setSuccess(false);
                        operResult.setErrorCode(1);
                        operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
                        PMLog.logDataProfile("[REMOVE_DP] DBUtils.executeTransaction error, sqlArray:."
                                + sqlArray);
                        PMLog.logDataProfile("[REMOVE_DP] " + PMLog.getString(ex));
                    }
                }
            }
        PMLog.logDataProfile("[REMOVE_DP] Remove dataprofile end, dp:" + dp.getID());
        return operResult;
    }

    /**
     * Rebuilds every stored profile, resolving its sources against the caller's already loaded
     * sources. JobGroup instances go into one map and all other sources into the EMS map, both
     * keyed by ID. The loads run in a fixed order (profiles, links, indices, items) because each
     * later step looks up profiles in the map built by the first. Failures are logged and end the
     * work early. The caller sees only the returned list, which is empty for a null or empty input
     * and may be partial after an error.
     */
    public static List getDataProfiles(List listDataSources)
    {
        PMLog.logDataProfile("[GET_DATA_PROFILES] get dataprofiles begin");
        OperationResult operResult = new OperationResult();

        operResult.setSuccess(true);

        List dataProfileList = new ArrayList();

        do
        {
            if (null == listDataSources 
                || 0 == listDataSources.size())
            {
                operResult.setSuccess(false);
                operResult.setErrorCode(0);
                operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_NULL_POINTER_ERR", "upmRes.texts.pmtxt"));
                PMLog.logDataProfile("[GET_DATA_PROFILES] listDataSources is null or size is 0.");
                break;
            }
            HashMap mapDataProfiles = new HashMap();
            HashMap mapIdataProfiles = new HashMap();
            HashMap mapIDataProfileindices = new HashMap();
            HashMap mapIDataProfileItems = new HashMap();
            HashMap mapJobGroups = new HashMap();
            HashMap mapEMSDataSources = new HashMap();
            try
            {
                for (Iterator it = listDataSources.iterator(); it.hasNext(); )
                {
                    DataSource dataSource = (DataSource)it.next();
                    if (dataSource instanceof JobGroup)
                    {
                        mapJobGroups.put(new Integer(dataSource.getID()), dataSource);
                    }
                    else
                    {
                        mapEMSDataSources.put(new Integer(dataSource.getID()), dataSource);
                    }
                }
                if (!(operResult = loadDataProfilesFromDb()).isSuccess())
                {
                    break;
                }
                mapIdataProfiles = (HashMap)operResult.getUserObject1();

                if (!(operResult = loadDpDataSourcesFromDb(mapIdataProfiles, mapJobGroups, mapEMSDataSources)).isSuccess())
                {
                     break;
                }

                if (!(operResult = loadDpIndicesFromDb(mapIdataProfiles, mapJobGroups, mapEMSDataSources)).isSuccess())
                {
                     break;
                }
                mapIDataProfileindices = (HashMap)operResult.getUserObject1();

                if (!(operResult = loadDpItemsFromDb(mapIdataProfiles, mapJobGroups, mapEMSDataSources)).isSuccess())
                {
                     break;
                }
                mapIDataProfileItems = (HashMap)operResult.getUserObject1();

                // Each profile is constructed at most once. ConstructDataProfile also fills
                // mapDataProfiles when it recurses into profiles used as sources, so a profile
                // already built that way is added directly. A profile that fails to build is
                // logged and left out of the list.
                for (Iterator it = mapIdataProfiles.values().iterator(); it.hasNext(); )
                {
                    DataProfile dataProfile = (DataProfile)it.next();
                    if (!mapDataProfiles.containsKey(new Integer(dataProfile.getID())))
                    {
                        if (!(operResult = ConstructDataProfile(dataProfile.getID(), mapDataProfiles, mapIdataProfiles, mapIDataProfileindices, mapIDataProfileItems)).isSuccess())
                        {
                            PMLog.logDataProfile("[GET_DATA_PROFILES] construct data profile error, id:" 
                                + dataProfile.getID());
                            continue;
                        }
                        dataProfileList.add(dataProfile);
                    }
                    else
                    {
                        dataProfileList.add(dataProfile);
                    }
                }
            }
            catch (Exception ex)
            {
                operResult.setSuccess(false);
                operResult.setErrorCode(0);
                operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                PMLog.logDataProfile("[GET_DATA_PROFILES] " + PMLog.getString(ex));
            }
        }
        while (false);
        PMLog.logDataProfile("[GET_DATA_PROFILES] get dataprofiles end, dp.size:" + dataProfileList.size());
        return dataProfileList;
    }

   /**
    * Resolves one profile by ID and records it in mapDataProfiles, which doubles as the memo: an
    * ID already there returns success at once. A profile with no index rows gets an empty index
    * list, but one with no item rows or no sources fails. Source profiles are constructed first,
    * recursively. Their real indices and items then replace the name-only placeholders that
    * loadDpIndicesFromDb and loadDpItemsFromDb created for them.
    */
   private static OperationResult ConstructDataProfile(int dpId, HashMap mapDataProfiles, HashMap mapIdataProfiles,
                                        HashMap mapIDataProfileindices, HashMap mapIDataProfileItems)
   {
        OperationResult operResult = new OperationResult();
        DataProfile newDataProfile = null;

        operResult.setSuccess(true);

        if (mapDataProfiles.containsKey(new Integer(dpId)))
        {
            return operResult;
        }

        try
        {
            if (!mapIdataProfiles.containsKey(new Integer(dpId)))
            {
                operResult.setSuccess(false);
                operResult.setErrorCode(0);
                operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                PMLog.logDataProfile("[CONSTRUCT_DP] Can not find dp in mapIdataProfiles, id:" + dpId);
                return operResult;
            }
            // The empty list is registered in the index map too, so the lookup below returns the
            // same list that was just set.
            if (!mapIDataProfileindices.containsKey(new Integer(dpId)))
            {
                ArrayList emptyIndexList = new ArrayList();
                ((DataProfile)mapIdataProfiles.get(new Integer(dpId))).setIndices(emptyIndexList);
                mapIDataProfileindices.put(new Integer(dpId), emptyIndexList);
            }
            if (!mapIDataProfileItems.containsKey(new Integer(dpId)))
            {
                operResult.setSuccess(false);
                operResult.setErrorCode(0);
                operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                PMLog.logDataProfile("[CONSTRUCT_DP] Can not find dp measurement item in mapIDataProfileItems, id:" + dpId);
                return operResult;
            }
            newDataProfile = (DataProfile)mapIdataProfiles.get(new Integer(dpId));
            List indexList = (List)mapIDataProfileindices.get(new Integer(dpId));
            List measureItemList = (List)mapIDataProfileItems.get(new Integer(dpId));
            newDataProfile.setIndices(indexList);
            newDataProfile.setMeasurementItems(measureItemList);

            List dataSourcesList = null;
            if ((null == (dataSourcesList = newDataProfile.getDataSources()))
              ||(0 == dataSourcesList.size()))
            {
                operResult.setSuccess(false);
                operResult.setErrorCode(0);
                operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                PMLog.logDataProfile("[CONSTRUCT_DP] the DP have no datasources, ID:" + dpId);
                return operResult;
            }

            // Collects this profile's sources by ID. For each source that is itself a profile, it
            // maps that profile's real indices and items by (source ID, name), so the loops below
            // can swap them in.
            Iterator it = dataSourcesList.iterator();
            HashMap mapDataSourcesForThisDp = new HashMap();
            HashMap mapDataProfileItemAndIndex = new HashMap();

            DataSource dataSource = null;
            while (it.hasNext())
            {
                dataSource = (DataSource)it.next();
                if (dataSource instanceof DataProfile)
                {
                    if (!mapDataProfiles.containsKey(new Integer(dataSource.getID())))
                    {
                        if (!(operResult = ConstructDataProfile(dataSource.getID(), mapDataProfiles, mapIdataProfiles
                                                                         , mapIDataProfileindices, mapIDataProfileItems)).isSuccess())
                        {
                            PMLog.logDataProfile("[CONSTRUCT_DP] Construct data profile " + dataSource.getID()
                                                 + " error when connstruct data profile "
                                                 + dpId);
                            return operResult;
                        }
                    }
                    for (int i = 0; i < dataSource.getIndices().length; i++)
                    {
                        mapDataProfileItemAndIndex.put(new FieldNameKey(dataSource.getID(),
                                                                        dataSource.getIndices()[i].getnamePair().name),
                                                                       dataSource.getIndices()[i]);
                    }
                    for (int i = 0; i < dataSource.getMeasureItems().length; i++)
                    {
                        mapDataProfileItemAndIndex.put(new FieldNameKey(dataSource.getID(),
                                                                        dataSource.getMeasureItems()[i].getNamePair().name),
                                                       dataSource.getMeasureItems()[i]);
                    }
                }
                mapDataSourcesForThisDp.put(new Integer(dataSource.getID()), dataSource);
            }

            it = indexList.iterator();
            //resolve index
            DataProfileIndex index = null;
            Iterator itIndexs = null;
            IndexWrapper indexWrapper = null;
            // Each index wrapper must point at one of this profile's sources. For a profile
            // source, the placeholder index is replaced by that source's real index of the same
            // name. A missing source or name fails the whole profile.
            while (it.hasNext())
            {
                index = (DataProfileIndex)it.next();
                itIndexs = index.getIndices().iterator();
                while (itIndexs.hasNext())
                {
                    indexWrapper = (IndexWrapper)itIndexs.next();
                    dataSource = indexWrapper.getDataSource();

                    if (!mapDataSourcesForThisDp.containsKey(new Integer(dataSource.getID())))
                    {
                        operResult.setSuccess(false);
                        operResult.setErrorCode(0);
                        operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                        PMLog.logDataProfile("[CONSTRUCT_DP] the index of the DP " + dpId
                                             + " is belong to but can not find the datasource:"  
                                             + dpId);
                        return operResult;
                    }
                    if (dataSource instanceof DataProfile)
                    {
                        if (!mapDataProfileItemAndIndex.containsKey(
                                new FieldNameKey(dataSource.getID(),
                                               indexWrapper.getIndex().getnamePair().name)))
                        {
                            operResult.setSuccess(false);
                            operResult.setErrorCode(0);
                            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                            PMLog.logDataProfile("[CONSTRUCT_DP] can not find the index in mapDataProfileItemAndIndex, the DP "
                                                 + dpId
                                                 + " use it but can not find the datasource's index:"
                                                 + dataSource.getID()
                                                 + ", name:"
                                                 + indexWrapper.getIndex().getnamePair().name);
                            return operResult;
                        }
                        indexWrapper.setIndex((IndexItem)mapDataProfileItemAndIndex.get(
                                                    new FieldNameKey(dataSource.getID(),
                                               indexWrapper.getIndex().getnamePair().name)));
                    }
                }
            }

            // Same resolution for measurement items. Only DataProfileMeasureItem instances are
            // checked and resolved; other items are kept as loaded.
            it = measureItemList.iterator();
            MeasurementItem mi;
            while (it.hasNext())
            {
                mi = (MeasurementItem)it.next();
                if (mi instanceof DataProfileMeasureItem)
                {
                    DataProfileMeasureItem dataProfileMeasureItem = (DataProfileMeasureItem)mi;
                    dataSource = dataProfileMeasureItem.getDataSource();
                    if (!mapDataSourcesForThisDp.containsKey(new Integer(dataSource.getID())))
                    {
                        operResult.setSuccess(false);
                        operResult.setErrorCode(0);
                        operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                        PMLog.logDataProfile("[CONSTRUCT_DP] the MeasureItem of the DP " + dpId
                                             + " is belong to but can not find the datasource:"
                                             + dpId);
                        return operResult;
                    }

                    if (dataSource instanceof DataProfile)
                    {
                        if (!mapDataProfileItemAndIndex.containsKey(
                                new FieldNameKey(dataSource.getID(),
                                               dataProfileMeasureItem.getOriginalItem().getNamePair().name)))
                        {
                            operResult.setSuccess(false);
                            operResult.setErrorCode(0);
                            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                            PMLog.logDataProfile("[CONSTRUCT_DP] can not find the item in mapDataProfileItemAndIndex, the DP "
                                                 + dpId
                                                 + " use it but can not find the datasource's item:"
                                                 + dataSource.getID()
                                                 + ", name:"
                                                 + dataProfileMeasureItem.getOriginalItem().getNamePair().name);
                            return operResult;
                        }
                        dataProfileMeasureItem.setOriginalItem((MeasurementItem)mapDataProfileItemAndIndex.get(
                                                    new FieldNameKey(dataSource.getID(),
                                               dataProfileMeasureItem.getOriginalItem().getNamePair().name)));
                    }
                }
            }
            // With the sources resolved, the measurement type is built, and the display names of
            // its set, NE type and OMC type are copied onto the profile. The profile enters the
            // memo map only after all of this succeeds, so any failure leaves it out.
            constructMT4Dp(newDataProfile);
            MeasurementType mt = newDataProfile.getMeasurementType();
            newDataProfile.setMTSetDisPlayName(mt.getMTS().getNamePair().displayName);
            newDataProfile.setNETypeDisPlayName(mt.getMTS().getNeType().getNamePair().displayName);
            newDataProfile.setOMCTypeDisPlayName(mt.getMTS().getNeType().getOMCType().displayName);
            
            mapDataProfiles.put(new Integer(dpId), newDataProfile);
        }
        catch (Exception ex)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(0);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[CONSTRUCT_DP] " + PMLog.getString(ex));
        }
        return operResult;
    }

    /**
     * Looks for upm_DATASOURCE rows with the same stored name, across all data source types. Each
     * matching row sets success false with error code 2 and DP_DUPLICATE_NAME. A query exception
     * gives error code 1 and DP_DB_ERR. The name is converted with doStoreConvert before quoting,
     * which is the same form addStoreDataProfileSql writes.
     */
    private static OperationResult checkDuplicateName(DataProfile dp)
    {
        OperationResult operResult = new OperationResult();

        String[] props = new String[]
            {
                "ID", "NAME"
            };
        String queryCommand = "SELECT ID, NAME" 
            + " FROM upm_DATASOURCE WHERE NAME="
            + "'" + sqlText(EncodingPolicy.doStoreConvert(dp.getName())) + "'";

        try
        {
            Vector db_result_ = DBUtils.getInformation(queryCommand, props);
            if (null != db_result_)
            {
                for (Iterator it = db_result_.iterator(); it.hasNext(); )
                {
                    Hashtable hs = (Hashtable)it.next();
                    operResult.setSuccess(false);
                    operResult.setErrorCode(2);
                    operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DUPLICATE_NAME", "upmRes.texts.pmtxt"));
                    PMLog.logDataProfile("[CHECK_DUPLICATE] duplicate name:"
                            + dp.getName() + ", exists id:" + hs.get("ID"));
                }
            }
        }
        catch (Exception ex)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(1);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[CHECK_DUPLICATE] " + PMLog.getString(ex));
        }
        return operResult;
    }

    /**
     * Attaches source objects to each loaded profile from the link table. Each DATASOURCE_ID is
     * looked up among profiles first, then job groups, then EMS sources. A source list is created
     * on the profile when it gets its first link. Unknown profile or source IDs, and rows that
     * throw, are logged and skipped, so a profile can end up with fewer sources than links.
     */
    private static OperationResult loadDpDataSourcesFromDb(HashMap mapDataProfiles, HashMap mapJobGroups, HashMap mapEMSDataSources)
    {
        OperationResult operResult = new OperationResult();

        String[] props = new String[]
            {
                "DATAPROFILE_ID", "DATASOURCE_ID"
            };
        String queryCommand = "SELECT DATAPROFILE_ID, DATASOURCE_ID" 
            + " FROM upm_DATAPROFILE_DATASOURCE";

        try
        {
            Vector db_result_ = DBUtils.getInformation(queryCommand, props);
            if (null != db_result_)
            {
                for (Iterator it = db_result_.iterator(); it.hasNext(); )
                {
                    try
                    {
                        Hashtable hs = (Hashtable)it.next();
                        List sourceList = null;
                        if (mapDataProfiles.containsKey(new Integer((String)hs.get("DATAPROFILE_ID"))))
                        {
                            if (null == (sourceList = ((DataProfile)mapDataProfiles.get(new Integer((String)hs.get("DATAPROFILE_ID")))).getDataSources()))
                            {
                                sourceList = new ArrayList();
                                ((DataProfile)mapDataProfiles.get(new Integer((String)hs.get("DATAPROFILE_ID")))).setDataSources(sourceList);
                            }
                            if (mapDataProfiles.containsKey(new Integer((String)hs.get("DATASOURCE_ID"))))
                            {
                                sourceList.add(mapDataProfiles.get(new Integer((String)hs.get("DATASOURCE_ID"))));
                            }
                            else if (mapJobGroups.containsKey(new Integer((String)hs.get("DATASOURCE_ID"))))
                            {
                                sourceList.add(mapJobGroups.get(new Integer((String)hs.get("DATASOURCE_ID"))));
                            }
                            else if (mapEMSDataSources.containsKey(new Integer((String)hs.get("DATASOURCE_ID"))))
                            {
                                sourceList.add(mapEMSDataSources.get(new Integer((String)hs.get("DATASOURCE_ID"))));
                            }
                            else
                            {
                                PMLog.logDataProfile("[LOAD_DSS_FROM_DB] can not find DS in datasource list, maybe the datasource is removed, "
                                   + "ID:"
                                   + (String)hs.get("DATASOURCE_ID"));
                            }
                        }
                        else
                        {
                            PMLog.logDataProfile("[LOAD_DSS_FROM_DB] can not find DS in mapDataProfiles, "
                                   + "ID:"
                                   + (String)hs.get("DATAPROFILE_ID"));
                        }
                    }
                    catch (Exception ex)
                    {
                        PMLog.logDataProfile("[LOAD_DSS_FROM_DB] " + PMLog.getString(ex));
                    }
                }
            }
        }
        catch (Exception ex)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(1);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[LOAD_DSS_FROM_DB] " + PMLog.getString(ex));
        }
        return operResult;
    }

    /**
     * Builds the index list of every profile, keyed by profile ID in userObject1. Each row joins
     * an index definition to its column mapping, and rows are ordered by mapping ID.
     * addStoreDataProfileFieldsSql allocates those IDs in index order, so each list comes back in
     * creation order. SOURCE_ITEMS holds entries such as 12,cellId;15,cellId, one per underlying
     * source, and each entry becomes an IndexWrapper of that source and index.
     */
    private static OperationResult loadDpIndicesFromDb(HashMap mapDataProfiles, 
                                                       HashMap mapJobGroups, HashMap mapEMSDataSources)
    {
        OperationResult operResult = new OperationResult();

        HashMap mapIndicesList = new HashMap();
        operResult.setUserObject1(mapIndicesList);
        String[] props = new String[]
            {
                "ID", "DATASOURCE_ID", "SOURCE_ITEMS", "ITEM_NAME", "ITEM_DISPLAYNAME","DATA_TYPE", "MIB_TYPE"
            };
        String queryCommand = "SELECT upm_ITEMCOLUMNMAPPING.ID ID, "
            + "upm_DATAPROFILE_INDEX.DATASOURCE_ID DATASOURCE_ID, "
            + "upm_DATAPROFILE_INDEX.SOURCE_ITEMS SOURCE_ITEMS, "
            + "upm_DATAPROFILE_INDEX.ITEM_NAME ITEM_NAME, "
            + "upm_DATAPROFILE_INDEX.ITEM_DISPLAYNAME ITEM_DISPLAYNAME, "
            + "upm_DATAPROFILE_INDEX.DATA_TYPE DATA_TYPE, "
            + "upm_DATAPROFILE_INDEX.MIB_TYPE MIB_TYPE "
            + "FROM upm_DATAPROFILE_INDEX, upm_ITEMCOLUMNMAPPING "
            + "WHERE upm_DATAPROFILE_INDEX.DATASOURCE_ID = upm_ITEMCOLUMNMAPPING.JOBGROUPID "
            + "AND upm_DATAPROFILE_INDEX.ITEM_NAME = upm_ITEMCOLUMNMAPPING.ITEMNAME "
            + "ORDER BY upm_ITEMCOLUMNMAPPING.ID";

        try
        {
            Vector db_result_ = DBUtils.getInformation(queryCommand, props);
            if (null != db_result_)
            {
                List dpIndexList = null;
                for (Iterator it = db_result_.iterator(); it.hasNext(); )
                {
                    try
                    {
                        Hashtable hs = (Hashtable)it.next();
                        dpIndexList = null;
                        if (mapIndicesList.containsKey(new Integer((String)hs.get("DATASOURCE_ID"))))
                        {
                            dpIndexList = (List)mapIndicesList.get(new Integer((String)hs.get("DATASOURCE_ID")));
                        }
                        else
                        {
                            dpIndexList = new ArrayList();
                            mapIndicesList.put(new Integer((String)hs.get("DATASOURCE_ID")), dpIndexList);
                        }
                        List indexList = new ArrayList();

                        DataProfileIndex dpI = new DataProfileIndex((String)hs.get("ITEM_NAME"),
                                                                    (String)hs.get("ITEM_DISPLAYNAME"), indexList);
                        // DATA_TYPE and the other numeric columns arrive as strings. A value that
                        // does not parse throws into the per-row catch, which drops only this row.
                        dpI.setInputType((new Integer((String)hs.get("DATA_TYPE"))).byteValue());
                        dpI.setMibType((String)hs.get("MIB_TYPE"));
                        // A row whose profile was not loaded still leaves a list registered under
                        // that ID, but its index is not added.
                        if (mapDataProfiles.containsKey(new Integer((String)hs.get("DATASOURCE_ID"))))
                        {
                            dpI.setMeasurementType(((DataProfile)mapDataProfiles.get(new Integer((String)hs.get("DATASOURCE_ID")))).getMeasurementType());

                            String szSourceIndex = (String)hs.get("SOURCE_ITEMS");
                            String[] listSourceIndex = szSourceIndex.split(";");
                            String[] indexInfo = null;
                            for (int i = 0; i < listSourceIndex.length; i++)
                            {
                                // Entries with no comma, or with the comma first, are skipped, as
                                // are entries with an empty ID part. For 12,cellId the source ID
                                // is 12 and the index name is cellId.
                                if (listSourceIndex[i] == null
                                    || 0 >= listSourceIndex[i].indexOf(","))
                                {
                                    continue;
                                }
                                indexInfo = listSourceIndex[i].split(",");
                                if (0 == indexInfo[0].length()
                                    || indexInfo[0].equals(""))
                                {
                                    continue;
                                }
                                DataSource dataSource = null;
                                IndexWrapper indexWrapper = new IndexWrapper();

                                // A profile source gets a name-only DataProfileIndex placeholder,
                                // which ConstructDataProfile later swaps for the real index. A job
                                // group resolves the index through MeasurementInfoKit from its
                                // measurement type. An EMS source searches its own indices.
                                // Unresolved entries are skipped, so the wrapper list can be
                                // shorter than SOURCE_ITEMS.
                                if (null != (dataSource = (DataProfile)mapDataProfiles.get(Integer.valueOf(indexInfo[0]))))
                                {
                                    indexWrapper.setIndex(new DataProfileIndex(indexInfo[1], indexInfo[1]));
                                }
                                else if (null != (dataSource = (JobGroup)mapJobGroups.get(Integer.valueOf(indexInfo[0]))))
                                {
                                    if (dataSource.getMeasurementType() == null)
                                    {
                                        PMLog.logDataProfile("[LOAD_DPINDICES_FROM_DB] " + "dataSource.getMeasurementType() is null"
                                                             + ", dsid:" + dataSource.getID());
                                        continue;
                                    }
                                    indexWrapper.setIndex(MeasurementInfoKit.getInstance().getIndexItem(dataSource.getMeasurementType(), indexInfo[1]));
                                }
                                else if (null != (dataSource = (EMSDataSource)mapEMSDataSources.get(Integer.valueOf(indexInfo[0]))))
                                {
                                    IndexItem index = getIndexByName(dataSource, indexInfo[1]);
                                    if (null == index)
                                    {
                                        MCLogUtil.warn("DataProfile",
                                                "[LOAD_DPINDICES_FROM_DB] "
                                                + "getindex is null, dsid:" + dataSource.getID()
                                                + ", miname:" + indexInfo[1]);
                                        continue;
                                    }
                                    indexWrapper.setIndex(index);
                                }
                                else
                                {
                                    PMLog.logDataProfile("[LOAD_DPINDICES_FROM_DB] can not find datasource "
                                         + indexInfo[0] + ", used by DP " + hs.get("DATASOURCE_ID"));
                                    continue;
                                }
                                indexWrapper.setDataSource(dataSource);
                                indexList.add(indexWrapper);
                            }
                            dpIndexList.add(dpI);
                        }
                        else
                        {
                             PMLog.logDataProfile("[LOAD_DPINDICES_FROM_DB] can not find datasource "
                                                  + (String)hs.get("DATASOURCE_ID"));
                        }
                    }
                    catch (Exception ex)
                    {
                        PMLog.logDataProfile("[LOAD_DPINDICES_FROM_DB] " + PMLog.getString(ex));
                    }
                }
            }
        }
        catch (Exception ex)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(1);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[LOAD_DPINDICES_FROM_DB] " + PMLog.getString(ex));
        }
        return operResult;
    }

    /**
     * Builds each profile's item list the same way, keyed by profile ID and ordered by mapping ID.
     * Splitting SOURCE_ITEM on commas decides the kind of item. Exactly two parts, as in
     * 7,inOctets, make a DataProfileMeasureItem on source 7 for item inOctets. Any other split
     * keeps the whole text as the formula of a DataProfileCMI. Per-row failures, such as an
     * unknown source or a non-numeric type column, drop only that row.
     */
    private static OperationResult loadDpItemsFromDb(HashMap mapDataProfiles, HashMap mapJobGroups,
                                                     HashMap mapEMSDataSources)
    {
        OperationResult operResult = new OperationResult();
        operResult.setSuccess(true);

        HashMap mapDpItemList = new HashMap();
        operResult.setUserObject1(mapDpItemList);
        String[] props = new String[]
            {
                "ID", "DATASOURCE_ID", "SOURCE_ITEM", "ITEM_NAME", "ITEM_DISPLAYNAME","DATA_TYPE",
                "PRETREAT_TYPE", "CAL_TYPE"
            };
        String queryCommand = "SELECT upm_ITEMCOLUMNMAPPING.ID ID, "
            + "upm_DATAPROFILE_ITEM.DATASOURCE_ID, "
            + "upm_DATAPROFILE_ITEM.SOURCE_ITEM, "
            + "upm_DATAPROFILE_ITEM.ITEM_NAME, "
            + "upm_DATAPROFILE_ITEM.ITEM_DISPLAYNAME, "
            + "upm_DATAPROFILE_ITEM.DATA_TYPE, "
            + "upm_DATAPROFILE_ITEM.PRETREAT_TYPE, "
            + "upm_DATAPROFILE_ITEM.CAL_TYPE "
            + "FROM upm_DATAPROFILE_ITEM, upm_ITEMCOLUMNMAPPING "
            + "WHERE upm_DATAPROFILE_ITEM.DATASOURCE_ID = upm_ITEMCOLUMNMAPPING.JOBGROUPID "
            + "AND upm_DATAPROFILE_ITEM.ITEM_NAME = upm_ITEMCOLUMNMAPPING.ITEMNAME "
            + "ORDER BY upm_ITEMCOLUMNMAPPING.ID";

        try
        {
            Vector db_result_ = DBUtils.getInformation(queryCommand, props);
            if (null != db_result_)
            {
                List itemList = null;
                for (Iterator it = db_result_.iterator(); it.hasNext(); )
                {
                    try
                    {
                        Hashtable hs = (Hashtable)it.next();
                        itemList = null;
                        if (mapDpItemList.containsKey(new Integer((String)hs.get("DATASOURCE_ID"))))
                        {
                            itemList = (List)mapDpItemList.get(new Integer((String)hs.get("DATASOURCE_ID")));
                        }
                        else
                        {
                            itemList = new ArrayList();
                            mapDpItemList.put(new Integer((String)hs.get("DATASOURCE_ID")), itemList);
                        }

                        String[] measureItem = ((String)hs.get("SOURCE_ITEM")).split(",");
                        MeasurementItem mi = null;
                        if (null != measureItem && 2 == measureItem.length)
                        {
                            DataSource dataSource = null;
                            // A profile source gets a name-only MeasurementItem placeholder for
                            // ConstructDataProfile to replace. A job group looks the item up by
                            // source ID through MeasurementInfoKit. An EMS source searches its own
                            // item array and skips the row when nothing matches.
                            if (null != (dataSource = (DataProfile)mapDataProfiles.get(Integer.valueOf(measureItem[0]))))
                            {
                                 mi = new MeasurementItem();

                                 mi.setNamePair(new NamePair(measureItem[1], measureItem[1]));
                            }
                            else if (null != (dataSource = (JobGroup)mapJobGroups.get(Integer.valueOf(measureItem[0]))))
                            {
                                mi = (MeasurementInfoKit.getInstance().getMeasurementItemByName(dataSource.getID(), measureItem[1]));
                            }
                            else if (null != (dataSource = (EMSDataSource)mapEMSDataSources.get(Integer.valueOf(measureItem[0]))))
                            {
                                mi = getMiByName(dataSource, measureItem[1]);
                                if (null == mi)
                                {
                                    MCLogUtil.warn("DataProfile",
                                        "[LOAD_DPITEMS_FROM_DB] "
                                    + "getmi is null, dsid:" + dataSource.getID()
                                    + ", miname:" + measureItem[1]);
                                    continue;
                                }
                            }
                            else
                            {
                               PMLog.logDataProfile("[LOAD_DPITEMS_FROM_DB] can not find datasource "
                                                    + measureItem[0] + ", used by DP " + hs.get("DATASOURCE_ID"));
                               continue;
                            }

                            DataProfileMeasureItem dpmi = new DataProfileMeasureItem(
                                    (String)hs.get("ITEM_NAME"),
                                    (String)hs.get("ITEM_DISPLAYNAME"),
                                    (new Integer((String)hs.get("DATA_TYPE"))).byteValue(),
                                    (new Integer((String)hs.get("PRETREAT_TYPE"))).byteValue(),
                                    (new Integer((String)hs.get("CAL_TYPE"))).byteValue(),
                                    dataSource,
                                    mi);
                            itemList.add(dpmi);
                        }
                        else
                        {
                            DataProfileCMI dpmi = new DataProfileCMI(
                                    (String)hs.get("ITEM_NAME"),
                                    (String)hs.get("ITEM_DISPLAYNAME"),
                                    (new Integer((String)hs.get("DATA_TYPE"))).byteValue(),
                                    (new Integer((String)hs.get("PRETREAT_TYPE"))).byteValue(),
                                    (new Integer((String)hs.get("CAL_TYPE"))).byteValue(),
                                    (String)hs.get("SOURCE_ITEM"));
                            itemList.add(dpmi);
                        }
                    }
                    catch (Exception ex)
                    {
                        PMLog.logDataProfile("[LOAD_DPITEMS_FROM_DB] " + PMLog.getString(ex));
                    }
                }
            }
        }
        catch (Exception ex)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(1);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[LOAD_DPITEMS_FROM_DB] " + PMLog.getString(ex));
        }
        return operResult;
    }

    /**
     * Linear search of the source's indices by internal name. It returns the first match, or logs
     * and returns null.
     */
    private static IndexItem getIndexByName(DataSource ds, String name)
    {
        if (null == ds)
        {
            MCLogUtil.warn("DataProfile", "[GET_INDEX_BY_NAME] ds is null");
            return null;
        }
        IndexItem[] indices = ds.getIndices();
        if (null != indices)
        {
            for (int i = 0; i < indices.length; i++)
            {
                if (indices[i].getnamePair().name.equals(name))
                {
                    return indices[i];
                }
            }
        }
        else
        {
            MCLogUtil.warn("DataProfile",  "[GET_INDEX_BY_NAME] ds.getIndices is null, ds:" + ds.getID());
        }
        MCLogUtil.warn("DataProfile", "[GET_INDEX_BY_NAME] "
                + "can not find index, ds:" + ds.getID()
                + ", name:" + name);
        return null;
    }
    /**
     * Linear search of the source's measurement items by internal name. It returns the first
     * match, or logs and returns null.
     */
    private static MeasurementItem getMiByName(DataSource ds, String name)
    {
        if (null == ds)
        {
            MCLogUtil.warn("DataProfile", "[GET_INDEX_BY_NAME] ds is null");
            return null;
        }
        MeasurementItem[] mis = ds.getMeasureItems();
        if (null != mis)
        {
            for (int i = 0; i < mis.length; i++)
            {
                if (mis[i].getNamePair().name.equals(name))
                {
                    return mis[i];
                }
            }
        }
        else
        {
            MCLogUtil.warn("DataProfile", "[GET_MI_BY_NAME] ds.getMeasureItems() is null"
                           + ", ds:" + ds.getID());
        }
        MCLogUtil.warn("DataProfile", "[GET_MI_BY_NAME] can not find MI, ds:"
             + ds.getID() + ", name:" + name);
        return null;
    }

    /**
     * Reads every upm_DATASOURCE row of the data-profile type into DataProfile objects keyed by ID
     * in userObject1. The profile name and the measurement type display name are converted for
     * display. Repeat type, start hour and end hour are parsed from text into a RepeatTime. A row
     * that fails to parse is logged and skipped rather than failing the whole load.
     */
    private static OperationResult loadDataProfilesFromDb()
    {
        OperationResult operResult = new OperationResult();

        String[] props = new String[]
            {
                "ID", "NAME", "TYPE", "OWN_TYPE","OMC_TYPE", "NE_TYPE",
                "MES_TYPE_SET", "MES_TYPE", "MES_TYPE_DISPLAYNAME","VERSION",
                "GRANULARITY", "REPEAT_TYPE", "STARTHOUR", "ENDHOUR"
            };
        String queryCommand = "SELECT ID, NAME, TYPE, OWN_TYPE, OMC_TYPE, NE_TYPE," 
            + " MES_TYPE_SET, MES_TYPE, MES_TYPE_DISPLAYNAME, VERSION,"
            + " GRANULARITY, REPEAT_TYPE, STARTHOUR, ENDHOUR"
            + " FROM upm_DATASOURCE WHERE TYPE = "
            + DataSource.DATASOURCE_DATAPROFILE;

        HashMap mapDataProfiles = new HashMap();
        operResult.setUserObject1(mapDataProfiles);
        try
        {
            Vector db_result_ = DBUtils.getInformation(queryCommand, props);
            if (null != db_result_)
            {
                DataProfile dp = null;
                for (Iterator it = db_result_.iterator(); it.hasNext(); )
                {
                    try
                    {
                        Hashtable hs = (Hashtable)it.next();
                        dp = new DataProfile();
                        dp.setID(new Integer((String)hs.get("ID")));
                        dp.setGranularity(new Integer((String)hs.get("GRANULARITY")));
                        dp.setMTDisPlayName(EncodingPolicy.ConvertString4SwingDisplay((String)hs.get("MES_TYPE_DISPLAYNAME")));
                        dp.setMTName((String)hs.get("MES_TYPE"));
                        dp.setMTSetName((String)hs.get("MES_TYPE_SET"));
                        dp.setName(EncodingPolicy.ConvertString4SwingDisplay((String)hs.get("NAME")));
                        dp.setGranularity(Integer.valueOf((String)hs.get("GRANULARITY")));
                        dp.setNETypeName((String)hs.get("NE_TYPE"));
                        dp.setOMCTypeName((String)hs.get("OMC_TYPE"));
                        dp.setRepeatTime(new RepeatTime((new Integer((String)hs.get("REPEAT_TYPE"))).intValue(),
                                                                                      (new Long((String)hs.get("STARTHOUR"))).longValue(),
                                                                                      (new Long((String)hs.get("ENDHOUR"))).longValue())
                                                                                      );
                        dp.setVersion((String)hs.get("VERSION"));
                        mapDataProfiles.put(new Integer((String)hs.get("ID")), dp);
                    }
                    catch (Exception ex)
                    {
                        PMLog.logDataProfile("[LOAD_DP_FROM_DB] " + PMLog.getString(ex));
                    }
                }
            }
        }
        catch (Exception ex)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(1);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[LOAD_DP_FROM_DB] " + PMLog.getString(ex));
        }
        return operResult;
    }

    /**
     * Qualifies an index column with its source's raw table. If (source ID, index name) maps to
     * COL3 and the table is T, the result is T.COL3. A missing or empty mapping throws, which
     * aborts createDataProfile.
     */
    private static String getIndexFieldsNameWithRawTable(IndexWrapper iw,
                                                   HashMap fieldsMap)
                                                   throws Exception
    {
        String columnName = (String)fieldsMap.get(new FieldNameKey(iw.getDataSource().getID(), iw.getIndex().getnamePair().name));

        if (null == columnName)
        {
            PMLog.logDataProfile("[GET_INDEX_FIELDSNAME_WITH_RAW_TABLE] "
                   + "Can not find db field for Index:" + iw.getIndex().getnamePair().name);
            throw new Exception("Can not find db field for Index:" + iw.getIndex().getnamePair().name);
        }
        if (columnName.equals(""))
        {
            PMLog.logDataProfile("[GET_INDEX_FIELDSNAME_WITH_RAW_TABLE] "
                   + "Can not find db field for MI:" + iw.getIndex().getnamePair().name);
            throw new Exception("Can not find db field for Index:" + iw.getIndex().getnamePair().name);
        }
        return iw.getDataSource().getDataTables().getTable(TableMapping.TABLE_RAW) + "." + columnName;
    }
    /**
     * Returns the select expression for one profile item against the raw tables. A plain item
     * becomes table.column of its source, and a formula item is rewritten by parseCMIFormula. With
     * needCalc, the expression is wrapped in the aggregate chosen by pretreat type: 5 gives MAX, 6
     * MIN, 1 SUM and 2 AVG, and any other type throws. A SUM item mapped to COL2 on table T gives
     * SUM(T.COL2).
     */
    private static String getMIFieldsNameWithRawTable(DataProfile dp,
                                                   MeasurementItem mi,
                                                   HashMap fieldsMap,
                                                   boolean needCalc)
                                                   throws Exception
    {
        String fieldsName = "";
                  String columnName = null;
                  if (needCalc)
                  {
                      if (mi.getPretreatType() == 5)
                      {
                          fieldsName += "MAX(";
                      }
                      else if (mi.getPretreatType() == 6)
                      {
                          fieldsName += "MIN(";
                      }
                      else if (mi.getPretreatType() == 1)
                      {
                          fieldsName += "SUM(";
                      }
                      else if (mi.getPretreatType() == 2)
                      {
                          fieldsName += "AVG(";
                      }
                      else
                      {
                          PMLog.logDataProfile("[GET_MT_FIELDSNAME_WITH_RAW_TABLE] "
                                 + "Unsupport pretreatTypeId:" + mi.getPretreatType());
                          throw new Exception("Unsupport pretreatTypeId:" + mi.getPretreatType());
                      }
                  }
                  if (mi instanceof DataProfileMeasureItem)
                  {
                         columnName = (String)fieldsMap.get(new FieldNameKey(((DataProfileMeasureItem)mi).getDataSource().getID(), ((DataProfileMeasureItem)mi).getOriginalItem().getNamePair().name));

                        if (null == columnName)
                        {
                            PMLog.logDataProfile("[GET_MT_FIELDSNAME_WITH_RAW_TABLE] "
                                   + "Can not find db field for MI:" + ((DataProfileMeasureItem)mi).getOriginalItem().getNamePair().name);
                            throw new Exception("Can not find db field for MI:" + ((DataProfileMeasureItem)mi).getOriginalItem().getNamePair().name);
                        }
                        if (columnName.equals(""))
                        {
                            PMLog.logDataProfile("[GET_MT_FIELDSNAME_WITH_RAW_TABLE] "
                                   + "Can not find db field for MI:" + ((DataProfileMeasureItem)mi).getOriginalItem().getNamePair().name);
                            throw new Exception("Can not find db field for MI:" + ((DataProfileMeasureItem)mi).getOriginalItem().getNamePair().name);
                        }
                        fieldsName += ((DataProfileMeasureItem)mi).getDataSource().getDataTables().getTable(TableMapping.TABLE_RAW)
                              + "." + columnName;
                  }
                  else if (mi instanceof DataProfileCMI)
                  {
                      OperationResult result = parseCMIFormula(dp, ((DataProfileCMI)mi).getFormula(), fieldsMap, TableMapping.TABLE_RAW);
                      if (!result.isSuccess())
                      {
                          throw new Exception("parseCMIFormula error:" + result.getMessage());
                      }
                      fieldsName += (String)result.getUserObject1();
                  }
                  else
                  {
                      throw new Exception("unsupport mt type");
                  }
                  if (needCalc)
                  {
                        fieldsName += ")";
                  }
        return fieldsName;
    }

    /**
     * Builds the profile's raw-level view and its busy, day, month and year copies, all named
     * after the profile ID. Each view selects NENAME, COLLECTTIME, COLLECTTIME again as TRUNCTIME,
     * and PERIOD from the first source. It then selects each index and each item, aliased with the
     * profile's own INDEXi and STi names. With one source, rows are grouped and items aggregated.
     * With several sources, the tables are joined on NENAME and COLLECTTIME without grouping.
     */
    private static void addCreateDataProfileViewSql(DataProfile dp, HashMap fieldsMap, ArrayList sqlArray) throws Exception
    {
        String createRawViewSql = "";
        String fromSql = "";
        String groupBySql = "";
        String whereSql = "";
        String selectSql = "";
        String createSql = "";

        int dbType = CommonDBUtils.getDBType();
        // For database type 2, each view is dropped conditionally first and then created with a
        // plain CREATE VIEW. Other types use CREATE OR REPLACE VIEW and need no drop. The drop of
        // the raw view follows the same granularity test as its creation.
        if (dbType == 2)
        {
            String dropSql = "IF EXISTS (SELECT NAME FROM sysobjects WHERE TYPE = 'V' AND NAME= 'UPM_RAW_VIEW_" + dp.getID() +"') "
                           +"DROP VIEW UPM_RAW_VIEW_" + dp.getID();
            if (dp.getGranularity() < 60)
            {
                sqlArray.add(dropSql);
            }
            sqlArray.add(dropSql.replaceAll(TableMapping.TABLE_RAW, TableMapping.TABLE_BUSY));
            sqlArray.add(dropSql.replaceAll(TableMapping.TABLE_RAW, TableMapping.TABLE_DAY));
            sqlArray.add(dropSql.replaceAll(TableMapping.TABLE_RAW, TableMapping.TABLE_MONTH));
            sqlArray.add(dropSql.replaceAll(TableMapping.TABLE_RAW, TableMapping.TABLE_YEAR));
            createSql += "CREATE VIEW";
        }
        else
        {
            createSql += "CREATE OR REPLACE VIEW";
        }

        createSql += " upm_RAW_VIEW_" + dp.getID() + " AS";

        boolean needCalcField = false;
        // FROM lists each source's raw table, separated by commas, for example FROM A, B for two
        // sources.
        for (int i = 0; i < dp.getDataSources().size(); i++)
        {
            if (i != 0)
            {
                fromSql += ", ";
            }
            else
            {
                fromSql += "FROM ";
            }
            fromSql += ((DataSource) dp.getDataSources().get(i)).getDataTables().getTable(TableMapping.TABLE_RAW);
        }
        // A single source is grouped by NE name, time, period and every index column, which is why
        // its items must be aggregated. For source table T with one index column C1, this gives
        // GROUP BY NENAME, COLLECTTIME, PERIOD, T.C1.
        if (1 == dp.getDataSources().size())
        {
            needCalcField = true;
            groupBySql = "GROUP BY NENAME, COLLECTTIME, PERIOD";
            for (int i = 0; i < dp.getIndices().length; i++)
            {
                groupBySql += ", ";
                groupBySql += getIndexFieldsNameWithRawTable((IndexWrapper) ((DataProfileIndex) dp.getIndices()[i]).getIndices()
                        .get(0), fieldsMap);
            }
        }
        else
        {
            // Consecutive sources are chained pairwise. Three tables A, B and C give A.NENAME =
            // B.NENAME AND A.COLLECTTIME = B.COLLECTTIME AND B.NENAME = C.NENAME AND B.COLLECTTIME
            // = C.COLLECTTIME. The wrappers of each index are chained the same way, each equal to
            // the next.
            whereSql += "WHERE ";
            for (int i = 0; i < dp.getDataSources().size()-1; i++)
            {
                if (i != 0)
                {
                    whereSql += " AND ";
                }
                whereSql += ((DataSource) dp.getDataSources().get(i)).getDataTables().getTable(TableMapping.TABLE_RAW)
                       + ".NENAME = "
                       + ((DataSource) dp.getDataSources().get(i+1)).getDataTables().getTable(TableMapping.TABLE_RAW)
                       + ".NENAME AND "
                       + ((DataSource) dp.getDataSources().get(i)).getDataTables().getTable(TableMapping.TABLE_RAW)
                       + ".COLLECTTIME = "
                       + ((DataSource) dp.getDataSources().get(i+1)).getDataTables().getTable(TableMapping.TABLE_RAW)
                       + ".COLLECTTIME ";
            }

            for (int i = 0; i < dp.getIndices().length; i++)
            {
                for (int j = 0; j < ((DataProfileIndex) dp.getIndices()[i]).getIndices().size()-1; j++)
                {
                    whereSql += " AND " + getIndexFieldsNameWithRawTable((IndexWrapper) ((DataProfileIndex) dp.getIndices()[i]).getIndices()
                            .get(j), fieldsMap) + " = " + getIndexFieldsNameWithRawTable((IndexWrapper) ((DataProfileIndex) dp.getIndices()[i]).getIndices()
                            .get(j+1), fieldsMap);
                }
            }
        }
        //make select sql
        selectSql = "SELECT "
            + ((DataSource) dp.getDataSources().get(0)).getDataTables().getTable(TableMapping.TABLE_RAW)
            + ".NENAME NENAME, "
            + ((DataSource) dp.getDataSources().get(0)).getDataTables().getTable(TableMapping.TABLE_RAW)
            + ".COLLECTTIME COLLECTTIME, "
            + ((DataSource) dp.getDataSources().get(0)).getDataTables().getTable(TableMapping.TABLE_RAW)
            + ".COLLECTTIME TRUNCTIME, "
            + ((DataSource) dp.getDataSources().get(0)).getDataTables().getTable(TableMapping.TABLE_RAW)
            + ".PERIOD PERIOD";

        // Each index column comes from the index's first wrapper only. With several sources, the
        // join conditions above make the other wrappers' columns equal to it.
        for (int i = 0; i < dp.getIndices().length; i++)
        {
            selectSql += ", "
                          + getIndexFieldsNameWithRawTable((IndexWrapper) ((DataProfileIndex) dp.getIndices()[i]).getIndices()
                .get(0), fieldsMap)
                + " "
                + (String)fieldsMap.get(new FieldNameKey(dp.getID(), dp.getIndices()[i].getnamePair().name));
        }
        // needCalcField is true only for a single source, so items are aggregated only when the
        // view groups.
        for (int i = 0; i < dp.getMeasureItems().length; i++)
        {
            selectSql += ", ";
            selectSql += getMIFieldsNameWithRawTable(dp, dp.getMeasureItems()[i], fieldsMap, needCalcField);
            selectSql += " " + (String)fieldsMap.get(new FieldNameKey(dp.getID(), dp.getMeasureItems()[i].getNamePair().name));
        }
        createRawViewSql = createSql + " " + selectSql + " "
                     + fromSql
                     + " "
                     + whereSql
                     + " "
                     + groupBySql;

        //create raw view
        if (dp.getGranularity() < 60)
        {
            sqlArray.add(createRawViewSql);
        }
        sqlArray.add(createRawViewSql.replaceAll(TableMapping.TABLE_RAW, TableMapping.TABLE_BUSY));
        sqlArray.add(createRawViewSql.replaceAll(TableMapping.TABLE_RAW, TableMapping.TABLE_DAY));
        sqlArray.add(createRawViewSql.replaceAll(TableMapping.TABLE_RAW, TableMapping.TABLE_MONTH));
        sqlArray.add(createRawViewSql.replaceAll(TableMapping.TABLE_RAW, TableMapping.TABLE_YEAR));
    }

    /**
     * Queues one upm_ITEMCOLUMNMAPPING row per profile index (flag I, pretreat type 1) and one per
     * item (flag M, with the item's pretreat type). Each row has the profile ID as JOBGROUPID and
     * the alias from fieldsMap as the column name. IDs come from UPM_INDEXANDOID_SEQ in array
     * order, indices first, which is the order the load queries sort by. A negative sequence value
     * throws. The two database-type branches build equivalent statements.
     */
    private static void addStoreDataProfileFieldsSql(DataProfile dp, HashMap fieldsMap, ArrayList sqlArray) throws Exception
    {
        int id = 0;
        int dbType = CommonDBUtils.getDBType();
        for (int i = 0; i < dp.getIndices().length; i++)
        {
                id = CommonDBUtils.getNextVal("UPM_INDEXANDOID_SEQ");
                if (id < 0)
                {
                    throw new Exception("DBUtils.getNextValSql error ");
                }
            if (dbType == 2)
            {
                sqlArray.add("INSERT INTO upm_ITEMCOLUMNMAPPING(ID, JOBGROUPID, ITEMNAME, COLUMNFLAG, COLUMNAME, PRETREATTYPE)"
                                    + " VALUES("
                                    + id 
                                    + " , "
                                    + dp.getID()
                                    + " , "
                                    + "'"
                                    + sqlText(dp.getIndices()[i].getnamePair().name)
                                    + "', "
                                    + "'I', "
                                    + "'"
                                    + (String)fieldsMap.get(new FieldNameKey(dp.getID(), dp.getIndices()[i].getnamePair().name))
                                    + "', "
                                    + "1)");
            }
            else
            {
                sqlArray.add("INSERT INTO upm_ITEMCOLUMNMAPPING(ID, JOBGROUPID, ITEMNAME, COLUMNFLAG, COLUMNAME, PRETREATTYPE)"
                                    + " VALUES("
                                    + id
                                    + " , "
                                    + dp.getID()
                                    + " , "
                                    + "'"
                                    + sqlText(dp.getIndices()[i].getnamePair().name)
                                    + "', "
                                    + "'I', "
                                    + "'"
                                    + (String)fieldsMap.get(new FieldNameKey(dp.getID(), dp.getIndices()[i].getnamePair().name))
                                    + "', "
                                    + "1)");
            }
        }
        for (int i = 0; i < dp.getMeasureItems().length; i++)
        {
                id = CommonDBUtils.getNextVal("UPM_INDEXANDOID_SEQ");
                if (id < 0)
                {
                    throw new Exception("DBUtils.getNextVal error " );
                }
            if (dbType == 2)
            {
                sqlArray.add("INSERT INTO upm_ITEMCOLUMNMAPPING(ID, JOBGROUPID, ITEMNAME, COLUMNFLAG, COLUMNAME, PRETREATTYPE)"
                                    + " VALUES("
                                    + id 
                                    + ", "
                                    + dp.getID() 
                                    + " , "
                                    + "'"
                                    + sqlText(dp.getMeasureItems()[i].getNamePair().name) 
                                    + "', "
                                    + "'M', "
                                    + "'" 
                                    + fieldsMap.get(new FieldNameKey(dp.getID(), dp.getMeasureItems()[i].getNamePair().name)) 
                                    + "', " 
                                    + dp.getMeasureItems()[i].getPretreatType() + ")");
            }
            else
            {
                sqlArray.add("INSERT INTO upm_ITEMCOLUMNMAPPING(ID, JOBGROUPID, ITEMNAME, COLUMNFLAG, COLUMNAME, PRETREATTYPE)"
                                    + " VALUES("
                                    + id
                                    + " , "
                                    + dp.getID()
                                    + " , "
                                    + "'"
                                    + sqlText(dp.getMeasureItems()[i].getNamePair().name)
                                    + "', "
                                    + "'M', "
                                    + "'" 
                                    + fieldsMap.get(new FieldNameKey(dp.getID(), dp.getMeasureItems()[i].getNamePair().name)) 
                                    + "', " 
                                    + dp.getMeasureItems()[i].getPretreatType() + ")");
            }
        }
    }

    /**
     * Queues the profile's upm_DATASOURCE row, one link row per source in list order, and the
     * index and item definitions. Text values go through sqlText. The profile name and measurement
     * type display name also go through doStoreConvert, the form checkDuplicateName searches for.
     * OWN_TYPE is written as 0 and both memo columns as empty.
     */
    private static void addStoreDataProfileSql(DataProfile dp, ArrayList sqlArray)
    {
        String storeDataProfileSql = "INSERT INTO upm_DATASOURCE(ID, NAME, TYPE, OWN_TYPE, OMC_TYPE, NE_TYPE, " + 
                                                " MES_TYPE_SET, MES_TYPE, MES_TYPE_DISPLAYNAME, VERSION, " + 
                                                " GRANULARITY, REPEAT_TYPE, STARTHOUR, ENDHOUR, MEMO0, MEMO1)"
                                                + " VALUES("
                                                + dp.getID()
                                                + ", "
                                                + "'" + sqlText(EncodingPolicy.doStoreConvert(dp.getName())) + "', "
                                                + DataSource.DATASOURCE_DATAPROFILE
                                                + ", "
                                                + "0, "
                                                + "'" + sqlText(dp.getOMCTypeName()) + "', "
                                                + "'" + sqlText(dp.getNETypeName()) + "', "
                                                + "'" + sqlText(dp.getMTSetName()) + "', "
                                                + "'" + sqlText(dp.getMTName()) + "', "
                                                + "'" + sqlText(EncodingPolicy.doStoreConvert(dp.getMTDisPlayName())) + "', "
                                                + "'" + sqlText(dp.getVersion()) + "', "
                                                + dp.getGranularity()
                                                + ", "
                                                + dp.getRepeatTime().getRepeatType()
                                                + ", "
                                                + "'" + dp.getRepeatTime().getStartTime() + "', "
                                                + "'" + dp.getRepeatTime().getEndTime() + "', " 
                                                + "'' , ''"
                                                + ")";

        sqlArray.add(storeDataProfileSql);
        for (int i = 0; i < dp.getDataSources().size(); i++)
        {
            sqlArray.add("INSERT INTO upm_DATAPROFILE_DATASOURCE(DATAPROFILE_ID, DATASOURCE_ID)"
                + " VALUES("
                + dp.getID() + ", "
                + ((DataSource)dp.getDataSources().get(i)).getID()
                + ")");
        }

        String sourceItems = null;
        String insertIndexSql = null;
        // SOURCE_ITEMS joins every wrapper as sourceId,indexName with semicolons. An index drawn
        // from sources 12 and 15 gives 12,cellId;15,cellId, which loadDpIndicesFromDb splits back
        // the same way.
        for (int i = 0; i < dp.getIndices().length; i++)
        {
            sourceItems = "";
            for (int j = 0; j < ((DataProfileIndex)dp.getIndices()[i]).getIndices().size(); j++)
            {
                if (j != 0)
                    sourceItems += ";";
                sourceItems += ((IndexWrapper)((DataProfileIndex)dp.getIndices()[i]).getIndices().get(j)).getDataSource().getID()
                                                        + ","
                                                        + ((IndexWrapper)((DataProfileIndex)dp.getIndices()[i]).getIndices().get(j)).getIndex().getnamePair().name;
            }
            insertIndexSql = "INSERT INTO upm_DATAPROFILE_INDEX(DATASOURCE_ID, SOURCE_ITEMS, ITEM_NAME"
                          + ", ITEM_DISPLAYNAME, DATA_TYPE, MIB_TYPE) VALUES("
                                       + dp.getID()
                                       + ", "
                                       +"'"
                                       + sqlText(sourceItems)
                                       + "', "
                                       + "'"
                                       + sqlText(dp.getIndices()[i].getnamePair().name)
                                       + "' , "
                                       + "'"
                                       + sqlText(dp.getIndices()[i].getnamePair().displayName)
                                       + "' , "
                                       + dp.getIndices()[i].getInputType()
                                       + ", "
                                       + "'"
                                       + sqlText(dp.getIndices()[i].getMibType())
                                       + "')";
            sqlArray.add(insertIndexSql);
        }

        // SOURCE_ITEM is sourceId,itemName for a DataProfileMeasureItem and the formula text for a
        // DataProfileCMI. An item of neither type is stored with an empty SOURCE_ITEM.
        String sourceItem;
        for (int i = 0; i < dp.getMeasureItems().length; i++)
        {
            sourceItem = "";
            if (dp.getMeasureItems()[i] instanceof DataProfileMeasureItem)
            {
                sourceItem = ((DataProfileMeasureItem)dp.getMeasureItems()[i]).getDataSource().getID()
                    + ","
                    + ((DataProfileMeasureItem)dp.getMeasureItems()[i]).getOriginalItem().getNamePair().name;
            }
            else if (dp.getMeasureItems()[i] instanceof DataProfileCMI)
            {
                sourceItem = ((DataProfileCMI)dp.getMeasureItems()[i]).getFormula();
            }
            sqlArray.add("INSERT INTO upm_DATAPROFILE_ITEM(DATASOURCE_ID, SOURCE_ITEM, ITEM_NAME"
                                      + ", ITEM_DISPLAYNAME, DATA_TYPE, PRETREAT_TYPE, CAL_TYPE) VALUES("
                                      + dp.getID()
                                      + ", "
                                      + "'"
                                      + sqlText(sourceItem)
                                      + "' ,"
                                      + "'"
                                      + sqlText(dp.getMeasureItems()[i].getNamePair().name)
                                      + "', "
                                      + "'"
                                      + sqlText(dp.getMeasureItems()[i].getNamePair().displayName)
                                      + "', "
                                      + dp.getMeasureItems()[i].getDataType()
                                      + ", "
                                      + dp.getMeasureItems()[i].getPretreatType()
                                      + ", "
                                      + dp.getMeasureItems()[i].getCalculateType()
                                      + ")");
        }
    }

    /**
     * Adds a reference from the profile to each Referencable source in list order; other sources
     * are logged and skipped. If addRef returns a non-zero error code for source i, references
     * already added to sources 0 through i-1 are released, stopping at the first release that
     * fails. The method then returns DP_UNKNOWN_ERR. On full success the result is the last addRef
     * result, or the initial success if no source is Referencable.
     */
    private static OperationResult increaseReferCountOfDataSources(DataProfile dp)
    {
        OperationResult operResult = new OperationResult();
        operResult.setSuccess(true);
        for (int i = 0; i < dp.getDataSources().size(); i++)
        {
            if (dp.getDataSources().get(i) instanceof Referencable)
            {
                operResult = ReferUtil.getInstance().addRef(((Referencable)dp.getDataSources().get(i)).getReferInstance(), dp.getReferInstance());
                //error occured?
                if (operResult.getErrorCode() != 0)    //yes
                {
                    //release all refed entities
                    for (int j = 0; j < i; j++)
                    {
                        if (ReferUtil.getInstance().releaseRef(((Referencable)dp.getDataSources().get(j)).getReferInstance(), dp.getReferInstance()).getErrorCode() != 0)
                        {
                            PMLog.logDataProfile("[IRCODS] error when release refer after add error");
                            operResult.setSuccess(false);
                            operResult.setErrorCode(0);
                            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                            break;
                        }
                    }
                    PMLog.logDataProfile("[IRCODS] error when add refer");
                    operResult.setSuccess(false);
                    operResult.setErrorCode(0);
                    operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                    return operResult;
                }
            }
            else
            {
                PMLog.logDataProfile("[IRCODS] increaseReferCountOfDataSources:not Referencable instance");
            }
        }
        return operResult;
    }

    /**
     * Mirrors increaseReferCountOfDataSources. It releases each Referencable source's reference,
     * and on a failure at source i it re-adds the references already released from sources 0
     * through i-1 before returning DP_UNKNOWN_ERR.
     */
    private static OperationResult decreaseReferCountOfDataSources(DataProfile dp)
    {
        OperationResult operResult = new OperationResult();
        operResult.setSuccess(true);

        for (int i = 0; i < dp.getDataSources().size(); i++)
        {
            if (dp.getDataSources().get(i) instanceof Referencable)
            {
                operResult = ReferUtil.getInstance().releaseRef(((Referencable)dp.getDataSources()
                                                            .get(i)).getReferInstance(), dp.getReferInstance());
                //error occured?
                if (operResult.getErrorCode() != 0)  //yes
                {
                    //add all released entities
                    for (int j = 0; j < i; j++)
                    {
                        if (ReferUtil.getInstance().addRef(((Referencable)dp.getDataSources().get(j)).getReferInstance(), dp.getReferInstance()).getErrorCode() != 0)
                        {
                            PMLog.logDataProfile("[IRCODS] error when add refer after release error");
                            operResult.setSuccess(false);
                            operResult.setErrorCode(0);
                            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                            break;
                        }
                    }
                    PMLog.logDataProfile("[IRCODS] error when release refer");
                    operResult.setSuccess(false);
                    operResult.setErrorCode(0);
                    operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                    return operResult;
                }
            }
            else
            {
                PMLog.logDataProfile("[IRCODS] decreaseReferCountOfDataSources:not Referencable instance, ");
            }
        }
        return operResult;
    }

    /**
     * EMS sources are not looked up in upm_ITEMCOLUMNMAPPING. Their item and index columns come
     * from DataSourceUtil.getFieldInfo and go into the shared map under (source ID, name). Names
     * without field info are only logged. A profile item that later uses such a name makes the
     * view builder throw. The method always reports success.
     */
    private static OperationResult addEMSDataSourceFieldsNameMapping(DataSource ds,HashMap fieldsNameHashMap)
    {
        OperationResult operResult = new OperationResult();
        operResult.setSuccess(true);
        operResult.setUserObject1(fieldsNameHashMap);
        FieldInfo fieldInfo = null;

        MeasurementItem[] mis = ds.getMeasureItems();
        IndexItem[] indices = ds.getIndices();
        if (null != mis
            && mis.length > 0)
        {
            for (int i = 0; i < mis.length; i++)
            {
                if (null != (fieldInfo = DataSourceUtil.getFieldInfo(ds, mis[i].getNamePair().name)))
                {
                    fieldsNameHashMap.put(new FieldNameKey(ds.getID(), mis[i].getNamePair().name), fieldInfo.getFieldName());
                }
                else
                {
                    MCLogUtil.error("DataProfile", "[addEMSDataSourceFieldsNameMapping] "
                            + " fieldInfo is null, ds:" + ds.getID()
                            + ", item:" + mis[i].getNamePair().name);

                }
            }
        }
        else
        {
            MCLogUtil.error("DataProfile", "[addEMSDataSourceFieldsNameMapping]"
                    + ", ds:" + ds.getID()
                    + ", getMeasureItems is null");
        }

        if (null != indices
            && indices.length > 0)
        {
            for (int i = 0; i < indices.length; i++)
            {
                if (null != (fieldInfo = DataSourceUtil.getFieldInfo(ds, indices[i].getnamePair().name)))
                {
                    fieldsNameHashMap.put(new FieldNameKey(ds.getID(), indices[i].getnamePair().name), fieldInfo.getFieldName());
                }
                else
                {
                    MCLogUtil.error("DataProfile", "[addEMSDataSourceFieldsNameMapping] "
                            + " fieldInfo is null, ds:" + ds.getID()
                            + ", item:" + indices[i].getnamePair().name);

                }
            }
        }
        else
        {
            MCLogUtil.error("DataProfile", "[addEMSDataSourceFieldsNameMapping]"
                    + ", ds:" + ds.getID()
                    + ", getindices is null");
        }
        return operResult;
    }
    /**
     * Builds the map from (source ID, item name) to column name for all of the profile's sources,
     * returned in userObject1. EMS sources are resolved in memory. Every other source, job groups
     * and profiles alike, is added to a single OR query such as WHERE JOBGROUPID=5 OR
     * JOBGROUPID=9. For a profile source this returns the INDEXi and STi aliases it stored, which
     * are its view's columns.
     */
    private static OperationResult getDataSourcesFieldsNameMapping(DataProfile dp)
    {
        OperationResult operResult = new OperationResult();
        HashMap fieldsNameHashMap = new HashMap();

        operResult.setUserObject1(fieldsNameHashMap);
        operResult.setSuccess(true);
        String[] props = new String[]
            {
                "JOBGROUPID", "ITEMNAME", "COLUMNNAME"
            };
        String queryCommand = "SELECT JOBGROUPID, ITEMNAME, COLUMNAME FROM upm_ITEMCOLUMNMAPPING WHERE";

        //collect ds ids
        boolean start = true;
        for (int i = 0; i < dp.getDataSources().size(); i++)
        {
            if (dp.getDataSources().get(i) instanceof EMSDataSource)
            {
                addEMSDataSourceFieldsNameMapping((DataSource)dp.getDataSources().get(i), fieldsNameHashMap);
                continue;
            }
            if (!start)
            {
                queryCommand += " OR";
            }
            start = false;
            queryCommand += " JOBGROUPID=" + ((DataSource)dp.getDataSources().get(i)).getID();
        }

        try
        {
            // If every source was EMS, the query text still ends in a bare WHERE, so it is not run
            // and the map holds only the in-memory entries.
            Vector db_result_ = start ? null : DBUtils.getInformation(queryCommand, props);
            if (null != db_result_)
            {
                for (Iterator it = db_result_.iterator(); it.hasNext(); )
                {
                    Hashtable hs = (Hashtable)it.next();
                    fieldsNameHashMap.put(new FieldNameKey(Integer.valueOf((String)hs.get("JOBGROUPID")), (String)hs.get("ITEMNAME")), hs.get("COLUMNNAME"));
                }
            }
        }
        catch (Exception ex)
        {
            operResult.setSuccess(false);
            operResult.setErrorCode(1);
            operResult.setMessage(UPMTextResourceUtil.getTextByFile("DP_DB_ERR", "upmRes.texts.pmtxt"));
            PMLog.logDataProfile("[GET_DATA_SOURCE_FNM] " + PMLog.getString(ex));
        }
        return operResult;
    }

    public static MeasurementObject[] getMeasurementObjectsByCache(String userId,DataSource ds, MeasurementObject parent)
    {
        // Delegates to DpMosMgr with the user, source and parent object unchanged.
        return DpMosMgr.getMeasurementObjects(userId, ds,parent);
    }

    public static MeasurementObject[] getMosByType(String userId, DataSource ds, String motype)
    {
        // Only profiles are passed to DpMosMgr. Any other source, including null, gets an empty
        // array.
        if (ds instanceof DataProfile)
        {
            return DpMosMgr.getMosByType(userId, ds, motype);
        }
        return new MeasurementObject[0];
    }

    /**
     * Concatenates two arrays into a new array, first array first. Lengths 2 and 3 give 5
     * elements, with the second array starting at index 2, where the first loop left i. If one
     * array is null, the other is returned as it is rather than copied. If both are null, the
     * result is null.
     */
    public static MeasurementObject[] mergeMOArray(MeasurementObject[] array1, MeasurementObject[] array2)
    {
        int i = 0;
        if (null != array1 && null != array2)
        {
            MeasurementObject[] newArray = new MeasurementObject[array1.length + array2.length];
            for (i = 0; i < array1.length; i++)
            {
                newArray[i] = array1[i];
            }
            for (int j = 0; j < array2.length; j++)
            {
                newArray[i+j] = array2[j];
            }
            return newArray;
        }
        else if (null == array1)
        {
            return array2;
        }
        else if (null == array2)
        {
            return array1;
        }
        else
        {
            return new MeasurementObject[0];
        }
    }

    /**
     * Shallow concatenation into a new ArrayList. A null list counts as empty, so two nulls give
     * an empty list.
     */
    public static List mergeList(List list1, List list2)
    {
        List newList = new ArrayList();
        if (list1 != null)
        {
            for (Iterator it = list1.iterator(); it.hasNext(); )
            {
                newList.add(it.next());
            }
        }
        if (list2 != null)
        {
            for (Iterator it = list2.iterator(); it.hasNext(); )
            {
                newList.add(it.next());
            }
        }
        return newList;
    }

    /**
     * Same concatenation, with the array's elements appended in index order after the list's
     * elements.
     */
    public static List mergeList(List list1, Object[] list2)
    {
        List newList = new ArrayList();
        if (list1 != null)
        {
            for (Iterator it = list1.iterator(); it.hasNext(); )
            {
                newList.add(it.next());
            }
        }
        if (list2 != null)
        {
            for (int i = 0; i < list2.length; i++)
            {
                newList.add(list2[i]);
            }
        }
        return newList;
    }

    // text placed inside a quoted SQL literal, with single quotes doubled
    private static String sqlText(String value)
    {
        // String.valueOf turns null into the text null, so a missing value is written as that
        // word. A value such as it's becomes it''s.
        return String.valueOf(value).replaceAll("'", "''");
    }

    // variables in the formula are written as "<datasource id>.<item name>"
    private static OperationResult parseCMIFormula(DataProfile dp, String formula, HashMap dataSourcesFieldsNameMap, String tableType)
    {
        // Rewrites a formula into SQL. The expression is parsed with the UPM arithmetic operators
        // and the variables from getVariableList. Each infix token is then appended: variables
        // become table.column and other tokens their toString. For 12.inOctets, source 12's table
        // of the requested type and the column mapped to (12, inOctets) are joined with a dot. An
        // unknown source, missing column, parse error or exception gives DP_UNKNOWN_ERR.
        OperationResult result = new OperationResult();
        result.setSuccess(true);
        String newFormula = "";
        result.setUserObject1(newFormula);
        try
        {
            AnalyseResult analyseResult = ExpressionUtil.analyse(formula,
                                                                  null,
                                                                  TokenCache.getUpmArithOperatorList(),
                                                                  getVariableList(dp));
            Expression expr = null;
            if ( analyseResult.getErrorCode() == 0 )
            {
                expr = analyseResult.getExpression();
                for ( int i = 0; i < expr.getInfixList().size(); i++ )
                {
                    if ( expr.getInfixList().get(i) instanceof SimpleVariable )
                    {
                        String var = ((SimpleVariable)expr.getInfixList().get(i)).getName();
                        // The source ID is the text before the first dot, so an item name
                        // containing dots stays whole. A missing or leading dot fails. A
                        // non-numeric ID makes parseInt throw, which the catch below reports.
                        int sep = var.indexOf('.');
                        if (sep <= 0)
                        {
                            result.setSuccess(false);
                            result.setErrorCode(0);
                            result.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                            return result;
                        }
                        int dsId = Integer.parseInt(var.substring(0, sep));
                        String measurementItem = var.substring(sep+1, var.length());
                        DataSource ds = getDataSourceByIdFromDp(dp, dsId);
                        String newField = getMIFieldsName(ds, measurementItem, tableType, dataSourcesFieldsNameMap);
                        if (null == newField
                            ||newField.equals(""))
                        {
                            result.setSuccess(false);
                            result.setErrorCode(0);
                            result.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
                            return result;
                        }
                        newFormula += newField;
                    }
                    else
                    {
                        newFormula += expr.getInfixList().get(i).toString();
                    }
                }
                result.setUserObject1(newFormula);
            }
            else
            {
                result.setSuccess(false);
                result.setErrorCode(0);
                result.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
            }
        }
        catch (Exception ex)
        {
            result.setSuccess(false);
            result.setErrorCode(0);
            result.setMessage(UPMTextResourceUtil.getTextByFile("DP_UNKNOWN_ERR", "upmRes.texts.pmtxt"));
            MCLogUtil.error("DataProfile", "[parseCMIFormula] " + MCLogUtil.getString(ex));
        }
        return result;
    }

    /**
     * Returns table.column for one source item at the requested table type, using the same map as
     * the view builder. Unlike getMIFieldsNameWithRawTable, it returns an empty string instead of
     * throwing when the source, name or column is missing. parseCMIFormula treats that empty
     * string as failure.
     */
    private static String getMIFieldsName(DataSource ds,
                                                   String mi,
                                                   String tableType,
                                                   HashMap fieldsMap)
                                                   throws Exception
    {
        String fieldsName = "";
        if (null == ds
            ||null == mi)
        {
            PMLog.logDataProfile("[getMIFieldsName] null == ds || null == mi");
            return "";
        }
        String columnName = (String)fieldsMap.get(new FieldNameKey(ds.getID(), mi));
        if (null == columnName)
        {
            PMLog.logDataProfile("[getMIFieldsName] Can not find db field for MI: "
                   + "ds:" + ds.getID() + ", mi:" + mi);
            return "";
        }
        if (columnName.equals(""))
        {
            PMLog.logDataProfile("[getMIFieldsName] Can not find db field for MI: "
                   + "ds:" + ds.getID() + ", mi:" + mi);
            return "";
        }
        fieldsName += ds .getDataTables().getTable(tableType)
              + "." + columnName;
        return fieldsName;
    }
    /**
     * Linear search of the profile's sources for the given ID. It returns null when the profile,
     * its list or a match is missing, and getMIFieldsName turns that into an empty field.
     */
    private static DataSource getDataSourceByIdFromDp(DataProfile dp, int id)
    {
        if (dp == null)
        {
            MCLogUtil.error("DataProfile", "[getVariableList] dp is null");
            return null;
        }
         if (dp.getDataSources() == null)
         {
             MCLogUtil.error("DataProfile", "[getVariableList] dp.getDataSources() == null"
             + ", dp:" + dp.getID());
             return null;
         }
         for (int i = 0; i < dp.getDataSources().size(); i++)
         {
             if (((DataSource)dp.getDataSources().get(i)).getID() == id)
             {
                 return (DataSource)dp.getDataSources().get(i);
             }
         }
        return null;
    }

    /**
     * Lists every measurement item of every source as a variable built from sourceId.displayName
     * and sourceId.name. This list is passed to ExpressionUtil.analyse as the variables a formula
     * may use. Indices are not offered, and a null profile or source list gives an empty list.
     */
    private static List getVariableList(DataProfile dp)
    {
        MeasurementItem[] mis;
        List variableList = new ArrayList();
        if (dp == null)
        {
            MCLogUtil.error("DataProfile", "[getVariableList] dp is null");
            return variableList;
        }
        if (dp.getDataSources() == null)
        {
            MCLogUtil.error("DataProfile", "[getVariableList] dp.getDataSources() == null"
                    + ", dp:" + dp.getID());
            return variableList;
        }
        for (int i = 0; i < dp.getDataSources().size(); i++)
        {
            mis = ((DataSource)dp.getDataSources().get(i)).getMeasureItems();
            if (null != mis)
            {
                for (int j = 0; j < mis.length; j++)
                {
                    variableList.add(new SimpleVariable(((DataSource)dp.getDataSources().get(i)).getID()
                                                        + "." + mis[j].getNamePair().displayName,
                                                        ((DataSource)dp.getDataSources().get(i)).getID()
                                                        + "." + mis[j].getNamePair().name));
                }
            }
        }
        return variableList;
    }
}
