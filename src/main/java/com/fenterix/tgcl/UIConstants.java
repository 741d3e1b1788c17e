/*
 * Holds shared constants: four side codes, a sentinel id, two String names, and a run of Short
 * property and event ids. Each of those ids is built as PROPERTY_BASE plus its own offset, so
 * changing the base shifts all of them together. Offsets are what keep the ids apart, and today
 * they run from 101 to 171.
 */
package com.fenterix.tgcl;

public class UIConstants
{
    /**
     * The four side codes take the consecutive values 1 to 4, all nonzero, so a zero value matches
     * none of them.
     */
    public static final int SIDE_TOP = 1;
    public static final int SIDE_RIGHT = 2;
    public static final int SIDE_BOTTOM = 3;
    public static final int SIDE_LEFT = 4;

    /**
     * Short.MIN_VALUE is -32768, far below every id built in this class (the lowest is 101), so
     * this sentinel cannot equal any of them.
     */
    public static final Short NULL_ID = Short.MIN_VALUE;
    
    // property related
    public static final short PROPERTY_BASE = 100;
    /**
     * Both bases are primitive shorts. The ids built here run from PROPERTY_BASE + 1 = 101 up to
     * PROPERTY_BASE + 71 = 171, well below 10000.
     */
    public static final short USER_PROPERTY_BASE = 10000;
    /**
     * PROPERTY_BASE + 1 is an int constant expression worth 101. Java lets it narrow to short and
     * box to Short only because it is a compile-time constant that fits in a short. An offset that
     * pushed a sum past 32767 would not compile.
     */
    public static final Short ELEMENT_ICON = (PROPERTY_BASE + 1);
    public static final Short EVENT_ELEMENT_STATES_CHANGED = (PROPERTY_BASE + 2);
    public static final Short EVENT_ELEMENT_LABEL_CHANGED = (PROPERTY_BASE + 3);
    public static final Short EVENT_ELEMENT_ALARMSTATE_CHANGED = (PROPERTY_BASE + 4);
    public static final Short EVENT_LINK_BUNDLE_EXPANDED = (PROPERTY_BASE + 5);
    public static final Short EVENT_LINK_BUNDLE_ADD_ROMOVE = (PROPERTY_BASE + 6);
    public static final Short EVENT_NETWORK_ELEMENT_LOCATION = (PROPERTY_BASE + 7);
    public static final Short EVENT_NETWORK_ELEMENT_SELECTED = (PROPERTY_BASE + 8);
    public static final Short EVENT_NETWORK_ELEMENT_VISIBLE = (PROPERTY_BASE + 9);
    public static final Short EVENT_SUBNETWORK_BACKGROUND = (PROPERTY_BASE + 10);

    // misc
    public static final Short TREE_DND_NONSELECTIONCOLOR = (PROPERTY_BASE + 11);
    public static final Short TREE_DND_AUTOEXPANDNODE = (PROPERTY_BASE + 12);
    public static final Short TREE_DND_EXPANDNODECOUNT = (PROPERTY_BASE + 13);
    public static final Short NETWORK_ZOOM_DELTA = (PROPERTY_BASE + 14);
    public static final Short NETWORK_DRAG_REPAINTINTERVAL = (PROPERTY_BASE + 15);
    public static final Short NETWORK_DRAGSELECT_COLOR = (PROPERTY_BASE + 16);
    public static final Short NETWORK_DRAGSELECT_DASHED = (PROPERTY_BASE + 17);
    public static final Short NETWORK_DRAGMOVE_LINECOLOR = (PROPERTY_BASE + 18);
    public static final Short NETWORK_DRAGMOVE_FILLPATTERN = (PROPERTY_BASE + 19);
    public static final Short NETWORK_DRAGMOVE_DASHED = (PROPERTY_BASE + 20);

    // element select style
    public static final Short ELEMENT_SELECT_STROKEWIDTH = (PROPERTY_BASE + 21);
    public static final Short ELEMENT_SELECT_COLOR = (PROPERTY_BASE + 22);
    public static final Short ELEMENT_SELECT_INSETS = (PROPERTY_BASE + 23);

    // label style
    public static final Short ELEMENT_LABEL_POSITION = (PROPERTY_BASE + 24);
    public static final Short ELEMENT_LABEL_COLOR = (PROPERTY_BASE + 25);
    public static final Short ELEMENT_LABEL_FONT = (PROPERTY_BASE + 26);
    public static final Short ELEMENT_LABEL_VISIBLE = (PROPERTY_BASE + 27);
    /**
     * This id is 100 + 28 = 128, the first one here outside the -128..127 range that Short boxing
     * is guaranteed to cache. From here on, two Short ids of equal value may be distinct objects,
     * so compare them with equals, not ==.
     */
    public static final Short ELEMENT_LABEL_GAP_BOTTOM = (PROPERTY_BASE + 28);
    public static final Short ELEMENT_LABEL_GAP_RIGHT = (PROPERTY_BASE + 29);
    public static final Short ELEMENT_LABEL_GAP_TOP = (PROPERTY_BASE + 30);
    public static final Short ELEMENT_LABEL_GAP_LEFT = (PROPERTY_BASE + 31);

