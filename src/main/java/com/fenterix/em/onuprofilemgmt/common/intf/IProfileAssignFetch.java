/*
 * Assigns profile data to a port or reads a profile type back from a port, and reports each result
 * as a map of strings.
 */
package com.fenterix.em.onuprofilemgmt.common.intf;

import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import java.util.Map;

public abstract interface IProfileAssignFetch
{
     /**
      * Key string for a task group identifier.
      */
     public static final String TASK_GROUP_ID = "_TaskGroupUUID";

     public abstract Map<String, String> assignProfile(ICommonPortModel portModel, OnuProfileData profileData, Map<String, Object> params);

     public abstract Map<String, String> fetchProfileData(ICommonPortModel portModel, String profileType);
}
