/*
 * Eager singleton that walks measurement object trees through the OMC agent command executor and
 * filters the measurement catalogue down to entries that lead to real-time measurement items.
 * getLeafMOList recurses through getChildMO, which issues one remote command per visited node and
 * links each returned child to its parent. The catalogue filters nest: getNeTypeList calls
 * hasVersion, which calls hasMTS, then hasMeasType, then hasMeasItem. An entry survives only if
 * some path below it reaches a measurement type whose real-time item list is non-empty. Every
 * filter walks its source backwards, so results come out in reverse source order.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.jobmgmnt.gui.MeasurementInfoMgr;
import com.fenterix.inms.upm.client.omcagent.OmcAgentCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;

import java.util.ArrayList;
import java.util.List;

public class CommonInfoAgent
{

    /**
     * A node whose type matches leafType, ignoring case, is returned alone; otherwise the leaves
     * of each child are collected depth-first. For example, an object of another type with two
     * leaf-type children yields a list of those two children, and an object with no child result
     * yields an empty list.
     */
    public List getLeafMOList(MeasurementObject mo, MeasurementType jobMT, String leafType)
    {
        List l = new ArrayList();

        if (mo.getMeasurementObjectType().equalsIgnoreCase(leafType))
        {
            l.add(mo);
        } else
        {
            // Each non-leaf level costs one remote call, and a null result (failure or no data)
            // makes that branch contribute no leaves.
            List childList = getChildMO(mo, jobMT);

            if (childList != null)
            {
                for (int i = 0; i < childList.size(); i++)
                {
                    MeasurementObject child = (MeasurementObject) childList.get(i);
                    List tempList = getLeafMOList(child, jobMT, leafType);

                    if (tempList != null && tempList.size() > 0)
                    {
                        l.addAll(tempList);
                    }
                }
            }
        }

        return l;
    }

    public List getChildMO(MeasurementObject mo, MeasurementType jobMT)
    {
        // Only the first two of the six slots are filled; the rest stay null.
        Object[] paras = new Object[6];

        paras[0] = mo;
        paras[1] = jobMT;

        Object returnObj = null;

        try
        {
            returnObj = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT).doSmartCommand(
                    OmcAgentCmdExecutor.CMD_ACTION_GetMeasureObjects, paras);

            // Both null and the NONE marker mean no children, and the caller gets null rather than
            // an empty list.
            if (returnObj == null || returnObj instanceof NONE)
            {
                return null;
            } else
            {
                List list = (List) returnObj;

                for (int i = 0; i < list.size(); i++)
                {
                    MeasurementObject child = (MeasurementObject) list.get(i);

                    // Setting the parent link on each child lets the built tree be walked upward;
                    // this changes the objects in the returned list itself.
                    child.setParentMeasurementObject(mo);
                }

                return list;
            }
        } catch (Exception e)
        {
            // Any exception is reduced to its message on stderr and turned into null, which
            // getLeafMOList treats the same as a node with no children.
            System.err.print(e.getMessage());
            return null;
        }
    }

    /**
     * Builds the job-side type from the catalogue type: OMC type, NE type name, the owning set's
     * name, the type's own name, the set's version and the additional info, in that order.
     */
    public MeasurementType getJobMeasType(com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measType)
    {
        return new MeasurementType(measType.getOMCType(),
                measType.getNeTypeName(),
                measType.getMTS().getNamePair().name,
                measType.getNamePair().name,
                measType.getMTS().getVersion(),
                measType.getAdditionalInfo());
    }

    /**
     * Created at class load, so MeasurementInfoMgr.initData has run before getInstance first
     * returns.
     */
    private static CommonInfoAgent owner = new CommonInfoAgent();

    private CommonInfoAgent()
    {
        MeasurementInfoMgr.getInstance().initData();
    }

    public static CommonInfoAgent getInstance()
    {
        return owner;
    }

    public List getNeTypeList()
    {
        List neTypeList = MeasurementInfoMgr.getInstance().getNeTypeNames();
        List retList = new ArrayList();

        // Walking from the end reverses the order: for example, qualifying types [A, B, C] come
        // back as [C, B, A]. getVersion, getMTS and getMeasType behave the same way.
        for (int i = neTypeList.size() - 1; i >= 0; i--)
        {
            NamePairWrapper obj = (NamePairWrapper) neTypeList.get(i);

            // A type missing from the mapping cache is fetched remotely here, so the first call
            // can cost one remote fetch per uncached type.
            NeType neType = getNeType(obj);

            if (neType != null && hasVersion(neType))
            {
                retList.add(neTypeList.get(i));
            }
        }
        return retList;
    }

    /**
     * Keeps a version name only when hasMTS finds a qualifying set for it. hasVersion runs the
     * same check on getVersions strings instead of these NamePairs.
     */
    public List getVersion(NeType neType)
    {
        List versionList = neType.getVersionNames();
        List retList = new ArrayList();

        for (int i = versionList.size() - 1; i >= 0; i--)
        {
            NamePair version = (NamePair) versionList.get(i);
            if (hasMTS(neType, version.name))
            {
                retList.add(versionList.get(i));
            }
        }
        return retList;
    }

    public List getMTS(NeType neType, String version)
    {
        List mtsList = neType.getMesTypeSetByVersion(version);
        List retList = new ArrayList();

        for (int i = mtsList.size() - 1; i >= 0; i--)
        {
            MeasurementTypeSet mts = (MeasurementTypeSet) mtsList.get(i);
            if (hasMeasType(mts))
            {
                retList.add(mtsList.get(i));
            }
        }
        return retList;
    }

    public List getMeasType(MeasurementTypeSet mts)
    {
        List measTypeList = mts.getMTList();
        List retList = new ArrayList();

        for (int i = measTypeList.size() - 1; i >= 0; i--)
        {
            com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measType
                    = (com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType) measTypeList.get(i);
            if (hasMeasItem(measType))
            {
                retList.add(measTypeList.get(i));
            }
        }
        return retList;
    }

    /**
     * True exactly when getMTS with the same arguments would return a non-empty list.
     */
    public boolean hasMTS(NeType neType, String version)
    {
        List mtsList = neType.getMesTypeSetByVersion(version);
        List retList = new ArrayList();

        for (int i = mtsList.size() - 1; i >= 0; i--)
        {
            MeasurementTypeSet mts = (MeasurementTypeSet) mtsList.get(i);
            if (hasMeasType(mts))
            {
                retList.add(mtsList.get(i));
            }
        }
        return retList.size() > 0;
    }

    /**
     * Looks in the mapping cache first, keyed by the inner pair's name. On a miss it fetches over
     * RMI and caches only a non-null result, so a failed fetch is retried on the next call and
     * null is returned.
     */
    public NeType getNeType(NamePairWrapper typeName)
    {
        NeType tmpNeType = MeasurementInfoMgr.getInstance().getNeTypeFromMapping(typeName.innerPair.name);

        if (tmpNeType == null)
        {
            tmpNeType = MeasurementInfoMgr.getInstance().getNeTypeFromRmi(typeName);

            if (tmpNeType != null)
            {
                MeasurementInfoMgr.getInstance().addNeTypeToMapping(typeName.innerPair.name, tmpNeType);
            }

        }

        return tmpNeType;
    }

    private boolean hasVersion(NeType neType)
    {
        List versionList = neType.getVersions();
        List retList = new ArrayList();

        for (int i = versionList.size() - 1; i >= 0; i--)
        {
            String version = (String) versionList.get(i);
            if (hasMTS(neType, version))
            {
                retList.add(versionList.get(i));
            }
        }
        return retList.size() > 0;
    }


    private boolean hasMeasType(MeasurementTypeSet mts)
    {
        List measTypeList = mts.getMTList();
        List retList = new ArrayList();
        // A set with no type list is logged to stdout and counted as having no types instead of
        // throwing.
        if (null == measTypeList)
        {
            System.out.println("MTS contains error:" + mts + " NeType:" + mts.getNeType() + " version:" + mts.getVersion());
            return false;
        }
        for (int i = measTypeList.size() - 1; i >= 0; i--)
        {
            com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measType
                    = (com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType) measTypeList.get(i);
            if (hasMeasItem(measType))
            {
                retList.add(measTypeList.get(i));
            }
        }
        return retList.size() > 0;
    }

    /**
     * This is the bottom test of the whole filter chain: a type counts only when
     * getAllMesItemForRealTime returns at least one item.
     */
    private boolean hasMeasItem(com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measType)
    {
        List measItem = measType.getAllMesItemForRealTime();
        return measItem.size() > 0;
    }
}