    // alarm related
    public static final Short ELEMENT_STATE_GAP = (PROPERTY_BASE + 32);
    public static final Short ELEMENT_ALARM_ACKBORDER_STROKEWIDTH = (PROPERTY_BASE + 33);
    public static final Short ELEMENT_ALARM_ACKBORDER_INSETS = (PROPERTY_BASE + 34);
    public static final Short ELEMENT_ALARM_COUNTER_FONT = (PROPERTY_BASE + 35);
    public static final Short ELEMENT_ALARM_COUNTER_COLOR = (PROPERTY_BASE + 36);
    public static final Short ELEMENT_ALARM_COUNTER_VISIBLE = (PROPERTY_BASE + 37);
    public static final Short ELEMENT_ALARM_COUNTER_ANTIALIASED = (PROPERTY_BASE + 38);
    public static final Short ELEMENT_ALARM_COUNTER_FRACTIONALMETRICS = (PROPERTY_BASE + 39);
    public static final Short ELEMENT_ALARM_COUNTER_NODE_MOVEUP = (PROPERTY_BASE + 40);
    public static final Short ELEMENT_ALARM_COUNTER_LINK_MOVEUP = (PROPERTY_BASE + 41);
    public static final Short ELEMENT_ALARM_NEWUNDERLINE_STROKEWIDTH = (PROPERTY_BASE + 42);
    public static final Short ELEMENT_ALARM_NEWUNDERLINE_ENDCAP = (PROPERTY_BASE + 43);
    public static final Short ELEMENT_ALARM_NEWUNDERLINE_ALPHA = (PROPERTY_BASE + 44);
    public static final Short ELEMENT_ALARM_NEWUNDERLINE_GAPWITHTEXT = (PROPERTY_BASE + 45);
    public static final Short ELEMENT_ALARM_NEWUNDERLINE_VISIBLE = (PROPERTY_BASE + 46);

    // link
    public static final Short LINK_COLOR = (PROPERTY_BASE + 47);
    public static final Short LINK_STROKE = (PROPERTY_BASE + 48);
    public static final Short LINK_CONNECTPOINTGAP = (PROPERTY_BASE + 49);
    public static final Short LINK_3DEFFECT = (PROPERTY_BASE + 50);
    public static final Short LINK_ANTIALIASED = (PROPERTY_BASE + 51);
    public static final Short LINK_FLEXION_LENGTH = (PROPERTY_BASE + 52);
    public static final Short LINK_SELECT_WIDTH = (PROPERTY_BASE + 53);
    public static final Short LINK_ALARMCOLOR_ON_BODY = (PROPERTY_BASE + 54);
    public static final Short LINK_ICON_EXPAND = (PROPERTY_BASE + 55);
    public static final Short LINK_ICON_COLLAPSE = (PROPERTY_BASE + 56);

    // network mode
    public static final Short NETWORK_CREATELINK_LINECOLOR = (PROPERTY_BASE + 57);
    public static final Short NETWORK_CREATELINK_ANTIALIASING = (PROPERTY_BASE + 58);

    /**
     * These two are String values, not Short ids, so they sit outside the PROPERTY_BASE numbering
     * and cannot equal any of the ids around them.
     */
    public static final String IHE_CREATENODE_DONE = "create_node_done";
    public static final String IHE_CREATELINK_DONE = "create_link_done";
    public static final Short ZOOM_AROUND_POINT_COLOR = (PROPERTY_BASE + 61);
    public static final Short ZOOM_AROUND_POINT_SIZE = (PROPERTY_BASE + 62);
    public static final Short ZOOM_TO_OVERVIEW_PRECISION = (PROPERTY_BASE + 63);

    public static final Short ALARM_COLOR = (PROPERTY_BASE + 64);
    public static final Short DELAYED_UPDATE_INTERVAL = (PROPERTY_BASE + 65);
    public static final Short ELEMENT_ALARM_STYLE = (PROPERTY_BASE + 66);
    public static final Short ELEMENT_ALARM_BALLOON_VISIBLE = (PROPERTY_BASE + 67);
    public static final Short ELEMENT_ALARM_BALLOON_FONT = (PROPERTY_BASE + 68);
    public static final Short ELEMENT_ALARM_BALLOON_COLOR = (PROPERTY_BASE + 69);
    public static final Short ELEMENT_ALARM_BALLOON_POSITIONX = (PROPERTY_BASE + 70);
    /**
     * At 100 + 71 = 171 this is the highest id in the class. A new id needs an offset not already
     * taken, so that its value stays distinct from every existing one.
     */
    public static final Short ELEMENT_ALARM_BALLOON_POSITIONY = (PROPERTY_BASE + 71);
}
