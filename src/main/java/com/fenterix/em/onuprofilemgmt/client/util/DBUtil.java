/*
 * Wraps each remote profile operation from ProfileUtils.getProfileOp() in a static method that
 * catches RemoteException. Queries are saved per user name from Main. ONUs are identified by their
 * OLT logical port id and UNIs by their UNI info id, and the level constant tells the server which
 * kind of id it gets. Most failures return 0, false or null. fetchUniListByOnu returns an empty
 * vector instead, and the loops in existProfile, clearAssignInfo and buildProfileNames stop at the
 * first failure.
 */
package com.fenterix.em.onuprofilemgmt.client.util;

import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.intf.IProfileConstant;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignAllInfo;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;
import com.fenterix.inms.topoui.Main;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

/**
 * The client's access to the stored profiles, ONUs, UNIs, assignments and queries, through the
 * server's profile operations (onuprofile_allops). A failed remote call is printed and gives the
 * empty answer (0, false, null).
 */
public class DBUtil {
    public static int getOnuCountByQuery(ProfileAssignSearchCondition aCondition) {
        try {
            // A null condition gives 0 without a remote call.
            return aCondition == null ? 0 : ProfileUtils.getProfileOp().getCount(aCondition);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean hasBeenAssigned(int aProfileId) {
        try {
            return ProfileUtils.getProfileOp().isProfileAssigned(aProfileId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The queries the user saved. */
    public static Vector<ProfileAssignSearchCondition> getQueryList() {
        try {
            // Only the queries saved under the current Main.USER_NAME are returned.
            return ProfileUtils.getProfileOp().getQueryListByUser(Main.USER_NAME);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean addQuery(ProfileAssignSearchCondition aQuery) {
        try {
            return ProfileUtils.getProfileOp().addQuery(aQuery);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean modifyQuery(ProfileAssignSearchCondition aQuery) {
        try {
            return ProfileUtils.getProfileOp().updateQuery(aQuery);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteQuery(ProfileAssignSearchCondition aQuery) {
        try {
            // The server deletes the query by its id alone.
            return ProfileUtils.getProfileOp().deleteQuery(aQuery.getId());
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Stores profiles fetched from an ONU together as a batch profile of the name. */
    public static boolean saveFetchBatchProfile(Vector<OnuProfileData> aProfiles, String aBatchName) {
        try {
            // The server's result counts as success when it is zero or more; a negative value
            // counts as failure.
            return ProfileUtils.getProfileOp().addBatchProfile(aBatchName, aProfiles) >= 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Stores a profile fetched from an ONU. */
    public static boolean saveFetchData(OnuProfileData aProfile) {
        try {
            // The profile is sent as its name, type, level and parameters, not as one object.
            return ProfileUtils.getProfileOp().addProfile(aProfile.getName(), aProfile.getProfile_type(),
                    aProfile.getProfile_level(), aProfile.getParas()) >= 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The first of the names a stored profile has already, or null. */
    public static String existProfile(List<String> aNames) {
        try {
            // Names are checked one remote call at a time, in list order, and the first name found
            // is returned. A remote failure ends the scan with null, even if a later name exists.
            for (String name : aNames) {
                if (ProfileUtils.getProfileOp().isExistsProfile(name)) {
                    return name;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The UNIs of the ONU stored on the server. */
    public static Vector<OnuProfileUniInfo> fetchUniListByOnu(OnuProfileAssignInfoModel anOnu) {
        try {
            return ProfileUtils.getProfileOp().getUniFrmLogicalPortId(anOnu.getOltlogicalportid());
        } catch (RemoteException e) {
            e.printStackTrace();
            // On failure this gives an empty vector, so callers can iterate without a null check.
            return new Vector<OnuProfileUniInfo>();
        }
    }

    /** The UNIs of the ONU, as the tables and the tree show them. */
    public static Vector<OnuProfileUniInfo> buildUni(OnuProfileAssignInfoModel anOnu) {
        // Gives the same list that fetchUniListByOnu returns.
        return fetchUniListByOnu(anOnu);
    }

    /**
     * Removes the assignments of the ONUs (level OBJ_TYPE_ONU) or UNIs (OBJ_TYPE_UNI) of the list.
     */
    public static void clearAssignInfo(List<ICommonPortModel> aPorts, int aLevel) {
        try {
            for (ICommonPortModel port : aPorts) {
                // The level picks both the cast and the id. OBJ_TYPE_ONU uses the OLT logical port
                // id; any other level treats the port as a UNI and uses its UNI info id. A port of
                // the wrong class throws ClassCastException.
                int id = (aLevel == IProfileConstant.OBJ_TYPE_ONU) ? ((OnuProfileAssignInfoModel) port).getOltlogicalportid()
                        : ((OnuProfileUniInfo) port).getUniinfoid();
                // One remote call per port. A failure stops the loop, and ports already cleared
                // stay cleared.
                ProfileUtils.getProfileOp().clearAssignedProfiles(id, aLevel);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static Vector<OnuProfileData> getBatchDataByLevel(int aLevel) {
        try {
            return ProfileUtils.getProfileOp().getBatchProfilesByLevel(aLevel);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Vector<OnuProfileData> getAllBatchProfiles() {
        try {
            return ProfileUtils.getProfileOp().getAllBatchProfiles();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The profiles assigned to the ONU or UNI, with their results. */
    public static List<OnuProfileAssignAllInfo> getAssignDetail(ICommonPortModel aPort) {
        try {
            // Here the port's class picks the level: a UNI info gives OBJ_TYPE_UNI, and anything
            // else is cast to an ONU model and given OBJ_TYPE_ONU.
            if (aPort instanceof OnuProfileUniInfo) {
                return ProfileUtils.getProfileOp().getProfilesByPortId(((OnuProfileUniInfo) aPort).getUniinfoid(),
                        IProfileConstant.OBJ_TYPE_UNI);
            }
            return ProfileUtils.getProfileOp().getProfilesByPortId(((OnuProfileAssignInfoModel) aPort).getOltlogicalportid(),
                    IProfileConstant.OBJ_TYPE_ONU);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static OnuProfileAssignInfoModel getOnuModel(int aLogicalPortId) {
        try {
            return ProfileUtils.getProfileOp().getLogicalPortInfo(aLogicalPortId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The names of the profiles, each followed by ";" as the server stores them. */
    public static String buildProfileNames(List<Integer> aProfileIds) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Integer id : aProfileIds) {
                // Each id costs one remote call, and ids with no stored profile are skipped. For
                // example, ids whose profiles are named A and B give "A;B;".
                OnuProfileData profile = ProfileUtils.getProfileOp().getProfileById(id);
                if (profile != null) {
                    sb.append(profile.getName()).append(";");
                }
            }
        } catch (RemoteException e) {
            // A remote failure returns the names collected so far.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
