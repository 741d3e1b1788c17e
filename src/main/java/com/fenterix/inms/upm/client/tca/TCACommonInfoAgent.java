/*
 * Answers queries about network element types, versions, measurement type sets, measurement types
 * and measurement objects. The list methods walk the model held by MeasurementInfoMgr and keep an
 * entry only if something monitorable lies beneath it. An NE type needs a version, a version needs
 * a set, and a set needs a measurement type that is TCA-manageable and has a real-time item.
 * getChildMO fetches object children through the OMC agent command executor, and getLeafMOList
 * recurses on it down to a given object type. One eagerly created instance is shared through
 * getInstance.
 */
package com.fenterix.inms.upm.client.tca;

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

public class TCACommonInfoAgent {
    /**
     * Created when the class loads, so MeasurementInfoMgr.initData runs once before any
     * getInstance caller receives the agent.
     */
    private static TCACommonInfoAgent owner = new TCACommonInfoAgent();


    /**
     * Depth-first search. An object whose type matches leafType, with case ignored, is returned
     * alone and its children are never fetched; otherwise each child is expanded in turn. For a
     * root with children A and B, where A holds matching L1 and L2 and B holds none, the result is
     * [L1, L2]. A branch whose fetch fails contributes nothing.
     */
    public List getLeafMOList(MeasurementObject mo, MeasurementType jobMT,
                              String leafType) {
        List result = new ArrayList();
        if (mo.getMeasurementObjectType().equalsIgnoreCase(leafType)) {
            result.add(mo);
        } else {
            List childList = this.getChildMO(mo, jobMT);
            if (childList != null) {
                for (int i = 0; i < childList.size(); ++i) {
                    MeasurementObject child = (MeasurementObject) childList
                            .get(i);
                    List tempList = this.getLeafMOList(child, jobMT, leafType);
                    if (tempList != null && tempList.size() > 0) {
                        result.addAll(tempList);
                    }
                }
            }
        }
        return result;
    }

