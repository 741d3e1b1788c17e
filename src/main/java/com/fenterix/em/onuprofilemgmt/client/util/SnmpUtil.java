package com.fenterix.em.onuprofilemgmt.client.util;

import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignTaskModel;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;
import com.fenterix.inms.topoui.Main;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Client side of the device work: assignments are handed to the server's assign-task manager,
 * which writes the profiles to the OLTs; fetches read a port's current profile values there.
 */
public class SnmpUtil {

    /**
     * Queues one task per port that assigns the given profiles at the given level (-1 ONU, 1 UNI).
     */
    public static void submitProfileAssign(List<Integer> aProfileIDs, List<ICommonPortModel> aPorts, int aLevel) {
        // Every task is built with the same aProfileIDs list object, so all ports get the same
        // profiles. An empty aPorts list still submits an empty task list.
        List<ProfileAssignTaskModel> tasks = new ArrayList<ProfileAssignTaskModel>(aPorts.size());
        for (ICommonPortModel port : aPorts) {
            // The client id and user name are read once for each task, at the time of submission.
            tasks.add(new ProfileAssignTaskModel(Main.getInstance().getClientID(), Main.USER_NAME,
                    aLevel, aProfileIDs, port));
        }
        // A remote failure is only printed here, and the caller gets no sign that nothing may have
        // been queued.
        try {
            ProfileUtils.getProfileAssignTaskManager().submitProfileAssignTask(tasks);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns the profiles a batch profile holds: its parameter keys are their ids.
     */
    public static void assignBatchProfile(OnuProfileData aBatch, List<ICommonPortModel> aPorts, int aLevel) {
        List<Integer> ids = new ArrayList<Integer>();
        for (OnuProfileParas para : aBatch.getParas()) {
            // Each key must be a profile id in decimal text. Integer.valueOf throws
            // NumberFormatException on any other key, and then nothing is submitted.
            ids.add(Integer.valueOf(para.getKey()));
        }
        submitProfileAssign(ids, aPorts, aLevel);
    }

    /**
     * Assigns the chosen profiles; unchosen rows come as null and are skipped.
     */
    public static void assignProfiles(List<OnuProfileData> aProfiles, List<ICommonPortModel> aPorts, int aLevel) {
        List<Integer> ids = new ArrayList<Integer>();
        for (OnuProfileData profile : aProfiles) {
            // If every row is null, an empty id list is still submitted, one task per port.
            if (profile != null) {
                ids.add(profile.getProfile_data_id());
            }
        }
        submitProfileAssign(ids, aPorts, aLevel);
    }

    /**
     * Reads the values of one profile type from the port's device, as profile parameters; null
     * when the device gives none.
     */
    public static Vector<OnuProfileParas> fetchData(ICommonPortModel aPort, String aProfileType) throws RemoteException {
        Map<String, String> values = ProfileUtils.getProfileAssignTaskManager().fetchProfileInfo(aPort, aProfileType);
        // This returns null, not an empty vector, so callers must check for null. An empty map
        // gives an empty vector.
        if (values == null) {
            return null;
        }
        Vector<OnuProfileParas> result = new Vector<OnuProfileParas>(values.size());
        // The order of the parameters follows the map's iteration order.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            result.add(new OnuProfileParas(entry.getKey(), entry.getValue()));
        }
        return result;
    }
}
