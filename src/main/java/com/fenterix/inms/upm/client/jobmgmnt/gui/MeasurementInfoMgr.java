package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client cache of the measurement information of the server (common info executor): the NE
 * types of every OMC type, and the NeType objects (versions, measurement type sets) read so far,
 * by NE type name. initData() reads the NE type names again.
 */
public class MeasurementInfoMgr
{
    /** Command ids of CommInfoCmdExecutor: OMC types, NE types of an OMC type, NE type info. */
    private static final int CMD_GET_OMCS = 4098;
    private static final int CMD_GET_NETYPES = 4099;
    private static final int CMD_GET_MEASUREMENT_INFO = 4100;

    /** Granularities (minutes) a job may collect at when its measurement type names none. */
    private static final Integer[] GRANULARITIES = {new Integer(5), new Integer(15), new Integer(30),
            new Integer(60), new Integer(1440)};

    private static MeasurementInfoMgr instance = null;

    private List neTypeNames = new ArrayList();

    private final Map neTypeMapping = new HashMap();

    /**
     * Synchronized, so only one instance is made. The first call reads the server through
     * initData.
     */
    public static synchronized MeasurementInfoMgr getInstance()
    {
        if (instance == null)
        {
            instance = new MeasurementInfoMgr();
            instance.initData();
        }
        return instance;
    }

    private MeasurementInfoMgr()
    {
    }

    private static Object command(int cmdID, Object paras)
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_COMMINFO);
        // With no common info executor the result is null, which the callers treat as no data.
        return cmd == null ? null : cmd.doSmartCommand(cmdID, paras);
    }

    /**
     * Reads the NE types of all OMC types from the server (as NamePairWrapper: NE type inside,
     * OMC type outside).
     */
    public synchronized void initData()
    {
        List names = new ArrayList();
        Object omcs = command(CMD_GET_OMCS, null);
        // A reply that is not a list leaves no NE types.
        if (omcs instanceof List)
        {
            for (int i = 0; i < ((List) omcs).size(); i++)
            {
                NamePair omc = (NamePair) ((List) omcs).get(i);
                // Makes one server call per OMC type.
                Object neTypes = command(CMD_GET_NETYPES, omc.name);
                if (neTypes instanceof List)
                {
                    for (int j = 0; j < ((List) neTypes).size(); j++)
                    {
                        names.add(new NamePairWrapper((NamePair) ((List) neTypes).get(j), omc));
                    }
                }
            }
        }
        // The list is built in full and then swapped in, so readers never see it half filled.
        // Lists handed out earlier keep the old entries.
        neTypeNames = names;
    }

    public synchronized List getNeTypeNames()
    {
        return neTypeNames;
    }

    /**
     * The NE types a job can be made for (a copy, which the caller may sort).
     */
    public synchronized List getNeTypeNameListForJob()
    {
        // A copy, so sorting it does not reorder the cached list.
        return new ArrayList(neTypeNames);
    }

    public List getGranularityList()
    {
        // A new list each call, so callers may change it. 1440 minutes is one day.
        return new ArrayList(Arrays.asList(GRANULARITIES));
    }

    public synchronized NeType getNeTypeFromMapping(String neTypeName)
    {
        // Null for a name not added yet.
        return (NeType) neTypeMapping.get(neTypeName);
    }

    public synchronized void addNeTypeToMapping(String neTypeName, NeType neType)
    {
        neTypeMapping.put(neTypeName, neType);
    }

    /**
     * The NE type as the server describes it, null when it cannot be read.
     */
    public NeType getNeTypeFromRmi(String omcType, String neType)
    {
        // The reply is not cached here; addNeTypeToMapping stores it.
        Object obj = command(CMD_GET_MEASUREMENT_INFO, new Object[] {omcType, neType});
        return obj instanceof NeType ? (NeType) obj : null;
    }

    /**
     * A name without its OMC type (the TCA window gives the NE type alone) takes the OMC type of
     * the NE type of that name.
     */
    public NeType getNeTypeFromRmi(NamePairWrapper neTypeName)
    {
        NamePair omc = neTypeName.outerPair;
        // The search runs only when the outer pair is null. The first known NE type with an equal
        // inner pair gives the OMC type.
        for (int i = 0; omc == null && i < neTypeNames.size(); i++)
        {
            NamePairWrapper known = (NamePairWrapper) neTypeNames.get(i);
            if (known.innerPair.equals(neTypeName.innerPair))
                omc = known.outerPair;
        }
        // Null when no OMC type is found.
        return omc == null ? null : getNeTypeFromRmi(omc.name, neTypeName.innerPair.name);
    }

    /**
     * The versions of the NE type (NamePair).
     */
    public List getNeVersionListForJob(NeType neType)
    {
        return neType.getVersionNames();
    }

    /**
     * The measurement type sets of the NE type's version.
     */
    public List getMTSListForJob(NeType neType, String version)
    {
        return neType.getMesTypeSetByVersion(version);
    }

    /**
     * The measurement types of the measurement type set (a copy, which the caller may sort).
     */
    public List getMTListForJob(MeasurementTypeSet mts)
    {
        // A set with no list gives an empty one.
        return mts.getMTList() == null ? new ArrayList() : new ArrayList(mts.getMTList());
    }
}