    public List getChildMO(MeasurementObject mo, MeasurementType jobMT) {
        // Only the first two of the six slots are filled; the rest stay null.
        Object[] paras = new Object[6];
        paras[0] = mo;
        paras[1] = jobMT;
        Object returnObj = null;

        try {
            returnObj = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT)
                        .doSmartCommand(OmcAgentCmdExecutor.CMD_ACTION_GetMeasureObjects, paras);
            // A null reply or a NONE marker yields null, as does any exception after its message
            // is printed, so callers must check for null.
            if (returnObj != null && !(returnObj instanceof NONE)) {
                List list = (List) returnObj;

                for (int i = 0; i < list.size(); ++i) {
                    MeasurementObject child = (MeasurementObject) list.get(i);
                    child.setParentMeasurementObject(mo);
                }

                return list;
            } else {
                return null;
            }
        } catch (Exception e) {
            System.err.print(e.getMessage());
            return null;
        }
    }

    /**
     * Builds the job entity from a common-info type. The set name and version come from its MTS
     * and the type name from its own name pair, so a type whose getMTS returns null throws here.
     */
    public MeasurementType getJobMeasType(
            com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measType) {
        return new MeasurementType(measType.getOMCType(),
                                   measType.getNeTypeName(),
                                   measType.getMTS().getNamePair().name,
                                   measType.getNamePair().name,
                                   measType.getMTS().getVersion(),
                                   measType.getAdditionalInfo());
    }

    private TCACommonInfoAgent() {
        MeasurementInfoMgr.getInstance().initData();
    }

    public static TCACommonInfoAgent getInstance() {
        return owner;
    }

    public List getNeTypeList() {
        List neTypeList = MeasurementInfoMgr.getInstance().getNeTypeNames();
        List retList = new ArrayList();

        // Scans from the end, so kept entries come out in reverse source order: with A, B and C
        // all passing, the result is [C, B, A]. The same order holds in getVersion, getMTS and
        // getMeasType.
        for (int i = neTypeList.size() - 1; i >= 0; --i) {
            NamePairWrapper obj = (NamePairWrapper) neTypeList.get(i);
            NeType neType = this.getNeType(obj);
            // getNeType may fall back to getNeTypeFromRmi for a type not yet in the mapping.
            if (neType != null && this.hasVersion(neType)) {
                retList.add(neTypeList.get(i));
            }
        }

        return retList;
    }

    public List getVersion(NeType neType) {
        // Keeps NamePair entries from getVersionNames, while hasVersion walks getVersions as
        // strings. Both test the version name with hasMTS.
        List versionList = neType.getVersionNames();
        List retList = new ArrayList();

        for (int i = versionList.size() - 1; i >= 0; --i) {
            NamePair version = (NamePair) versionList.get(i);
            if (this.hasMTS(neType, version.name)) {
                retList.add(versionList.get(i));
            }
        }

        return retList;
    }

    public List getMTS(NeType neType, String version) {
        List mtsList = neType.getMesTypeSetByVersion(version);
        List retList = new ArrayList();

        for (int i = mtsList.size() - 1; i >= 0; --i) {
            MeasurementTypeSet mts = (MeasurementTypeSet) mtsList.get(i);
            if (this.hasMeasType(mts)) {
                retList.add(mtsList.get(i));
            }
        }

        return retList;
    }

    public List getMeasType(MeasurementTypeSet mts) {
        List measTypeList = mts.getMTList();
        List retList = new ArrayList();

        for (int i = measTypeList.size() - 1; i >= 0; --i) {
            com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measType =
                    (com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType) measTypeList
                    .get(i);
            // Filters only on real-time items; the TcaManageable test is applied in hasMeasType,
            // not here.
            if (this.hasMeasItem(measType)) {
                retList.add(measTypeList.get(i));
            }
        }

        return retList;
    }

    /**
     * Same filter as getMTS, reduced to whether any set passed.
     */
    public boolean hasMTS(NeType neType, String version) {
        List mtsList = neType.getMesTypeSetByVersion(version);
        List retList = new ArrayList();

        for (int i = mtsList.size() - 1; i >= 0; --i) {
            MeasurementTypeSet mts = (MeasurementTypeSet) mtsList.get(i);
            if (this.hasMeasType(mts)) {
                retList.add(mtsList.get(i));
            }
        }

        return retList.size() > 0;
    }

    public NeType getNeType(NamePairWrapper typeName) {
        // Checks the mapping keyed by the inner pair's name first. On a miss it asks
        // getNeTypeFromRmi and stores only a non-null answer, so a null answer is requested again
        // on the next call.
        NeType tmpNeType = MeasurementInfoMgr.getInstance().getNeTypeFromMapping(typeName.innerPair.name);
        if (tmpNeType == null) {
            tmpNeType = MeasurementInfoMgr.getInstance().getNeTypeFromRmi(typeName);
            if (tmpNeType != null) {
                MeasurementInfoMgr.getInstance().addNeTypeToMapping(typeName.innerPair.name, tmpNeType);
            }
        }
        return tmpNeType;
    }

    private boolean hasVersion(NeType neType) {
        List versionList = neType.getVersions();
        List retList = new ArrayList();

        for (int i = versionList.size() - 1; i >= 0; --i) {
            String version = (String) versionList.get(i);
            if (this.hasMTS(neType, version)) {
                retList.add(versionList.get(i));
            }
        }

        return retList.size() > 0;
    }

    private boolean hasMeasType(MeasurementTypeSet mts) {
        List measTypeList = mts.getMTList();
        List retList = new ArrayList();
        // A set whose measurement type list is null is logged with its NE type and version and
        // treated as having no types.
        if (null == measTypeList) {
            System.out.println("MTS contains error:" + mts + " NeType:" +
                               mts.getNeType() + " version:" +
                               mts.getVersion());
            return false;
        } else {
            for (int i = measTypeList.size() - 1; i >= 0; --i) {
                com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measType =
                        (com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType) measTypeList
                        .get(i);
                // A type counts when TcaManageable is null, empty or yes in any letter case; any
                // other value, such as no, excludes it.
                if ((measType.getTcaManageable() == null || measType
                                .getTcaManageable().equalsIgnoreCase("") ||
                     measType.getTcaManageable().equalsIgnoreCase("yes")) &&
                    this.hasMeasItem(measType)) {
                    retList.add(measTypeList.get(i));
                }
            }

            return retList.size() > 0;
        }
    }

    private boolean hasMeasItem(
            com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType measType) {
        List measItem = measType.getAllMesItemForRealTime();
        return measItem.size() > 0;
    }
}
