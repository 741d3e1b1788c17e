/*
 * Reads measurement metadata from the MeasurementInfoKit singleton for the object grouping
 * service. It gathers group types across every OMC the kit reports, looks up a single group type,
 * and picks the group types that fit a measurement type's index group. One lazily created instance
 * holds the kit reference taken in the private constructor, so getInstance is the only way to
 * reach these methods.
 */
package com.fenterix.inms.upm.server.customized.cmo;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexGroup;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.utils.PMLog;

import java.util.ArrayList;
import java.util.List;

public class BasicServiceManager {

    private static BasicServiceManager instance = null;

    private MeasurementInfoKit commonkit = null;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static BasicServiceManager getInstance() {
        if (instance == null) {
            instance = new BasicServiceManager();
        }
        return instance;
    }

    private BasicServiceManager() {
        commonkit = MeasurementInfoKit.getInstance();
        PMLog.logCMO("BasicServiceManager====>  get MeasurementInfoKit :" + commonkit);
    }

    /**
     * Walks the OMC list in order and appends each OMC's group types, skipping OMCs for which the
     * kit returns null. For example, two OMCs with 2 and 3 types give an array of 5, and an empty
     * OMC list gives an empty array rather than null.
     */
    public GroupType[] getAllGroupTypes() {
        List allGT = null;
        List allOMC = null;
        allOMC = commonkit.getOMCs();
        allGT = new ArrayList();
        for (int i = 0; i < allOMC.size(); i++) {
            NamePair omc = (NamePair) allOMC.get(i);
            GroupType[] omcgt = commonkit.getAllGroupTypes(omc.name);
            if (omcgt != null) {
                for (int k = 0; k < omcgt.length; k++) {
                    allGT.add(omcgt[k]);
                }
            }
        }
        GroupType[] arrayGT = new GroupType[allGT.size()];
        for (int i = 0; i < allGT.size(); i++) {
            arrayGT[i] = (GroupType) allGT.get(i);
        }
        PMLog.logCMO("BasicServiceManager====> get GroupType from messageInfoKit, GroupType count is:" + arrayGT.length);
        return arrayGT;
    }

    public GroupType getGroupType(String omc, String groupTypeName) {
        PMLog.logCMO("BasicServiceManager====> get all grouptype of OMC:" + omc);
        return commonkit.getGroupType(omc, groupTypeName);
    }

    // group types of the index group whose index item count matches the index group's
    public List getRelatedGroupType(MeasurementType mt) {
        // Returns null when the measurement type, its index group or the group's types are
        // missing, but returns an empty list when group types exist and none of them match.
        if (mt == null)
            return null;
        if (mt.getIndexGroup() == null)
            return null;
        IndexGroup indexgroup = mt.getIndexGroup();

        GroupType[] gtArray = indexgroup.getGroupTypes();
        if (gtArray == null || gtArray.length == 0) {
            return null;
        }

        List result = new ArrayList();
        for (int i = 0; i < gtArray.length; i++) {
            GroupType gt = gtArray[i];
            // Example: an index group with 3 index items and group types having 3, 2 and 3 items
            // yields a list holding the first and third.
            if (gt.getIndexItems().length == indexgroup.getIndexItemList().size())
                result.add(gt);
        }

        PMLog.logCMO("BasicServiceManager====> Get GroupType related MT:" + mt.getNamePair().name + ". The related GroupType count is:" + result.size());
        return result;
    }
}
