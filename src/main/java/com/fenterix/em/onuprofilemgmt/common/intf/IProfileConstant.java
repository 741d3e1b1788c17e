/*
 * Shared constants for object types, assign status codes, profile type keys, topology tree
 * selection markers, and the separators used to join and split path and detail strings.
 */
package com.fenterix.em.onuprofilemgmt.common.intf;

public abstract interface IProfileConstant
{
     public static final int OBJ_TYPE_ONU = -1;

     public static final int OBJ_TYPE_UNI = 1;

     /**
      * Equal to Integer.MAX_VALUE.
      */
     public static final int OBJ_TYPE_ROOT = 2147483647;

     public static final int PAGE_ROWCOUNT = 2;

     /**
      * The five assign status codes run from 0 to 4 with no gaps.
      */
     public static final int ASSIGN_STATUS_NONE = 0;

     public static final int ASSIGN_STATUS_SUCCEEDED = 1;

     public static final int ASSIGN_STATUS_FAILED = 2;

     public static final int ASSIGN_STATUS_PARTIALLY_SUCCEEDED = 3;

     public static final int ASSIGN_STATUS_TERMINATED = 4;

     public static final String ASSIGN_RESULT = "RESULT";

     /**
      * The only profile type whose value does not follow the PROFILE_TYPE_ naming pattern.
      */
     public static final String PROFILE_TYPE_BATCH = "batch_profile";

     public static final String PROFILE_TYPE_BANDWIDTH = "PROFILE_TYPE_BANDWIDTH";

     public static final String PROFILE_TYPE_VoIP_Common = "PROFILE_TYPE_VoIP_Common";

     public static final String PROFILE_TYPE_VoIP = "PROFILE_TYPE_VoIP";

     public static final String PROFILE_TYPE_Multicast = "PROFILE_TYPE_Multicast";

     public static final String PROFILE_TYPE_QoS = "PROFILE_TYPE_QoS";
     public static final String PROFILE_TYPE_SLA = "PROFILE_TYPE_SLA";
     public static final String PROFILE_TYPE_UNI_Bandwidth = "PROFILE_TYPE_UNI_Bandwidth";

     public static final String PROFILE_TYPE_UNI_Port_Vlan = "PROFILE_TYPE_UNI_Port_Vlan";

     public static final String PROFILE_TYPE_UNI_Multicast = "PROFILE_TYPE_UNI_Multicast";
     public static final String SYMBOLPATH_SPLIT = "@_@";
     public static final String SYMBOLPATH_JOIN = "->";
     public static final String OLDNEWRESULT_SPLIT = "@_@";
     public static final String ASSIGN_DETAIL_SPLIT = ";;";

     public static final String ASSIGN_DETAIL_PARA_SPLIT = "@_@";
     public static final String TOPO_TREE_SELECTED_ALL = "SelectedAll";

     public static final String TOPO_TREE_NO_SELECTED = "NoSelected";

     public static final String ALL_SUPPORTED_ONU = "Support";
}
