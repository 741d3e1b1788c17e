/*
 * Reacts to inventory notifications about NE objects by rebuilding the component lists of stored
 * group objects. handleInform ignores any object whose type is not NE (compared ignoring case).
 * For each selected group object it takes the index-level components, expands them into one copy
 * per NE that the OMC returns for the group's type, and saves the result through the registered
 * GroupObjectMgrRemoteIntf, which writes both the store and the buffer. The sync type appears only
 * in the log.
 */
package com.fenterix.inms.upm.server.customized.cmo;

import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.customized.cmo.util.ObjectSetStoreUtil;
import com.fenterix.inms.upm.server.customized.cmo.util.StoreHelper;
import com.fenterix.inms.upm.server.utils.PMLog;

import java.util.ArrayList;
import java.util.List;

public class GroupObjectOMCInformService {

    private static GroupObjectOMCInformService instance = null;

    public static GroupObjectOMCInformService getInstance() {
        if (instance == null) {
            instance = new GroupObjectOMCInformService();
        }
        return instance;
    }

    /**
     * Handle information about an NE and modify the whole net group objects accordingly.
     */
    public void handleInform(MeasurementObject mo, int syncType) {
        PMLog.logCMO("Receive information Type:" + syncType);
        String motype = mo.getMeasurementObjectType();
        if (!motype.equalsIgnoreCase("NE"))
            return;

        // get whole net object group
        GroupObject[] goArray = getMInputWholeNetGroupObject();
        if (goArray == null || goArray.length == 0)
            return;

        // A failure saving one group object is printed and the loop continues with the next. The
        // empty session key is passed because the service's modify does not read it.
        for (int i = 0; i < goArray.length; i++) {
            // extent component measurement object
            MeasurementObject[] comps = StoreHelper.getIndexLevelComponent(goArray[i]);
            // When the OMC returns no NEs the new list is empty, and that empty list is what gets
            // stored.
            MeasurementObject[] newComps = extendComponents(comps, goArray[i]);
            goArray[i].setComponentObjects(newComps);
            // modify object group
            try {
                GroupObjectServiceStore.getGroupObjectService().modifyGroupObject("", goArray[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return;
    }

    /**
     * Starts from every group object in the OBJECT_GROUPING store, giving an empty array when the
     * store holds none.
     */
    private GroupObject[] getMInputWholeNetGroupObject() {

        GroupObject[] goArray = ObjectSetStoreUtil.getAllGroupObjects(ObjectSetStoreUtil.OBJECT_GROUPING);
        if (goArray == null || goArray.length == 0) {
            return new GroupObject[0];
        }
        List golist = new ArrayList();
        GroupObject[] result = new GroupObject[golist.size()];
        for (int i = 0; i < golist.size(); i++) {
            result[i] = (GroupObject) golist.get(i);
        }
        return result;
    }

    /**
     * Builds every pairing of an NE with a component. For example, 2 NEs from the OMC and 3
     * components give 6 copies, grouped by NE in OMC order, with null components skipped. The NEs
     * are the group type's measurement objects under the root object, fetched through the
     * registered service.
     */
    private MeasurementObject[] extendComponents(MeasurementObject[] moes, GroupObject go) {
        List molist = new ArrayList();
        if (moes == null || moes.length == 0) {
            return new MeasurementObject[0];
        }
        MeasurementObject[] ne = null;
        try {
            GroupObjectServiceStore.getInstance();
            if (GroupObjectServiceStore.getGroupObjectService() == null) {
                PMLog.logCMO("service is null");
            }
            go.getGroupType();
            ne = GroupObjectServiceStore.getGroupObjectService().getMeasurementObjects(go.getGroupType(), MeasurementObject.getRootMeasurementObject());
        } catch (Exception e) {
            // A failed fetch is printed and leaves ne null, which the next check turns into an
            // empty result.
            e.printStackTrace();
        }
        if (ne == null || ne.length == 0) {
            return new MeasurementObject[0];
        }
        for (int i = 0; i < ne.length; i++) {
            for (int k = 0; k < moes.length; k++) {
                MeasurementObject tabmo = moes[k];
                // Each NE gets its own copy, so rewiring the top ancestor neither changes the
                // stored component nor links two NEs to one chain.
                MeasurementObject compMO = getCopy(tabmo);
                MeasurementObject slide = compMO;
                if (slide == null)
                    continue;

                // hang the copy's topmost ancestor under the NE
                while (slide.getParentMeasurementObject() != null) {
                    slide = slide.getParentMeasurementObject();
                }
                slide.setParentMeasurementObject(ne[i]);
                molist.add(compMO);
            }
        }

        MeasurementObject[] result = new MeasurementObject[molist.size()];
        for (int i = 0; i < molist.size(); i++) {
            result[i] = (MeasurementObject) molist.get(i);
        }
        return result;
    }

    /**
     * Recurses up the parent chain first, so the copy is a new chain of the same length carrying
     * over name, type, display name, distinct name, extend info and version. A null input gives
     * null.
     */
    private MeasurementObject getCopy(MeasurementObject mo) {
        if (mo == null)
            return null;
        MeasurementObject one = new MeasurementObject(getCopy(mo.getParentMeasurementObject()), mo.getName(), mo.getMeasurementObjectType());
        one.setDisplayName(mo.getDisplayName());
        one.setDistinctName(mo.getDistinctName());
        one.setExtendInfo(mo.getExtendInfo());
        one.setVersion(mo.getVersion());
        return one;
    }

}
