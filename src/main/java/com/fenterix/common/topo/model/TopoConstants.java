package com.fenterix.common.topo.model;

public class TopoConstants
{

    /*********************************************************/
    /* Topo map layout mode                                  */
    /*                                                       */
    public final static int MAP_ONLY = 1;
    /**
     * Layout modes are plain ints from 1 to 3. Nothing here makes a mode value hold one of them.
     */
    public final static int LIST_ONLY = 2;
    public final static int AlarmCount_Show = 3;

    /*********************************************************/
    /* Segmented Cluster Map Node Type Constants             */
    /*********************************************************/

    /**
     * Group Type: Cluster, standing for a preset group
     */
    public final static String GROUP_TYPE_CLUSTER = "cluster";

    /**
     * Group Type: group, standing for an auto-maintained group
     */
     public final static String GROUP_TYPE_GROUP = "group";

    /**
     * Group Type: site
     */
     public final static String GROUP_TYPE_SITE = "site";

    /**
     * Group Type: region
     */
     public final static String GROUP_TYPE_REGION = "region";


    public final static String VIEW_TYPE_PUBLIC = "view_public";

    public final static String VIEW_TYPE_PRIVATE = "view_private";

    public final static String VIEW_TYPE_PHYSICAL = "view_physical";

    public final static String VIEW_TYPE_OPEN = "view_open";

    public final static String EVENTID_SELECTION_CHANGED = "tree/map_selection_changed";
    /**
     * Unlike the rest, these two are not final, so they can be reassigned and are not inlined as
     * compile-time constants.
     */
    public static String EI_METOPO_CHANGED = "EI_METOPO_CHANGED";
    public static String EI_SEVERITY_CHANGED = "EI_SEVERITY_CHANGED";
    public final static String EI_GRPUP_OPEN = "group_open";

}
